/*
 * Shows the uploaded face from the intent extras and loads the face library through
 * FaceUserPresenterImpl into faceInfos for the list. On save, it checks the name in the edit box
 * before calling addFaceUser. The presenter answers through the FaceUserView callbacks:
 * showFaceUserList refills faceInfos in place and notifies the adapter; onFaceUserAdded toasts,
 * posts an addFaceUserSuccess event and closes; showError maps error codes to toasts. The
 * duplicate-name check only sees the people loaded so far.
 */
package com.garviza.video.plugin.c314.face;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.face.dialog.FaceGuideDialog;
import com.garviza.video.plugin.c314.face.model.FaceUserModel;
import com.velravik.sdk.platform.entity.v5.UserFaceInfo;
import com.zendanor.video.base.beans.EventBusData;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.settings.hqfrs.FaceUserView;
import com.zendanor.video.settings.hqfrs.presenter.FaceUserPresenterImpl;
import com.zendanor.video.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Names a face that was just uploaded: either a new name typed in, or one of the people already
 * in the face library picked from the list. Saving adds the face image to that person.
 */
public class UploadFaceSuceessActivity extends BaseActivity implements FaceUserView {
    private static final String TAG = "UploadFaceSuceessActivity";
    /**
     * Longest name accepted, as on the rename dialog.
     */
    private static final int MAX_NAME_LENGTH = 8;

    /**
     * Filled in by UploadFaceSuceessActivity_ViewBinding when ButterKnife.bind runs in onCreate,
     * and set back to null by unbind.
     */
    @BindView(R.id.tv_titlebar_title)
    TextView msgTitle;
    @BindView(R.id.iv_face)
    ImageView faceImage;
    @BindView(R.id.edit_face_name)
    EditText editFaceName;
    @BindView(R.id.recyclerview_faceuser)
    RecyclerView faceUserList;

    /**
     * The adapter receives this same instance, so showFaceUserList refills it in place rather than
     * replacing it.
     */
    List<UserFaceInfo> faceInfos = new ArrayList<>();
    /**
     * Set when the name comes from an existing person (the list, or the caller) rather than being
     * typed in as a new one.
     */
    boolean editMode = false;
    String deviceId;
    /**
     * Null when the intent carries no model; then the preview shows the default picture and saving
     * is refused.
     */
    FaceUserModel faceUserModel;
    FaceUserPresenterImpl presenter;
    private FaceUserAdapter adapter;

    /**
     * faceName may be empty for a new person. faceUserModel travels as a Serializable extra,
     * matching the getSerializableExtra cast in onCreate.
     */
    public static void launch(Context context, String deviceId, String faceName, FaceUserModel faceUserModel) {
        Intent intent = new Intent(context, UploadFaceSuceessActivity.class);
        intent.putExtra("device_id", deviceId);
        intent.putExtra("face_name", faceName);
        intent.putExtra("face_user_model", faceUserModel);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_face_success);
        ButterKnife.bind(this);
        msgTitle.setText(R.string.add_face);
        deviceId = getIntent().getStringExtra("device_id");
        faceUserModel = (FaceUserModel) getIntent().getSerializableExtra("face_user_model");
        String faceName = getIntent().getStringExtra("face_name");
        // A name from the caller means the face joins that existing person, so editMode skips the
        // duplicate-name check in saveFaceName.
        if (!TextUtils.isEmpty(faceName)) {
            editMode = true;
            editFaceName.setText(faceName);
        }
        showFacePreview();

        adapter = new FaceUserAdapter(this, this, R.layout.item_face_user_list_recyclerview, faceInfos);
        faceUserList.setLayoutManager(new LinearLayoutManager(this));
        faceUserList.setAdapter(adapter);

