/*
 * Shows one notice in detail, chosen through the fragment arguments, either as an order card or as
 * HTML in a web view. initData reads the id, type and title, starts the view model load and
 * observes its detail live data. Each Resource state goes through renderState, which toggles the
 * loading view, ends pull-to-refresh and picks showOrder or showWeb. onRefresh reloads with the
 * same id and type, and refreshState, shared by onRefresh and renderState, decides whether the
 * full-screen loader appears.
 */
package com.gartelix.app.notice;

import app.request.Resource;
import app.request.ResourceObserver;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.viewmodel.MutableCreationExtras;

import app.home.NoticeBody;
import app.home.NoticeDetail;
import app.home.NoticeOrder;
import app.ui2.DateUtils;
import app.ui2.FragmentHost;
import app.ui2.TextHelper;
import app.ui2.ThemeUtils;
import app.ui2.ViewExtensionsKt;

import com.gartelix.app.databinding.FragmentNoticeDetailBinding;
import com.gartelix.app.notice.viewmodel.NoticeViewModel;
import com.gartelix.app.quick.NorteRexActivity;
import com.gartelix.app.service.OnlineServiceActivity;
import com.gartelix.component.arch.AndroidViewModelFactory;
import com.gartelix.component.base.BaseFragment;
import com.gartelix.platform.route.RouteHelper;
import com.gartelix.platform.route.RouteLauncher;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebViewClient;
import com.yhjy.app.R;

import app.snackbar.ToastUtil;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.gartelix.widget.refresh.LoadType;

import tracker.Tracker;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.gartelix.app.common.AndroidJsBridge;
import com.gartelix.app.common.CommonUtils;

public final class NoticeDetailFragment extends BaseFragment<FragmentNoticeDetailBinding> implements OnRefreshListener {

    /**
     * Set in onAttach only when the host context implements FragmentHost; otherwise it stays null.
     */
    public FragmentHost listener;
    public final Lazy viewModelLazy;
    /**
     * Default marks the first load, so LOADING shows the full-screen loader. onRefresh switches it
     * to Refresh and nothing here sets it back, so every later load skips that loader.
     */
    public LoadType refreshState = LoadType.Default;
    /**
     * Id and type are read from the arguments in initData and reused by onRefresh; each defaults
     * to 0 when missing.
     */
    public int noticeId;
    public int noticeType;

