/*
 * Binds a list of home tabs and a click callback to a HomeTabView built in code that spans the
 * full row width. A caller sets both with setTabs and setTabClickListener before adding the model
 * to an EpoxyController. The full bind passes both values to the view. The diffing bind passes the
 * tabs again only when they differ, and the callback only when it changes between set and unset.
 * unbind clears the view's callback. equals and hashCode cover the tabs, whether the callback is
 * set and whether each lifecycle listener is set, which is what the library's add-time checks
 * compare.
 */
package app.epoxy;

import android.content.Context;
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
import com.gartelix.app.home.models.HomeTabView;
import com.gartelix.platform.data.model.HomeTabBody;

import java.util.List;

import app.home.HomeShortcutType;

public class HomeTabListModel extends EpoxyModel<HomeTabView> implements GeneratedModel<HomeTabView> {
  /**
   * Lifecycle listeners are public fields with no setters here. Each is invoked only when non-null
   * and is counted by presence alone in equals and hashCode.
   */
  public OnModelBoundListener<HomeTabListModel, HomeTabView> onModelBoundListener_epoxyGeneratedModel;

  public OnModelUnboundListener<HomeTabListModel, HomeTabView> onModelUnboundListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<HomeTabListModel, HomeTabView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<HomeTabListModel, HomeTabView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * The tabs to show are null by default and after reset, and they are compared with List.equals.
   */
  public List<HomeTabBody> tabs_List = null;

  /**
   * This Kotlin callback takes a Context and a HomeShortcutType. Only whether it is null affects
   * equals, hashCode and the diffing bind.
   */
  public kotlin.jvm.functions.Function2<? super Context, ? super HomeShortcutType, kotlin.Unit> tabClickListener_Function2 = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the add-time state so that later binds can detect a setter call made after the model
    // was added.
    addWithDebugValidation(controller);
  }

  @Override
  public HomeTabView buildView(ViewGroup parent) {
    HomeTabView v = new HomeTabView(parent.getContext());
    // Full width with content height, created directly rather than inflated from a layout.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HomeTabView viewToBind,
      final int position) {
    // Throws when the model changed between addTo and this bind, detected through a different
    // hashCode.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final HomeTabView object, int position) {
    // The listener runs first, so a change it makes to the model is caught by the check that
    // follows.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public int getDefaultLayout() {
    // Views come only from buildView, so both this and layout throw rather than return a resource.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public HomeTabListModel id(long id) {
    // The id overloads forward to the base class and return this class, which keeps chained setter
    // calls typed.
    super.id(id);
    return this;
  }

  @Override
  public HomeTabListModel id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public HomeTabListModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HomeTabListModel id(CharSequence key, long key2) {
    super.id(key, key2);
    return this;
  }

  @Override
  public HomeTabListModel id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public HomeTabListModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HomeTabListModel layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HomeTabListModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HomeTabListModel show() {
    super.show();
    return this;
  }

  @Override
  public HomeTabListModel hide() {
    super.hide();
    return this;
  }

  @Override
  public boolean shouldSaveViewState() {
    // View state is saved when recycled and keyed by model id, so the id needs to stay stable
    // between builds.
    return true;
  }

  @Override
  public HomeTabListModel spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void bind(HomeTabView object) {
    super.bind(object);
    // The full bind sets the tabs and the callback unconditionally, even when either is null.
    object.setDataChanged(tabs_List);
    object.setItemClickListener(tabClickListener_Function2);
  }

  @Override
  @SuppressWarnings({ "unchecked", "rawtypes" })
  public void bind(final HomeTabView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof HomeTabListModel)) {
      // A previous model of another class cannot be compared field by field, so everything is
      // bound again.
      bind(object);
      return;
    }
    HomeTabListModel that = (HomeTabListModel) previousModel;
    super.bind(object);
    // Tabs are passed again only when null-ness differs or List.equals reports a difference.
    if ((tabs_List != null ? !tabs_List.equals(that.tabs_List) : that.tabs_List != null)) {
      object.setDataChanged(tabs_List);
    }
    // The callback is passed again only when it changes between null and non-null. A change from
    // one non-null callback to another does not call the setter here.
    if ((tabClickListener_Function2 == null) != (that.tabClickListener_Function2 == null)) {
      object.setItemClickListener(tabClickListener_Function2);
    }
  }

  @Override
  public void unbind(HomeTabView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Passes null to the view after the unbound listener runs, so a recycled view is not left
    // holding this model's callback.
    object.setItemClickListener(null);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Using all spans makes the tab strip occupy a whole grid row.
    return totalSpanCount;
  }

  public HomeTabListModel setTabs(List<HomeTabBody> tabs_List) {
    // onMutation comes before the write so the library can reject changes to a model already added
    // to a controller.
    onMutation();
    this.tabs_List = tabs_List;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, HomeTabView view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The model listener is notified before the base class handles the state change.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, HomeTabView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  public HomeTabListModel setTabClickListener(
      kotlin.jvm.functions.Function2<? super Context, ? super HomeShortcutType, kotlin.Unit> tabClickListener) {
    // Same ordering as setTabs: the mutation check runs before the callback is stored.
    onMutation();
    this.tabClickListener_Function2 = tabClickListener;
    return this;
  }

  @Override
  public HomeTabListModel reset() {
    // Clears every field, including the tabs and callback, before the base reset.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.tabs_List = null;
    this.tabClickListener_Function2 = null;
    super.reset();
    return this;
  }

  @Override
  public String toString() {
    return "HomeTabViewModel_{"
        + "dataChanged_List=" + tabs_List
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof HomeTabListModel)) return false;
    // Base fields are compared first, then listener presence, then the tabs and callback presence.
    if (!super.equals(o)) return false;
    HomeTabListModel that = (HomeTabListModel) o;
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
    if ((tabs_List != null ? !tabs_List.equals(that.tabs_List) : that.tabs_List != null)) {
      return false;
    }
    if ((tabClickListener_Function2 == null) != (that.tabClickListener_Function2 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (tabs_List != null ? tabs_List.hashCode() : 0);
    // The callback adds 1 when set and 0 otherwise, so replacing one callback with another leaves
    // the hash unchanged. For example, 100 becomes 3101 when it is set and 3100 when it is not.
    result = 31 * result + (tabClickListener_Function2 != null ? 1 : 0);
    return result;
  }
}
