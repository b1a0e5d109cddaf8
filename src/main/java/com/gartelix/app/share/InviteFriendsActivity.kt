/*
 * Shows an invite-friends screen with the invited count, the accumulated income and a QR code for
 * the share link. initData asks InviteFriendsViewModel for the data, registers this activity with
 * ShareCore and observes the result. Each finished share calls onCompleted, which requests the
 * data again, and onDestroy unregisters the callback. A successful result is stored in data, which
 * the share button reads. The QR drawable is built on a background dispatcher and set on the main
 * thread.
 */
package com.gartelix.app.share

import app.request.Resource
import app.request.ResourceStatus
import app.request.observeResource
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.MutableCreationExtras
import coil.load
import com.gartelix.app.databinding.ActivityInviteFriendsBinding
import app.home.InviteFriends
import com.gartelix.app.share.viewmodel.InviteFriendsViewModel
import com.gartelix.app.wallet.WalletActivity
import com.gartelix.component.arch.AndroidViewModelFactory
import com.gartelix.component.base.BaseActivity
import com.gartelix.platform.route.RouteHelper
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.module.qrcode.QrData
import com.module.qrcode.vector.QrCodeDrawable
import com.module.qrcode.vector.createQrVectorOptions
import com.module.qrcode.vector.style.QrVectorBallShape
import com.module.qrcode.vector.style.QrVectorColor
import com.module.qrcode.vector.style.QrVectorFrameShape
import com.module.qrcode.vector.style.QrVectorLogoPadding
import com.module.qrcode.vector.style.QrVectorPixelShape
import com.yhjy.app.R
import app.ui2.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * ClassName:InviteFriendsActivity
 * Description:邀请好友
 */
class InviteFriendsActivity : BaseActivity<ActivityInviteFriendsBinding>(), ShareCore.OnShareCompletedCallbacks {

    /**
     * Set only when a SUCCEED result arrives. While it is null, the share button does nothing.
     */
    private var data: InviteFriends? = null
    private val viewModel: InviteFriendsViewModel by lazy {
        // The lazy initializer throws unless it is first reached on the main thread. initData
        // reaches it first, from the activity's setup.
        if (Thread.currentThread() != Looper.getMainLooper().thread) {
            throw RuntimeException("create ViewModel must call in mainThread!")
        }
        val extras = MutableCreationExtras()
        // Hands this activity to the factory as the lifecycle owner for the new view model.
        extras[AndroidViewModelFactory.getLIFECYCLE_OWNER_KEY()] = this
        AndroidViewModelFactory(this).create(InviteFriendsViewModel::class.java, extras)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_invite_friends
    }

    override fun initView() {
        setAppearanceLightStatusBars(true)
        setNavigationBarColor(Color.WHITE)
        setStatusBarColor(Color.TRANSPARENT)
        setToolbar(binding.inviteFriendsToolbar)
        binding.inviteFriendBackground.load(R.drawable.icon_invite_friend)
        binding.describeContainer.background = createDescribeBackground()
    }

    override fun initData() {
        viewModel.getInviteFriends()
        // Registered here and removed in onDestroy, so ShareCore holds this activity only while it
        // is alive.
        ShareCore.addOnShareCompletedCallbacks(this)
        viewModel.inviteFriendsResult.observeResource(this) { setInviteFriendsResult(it) }
        binding.describeText.text = buildShareDescribe()
        binding.inviteFriendsCountContainer.setDebouncedClickListener {
            RouteHelper.instance
                .createRoute(this, FriendListActivity::class.java)
                .setRequireAuth(true)
                .launch()
        }
        binding.nowButton.setOnClickListener {
            // Inside run, shareTitle, shareContent, shareImage and url come from the stored
            // InviteFriends. That is why the activity has to be named as
            // this@InviteFriendsActivity.
            data?.run {
                ShareCore.with(this@InviteFriendsActivity, shareTitle, shareContent, shareImage, url)
            }
        }
        binding.inviteFriendsIncomeContainer.setDebouncedClickListener {
            RouteHelper.instance
                .createRoute(this, WalletActivity::class.java)
                .putInt("wallet_page_mode", 22)
                .setRequireAuth(true)
                .launch()
        }
    }

    /**
     * ShareCore calls this after a share finishes. Fetching again refreshes the count and the
     * income.
     */
    override fun onCompleted() {
        viewModel.getInviteFriends()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result goes to ShareCore before the base class sees it.
        ShareCore.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        ShareCore.removeOnShareCompletedCallbacks(this)
        super.onDestroy()
    }

