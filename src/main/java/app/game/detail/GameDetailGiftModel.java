/*
 * Describes one gift row for an Epoxy-driven RecyclerView list. A controller fills the model
 * through the chained setters and registers it with addTo. Epoxy then builds a GameDetailGiftView
 * in code, and bind copies the logo, index, gift and two GameGift callbacks onto it, either all at
 * once or only the values that changed since the previous model. equals and hashCode cover every
 * field that bind reads; Epoxy uses them to skip unchanged rows and to detect a model that changed
 * after it was added. unbind clears the two callbacks from the view when the row is recycled.
 */
package app.game.detail;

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
import com.gartelix.app.game.models.GameDetailGiftView;
import com.gartelix.platform.data.model.GameGift;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One instance stands for one row. The four listener fields ending in _epoxyGeneratedModel are
 * optional hooks that stay null unless assigned. They are called from handlePostBind, unbind and
 * the two visibility methods.
 */
public class GameDetailGiftModel extends EpoxyModel<GameDetailGiftView> implements GeneratedModel<GameDetailGiftView> {

    public OnModelBoundListener<GameDetailGiftModel, GameDetailGiftView> onModelBoundListener_epoxyGeneratedModel;
    public OnModelUnboundListener<GameDetailGiftModel, GameDetailGiftView> onModelUnboundListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<GameDetailGiftModel, GameDetailGiftView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<GameDetailGiftModel, GameDetailGiftView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    public int index_Int = 0;
    public String gameLogo_String = null;
    public GameGift gift_GameGift = null;
    /**
     * Both callbacks take the row's GameGift. Because equals and hashCode only check whether they
     * are null, a model whose non-null callback is swapped for another non-null one still equals
     * the old model.
     */
    public Function1<? super GameGift, Unit> onGiftReceiveClickListener_Function1 = null;
    public Function1<? super GameGift, Unit> showGiftDetailListener_Function1 = null;

    @Override
    public void bind(final GameDetailGiftView object) {
        super.bind(object);
        // Every value is set, nulls included, so a recycled view never keeps data from the row it
        // showed before.
        object.setGameLogo(gameLogo_String);
        object.setOnGiftReceiveClickListener(onGiftReceiveClickListener_Function1);
        object.setIndex(index_Int);
        object.setGift(gift_GameGift);
        object.setShowGiftDetailListener(showGiftDetailListener_Function1);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Called after super.addTo so that Epoxy records this model's state at the moment it joins
        // the controller; handlePreBind and handlePostBind later compare against that record.
        addWithDebugValidation(controller);
    }

    // Pushes only the values that differ from the previously bound model; listeners are compared by presence only.
    @Override
    public void bind(final GameDetailGiftView object, EpoxyModel previousModel) {
        // With no earlier model of this class there is nothing to compare, so the view gets a full
        // bind.
        if (!(previousModel instanceof GameDetailGiftModel)) {
            bind(object);
            return;
        }
        GameDetailGiftModel that = (GameDetailGiftModel) previousModel;
        super.bind(object);
        // A change between null and a value, or between unequal strings, triggers the setter; two
        // nulls or equal strings skip it.
        if (gameLogo_String != null ? !gameLogo_String.equals(that.gameLogo_String) : that.gameLogo_String != null) {
            object.setGameLogo(gameLogo_String);
        }
        // When the previous model also had a non-null callback, the new one is not handed to the
        // view, and the view keeps the earlier callback.
        if ((onGiftReceiveClickListener_Function1 == null) != (that.onGiftReceiveClickListener_Function1 == null)) {
            object.setOnGiftReceiveClickListener(onGiftReceiveClickListener_Function1);
        }
        if (index_Int != that.index_Int) {
            object.setIndex(index_Int);
        }
        // Relies on GameGift.equals, so a gift that compares equal to the previous one is not set
        // again even if it is a different object.
        if (gift_GameGift != null ? !gift_GameGift.equals(that.gift_GameGift) : that.gift_GameGift != null) {
            object.setGift(gift_GameGift);
        }
        if ((showGiftDetailListener_Function1 == null) != (that.showGiftDetailListener_Function1 == null)) {
            object.setShowGiftDetailListener(showGiftDetailListener_Function1);
        }
    }

    @Override
    public GameDetailGiftView buildView(ViewGroup parent) {
        // The view is created in code from the parent's context instead of being inflated, which
        // is why getDefaultLayout and layout throw.
        GameDetailGiftView v = new GameDetailGiftView(parent.getContext());
        // Takes the full width of the parent with content height; MarginLayoutParams let margins
        // be applied to the row.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    public GameDetailGiftModel setGameLogo(String gameLogo) {
        // onMutation runs before the assignment, so a change to a model already added to a
        // controller is reported before the field is touched. Every setter keeps this order.
        onMutation();
        this.gameLogo_String = gameLogo;
        return this;
    }

