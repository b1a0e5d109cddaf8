/*
 * Runs the launch screen, gated on a stored privacy-consent flag. With consent it initializes the
 * SDKs; without it, a consent dialog is shown and its agree callback continues the flow.
 * fetchMainNotice starts a 3-second fallback timer, schedules the main task and observes the
 * result. A result with an ad pauses that timer, loads the ad image and starts the skip countdown;
 * a result without an ad starts the countdown beside the still-running timer. Every exit ends in
 * goToMain, which launches MainActivity only once and passes along any notice that arrived.
 */
package com.gartelix.app.main

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import coil.Coil
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.ViewSizeResolver
import com.gartelix.app.main.notice.PrivacyPolicyAlertDialog
import com.gartelix.component.base.BaseActivity
import com.gartelix.component.countdown.LifecycleCountDownTimer
import com.gartelix.app.databinding.ActivitySplashScreenWelcomeBinding
import com.gartelix.platform.data.model.MainAdvBody
import com.gartelix.platform.data.model.MainNoticeBody
import com.gartelix.platform.route.RouteHelper
import com.gartelix.platform.work.main.MainTaskHelper
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.yhjy.app.R
import com.gartelix.app.common.CommonUtils
import logger.LogUtils
import app.sdk.SdkInitHelper
import app.ui2.DeviceUtils
import app.ui2.PreferenceStore
import app.ui2.ThemeUtils
import app.ui2.setDebouncedClickListener

/**
 * 闪屏页
 */
@SuppressLint("CustomSplashScreen")
class SplashScreenActivity : BaseActivity<ActivitySplashScreenWelcomeBinding>() {
    /**
     * Scale factor for the pill button: 0.95 up to 1.1 and back to 0.95, so each repeat starts
     * where the last one ended.
     */
    private val pulseAnimator = ValueAnimator.ofFloat(0.95f, 1.1f, 0.95f)

    /**
     * Set on the first goToMain call; later calls from timers, the skip button or an ad click only
     * finish.
     */
    private var routed = false

    /** 闪屏页广告跳过倒计时器 */
    private val skipCountdown = LifecycleCountDownTimer(this, 3000L)

    /** 没有广告时，到时直接进入首页 */
    private val fallbackTimer = LifecycleCountDownTimer(this, 3000L)

    /**
     * Filled from the main task result and null until it arrives.
     */
    private var notice: MainNoticeBody? = null

    override fun getLayoutResId(): Int = R.layout.activity_splash_screen_welcome

