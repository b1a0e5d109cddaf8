/*
 * Defines one full-width row for an Epoxy list that holds an index text, a title text and a click
 * callback, creates a GameDetailActivityView in code and copies those values onto it. The
 * controller adds the model through addTo. The adapter then calls buildView, handlePreBind, one of
 * the bind methods and handlePostBind, and later unbind. Each setter reports the change to the
 * base class before it alters state. equals and hashCode compare the same fields, and this lets
 * the list diff decide whether a row must be bound again.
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
import com.gartelix.app.game.models.GameDetailActivityView;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Generated file. Do not modify! 动态生成的类
 */
public class GameDetailActivityModel
    extends EpoxyModel<GameDetailActivityView>
    implements GeneratedModel<GameDetailActivityView> {
  /**
   * Optional callback that handlePostBind runs after each bind. equals and hashCode only check
   * whether it is set, not which instance it is.
   */
  public OnModelBoundListener<GameDetailActivityModel, GameDetailActivityView> boundListener;

  public OnModelUnboundListener<GameDetailActivityModel, GameDetailActivityView> unboundListener;

  public OnModelVisibilityStateChangedListener<GameDetailActivityModel, GameDetailActivityView> visibilityStateListener;

  public OnModelVisibilityChangedListener<GameDetailActivityModel, GameDetailActivityView> visibilityListener;

  /**
   * Kept as StringAttributeData so the text is resolved with the view's Context at bind time. It
   * starts with a null default.
   */
  public StringAttributeData index = new StringAttributeData(null);

  public StringAttributeData title = new StringAttributeData(null);

  /**
   * Kotlin no-argument callback handed straight to the view. equals, hashCode and the partial bind
   * only check whether it is null.
   */
  public Function0<Unit> onItemClickListener = null;

  public GameDetailActivityModel() {
  }

  @Override
  public void bind(GameDetailActivityView object) {
    super.bind(object);
    object.setIndex(index.toString(object.getContext()));

    object.setOnItemClickListener(onItemClickListener);
    object.setTitle(title.toString(object.getContext()));
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void bind(GameDetailActivityView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof GameDetailActivityModel)) {
      bind(object);
      return;
    }
    GameDetailActivityModel that = (GameDetailActivityModel) previousModel;
    // Base bind still runs on this path, just as it does inside bind(object) on the early-return
    // path.
    super.bind(object);
    if (index != null ? !index.equals(that.index) : that.index != null) {
      object.setIndex(index.toString(object.getContext()));
    }
    if ((onItemClickListener == null) != (that.onItemClickListener == null)) {
      object.setOnItemClickListener(onItemClickListener);
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      object.setTitle(title.toString(object.getContext()));
    }
  }

  @Override
  public GameDetailActivityView buildView(ViewGroup parent) {
    GameDetailActivityView v = new GameDetailActivityView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePostBind(GameDetailActivityView object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GameDetailActivityModel)) return false;
    if (!super.equals(o)) return false;
    GameDetailActivityModel that = (GameDetailActivityModel) o;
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
    if (index != null ? !index.equals(that.index) : that.index != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if ((onItemClickListener == null) != (that.onItemClickListener == null)) {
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
    result = 31 * result + (index != null ? index.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (onItemClickListener != null ? 1 : 0);
    return result;
  }

  /**
   * onMutation runs before the change so the base class can check it against its
   * added-to-controller state. The text is stored in the existing attribute object, and null is
   * accepted.
   */
  public GameDetailActivityModel setIndex(@Nullable CharSequence index) {
    onMutation();
    this.index.setValue(index);
    return this;
  }

  public GameDetailActivityModel setOnItemClickListener(
      Function0<Unit> onItemClickListener) {
    onMutation();
    this.onItemClickListener = onItemClickListener;
    return this;
  }

  /**
   * Passes the visible percentages and pixel sizes to the listener, if one is set, before the base
   * class handles them.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, GameDetailActivityView view) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, GameDetailActivityView view) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public GameDetailActivityModel reset() {
    boundListener = null;
    unboundListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    this.index = new StringAttributeData(null);
    this.title = new StringAttributeData(null);
    onItemClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public String toString() {
    return "GameDetailActivityViewModel_{"
        + "index_StringAttributeData=" + index
        + ", "
        + "title_StringAttributeData=" + title
        + "}"
        + super.toString();
  }

  public GameDetailActivityModel setTitle(@Nullable CharSequence title) {
    onMutation();
    this.title.setValue(title);
    return this;
  }

  @Override
  public void unbind(GameDetailActivityView object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
    object.setOnItemClickListener(null);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, GameDetailActivityView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public boolean shouldSaveViewState() {
    return true;
  }

  @Override
  public GameDetailActivityModel hide() {
    super.hide();
    return this;
  }

  @Override
  public GameDetailActivityModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * There is no layout resource because buildView creates the view, so this always throws.
   */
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
  public GameDetailActivityModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GameDetailActivityModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GameDetailActivityModel id(@Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public GameDetailActivityModel id(@Nullable CharSequence key1,
      @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public GameDetailActivityModel id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GameDetailActivityModel layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public GameDetailActivityModel show() {
    super.show();
    return this;
  }

  @Override
  public GameDetailActivityModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GameDetailActivityModel spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }
}
