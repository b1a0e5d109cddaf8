/*
 * Requests the task detail from TaskApi and hands it to RequestHelper with UserTaskParser, which
 * yields the user detail and task list and also updates the stored game coin. The Single is passed
 * without onErrorReturn, so its errors reach RequestHelper unchanged.
 */
package app.coupon;

import androidx.lifecycle.LifecycleOwner;

import app.home.UserDetail;
import app.request.RequestHelper;
import app.request.Resource;

import com.gartelix.platform.data.model.TaskList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

import api.TaskApi;

public final class TaskLoader {
    public final TaskApi service;

    public TaskLoader(TaskApi service) {
        this.service = service;
    }

    public final void loadTasks(LifecycleOwner owner, Function1<? super Resource<Pair<UserDetail, List<TaskList>>>, Unit> callback) {
        RequestHelper.requestWithLifecycle(owner, this.service.getTaskDetail(), UserTaskParser.INSTANCE, callback);
    }
}
