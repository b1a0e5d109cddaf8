/*
 * Shows a non-cancelable list of permission prompts passed in the arguments under
 * "permission_request_list". On every resume it re-checks which prompts are still not granted and
 * shows only those; once none remain it runs the confirm callback and dismisses itself. The
 * confirm and cancel buttons each run their callback and then dismiss. Callers attach the
 * callbacks with the chained setters before showing the dialog.
 */
package com.gartelix.app.main.notice;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.gartelix.app.databinding.DialogPermissionPromptBinding;
import com.gartelix.component.base.BaseDialogFragment;
import com.gartelix.component.recyclerview.LinearDividerDecoration;
import com.gartelix.platform.data.model.PermissionPrompt;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textview.MaterialTextView;
import com.yhjy.app.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import permission.PermissionChecker;

import app.ui2.ThemeUtils;

public final class PermissionPromptDialog extends BaseDialogFragment<DialogPermissionPromptBinding> {
    /**
     * Runs from the confirm button and also from onResume once every prompt is granted.
     */
    public Function0<Unit> onConfirmCallback;
    public Function0<Unit> onCancelCallback;
    public final PermissionListAdapter permissionAdapter = new PermissionListAdapter();
    /**
     * Full prompt list from the arguments; it is not filtered, while the adapter shows only the
     * ungranted subset.
     */
    public final List<PermissionPrompt> permissions = new ArrayList<>();

    /**
     * The callback runs before dismissal, so it still sees the dialog attached.
     */
    public static final void onConfirmClick(PermissionPromptDialog dialog, View view) {
        Function0<Unit> callback = dialog.onConfirmCallback;
        if (callback != null) {
            callback.invoke();
        }
        dialog.dismissAllowingStateLoss();
    }

    public static final void onCancelClick(PermissionPromptDialog dialog, View view) {
        Function0<Unit> callback = dialog.onCancelCallback;
        if (callback != null) {
            callback.invoke();
        }
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = Bundle.EMPTY;
        }
        List<PermissionPrompt> permissionList;
        if (Build.VERSION.SDK_INT >= 33) {
            permissionList = bundle.getParcelableArrayList("permission_request_list", PermissionPrompt.class);
        } else {
            permissionList = bundle.getParcelableArrayList("permission_request_list");
        }
        List<PermissionPrompt> list = permissionList == null ? CollectionsKt.emptyList() : permissionList;
        // Clearing first keeps a repeated initData from duplicating entries.
        permissions.clear();
        permissions.addAll(list);
    }

    @Override
    public void initView() {
        // Back and outside touches cannot close the dialog; only the buttons or the all-granted
        // check in onResume do.
        setCancelable(false);
        getBinding().getRoot().setBackground(createBackgroundDrawable());
        getBinding().permissionPromptContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().permissionPromptContent.setAdapter(permissionAdapter);
        // Dividers are inset by the x20 dimension on both sides, and no leading rows are skipped.
        getBinding().permissionPromptContent
                .addItemDecoration(LinearDividerDecoration.newBuilder(requireContext())
                .setLeftMargin(getResources().getDimensionPixelSize(R.dimen.x20)).setRightMargin(getResources().getDimensionPixelSize(R.dimen.x20))
                .setSize(3)
                .setLeadingSkipCount(0)
                .build());
        // PILL corner size makes the confirm button fully rounded at any height.
        getBinding().permissionPromptConfirm
                .setShapeAppearanceModel(ShapeAppearanceModel.builder().setAllCornerSizes(ShapeAppearanceModel.PILL)
                .build());
        PermissionPromptDialog dialog = this;
        getBinding().permissionPromptConfirm.setOnClickListener(view -> onConfirmClick(dialog, view));
        getBinding().permissionPromptCancel.setOnClickListener(view -> onCancelClick(dialog, view));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: with three prompts of which one is granted, the adapter shows two rows; when
        // the user returns with all three granted, undoList is empty and the confirm path runs. An
        // empty prompt list takes the confirm path on the first resume.
        List<PermissionPrompt> undoList = new ArrayList<>();
        for (PermissionPrompt prompt : permissions) {
            if (!PermissionChecker.isGranted(requireActivity(), prompt.getPermissions())) {
                undoList.add(prompt);
            }
        }
        if (!undoList.isEmpty()) {
            permissionAdapter.setDataChanged(undoList);
            return;
        }
        Function0<Unit> callback = this.onConfirmCallback;
        if (callback != null) {
            callback.invoke();
        }
        dismissAllowingStateLoss();
    }

    /**
     * White fill with all corners rounded by the x15 dimension.
     */
    public final MaterialShapeDrawable createBackgroundDrawable() {
        MaterialShapeDrawable backgroundDrawable = new MaterialShapeDrawable(ShapeAppearanceModel.builder()
                .setAllCornerSizes(getResources().getDimensionPixelSize(R.dimen.x15)).build());
        backgroundDrawable.setTint(Color.WHITE);
        return backgroundDrawable;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_permission_prompt;
    }

    /**
     * Returns this so both setters can be chained before showing the dialog.
     */
    public final PermissionPromptDialog setOnCancelCallback(Function0<Unit> listener) {
        onCancelCallback = listener;
        return this;
    }

    public final PermissionPromptDialog setOnConfirmCallback(Function0<Unit> listener) {
        onConfirmCallback = listener;
        return this;
    }

    /**
     * Binds each PermissionPrompt to an icon, title and description row; list diffs use
     * PermissionPrompt.itemCallback.
     */
    public final class PermissionListAdapter extends ListAdapter<PermissionPrompt, PermissionListAdapter.ViewHolder> {
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            PermissionPrompt prompt = getItem(position);
            holder.getIconView().setImageResource(prompt.getIcon());
            holder.getTitleView().setText(prompt.getTitle());
            holder.getDescView().setText(prompt.getDesc());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_permission_description, parent, false);
            return new ViewHolder(itemView);
        }

        public PermissionListAdapter() {
            super(PermissionPrompt.itemCallback);
        }

        /**
         * Using the position as the view type gives each row its own type, so RecyclerView never
         * reuses a holder across positions.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        public final void setDataChanged(List<PermissionPrompt> list) {
            super.submitList(list);
        }

        public final class ViewHolder extends RecyclerView.ViewHolder {
            public final AppCompatImageView iconView;
            public final MaterialTextView titleView;
            public final MaterialTextView descView;

            /**
             * Each row gets an outlined rounded background: an x1 stroke in the theme's
             * colorControlHighlight, x15 corners and a transparent fill.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                iconView = itemView.findViewById(R.id.permission_prompt_icon);
                titleView = itemView.findViewById(R.id.permission_prompt_title);
                descView = itemView.findViewById(R.id.permission_prompt_desc);
                Context context = itemView.getContext();
                float strokeWidth = context.getResources().getDimensionPixelSize(R.dimen.x1);
                int strokeColor = ThemeUtils.resolveColor(context, R.attr.colorControlHighlight);
                MaterialShapeDrawable drawable = new MaterialShapeDrawable(ShapeAppearanceModel.builder()
                        .setAllCornerSizes(context.getResources().getDimensionPixelSize(R.dimen.x15)).build());
                drawable.setStroke(strokeWidth, strokeColor);
                drawable.setTint(Color.TRANSPARENT);
                itemView.setBackground(drawable);
            }

            public final MaterialTextView getDescView() {
                return descView;
            }

            public final AppCompatImageView getIconView() {
                return iconView;
            }

            public final MaterialTextView getTitleView() {
                return titleView;
            }
        }
    }
}
