/*
 * Describes one full-width Epoxy row that shows a tips text on a SearchNotResultView built in
 * code. The tips value lives in a StringAttributeData that the tips(...) setter updates in place
 * after onMutation(). bind turns that value into a String with the view's Context. equals and
 * hashCode compare tips by value and the four listeners only by null-ness. They drive the partial
 * bind against the previous model and the checks that the model did not change after being added
 * to a controller.
 */
package app.search.epoxy;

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
import com.gartelix.app.search.models.SearchNotResultView;

public class SearchNotResultViewModel extends com.airbnb.epoxy.EpoxyModel<SearchNotResultView>  implements GeneratedModel<SearchNotResultView> {
    /**
     * These listeners are invoked only when non-null, and equality notes only whether each is set.
     */
    public OnModelBoundListener<SearchNotResultViewModel, SearchNotResultView> modelBoundListener;
    public OnModelUnboundListener<SearchNotResultViewModel, SearchNotResultView> modelUnboundListener;
    public OnModelVisibilityStateChangedListener<SearchNotResultViewModel, SearchNotResultView> visibilityStateChangedListener;
    public OnModelVisibilityChangedListener<SearchNotResultViewModel, SearchNotResultView> visibilityChangedListener;

    /**
     * Starts holding null; tips(...) writes into this instance, and reset() replaces it with a new
     * one.
     */
    public StringAttributeData tips = new StringAttributeData(null);
    
    @Override
    public void bind(SearchNotResultView view) {
        // Full bind that always resolves tips with the view's Context and sets it.
        super.bind(view);
        view.setTips(tips.toString(view.getContext()));
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // addWithDebugValidation records the state that handlePreBind and handlePostBind later
        // check through hashCode().
        addWithDebugValidation(controller);
    }

    @Override
    public void bind(
            SearchNotResultView view, EpoxyModel previousModel) {
        // Without a previous model of this class, there is nothing to diff against, so everything
        // is bound.
        if (!(previousModel instanceof SearchNotResultViewModel)) {
            bind(view);
            return;
        }
        SearchNotResultViewModel that = (SearchNotResultViewModel) previousModel;
        super.bind(view);
        // setTips runs only when StringAttributeData.equals finds the two values different, so
        // rebinding with equal tips skips the view call.
        if (tips != null ? !tips.equals(that.tips) : that.tips != null) {
            view.setTips(tips.toString(view.getContext()));
        }
    }

    @Override
    public SearchNotResultView buildView(ViewGroup parent) {
        // The view is created with the parent's Context, with a width that fills the parent and a
        // height that wraps the content.
        SearchNotResultView view = new SearchNotResultView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void handlePostBind(final SearchNotResultView object, int position) {
        // The bound listener runs before validation, so a listener that changes the model during
        // bind is reported.
        if (modelBoundListener != null) {
            modelBoundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public boolean equals(Object o) {
        // Beyond the base fields, tips is compared by value and the listeners only by whether each
        // is set.
        if (this == o) return true;
        if (!(o instanceof SearchNotResultViewModel)) return false;
        if (!super.equals(o)) return false;
        SearchNotResultViewModel that = (SearchNotResultViewModel) o;
        if ((modelBoundListener == null) != (that.modelBoundListener == null)) {
            return false;
        }
        if ((modelUnboundListener == null) != (that.modelUnboundListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if (tips != null ? !tips.equals(that.tips) : that.tips != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, with all listeners null and a tips hash t, the result is h*31^5 + t with
        // int wraparound, where h is super.hashCode().
        int result = super.hashCode();
        result = 31 * result + (modelBoundListener != null ? 1 : 0);
        result = 31 * result + (modelUnboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (tips != null ? tips.hashCode() : 0);
        return result;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SearchNotResultView object) {
        // The listener sees the visibility figures before the base class processes them.
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, SearchNotResultView object) {
        // The listener is notified of the new state before the base class handles it.
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public SearchNotResultViewModel reset() {
        // Listeners are cleared and tips gets a fresh StringAttributeData before super.reset()
        // resets the base state.
        modelBoundListener = null;
        modelUnboundListener = null;
        visibilityStateChangedListener = null;
        visibilityChangedListener = null;
        tips = new StringAttributeData(null);
        
        super.reset();
        return this;
    }

    /**
     * onMutation() runs before the write so that a change after adding can be flagged; a null
     * value is accepted.
     */
    public SearchNotResultViewModel tips(@Nullable CharSequence tips) {
        onMutation();
        this.tips.setValue(tips);
        return this;
    }

    @Override
    public String toString() {
        // Shows tips, followed by the base description.
        return "SearchNotResultViewModel_{" +
                "tips_StringAttributeData=" + tips +
                "}" + super.toString();
    }

    @Override
    public void unbind(SearchNotResultView object) {
        // Only the listener is notified after the base unbind, and the view keeps its text.
        super.unbind(object);
        if (modelUnboundListener != null) {
        modelUnboundListener.onModelUnbound(this, object);
        }
    }

    

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final SearchNotResultView object, final int position) {
        // Checks before binding that hashCode() still matches the value recorded when the model
        // was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
        
    }

    @Override
    public SearchNotResultViewModel hide() {
        super.hide();
        return this;
    }

    @Override
    public SearchNotResultViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // The view is built by buildView, so asking for a layout resource fails.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the whole span count makes the row fill a grid line, for example 4 of 4 spans.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        // A fixed 0 is returned because there is no layout resource to derive a type from.
        return 0;
    }

    @Override
    public SearchNotResultViewModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SearchNotResultViewModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SearchNotResultViewModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public SearchNotResultViewModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public SearchNotResultViewModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SearchNotResultViewModel layout(@LayoutRes int layoutRes) {
        // Throws because this view is created in code and cannot be replaced by a layout.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public SearchNotResultViewModel show() {
        super.show();
        return this;
    }

    @Override
    public SearchNotResultViewModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SearchNotResultViewModel spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public boolean shouldSaveViewState() {
        // Returning true has Epoxy save this view's state and restore it when a model with the
        // same id binds again.
        return true;
    }
}