        // Created after the adapter, because its answer goes to showFaceUserList, which calls
        // adapter.notifyDataSetChanged.
        presenter = new FaceUserPresenterImpl(this);
        presenter.getFaceUserList();
    }

    private void showFacePreview() {
        if (faceUserModel == null) {
            faceImage.setImageResource(R.drawable.upload_face_default);
        } else if (faceUserModel.getFaceLocalPath() != null) {
            Glide.with(this).load(new File(faceUserModel.getFaceLocalPath())).into(faceImage);
        } else if (!TextUtils.isEmpty(faceUserModel.getFace_url())) {
            Glide.with(this).load("https://" + faceUserModel.getFace_url()).into(faceImage);
        } else {
            faceImage.setImageResource(R.drawable.upload_face_default);
        }
    }

    /**
     * Adds the uploaded image to the person named in the edit box. A typed-in name that an existing
     * person already uses is refused, so a new person never takes another one's name.
     */
    void saveFaceName() {
        // Trimmed, so " Ann " is saved as "Ann" and an all-blank entry counts as empty.
        String name = editFaceName.getText().toString().trim();
        if (name.isEmpty()) {
            ToastUtil.showShortResource(this, R.string.set_name_min_tip);
            return;
        }
        // Counts chars after trimming: a 9-char name is refused, an 8-char one passes.
        if (name.length() > MAX_NAME_LENGTH) {
            ToastUtil.showShortMessage(this, getResources().getString(R.string.face_name_max_char));
            return;
        }
        // Only a typed-in new name is checked; in edit mode the name is meant to match an existing
        // person.
        if (!editMode && isExistingName(name)) {
            ToastUtil.showShortResource(this, R.string.rename_face_unabled);
            return;
        }
        // Tested after the name rules, so a missing upload is only reported once the name is
        // valid.
        if (faceUserModel == null) {
            ToastUtil.showShortResource(this, R.string.add_face_failed);
            return;
        }
        Log.d(TAG, "saveFaceName " + name + ", editMode=" + editMode);
        // The answer comes back through onFaceUserAdded or showError.
        presenter.addFaceUser(faceUserModel.getFace_image_id(), faceUserModel.getFace_url(), name);
    }

    /**
     * Exact, case-sensitive match against the loaded people; the list is empty until
     * showFaceUserList runs, so an early save finds no clash.
     */
    private boolean isExistingName(String name) {
        for (UserFaceInfo info : faceInfos) {
            if (name.equals(info.getUserFaceName())) {
                return true;
            }
        }
        return false;
    }

    void onClickBack() {
        finish();
    }

    void onClickGuide() {
        FaceGuideDialog.create(this).show();
    }

    /**
     * Reached from the SaveClickListener attached in the view binding.
     */
    void onClickSave() {
        saveFaceName();
    }

    @Override
    public void showFaceUserList(List<UserFaceInfo> faceUserList) {
        // Cleared first so a repeated load does not duplicate rows; a null answer leaves the list
        // empty.
        faceInfos.clear();
        if (faceUserList != null) {
            for (UserFaceInfo info : faceUserList) {
                // Rows show the person's first face, so people without relations are left out.
                if (info.getUserFaceRelationList() != null && !info.getUserFaceRelationList().isEmpty()) {
                    faceInfos.add(info);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFaceUserAdded(String faceName) {
        ToastUtil.showShortMessage(this, getResources().getString(R.string.add_face_success));
        // Carries the name so screens subscribed to addFaceUserSuccess can refresh before this one
        // closes.
        EventBus.getDefault().post(new EventBusData("addFaceUserSuccess", faceName));
        finish();
    }

    @Override
    public void showError(String errorMessage) {
        // Codes are matched as substrings, as on the other face screens.
        if (errorMessage == null) {
            ToastUtil.showShortResource(this, R.string.add_face_failed);
        } else if (errorMessage.contains("150004") || errorMessage.contains("150005")) {
            ToastUtil.showShortResource(this, R.string.face_user_limit_failed);
        } else if (errorMessage.contains("150007")) {
            ToastUtil.showShortResource(this, R.string.face_no_compliant);
        } else {
            ToastUtil.showShortResource(this, R.string.add_face_failed);
        }
    }

    /**
     * This screen only adds faces, so the remaining FaceUserView callbacks are just logged.
     */
    @Override
    public void onFaceUserUpdated(String faceName) {
        Log.d(TAG, "onFaceUserUpdated " + faceName);
    }

    @Override
    public void onFaceUserDeleted(int position) {
        Log.d(TAG, "onFaceUserDeleted " + position);
    }

    @Override
    public void onFaceImagesDeleted(List<String> faceUserIds) {
        Log.d(TAG, "onFaceImagesDeleted " + faceUserIds);
    }

    @Override
    public void onFRSStateChanged(String state) {
        Log.d(TAG, "onFRSStateChanged " + state);
    }

    @Override
    public void showFRSState(int state) {
        Log.d(TAG, "showFRSState " + state);
    }
}
