/*
 * Describes one full-width Epoxy row that hands a list of Game lists to a SearchHotGameView built
 * in code. The chained dataChanged setter calls onMutation() before storing the list. equals and
 * hashCode compare the list by value and the four listeners only by null-ness. They drive both the
 * diff against the previous model and the checks around binding that the model has not changed
 * since it was added. bind(view, previousModel) calls setDataChanged only when the outer lists
 * differ.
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
import com.gartelix.app.search.models.SearchHotGameView;
import com.gartelix.platform.data.model.Game;

import java.util.List;

public class SearchHotGameViewModel extends com.airbnb.epoxy.EpoxyModel<SearchHotGameView>  implements GeneratedModel<SearchHotGameView> {
    /**
     * Each of these listeners is invoked only when non-null, and equality counts only whether it
     * is set.
     */
    public OnModelBoundListener<SearchHotGameViewModel, SearchHotGameView> modelBoundListener;
    public OnModelUnboundListener<SearchHotGameViewModel, SearchHotGameView> modelUnboundListener;
    public OnModelVisibilityStateChangedListener<SearchHotGameViewModel, SearchHotGameView> visibilityStateChangedListener;
    public OnModelVisibilityChangedListener<SearchHotGameViewModel, SearchHotGameView> visibilityChangedListener;

    /**
     * The wildcard accepts any list of Game lists; List.equals compares nested lists element by
     * element, so equal inner lists count as unchanged.
     */
    public List<? extends List<Game>> dataChanged = null;
    
    @Override
    public void bind(SearchHotGameView view) {
        // Full bind that always passes the list to the view, including null.
        super.bind(view);
        view.setDataChanged( dataChanged);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // addWithDebugValidation records the state that the pre- and post-bind checks compare
        // against through hashCode().
        addWithDebugValidation(controller);
    }

    @Override
    public void bind(
            SearchHotGameView view, EpoxyModel previousModel) {
        // A null previous model or one of another class gives no baseline, so the full bind runs.
        if (!(previousModel instanceof SearchHotGameViewModel)) {
            bind(view);
            return;
        }
        SearchHotGameViewModel that = (SearchHotGameViewModel) previousModel;
        super.bind(view);
        // For example, a previous [[a]] and a new [[a]] in a fresh list are equal, so nothing is
        // set; a previous null and a new [] differ, so setDataChanged([]) runs.
        if (dataChanged != null ? !dataChanged.equals(that.dataChanged) : that.dataChanged != null) {
            view.setDataChanged( dataChanged);
        }
    }

    @Override
    public SearchHotGameView buildView(ViewGroup parent) {
        // The view is built with the parent's Context, with a width that fills the parent and a
        // height that wraps the content.
        SearchHotGameView view = new SearchHotGameView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * onMutation() runs first so that a change after adding can be flagged; the list is stored by
     * reference, so editing it later also shifts hashCode().
     */
    public SearchHotGameViewModel dataChanged(List<? extends List<Game>> dataChanged) {
        onMutation();
        this.dataChanged = dataChanged;
        return this;
    }

    @Override
    public void handlePostBind(final SearchHotGameView object, int position) {
        // The listener runs before validation, so any change it makes to the model is caught at
        // this position.
        if (modelBoundListener != null) {
            modelBoundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Beyond the base fields, the listeners are compared only by null-ness and the list by
        // value.
        if (!(o instanceof SearchHotGameViewModel)) return false;
        if (!super.equals(o)) return false;
        SearchHotGameViewModel that = (SearchHotGameViewModel) o;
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
        if (dataChanged != null ? !dataChanged.equals(that.dataChanged) : that.dataChanged != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, with all listeners and the list null, five zero terms give h*31^5 with int
        // wraparound, where h is super.hashCode().
        int result = super.hashCode();
        result = 31 * result + (modelBoundListener != null ? 1 : 0);
        result = 31 * result + (modelUnboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (dataChanged != null ? dataChanged.hashCode() : 0);
        return result;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SearchHotGameView object) {
        if (visibilityChangedListener != null) {
            // The listener is called before the base class handles the visibility change.
            visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, SearchHotGameView object) {
        // The listener gets the new state before the base class does.
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public SearchHotGameViewModel reset() {
        // The fields are cleared before super.reset() resets the base state, and the same instance
        // is returned for chaining.
        modelBoundListener = null;
        modelUnboundListener = null;
        visibilityStateChangedListener = null;
        visibilityChangedListener = null;
        dataChanged = null;
        
        super.reset();
        return this;
    }

    @Override
    public String toString() {
        // Shows the list, followed by the base description.
        return "SearchHotGameViewModel_{" +
                "dataChanged_List=" + dataChanged +
                "}" + super.toString();
    }

    @Override
    public void unbind(SearchHotGameView object) {
        super.unbind(object);
        // The view keeps its list; only the listener is notified after the base unbind.
        if (modelUnboundListener != null) {
        modelUnboundListener.onModelUnbound(this, object);
        }
    }

    

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final SearchHotGameView object, final int position) {
        // Confirms that hashCode() still equals the value recorded at add time before anything
        // reaches the view.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
        
    }

    @Override
    public SearchHotGameViewModel hide() {
        super.hide();
        return this;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // The view is built by buildView, so there is no default layout to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the whole span count gives the row the full width of a grid, for example 2 of
        // 2 spans.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        // A fixed 0 is returned because there is no layout resource to derive a type from.
        return 0;
    }

    @Override
    public SearchHotGameViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SearchHotGameViewModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SearchHotGameViewModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SearchHotGameViewModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public SearchHotGameViewModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public SearchHotGameViewModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SearchHotGameViewModel layout(@LayoutRes int layoutRes) {
        // Throws because the view comes from code, not from a layout resource.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public SearchHotGameViewModel show() {
        super.show();
        return this;
    }

    @Override
    public SearchHotGameViewModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public boolean shouldSaveViewState() {
        // Asks Epoxy to save this view's state and restore it for a model with the same id.
        return true;
    }

    @Override
    public SearchHotGameViewModel spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }
}
