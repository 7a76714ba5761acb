/*
 * Hosts the call screen for one device. start() launches it with the device id as an extra, and
 * onCreate binds the status text view, reads the id back and puts a CallingVideoFragment for that
 * device, as an online IPC, into video_main together with the status view.
 */
package com.garviza.video.plugin.c314.call;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garviza.video.plugin.R;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.constants.DeviceType2;

public class CallingActivity extends BaseActivity {

    private String devId;
    private CallingVideoFragment callingFragment;

    @BindView(R.id.call_status)
    TextView tvCallStatus;

    private void readDevIdFromIntent() {
        // A launch without the extra leaves devId null, and that null is passed on to the
        // fragment.
        devId = getIntent().getStringExtra("devId");
    }

    private void showCallingFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        callingFragment = CallingVideoFragment.newInstance(devId, DeviceType2.ONLINE_IPC);
        transaction.replace(R.id.video_main, callingFragment);
        // The commit runs later and does not throw if state was already saved; setCallStatusView
        // acts on the instance, so it does not wait for the fragment's view.
        transaction.commitAllowingStateLoss();
        callingFragment.setCallStatusView(tvCallStatus);
    }

    public static void start(Context context, String devId) {
        Intent intent = new Intent(context, CallingActivity.class);
        intent.putExtra("devId", devId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calling);
        // Binding comes before showCallingFragment so that tvCallStatus is non-null when it is
        // handed to the fragment.
        ButterKnife.bind(this);
        readDevIdFromIntent();
        showCallingFragment();
    }
}