    /**
     * In the Triple, first is the invited count, second is the income text and third is the share
     * payload. LOADING shows the spinner, and SUCCEED and FAILED hide it. On FAILED the earlier
     * texts and data are left as they were, and any other status is ignored.
     */
    private fun setInviteFriendsResult(resource: Resource<Triple<Int, String, InviteFriends>>) {
        when (resource.status) {
            ResourceStatus.LOADING -> {
                binding.inviteFriendsLoading.isVisible = true
            }
            ResourceStatus.SUCCEED -> {
                binding.inviteFriendsLoading.isGone = true
                val data = resource.data
                binding.countText.text = buildTextStyle("已邀请 ", " 人",
                        data?.first?.toString() ?: "0")
                binding.incomeText.text = buildTextStyle("累计收入 ", " 元",
                        data?.second ?: "0")
                this.data = data?.third
                // When no url is present, an empty string is still encoded, so a QR code is always
                // drawn on success.
                setShareQrCode(this.data?.url ?: "")
            }
            ResourceStatus.FAILED -> {
                binding.inviteFriendsLoading.isGone = true
            }
            else -> { }
        }
    }

    /**
     * Joins the array items with newlines and adds none after the last item. For example, ["a",
     * "b"] gives "a\nb", and an empty array gives "".
     */
    private fun buildShareDescribe(): String {
        val stringArray = resources.getStringArray(R.array.invite_friend_describe)
        val describe = StringBuilder()
        stringArray.forEachIndexed { index, item ->
            describe.append(item)
            if (index != stringArray.size - 1) {
                describe.append("\n")
            }
        }
        return describe.toString()
    }

    /**
     * The prefix and suffix are shown at 0.9x and the content is bold at 1.2x. For example, "已邀请 "
     * (4 chars) plus "5" plus " 人" (2 chars) gives a 7-char string. Here 0..4 is the prefix, 4..5
     * is the content (from 4 to 7 - 2) and 5..7 is the suffix.
     */
    private fun buildTextStyle(prefix: String, suffix: String, content: String): SpannableString {
        val boldStyle = StyleSpan(Typeface.BOLD)
        val normalStyle = StyleSpan(Typeface.NORMAL)
        val source = String.format("%s%s%s", prefix, content, suffix)
        val builder = SpannableString(source)
        builder.setSpan(normalStyle, 0, prefix.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(RelativeSizeSpan(0.9f), 0, prefix.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(boldStyle, prefix.length, source.length - suffix.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(RelativeSizeSpan(1.2f), prefix.length, source.length - suffix.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(normalStyle, source.length - suffix.length, source.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(RelativeSizeSpan(0.9f), source.length - suffix.length, source.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    private fun createDescribeBackground(): MaterialShapeDrawable {
        // Only the bottom two corners get this size. The top corners use the rounded treatment at
        // the builder's default size.
        val cornerSize = resources.getDimensionPixelSize(R.dimen.x26).toFloat()
        return MaterialShapeDrawable(ShapeAppearanceModel.builder()
                .setAllCorners(RoundedCornerTreatment())
                .setBottomLeftCornerSize(cornerSize)
                .setBottomRightCornerSize(cornerSize)
                .build()).apply {
            // Compat mode ALWAYS makes the drawable paint its own shadow, using the colour and
            // elevation below.
            setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS)
            setShadowColor(Color.parseColor("#FF4E3D"))
            setTint(Color.parseColor("#FFEAC5"))
            elevation = 14f
        }
    }

    private fun setShareQrCode(content: String) {
        // Build the QR code off the main thread, then show it on the main thread
        lifecycleScope.launch(Dispatchers.Default) {
            // async runs in the Default-dispatched coroutine. await then suspends the Main block
            // until the drawable is ready. Because the work runs in lifecycleScope, it is
            // cancelled with the activity.
            val deferred = async {
                createQrCode(content)
            }
            withContext(Dispatchers.Main) {
                binding.qrcodeImage.setImageDrawable(deferred.await())
            }
        }
    }

    /**
     * resume is called synchronously inside the block, so all the building runs on the caller's
     * thread, which is Default when called from setShareQrCode.
     */
    private suspend fun createQrCode(content: String): Drawable = suspendCoroutine { continuation ->
        val qrData = QrData.Url(content)
        val logoDrawable = ResourcesCompat.getDrawable(resources, R.mipmap.icon_launcher, theme)
        val options = createQrVectorOptions {
            colors {
                dark = QrVectorColor.Solid(Color.parseColor("#FF4E3D"))
            }
            logo {
                // The launcher icon takes 0.3 of the code size, with natural padding of 0.2 around
                // it.
                size = .3f
                drawable = logoDrawable
                padding = QrVectorLogoPadding.Natural(.2f)
            }
            shapes {
                // Dark modules are drawn as circles at 0.9 scale. The finder balls and frames get
                // corners rounded by 0.25.
                darkPixel = QrVectorPixelShape.Circle(.9f)
                ball = QrVectorBallShape.RoundCorners(.25f)
                frame = QrVectorFrameShape.RoundCorners(.25f)
            }
        }
        continuation.resume(QrCodeDrawable(qrData, options))
    }
}
