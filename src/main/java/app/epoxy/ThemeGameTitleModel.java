/*
 * Describes one full-width title row backed by a ThemeGameTitleView built in code. Its text is
 * held in a StringAttributeData that is turned into a string against the view's context at bind
 * time. setTitle writes into that holder instead of replacing it, while reset installs a fresh
 * empty holder. A rebind against a previous ThemeGameTitleModel sets the title only when the two
 * holders are not equal. That same holder equality and hash, together with whether each listener
 * is set, define equals and hashCode and so the state that the bind-time checks compare with what
 * addTo recorded.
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
import com.airbnb.epoxy.StringAttributeData;
import com.gartelix.app.home.models.ThemeGameTitleView;

public class ThemeGameTitleModel extends EpoxyModel<ThemeGameTitleView> implements GeneratedModel<ThemeGameTitleView> {
  /**
   * Runs after every bind with the model, view and position; equals and hashCode see only whether
   * it is set.
   */
  public OnModelBoundListener<ThemeGameTitleModel, ThemeGameTitleView> onModelBoundListener_epoxyGeneratedModel;

  public OnModelUnboundListener<ThemeGameTitleModel, ThemeGameTitleView> onModelUnboundListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<ThemeGameTitleModel, ThemeGameTitleView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<ThemeGameTitleModel, ThemeGameTitleView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Title
   */
  public StringAttributeData title = new StringAttributeData(null);

  @Override
  public void bind(ThemeGameTitleView object) {
    super.bind(object);
    // Resolves the holder with the view's context each time, so the string is rebuilt on every
    // full bind.
    object.setTitle(title.toString(object.getContext()));
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void bind(ThemeGameTitleView object, EpoxyModel previousModel) {
    // A previous model of another class tells nothing about the view, so everything is bound.
    if (!(previousModel instanceof ThemeGameTitleModel)) {
      bind(object);
      return;
    }
    ThemeGameTitleModel that = (ThemeGameTitleModel) previousModel;
    super.bind(object);
    // title starts non-null and reset replaces it with a new holder, so here the holder's equals
    // decides; the null branches matter only if the public field is set to null directly.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      object.setTitle(title.toString(object.getContext()));
    }
  }

  @Override
  public ThemeGameTitleView buildView(ViewGroup parent) {
    ThemeGameTitleView mView = new ThemeGameTitleView(parent.getContext());
    // Full width, with height taken from the content.
    mView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return mView;
  }

  @Override
  public void handlePostBind(ThemeGameTitleView object, int position) {
    // Listener before validation, so a change it made would be caught at this position.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public boolean shouldSaveViewState() {
    // Epoxy keeps this view's state across recycling, keyed by model id.
    return true;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ThemeGameTitleModel)) {
      return false;
    }
    // Superclass equality comes first.
    if (!super.equals(o)) {
      return false;
    }
    ThemeGameTitleModel that = (ThemeGameTitleModel) o;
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
    // StringAttributeData.equals decides; with a non-null title the null branch is never taken.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // result*31+term from the superclass hash. Example: super hash h, no listeners and a holder
    // hashing to t gives 31^5*h + t.
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (title != null ? title.hashCode() : 0);
    return _result;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ThemeGameTitleView object) {
    // The listener is called before the superclass.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ThemeGameTitleView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ThemeGameTitleModel reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // A new empty holder replaces the old one instead of clearing it in place, so the previous
    // holder object is left unchanged.
    title = new StringAttributeData(null);
    super.reset();
    return this;
  }

  @Override
  public ThemeGameTitleModel show() {
    super.show();
    return this;
  }

  @Override
  public ThemeGameTitleModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ThemeGameTitleView object, int position) {
    // Detects changes made after addTo, before the title reaches the view.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ThemeGameTitleModel hide() {
    super.hide();
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // There is no layout resource for this view, so this always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Spans every column, so the title takes a full row.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    // Fixed at 0 for all instances, not taken from a layout id.
    return 0;
  }

  @Override
  public ThemeGameTitleModel layout(@LayoutRes int layoutRes) {
    // Always throws, matching getDefaultLayout.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  /**
   * Title
   */
  @SuppressWarnings({"unchecked", "UnusedReturnValue"})
  public ThemeGameTitleModel setTitle(@Nullable CharSequence title) {
    // onMutation comes first, so changing an added model is flagged. The text then goes into the
    // existing holder, and its equals and hash change with it.
    onMutation();
    this.title.setValue(title);
    return this;
  }

  /**
   * Add a model to be diffed by one or more ids that are unique within its list.
   */
  @SuppressWarnings({"unchecked", "UnusedReturnValue"})
  @Override
  public ThemeGameTitleModel id(long key) {
    // Forwards to the superclass and returns this for chaining; the other id overloads behave
    // alike.
    super.id(key);
    return this;
  }

  /**
   * Add a model to be diffed by one or more ids that are unique within its list.
   */
  @SuppressWarnings({"unchecked", "UnusedReturnValue"})
  @Override
  public ThemeGameTitleModel id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  /**
   * Add a model to be diffed by one or more ids that are unique within its list.
   */
  @SuppressWarnings({"unchecked", "UnusedReturnValue"})
  @Override
  public ThemeGameTitleModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Add a model to be diffed by one or more ids that are unique within its list.
   */
  @SuppressWarnings({"unchecked", "UnusedReturnValue"})
  @Override
  public ThemeGameTitleModel id(@Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  /**
   * Add a model to be diffed by one or more ids that are unique within its list.
   */
  @SuppressWarnings({"unchecked", "UnusedReturnValue"})
  @Override
  public ThemeGameTitleModel id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  /**
   * Add a model to be diffed by one or more ids that are unique within its list.
   */
  @SuppressWarnings({"unchecked", "UnusedReturnValue"})
  @Override
  public ThemeGameTitleModel id(@Nullable Number... _epoxyIdArgs) {
    super.id(_epoxyIdArgs);
    return this;
  }

  @SuppressWarnings({"unchecked", "UnusedReturnValue"})
  @Override
  public ThemeGameTitleModel spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // Returns the subclass type, so it chains with setTitle.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public String toString() {
    // Prints the holder under title_StringAttributeData, then the superclass description.
    return "ThemeGameTitleViewModel_{"
        + "title_StringAttributeData=" + title
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(ThemeGameTitleView object) {
    // Superclass unbind first, then the listener; no view state is cleared here.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }
}
