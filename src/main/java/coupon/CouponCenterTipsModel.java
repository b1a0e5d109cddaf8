/*
 * Epoxy list model that builds a CouponCenterTipsView in code and shows a coin text on it. A
 * caller chains setCoin, an id and optional show or span settings, then adds the model to an
 * EpoxyController, and addTo rejects the model if setCoin was never called. While binding,
 * handlePreBind and handlePostBind check that the model was not changed after it was added. The
 * diff-aware bind pushes coin to the view only when it differs from the model bound before.
 * Epoxy's diffing relies on equals and hashCode, which compare coin and whether each listener is
 * set.
 */
package coupon;

import android.view.ViewGroup;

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
import com.airbnb.epoxy.StringAttributeData;
import com.gartelix.app.coupon.models.CouponCenterTipsView;

import java.util.BitSet;

public class CouponCenterTipsModel extends EpoxyModel<CouponCenterTipsView>
        implements GeneratedModel<CouponCenterTipsView> {
    public OnModelBoundListener<CouponCenterTipsModel, CouponCenterTipsView> onBoundListener;
    public OnModelUnboundListener<CouponCenterTipsModel, CouponCenterTipsView> onUnboundListener;
    public OnModelVisibilityStateChangedListener<CouponCenterTipsModel, CouponCenterTipsView> onVisibilityStateChangedListener;
    public OnModelVisibilityChangedListener<CouponCenterTipsModel, CouponCenterTipsView> onVisibilityChangedListener;
    /**
     * Bit 0 records that setCoin was called; addTo checks it and reset clears it.
     */
    public final BitSet assignedAttributes = new BitSet(1);

    /**
     * Holds the coin value until bind resolves it into text against the view's context.
     */
    public StringAttributeData coin;

    public CouponCenterTipsModel() {
        this.coin = new StringAttributeData();
    }

    @Override
    public void bind(CouponCenterTipsView view) {
        super.bind(view);
        view.setCoin(coin.toString(view.getContext()));
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        // The required-attribute check runs after the model has been handed to the controller and
        // validated.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        // A model built with the constructor but never given setCoin fails here, even though coin
        // already holds an empty StringAttributeData.
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for setCoin");
        }
    }

    @Override
    public void bind(CouponCenterTipsView view, EpoxyModel previouslyBoundModel) {
        // A null previous model also fails instanceof, so it gets a full bind as well.
        if (!(previouslyBoundModel instanceof CouponCenterTipsModel)) {
            bind(view);
            return;
        }
        CouponCenterTipsModel casted = (CouponCenterTipsModel)previouslyBoundModel;
        super.bind(view);

        // Rebinding with equal coin data skips setCoin, so the view is touched only when the text
        // really changes.
        if ((this.coin != null) ? !this.coin.equals(casted.coin) : (casted.coin != null))
            view.setCoin(this.coin.toString(view.getContext()));
    }

    @Override
    public CouponCenterTipsView buildView(ViewGroup viewGroup) {
        CouponCenterTipsView picView = new CouponCenterTipsView(viewGroup.getContext());
        // The view fills the parent's width (MATCH_PARENT) and wraps its content in height
        // (WRAP_CONTENT).
        picView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return picView;
    }

    public CouponCenterTipsModel setCoin(@NonNull CharSequence charSequence) {
        // onMutation must come before the change so Epoxy can detect a model being edited after it
        // was added.
        onMutation();
        assignedAttributes.set(0);
        if (charSequence == null)
            throw new IllegalArgumentException("coin cannot be null");
        this.coin.setValue(charSequence);
        return this;
    }

    @Override
    public void handlePostBind(CouponCenterTipsView view, int position) {
        OnModelBoundListener<CouponCenterTipsModel, CouponCenterTipsView> listener = this.onBoundListener;
        if (listener != null)
            listener.onModelBound(this, view, position);
        // Runs after the bound listener so that a listener which edits the model is caught.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof CouponCenterTipsModel))
            return false;
        if (!super.equals(o))
            return false;
        CouponCenterTipsModel model = (CouponCenterTipsModel)o;
        // Only the presence of each listener is compared, so two models holding different non-null
        // listeners count as equal, and the diff does not rebind them.
        if (((this.onBoundListener == null)) != ((model.onBoundListener == null)))
            return false;
        if (((this.onUnboundListener == null)) != ((model.onUnboundListener == null)))
            return false;
        if (((this.onVisibilityStateChangedListener == null)) != ((model.onVisibilityStateChangedListener == null)))
            return false;
        if (((this.onVisibilityChangedListener == null)) != ((model.onVisibilityChangedListener == null)))
            return false;
        if ((this.coin != null) ? !this.coin.equals(model.coin) : (model.coin != null))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each listener adds 1 or 0 for set or unset, and coin adds its own hash.
        int result = super.hashCode();
        result = 31 * result + ((this.onBoundListener != null) ? 1 : 0);
        result = 31 * result + ((this.onUnboundListener != null) ? 1 : 0);
        result = 31 * result + ((this.onVisibilityStateChangedListener != null) ? 1 : 0);
        result = 31 * result + ((this.onVisibilityChangedListener != null) ? 1 : 0);
        result = 31 * result + ((this.coin != null) ? this.coin.hashCode() : 0);
        return result;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, CouponCenterTipsView view) {
        OnModelVisibilityChangedListener<CouponCenterTipsModel, CouponCenterTipsView> listener = this.onVisibilityChangedListener;
        if (listener != null)
            listener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        // The user listener is notified before the base class handles the visibility change.
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, CouponCenterTipsView view) {
        OnModelVisibilityStateChangedListener<CouponCenterTipsModel, CouponCenterTipsView> listener = this.onVisibilityStateChangedListener;
        if (listener != null)
            listener.onVisibilityStateChanged(this, view, visibilityState);
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public CouponCenterTipsModel reset() {
        onBoundListener = null;
        onUnboundListener = null;
        onVisibilityStateChangedListener = null;
        onVisibilityChangedListener = null;
        assignedAttributes.clear();
        // A new StringAttributeData replaces the old object instead of clearing it, so the coin
        // object that reset drops is left unchanged.
        coin = new StringAttributeData();
        super.reset();
        return this;
    }

    @Override
    public String toString() {
        return "CouponCenterTipsViewModel_{coin_StringAttributeData=" + this.coin + "}" + super.toString();
    }

    @Override
    public void unbind(CouponCenterTipsView view) {
        // The base class unbinds first, and then the unbound listener sees the view.
        super.unbind(view);
        OnModelUnboundListener<CouponCenterTipsModel, CouponCenterTipsView> listener = this.onUnboundListener;
        if (listener != null)
            listener.onModelUnbound(this, view);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, CouponCenterTipsView view, int position) {
        // Catches edits made between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public CouponCenterTipsModel hide() {
        super.hide();
        return this;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // The view comes from buildView, so there is no layout resource; layout() refuses one for
        // the same reason.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count makes the item take a whole row in a grid.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public boolean shouldSaveViewState() {
        // Tells Epoxy to save and restore this view's state when it is recycled.
        return true;
    }

    /**
     * The id overloads only narrow the return type so that calls can be chained.
     */
    @Override
    public CouponCenterTipsModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CouponCenterTipsModel id(@Nullable CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public CouponCenterTipsModel id(@Nullable CharSequence charSequence, long id) {
        super.id(charSequence, id);
        return this;
    }

    @Override
    public CouponCenterTipsModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public CouponCenterTipsModel id(@Nullable CharSequence charSequence, @Nullable CharSequence... charSequences) {
        super.id(charSequence, charSequences);
        return this;
    }

    @Override
    public CouponCenterTipsModel id(@Nullable Number... numbers) {
        super.id(numbers);
        return this;
    }

    @Override
    public CouponCenterTipsModel layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public CouponCenterTipsModel show() {
        super.show();
        return this;
    }

    @Override
    public CouponCenterTipsModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public CouponCenterTipsModel spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }
}
