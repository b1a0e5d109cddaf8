/*
 * A bottom-sheet dialog that lets the user take a photo or pick one image from the gallery through
 * PictureSelector, optionally followed by a UCrop crop step. Both paths hand the first returned
 * LocalMedia, or null, to the callback set by setOnResultCallback, then dismiss the dialog.
 * Cancelling only dismisses it. The argument flag read in initData decides whether an
 * ImageCropTask is attached as crop engine, so initData must run before a click. ImageLoader draws
 * gallery thumbnails with Coil. ImageCropTask starts UCrop with fixed options and a Coil-backed
 * engine that decodes the bitmap to crop.
 */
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
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.yalantis.ucrop.UCropImageEngine
import coil.request.SuccessResult
import app.ui2.ThemeUtils
import coil.Coil
import coil.request.ImageRequest
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType

/**
 * 图片选择对话框
 */
class PictureSelectorDialog : BaseBottomSheetDialog<DialogPictureSelectorBinding>(),
    View.OnClickListener {

    /**
     * Stays null until setOnResultCallback is called; if a result arrives first, it is dropped but
     * the dialog still dismisses.
     */
    private var callback: ((LocalMedia?) -> Unit)? = null
    /**
     * When true, both the camera and gallery flows get an ImageCropTask crop engine.
     */
    private var enableImageCropTask = true

    override fun getLayoutResId(): Int {
        return R.layout.dialog_picture_selector
    }

    fun setOnResultCallback(callback: (LocalMedia?) -> Unit) {
        this.callback = callback
    }

    override fun initData() {
        // If arguments are missing or lack the key, cropping stays enabled.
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
     * Only the top two corners are rounded, by the x20 dimension in pixels. The shape is tinted
     * with the theme's windowBackground colour resolved from the host activity.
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

    /**
     * Dispatches on the clicked view's id against the three picture ids. A click whose id matches
     * none of them does nothing.
     */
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
        // Gallery opens for images only, with at most one selection.
        val reactor = PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(1)
            .setImageEngine(ImageLoader())
            .setSelectionMode(1)
        if (enableImageCropTask) {
            reactor.setCropEngine(ImageCropTask())
        }
        reactor.forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                // A null list and an empty list both deliver null to the callback.
                callback?.invoke(result?.let { it.firstOrNull() })
                dismissAllowingStateLoss()
            }

            // Cancel dismisses without calling the callback, so the caller is not told of a
            // cancel.
            override fun onCancel() {
                dismissAllowingStateLoss()
            }
        })
    }

    private fun takePhoto() {
        // Camera capture has no selection limit set here; the result handling matches the gallery
        // flow.
        val reactor = PictureSelector.create(this).openCamera(SelectMimeType.ofImage())
        if (enableImageCropTask) {
            reactor.setCropEngine(ImageCropTask())
        }
        reactor.forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                callback?.invoke(result?.let { it.firstOrNull() })
                dismissAllowingStateLoss()
            }

            override fun onCancel() {
                dismissAllowingStateLoss()
            }
        })
    }

    /**
     * Every load method here ignores a null ImageView and builds its Coil request from the view's
     * own context, not the passed context. Pause and resume are no-ops, so Coil requests keep
     * running while the grid scrolls.
     */
    private class ImageLoader : com.luck.picture.lib.engine.ImageEngine {
        override fun loadImage(context: Context?, url: String?, imageView: ImageView?) {
            if (imageView != null) {
                Coil.imageLoader(imageView.context)
                    .enqueue(ImageRequest.Builder(imageView.context).data(url).target(imageView).build())
            }
        }

        override fun pauseRequests(context: Context?) {}

        override fun resumeRequests(context: Context?) {}

        override fun loadAlbumCover(context: Context?, url: String?, imageView: ImageView?) {
            // The album cover sets CENTER_CROP before loading; the grid and sized loads differ only
            // in the size they request.
            imageView?.scaleType = ImageView.ScaleType.CENTER_CROP
            if (imageView != null) {
                val imageLoader = Coil.imageLoader(imageView.context)
                val builder = ImageRequest.Builder(imageView.context).data(url).target(imageView)
                // Album covers are rounded with a radius of 8 pixels and requested at 180 by 180.
                builder.transformations(coil.transform.RoundedCornersTransformation(8f))
                builder.size(180, 180)
                imageLoader.enqueue(builder.build())
            }
        }

        override fun loadGridImage(context: Context?, url: String?, imageView: ImageView?) {
            if (imageView != null) {
                val imageLoader = Coil.imageLoader(imageView.context)
                val builder = ImageRequest.Builder(imageView.context).data(url).target(imageView)
                // Grid cells request a fixed 270 by 270 size, whatever the cell's real size.
                builder.size(270, 270)
                imageLoader.enqueue(builder.build())
            }
        }

        override fun loadImage(
            context: Context, widget: ImageView?, url: String?, maxWidth: Int, maxHeight: Int,
        ) {
            if (widget != null) {
                val imageLoader = Coil.imageLoader(widget.context)
                val builder = ImageRequest.Builder(widget.context).data(url).target(widget)
                // The preview size comes straight from the caller's maxWidth and maxHeight.
                builder.size(maxWidth, maxHeight)
                imageLoader.enqueue(builder.build())
            }
        }
    }

    /**
     * Crop engine that PictureSelector calls with source and destination URIs. It configures UCrop
     * and starts it so the crop result returns to the fragment under requestCode.
     */
    private class ImageCropTask : com.luck.picture.lib.engine.CropFileEngine {
        override fun onStartCrop(
            fragment: Fragment,
            srcUri: Uri,
            destinationUri: Uri,
            dataSource: ArrayList<String>,
            requestCode: Int,
        ) {
            val requireContext = fragment.requireContext()
            val cropOptions = createUcropOptions(requireContext)
            val cropBuilder =
                UCrop.of(
                    srcUri, destinationUri,
                    dataSource
                )
            cropBuilder.withOptions(cropOptions)
            cropBuilder.setImageEngine(object : UCropImageEngine {
                override fun loadImage(context: Context?, url: String?, imageView: ImageView?) {
                    // Skips loading when the context is, or directly wraps, an activity that is
                    // finishing or destroyed.
                    if (!isContextValid(context)) {
                        return
                    }
                    if (imageView != null) {
                        val imageLoader = Coil.imageLoader(imageView.context)
                        val builder = ImageRequest.Builder(imageView.context).data(url).target(imageView)
                        // A single value requests a 180 by 180 square.
                        builder.size(180)
                        imageLoader.enqueue(builder.build())
                    }
                }

                override fun loadImage(
                    context: Context, url: Uri, maxWidth: Int, maxHeight: Int,
                    call: UCropImageEngine.OnCallbackListener<Bitmap>?,
                ) {
                    // Runs on the app-wide scope rather than the fragment's, so the decode
                    // continues if the fragment goes away. The callback gets null when decoding
                    // fails.
                    AppHolder.appScope().launch(Dispatchers.Main) {
                        val bitmap = findBitmapByUrl(context, url, maxWidth, maxHeight)
                        call?.onCall(bitmap)
                    }
                }
            })
            // Passing both activity and fragment makes UCrop deliver its result to the fragment
            // with the given requestCode.
            cropBuilder.start(fragment.requireActivity(), fragment, requestCode)
        }

        /**
         * Unwraps only one level of ContextWrapper. A null context or one that is not an activity
         * counts as valid. Activity is tested first because an Activity is itself a
         * ContextWrapper.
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

        /**
         * Bottom controls, crop frame and grid are hidden, free-style cropping is off, and a
         * circular dimmed layer is shown. Output goes to the crop directory, and toolbar and
         * status bar use the picture selector's grey and white colours.
         */
        private fun createUcropOptions(context: Context): UCrop.Options {
            return UCrop.Options().apply {
                setHideBottomControls(true)
                setFreeStyleCropEnabled(false)
                setShowCropFrame(false)
                setShowCropGrid(false)
                setCircleDimmedLayer(true)
                withAspectRatio(-1f, -1f)
                setCropOutputPathDir(getCropDirectory(context))
                isCropDragSmoothToCenter(false)
                // GIF and WebP images skip the crop step instead of being cropped.
                setSkipCropMimeType(PictureMimeType.ofGIF(), PictureMimeType.ofWEBP())
                isForbidCropGifWebp(true)
                isForbidSkipMultipleCrop(true)
                setMaxScaleMultiplier(100f)
                setStatusBarColor(ContextCompat.getColor(context, R.color.ps_color_grey))
                setToolbarColor(ContextCompat.getColor(context, R.color.ps_color_grey))
                setToolbarWidgetColor(ContextCompat.getColor(context, R.color.ps_color_white))
            }
        }

        private suspend fun findBitmapByUrl(
            context: Context,
            url: Uri?,
            maxWidth: Int,
            maxHeight: Int,
        ): Bitmap? {
            // Hardware bitmaps are disabled so the decoded pixels can be read and cropped in
            // software.
            val request =
                ImageRequest.Builder(context)
                    .data(url)
                    .size(maxWidth, maxHeight)
                    .allowHardware(false)
                    .build()
            val result = Coil.imageLoader(context).execute(request)
            // Returns null when the result is not a SuccessResult, so nothing after this line
            // runs for such results.
            val successResult = result as? SuccessResult ?: return null
            val successDrawable = successResult.drawable
            // For a CrossfadeDrawable, its end drawable is drawn into a new maxWidth by maxHeight ARGB_8888
            // bitmap. Any other result must be a BitmapDrawable, or the cast throws.
            return if (successDrawable is coil.drawable.CrossfadeDrawable) {
                successDrawable.end?.toBitmap(maxWidth, maxHeight, Bitmap.Config.ARGB_8888)
            } else {
                (successDrawable as BitmapDrawable).bitmap
            }
        }

        /**
         * When getExternalFilesDir returns null, the parent path is null, so the File resolves to
         * plain "crop". The mkdirs result is ignored. The returned path always ends with a
         * separator, for example ".../crop/".
         */
        private fun getCropDirectory(context: Context): String? {
            val externalFilesDir = context.getExternalFilesDir("")
            val cropDir = File(externalFilesDir?.absolutePath, "crop")
            if (!cropDir.exists()) {
                cropDir.mkdirs()
            }
            return cropDir.absolutePath + File.separator
        }

        /**
         * A null activity counts as finished, so isContextValid reports it as invalid.
         */
        private fun isActivityFinished(activity: Activity?): Boolean {
            activity ?: return true
            return activity.isFinishing || activity.isDestroyed
        }
    }
}
