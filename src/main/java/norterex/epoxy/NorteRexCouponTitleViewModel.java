/*
 * Turns a required title into a full-width NorteRexCouponTitleView row for an Epoxy controller.
 * The title is held in a StringAttributeData and resolved to text against the view's Context at
 * bind time. A one-bit BitSet records whether title() was called, and addTo throws when it was
 * not. The diffing bind sets the title only when it differs from the previous model's, while
 * equals and hashCode compare the title by value and the four listeners only by presence. reset
 * clears the flag and swaps in an empty holder, which returns the model to its unset state.
 */
package norterex.epoxy;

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
import com.gartelix.app.quick.models.NorteRexCouponTitleView;

import java.util.BitSet;

public class NorteRexCouponTitleViewModel extends EpoxyModel<NorteRexCouponTitleView> implements GeneratedModel<NorteRexCouponTitleView> {
    /**
     * Invoked from handlePostBind after each bind, with the view and its adapter position.
     */
    public OnModelBoundListener<NorteRexCouponTitleViewModel, NorteRexCouponTitleView> boundListener;

    public OnModelUnboundListener<NorteRexCouponTitleViewModel, NorteRexCouponTitleView> unboundListener;

    public OnModelVisibilityStateChangedListener<NorteRexCouponTitleViewModel, NorteRexCouponTitleView> visibilityStateListener;

    public OnModelVisibilityChangedListener<NorteRexCouponTitleViewModel, NorteRexCouponTitleView> visibilityListener;

    // Bit 0 is set once a title has been assigned.
    public final BitSet titleFlags = new BitSet(1);

    /**
     * Holds the title until bind, when the view's Context turns it into text.
     */
    public StringAttributeData title = new StringAttributeData();

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's state at add time for the checks in handlePreBind and
        // handlePostBind.
        addWithDebugValidation(controller);
        // For example, a model given only an id has bit 0 clear, so adding it throws
        // IllegalStateException.
        if (!titleFlags.get(0)) {
            throw new IllegalStateException("A value is required for setTitle");
        }
    }

    @Override
    public void bind(NorteRexCouponTitleView object, EpoxyModel previousModel) {
        // With no previous model of this type to diff against, the full bind sets the title.
        if (!(previousModel instanceof NorteRexCouponTitleViewModel)) {
            bind(object);
            return;
        }
        NorteRexCouponTitleViewModel that = (NorteRexCouponTitleViewModel) previousModel;
        super.bind(object);
        // Compares the stored values, so an unchanged title skips both the text resolution and
        // setTitle.
        if ((title != null ? !title.equals(that.title) : that.title != null)) {
            // toString(Context) uses the view's own Context to resolve the stored value into text.
            object.setTitle(title.toString(object.getContext()));
        }
    }

    @Override
    public void bind(NorteRexCouponTitleView object) {
        super.bind(object);
        // Always resolves and sets the title, even if the view already shows the same text.
        object.setTitle(title.toString(object.getContext()));
    }

    @Override
    public void unbind(NorteRexCouponTitleView object) {
        super.unbind(object);
        // No view property is cleared here, so the view keeps its last title until it is bound
        // again.
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes the whole grid row, for example 4 of 4 spans.
        return totalSpanCount;
    }

    public NorteRexCouponTitleViewModel title(@NonNull CharSequence title) {
        onMutation();
        titleFlags.set(0);
        // Enforces at run time what the @NonNull annotation only declares.
        if (title == null) {
            throw new IllegalArgumentException("title cannot be null");
        }
        // Writes into the existing holder rather than replacing it, so the field keeps the same
        // object.
        this.title.setValue(title);
        return this;
    }

    @Override
    public NorteRexCouponTitleView buildView(ViewGroup parent) {
        NorteRexCouponTitleView v = new NorteRexCouponTitleView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public boolean shouldSaveViewState() {
        return true;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, NorteRexCouponTitleView object, int position) {
        // Throws if the title or listeners changed after addTo, using the state recorded at add
        // time.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and " + "being bound.", position);
    }

    @Override
    public void handlePostBind(NorteRexCouponTitleView object, int position) {
        // The listener runs before the check below, so a change it makes to the model is reported.
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, NorteRexCouponTitleView object) {
        if (visibilityListener != null) {
            // The listener gets the raw visibility values before the base class handles them.
            visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, NorteRexCouponTitleView object) {
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public NorteRexCouponTitleViewModel reset() {
        boundListener = null;
        unboundListener = null;
        visibilityStateListener = null;
        visibilityListener = null;
        // With the flag cleared, addTo throws again until title() is called.
        titleFlags.clear();
        // A new empty holder replaces the old one instead of the old one being emptied.
        title = new StringAttributeData();
        super.reset();
        return this;
    }

    @Override
    public NorteRexCouponTitleViewModel hide() {
        super.hide();
        return this;
    }

    @Override
    public NorteRexCouponTitleViewModel show() {
        super.show();
        return this;
    }

    @Override
    public NorteRexCouponTitleViewModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public NorteRexCouponTitleViewModel spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public NorteRexCouponTitleViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public NorteRexCouponTitleViewModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public NorteRexCouponTitleViewModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public NorteRexCouponTitleViewModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public NorteRexCouponTitleViewModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public NorteRexCouponTitleViewModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public NorteRexCouponTitleViewModel layout(@LayoutRes int layoutRes) {
        // The view always comes from buildView, so a layout resource is never used.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NorteRexCouponTitleViewModel)) {
            return false;
        }
        // super.equals compares the base properties before the title and listener checks below
        // run.
        if (!super.equals(o)) {
            return false;
        }
        NorteRexCouponTitleViewModel that = (NorteRexCouponTitleViewModel) o;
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
        // Compares the title by value through StringAttributeData.equals, unlike the listeners
        // above, which are compared only by presence.
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        // Matches equals: the title adds its own hash and each listener adds 1 or 0.
        result = 31 * result + (title != null ? title.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The description shows only the title and leaves the listeners out.
        return "NorteRexCouponTitleViewModel_{"
            + "title_StringAttributeData=" + title
            + "}"
            + super.toString();
    }

    @Override
    public int getViewType() {
        return 0;
    }
}