    public NoticeDetailFragment() {
        super();
        // Creation waits until getViewModel is first called, in initData, and the supplier throws
        // if that call is off the main thread.
        viewModelLazy = LazyKt.lazy(new ViewModelSupplier());
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        // Without arguments the empty bundle is used, which gives id 0, type 0 and an empty title.
        if (arguments == null) {
            arguments = Bundle.EMPTY;
        }
        noticeId = arguments.getInt("notice_id", 0);
        noticeType = arguments.getInt("notice_type", 0);
        String title = arguments.getString("notice_title", "");
        getBinding().toolbar.setTitle(title);
        // The load starts before the observer is attached, and the observation uses this fragment
        // as lifecycle owner.
        getViewModel().loadDetail(noticeType, noticeId);
        ResourceObserver.observe(getViewModel().getDetailLiveData(), this, new StateObserver());
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void initView() {
        // The system back press and the toolbar arrow both reach the base class goBack through
        // invokeBaseBack.
        setOnHandleBackPressed(() -> {
            invokeBaseBack();
            return Unit.INSTANCE;
        });
        getBinding().toolbar.setNavigationOnClickListener(v -> {
            invokeBaseBack();
        });
        getBinding().refreshLayout.setOnRefreshListener(this);
        getBinding().orderCardLayout.setBackground(buildHeaderBackground());

        getBinding().noticeDetailWeb.getSettings().setSupportZoom(true);
        getBinding().noticeDetailWeb.getSettings().setUseWideViewPort(true);
        // JavaScript and DOM storage are enabled so notice HTML can run scripts, and
        // AndroidJsBridge is exposed to those scripts under the name android.
        getBinding().noticeDetailWeb.getSettings().setJavaScriptEnabled(true);
        getBinding().noticeDetailWeb.getSettings().setDomStorageEnabled(true);
        getBinding().noticeDetailWeb.getSettings().setLoadWithOverviewMode(true);
        getBinding().noticeDetailWeb.setWebViewClient(new WebViewClient());
        getBinding().noticeDetailWeb.setWebChromeClient(new WebChromeClient());
        getBinding().noticeDetailWeb.addJavascriptInterface(new AndroidJsBridge(requireContext()), "android");

        // The platform label and the play-again pill take the theme accent colour; the service
        // pill is white with a 1-pixel outline in the primary text colour.
        int accentColor = ThemeUtils.resolveColor(requireContext(), R.attr.colorAccent);
        MaterialShapeDrawable platformNameBackground = new MaterialShapeDrawable(
                ShapeAppearanceModel.builder()
                        .setAllCorners(new RoundedCornerTreatment())
                        .setAllCornerSizes(getResources().getDimensionPixelSize(R.dimen.x8))
                        .build()
        );
        platformNameBackground.setTint(accentColor);
        getBinding().orderPlatformName.setBackground(platformNameBackground);

        MaterialShapeDrawable againButtonBackground = new MaterialShapeDrawable(
                ShapeAppearanceModel.builder()
                        .setAllCornerSizes(ShapeAppearanceModel.PILL)
                        .build()
        );
        againButtonBackground.setTint(accentColor);
        getBinding().noticeDetailOrderAgain.setBackground(againButtonBackground);

        int textColor = ThemeUtils.resolveColor(requireContext(), R.attr.textColorPrimary);
        MaterialShapeDrawable serviceButtonBackground = new MaterialShapeDrawable(
                ShapeAppearanceModel.builder()
                        .setAllCornerSizes(ShapeAppearanceModel.PILL)
                        .build()
        );
        serviceButtonBackground.setStroke(1f, textColor);
        serviceButtonBackground.setTint(Color.WHITE);
        getBinding().noticeDetailOrderService.setBackground(serviceButtonBackground);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentHost) {
            listener = (FragmentHost) context;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Marks this as a pull-to-refresh load so renderState keeps the full-screen loader hidden,
        // then reloads with the stored type and id.
        refreshState = LoadType.Refresh;
        getViewModel().loadDetail(noticeType, noticeId);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_notice_detail;
    }

    /**
     * The switch to the order layout happens even when data is null; a null body, detail or order
     * leaves the matching text views unchanged.
     */
    public final void showOrder(NoticeBody data) {
        getBinding().noticeDetailWeb.setVisibility(View.GONE);
        getBinding().noticeDetailOrder.setVisibility(View.VISIBLE);
        if (data != null) {
            NoticeDetail detail = data.getDetail();
            if (detail != null) {
                getBinding().titleText.setText(detail.getName());
                // The create time is boxed to Long and formatted as year.month.day
                // hour:minute:second.
                getBinding().timeText.setText(DateUtils.formatTimestamp(Long.valueOf(detail.getCreateTime()), "yyyy.MM.dd HH:mm:ss"));
                getBinding().descriptionText.setText(detail.getNoticeContentBrief());
            }
        }
        if (data != null) {
            NoticeOrder order = data.getOrder();
            if (order != null) {
                getBinding().orderPlatformName.setText(order.getPlatformName());
                getBinding().orderGameName.setText(order.getPlatformGameName());
                getBinding().noticeDetailOrderNo.setText(order.getOrderNumber());
                // Tapping the order number copies it to the clipboard, and the callback shows a
                // toast.
                ViewExtensionsKt.setDebouncedClickListener(getBinding().noticeDetailOrderNo, 0L, v -> {
                    TextHelper.copyToClipboard(order.getOrderNumber(), () -> ToastUtil.show(this, ""));
                });
                getBinding().orderTime.setText(DateUtils.formatTimestamp(Long.valueOf(order.getCreateTime()), "yyyy.MM.dd HH:mm:ss"));
                getBinding().orderAccount.setText(order.getOrderAccount());
                getBinding().orderAmount.setText(order.getOrderAmount());
                getBinding().orderRefund.setText(order.getOrderOperateMessage());
                //再来一局
                ViewExtensionsKt.setDebouncedClickListener(getBinding().noticeDetailOrderAgain, 0L, v -> {
                    // Only gameStatus 1 allows playing again; any other value shows a toast and
                    // stops before navigating.
                    if (order.getGameStatus() != 1) {
                        ToastUtil.show(this, "");
                        return;
                    }
                    // Opens NorteRexActivity with recharge mode 30, the order's platform game id
                    // and the jump flag set to false.
                    RouteLauncher.launchDefaults(RouteHelper.createRouteDefaults(RouteHelper.Companion.getInstance(), requireContext(), NorteRexActivity.class, null, 4, null)
                            .putInt("quick_recharge_mode", 30)
                            .putInt("extras_platform_game_id", order.getOrderPlatformGameId())
                            .putBoolean("quick_recharge_jump", false), null, 1, null);
                });
                //联系客服
                ViewExtensionsKt.setDebouncedClickListener(getBinding().noticeDetailOrderService, 0L, v -> {
                    // Opens the online service screen and passes this order's id.
                    RouteLauncher.launchDefaults(RouteHelper.Companion.getInstance().createRouteFromFragment(this, OnlineServiceActivity.class)
                            .putInt("extras_online_service_order_id", order.getOrderId()), null, 1, null);
                });
            }
        }
    }

    /**
     * LOADING shows the loader only while refreshState is Default; SUCCEED and FAILED both hide it
     * and finish the refresh animation with the current refreshState.
     */
    public final void renderState(Resource<NoticeBody> body) {
        switch (body.getStatus()) {
            case LOADING:
                if (refreshState == LoadType.Default) {
                    getBinding().noticeDetailLoading.setVisibility(View.VISIBLE);
                }
                break;
            case SUCCEED:
                // Each successful load, including refreshes, is reported to the tracker with type
                // and id.
                Tracker.INSTANCE.trackNoticeDetail(noticeType, noticeId);
                getBinding().noticeDetailLoading.setVisibility(View.GONE);
                getBinding().refreshLayout.finishWithDefaultDelay(refreshState);
                // The order layout is used only when the body has an order whose number is not
                // blank; otherwise, including null data, the HTML view is shown.
                if (body.getData() != null && body.getData().getOrder() != null && TextHelper.isNotBlank(body.getData().getOrder().getOrderNumber())) {
                    showOrder(body.getData());
                } else {
                    showWeb(body.getData());
                }
                break;
            case FAILED:
                getBinding().noticeDetailLoading.setVisibility(View.GONE);
                getBinding().refreshLayout.finishWithDefaultDelay(refreshState);
                break;
        }
    }

    public final void showWeb(NoticeBody data) {
        getBinding().noticeDetailOrder.setVisibility(View.GONE);
        getBinding().noticeDetailWeb.setVisibility(View.VISIBLE);
        // The HTML head is always loaded, and the notice content is appended only when it exists,
        // so an empty body renders the head alone.
        String html = CommonUtils.getHtmlHead();
        if (data != null && data.getDetail() != null && data.getDetail().getNoticeContent() != null) {
            html = html + data.getDetail().getNoticeContent();
        }
        // With no base URL and no history URL, the string is loaded as UTF-8 text/html.
        getBinding().noticeDetailWeb.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /**
     * Builds a white card with x15 corner radius and a gray shadow at elevation 8; compat mode
     * ALWAYS has the drawable draw the shadow itself, even where the platform could draw it.
     */
    public final MaterialShapeDrawable buildHeaderBackground() {
        MaterialShapeDrawable drawable = new MaterialShapeDrawable(
                ShapeAppearanceModel.builder()
                        .setAllCornerSizes(getResources().getDimensionPixelSize(R.dimen.x15))
                        .build()
        );
        drawable.setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS);
        drawable.setShadowColor(Color.GRAY);
        drawable.setTint(Color.WHITE);
        drawable.setElevation(8f);
        return drawable;
    }

    /**
     * The Lazy is untyped, so the value is cast; the first call runs ViewModelSupplier.
     */
    public final NoticeViewModel getViewModel() {
        return (NoticeViewModel) viewModelLazy.getValue();
    }

    private final class ViewModelSupplier extends Lambda<NoticeViewModel> implements Function0<NoticeViewModel> {
        private ViewModelSupplier() {
            super(0);
        }

        @Override
        public NoticeViewModel invoke() {
            NoticeDetailFragment owner = NoticeDetailFragment.this;
            // Throws a RuntimeException if the view model is first requested off the main thread.
            if (!Intrinsics.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread())) {
                throw new RuntimeException("create ViewModel must call in mainThread!");
            }
            MutableCreationExtras extras = new MutableCreationExtras();
            // The fragment goes into the creation extras as the lifecycle owner and is also given
            // to the factory constructor.
            extras.set(AndroidViewModelFactory.getLIFECYCLE_OWNER_KEY(), owner);
            return new AndroidViewModelFactory(NoticeDetailFragment.this).create(NoticeViewModel.class, extras);
        }
    }

    private final class StateObserver extends Lambda<Unit> implements Function1<Resource<? extends NoticeBody>, Unit> {
        private StateObserver() {
            super(1);
        }

        @Override
        public Unit invoke(Resource<? extends NoticeBody> it) {
            // Forwards each emitted Resource to renderState through the static helper.
            dispatchState(NoticeDetailFragment.this, it);
            return Unit.INSTANCE;
        }
    }

    private final void invokeBaseBack() {
        super.goBack();
    }

    private static final void dispatchState(NoticeDetailFragment noticeDetailFragment, Resource resource) {
        noticeDetailFragment.renderState(resource);
    }
}
