package com.gartelix.app.common

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import app.AppHolder
import com.gartelix.app.databinding.DialogPictureSelectorBinding
import com.gartelix.component.base.BaseBottomSheetDialog
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.luck.picture.lib.entity.LocalMedia
import com.yalantis.ucrop.UCrop
import com.yhjy.app.R
import e7.b0_2
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import o7.l_2
import r.p_2
import app.ui2.ThemeUtils
import x7.x_2
import y6.j_2
import z6.d_2
import z6.e_2

/**
 * 图片选择对话框
 */
class PictureSelectorDialog : BaseBottomSheetDialog<DialogPictureSelectorBinding>(),
    View.OnClickListener {

    /**
     * Results reach the caller only if a callback was set before the user picks; otherwise the
     * dialog just dismisses.
     */
    private var callback: ((LocalMedia?) -> Unit)? = null
    private var enableImageCropTask = true

    override fun getLayoutResId(): Int {
        return R.layout.dialog_picture_selector
    }

    fun setOnResultCallback(callback: (LocalMedia?) -> Unit) {
        this.callback = callback
    }

    override fun initData() {
        // Cropping stays on unless the argument explicitly sets it to false.
        enableImageCropTask =
            (arguments ?: Bundle.EMPTY).getBoolean("extras_enable_image_crop_task", true)
    }

    override fun initView() {
        binding.root.background = createBackgroundDrawable()
        binding.takeActionText.setOnClickListener(this@PictureSelectorDialog)
        binding.mediaSourceText.setOnClickListener(this@PictureSelectorDialog)
        binding.cancelText.setOnClickListener(this@PictureSelectorDialog)
    }

    /**
     * Only the top corners are rounded, and the shape is tinted with the theme's windowBackground
     * color.
     */
    private fun createBackgroundDrawable(): MaterialShapeDrawable {
        val cornerRadius: Float = this.getResources()
            .getDimensionPixelSize(R.dimen.x20).toFloat()
        val shapeAppearanceModel = ShapeAppearanceModel.builder().apply {
            setTopLeftCorner(CornerFamily.ROUNDED, cornerRadius)
            setTopRightCorner(CornerFamily.ROUNDED, cornerRadius)
        }.build()
        return MaterialShapeDrawable(shapeAppearanceModel).apply {
            setTint(
                ThemeUtils.resolveColor(
                    requireActivity(), android.R.attr.windowBackground
                )
            )
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.picture_take_action) {
            takePhoto()
        } else if (v.id == R.id.picture_media_source) {
            selectFromGallery()
        } else if (v.id == R.id.picture_cancel) {
            dismissAllowingStateLoss()
        }
    }

    private fun selectFromGallery() {
        val reactor = j_2.a(this)
            .d(e_2.c())
            .d(1)
            .c(ImageLoader())
            .f(1)
        // The crop step is attached only when cropping is enabled; otherwise the picked media is
        // returned uncropped.
        if (enableImageCropTask) {
            reactor.b(ImageCropTask())
        }
        reactor.a(object : b0_2<LocalMedia> {
            override fun a(result: java.util.ArrayList<LocalMedia>?) {
                // A null result list passes null to the callback. The dialog is always dismissed
                // after the callback returns.
                callback?.invoke(result?.let { x_2.R(it) })
                dismissAllowingStateLoss()
            }

            // Cancelling dismisses without calling the callback, so callers get no result at all.
            override fun onCancel() {
                dismissAllowingStateLoss()
            }
        })
    }

    private fun takePhoto() {
        val reactor = j_2.a(this).c(e_2.c())
        if (enableImageCropTask) {
            reactor.b(ImageCropTask())
        }
        reactor.a(object : b0_2<LocalMedia> {
            override fun a(result: java.util.ArrayList<LocalMedia>?) {
                callback?.invoke(result?.let { x_2.R(it) })
                dismissAllowingStateLoss()
            }

            override fun onCancel() {
                dismissAllowingStateLoss()
            }
        })
    }

    private class ImageLoader : b7.f {
        override fun a(context: Context?, url: String?, imageView: ImageView?) {
            if (imageView != null) {
                h.a_2.a(imageView.context)
                    .b(r.g.a_2(imageView.context).g(url).y(imageView).d())
            }
        }

        /**
         * These two hooks do nothing here.
         */
        override fun b(context: Context?) {}

        override fun c(context: Context?) {}

        override fun d(context: Context?, url: String?, imageView: ImageView?) {
            // d sets CENTER_CROP before loading; e and f differ only in the values they pass to v.
            imageView?.scaleType = ImageView.ScaleType.CENTER_CROP
            if (imageView != null) {
                val imageLoader = h.a_2.a(imageView.context)
                val builder = r.g.a_2(imageView.context).g(url).y(imageView)
                builder.B(u.c_2(8f))
                builder.v(180, 180)
                imageLoader.b(builder.d())
            }
        }

        override fun e(context: Context?, url: String?, imageView: ImageView?) {
            if (imageView != null) {
                val imageLoader = h.a_2.a(imageView.context)
                val builder = r.g.a_2(imageView.context).g(url).y(imageView)
                builder.v(270, 270)
                imageLoader.b(builder.d())
            }
        }

        override fun f(
            context: Context, widget: ImageView?, url: String?, maxWidth: Int, maxHeight: Int,
        ) {
            if (widget != null) {
                val imageLoader = h.a_2.a(widget.context)
                val builder = r.g.a_2(widget.context).g(url).y(widget)
                builder.v(maxWidth, maxHeight)
                imageLoader.b(builder.d())
            }
        }
    }

    private class ImageCropTask : b7.d_2 {
        override fun a(
            fragment: Fragment,
            srcUri: Uri,
            destinationUri: Uri,
            dataSource: ArrayList<String>,
            requestCode: Int,
        ) {
            val requireContext = fragment.requireContext()
            val cropOptions = createUcropOptions(requireContext)
            val cropBuilder =
                UCrop.i(
                    srcUri, destinationUri,
                    dataSource
                )
            cropBuilder.l(cropOptions)
            cropBuilder.j(object : l_2 {
                override fun a(context: Context?, url: String?, imageView: ImageView?) {
                    // Skips loading when the context is, or directly wraps, an Activity that is
                    // finishing or destroyed.
                    if (!isContextValid(context)) {
                        return
                    }
                    if (imageView != null) {
                        val imageLoader = h.a_2.a(imageView.context)
                        val builder = r.g.a_2(imageView.context).g(url).y(imageView)
                        builder.u(180)
                        imageLoader.b(builder.d())
                    }
                }

                override fun b(
                    context: Context, url: Uri, maxWidth: Int, maxHeight: Int,
                    call: l_2.a_2<Bitmap>?,
                ) {
                    // call receives the bitmap only after findBitmapByUrl returns. If that
                    // function throws, call is never invoked.
                    AppHolder.appScope().launch(Dispatchers.Main) {
                        val bitmap = findBitmapByUrl(context, url, maxWidth, maxHeight)
                        call?.a(bitmap)
                    }
                }
            })
            cropBuilder.k(fragment.requireActivity(), fragment, requestCode)
        }

        /**
         * Only one ContextWrapper level is unwrapped. Null, non-Activity contexts and deeper
         * wrappers all count as valid.
         */
        private fun isContextValid(context: Context?): Boolean {
            if (context is Activity) {
                return !isActivityFinished(context)
            } else if (context is ContextWrapper) {
                val baseContext = context.baseContext
                if (baseContext is Activity) {
                    return !isActivityFinished(baseContext)
                }
            }
            return true
        }

        private fun createUcropOptions(context: Context): UCrop.Options {
            return UCrop.Options().apply {
                h(true)
                g(false)
                j(false)
                k(false)
                e(true)
                p(-1f, -1f)
                f(getCropDirectory(context))
                b(false)
                l(d_2.q(), d_2.t())
                c(true)
                d(true)
                i(100f)
                m(ContextCompat.getColor(context, R.color.ps_color_grey))
                n(ContextCompat.getColor(context, R.color.ps_color_grey))
                o(ContextCompat.getColor(context, R.color.ps_color_white))
            }
        }

        private suspend fun findBitmapByUrl(
            context: Context,
            url: Uri?,
            maxWidth: Int,
            maxHeight: Int,
        ): Bitmap? {
            val request =
                r.g.a_2(context)
                    .g(url)
                    .v(maxWidth, maxHeight)
                    .a(false)
                    .d()
            val result = h.a_2.a(context).a(request)
            // Throws ClassCastException when the result is not p_2, so nothing after this line
            // runs for such results.
            val successResult = result as p_2
            val successDrawable = successResult.a()
            // For l.b_2, the drawable from a() is drawn into a new maxWidth by maxHeight ARGB_8888
            // bitmap. Any other result must be a BitmapDrawable, or the cast throws.
            return if (successDrawable is l.b_2) {
                successDrawable.a().toBitmap(maxWidth, maxHeight, Bitmap.Config.ARGB_8888)
            } else {
                (successDrawable as BitmapDrawable).bitmap
            }
        }

        /**
         * Returns the crop directory path with a trailing separator, e.g. ".../files/crop/". If
         * getExternalFilesDir returns null, the path is just the relative "crop", resolved against
         * the process working directory.
         */
        private fun getCropDirectory(context: Context): String? {
            val externalFilesDir = context.getExternalFilesDir("")
            val cropDir = File(externalFilesDir?.absolutePath, "crop")
            if (!cropDir.exists()) {
                cropDir.mkdirs()
            }
            return cropDir.absolutePath + File.separator
        }

        private fun isActivityFinished(activity: Activity?): Boolean {
            // A null activity counts as finished.
            activity ?: return true
            return activity.isFinishing || activity.isDestroyed
        }
    }
}
