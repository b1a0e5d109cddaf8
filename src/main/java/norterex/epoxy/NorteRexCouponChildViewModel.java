/*
 * Adapts a NorteRexCoupon, together with a selected flag, a style flag and a click callback, into
 * a full-width NorteRexCouponChildView row for an Epoxy controller. The fluent setters call
 * onMutation and then store a value, and addTo registers the model with debug validation. The two
 * bind overloads push the values onto the view: the overload given a previous model calls a setter
 * only when that property differs. equals and hashCode compare the coupon and flags by value but
 * the listeners only by whether they are set, and Epoxy's diffing relies on them to decide whether
 * a row changed. The view is built in code, so layout resources are rejected.
 */
package norterex.epoxy;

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
import com.gartelix.app.quick.models.NorteRexCouponChildView;
import com.gartelix.platform.data.model.NorteRexCoupon;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class NorteRexCouponChildViewModel extends EpoxyModel<NorteRexCouponChildView> implements GeneratedModel<NorteRexCouponChildView> {
    /**
     * Invoked from handlePostBind after every bind, with the bound view and its adapter position.
     */
    public OnModelBoundListener<NorteRexCouponChildViewModel, NorteRexCouponChildView> boundListener;

    /**
     * Invoked from unbind before the click callback is removed from the view.
     */
    public OnModelUnboundListener<NorteRexCouponChildViewModel, NorteRexCouponChildView> unboundListener;

    /**
     * Invoked before the base class handles a visibility state change.
     */
    public OnModelVisibilityStateChangedListener<NorteRexCouponChildViewModel, NorteRexCouponChildView> visibilityStateListener;

    public OnModelVisibilityChangedListener<NorteRexCouponChildViewModel, NorteRexCouponChildView> visibilityListener;

    public boolean couponSelected = false;

    public NorteRexCoupon data = null;

    public boolean style = false;

    /**
     * Receives the coupon when it is selected. Only its null-ness takes part in equals, hashCode
     * and the diffing bind.
     */
    public Function1<? super NorteRexCoupon, Unit> onSelectedClickListener = null;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Captures the model's state at add time, so the validateStateHasNotChangedSinceAdded
        // calls in handlePreBind and handlePostBind have something to compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public void bind(NorteRexCouponChildView object, EpoxyModel previousModel) {
        // A previous model of another type cannot be diffed field by field, so every property is
        // set through the full bind.
        if (!(previousModel instanceof NorteRexCouponChildViewModel)) {
            bind(object);
            return;
        }
        NorteRexCouponChildViewModel that = (NorteRexCouponChildViewModel) previousModel;
        // Calls the base bind directly rather than bind(object), so properties that did not change
        // are left as the view already has them.
        super.bind(object);
        if (couponSelected != that.couponSelected) {
            object.setCouponSelected(couponSelected);
        }
        // Null-safe comparison: the view is updated when exactly one side is null or when both are
        // non-null and not equal by NorteRexCoupon.equals.
        if (data != null ? !data.equals(that.data) : that.data != null) {
            object.setData(data);
        }
        // Only a switch between null and non-null triggers a call. For example, if the previous
        // lambda and the new lambda are both non-null, the setter is skipped even when they are
        // different objects.
        if ((onSelectedClickListener == null) != (that.onSelectedClickListener == null)) {
            object.setOnSelectedClickListener(onSelectedClickListener);
        }
        if (style != that.style) {
            object.setStyle(style);
        }
    }

    @Override
    public void bind(NorteRexCouponChildView object) {
        super.bind(object);
        object.setCouponSelected(couponSelected);
        object.setData(data);
        object.setOnSelectedClickListener(onSelectedClickListener);
        object.setStyle(style);
    }

    @Override
    public void unbind(NorteRexCouponChildView object) {
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
        // Detaches the callback so that a recycled view no longer holds this model's lambda.
        object.setOnSelectedClickListener(null);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The row always spans the whole grid row, for example all 3 spans when totalSpanCount is
        // 3.
        return totalSpanCount;
    }

    public NorteRexCouponChildViewModel couponSelected(boolean couponSelected) {
        // onMutation runs before the assignment, so the base class can object to a change made
        // after the model was added to a controller.
        onMutation();
        this.couponSelected = couponSelected;
        return this;
    }

    public NorteRexCouponChildViewModel data(NorteRexCoupon data) {
        onMutation();
        this.data = data;
        return this;
    }

    public NorteRexCouponChildViewModel onSelectedClickListener(Function1<? super NorteRexCoupon, Unit> onSelectedClickListener) {
        onMutation();
        this.onSelectedClickListener = onSelectedClickListener;
        return this;
    }

    public NorteRexCouponChildViewModel style(boolean style) {
        onMutation();
        this.style = style;
        return this;
    }

    @Override
    public NorteRexCouponChildView buildView(ViewGroup parent) {
        NorteRexCouponChildView v = new NorteRexCouponChildView(parent.getContext());
        // Full parent width and content height. MarginLayoutParams leave room for margins set by
        // the parent or the view.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public boolean shouldSaveViewState() {
        // Lets Epoxy save the view's state when the row is recycled and restore it when a model
        // with the same id binds again.
        return true;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, NorteRexCouponChildView object, int position) {
        // Throws if any property changed between addTo and this bind, using the state captured by
        // addWithDebugValidation.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and " + "being bound.", position);
    }

    @Override
    public void handlePostBind(NorteRexCouponChildView object, int position) {
        // The bound listener runs before the check below, so a mutation made inside the listener
        // is also caught.
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, NorteRexCouponChildView object) {
        if (visibilityListener != null) {
            // The listener sees the raw percentages and pixel sizes before the base class
            // processes them.
            visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, NorteRexCouponChildView object) {
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public NorteRexCouponChildViewModel reset() {
        // Puts every field back to its declared default before the base reset, so the instance can
        // be filled again as if new.
        boundListener = null;
        unboundListener = null;
        visibilityStateListener = null;
        visibilityListener = null;
        couponSelected = false;
        data = null;
        style = false;
        onSelectedClickListener = null;
        super.reset();
        return this;
    }

    @Override
    public NorteRexCouponChildViewModel hide() {
        super.hide();
        return this;
    }

    @Override
    public NorteRexCouponChildViewModel show() {
        super.show();
        return this;
    }

    @Override
    public NorteRexCouponChildViewModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public NorteRexCouponChildViewModel spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public NorteRexCouponChildViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public NorteRexCouponChildViewModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public NorteRexCouponChildViewModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public NorteRexCouponChildViewModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public NorteRexCouponChildViewModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public NorteRexCouponChildViewModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public NorteRexCouponChildViewModel layout(@LayoutRes int layoutRes) {
        // buildView always creates the view in code, so a layout resource has no use here.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public boolean equals(Object o) {
        // Checks identity and type first. super.equals then compares the base properties before
        // the fields of this class.
        if (o == this) {
            return true;
        }
        if (!(o instanceof NorteRexCouponChildViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        NorteRexCouponChildViewModel that = (NorteRexCouponChildViewModel) o;
        // Listeners count as equal when both are null or both are non-null, whatever their
        // identity.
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
        if (couponSelected != that.couponSelected) {
            return false;
        }
        if (data != null ? !data.equals(that.data) : that.data != null) {
            return false;
        }
        if (style != that.style) {
            return false;
        }
        return (onSelectedClickListener == null) == (that.onSelectedClickListener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals: each listener adds 1 or 0 by presence, so models that equals considers
        // the same get the same hash.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (couponSelected ? 1 : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + (style ? 1 : 0);
        result = 31 * result + (onSelectedClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists only the value properties and leaves the listeners out, then appends the base
        // description.
        return "NorteRexCouponChildViewModel_{"
            + "couponSelected_Boolean=" + couponSelected
            + ", data_NorteRexCoupon=" + data
            + ", style_Boolean=" + style
            + "}"
            + super.toString();
    }

    @Override
    public int getViewType() {
        return 0;
    }
}
