/*
 * Shows the coupon exchange center, a pull-to-refresh list built by CouponCenterItemController and
 * backed by CouponCenterViewModel. initData starts the first list load and subscribes to three
 * resources: the list, a selected coupon's detail and the redeem result. Each resource goes
 * through a static dispatch helper to its handler. Tapping a coupon loads its detail and opens
 * CouponCenterDetailDialog, and redeeming there calls receiveCoupon. A successful exchange reloads
 * the list and shows CouponAlertDialog, whose confirm opens CouponListActivity behind auth. The
 * loadType field tells the refresh layout's finish call which kind of load was in flight.
 */
package com.gartelix.app.coupon;

import app.errors.ApiException;
import app.home.CouponCenterBody;
import app.home.UserDetail;
import app.request.Resource;
import app.request.ResourceObserver;
import app.snackbar.ToastUtil;
import logger.LogUtils;
import com.gartelix.widget.refresh.LoadType;

import android.graphics.Color;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gartelix.app.coupon.viewmodel.CouponCenterViewModel;
import com.gartelix.app.databinding.ActivityCouponCenterBinding;
import com.gartelix.app.user.CouponListActivity;
import com.gartelix.component.arch.AndroidViewModelFactory;
import com.gartelix.component.base.BaseActivity;
import com.gartelix.platform.data.model.CouponCenterDetail;
import com.gartelix.platform.route.RouteHelper;
import com.gartelix.widget.refresh.RefreshViewHeader;
import com.yhjy.app.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public final class CouponCenterActivity extends BaseActivity<ActivityCouponCenterBinding> implements OnRefreshListener {
    /**
     * Created on the first getViewModel call. The lambda throws if that call is off the main
     * thread, and it builds the model through AndroidViewModelFactory with this activity set as
     * lifecycle owner in the creation extras.
     */
    public final Lazy<CouponCenterViewModel> viewModelLazy;

    public final CouponCenterItemController itemController = new CouponCenterItemController();

    /**
     * Starts as Default for the first load. Pull-to-refresh sets it to Refresh and a successful
     * exchange sets it to Append. It is never reset, so later loads reuse the last value.
     */
    public LoadType loadType = LoadType.Default;

    public CouponCenterActivity() {
        viewModelLazy = LazyKt.lazy(() -> {
            if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                throw new RuntimeException("create ViewModel must call in mainThread!");
            }
            MutableCreationExtras extras = new MutableCreationExtras();
            extras.set(AndroidViewModelFactory.getLIFECYCLE_OWNER_KEY(), this);
            return new AndroidViewModelFactory(this).create(CouponCenterViewModel.class, extras);
        });
    }

    @Override
    public void initData() {
        this.getViewModel().loadCouponList();
        // Each observer forwards to a static dispatch helper, which calls the matching instance
        // handler on this activity.
        ResourceObserver.observe(this.getViewModel().getCouponList(), this, result -> {
            dispatchListResult(this, result);
            return Unit.INSTANCE;
        });
        ResourceObserver.observe(this.getViewModel().getCouponDetail(), this, result -> {
            dispatchDetailResult(this, result);
            return Unit.INSTANCE;
        });
        ResourceObserver.observe(this.getViewModel().getReceiveResult(), this, result -> {
            dispatchExchangeResult(this, result);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void initView() {
        setStatusBarColor(Color.TRANSPARENT);
        setNavigationBarColor(Color.WHITE);
        setToolbar(getBinding().couponCenterToolbar);
        getBinding().couponCenterToolbar.setTitle("优惠券兑换中心");

        getBinding().getRoot().setBackgroundColor(Color.WHITE);

        RefreshViewHeader refreshViewHeader = new RefreshViewHeader(this);
        refreshViewHeader.setPrimaryColors(Color.WHITE);
        getBinding().refreshLayout.setRefreshHeader(refreshViewHeader);
        getBinding().refreshLayout.setOnRefreshListener(this);

        getBinding().couponList.setLayoutManager(new LinearLayoutManager(this));
        getBinding().couponList.setAdapter(itemController.getAdapter());

        // Runs from the tips icon of the general-coupon section. A visible dialog with the same
        // class-name tag is removed before the new one is shown, and any exception from showing is
        // printed rather than rethrown.
        itemController.setOnShowDescribeClickListener(() -> {
            final CouponDescribeDialog dialog = new CouponDescribeDialog();
            final FragmentManager fm = getSupportFragmentManager();
            final String tag = dialog.getClass().getSimpleName();
            try {
                Fragment previous = fm.findFragmentByTag(tag);
                if (previous != null && previous.isVisible()) {
                    fm.beginTransaction().remove(previous).commitAllowingStateLoss();
                }
                dialog.show(fm, tag);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return Unit.INSTANCE;
        });
        // type is true for the general list and false for the ten-off list. It only changes the
        // debug log; any tap loads that coupon's detail by id.
        itemController.setOnItemClickListener((type, position, couponCenter) -> {
            LogUtils.debug("优惠券类型：type=" + (type ? "通用" : "十折") +
                    "\tposition=" + position +
                    "\titem=" + couponCenter);
            CouponCenterActivity.this.getViewModel().loadCouponDetail(couponCenter.getId());
            return Unit.INSTANCE;
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_coupon_center;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Marks the load so handleListResult finishes the header's refresh animation as a refresh.
        this.loadType = LoadType.Refresh;
        this.getViewModel().loadCouponList();
    }

    public final CouponCenterViewModel getViewModel() {
        return viewModelLazy.getValue();
    }

    public static final void dispatchListResult(CouponCenterActivity activity, Resource<CouponCenterBody> result) {
        activity.handleListResult(result);
    }

    public static final void dispatchDetailResult(CouponCenterActivity activity, Resource<CouponCenterDetail> result) {
        activity.handleDetailResult(result);
    }

    public static final void dispatchExchangeResult(CouponCenterActivity activity, Resource<UserDetail> result) {
        activity.handleExchangeResult(result);
    }

    public final void handleDetailResult(Resource<CouponCenterDetail> result) {
        // Any state other than SUCCEED and FAILED does nothing here, and a successful result with
        // a null detail shows no dialog.
        switch (result.getState()) {
            case SUCCEED:
                CouponCenterDetail detail = result.getResult();
                if (detail != null) {
                    this.showDetailDialog(detail);
                }
                break;
            case FAILED:
                ApiException throwable = result.getThrowable();
                String msg = throwable != null ? throwable.getMsg() : null;
                // Shows the exception's message when there is one, and a fixed fallback text
                // otherwise.
                ToastUtil.showAppCompatSnackBar(CouponCenterActivity.this, msg != null ? msg : "获取详情失败!");
                break;
        }
    }

    public final void handleListResult(Resource<CouponCenterBody> result) {
        switch (result.getState()) {
            case SUCCEED:
                // The whole body is handed to the controller for a model rebuild; a null body
                // leaves only the tips row, showing 0 coins.
                itemController.setData(result.getResult());
                // The layout is finished on both success and failure, so the header leaves its
                // loading state either way.
                getBinding().refreshLayout.finishWithDefaultDelay(loadType);
                break;
            case FAILED:
                getBinding().refreshLayout.finishWithDefaultDelay(loadType);
                ApiException throwable = result.getThrowable();
                String msg = throwable != null ? throwable.getMsg() : null;
                ToastUtil.showAppCompatSnackBar(CouponCenterActivity.this, msg != null ? msg : "加载失败!");
                break;
        }
    }

    public final void handleExchangeResult(Resource<UserDetail> result) {
        switch (result.getState()) {
            case SUCCEED:
                // 兑换成功后刷新列表数据
                this.loadType = LoadType.Append;
                this.getViewModel().loadCouponList();
                // 兑换成功后显示弹窗
                showExchangeDialog();
                break;
            case FAILED:
                getBinding().refreshLayout.finishWithDefaultDelay(loadType);
                ApiException throwable = result.getThrowable();
                String msg = throwable != null ? throwable.getMsg() : null;
                ToastUtil.showAppCompatSnackBar(CouponCenterActivity.this, msg != null ? msg : "兑换失败!");
                break;
        }
    }


    public final void showDetailDialog(CouponCenterDetail detail) {
        // The launcher returns the dialog even if showing threw, so the redeem listener is still
        // attached. Redeeming sends the detail's id, and the result comes back through
        // getReceiveResult.
        CouponCenterDetailDialog.launcher.show(getSupportFragmentManager(), detail)
                .setOnRedeemListener(() -> {
                    CouponCenterActivity.this.getViewModel().receiveCoupon(detail.getId());
                    return Unit.INSTANCE;
                });
    }

    public final void showExchangeDialog() {
        final CouponAlertDialog dialog = new CouponAlertDialog();
        final FragmentManager fm = getSupportFragmentManager();
        final String tag = dialog.getClass().getSimpleName();
        try {
            Fragment previous = fm.findFragmentByTag(tag);
            if (previous != null && previous.isVisible()) {
                fm.beginTransaction().remove(previous).commitAllowingStateLoss();
            }
            dialog.show(fm, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The listener is read only when the button is clicked, so setting it after show still
        // takes effect. The route requires auth before it opens the coupon list.
        dialog.setOnConfirmListener(() -> {
            RouteHelper.Companion.getInstance().createRoute(this, CouponListActivity.class)
                    .setRequireAuth(true)
                    .launch();
            return Unit.INSTANCE;
        });
    }
}
