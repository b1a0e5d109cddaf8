/*
 * Shows a list of game downloads, each row with a logo, name, status button, progress bar and
 * size/speed text, and passes row, action and delete clicks to optional callbacks. The adapter
 * keeps its own copy of the rows in items: setDataChanged replaces the whole list and removeItem
 * drops one row by row id. Each bind fills the row from its download record, then
 * bindDownloadState adjusts the bar and text by state code. indexOfItem gives coroutine callers a
 * row's position by id.
 */
package com.gartelix.app.download;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui2.TextHelper;
import app.ui2.ViewExtensionsKt;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transform.RoundedCornersTransformation;
import coil.util.CoilUtils;

import com.gartelix.platform.work.download.GameDownloadBody;
import com.gartelix.platform.work.download.GameDownloadHelper;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.yhjy.app.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.functions.Function1;

public final class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.ViewHolder> {

    /**
     * Backing rows in display order; positions used by getItem, removeItem and the click lambdas
     * index into this list, so it must only change through the methods below to keep RecyclerView
     * notifications in step.
     */
    public final List<GameDownloadBody> items = new ArrayList<>();

    /**
     * Nullable callbacks read at click time, so assigning them after holders exist still takes
     * effect; a null callback makes the click do nothing.
     */
    public Function1<? super GameDownloadBody, Unit> onItemClickListener;

    public Function1<? super GameDownloadBody, Unit> onActionClickListener;

    public Function1<? super GameDownloadBody, Unit> onDeleteClickListener;

    public DownloadAdapter() {
        setHasStableIds(true);
    }

    /**
     * Scans by row id and removes only the first match, then notifies that single position; an id
     * with no match leaves the list and the view untouched. Synchronized, so two concurrent
     * removals cannot both act on the same size snapshot.
     */
    public final synchronized void removeItem(String id) {
        int size = items.size();
        for (int position = 0; position < size; position++) {
            if (Objects.equals(items.get(position).getRowId(), id)) {
                items.remove(position);
                notifyItemRemoved(position);
                return;
            }
        }
    }

