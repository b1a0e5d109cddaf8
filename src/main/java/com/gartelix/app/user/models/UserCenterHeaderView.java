/*
 * Binds a user-detail record into the user center header: nickname, avatar, VIP badge, growth
 * progress and four balance tiles, plus six tappable areas. The constructor inflates the layout,
 * styles two backgrounds and caches the child views in final fields. setDataChanged then fills
 * those fields, switching between a signed-in layout and a guest layout on hasToken. Clicks go
 * through static handlers that forward to the HeaderClickListener held in clickListener, which
 * Epoxy supplies through setOnViewClickListener; with no listener set, taps do nothing.
 */
package com.gartelix.app.user.models;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.epoxy.CallbackProp;
import com.airbnb.epoxy.ModelProp;
import com.airbnb.epoxy.ModelView;
import com.gartelix.widget.progress.RoundedProgressBar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textview.MaterialTextView;
import com.yhjy.app.R;

import java.math.RoundingMode;
import java.util.Arrays;

import app.ui2.NumberParser;
import app.ui2.ViewExtensionsKt;

import logger.LogUtils;

import app.home.UserDetail;

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT, saveViewState = true)
public final class UserCenterHeaderView extends LinearLayout {

    public final LinearLayout levelContainer;
    public final AppCompatImageView levelIcon;
    public final MaterialTextView levelText;
    public final MaterialTextView nicknameText;
    public final ShapeableImageView avatarView;
    public final MaterialTextView gradeText;
    public final RoundedProgressBar gradeProgress;
    public final FrameLayout taskContainer;
    public final MaterialTextView walletValue;
    public final MaterialTextView couponValue;
    public final MaterialTextView coinValue;
    public final MaterialTextView incomeValue;

