/*
 * Builds and shows a styled message dialog. Builder collects the title, content, up to three
 * button labels, their click listeners and styling values into one Bundle. show() then creates the
 * fragment, attaches that Bundle as its arguments and shows it under the class's simple name as
 * tag. initView gives the container a rounded white background and routes every button click to
 * onClick, while initData reads each Bundle entry back through the Companion key getters and uses
 * a default for any entry that is absent. A title, content or button with empty text is hidden,
 * and a click runs that button's listener if one was set and otherwise dismisses the dialog.
 */
package com.gartelix.component.alert;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.GravityInt;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.AppHolder;
import com.yhjy.app.R;

import com.gartelix.component.base.BaseDialogFragment;
import com.gartelix.component.databinding.DialogMsgAlertBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

import app.ui2.ThemeUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

/**
 * Acts as its own View.OnClickListener so one onClick serves all three buttons. The listener
 * fields are public and may be null, and a null listener means a click only dismisses the dialog.
 */
public final class MsgAlertDialog extends BaseDialogFragment<DialogMsgAlertBinding> implements View.OnClickListener {

    /**
     * Invoked with this dialog when the cancel button is clicked. It replaces the default
     * dismissal, so a listener that wants the dialog closed must dismiss it itself.
     */
    public Function1<? super MsgAlertDialog, Unit> cancelListener;
    /**
     * Invoked with this dialog on a confirm click, instead of dismissing, in the same way as
     * cancelListener.
     */
    public Function1<? super MsgAlertDialog, Unit> confirmListener;
    /**
     * Invoked with this dialog on a neutral click, instead of dismissing, in the same way as
     * cancelListener.
     */
    public Function1<? super MsgAlertDialog, Unit> neutralListener;

    /**
     * Resolved from the theme's colorSecondary on first read and cached after that. Reading it
     * needs the fragment attached, because the initializer calls requireContext. It is the cancel
     * text color when none is stored.
     */
    public final Lazy defaultTextColor = LazyKt.lazy(new ThemeColorSecondary());
    /**
     * Resolved from the theme's colorPrimary on first read and cached. It is the default
     * background tint for both the confirm and the neutral button.
     */
    public final Lazy accentColor = LazyKt.lazy(new ThemeColorPrimary());

    public MsgAlertDialog() {
        super();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_msg_alert;
    }

    @Override
    public int dialogStyle() {
        return R.style.AlertDialog;
    }

    @Override
    public void initView() {
        getBinding().msgAlertContainer.setBackground(createBackground());

        // All three buttons share this dialog as listener, and onClick tells them apart only by
        // view id.
        getBinding().msgAlertCancel.setOnClickListener(this);
        getBinding().msgAlertConfirm.setOnClickListener(this);
        getBinding().msgAlertNeutral.setOnClickListener(this);
    }

    /**
     * Builds a new shape drawable with all four corners rounded to the dialog_corner_radius
     * dimension, then tints it white. Each call returns a separate drawable.
     */
    public final MaterialShapeDrawable createBackground() {
        // getDimensionPixelSize returns whole pixels, and the value is widened back to float only
        // because the corner size setter takes a float.
        float r = (float) getResources().getDimensionPixelSize(R.dimen.dialog_corner_radius);
        MaterialShapeDrawable bg = new MaterialShapeDrawable(ShapeAppearanceModel.builder()
                .setAllCorners(new RoundedCornerTreatment())
                .setAllCornerSizes(r)
                .build()
        );
        bg.setTint(Color.WHITE);
        return bg;
    }

