/*
 * Lets the user edit the stored nickname and save it through the shared UserViewModel. initData
 * fills the field with the stored nickname, wires a clear button whose visibility follows whether
 * the text is blank, and observes the save result. initView wires the submit button to
 * saveNickname. Before any request is made, the entered value is stripped of spaces, checked for
 * length and compared with the stored nickname. Save states toggle an inline loading view, and a
 * successful save posts an event, shows a snackbar and leaves the screen.
 */
package com.gartelix.app.user;

import app.request.Resource;
import app.request.ResourceObserver;
import app.request.ResourceStatus;
import app.annotations.DisplayName;
import app.errors.ApiException;
import com.gartelix.component.arch.EventHub;
import app.snackbar.ToastUtil;
import app.ui2.KeyboardUtils;
import app.ui2.TextHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import net.ellazo.ResultBody;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.viewmodel.MutableCreationExtras;

import com.gartelix.app.databinding.FragmentModifyNicknameBinding;
import com.gartelix.app.user.viewmodel.UserViewModel;
import com.gartelix.component.arch.AndroidViewModelFactory;
import com.gartelix.component.base.BaseFragment;
import com.gartelix.platform.data.db.UserDatabase;

/**
 * 修改昵称
 */
@DisplayName(name = "修改昵称")
public final class ModifyNicknameFragment extends BaseFragment<FragmentModifyNicknameBinding> {

