/*
 * Epoxy model that builds a ThemeGameWebView in code and pushes a text content value into it. A
 * controller adds the model; Epoxy then calls handlePreBind, then bind (a full bind or a diff
 * against the previous model), then handlePostBind. Both hooks check that the model was not
 * changed after it was added. Optional listener fields receive bound, unbound and visibility
 * callbacks, and reset clears them along with the content.
 */
package app.epoxy;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.gartelix.app.home.models.ThemeGameWebView;

public  class ThemeGameWebViewModel extends EpoxyModel<ThemeGameWebView>
        implements GeneratedModel<ThemeGameWebView> {
    public OnModelBoundListener<ThemeGameWebViewModel, ThemeGameWebView>
            boundListener;

    public OnModelUnboundListener<ThemeGameWebViewModel, ThemeGameWebView>
            unboundListener;

    public OnModelVisibilityStateChangedListener<ThemeGameWebViewModel, ThemeGameWebView>
            visibilityStateListener;

    public OnModelVisibilityChangedListener<ThemeGameWebViewModel, ThemeGameWebView>
            visibilityListener;

    /**
     * Holds the content as string attribute data that is resolved against the view's Context at
     * bind time. It starts with a null value, and reset replaces it with a new instance rather
     * than clearing it.
     */
    public StringAttributeData content = new StringAttributeData(null);

    @Override
    public void bind(ThemeGameWebView dataBindingHolder) {
        // The base bind runs first. Then the content is resolved to a string with the holder's
        // Context and set unconditionally.
        super.bind(dataBindingHolder);
        dataBindingHolder.setContent(this.content.toString(dataBindingHolder.getContext()));
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // After the base addTo, the model is registered through the debug-validated add path.
        addWithDebugValidation(controller);
    }

    @Override
    public void bind(ThemeGameWebView dataBindingHolder, EpoxyModel previousModel) {
        // Without a previous model of this type there is nothing to diff against, so a full bind
        // is done.
        if (!(previousModel instanceof ThemeGameWebViewModel)) {
            bind(dataBindingHolder);
            return;
        }
        ThemeGameWebViewModel that = (ThemeGameWebViewModel) previousModel;
        super.bind(dataBindingHolder);
        // Content is pushed only when it differs from the previous model's content, so rebinding
        // with unchanged content skips setContent entirely.
        if ((this.content != null ? !this.content.equals(that.content) : that.content != null)) {
            dataBindingHolder.setContent(this.content.toString(dataBindingHolder.getContext()));
        }
    }

    @Override
    public ThemeGameWebView buildView(ViewGroup parent) {
        ThemeGameWebView view = new ThemeGameWebView(parent.getContext());
        // The view fills the parent's width and wraps its height, because no layout resource
        // supplies these params.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public ThemeGameWebViewModel content(@Nullable CharSequence content) {
        // onMutation runs before the value changes, so a change made after the model was added to
        // a controller is caught.
        onMutation();
        this.content.setValue(content);
        return this;
    }

    @Override
    public void handlePostBind(final ThemeGameWebView object, int position) {
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        // This check runs after the bound listener, so a listener that mutates the model is also
        // caught.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.",
                position);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ThemeGameWebViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ThemeGameWebViewModel that = (ThemeGameWebViewModel) o;
        // Listeners are compared only by presence, not identity. Two models that differ only in
        // which listener instance they hold are therefore equal and do not trigger a rebind.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
            return false;
        }
        if ((visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }
        if ((this.content != null ? !this.content.equals(that.content) : that.content != null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals: each listener adds only 1 or 0, which keeps hashCode consistent with the
        // presence-only comparison.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (content != null ? content.hashCode() : 0);
        return result;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, ThemeGameWebView view) {
        if (visibilityListener != null) {
            // The listener is notified before the base class handles the visibility change.
            visibilityListener.onVisibilityChanged(this, view, percentVisibleHeight,
                    percentVisibleWidth, visibleHeight, visibleWidth
            );
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth,
                visibleHeight, visibleWidth, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ThemeGameWebView view) {
        // As with onVisibilityChanged, the listener runs before the base class.
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public ThemeGameWebViewModel reset() {
        // Returns every field to its initial state before the base reset runs.
        boundListener = null;
        unboundListener = null;
        visibilityStateListener = null;
        visibilityListener = null;
        content = new StringAttributeData(null);
        super.reset();
        return this;
    }

    @Override
    public String toString() {
        return "ThemeGameWebViewModel_{"
                + "content_StringAttributeData=" + content
                + "}" + super.toString();
    }

    @Override
    public void unbind(ThemeGameWebView dataBindingHolder) {
        super.unbind(dataBindingHolder);
        // The listener sees the view only after the base unbind has completed.
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, dataBindingHolder);
        }
    }

    @Override
    public void handlePreBind(
            final EpoxyViewHolder holder, ThemeGameWebView object, final int position) {
        // Rejects a model that was mutated between addTo and binding, reporting the adapter
        // position.
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public boolean shouldSaveViewState() {
        // Asks Epoxy to save and restore this view's state across recycling.
        return true;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // buildView creates the view in code, so there is no layout resource to return; layout()
        // throws for the same reason.
        throw new UnsupportedOperationException(
                "Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The model always spans the full grid width; for example, with 3 columns it returns 3.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        // Every instance reports the same fixed view type.
        return 0;
    }

    @Override
    public ThemeGameWebViewModel id(long id) {
        // The id overloads delegate to the base class and return this typed model, so builder
        // calls can chain.
        super.id(id);
        return this;
    }

    @Override
    public ThemeGameWebViewModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ThemeGameWebViewModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ThemeGameWebViewModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public ThemeGameWebViewModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ThemeGameWebViewModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ThemeGameWebViewModel layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException(
                "Layout resources are unsupported with programmatic views.");
    }

    @Override
    public ThemeGameWebViewModel show() {
        // show, hide and spanSizeOverride follow the same pattern: base behavior plus a typed
        // return for chaining.
        super.show();
        return this;
    }

    @Override
    public ThemeGameWebViewModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ThemeGameWebViewModel hide() {
        super.hide();
        return this;
    }

    @Override
    public ThemeGameWebViewModel spanSizeOverride(
            @Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }
}
