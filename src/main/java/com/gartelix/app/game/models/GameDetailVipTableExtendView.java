package com.gartelix.app.game.models;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.CallbackProp;
import com.airbnb.epoxy.ModelView;
import com.google.android.material.textview.MaterialTextView;
import com.yhjy.app.R;

import app.ui2.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 游戏详情-VIP表展开/收起
 */
@ModelView(
        saveViewState = true,
        autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT
)
public final class GameDetailVipTableExtendView extends FrameLayout {

    @NonNull
    public final MaterialTextView extendView;

    /**
     * Whether the whole VIP table is shown. The view keeps it across rebinds of the same row.
     */
    public boolean isExtend = false;

    /**
     * Epoxy clears it to null when the view is recycled; taps then only flip the local state.
     */
    public Function1<? super Boolean, Unit> onVipTableExtendClickListener;

    public GameDetailVipTableExtendView(@NonNull Context context) {
        this(context, null);
    }

    public GameDetailVipTableExtendView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_game_detail_vip_table_extend, this);
        extendView = findViewById(R.id.game_detail_vip_table_extend);
        // Each tap flips between the first rows and the whole table and reports the new state.
        ViewExtensionsKt.setDebouncedClickListener(extendView, 0, (v) -> {
            // The flag flips before the label and the callback, so both get the new state.
            isExtend = !isExtend;
            // The label is set only on taps; a new view shows the layout's own text and starts
            // collapsed.
            extendView.setText(isExtend ? "收起" : "展开全部");
            if (onVipTableExtendClickListener != null) {
                onVipTableExtendClickListener.invoke(isExtend);
            }
        });
    }

    @CallbackProp
    public final void setOnVipTableExtendClickListener(Function1<? super Boolean, Unit> listener) {
        onVipTableExtendClickListener = listener;
    }
}
