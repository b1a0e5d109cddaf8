/*
 * Builds a full-width SearchRecommendGameView in code and pushes a Game and a line flag into it
 * for an Epoxy list. The setters call onMutation before storing a value and return this, so calls
 * can be chained. bind copies both values to the view, and the two-argument bind copies only those
 * that differ from the model bound before. equals and hashCode cover both values and whether each
 * listener is set, which is what Epoxy's diffing uses to decide whether the row changed. Checks
 * before and after binding make sure the model was not changed once it was added to a controller.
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
import com.gartelix.app.search.models.SearchRecommendGameView;
import com.gartelix.platform.data.model.Game;

/**
 * Model Class to display recommend game
 */
public class SearchRecommendGameViewModel extends EpoxyModel<SearchRecommendGameView> implements GeneratedModel<SearchRecommendGameView> {
    /**
     * The four listeners count only by whether they are set: equals and hashCode ignore which
     * instance is held, so replacing one non-null listener with another is not seen as a change.
     */
    public OnModelBoundListener<SearchRecommendGameViewModel, SearchRecommendGameView> boundListener;
    public OnModelUnboundListener<SearchRecommendGameViewModel, SearchRecommendGameView> unboundListener;
    public OnModelVisibilityStateChangedListener<SearchRecommendGameViewModel, SearchRecommendGameView> visibilityStateChangedListener;
    public OnModelVisibilityChangedListener<SearchRecommendGameViewModel, SearchRecommendGameView> visibilityChangedListener;
    /**
     * Defaults to false; reset puts this field and dataChanged back to these starting values.
     */
    public boolean showLine = false;
    /**
     * Stays null until setDataChanged is called; bind passes null to the view as it is.
     */
    public Game dataChanged = null;

    /**
     * Returning true asks Epoxy to save and restore this view's state as rows are recycled.
     */
    @Override
    public boolean shouldSaveViewState() {
        return true;
    }

    /**
     * The Game object should be filled
     * @param dataChanged the Game object
     */
    public SearchRecommendGameViewModel setDataChanged(Game dataChanged) {
        // onMutation runs before the field is written, so a change made after the model was added
        // is checked before it takes effect.
        onMutation();
        this.dataChanged = dataChanged;
        return this;
    }

    @Override
    public void bind(SearchRecommendGameView object) {
        super.bind(object);
        // A full bind always pushes both values, whatever the view showed before.
        object.setDataChanged(dataChanged);
        object.setShowLine(showLine);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Registers the model so its later hashCode can be compared with the one taken at add
        // time.
        addWithDebugValidation(controller);
    }

    @Override
    public void bind(SearchRecommendGameView object, EpoxyModel model) {
        // With no earlier model of this class there is nothing to compare against, so a full bind
        // is done.
        if (!(model instanceof SearchRecommendGameViewModel)) {
            bind(object);
            return;
        }
        SearchRecommendGameViewModel that = (SearchRecommendGameViewModel) model;
        super.bind(object);
        // Null-safe difference check: if both games are null the view is left alone; if the new
        // game is null and the old one was not, the view gets null.
        if ( (dataChanged!= null ? !dataChanged.equals(that.dataChanged) : that.dataChanged != null)) {
            object.setDataChanged(dataChanged);
        }
        if ( showLine!=that.showLine) {
            object.setShowLine(showLine);
        }
    }

    @Override
    public SearchRecommendGameView buildView(ViewGroup parent) {
        SearchRecommendGameView v = new SearchRecommendGameView(parent.getContext());
        // The view is built in code with full width and content height, so no layout resource is
        // involved.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always takes every span, so in a grid of 3 spans this returns 3 and the row fills the
        // width.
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
    public void handlePostBind(final SearchRecommendGameView object, int position) {
        // The bound listener runs before the check, so if it changes the model the check reports
        // it.
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public SearchRecommendGameViewModel hide() {
        super.hide();
        return this;
    }

    /**
     * Each id overload only forwards to the parent and returns this, so chained calls keep this
     * class's type.
     */
    @Override
    public SearchRecommendGameViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SearchRecommendGameViewModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SearchRecommendGameViewModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SearchRecommendGameViewModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public SearchRecommendGameViewModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public SearchRecommendGameViewModel id(@Nullable Number... stableIds) {
        super.id(stableIds);
        return this;
    }

    @Override
    public SearchRecommendGameViewModel layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public SearchRecommendGameViewModel show() {
        super.show();
        return this;
    }

    @Override
    public SearchRecommendGameViewModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SearchRecommendGameViewModel spanSizeOverride(@Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SearchRecommendGameViewModel)) return false;
        if (!super.equals(o)) return false;
        SearchRecommendGameViewModel that = (SearchRecommendGameViewModel) o;
        // Listeners match when both are set or both are null.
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
        if ( showLine!=that.showLine) return false;
        // Same null-safe Game comparison as the diffing bind, so equal models never trigger a
        // redundant setDataChanged.
        if ( (dataChanged!= null ? !dataChanged.equals(that.dataChanged) : that.dataChanged != null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals: each listener adds 1 if set and 0 if not, so the hash changes only when
        // a listener is added or removed.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (showLine ? 1 : 0);
        result = 31 * result + (dataChanged != null ? dataChanged.hashCode() : 0);
        return result;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SearchRecommendGameView view) {
        // The caller's listener is told before the parent class handles the change; the state
        // change below follows the same order.
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, SearchRecommendGameView view) {
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityStateChanged(this, view,visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public SearchRecommendGameViewModel reset() {
        // Clears every listener and value before the parent reset, so a reused model starts like a
        // new one.
        boundListener = null;
        unboundListener = null;
        visibilityStateChangedListener = null;
        visibilityChangedListener = null;
        this.showLine = false;
        this.dataChanged = null;
        super.reset();
        return this;
    }

    /**
     * Whether to show line or not
     * @param showLine showLine
     */
    public SearchRecommendGameViewModel setShowLine(boolean showLine) {
        onMutation();
        this.showLine = showLine;
        return this;
    }

    @Override
    public String toString() {
        return "SearchRecommendGameViewModel_{" +
                "showLine_Boolean=" + showLine +
                ", dataChanged_Game=" + dataChanged +
                "}" + super.toString();
    }

    @Override
    public void unbind(SearchRecommendGameView object) {
        super.unbind(object);
        // The unbound listener runs after the parent unbind has finished.
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, SearchRecommendGameView view, int position) {
        // Checks that nothing changed between being added to the controller and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }
}
