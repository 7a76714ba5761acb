/*
 * Screen with two test login buttons that also serves as the view for a UserLoginPresenterImpl and
 * a PlugDeviceManager, both created in onCreate with this activity. Among the ToolbarView and
 * DeviceListView callbacks, those with bodies route the flow. showSuccess opens MainActivity,
 * showPlayUrl opens BindAccActivity for a result, setDeviceChecked opens DevAddByOtherActivity,
 * and showDeviceOffline finishes this screen. Toasts from showToastMessage use this activity as
 * their context.
 */
package com.zendanor.video.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.video.plugin.R;
import com.velravik.sdk.cloud.v5.GetActivityServiceListResult;
import com.velravik.sdk.cloud.v5.promotions.PromotionDBManager;
import com.velravik.sdk.platform.entity.device.Device;
import com.zendanor.video.MainActivity;
import com.zendanor.video.deviceinfo.PlugDeviceManager;
import com.zendanor.video.deviceinfo.UserLoginPresenterImpl;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.devicelist.DeviceListView;
import com.zendanor.video.devicelist.ToolbarView;
import com.zendanor.video.util.ToastUtil;

public class LoginActivity extends BaseActivity implements
        ToolbarView, DeviceListView {

    @BindView(R.id.btn_test_login)
    Button button;

    private PlugDeviceManager loginPresenter;
    private UserLoginPresenterImpl huaweiPresenter;
    private String pendingAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Runs after setContentView so the button id can be found, and before the presenters are
        // created.
        ButterKnife.bind(this);

        // Each presenter is given this activity, which implements ToolbarView and DeviceListView.
        huaweiPresenter = new UserLoginPresenterImpl(this);
        loginPresenter = new PlugDeviceManager(this, new PromotionDBManager(this));

        initListeners();
        long currentMillTime = System.currentTimeMillis();
        long second = currentMillTime / 1000;

    }


    private void initListeners() {

    }

    @OnClick(R.id.btn_test_login)
    void onClickLogin() {
    }

    @OnClick(R.id.btn_test_huawei_login)
    void onClickHuawei() {
    }


    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void hideLoadingDialog() {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void refreshDeviceList() {

    }

    @Override
    public void showNetworkError() {

    }

    public void showLoginFailure() {

    }

    @Override
    public void showSuccess(String result) {
        // Only the exact, case-sensitive string SUCCESS opens MainActivity; any other value leaves
        // this screen as it is. A null result throws NullPointerException, because equals is
        // called on it.
        if (result.equals("SUCCESS")) {
            MainActivity.start(this);
        }
    }

    @Override
    public void showToastMessage(String tips) {
        // Uses this activity as the toast context, whereas BindAccActivity passes the application
        // instance.
        ToastUtil.showShortMessage(this, tips);
    }

    @Override
    public void showTrialEnded() {

    }

    @Override
    public void showActivityService(GetActivityServiceListResult.ActivityService service) {

    }

    @Override
    public void showDeviceDetail(Device intent) {

    }

    @Override
    public void showCoverUrl(String coverUrl) {

    }

    @Override
    public void showPlayUrl(String url) {
        // Opens BindAccActivity for a result under bindRequestCode; its outcome arrives in
        // onActivityResult below.
        BindAccActivity.start(this , BindAccActivity.bindRequestCode);
    }

    @Override
    public void showDevice(Device intent) {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void resetState() {

    }

    @Override
    public void finishPage() {

    }

    @Override
    public void showWarning(String message) {

    }

    @Override
    public void setDeviceChecked(String huaweiDeviceId, boolean b) {
        // Passes huaweiDeviceId as the owner account that DevAddByOtherActivity shows masked, and
        // b as the flag choosing its tip string. That screen is started without a result.
        DevAddByOtherActivity.start(this, huaweiDeviceId, b);
    }

    @Override
    public void setRefreshing(boolean refreshing) {

    }

    @Override
    public void showCloudTip(String cloudTip) {

    }

    private void handleResult(int requestCode , int resultCode , Intent data){
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from BindAccActivity under bindRequestCode arrive here; only the superclass
        // handling runs on them.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showDeviceOffline() {
        // Closes this screen with finish, rather than with ActivityStack.finishAllActivities as
        // the account screens do.
        finish();
    }
}
