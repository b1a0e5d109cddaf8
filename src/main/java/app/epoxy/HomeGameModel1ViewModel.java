/*
 * Describes a full-width game row. It builds a HomeGameModel1View in code, and on bind it pushes a
 * Game through setDataChanged and a divider flag through setLineVisible. A diff bind against the
 * previous model calls each setter only for a value that changed. equals and hashCode include both
 * fields plus which of the four optional listeners are set. Setters call onMutation before they
 * write, addTo records the model for debug validation, and the pre-bind and post-bind hooks check
 * that nothing changed after the model was added.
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
import com.gartelix.app.home.models.HomeGameModel1View;
import com.gartelix.platform.data.model.Game;

public class HomeGameModel1ViewModel extends EpoxyModel<HomeGameModel1View> implements GeneratedModel<HomeGameModel1View> {
  /**
   * Optional hook. Each of the four listeners is called only when non-null, and reset() clears all
   * four.
   */
  public OnModelBoundListener<HomeGameModel1ViewModel, HomeGameModel1View> boundListener;

  public OnModelUnboundListener<HomeGameModel1ViewModel, HomeGameModel1View> unboundListener;

  public OnModelVisibilityStateChangedListener<HomeGameModel1ViewModel, HomeGameModel1View> visibilityStateChangedListener;

  public OnModelVisibilityChangedListener<HomeGameModel1ViewModel, HomeGameModel1View> visibilityChangedListener;

  /**
   * Game passed to the view. It is null by default and after reset(), and a null value is still
   * pushed on a full bind.
   */
  public Game dataChanged;

  /**
   * Divider flag passed to setLineVisible. It is false by default and after reset().
   */
  public boolean showItemDivider;

  public HomeGameModel1ViewModel() {
    this.dataChanged = (Game) null;
    this.showItemDivider = false;
  }

  @Override
  public void bind(@NonNull HomeGameModel1View object) {
    super.bind(object);
    // A full bind pushes both values every time, the game first and then the divider flag.
    object.setDataChanged(dataChanged);
    object.setLineVisible(showItemDivider);
  }

  @Override
  public void addTo(@NonNull EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state when it is added, which the validate calls in handlePreBind and
    // handlePostBind later compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void bind(@NonNull HomeGameModel1View object, @NonNull EpoxyModel previousModel) {
    if (!(previousModel instanceof HomeGameModel1ViewModel)) {
      // A previous model of another type cannot be diffed, so the view gets a full bind.
      bind(object);
      return;
    }
    HomeGameModel1ViewModel that = (HomeGameModel1ViewModel) previousModel;
    super.bind(object);
    // Each field is diffed on its own. If only showItemDivider flips from false to true,
    // setDataChanged is skipped and only setLineVisible(true) runs.
    if (dataChanged != null ? !dataChanged.equals(that.dataChanged) : that.dataChanged != null) {
      object.setDataChanged(dataChanged);
    }
    if (showItemDivider != that.showItemDivider) {
      object.setLineVisible(showItemDivider);
    }
  }

  @Override
  public HomeGameModel1View buildView(@NonNull ViewGroup parent) {
    HomeGameModel1View v = new HomeGameModel1View(parent.getContext());
    // Width fills the parent and height wraps the content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  public HomeGameModel1ViewModel setDataChanged(Game dataChanged) {
    // Runs before the write so the base model can flag a change made after the model was added to
    // a controller. setShowItemDivider follows the same order.
    onMutation();
    this.dataChanged = dataChanged;
    return this;
  }

  @Override
  public void handlePostBind(@NonNull final HomeGameModel1View object, int position) {
    OnModelBoundListener<HomeGameModel1ViewModel, HomeGameModel1View> listener = this.boundListener;
    if (listener != null) {
      // The listener runs before the check, so a listener that mutates this model is caught by it.
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HomeGameModel1ViewModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HomeGameModel1ViewModel that = (HomeGameModel1ViewModel) o;
    // Listeners count only by whether they are set. Swapping one non-null listener for another
    // leaves the models equal.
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
    // Game equality goes through its own equals, and null matches only null.
    if (dataChanged != null ? !dataChanged.equals(that.dataChanged) : that.dataChanged != null) {
      return false;
    }
    if (showItemDivider != that.showItemDivider) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (dataChanged != null ? dataChanged.hashCode() : 0);
    // The divider adds 1 when true. Two models equal in everything else therefore differ in hash
    // by exactly 1, even after int wraparound.
    result = 31 * result + (showItemDivider ? 1 : 0);
    return result;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, @NonNull HomeGameModel1View object) {
    OnModelVisibilityChangedListener<HomeGameModel1ViewModel, HomeGameModel1View> listener = this.visibilityChangedListener;
    if (listener != null) {
      // The listener is told before the base model handles the event.
      listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, @NonNull HomeGameModel1View object) {
    OnModelVisibilityStateChangedListener<HomeGameModel1ViewModel, HomeGameModel1View> listener = this.visibilityStateChangedListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public HomeGameModel1ViewModel reset() {
    // Listeners and both fields return to their constructor values before the base reset runs.
    boundListener = null;
    unboundListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    this.dataChanged = (Game) null;
    this.showItemDivider = false;
    super.reset();
    return this;
  }

  public HomeGameModel1ViewModel setShowItemDivider(boolean showItemDivider) {
    onMutation();
    this.showItemDivider = showItemDivider;
    return this;
  }

  @Override
  public String toString() {
    // A fresh model prints HomeGameModel1ViewModel_{dataChanged_Game=null,
    // showItemDivider_Boolean=false} followed by the base string.
    return "HomeGameModel1ViewModel_{"
        + "dataChanged_Game=" + dataChanged
        + ", showItemDivider_Boolean=" + showItemDivider
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(@NonNull HomeGameModel1View object) {
    // The base unbind runs first, then the listener.
    super.unbind(object);
    OnModelUnboundListener<HomeGameModel1ViewModel, HomeGameModel1View> listener = this.unboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // The view comes from buildView, so this method and layout(int) always throw.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int spanCount, int position, int totalItemCount) {
    // Returning the full span count makes the row fill a whole grid line.
    return spanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public boolean shouldSaveViewState() {
    // Asks the adapter to save and restore the view's state on recycling. That state is keyed by
    // model id, so ids need to stay stable.
    return true;
  }

  /**
   * This id overload, the other id overloads, show, hide and spanSizeOverride all delegate to the
   * base and return this typed as this class, so calls can be chained.
   */
  @Override
  public HomeGameModel1ViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HomeGameModel1ViewModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HomeGameModel1ViewModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HomeGameModel1ViewModel id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HomeGameModel1ViewModel id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public HomeGameModel1ViewModel id(@Nullable Number... keys) {
    super.id(keys);
    return this;
  }

  @Override
  public HomeGameModel1ViewModel layout(@LayoutRes int layoutRes) {
    // Rejects any layout resource, matching getDefaultLayout.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HomeGameModel1ViewModel spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, HomeGameModel1View object,
      int position) {
    // Fails if either field or any listener changed between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public HomeGameModel1ViewModel hide() {
    super.hide();
    return this;
  }

  @Override
  public HomeGameModel1ViewModel show() {
    super.show();
    return this;
  }

  @Override
  public HomeGameModel1ViewModel show(boolean show) {
    super.show(show);
    return this;
  }
}
