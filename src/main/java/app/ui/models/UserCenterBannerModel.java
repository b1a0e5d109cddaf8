/*
 * Describes a single full-width banner row for an Epoxy controller and builds its
 * UserCenterBannerView in code rather than from a layout. The model carries no data of its own.
 * Its only state is four optional listeners for bind, unbind and visibility events, which fire
 * around the superclass calls and are cleared by reset. Equality and hashing look only at whether
 * each listener is set. The pre- and post-bind checks verify that the model was not altered after
 * being added to the controller. The layout-resource methods throw because the view comes from
 * buildView.
 */
package app.ui.models;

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
import com.gartelix.app.user.models.UserCenterBannerView;

public class UserCenterBannerModel extends EpoxyModel<UserCenterBannerView>
    implements GeneratedModel<UserCenterBannerView>{

    /**
     * Optional; called after each bind with the model, the view and the adapter position.
     */
    public OnModelBoundListener<UserCenterBannerModel, UserCenterBannerView>
        boundListener;
    public OnModelUnboundListener<UserCenterBannerModel, UserCenterBannerView>
        unboundListener;
    public OnModelVisibilityStateChangedListener<UserCenterBannerModel,
        UserCenterBannerView> visibilityStateListener;
    public OnModelVisibilityChangedListener<UserCenterBannerModel,
        UserCenterBannerView> visibilityListener;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs Epoxy's debug validation on the model as part of adding it.
        addWithDebugValidation(controller);
    }

    @Override
    public void bind(UserCenterBannerView view, EpoxyModel previousModel) {
        // Without a previous model of this type there is nothing to diff, so this falls back to a
        // full bind. Otherwise it does the same full bind, because the model has no properties to
        // compare.
        if (!(previousModel instanceof UserCenterBannerModel)) {
            bind(view);
            return;
        }
        UserCenterBannerModel that = (UserCenterBannerModel) previousModel;
        super.bind(view);
    }

    @Override
    public UserCenterBannerView buildView(ViewGroup parent) {
        UserCenterBannerView view = new UserCenterBannerView(parent.getContext());
        // Width matches the parent and height wraps the content; margin params let the parent
        // apply margins.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return view;
    }

    @Override
    public boolean shouldSaveViewState() {
        return true;
    }

    @Override
    public void handlePostBind(final UserCenterBannerView object, int position) {
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        // Runs after the listener, so a listener that changes this model during the bind triggers
        // the validation error.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call."
            , position);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof UserCenterBannerModel)) {return false;}
        if (!super.equals(o))
            return false;
        UserCenterBannerModel that = (UserCenterBannerModel) o;
        // Only presence is compared: two models whose bound listeners are different non-null
        // objects still count as equal, so swapping one listener for another does not make the
        // models differ.
        if ((boundListener == null ) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null ) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityStateListener == null ) != (that.visibilityStateListener == null)) {
            return false;
        }
        if ((visibilityListener == null ) != (that.visibilityListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 if set and 0 if not, matching equals. With only boundListener set
        // and a superclass hash h, the result is 31^4·h + 31^3, that is 923521h + 29791.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        return result;
    }

    @Override
    public int getViewType() {
        // Returns a constant type of 0 because this model has no layout resource to derive one
        // from.
        return 0;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, UserCenterBannerView view) {
        // The listener is told first, and then the superclass handles the event.
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(this, view, percentVisibleHeight,
                percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight
            , visibleWidth, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, UserCenterBannerView view) {
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public UserCenterBannerModel reset() {
        // Listeners are cleared before the superclass reset so that a reused model fires none of
        // the old callbacks.
        boundListener = null;
        unboundListener = null;
        visibilityStateListener = null;
        visibilityListener = null;
        super.reset();
        return this;
    }

    @Override
    public void unbind(UserCenterBannerView object) {
        // Unlike binding, the superclass runs first and the unbound listener is notified
        // afterwards.
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
    }

    @Override
    public String toString() {
        return "UserCenterBannerViewModel_{"
            + "}"
            + super.toString();
    }

    @Override
    public void bind(UserCenterBannerView object) {
        super.bind(object);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, UserCenterBannerView object,
            int position) {
        // Checks, before binding at this position, that the model is unchanged since it was added
        // to the controller.
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.",
            position);
    }

    @Override
    public UserCenterBannerModel hide() {
        super.hide();
        return this;
    }

    @Override
    public UserCenterBannerModel id(long id) {
        // Each id overload delegates to the superclass and returns this model so calls can be
        // chained.
        super.id(id);
        return this;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // Layout resources are unsupported because buildView constructs the view in code;
        // layout(int) below throws for the same reason.
        throw new UnsupportedOperationException(
            "Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always spans the full row in a grid, for example 3 of 3 columns.
        return totalSpanCount;
    }

    @Override
    public UserCenterBannerModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public UserCenterBannerModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public UserCenterBannerModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public UserCenterBannerModel id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys) {
        super.id(key1, otherKeys);
        return this;
    }

    @Override
    public UserCenterBannerModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public UserCenterBannerModel layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException(
            "Layout resources are unsupported with programmatic views.");
    }

    @Override
    public UserCenterBannerModel show() {
        // Like the id overloads, visibility and span setters return this model for chaining.
        super.show();
        return this;
    }

    @Override
    public UserCenterBannerModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public UserCenterBannerModel spanSizeOverride(@Nullable SpanSizeOverrideCallback
            spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }
}
