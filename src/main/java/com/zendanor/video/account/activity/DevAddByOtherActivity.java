/*
 * Tells the user that the device was added by another account, shown in masked form through
 * MaskUtils.maskAccount. The user can then leave or open OfflineSettingActivity. The owner account
 * and a boolean that picks one of two tip strings arrive as Intent extras set by start and are
 * read once in onCreate. The next button, the back button and the system back key all end in
 * ActivityStack.finishAllActivities.
 */
package com.zendanor.video.account.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.device.setting.OfflineSettingActivity;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.util.ActivityStack;
import com.zendanor.video.util.MaskUtils;

public class DevAddByOtherActivity extends BaseActivity {

    @BindView(R.id.tv_bind_tip)
    TextView textViewBindTip;

    String ownerAccount;
    boolean toHuawei;

    /**
     * A plain startActivity, so no result returns to the caller. The extra keys must match those
     * read in onCreate.
     */
    public static void start(Context context, String ownerAccount, boolean isToHuawei) {
        Intent intent = new Intent(context, DevAddByOtherActivity.class);
        intent.putExtra("ownerAccount", ownerAccount);
        intent.putExtra("isToHuawei", isToHuawei);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dev_add_by_other);
        ButterKnife.bind(this);
        ownerAccount = getIntent().getStringExtra("ownerAccount");
        // A missing boolean extra reads as false and selects the second tip string. A missing
        // account reads as null.
        toHuawei = getIntent().getBooleanExtra("isToHuawei", false);
        if (toHuawei) {
            textViewBindTip.setText(getString(R.string.add_by_other_tip_to_huawei,
                    MaskUtils.maskAccount(ownerAccount)));
        } else {
            textViewBindTip.setText(getString(R.string.add_by_other_tip_to_garviza,
                    MaskUtils.maskAccount(ownerAccount)));
        }
    }

    @OnClick(R.id.btn_back)
    void onClicBack() {
        ActivityStack.finishAllActivities();
    }

    @OnClick(R.id.btn_next)
    void onClicCommit() {
        ActivityStack.finishAllActivities();
    }

    @OnClick(R.id.btn_more_cmd)
    public void onClickMoreBtn() {
        // Opens offline settings on top of this screen without finishing it.
        OfflineSettingActivity.start(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityStack.finishAllActivities();
    }


}
