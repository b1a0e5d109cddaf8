/*
 * Builds a full-width SearchRecommendTitleView in code and sets its title for an Epoxy list. The
 * title is kept in a StringAttributeData and turned into text with the view's Context only at bind
 * time. setTitle calls onMutation before storing and returns this for chaining. The two-argument
 * bind updates the view only when the title differs from the model bound before. equals and
 * hashCode cover the title and whether each listener is set, and checks around binding make sure
 * the model did not change after it was added to a controller.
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
import com.gartelix.app.search.models.SearchRecommendTitleView;

/**
 * Model Class to display recommend title
 */
public class SearchRecommendTitleViewModel extends EpoxyModel<SearchRecommendTitleView> implements GeneratedModel<SearchRecommendTitleView> {
    /**
     * Listeners count only by whether they are set: equals and hashCode ignore which instance is
     * held.
     */
    public OnModelBoundListener<SearchRecommendTitleViewModel, SearchRecommendTitleView> boundListener;
    public OnModelUnboundListener<SearchRecommendTitleViewModel, SearchRecommendTitleView> unboundListener;
    public OnModelVisibilityStateChangedListener<SearchRecommendTitleViewModel, SearchRecommendTitleView> visibilityStateChangedListener;
    public OnModelVisibilityChangedListener<SearchRecommendTitleViewModel, SearchRecommendTitleView> visibilityChangedListener;
    /**
     * The plain string of title
     */
    public StringAttributeData title = new StringAttributeData(null);

    @Override
    public boolean shouldSaveViewState() {
        // Returning true asks Epoxy to save and restore this view's state as rows are recycled.
        return true;
    }

    public SearchRecommendTitleViewModel setTitle(@Nullable CharSequence title) {
        // onMutation runs before the value is stored, so a change made after the model was added
        // is checked before it takes effect.
        onMutation();
        this.title.setValue(title);
        return this;
    }

    @Override
    public void bind(SearchRecommendTitleView object) {
        super.bind(object);
        // Text is resolved here with the view's own Context, not when setTitle is called.
        object.setTitle(title.toString(object.getContext()));
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Registers the model so its later hashCode can be compared with the one taken at add
        // time.
        addWithDebugValidation(controller);
    }

    @Override
    public void bind(SearchRecommendTitleView object, EpoxyModel model) {
        // With no earlier model of this class there is nothing to compare against, so a full bind
        // is done.
        if (!(model instanceof SearchRecommendTitleViewModel)) {
            bind(object);
            return;
        }
        SearchRecommendTitleViewModel that = (SearchRecommendTitleViewModel) model;
        super.bind(object);
        // Null-safe comparison: if the titles are equal the view keeps its current text and no new
        // text is resolved.
        if ( (title!= null ? !title.equals(that.title) : that.title != null)) {
            object.setTitle(title.toString(object.getContext()));
        }
    }

    @Override
    public SearchRecommendTitleView buildView(ViewGroup parent) {
        SearchRecommendTitleView v = new SearchRecommendTitleView(parent.getContext());
        // Full width and content height; no layout resource is used.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always takes every span, so in a grid of 2 spans this returns 2 and the title fills the
        // row.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // There is no layout to return because buildView makes the view; layout(int) throws for
        // the same reason.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void handlePostBind(final SearchRecommendTitleView object, int position) {
        // The bound listener runs before the check, so if it changes the model the check reports
        // it.
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public SearchRecommendTitleViewModel hide() {
        super.hide();
        return this;
    }

    /**
     * Each id overload only forwards to the parent and returns this, so chained calls keep this
     * class's type.
     */
    @Override
    public SearchRecommendTitleViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SearchRecommendTitleViewModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SearchRecommendTitleViewModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SearchRecommendTitleViewModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public SearchRecommendTitleViewModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public SearchRecommendTitleViewModel id(@Nullable Number... stableIds) {
        super.id(stableIds);
        return this;
    }

    @Override
    public SearchRecommendTitleViewModel layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public SearchRecommendTitleViewModel show() {
        super.show();
        return this;
    }

    @Override
    public SearchRecommendTitleViewModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SearchRecommendTitleViewModel spanSizeOverride(@Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SearchRecommendTitleViewModel)) return false;
        if (!super.equals(o)) return false;
        SearchRecommendTitleViewModel that = (SearchRecommendTitleViewModel) o;
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        // Titles are compared through StringAttributeData.equals, the same test the diffing bind
        // uses.
        if ( (title!= null ? !title.equals(that.title) : that.title != null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 if set and 0 if not, matching the presence-only test in equals.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        return result;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SearchRecommendTitleView view) {
        // The caller's listener is told before the parent class handles the change; the state
        // change below follows the same order.
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, SearchRecommendTitleView view) {
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityStateChanged(this, view,visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public SearchRecommendTitleViewModel reset() {
        boundListener = null;
        unboundListener = null;
        visibilityStateChangedListener = null;
        visibilityChangedListener = null;
        // A new holder is made instead of clearing the old one, so whatever still refers to the
        // old object keeps its value.
        this.title = new StringAttributeData(null);
        super.reset();
        return this;
    }

    @Override
    public String toString() {
        return "SearchRecommendTitleViewModel_{" +
                "title_StringAttributeData=" + title +
                "}" + super.toString();
    }

    @Override
    public void unbind(SearchRecommendTitleView object) {
        // The unbound listener runs after the parent unbind has finished.
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, SearchRecommendTitleView view, int position) {
        // Checks that nothing changed between being added to the controller and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }
}
