/*
 * Second step of changing the account's mobile number: the user enters a new number, requests a
 * verification code, then submits the number and code to rebind. initView wires both buttons, and
 * each one validates the number with checkPhoneNumber before calling the user view model. initData
 * observes the send-code and change-mobile results and routes them to handleSendCodeState and
 * handleBindState. Both handlers show or dismiss one shared, lazily created loading dialog and
 * report the outcome in a snackbar or toast. A successful send starts a 60-second countdown on the
 * send button, and a successful rebind navigates back.
 */
package com.gartelix.app.user;

import android.content.Context;
import android.os.Looper;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import app.annotations.DisplayName;

import net.ellazo.ResultBody;

import com.gartelix.app.common.LoadingDialog;
import com.gartelix.app.databinding.FragmentModifyMobile2Binding;
import com.gartelix.app.user.viewmodel.UserViewModel;
import com.gartelix.component.arch.AndroidViewModelFactory;
import com.gartelix.component.base.BaseFragment;
import com.gartelix.component.countdown.LifecycleCountDownTimer;

import app.errors.ApiException;

import java.util.Arrays;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import app.request.Resource;
import app.request.ResourceStatus;

import app.snackbar.ToastUtil;

import app.ui2.FragmentHost;
import app.ui2.TextHelper;

@DisplayName(name = "新手机号验证")
public final class ModifyMobile2Fragment extends BaseFragment<FragmentModifyMobile2Binding> {
   /**
    * Set in onAttach only when the host context implements FragmentHost; otherwise it stays null.
    */
   public FragmentHost listener;
   public final Lazy loadingDialogLazy;
   public final Lazy userViewModelLazy;

