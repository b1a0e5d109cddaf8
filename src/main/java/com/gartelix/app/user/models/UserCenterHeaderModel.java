/*
 * Describes one full-width header row in an Epoxy list and moves its state onto a
 * UserCenterHeaderView. The owner fills it through chained setters and adds it with addTo. The
 * library then builds the view in code, binds it, reports visibility changes and finally unbinds
 * it. From addTo until binding ends the model must not change: the setters call onMutation, and
 * both bind hooks re-check the state recorded when the model was added. Equality and the hash
 * decide whether a row needs rebinding; they compare the user data by value but each listener only
 * by whether it is set.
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

import app.home.UserDetail;

public class UserCenterHeaderModel
        extends EpoxyModel<UserCenterHeaderView>
        implements GeneratedModel<UserCenterHeaderView> {

    /**
     * Optional library callbacks, each invoked only when non-null. Equality and the hash look only
     * at whether each one is set, never at which instance it is.
     */
    public OnModelBoundListener<UserCenterHeaderModel, UserCenterHeaderView> boundListener;
    public OnModelUnboundListener<UserCenterHeaderModel, UserCenterHeaderView> unboundListener;
    public OnModelVisibilityStateChangedListener<UserCenterHeaderModel, UserCenterHeaderView> visibilityStateListener;
    public OnModelVisibilityChangedListener<UserCenterHeaderModel, UserCenterHeaderView> visibilityListener;
    /**
     * User data handed to the view on bind. Null is allowed and is passed to the view as is, and
     * the value takes part in equals and hashCode.
     */
    public UserDetail dataChanged = null;
    /**
     * Click handler forwarded to the view. unbind clears it from the view so a recycled view does
     * not keep it.
     */
    public UserCenterHeaderView.HeaderClickListener onViewClickListener = null;


    /**
     * Full bind, used for a fresh view or when the previous model was of another type; both the
     * handler and the data are pushed unconditionally.
     */
    @Override
    public void bind(@NonNull UserCenterHeaderView view) {
        super.bind(view);
        view.setOnViewClickListener(onViewClickListener);
        view.setDataChanged(dataChanged);
    }

    /**
     * Registers the model with the controller and records its state for validation, which is what
     * lets onMutation and the two bind-time checks detect a change made after adding.
     */
    @CallSuper
    @Override
        public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        }

    /**
     * Partial rebind for a view that last showed another model: only values that differ are
     * pushed, so an unchanged row costs no view updates.
     */
    @Override
    public void bind(@NonNull UserCenterHeaderView view, @NonNull EpoxyModel previousModel) {
        // A model of any other type gives nothing to diff against, so this falls back to the full
        // bind.
        if (!(previousModel instanceof UserCenterHeaderModel)) {
            bind(view);
            return;
        }

        UserCenterHeaderModel that = (UserCenterHeaderModel) previousModel;

        super.bind(view);

        // Only a switch between set and unset pushes the handler. Replacing one non-null handler
        // with another leaves the view holding the earlier one, matching how equals treats this
        // field.
        if ((onViewClickListener == null) != (that.onViewClickListener == null)) {
            view.setOnViewClickListener(onViewClickListener);
        }
        // Null-safe comparison: if both are null nothing is pushed; if only one is null, or equals
        // returns false, the new value (possibly null) is pushed.
        if (dataChanged != null ? !dataChanged.equals(that.dataChanged) : that.dataChanged != null) {
            view.setDataChanged(dataChanged);
        }
    }

    /**
     * The view is created in code rather than from a layout resource, which is why
     * getDefaultLayout and layout both throw.
     */
    @NonNull
    @Override
    public UserCenterHeaderView buildView(@NonNull ViewGroup parent) {
            UserCenterHeaderView v = new UserCenterHeaderView(parent.getContext());
            // Fills the parent's width and lets the content set the height. MarginLayoutParams
            // lets the parent apply margins.
            v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.WRAP_CONTENT));
            return v;
            }

    /**
     * Takes every span: in a grid of 3 spans the header fills the whole row of 3.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
            return totalSpanCount;
            }

    /**
     * Returns this for chaining. Null is accepted here and ends up on the view at the next bind.
     */
    public UserCenterHeaderModel setDataChanged(UserDetail dataChanged) {
            // Runs before the write, so a change made after the model was added can be reported
            // instead of silently altering a row the list already holds.
            onMutation();
            this.dataChanged = dataChanged;
            return this;
            }

    /**
     * Runs after binding: the bound listener fires first and the state check second, so a listener
     * that changes the model is caught too.
     */
    @Override
    public void handlePostBind(@NonNull final UserCenterHeaderView object, int position) {
            if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
            }
            validateStateHasNotChangedSinceAdded("The model was changed during the bind call.",
    position);
            }

    /**
     * Two models count as the same row when the base state matches, the data is equal, and each
     * listener is set in both or unset in both.
     */
    @SuppressWarnings("EqualsReplaceableByObjectsCall")
    @Override
    public boolean equals(Object o) {
            if (o == this) {
            return true;
            }
            if (!(o instanceof UserCenterHeaderModel)) {
            return false;
            }
            if (!super.equals(o)) {
            return false;
            }
            UserCenterHeaderModel that = (UserCenterHeaderModel) o;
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
            if (dataChanged != null ? !dataChanged.equals(that.dataChanged) : that.dataChanged != null) {
            return false;
            }
            return (onViewClickListener == null) == (that.onViewClickListener == null);
            }

    /**
     * Mirrors equals: each set listener adds 1 and the data adds its own hash, with the running
     * total multiplied by 31 at every step and int overflow wrapping. A bound listener alone adds
     * 31^5 = 28629151.
     */
    @Override
    public int hashCode() {
            int result = super.hashCode();
            result = 31 * result + (boundListener != null ? 1 : 0);
            result = 31 * result + (unboundListener != null ? 1 : 0);
            result = 31 * result + (visibilityStateListener != null ? 1 : 0);
            result = 31 * result + (visibilityListener != null ? 1 : 0);
            result = 31 * result + (dataChanged != null ? dataChanged.hashCode() : 0);
            result = 31 * result + (onViewClickListener != null ? 1 : 0);
            return result;
            }

    public UserCenterHeaderModel setOnViewClickListener(UserCenterHeaderView.HeaderClickListener onViewClickListener) {
            onMutation();
            this.onViewClickListener = onViewClickListener;
            return this;
            }

    /**
     * The model's own listener sees the change before the base class handles it.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, UserCenterHeaderView view) {
            if (visibilityListener != null) {
            visibilityListener
            .onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
            }
            super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
            }

    @Override
    public void onVisibilityStateChanged(int visibilityState, UserCenterHeaderView view) {
            if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, view, visibilityState);
            }
            super.onVisibilityStateChanged(visibilityState, view);
            }

    /**
     * Clears every field this class adds before the base reset, so a reused model starts with no
     * data and no callbacks.
     */
    @Override
    public UserCenterHeaderModel reset() {
            boundListener = null;
            unboundListener = null;
            visibilityStateListener = null;
            visibilityListener = null;
            dataChanged = null;
            onViewClickListener = null;
            super.reset();
            return this;
            }

    /**
     * The printed label is UserCenterHeaderViewModel_ rather than the class name; search logs for
     * that text.
     */
    @Override
    public String toString() {
            return "UserCenterHeaderViewModel_{"
            + "dataChanged_UserDetail=" + dataChanged
            + ", onViewClickListener_OnViewClickListener=" + onViewClickListener
            + "}"
            + super.toString();
            }

    /**
     * The unbound listener runs after the base unbind. Only the click handler is cleared on the
     * view; the data stays until the next bind.
     */
    @Override
    public void unbind(@NonNull UserCenterHeaderView object) {
            super.unbind(object);
            if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
            }
            object.setOnViewClickListener(null);
            }

    /**
     * Runs before binding and fails if the model changed between addTo and this bind.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final UserCenterHeaderView object, final int position) {
            validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
            }

    /**
     * This method and the show and spanSizeOverride overrides below only narrow the return type so
     * that calls can chain on this class.
     */
    @Override
    public UserCenterHeaderModel hide() {
            super.hide();
            return this;
            }

    @Override
    public UserCenterHeaderModel show() {
            super.show();
            return this;
            }

    @Override
    public UserCenterHeaderModel show(boolean show) {
            super.show(show);
            return this;
            }

    @Override
    public UserCenterHeaderModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
            super.spanSizeOverride(spanSizeCallback);
            return this;
            }

    /**
     * Returning 0 supplies no layout-based view type, which leaves the library to assign one for
     * this model class.
     */
    @Override
    public int getViewType() {
            return 0;
            }

    /**
     * Throws on every call, because the view is built in buildView.
     */
    @LayoutRes
    @Override
    public int getDefaultLayout() {
            throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
            }

    /**
     * Asks the library to save and restore the view's state across recycling.
     */
    @Override
    public boolean shouldSaveViewState() {
            return true;
            }

    /**
     * The id overloads pass through to the base class and return this for chaining.
     */
    @Override
    public UserCenterHeaderModel id(long id) {
            super.id(id);
            return this;
            }

    @Override
    public UserCenterHeaderModel id(long id1, long id2) {
            super.id(id1, id2);
            return this;
            }

    @Override
    public UserCenterHeaderModel id(@Nullable CharSequence key) {
            super.id(key);
            return this;
            }

    @Override
    public UserCenterHeaderModel id(@Nullable CharSequence key, long id) {
            super.id(key, id);
            return this;
            }

    @Override
    public UserCenterHeaderModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
            super.id(key, otherKeys);
            return this;
            }

    @Override
    public UserCenterHeaderModel id(@Nullable Number... ids) {
            super.id(ids);
            return this;
            }

    /**
     * Rejects any layout id, for the same reason as getDefaultLayout.
     */
    @Override
    public UserCenterHeaderModel layout(@LayoutRes int arg1) {
            throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
            }

}
