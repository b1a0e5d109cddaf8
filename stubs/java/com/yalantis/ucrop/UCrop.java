// Stand-in for uCrop (com.yalantis.ucrop, PictureSelector's fork), which no registry here serves.
// There is no crop screen: start() crops at once (to the aspect ratio, if one is set) and hands
// the result to the fragment's onActivityResult, as the crop screen would.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Crops on the calling thread inside start(), so the fragment's onActivityResult has already run
 * when start() returns. uCrop instead opens its crop activity through the fragment and delivers
 * the result later. An IOException or RuntimeException from crop() is not thrown to the caller: it
 * comes back as RESULT_ERROR with the exception under EXTRA_ERROR. crop() consults options.skips
 * to choose between a byte copy and a decode, crop and compress path, and reads and writes file or
 * content URIs through open() and create(). Options only fills a Bundle, and of its settings only
 * the aspect ratio, the skip list and the GIF/WebP flag change the output.
 */
public class UCrop {
    public static final int RESULT_ERROR = 96;
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_OUTPUT_CROP_ASPECT_RATIO = "com.yalantis.ucrop.CropAspectRatio";
    public static final String EXTRA_OUTPUT_IMAGE_WIDTH = "com.yalantis.ucrop.ImageWidth";
    public static final String EXTRA_OUTPUT_IMAGE_HEIGHT = "com.yalantis.ucrop.ImageHeight";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    /**
     * Longest side a cropped image is decoded at.
     */
    private static final int MAX_SIZE = 2048;

