/*
 * Shows a notice dialog that reads an OfficialNotice from its arguments and displays its content,
 * or closes right away if the notice is missing. The check row switches a saved timestamp in
 * shared preferences. Selecting it saves the server time, which is fetched on the IO dispatcher.
 * Deselecting it saves 0. A callback set from outside runs when the view is destroyed.
 */
package com.gartelix.app.main.notice

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Parcelable
import androidx.lifecycle.lifecycleScope
import com.gartelix.app.databinding.DialogOfficialNoticeBinding
import com.gartelix.component.base.BaseDialogFragment
import com.gartelix.platform.data.db.TimestampHelper
import com.gartelix.platform.data.model.OfficialNotice
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.yhjy.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * 官方公告弹框
 *
 */
class OfficialNoticeDialog : BaseDialogFragment<DialogOfficialNoticeBinding>() {

    override fun getLayoutResId(): Int {
        return R.layout.dialog_official_notice
    }

    override fun dialogStyle(): Int {
        return R.style.AppTheme_ThemeOverlay_Notice
    }


    private var dismissCallback: (() -> Unit)? = null

    override fun initData() {
        // On API 33 and above the typed getParcelable is used. Older versions use the untyped call
        // with a safe cast, so a value of the wrong type becomes null.
        val notice = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("extras_official_notice", OfficialNotice::class.java)
            } else {
                it.getParcelable<Parcelable>("extras_official_notice") as? OfficialNotice
            }
        }
        // If the arguments or the notice are absent, the dialog closes before any content is set.
        if (notice == null) {
            dismissAllowingStateLoss()
            return
        }
        binding.contentText.text = notice.content
    }

    override fun initView() {
        binding.noticeLayout.background = createCornerBackground()
        binding.knowButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.checkLayout.setOnClickListener {
            lifecycleScope.launch {
                val sp = requireContext().getSharedPreferences("official_notice_config", Context.MODE_PRIVATE)
                // The server time query starts before the branch but is only awaited on the
                // selecting path. When deselecting, its result is ignored.
                val currentTime = async(Dispatchers.IO) {
                    TimestampHelper.getDatabase().getServerTimeMillis()
                }
                if (binding.checkIcon.isSelected) {
                    sp.edit().putLong("official_notice_timestamp", 0).apply()
                    binding.checkIcon.setImageResource(R.drawable.svg_circle_check_opt)
                    binding.checkIcon.isSelected = false
                } else {
                    sp.edit().putLong("official_notice_timestamp", currentTime.await()).apply()
                    binding.checkIcon.setImageResource(R.drawable.svg_circle_check_sel)
                    binding.checkIcon.isSelected = true
                }
            }
        }
    }

    /**
     * The callback runs before super on every view teardown, whether it comes from knowButton, a
     * missing notice or any other cause.
     */
    override fun onDestroyView() {
        dismissCallback?.invoke()
        super.onDestroyView()
    }

    fun createCornerBackground(): MaterialShapeDrawable {
        // The corner radius comes from the x10 dimension, converted to whole pixels.
        val corner = resources.getDimensionPixelSize(R.dimen.x10).toFloat()
        val shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setAllCornerSizes(corner)
            .build()
        return MaterialShapeDrawable(shapeAppearanceModel).apply {
            setTint(Color.WHITE)
        }
    }

    fun setDismissCallback(block: () -> Unit) {
        dismissCallback = block
    }
}