    // Suspending lookup: resumes immediately with the index of the item, or -1 if absent.
    public final Object indexOfItem(String id, Continuation<? super Integer> continuation) {
        // The continuation is resumed with the result before getOrThrow runs, so getOrThrow
        // returns the boxed index right away and the suspended marker branch is not taken here.
        SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        Iterator<GameDownloadBody> iterator = items.iterator();
        // Linear scan returning the first matching position: for row ids [a, b, c], looking up "c"
        // yields 2.
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            if (Objects.equals(iterator.next().getRowId(), id)) {
                break;
            }
            index++;
        }
        safeContinuation.resumeWith(Boxing.boxInt(index));
        Object result = safeContinuation.getOrThrow();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    /**
     * Finds each child view once when the holder is built, so binding does no view lookups.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final ShapeableImageView logo;
        public final MaterialTextView title;
        public final LinearProgressIndicator progressIndicator;
        public final MaterialTextView sizeText;
        public final MaterialButton actionButton;
        public final FrameLayout deleteButton;

        public ViewHolder(View itemView) {
            super(itemView);
            logo = (ShapeableImageView) itemView.findViewById(R.id.game_download_logo);
            title = (MaterialTextView) itemView.findViewById(R.id.game_download_title);
            progressIndicator = (LinearProgressIndicator) itemView.findViewById(R.id.game_download_progress);
            sizeText = (MaterialTextView) itemView.findViewById(R.id.game_download_size);
            actionButton = (MaterialButton) itemView.findViewById(R.id.game_download_action);
            deleteButton = (FrameLayout) itemView.findViewById(R.id.game_download_delete);
        }

        public final MaterialButton getActionButton() {
            return actionButton;
        }

        public final FrameLayout getDeleteButton() {
            return deleteButton;
        }

        public final ShapeableImageView getLogo() {
            return logo;
        }

        public final MaterialTextView getTitle() {
            return title;
        }

        public final LinearProgressIndicator getProgressIndicator() {
            return progressIndicator;
        }

        public final MaterialTextView getSizeText() {
            return sizeText;
        }
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        // Cancels any image request still running for this logo, so a late load cannot paint an
        // old game's icon onto a reused row.
        CoilUtils.dispose(holder.getLogo());
        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GameDownloadBody download = getItem(position);
        // The x20 dimension, in pixels, becomes the corner radius for the rounded logo.
        float dimens = holder.itemView.getResources().getDimensionPixelSize(R.dimen.x20);
        ShapeableImageView logo = holder.getLogo();
        String gameLogo = download.getGameLogo();
        ImageLoader imageLoader = Coil.imageLoader(logo.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(logo.getContext()).data(gameLogo).target(logo);
        builder.transformations(new RoundedCornersTransformation(dimens));
        // The same placeholder stands in while loading, when loading fails, and when the logo
        // value is null.
        builder.placeholder(R.drawable.icon_game_placeholder);
        builder.error(R.drawable.icon_game_placeholder);
        builder.fallback(R.drawable.icon_game_placeholder);
        imageLoader.enqueue(builder.build());
        holder.getTitle().setText(download.getGameName());

        holder.getActionButton().setText(
                GameDownloadHelper.Companion.getInstance().getStatusText(download.getDownloadState()));

        // Provisional value; bindDownloadState runs last and sets the bar again for every state,
        // so the final bar depends on the state code.
        holder.getProgressIndicator().setProgress(download.getProgressPercent());

        // Speed is shown with the progress text only when buildSizeText accepts it; state 4 in
        // bindDownloadState later overwrites this with the progress text alone.
        holder.getSizeText().setText(
                buildSizeText(download.getDownloadSpeed(), download.getProgressText()));

        bindDownloadState(holder, download);
    }

    public final void bindDownloadState(ViewHolder holder, GameDownloadBody download) {
        // States 6 and 7 show a full bar, state 4 shows the stored percent, and any other code
        // shows an empty bar while keeping the size text set in onBindViewHolder.
        switch (download.getDownloadState()) {
            case 4:
                holder.getProgressIndicator().setProgress(download.getProgressPercent());
                holder.getSizeText().setText(download.getProgressText());
                break;
            case 6:
                holder.getProgressIndicator().setProgress(100);
                holder.getSizeText().setText(download.getProgressText());
                break;
            case 7:
                holder.getProgressIndicator().setProgress(100);
                holder.getSizeText().setText(download.getProgressText());
                break;
            default:
                holder.getProgressIndicator().setProgress(0);
                break;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_game_download, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);
        // The view type equals the item position (see getItemViewType).
        ViewExtensionsKt.setDebouncedClickListener(viewHolder.itemView, 0L, v -> {
            Function1<? super GameDownloadBody, Unit> listener = onItemClickListener;
            if (listener != null) {
                listener.invoke(getItem(viewType));
            }
        });
        ViewExtensionsKt.setDebouncedClickListener(viewHolder.getActionButton(), 0L, v -> {
            Function1<? super GameDownloadBody, Unit> listener = onActionClickListener;
            if (listener != null) {
                listener.invoke(getItem(viewType));
            }
        });
        ViewExtensionsKt.setDebouncedClickListener(viewHolder.getDeleteButton(), 0L, v -> {
            Function1<? super GameDownloadBody, Unit> listener = onDeleteClickListener;
            if (listener != null) {
                listener.invoke(getItem(viewType));
            }
        });
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so holders are not shared between positions and
        // each lambda's captured viewType matches the position that holder is bound to.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final List<GameDownloadBody> getCurrentList() {
        // Returns the live backing list, not a copy; changes made through it do not notify the
        // RecyclerView.
        return items;
    }

    public final GameDownloadBody getItem(int position) {
        return items.get(position);
    }

    public final void setDataChanged(List<GameDownloadBody> data) {
        // Clears and copies, so the adapter does not keep the caller's list, and a later change to
        // that list does not reach the adapter; every row is then rebound.
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    public final void setOnDeleteClickListener(Function1<? super GameDownloadBody, Unit> listener) {
        onDeleteClickListener = listener;
    }

    public final void setOnActionClickListener(Function1<? super GameDownloadBody, Unit> listener) {
        onActionClickListener = listener;
    }

    public final void setOnItemClickListener(Function1<? super GameDownloadBody, Unit> listener) {
        onItemClickListener = listener;
    }

    public final String buildSizeText(String speed, String progress) {
        // Blank speed or exactly "0B" yields just the progress text; otherwise the two are joined
        // with two tabs, as in "1.2MB/s\t\t30MB/100MB".
        if (TextHelper.isNotBlank(speed) && !Objects.equals(speed, "0B")) {
            return String.format("%s\t\t%s", speed, progress);
        }
        return progress;
    }
}