    public GameDetailGiftModel setGift(GameGift gift) {
        onMutation();
        this.gift_GameGift = gift;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GameDetailGiftModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        GameDetailGiftModel that = (GameDetailGiftModel) o;
        // Listeners count only by whether they are set, matching hashCode, so models that are
        // equal here always produce the same hash.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (index_Int != that.index_Int) {
            return false;
        }
        if (gameLogo_String != null ? !gameLogo_String.equals(that.gameLogo_String) : that.gameLogo_String != null) {
            return false;
        }
        if (gift_GameGift != null ? !gift_GameGift.equals(that.gift_GameGift) : that.gift_GameGift != null) {
            return false;
        }
        if ((onGiftReceiveClickListener_Function1 == null) != (that.onGiftReceiveClickListener_Function1 == null)) {
            return false;
        }
        if ((showGiftDetailListener_Function1 == null) != (that.showGiftDetailListener_Function1 == null)) {
            return false;
        }
        return true;
    }

    @Override
    public void handlePostBind(final GameDetailGiftView object, int position) {
        // The bound listener runs before the check below, so a listener that changes the model is
        // caught as a change during bind.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public int hashCode() {
        // Each field is folded in as 31 * result + part, with listeners adding 1 when set and 0
        // when null. If super.hashCode() were 0, with all listeners, the logo and the gift null
        // and index 3, the steps give 3, 93, 2883, 89373 and finally 2770563.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + index_Int;
        result = 31 * result + (gameLogo_String != null ? gameLogo_String.hashCode() : 0);
        result = 31 * result + (gift_GameGift != null ? gift_GameGift.hashCode() : 0);
        result = 31 * result + (onGiftReceiveClickListener_Function1 != null ? 1 : 0);
        result = 31 * result + (showGiftDetailListener_Function1 != null ? 1 : 0);
        return result;
    }

    public GameDetailGiftModel setOnGiftReceiveClickListener(Function1<? super GameGift, Unit> onGiftReceiveClickListener) {
        onMutation();
        this.onGiftReceiveClickListener_Function1 = onGiftReceiveClickListener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, GameDetailGiftView view) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            // This model's listener is told first, then the base model handles the same visibility
            // values; onVisibilityStateChanged keeps the same order.
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, GameDetailGiftView view) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public GameDetailGiftModel reset() {
        // Puts every field back to its declared default, then resets the base model, so the
        // instance can be filled again from scratch.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        index_Int = 0;
        gameLogo_String = null;
        gift_GameGift = null;
        onGiftReceiveClickListener_Function1 = null;
        showGiftDetailListener_Function1 = null;
        super.reset();
        return this;
    }

    @Override
    public String toString() {
        // Shows only the index, logo and gift; the callbacks and lifecycle listeners are left out.
        return "GameDetailGiftViewModel_{" +
                "index_Int=" + index_Int +
                ", gameLogo_String=" + gameLogo_String +
                ", gift_GameGift=" + gift_GameGift +
                "}" + super.toString();
    }

    public GameDetailGiftModel setShowGiftDetailListener(Function1<? super GameGift, Unit> showGiftDetailListener) {
        onMutation();
        this.showGiftDetailListener_Function1 = showGiftDetailListener;
        return this;
    }

    @Override
    public void unbind(GameDetailGiftView object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            // The unbound listener runs while the view still holds this row's callbacks.
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        // Clearing the callbacks stops a recycled view from invoking this row's functions after it
        // shows another row.
        object.setOnGiftReceiveClickListener(null);
        object.setShowGiftDetailListener(null);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final GameDetailGiftView object, final int position) {
        // Fails with this message if any setter ran after addTo, before the view is touched.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // Always throws because the row's view comes from buildView; getViewType is overridden to
        // 0, so the view type is not derived from this.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // Returns the whole span count, so in a grid the row fills a full line unless
        // spanSizeOverride supplies a callback.
        return spanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public GameDetailGiftModel hide() {
        super.hide();
        return this;
    }

    /**
     * The id, show and hide overrides only call the base method and return this, so chained calls
     * keep the GameDetailGiftModel type.
     */
    @Override
    public GameDetailGiftModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public GameDetailGiftModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public GameDetailGiftModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public GameDetailGiftModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public GameDetailGiftModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public GameDetailGiftModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public GameDetailGiftModel layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public boolean shouldSaveViewState() {
        // Returning true asks Epoxy to save the view's state when it is recycled and to restore it
        // on rebind, keyed by the model's id.
        return true;
    }

    @Override
    public GameDetailGiftModel show() {
        super.show();
        return this;
    }

    @Override
    public GameDetailGiftModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public GameDetailGiftModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }
}
