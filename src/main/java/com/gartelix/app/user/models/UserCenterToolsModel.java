/*
 * Describes one full-width row that shows a list of UserCenterTools entries on a
 * UserCenterToolsView and forwards the view's tool click handler. The list must be given through
 * setDataChanged before the model is added: a BitSet records that call, and addTo throws if it is
 * missing. After addTo the model must not change until binding ends, which the setters and both
 * bind hooks check. Equality and the hash compare the list by value and each callback only by
 * whether it is set, and the partial bind reuses the same rules to push only changed values.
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
import com.gartelix.platform.data.model.UserCenterTools;

import java.util.BitSet;
import java.util.List;

public class UserCenterToolsModel
        extends EpoxyModel<UserCenterToolsView>
        implements GeneratedModel<UserCenterToolsView> {

    public OnModelBoundListener<UserCenterToolsModel, UserCenterToolsView> boundListener;
    public OnModelUnboundListener<UserCenterToolsModel, UserCenterToolsView> unboundListener;
    public OnModelVisibilityStateChangedListener<UserCenterToolsModel, UserCenterToolsView> visibilityStateListener;
    public OnModelVisibilityChangedListener<UserCenterToolsModel, UserCenterToolsView> visibilityListener;
    /**
     * Bit 0 is set by setDataChanged and read by addTo; no other bit is used in this class. reset
     * clears it.
     */
    public final BitSet assignedFlags = new BitSet(2);
    /**
     * Required, non-null list handed to the view. List equality compares its elements in order.
     */
    public List<UserCenterTools> dataChanged;
    /**
     * Tool click handler; it may be null and is removed from the view on unbind.
     */
    public UserCenterToolsView.ToolClickListener onItemClickListener = null;


    /**
     * Full bind: the list goes to the view before the handler, and both are pushed whatever their
     * values.
     */
    @Override
    public void bind(@NonNull UserCenterToolsView view) {
        super.bind(view);
        view.setDataChanged(dataChanged);
        view.setOnItemClickListener(onItemClickListener);
    }

    /**
     * Adds and records the model first, then enforces the required list.
     */
    @CallSuper
    @Override
        public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Reached when setDataChanged was never called, or was called before the last reset.
        if (!assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for setDataChanged");
        }
        }

    /**
     * Diffs against the model that last used this view and pushes only what differs.
     */
    @Override
    public void bind(@NonNull UserCenterToolsView view, @NonNull EpoxyModel previousModel) {
        // A previous model of another type gives no baseline, so this does a full bind.
        if (!(previousModel instanceof UserCenterToolsModel)) {
            bind(view);
            return;
        }

        UserCenterToolsModel that = (UserCenterToolsModel) previousModel;

        super.bind(view);

        // A new list with the same elements in the same order is equal, so nothing is pushed: [a,
        // b] after [a, b] is skipped, while [b, a] after [a, b] is pushed.
        if (dataChanged != null ? !dataChanged.equals(that.dataChanged) : that.dataChanged != null) {
            view.setDataChanged(dataChanged);
        }
        // Pushed only when the handler flips between set and unset. Swapping one non-null handler
        // for another is not pushed.
        if ((onItemClickListener == null) != (that.onItemClickListener == null)) {
            view.setOnItemClickListener(onItemClickListener);
        }
    }

    /**
     * Created in code, which is why getDefaultLayout and layout both throw.
     */
    @NonNull
    @Override
    public UserCenterToolsView buildView(@NonNull ViewGroup parent) {
            UserCenterToolsView v = new UserCenterToolsView(parent.getContext());
            // Fills the parent's width, and the height wraps the tool content.
            v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.WRAP_CONTENT));
            return v;
            }

    /**
     * Uses every span, so in a 2-span grid the row takes both.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
            return totalSpanCount;
            }

    /**
     * The only way to meet the requirement checked in addTo.
     */
    public UserCenterToolsModel setDataChanged(List<UserCenterTools> dataChanged) {
            // Null is rejected before any state changes, so a failed call leaves the flag and the
            // old list untouched.
            if (dataChanged == null) {
            throw new IllegalArgumentException("dataChanged cannot be null");
            }
            // Marks the list as provided. This happens before onMutation, so the flag is already
            // set even when onMutation reports a late change.
            assignedFlags.set(0);
            onMutation();
            this.dataChanged = dataChanged;
            return this;
            }

    /**
     * The bound listener fires first and the state check second, so a change made by the listener
     * is detected.
     */
    @Override
    public void handlePostBind(@NonNull final UserCenterToolsView object, int position) {
            if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
            }
            validateStateHasNotChangedSinceAdded("The model was changed during the bind call.",
    position);
            }

    /**
     * Equal when the base state matches, the lists are equal element by element, and each callback
     * is set in both or unset in both.
     */
    @SuppressWarnings("EqualsReplaceableByObjectsCall")
    @Override
    public boolean equals(Object o) {
            if (o == this) {
            return true;
            }
            if (!(o instanceof UserCenterToolsModel)) {
            return false;
            }
            if (!super.equals(o)) {
            return false;
            }
            UserCenterToolsModel that = (UserCenterToolsModel) o;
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
            // Null-safe list comparison; null only occurs here before setDataChanged or after
            // reset.
            if (dataChanged != null ? !dataChanged.equals(that.dataChanged) : that.dataChanged != null) {
            return false;
            }
            return (onItemClickListener == null) == (that.onItemClickListener == null);
            }

    /**
     * Follows equals: the list adds its own hash and each set callback adds 1, with the running
     * total multiplied by 31 at every step. A bound listener alone adds 31^5 = 28629151.
     */
    @Override
    public int hashCode() {
            int result = super.hashCode();
            result = 31 * result + (boundListener != null ? 1 : 0);
            result = 31 * result + (unboundListener != null ? 1 : 0);
            result = 31 * result + (visibilityStateListener != null ? 1 : 0);
            result = 31 * result + (visibilityListener != null ? 1 : 0);
            result = 31 * result + (dataChanged != null ? dataChanged.hashCode() : 0);
            result = 31 * result + (onItemClickListener != null ? 1 : 0);
            return result;
            }

    /**
     * Null is accepted. onMutation runs before the write, and the call returns this for chaining.
     */
    public UserCenterToolsModel setOnItemClickListener(UserCenterToolsView.ToolClickListener onItemClickListener) {
            onMutation();
            this.onItemClickListener = onItemClickListener;
            return this;
            }

    /**
     * The model's listener hears of the change before the base class.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, UserCenterToolsView view) {
            if (visibilityListener != null) {
            visibilityListener
            .onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
            }
            super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
            }

    @Override
    public void onVisibilityStateChanged(int visibilityState, UserCenterToolsView view) {
            if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, view, visibilityState);
            }
            super.onVisibilityStateChanged(visibilityState, view);
            }

    /**
     * Returns the model to its unfilled state, so it must receive a list again before the next
     * addTo.
     */
    @Override
    public UserCenterToolsModel reset() {
            boundListener = null;
            unboundListener = null;
            visibilityStateListener = null;
            visibilityListener = null;
            // Without this, a reused model would pass the addTo check with no list.
            assignedFlags.clear();
            dataChanged = null;
            onItemClickListener = null;
            super.reset();
            return this;
            }

    /**
     * Logs under the label UserCenterToolsViewModel_, which differs from the class name.
     */
    @Override
    public String toString() {
            return "UserCenterToolsViewModel_{"
            + "dataChanged_List=" + dataChanged
            + ", onItemClickListener_OnItemClickListener=" + onItemClickListener
            + "}"
            + super.toString();
            }

    /**
     * Only the click handler is removed; the list stays on the view until the next bind.
     */
    @Override
    public void unbind(@NonNull UserCenterToolsView object) {
            super.unbind(object);
            if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
            }
            object.setOnItemClickListener(null);
            }

    /**
     * Fails if the model changed between addTo and this bind.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final UserCenterToolsView object, final int position) {
            validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
            }

    /**
     * This and the following overrides up to spanSizeOverride only narrow the return type so calls
     * chain on this class.
     */
    @Override
    public UserCenterToolsModel hide() {
            super.hide();
            return this;
            }

    @Override
    public UserCenterToolsModel show() {
            super.show();
            return this;
            }

    @Override
    public UserCenterToolsModel show(boolean show) {
            super.show(show);
            return this;
            }

    @Override
    public UserCenterToolsModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
            super.spanSizeOverride(spanSizeCallback);
            return this;
            }

    /**
     * A zero type carries no layout id, leaving the library to assign the type per model class.
     */
    @Override
    public int getViewType() {
            return 0;
            }

    /**
     * Throws on every call, because buildView makes the view.
     */
    @LayoutRes
    @Override
    public int getDefaultLayout() {
            throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
            }

    /**
     * Asks the library to keep the view's state across recycling.
     */
    @Override
    public boolean shouldSaveViewState() {
            return true;
            }

    /**
     * The id overloads delegate to the base class and return this.
     */
    @Override
    public UserCenterToolsModel id(long id) {
            super.id(id);
            return this;
            }

    @Override
    public UserCenterToolsModel id(long id1, long id2) {
            super.id(id1, id2);
            return this;
            }

    @Override
    public UserCenterToolsModel id(@Nullable CharSequence key) {
            super.id(key);
            return this;
            }

    @Override
    public UserCenterToolsModel id(@Nullable CharSequence key, long id) {
            super.id(key, id);
            return this;
            }

    @Override
    public UserCenterToolsModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
            super.id(key, otherKeys);
            return this;
            }

    @Override
    public UserCenterToolsModel id(@Nullable Number... ids) {
            super.id(ids);
            return this;
            }

    /**
     * Rejects a layout id, because the view is never inflated.
     */
    @Override
    public UserCenterToolsModel layout(@LayoutRes int arg1) {
            throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
            }

}
