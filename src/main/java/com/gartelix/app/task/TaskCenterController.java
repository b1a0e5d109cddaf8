/*
 * Epoxy controller that turns a task list into two models on each build: a fixed header followed
 * by a single card that carries the whole list. Taps inside the card reach the controller's two
 * optional listeners, which the screen sets through the setters.
 */
package com.gartelix.app.task;

import com.airbnb.epoxy.TypedEpoxyController;
import com.gartelix.app.task.models.TaskCardView;
import com.gartelix.app.task.models.TaskCardViewModel;
import com.gartelix.platform.data.model.TaskList;

import java.util.List;

import header.TaskHeaderModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TaskCenterController extends TypedEpoxyController<List<TaskList>> {

    @Override
    public void buildModels(List<TaskList> taskList) {
        // Fixed ids let Epoxy match the header and card across rebuilds, so new data updates the
        // card in place instead of adding models.
        new TaskHeaderModel()
            .id("task_header")
            .addTo(this);
        new TaskCardViewModel()
            .id("task_card")
            .setTaskList(taskList != null ? taskList : CollectionsKt.emptyList())
            .setOnTaskCenterClickListener(new TaskCardView.TaskCenterClickListener() {
                @Override
                public void onTaskSelected(final TaskList data) {
                    // Throws if the card reports a null task.
                    Intrinsics.checkNotNullParameter(data, "task");
                    // The field is read when the tap happens, so a listener set after the models
                    // were built still gets the call; while it is null, the tap is dropped.
                    if (TaskCenterController.this.onTaskItemClickListener != null) {
                        onTaskItemClickListener.invoke(data);
                    }
                }

                @Override
                public void onTipsClick() {
                    if (TaskCenterController.this.onTaskDescribeListener != null) {
                        onTaskDescribeListener.invoke();
                    }
                }
            })
            .addTo(this);
    }

    /**
     * Both listeners are optional and start out null.
     */
    private Function0<Unit> onTaskDescribeListener;
    private Function1<? super TaskList, Unit> onTaskItemClickListener;

    public final void setOnTaskDescribeListener(final Function0<Unit> onTaskDescribeListener) {
        this.onTaskDescribeListener = onTaskDescribeListener;
    }
    public final void setOnTaskItemClickListener(final Function1<? super TaskList, Unit> onTaskItemClickListener) {
        this.onTaskItemClickListener = onTaskItemClickListener;
    }
}
