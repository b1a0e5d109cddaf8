/*
 * Describes one full-width tab row in an Epoxy list and forwards a single tab click handler to a
 * UserCenterTabView. The owner sets the handler through a chained setter and adds the model with
 * addTo. The library then builds the view in code, binds it, reports visibility and unbinds it,
 * and the model must stay unchanged from addTo until binding finishes. The row carries no data of
 * its own, so its equality and hash depend only on base state and on whether each callback is set.
 */
package com.gartelix.app.user.models;

import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class UserCenterTabModel
        extends EpoxyModel<UserCenterTabView>
        implements GeneratedModel<UserCenterTabView> {

    /**
     * Optional library callbacks, each called only when non-null. For equality and hashing only
     * their presence counts.
     */
    public OnModelBoundListener<UserCenterTabModel, UserCenterTabView> boundListener;
    public OnModelUnboundListener<UserCenterTabModel, UserCenterTabView> unboundListener;
    public OnModelVisibilityStateChangedListener<UserCenterTabModel, UserCenterTabView> visibilityStateListener;
    public OnModelVisibilityChangedListener<UserCenterTabModel, UserCenterTabView> visibilityListener;
    /**
     * Tab click handler passed to the view on bind and removed from it on unbind.
     */
    public UserCenterTabView.TabClickListener onItemClickListener = null;


    /**
     * Full bind: pushes the handler even when it is null, so the view drops any handler from an
     * earlier row.
     */
    @Override
    public void bind(@NonNull UserCenterTabView view) {
        super.bind(view);
        view.setOnItemClickListener(onItemClickListener);
    }

    /**
     * Adds the model to the controller and records its state so later mutation checks have a
     * baseline.
     */
    @CallSuper
    @Override
        public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        }

    /**
     * Rebind against the model that last used this view; it touches the view only when something
     * relevant differs.
     */
    @Override
    public void bind(@NonNull UserCenterTabView view, @NonNull EpoxyModel previousModel) {
        // A previous model of another type cannot be diffed, so the whole model is bound.
        if (!(previousModel instanceof UserCenterTabModel)) {
            bind(view);
            return;
        }

        UserCenterTabModel that = (UserCenterTabModel) previousModel;

        super.bind(view);

        // Fires only when the handler goes from set to unset or back. A new non-null handler
        // replacing an old one is not pushed, just as equals ignores which handler it is.
        if ((onItemClickListener == null) != (that.onItemClickListener == null)) {
            view.setOnItemClickListener(onItemClickListener);
        }
    }

    /**
     * Built in code; no layout resource is involved.
     */
    @NonNull
    @Override
    public UserCenterTabView buildView(@NonNull ViewGroup parent) {
            UserCenterTabView v = new UserCenterTabView(parent.getContext());
            // Matches the parent's width and wraps the height to the tab content.
            v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.WRAP_CONTENT));
            return v;
            }

    /**
     * Spans the full width: with 4 spans the row takes all 4.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
            return totalSpanCount;
            }

    /**
     * The bound listener runs before the validation, so a model it modifies fails the check for
     * this position.
     */
    @Override
    public void handlePostBind(@NonNull final UserCenterTabView object, int position) {
            if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
            }
            validateStateHasNotChangedSinceAdded("The model was changed during the bind call.",
    position);
            }

    /**
     * Equal when the base state matches and every callback is set in both or unset in both; the
     * identity of a callback never matters.
     */
    @SuppressWarnings("EqualsReplaceableByObjectsCall")
    @Override
    public boolean equals(Object o) {
            if (o == this) {
            return true;
            }
            if (!(o instanceof UserCenterTabModel)) {
            return false;
            }
            if (!super.equals(o)) {
            return false;
            }
            UserCenterTabModel that = (UserCenterTabModel) o;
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
            return (onItemClickListener == null) == (that.onItemClickListener == null);
            }

    /**
     * Each set callback adds 1, and the running total is multiplied by 31 at every step. With only
     * the bound listener set, it adds 31^4 = 923521 to 31^5 times the base hash.
     */
    @Override
    public int hashCode() {
            int result = super.hashCode();
            result = 31 * result + (boundListener != null ? 1 : 0);
            result = 31 * result + (unboundListener != null ? 1 : 0);
            result = 31 * result + (visibilityStateListener != null ? 1 : 0);
            result = 31 * result + (visibilityListener != null ? 1 : 0);
            result = 31 * result + (onItemClickListener != null ? 1 : 0);
            return result;
            }

    /**
     * onMutation runs before the assignment, so a late change can be caught while the old value is
     * still in place. Returns this for chaining.
     */
    public UserCenterTabModel setOnItemClickListener(UserCenterTabView.TabClickListener onItemClickListener) {
            onMutation();
            this.onItemClickListener = onItemClickListener;
            return this;
            }

    /**
     * The model's listener is notified first, then the base class.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, UserCenterTabView view) {
            if (visibilityListener != null) {
            visibilityListener
            .onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
            }
            super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
            }

    /**
     * Same order as onVisibilityChanged: the listener first, then the base class.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, UserCenterTabView view) {
            if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, view, visibilityState);
            }
            super.onVisibilityStateChanged(visibilityState, view);
            }

    /**
     * Nulls every callback before the base reset so the model can be filled again from scratch.
     */
    @Override
    public UserCenterTabModel reset() {
            boundListener = null;
            unboundListener = null;
            visibilityStateListener = null;
            visibilityListener = null;
            onItemClickListener = null;
            super.reset();
            return this;
            }

    /**
     * Logs under the label UserCenterTabViewModel_, not the class name.
     */
    @Override
    public String toString() {
            return "UserCenterTabViewModel_{"
            + "onItemClickListener_OnItemClickListener=" + onItemClickListener
            + "}"
            + super.toString();
            }

    /**
     * The base unbind and the unbound listener run before the handler is cleared.
     */
    @Override
    public void unbind(@NonNull UserCenterTabView object) {
            super.unbind(object);
            if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
            }
            // A recycled view must not keep firing this model's handler.
            object.setOnItemClickListener(null);
            }

    /**
     * Fails if the model changed after addTo and before this bind.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final UserCenterTabView object, final int position) {
            validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
            }

    /**
     * Narrowed return types only, so hide, show, spanSizeOverride and the id overloads chain on
     * this class.
     */
    @Override
    public UserCenterTabModel hide() {
            super.hide();
            return this;
            }

    @Override
    public UserCenterTabModel show() {
            super.show();
            return this;
            }

    @Override
    public UserCenterTabModel show(boolean show) {
            super.show(show);
            return this;
            }

    @Override
    public UserCenterTabModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
            super.spanSizeOverride(spanSizeCallback);
            return this;
            }

    /**
     * A zero view type carries no layout id, so the library chooses the type for this class.
     */
    @Override
    public int getViewType() {
            return 0;
            }

    /**
     * Throws on every call, since buildView creates the view.
     */
    @LayoutRes
    @Override
    public int getDefaultLayout() {
            throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
            }

    /**
     * The library saves and restores this view's state when it is recycled.
     */
    @Override
    public boolean shouldSaveViewState() {
            return true;
            }

    /**
     * Each id overload delegates to the base class and returns this.
     */
    @Override
    public UserCenterTabModel id(long id) {
            super.id(id);
            return this;
            }

    @Override
    public UserCenterTabModel id(long id1, long id2) {
            super.id(id1, id2);
            return this;
            }

    @Override
    public UserCenterTabModel id(@Nullable CharSequence key) {
            super.id(key);
            return this;
            }

    @Override
    public UserCenterTabModel id(@Nullable CharSequence key, long id) {
            super.id(key, id);
            return this;
            }

    @Override
    public UserCenterTabModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
            super.id(key, otherKeys);
            return this;
            }

    @Override
    public UserCenterTabModel id(@Nullable Number... ids) {
            super.id(ids);
            return this;
            }

    /**
     * Any layout id is rejected, because the view comes from buildView.
     */
    @Override
    public UserCenterTabModel layout(@LayoutRes int arg1) {
            throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
            }

}
