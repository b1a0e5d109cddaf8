/*
 * Runs the phone-number registration screen: the user requests an SMS code, enters a password
 * twice, ticks the agreement and submits, and the fragment sends these to AuthViewModel along with
 * device values gathered off the main thread. The READ_PHONE_STATE permission gates submission
 * through the permissionGranted flag. That flag is set by onResume, by the prompt dialog flow in
 * requestPhonePermission and by the denial alert. initData must run before any click so that the
 * send-code and register results reach handleSendCodeResult and handleRegisterResult, which toggle
 * the spinner, start the resend countdown or finish the activity.
 */
package com.gartelix.app.auth

import android.Manifest
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.util.Patterns
import android.view.View
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.MutableCreationExtras
import app.annotations.DisplayName
import com.gartelix.widget.autolink.AutoLinkOnClickListener
import com.gartelix.widget.autolink.AutoLinkMode
import com.gartelix.app.auth.viewmodel.AuthViewModel
import com.gartelix.app.databinding.FragmentRegisterBinding
import com.gartelix.app.main.notice.PermissionPromptDialog
import com.gartelix.component.alert.showMsgAlert
import com.gartelix.component.arch.AndroidViewModelFactory
import com.gartelix.component.base.BaseFragment
import com.gartelix.component.countdown.LifecycleCountDownTimer
import com.gartelix.platform.data.model.PermissionPrompt
import com.gartelix.platform.route.RouteHelper
import com.yhjy.app.R
import com.gartelix.app.common.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import logger.LogUtils
import net.ellazo.ResultBody
import permission.PermissionChecker
import app.request.Resource
import app.request.ResourceStatus
import app.request.observeResource
import app.sdk.SdkInitHelper
import app.snackbar.ToastUtil
import app.home.UserDetail
import app.ui2.DeviceUtils
import app.ui2.FragmentHost
import app.ui2.JsonUtils
import app.ui2.KeyboardUtils
import app.ui2.TextHelper
import app.ui2.TextHelper.getEditText
import app.ui2.ThemeUtils
import app.ui2.buildBundle
import app.ui2.setDebouncedClickListener
import java.util.ArrayList

@DisplayName(name = "注册")
class RegisterFragment : BaseFragment<FragmentRegisterBinding>() {

    /**
     * Set only when the hosting context implements FragmentHost; it stays null otherwise.
     */
    private var callback: FragmentHost? = null

    /**
     * Decides in onSubmitClick whether a tap asks for the permission again or goes straight to
     * validation and registration; it can be set without the system grant, for example by the
     * denial alert's cancel button.
     */
    private var permissionGranted = false

    /**
     * Created on first access, which happens in initData or a click handler; that access must be
     * on the main thread or the lazy initializer throws. The extras carry this fragment as the
     * lifecycle owner for the factory.
     */
    private val viewModel: AuthViewModel by lazy {
        if (Thread.currentThread() != Looper.getMainLooper().thread) {
            throw RuntimeException("create ViewModel must call in mainThread!")
        }
        val extras = MutableCreationExtras()
        extras[AndroidViewModelFactory.getLIFECYCLE_OWNER_KEY()] = this
        AndroidViewModelFactory(this).create(AuthViewModel::class.java, extras)
    }

