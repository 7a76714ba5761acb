/*
 * Activity that lists the current device's local media by day and offers a browse mode and an edit
 * mode for selecting and deleting. Every resume rescans: scanFiles first has LegacyFileMoveHelper
 * move old files and re-enters itself when the move's callback fires, otherwise it reads the
 * folders through ScanFilesFunc on an io thread and hands the result to FileScanSubscriber on the
 * main thread. The nested FileAdapter owns the day-keyed TreeMap and a flat list of every shown
 * Media. Selection state lives on each Media, and all counting, select-all and delete work walks
 * that flat list.
 */
package com.zendanor.video.localfile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garviza.foundation.filemove.LegacyFileMoveHelper;
import com.garviza.video.plugin.R;
import com.velravik.ui.FlexMediaCard;
import com.velravik.ui.Media;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.dialog.CommonDialog;
import com.zendanor.video.util.StorageUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.VelravikApplication;
import butterknife.ButterKnife;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The local files of the current device: snapshots and recordings, grouped by day, newest day
 * first. A tap opens the file in GalleryExplore; a long press or the edit button switches to edit
 * mode, where files are selected and deleted.
 */
public class FileExplore extends BaseActivity {

    /**
     * These view fields are read from onCreate onward, so they must be set by the time
     * setContentView and ButterKnife.bind return, or the first access throws NullPointerException.
     */
    RecyclerView mRecycleView;
    ImageView mBack;
    View mPopupBar;
    View titlebar;
    RelativeLayout mSelectAllBtn;
    ImageView mImgSelectAll;
    TextView mTestSelectAll;
    RelativeLayout mDeleteBtn;
    TextView mSelectNumTv;
    LinearLayout llGalleryNoFile;
    TextView tvEditFile;

