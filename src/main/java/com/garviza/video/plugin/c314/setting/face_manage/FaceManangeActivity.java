/*
 * Shows the enrolled faces of one device, lets the user add a face through the camera screen and
 * keeps the list in step with edits made elsewhere. onCreate reads the device id, builds the
 * swipe-menu RecyclerView, shows a loading dialog and asks the presenter for the list, which
 * answers through FaceUserView callbacks such as showFaceUserList, showError and
 * onFaceUserDeleted. faceUserInfoList is the shared state: it is the list object handed to the
 * adapter, changed in place by those callbacks and by the EventBus handler. Adding checks a
 * ten-face limit and the storage and camera permissions first.
 */
package com.garviza.video.plugin.c314.setting.face_manage;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.VelravikApplication;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.face.UploadCaremaActivity;
import com.garviza.video.plugin.c314.setting.utils.MobileInfoUtils;
import com.velravik.sdk.platform.constant.message.FaceFuncStatus;
import com.velravik.sdk.platform.entity.v5.UserFaceInfo;
import com.zendanor.video.base.beans.EventBusData;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.dialog.ErrorDialog;
import com.zendanor.video.dialog.LoadingDialog;
import com.zendanor.video.settings.hqfrs.FaceUserView;
import com.zendanor.video.settings.hqfrs.presenter.FaceUserPresenterImpl;
import com.zendanor.video.util.ToastUtil;
import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FaceManangeActivity extends BaseActivity implements FaceUserView {
    private static final String TAG = "FaceManangeActivity";

    /**
     * Request code passed to requestPermissions in openCamera and matched in
     * onRequestPermissionsResult; results carrying any other code are ignored there.
     */
    private final int permissionRequestCode = 1001;
    @BindView(R.id.tv_titlebar_title)
    TextView msgTitle;
    @BindView(R.id.recyclerview_faceuser)SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.empty_view)RelativeLayout mEmptyView;
    @BindView(R.id.ll_hqfrs_status)LinearLayout linearLayout;
    @BindView(R.id.img_title_right)ImageView imgTitleRight;

    private FaceUserPresenterImpl faceUserPresenter;
    private CommonAdapter<UserFaceInfo> adapter;

    ArrayList<String> faceNames = new ArrayList<>();
    List<UserFaceInfo> faceUserInfoList = new ArrayList<UserFaceInfo>();

    String deviceId;
    /**
     * Row index that the EventBus handlers and showFaceUserList act on. They skip it when it is not
     * below the current list size.
     */
    int selectedPosition;

    private ErrorDialog successDialog;

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        // The adapter is given faceUserInfoList itself, so later updates refill that same list
        // object and call the adapter's notify methods instead of assigning a new list to the
        // field.
        adapter = new FaceListAdapter(this,this,R.layout.item_face_user_list_recyclerview,faceUserInfoList);

        adapter.setOnItemClickListener(new FaceItemClickListener(this));

        // 菜单创建器。
        FaceMenuCreator menuCreator = new FaceMenuCreator(this);
        mRecyclerView.setSwipeMenuCreator(menuCreator);

        // 菜单点击监听。
        FaceDeleteMenuListener menuItemClickListener = new FaceDeleteMenuListener(this);
        mRecyclerView.setSwipeMenuItemClickListener(menuItemClickListener);

        mRecyclerView.setAdapter(adapter);
    }

    /**
     * 选择图片或者拍照
     */
    private void openCamera() {
        // Below API 23 permissions are granted at install time, so the camera screen opens
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If either storage or camera is missing, both are requested together; the camera
            // screen then opens only from onRequestPermissionsResult once every result is granted.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA}, permissionRequestCode);
            } else {
                UploadCaremaActivity.launch(this, deviceId, "");
            }
        } else {
            UploadCaremaActivity.launch(this, deviceId, "");
        }
    }

    /**
     * Puts the plus icon in the title bar's right slot; the empty-list paths hide it again.
     */
    private void showAddIcon(){
        imgTitleRight.setImageDrawable(getDrawable(R.drawable.ic_add));
        imgTitleRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFaceUserList(List<UserFaceInfo> faceUserInfos) {
        onPauseHook();
        // Closes whatever loading dialog is current, such as the one opened in onCreate, for empty
        // and non-empty results alike.
        LoadingDialog loadingDialog = LoadingDialog.getCurrent();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // A null or empty list clears both lists, shows the empty view and hides the add icon.
        if (faceUserInfos==null||faceUserInfos.size() == 0) {
            Log.i(TAG, "showFaceUserList null ");
            faceNames.clear();
            faceUserInfoList.clear();
            adapter.notifyDataSetChanged();
            // 显示空界面 并且隐藏右边的添加图标
            mEmptyView.setVisibility(View.VISIBLE);
            imgTitleRight.setVisibility(View.GONE);

            mRecyclerView.setVisibility(View.GONE);
            return;
        }
        Log.i(TAG, "showFaceUserList size: " + faceUserInfos.size());
        // Both lists are cleared and refilled in place, so faceNames at index i holds the name of
        // faceUserInfoList at index i; e.g. three faces from the presenter give three rows and
        // three names.
        faceNames.clear();
        faceUserInfoList.clear();
        faceUserInfoList.addAll(faceUserInfos);
        for (UserFaceInfo i : faceUserInfos) {
            faceNames.add(i.getUserFaceName());
        }
        // While paused is set and selectedPosition is still in range, the refreshed entry at that
        // row is posted as addFaceUserSuccess2; this activity's own handler has no case for that
        // command, so only other subscribers act on it. E.g. selectedPosition 2 with a new list of
        // 2 entries skips the post.
        if(paused&&selectedPosition<faceUserInfoList.size()&&faceUserInfoList.get(selectedPosition)!=null) {
            EventBus.getDefault().post(new EventBusData("addFaceUserSuccess2", faceUserInfoList.get(selectedPosition)));
        }
        showAddIcon();
        mEmptyView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        // Closes the success dialog that onFaceUserUpdated opened before asking for this reload.
        if(successDialog!=null) {
            successDialog.dismiss();
        }
        Log.i(TAG, "showFaceUserList notifyDataSetChanged faceUserInfoList："+faceUserInfoList.size());
        adapter.notifyDataSetChanged();
    }

    /**
     * Runs on the main thread for every EventBusData posted while registered, between onCreate and
     * onDestroy. Each case acts on the row at selectedPosition and does nothing when that row has
     * no relation list; unknown commands pass through untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editFaceUserSuccess(EventBusData event) {
        Log.i(TAG, "cmd: " + event.getCmd());
        switch (event.getCmd()) {
            case "deleteFace":
                //删除当前人脸
                if(selectedPosition<faceUserInfoList.size()&&faceUserInfoList.get(selectedPosition).getUserFaceRelationList()!=null) {
                    // remove(int) drops the entry by index, and notifyItemRemoved updates just
                    // that row instead of rebinding the whole list.
                    faceUserInfoList.remove(selectedPosition);

                    adapter.notifyItemRemoved(selectedPosition);
                }
                break;
            case "freshFaceName":
                //编辑界面修改面名称
                if(selectedPosition<faceUserInfoList.size()&&faceUserInfoList.get(selectedPosition).getUserFaceRelationList()!=null) {
                    // The event's data must be the new name as a String; any other type makes the
                    // cast fail.
                    final String name = (String) event.getData();
                    faceUserInfoList.get(selectedPosition).setUserFaceName(name);
                    adapter.notifyItemChanged(selectedPosition);
                }
                break;
            case "deleteFaceUrl":
                //删除人脸大图
                final String imageId = (String) event.getData();
                // Needs at least one relation, because only the first relation's face details are
                // searched.
                if(selectedPosition<faceUserInfoList.size()&&faceUserInfoList.get(selectedPosition).getUserFaceRelationList()!=null&&faceUserInfoList.get(selectedPosition).getUserFaceRelationList().size()>0) {
                    UserFaceInfo.UserFaceRelation relation = faceUserInfoList.get(selectedPosition).getUserFaceRelationList().get(0);
                    List<UserFaceInfo.FaceDetail> faceUrlList = relation.getFaceDetailList();
                    int icount = faceUrlList.size();
                    for (int i = 0; i < icount; i++) {
                        if (TextUtils.equals(faceUrlList.get(i).face_image_id, imageId)) {
                            // Only the first detail whose image id equals the event's id is
                            // removed; returning at once keeps the loop from reading past the end,
                            // since icount was taken before the removal. E.g. ids a, b, c with b
                            // removes index 1 and stops.
                            faceUrlList.remove(i);
                            Log.i(TAG, "editFaceUserSuccess deleteFaceUrl imageId: " + imageId);
                            adapter.notifyItemChanged(selectedPosition);
                            return;
                        }
                    }
                }
                break;
            case "addFaceUserSuccess":
                // Reloads the whole list from the presenter; the answer arrives in
                // showFaceUserList or showError.
                faceUserPresenter.getFaceUserList();
                break;
        }
    }

    @Override
    public void onFaceImagesDeleted(List<String> failedIds) {

    }

    @Override
    public void onFaceUserUpdated(String name) {
        // Kept in successDialog so showFaceUserList can dismiss it once the reload started on the
        // next line returns a non-empty list.
        successDialog = ErrorDialog.createFromCode(this,"[" + name + "] 成功加入人脸库");
        successDialog.show();
        faceUserPresenter.getFaceUserList();
    }

    @Override
    public void onFaceUserDeleted(int deleteId) {
        // deleteId is a row index: the int overload of remove drops the entry at that position, so
        // it must be below the list size.
        faceUserInfoList.remove(deleteId);
        adapter.notifyItemRemoved(deleteId);
        Log.i(TAG, "showDeleteView notifyDataSetChanged");
        // After the last row goes, switch to the empty view and hide the add icon, matching the
        // empty branch of showFaceUserList.
        if(faceUserInfoList.size()<=0){
            mEmptyView.setVisibility(View.VISIBLE);
            imgTitleRight.setVisibility(View.GONE);

            mRecyclerView.setVisibility(View.GONE);
        }else{
            // Rebinds the row now at position 0 so it is drawn for its place at the top.
            adapter.notifyItemChanged(0);
        }
    }

    @Override
    public void onFaceUserAdded(String name) {
        // Only view visibility and the adapter are refreshed here; faceUserInfoList itself is not
        // changed.
        mRecyclerView.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);
        showAddIcon();
        Log.i(TAG, "showAddFaceUserView notifyDataSetChanged");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showFRSState(int state) {
        linearLayout.setVisibility(View.VISIBLE);
        if (state == FaceFuncStatus.ON.getValue()) {
        } else {
        }
    }

    @Override
    public void onFRSStateChanged(String cmd) {
        // The commands open and close map to localized texts; any other command is shown as it is.
        String hint = cmd;
        if (cmd.equals("open")) {
            hint = getResources().getString(R.string.ipc_setting_facedect_open);
        } else if (cmd.equals("close")) {
            hint = getResources().getString(R.string.ipc_setting_facedect_close);
        }

        ErrorDialog dialog = ErrorDialog.createFromCode(this, hint);
        dialog.show();
        // The no-argument Handler posts to the calling thread's Looper, and DismissDialogRunnable
        // closes the dialog 1000 ms later.
        new Handler().postDelayed(new DismissDialogRunnable(this, dialog), 1000);
    }

    void deleteFace(String face_image_id,UserFaceInfo userFaceInfo,int selected) {
        faceUserPresenter.deleteFaceUser(userFaceInfo,selected);

        // When the smart-home integration is on, the face is also deleted there by its image id
        // and the application's stored device id rather than deviceId; the callback only logs the
        // outcome.
        if(VelravikApplication.isSmarthomeEnabled()) {
            SmarthomeManager2.getInstance(VelravikApplication.getInstance().getClientKey()).delFace(VelravikApplication.getInstance().getDeviceId2(), face_image_id, new FaceDeleteCallback(this));
        }

    }



    public static void launch(Context context, String deviceId) {
        Intent intent = new Intent(context, FaceManangeActivity.class);
        // Read back into deviceId by onCreate under the same device_id key.
        intent.putExtra("device_id", deviceId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_manange);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so EventBus commands arrive for the
        // activity's whole life, including while it is paused.
        EventBus.getDefault().register(this);
        msgTitle.setText(R.string.face_manange);

        Intent intent = getIntent();
        deviceId = intent.getStringExtra("device_id");

        faceUserPresenter = new FaceUserPresenterImpl(this);
        initRecyclerView();
        //请求获取人脸列表
        LoadingDialog.createLoading(FaceManangeActivity.this).show();
        // The adapter already exists at this point, which showFaceUserList needs because it calls
        // the adapter's notify methods.
        faceUserPresenter.getFaceUserList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.img_titlebar_left)
    void onClickBack() {
        finish();
    }

    @OnClick({R.id.img_title_right, R.id.btn_face_add})
    void onClickAdd() {
        // At ten or more faces the add is refused with a toast; e.g. with 10 entries the camera
        // never opens, with 9 it does.
        if(faceUserInfoList!=null&&faceUserInfoList.size()>=10){
            ToastUtil.showShortMessage(BaseApplication.appContext, getResources().getString(R.string.add_face_max_num));
        }else{
            openCamera();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(deviceId)) {
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, as when the request is interrupted, leaves the screen
        // unchanged.
        if (requestCode == permissionRequestCode && grantResults.length > 0) {
            // j counts results other than 0, the value of PERMISSION_GRANTED; e.g. results 0 and
            // -1 give j = 1 and take the denial branch.
            int j = 0;
            for (int b : grantResults) {
                if (b != 0) {
                    j++;
                }
            }

            if (j == 0)
                UploadCaremaActivity.launch(this, deviceId, "");
            else {
                // 判断用户是否勾选了不再提醒
                boolean b = !MobileInfoUtils.isDeniedForGood(this, permissions, grantResults);
                if (!b) {
                    MobileInfoUtils.jumpSettingPermission(FaceManangeActivity.this);
                } else {
                    ToastUtil.showShortResource(this, R.string.permission_deny);
                }
            }
        }
    }

    @Override
    public void showError(String toastResponse) {
        // As in showFaceUserList, the current loading dialog is closed first.
        LoadingDialog loadingDialog = LoadingDialog.getCurrent();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ToastUtil.showShortMessage(BaseApplication.appContext, getResources().getString(R.string.get_face_failed));
        if(paused){
            // Subscribers of addFaceUserSuccess2 get null data instead of a refreshed entry when
            // loading fails while paused.
            EventBus.getDefault().post(new EventBusData("addFaceUserSuccess2", null));
        }
    }
}