    override fun initView() {
        binding.hintText.setOnClickListener { v -> onSendCodeClick(v) }
        // Both colours are resolved once here from theme attributes and passed to every agreement
        // toggle, so a theme change needs a new initView call to take effect.
        val noChecked = ThemeUtils.resolveColor(requireContext(), R.attr.textColorHint)
        val checkedBg = ThemeUtils.resolveColor(requireContext(), R.attr.colorAccent)
        // The logo image acts as the agreement checkbox; its isSelected state is what
        // submitRegistration checks before registering.
        binding.logoImage.setOnClickListener { v -> onAgreementToggle(checkedBg, noChecked, v) }
        // Debounced so rapid taps do not start several permission prompts or registration
        // requests.
        binding.registerSubmit.setDebouncedClickListener { v -> onSubmitClick(v) }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentHost) {
            callback = context
        }
    }


    override fun onResume() {
        super.onResume()
        // Checked on each resume so that a permission granted in system settings after the denial
        // alert is noticed when the user returns to the screen.
        if (PermissionChecker.isGranted(requireContext(), Manifest.permission.READ_PHONE_STATE)) {
            permissionGranted = true
            SdkInitHelper.fetchOaid(requireContext()) { i ->
                SdkInitHelper.reportOaid(i)
            }
            LogUtils.debug("用户已授权，正常使用APP")
        }
    }


    private fun onSendCodeClick(view: View) {
        // 获取输入的手机号码
        val mobileNumber = getEditText(binding.registerMobileInput)
        // 校验手机号码是否符合规则
        if (!validatePhone(mobileNumber)) return
        // 使用ViewModel执行发送短信验证码的操作
        viewModel.sendCode(mobileNumber)

    }

    /**
     * Flips between the two states, swapping tint and icon together with isSelected so the visual
     * state and the checked flag cannot drift apart.
     */
    private fun onAgreementToggle(checkedBg: Int, noChecked: Int, v: View) {
        if (!binding.logoImage.isSelected) {
            binding.logoImage.imageTintList = ColorStateList.valueOf(checkedBg)
            binding.logoImage.setImageResource(R.drawable.svg_circle_check_sel)
            binding.logoImage.isSelected = true
        } else {
            binding.logoImage.imageTintList = ColorStateList.valueOf(noChecked)
            binding.logoImage.setImageResource(R.drawable.svg_circle_check_opt)
            binding.logoImage.isSelected = false
        }

    }



    private fun onSubmitClick(view: View) {
        if (!permissionGranted) {
            requestPhonePermission()
        } else {
            submitRegistration(view)
        }
    }

    /**
     * Validation stops at the first failing rule and shows one toast for it, in this order: phone,
     * code, password presence and length, confirmation, agreement.
     */
    private fun submitRegistration(view: View) {
        view.let { KeyboardUtils.hideKeyboard(it) }
        val mobileNumber = getEditText(binding.registerMobileInput)
        val securityCode = getEditText(binding.registerSecurityCodeInput)
        // 验证用户输入的手机号码是否有效
        if (!validatePhone(mobileNumber)) return
        if (TextHelper.isEmpty(securityCode)) {
            ToastUtil.show(this, "请输入验证码")
            return
        }
        val password = getEditText(binding.registerPasswordInput)
        if (TextHelper.isEmpty(password)) {
            ToastUtil.show(this, "请输入密码!")
            return
        }
        // Accepted lengths are 6 to 20 inclusive: "12345" (5) and a 21-character password are
        // rejected, while 6 and 20 characters pass.
        if (password.length < 6) {
            ToastUtil.show(this, "密码长度不能少于6位!")
            return
        }
        if (password.length > 20) {
            ToastUtil.show(this, "密码长度不能超过20位!")
            return
        }
        val cpwd = getEditText(binding.registerConfirmPasswordInput)
        if (TextHelper.isEmpty(cpwd)) {
            ToastUtil.show(this, "请再次输入密码!")
            return
        }
        if (password != cpwd) {
            ToastUtil.show(this, "两次输入密码不一致!")
            return
        }
        // An unticked agreement both shakes the agreement text and shows a toast.
        if (!binding.logoImage.isSelected) {
            shakeAgreement()
            ToastUtil.show(this, "请先阅读并同意用户协议!")
            return
        }
        // A cached non-empty value is used at once; otherwise registration waits for the
        // asynchronous fetch and runs inside its callback. Any exception thrown synchronously here
        // falls back to registering with an empty extend string.
        try {
            val oaid = SdkInitHelper.getOaid()
            if (!TextHelper.isEmpty(oaid)) {
                register(mobileNumber, password, securityCode, JsonUtils.toJson(mapOf("oaid" to oaid)))
            } else {
                SdkInitHelper.fetchOaid(requireContext()) {
                    SdkInitHelper.reportOaid(it)
                    val extend = JsonUtils.toJson(mapOf("oaid" to it))
                    register(mobileNumber, password, securityCode, extend)
                }
            }
        } catch (e: Exception) {
            register(mobileNumber, password, securityCode, "")
        }
        
        
    }

    private fun shakeAgreement() {
        // Final position 0 with a very low damping ratio and high stiffness, so the text, starting
        // 10 px to the left, oscillates several times around its resting place before settling.
        val springForce = SpringForce(0f).setDampingRatio(0.05f).setStiffness(1500F)
        val animation = SpringAnimation(binding.agreementText, DynamicAnimation.TRANSLATION_X).setSpring(springForce)
        animation.setStartValue(-10f)
        animation.start()
    }
    
    
    /**
     * LOADING disables the submit button and shows the spinner; the success and failure branches
     * undo both. Other statuses are ignored.
     */
    private fun handleRegisterResult(result: Resource<UserDetail>) {
        when (result.status) {
            ResourceStatus.LOADING -> {
                binding.registerSubmit.isClickable = false
                binding.registerLoading.visibility = View.VISIBLE
            }
            ResourceStatus.SUCCEED -> {
                binding.registerSubmit.isClickable = true
                binding.registerLoading.visibility = View.GONE
                ToastUtil.showSuccess(this, "注册成功")
                // On success the registration is recorded with the SDK helper and the route helper
                // picks the next screen before this activity is finished.
                SdkInitHelper.markRegistered()
                RouteHelper.getInstance().dispatchJumpTarget(requireActivity())
                this.requireActivity().finish()
            }
            ResourceStatus.FAILED -> {
                binding.registerSubmit.isClickable = true
                binding.registerLoading.visibility = View.GONE
                // Falls back to a generic failure message when the error or its message is null.
                val msg = result.error?.msg ?: "注册失败!"
                ToastUtil.show(this, msg)
            }
            else -> {
            }
        }
    }

    private fun handleSendCodeResult(result: Resource<ResultBody<Any>>) {
        when (result.status) {
            ResourceStatus.LOADING -> {
                binding.registerLoading.visibility = View.VISIBLE
            }
            ResourceStatus.SUCCEED -> {
                // 倒计时
                startCountDown()
                binding.registerLoading.visibility = View.GONE
                val msg = result.data?.msg ?: "验证码发送成功"
                ToastUtil.show(this, msg)
            }
            ResourceStatus.FAILED -> {
                binding.registerLoading.visibility = View.GONE
                val msg = result.error?.msg ?: "获取验证码失败!"
                ToastUtil.show(this, msg)
            }
            else -> {
            }
        }
    }


    /**
     * Called from initData when the screen opens and again from onSubmitClick while
     * permissionGranted is false.
     */
    private fun requestPhonePermission() {
        if (PermissionChecker.isGranted(requireContext(), Manifest.permission.READ_PHONE_STATE)) {
            permissionGranted = true
            SdkInitHelper.fetchOaid(requireContext()) { i ->
                SdkInitHelper.reportOaid(i)
            }
            LogUtils.debug("用户已授权，正常使用APP")
            return
        }
        val fragmentName = PermissionPromptDialog::class.java.simpleName
        val itemList: MutableList<PermissionPrompt> = ArrayList<PermissionPrompt>()
        // Normally true here because a granted permission returned above; the list then holds one
        // prompt for this permission.
        if (!PermissionChecker.isGranted(requireContext(), Manifest.permission.READ_PHONE_STATE)) {
            val description = getString(R.string.permissions_read_phone_state_description)
            val permissionPrompt = PermissionPrompt(
                R.drawable.svg_mobile_state,
                "设备信息权限",
                description,
                listOf(Manifest.permission.READ_PHONE_STATE)
            )
            itemList.add(permissionPrompt)
        }
        val dialog = PermissionPromptDialog()
        val fragmentManager: FragmentManager = this.childFragmentManager
        val args: Bundle? = buildBundle {
            putParcelableArrayList("permission_request_list", ArrayList(itemList))
        }
        try {
            // A visible dialog with the same tag is removed first, so repeated calls do not stack
            // two prompts.
            val fragment = fragmentManager.findFragmentByTag(fragmentName)
            if (fragment?.isVisible == true) {
                fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
            }
            args?.let { dialog.arguments = it }
            dialog.show(fragmentManager, fragmentName)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // The callbacks are attached to the same dialog instance after show, and they run when the
        // user confirms or cancels.
        dialog.setOnConfirmCallback {
            PermissionChecker.create().permission(Manifest.permission.READ_PHONE_STATE).request { permissions, isAllGranted ->
                LogUtils.debug("权限请求：$permissions")
                // The flag follows the actual runtime result; a refusal leads to the alert that
                // can send the user to app settings.
                this.permissionGranted = isAllGranted
                if (!isAllGranted) {
                    showPermissionDenied(listOf(Manifest.permission.READ_PHONE_STATE))
                }
            }
        }.setOnCancelCallback {
            // Cancelling the prompt leaves the flag false, so the next submit prompts again, but
            // still runs both SDK init calls.
            this.permissionGranted = false
            SdkInitHelper.initAll(requireContext())
            SdkInitHelper.init(requireContext())
        }
    }
    
    /**
     * The flag is cleared first; the cancel button then sets it true, so a later submit skips the
     * permission prompt.
     */
    private fun showPermissionDenied(permissions: List<String>) {
        permissionGranted = false
        showMsgAlert {
            setTitle("授权申请")
            setContent(getString(R.string.register_permissions_denied_desc))
            withCancelButton("取消") {
                permissionGranted = true
                it.dismissAllowingStateLoss()
            }
            withConfirmButton("去设置") {
                // If the permission was granted in the meantime the alert just closes; otherwise
                // the app details settings page opens, and onResume re-checks when the user
                // returns.
                if (PermissionChecker.isGranted(requireActivity(), permissions)) {
                    it.dismissAllowingStateLoss()
                    permissionGranted = true
                    return@withConfirmButton
                }
                DeviceUtils.openAppDetailsSettings(requireActivity())
                it.dismissAllowingStateLoss()
            }
        }
    }

    private fun startCountDown() {
        // Runs 60 seconds and is tied to this fragment's lifecycle. The attachment checks avoid
        // touching the view once it has left the window.
        LifecycleCountDownTimer(this, 60000L)
            .setOnTickListener { millisUntilFinished ->
                if (binding.hintText.isAttachedToWindow) {
                    // Integer division truncates: 59500 ms left shows "59s", and the text stays
                    // unclickable until the finish listener re-enables it.
                    binding.hintText.text = String.format("%ss", millisUntilFinished / 1000)
                    binding.hintText.setClickable(false)
                }
            }
            .setOnFinishListener {
                if (binding.hintText.isAttachedToWindow) {
                    binding.hintText.text = "重新获取"
                    binding.hintText.setClickable(true)
                }
            }
            .start()
    }

    /**
     * Checks run in order and stop at the first failure: empty, then length exactly 11, then
     * Patterns.PHONE. "12345" fails at the length step.
     */
    private fun validatePhone(phone: String): Boolean {
        if (TextHelper.isEmpty(phone)) {
            ToastUtil.show(this, "请输入手机号")
            return false
        }
        if (phone.length != 11) {
            ToastUtil.show(this, "请输入完整的手机号")
            return false
        }
        if (!Patterns.PHONE.matcher(phone).matches()) {
            ToastUtil.show(this, "输入的手机号格式有误")
            return false
        }
        return true
    }

    private fun register(mobileNumber: String, password: String, securityCode: String, extend: String) {
        // The three device values are fetched concurrently on the IO dispatcher and all are
        // awaited before authenticate is called. The coroutine is tied to the fragment's
        // lifecycle, so it is cancelled if the fragment is destroyed first.
        lifecycleScope.launch {
            val mac = async(Dispatchers.IO) {
                DeviceUtils.getDeviceIdentifier(requireContext())
            }
            val imei = async(Dispatchers.IO) {
                DeviceUtils.getDeviceId(requireContext())
            }
            val channel = async(Dispatchers.IO) {
                SdkInitHelper.getApkPath(requireContext())
            }
            viewModel.authenticate(
                viewLifecycleOwner,
                mobileNumber,
                password,
                securityCode,
                channel.await(),
                mac.await(),
                imei.await(),
                extend
            )
        }
    }
    
    override fun initData() {
        // Both observers use the fragment itself as lifecycle owner, not viewLifecycleOwner.
        viewModel.sendCodeResult.observeResource(this) { result ->
            this.handleSendCodeResult(result)
        }
        viewModel.authResult.observeResource(this) { result ->
            this.handleRegisterResult(result)
        }
        binding.agreementText.addAutoLinkMode(AutoLinkMode.MODE_CUSTOM)
        // Only these two bracketed titles inside the agreement string become clickable, coloured
        // with the fixed colour below.
        binding.agreementText.setCustomRegex("《用户服务协议》", "《隐私政策》")
        binding.agreementText.setCustomModeColor(Color.parseColor("#619df8"))
        binding.agreementText.setText(getString(R.string.register_agreement))
        binding.agreementText.setAutoLinkOnClickListener(object : AutoLinkOnClickListener {
            override fun onAutoLinkClick(mode: AutoLinkMode, url: String) {
                CommonUtils.openUrl(requireContext(), url)
            }
        })
        // The permission prompt is shown as soon as data setup finishes, before the user taps
        // anything.
        requestPhonePermission()
    }

    override fun getLayoutResId(): Int = R.layout.fragment_register
}
