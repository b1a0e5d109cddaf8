/*
 * Binds a title row to a HomeModelTitleView built in code. The row carries title and subtitle
 * text, an int model id, whether the more button shows, and a more-click callback that takes a
 * Context and an Integer. Setters report each change through onMutation and then store the value.
 * The full bind writes all five into the view, and the diffing bind writes only those that differ
 * from the previous model, resolving text against the view's Context. unbind clears the view's
 * callback. equals and hashCode cover every field, counting the callback and the lifecycle
 * listeners only by presence.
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
import com.airbnb.epoxy.StringAttributeData;
import com.gartelix.app.home.models.HomeModelTitleView;

public class HomeTitleModel extends EpoxyModel<HomeModelTitleView> implements GeneratedModel<HomeModelTitleView> {
  /**
   * Each lifecycle listener is invoked only when non-null, and equals and hashCode see only
   * whether it is set.
   */
  public OnModelBoundListener<HomeTitleModel, HomeModelTitleView> onModelBoundListener_epoxyGeneratedModel;

  public OnModelUnboundListener<HomeTitleModel, HomeModelTitleView> onModelUnboundListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<HomeTitleModel, HomeModelTitleView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<HomeTitleModel, HomeModelTitleView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * False by default and after reset, so the more button is hidden unless a caller turns it on.
   */
  public boolean showMoreButton_Boolean = false;

  /**
   * This callback is stored as given and counted only by presence in equals, hashCode and the
   * diffing bind.
   */
  public kotlin.jvm.functions.Function2<? super Context, ? super Integer, kotlin.Unit> onMoreClickListener_OnClickListener_OnClickListener2_Function2 = null;

  /**
   * Zero by default and after reset; it is passed unchanged to the view's setModelId.
   */
  public int modelId_Int = 0;

  /**
   * Text holders start with a null value. setTitle and setSubtitle change the value inside the
   * holder rather than replacing the holder, and binding turns it into text with the view's
   * Context.
   */
  public StringAttributeData title_StringAttributeData = new StringAttributeData(null);

  public StringAttributeData subtitle_StringAttributeData = new StringAttributeData(null);

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the add-time state that handlePreBind and handlePostBind later compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public HomeModelTitleView buildView(ViewGroup parent) {
    HomeModelTitleView v = new HomeModelTitleView(parent.getContext());
    // Full parent width and content height; the view is created in code, not inflated.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HomeModelTitleView viewToBind,
      final int position) {
    // Throws if any setter ran after the model was added, because the recorded hashCode no longer
    // matches.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final HomeModelTitleView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs after bind, and the check after it catches changes made during binding.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public int getDefaultLayout() {
    // No layout resource backs this model, so both this and layout throw.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public HomeTitleModel id(long id) {
    // The id overloads forward to the base class and return this class so setters can be chained
    // after them.
    super.id(id);
    return this;
  }

  @Override
  public HomeTitleModel id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public HomeTitleModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HomeTitleModel id(CharSequence key, long key2) {
    super.id(key, key2);
    return this;
  }

  @Override
  public HomeTitleModel id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public HomeTitleModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HomeTitleModel layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HomeTitleModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HomeTitleModel show() {
    super.show();
    return this;
  }

  @Override
  public HomeTitleModel hide() {
    super.hide();
    return this;
  }

  @Override
  public boolean shouldSaveViewState() {
    // View state is saved across recycling, keyed by the model id, which therefore should stay
    // stable.
    return true;
  }

  @Override
  public HomeTitleModel spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void bind(HomeModelTitleView object) {
    super.bind(object);
    // The full bind applies every property in this order, including defaults such as id 0 and a
    // hidden button.
    object.setModelId(modelId_Int);
    object.setMoreVisible(showMoreButton_Boolean);
    object.setOnMoreClickListener(onMoreClickListener_OnClickListener_OnClickListener2_Function2);
    // toString(Context) turns the stored value into text using the view's Context.
    object.setTitle(title_StringAttributeData.toString(object.getContext()));
    object.setSubtitle(subtitle_StringAttributeData.toString(object.getContext()));
  }

  @Override
  @SuppressWarnings({ "unchecked", "rawtypes" })
  public void bind(final HomeModelTitleView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof HomeTitleModel)) {
      // A previous model of another class cannot be compared, so a full bind runs.
      bind(object);
      return;
    }
    HomeTitleModel that = (HomeTitleModel) previousModel;
    super.bind(object);
    // Each property below is written only when it differs from the previous model. For example, id
    // 3 before and 3 now skips setModelId, while a button flag going from false to true calls
    // setMoreVisible(true).
    if (modelId_Int != that.modelId_Int) {
      object.setModelId(modelId_Int);
    }
    if (showMoreButton_Boolean != that.showMoreButton_Boolean) {
      object.setMoreVisible(showMoreButton_Boolean);
    }
    // The callback is passed again only when it changes between null and non-null, not when one
    // non-null callback replaces another.
    if ((onMoreClickListener_OnClickListener_OnClickListener2_Function2 == null) != (that.onMoreClickListener_OnClickListener_OnClickListener2_Function2 == null)) {
      object.setOnMoreClickListener(onMoreClickListener_OnClickListener_OnClickListener2_Function2);
    }
    // Text is resolved and written again only when the stored holder differs by equals.
    if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
      object.setTitle(title_StringAttributeData.toString(object.getContext()));
    }
    if ((subtitle_StringAttributeData != null ? !subtitle_StringAttributeData.equals(that.subtitle_StringAttributeData) : that.subtitle_StringAttributeData != null)) {
      object.setSubtitle(subtitle_StringAttributeData.toString(object.getContext()));
    }
  }

  @Override
  public void unbind(HomeModelTitleView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clears the view's callback after the unbound listener runs, so a recycled view does not keep
    // this model's callback.
    object.setOnMoreClickListener(null);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns all spans so the title always takes a whole grid row.
    return totalSpanCount;
  }

  public HomeTitleModel setShowMoreButton(boolean showMoreButton_Boolean) {
    // Each setter calls onMutation before the write so the library can reject changes to a model
    // already added to a controller.
    onMutation();
    this.showMoreButton_Boolean = showMoreButton_Boolean;
    return this;
  }

  public HomeTitleModel setModelId(int modelId_Int) {
    onMutation();
    this.modelId_Int = modelId_Int;
    return this;
  }

  /**
   * Null is accepted, and the value is stored inside the existing holder once onMutation has run.
   */
  public HomeTitleModel setTitle(@Nullable CharSequence title) {
    onMutation();
    this.title_StringAttributeData.setValue(title);
    return this;
  }

  public HomeTitleModel setSubtitle(@Nullable CharSequence subtitle) {
    onMutation();
    this.subtitle_StringAttributeData.setValue(subtitle);
    return this;
  }

  public HomeTitleModel setOnMoreClickListener(
      kotlin.jvm.functions.Function2<? super Context, ? super Integer, kotlin.Unit> onMoreClickListener) {
    onMutation();
    this.onMoreClickListener_OnClickListener_OnClickListener2_Function2 = onMoreClickListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, HomeModelTitleView view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The model's listener is told of the change before the base class handles it.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, HomeModelTitleView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public HomeTitleModel reset() {
    // Restores every default. Fresh text holders are created rather than cleared, so any earlier
    // reference to the old holders keeps its value.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.showMoreButton_Boolean = false;
    this.modelId_Int = 0;
    this.title_StringAttributeData = new StringAttributeData(null);
    this.subtitle_StringAttributeData = new StringAttributeData(null);
    this.onMoreClickListener_OnClickListener_OnClickListener2_Function2 = null;
    super.reset();
    return this;
  }

  @Override
  public String toString() {
    return "HomeModelTitleViewModel_{"
        + "showMoreButton_Boolean=" + showMoreButton_Boolean
        + ", modelId_Int=" + modelId_Int
        + ", title_StringAttributeData=" + title_StringAttributeData
        + ", subtitle_StringAttributeData=" + subtitle_StringAttributeData
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof HomeTitleModel)) return false;
    // Base fields come first, then listener presence, then the values, with the callback checked
    // last by presence.
    if (!super.equals(o)) return false;
    HomeTitleModel that = (HomeTitleModel) o;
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
    if (showMoreButton_Boolean != that.showMoreButton_Boolean) {
      return false;
    }
    if (modelId_Int != that.modelId_Int) {
      return false;
    }
    if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
      return false;
    }
    if ((subtitle_StringAttributeData != null ? !subtitle_StringAttributeData.equals(that.subtitle_StringAttributeData) : that.subtitle_StringAttributeData != null)) {
      return false;
    }
    if ((onMoreClickListener_OnClickListener_OnClickListener2_Function2 == null) != (that.onMoreClickListener_OnClickListener_OnClickListener2_Function2 == null)) {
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
    // The flag folds in as 1 or 0 and the id as its own value. For example, a running result of 10
    // with the flag true gives 311, and id 7 then gives 311*31+7 = 9648.
    result = 31 * result + (showMoreButton_Boolean ? 1 : 0);
    result = 31 * result + modelId_Int;
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    result = 31 * result + (subtitle_StringAttributeData != null ? subtitle_StringAttributeData.hashCode() : 0);
    // The callback adds only 1 or 0, so swapping one non-null callback for another does not change
    // the hash.
    result = 31 * result + (onMoreClickListener_OnClickListener_OnClickListener2_Function2 != null ? 1 : 0);
    return result;
  }
}
