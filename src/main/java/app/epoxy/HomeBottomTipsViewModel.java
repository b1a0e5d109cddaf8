/*
 * Describes a full-width tips row that carries no data of its own. It builds a HomeBottomTipsView
 * in code, and binding only runs the base bind, so the view shows whatever it sets up itself. The
 * model passes bind, unbind and visibility events to four optional listeners. Around each bind it
 * checks that the model was not changed after being added to a controller. equals and hashCode
 * look only at the base model and at which listeners are set.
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
import com.gartelix.app.home.models.HomeBottomTipsView;

public class HomeBottomTipsViewModel extends EpoxyModel<HomeBottomTipsView> implements GeneratedModel<HomeBottomTipsView> {
  /**
   * Optional hook. Each of the four listeners is called only when non-null, and reset() clears all
   * four.
   */
  public OnModelBoundListener<HomeBottomTipsViewModel, HomeBottomTipsView> boundListener;

  public OnModelUnboundListener<HomeBottomTipsViewModel, HomeBottomTipsView> unboundListener;

  public OnModelVisibilityStateChangedListener<HomeBottomTipsViewModel, HomeBottomTipsView> visibilityStateChangedListener;

  public OnModelVisibilityChangedListener<HomeBottomTipsViewModel, HomeBottomTipsView> visibilityChangedListener;

  public HomeBottomTipsViewModel() {
  }

  @Override
  public void addTo(@NonNull EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state when it is added, so handlePreBind and handlePostBind can detect
    // later changes.
    addWithDebugValidation(controller);
  }

  @Override
  public void bind(@NonNull HomeBottomTipsView object, @NonNull EpoxyModel previousModel) {
    // A previous model of another type cannot be diffed, so this falls back to a full bind.
    if (!(previousModel instanceof HomeBottomTipsViewModel)) {
      bind(object);
      return;
    }
    HomeBottomTipsViewModel that = (HomeBottomTipsViewModel) previousModel;
    // There are no fields to diff, so the diff bind comes down to the base bind, the same as
    // bind(object).
    super.bind(object);
  }

  @Override
  public HomeBottomTipsView buildView(@NonNull ViewGroup parent) {
    HomeBottomTipsView v = new HomeBottomTipsView(parent.getContext());
    // Width fills the parent and height wraps the content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePostBind(@NonNull final HomeBottomTipsView object, int position) {
    OnModelBoundListener<HomeBottomTipsViewModel, HomeBottomTipsView> listener = this.boundListener;
    if (listener != null) {
      // The listener runs before the check, so a listener that mutates this model makes the check
      // below fail.
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HomeBottomTipsViewModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HomeBottomTipsViewModel that = (HomeBottomTipsViewModel) o;
    // Listeners count only by whether they are set. Two models with different non-null listeners
    // are still equal.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // With no listeners set, the result is super.hashCode() times 923521 (31 to the fourth),
    // wrapping on int overflow. Setting only visibilityChangedListener adds 1 to that.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, @NonNull HomeBottomTipsView object) {
    OnModelVisibilityChangedListener<HomeBottomTipsViewModel, HomeBottomTipsView> listener = this.visibilityChangedListener;
    if (listener != null) {
      // The listener is told before the base model handles the event.
      listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, @NonNull HomeBottomTipsView object) {
    OnModelVisibilityStateChangedListener<HomeBottomTipsViewModel, HomeBottomTipsView> listener = this.visibilityStateChangedListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public HomeBottomTipsViewModel reset() {
    // Clears every listener before the base reset, so a reset model matches a freshly built one in
    // these fields.
    boundListener = null;
    unboundListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(@NonNull HomeBottomTipsView object) {
    // The base unbind runs first, then the listener.
    super.unbind(object);
    OnModelUnboundListener<HomeBottomTipsViewModel, HomeBottomTipsView> listener = this.unboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
  }

  @Override
  public String toString() {
    // With no fields, this prints HomeBottomTipsViewModel_{} followed by the base string.
    return "HomeBottomTipsViewModel_{"
        + "}"
        + super.toString();
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // The view is built in buildView, so asking for a layout resource always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int spanCount, int position, int totalItemCount) {
    // Spans the whole row in a grid.
    return spanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public boolean shouldSaveViewState() {
    // Asks the adapter to save and restore the view's state on recycling. The state is keyed by
    // model id.
    return true;
  }

  /**
   * This id overload, the other id overloads, show, hide and spanSizeOverride all delegate to the
   * base and return this typed as this class, so calls can be chained.
   */
  @Override
  public HomeBottomTipsViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HomeBottomTipsViewModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HomeBottomTipsViewModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HomeBottomTipsViewModel id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HomeBottomTipsViewModel id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public HomeBottomTipsViewModel id(@Nullable Number... keys) {
    super.id(keys);
    return this;
  }

  /**
   * Rejects any layout resource, matching getDefaultLayout, because the view comes from buildView.
   */
  @Override
  public HomeBottomTipsViewModel layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HomeBottomTipsViewModel spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public void bind(@NonNull HomeBottomTipsView object) {
    // No fields to push, so bind is the base bind alone.
    super.bind(object);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, HomeBottomTipsView object,
      int position) {
    // Fails if the model changed between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public HomeBottomTipsViewModel hide() {
    super.hide();
    return this;
  }

  @Override
  public HomeBottomTipsViewModel show() {
    super.show();
    return this;
  }

  @Override
  public HomeBottomTipsViewModel show(boolean show) {
    super.show(show);
    return this;
  }
}