    private final Uri source;
    private final Uri destination;
    private Options options = new Options();

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    /**
     * dataSource lists the images of a multiple selection; one crop handles the source only.
     */
    public static UCrop of(@NonNull Uri source, @NonNull Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(@NonNull Options options) {
        this.options = options;
        return this;
    }

    /**
     * The engine loads the crop screen's preview; with no screen here nothing is loaded.
     */
    public void setImageEngine(UCropImageEngine engine) {
    }

    public void start(@NonNull Context context, @NonNull Fragment fragment, int requestCode) {
        Intent result = new Intent();
        try {
            int[] size = crop(context.getContentResolver());
            result.putExtra(EXTRA_OUTPUT_URI, destination);
            result.putExtra(EXTRA_OUTPUT_IMAGE_WIDTH, size[0]);
            result.putExtra(EXTRA_OUTPUT_IMAGE_HEIGHT, size[1]);
            result.putExtra(EXTRA_OUTPUT_CROP_ASPECT_RATIO, size[1] > 0 ? size[0] / (float) size[1] : 0f);
            fragment.onActivityResult(requestCode, Activity.RESULT_OK, result);
        } catch (IOException | RuntimeException e) {
            result.putExtra(EXTRA_ERROR, e);
            fragment.onActivityResult(requestCode, RESULT_ERROR, result);
        }
    }

    /**
     * Writes the cropped source to the destination and returns its width and height. Images
     * whose type is to be skipped are copied unchanged.
     */
    private int[] crop(ContentResolver resolver) throws IOException {
        String mimeType = mimeTypeOf(resolver, source);
        if (options.skips(mimeType)) {
            try (InputStream in = open(resolver, source); OutputStream out = create(resolver, destination)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = open(resolver, source)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            return new int[]{bounds.outWidth, bounds.outHeight};
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(resolver, source)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / decode.inSampleSize > MAX_SIZE) {
            decode.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = open(resolver, source)) {
            bitmap = BitmapFactory.decodeStream(in, null, decode);
        }
        if (bitmap == null) {
            throw new IOException("cannot decode " + source);
        }
        Bitmap cropped = cropToRatio(bitmap, options.aspectRatioX(), options.aspectRatioY());
        String path = destination.getLastPathSegment() != null ? destination.getLastPathSegment().toLowerCase() : "";
        Bitmap.CompressFormat format = path.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = create(resolver, destination)) {
            cropped.compress(format, 90, out);
        }
        return new int[]{cropped.getWidth(), cropped.getHeight()};
    }

    /**
     * The largest centred part with ratio x:y; the whole image when no ratio is set (x or y
     * not above 0).
     */
    private static Bitmap cropToRatio(Bitmap bitmap, float x, float y) {
        if (x <= 0 || y <= 0) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int targetWidth = width;
        int targetHeight = Math.round(width * y / x);
        if (targetHeight > height) {
            targetHeight = height;
            targetWidth = Math.round(height * x / y);
        }
        return Bitmap.createBitmap(bitmap, (width - targetWidth) / 2, (height - targetHeight) / 2,
                Math.max(1, targetWidth), Math.max(1, targetHeight));
    }

    private static String mimeTypeOf(ContentResolver resolver, Uri uri) {
        String type = ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) ? resolver.getType(uri) : null;
        if (type == null) {
            String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension != null ? extension.toLowerCase() : "");
        }
        return type;
    }

    private static InputStream open(ContentResolver resolver, Uri uri) throws IOException {
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new FileInputStream(new File(uri.getPath()));
        }
        InputStream in = resolver.openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        return in;
    }

    private static OutputStream create(ContentResolver resolver, Uri uri) throws IOException {
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            File parent = file.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                throw new IOException("cannot create " + parent);
            }
            return new FileOutputStream(file);
        }
        OutputStream out = resolver.openOutputStream(uri);
        if (out == null) {
            throw new IOException("cannot write " + uri);
        }
        return out;
    }

    /**
     * Settings of the crop; the crop screen's look is kept for a screen that is not there.
     */
    public static class Options {
        private final Bundle optionBundle = new Bundle();

        public void setHideBottomControls(boolean hide) {
            optionBundle.putBoolean("com.yalantis.ucrop.HideBottomControls", hide);
        }

        public void setFreeStyleCropEnabled(boolean enabled) {
            optionBundle.putBoolean("com.yalantis.ucrop.FreeStyleCrop", enabled);
        }

        public void setShowCropFrame(boolean show) {
            optionBundle.putBoolean("com.yalantis.ucrop.ShowCropFrame", show);
        }

        public void setShowCropGrid(boolean show) {
            optionBundle.putBoolean("com.yalantis.ucrop.ShowCropGrid", show);
        }

        public void setCircleDimmedLayer(boolean isCircle) {
            optionBundle.putBoolean("com.yalantis.ucrop.CircleDimmedLayer", isCircle);
        }

        public void withAspectRatio(float x, float y) {
            optionBundle.putFloat("com.yalantis.ucrop.AspectRatioX", x);
            optionBundle.putFloat("com.yalantis.ucrop.AspectRatioY", y);
        }

        public void setCropOutputPathDir(String dir) {
            optionBundle.putString("com.yalantis.ucrop.OutputUriDir", dir);
        }

        public void isCropDragSmoothToCenter(boolean smooth) {
            optionBundle.putBoolean("com.yalantis.ucrop.CropDragSmoothToCenter", smooth);
        }

        public void setSkipCropMimeType(String... mimeTypes) {
            optionBundle.putStringArrayList("com.yalantis.ucrop.SkipCropMimeType",
                    new ArrayList<>(Arrays.asList(mimeTypes)));
        }

        public void isForbidCropGifWebp(boolean forbid) {
            optionBundle.putBoolean("com.yalantis.ucrop.ForbidCropGifWebp", forbid);
        }

        public void isForbidSkipMultipleCrop(boolean forbid) {
            optionBundle.putBoolean("com.yalantis.ucrop.ForbidSkipCrop", forbid);
        }

        public void setMaxScaleMultiplier(float multiplier) {
            optionBundle.putFloat("com.yalantis.ucrop.MaxScaleMultiplier", multiplier);
        }

        public void setStatusBarColor(int color) {
            optionBundle.putInt("com.yalantis.ucrop.StatusBarColor", color);
        }

        public void setToolbarColor(int color) {
            optionBundle.putInt("com.yalantis.ucrop.ToolbarColor", color);
        }

        public void setToolbarWidgetColor(int color) {
            optionBundle.putInt("com.yalantis.ucrop.UcropToolbarWidgetColor", color);
        }

        float aspectRatioX() {
            return optionBundle.getFloat("com.yalantis.ucrop.AspectRatioX", 0f);
        }

        float aspectRatioY() {
            return optionBundle.getFloat("com.yalantis.ucrop.AspectRatioY", 0f);
        }

        /**
         * Whether an image of mimeType is copied uncropped: its type is in the skip list, or it
         * is a GIF or WebP while cropping those is forbidden.
         */
        boolean skips(String mimeType) {
            if (mimeType == null) {
                return false;
            }
            List<String> skip = optionBundle.getStringArrayList("com.yalantis.ucrop.SkipCropMimeType");
            if (skip != null && skip.contains(mimeType)) {
                return true;
            }
            return optionBundle.getBoolean("com.yalantis.ucrop.ForbidCropGifWebp", false)
                    && ("image/gif".equals(mimeType) || "image/webp".equals(mimeType));
        }
    }
}
