/*
 * Holds a live result pairing a user detail with task lists, and hands load requests to a loader
 * built on the TaskApi service. loadTasks passes this view model's lifecycle owner and that same
 * result object to the loader, so observers of getTaskResult receive whatever the loader posts.
 */
package com.gartelix.app.task.viewmodel;

import androidx.lifecycle.LifecycleOwner;

import com.gartelix.component.arch.BaseViewModel;
import com.gartelix.component.network.request.ResultLiveData;
import com.gartelix.platform.data.model.TaskList;

import net.ellazo.ApiClient;

import java.util.List;

import api.TaskApi;

import kotlin.jvm.internal.Intrinsics;

import app.coupon.TaskLoader;

import kotlin.Pair;

import app.home.UserDetail;

public final class TaskViewModel extends BaseViewModel {
    public final ResultLiveData<Pair<UserDetail, List<TaskList>>> taskResult = new ResultLiveData<>();
    public final TaskLoader taskLoader = new TaskLoader(ApiClient.instance.createService(TaskApi.class));

    public TaskViewModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        // The check runs after super, so a null owner has already been passed to the base class
        // before this throws.
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
    }

    public final ResultLiveData<Pair<UserDetail, List<TaskList>>> getTaskResult() {
        return this.taskResult;
    }

    public final void loadTasks() {
        this.taskLoader.loadTasks(getLifecycleOwner(), this.taskResult);
    }
}
