/*
 * Bottom-sheet dialog that explains the task center. initData fills the content view from a string
 * resource array, and initView makes the close icon dismiss the sheet, allowing state loss.
 */
package com.gartelix.app.task;

import android.content.Context;

import com.gartelix.app.databinding.DialogTaskDescribeBinding;
import com.gartelix.component.base.BaseBottomSheetDialog;
import com.yhjy.app.R;

public final class TaskDescribeDialog extends BaseBottomSheetDialog<DialogTaskDescribeBinding> {

    public TaskDescribeDialog() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_task_describe;
    }

    @Override
    public void initData() {
        getBinding().contentText.setText(buildDescribeText(requireContext()));
    }

    @Override
    public void initView() {
        getBinding().closeIcon.setOnClickListener(v -> dismissAllowingStateLoss());
    }

    /**
     * Joins the array entries with a newline between them and none at the end. For example, three
     * entries a, b and c give a\nb\nc, and an empty array gives an empty string.
     */
    public final String buildDescribeText(Context context) {
        StringBuilder sb = new StringBuilder();
        String[] describes = context.getResources().getStringArray(R.array.task_center_describe);
        int i = 0;
        for (String describe : describes) {
            sb.append(describe);
            // The counter i detects the last entry, because the for-each loop has no index of its
            // own.
            if (i != describes.length - 1) {
                sb.append("\n");
            }
            i++;
        }
        return sb.toString();
    }
}
