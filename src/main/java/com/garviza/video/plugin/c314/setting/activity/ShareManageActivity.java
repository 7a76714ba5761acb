/*
 * Shows and edits a device's share permissions through a presenter, which reports back through the
 * ShareSettingView callbacks. onCreate reads the device id and creates SharePermissionPresenter
 * with this view. Every onResume requests the current permissions and reattaches the switch
 * listeners. showSharePermission fills the local and advanced switches, and the success and
 * failure callbacks move those switches to loaded or failed states.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.setting.sharepermission.ShareSettingView;
import com.garviza.video.plugin.c314.setting.sharepermission.SharePermissionPresenter;
import com.garviza.video.plugin.c314.setting.sharepermission.SharePermissionRequester;
import com.garviza.video.plugin.setting.widget.NormalSettingItem;
import com.garviza.video.plugin.setting.widget.SwitchableSettingItem;
import com.zendanor.video.base.context.BaseActivity;

public class ShareManageActivity extends BaseActivity implements ShareSettingView {
    private final static String LOG_TAG = "ShareManageActivity";
    /**
     * Codes compared against the localType given to onSetSharePermissionSuccess: 0 is the local
     * switch and 1 the advanced switch; any other value changes nothing.
     */
    private final static int LOCAL_PERMISSION_TYPE = 0;
    private final static int ADVANCE_PERMISSION_TYPE = 1;
    // region: views
    @BindView(R.id.tv_titlebar_title) TextView title;
    @BindView(R.id.s2_share_basic_permission_item) NormalSettingItem basicPermissionItem;
    @BindView(R.id.s2_share_advance_permission_item) SwitchableSettingItem advancePermissionItem;
    @BindView(R.id.s2_share_local_permission_item) SwitchableSettingItem localPermissionItem;
    // endregion
    // region: click callbacks
    @OnClick(R.id.img_titlebar_left)
    void onClickBack() {
        onBackPressed();
    }
    // endregion.

    // region: private values
    String deviceId = "DEVICE_ID";
    /**
     * Created once in onCreate, so it exists before the first onResume uses it.
     */
    SharePermissionRequester presenter;
    // endregion

    // region: override methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting2_share_manage);
        ButterKnife.bind(this);

        title.setText(R.string.share_manage);

        // This is null if the device_id extra is missing, and is passed unchanged to the
        // presenter.
        deviceId = getIntent().getStringExtra("device_id");
        presenter = new SharePermissionPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        basicPermissionItem.setDisplayOnly(true);
        // Runs on every resume, so returning to the screen reloads both switches.
        presenter.getSharePermission(1005, deviceId);
        // New listener objects are attached on each resume and are given this activity.
        advancePermissionItem.setEventListener(new ShareSwitchListener(this));
        localPermissionItem.setEventListener(new ShareOptionSwitchListener(this));
    }
    // endregion

    // region: implement view interface
    @Override
    public void showSharePermission(boolean isLocal, boolean isAdvance) {
        // Both switches take the fetched values and are marked loaded.
        advancePermissionItem.setSwitchAndMarkLoaded(isAdvance);
        localPermissionItem.setSwitchAndMarkLoaded(isLocal);
    }

    @Override
    public void onSetSharePermissionSuccess(int localType) {
        if(localType == LOCAL_PERMISSION_TYPE) {
            localPermissionItem.setState(SwitchableSettingItem.State.LOADED);
        } else if(localType == ADVANCE_PERMISSION_TYPE) {
            advancePermissionItem.setState(SwitchableSettingItem.State.LOADED);
        }
    }

    @Override
    public void onSetSharePermissionFailed(boolean needNetwork) {
        // Both failure callbacks mark only the advanced switch FAILED; neither the local switch
        // nor needNetwork is used.
        advancePermissionItem.setState(SwitchableSettingItem.State.FAILED);
    }

    @Override
    public void onGetSharePermissionFailed() {
        advancePermissionItem.setState(SwitchableSettingItem.State.FAILED);
    }
    // endregion

    // region: public static methods
    public static void launch(Context context, String deviceId) {
        final Intent intent = new Intent(context, ShareManageActivity.class);
        intent.putExtra("device_id", deviceId);
        context.startActivity(intent);
    }
    // endregion
}
