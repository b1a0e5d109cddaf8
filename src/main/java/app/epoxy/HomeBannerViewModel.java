/*
 * Describes one full-width banner row for an Epoxy list. It builds a HomeBannerView in code,
 * pushes its one data value into the view on bind, and passes bind, unbind and visibility events
 * to four optional listeners. Setters call onMutation before they write, and addTo records the
 * model for debug validation. The pre-bind and post-bind hooks then check that no field changed
 * after the model was added. equals and hashCode cover data and whether each listener is set, so
 * list diffing sees a change in those values.
 */
package app.epoxy;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.home.HomeBannerBody;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.gartelix.app.home.models.HomeBannerView;

public class HomeBannerViewModel extends EpoxyModel<HomeBannerView> implements GeneratedModel<HomeBannerView> {
  /**
   * Optional hook. Each of the four listeners is called only when non-null, and reset() sets all
   * four back to null.
   */
  public OnModelBoundListener<HomeBannerViewModel, HomeBannerView> boundListener;

  public OnModelUnboundListener<HomeBannerViewModel, HomeBannerView> unboundListener;

  public OnModelVisibilityStateChangedListener<HomeBannerViewModel, HomeBannerView> visibilityStateChangedListener;

  public OnModelVisibilityChangedListener<HomeBannerViewModel, HomeBannerView> visibilityChangedListener;

  /**
   * Value passed to the view through setData. It is null by default and after reset(), and a null
   * value is still bound.
   */
  public HomeBannerBody data;

  public HomeBannerViewModel() {
    this.data = (HomeBannerBody) null;
  }

  @Override
  public void bind(@NonNull HomeBannerView object) {
    super.bind(object);
    // A full bind always pushes data, even when it is null or equal to what the view already
    // shows.
    object.setData(data);
  }

  @Override
  public void addTo(@NonNull EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state when it is added. The validate calls in handlePreBind and
    // handlePostBind later compare against this, so changing a field after this point makes those
    // checks fail.
    addWithDebugValidation(controller);
  }

  @Override
  public void bind(@NonNull HomeBannerView object, @NonNull EpoxyModel previousModel) {
    // A previous model of another type gives nothing to diff against, so the view gets a full
    // bind.
    if (!(previousModel instanceof HomeBannerViewModel)) {
      bind(object);
      return;
    }
    HomeBannerViewModel that = (HomeBannerViewModel) previousModel;
    super.bind(object);
    // Diff bind: setData runs only when the value differs by equals, and null against non-null
    // counts as different. If both models hold equal bodies, the call is skipped and the view
    // keeps what it shows.
    if (data != null ? !data.equals(that.data) : that.data != null) {
      object.setData(data);
    }
  }

  @Override
  public HomeBannerView buildView(@NonNull ViewGroup parent) {
    HomeBannerView v = new HomeBannerView(parent.getContext());
    // Width fills the parent and height wraps the content. MarginLayoutParams allows margins to be
    // set on the view.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  public HomeBannerViewModel setData(HomeBannerBody data) {
    // Runs before the write so the base model can flag a change made after the model was added to
    // a controller.
    onMutation();
    this.data = data;
    return this;
  }

  @Override
  public void handlePostBind(@NonNull final HomeBannerView object, int position) {
    OnModelBoundListener<HomeBannerViewModel, HomeBannerView> listener = this.boundListener;
    if (listener != null) {
      // The listener runs before the check below, so a listener that mutates this model is caught
      // there.
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HomeBannerViewModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HomeBannerViewModel that = (HomeBannerViewModel) o;
    // Listeners are compared only by whether they are set, not by identity. Two models with
    // different non-null bound listeners still count as equal, so swapping one listener for
    // another is not seen as a change.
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
    if (data != null ? !data.equals(that.data) : that.data != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0 rather than its own hash. With all listeners and
    // data null, the result is super.hashCode() times 28629151 (31 to the fifth), wrapping on int
    // overflow.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    return result;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, @NonNull HomeBannerView object) {
    OnModelVisibilityChangedListener<HomeBannerViewModel, HomeBannerView> listener = this.visibilityChangedListener;
    if (listener != null) {
      // The listener sees the event before the base model handles it.
      listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, @NonNull HomeBannerView object) {
    OnModelVisibilityStateChangedListener<HomeBannerViewModel, HomeBannerView> listener = this.visibilityStateChangedListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public HomeBannerViewModel reset() {
    // Listeners and data go back to their constructor values before the base reset runs.
    boundListener = null;
    unboundListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    this.data = (HomeBannerBody) null;
    super.reset();
    return this;
  }

  @Override
  public String toString() {
    // Prints the data field and then the base string. A fresh model starts with
    // HomeBannerViewModel_{data_HomeBannerBody=null}.
    return "HomeBannerViewModel_{"
        + "data_HomeBannerBody=" + data
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(@NonNull HomeBannerView object) {
    // The base unbind runs first and then the listener, the reverse of bind, where the listener
    // comes after.
    super.unbind(object);
    OnModelUnboundListener<HomeBannerViewModel, HomeBannerView> listener = this.unboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HomeBannerView object,
      final int position) {
    // Fails if any field changed between addTo and this bind, using the state recorded in addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public HomeBannerViewModel hide() {
    super.hide();
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // The view comes from buildView, so there is no layout resource to report. This method and
    // layout(int) always throw.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int spanCount, int position, int totalItemCount) {
    // Returning the full span count makes the row take a whole line in a grid.
    return spanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public boolean shouldSaveViewState() {
    // Asks the adapter to save and restore this view's state when it is recycled. The saved state
    // is keyed by model id, so ids need to stay stable.
    return true;
  }

  /**
   * This id overload, the other id overloads, show, hide and spanSizeOverride all delegate to the
   * base and return this with the concrete type, so calls can be chained.
   */
  @Override
  public HomeBannerViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HomeBannerViewModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HomeBannerViewModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HomeBannerViewModel id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HomeBannerViewModel id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public HomeBannerViewModel id(@Nullable Number... keys) {
    super.id(keys);
    return this;
  }

  @Override
  public HomeBannerViewModel layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HomeBannerViewModel show() {
    super.show();
    return this;
  }

  @Override
  public HomeBannerViewModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HomeBannerViewModel spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }
}
