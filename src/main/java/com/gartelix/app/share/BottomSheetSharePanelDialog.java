/*
 * Bottom-sheet dialog that shows share targets in a one-row grid and reports which one the user
 * taps. initView styles the sheet and wires up the cancel button and the adapter callback.
 * initData then reads the ShareTabBody list stored in the arguments under EXTRAS_SHARE_TAB_LIST,
 * sizes the grid to it and submits it to the adapter. A tap goes from the adapter's listener to
 * the dialog's optional listener, and then the sheet dismisses itself. onDestroyView sets the
 * navigation bar back to white.
 */
package com.gartelix.app.share;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.gartelix.app.databinding.DialogBottomSheetSharePanelBinding;
import com.gartelix.component.base.BaseBottomSheetDialog;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textview.MaterialTextView;
import com.yhjy.app.R;

import java.util.List;

import app.ui2.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetSharePanelDialog extends BaseBottomSheetDialog<DialogBottomSheetSharePanelBinding> {

    /**
     * Created with the dialog; initView gives it its click callback and initData gives it its
     * layout manager and data.
     */
    private final ShareTabAdapter adapter = new ShareTabAdapter();

    /**
     * Optional and set through setOnItemClickListener; while it is null, a tap only closes the
     * sheet.
     */
    private Function1<? super ShareTabBody, Unit> onItemClickListener;

    @Override
    public void initView() {
        getBinding().getRoot().setBackground(createSharePanelBackground());
        // Same grey as the background from createSharePanelBackground, so the sheet runs into the
        // navigation bar; onDestroyView resets it.
        setNavigationBarColor(Color.parseColor("#E5E5E5"));
        getBinding().shareCancel.setOnClickListener(v -> {
            dismissAllowingStateLoss();
        });
        adapter.setOnItemClickListener(item -> {
            if (onItemClickListener != null) {
                onItemClickListener.invoke(item);
            }
            // The caller's listener runs first and then the sheet closes; allowing state loss lets
            // the dismiss go through even after the state has been saved.
            dismissAllowingStateLoss();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            // Missing arguments are treated as an empty bundle, which yields a null list and so
            // falls through to the empty-list case below.
            bundle = Bundle.EMPTY;
        }
        List<ShareTabBody> list;
        // From API 33 the typed overload is used; older releases take the untyped one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            list = bundle.getParcelableArrayList(EXTRAS_SHARE_TAB_LIST, ShareTabBody.class);
        } else {
            list = bundle.getParcelableArrayList(EXTRAS_SHARE_TAB_LIST);
        }
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        // GridLayoutManager needs at least one span, also when there are no tabs
        int spanCount = Math.max(list.size(), 1);
        // One column per tab puts every tab in a single row; for example, four tabs give four
        // equal-width columns.
        getBinding().shareList.setLayoutManager(new GridLayoutManager(requireContext(), spanCount));
        getBinding().shareList.setAdapter(adapter);
        // submitList diffs the new list against the previous one with ShareTabBody.ITEM_DIFF.
        adapter.setDataChanged(list);
    }

    @Override
    public void onDestroyView() {
        setNavigationBarColor(Color.WHITE);
        super.onDestroyView();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_bottom_sheet_share_panel;
    }

    /**
     * Returns the dialog so the call can be chained while building it; it must be set before a tab
     * is tapped for that tap to reach the caller.
     */
    public final BottomSheetSharePanelDialog setOnItemClickListener(Function1<? super ShareTabBody, Unit> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    /**
     * Shows each ShareTabBody as a logo above a title and reports taps through its own listener,
     * which the dialog sets in initView.
     */
    public final class ShareTabAdapter extends ListAdapter<ShareTabBody, ShareTabAdapter.ViewHolder> {

        private Function1<? super ShareTabBody, Unit> onItemClickListener;

        public ShareTabAdapter() {
            super(ShareTabBody.ITEM_DIFF);
        }

        @Override
        public int getItemViewType(int position) {
            // Each position gets its own view type, and onCreateViewHolder relies on this to know
            // which item a holder shows. Holders are therefore never shared between positions, and
            // changing this would break the click lookup.
            return position;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.item_share_panel_tab, parent, false);
            ViewHolder holder = new ViewHolder(view);
            // viewType equals the position (see getItemViewType), so getItem(viewType) finds the
            // tapped item; the lookup happens at click time, against the current list.
            ViewExtensionsKt.setDebouncedClickListener(holder.itemView, 0L, view1 -> {
                if (onItemClickListener != null) {
                    onItemClickListener.invoke(getItem(viewType));
                }
            });
            return holder;
        }

        /**
         * Thin wrapper through which the dialog hands over a new list.
         */
        public final void setDataChanged(List<ShareTabBody> data) {
            super.submitList(data);
        }

        public final ShareTabAdapter setOnItemClickListener(Function1<? super ShareTabBody, Unit> onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
            return this;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ShareTabBody item = getItem(position);
            holder.getLogoView().setImageResource(item.getLogo());
            holder.getTitleView().setText(item.getTitle());
        }

        /**
         * Looks up the tab views once and gives the logo container a white rounded background.
         */
        public final class ViewHolder extends RecyclerView.ViewHolder {

            private final FrameLayout container;

            private final AppCompatImageView logoView;

            private final MaterialTextView titleView;

            public final AppCompatImageView getLogoView() {
                return logoView;
            }

            public final MaterialTextView getTitleView() {
                return titleView;
            }

            public ViewHolder(View itemView) {
                super(itemView);
                this.container = itemView.findViewById(R.id.share_panel_tab_logo_container);
                this.logoView = itemView.findViewById(R.id.share_panel_tab_logo);
                this.titleView = itemView.findViewById(R.id.share_panel_tab_title);

                // Every corner is rounded with the R.dimen.x10 size, read as whole pixels.
                float cornerSize = itemView.getResources().getDimensionPixelSize(R.dimen.x10);
                ShapeAppearanceModel model = ShapeAppearanceModel.builder()
                    .setAllCorners(new RoundedCornerTreatment())
                    .setAllCornerSizes(cornerSize)
                    .build();
                MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(model);
                shapeDrawable.setTint(Color.WHITE);
                container.setBackground(shapeDrawable);
            }
        }
    }

    /**
     * Builds the sheet background: only the top two corners get the R.dimen.x20 radius, so the
     * bottom corners stay square, and it is tinted the same grey as the navigation bar.
     */
    private final MaterialShapeDrawable createSharePanelBackground() {
        Resources resources = getResources();
        float r = resources.getDimensionPixelSize(R.dimen.x20);
        ShapeAppearanceModel shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setAllCorners(new RoundedCornerTreatment())
            .setTopLeftCornerSize(r)
            .setTopRightCornerSize(r)
            .build();
        MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
        shapeDrawable.setTint(Color.parseColor("#E5E5E5"));
        return shapeDrawable;
    }

    /**
     * Bundle key under which callers store the list of ShareTabBody to show.
     */
    public static final String EXTRAS_SHARE_TAB_LIST = "share_tab_list";

    /**
     * Holds no members; the constructor that takes the marker only delegates to the private one.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
