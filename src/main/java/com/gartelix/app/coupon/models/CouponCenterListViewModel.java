/*
 * Epoxy model that describes one CouponCenterListView and copies its four properties onto that
 * view. The chained setters store values and call onMutation, which lets Epoxy detect changes made
 * after the model is added. They also mark the required properties in assignedFlags, and addTo
 * throws if dataChanged or title was never set. A plain bind pushes every property, while a rebind
 * against an earlier model of the same class reapplies only the properties that differ. equals and
 * hashCode feed Epoxy's diffing and compare listeners only by whether they are null.
 */
package com.gartelix.app.coupon.models;

import android.content.Context;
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
import com.airbnb.epoxy.StringAttributeData;
import com.gartelix.platform.data.model.CouponCenter;

import java.util.BitSet;
import java.util.List;

public class CouponCenterListViewModel extends EpoxyModel<CouponCenterListView> implements GeneratedModel<CouponCenterListView> {

  /**
   * Bit 1 marks dataChanged as set and bit 2 marks title; addTo checks both, and reset clears
   * them.
   */
  public final BitSet assignedFlags;
  public OnModelBoundListener<CouponCenterListViewModel, CouponCenterListView> boundListener;
  public OnModelUnboundListener<CouponCenterListViewModel, CouponCenterListView> unboundListener;
  public OnModelVisibilityStateChangedListener<CouponCenterListViewModel, CouponCenterListView> visibilityStateListener;
  public OnModelVisibilityChangedListener<CouponCenterListViewModel, CouponCenterListView> visibilityListener;
  public boolean showDescribe;
  /**
   * Stays null until setDataChanged, which rejects null; addTo makes sure it is set before a bind
   * through a controller.
   */
  public List <CouponCenter> dataChanged;
  /**
   * Holds the title in a form resolved against the view's Context at bind time; reset replaces it
   * with a fresh empty instance.
   */
  public StringAttributeData title;
  public CouponCenterListView.OnItemClickListener onItemClickListener;

  public CouponCenterListViewModel() {
    assignedFlags = new BitSet(4);
    showDescribe = false;
    title = new StringAttributeData();
    onItemClickListener = null;
  }

  @Override
  public void bind(CouponCenterListView object) {
    super.bind(object);
    object.setShowDescribe(showDescribe);
    object.setDataChanged(dataChanged);
    object.setOnItemClickListener(onItemClickListener);
    object.setTitle(title.toString(object.getContext()));
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The required-property checks run after the model is added to the controller; a missing
    // dataChanged is reported before a missing title.
    addWithDebugValidation(controller);
    if (!assignedFlags.get(1)) {
      throw new IllegalStateException("A value is required for setDataChanged");
    }
    if (!assignedFlags.get(2)) {
      throw new IllegalStateException("A value is required for setTitle");
    }
  }

  @Override
  public void bind(CouponCenterListView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof CouponCenterListViewModel)) {
      bind(object);
      return;
    }
    CouponCenterListViewModel that = (CouponCenterListViewModel) previousModel;
    super.bind(object);
    if (showDescribe != that.showDescribe) {
      object.setShowDescribe(showDescribe);
    }
    if ((dataChanged != null) ? !dataChanged.equals(that.dataChanged) : that.dataChanged != null) {
      object.setDataChanged(dataChanged);
    }
    // Listeners are compared only by nullness, so replacing one non-null listener with another
    // does not call the view's setter here.
    if ((onItemClickListener == null) != (that.onItemClickListener == null)) {
      object.setOnItemClickListener(onItemClickListener);
    }
    if ((title != null) ? !title.equals(that.title) : that.title != null) {
      object.setTitle(title.toString(object.getContext()));
    }
  }

  @Override
  public CouponCenterListView buildView(android.view.ViewGroup parent) {
    Context context = parent.getContext();
    CouponCenterListView v = new CouponCenterListView(context);

    v.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
    return v;
  }

  public CouponCenterListViewModel setDataChanged(List <CouponCenter> dataChanged) {

    if (dataChanged == null) {
      throw new IllegalArgumentException("dataChanged cannot be null");
    }
    assignedFlags.set(1);
    onMutation();
    this.dataChanged = dataChanged;
    return this;
  }

  @Override
  public void handlePostBind(final CouponCenterListView object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) return true;
    if (!(o instanceof CouponCenterListViewModel)) return false;
    if (!super.equals(o)) return false;
    CouponCenterListViewModel that = (CouponCenterListViewModel) o;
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
    if (showDescribe != that.showDescribe) {
      return false;
    }
    if ((dataChanged != null) ? !dataChanged.equals(that.dataChanged) : that.dataChanged != null) {
      return false;
    }
    if ((title != null) ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if ((onItemClickListener == null) != (that.onItemClickListener == null)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // A 31-multiplier hash over the same fields equals compares; each listener adds 1 if set and 0
    // if not, which keeps hashCode consistent with equals.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (showDescribe ? 1 : 0);
    result = 31 * result + (dataChanged != null ? dataChanged.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (onItemClickListener != null ? 1 : 0);
    return result;
  }

  public CouponCenterListViewModel setOnItemClickListener(CouponCenterListView.OnItemClickListener onItemClickListener) {
    onMutation();

    this.onItemClickListener = onItemClickListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, CouponCenterListView object) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CouponCenterListView object) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CouponCenterListViewModel reset() {
    boundListener = null;
    unboundListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    assignedFlags.clear();
    showDescribe = false;
    dataChanged = null;
    title = new StringAttributeData();
    onItemClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public String toString() {
    return "CouponCenterListViewModel_{" +
        "showDescribe_Boolean=" + showDescribe +
        ", dataChanged_List=" + dataChanged +
        ", title_StringAttributeData=" + title +
        ", onItemClickListener_OnItemClickListener=" + onItemClickListener +
        "}" + super.toString();
  }

  public CouponCenterListViewModel setShowDescribe(boolean showDescribe) {
    onMutation();
    this.showDescribe = showDescribe;
    return this;
  }

  public CouponCenterListViewModel setTitle(@NonNull CharSequence title) {
    // Writes the text into the existing StringAttributeData and marks title as assigned; a null
    // title throws IllegalArgumentException.
    onMutation();
    assignedFlags.set(2);
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    this.title.setValue(title);
    return this;
  }

  @Override
  public CouponCenterListViewModel hide() {
    super.hide();
    return this;
  }
  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Views come from buildView, so layout resources are refused here and in layout(int).
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the whole span count, so in a grid the view fills the full row.
    return totalSpanCount;
  }
  @Override
  public int getViewType() {
    return 0;
  }
  @Override
  public CouponCenterListViewModel id(long id) {
    super.id(id);
    return this;
  }
  @Override
  public CouponCenterListViewModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }
  @Override
  public CouponCenterListViewModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }
  @Override
  public CouponCenterListViewModel id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
  @Override
  public CouponCenterListViewModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }
  @Override
  public CouponCenterListViewModel id(@Nullable Number... keys) {
    super.id(keys);
    return this;
  }
  @Override
  public CouponCenterListViewModel layout(@LayoutRes int arg ) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }
  @Override
  public boolean shouldSaveViewState() {
    return true;
  }
  @Override
  public CouponCenterListViewModel show() {
     super.show();
     return this;
  }
  @Override
  public CouponCenterListViewModel show(boolean show) {
     super.show(show);
     return this;
  }
  @Override
  public CouponCenterListViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CouponCenterListView view, final int position) {
    validateStateHasNotChangedSinceAdded(
        "The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(CouponCenterListView object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
    object.setOnItemClickListener(null);
  }
}