    /**
     * The fade transition is registered before super.finish so it applies to this close. API 34
     * and newer use the per-activity close override; older versions use the deprecated pending
     * transition.
     */
    override fun finish() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, android.R.anim.fade_in, android.R.anim.fade_out)
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
        super.finish()
    }

    override fun initData() {
        // 用户已授权隐私政策时直接初始化，否则先弹出隐私政策弹窗
        if (PreferenceStore.instance.getBoolean("key_privacy_policy_alert_state", false)) {
            SdkInitHelper.initAll(this)
            SdkInitHelper.init(this)

            // 用户已经同意授权，正常使用APP
            LogUtils.debug("\u7528\u6237\u5df2\u6388\u6743\uff0c\u6b63\u5e38\u4f7f\u7528APP")

            // Reached only with consent, so the notice request and its timers never start while
            // the dialog is pending.
            fetchMainNotice()
        } else {
            PrivacyPolicyAlertDialog().apply {
                // Inside apply, javaClass is the dialog's class, so any earlier dialog instance
                // carries this same tag.
                val fragmentTag = javaClass.simpleName
                try {
                    // A visible dialog with the same tag is removed first, so repeated calls do
                    // not stack dialogs. commitAllowingStateLoss avoids an exception if state was
                    // already saved.
                    val oldFragment = supportFragmentManager.findFragmentByTag(fragmentTag)
                    if (oldFragment != null && oldFragment.isVisible) {
                        supportFragmentManager.beginTransaction().remove(oldFragment).commitAllowingStateLoss()
                    }

                    show(supportFragmentManager, fragmentTag)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Agreeing leads to the same notice fetch that the consented branch reaches
                // directly.
                setAgreeCallback { fetchMainNotice() }
            }
        }
    }

    /**
     * The skip button repeats the consent check from initData, but on success it routes straight
     * to MainActivity instead of fetching the notice.
     */
    override fun initView() {
        binding.welcomeClickGame.background = createPillBackground()

        binding.welcomeNext.setDebouncedClickListener {
            if (PreferenceStore.instance.getBoolean("key_privacy_policy_alert_state", false)) {

                SdkInitHelper.initAll(this)
                SdkInitHelper.init(this@SplashScreenActivity)

                // 用户已经同意授权，正常使用APP
                LogUtils.debug("\u7528\u6237\u5df2\u6388\u6743\uff0c\u6b63\u5e38\u4f7f\u7528APP")

                goToMain()
            } else {
                PrivacyPolicyAlertDialog().apply {
                    val fragmentTag = javaClass.simpleName
                    try {
                        val oldFragment = supportFragmentManager.findFragmentByTag(fragmentTag)
                        if (oldFragment != null && oldFragment.isVisible) {
                            supportFragmentManager.beginTransaction().remove(oldFragment).commitAllowingStateLoss()
                        }

                        show(supportFragmentManager, fragmentTag)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    setAgreeCallback {
                        goToMain()
                    }
                }
            }
        }
    }

    /**
     * The title feature is requested before super.onCreate because window features are rejected
     * once content has been set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes = window.attributes.apply {
                layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        }

        setStatusBarColor(Color.TRANSPARENT)
        setNavigationBarColor(Color.WHITE)

        DeviceUtils.setSystemBarsVisible(this@SplashScreenActivity, true)

        super.onCreate(savedInstanceState)
    }

    /**
     * Stops the skip countdown and the infinite pulse so neither keeps touching views of a
     * destroyed activity.
     */
    override fun onDestroy() {
        skipCountdown.pause()
        pulseAnimator.cancel()
        setNavigationBarColor(Color.WHITE)
        setStatusBarColor(Color.TRANSPARENT)
        super.onDestroy()
    }

    private fun goToMain() {
        if (!routed) {
            routed = true

            binding.welcomeNext.visibility = View.GONE

            RouteHelper.instance.createRoute(this, MainActivity::class.java).also {
                notice?.let { data ->
                    it.putParcelable("com.android.MAIN_TASK_RESULT", data)
                }
            }.launch()
        }

        // Runs on every call, so a second trigger still closes the screen even though routing is
        // skipped.
        finish()
    }

    /**
     * Builds a fully rounded background with a black tint at 30% alpha and a 10-pixel white
     * outline.
     */
    private fun createPillBackground(): MaterialShapeDrawable {
        return MaterialShapeDrawable(
            ShapeAppearanceModel.builder().setAllCornerSizes(ShapeAppearanceModel.PILL).build()
        ).apply {
            setTint(ThemeUtils.withAlpha(Color.BLACK, 0.3f))
            setStroke(10f, Color.WHITE)
        }
    }

    /**
     * The fallback starts before the task is scheduled, so the screen still leaves after 3 seconds
     * if no result is ever delivered.
     */
    private fun fetchMainNotice() {
        startFallbackTimer()
        MainTaskHelper.schedule(this)

        MainTaskHelper.instance.getResultLiveEvent().observe(this) { payload ->
            notice = payload?.second
            notice?.adv?.let { data ->
                showAd(data)

                showSkipCountdown()

                // With an ad shown, this leaves the skip countdown as the only timer that ends the
                // screen.
                fallbackTimer.pause()

                // The image is disk-cached and sized to the view. The pill button appears only on
                // a successful load; errors and cancels leave it hidden.
                Coil.imageLoader(binding.welcomeImage.context).enqueue(
                    ImageRequest.Builder(binding.welcomeImage.context)
                        .data(data.image)
                        .target(binding.welcomeImage)
                        .diskCachePolicy(CachePolicy.ENABLED)
                        .size(ViewSizeResolver(binding.welcomeImage))
                        .listener(object : ImageRequest.Listener {
                            override fun onStart(request: ImageRequest) {}

                            override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                                binding.welcomeClickGame.visibility = View.VISIBLE

                                startPulseAnimation()
                            }

                            override fun onError(request: ImageRequest, result: ErrorResult) {}

                            override fun onCancel(request: ImageRequest) {}
                        })
                        .build()
                )
            } ?: showSkipCountdown()
        }
    }

    private fun startPulseAnimation() {
        pulseAnimator.apply {
            // 1200 ms covers one full 0.95 → 1.1 → 0.95 cycle, repeated indefinitely at a constant
            // rate.
            duration = 1200 // 一次完整动画周期时间
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
        }.start()

        pulseAnimator.addUpdateListener(::applyPulseScale)
    }

    /**
     * The same value goes to both axes so the button scales uniformly.
     */
    private fun applyPulseScale(animator: ValueAnimator) {
        try {
            val value = animator.animatedValue as Float
            binding.welcomeClickGame.scaleX = value
            binding.welcomeClickGame.scaleY = value
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showSkipCountdown() {
        binding.welcomeNext.visibility = View.VISIBLE

        skipCountdown.setOnTickListener { millisUntilFinished ->
            if (binding.countDownTimer.isAttachedToWindow) {
                // Integer division truncates, so one is added: 2500 ms left shows 3 and 999 ms
                // shows 1, so the label never reads 0 before finish.
                val seconds = (millisUntilFinished / 1000) + 1
                binding.countDownTimer.text = String.format(
                    "%ss\u540e\u8df3\u8fc7",
                    seconds
                )
            }
        }.setOnFinishListener {
            // The label is updated only while attached, but routing happens either way.
            if (binding.countDownTimer.isAttachedToWindow) {
                binding.countDownTimer.text = "\u70b9\u51fb\u8df3\u8fc7"
            }
            goToMain()
        }.start()
    }

    /**
     * Ends the screen after 3 seconds unless an ad result pauses it first.
     */
    private fun startFallbackTimer() {
        fallbackTimer.setOnFinishListener {
            goToMain()
        }.start()
    }

    private fun showAd(data: MainAdvBody) {
        binding.welcomeImage.setDebouncedClickListener {
            onAdClick(data, it)
        }
    }

    /**
     * The countdown is paused and the skip button hidden before routing, so the countdown cannot
     * fire after the click. The click is then reported with the ad's game id.
     */
    private fun onAdClick(data: MainAdvBody, view: View) {
        val gameId = data.gameId

        skipCountdown.pause()
        binding.welcomeNext.visibility = View.GONE
        goToMain()
        CommonUtils.reportAdClick(this@SplashScreenActivity, gameId)
        finish()
    }
}
