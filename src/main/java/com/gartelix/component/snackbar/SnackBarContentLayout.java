/*
 * A Snackbar content view built in code as a ConstraintLayout with a message text view and an icon
 * image view. The constructor adds both children without positioning them. After setting the icon
 * drawable, gravity, iconSize or iconMargin, a caller must run updateConstraints, which rebuilds a
 * ConstraintSet around the icon and applies it. The layout animates no content in or out itself.
 */
package com.gartelix.component.snackbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.yhjy.app.R;

import com.google.android.material.snackbar.ContentViewCallback;
import com.google.android.material.textview.MaterialTextView;

/**
 * <pre>
 *     @desc :  自定义SnackBarContentView。
 * </pre>
 */
public class SnackBarContentLayout extends ConstraintLayout implements ContentViewCallback {
    /**
     * Generated once when the class loads and shared by every instance; each instance uses them
     * only within its own children, so ConstraintSet lookups by id stay unambiguous.
     */
    public static final int messageViewId = View.generateViewId();
    public static final int iconViewId = View.generateViewId();


    public MaterialTextView messageView;
    public AppCompatImageView iconView;
    /**
     * Pixel gap between icon and text, applied as the margin of the connection between them in
     * updateConstraints.
     */
    public int iconMargin = 10;
    /**
     * Compared with exact Gravity constants, so Gravity.LEFT or CENTER do not match any placement
     * case.
     */
    public int gravity = android.view.Gravity.START;
    /**
     * Default WRAP_CONTENT is -2; cast to int in updateConstraints it still means wrap content,
     * while a positive value gives a square icon of that many pixels.
     */
    public float iconSize = LayoutParams.WRAP_CONTENT;


    public SnackBarContentLayout(@NonNull Context context) {
        this(context, null);
    }

