/*
 * Shows the user-center screen (avatar and nickname header, a list of header, tab and tool
 * entries, and a toolbar that fades in on scroll) and routes every click to another screen. User
 * data reaches the list along two paths: `onResume` asks the view model to reload, and
 * `handleUserInfoResult` binds the response, while an observer on `UserDatabase`'s user `LiveData`
 * binds each stored change. Both paths run the same steps: fall back to an empty `UserDetail` on
 * null, replace its tools with `buildTools(onlineServiceShown)`, push it to `controller`, then
 * `bindUserInfo`. Online-service messages arrive through `onMessage`, which recomputes
 * `onlineServiceShown` and re-observes the user data so that the badge on the first tool is
 * refreshed.
 */
package com.gartelix.app.user;

import app.request.Resource;
import app.request.ResourceObserver;
import app.request.ResourceStatus;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import app.errors.ApiException;
import app.home.UserDetail;
import app.ui2.ThemeUtils;
import app.ui2.ViewExtensionsKt;

import com.gartelix.app.coupon.CouponCenterActivity;
import com.gartelix.app.databinding.FragmentUserCenterBinding;
import com.gartelix.app.mygame.MyGameActivity;
import com.gartelix.app.quick.NorteRexActivity;
import com.gartelix.app.service.OnlineServiceActivity;
import com.gartelix.app.service.OnlineServiceTaskHelper;
import com.gartelix.app.share.InviteFriendsActivity;
import com.gartelix.app.task.TaskCenterActivity;
import com.gartelix.app.user.models.UserCenterHeaderView;
import com.gartelix.app.user.viewmodel.UserViewModel;
import com.gartelix.app.wallet.WalletActivity;
import com.gartelix.component.arch.AndroidViewModelFactory;
import com.gartelix.component.base.BaseFragment;
import com.gartelix.platform.data.db.UserDatabase;
import com.gartelix.platform.data.model.UserCenterTools;
import com.gartelix.platform.route.RouteLauncher;
import com.gartelix.platform.route.RouteHelper;
import com.gartelix.platform.route.RouteLauncher;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.yhjy.app.R;

import com.scwang.smart.refresh.layout.api.RefreshComponent;

import app.snackbar.ToastUtil;

import com.gartelix.widget.refresh.LoadType;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import logger.LogUtils;

import com.gartelix.app.service.MessageObserver;

import org.jetbrains.annotations.NotNull;

/**
 * 我的
 */
public final class UserCenterFragment extends BaseFragment<FragmentUserCenterBinding> implements MessageObserver {

