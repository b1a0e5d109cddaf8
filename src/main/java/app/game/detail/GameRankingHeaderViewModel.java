/*
 * An Epoxy model that builds a GameRankingHeaderView in code and hands it a list of Game objects
 * through setDataChanged. A controller sets it up with the chained setters and id calls and then
 * registers it through addTo. Epoxy then runs handlePreBind, bind and handlePostBind, and unbind
 * later. Its state is the list plus four optional listeners. equals and hashCode cover that state,
 * so diffing can skip unchanged rebinds and debug validation can catch edits made after adding.
 * The view fills the parent width and takes every span of a grid.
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
import com.gartelix.app.game.models.GameRankingHeaderView;
import com.gartelix.platform.data.model.Game;

import java.util.List;

public class GameRankingHeaderViewModel extends EpoxyModel<GameRankingHeaderView>
    implements GeneratedModel<GameRankingHeaderView> {
  /**
   * The listener fields count in equals and hashCode only by whether they are set, so replacing
   * one non-null listener with another leaves the model equal.
   */
  public OnModelBoundListener<GameRankingHeaderViewModel, GameRankingHeaderView> boundListener;
  public OnModelUnboundListener<GameRankingHeaderViewModel, GameRankingHeaderView> unboundListener;
  public OnModelVisibilityStateChangedListener<GameRankingHeaderViewModel, GameRankingHeaderView> visibilityStateChangedListener;
  public OnModelVisibilityChangedListener<GameRankingHeaderViewModel, GameRankingHeaderView> visibilityChangedListener;
  /**
   * Starts as null and is never required, so bind can pass null to the view when setDataChanged
   * was not called.
   */
  public List<Game> dataChanged_List = null;

  @Override
  public void bind(GameRankingHeaderView object) {
    super.bind(object);
    object.setDataChanged(dataChanged_List);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model so that the validateStateHasNotChangedSinceAdded checks in handlePreBind
    // and handlePostBind have a state from adding time to compare against.
    addWithDebugValidation(controller);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void bind(GameRankingHeaderView object, EpoxyModel model) {
    // Epoxy passes the previously bound model. If it is of another type there is nothing to diff
    // against, so a full bind runs.
    if (!(model instanceof GameRankingHeaderViewModel)) {
      bind(object);
      return;
    }
    GameRankingHeaderViewModel that = (GameRankingHeaderViewModel) model;
    super.bind(object);
    // Pushes the list only when List.equals says it differs. Two distinct lists holding equal
    // Games in the same order skip the call, and null against null also skips.
    if ((dataChanged_List != null ? !dataChanged_List.equals(that.dataChanged_List) : that.dataChanged_List != null)) {
      object.setDataChanged(dataChanged_List);
    }
  }

  @Override
  public GameRankingHeaderView buildView(ViewGroup parent) {
    // The view is constructed directly, which is why getDefaultLayout and layout throw instead of
    // giving a layout resource.
    GameRankingHeaderView v = new GameRankingHeaderView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  public GameRankingHeaderViewModel setDataChanged(List<Game> dataChanged) {
    // onMutation runs before the field changes, which lets Epoxy flag edits to a model that has
    // already been added to a controller.
    onMutation();
    this.dataChanged_List = dataChanged;
    return this;
  }

  @Override
  public void handlePostBind(GameRankingHeaderView object, int position) {
    if (boundListener != null) {
      // The listener runs before the validation, so if it changes the model, the check that
      // follows catches the change.
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GameRankingHeaderViewModel)) {
      return false;
    }
    // Delegates comparison of the base state held by EpoxyModel before the fields of this class
    // are checked.
    if (!super.equals(o)) {
      return false;
    }
    GameRankingHeaderViewModel that = (GameRankingHeaderViewModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if ((dataChanged_List != null ? !dataChanged_List.equals(that.dataChanged_List) : that.dataChanged_List != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Each step multiplies by 31 and adds a 0 or 1 flag. With a base hash of 7, only boundListener
    // set and a null list, the steps give 218, 6758, 209498, 6494438 and finally 201327578.
    _result = 31 * _result + (boundListener != null ? 1 : 0);
    _result = 31 * _result + (unboundListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityStateChangedListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityChangedListener != null ? 1 : 0);
    _result = 31 * _result + (dataChanged_List != null ? dataChanged_List.hashCode() : 0);
    return _result;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, GameRankingHeaderView view) {
    // The custom listener hears about the visibility change before the base class handles it.
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, GameRankingHeaderView view) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public GameRankingHeaderViewModel reset() {
    // Clears every listener and the list, so a reused model carries no bindings or data from its
    // earlier use.
    this.boundListener = null;
    this.unboundListener = null;
    this.visibilityStateChangedListener = null;
    this.visibilityChangedListener = null;
    this.dataChanged_List = null;
    super.reset();
    return this;
  }

  @Override
  public String toString() {
    return "GameRankingHeaderViewModel_{"
        + "dataChanged_List=" + dataChanged_List
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(GameRankingHeaderView object) {
    super.unbind(object);
    // The unbound listener fires only after the base unbind has finished.
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final GameRankingHeaderView object,
      final int position) {
    // Checks for changes made between addTo and binding, before any property reaches the view.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public GameRankingHeaderViewModel hide() {
    super.hide();
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always claims the full row. In a 4-span grid it returns 4 whatever the position or item
    // count.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public GameRankingHeaderViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GameRankingHeaderViewModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GameRankingHeaderViewModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GameRankingHeaderViewModel id(@Nullable CharSequence key1, long id) {
    super.id(key1, id);
    return this;
  }

  @Override
  public GameRankingHeaderViewModel id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public GameRankingHeaderViewModel id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GameRankingHeaderViewModel layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public GameRankingHeaderViewModel show() {
    super.show();
    return this;
  }

  @Override
  public boolean shouldSaveViewState() {
    // Returning true asks Epoxy to save and restore this view's state across recycling.
    return true;
  }

  @Override
  public GameRankingHeaderViewModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GameRankingHeaderViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }
}