    public SnackBarContentLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setContentView(context);
    }

    /**
     * Message is added before the icon. Neither gets constraints here, so both stay unplaced until
     * updateConstraints runs.
     */
    private void setContentView(@NonNull Context context) {
        int padding = getResources().getDimensionPixelSize(R.dimen.snack_bar_padding);
        setPadding(padding, padding, padding, padding);
        messageView = createMessageView(context);
        addView(messageView);


        iconView = new AppCompatImageView(context);
        iconView.setId(iconViewId);
        addView(iconView);
    }


    @NonNull
    public final MaterialTextView createMessageView(@NonNull Context context) {
        // The dimen resolves to pixels, hence COMPLEX_UNIT_PX below, so the size is not scaled a
        // second time.
        int messageTextSize = context.getResources().getDimensionPixelSize(R.dimen.snack_bar_message_text_size);
        MaterialTextView messageView = new MaterialTextView(context);
        messageView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, messageTextSize);
        messageView.setIncludeFontPadding(false);
        messageView.setGravity(android.view.Gravity.CENTER);
        messageView.setTextColor(Color.WHITE);
        // Alpha applies to the whole view, dimming the white text to 87 % opacity.
        messageView.setAlpha(0.87f);
        messageView.setId(messageViewId);
        return messageView;
    }


    /**
     * Empty bodies mean the Snackbar's own slide or fade animation is the only motion; the text
     * and icon do not animate separately.
     */
    @Override
    public void animateContentIn(int delay, int duration) {

    }

    @Override
    public void animateContentOut(int delay, int duration) {

    }

    /**
     * Returns this so the message can be set in a chain before updateConstraints.
     */
    public SnackBarContentLayout setMessage(CharSequence tex) {
        messageView.setText(tex);
        return this;
    }


    public void updateConstraints() {
        ConstraintSet constraintSet = new ConstraintSet();
        // Cloning starts from the current constraints, so connections from an earlier call that
        // are not overwritten below stay in place.
        constraintSet.clone(this);
        //icon状态
        if (iconView.getDrawable() != null) {
            constraintSet.setVisibility(iconViewId, View.VISIBLE);
            // A null drawable is the only test for hiding the icon, so the drawable must be set
            // before calling this.
            constraintSet.constrainWidth(iconViewId, (int) iconSize);
            constraintSet.constrainHeight(iconViewId, (int) iconSize);
            // Only START, END, TOP and BOTTOM add connections; any other gravity shows and sizes
            // the icon but leaves its position to whatever was cloned.
            switch (gravity) {
                case android.view.Gravity.START:
                    // 约束图标
                    constraintSet.connect(iconViewId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                    constraintSet.connect(iconViewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                    constraintSet.connect(iconViewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                    constraintSet.constrainWidth(messageViewId, LayoutParams.WRAP_CONTENT);
                    constraintSet.constrainHeight(messageViewId, LayoutParams.WRAP_CONTENT);
                    // text的start向icon的end对齐，并且添加间距
                    constraintSet.connect(messageViewId, ConstraintSet.START, iconViewId, ConstraintSet.END, iconMargin);
                    // text的top向container的顶部对齐
                    constraintSet.connect(messageViewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                    // text的bottom向container的底部对齐
                    constraintSet.connect(messageViewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                    break;
                // Text is pinned to the start edge and the icon follows it, offset by iconMargin,
                // both centred vertically.
                case android.view.Gravity.END:
                    constraintSet.constrainWidth(messageViewId, LayoutParams.WRAP_CONTENT);
                    constraintSet.constrainHeight(messageViewId, LayoutParams.WRAP_CONTENT);
                    // 约束文字
                    constraintSet.connect(messageViewId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                    // text的top向container的顶部对齐
                    constraintSet.connect(messageViewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                    // text的bottom向container的底部对齐
                    constraintSet.connect(messageViewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                    // 约束图标
                    constraintSet.connect(iconViewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                    constraintSet.connect(iconViewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                    constraintSet.connect(iconViewId, ConstraintSet.START, messageViewId, ConstraintSet.END, iconMargin);
                    break;
                // Icon is centred horizontally at the top and the text hangs below it by
                // iconMargin, also centred horizontally.
                case android.view.Gravity.TOP:
                    // 约束图标
                    constraintSet.connect(iconViewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                    constraintSet.connect(iconViewId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                    constraintSet.connect(iconViewId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                    constraintSet.constrainWidth(messageViewId, LayoutParams.WRAP_CONTENT);
                    constraintSet.constrainHeight(messageViewId, LayoutParams.WRAP_CONTENT);
                    // 约束文字
                    constraintSet.connect(messageViewId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                    // text的top向icon的底部对齐，并且添加间距
                    constraintSet.connect(messageViewId, ConstraintSet.TOP, iconViewId, ConstraintSet.BOTTOM, iconMargin);
                    constraintSet.connect(messageViewId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                    constraintSet.connect(messageViewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                    break;
                // Mirror of TOP: text sits at the top, centred horizontally, and the icon follows
                // below it by iconMargin.
                case android.view.Gravity.BOTTOM:
                    constraintSet.constrainWidth(messageViewId, LayoutParams.WRAP_CONTENT);
                    constraintSet.constrainHeight(messageViewId, LayoutParams.WRAP_CONTENT);
                    // 约束文字
                    constraintSet.connect(messageViewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                    constraintSet.connect(messageViewId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                    constraintSet.connect(messageViewId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                    // 约束图标：icon的top向text的底部对齐，并且添加间距
                    constraintSet.connect(iconViewId, ConstraintSet.TOP, messageViewId, ConstraintSet.BOTTOM, iconMargin);
                    constraintSet.connect(iconViewId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                    constraintSet.connect(iconViewId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                    break;
            }

        } else {
            //文字居中
            constraintSet.setVisibility(iconViewId, View.GONE);
            // With the icon gone, zero-margin connections to all four parent edges centre the text
            // both ways.
            constraintSet.constrainWidth(messageViewId, LayoutParams.WRAP_CONTENT);
            constraintSet.constrainHeight(messageViewId, LayoutParams.WRAP_CONTENT);
            constraintSet.connect(messageViewId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0);
            constraintSet.connect(messageViewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
            constraintSet.connect(messageViewId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0);
            constraintSet.connect(messageViewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
        }
        // 应用修改
        constraintSet.applyTo(this);
        // Requests a new layout pass so the applied constraints take effect on screen.
        requestLayout();
    }

}