    // 用于跟踪滚动位置
    public float scrollOffset = 0f;
    /**
     * Badge flag for the first tool entry, read by every `buildTools` call. It is only set to true
     * in `onMessage` and is reset to false in `onDestroyView`.
     */
    public boolean onlineServiceShown = false;
    // 在线客服消息观察的用户数据，新消息到来时替换它
    public LiveData<UserDetail> messageUserData;
    /**
     * Owns the adapter that `initView` hands to the list, receives each bound `UserDetail`, and
     * dispatches the header, tab and tool clicks registered in `initData`.
     */
    public final UserCenterController controller = new UserCenterController();
    /**
     * Builds the view model on the first `getViewModel` call only and caches it afterwards. It
     * passes this fragment as the lifecycle owner through the creation extras, so the factory can
     * tie the model to this fragment.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(new Function0<UserViewModel>() {
        @Override
        public UserViewModel invoke() {
            // Creation is guarded to the main thread, so the first `getViewModel` call must come
            // from there or it throws.
            if (!Intrinsics.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread())) {
                throw new RuntimeException("create ViewModel must call in mainThread!");
            }
            MutableCreationExtras mCreationExtras = new MutableCreationExtras();
            mCreationExtras.set(
                    AndroidViewModelFactory.getLIFECYCLE_OWNER_KEY(),
                    UserCenterFragment.this
            );
            return new AndroidViewModelFactory(UserCenterFragment.this).create(UserViewModel.class, mCreationExtras);
        }
    });


    /**
     * Every header action opens a screen through `RouteHelper`. The head click repeats the branch
     * in `openUserDetailOrLogin`: without a stored mobile number it opens the auth route,
     * otherwise it opens the user detail page with auth required.
     */
    public final void initHeaderListeners() {

        controller.setOnUserCenterClickListener(new UserCenterHeaderView.HeaderClickListener() {
            @Override
            public void onHeadClick() {
                // 打开用户详情页面
                if (!UserDatabase.Companion.getInstance().hasMobile()) {
                    RouteHelper routeHelper = RouteHelper.Companion.getInstance();
                    Context context = requireContext();
                    RouteLauncher builder = RouteHelper.createAuthRouteDefaults(routeHelper, context, 0, 2, null);
                    RouteLauncher.launchDefaults(builder, null, 1, null);
                }else{
                    RouteHelper routeHelper = RouteHelper.Companion.getInstance();
                    Context context = requireContext();
                    RouteLauncher builder = RouteHelper.createRouteDefaults(routeHelper, context, UserDetailActivity.class, null, 4, null);
                    RouteLauncher.launchDefaults(
                            builder.setRequireAuth(true),
                            null, 1, null
                    );
                }
            }

            @Override
            public void onTaskClick() {
                RouteHelper routeHelper = RouteHelper.Companion.getInstance();
                Context context = requireContext();
                RouteLauncher builder = RouteHelper.createRouteDefaults(routeHelper, context, TaskCenterActivity.class, null, 4, null);
                RouteLauncher.launchDefaults(builder.setRequireAuth(true), null, 1, null);
            }

            @Override
            public void onIncomeClick() {
                RouteHelper routeHelper = RouteHelper.Companion.getInstance();
                Context context = requireContext();
                RouteLauncher builder = RouteHelper.createRouteDefaults(routeHelper, context, WalletActivity.class, null, 4, null);
                // Income and wallet clicks open the same activity. Only this one adds the
                // `wallet_page_mode` extra, so the two clicks differ only by that value.
                RouteLauncher.launchDefaults(
                        builder.putInt("wallet_page_mode", 22).setRequireAuth(true),
                        null, 1, null
                );
            }

            @Override
            public void onCouponClick() {
                RouteHelper routeHelper = RouteHelper.Companion.getInstance();
                Context context = requireContext();
                RouteLauncher builder = RouteHelper.createRouteDefaults(routeHelper, context, CouponListActivity.class, null, 4, null);
                RouteLauncher.launchDefaults(builder.setRequireAuth(true), null, 1, null);
            }

            @Override
            public void onCoinClick() {
                RouteHelper routeHelper = RouteHelper.Companion.getInstance();
                Context context = requireContext();
                RouteLauncher builder = RouteHelper.createRouteDefaults(routeHelper, context, CouponCenterActivity.class, null, 4, null);
                RouteLauncher.launchDefaults(builder.setRequireAuth(true), null, 1, null);
            }

            @Override
            public void onWalletClick() {
                RouteHelper routeHelper = RouteHelper.Companion.getInstance();
                Context context = requireContext();
                RouteLauncher builder = RouteHelper.createRouteDefaults(routeHelper, context, WalletActivity.class, null, 4, null);
                RouteLauncher.launchDefaults(builder.setRequireAuth(true), null, 1, null);
            }
        });
    }

