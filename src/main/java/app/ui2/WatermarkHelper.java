/*
 * Builds a tiled watermark drawable. A small bitmap filled with a background colour carries the
 * text drawn once at an angle, and the drawable repeats that bitmap across both axes. The drawing
 * runs on a new thread inside an RxJava Single. The result reaches the caller's callback on the
 * main thread, unless the lifecycle scope has ended first. WatermarkMapper does the drawing,
 * WatermarkCallback delivers the drawable, and WatermarkErrorLogger logs any failure.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextPaint;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import logger.LogUtils;

public final class WatermarkHelper {
  /**
   * Shared instance used by applyWatermark, and by WatermarkMapper to reach the offset helpers.
   */
  public static final WatermarkHelper instance = new WatermarkHelper();

  /**
   * 生成平铺的水印 Drawable
   *
   * @param owner                生命周期所有者
   * @param context              上下文
   * @param text                 水印文本
   * @param onCompleteCallbacks 生成完成回调
   */
  public final void generateWatermark(
            LifecycleOwner owner,
            @NonNull final Context context,
            @ColorInt final int background,
            @NonNull String text,
            @NonNull Function1<? super BitmapDrawable, Unit> onCompleteCallbacks
  ) {
    Intrinsics.checkNotNullParameter(owner, "owner");
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(text, "text");
    Intrinsics.checkNotNullParameter(onCompleteCallbacks, "onCompleteCallbacks");
    // Disposal is tied to the owner's lifecycle, so a result that would arrive after the matching
    // end event is dropped.
    final AndroidLifecycleScopeProvider provider = AndroidLifecycleScopeProvider.from(owner);

    // The text passes through a Single so that the drawing moves onto a fresh thread. observeOn
    // brings the drawable back to the main thread before the callback runs, so the callback can
    // touch views.
    Single.create((SingleOnSubscribe<String>) emitter -> emitter.onSuccess(text))
            .subscribeOn(Schedulers.newThread())
            .map((Function<String, Object>) new WatermarkMapper(context, text, background))
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(provider))
            .subscribe(new WatermarkCallback(onCompleteCallbacks), WatermarkErrorLogger.instance);
  }

  public final void generateWatermarkForFragment(
            @NonNull final Fragment fragment,
            @ColorInt final int background,
            @NonNull String text,
            @NonNull Function1<? super BitmapDrawable,
            Unit> onCompleteCallbacks
  ) {
    Intrinsics.checkNotNullParameter(fragment, "fragment");
    Intrinsics.checkNotNullParameter(text, "text");
    Intrinsics.checkNotNullParameter(onCompleteCallbacks, "onCompleteCallbacks");
    // Throws IllegalStateException when the fragment has no view yet, so call this only after its
    // view exists. requireContext also throws if the fragment is not attached.
    LifecycleOwner owner = fragment.getViewLifecycleOwner();
    Intrinsics.checkNotNullExpressionValue(owner, "fragment.viewLifecycleOwner");
    Context context = fragment.requireContext();
    Intrinsics.checkNotNullExpressionValue(context, "fragment.requireContext()");

    generateWatermark(owner, context, background, text, onCompleteCallbacks);
  }

  /** Static form of generateWatermarkForFragment on the shared instance. */
  public static void applyWatermark(Fragment fragment, @ColorInt int background, String text,
            Function1<? super BitmapDrawable, Unit> onCompleteCallbacks) {
    instance.generateWatermarkForFragment(fragment, background, text, onCompleteCallbacks);
  }

  public final float computeShortOffset(float textWidth) {
    // textWidth divided by the square root of 10, rounded up: a width of 100 gives ceil(31.62) =
    // 32.
    return (float) Math.ceil((float) Math.sqrt((textWidth * textWidth) / 10));
  }

  public final float computeLongOffset(float textWidth) {
    // Three times the short offset before rounding: a width of 100 gives ceil(94.87) = 95.
    // Together the two offsets are the legs of a right triangle whose hypotenuse is textWidth.
    return (float) Math.ceil((float) Math.sqrt(((textWidth * textWidth) / 10) * 9));
  }

  /**
   * Turns the emitted string into the watermark tile. The drawing uses the text field passed to
   * the constructor.
   */
  static final class WatermarkMapper<T, R> implements Function {
    private final Context context;
    private final String text;
    private final int color;

    public WatermarkMapper(Context context, String str, @ColorInt int color) {
      this.context = context;
      this.text = str;
      this.color = color;
    }

    @Override
    public final Object apply(Object obj) {
      return createWatermarkDrawable((String) obj);
    }

    public final BitmapDrawable createWatermarkDrawable(String it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // Flag 1 is Paint.ANTI_ALIAS_FLAG; this paint only measures the text to size the bitmap.
      final TextPaint textPaint = new TextPaint(1);
      textPaint.density = context.getResources().getDisplayMetrics().density;
      final float fontSize = ScreenUtils.dpToPx(context, 10f);
      textPaint.setTextSize(fontSize);
      float textWidth = textPaint.measureText(text);

      float shortOffset = instance.computeShortOffset(textWidth);
      float longOffset = instance.computeLongOffset(textWidth);

      // Example at density 3: fontSize 30 and textWidth 100 give offsets 32 and 95. The bitmap is
      // then 30*2 + 95 + 30 + 75 = 260 px wide and (30 + 32)*2 + 150 = 274 px high; the casts
      // below drop any fractions.
      float bitmapWidth = (fontSize * 2) + longOffset + 30 + 75;
      float bitmapHeight = ((fontSize + shortOffset) * 2) + 150;

      // RGB_565 stores no alpha channel, so the tile comes out opaque.
      Bitmap backgroundBm = Bitmap.createBitmap((int) bitmapWidth, (int) bitmapHeight, Bitmap.Config.RGB_565);
      Intrinsics.checkNotNullExpressionValue(backgroundBm, "createBitmap(bitmapWidth\u2026), Bitmap.Config.RGB_565)");

      TextPaint textPaint2 = new TextPaint(1);
      textPaint2.density = context.getResources().getDisplayMetrics().density;
      textPaint2.setColor(0x0D333333);
      // setAlpha replaces the alpha byte of the colour set above, so the text is 0x333333 at alpha
      // 80 of 255.
      textPaint2.setAlpha(80);
      textPaint2.setStyle(Paint.Style.FILL_AND_STROKE);
      textPaint2.setAntiAlias(true);
      textPaint2.setTextAlign(Paint.Align.LEFT);
      textPaint2.setFakeBoldText(false);
      textPaint2.setTextSkewX(0.0f);
      textPaint2.setTextSize(fontSize);

      Canvas bitmapCanvas = new Canvas(backgroundBm);
      int c = color;
      // save and restore bracket the translate and the rotate, so they affect only this drawText.
      bitmapCanvas.save();
      bitmapCanvas.drawColor(c);
      // Moves the text origin to x = fontSize and y = shortOffset + fontSize + 75, which is (30,
      // 137) with the numbers above.
      bitmapCanvas.translate(fontSize, shortOffset + fontSize + 75);
      // Negative degrees turn the text counter-clockwise on screen, so it rises from left to
      // right.
      bitmapCanvas.rotate(-1 * 33);
      bitmapCanvas.drawText(text, 0.0f, 0.0f, textPaint2);

      bitmapCanvas.restore();

      BitmapDrawable drawable = new BitmapDrawable(context.getResources(), backgroundBm);
      // REPEAT on both axes tiles the one bitmap over whatever bounds the drawable is given.
      drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
      return drawable;
    }
  }

    static final class WatermarkCallback<T> implements Consumer {
      private final Function1<BitmapDrawable, Unit> onCompleteCallbacks;

      public WatermarkCallback(Function1<? super BitmapDrawable, Unit> onCompleteCallbacks) {
        // The cast only narrows the generic type; the same function object is kept.
        this.onCompleteCallbacks = (Function1<BitmapDrawable, Unit>) onCompleteCallbacks;
      }

      @Override
      public final void accept(Object obj) {
        deliverResult((BitmapDrawable) obj);
      }

      public final void deliverResult(BitmapDrawable bitmapDrawable) {
        Intrinsics.checkNotNullParameter(bitmapDrawable, "result");
        this.onCompleteCallbacks.invoke(bitmapDrawable);
      }
    }

  static final class WatermarkErrorLogger<T> implements Consumer {
    public static final WatermarkErrorLogger instance = new WatermarkErrorLogger();

    @Override
    public final void accept(Object obj) {
      logError((Throwable) obj);
    }

    public final void logError(Throwable it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // A failure is only logged. The completion callback is not called, so the caller receives
      // nothing on error.
      LogUtils.error("生成水印失败，" + it.getMessage() + '!');
    }
  }

  public static void generateWatermark$default(
            WatermarkHelper watermarkHelper, LifecycleOwner lifecycleOwner, Context context,
            int backgroundColor,
            String str,
            Function1<? super BitmapDrawable, Unit> function1,
            int i,
            Object obj
  ) {
    // Bit value 4 marks the background as omitted and sets it to -1, which as an ARGB int is
    // opaque white; obj is unused.
    if ((i & 4) != 0) {
      backgroundColor = -1;
    }
    watermarkHelper.generateWatermark(lifecycleOwner, context, backgroundColor, str, function1);
  }
}
