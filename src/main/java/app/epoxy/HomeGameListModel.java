/*
 * Describes one full-width row that shows a list of games: it holds a List of Game, builds a
 * HomeGameModel2View in code and hands the list to the view's setDataChanged on bind. setGames
 * calls onMutation and keeps the caller's list reference. addTo records the model so that
 * handlePreBind and handlePostBind can detect later changes. equals and hashCode use the list by
 * value and the four optional listeners only by whether they are set, and the diff-aware bind
 * resends the list only when it differs from the previous model's list.
 */
package app.epoxy;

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
import com.gartelix.app.home.models.HomeGameModel2View;
import com.gartelix.platform.data.model.Game;

import java.util.List;

/**
 * Epoxy model that binds a list of games to a {@link HomeGameModel2View}.
 */
public class HomeGameListModel extends EpoxyModel<HomeGameModel2View> implements GeneratedModel<HomeGameModel2View> {
  /**
   * The four listener fields are optional. Only whether each one is set takes part in equals and
   * hashCode.
   */
  public OnModelBoundListener<HomeGameListModel, HomeGameModel2View> onModelBoundListener_epoxyGeneratedModel;

  public OnModelUnboundListener<HomeGameListModel, HomeGameModel2View> onModelUnboundListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<HomeGameListModel, HomeGameModel2View> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<HomeGameListModel, HomeGameModel2View> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Stays null until setGames runs; bind then passes null to the view as it is.
   */
  public List<Game> games_List = null;

  @Override
  public void bind(@NonNull HomeGameModel2View dataBindingHolder) {
    super.bind(dataBindingHolder);
    // A full bind always resends the list, so a recycled view drops the rows it showed before.
    dataBindingHolder.setDataChanged(games_List);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time for the checks in handlePreBind and handlePostBind.
    addWithDebugValidation(controller);
  }

  @Override
  public void bind(@NonNull HomeGameModel2View dataBindingHolder, @NonNull EpoxyModel<?> previousModel) {
    // A previous model of another type cannot be compared field by field, so the view falls back
    // to a full bind.
    if (!(previousModel instanceof HomeGameListModel)) {
      bind(dataBindingHolder);
      return;
    }
    HomeGameListModel that = (HomeGameListModel) previousModel;
    super.bind(dataBindingHolder);
    // List.equals compares the games pairwise in order. The same games in a new order are resent,
    // while an equal list in a new instance is not.
    if ((games_List != null ? !games_List.equals(that.games_List) : that.games_List != null)) {
      dataBindingHolder.setDataChanged(games_List);
    }
  }

  @Override
  public HomeGameModel2View buildView(@NonNull ViewGroup parent) {
    HomeGameModel2View view=new HomeGameModel2View(parent.getContext());
    // Built in code, so the layout params are set here: full parent width and a height that wraps
    // the content.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public boolean shouldSaveViewState() {
    // Asks Epoxy to save and restore the view's state across recycling, keyed by the model id.
    return true;
  }

  public HomeGameListModel setGames(List<Game> games) {
    onMutation();
    // The reference is kept as given. Changing the list's contents after the model is added
    // changes hashCode and can trip the checks in handlePreBind or handlePostBind.
    this.games_List = games;
    return this;
  }

  @Override
  public void handlePostBind(HomeGameModel2View view, int position) {
    OnModelBoundListener<HomeGameListModel, HomeGameModel2View> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onModelBound(this, view, position);
    }
    // Runs after the bound listener, so a listener that changes the model is reported with this
    // message.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HomeGameListModel)) return false;
    if (!super.equals(o)) return false;
    HomeGameListModel that = (HomeGameListModel) o;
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
    // Null-safe comparison: two null lists match, but a null list and an empty list do not.
    if ((games_List != null ? !games_List.equals(that.games_List) : that.games_List != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // List.hashCode mixes each game's hash in order, so this term changes when the contents or
    // their order change. An empty list gives 1 here and a null list gives 0.
    _result = 31 * _result + (games_List != null ? games_List.hashCode() : 0);
    return _result;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, @NonNull HomeGameModel2View dataBindingHolder) {
    OnModelVisibilityChangedListener<HomeGameListModel, HomeGameModel2View> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onVisibilityChanged(this, dataBindingHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    // The listener is told before the base class handles the visibility change.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, @NonNull HomeGameModel2View dataBindingHolder) {
    OnModelVisibilityStateChangedListener<HomeGameListModel, HomeGameModel2View> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  @Override
  public HomeGameListModel reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // Back to the unset state, matching the field's initial null.
    games_List = null;
    super.reset();
    return this;
  }

  @Override
  public String toString() {
    return "HomeGameModel2ViewModel_{"
        + "dataChanged_List=" + games_List
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(@NonNull HomeGameModel2View dataBindingHolder) {
    super.unbind(dataBindingHolder);
    OnModelUnboundListener<HomeGameListModel, HomeGameModel2View> listener = onModelUnboundListener_epoxyGeneratedModel;
    if (listener != null)  {
      // Only the unbound listener is told; nothing on the view is reset here.
      listener.onModelUnbound(this, dataBindingHolder);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, HomeGameModel2View view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public HomeGameListModel hide() {
    super.hide();
    return this;
  }

  @LayoutRes
  @Override
  public int getDefaultLayout() {
    // There is no layout resource because the view comes from buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row spans the full width: with 4 spans it takes all 4.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    // Replaces the base view type, which would otherwise be derived from the layout and end in the
    // exception from getDefaultLayout.
    return 0;
  }

  @Override
  public HomeGameListModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HomeGameListModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HomeGameListModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HomeGameListModel id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HomeGameListModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public HomeGameListModel id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HomeGameListModel layout(@LayoutRes int arg0) {
    // Refused because the view is created in buildView, not from a layout.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HomeGameListModel show() {
    super.show();
    return this;
  }

  @Override
  public HomeGameListModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HomeGameListModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }
}
