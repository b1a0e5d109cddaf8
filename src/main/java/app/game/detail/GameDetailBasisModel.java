/*
 * Defines a full-width Epoxy list row that puts a GameDetail object, a required game server text
 * and a discount click callback onto a GameDetailBasisView created in code. A bit set records
 * whether setGameServer was called, and addTo rejects the model if it was not, so the required
 * value is checked when the model is added rather than when it is bound. Setters report each
 * change to the base class first. equals, hashCode and the partial bind compare the same fields,
 * and that comparison decides whether a recycled view is updated.
 */
package app.game.detail;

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
import com.gartelix.app.game.models.GameDetailBasisView;
import com.gartelix.platform.data.model.GameDetail;

import java.util.BitSet;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Generated file. Do not modify! 动态生成的类
 */
public class GameDetailBasisModel
    extends EpoxyModel<GameDetailBasisView>
    implements GeneratedModel<GameDetailBasisView> {
  /**
   * Records which attributes were assigned. Of its three bits, only bit 1 is used: setGameServer
   * sets it, addTo reads it and reset clears it.
   */
  public final BitSet assignedFlags = new BitSet(3);

  public OnModelBoundListener<GameDetailBasisModel, GameDetailBasisView> boundListener;

  public OnModelUnboundListener<GameDetailBasisModel, GameDetailBasisView> unboundListener;

  public OnModelVisibilityStateChangedListener<GameDetailBasisModel, GameDetailBasisView> visibilityStateListener;

  public OnModelVisibilityChangedListener<GameDetailBasisModel, GameDetailBasisView> visibilityListener;

  /**
   * The partial bind and equals compare this with GameDetail.equals, so that method decides
   * whether the view gets setDetail again.
   */
  public GameDetail detail = null;

  /**
   * Built with the no-argument constructor. Its value must be supplied through setGameServer
   * before addTo.
   */
  public StringAttributeData gameServer = new StringAttributeData();

  public Function0<Unit> onDiscountClickListener = null;

  public GameDetailBasisModel() {
  }

  @Override
  public void bind(GameDetailBasisView object) {
    super.bind(object);
    object.setOnDiscountClickListener(onDiscountClickListener);
    object.setDetail(detail);

    object.setGameServer(gameServer.toString(object.getContext()));
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedFlags.get(1)) {
      throw new IllegalStateException("A value is required for setGameServer");
    }
  }

  @Override
  public void bind(GameDetailBasisView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof GameDetailBasisModel)) {
      bind(object);
      return;
    }
    GameDetailBasisModel that = (GameDetailBasisModel) previousModel;
    // Base bind still runs here, as it does inside bind(object) on the early-return path.
    super.bind(object);
    if ((onDiscountClickListener == null) != (that.onDiscountClickListener == null)) {
      object.setOnDiscountClickListener(onDiscountClickListener);
    }
    if (detail != null ? !detail.equals(that.detail) : that.detail != null) {
      object.setDetail(detail);
    }
    if (gameServer != null ? !gameServer.equals(that.gameServer) : that.gameServer != null) {
      object.setGameServer(gameServer.toString(object.getContext()));
    }
  }

  @Override
  public GameDetailBasisView buildView(ViewGroup parent) {
    GameDetailBasisView v = new GameDetailBasisView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Accepts null and sets no assigned bit, so addTo never requires this value.
   */
  public GameDetailBasisModel setDetail(GameDetail detail) {
    onMutation();
    this.detail = detail;
    return this;
  }

  /**
   * Order matters here: bit 1 is set before the null check. A null argument therefore still marks
   * the attribute as assigned, then throws IllegalArgumentException before setValue runs, so the
   * old text stays.
   */
  public GameDetailBasisModel setGameServer(@NonNull CharSequence gameServer) {
    onMutation();
    assignedFlags.set(1);
    if (gameServer == null) {
      throw new IllegalArgumentException("gameServer cannot be null");
    }
    this.gameServer.setValue(gameServer);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GameDetailBasisModel)) return false;
    if (!super.equals(o)) return false;
    GameDetailBasisModel that = (GameDetailBasisModel) o;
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
    if (detail != null ? !detail.equals(that.detail) : that.detail != null) {
      return false;
    }
    if (gameServer != null ? !gameServer.equals(that.gameServer) : that.gameServer != null) {
      return false;
    }
    if ((onDiscountClickListener == null) != (that.onDiscountClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public void handlePostBind(GameDetailBasisView object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (detail != null ? detail.hashCode() : 0);
    result = 31 * result + (gameServer != null ? gameServer.hashCode() : 0);
    result = 31 * result + (onDiscountClickListener != null ? 1 : 0);
    return result;
  }

  public GameDetailBasisModel setOnDiscountClickListener(
      Function0<Unit> onDiscountClickListener) {
    // Reports the mutation before replacing the callback. Null is accepted and is handed to the
    // view as it is.
    onMutation();
    this.onDiscountClickListener = onDiscountClickListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, GameDetailBasisView view) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, GameDetailBasisView view) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public GameDetailBasisModel reset() {
    boundListener = null;
    unboundListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    assignedFlags.clear();
    detail = null;
    this.gameServer = new StringAttributeData();
    onDiscountClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public String toString() {
    return "GameDetailBasisViewModel_{"
        + "detail_GameDetail=" + detail
        + ", "
        + "gameServer_StringAttributeData=" + gameServer
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(GameDetailBasisView object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
    object.setOnDiscountClickListener(null);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, GameDetailBasisView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public boolean shouldSaveViewState() {
    return true;
  }

  @Override
  public GameDetailBasisModel hide() {
    super.hide();
    return this;
  }

  @Override
  public GameDetailBasisModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    // Fixed at 0 rather than a layout id, because there is no layout resource.
    return 0;
  }

  @Override
  public GameDetailBasisModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GameDetailBasisModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GameDetailBasisModel id(@Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public GameDetailBasisModel id(@Nullable CharSequence key1,
      @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public GameDetailBasisModel id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GameDetailBasisModel layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public GameDetailBasisModel show() {
    super.show();
    return this;
  }

  @Override
  public GameDetailBasisModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GameDetailBasisModel spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }
}
