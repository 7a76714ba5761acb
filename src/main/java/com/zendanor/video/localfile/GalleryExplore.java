/*
 * Full-screen browser over the shared media list: a HackyViewPager shows one zoomable page per
 * file, and two thumbnail Gallery strips list the same files, with the top strip hidden at start.
 * onCreate binds the views before anything reads them, then builds the adapters, registers the
 * page, select and click listeners, and moves the pager and both strips to the start index.
 * currentIndex is the state the click handlers act on, and updatePage refreshes the counter, the
 * title date and the select button for one index. For a recording, the paired file's path comes
 * from FilePathUtil, using the gallery id of the application's local file model.
 */
package com.zendanor.video.localfile;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.garviza.foundation.storage.FilePathUtil;
import com.garviza.video.plugin.R;
import com.velravik.ui.Media;
import com.velravik.ui.MediaType;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.dialog.CommonDialog;

import java.io.File;
import java.util.List;

import app.VelravikApplication;
import butterknife.ButterKnife;
import uk.co.senab.photoview.PhotoView;

/**
 * Pages through the local files that the opener put in VelravikApplication.mediaList, starting at
 * the "currentPlayingIndex" extra. Pictures zoom; a recording plays on tap. The current file can
 * be selected (the file list sees the same selection) or deleted.
 */
public class GalleryExplore extends BaseActivity {

    static final int VIEW_MODE_THUMBS = 1;
    static final int VIEW_MODE_PAGER = 2;

    HackyViewPager mViewPager;
    ImageView mBack;
    TextView mTitle;
    Gallery mThumbGallery;
    RelativeLayout mTitlebar;
    HackyGallery mThumbGalleryBottom;
    RelativeLayout rootSelectAll;
    RelativeLayout mDeleteBtn;
    FrameLayout mPopupBar;
    TextView mIndexTv;