    /**
     * adapter may be null; every use below checks it except showFileList, which must only run once
     * it is set.
     */
    FileAdapter adapter;
    /**
     * onBindViewHolder passes editMode to each day's card, so a flip only reaches visible rows
     * after notifyDataSetChanged.
     */
    boolean editMode;
    /**
     * Keeps the edit button's original label so refreshList can restore it when edit mode ends.
     */
    private CharSequence editText;
    /**
     * Holds the running scan so a new scan or onDestroy can cancel it; onScanFinished clears it.
     */
    private Subscription scanSubscription;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FileExplore.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_explore);
        ButterKnife.bind(this);
        editText = tvEditFile.getText();
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mPopupBar.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rescanning on every resume, not only in onCreate, picks up changes made while the
        // activity was in the background.
        scanFiles();
    }

    @Override
    protected void onDestroy() {
        // Cancelling an unfinished scan stops its subscriber from touching the views of a
        // destroyed activity.
        if (scanSubscription != null) {
            scanSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Reads the folders again on a background thread; FileScanSubscriber shows the result. The
     * device's files left in the old per-user folders are first moved to its gallery folders,
     * and the scan waits for that move.
     */
    void scanFiles() {
        // Only one scan runs at a time; a repeated call drops the previous subscription and its
        // pending result.
        if (scanSubscription != null) {
            scanSubscription.unsubscribe();
        }
        DeviceGalleryId model = VelravikApplication.getInstance().getLocalFileModel();
        LegacyFileMoveHelper mover = LegacyFileMoveHelper.getInstance();
        // The move starts only when a gallery id is known; identifiers lists the device id then
        // any previous gallery ids, skipping nulls, so device "A" with previous ["B","C"] gives
        // ["A","B","C"].
        if (model != null && model.getGalleryId() != null) {
            List<String> identifiers = new ArrayList<>();
            if (model.getDeviceId() != null) {
                identifiers.add(model.getDeviceId());
            }
            if (model.getPrevGalleryIds() != null) {
                identifiers.addAll(model.getPrevGalleryIds());
            }
            mover.startMove(getApplicationContext(), VelravikApplication.getInstance().getUserName(),
                    model.getGalleryId(), identifiers);
        }
        // isMoving is checked even when no move was started here, so any move in progress defers
        // the scan. The callback hops to the UI thread, and isFinishing stops a rescan once the
        // user has left.
        if (mover.isMoving()) {
            mover.postCallback(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!isFinishing()) {
                                scanFiles();
                            }
                        }
                    });
                }
            });
            return;
        }
        // just("") only carries one item to start the chain; ScanFilesFunc reads the folders on
        // the io scheduler and the subscriber runs on the main thread, where views may be changed.
        scanSubscription = Observable.just("")
                .map(new ScanFilesFunc(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FileScanSubscriber(this));
    }

    void onScanFinished() {
        scanSubscription = null;
        // selectedList holds every shown file, not the ticked ones, so the edit button is enabled
        // whenever the adapter has at least one file.
        tvEditFile.setEnabled(adapter != null && !adapter.selectedList.isEmpty());
    }

    void showEmptyView() {
        // With nothing left to show, for example after deleting every file, edit mode is left
        // first so the edit bar hides and the label is restored.
        if (editMode) {
            refreshList();
        }
        llGalleryNoFile.setVisibility(View.VISIBLE);
        mRecycleView.setVisibility(View.GONE);
        tvEditFile.setVisibility(View.GONE);
    }

    void showFileList() {
        llGalleryNoFile.setVisibility(View.GONE);
        mRecycleView.setVisibility(View.VISIBLE);
        tvEditFile.setVisibility(View.VISIBLE);
        // Setting the adapter again rebinds every row, and updateSelection refreshes the count bar
        // from the new data.
        mRecycleView.setAdapter(adapter);
        adapter.updateSelection();
    }

    /**
     * Switches between browsing and edit mode. Leaving edit mode clears the selection.
     */
    void refreshList() {
        // This toggles rather than sets the mode, so callers only call it when a flip is wanted.
        editMode = !editMode;
        if (adapter != null) {
            if (!editMode) {
                // Clearing the ticks before notifyDataSetChanged makes the rebound cards draw with
                // nothing selected.
                adapter.selectAll(false);
            }
            adapter.notifyDataSetChanged();
            adapter.updateSelection();
        }
        mPopupBar.setVisibility(editMode ? View.VISIBLE : View.GONE);
        tvEditFile.setText(editMode ? getString(R.string.done) : editText);
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            if (editMode) {
                refreshList();
            } else {
                finish();
            }
        } else if (id == R.id.select_all) {
            if (adapter != null) {
                // Selects all unless every file is already selected, then clears them: with 3
                // files and 2 ticked, 2 < 3 selects all; with 3 of 3 ticked it clears all.
                adapter.selectAll(adapter.selectedCount() < adapter.selectedList.size());
                adapter.notifyDataSetChanged();
                adapter.updateSelection();
            }
        } else if (id == R.id.delete) {
            // Nothing happens with no file ticked; the deletion itself is left to
            // DeleteConfirmListener, which gets the adapter.
            if (adapter != null && adapter.selectedCount() > 0) {
                CommonDialog.create(this).setTitleRes(R.string.confirm_delete)
                        .setListener(new DeleteConfirmListener(adapter)).show();
            }
        } else if (id == R.id.edit_files_tv) {
            refreshList();
        }
    }

    @Override
    public void onBackPressed() {
        // Back leaves edit mode first; only a press in browse mode closes the screen.
        if (editMode) {
            refreshList();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * One row per day, each showing that day's files in a FlexMediaCard. selectedList holds every
     * file shown, in display order.
     */
    class FileAdapter extends RecyclerView.Adapter<FileAdapter.DayHolder> {
        final FileExplore fileExplore = FileExplore.this;
        /**
         * The map is stored, not copied, and deleteSelected edits it in place, so the caller's map
         * changes too.
         */
        final TreeMap<String, List<Media>> fileListMap;
        /**
         * Every Media of every day, flattened by rebuild in map order; it must be rebuilt whenever
         * fileListMap changes or the counts go stale.
         */
        final List<Media> selectedList = new ArrayList<>();
        /**
         * Maps an adapter position to its key in fileListMap, in the TreeMap's sorted key order.
         */
        private final List<String> days = new ArrayList<>();

        FileAdapter(TreeMap<String, List<Media>> fileListMap) {
            this.fileListMap = fileListMap;
            rebuild();
        }

        private void rebuild() {
            days.clear();
            selectedList.clear();
            for (Map.Entry<String, List<Media>> entry : fileListMap.entrySet()) {
                days.add(entry.getKey());
                selectedList.addAll(entry.getValue());
            }
        }

        /**
         * Returns a separate LinkedList, so changes to it leave the day's own list as it is.
         */
        LinkedList<Media> buildMediaList(List<Media> medias) {
            return new LinkedList<>(medias);
        }

        int selectedCount() {
            int count = 0;
            for (Media media : selectedList) {
                if (media.isSelected()) {
                    count++;
                }
            }
            return count;
        }

        void selectAll(boolean selected) {
            for (Media media : selectedList) {
                media.setSelected(selected);
            }
        }

        /**
         * Shows how many files are selected and whether the button selects or clears them all.
         */
        void updateSelection() {
            int count = selectedCount();
            mSelectNumTv.setText(getString(R.string.selected) + count);
            // all needs count > 0, so an empty list shows "select all" rather than "cancel select
            // all".
            boolean all = count > 0 && count == selectedList.size();
            mTestSelectAll.setText(all ? R.string.cancel_select_all : R.string.select_all);
            mImgSelectAll.setSelected(all);
            mDeleteBtn.setEnabled(count > 0);
        }

        /**
         * Deletes the selected files from storage, a recording together with its thumbnail, and
         * drops them and the days left empty from the list.
         */
        void deleteSelected() {
            // Explicit iterators let files and emptied days be removed during the walk without a
            // ConcurrentModificationException.
            Iterator<Map.Entry<String, List<Media>>> dayIt = fileListMap.entrySet().iterator();
            while (dayIt.hasNext()) {
                List<Media> medias = dayIt.next().getValue();
                Iterator<Media> it = medias.iterator();
                while (it.hasNext()) {
                    Media media = it.next();
                    if (media.isSelected()) {
                        StorageUtil.deleteFile(media.getUri().getPath());
                        // A null paired path means there is no second file to delete.
                        String paired = GalleryExplore.pairedFilePath(fileExplore, media);
                        if (paired != null) {
                            StorageUtil.deleteFile(paired);
                        }
                        it.remove();
                    }
                }
                if (medias.isEmpty()) {
                    dayIt.remove();
                }
            }
            // rebuild refreshes days and selectedList after the removals; without it, positions
            // would point at removed days.
            rebuild();
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public DayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row is built in code as a day title above a FlexMediaCard, and the card's three
            // listeners are made once per holder and get this adapter, not a position.
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView title = new TextView(parent.getContext());
            row.addView(title);
            FlexMediaCard card = new FlexMediaCard(parent.getContext());
            card.setOnItemClickListener(new ItemClickListener(this));
            card.setOnItemLongClickListener(new ItemLongClickListener(this));
            card.setOnItemSelectChangedListener(new ItemSelectListener(this));
            row.addView(card);
            return new DayHolder(row, title, card);
        }

        @Override
        public void onBindViewHolder(@NonNull DayHolder holder, int position) {
            String day = days.get(position);
            holder.title.setText(day);
            // The card gets the day's own list, not a copy, together with editMode as it is at
            // bind time.
            holder.card.setMedias(fileListMap.get(day));
            holder.card.setEditMode(editMode);
        }

        @Override
        public int getItemCount() {
            return days.size();
        }

        class DayHolder extends RecyclerView.ViewHolder {
            final TextView title;
            final FlexMediaCard card;

            DayHolder(View row, TextView title, FlexMediaCard card) {
                super(row);
                this.title = title;
                this.card = card;
            }
        }
    }
}
