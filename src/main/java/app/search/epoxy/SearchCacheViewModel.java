/*
 * Describes one full-width Epoxy row that holds a title, a list of SearchKeyBody entries, a
 * clear-button flag and an OnSearchKeyCallback, and pushes them onto a SearchCacheView built in
 * code. The chained setters call onMutation() before they change a field. equals and hashCode
 * drive the list diff and also the checks, run before and after binding, that the model did not
 * change after it was added to a controller. bind(view, previousModel) uses the same comparisons
 * to touch only the properties that differ. unbind then detaches the callback from the recycled
 * view.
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
import com.gartelix.app.search.models.SearchCacheView;
import com.gartelix.platform.data.model.SearchKeyBody;

import java.util.List;

import com.gartelix.app.search.OnSearchKeyCallback;

public class SearchCacheViewModel extends com.airbnb.epoxy.EpoxyModel<SearchCacheView>  implements GeneratedModel<SearchCacheView> {
    /**
     * These four listeners are invoked only when non-null; equals and hashCode look only at
     * whether each one is set, never at which instance it is.
     */
    public OnModelBoundListener<SearchCacheViewModel, SearchCacheView> modelBoundListener;
    public OnModelUnboundListener<SearchCacheViewModel, SearchCacheView> modelUnboundListener;
    public OnModelVisibilityStateChangedListener<SearchCacheViewModel, SearchCacheView> visibilityStateChangedListener;
    public OnModelVisibilityChangedListener<SearchCacheViewModel, SearchCacheView> visibilityChangedListener;

    public boolean showClearButton = false;
    
    public List<SearchKeyBody> dataChanged = null;
    
    /**
     * Starts as a StringAttributeData holding null; title(...) updates this same instance through
     * setValue, while reset() swaps in a fresh one.
     */
    public StringAttributeData title = new StringAttributeData(null);
    
    /**
     * Compared only by null-ness in equals, hashCode and the partial bind, so two different
     * non-null callbacks count as equal.
     */
    public OnSearchKeyCallback onSearchKeyCallback = null;

    @Override
    public void bind(SearchCacheView view) {
        super.bind(view);
        view.setOnSearchKeyCallback(onSearchKeyCallback);
        view.setDataChanged( dataChanged);
        view.setTitle(title.toString(view.getContext()));
        view.setShowClearButton( showClearButton);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // addWithDebugValidation records the state that handlePreBind and handlePostBind later
        // compare against through hashCode().
        addWithDebugValidation(controller);
    }

    @Override
    public void bind(
            SearchCacheView view, EpoxyModel previousModel) {
        // A null previous model or one of another class fails instanceof, leaving no baseline to
        // diff against, so everything is bound.
        if (!(previousModel instanceof SearchCacheViewModel)) {
            bind(view);
            return;
        }
        SearchCacheViewModel that = (SearchCacheViewModel) previousModel;
        super.bind(view);
        // Only a switch between set and unset reaches the view; replacing one non-null callback
        // with another leaves the view holding the callback from the earlier bind.
        if ((onSearchKeyCallback == null) != (that.onSearchKeyCallback == null)) {
            view.setOnSearchKeyCallback(onSearchKeyCallback);
        }
        // Null-safe check that uses List.equals: a new list with equal elements is not re-applied,
        // while null versus a list, in either direction, calls setDataChanged.
        if (dataChanged != null ? !dataChanged.equals(that.dataChanged) : that.dataChanged != null) {
            view.setDataChanged( dataChanged);
        }
        // The title is re-resolved only when its StringAttributeData differs from the previous
        // model's.
        if (title != null ? !title.equals(that.title) : that.title != null) {
            view.setTitle(title.toString(view.getContext()));
        }
        if (showClearButton != that.showClearButton) {
            view.setShowClearButton( showClearButton);
        }
    }

    @Override
    public SearchCacheView buildView(ViewGroup parent) {
        // The view is built with the parent's Context; its width fills the parent and its height
        // wraps the content.
        SearchCacheView view = new SearchCacheView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * onMutation() runs before the write so that Epoxy can flag a change made after adding; the
     * list is kept by reference, so later edits to its contents change hashCode().
     */
    public SearchCacheViewModel dataChanged(List<SearchKeyBody> dataChanged) {
        onMutation();
        this.dataChanged = dataChanged;
        return this;
    }

    @Override
    public void handlePostBind(final SearchCacheView object, int position) {
        if (modelBoundListener != null) {
            // The bound listener runs before validation, so a listener that mutates the model
            // during bind is still reported with this position.
            modelBoundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public boolean equals(Object o) {
        // Beyond the base fields checked by super.equals, this compares the flag, the list and the
        // title by value, and each listener and the callback only by null-ness.
        if (this == o) return true;
        if (!(o instanceof SearchCacheViewModel)) return false;
        if (!super.equals(o)) return false;
        SearchCacheViewModel that = (SearchCacheViewModel) o;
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
        if (showClearButton != that.showClearButton) {
            return false;
        }
        if (dataChanged != null ? !dataChanged.equals(that.dataChanged) : that.dataChanged != null) {
            return false;
        }
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        if ((onSearchKeyCallback == null) != (that.onSearchKeyCallback == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are mixed in the same order as equals with the usual 31 multiplier, and int
        // overflow simply wraps; for example, a running value of 5 before the last line with a set
        // callback gives 5*31+1 = 156.
        int result = super.hashCode();
        result = 31 * result + (modelBoundListener != null ? 1 : 0);
        result = 31 * result + (modelUnboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (showClearButton ? 1 : 0);
        result = 31 * result + (dataChanged != null ? dataChanged.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (onSearchKeyCallback != null ? 1 : 0);
        return result;
    }

    /**
     * Because only null-ness counts, swapping one set callback for another leaves equals and
     * hashCode unchanged.
     */
    public SearchCacheViewModel onSearchKeyCallback(OnSearchKeyCallback onSearchKeyCallback) {
        onMutation();
        this.onSearchKeyCallback = onSearchKeyCallback;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SearchCacheView object) {
        if (visibilityChangedListener != null) {
            // The listener sees the visibility figures before the base class handles them.
            visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, SearchCacheView object) {
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public SearchCacheViewModel reset() {
        // Every field goes back to its initializer value before super.reset(); title gets a new
        // StringAttributeData instead of a cleared old one.
        modelBoundListener = null;
        modelUnboundListener = null;
        visibilityStateChangedListener = null;
        visibilityChangedListener = null;
        showClearButton = false;
        dataChanged = null;
        title = new StringAttributeData(null);
        onSearchKeyCallback = null;
        
        super.reset();
        return this;
    }

    @Override
    public String toString() {
        // Lists the model's own fields, with the callback shown through its own toString, followed
        // by the base description.
        return "SearchCacheViewModel_{" +
                "showClearButton_Boolean=" + showClearButton +
                ", dataChanged_List=" + dataChanged +
                ", title_StringAttributeData=" + title +
                ", onSearchKeyCallback_OnSearchKeyCallback=" + onSearchKeyCallback +
                "}" + super.toString();
    }

    public SearchCacheViewModel showClearButton(boolean showClearButton) {
        onMutation();
                this.showClearButton = showClearButton;
        return this;
    }

    /**
     * A null title is accepted and stored into the existing StringAttributeData.
     */
    public SearchCacheViewModel title(@Nullable CharSequence title) {
        onMutation();
        this.title.setValue(title);
        return this;
    }

    @Override
    public void unbind(SearchCacheView object) {
        super.unbind(object);
        if (modelUnboundListener != null) {
        // The unbound listener is notified first, and then the view's callback is cleared so that
        // the recycled view keeps no reference to it.
        modelUnboundListener.onModelUnbound(this, object);
        }
        object.setOnSearchKeyCallback(null);
    }

    

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final SearchCacheView object, final int position) {
        // Checks before any property reaches the view that hashCode() still matches the recorded
        // value; holder is unused.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
        
    }

    @Override
    public SearchCacheViewModel hide() {
        super.hide();
        return this;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // The view comes from buildView, so there is no layout resource, and anything that asks
        // for one fails here.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full count makes the row span a whole grid line, for example 3 of 3 spans.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        // Fixed at 0, since there is no layout resource to derive a type from.
        return 0;
    }

    @Override
    public SearchCacheViewModel id(long id) {
        // Each id overload only narrows the return type for chaining; the id logic itself stays in
        // EpoxyModel.
        super.id(id);
        return this;
    }

    @Override
    public SearchCacheViewModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SearchCacheViewModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SearchCacheViewModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public SearchCacheViewModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public SearchCacheViewModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SearchCacheViewModel layout(@LayoutRes int layoutRes) {
        // Throws because the view is built in code and cannot be replaced by a layout.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public SearchCacheViewModel show() {
        super.show();
        return this;
    }

    @Override
    public SearchCacheViewModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public boolean shouldSaveViewState() {
        // Returning true asks Epoxy to save this view's state and restore it when a model with the
        // same id binds again.
        return true;
    }

    @Override
    public SearchCacheViewModel spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }
}
