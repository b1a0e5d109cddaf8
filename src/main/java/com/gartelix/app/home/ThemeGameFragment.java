/*
 * Shows one game special topic by id: the id comes from the fragment arguments, the view model
 * loads it, and renderState puts the result into the toolbar title and ThemeGameController.
 * Tapping another topic asks the hosting activity, through FragmentHost, to add a new fragment for
 * that id. The fragment also listens for login changes and reloads the same topic, registering in
 * initData and unregistering in onDestroyView.
 */
package com.gartelix.app.home;

import app.request.Resource;
import app.request.ResourceObserver;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.viewmodel.MutableCreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.errors.ApiException;

import com.gartelix.app.databinding.FragmentThemeGameBinding;
import com.gartelix.app.game.viewmodel.GameViewModel;
import com.gartelix.component.arch.AndroidViewModelFactory;
import com.gartelix.component.base.BaseFragment;
import com.gartelix.platform.data.model.GameSpecialTopic;
import com.gartelix.platform.work.auth.AuthTaskCore;
import com.yhjy.app.R;

import app.ui2.BundleUtil;
import app.ui2.FragmentHost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import com.gartelix.platform.work.auth.LoginStateListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import app.snackbar.ToastUtil;

public final class ThemeGameFragment extends BaseFragment<FragmentThemeGameBinding> implements LoginStateListener {
    public ThemeGameController controller = new ThemeGameController();
    /**
     * Set in onAttach only when the context implements FragmentHost; otherwise it stays null and
     * topic clicks do nothing.
     */
    public FragmentHost host;

    public final Lazy<GameViewModel> viewModel = LazyKt.lazy(
            new Function0<GameViewModel>() {
                @Override
                public GameViewModel invoke() {
                    ThemeGameFragment host = ThemeGameFragment.this;
                    // Creation off the main thread throws, so the first getViewModel call must
                    // come from the UI thread.
                    if (!Intrinsics.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread())) {
                        throw new RuntimeException("create ViewModel must call in mainThread!");
                    }
                    MutableCreationExtras extras = new MutableCreationExtras();
                    extras.set(AndroidViewModelFactory.getLIFECYCLE_OWNER_KEY(), host);
                    return new AndroidViewModelFactory(ThemeGameFragment.this).create(GameViewModel.class, extras);
                }
            }
    );

    public final GameViewModel getViewModel() {
        return viewModel.getValue();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_theme_game;
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        Bundle bundle = arguments != null ? arguments : Bundle.EMPTY;
        // A missing key gives 0, which is still passed to loadSpecialTopic.
        gameId = bundle.getInt("extras_game_id", 0);
        getViewModel().loadSpecialTopic(gameId);

        ResourceObserver.observe(getViewModel().getSpecialTopic(), this, new Function1<Resource<GameSpecialTopic>, Unit>() {
            @Override
            public Unit invoke(Resource<GameSpecialTopic> resource) {
                renderState(resource);
                return Unit.INSTANCE;
            }
        });

        // Registers with the shared auth core; the matching removal in onDestroyView stops the
        // core from calling back into a fragment whose view is gone.
        AuthTaskCore.INSTANCE.addObserver(ThemeGameFragment.this);
    }

    @Override
    public void initView() {
        setDefaultOnBackPressed();

        // The toolbar's navigation button finishes the whole activity, not just this fragment.
        getBinding().toolbar.setNavigationOnClickListener(v -> requireActivity().finish());
        getBinding().scrollList.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The controller supplies the adapter; rows appear once renderState hands it data.
        getBinding().scrollList.setAdapter(controller.getAdapter());

        controller.setOnStartThemeClickListener(new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer p1) {
                // The boxed Integer from the controller is unboxed and passed to the int overload
                // below.
                invoke(p1.intValue());
                return Unit.INSTANCE;
            }

            public void invoke(int id) {
                if (host != null) {
                    // The bundle uses the same key that initData reads, so the new fragment loads
                    // the clicked topic; ThemeGameActivity ignores the index 0.
                    host.navigate(0, BundleUtil.build(new Function1<Bundle, Unit>() {
                        @Override
                        public Unit invoke(Bundle act) {
                            act.putInt("extras_game_id", id);
                            return Unit.INSTANCE;
                        }
                    }));
                }
            }
        });
    }

    /**
     * Kept after initData so a login change can reload the same topic.
     */
    public int gameId;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentHost) {
            host = (FragmentHost) context;
        }
    }

    @Override
    public void onLoginStateChanged(boolean logged) {
        // Reloads whether logged is true or false.
        getViewModel().loadSpecialTopic(gameId);
    }

    @Override
    public void onDestroyView() {
        AuthTaskCore.INSTANCE.removeObserver(ThemeGameFragment.this);
        super.onDestroyView();
    }

    public final void renderState(Resource<GameSpecialTopic> resource) {
        // LOADING shows the spinner, SUCCEED and FAILED hide it, and other statuses change
        // nothing.
        switch (resource.getStatus()) {
            case LOADING -> {
                getBinding().gameSpecialTopicLoading.setVisibility(View.VISIBLE);
            }
            case SUCCEED -> {
                getBinding().gameSpecialTopicLoading.setVisibility(View.GONE);
                GameSpecialTopic data = resource.getData();
                if (data != null) {
                    // The title comes from the topic detail, while the controller rebuilds the
                    // whole list from the same object.
                    getBinding().toolbar.setTitle(data.getTopicDetail().getTopicTitle());
                    controller.setData(data);
                }
            }
            case FAILED -> {
                getBinding().gameSpecialTopicLoading.setVisibility(View.GONE);
                ApiException error = resource.getError();
                String msg = error != null ? error.getMsg() : null;
                // The toast shows the error's message, or an empty string when the error or its
                // message is null.
                ToastUtil.show(ThemeGameFragment.this, msg != null ? msg : "");
            }
            default -> {
            }
        }
    }
}
