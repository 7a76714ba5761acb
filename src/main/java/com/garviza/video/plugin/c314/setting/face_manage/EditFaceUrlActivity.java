/*
 * Shows the face images of one user face relation in a two-column grid, lets the user tick them,
 * and deletes the ticked image through a FaceUserPresenterImpl. onCreate binds views, reads the
 * relation passed by launch and builds the grid via showDeleteNotice. updateSelection keeps a
 * running count that drives the title and the delete button, and showDeleteFaceView sends the
 * chosen id to the presenter. On success each deleted id is posted on EventBus and the screen
 * closes; failures end in a toast.
 */
package com.garviza.video.plugin.c314.setting.face_manage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.garviza.video.plugin.setting.widget.SpacingItemDecoration;
import com.velravik.sdk.platform.entity.v5.UserFaceInfo;
import com.zendanor.video.base.beans.EventBusData;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.settings.hqfrs.FaceUserView;
import com.zendanor.video.settings.hqfrs.presenter.FaceUserPresenterImpl;
import com.zendanor.video.util.ToastUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class EditFaceUrlActivity extends BaseActivity implements FaceUserView {
    @BindView(R.id.tv_titlebar_title)
    TextView msgTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rl_del_face_url)
    RelativeLayout mRlDelFaceUrl;

    private CommonAdapter<UserFaceInfo.FaceDetail> faceAdapter;
    private UserFaceInfo.UserFaceRelation userFaceRelation;
    private FaceUserPresenterImpl presenter;
    /**
     * Changed only by updateSelection, so it stays right only if each check and uncheck is
     * reported once.
     */
    private int selectedCount = 0;
    /**
     * Backs the adapter; the checked flag on each item is what showDeleteFaceView reads.
     */
    List<UserFaceInfo.FaceDetail> faceDetails = new ArrayList<>();

    String logTag = "EditFaceUrlActivity";

    public void showDeleteNotice() {
        msgTitle.setText(R.string.no_choose);
        mRlDelFaceUrl.setAlpha(0.2f);
        mRlDelFaceUrl.setEnabled(false);
        // A missing extra leaves the list and grid empty rather than failing.
        if (userFaceRelation != null) {
            faceDetails.addAll(userFaceRelation.getFaceDetailList());
        }
        Log.i(logTag, "faceDetailList size: " + faceDetails.size());
        faceAdapter = new CheckableFaceDetailAdapter(this, this,
                R.layout.item_edit_user_face_name2,
                faceDetails);
        faceAdapter.setOnItemClickListener(new EditFaceUrlItemClickListener(this));
        // The layout manager and SpacingItemDecoration both get 2 columns; the gap is the dp12
        // dimension in pixels.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        int space = getResources().getDimensionPixelSize(R.dimen.dp12);
        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(2, space);
        recyclerView.addItemDecoration(spacingItemDecoration);
        recyclerView.setAdapter(faceAdapter);
    }

    void updateSelection(int position, boolean checked) {
        if (checked) {
            selectedCount++;
        } else {
            selectedCount--;
        }
        // Example: ticking two images gives a count of 2, so the title reads the selected text, 2,
        // then the item text, and the delete row stays dimmed because only a count of exactly 1
        // enables it.
        if (selectedCount == 0) {
            msgTitle.setText(R.string.no_choose);
        } else {
            msgTitle.setText(getString(R.string.selected) + selectedCount + getString(R.string.item));
        }
        if (selectedCount == 1) {
            mRlDelFaceUrl.setAlpha(1f);
            mRlDelFaceUrl.setEnabled(true);
        } else {
            mRlDelFaceUrl.setAlpha(0.2f);
            mRlDelFaceUrl.setEnabled(false);
        }
    }

    @OnClick(R.id.img_titlebar_left)
    void onClickBack() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_face_url);
        ButterKnife.bind(this);
        // The key matches the one launch writes; the cast expects the extra to be a
        // UserFaceRelation.
        userFaceRelation = (UserFaceInfo.UserFaceRelation) getIntent().getSerializableExtra("current_user_face_relation");
        presenter = new FaceUserPresenterImpl(this);
        showDeleteNotice();
    }

    @OnClick(R.id.rl_del_face_url)
    public void showDeleteFaceView() {
        List<String> deleteList = new ArrayList<>();
        // Deletion is only enabled when exactly one image is selected
        for (int i = 0; i < faceDetails.size(); i++) {
            if (faceDetails.get(i).isChecked()) {
                deleteList.add(faceDetails.get(i).face_image_id);
                // Stops at the first checked item, so at most one id is sent; with none checked
                // the presenter gets an empty list.
                break;
            }
        }
        presenter.deleteFaceImages(deleteList);
    }

    @Override
    public void showError(String msg) {
        // Messages containing 3001 get the network timeout text and all others the delete-failed
        // text; msg must not be null here.
        if (msg.contains("3001")) {
            ToastUtil.showShortMessage(this, getResources().getString(R.string.net_time_out_failed));
        } else {
            ToastUtil.showShortMessage(this, getResources().getString(R.string.delete_user_face_image_failed));
        }
    }

    /**
     * This screen does nothing on these callbacks; only showError and onFaceImagesDeleted act on
     * presenter results.
     */
    @Override
    public void showFaceUserList(List<UserFaceInfo> faceUserList) {
    }

    @Override
    public void onFaceUserAdded(String userFaceImageId) {
    }

    @Override
    public void onFaceUserDeleted(int photoIndex) {
    }

    @Override
    public void onFaceUserUpdated(String photoIndex) {

    }

    @Override
    public void showFRSState(int isOn) {
    }

    @Override
    public void onFRSStateChanged(String closeTimeSpan) {
    }

    @Override
    public void onFaceImagesDeleted(List<String> deletedIds) {
        // One event per id, tagged deleteFaceUrl, tells subscribers which images went away before
        // this screen finishes.
        for (String face : deletedIds) {
            EventBus.getDefault().post(new EventBusData("deleteFaceUrl", face));
        }
        finish();
    }

    public static void launch(Context context, UserFaceInfo.UserFaceRelation userFaceRelation) {
        Intent intent = new Intent(context, EditFaceUrlActivity.class);
        intent.putExtra("current_user_face_relation", userFaceRelation);
        context.startActivity(intent);
    }
}
