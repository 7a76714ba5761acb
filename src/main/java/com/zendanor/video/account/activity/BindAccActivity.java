/*
 * Collects an account (e-mail address or phone number) and a password, and hands them to a
 * PlugConnectPresenterImpl through connectByEmailOrPhone. The next button tracks both fields
 * through two text watchers. Those watchers and the click listeners in this package reach the
 * package-private fields and methods directly. dismissPopup, the PopupView callback, finishes with
 * RESULT_OK for the caller that used start with a request code. The title back button and the
 * system back key set RESULT_CANCELED and call ActivityStack.finishAllActivities.
 */
package com.zendanor.video.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.video.plugin.R;
import com.zendanor.video.deviceinfo.PlugConnectPresenterImpl;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.devicelist.PopupView;
import com.zendanor.video.util.ActivityStack;
import com.zendanor.video.util.ToastUtil;

public class BindAccActivity extends BaseActivity implements PopupView {

    /**
     * Request code that LoginActivity passes to start when it opens this screen.
     */
    public static int bindRequestCode = 1006;

    @BindView(R.id.et_acc)
    EditText edtAcc;
    @BindView(R.id.et_pwd)
    EditText edtPwd;
    @BindView(R.id.btn_next)
    Button btnCommit;

    private PlugConnectPresenterImpl presenter;

    /**
     * Uses startActivityForResult so that the result set by dismissPopup, onClickTitleBack or
     * onBackPressed reaches the caller's onActivityResult under requestCode.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, BindAccActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_acc);
        // Must run after setContentView so the ids can be found, and before bindTextWatchers,
        // which dereferences edtAcc and edtPwd.
        ButterKnife.bind(this);
        presenter = new PlugConnectPresenterImpl(this);
        bindTextWatchers();
    }

    @Override
    public void dismissPopup() {
        // The result is set before finish so that it is delivered with the finishing activity.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void showMessage(String message) {
        // Uses the application instance as the toast context rather than this activity.
        ToastUtil.showShortMessage(BaseApplication.instance, message);
    }

    @OnClick(R.id.btn_back)
    void onClickTitleBack() {
        setResult(Activity.RESULT_CANCELED);
        ActivityStack.finishAllActivities();
    }

    @OnClick(R.id.btn_next)
    void onClickCommit() {
        String accOrPhone = edtAcc.getText().toString();
        // 1 for an e-mail account, 2 for a phone number
        int accountType = accOrPhone.contains("@") ? 1 : 2;
        presenter.connectByEmailOrPhone(1, accountType, "86", edtAcc.getText().toString(), edtPwd.getText().toString(), "", "");
    }

    /**
     * Each field gets its own watcher, but both watchers test both fields, so typing in either one
     * re-evaluates the button.
     */
    private void bindTextWatchers(){
        edtAcc.addTextChangedListener(new BindAccFirstWatcher(this));

        edtPwd.addTextChangedListener(new BindAccSecondWatcher(this));

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.setResult(Activity.RESULT_CANCELED);
        ActivityStack.finishAllActivities();
    }
}