    @Override
    public void initData() {
        // A dialog created without arguments reads from Bundle.EMPTY. Every lookup then returns
        // its default, so all texts are empty and the title, content and all buttons end up
        // hidden.
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = Bundle.EMPTY;
        }
        bindTitle(bundle);
        bindContent(bundle);
        bindCancel(bundle);
        // Both getAccentColor calls return the same cached theme primary, so confirm and neutral
        // share one default background.
        bindConfirm(getAccentColor(), bundle);
        bindNeutral(getAccentColor(), bundle);
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        // Each branch either hands the click to its listener, which leaves the dialog open unless
        // the listener closes it, or dismisses with state loss allowed. That keeps a click that
        // lands after the host saved its state from throwing.
        if (id == R.id.negative_button) {
            if (cancelListener != null) {
                final Function1<? super MsgAlertDialog, Unit> function1 = cancelListener;
                if (function1 != null) {
                    function1.invoke(this);
                }
            } else {
                dismissAllowingStateLoss();
            }
        } else if (id == R.id.positive_button) {
            if (confirmListener != null) {
                final Function1<? super MsgAlertDialog, Unit> function1 = confirmListener;
                if (function1 != null) {
                    function1.invoke(this);
                }
            } else {
                dismissAllowingStateLoss();
            }
        } else if (id == R.id.neutral_button) {
            if (neutralListener != null) {
                final Function1<? super MsgAlertDialog, Unit> function1 = neutralListener;
                if (function1 != null) {
                    function1.invoke(this);
                }
            } else {
                dismissAllowingStateLoss();
            }
        }
    }

    /**
     * Applies the confirm button's label, visibility, text size, colors, outline and pill shape
     * from the Bundle. accentColor is used only when no background color is stored.
     */
    public final void bindConfirm(int accentColor, Bundle bundle) {
        final Builder.Companion companion = Builder.Companion;
        // A missing or null label becomes the empty string. The button then still gets that empty
        // text and is hidden on the next step.
        final String confirm = bundle.getString(companion.getKeyConfirm(), "");
        getBinding().msgAlertConfirm.setText(confirm);

        final MaterialButton positiveButton = getBinding().msgAlertConfirm;
        positiveButton.setVisibility(confirm.length() > 0 ? View.VISIBLE : View.GONE);

        // getFloat returns 0 for an absent key, so a size is applied only when a positive one was
        // stored, and otherwise the layout's size stays. For example, a stored size of 16 with no
        // stored unit gives setTextSize(COMPLEX_UNIT_SP, 16).
        final float confirmTextSize = bundle.getFloat(companion.getKeyConfirmSize());
        if (confirmTextSize > 0f) {
            final int unit = bundle.getInt(companion.getKeyConfirmUnit(), TypedValue.COMPLEX_UNIT_SP);
            getBinding().msgAlertConfirm.setTextSize(unit, confirmTextSize);
        }

        // Without a stored color the label is white.
        getBinding().msgAlertConfirm.setTextColor(bundle.getInt(companion.getKeyConfirmColor(), Color.WHITE));
        // Stroke width defaults to 0 and stroke color to transparent, so an outline is visible
        // only when a positive width and a visible color are both stored.
        getBinding().msgAlertConfirm.setStrokeWidth(bundle.getInt(companion.getKeyConfirmStrokeWidth(), 0));
        final int confirmStrokeColor = bundle.getInt(companion.getKeyConfirmStrokeColor(), Color.TRANSPARENT);

        getBinding().msgAlertConfirm.setStrokeColor(ColorStateList.valueOf(confirmStrokeColor));
        // The tint falls back to the accentColor argument, which initData passes as the theme
        // primary.
        final int confirmBgColor = bundle.getInt(companion.getKeyConfirmBackgroundColor(), accentColor);

        getBinding().msgAlertConfirm.setBackgroundTintList(ColorStateList.valueOf(confirmBgColor));
        // PILL sets every corner to half the button's height, giving fully rounded ends.
        // bindNeutral and bindCancel apply the same shape.
        getBinding().msgAlertConfirm.setShapeAppearanceModel(ShapeAppearanceModel.builder()
                .setAllCornerSizes(ShapeAppearanceModel.PILL)
                .build());
    }

    /**
     * Follows the same steps as bindConfirm using the neutral keys. defaultColor serves only as
     * the fallback background, and the label defaults to white.
     */
    public final void bindNeutral(int defaultColor, Bundle bundle) {
        final Builder.Companion companion = Builder.Companion;
        final String neutral = bundle.getString(companion.getKeyNeutral(), "");
        getBinding().msgAlertNeutral.setText(neutral);
        final MaterialButton neutralButton = getBinding().msgAlertNeutral;
        neutralButton.setVisibility(neutral.length() > 0 ? View.VISIBLE : View.GONE);
        // Reads the neutral size key and applies the same rule as the other sizes: an absent or
        // non-positive size leaves the layout's size in place.
        final float contentTextSize = bundle.getFloat(companion.getKeyNeutralSize());
        if (contentTextSize > 0f) {
            final int unit = bundle.getInt(companion.getKeyNeutralUnit(), TypedValue.COMPLEX_UNIT_SP);
            getBinding().msgAlertNeutral.setTextSize(unit, contentTextSize);
        }
        getBinding().msgAlertNeutral.setTextColor(bundle.getInt(companion.getKeyNeutralColor(), Color.WHITE));
        getBinding().msgAlertNeutral.setStrokeWidth(bundle.getInt(companion.getKeyNeutralStrokeWidth(), 0));
        final int strokeColor = bundle.getInt(companion.getKeyNeutralStrokeColor(), Color.TRANSPARENT);
        getBinding().msgAlertNeutral.setStrokeColor(ColorStateList.valueOf(strokeColor));
        final int bgColor = bundle.getInt(companion.getKeyNeutralBackgroundColor(), defaultColor);
        getBinding().msgAlertNeutral.setBackgroundTintList(ColorStateList.valueOf(bgColor));
        getBinding().msgAlertNeutral.setShapeAppearanceModel(ShapeAppearanceModel.builder()
                .setAllCornerSizes(ShapeAppearanceModel.PILL)
                .build());
    }

    /**
     * Uses the same steps as bindConfirm with the cancel keys, except for two defaults. The text
     * color falls back to the theme's colorSecondary and the background to a fixed color.
     */
    public final void bindCancel(Bundle bundle) {
        final Builder.Companion companion = Builder.Companion;
        final String cancel = bundle.getString(companion.getKeyCancel(), "");
        getBinding().msgAlertCancel.setText(cancel);
        final MaterialButton negativeButton = getBinding().msgAlertCancel;
        negativeButton.setVisibility(cancel.length() > 0 ? View.VISIBLE : View.GONE);
        final float cancelTextSize = bundle.getFloat(companion.getKeyCancelSize());
        if (cancelTextSize > 0f) {
            final int unit = bundle.getInt(companion.getKeyCancelUnit(), TypedValue.COMPLEX_UNIT_SP);
            getBinding().msgAlertCancel.setTextSize(unit, cancelTextSize);
        }

        // This is the first use of getDefaultTextColor, so the theme's colorSecondary is resolved
        // here and then cached.
        getBinding().msgAlertCancel.setTextColor(bundle.getInt(companion.getKeyCancelColor(), getDefaultTextColor()));
        getBinding().msgAlertCancel.setStrokeWidth(bundle.getInt(companion.getKeyCancelStrokeWidth(), 0));
        final int strokeColor = bundle.getInt(companion.getKeyCancelStrokeColor(), Color.TRANSPARENT);
        getBinding().msgAlertCancel.setStrokeColor(ColorStateList.valueOf(strokeColor));
        // Unlike confirm and neutral, the fallback background is a fixed color parsed from a hex
        // literal rather than a theme color.
        final int bgColor = bundle.getInt(companion.getKeyCancelBackgroundColor(), Color.parseColor("#FFEBEBEB"));
        getBinding().msgAlertCancel.setBackgroundTintList(ColorStateList.valueOf(bgColor));
        getBinding().msgAlertCancel.setShapeAppearanceModel(ShapeAppearanceModel.builder()
                .setAllCornerSizes(ShapeAppearanceModel.PILL)
                .build());
    }

    /**
     * Applies the message text, its size and color, the container's gravity, the text padding and
     * an optional compound icon. Any entry that is absent gets its default.
     */
    public final void bindContent(Bundle bundle) {
        final Builder.Companion companion = Builder.Companion;
        final String msg = bundle.getString(companion.getKeyContent(), "");
        getBinding().msgAlertContent.setText(msg);
        final TextView content = getBinding().msgAlertContent;
        content.setVisibility(msg.length() > 0 ? View.VISIBLE : View.GONE);

        final float contentTextSize = bundle.getFloat(companion.getKeyContentSize());

        if (contentTextSize > 0f) {
            final int unit = bundle.getInt(companion.getKeyContentUnit(), TypedValue.COMPLEX_UNIT_SP);
            getBinding().msgAlertContent.setTextSize(unit, contentTextSize);
        }

        // Without a stored color the message is black.
        getBinding().msgAlertContent.setTextColor(bundle.getInt(companion.getKeyContentColor(), Color.BLACK));

        // Gravity is set on the container contentLayout, not on the message view, and the
        // NO_GRAVITY fallback is passed through unchanged.
        getBinding().contentLayout.setGravity(bundle.getInt(companion.getKeyContentGravity(), Gravity.NO_GRAVITY));
        // Padding values are raw pixels, as setPadding expects. Each side uses its own key if
        // stored, otherwise the shared padding, otherwise 60. For example, a stored padding of 40
        // and top of 10 give start 40, top 10, end 40 and bottom 40, while nothing stored gives 60
        // on every side.
        final int padding = bundle.getInt(companion.getKeyContentPadding(), 60);
        final int paddingStart = bundle.getInt(companion.getKeyContentPaddingStart(), padding);
        final int paddingTop = bundle.getInt(companion.getKeyContentPaddingTop(), padding);
        final int paddingEnd = bundle.getInt(companion.getKeyContentPaddingEnd(), padding);
        final int paddingBottom = bundle.getInt(companion.getKeyContentPaddingBottom(), padding);
        getBinding().msgAlertContent.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom);

        // Drawable resource id of the optional content icon; 0 means no icon
        final int res = bundle.getInt(companion.getKeyContentIcon(), 0);
        // Returning here leaves any compound drawables the layout already defines untouched.
        if (res == 0) return;
        // The drawable is loaded with the current theme, so theme attributes inside it resolve
        // against the dialog's context.
        final Drawable drawable = ResourcesCompat.getDrawable(getResources(),
                res,
                requireContext().getTheme()
        );
        if (drawable != null) {
            // setCompoundDrawables uses the bounds a drawable already has, so the icon is given
            // its intrinsic size first. A null drawable skips this and reaches the switch as null.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }

        // Only exact START, END, TOP or BOTTOM values match a case. Any other value, such as
        // combined flags or Gravity.LEFT, whose value differs from START, matches nothing and no
        // icon is attached.
        final int iconGravity = bundle.getInt(companion.getKeyContentIconGravity(), Gravity.START);

        switch (iconGravity) {
            case Gravity.START:
                // Each case fills one side and passes null for the other three, which also clears
                // compound drawables that the other sides had before.
                getBinding().msgAlertContent.setCompoundDrawables(drawable, null, null, null);
                break;
            case Gravity.END:
                getBinding().msgAlertContent.setCompoundDrawables(null, null, drawable, null);
                break;
            case Gravity.TOP:
                getBinding().msgAlertContent.setCompoundDrawables(null, drawable, null, null);
                break;
            case Gravity.BOTTOM:
                getBinding().msgAlertContent.setCompoundDrawables(null, null, null, drawable);
                break;
        }
    }

    /**
     * Applies the title text, visibility, optional size and color from the Bundle. It hides the
     * title when the stored text is empty or missing, and the color defaults to black.
     */
    public final void bindTitle(Bundle bundle) {
        final Builder.Companion companion = Builder.Companion;
        final String title = bundle.getString(companion.getKeyTitle(), "");
        getBinding().msgAlertTitle.setText(title);

        final TextView titleView = getBinding().msgAlertTitle;
        titleView.setVisibility(title.length() > 0 ? View.VISIBLE : View.GONE);
        final float titleTextSize = bundle.getFloat(companion.getKeyTitleSize());
        // This is the same positive-size test as in the other bind methods. The int literal 0 is
        // widened to float for the comparison.
        if (titleTextSize > 0) {
            final int unit = bundle.getInt(companion.getKeyTitleUnit(), TypedValue.COMPLEX_UNIT_SP);
            getBinding().msgAlertTitle.setTextSize(unit, titleTextSize);
        }
        getBinding().msgAlertTitle.setTextColor(bundle.getInt(companion.getKeyTitleColor(), Color.BLACK));
    }

    /**
     * The lazy holds a boxed Integer, and this unboxes it. The first call resolves the theme
     * color, so it needs an attached fragment.
     */
    public final int getDefaultTextColor() {
        return ((Number) defaultTextColor.getValue()).intValue();
    }

    public final int getAccentColor() {
        return ((Number) accentColor.getValue()).intValue();
    }

    /**
     * Returns this so calls can be chained. Passing null restores dismiss-on-click for the cancel
     * button.
     */
    public final MsgAlertDialog setCancelListener(Function1<? super MsgAlertDialog, Unit> listener) {
        cancelListener = listener;
        return this;
    }

    public final MsgAlertDialog setConfirmListener(Function1<? super MsgAlertDialog, Unit> listener) {
        confirmListener = listener;
        return this;
    }

    public final MsgAlertDialog setNeutralListener(Function1<? super MsgAlertDialog, Unit> listener) {
        neutralListener = listener;
        return this;
    }

    /**
     * Collects dialog settings before the fragment exists. The listeners and cancelable flag are
     * kept as fields and copied onto the dialog in show, while all text and style values go into
     * the arguments Bundle.
     */
    public static final class Builder {

        /**
         * Both the prefix of every argument key and the tag under which show adds the dialog come
         * from the class's simple name.
         */
        public static final String TAG = MsgAlertDialog.class.getSimpleName();

        /**
         * Each key is the tag plus a suffix. The dialog reads through Companion getters that
         * return these same constants, so renaming a key here changes the writing and the reading
         * side together.
         */
        public static final String KEY_TITLE = TAG + "_title";
        public static final String KEY_TITLE_SIZE = TAG + "_title_size";
        public static final String KEY_TITLE_UNIT = TAG + "_title_unit";
        public static final String KEY_TITLE_COLOR = TAG + "_title_color";

        public static final String KEY_CONTENT = TAG + "_content";
        public static final String KEY_CONTENT_SIZE = TAG + "_content_size";
        public static final String KEY_CONTENT_UNIT = TAG + "_content_unit";
        public static final String KEY_CONTENT_COLOR = TAG + "_content_color";
        public static final String KEY_CONTENT_ICON = TAG + "_content_icon";
        public static final String KEY_CONTENT_ICON_GRAVITY = TAG + "_content_icon_gravity";
        public static final String KEY_CONTENT_GRAVITY = TAG + "_content_gravity";
        /**
         * This is the shared padding key, and any side without its own key falls back to it before
         * the default of 60.
         */
        public static final String KEY_CONTENT_PADDING = TAG + "_content_padding";
        public static final String KEY_CONTENT_PADDING_START = TAG + "_content_padding_start";
        public static final String KEY_CONTENT_PADDING_TOP = TAG + "_content_padding_top";
        public static final String KEY_CONTENT_PADDING_END = TAG + "_content_padding_end";
        public static final String KEY_CONTENT_PADDING_BOTTOM = TAG + "_content_padding_bottom";

        public static final String KEY_CANCEL = TAG + "_cancel";
        public static final String KEY_CANCEL_SIZE = TAG + "_cancel_size";
        public static final String KEY_CANCEL_UNIT = TAG + "_cancel_unit";
        public static final String KEY_CANCEL_COLOR = TAG + "_cancel_color";
        public static final String KEY_CANCEL_STROKE_COLOR = TAG + "_cancel_stroke_color";
        public static final String KEY_CANCEL_STROKE_WIDTH = TAG + "_cancel_stroke_width";
        public static final String KEY_CANCEL_BACKGROUND_COLOR = TAG + "_cancel_background_color";

        public static final String KEY_CONFIRM = TAG + "_confirm";
        public static final String KEY_CONFIRM_SIZE = TAG + "_confirm_size";
        public static final String KEY_CONFIRM_UNIT = TAG + "_confirm_unit";
        public static final String KEY_CONFIRM_COLOR = TAG + "_confirm_color";
        public static final String KEY_CONFIRM_STROKE_COLOR = TAG + "_confirm_stroke_color";
        public static final String KEY_CONFIRM_STROKE_WIDTH = TAG + "_confirm_stroke_width";
        public static final String KEY_CONFIRM_BACKGROUND_COLOR = TAG + "_confirm_background_color";


        public static final String KEY_NEUTRAL = TAG + "_neutral";
        public static final String KEY_NEUTRAL_SIZE = TAG + "_neutral_size";
        public static final String KEY_NEUTRAL_UNIT = TAG + "_neutral_unit";
        public static final String KEY_NEUTRAL_COLOR = TAG + "_neutral_color";
        public static final String KEY_NEUTRAL_STROKE_COLOR = TAG + "_neutral_stroke_color";
        public static final String KEY_NEUTRAL_STROKE_WIDTH = TAG + "_neutral_stroke_width";
        public static final String KEY_NEUTRAL_BACKGROUND_COLOR = TAG + "_neutral_background_color";

        /**
         * This single instance is what the dialog's bind methods use to fetch key names.
         */
        public static final Companion Companion = new Companion(null);

        /**
         * The manager in which show looks up a previous dialog and adds the new one.
         */
        public final FragmentManager fragmentManager;
        public Function1<? super MsgAlertDialog, Unit> cancelListener;
        public Function1<? super MsgAlertDialog, Unit> confirmListener;
        public Function1<? super MsgAlertDialog, Unit> neutralListener;
        /**
         * Defaults to true and is handed to DialogFragment.setCancelable in show. false stops the
         * back key and outside touches from dismissing the dialog.
         */
        public boolean cancelable = true;

        /**
         * The Bundle is public, so callers can store the size, color, stroke, padding and icon
         * keys in it directly. The setters here write only the title, content, content gravity and
         * the three button labels.
         */
        public final Bundle arguments;

        public Builder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
            this.arguments = new Bundle();
        }

        public final Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * A null or empty title makes the dialog hide the title view, because getString with a
         * default also returns the default for a stored null.
         */
        public final Builder setTitle(String text) {
            arguments.putString(KEY_TITLE, text);
            return this;
        }

        public final Builder setContent(String text) {
            arguments.putString(KEY_CONTENT, text);
            return this;
        }

        /**
         * The value is read back by bindContent and applied to the content container.
         */
        public final Builder setContentGravity(@GravityInt int gravity) {
            arguments.putInt(KEY_CONTENT_GRAVITY, gravity);
            return this;
        }

        // The short names some callers set the same three fields under.
        public final Builder title(String text) {
            // Delegates, so both spellings write the same key.
            return setTitle(text);
        }

        public final Builder content(String text) {
            return setContent(text);
        }

        public final Builder contentGravity(@GravityInt int gravity) {
            return setContentGravity(gravity);
        }

        /**
         * A null or empty text is replaced by the platform's localized cancel label, so a button
         * added here never has empty text and is always visible. The app context from AppHolder
         * supplies that label, so no fragment is needed yet.
         */
        public final Builder withCancelButton(String text, Function1<? super MsgAlertDialog, Unit> listener) {
            final Context context = AppHolder.Companion.getContext();
            final String btn = text == null || text.length() == 0 ? context.getString(android.R.string.cancel) : text;
            arguments.putString(KEY_CANCEL, btn);
            cancelListener = listener;
            return this;
        }

        // Applies the default arguments selected by the bits of mask
        public static Builder withCancelButtonDefault(Builder builder, String text, Function1 listener, int mask, Object marker) {
            // Bit 1 forces text to the empty string and bit 2 forces listener to null, and marker
            // is ignored. For example, mask 3 calls withCancelButton with an empty text and a null
            // listener, which shows the platform cancel label and dismisses on click.
            if ((mask & 1) != 0) {
                text = "";
            }
            if ((mask & 2) != 0) {
                listener = null;
            }
            return builder.withCancelButton(text, listener);
        }

        public final Builder withConfirmButton(String text, Function1<? super MsgAlertDialog, Unit> listener) {
            final Context context = AppHolder.Companion.getContext();
            // A null or empty text becomes the platform's localized OK label.
            final String btn = text == null || text.length() == 0 ? context.getString(android.R.string.ok) : text;
            arguments.putString(KEY_CONFIRM, btn);
            confirmListener = listener;
            return this;
        }

        // Applies the default arguments selected by the bits of mask
        public static Builder withConfirmButtonDefault(Builder builder, String text, Function1 listener, int mask, Object marker) {
            // The mask bits work as in withCancelButtonDefault, so mask 1 yields the platform OK
            // label while keeping the given listener.
            if ((mask & 1) != 0) {
                text = "";
            }
            if ((mask & 2) != 0) {
                listener = null;
            }
            return builder.withConfirmButton(text, listener);
        }

        public final Builder withNeutralButton(String text, Function1<? super MsgAlertDialog, Unit> listener) {
            final Context context = AppHolder.Companion.getContext();
            // The neutral button also falls back to the platform OK label, the same default that
            // confirm uses.
            final String btn = text == null || text.length() == 0 ? context.getString(android.R.string.ok) : text;
            arguments.putString(KEY_NEUTRAL, btn);
            neutralListener = listener;
            return this;
        }

        // Applies the default arguments selected by the bits of mask
        public static Builder withNeutralButtonDefault(Builder builder, String text, Function1 listener, int mask, Object marker) {
            // The mask bits work as in withCancelButtonDefault. With mask 2 the given text stays
            // and the listener becomes null, so a click dismisses.
            if ((mask & 1) != 0) {
                text = "";
            }
            if ((mask & 2) != 0) {
                listener = null;
            }
            return builder.withNeutralButton(text, listener);
        }

        /**
         * Creates a new dialog on every call. Listeners and the cancelable flag are copied onto it
         * now, so later changes to the Builder's fields do not reach a dialog that was already
         * shown.
         */
        public final MsgAlertDialog show() {
            final MsgAlertDialog dialog = new MsgAlertDialog();
            dialog.setCancelable(cancelable);
            dialog.setCancelListener(cancelListener);
            dialog.setConfirmListener(confirmListener);
            dialog.setNeutralListener(neutralListener);
            final FragmentManager manager = fragmentManager;
            final String tag = MsgAlertDialog.class.getSimpleName();
            final Bundle bundle = arguments;
            try {
                // A previous dialog under the same tag is removed first only if it is visible. One
                // that is added but not visible stays in the manager.
                Fragment prev = manager.findFragmentByTag(tag);
                if (prev != null && prev.isVisible()) {
                    // Allowing state loss lets the removal go through even after the host has
                    // saved its state.
                    manager.beginTransaction().remove(prev).commitAllowingStateLoss();
                }

                if (bundle != null) {
                    dialog.setArguments(bundle);
                }
                dialog.show(manager, tag);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returned so the caller can keep a handle to it, for example to dismiss it later.
            return dialog;
        }

        /**
         * The Companion forwards each of its getters to one of these static getters, and each one
         * returns its matching constant unchanged.
         */
        public static final String getKeyCancel() {
            return KEY_CANCEL;
        }

        public static final String getKeyConfirm() {
            return KEY_CONFIRM;
        }

        public static final String getKeyTitle() {
            return KEY_TITLE;
        }

        /**
         * Holds no state, and every getter returns a Builder constant. Using it gives the same
         * strings as reading the constants directly.
         */
        public static final class Companion {

            public Companion() {
            }

            /**
             * The marker argument is ignored. Builder's static Companion field creates its
             * instance through this overload with null.
             */
            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            /**
             * Each getter below forwards to the static Builder getter of the same name, and the
             * dialog's bind methods call only these getters.
             */
            public final String getKeyTitle() {
                return Builder.getKeyTitle();
            }

            public final String getKeyTitleSize() {
                return Builder.getKeyTitleSize();
            }

            public final String getKeyTitleUnit() {
                return Builder.getKeyTitleUnit();
            }

            public final String getKeyTitleColor() {
                return Builder.getKeyTitleColor();
            }

            public final String getKeyContent() {
                return Builder.getKeyContent();
            }

            public final String getKeyContentSize() {
                return Builder.getKeyContentSize();
            }

            public final String getKeyContentUnit() {
                return Builder.getKeyContentUnit();
            }

            public final String getKeyContentColor() {
                return Builder.getKeyContentColor();
            }

            public final String getKeyContentIcon() {
                return Builder.getKeyContentIcon();
            }

            public final String getKeyContentIconGravity() {
                return Builder.getKeyContentIconGravity();
            }

            public final String getKeyContentGravity() {
                return Builder.getKeyContentGravity();
            }

            public final String getKeyContentPadding() {
                return Builder.getKeyContentPadding();
            }

            public final String getKeyContentPaddingStart() {
                return Builder.getKeyContentPaddingStart();
            }

            public final String getKeyContentPaddingTop() {
                return Builder.getKeyContentPaddingTop();
            }

            public final String getKeyContentPaddingEnd() {
                return Builder.getKeyContentPaddingEnd();
            }

            public final String getKeyContentPaddingBottom() {
                return Builder.getKeyContentPaddingBottom();
            }

            public final String getKeyCancel() {
                return Builder.getKeyCancel();
            }

            public final String getKeyCancelSize() {
                return Builder.getKeyCancelSize();
            }

            public final String getKeyCancelUnit() {
                return Builder.getKeyCancelUnit();
            }

            public final String getKeyCancelColor() {
                return Builder.getKeyCancelColor();
            }

            public final String getKeyCancelStrokeColor() {
                return Builder.getKeyCancelStrokeColor();
            }

            public final String getKeyCancelStrokeWidth() {
                return Builder.getKeyCancelStrokeWidth();
            }

            public final String getKeyCancelBackgroundColor() {
                return Builder.getKeyCancelBackgroundColor();
            }

            public final String getKeyConfirm() {
                return Builder.getKeyConfirm();
            }

            public final String getKeyConfirmSize() {
                return Builder.getKeyConfirmSize();
            }

            public final String getKeyConfirmUnit() {
                return Builder.getKeyConfirmUnit();
            }

            public final String getKeyConfirmColor() {
                return Builder.getKeyConfirmColor();
            }

            public final String getKeyConfirmStrokeColor() {
                return Builder.getKeyConfirmStrokeColor();
            }

            public final String getKeyConfirmStrokeWidth() {
                return Builder.getKeyConfirmStrokeWidth();
            }

            public final String getKeyConfirmBackgroundColor() {
                return Builder.getKeyConfirmBackgroundColor();
            }

            public final String getKeyNeutral() {
                return Builder.getKeyNeutral();
            }

            public final String getKeyNeutralSize() {
                return Builder.getKeyNeutralSize();
            }

            public final String getKeyNeutralUnit() {
                return Builder.getKeyNeutralUnit();
            }

            public final String getKeyNeutralColor() {
                return Builder.getKeyNeutralColor();
            }

            public final String getKeyNeutralStrokeColor() {
                return Builder.getKeyNeutralStrokeColor();
            }

            public final String getKeyNeutralStrokeWidth() {
                return Builder.getKeyNeutralStrokeWidth();
            }

            public final String getKeyNeutralBackgroundColor() {
                return Builder.getKeyNeutralBackgroundColor();
            }

        }

        /**
         * The remaining static getters work like the ones above, one constant each, and each is
         * reached only through its Companion counterpart.
         */
        public static final String getKeyContent() {
            return KEY_CONTENT;
        }

        public static final String getKeyContentColor() {
            return KEY_CONTENT_COLOR;
        }

        public static final String getKeyContentIcon() {
            return KEY_CONTENT_ICON;
        }

        public static final String getKeyContentIconGravity() {
            return KEY_CONTENT_ICON_GRAVITY;
        }

        public static final String getKeyContentSize() {
            return KEY_CONTENT_SIZE;
        }

        public static final String getKeyContentUnit() {
            return KEY_CONTENT_UNIT;
        }

        public static final String getKeyCancelSize() {
            return KEY_CANCEL_SIZE;
        }

        public static final String getKeyCancelUnit() {
            return KEY_CANCEL_UNIT;
        }

        public static final String getKeyCancelColor() {
            return KEY_CANCEL_COLOR;
        }

        public static final String getKeyCancelStrokeColor() {
            return KEY_CANCEL_STROKE_COLOR;
        }

        public static final String getKeyCancelStrokeWidth() {
            return KEY_CANCEL_STROKE_WIDTH;
        }

        public static final String getKeyCancelBackgroundColor() {
            return KEY_CANCEL_BACKGROUND_COLOR;
        }

        public static final String getKeyConfirmSize() {
            return KEY_CONFIRM_SIZE;
        }

        public static final String getKeyConfirmUnit() {
            return KEY_CONFIRM_UNIT;
        }

        public static final String getKeyConfirmColor() {
            return KEY_CONFIRM_COLOR;
        }

        public static final String getKeyConfirmStrokeColor() {
            return KEY_CONFIRM_STROKE_COLOR;
        }

        public static final String getKeyConfirmStrokeWidth() {
            return KEY_CONFIRM_STROKE_WIDTH;
        }

        public static final String getKeyConfirmBackgroundColor() {
            return KEY_CONFIRM_BACKGROUND_COLOR;
        }

        public static final String getKeyNeutralSize() {
            return KEY_NEUTRAL_SIZE;
        }

        public static final String getKeyNeutralUnit() {
            return KEY_NEUTRAL_UNIT;
        }

        public static final String getKeyNeutralColor() {
            return KEY_NEUTRAL_COLOR;
        }

        public static final String getKeyNeutralStrokeColor() {
            return KEY_NEUTRAL_STROKE_COLOR;
        }

        public static final String getKeyNeutralStrokeWidth() {
            return KEY_NEUTRAL_STROKE_WIDTH;
        }

        public static final String getKeyNeutralBackgroundColor() {
            return KEY_NEUTRAL_BACKGROUND_COLOR;
        }

        public static final String getKeyContentPaddingStart() {
            return KEY_CONTENT_PADDING_START;
        }

        public static final String getKeyContentPaddingTop() {
            return KEY_CONTENT_PADDING_TOP;
        }

        public static final String getKeyContentPaddingEnd() {
            return KEY_CONTENT_PADDING_END;
        }

        public static final String getKeyContentPaddingBottom() {
            return KEY_CONTENT_PADDING_BOTTOM;
        }

        public static final String getKeyContentPadding() {
            return KEY_CONTENT_PADDING;
        }

        public static final String getKeyContentGravity() {
            return KEY_CONTENT_GRAVITY;
        }

        public static final String getKeyNeutral() {
            return KEY_NEUTRAL;
        }

        public static final String getKeyTitleSize() {
            return KEY_TITLE_SIZE;
        }

        public static final String getKeyTitleUnit() {
            return KEY_TITLE_UNIT;
        }

        public static final String getKeyTitleColor() {
            return KEY_TITLE_COLOR;
        }

    }

    /**
     * Lazy initializer for defaultTextColor. As an inner class it reaches the fragment through
     * MsgAlertDialog.this, and calling it before the fragment is attached makes requireContext
     * throw.
     */
    private final class ThemeColorSecondary extends Lambda<Integer> implements Function0<Integer> {

        ThemeColorSecondary() {
            // Arity 0 matches the no-argument invoke of Function0.
            super(0);
        }

        @Override
        public final Integer invoke() {
            return ThemeUtils.resolveColor(MsgAlertDialog.this.requireContext(), com.google.android.material.R.attr.colorSecondary);
        }
    }

    /**
     * Lazy initializer for accentColor, resolving the theme's colorPrimary. It has the same
     * attachment requirement as ThemeColorSecondary.
     */
    private final class ThemeColorPrimary extends Lambda<Integer> implements Function0<Integer> {

        ThemeColorPrimary() {
            super(0);
        }

        @Override
        public final Integer invoke() {
            return ThemeUtils.resolveColor(MsgAlertDialog.this.requireContext(), androidx.appcompat.R.attr.colorPrimary);
        }
    }

}
