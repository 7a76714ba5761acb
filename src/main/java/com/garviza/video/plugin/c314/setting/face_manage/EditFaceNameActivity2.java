/*
 * Shows one face-library entry with its name and a two-column grid of its face images, and lets
 * the user rename it, open a separate image-editing screen, or delete the whole entry. onCreate
 * reads the intent extras, and showDeleteNotice copies the first relation's images into
 * faceDetails, which is given to the RecyclerView adapter. EventBus commands then show loading,
 * reload or shrink that list, and the adapter is notified after each change. When exactly one
 * image is present, a blank FaceDetail is appended as the last, add tile. Rename and delete
 * results return through FaceUserView callbacks, which post EventBus events of their own.
 */
package com.garviza.video.plugin.c314.setting.face_manage;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.VelravikApplication;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.face.UploadCaremaActivity;
import com.garviza.video.plugin.c314.setting.utils.MobileInfoUtils;
import com.garviza.video.plugin.setting.widget.SpacingItemDecoration;
import com.velravik.sdk.platform.entity.v5.UserFaceInfo;
import com.zendanor.video.base.beans.EventBusData;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.dialog.CommonDialog;
import com.zendanor.video.dialog.EditDialog;
import com.zendanor.video.dialog.LoadingDialog;
import com.zendanor.video.settings.hqfrs.FaceUserView;
import com.zendanor.video.settings.hqfrs.presenter.FaceUserPresenterImpl;
import com.zendanor.video.util.ToastUtil;
import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 人脸新列表
 * 修改脸库名字
 */

public class EditFaceNameActivity2 extends BaseActivity implements FaceUserView {
    String TAG = "EditFaceNameActivity2";
    /**
     * Sent with the permission request and matched in onRequestPermissionsResult.
     */
    private final int requestCode = 1001;//权限请求

