/*
 * Drop-down popup that lists album folders over a dimmed mask, using a PictureAlbumAdapter and the
 * selector configuration's current selection. Folders are loaded through updateFolders.
 * showAsDropDown does nothing while the list is empty; otherwise it fades the mask in and marks
 * the folders that hold selected media. dismiss clears the mask and notifies the listener at once,
 * but the real window dismissal waits for one post to the mask's message queue, and the dismissing
 * flag makes repeat calls in that gap return early. The constructor runs initViews, which creates
 * the views and adapter that the other methods use.
 */
package app.ui.picture;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.adapter.PictureAlbumAdapter;
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

import java.util.List;

import com.luck.picture.lib.interfaces.OnAlbumItemClickListener;
import com.luck.picture.lib.R;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.utils.DensityUtil;
import com.luck.picture.lib.utils.SdkVersionUtils;

/**
 * @describe：Picture album dropdown
 */

public class PictureAlbumPopup extends PopupWindow {
    public final Context context;
    public View maskView;
    public RecyclerView albumList;
    /**
     * Set by the first dismiss call and cleared when the posted real dismissal runs or the popup
     * is shown again.
     */
    public boolean dismissing = false;
    public SelectorConfig dataSource;
    /**
     * Sixty percent of the screen height, set in initViews; caps the list height when there are
     * more than eight folders.
     */
    public int maxHeight;
    public com.luck.picture.lib.adapter.PictureAlbumAdapter adapter;
    public PictureAlbumListener listener;

    public PictureAlbumPopup(Context context, SelectorConfig dataSource) {
        this.context = context;
        this.dataSource = dataSource;
        setContentView(LayoutInflater.from(context).inflate(R.layout.ps_window_folder, null));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.PictureThemeWindowStyle);
        setFocusable(true);
        setOutsideTouchable(true);
        update();

        initViews();
    }


    public static PictureAlbumPopup create(Context context, SelectorConfig dataSource) {
        return new PictureAlbumPopup(context, dataSource);
    }


    @SuppressLint("NotifyDataSetChanged")
    public void updateFolders(List<LocalMediaFolder> data) {
        adapter.bindAlbumData(data);
        adapter.notifyDataSetChanged();
        // With more than eight folders the list height is fixed at maxHeight and the list scrolls.
        // For example, 10 folders on a 2000 px screen give 1200 px; eight or fewer wrap their
        // content.
        albumList.getLayoutParams().height = data.size() > 8 ? maxHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void dismiss() {
        if (dismissing) {
            return;
        }
        // The mask disappears and the listener is told before the window actually closes.
        maskView.setAlpha(0.0f);
        if (listener != null) {
            listener.onDismiss();
        }
        dismissing = true;
        // 真正的关闭延后到遮罩隐藏之后执行
        maskView.post(new Runnable() {
            @Override
            public void run() {
                // PictureAlbumPopup.super calls PopupWindow's own dismiss, not this override, so
                // the method does not call itself again.
                PictureAlbumPopup.super.dismiss();
                dismissing = false;
            }
        });
    }


    public List<LocalMediaFolder> getFolders() {
        return adapter.getAlbumList();
    }

    public int getFirstFolderCount() {
        // Returns 0 for an empty list instead of reading a folder that does not exist.
        return getFolderCount() > 0 ? getFolder(0).getFolderTotalNum() : 0;
    }

    public int getFolderCount() {
        return adapter.getAlbumList().size();
    }

    public void refreshFolderSelection() {
        List<LocalMediaFolder> list = adapter.getAlbumList();
        for (int i = 0; i < list.size(); i++) {
            final LocalMediaFolder folder = list.get(i);
            // Each folder's tag is cleared first, then set again if any selected media has that
            // folder's name as its parent. A folder with bucket id -1 is tagged as soon as any
            // item is selected. With nothing selected the inner loop never runs, so every tag
            // stays false.
            folder.setSelectTag(false);
            adapter.notifyItemChanged(i);
            for (int m = 0; m < dataSource.getSelectCount(); m++) {
                LocalMedia media = (LocalMedia) dataSource.getSelectedResult().get(m);
                if (TextUtils.equals(folder.getFolderName(), media.getParentFolderName()) || folder.getBucketId() == -1l) {
                    folder.setSelectTag(true);
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    public LocalMediaFolder getFolder(int index) {
        // Returns null for an empty list or an index at or past the end.
        return adapter.getAlbumList().size() > 0 && index < adapter.getAlbumList().size() ? adapter.getAlbumList().get(index) : null;
    }



    public final void initViews() {
        maxHeight = (int) (DensityUtil.getScreenHeight(context) * 0.6);
        albumList = getContentView().findViewById(R.id.folder_list);
        maskView = getContentView().findViewById(R.id.rootViewBg);
        albumList.setLayoutManager(new WrapContentLinearLayoutManager(context));
        adapter = new PictureAlbumAdapter(dataSource);
        albumList.setAdapter(adapter);

        maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        getContentView().findViewById(R.id.rootView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The root view closes the popup only when SdkVersionUtils.isMinM returns true;
                // the mask closes it in every case.
                if (SdkVersionUtils.isMinM()) {
                    dismiss();
                }
            }
        });
    }

    public void setOnItemClickListener(OnAlbumItemClickListener onItemClickListener) {
        adapter.setOnIBridgeAlbumWidget(onItemClickListener);
    }

    public void setListener(PictureAlbumListener listener) {
        this.listener = listener;
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Nothing is shown until updateFolders has loaded at least one folder.
        if (getFolders() == null || getFolders().size() == 0) return;

        if (SdkVersionUtils.isN()) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            // Places the popup just below the anchor using its position in the window. For
            // example, an anchor at y 100 with height 56 puts the popup's top at 156. Otherwise
            // the standard drop-down placement is used.
            showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] + anchor.getHeight());
        } else {
            super.showAsDropDown(anchor);
        }

        // Cleared on every show, so the next dismiss call is not ignored.
        dismissing = false;

        if (listener != null) {
            listener.onShow();
        }
        // The mask fades in over 250 ms after a 250 ms delay, so it is fully visible 500 ms after
        // the popup is shown.
        maskView.animate().alpha(1.0f).setDuration(250).setStartDelay(250).start();
        // Selection tags are recomputed on every show, so they follow the current selection.
        refreshFolderSelection();
    }


    public interface PictureAlbumListener {
        void onShow();

        void onDismiss();
    }
}
