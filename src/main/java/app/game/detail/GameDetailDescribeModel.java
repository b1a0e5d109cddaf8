/*
 * Defines a full-width Epoxy list row that shows one description text on a GameDetailDescribeView
 * created in code. The text is kept as a StringAttributeData and resolved with the view's Context
 * when the row is bound. The partial bind skips the view call when the text equals the previous
 * model's. The controller calls addTo, then the adapter runs buildView, handlePreBind, bind and
 * handlePostBind, and later unbind, while the validation calls check that the model is not changed
 * along the way.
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
import com.airbnb.epoxy.StringAttributeData;
import com.gartelix.app.game.models.GameDetailDescribeView;

/**
 * Generated file. Do not modify! 动态生成的类
 */
public class GameDetailDescribeModel
    extends EpoxyModel<GameDetailDescribeView>
    implements GeneratedModel<GameDetailDescribeView> {
  public OnModelBoundListener<GameDetailDescribeModel, GameDetailDescribeView> boundListener;

  public OnModelUnboundListener<GameDetailDescribeModel, GameDetailDescribeView> unboundListener;

  public OnModelVisibilityStateChangedListener<GameDetailDescribeModel, GameDetailDescribeView> visibilityStateListener;

  public OnModelVisibilityChangedListener<GameDetailDescribeModel, GameDetailDescribeView> visibilityListener;

  /**
   * Starts with a null default. setDescribe changes the value inside this same object, and only
   * reset replaces the object.
   */
  public StringAttributeData describe = new StringAttributeData(null);

  public GameDetailDescribeModel() {
  }

  @Override
  public void bind(GameDetailDescribeView object) {
    super.bind(object);
    object.setDescribe(describe.toString(object.getContext()));
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void bind(GameDetailDescribeView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof GameDetailDescribeModel)) {
      bind(object);
      return;
    }
    GameDetailDescribeModel that = (GameDetailDescribeModel) previousModel;
    // Base bind still runs on this path, as it does inside bind(object) on the fallback path.
    super.bind(object);
    if (describe != null ? !describe.equals(that.describe) : that.describe != null) {
      object.setDescribe(describe.toString(object.getContext()));
    }
  }

  @Override
  public GameDetailDescribeView buildView(ViewGroup parent) {
    GameDetailDescribeView v = new GameDetailDescribeView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  public GameDetailDescribeModel setDescribe(@Nullable CharSequence describe) {
    // onMutation comes before the write so the base class can check the change against its added
    // state. Null text is accepted.
    onMutation();
    this.describe.setValue(describe);
    return this;
  }

  @Override
  public void handlePostBind(GameDetailDescribeView object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GameDetailDescribeModel)) return false;
    if (!super.equals(o)) return false;
    GameDetailDescribeModel that = (GameDetailDescribeModel) o;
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
    if (describe != null ? !describe.equals(that.describe) : that.describe != null) {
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
    result = 31 * result + (describe != null ? describe.hashCode() : 0);
    return result;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, GameDetailDescribeView view) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, GameDetailDescribeView view) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public GameDetailDescribeModel reset() {
    boundListener = null;
    unboundListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    this.describe = new StringAttributeData(null);
    super.reset();
    return this;
  }

  @Override
  public String toString() {
    return "GameDetailDescribeViewModel_{"
        + "describe_StringAttributeData=" + describe
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(GameDetailDescribeView object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, GameDetailDescribeView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public boolean shouldSaveViewState() {
    return true;
  }

  @Override
  public GameDetailDescribeModel hide() {
    super.hide();
    return this;
  }

  @Override
  public GameDetailDescribeModel id(long id) {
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
    return 0;
  }

  @Override
  public GameDetailDescribeModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GameDetailDescribeModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GameDetailDescribeModel id(@Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public GameDetailDescribeModel id(@Nullable CharSequence key1,
      @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public GameDetailDescribeModel id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GameDetailDescribeModel layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public GameDetailDescribeModel show() {
    super.show();
    return this;
  }

  @Override
  public GameDetailDescribeModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GameDetailDescribeModel spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }
}
