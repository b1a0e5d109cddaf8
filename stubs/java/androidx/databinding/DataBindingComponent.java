// Stands for the interface the data-binding compiler generates into the app; no layout here uses a static @BindingAdapter, so it declares no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
