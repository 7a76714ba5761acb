/*
 * Screen for a device's face recognition setting and its face user list. onCreate reads the device
 * id from the launching intent, requests the current recognition state and the face list from
 * FaceUserPresenterImpl, and wires a switch and a swipe-menu RecyclerView to their listeners. The
 * FaceUserView callbacks then update the screen: showFRSState sets the switch without echoing a
 * change back, onFRSStateChanged shows a short-lived message dialog, and showFaceUserList fills
 * the adapter or shows the empty view. The listener helper classes reach back into the
 * package-visible presenter and deviceId fields.
 */
package com.zendanor.video.settings.hqfrs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.video.plugin.R;
import com.velravik.sdk.platform.entity.v5.UserFaceInfo;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.dialog.ErrorDialog;
import com.zendanor.video.settings.hqfrs.presenter.FaceUserPresenterImpl;
import com.zendanor.video.util.ToastUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

public class HqFrsActivity extends BaseActivity implements FaceUserView {
    @BindView(R.id.ll_hqfrs_status)
    LinearLayout linearLayout;
    @BindView(R.id.velravik_setting_hq_stb)
    Switch hqStb;
    @BindView(R.id.recyclerview_faceuser)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.empty_view)
    TextView mEmpty_view;
    FaceUserPresenterImpl presenter;
    /**
     * Read once in onCreate from the deviceId extra that start puts in; getFRSState and the switch
     * listener's setFRSState both use it.
     */
    String deviceId;
    private LinearLayoutManager layoutManager;
    FaceUserListAdapter adapter;
    /**
     * Set by onFaceUserUpdated and dismissed when the refreshed list arrives in showFaceUserList.
     */
    private ErrorDialog loadingDialog;

    @OnClick(R.id.title_back)
    void onClickBack() {
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because bind looks up the annotated
        // views in the inflated layout.
        setContentView(R.layout.activity_hqfrs);
        ButterKnife.bind(this);
        deviceId = getIntent().getStringExtra("deviceId");
        presenter = new FaceUserPresenterImpl(this);
        presenter.getFRSState(deviceId);
        hqStb.setOnCheckedChangeListener(new HqFrsCheckedListener(this));
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter is created before getFaceUserList is called, because showFaceUserList writes
        // into it.
        adapter = new FaceUserListAdapter(this);
        adapter.setItemClickListener(new HqFrsFaceClickListener(this));
        presenter.getFaceUserList();
        DeleteMenuCreator deleteMenuCreator = new DeleteMenuCreator(this);
        mRecyclerView.setSwipeMenuCreator(deleteMenuCreator);
        FaceMenuItemClickListener menuItemClickListener = new FaceMenuItemClickListener(this);
        mRecyclerView.setSwipeMenuItemClickListener(menuItemClickListener);
        mRecyclerView.setAdapter(adapter);
    }



    @Override
    protected void onResume() {
        super.onResume();
        onLifecycleHook();
    }

    @Override
    public void onFaceUserAdded(String faceUserName) {

    }

    @Override
    public void onFaceUserUpdated(String faceUserName) {
        // The dialog is kept in loadingDialog so showFaceUserList can dismiss it when the list
        // refetched below arrives.
        loadingDialog = ErrorDialog.createFromCode(this, "[" + faceUserName + "] 成功加入人脸库");
        loadingDialog.show();
        presenter.getFaceUserList();
    }

    @Override
    public void showFRSState(int state) {
        linearLayout.setVisibility(View.VISIBLE);
        // Any state above 0 counts as on. HqFrsCheckedListener is detached while the stored state
        // is applied, so only user toggles send setFRSState with 1 or 0.
        hqStb.setOnCheckedChangeListener(null);
        hqStb.setChecked(state > 0);
        hqStb.setOnCheckedChangeListener(new HqFrsCheckedListener(this));
    }

    @Override
    public void onFRSStateChanged(String state) {
        // Only the exact strings open and close map to localized text; any other state is shown as
        // given. state must be non-null, or equals throws here.
        if (state.equals("open")) {
            state = getResources().getString(R.string.ipc_setting_facedect_open);
        } else if (state.equals("close")) {
            state = getResources().getString(R.string.ipc_setting_facedect_close);
        }
        final ErrorDialog errorDialog = ErrorDialog.createFromCode(this, state);
        errorDialog.show();
        // The Handler binds to the calling thread's looper, so DismissDialogRunnable runs on that
        // thread about 1000 ms later.
        Handler handler = new Handler();
        handler.postDelayed(new DismissDialogRunnable(this, errorDialog), 1000);
    }


    @Override
    public void showFaceUserList(List<UserFaceInfo> faceUserInfoList) {
        onPauseHook();
        // A null or empty list hides the list and shows the empty view; the adapter is not updated.
        if (faceUserInfoList == null || faceUserInfoList.size() <= 0) {
            mRecyclerView.setVisibility(View.GONE);
            mEmpty_view.setVisibility(View.VISIBLE);
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            adapter.setFaces(faceUserInfoList);
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Launch helper; the extra key must match the one onCreate reads.
     */
    public static void start(Context context, String deviceId) {
        Intent intent = new Intent(context, HqFrsActivity.class);
        intent.putExtra("deviceId", deviceId);
        context.startActivity(intent);
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showShortMessage(BaseApplication.context, msg);

    }

    // Selecting a face entry has no action.
    final void onFaceSelected(String faceNo) {

    }

    @Override
    public void onFaceUserDeleted(int pos) {
        // pos must be a valid index into the adapter's list. Removing from that shared list and
        // calling notifyItemRemoved updates only that row instead of rebinding all rows.
        adapter.getFaces().remove(pos);
        adapter.notifyItemRemoved(pos);
    }

    @Override
    public void onFaceImagesDeleted(List<String> faceUserNoList) {

    }
}
