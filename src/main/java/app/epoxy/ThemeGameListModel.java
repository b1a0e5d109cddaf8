/*
 * Describes one full-width row that shows a Game and an optional divider in an Epoxy list,
 * building a ThemeGameListView in code instead of from a layout resource. Values set through
 * setGame and setShowItemDivider reach the view in bind. When Epoxy rebinds a view that last
 * showed another ThemeGameListModel, only the values that differ are pushed. equals and hashCode
 * cover both data fields and only whether each listener is set, and that hash is what the checks
 * around binding compare with the state recorded in addTo. Bound, unbound and visibility listeners
 * are optional and are skipped when null.
 */
package app.epoxy;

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
import com.gartelix.app.home.models.ThemeGameListView;
import com.gartelix.platform.data.model.Game;

public class ThemeGameListModel extends EpoxyModel<ThemeGameListView> implements GeneratedModel<ThemeGameListView> {
  /**
   * Invoked after each bind with this model, the view and the adapter position. It takes part in
   * equals and hashCode only as set or unset, so swapping one non-null listener for another does
   * not make the model differ.
   */
  public OnModelBoundListener<ThemeGameListModel, ThemeGameListView> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Invoked from unbind, after the superclass has released the view.
   */
  public OnModelUnboundListener<ThemeGameListModel, ThemeGameListView> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Receives the integer visibility state before the superclass handles it.
   */
  public OnModelVisibilityStateChangedListener<ThemeGameListModel, ThemeGameListView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<ThemeGameListModel, ThemeGameListView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * data changed
   */
  public Game game = null;

  /**
   * Show item internal divider
   */
  public boolean showItemDivider = false;

  @Override
  public void bind(ThemeGameListView object) {
    // Pushes both values unconditionally, so a recycled view that last showed another game or
    // divider setting is fully overwritten.
    super.bind(object);
    object.setDataChanged(game);
    object.setDividerVisible(showItemDivider);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model for the controller's debug validation; the checks in handlePreBind and
    // handlePostBind later compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  public void bind(ThemeGameListView object, EpoxyModel previousModel) {
    // A previous model of any other class says nothing about the view's current state, so the full
    // bind runs instead.
    if (!(previousModel instanceof ThemeGameListModel)) {
      bind(object);
      return;
    }
    ThemeGameListModel that = (ThemeGameListModel) previousModel;
    super.bind(object);
    // Null-safe inequality: with a game set, Game.equals decides; with none, the view is updated
    // only if the previous model had one. For example, a previous game that was set with a current
    // one of null calls setDataChanged(null).
    if (game != null ? !game.equals(that.game) : that.game != null) {
      object.setDataChanged(game);
    }
    if (showItemDivider != that.showItemDivider) {
      object.setDividerVisible(showItemDivider);
    }
  }

  @Override
  public ThemeGameListView buildView(ViewGroup parent) {
    ThemeGameListView mView = new ThemeGameListView(parent.getContext());
    // Width fills the parent and height wraps the content.
    mView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return mView;
  }

