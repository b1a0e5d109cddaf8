/*
 * Binds a list of game rows to a HomeGameModel5View that is built in code and spans the full width
 * of its row. A caller sets the rows with setGameRows and then adds the model to an
 * EpoxyController. buildView creates the view, and either bind overload passes the rows to it
 * through setDataChanged. equals and hashCode cover the rows and whether each listener is set. The
 * library checks in handlePreBind and handlePostBind compare hashCode against the value recorded
 * at add time, which is how they catch a model changed after it was added.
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
import com.gartelix.app.home.models.HomeGameModel5View;
import com.gartelix.platform.data.model.Game;

import java.util.List;

public class HomeGameModel5ViewModel extends EpoxyModel<HomeGameModel5View> implements GeneratedModel<HomeGameModel5View> {
  /**
   * The listener fields are public and have no setters here. Each is called only when non-null,
   * and equals and hashCode look only at whether it is set, never at which listener it is.
   */
  public OnModelBoundListener<HomeGameModel5ViewModel, HomeGameModel5View> onModelBoundListener_epoxyGeneratedModel;

  public OnModelUnboundListener<HomeGameModel5ViewModel, HomeGameModel5View> onModelUnboundListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<HomeGameModel5ViewModel, HomeGameModel5View> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<HomeGameModel5ViewModel, HomeGameModel5View> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * The rows are null by default and after reset. They are compared with List.equals, so two
   * distinct lists with equal elements count as unchanged and cause no rebind.
   */
  public List<? extends List<Game>> gameRows_List = null;

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo puts the model in the controller. addWithDebugValidation then records this
    // model's add-time state, which the checks in handlePreBind and handlePostBind compare against
    // later.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public HomeGameModel5View buildView(ViewGroup parent) {
    HomeGameModel5View v = new HomeGameModel5View(parent.getContext());
    // Fills the parent's width and sizes the height to the content; MarginLayoutParams lets the
    // parent apply margins.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HomeGameModel5View viewToBind,
      final int position) {
    // Fails when a setter ran after addTo, because hashCode would then no longer match the value
    // recorded when the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final HomeGameModel5View object, int position) {
    // The bound listener runs after bind has delivered the rows. The check then repeats to catch
    // any change made during binding, including one made by that listener.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public int getDefaultLayout() {
    // No layout resource exists because buildView creates the view, so asking for one throws;
    // layout below throws for the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public HomeGameModel5ViewModel id(long id) {
    // Each id overload only forwards to the base class and returns this, typed as this class, so
    // the calls can be chained with setGameRows.
    super.id(id);
    return this;
  }

  @Override
  public HomeGameModel5ViewModel id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public HomeGameModel5ViewModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HomeGameModel5ViewModel id(CharSequence key, long key2) {
    super.id(key, key2);
    return this;
  }

  @Override
  public HomeGameModel5ViewModel id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public HomeGameModel5ViewModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HomeGameModel5ViewModel layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HomeGameModel5ViewModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HomeGameModel5ViewModel show() {
    super.show();
    return this;
  }

  @Override
  public HomeGameModel5ViewModel hide() {
    super.hide();
    return this;
  }

  @Override
  public boolean shouldSaveViewState() {
    // Asks the library to save the view's state when it is recycled and restore it later; that
    // state is keyed by the model id, so the id should stay stable across builds.
    return true;
  }

  @Override
  public HomeGameModel5ViewModel spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void bind(HomeGameModel5View object) {
    super.bind(object);
    // The full bind always passes the rows, even when they are null.
    object.setDataChanged(gameRows_List);
  }

  @Override
  @SuppressWarnings({ "unchecked", "rawtypes" })
  public void bind(final HomeGameModel5View object, EpoxyModel previousModel) {
    if (!(previousModel instanceof HomeGameModel5ViewModel)) {
      // With no previous model of this class there is nothing to compare, so a full bind runs
      // instead.
      bind(object);
      return;
    }
    HomeGameModel5ViewModel that = (HomeGameModel5ViewModel) previousModel;
    super.bind(object);
    // Passes the rows only when they differ: one side null and the other not, or both set but not
    // equal. For example, null before and null now skips the call, while [[a]] before and
    // [[a],[b]] now calls setDataChanged.
    if ((gameRows_List != null ? !gameRows_List.equals(that.gameRows_List) : that.gameRows_List != null)) {
      object.setDataChanged(gameRows_List);
    }
  }

  @Override
  public void unbind(HomeGameModel5View object) {
    super.unbind(object);
    // Unbinding only notifies the listener; the rows stay on the view until the next bind.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns every span so the model takes a whole grid row, for example 4 of 4 spans.
    return totalSpanCount;
  }

  public HomeGameModel5ViewModel setGameRows(List<? extends List<Game>> gameRows_List) {
    // onMutation runs before the write so the library can reject a change to a model that is
    // already added to a controller.
    onMutation();
    this.gameRows_List = gameRows_List;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, HomeGameModel5View view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The model's own listener sees the event before the base handler runs.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, HomeGameModel5View view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public HomeGameModel5ViewModel reset() {
    // Returns the model to its freshly built state by clearing the listeners and rows first and
    // then the base fields.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.gameRows_List = null;
    super.reset();
    return this;
  }

  @Override
  public String toString() {
    return "HomeGameModel5ViewModel_{"
        + "dataChanged_List=" + gameRows_List
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof HomeGameModel5ViewModel)) return false;
    // Base equality is checked first, then whether each listener is present, then the rows.
    if (!super.equals(o)) return false;
    HomeGameModel5ViewModel that = (HomeGameModel5ViewModel) o;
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
    if ((gameRows_List != null ? !gameRows_List.equals(that.gameRows_List) : that.gameRows_List != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each part is folded in as 31 * result + part, and a listener adds 1 when set and 0 when not.
    // For example, base hash 5 with only the bound listener set and null rows gives 156, then
    // 4836, 149916, 4647396 and finally 144069276.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (gameRows_List != null ? gameRows_List.hashCode() : 0);
    return result;
  }
}
