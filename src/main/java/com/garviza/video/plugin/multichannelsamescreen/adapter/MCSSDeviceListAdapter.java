/*
 * RecyclerView adapter for the dialog's two-column device picker. Each row shows a preview image,
 * the alias and a checkbox drawn from the Device's deviceCheck, and a tap on the image goes to
 * DeviceCheckClickListener, which reads devices and context directly. The list is held by
 * reference, not copied, so the dialog's in-place changes show up after a notify.
 */
package com.garviza.video.plugin.multichannelsamescreen.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.VelravikApplication;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garviza.video.plugin.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.device.DeviceCheck;

import java.util.List;

/**
 * 多通道同屏--选择设备列表底部列表适配器
 */
public class MCSSDeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Package-visible so that DeviceCheckClickListener can show toasts with it.
     */
    Context context;
    private LayoutInflater inflater;
    //选择的设备列表
    List<Device> devices ;

    public MCSSDeviceListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // devices must have been set through setDevices before the RecyclerView lays out, since
        // this lookup and getItemCount use it directly.
        final Device device = devices.get(position);
        MCSSDeviceListViewHolder mcssDeviceListViewHolder = (MCSSDeviceListViewHolder) holder;
        // The path comes from img_path set in prepareDevice; if the file cannot be loaded the
        // error drawable is shown.
        Glide.with(VelravikApplication.getInstance())
                .load("file://"+device.img_path)
                .apply(new RequestOptions()
                        .centerCrop()
                        .error(R.drawable.ir_help)
                        .placeholder(R.drawable.ir_help))
                .into(mcssDeviceListViewHolder.deviceListImage);
        mcssDeviceListViewHolder.deviceName.setText(device.getAlias());

        // The checkbox is set in both branches on every bind because holders are reused for other
        // devices.
        if (device.deviceCheck==DeviceCheck.DEVICE_CHECKED){
            mcssDeviceListViewHolder.deviceListImageSelect.setChecked(true);

        }else{
            mcssDeviceListViewHolder.deviceListImageSelect.setChecked(false);
        }

        if (TextUtils.equals(device.getDeviceId(), VelravikApplication.getInstance().getSdkVersion())){
            //如果是当前登录的设备，置灰设置选中
            mcssDeviceListViewHolder.deviceListImageSelect.setChecked(true);
            // The current device is forced checked and dimmed; the else branch restores full
            // opacity on recycled holders.
            mcssDeviceListViewHolder.deviceListImageSelect.setAlpha(0.1f);

        }else{
            mcssDeviceListViewHolder.deviceListImageSelect.setAlpha(1f);
        }

        // A new listener is made on every bind so it carries this row's device, holder and
        // position.
        mcssDeviceListViewHolder.deviceListImage.setOnClickListener(new DeviceCheckClickListener(this,device,mcssDeviceListViewHolder,position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_mcss_device_recyclerview, parent, false);
        return new MCSSDeviceListViewHolder(v);
    }


    @Override
    public int getItemCount() {
        return devices.size();
    }

    /**
     * Stores the caller's list itself and refreshes all rows; later changes to that list need
     * another notify.
     */
    public synchronized void setDevices(@NonNull List<Device> devices) {
        this.devices = devices;
        this.notifyDataSetChanged();
    }

    public List<Device> getDevices(){
        return this.devices;
    }

    static public class MCSSDeviceListViewHolder extends RecyclerView.ViewHolder{

        public MCSSDeviceListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(MCSSDeviceListViewHolder.this, itemView);
        }

        @BindView(R.id.device_list_image)
        ImageView deviceListImage;//设备预览图
        @BindView(R.id.device_list_image_select)
        CheckBox deviceListImageSelect;//设备是否被选中标识
        @BindView(R.id.device_name)
        TextView deviceName;//设备名称

    }
}