    /**
     * Created lazily on first access. A first access off the main thread throws, and the fragment
     * is passed as lifecycle owner in the creation extras.
     */
    public final Lazy<UserViewModel> viewModel = LazyKt.lazy(new Function0<UserViewModel>() {
        @Override
        public final UserViewModel invoke() {
            ModifyNicknameFragment fragment = ModifyNicknameFragment.this;
            if (!Intrinsics.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread())) {
                throw new RuntimeException("create ViewModel must call in mainThread!");
            }
            MutableCreationExtras extras = new MutableCreationExtras();
            extras.set(AndroidViewModelFactory.getLIFECYCLE_OWNER_KEY(), fragment);
            return new AndroidViewModelFactory(ModifyNicknameFragment.this).create(UserViewModel.class, extras);
        }
    });

    public ModifyNicknameFragment() {
        super();
    }

    @Override
    public void initData() {
        String nickname = UserDatabase.Companion.getInstance().getNickname();
        getBinding().modifyNicknameEdit.setText(nickname);
        // Places the cursor after the last character when the filled text is not blank.
        if (TextHelper.isNotBlank(TextHelper.getTextString(getBinding().modifyNicknameEdit))) {
            getBinding().modifyNicknameEdit.setSelection(nickname.length());
        }
        TextView nicknameEdit = getBinding().modifyNicknameEdit;
        Intrinsics.checkNotNullExpressionValue(nicknameEdit, "binding.modifyNicknameEdit");
        // The watcher is added after the initial setText, so that fill does not change the clear
        // button's visibility; only later edits do.
        nicknameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable it) {
                ((FragmentModifyNicknameBinding)ModifyNicknameFragment.this.getBinding()).clearButton.setVisibility(TextHelper.isNotBlank(it != null ? it.toString() : null) ? View.VISIBLE : View.GONE);
            }
        });
        getBinding().clearButton.setOnClickListener((view) -> {
            onClearClick(ModifyNicknameFragment.this, view);
        });
        // Save-result emissions go to handleSaveResult through the static dispatcher.
        ResourceObserver.observe(getViewModel().getModifyNicknameResult(), this, new Function1<Resource<ResultBody<Object>>, Unit>() {
            @Override
            public Unit invoke(Resource<ResultBody<Object>> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                ModifyNicknameFragment.dispatchSaveResult(ModifyNicknameFragment.this, it);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * LOADING shows the inline loading view, while SUCCEED and FAILED hide it. Other states are
     * ignored.
     */
    public final void handleSaveResult(Resource<ResultBody<Object>> resource) {
        ResourceStatus status = resource.getState();
        switch(status) {
            case LOADING:
                View loadingView = getBinding().modifyNicknameLoading;
                Intrinsics.checkNotNullExpressionValue(loadingView, "binding.modifyNicknameLoading");
                loadingView.setVisibility(View.VISIBLE);
                break;
            case SUCCEED:
                loadingView = getBinding().modifyNicknameLoading;
                Intrinsics.checkNotNullExpressionValue(loadingView, "binding.modifyNicknameLoading");
                loadingView.setVisibility(View.GONE);
                // Posts event 7 on the global hub before leaving the screen.
                EventHub.INSTANCE.gPost(7);
                ToastUtil.showFragmentSnackBar(this, "修改成功!");
                // Inside UserDetailActivity the fragment goes back within that activity; in any
                // other host activity the whole activity finishes.
                if (requireActivity() instanceof UserDetailActivity) {
                    super.goBack();
                } else {
                    requireActivity().finish();
                }
                break;
            case FAILED:
                loadingView = getBinding().modifyNicknameLoading;
                Intrinsics.checkNotNullExpressionValue(loadingView, "binding.modifyNicknameLoading");
                loadingView.setVisibility(View.GONE);
                ApiException error = resource.getThrowable();
                // Uses the server message when there is one, otherwise a fixed failure text.
                String msg = null;
                if (error != null) {
                    msg = error.getMsg();
                }

                if (msg == null) {
                    msg = "修改昵称失败!";
                }

                ToastUtil.showFragmentSnackBar(this, msg);
                break;
            default:
                break;
        }
    }

    /**
     * Runs its checks on the space-stripped value in this order: blank, shorter than 3, longer
     * than 12, then unchanged. For example, "a b c" becomes "abc" (length 3) and passes. An
     * unchanged value leaves the screen the same way a successful save does, but sends no request.
     */
    public final void saveNickname(View view) {
        String nickname = TextHelper.getTextString(getBinding().modifyNicknameEdit);
        Intrinsics.checkNotNullExpressionValue(nickname, "getEditText(binding.modifyNicknameEdit)");
        // strip every run of spaces
        nickname = nickname.replaceAll(" +", "");
        if (TextHelper.isBlank(nickname)) {
            ToastUtil.showFragmentSnackBar(this, "请输入昵称");
        } else if (nickname.length() < 3) {
            ToastUtil.showFragmentSnackBar(this, "昵称长度不能少于3个字符");
        } else if (nickname.length() > 12) {
            ToastUtil.showFragmentSnackBar(this, "昵称长度不能大于12个字符");
        } else if (Intrinsics.areEqual(nickname, UserDatabase.Companion.getInstance().getNickname())) {
            if (requireActivity() instanceof UserDetailActivity) {
                super.goBack();
            } else {
                requireActivity().finish();
            }
        } else {
            // The keyboard is hidden only when a request is actually sent.
            KeyboardUtils.hideKeyboard(view);
            this.getViewModel().modifyNickname(nickname);
        }
    }

    public final UserViewModel getViewModel() {
        return (UserViewModel)this.viewModel.getValue();
    }

    @Override
    public void initView() {
        getBinding().submitButton.setOnClickListener((view) -> {
            onSaveButtonClick(this, view);
        });
    }

    @Override
    public int getLayoutResId() {
        return com.yhjy.app.R.layout.fragment_modify_nickname;
    }

    public static final void dispatchSaveResult(ModifyNicknameFragment fragment, Resource resource) {
        fragment.handleSaveResult(resource);
    }

    /**
     * Hides the clear button and empties the field. The watcher then sees blank text and keeps the
     * button hidden.
     */
    public static final void onClearClick(ModifyNicknameFragment modifyNicknameFragment, View it) {
        Intrinsics.checkNotNullParameter(modifyNicknameFragment, "modifyNicknameFragment");
        modifyNicknameFragment.getBinding().clearButton.setVisibility(View.GONE);
        Editable text = modifyNicknameFragment.getBinding().modifyNicknameEdit.getText();
        if (text != null) {
            text.clear();
        }

    }

    /**
     * Forwards the clicked view so that saveNickname can hide the keyboard from it.
     */
    public static final void onSaveButtonClick(ModifyNicknameFragment modifyNicknameFragment, View it) {
        Intrinsics.checkNotNullParameter(modifyNicknameFragment, "modifyNicknameFragment");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        modifyNicknameFragment.saveNickname(it);
    }

}
