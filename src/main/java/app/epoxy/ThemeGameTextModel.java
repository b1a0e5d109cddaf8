/*
 * Describes one full-width row that shows a list of recommended themes and reports clicks through
 * a callback taking an Integer, backed by a ThemeGameTextView built in code. bind hands both
 * values to the view, listener first. A rebind against a previous ThemeGameTextModel pushes the
 * theme list only when List.equals says it changed, and pushes the callback only when it switches
 * between null and non-null. The callback enters equals and hashCode only as present or absent,
 * while the list enters through its own equals and hashCode, so editing the list after the model
 * is added changes the state that the bind-time checks compare. unbind detaches the callback from
 * the view.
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
import com.gartelix.app.home.models.ThemeGameTextView;
import com.gartelix.platform.data.model.GameSpecialTopic;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public class ThemeGameTextModel extends EpoxyModel<ThemeGameTextView> implements GeneratedModel<ThemeGameTextView> {
  /**
   * Called after each bind with the model, view and position; only its presence counts in equals
   * and hashCode.
   */
  public OnModelBoundListener<ThemeGameTextModel, ThemeGameTextView> onModelBoundListener_epoxyGeneratedModel;

  public OnModelUnboundListener<ThemeGameTextModel, ThemeGameTextView> onModelUnboundListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<ThemeGameTextModel, ThemeGameTextView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<ThemeGameTextModel, ThemeGameTextView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * data changed
   */
  public List<GameSpecialTopic.RecommendTheme> themes = null;

  /**
   * Callback passed to the view. It takes part in equality only by being null or not.
   */
  public Function1<? super Integer, Unit> startThemeClickListener = null;

  @Override
  public void bind(ThemeGameTextView object) {
    // The listener is set before the data. Both are pushed every time, replacing whatever a
    // recycled view held.
    super.bind(object);
    object.setStartThemeClickListener(startThemeClickListener);
    object.setDataChanged(themes);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void bind(ThemeGameTextView object, EpoxyModel previousModel) {
    // Without a previous model of this class nothing is known about the view, so everything is
    // bound.
    if (!(previousModel instanceof ThemeGameTextModel)) {
      bind(object);
      return;
    }
    ThemeGameTextModel that = (ThemeGameTextModel) previousModel;
    super.bind(object);
    // Pushed only when one side is null and the other is not, so two non-null callbacks count as
    // unchanged here.
    if ((startThemeClickListener == null) != (that.startThemeClickListener == null)) {
      object.setStartThemeClickListener(startThemeClickListener);
    }
    // List.equals compares element by element. For example, a new list holding equal themes in the
    // same order counts as unchanged, and the view is not updated.
    if (themes != null ? !themes.equals(that.themes) : that.themes != null) {
      object.setDataChanged(themes);
    }
  }

  @Override
  public ThemeGameTextView buildView(ViewGroup parent) {
    ThemeGameTextView mView = new ThemeGameTextView(parent.getContext());
    // Fills the parent's width, and height follows the content.
    mView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return mView;
  }

  @Override
  public void handlePostBind(ThemeGameTextView object, int position) {
    // Listener first, then validation, so a change the listener made would be detected at this
    // position.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public boolean shouldSaveViewState() {
    // Asks Epoxy to keep this view's saved state across recycling, keyed by model id.
    return true;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ThemeGameTextModel)) {
      return false;
    }
    // Superclass state must match before any field is checked.
    if (!super.equals(o)) {
      return false;
    }
    ThemeGameTextModel that = (ThemeGameTextModel) o;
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
    // Themes are compared by content, and the callback below only by presence.
    if (themes != null ? !themes.equals(that.themes) : that.themes != null) {
      return false;
    }
    if ((startThemeClickListener == null) != (that.startThemeClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folded as result*31+term from the superclass hash. Example: super hash h, no listeners, null
    // themes and a callback set gives 31^6*h + 1; a list hashing to L instead adds 31*L.
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (themes != null ? themes.hashCode() : 0);
    _result = 31 * _result + (startThemeClickListener == null ? 0 : 1);
    return _result;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ThemeGameTextView object) {
    // The listener sees the event before the superclass.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ThemeGameTextView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ThemeGameTextModel reset() {
    // Restores the declared defaults, including the click callback, before super.reset.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    themes = null;
    startThemeClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public ThemeGameTextModel show() {
    super.show();
    return this;
  }

  @Override
  public ThemeGameTextModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ThemeGameTextView object, int position) {
    // Detects changes made between addTo and this bind, before anything reaches the view.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ThemeGameTextModel hide() {
    super.hide();
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // No layout resource exists for this view, so this always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Spans all columns, for example 2 of 2 in a two-column grid.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    // Fixed at 0 for all instances; it does not come from a layout id.
    return 0;
  }

  @Override
  public ThemeGameTextModel layout(@LayoutRes int layoutRes) {
    // Always throws, matching getDefaultLayout.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  /**
   * data changed
   */
  @SuppressWarnings({"unchecked", "UnusedReturnValue"})
  public ThemeGameTextModel setThemes(List<GameSpecialTopic.RecommendTheme> themes) {
    // onMutation precedes the write, so changing an added model is flagged. The list reference is
    // stored as given, so later edits to it by the caller also change this model's hash.
    onMutation();
    this.themes = themes;
    return this;
  }

  @SuppressWarnings({"unchecked", "UnusedReturnValue"})
  public ThemeGameTextModel setStartThemeClickListener(
      Function1<? super Integer, Unit> startThemeClickListener) {
    // Same order as setThemes: signal the mutation, then store.
    onMutation();
    this.startThemeClickListener = startThemeClickListener;
    return this;
  }

  /**
   * Add a model to be diffed by one or more ids that are unique within its list.
   */
  @SuppressWarnings({"unchecked", "UnusedReturnValue"})
  @Override
  public ThemeGameTextModel id(long key) {
    // Forwards to the superclass and returns this for chaining; the other id overloads do the
    // same.
    super.id(key);
    return this;
  }

  /**
   * Add a model to be diffed by one or more ids that are unique within its list.
   */
  @SuppressWarnings({"unchecked", "UnusedReturnValue"})
  @Override
  public ThemeGameTextModel id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  /**
   * Add a model to be diffed by one or more ids that are unique within its list.
   */
  @SuppressWarnings({"unchecked", "UnusedReturnValue"})
  @Override
  public ThemeGameTextModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Add a model to be diffed by one or more ids that are unique within its list.
   */
  @SuppressWarnings({"unchecked", "UnusedReturnValue"})
  @Override
  public ThemeGameTextModel id(@Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  /**
   * Add a model to be diffed by one or more ids that are unique within its list.
   */
  @SuppressWarnings({"unchecked", "UnusedReturnValue"})
  @Override
  public ThemeGameTextModel id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  /**
   * Add a model to be diffed by one or more ids that are unique within its list.
   */
  @SuppressWarnings({"unchecked", "UnusedReturnValue"})
  @Override
  public ThemeGameTextModel id(@Nullable Number... _epoxyIdArgs) {
    super.id(_epoxyIdArgs);
    return this;
  }

  @SuppressWarnings({"unchecked", "UnusedReturnValue"})
  @Override
  public ThemeGameTextModel spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // Returns the subclass type, so it chains with the setters.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public String toString() {
    // The click callback is left out; only the theme list and the superclass part are printed.
    return "ThemeGameTextViewModel_{"
        + "dataChanged_List=" + themes
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(ThemeGameTextView object) {
    // Superclass first, then the unbound listener.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clears the view's callback so a recycled view does not keep invoking this model's listener
    // before its next bind.
    object.setStartThemeClickListener(null);
  }
}
