/*
 * Converts a Drawable into a Bitmap of a requested size and config for Coil. A BitmapDrawable
 * whose bitmap already has the right config and size is returned as it is. Any other drawable is
 * drawn onto a new bitmap, scaled by Coil's size multiplier, whose config comes from
 * BitmapConfigs.normalize.
 */
package image.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.WorkerThread;

import dimension.DimensionUtils;
import coil.size.Size;
import coil.size.Scale;
import kotlin.math.MathKt;
import coil.decode.DecodeUtils;

public final class DrawableToBitmap {

    public static final DrawableToBitmap INSTANCE = new DrawableToBitmap();

    @WorkerThread
    public final Bitmap toBitmap(Drawable drawable, Bitmap.Config config, Size imageRequest, Scale dimensions, boolean allowInexactSize) {
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            bitmap = bitmapDrawable.getBitmap();
            if (isConfigValid(bitmap, config) && isSizeValid(allowInexactSize, bitmap, imageRequest, dimensions)) {
                return bitmap;
            }
        }
        // The drawable is made mutable before its bounds are changed for drawing.
        Drawable mutableDrawable = drawable.mutate();
        // Drawables without an intrinsic size are rendered at 512 px
        int width = DrawableUtils.getWidth(mutableDrawable);
        if (width <= 0) {
            width = 512;
        }
        int height = DrawableUtils.getHeight(mutableDrawable);
        if (height <= 0) {
            height = 512;
        }
        // For an original-size request the target equals the source, so the multiplier is 1.
        // Otherwise Coil takes the min (FIT) or max (FILL) of the target-to-source ratios.
        // Example: 200x100 source, 100x100 target, FIT gives min(0.5, 1.0) = 0.5, so the bitmap is
        // 100x50.
        double multiplier = DecodeUtils.computeSizeMultiplier(width, height, DimensionUtils.isOriginal(imageRequest) ? width : DrawableUtils.toPx(imageRequest.getWidth(), dimensions), DimensionUtils.isOriginal(imageRequest) ? height : DrawableUtils.toPx(imageRequest.getHeight(), dimensions), dimensions);
        int bitmapWidth = MathKt.roundToInt(width * multiplier);
        int bitmapHeight = MathKt.roundToInt(height * multiplier);
        Bitmap.Config bitmapConfig = BitmapConfigs.normalize(config);
        bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, bitmapConfig);
        // The bounds are saved so they can be restored after the temporary bounds are used for
        // drawing.
        Rect bounds = mutableDrawable.getBounds();
        int left = bounds.left;
        int top = bounds.top;
        int right = bounds.right;
        int bottom = bounds.bottom;
        mutableDrawable.setBounds(0, 0, bitmapWidth, bitmapHeight);
        mutableDrawable.draw(new Canvas(bitmap));
        // Restores the caller's bounds so the drawable draws where it did before.
        mutableDrawable.setBounds(left, top, right, bottom);
        return bitmap;
    }

    // The bitmap can be reused when inexact sizes are allowed or it already has the target size
    public final boolean isSizeValid(boolean allowInexactSize, Bitmap bitmap, Size imageRequest, Scale dimensions) {
        // Using the same multiplier as toBitmap, a bitmap passes only when no rescaling is needed,
        // that is, when the factor is exactly 1.0.
        return allowInexactSize || DecodeUtils.computeSizeMultiplier(bitmap.getWidth(), bitmap.getHeight(), DimensionUtils.isOriginal(imageRequest) ? bitmap.getWidth() : DrawableUtils.toPx(imageRequest.getWidth(), dimensions), DimensionUtils.isOriginal(imageRequest) ? bitmap.getHeight() : DrawableUtils.toPx(imageRequest.getHeight(), dimensions), dimensions) == 1.0d;
    }

    public final boolean isConfigValid(Bitmap bitmap, Bitmap.Config config) {
        // The same normalization is used when creating bitmaps, so a reused bitmap matches the
        // config of a newly drawn one.
        return bitmap.getConfig() == BitmapConfigs.normalize(config);
    }
}
