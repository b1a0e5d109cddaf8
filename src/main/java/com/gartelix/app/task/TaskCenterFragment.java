/*
 * Shows the task center list and reacts to taps on its items. initData starts a load through the
 * lazily created TaskViewModel and reloads whenever the shared task event fires. Each result
 * passes through applyTaskResult into the controller, whose adapter initView attaches to the
 * RecyclerView. Item taps reach handleTaskClick, which routes by task id. Routes 7 and 8 need the
 * host captured in onAttach.
 */
package com.gartelix.app.task;

import app.request.Resource;
import app.request.ResourceObserver;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.annotations.DisplayName;
import app.home.UserDetail;
import app.sdk.SdkInitHelper;
import app.ui2.ActivityStack;
import app.ui2.FragmentHost;
import com.gartelix.component.arch.EventHub;

import com.gartelix.app.databinding.FragmentTaskCenterBinding;
import com.gartelix.app.main.MainActivity;
import com.gartelix.app.search.SearchActivity;
import com.gartelix.app.task.viewmodel.TaskViewModel;
import com.gartelix.component.arch.AndroidViewModelFactory;
import com.gartelix.component.base.BaseFragment;
import com.gartelix.platform.data.model.TaskList;
import com.gartelix.platform.route.RouteHelper;
import com.gartelix.platform.route.RouteLauncher;
import com.yhjy.app.R;

import com.gartelix.widget.refresh.LoadType;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

@DisplayName(name = "任务中心")
public final class TaskCenterFragment extends BaseFragment<FragmentTaskCenterBinding> {

    /**
     * Owns the adapter and its listeners; initView attaches its adapter and registers callbacks on
     * it.
     */
    public final TaskCenterController controller = new TaskCenterController();
    /**
     * The factory runs only on the first getValue, and later calls return the same instance. The
     * first access must come from the main thread or it throws. The extras pass this fragment to
     * the factory as lifecycle owner.
     */
    public final Lazy<TaskViewModel> viewModelLazy = LazyKt.lazy(() -> {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            throw new RuntimeException("create ViewModel must call in mainThread!");
        }
        MutableCreationExtras extras = new MutableCreationExtras();
        extras.set(AndroidViewModelFactory.getLIFECYCLE_OWNER_KEY(), TaskCenterFragment.this);
        return new AndroidViewModelFactory(TaskCenterFragment.this).create(TaskViewModel.class, extras);
    });

    /**
     * The LOADING branch of applyTaskResult reads this; with the initial Default value it shows
     * the spinner.
     */
    public LoadType loadMode = LoadType.Default;
    /**
     * Stays null unless the attaching context implements FragmentHost, so task ids 7 and 8 do
     * nothing without a host.
     */
    public FragmentHost host;

    public TaskCenterFragment() {}

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_task_center;
    }

    public final TaskViewModel getViewModel() {
        return viewModelLazy.getValue();
    }

    @Override
    public void initData() {
        getViewModel().loadTasks();
        // The event's integer payload is ignored; any emission triggers a full reload.
        EventHub.INSTANCE.getTaskEvent().observe(this, new FunctionObserver<>(integer -> {
            getViewModel().loadTasks();
            return Unit.INSTANCE;
        }));
        // Every Resource status update, including LOADING and FAILED, is routed to
        // applyTaskResult.
        ResourceObserver.observe(getViewModel().getTaskResult(), this, resource -> {
            applyTaskResult(resource);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void initView() {
        setStatusBarColor(Color.TRANSPARENT);
        setNavigationBarColor(Color.WHITE);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().recyclerView.setAdapter(controller.getAdapter());
        controller.setOnTaskDescribeListener(() -> {
            TaskDescribeDialog dialog = new TaskDescribeDialog();
            FragmentManager fm = getChildFragmentManager();
            String name = dialog.getClass().getSimpleName();
            try {
                // A visible dialog already under the same tag is removed first, so repeated taps
                // show only one copy.
                Fragment f = fm.findFragmentByTag(name);
                if (f != null && f.isVisible()) {
                    fm.beginTransaction().remove(f).commitAllowingStateLoss();
                }
                dialog.show(fm, name);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return Unit.INSTANCE;
        });
        controller.setOnTaskItemClickListener((Function1<TaskList, Unit>) task -> {
            handleTaskClick(task);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof FragmentHost) {
            host = (FragmentHost) context;
        }
    }

    /**
     * Id 1 opens SearchActivity, ids 2 to 6 close every activity except MainActivity, and ids 7
     * and 8 ask the host to navigate to destinations 41 and 42. Any other id is ignored.
     */
    public final void handleTaskClick(TaskList task) {
        switch (task.getId()) {
            case 1:
                // The trailing arguments select the default for the omitted parameter.
                RouteLauncher.launchDefaults(RouteHelper.Companion.getInstance().createRouteFromFragment(this, SearchActivity.class), null, 1, null);
                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                finishOtherActivities();
                break;
            case 7:
                if (host != null) {
                    FragmentHost.DefaultImpls.navigate(host, 41, null, 2, null);
                }
                break;
            case 8:
                if (host != null) {
                    FragmentHost.DefaultImpls.navigate(host, 42, null, 2, null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * LOADING shows the spinner only in Default or Append mode. FAILED hides it and keeps the
     * current list. SUCCEED hides it and shows the pair's second element, the task list; the
     * UserDetail half is ignored.
     */
    public final void applyTaskResult(Resource<Pair<UserDetail, List<TaskList>>> resource) {
        switch (resource.getStatus()) {
            case LOADING:
                if (loadMode == LoadType.Default || loadMode == LoadType.Append) {
                    getBinding().taskCenterLoading.setVisibility(View.VISIBLE);
                }
                break;
            case FAILED:
                getBinding().taskCenterLoading.setVisibility(View.GONE);
                break;
            case SUCCEED:
                getBinding().taskCenterLoading.setVisibility(View.GONE);
                Pair<UserDetail, List<TaskList>> data = resource.getData();
                List<TaskList> items = data != null ? data.getSecond() : null;
                // A null payload or a null list becomes an empty list, which clears the rows
                // instead of keeping stale ones.
                controller.setData(items != null ? items : CollectionsKt.emptyList());
                break;
            default:
                break;
        }
    }

    public final void finishOtherActivities() {
        // Finishes each tracked activity that is not a MainActivity, leaving the main screen in
        // place.
        for (Activity activity : ActivityStack.getInstance().getActivities()) {
            if (!(activity instanceof MainActivity)) {
                activity.finish();
            }
        }
        // Resets the SDK helper's status to 0 once the other activities have been told to finish.
        SdkInitHelper.INSTANCE.setStatus(0);
    }
}