    @BindView(R.id.tv_titlebar_title)
    TextView msgTitle;
    @BindView(R.id.txt_user_face_name)
    TextView txtUserFaceName;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_edit_face_pic)
    TextView tvEditFacePic;
    @BindView(R.id.txt_del_face)
    TextView txtDelFace;

    FaceUserPresenterImpl faceManager;

    String faceName;
    ArrayList<String> userNames;
    UserFaceInfo userFaceInfo;
    private CommonAdapter<UserFaceInfo.FaceDetail> adapter;
    /**
     * First relation of the entry. It stays null when the relation list is null or empty, and the
     * rename and edit-image taps then do nothing.
     */
    UserFaceInfo.UserFaceRelation userFaceRelation;

    private String deviceId;

    /**
     * Backs the grid and may end with a blank add tile, so its size can be one more than the real
     * image count.
     */
    List<UserFaceInfo.FaceDetail> faceDetails = new ArrayList<>();

    @Override
    public void onFaceUserAdded(String faceName) {
    }


    /**
     * Below Marshmallow the upload screen opens at once. Otherwise it opens only if storage and
     * camera are both granted; if not, both are requested and onRequestPermissionsResult does the
     * launch.
     */
    final void requestCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_GRANTED) {
                UploadCaremaActivity.launch(this, deviceId, faceName);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, requestCode);
            }
        } else {
            UploadCaremaActivity.launch(this, deviceId, faceName);
        }
    }


    /**
     * 修改名字
     */
    private void showEditNameDialog(String userFaceId) {
        EditDialog dialog = EditDialog.create(this);
        dialog.setTitle(getResources().getString(R.string.ir_face_edit));
        dialog.showInput(80, faceName);
        dialog.show();
        // The rename result is handled by FaceGridRenameDialogListener, which receives this
        // activity and the user face id.
        dialog.setListener(new FaceGridRenameDialogListener(this, userFaceId));
    }


    /**
     * 处理删除脸库布局
     */
    public void showDeleteNotice() {
        //名称
        faceName = TextUtils.isEmpty(userFaceInfo.getUserFaceName()) ? getResources().getString(R.string.stranger) : userFaceInfo.getUserFaceName();
        msgTitle.setText(faceName);
        txtUserFaceName.setText(faceName);

        // With no relations, faceDetails stays empty and no add tile is appended.
        if (userFaceInfo.getUserFaceRelationList() != null && userFaceInfo.getUserFaceRelationList().size() > 0) {
            userFaceRelation = userFaceInfo.getUserFaceRelationList().get(0);
            faceDetails.addAll(userFaceRelation.getFaceDetailList());
        }

        // Checked before the add tile is appended, so only real images count: one image hides the
        // edit-picture button, then the blank tile brings the size to 2.
        if (faceDetails.size() > 1) {
            tvEditFacePic.setVisibility(View.VISIBLE);
        } else {
            tvEditFacePic.setVisibility(View.GONE);
        }


        //最后一个添加图标
        if (faceDetails.size() == 1) {
            faceDetails.add(new UserFaceInfo.FaceDetail());
        }
        Log.i(TAG, "faceDetailList size: " + faceDetails.size());
        adapter = new FaceDetailAdapter(this, this, R.layout.item_edit_user_face_name2, faceDetails);
        adapter.setOnItemClickListener(new FaceGridItemClickListener(this));

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);

        // Spacing for two columns, matching the layout manager's span count.
        SpacingItemDecoration decoration = new SpacingItemDecoration(2, getResources().getDimensionPixelSize(R.dimen.dp12));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Runs on the main thread and dispatches on the command string; unknown commands are ignored.
     * addFaceUserSuccess shows a loading dialog. addFaceUserSuccess2 carries the updated entry,
     * replaces userFaceInfo and reloads faceDetails. deleteFaceUrl carries the id of an image to
     * remove.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editFaceUserSuccess(EventBusData eventBusData) {
        Log.i(TAG, "cmd: " + eventBusData.getCmd());
        switch (eventBusData.getCmd()) {
            case "addFaceUserSuccess":
                LoadingDialog.createLoading(EditFaceNameActivity2.this).show();
                break;
            case "addFaceUserSuccess2":
                UserFaceInfo addedUserFaceInfo = (UserFaceInfo) eventBusData.getData();
                if (addedUserFaceInfo != null) {
                    userFaceInfo = addedUserFaceInfo;
                    if (userFaceInfo.getUserFaceRelationList() != null && userFaceInfo.getUserFaceRelationList().size() > 0) {
                        userFaceRelation = userFaceInfo.getUserFaceRelationList().get(0);
                        faceDetails.clear();
                        faceDetails.addAll(userFaceRelation.getFaceDetailList());
                        if (faceDetails.size() > 1) {
                            tvEditFacePic.setVisibility(View.VISIBLE);
                        } else {
                            tvEditFacePic.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
                // Reached even when the payload is null or has no relations, so the loading dialog
                // from the first command is still closed.
                LoadingDialog loadingDialog = LoadingDialog.getCurrent();
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                break;
            case "deleteFaceUrl":
                String imageId = (String) eventBusData.getData();
                // TextUtils.equals handles null ids. For example, [A, B] after deleting A becomes
                // [B]; the edit button is hidden and a blank tile is added, giving [B, blank].
                for (int i = 0; i < faceDetails.size(); i++) {
                    if (TextUtils.equals(faceDetails.get(i).face_image_id, imageId)) {
                        faceDetails.remove(i);
                        Log.i(TAG, "editFaceUserSuccess deleteFaceUrl imageId: " + imageId);
                        // Shown only while two or more images remain, checked before any add tile.
                        tvEditFacePic.setVisibility(faceDetails.size() > 1 ? View.VISIBLE : View.GONE);
                        if (faceDetails.size() == 1) {
                            faceDetails.add(new UserFaceInfo.FaceDetail());
                        }
                        adapter.notifyDataSetChanged();
                        // Stops after the first match, so the index loop never continues over the
                        // shifted list.
                        return;
                    }
                }
                break;
        }

    }


    @OnClick(R.id.tv_edit_face_name)
    public void editUserFaceName() {
        if (userFaceRelation != null) {
            showEditNameDialog(userFaceRelation.getUserFaceId());
        }
    }


    @OnClick(R.id.img_title_left)
    void onClickBack() {
        finish();
    }

    @OnClick(R.id.tv_edit_face_pic)
    void onClickEdit() {
        if (userFaceRelation != null) {
            // Passes the first relation to the image-editing screen.
            EditFaceUrlActivity.launch(this, userFaceRelation);
        }
    }

    public static void start(Context context, String deviceId, UserFaceInfo userFaceInfo, ArrayList<String> userNames) {
        Intent intent = new Intent(context, EditFaceNameActivity2.class);
        intent.putExtra("device_id", deviceId);
        intent.putExtra("current_user_face", userFaceInfo);
        intent.putStringArrayListExtra("all_user_names", userNames);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_face_name2);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        deviceId = getIntent().getStringExtra("device_id");
        userFaceInfo = (UserFaceInfo) getIntent().getSerializableExtra("current_user_face");
        userNames = getIntent().getStringArrayListExtra("all_user_names");

        faceManager = new FaceUserPresenterImpl(this);

        // Must come last, because it needs bound views and the extras already read.
        showDeleteNotice();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == this.requestCode && grantResults.length > 0) {
            int deniesCount = 0;
            for (int i : grantResults) {
                if (i != PackageManager.PERMISSION_GRANTED) {
                    deniesCount++;
                }
            }
            if (deniesCount == 0) {
                UploadCaremaActivity.launch(this, deviceId, faceName);

            } else {
                boolean hasNeverAsked = MobileInfoUtils.isDeniedForGood(this, permissions, grantResults);
                if (hasNeverAsked) {
                    MobileInfoUtils.jumpSettingPermission(this);
                } else {
                    ToastUtil.showShortResource(this, R.string.permission_deny);
                }
            }
        }
    }

    /**
     * After the presenter deletes the entry, posts deleteFace with an empty payload and closes
     * this screen.
     */
    @Override
    public void onFaceUserDeleted(int position) {
        EventBus.getDefault().post(new EventBusData("deleteFace", ""));
        finish();
    }


    @Override
    public void onFaceImagesDeleted(List<String> imageIds) {
    }

    @Override
    public void showFaceUserList(List<UserFaceInfo> userFaceInfoList) {
    }

    @Override
    public void showFRSState(int state) {

    }

    @Override
    public void onFRSStateChanged(String state) {
    }

    @Override
    public void showError(String msg) {
        // A message containing 3001 is shown as the network timeout text; any other error is shown
        // with the image delete failure text.
        if (msg.contains("3001")) {
            ToastUtil.showShortMessage(this, getResources().getString(R.string.net_time_out_failed));
        } else {
            ToastUtil.showShortMessage(this, getResources().getString(R.string.delete_user_face_image_failed));
        }
    }

    /**
     * Besides the views and faceName, it also updates the entry's name and posts freshFaceName
     * with the new name.
     */
    @Override
    public void onFaceUserUpdated(String faceName) {
        msgTitle.setText(faceName);
        txtUserFaceName.setText(faceName);
        this.faceName = faceName;
        userFaceInfo.setUserFaceName(faceName);
        EventBus.getDefault().post(new EventBusData("freshFaceName", faceName));
    }


    /**
     * 开始人脸删除和修改功能
     */

    @OnClick(R.id.txt_del_face)
    public void showDeleteFaceView() {

        //弹出dialog确定是否删除
        String title = getString(R.string.delete_face_hint_pre) + "[" + faceName + "]" + getString(R.string.delete_face_hint_suf);
        // The title is the prefix, the name in brackets, then the suffix. The confirmation result
        // goes to FaceDeleteDialogListener, which receives this activity.
        CommonDialog.create(this).setTitle(title).setListener(new FaceDeleteDialogListener(this)).show();

    }

    /**
     * Uses the deviceId and userFaceInfo arguments, which hide the fields of the same names. It
     * starts the presenter delete and, for the Huawei flavor, also the SmarthomeManager2 delFace
     * call, without waiting for either to finish.
     */
    void deleteFace(String deviceId, UserFaceInfo userFaceInfo, int pos) {
        faceManager.deleteFaceUser(userFaceInfo, pos);
        //调用华为接口
        if (VelravikApplication.isHuaWeiFlavor()) {
            String regionCode = VelravikApplication.getInstance().getRegionCode();
            String clientId = VelravikApplication.getInstance().getClientKey();
            SmarthomeManager2.getInstance(clientId).delFace(regionCode, deviceId, new HuaweiFaceDeleteCallback(this));
        }
    }
}