    List<Media> mediaList;
    /**
     * Stays -1 until onCreate has checked the list and set it; the select_all branch of onClick
     * indexes mediaList with it, so it must be a valid index by then.
     */
    int currentIndex = -1;
    int viewMode = VIEW_MODE_PAGER;
    GalleryAdapter pagerAdapter;
    ThumbAdapter thumbAdapter;
    ThumbAdapter thumbBottomAdapter;
    CommonDialog deleteDialog;
    /**
     * Starts true because the title bar, popup bar and bottom strip are visible when the screen
     * opens; toggleControls flips all three together.
     */
    private boolean controlsShown = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_explore);
        ButterKnife.bind(this);
        // This keeps the application's list reference rather than a copy, so selection flags set
        // on these Media objects are the ones the file list reads.
        mediaList = VelravikApplication.mediaList;
        // With no files there is nothing to page through; the return stops the rest of onCreate
        // from indexing an empty list.
        if (mediaList == null || mediaList.isEmpty()) {
            finish();
            return;
        }
        int start = getIntent().getIntExtra("currentPlayingIndex", 0);
        // An out-of-range extra falls back to the first file, e.g. start 5 in a 3-file list
        // becomes 0.
        if (start < 0 || start >= mediaList.size()) {
            start = 0;
        }

        pagerAdapter = new GalleryAdapter();
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new PageChangeListener(this));

        thumbAdapter = new ThumbAdapter();
        thumbBottomAdapter = new ThumbAdapter();
        mThumbGallery.setAdapter(thumbAdapter);
        mThumbGalleryBottom.setAdapter(thumbBottomAdapter);
        // Each strip's listener gets its own strip first and the other strip second, so the bottom
        // listener takes the same strips in swapped order.
        ThumbSelectListener topSelect = new ThumbSelectListener(this, mThumbGallery, mThumbGalleryBottom);
        ThumbSelectListener bottomSelect = new ThumbSelectListener(this, mThumbGalleryBottom, mThumbGallery);
        mThumbGallery.setOnItemSelectedListener(topSelect);
        mThumbGallery.setOnItemClickListener(new ThumbClickListener(this, mThumbGallery, mThumbGalleryBottom, topSelect));
        mThumbGalleryBottom.setOnItemSelectedListener(bottomSelect);
        mThumbGalleryBottom.setOnItemClickListener(new ThumbClickListener(this, mThumbGalleryBottom, mThumbGallery, bottomSelect));
        // The top strip starts hidden; the back handler tests this visibility to decide between
        // returning to the pager and finishing.
        mThumbGallery.setVisibility(View.GONE);

        // The index is stored first, so a select click arriving right after creation targets the
        // file being shown.
        currentIndex = start;
        updatePage(start);
        mViewPager.setCurrentItem(start);
        mThumbGallery.setSelection(start);
        mThumbGalleryBottom.setSelection(start);
    }

    /**
     * Shows the position, the date of the file at index and whether it is selected.
     */
    void updatePage(int index) {
        // An index outside the list leaves the counter, title and select state as they were.
        if (index < 0 || index >= mediaList.size()) {
            return;
        }
        Media media = mediaList.get(index);
        // Position is 1-based for the user, e.g. index 0 of 12 files reads "1/12".
        mIndexTv.setText((index + 1) + "/" + mediaList.size());
        File file = new File(media.getUri().getPath());
        // The title is the file's last-modified time; for a file that does not exist
        // File.lastModified returns 0, which is what gets formatted.
        mTitle.setText(DateUtil.formatTime(file.lastModified(), DateUtil.FORMAT_DATETIME_SECOND, null));
        rootSelectAll.setSelected(media.isSelected());
    }

    void toggleControls() {
        controlsShown = !controlsShown;
        // GONE rather than INVISIBLE, so the hidden bars also give up their layout space.
        int visibility = controlsShown ? View.VISIBLE : View.GONE;
        mTitlebar.setVisibility(visibility);
        mPopupBar.setVisibility(visibility);
        mThumbGalleryBottom.setVisibility(visibility);
    }

    /**
     * A recording plays in the video screen. A panorama picture opens in the panorama viewer;
     * another picture shows or hides the controls.
     */
    void openMedia(Media media) {
        String path = media.getUri().getPath();
        if (media.getMediaType() == MediaType.RECORD) {
            // recordingPath falls back to the media's own path when no existing recording file is
            // found, so the null test below only matters if that path is null.
            String recording = recordingPath(this, media);
            Intent intent = new Intent(this, SimpleVideoViewActivity.class);
            intent.setData(Uri.fromFile(new File(recording != null ? recording : path)));
            startActivity(intent);
        } else if (path != null && path.contains("_mode_")) {
            LocalPictureActivity.start(this, path);
        } else {
            toggleControls();
        }
    }

    /**
     * The file that belongs with a recording's: for its thumbnail the recording, for the
     * recording its thumbnail.
     */
    String getThumbnailPath(Media media) {
        return pairedFilePath(this, media);
    }

    /**
     * Direction is chosen by location: a path under the gallery's thumbnail folder maps to its
     * recording, any other path maps to its thumbnail.
     */
    static String pairedFilePath(Context context, Media media) {
        if (media.getMediaType() != MediaType.RECORD) {
            return null;
        }
        String path = media.getUri().getPath();
        String galleryId = galleryId();
        File thumbDir = FilePathUtil.getThumbnailDir(context, galleryId);
        String paired;
        // When no thumbnail folder is available, the path is always treated as a recording.
        if (thumbDir != null && path.startsWith(thumbDir.getAbsolutePath())) {
            paired = FilePathUtil.convertThumbnailToRecordingPath(context, galleryId, path);
        } else {
            paired = FilePathUtil.convertRecordingToThumbnailPath(context, galleryId, path);
        }
        // A failed conversion, or one that returns the same path, gives null, so callers never get
        // the file itself back as its own pair.
        return paired == null || paired.equals(path) ? null : paired;
    }

    private static String recordingPath(Context context, Media media) {
        String path = media.getUri().getPath();
        String recording = FilePathUtil.convertThumbnailToRecordingPath(context, galleryId(), path);
        // The converted path is used only if that file exists on disk; otherwise the media's own
        // path is played.
        return recording != null && new File(recording).exists() ? recording : path;
    }

    private static String galleryId() {
        DeviceGalleryId model = VelravikApplication.getInstance().getLocalFileModel();
        // Null when the application has no local file model; that null is passed on to
        // FilePathUtil as the gallery id.
        return model != null ? model.getGalleryId() : null;
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.delete) {
            // The dialog is kept in a field, and GalleryDeleteListener receives this activity so
            // the confirmed delete can act on it.
            deleteDialog = CommonDialog.create(this).setTitleRes(R.string.confirm_delete)
                    .setListener(new GalleryDeleteListener(this));
            deleteDialog.show();
        } else if (id == R.id.select_all) {
            Media media = mediaList.get(currentIndex);
            // The flag is flipped on the shared Media object itself and then mirrored onto the
            // select button.
            media.setSelected(!media.isSelected());
            rootSelectAll.setSelected(media.isSelected());
        }
    }

    /**
     * Back: from the thumbnails back to the pager, else closes the screen.
     */
    public void onClick() {
        if (mThumbGallery.getVisibility() == View.VISIBLE) {
            mThumbGallery.setVisibility(View.GONE);
            mViewPager.setVisibility(View.VISIBLE);
            // The pager is put back on the last page shown, not on whatever the thumbnail strip
            // last selected.
            mViewPager.setCurrentItem(currentIndex);
        } else {
            finish();
        }
    }

    /**
     * One page per file: the picture, or a recording's thumbnail with a play button.
     */
    class GalleryAdapter extends PagerAdapter {
        /**
         * Holds the outer activity for Glide, so image loads are tied to the activity's lifecycle.
         */
        final GalleryExplore galleryExplore = GalleryExplore.this;

        @Override
        public int getCount() {
            return mediaList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes every notifyDataSetChanged rebuild all pages, so no page keeps
            // showing a file whose position has changed.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Media media = mediaList.get(position);
            // A FrameLayout lets the play button sit centered on top of the photo for recordings.
            FrameLayout page = new FrameLayout(container.getContext());
            PhotoView photoView = new PhotoView(container.getContext());
            page.addView(photoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            Glide.with(galleryExplore).load(media.getUri()).into(photoView);
            // Both listeners receive the adapter rather than the activity, and the scale listener
            // also gets this page's PhotoView.
            photoView.setOnViewTapListener(new PhotoViewTapListener(this));
            photoView.setOnScaleChangeListener(new PhotoScaleListener(this, photoView));
            if (media.getMediaType() == MediaType.RECORD) {
                ImageView play = new ImageView(container.getContext());
                play.setImageResource(android.R.drawable.ic_media_play);
                play.setOnClickListener(new GalleryItemClickListener(this, media));
                page.addView(play, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            }
            // The page view is both added to the container and returned as its key;
            // isViewFromObject matches the two by identity.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the same view that instantiateItem added and returned.
            container.removeView((View) object);
        }
    }

    /**
     * Small thumbnails of all files for the two galleries.
     */
    class ThumbAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mediaList.size();
        }

        @Override
        public Object getItem(int position) {
            return mediaList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled view is reused only when it is already an ImageView.
            ImageView thumb = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
            // Converts 64 dp to pixels, e.g. density 2.0 gives 128 px squares.
            int size = (int) (64 * parent.getResources().getDisplayMetrics().density);
            thumb.setLayoutParams(new Gallery.LayoutParams(size, size));
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(GalleryExplore.this).load(mediaList.get(position).getUri()).into(thumb);
            return thumb;
        }
    }
}
