/*
 * Describes one full-width row for a Topic: it holds the topic and a click callback, builds a
 * HomeGameModel4View in code, and on bind hands the callback to setOnThemeClick before passing the
 * topic to setDataChanged. Both setters call onMutation first. addTo records the model so that
 * handlePreBind and handlePostBind can catch changes made after it was added or during bind.
 * equals and hashCode use the topic by value, but the callback and the four optional listeners
 * only by whether they are set, which matches the tests in the diff-aware bind. unbind clears the
 * view's handler, and reset clears every field.
 */
package app.epoxy;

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
import com.gartelix.app.home.models.HomeGameModel4View;

import app.home.Topic;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Epoxy model that binds a topic and a click callback to a {@link HomeGameModel4View}.
 */
public class HomeGameTopicModel extends EpoxyModel<HomeGameModel4View> implements GeneratedModel<HomeGameModel4View> {
  /**
   * Each of the four listeners is optional; only its presence counts in equals and hashCode.
   */
  public OnModelBoundListener<HomeGameTopicModel, HomeGameModel4View> onModelBoundListener_epoxyGeneratedModel;

  public OnModelUnboundListener<HomeGameTopicModel, HomeGameModel4View> onModelUnboundListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<HomeGameTopicModel, HomeGameModel4View> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<HomeGameTopicModel, HomeGameModel4View> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Null until setTopic runs, and bind passes it to the view either way.
   */
  public Topic topic_Topic = null;

  /**
   * The view's theme click handler. bind hands it over and unbind replaces it with null.
   */
  public Function2<? super Context, ? super Topic, Unit> bindCallback_Function2 = null;

  @Override
  public void bind(@NonNull HomeGameModel4View dataBindingHolder) {
    super.bind(dataBindingHolder);
    // The handler is set before the data in both the full and the diff-aware bind, so the view
    // already has it when setDataChanged runs.
    dataBindingHolder.setOnThemeClick(bindCallback_Function2);
    dataBindingHolder.setDataChanged(topic_Topic);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state at add time for the later checks in handlePreBind and handlePostBind.
    addWithDebugValidation(controller);
  }

  @Override
  public void bind(@NonNull HomeGameModel4View dataBindingHolder, @NonNull EpoxyModel<?> previousModel) {
    // A previous model of another type gives nothing to diff against, so the view gets a full
    // bind.
    if (!(previousModel instanceof HomeGameTopicModel)) {
      bind(dataBindingHolder);
      return;
    }
    HomeGameTopicModel that = (HomeGameTopicModel) previousModel;
    super.bind(dataBindingHolder);
    // Only a switch between set and unset resends the callback. Two different non-null callbacks
    // leave the view's earlier handler in place.
    if ((bindCallback_Function2 == null) != (that.bindCallback_Function2 == null)) {
      dataBindingHolder.setOnThemeClick(bindCallback_Function2);
    }
    // Null-safe: two null topics, or topics equal by Topic.equals, do not resend the data.
    if ((topic_Topic != null ? !topic_Topic.equals(that.topic_Topic) : that.topic_Topic != null)) {
      dataBindingHolder.setDataChanged(topic_Topic);
    }
  }

  @Override
  public HomeGameModel4View buildView(@NonNull ViewGroup parent) {
    HomeGameModel4View view=new HomeGameModel4View(parent.getContext());
    // The view is created in code, so it gets explicit layout params: full parent width, height
    // wrapping its content.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public boolean shouldSaveViewState() {
    // Epoxy saves and restores this view's state across recycling, keyed by the model id.
    return true;
  }

  public HomeGameTopicModel setTopic(Topic topic) {
    // onMutation precedes the write so that Epoxy can reject a change once the model has been
    // added to a controller.
    onMutation();
    this.topic_Topic = topic;
    return this;
  }

  @Override
  public void handlePostBind(HomeGameModel4View view, int position) {
    OnModelBoundListener<HomeGameTopicModel, HomeGameModel4View> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HomeGameTopicModel)) return false;
    if (!super.equals(o)) return false;
    HomeGameTopicModel that = (HomeGameTopicModel) o;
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
    if ((topic_Topic != null ? !topic_Topic.equals(that.topic_Topic) : that.topic_Topic != null)) {
      return false;
    }
    // Same presence-only test that the diff-aware bind uses, so swapping one non-null callback for
    // another leaves the models equal.
    if ((bindCallback_Function2 == null) != (that.bindCallback_Function2 == null)) {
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
    _result = 31 * _result + (topic_Topic != null ? topic_Topic.hashCode() : 0);
    // Worked example: models that differ only in whether a callback is set have hashes exactly 1
    // apart, since this step adds 1 or 0 to the same product.
    _result = 31 * _result + (bindCallback_Function2 != null ? 1 : 0);
    return _result;
  }

  public HomeGameTopicModel setBindCallback(Function2<? super Context, ? super Topic, Unit> bindCallback) {
    // Guarded by onMutation like setTopic, so a callback cannot be swapped on a model that is
    // already added.
    onMutation();
    this.bindCallback_Function2 = bindCallback;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, @NonNull HomeGameModel4View dataBindingHolder) {
    OnModelVisibilityChangedListener<HomeGameTopicModel, HomeGameModel4View> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onVisibilityChanged(this, dataBindingHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    // The listener runs before the base class handles the change.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, @NonNull HomeGameModel4View dataBindingHolder) {
    OnModelVisibilityStateChangedListener<HomeGameTopicModel, HomeGameModel4View> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  @Override
  public HomeGameTopicModel reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    topic_Topic = null;
    // Clears the callback along with the topic and listeners, so a reused model starts with
    // nothing set.
    bindCallback_Function2 = null;
    super.reset();
    return this;
  }

  @Override
  public String toString() {
    return "HomeGameModel4ViewModel_{"
        + "dataChanged_Topic=" + topic_Topic
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(@NonNull HomeGameModel4View dataBindingHolder) {
    super.unbind(dataBindingHolder);
    OnModelUnboundListener<HomeGameTopicModel, HomeGameModel4View> listener = onModelUnboundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onModelUnbound(this, dataBindingHolder);
    }
    // Dropping the handler stops a recycled view from calling back with this row's callback after
    // it shows other data.
    dataBindingHolder.setOnThemeClick(null);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, HomeGameModel4View view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public HomeGameTopicModel hide() {
    super.hide();
    return this;
  }

  @LayoutRes
  @Override
  public int getDefaultLayout() {
    // No layout resource exists; the view comes only from buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row takes the whole width: with 2 spans it uses both.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    // Overrides the base view type, which would otherwise be derived from the layout and reach the
    // exception in getDefaultLayout.
    return 0;
  }

  @Override
  public HomeGameTopicModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HomeGameTopicModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HomeGameTopicModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HomeGameTopicModel id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HomeGameTopicModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public HomeGameTopicModel id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HomeGameTopicModel layout(@LayoutRes int arg0) {
    // Refused for the same reason that getDefaultLayout throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HomeGameTopicModel show() {
    super.show();
    return this;
  }

  @Override
  public HomeGameTopicModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HomeGameTopicModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }
}