    public UserCenterHeaderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Lets children draw past this layout's bounds and padding.
        setClipChildren(false);
        setClipToPadding(false);
        setOrientation(LinearLayout.VERTICAL);
        View.inflate(context, R.layout.item_user_center_detail, this);
        // Every lookup must come after the inflate call. Each cast assumes the widget type in the
        // layout and throws ClassCastException if the layout changes it.
        View v = findViewById(R.id.user_center_container);
        setContainerShape(v);
        v = findViewById(R.id.user_center_level);
        this.levelContainer = (LinearLayout) v;
        levelContainer.setBackground(createLevelBackground());
        v = findViewById(R.id.user_center_level_icon);
        this.levelIcon = (AppCompatImageView) v;
        v = findViewById(R.id.user_center_level_text);
        this.levelText = (MaterialTextView) v;
        v = findViewById(R.id.user_center_nickname);
        this.nicknameText = (MaterialTextView) v;
        v = findViewById(R.id.user_center_avatar);
        this.avatarView = (ShapeableImageView) v;
        v = findViewById(R.id.user_center_grade);
        this.gradeText = (MaterialTextView) v;
        v = findViewById(R.id.user_center_grade_progress);
        this.gradeProgress = (RoundedProgressBar) v;
        v = findViewById(R.id.user_center_task);
        this.taskContainer = (FrameLayout) v;
        v = findViewById(R.id.user_center_wallet_value);
        this.walletValue = (MaterialTextView) v;
        v = findViewById(R.id.user_center_coin_value);
        this.coinValue = (MaterialTextView) v;
        v = findViewById(R.id.user_center_coupon_value);
        this.couponValue = (MaterialTextView) v;
        v = findViewById(R.id.user_center_income_value);
        this.incomeValue = (MaterialTextView) v;
        v = findViewById(R.id.user_center_head);
        // Each clickable area gets a lambda that calls a static handler. The handler reads
        // clickListener at tap time, so a listener set after construction is still used.
        ViewExtensionsKt.setDebouncedClickListener(v, 0L, (view) -> {
            onHeadClick(this, view);
        });
        v = findViewById(R.id.user_center_wallet);
        ViewExtensionsKt.setDebouncedClickListener(v, 0L, (view) -> {
            onWalletClick(this, view);
        });
        v = findViewById(R.id.user_center_coin);
        ViewExtensionsKt.setDebouncedClickListener(v, 0L, (view) -> {
            onCoinClick(this, view);
        });
        v = findViewById(R.id.user_center_coupon);
        ViewExtensionsKt.setDebouncedClickListener(v, 0L, (view) -> {
            onCouponClick(this, view);
        });
        v = findViewById(R.id.user_center_income);
        ViewExtensionsKt.setDebouncedClickListener(v, 0L, (view) -> {
            onIncomeClick(this, view);
        });
        ViewExtensionsKt.setDebouncedClickListener(taskContainer, 0L, (view) -> {
            onTaskClick(this, view);
        });
    }

    public UserCenterHeaderView(Context context) {
        this(context, null);
    }

    /**
     * Gives the main container a rounded rectangle with a 2-pixel stroke in one fixed color and a
     * fill tint in another.
     */
    private final void setContainerShape(View view) {
        int strokeColor = Color.parseColor("#FAB857");
        float cornerRadius = getResources().getDimensionPixelSize(R.dimen.x14);
        MaterialShapeDrawable background = new MaterialShapeDrawable(ShapeAppearanceModel.builder().setAllCornerSizes(cornerRadius).build());
        background.setStroke(2.0F, strokeColor);
        background.setTint(Color.parseColor("#FFFCF6"));
        view.setBackground(background);
    }

    public final MaterialShapeDrawable createLevelBackground() {
        // Only the top-left and bottom-right corners are pill-rounded; the other two keep the
        // builder's default corners.
        MaterialShapeDrawable background = new MaterialShapeDrawable(ShapeAppearanceModel.builder().setTopLeftCornerSize(ShapeAppearanceModel.PILL).setBottomRightCornerSize(ShapeAppearanceModel.PILL).build());
        background.setTint(Color.parseColor("#FFC268"));
        return background;
    }

    /**
     * Called by Epoxy with the model's UserDetail. A null detail is replaced by an all-default
     * instance, which then goes through the same hasToken check as any other record.
     */
    @ModelProp
    public final void setDataChanged(UserDetail detail) {
        UserDetail userDetail;
        UserDetail model;
        if (detail == null) {
            // every constructor parameter takes its default value
            userDetail = new UserDetail(0, 0, null, null, null, null, null, 0, null, null, 0, null, null, null, null, null, 0, null, 0, null, 0, 0, 0, null, null, null, 67108863, null);
        } else {
            userDetail = detail;
        }
        model = userDetail;
        // Both branches set the same widgets (texts, avatar shape and stroke, visibilities),
        // because a recycled view keeps whatever the last bind left. A widget changed in one
        // branch but not reset in the other would show stale data.
        if (model.hasToken()) {
            LogUtils.debug("用户昵称：" + model.getNickname());
            this.nicknameText.setText(model.getNickname());
            String avatarUrl = model.getAvatar();
            ShapeableImageView avatar = this.avatarView;
            coil.ImageLoader imageLoader = coil.Coil.imageLoader(avatar.getContext());
            coil.request.ImageRequest.Builder builder = new coil.request.ImageRequest.Builder(avatar.getContext()).data(avatarUrl).target(avatar);
            // the default logo stands in for the avatar
            builder.placeholder(R.mipmap.icon_default_logo);
            // Coil uses the error drawable when the load fails and the fallback when avatarUrl is
            // null, so a broken or missing avatar still shows the default logo.
            builder.error(R.mipmap.icon_default_logo);
            builder.fallback(R.mipmap.icon_default_logo);
            imageLoader.enqueue(builder.build());
            // Signed-in avatars are drawn as a full circle with a 1-pixel stroke; the guest branch
            // undoes both.
            this.avatarView.setStrokeWidth(1.0F);
            this.avatarView.setShapeAppearanceModel(ShapeAppearanceModel.builder().setAllCornerSizes(ShapeAppearanceModel.PILL).build());
            this.levelContainer.setVisibility(View.VISIBLE);
            MaterialTextView materialTextView = this.levelText;
            // Formats the level into the badge label, for example level 3 gives "VIP3". The same
            // level picks the badge icon through getVipIcon.
            String levelLabel = String.format("VIP%s", Arrays.copyOf(new Object[]{model.getLevel()}, 1));
            materialTextView.setText(levelLabel);
            this.levelIcon.setImageResource(getVipIcon(model.getLevel()));
            MaterialTextView materialTextView2 = this.gradeText;
            // Builds the growth line as a fixed prefix, the spent amount, a slash and the level's
            // target. For example, 120 and 500 give the prefix followed by "120/500". The progress
            // bar gets its separate percentage from getSpendPercent.
            StringBuilder gradeBuilder = new StringBuilder();
            gradeBuilder.append("成长值");
            gradeBuilder.append(model.getTotalSpendInt());
            gradeBuilder.append('/');
            gradeBuilder.append(model.getLevelTotalAmount());
            materialTextView2.setText(gradeBuilder.toString());
            this.gradeProgress.setVisibility(View.VISIBLE);
            this.gradeProgress.setProgressPercentage(model.getSpendPercent());
            this.taskContainer.setVisibility(View.VISIBLE);
            String balance = model.getMoney();
            // Parses the money string and formats it again with two fraction digits and
            // RoundingMode.DOWN, which drops extra digits toward zero, so 12.349 would display as
            // 12.34 rather than 12.35.
            String formatted = NumberParser.format(NumberParser.parseNumber(balance), 2, true, RoundingMode.DOWN);
            this.walletValue.setText(formatted);
            // Coin and coupon tiles show String.valueOf of the raw values, with no rounding or
            // grouping.
            formatted = String.valueOf(model.getScore());
            this.coinValue.setText(formatted);
            formatted = String.valueOf(model.getCouponCount());
            this.couponValue.setText(formatted);
            // Income uses the same parse and two-digit DOWN formatting as the wallet.
            balance = model.getUserProfit();
            formatted = NumberParser.format(NumberParser.parseNumber(balance), 2, true, RoundingMode.DOWN);
            this.incomeValue.setText(formatted);
        } else {
            // Guest state: a sign-in prompt replaces the nickname, and every tile below is reset
            // to a zero placeholder.
            this.nicknameText.setText("Hi,登录/注册");
            Integer defaultLogo = R.mipmap.icon_default_logo;
            // The default logo is loaded with no placeholder or error drawable. The avatar's shape
            // is then reset to the builder's default corners and its stroke removed.
            coil.Coil.imageLoader(this.avatarView.getContext()).enqueue(new coil.request.ImageRequest.Builder(this.avatarView.getContext()).data(defaultLogo).target(this.avatarView).build());
            this.avatarView.setShapeAppearanceModel(ShapeAppearanceModel.builder().build());
            this.avatarView.setStrokeWidth(0.0F);
            // Badge, progress bar and task area are hidden with GONE, so they take no space in the
            // guest layout.
            this.levelContainer.setVisibility(View.GONE);
            this.gradeText.setText("欢迎登录/享受会员特权");
            this.gradeProgress.setVisibility(View.GONE);
            this.taskContainer.setVisibility(View.GONE);
            this.walletValue.setText("0.00");
            this.coinValue.setText("0.00");
            this.couponValue.setText("0");
            this.incomeValue.setText("0.00");
        }
    }

    /**
     * All six handlers follow this pattern: they are static, take the header explicitly, and drop
     * the tap when clickListener is null.
     */
    public static final void onHeadClick(UserCenterHeaderView headerView, View v) {
        HeaderClickListener clickListener = headerView.clickListener;
        if (clickListener != null) {
            clickListener.onHeadClick();
        }
    }

    public static final void onWalletClick(UserCenterHeaderView headerView, View v) {
        HeaderClickListener clickListener = headerView.clickListener;
        if (clickListener != null) {
            clickListener.onWalletClick();
        }
    }

    public static final void onCoinClick(UserCenterHeaderView headerView, View v) {
        HeaderClickListener clickListener = headerView.clickListener;
        if (clickListener != null) {
            clickListener.onCoinClick();
        }
    }

    public static final void onCouponClick(UserCenterHeaderView headerView, View v) {
        HeaderClickListener clickListener = headerView.clickListener;
        if (clickListener != null) {
            clickListener.onCouponClick();
        }
    }

    public static final void onIncomeClick(UserCenterHeaderView headerView, View v) {
        HeaderClickListener clickListener = headerView.clickListener;
        if (clickListener != null) {
            clickListener.onIncomeClick();
        }
    }

    public static final void onTaskClick(UserCenterHeaderView headerView, View v) {
        HeaderClickListener clickListener = headerView.clickListener;
        if (clickListener != null) {
            clickListener.onTaskClick();
        }
    }

    /**
     * Maps a level to its badge icon. Levels 0 and 1 share the level-1 icon, levels 2 through 6
     * get their own, and any other value falls to the level-7 icon, including negatives and
     * anything above 6. For example, both 9 and -1 give icon_vip_level_7.
     */
    public final int getVipIcon(int level) {
        int iconRes;
        switch (level) {
            case 0:
            case 1:
                iconRes = R.mipmap.icon_vip_level_1;
                break;
            case 2:
                iconRes = R.mipmap.icon_vip_level_2;
                break;
            case 3:
                iconRes = R.mipmap.icon_vip_level_3;
                break;
            case 4:
                iconRes = R.mipmap.icon_vip_level_4;
                break;
            case 5:
                iconRes = R.mipmap.icon_vip_level_5;
                break;
            case 6:
                iconRes = R.mipmap.icon_vip_level_6;
                break;
            default:
                iconRes = R.mipmap.icon_vip_level_7;
                break;
        }

        return iconRes;
    }

    /**
     * Null until Epoxy binds a callback; every click handler checks it before use.
     */
    public HeaderClickListener clickListener;

    /**
     * Epoxy passes the model's callback here; passing null turns off all six click targets.
     */
    @CallbackProp
    public final void setOnViewClickListener(HeaderClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * One method per clickable area of the header; which one fires depends only on which view was
     * tapped.
     */
    public interface HeaderClickListener {
        void onHeadClick();

        void onTaskClick();

        void onIncomeClick();

        void onCouponClick();

        void onCoinClick();

        void onWalletClick();
    }
}
