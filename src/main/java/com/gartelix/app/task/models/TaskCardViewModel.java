/*
 * Describes one TaskCardView row for an Epoxy controller: it holds a required task list and an
 * optional click listener, builds the view in code, and copies the two values onto it when bound.
 * Setters record changes through onMutation and the assignedParams bits, and addTo refuses a model
 * whose list was never set. The pre- and post-bind hooks check that the model was not altered
 * after being added. equals and hashCode let the controller tell whether a row changed, and the
 * two-argument bind pushes only what differs from the previous model.
 */
package com.gartelix.app.task.models;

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
import com.gartelix.platform.data.model.TaskList;

import java.util.BitSet;
import java.util.List;

public class TaskCardViewModel extends EpoxyModel<TaskCardView>
    implements GeneratedModel<TaskCardView> {

  /**
   * Bit 0 is set once setTaskList has been called and is the bit addTo checks; reset clears it. No
   * other bit is read or set in this class.
   */
  public final BitSet assignedParams = new BitSet(2);

  public List<TaskList> taskList;

  @Nullable
  public TaskCardView.TaskCenterClickListener taskCenterClickListener;

  public OnModelBoundListener<TaskCardViewModel, TaskCardView> boundListener;

  public OnModelUnboundListener<TaskCardViewModel, TaskCardView> unboundListener;

  public OnModelVisibilityStateChangedListener<TaskCardViewModel, TaskCardView> visibilityStateListener;

  public OnModelVisibilityChangedListener<TaskCardViewModel, TaskCardView> visibilityListener;

  /**
   * Full bind, used when there is no comparable previous model: both the list and the listener are
   * pushed to the view.
   */
  @Override
  @SuppressWarnings({
      "unchecked",
      "deprecation"
  })
  public void bind(TaskCardView dataBindingHolder) {
    super.bind(dataBindingHolder);
    dataBindingHolder.setTaskList(taskList);
    dataBindingHolder.setOnTaskCenterClickListener(taskCenterClickListener);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The list check comes after the model has been handed to the controller; a missing list makes
    // addTo throw IllegalStateException.
    addWithDebugValidation(controller);
    if (!assignedParams.get(0)) {
      throw new IllegalStateException("A value is required for setTaskList");
    }
  }

  @Override
  @SuppressWarnings({
      "unchecked"
  })
  public void bind(TaskCardView dataBindingHolder,
      EpoxyModel previousModel) {
    // A previous model of another type gives nothing to diff against, so every property is set.
    if (!(previousModel instanceof TaskCardViewModel)) {
      bind(dataBindingHolder);
      return;
    }
    TaskCardViewModel that = (TaskCardViewModel) previousModel;
    super.bind(dataBindingHolder);
    // The list is re-sent only when it differs by equals, including a change between null and
    // non-null; an equal list that is a different object is not pushed.
    if ((taskList != null ? !taskList.equals(that.taskList) : that.taskList != null)) {
      dataBindingHolder.setTaskList(taskList);
    }
    // Only a change between null and non-null counts as a listener change, matching how equals
    // treats listeners.
    if ((taskCenterClickListener == null) != (that.taskCenterClickListener == null)) {
      dataBindingHolder.setOnTaskCenterClickListener(taskCenterClickListener);
    }
  }

  @Override
  public TaskCardView buildView(ViewGroup parent) {
    TaskCardView view = new TaskCardView(parent.getContext());
    // These layout params match the MATCH_WIDTH_WRAP_HEIGHT size declared on TaskCardView.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePostBind(TaskCardView object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a change that listener makes to the model during binding
    // is caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public boolean shouldSaveViewState() {
    return true;
  }

  /**
   * Listeners take part only by presence, so two models with equal lists and any non-null click
   * listeners compare equal, and the row is not rebound just for a new listener object.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TaskCardViewModel)) return false;
    if (!super.equals(o)) return false;
    TaskCardViewModel that = (TaskCardViewModel) o;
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
    if ((taskList != null ? !taskList.equals(that.taskList) : that.taskList != null)) {
      return false;
    }
    if ((taskCenterClickListener == null) != (that.taskCenterClickListener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Follows equals field by field: each listener adds 1 or 0 and the list adds its own hash, so
   * models that equals treats as equal hash alike.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (taskList != null ? taskList.hashCode() : 0);
    result = 31 * result + (taskCenterClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TaskCardViewModel_{"
        + "taskList_List=" + taskList
        + ", onTaskCenterClickListener_OnTaskCenterClickListener=" + taskCenterClickListener
        + "}"
        + super.toString();
  }

  /**
   * Clearing the view's listener keeps a recycled view from calling into this model's listener
   * after the row is unbound.
   */
  @Override
  public void unbind(TaskCardView object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
    object.setOnTaskCenterClickListener(null);
  }

  /**
   * Null is rejected, so after this call taskList stays non-null until reset; onMutation runs
   * before the field changes.
   */
  public TaskCardViewModel setTaskList(List<TaskList> taskList) {
    if (taskList == null) {
      throw new IllegalArgumentException("taskList cannot be null");
    }
    this.assignedParams.set(0);
    onMutation();
    this.taskList = taskList;
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, TaskCardView object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Optional: it does not touch assignedParams, so addTo accepts a model that has no listener.
   */
  public TaskCardViewModel setOnTaskCenterClickListener(
      @Nullable TaskCardView.TaskCenterClickListener onTaskCenterClickListener) {
    onMutation();
    this.taskCenterClickListener = onTaskCenterClickListener;
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // There is no layout resource, because buildView creates the view; layout() throws for the
    // same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Returns every field to its unset state, including bit 0, so the model needs a new list before
   * addTo succeeds again.
   */
  @Override
  public TaskCardViewModel reset() {
    boundListener = null;
    unboundListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    assignedParams.clear();
    taskList = null;
    taskCenterClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TaskCardView object) {
    // The model's own visibility listener is told before the base class handles the change.
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TaskCardView object) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public int getViewType() {
    return 0;
  }

  /**
   * These overrides only narrow the return type to TaskCardViewModel so calls can be chained.
   */
  @Override
  public TaskCardViewModel hide() {
    super.hide();
    return this;
  }

  @Override
  public TaskCardViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TaskCardViewModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TaskCardViewModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TaskCardViewModel id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TaskCardViewModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TaskCardViewModel id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TaskCardViewModel layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TaskCardViewModel show() {
    super.show();
    return this;
  }

  @Override
  public TaskCardViewModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TaskCardViewModel spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the full width: in a grid of 3 spans the row takes all 3.
    return totalSpanCount;
  }
}
