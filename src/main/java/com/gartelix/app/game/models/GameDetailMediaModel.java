/*
 * An Epoxy model that builds a GameDetailMediaView in code, holds its media body and click
 * listener, and pushes them onto the view when it is bound. When the previous model bound to the
 * view is also a GameDetailMediaModel, only props that changed are reapplied. Every setter calls
 * onMutation, and handlePreBind and handlePostBind check that the model did not change after it
 * was added to a controller. equals and hashCode compare the body by value but the listeners only
 * by whether they are set, so Epoxy's diffing treats one non-null listener like another.
 */
package com.gartelix.app.game.models;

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
import com.gartelix.platform.data.model.GameMediaBody;

/**
 * Props are public fields so Epoxy can read them directly, and the chained setters return this so
 * calls can be strung together before addTo.
 */
public class GameDetailMediaModel
        extends EpoxyModel<GameDetailMediaView>
        implements GeneratedModel<GameDetailMediaView> {
    /**
     * Called from handlePostBind after each bind. Only whether it is null counts in equals and
     * hashCode.
     */
    public OnModelBoundListener<GameDetailMediaModel, GameDetailMediaView> boundListener;
    /**
     * Called from unbind after super.unbind and before the view's click listener is cleared.
     */
    public OnModelUnboundListener<GameDetailMediaModel, GameDetailMediaView> unboundListener;
    public OnModelVisibilityStateChangedListener<GameDetailMediaModel, GameDetailMediaView> visibilityStateListener;
    public OnModelVisibilityChangedListener<GameDetailMediaModel, GameDetailMediaView> visibilityListener;
    /**
     * May be null, and is compared with equals both when diffing models and when deciding whether
     * to rebind the data.
     */
    public GameMediaBody mediaBody_GameMediaBody;
    /**
     * Only its presence counts in equals and hashCode, so swapping one non-null listener for
     * another does not make the model look changed.
     */
    public GameDetailMediaView.MediaClickListener onMediaClickListener_OnMediaClickListener;

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo registers the model with the controller. The debug validation then records
        // the model's state, and the later bind checks compare against that record.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    public GameDetailMediaModel mediaBody(@Nullable GameMediaBody dataChanged) {
        // onMutation runs before the assignment so Epoxy can reject a change made after the model
        // was added to a controller, before the field is touched.
        onMutation();
        this.mediaBody_GameMediaBody = dataChanged;
        return this;
    }

    public GameDetailMediaModel onMediaClickListener(@Nullable GameDetailMediaView.MediaClickListener onMediaClickListener) {
        onMutation();
        this.onMediaClickListener_OnMediaClickListener = onMediaClickListener;
        return this;
    }

    @Override
    public GameDetailMediaModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public GameDetailMediaModel show() {
        super.show();
        return this;
    }

    @Override
    public GameDetailMediaModel hide() {
        super.hide();
        return this;
    }

    @Override
    @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
    public GameDetailMediaView buildView(ViewGroup parent) {
        // There is no layout resource, so the view is built from the parent's context. Its
        // wrap_content params are widened by the full-row span from getSpanSize.
        GameDetailMediaView v = new GameDetailMediaView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @SuppressWarnings({"unchecked", "PointlessBooleanExpression", "SimplifiableIfStatement"})
    @Override
    public void bind(GameDetailMediaView object) {
        // A full bind always pushes both props, even when they are null.
        super.bind(object);
        object.setOnMediaClickListener(onMediaClickListener_OnMediaClickListener);
        object.setDataChanged(mediaBody_GameMediaBody);
    }

    @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
    @Override
    public void bind(GameDetailMediaView object, EpoxyModel previousModel) {
        // A null previous model, or one of another class, has nothing to diff against, so the full
        // bind runs instead.
        if (!(previousModel instanceof GameDetailMediaModel)) {
            bind(object);
            return;
        }
        GameDetailMediaModel that = (GameDetailMediaModel) previousModel;
        super.bind(object);
        boolean isOnMediaClickListenerSet = onMediaClickListener_OnMediaClickListener != null;
        boolean wasOnMediaClickListenerSet = that.onMediaClickListener_OnMediaClickListener != null;
        // The listener is reapplied only when its presence flips. If the old and new models both
        // hold a listener, the view keeps the one it already has.
        if (isOnMediaClickListenerSet != wasOnMediaClickListenerSet) {
            object.setOnMediaClickListener(onMediaClickListener_OnMediaClickListener);
        }
        // This is a null-safe inequality check. The data is pushed when one body is null and the
        // other is not, or when both are non-null and not equal. When both are null, nothing is
        // pushed.
        if (mediaBody_GameMediaBody != null ? !mediaBody_GameMediaBody.equals(that.mediaBody_GameMediaBody) : that.mediaBody_GameMediaBody != null) {
            object.setDataChanged(mediaBody_GameMediaBody);
        }
    }

    @Override
    public GameDetailMediaModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public GameDetailMediaModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public GameDetailMediaModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public GameDetailMediaModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public GameDetailMediaModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public GameDetailMediaModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public GameDetailMediaModel layout(@LayoutRes int layoutRes) {
        // layout and getDefaultLayout both throw, because this model only works with the view
        // built in buildView.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public GameDetailMediaModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The model always takes a whole row. For example, in a grid of 3 spans it returns 3,
        // whatever the position.
        return totalSpanCount;
    }

    @LayoutRes
    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, GameDetailMediaView object) {
        // The model's own listener is told first, then super handles the change.
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, GameDetailMediaView object) {
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public boolean shouldSaveViewState() {
        // Epoxy saves and restores this view's state, keyed by the model id, so the id must stay
        // stable across rebuilds.
        return true;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final GameDetailMediaView object,
                              final int position) {
        // This throws if the model's state differs from what was recorded in addTo, which catches
        // changes made between adding and binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final GameDetailMediaView object, int position) {
        if (boundListener != null) {
            // The check after the listener also catches a bound listener that changes the model
            // during the bind.
            boundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(GameDetailMediaView object) {
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
        // The click listener is cleared after the unbound listener runs, so a recycled view does
        // not keep calling a callback from a model it no longer shows.
        object.setOnMediaClickListener(null);
    }

    @Override
    public int hashCode() {
        // The hash mixes the same facts that equals compares, with each listener counted as 1 or
        // 0, so equal models always hash alike.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (mediaBody_GameMediaBody != null ? mediaBody_GameMediaBody.hashCode() : 0);
        result = 31 * result + (onMediaClickListener_OnMediaClickListener != null ? 1 : 0);
        return result;
    }

    @SuppressWarnings({"EqualsWhichDoesntCheckParameterClass", "SimplifiableIfStatement"})
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GameDetailMediaModel)) return false;
        if (!super.equals(o)) return false;
        GameDetailMediaModel that = (GameDetailMediaModel) o;
        if ((boundListener == null) != (that.boundListener == null)) return false;
        if ((unboundListener == null) != (that.unboundListener == null)) return false;
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null))
            return false;
        if ((visibilityListener == null) != (that.visibilityListener == null)) return false;
        if (mediaBody_GameMediaBody != null ? !mediaBody_GameMediaBody.equals(that.mediaBody_GameMediaBody) : that.mediaBody_GameMediaBody != null) {
            return false;
        }
        return (onMediaClickListener_OnMediaClickListener == null) == (that.onMediaClickListener_OnMediaClickListener == null);
    }

    @Override
    public String toString() {
        return "GameDetailMediaViewModel_{" +
                "dataChanged_GameMediaBody=" + mediaBody_GameMediaBody +
                ", onMediaClickListener_OnMediaClickListener=" + onMediaClickListener_OnMediaClickListener +
                "}" + super.toString();
    }

    @Override
    public int getViewType() {
        // Returning 0 leaves Epoxy to pick a view type from the model class, since there is no
        // layout id to use.
        return 0;
    }

    @Override
    public GameDetailMediaModel reset() {
        // All props go back to null before super.reset clears the base state, so a reused model
        // starts empty.
        boundListener = null;
        unboundListener = null;
        visibilityStateListener = null;
        visibilityListener = null;
        mediaBody_GameMediaBody = null;
        onMediaClickListener_OnMediaClickListener = null;
        super.reset();
        return this;
    }
}
