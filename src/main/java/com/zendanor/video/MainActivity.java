/*
 * Activity that lists devices: onCreate binds views, creates a presenter over a device model, asks
 * it to load devices, then calls startProtectService with the application instance. The presenter
 * reports back through the view callbacks, of which only showDevices acts; the loading, empty,
 * error and message callbacks do nothing.
 */
package com.zendanor.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import app.VelravikApplication;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garviza.video.plugin.R;
import com.velravik.sdk.platform.entity.device.Device;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.devicelist2.DeviceListAdapter;
import com.zendanor.video.devicelist.model.DeviceListModelImpl;
import com.zendanor.video.devicelist.presenter.DeviceListPresenter;
import com.zendanor.video.devicelist.presenter.DeviceListPresenterImpl;
import com.zendanor.video.devicelist.view.DeviceListView;
import com.zendanor.video.util.ProtectServiceStarter;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements DeviceListView {


    private DeviceListAdapter adapter;
    @BindView(R.id.main_dev_list)
    ListView devList;
    /**
     * Backing list handed to the adapter; it is refilled in place on each showDevices call.
     */
    List<Device> devices = new ArrayList<>();

    /**
     * Ids kept index for index with devices and rebuilt on each showDevices call.
     */
    private List<String> deviceIds = new ArrayList<>();


    private DeviceListPresenter presenter;

    public static void start(Context context) {
        Intent starter = new Intent(context, MainActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty(){
    }

    @Override
    public void showLoadError(){
    }

    @Override
    public void showDevices(List<Device> list){
        devices.clear();
        devices.addAll(list);
        devList.setVisibility(View.VISIBLE);
        // A new adapter and click listener are installed on every call, replacing any previous
        // ones.
        adapter = new DeviceListAdapter(MainActivity.this, devices);
        devList.setOnItemClickListener(new DeviceItemClickListener(this));
        devList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        deviceIds.clear();
        // The loop bound list.size() equals devices.size() because devices was just refilled from
        // list; for example, three devices give three ids in the same order.
        for (int i = 0; i < list.size(); i++) {
            deviceIds.add(devices.get(i).getDeviceId());
        }
    }

    @Override
    public void showMessage(String message){

    }

    @Override
    public void showErrorMessage(String message){

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        presenter = new DeviceListPresenterImpl(this, new DeviceListModelImpl());
        presenter.loadDevices();
        ProtectServiceStarter.startProtectService(VelravikApplication.getInstance());
    }

}
