/*
 * Bottom-sheet dialog that shows the coupon center describe text, joined from a string-array
 * resource, and closes from its close view; initView wires the close tap and initData fills the
 * text.
 */
package com.gartelix.app.coupon;

import android.content.Context;

import com.gartelix.app.databinding.DialogCouponDescribeBinding;
import com.gartelix.component.base.BaseBottomSheetDialog;
import com.yhjy.app.R;

public final class CouponDescribeDialog extends BaseBottomSheetDialog<DialogCouponDescribeBinding> {
    @Override
    public int getLayoutResId() {
        return R.layout.dialog_coupon_describe;
    }
    
    @Override
    public void initView() {
        // Dismisses with state loss allowed, so tapping close does not throw if the host's state
        // has already been saved.
        getBinding().close.setOnClickListener(v -> dismissAllowingStateLoss());
    }
    
    @Override
    public void initData() {
        getBinding().text.setText(buildDescribeText(requireContext()));
    }
    
    // Joins the describe lines, one per line.
    public final String buildDescribeText(Context context) {
        String[] texts = context.getResources().getStringArray(R.array.coupon_center_describe);
        StringBuilder builder = new StringBuilder();
        int index = 0;
        for (String text : texts) {
            builder.append(text);
            // No newline follows the last entry: entries a, b, c give "a\nb\nc", and an empty
            // array gives an empty string.
            if (index != texts.length - 1) builder.append("\n");
            index++;
        }
        return builder.toString();
    }
}