   public ModifyMobile2Fragment() {
      // The dialog is created on the first getLoadingDialog call, and that same instance is reused
      // for every show and dismiss in both handlers.
      this.loadingDialogLazy = LazyKt.lazy(LoadingDialogCreator.INSTANCE);
      this.userViewModelLazy = LazyKt.lazy(new Function0<UserViewModel>() {
         @Override
         public UserViewModel invoke() {
            ModifyMobile2Fragment fragment = ModifyMobile2Fragment.this;
            // If the view model is first requested off the main thread, this throws instead of
            // creating it.
            if (!Intrinsics.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread())) {
               throw new RuntimeException("create ViewModel must call in mainThread!");
            }
            MutableCreationExtras extras = new MutableCreationExtras(CreationExtras.Empty.INSTANCE);
            extras.set(AndroidViewModelFactory.getLIFECYCLE_OWNER_KEY(), fragment);
            return new AndroidViewModelFactory(ModifyMobile2Fragment.this).create(UserViewModel.class, extras);
         }
      });
   }

   public final LoadingDialog getLoadingDialog() {
      return (LoadingDialog)this.loadingDialogLazy.getValue();
   }

   public final UserViewModel getUserViewModel() {
      return (UserViewModel)this.userViewModelLazy.getValue();
   }

   public final void handleBindState(Resource<ResultBody<Object>> resource) {
      ResourceStatus status = resource.getState();
      switch (status) {
         case LOADING: {
            DialogFragment dialog = this.getLoadingDialog();
            FragmentManager childFragmentManager = this.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            // The tag is the loading dialog's simple class name, so a visible dialog already under
            // that tag is removed before this one is shown.
            String tag = dialog.getClass().getSimpleName();
            Intrinsics.checkNotNullExpressionValue(tag, "this.javaClass.simpleName");
            // Exceptions from the transaction or from show are printed and swallowed, so the
            // request goes on without a visible dialog.
            try {
               Fragment existing = childFragmentManager.findFragmentByTag(tag);
               if (existing != null && existing.isVisible()) {
                  childFragmentManager.beginTransaction().remove(existing).commitAllowingStateLoss();
               }
               dialog.show(childFragmentManager, tag);
            } catch (Exception e) {
               e.printStackTrace();
            }
            break;
         }
         case SUCCEED:
            // The dialog is dismissed with state loss allowed, then the toast is shown, and only
            // then does BaseFragment's goBack leave this screen.
            this.getLoadingDialog().dismissAllowingStateLoss();
            ToastUtil.makeFragmentToast(this, "换绑成功!");
            super.goBack();
            break;
         case FAILED: {
            ApiException error = resource.getThrowable();
            String message;
            // Falls back to a fixed message when there is no exception or the exception carries no
            // message.
            if (error == null || (message = error.getMsg()) == null) {
               message = "验证码发送失败!";
            }
            // The snackbar appears before the loading dialog is dismissed; the input and the
            // button are left as they were, so the user can retry.
            ToastUtil.showFragmentSnackBar(this, message);
            this.getLoadingDialog().dismissAllowingStateLoss();
            break;
         }
         default:
            break;
      }
   }

   public final void handleSendCodeState(Resource<ResultBody<Object>> resource) {
      ResourceStatus status = resource.getState();
      switch (status) {
         case LOADING: {
            DialogFragment dialog = this.getLoadingDialog();
            FragmentManager childFragmentManager = this.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            String tag = dialog.getClass().getSimpleName();
            Intrinsics.checkNotNullExpressionValue(tag, "this.javaClass.simpleName");
            try {
               Fragment existing = childFragmentManager.findFragmentByTag(tag);
               if (existing != null && existing.isVisible()) {
                  childFragmentManager.beginTransaction().remove(existing).commitAllowingStateLoss();
               }
               dialog.show(childFragmentManager, tag);
            } catch (Exception e) {
               e.printStackTrace();
            }
            break;
         }
         case SUCCEED: {
            ResultBody<Object> body = resource.getResult();
            String message;
            // Prefers the message in the server's response body and uses a fixed text when the
            // body or its msg is null.
            if (body == null || (message = body.getMsg()) == null) {
               message = "验证码发送成功!";
            }
            ToastUtil.showFragmentSnackBar(this, message);
            this.getLoadingDialog().dismissAllowingStateLoss();
            // The countdown starts only after a successful send, so a failed send leaves the
            // button clickable right away.
            this.startCountDown();
            break;
         }
         case FAILED: {
            ApiException error = resource.getThrowable();
            String message;
            if (error == null || (message = error.getMsg()) == null) {
               message = "验证码发送失败!";
            }
            ToastUtil.showFragmentSnackBar(this, message);
            this.getLoadingDialog().dismissAllowingStateLoss();
            break;
         }
         default:
            break;
      }
   }

   /**
    * Reads the number from the input, and a code is requested only if checkPhoneNumber accepts it.
    * The purpose string sent with the request is "changemobile".
    */
   public static final void onSendCodeClick$lambda$0(ModifyMobile2Fragment modifyMobile2Fragment, View view) {
      Intrinsics.checkNotNullParameter(modifyMobile2Fragment, "modifyMobile2Fragment");
      String mobile = TextHelper.getTextString(modifyMobile2Fragment.getBinding().modifyMobileInput);
      Intrinsics.checkNotNullExpressionValue(mobile, "getEditText(binding.modifyMobileInput)");
      if (modifyMobile2Fragment.checkPhoneNumber(mobile)) {
         modifyMobile2Fragment.getUserViewModel().sendSecurityCode(mobile, "changemobile");
      }
   }

   /**
    * Checks the number first, then requires a non-blank code; a blank code shows a prompt instead
    * of calling changeMobile.
    */
   public static final void onBindClick$lambda$1(ModifyMobile2Fragment modifyMobile2Fragment, View view) {
      Intrinsics.checkNotNullParameter(modifyMobile2Fragment, "modifyMobile2Fragment");
      String mobile = TextHelper.getTextString(modifyMobile2Fragment.getBinding().modifyMobileInput);
      Intrinsics.checkNotNullExpressionValue(mobile, "getEditText(binding.modifyMobileInput)");
      if (modifyMobile2Fragment.checkPhoneNumber(mobile)) {
         String code = TextHelper.getTextString(modifyMobile2Fragment.getBinding().modifyMobileSecurityCodeInput);
         Intrinsics.checkNotNullExpressionValue(code, "getEditText(binding.modifyMobileSecurityCodeInput)");
         if (TextHelper.isBlank(code)) {
            ToastUtil.showFragmentSnackBar(modifyMobile2Fragment, "请输入验证码!");
         } else {
            modifyMobile2Fragment.getUserViewModel().changeMobile(mobile, code);
         }
      }
   }

   // Locks the send-code button for 60 seconds and shows the remaining seconds
   public final void startCountDown() {
      // Counts down 60000 ms, which is 60 seconds, and the timer is tied to this fragment as its
      // lifecycle owner.
      new LifecycleCountDownTimer(this, 60000L).setOnTickListener(new Function1() {
         @Override
         public Object invoke(Object millis) {
            this.invoke(((Number)millis).longValue());
            return Unit.INSTANCE;
         }

         public final void invoke(long millis) {
            // Ticks are ignored while the button is not attached to a window; otherwise the button
            // shows the whole seconds left and stays unclickable.
            if (((FragmentModifyMobile2Binding)ModifyMobile2Fragment.this.getBinding()).getSecurityCodeButton.isAttachedToWindow()) {
               TextView button = ((FragmentModifyMobile2Binding)ModifyMobile2Fragment.this.getBinding()).getSecurityCodeButton;
               StringCompanionObject companion = StringCompanionObject.INSTANCE;
               // Integer division truncates the remaining time, so 42500 ms left displays as
               // "42s".
               String text = String.format("%ss", Arrays.copyOf(new Object[]{Long.valueOf(millis / 1000)}, 1));
               Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
               button.setText(text);
               ((FragmentModifyMobile2Binding)ModifyMobile2Fragment.this.getBinding()).getSecurityCodeButton.setClickable(false);
            }
         }
      }).setOnFinishListener(new Function0() {
         @Override
         public Object invoke() {
            this.onFinish();
            return Unit.INSTANCE;
         }

         public final void onFinish() {
            // When the countdown ends, the button gets its retry text back and becomes clickable
            // again, provided it is still attached.
            if (((FragmentModifyMobile2Binding)ModifyMobile2Fragment.this.getBinding()).getSecurityCodeButton.isAttachedToWindow()) {
               ((FragmentModifyMobile2Binding)ModifyMobile2Fragment.this.getBinding()).getSecurityCodeButton.setText("重新获取");
               ((FragmentModifyMobile2Binding)ModifyMobile2Fragment.this.getBinding()).getSecurityCodeButton.setClickable(true);
            }
         }
      }).start();
   }

   /**
    * Applies three checks in order and stops at the first failure, which shows its own snackbar
    * and returns false: a blank input, a length other than 11, then Patterns.PHONE. For example,
    * "12345" passes the blank check but fails on length.
    */
   public final boolean checkPhoneNumber(String mobile) {
      if (TextHelper.isBlank(mobile)) {
         ToastUtil.showFragmentSnackBar(this, "请输入手机号");
         return false;
      }
      if (mobile.length() != 11) {
         ToastUtil.showFragmentSnackBar(this, "请输入完整的手机号");
         return false;
      }
      if (!Patterns.PHONE.matcher(mobile).matches()) {
         ToastUtil.showFragmentSnackBar(this, "输入的手机号格式有误");
         return false;
      }
      return true;
   }

   @Override
   public void initData() {
      // The same two local variables are reused for the second subscription below.
      LiveData liveData = this.getUserViewModel().getSendCodeResult();
      Function1 observer = new Function1() {
         @Override
         public Object invoke(Object resource) {
            this.invoke((Resource<ResultBody<Object>>)resource);
            return Unit.INSTANCE;
         }

         public final void invoke(Resource<ResultBody<Object>> it) {
            ModifyMobile2Fragment fragment = ModifyMobile2Fragment.this;
            Intrinsics.checkNotNullExpressionValue(it, "it");
            ModifyMobile2Fragment.dispatchSendCodeState$handleSendCodeState(fragment, it);
         }
      };
      // Each function is wrapped in a FunctionObserver and observed with this fragment as the
      // lifecycle owner.
      liveData.observe(this, new FunctionObserver(observer));
      liveData = this.getUserViewModel().getChangeMobileResult();
      observer = new Function1() {
         @Override
         public Object invoke(Object resource) {
            this.invoke((Resource<ResultBody<Object>>)resource);
            return Unit.INSTANCE;
         }

         public final void invoke(Resource<ResultBody<Object>> it) {
            ModifyMobile2Fragment fragment = ModifyMobile2Fragment.this;
            Intrinsics.checkNotNullExpressionValue(it, "it");
            ModifyMobile2Fragment.dispatchBindState$handleBindState(fragment, it);
         }
      };
      liveData.observe(this, new FunctionObserver(observer));
   }

   @Override
   public void initView() {
      ModifyMobile2Fragment fragment = this;
      // Both click handlers go to the static helpers below, passing this fragment along.
      getBinding().getSecurityCodeButton.setOnClickListener(view -> onSendCodeClick$lambda$0(fragment, view));
      getBinding().submitButton.setOnClickListener(view -> onBindClick$lambda$1(fragment, view));
   }

   @Override
   public void onAttach(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      super.onAttach(context);
      // Hosts that do not implement FragmentHost leave listener unchanged.
      if (context instanceof FragmentHost) {
         this.listener = (FragmentHost)context;
      }
   }

   /**
    * Forwards a change-mobile result from the observer to handleBindState.
    */
   public static final void dispatchBindState$handleBindState(ModifyMobile2Fragment fragment, Resource resource) {
      fragment.handleBindState(resource);
   }

   /**
    * Forwards a send-code result from the observer to handleSendCodeState.
    */
   public static final void dispatchSendCodeState$handleSendCodeState(ModifyMobile2Fragment fragment, Resource resource) {
      fragment.handleSendCodeState(resource);
   }

   @Override
   public int getLayoutResId() {
      return com.yhjy.app.R.layout.fragment_modify_mobile2;
   }
}
