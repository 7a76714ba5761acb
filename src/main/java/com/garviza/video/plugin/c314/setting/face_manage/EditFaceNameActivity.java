/*
 * Shows one face-library entry, passed in the launching intent, with its name, a main image and a
 * grid of its face images, and lets the user rename it, add images through the camera upload
 * screen, and switch the grid into a delete mode. onCreate reads the extras and calls
 * showDeleteNotice to fill the views. Later changes arrive through the FaceUserView callbacks and
 * an EventBus subscriber. Each of these edits the first relation's face detail list and rebuilds
 * the grid with setupFaceAdapter. The editing flag and the static canAddFace flag are shared by
 * these paths, and canAddFace is recomputed whenever the list size changes, with ten images as the
 * cap.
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.VelravikApplication;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.face.UploadCaremaActivity;
import com.garviza.video.plugin.c314.face.model.FaceUserModel;
import com.garviza.video.plugin.c314.setting.utils.MobileInfoUtils;
import com.bumptech.glide.Glide;
import com.velravik.sdk.platform.entity.v5.UserFaceInfo;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.dialog.EditDialog;
import com.zendanor.video.settings.hqfrs.FaceUserView;
import com.zendanor.video.settings.hqfrs.presenter.FaceUserPresenterImpl;
import com.zendanor.video.util.ToastUtil;
import com.zendanor.video.view.CircleImageView;
import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 修改脸库名字
 */
@Deprecated
public class EditFaceNameActivity extends BaseActivity implements FaceUserView {
    /**
     * Sent with the permission request and matched in onRequestPermissionsResult, so only this
     * request's result opens the upload screen.
     */
    private final int requestCode = 1001;//权限请求
    @BindView(R.id.grid_user_face_icon)
    GridView gridAllFace;
    @BindView(R.id.txt_del_face)
    TextView txtDelFace;
    @BindView(R.id.txt_ensure_face)
    TextView txtEnsureFace;
    @BindView(R.id.circle_face_image)
    CircleImageView cirUserFaceImage;
    @BindView(R.id.txt_add_face)
    TextView txtAddFace;
    @BindView(R.id.tv_titlebar_title)
    TextView msgTitle;
    @BindView(R.id.img_title_right)
    ImageView imgEditImage;
    @BindView(R.id.txt_user_face_name)
    TextView txtUserFaceName;

    FaceUserPresenterImpl faceManager;

    /**
     * Set from the entry in showDeleteNotice and replaced on rename; it is passed to the upload
     * screen and is the rename dialog's initial text.
     */
    String faceName;
    /**
     * URL of the first face image, without a scheme. It starts empty so that an entry with no
     * images shows the default drawable, and onShowFace then receives "".
     */
    String faceUrl = "";
    ArrayList<String> userNames;
    UserFaceInfo userFaceInfo;
    private FaceImageListAdapter adapter;
    private String deviceId;
    /**
     * Passed to every new adapter, so rebuilding the grid keeps or leaves delete mode as it was.
     */
    private boolean editing = false;//true表示正处于删除管理中
    /**
     * Static, so the value is shared by every instance of this activity and outlives it; each path
     * that changes the list recomputes it before addFace can read it.
     */
    private static boolean canAddFace = true;

    @Override
    public void onFaceUserAdded(String faceName) {
    }