  @Override
  public void handlePostBind(ThemeGameListView object, int position) {
    // The bound listener runs before validation, so any change it makes to this model would be
    // detected by the check that follows in the same call.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public boolean shouldSaveViewState() {
    // Lets Epoxy save and restore this view's state across recycling, keyed by the model id.
    return true;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ThemeGameListModel)) {
      return false;
    }
    // Superclass equality is checked before the fields, and a mismatch there makes the models
    // differ whatever the game or divider.
    if (!super.equals(o)) {
      return false;
    }
    ThemeGameListModel that = (ThemeGameListModel) o;
    // Listeners are compared only for presence, and their identity is ignored.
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
    if (game != null ? !game.equals(that.game) : that.game != null) {
      return false;
    }
    if (showItemDivider != that.showItemDivider) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Seeded with the superclass hash, then each term is folded in as result*31+term, with int
    // overflow wrapping silently. Example: super hash h, no listeners, no game and divider shown
    // gives 31^6*h + 1.
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (game != null ? game.hashCode() : 0);
    _result = 31 * _result + (showItemDivider ? 1 : 0);
    return _result;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ThemeGameListView object) {
    // The listener sees the event before the superclass does.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ThemeGameListView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ThemeGameListModel reset() {
    // Every field returns to its declared default before super.reset runs; a field added to this
    // class must also be cleared here, or a reused model would keep it.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    game = null;
    showItemDivider = false;
    super.reset();
    return this;
  }

  @Override
  public ThemeGameListModel show() {
    super.show();
    return this;
  }

  @Override
  public ThemeGameListModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ThemeGameListView object, int position) {
    // Compares the current state with what was recorded when the model was added, before any value
    // reaches the view.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ThemeGameListModel hide() {
    super.hide();
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // The view comes from buildView, so there is no layout resource to report, and calling this
    // always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans every column of a grid, for example 3 of 3, so the row takes the full width.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    // Constant 0 for every instance, instead of a layout id, which getDefaultLayout cannot give.
    return 0;
  }

  @Override
  public ThemeGameListModel layout(@LayoutRes int layoutRes) {
    // Always throws, for the same reason as getDefaultLayout.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  /**
   * data changed
   */
  @SuppressWarnings({"unchecked", "UnusedReturnValue"})
  public ThemeGameListModel setGame(Game game) {
    // onMutation runs before the write, so a change to a model that was already added is flagged
    // rather than silently drifting from its recorded state.
    onMutation();
    this.game = game;
    return this;
  }

  /**
   * Show item internal divider
   */
  @SuppressWarnings({"unchecked", "UnusedReturnValue"})
  public ThemeGameListModel setShowItemDivider(boolean showItemDivider) {
    // Same order as setGame: the mutation is signalled before the field changes.
    onMutation();
    this.showItemDivider = showItemDivider;
    return this;
  }

  /**
   * Add a model to be diffed by one or more ids that are unique within its list.
   */
  @SuppressWarnings({"unchecked", "UnusedReturnValue"})
  @Override
  public ThemeGameListModel id(long key) {
    // Forwards to the superclass and returns this for chaining; the other id overloads work the
    // same way.
    super.id(key);
    return this;
  }

  /**
   * Add a model to be diffed by one or more ids that are unique within its list.
   */
  @SuppressWarnings({"unchecked", "UnusedReturnValue"})
  @Override
  public ThemeGameListModel id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  /**
   * Add a model to be diffed by one or more ids that are unique within its list.
   */
  @SuppressWarnings({"unchecked", "UnusedReturnValue"})
  @Override
  public ThemeGameListModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Add a model to be diffed by one or more ids that are unique within its list.
   */
  @SuppressWarnings({"unchecked", "UnusedReturnValue"})
  @Override
  public ThemeGameListModel id(@Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  /**
   * Add a model to be diffed by one or more ids that are unique within its list.
   */
  @SuppressWarnings({"unchecked", "UnusedReturnValue"})
  @Override
  public ThemeGameListModel id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  /**
   * Add a model to be diffed by one or more ids that are unique within its list.
   */
  @SuppressWarnings({"unchecked", "UnusedReturnValue"})
  @Override
  public ThemeGameListModel id(@Nullable Number... _epoxyIdArgs) {
    super.id(_epoxyIdArgs);
    return this;
  }

  @SuppressWarnings({"unchecked", "UnusedReturnValue"})
  @Override
  public ThemeGameListModel spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // Returns this typed as the subclass, so the call can sit in a chain with the setters.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public String toString() {
    // Labels the game as dataChanged_Game and the flag as showItemDivider_Boolean, then appends
    // the superclass description.
    return "ThemeGameListViewModel_{"
        + "dataChanged_Game=" + game
        + ", showItemDivider_Boolean=" + showItemDivider
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(ThemeGameListView object) {
    // The superclass unbinds first, and the listener is told afterwards.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }
}
