/*
 * Shows a welcome screen that moves on to the home destination when the user taps the skip control
 * or when a 3-second timer ends, whichever comes first. The skipped flag makes that hand-off
 * happen once. If the host sends a result under main_data_request with an advertisement, the image
 * is loaded and made tappable, the automatic timer is stopped, and a second 3-second countdown
 * labels the skip control. Without an advertisement, only that countdown starts. A host
 * implementing WelcomeHostListener is told before each navigation and when the countdown fades the
 * screen.
 */
package com.gartelix.app.main

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import coil.load
import coil.request.CachePolicy
import com.gartelix.app.databinding.FragmentWelcomeBinding
import com.gartelix.component.base.BaseFragment
import com.gartelix.component.countdown.LifecycleCountDownTimer
import com.gartelix.platform.data.model.MainNoticeBody
import com.yhjy.app.R
import app.ui2.setDebouncedClickListener

class WelcomeFragment : BaseFragment<FragmentWelcomeBinding>() {
    // 倒计时的定时器（用来执行并绑定生命周期）
    private val skipCountdownTimer = LifecycleCountDownTimer(this, 3000)
    /**
     * Auto-advance timer started in initData; it is stopped by the skip button or when an
     * advertisement arrives, which leaves moving on to the user.
     */
    private val jumpTimer = LifecycleCountDownTimer(this, 3000)

    // 是否跳过
    private var skipped = false
    // 主activity
    private var hostListener: WelcomeHostListener? = null

    override fun getLayoutResId() = R.layout.fragment_welcome

    override fun initView() {
        setStatusBarColor(Color.TRANSPARENT)
        requireActivity().window.navigationBarColor = Color.WHITE
        binding.root.setBackgroundColor(Color.WHITE)
        binding.welcomeNext.setDebouncedClickListener {
            jumpTimer.stop()
            // skipped is shared with the timer's finish handler, so only the first of tap and
            // timeout calls onMainActivityFinish and navigates.
            if (!skipped) {
                skipped = true
                hostListener?.onMainActivityFinish()
                findNavController().navigate(R.id.action_welcome_to_home)
            }
        }
    }

    override fun initData() {
        // Runs after 3000 ms unless stopped; the same skipped check as the button prevents a
        // second navigation.
        jumpTimer.setOnFinish {
            if (!skipped) {
                skipped = true
                hostListener?.onMainActivityFinish()
                findNavController().navigate(R.id.action_welcome_to_home)
            }
        }
        jumpTimer.start()
        //注册主页面返回信息
        setFragmentResultListener("main_data_request") { requestKey, b ->
            when (requestKey) {
                "main_data_request" -> {
                    // The typed getParcelable overload exists from API 33; older releases need the
                    // deprecated untyped call plus a safe cast, which yields null on a type
                    // mismatch.
                    val noticeBody = if (Build.VERSION.SDK_INT < 33) {
                        @Suppress("DEPRECATION") b.getParcelable("com.android.MAIN_TASK_RESULT") as? MainNoticeBody
                    } else {
                        b.getParcelable(
                            "com.android.MAIN_TASK_RESULT",
                            MainNoticeBody::class.java
                        )
                    }
                    noticeBody?.advBody?.run {
                        // Keeps a named reference to the advertisement body for use inside the
                        // click lambda below.
                        val item = this
                        binding.welcomeImage.setDebouncedClickListener {
                            // linkType 0 opens a destination inside the app and 1 an external URL;
                            // any other linkType or innerType makes the tap do nothing.
                            when (item.linkType) {
                                0 -> {
                                    // 内链
                                    when (item.innerType) {
                                        0 -> {
                                            //首页
                                            hostListener?.onMainActivityFinish()
                                            findNavController().navigate(R.id.action_welcome_to_home)
                                        }

                                        1 -> {
                                            //详情
                                            hostListener?.onMainActivityFinish()
                                            // Pops the welcome destination inclusively, so back
                                            // does not return here, then posts the game id under
                                            // FragmentActivityToSub.
                                            findNavController().navigate(
                                                R.id.action_welcome_to_home,
                                                null,
                                                null,
                                                NavOptions.Builder().setPopUpTo(R.id.welcome, true)
                                                    .build()
                                            )
                                            this@WelcomeFragment.setFragmentResult(
                                                "FragmentActivityToSub",
                                                bundleOf("id" to item.gameId)
                                            )
                                        }
                                    }
                                }

                                1 -> {
                                    // 外链
                                    hostListener?.onMainActivityFinish()
                                    findNavController().navigate(
                                        R.id.action_welcome_to_home,
                                        null,
                                        null,
                                        NavOptions.Builder().setPopUpTo(R.id.welcome, true).build()
                                    )
                                    this@WelcomeFragment.setFragmentResult(
                                        "FragmentActivityToSub",
                                        bundleOf("url" to item.url)
                                    )
                                }
                            }
                        }
                        // With an advertisement shown, the automatic jump is cancelled and the
                        // visible countdown takes over.
                        startSkipCountdown()
                        jumpTimer.stop()
                        binding.welcomeImage.load(item.imageUrl) {
                            diskCachePolicy(CachePolicy.ENABLED)
                            // Binds the image request to the view's lifecycle owner, so the
                            // request follows that owner's lifecycle.
                            lifecycle(binding.welcomeImage.findViewTreeLifecycleOwner())
                        }
                    } ?: let {
                        startSkipCountdown()
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host implementing WelcomeHostListener is kept; otherwise every hostListener call
        // is skipped by the safe call.
        if (context is WelcomeHostListener) {
            hostListener = context
        }
    }

    // 设置倒计时数字
    private fun startSkipCountdown() {
        binding.welcomeNext.visibility = View.VISIBLE
        skipCountdownTimer.setOnTick {
            if (binding.countDownTimer.isAttachedToWindow) {
                // Divides the tick value by 1000 and adds 1, so with integer millisecond ticks
                // 2400 shows 3 and 300 shows 1.
                binding.countDownTimer.text = String.format("%ss后跳过", it / 1000 + 1)
            }
        }
        skipCountdownTimer.setOnFinish {
            if (binding.countDownTimer.isAttachedToWindow) {
                binding.countDownTimer.text = "点击跳过"
            }
            // This branch does not navigate: it marks the screen as skipped, so later taps and the
            // jump timer no longer move on, and it fades the views to 0.09 alpha and asks the host
            // for a transparent background.
            if (!skipped) {
                skipped = true
                binding.welcomeNext.visibility = View.GONE
                binding.root.setBackgroundColor(Color.TRANSPARENT)
                hostListener?.setBackGroundTransparent(0)
                binding.root.alpha = 0.09f
                binding.welcomeImage.alpha = 0.09f
                binding.bottom.alpha = 0.09f
            }
        }
        skipCountdownTimer.start()
    }

    companion object {
        const val DEFAULT_STATE = 0 // 默认
    }

    /**
     * Stops the countdown and puts the navigation and status bar colors back; hostListener is
     * cleared only after super.onDestroyView returns.
     */
    override fun onDestroyView() {
        skipCountdownTimer.stop()
        requireActivity().window.navigationBarColor = Color.WHITE
        setStatusBarColor(Color.TRANSPARENT)
        binding.welcomeImage.alpha = 0.09f
        binding.bottom.alpha = 0.09f
        super.onDestroyView()
        hostListener = null
    }
}