    /**
     * Maps the tab index to a screen. Any index other than 0 or 1 falls through the switch and
     * does nothing.
     */
    public final void initTabListener() {

        controller.setOnTabClickListener(new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer index) {
                // index: 0=快速充值, 1=游戏中心
                switch (index) {
                    case 0:
                        // 快速充值
                        RouteHelper routeHelper0 = RouteHelper.Companion.getInstance();
                        Context context0 = requireContext();
                        RouteLauncher builder0 = RouteHelper.createRouteDefaults(routeHelper0, context0, NorteRexActivity.class, null, 4, null);
                        // The quick-recharge screen gets a mode int and a jump flag of false, and
                        // requires auth.
                        RouteLauncher.launchDefaults(
                                builder0.putInt("quick_recharge_mode",31)
                                        .putBoolean("quick_recharge_jump",false)
                                        .setRequireAuth(true),
                                null, 1, null
                        );
                        break;
                    case 1:
                        // 游戏中心 - 我的游戏
                        RouteHelper routeHelper1 = RouteHelper.Companion.getInstance();
                        Context context1 = requireContext();
                        RouteLauncher builder1 = RouteHelper.createRouteDefaults(routeHelper1, context1, MyGameActivity.class, null, 4, null);
                        RouteLauncher.launchDefaults(builder1.setRequireAuth(true), null, 1, null);
                        break;
                }
                return Unit.INSTANCE;
            }
        });
    }

    public final void initToolsListener() {
        // Each `position` matches the entry order in `buildTools`, so reordering that list changes
        // which screen each tool opens. Positions 0, 2 and 4 launch without requiring auth; 1 and
        // 3 require it.
        controller.setOnToolsChildClickListener(new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer position) {
                // position: 0=在线客服, 1=分享赚收益, 2=常见问题, 3=礼包中心, 4=关于我们
                RouteLauncher builder = null;
                switch (position) {
                    case 0:
                        // 在线客服
                        RouteHelper routeHelper0 = RouteHelper.Companion.getInstance();
                        builder = routeHelper0.createRouteFromFragment(
                                UserCenterFragment.this,
                                OnlineServiceActivity.class
                        );
                        RouteLauncher.launchDefaults(builder, null, 1, null);
                        break;

                    case 1:
                        // 分享赚收益
                        RouteHelper routeHelper1 = RouteHelper.Companion.getInstance();
                        builder = routeHelper1.createRouteFromFragment(UserCenterFragment.this, InviteFriendsActivity.class);
                        RouteLauncher.launchDefaults(builder.setRequireAuth(true), null, 1, null);
                        break;

                    case 2:
                        // 常见问题
                        RouteHelper routeHelper2 = RouteHelper.Companion.getInstance();
                        builder = routeHelper2.createRouteFromFragment(
                                UserCenterFragment.this,
                                QuestionActivity.class
                        );
                        RouteLauncher.launchDefaults(builder, null, 1, null);
                        break;
                    case 3:
                        // 礼包中心
                        RouteHelper routeHelper3 = RouteHelper.Companion.getInstance();
                        Context context = requireContext();
                        // Unlike the other tool cases, this one builds its route from the context
                        // rather than from the fragment.
                        RouteLauncher builder2 = RouteHelper.createRouteDefaults(routeHelper3, context, GiftListActivity.class, null, 4, null);
                        RouteLauncher.launchDefaults(builder2.setRequireAuth(true), null, 1, null);
                        break;
                    case 4:
                        // 关于我们
                        RouteHelper routeHelper4 = RouteHelper.Companion.getInstance();
                        builder = routeHelper4.createRouteFromFragment(
                                UserCenterFragment.this,
                                AboutUsActivity.class
                        );
                        RouteLauncher.launchDefaults(builder, null, 1, null);
                        break;
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Returns five tools in a fixed order that `initToolsListener` relies on. Only the first entry
     * takes `badge`; the other four are created without a badge.
     */
    public final List<UserCenterTools> buildTools(boolean badge) {
        return CollectionsKt.listOf(new UserCenterTools[]{new UserCenterTools(R.drawable.svg_user_center_online_service, "在线客服", badge), new UserCenterTools(R.drawable.svg_user_center_share, "分享赚收益", false, 4, null), new UserCenterTools(R.drawable.svg_user_center_question, "常见问题", false, 4, null), new UserCenterTools(R.drawable.svg_user_center_gift, "礼包中心", false, 4, null), new UserCenterTools(R.drawable.svg_user_center_about, "关于我们", false, 4, null)});
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_user_center;
    }

    @Override
    public void initView() {
        // A transparent status bar lets the header background show behind it.
        setStatusBarColor(Color.TRANSPARENT);

        View mBottomView = getBinding().userCenterBottom;
        Intrinsics.checkNotNullExpressionValue(mBottomView, "binding.userCenterBottom");
        // The bottom view gets a vertical gradient from white into the window background; see
        // `applyBottomBackground`.
        applyBottomBackground(mBottomView);

        // 设置圆形头像
        getBinding().userCenterAvatar.setShapeAppearanceModel(
                ShapeAppearanceModel.builder()
                        .setAllCornerSizes(ShapeAppearanceModel.PILL)
                        .build()
        );


        // Toolbar menu clicks go to `handleMenuItem`, whose boolean tells the toolbar whether the
        // click was consumed.
        getBinding().toolbar.setOnMenuItemClickListener(
                item -> {
                    return handleMenuItem(item);
                }
        );

        // 设置刷新头为透明背景
        RefreshComponent header = getBinding().refreshLayout.getRefreshHeader();
        // The header and its view may be absent, so each is null-checked before its background is
        // made transparent.
        if (header != null) {
            View headerView = header.getView();
            if (headerView != null) {
                headerView.setBackgroundColor(Color.TRANSPARENT);
            }
        }
        
        // 根据背景颜色设置刷新脚部背景
        int getBackgroundColor = ThemeUtils.resolveColor(requireContext(), android.R.attr.windowBackground);
        RefreshComponent footer = getBinding().refreshLayout.getRefreshFooter();
        if (footer != null) {
            View footerView = footer.getView();
            if (footerView != null) {
                footerView.setBackgroundColor(getBackgroundColor);
            }
        }

        // 使用带垂直方向和间距的 LinearLayoutManager
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(requireContext());
        getBinding().listView.setLayoutManager(layoutManager);
        getBinding().listView.setItemSpacingDp(12);
        // The list shows the controller's adapter, so the list items follow whatever
        // `controller.setData` receives.
        getBinding().listView.setAdapter(controller.getAdapter());

        // 添加滚动监听器以实现平滑过渡
        getBinding().listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Fades the app bar and the `userCenterInfo` view in over the first toolbar-height of
            // scroll. For example, with a toolbar bottom of 200 and an offset of 50, the fraction
            // is 0.25: the app bar turns white at 25% alpha and the info view shows at 25%
            // opacity. Past 200, both are pinned to fully opaque.
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // 滚动时更新工具栏颜色
                scrollOffset += dy;
                
                // 获取 toolbar 底部位置以计算平滑过渡距离
                int toolbarHeight = getBinding().toolbar.getBottom();
                
                // 平滑地将 toolbar 颜色从透明过渡到白色
                if (scrollOffset <= toolbarHeight) {
                    // 在过渡范围内：在透明和白色之间平滑混合
                    float fraction = scrollOffset / toolbarHeight;

                    // 按比例计算白色的透明度
                    int endColor = Color.WHITE;
                    // `withAlpha` takes the fraction in 0..1 and applies it to white as the alpha
                    // value.
                    int blendedColor = ThemeUtils.withAlpha(endColor, fraction);

                    getBinding().appBar.setBackgroundColor(blendedColor);

                    // 屏幕滚动过程中返回顶部头像的显示
                    getBinding().userCenterInfo.setAlpha(fraction);

                } else {
                    // 超出过渡范围：固定为白色
                    getBinding().appBar.setBackgroundColor(Color.WHITE);

                    // 屏幕滚动过程中返回顶部头像的显示
                    getBinding().userCenterInfo.setAlpha(1);

                }
            }
        });

        // 设置用户信息点击监听器
        ViewExtensionsKt.setDebouncedClickListener(
                getBinding().userCenterInfo,
                0L,
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // The clicked view is passed along but unused; only the stored mobile
                        // number decides where the click goes.
                        openUserDetailOrLogin(it);
                    }
                });

    }

    /**
     * Wires the controller listeners first, then subscribes to online-service messages, to the
     * view model's request result and to the stored user `LiveData`.
     */
    @Override
    public void initData() {

        // The three `init*Listeners` calls only register callbacks on `controller`; no data is
        // bound until one of the observers below fires.
        initHeaderListeners();

        initTabListener();

        initToolsListener();

        // 添加消息观察者监听在线客服数据变化
        OnlineServiceTaskHelper.INSTANCE.addObserver(this);

        // 观察用户信息请求结果
        ResourceObserver.observe(getViewModel().getUserInfoResult(), this, new Function1<Resource<UserDetail>, Unit>() {
            @Override
            public Unit invoke(Resource<UserDetail> resource) {
                // A null resource makes this check throw before `handleUserInfoResult` runs.
                Intrinsics.checkNotNullParameter(resource, "");
                handleUserInfoResult(resource);
                return Unit.INSTANCE;
            }
        });

        // Binds each stored user change using the same steps as a successful request, so the list
        // stays in step with the database between network loads.
        LiveData<UserDetail> mLiveData = UserDatabase.Companion.getInstance().getUserLiveData();
        FunctionObserver<UserDetail> functionWrapper = new FunctionObserver<UserDetail>(new Function1<UserDetail, Unit>() {

            @Override
            public Unit invoke(UserDetail user) {
                // 如果 user 为 null，则创建空用户
                UserDetail userDetail = user;
                // A null stored user becomes an empty `UserDetail`, so the list and header are
                // still rebuilt rather than left holding stale data.
                if (userDetail == null) {
                    userDetail = new UserDetail(0, 0, null, null, null, null,
                            null, 0, null, null, 0,
                            null, null, null, null,
                            null, 0, null, 0, null,
                            0, 0, 0, null, null,
                            null, 0x3FFFFFF, null);
                }

                // 更新工具列表
                userDetail.replaceTools(
                        buildTools(onlineServiceShown)
                );

                // 设置数据
                controller.setData(userDetail);

                // 刷新用户信息显示
                bindUserInfo(userDetail);

                return Unit.INSTANCE;
            }

        });
        
        // The observer uses the fragment itself as owner rather than its view lifecycle, so its
        // lifetime follows the fragment.
        mLiveData.observe(this, functionWrapper);
    }

    /**
     * Reloads user info on every resume; the response comes back through the observer registered
     * in `initData`.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 每次打开时更新请求用户信息。
        getViewModel().loadUserInfo();
    }

    /**
     * Pairs with `addObserver` in `initData`, so no messages are delivered after the view is gone.
     * The badge flag is cleared, and the next binding shows no badge until a new message arrives.
     */
    @Override
    public void onDestroyView() {
        onlineServiceShown = false;
        // 移除消息观察者
        OnlineServiceTaskHelper.INSTANCE.removeObserver(this);
        super.onDestroyView();
    }


    /**
     * Only the settings item is consumed (returns true) and opens settings without requiring auth.
     * Any other id returns false so the toolbar can handle it.
     */
    public final boolean handleMenuItem(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.user_center_setting) {
            // 打开设置页面
            RouteHelper routeHelper = RouteHelper.Companion.getInstance();
            RouteLauncher builder = routeHelper.createRouteFromFragment(
                    UserCenterFragment.this,
                    SettingActivity.class
            );
            RouteLauncher.launchDefaults(builder, null, 1, null);
            return true;
        }
        return false;
    }

    /**
     * The same login-or-detail branch as the header's `onHeadClick`, here used for the top info
     * view.
     */
    private void openUserDetailOrLogin(View it) {
        if (!UserDatabase.Companion.getInstance().hasMobile()) {
            RouteHelper routeHelper = RouteHelper.Companion.getInstance();
            Context context = requireContext();
            RouteLauncher builder = RouteHelper.createAuthRouteDefaults(routeHelper, context, 0, 2, null);
            RouteLauncher.launchDefaults(builder, null, 1, null);
        }else{
            RouteHelper routeHelper = RouteHelper.Companion.getInstance();
            Context context = requireContext();
            RouteLauncher builder = RouteHelper.createRouteDefaults(routeHelper, context, UserDetailActivity.class, null, 4, null);
            RouteLauncher.launchDefaults(
                    builder.setRequireAuth(true),
                    null, 1, null
            );
        }
    }

    /**
     * The avatar load is queued on Coil's shared loader, which sets the image on the view when it
     * finishes. The nickname is set at once.
     */
    public final void bindUserInfo(UserDetail user) {
        // 直接加载头像图片
        ShapeableImageView shapeableImageView = getBinding().userCenterAvatar;
        Intrinsics.checkNotNullExpressionValue(shapeableImageView, "binding.userCenterAvatar");
        String avatar = user.getAvatar();
        ImageLoader imageLoader = Coil.imageLoader(shapeableImageView.getContext());
        ImageRequest.Builder target = new ImageRequest.Builder(shapeableImageView.getContext()).data(avatar).target(shapeableImageView);
        imageLoader.enqueue(target.build());
        getBinding().nicknameText.setText(user.getNickname());
    }

    /**
     * Paints the view with a top-to-bottom gradient that runs from white into the theme's window
     * background color.
     */
    public final void applyBottomBackground(View view) {
        int getBackgroundColor = ThemeUtils.resolveColor(requireContext(), android.R.attr.windowBackground);
        int[] colors = new int[]{Color.WHITE, getBackgroundColor};
        view.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors));
    }

    /**
     * Triggers the lazy creation above on first use, so it shares the main-thread rule.
     */
    public final UserViewModel getViewModel() {
        return (UserViewModel) this.viewModelLazy.getValue();
    }

    /**
     * On success, stops the refresh animation and binds the user the same way the database
     * observer does. On failure, leaves the switch to stop the refresh and show the error. Any
     * other status returns without touching the refresh layout.
     */
    public final void handleUserInfoResult(Resource<UserDetail> result) {
        switch (result.getStatus()) {
            case SUCCEED:
                getBinding().refreshLayout.finishWithDefaultDelay(LoadType.Refresh);
                UserDetail user = result.getData();
                // A success with no data is still bound, using an empty `UserDetail`.
                if (user == null) {
                    user = new UserDetail(0, 0, null, null, null, null,
                            null, 0, null, null, 0,
                            null, null, null, null,
                            null, 0, null, 0, null,
                            0, 0, 0, null, null,
                            null, 0x3FFFFFF, null);
                }

                user.replaceTools(
                        buildTools(onlineServiceShown)
                );

                controller.setData(user);
                bindUserInfo(user);
                return;

            case FAILED:
                break;

            default:
                return;
        }

        // Reached only from the failure case, because the success case and the default case both
        // return inside the switch.
        getBinding().refreshLayout.finishWithDefaultDelay(LoadType.Refresh);
        ApiException error = result.getError();
        // The toast text falls back to "" when either the error or its message is null.
        String msg = "";
        if (error != null) {
            String msg2 = error.getMsg();
            if (msg2 != null) {
                msg = msg2;
            }
        }
        ToastUtil.show(this, msg);
    }

    /**
     * Each message replaces the previous message observer with a new one on the current user
     * `LiveData`. On each delivery it recomputes the badge flag and rebinds the list and header.
     * The `id` and `msg` values are not used beyond the null check.
     */
    @Override
    public void onMessage(long id, @NotNull String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");

        LiveData<UserDetail> mLiveData = UserDatabase.Companion.getInstance().getUserLiveData();
        FunctionObserver<UserDetail> functionWrapper = new FunctionObserver<UserDetail>(new Function1<UserDetail, Unit>() {
            @Override
            public Unit invoke(UserDetail user) {
                // 如果 user 为 null，则创建空用户
                UserDetail userDetail = user;
                if (userDetail == null) {
                    userDetail = new UserDetail(0, 0, null, null, null, null,
                            null, 0, null, null, 0,
                            null, null, null, null,
                            null, 0, null, 0, null,
                            0, 0, 0, null, null,
                            null, 0x3FFFFFF, null);
                }

                // 更新工具列表
                onlineServiceShown = user != null && OnlineServiceTaskHelper.INSTANCE.isReadState();
                // The flag was just derived from the raw `user`, not the fallback: it is false
                // whenever no user is stored, and otherwise follows `isReadState()`. For example,
                // a stored user with a read state of true turns the badge on.
                LogUtils.debug(onlineServiceShown + "");
                userDetail.replaceTools(
                        buildTools(onlineServiceShown)
                );

                // 设置数据
                controller.setData(userDetail);

                // 刷新用户信息显示
                bindUserInfo(userDetail);

                return Unit.INSTANCE;
            }

        });

        // 绑定观察者
        if (messageUserData != null) {
            // Detaches this fragment's observers from the previously observed data, so repeated
            // messages do not stack observers there.
            messageUserData.removeObservers(this);
        }
        // Kept so the next message can detach the observer added below.
        messageUserData = mLiveData;
        mLiveData.observe(this, functionWrapper);

    }




}