    /**
     * Below Marshmallow there are no runtime permissions, so the upload screen opens at once. On
     * newer versions it opens only if storage and camera are both granted; otherwise both are
     * requested and the launch is left to onRequestPermissionsResult.
     */
    private void requestCameraPermission() {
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


    @OnClick(R.id.img_title_right)
    void onClickEdit() {
    }

    /**
     * 修改名字
     */
    private void showEditNameDialog(String userFaceId) {
        EditDialog dialog = EditDialog.create(this);
        dialog.setTitle(getResources().getString(R.string.ir_face_edit));
        dialog.showInput(80, faceName);
        dialog.show();
        // The rename result is handled by FaceRenameDialogListener, which receives this activity
        // and the relation's user face id.
        dialog.setListener(new FaceRenameDialogListener(this, userFaceId));
    }


    /**
     * 处理删除脸库布局
     */
    public void showDeleteNotice() {
        // TextUtils.isEmpty treats null as empty, so an entry with a missing or blank name is
        // shown with the stranger text.
        faceName = TextUtils.isEmpty(userFaceInfo.getUserFaceName()) ? getResources().getString(R.string.stranger) : userFaceInfo.getUserFaceName();


        msgTitle.setText(faceName);
        txtUserFaceName.setText(faceName);

        // Rebuilds the grid and also sets the delete and done buttons to match the editing flag.
        setupFaceAdapter(editing);
        gridAllFace.setOnItemClickListener(new FaceDetailItemClickListener(this));


        // Requires at least one relation; only the first relation's images are shown and counted.
        List<UserFaceInfo.FaceDetail> faceDetailList = userFaceInfo.getUserFaceRelationList().get(0).getFaceDetailList();
        // For example, 9 images gives true and the add label; 10 gives false and the add label
        // switches to the max-number text.
        canAddFace = faceDetailList.size() < 10;//设置是否可以上传图片
        txtAddFace.setText(canAddFace ? getResources().getString(R.string.add_face) : getResources().getString(R.string.add_face_max_num));

        // With no images, faceUrl keeps its previous value.
        if (!(faceDetailList.isEmpty())) {
            faceUrl = faceDetailList.get(0).getFaceUrl();
        }

        if (faceUrl.isEmpty()) {
            cirUserFaceImage.setImageResource(R.drawable.upload_face_default);
        } else {
            // The stored URL has no scheme, so https is prefixed. Glide is given the application
            // context, so the load is tied to the application rather than this activity.
            String ps = "https://" + faceUrl;
            Glide.with(BaseApplication.appContext)
                    .load(ps)
                    .into(cirUserFaceImage);

        }

        //当faceDetailList大于1个，可以删除人脸图片
        if (faceDetailList.size() > 1) {
            txtDelFace.setAlpha(1.0f);
            txtDelFace.setEnabled(true);
        } else {
            txtDelFace.setAlpha(0.2f);
            txtDelFace.setEnabled(false);
        }


    }


    @OnClick(R.id.txt_add_face)
    public void addFace() {
        // At the cap the tap does nothing, and the label already shows the max-number text.
        if (canAddFace) {
            requestCameraPermission();
        }
    }


    /**
     * Runs on the main thread because it changes views. It receives the FaceUserModel posted after
     * an upload, appends a detail with the new URL and image id to the first relation's list, then
     * recomputes the cap and rebuilds the grid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addFaceUserSuccess(FaceUserModel faceUserModel) {

        List<UserFaceInfo.FaceDetail> faceDetailList = userFaceInfo.getUserFaceRelationList().get(0).getFaceDetailList();
        UserFaceInfo.FaceDetail faceDetail = new UserFaceInfo.FaceDetail();
        faceDetail.setFaceUrl(faceUserModel.getFace_url());
        faceDetail.face_image_id = faceUserModel.getFace_image_id();
        faceDetailList.add(faceDetail);
        canAddFace = faceDetailList.size() < 10;//设置是否可以上传图片
        txtAddFace.setText(canAddFace ? getResources().getString(R.string.add_face) : getResources().getString(R.string.add_face_max_num));


        setupFaceAdapter(editing);


        //当faceDetailList大于1个，可以删除人脸图片
        if (faceDetailList.size() > 1) {
            txtDelFace.setAlpha(1.0f);
            txtDelFace.setEnabled(true);
        } else {
            txtDelFace.setAlpha(0.2f);
            txtDelFace.setEnabled(false);
        }
    }


    /**
     * 完成
     */
    @OnClick(R.id.txt_ensure_face)
    public void completeDelFace() {
        // Leaves delete mode by hiding the delete icons on the current grid children directly,
        // without rebuilding the adapter.
        editing = false;
        txtDelFace.setVisibility(View.VISIBLE);
        txtEnsureFace.setVisibility(View.GONE);

        for (int i = 0; i < adapter.getCount(); i++) {
            // GridView only has children for attached rows, so the index is a child position, not
            // a data position; missing children are skipped.
            View view = gridAllFace.getChildAt(i);
            if (view == null) {
                continue;
            }
            ImageView imgDelete = (ImageView) view.findViewById(R.id.img_delete);//如果没有，那么取到的是空值
            imgDelete.setVisibility(View.GONE);
        }
    }

    /**
     * Called after images are deleted. Matches are gathered first and removed afterwards, because
     * removing during the for-each would throw ConcurrentModificationException. Ids are compared
     * case-insensitively. For example, ids A, B, C with imageIds [b] leaves A, C, and delete stays
     * enabled.
     */
    @Override
    public void onFaceImagesDeleted(List<String> imageIds) {
        List<UserFaceInfo.UserFaceRelation> userFaceRelationList = userFaceInfo.getUserFaceRelationList();

        List<UserFaceInfo.FaceDetail> faceDetailList = userFaceRelationList.get(0).getFaceDetailList();

        List<UserFaceInfo.FaceDetail> faceDetails = new ArrayList<>();
        for (UserFaceInfo.FaceDetail detail : faceDetailList) {
            for (String image_id : imageIds) {
                if (detail.face_image_id.equalsIgnoreCase(image_id)) {
                    faceDetails.add(detail);
                }
            }
        }
        faceDetailList.removeAll(faceDetails);
        userFaceRelationList.get(0).setFaceDetailList(faceDetailList);
        userFaceInfo.setUserFaceRelationList(userFaceRelationList);
        canAddFace = faceDetailList.size() < 10;//设置是否可以上传图片
        txtAddFace.setText(canAddFace ? getResources().getString(R.string.add_face) : getResources().getString(R.string.add_face_max_num));

        //只剩1个时，不可以再删除人脸图片
        if (faceDetailList.size() <= 1) {
            txtDelFace.setAlpha(0.2f);
            txtDelFace.setEnabled(false);
            completeDelFace();
        }

        setupFaceAdapter(editing);
    }

    /**
     * 开始人脸删除和修改功能
     */

    @OnClick(R.id.txt_del_face)
    public void showDeleteFaceView() {
        // Enters delete mode by showing the icons on the attached children; the editing flag makes
        // later rebuilds keep them shown.
        editing = true;
        txtDelFace.setVisibility(View.GONE);
        txtEnsureFace.setVisibility(View.VISIBLE);

        for (int i = 0; i < adapter.getCount(); i++) {
            View view = gridAllFace.getChildAt(i);
            if (view == null) {
                continue;
            }
            ImageView imgDelete = (ImageView) view.findViewById(R.id.img_delete);//如果没有，那么取到的是空值
            imgDelete.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 修改名字
     */
    @OnClick(R.id.txt_user_face_name)
    public void editUserFaceName() {

        // Renames by the first relation's user face id.
        showEditNameDialog(userFaceInfo.getUserFaceRelationList().get(0).getUserFaceId());
    }


    @OnClick(R.id.img_title_left)
    void onClickBack() {
        finish();
    }

    @OnClick(R.id.circle_face_image)
    void onShowFace() {
        FaceShowActivity.launch(this, faceUrl);
    }

    /**
     * The extra keys must match the ones onCreate reads; the entry is sent as a Serializable and
     * read back with getSerializableExtra.
     */
    public static void start(Context context, String deviceId, UserFaceInfo userFaceInfo, ArrayList<String> userNames) {
        Intent intent = new Intent(context, EditFaceNameActivity.class);
        intent.putExtra("device_id", deviceId);
        intent.putExtra("current_user_face", userFaceInfo);
        intent.putStringArrayListExtra("all_user_names", userNames);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_face_name);
        // Registration is undone in onDestroy.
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
            // If any permission is denied, the upload screen is not opened. An empty result array,
            // as when the request is interrupted, is ignored.
            for (int i : grantResults) {
                if (i != PackageManager.PERMISSION_GRANTED) {
                    deniesCount++;
                }
            }
            if (deniesCount == 0) {
                UploadCaremaActivity.launch(this, deviceId, faceName);

            } else {
                // Each denied permission is checked. When no rationale should be shown for one, the
                // user is sent to the app's settings page instead of getting a toast.
                boolean hasNeverAsked = MobileInfoUtils.isDeniedForGood(this, permissions, grantResults);
                if (hasNeverAsked) {
                    MobileInfoUtils.jumpSettingPermission(this);
                } else {
                    ToastUtil.showShortResource(this, R.string.permission_deny);
                }
            }
        }
    }

    @Override
    public void onFaceUserDeleted(int position) {

    }


    @Override
    public void showFaceUserList(List<UserFaceInfo> userFaceInfoList) {
    }

    @Override
    public void showFRSState(int state) {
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
     * Updates the title, the label and faceName, so the next rename dialog and upload use the new
     * name.
     */
    @Override
    public void onFaceUserUpdated(String faceName) {
        msgTitle.setText(faceName);
        txtUserFaceName.setText(faceName);
        this.faceName = faceName;
    }

    /**
     * 更新人脸名字
     */
    private void modifyFaceName(String faceId, String faceName) {
        // For the HaiQue flavor nothing is sent. Otherwise the rename goes through
        // SmarthomeManager2 with the app's region code and client key, and the result goes to
        // HuaweiFaceRenameCallback.
        if (VelravikApplication.isHaiQueFlavor()) {
            return;
        }
        String regionCode = VelravikApplication.getInstance().getRegionCode();
        String clientId = VelravikApplication.getInstance().getClientKey();
        SmarthomeManager2.getInstance(clientId).modifyFaceName(regionCode, faceId, faceName, new HuaweiFaceRenameCallback(this));
    }


    /**
     * Each call builds a new adapter from userFaceInfo instead of updating the old one, and sets
     * the delete and done buttons to match the editing argument.
     */
    public void setupFaceAdapter(Boolean editing) {
        adapter = new FaceImageListAdapter(this);
        adapter.setData(userFaceInfo, editing);
        gridAllFace.setAdapter(adapter);
        adapter.setListener(new FaceNameSubmitListener(this));

        if (editing) {
            txtDelFace.setVisibility(View.GONE);
            txtEnsureFace.setVisibility(View.VISIBLE);
        } else {
            txtDelFace.setVisibility(View.VISIBLE);
            txtEnsureFace.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFRSStateChanged(String state) {
    }
}
