/*
 * Fills a RecyclerView of device rows from a list of FourDeviceInfo. setDevices swaps in the list
 * and rebinds all rows. Each bind shows a snapshot image read from a file, an offline marker, the
 * alias and a selection look, and attaches new click listeners that capture that row's position
 * and item. Taps on the close control go to CloseDeviceListener with the device id, and taps on an
 * unchecked image go to DeviceSelectListener; both are called without a check, so both must be set
 * before rows can be tapped.
 */
package com.garviza.video.plugin.c314.four.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.four.model.FourDeviceInfo;
import com.velravik.sdk.platform.constant.device.OnlineType;
import com.velravik.sdk.platform.entity.device.DeviceCheck;

import java.util.List;

/**
 * 描述:设备列表适配器
 */

public class DevceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setDevices runs; getItemCount reads it directly, so setDevices must come before
     * the list is laid out.
     */
    private List<FourDeviceInfo> items;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Package-private so DeviceImageClickListener can call it.
     */
    DeviceSelectListener deviceSelectListener;

    /**
     * Package-private so CloseDeviceClickListener can call it.
     */
    CloseDeviceListener closeListener;

    public DevceListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only DevceListViewHolder, whatever the
        // view type.
        final FourDeviceInfo item = items.get(position);
        DevceListViewHolder devholder = (DevceListViewHolder) holder;
        //显示设备截图：直接从文件读取显示

        String path = item.img_path;
        // The file is decoded on each bind; decodeFile returns null for an unreadable file, which
        // clears the image just as a missing path does, and clearing keeps a reused row from
        // showing the last device's picture.
        if (path != null) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            devholder.deviceListImage.setImageBitmap(bitmap);
        } else {
            devholder.deviceListImage.setImageBitmap(null);
        }
        //显示摄像头在线与不在线
        if (item.device.getOnlineType() != OnlineType.ONLINE) {
            // Both branches set visibility because holders are reused, so an offline marker left
            // from another row would otherwise stay.
            devholder.deviceListImageOffine.setVisibility(View.VISIBLE);
        } else {
            devholder.deviceListImageOffine.setVisibility(View.GONE);
        }

        devholder.deviceName.setText(item.device.getAlias());


        // Three looks: checked shows the tick and close control at full opacity; unchecked keeps
        // the tick's space but hides it, hides the close control and uses full opacity; any other
        // state, null included, hides both and dims the row to half.
        if (item.deviceCheck == DeviceCheck.DEVICE_CHECKED) {
            //显示 选中 状态
           updateCheckState(devholder, true, View.VISIBLE);
        } else if (item.deviceCheck == DeviceCheck.DEVICE_UNCHECK) {
            //显示未选中状态
            updateCheckState(devholder, false, View.GONE);
        } else {
            //其他状态：隐藏选中标记和关闭按钮，半透明显示
            devholder.deviceListImageSelect.setVisibility(View.INVISIBLE);
            devholder.closeDeviceVideo.setVisibility(View.GONE);
            // The other branches reset alpha to 1.0 in updateCheckState, or a reused dimmed row
            // would stay dimmed.
            devholder.deviceListLayout.setAlpha(0.5f);
        }

        //关闭设备视频
        devholder.closeDeviceVideo.setOnClickListener(new CloseDeviceClickListener(this, position, item));

        //点击未选中的设备时通知选择回调
        devholder.deviceListImage.setOnClickListener(new DeviceImageClickListener(this, item, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent still lets
        // the row XML's layout params apply.
        View v = inflater.inflate(R.layout.item_device_recyclerview, parent, false);
        return new DevceListViewHolder(v);
    }

    /**
     * Keeps the caller's list, not a copy, and redraws every row.
     */
    public synchronized void setDevices(@NonNull List<FourDeviceInfo> listDevices) {
        items = listDevices;
        notifyDataSetChanged();
    }


    /**
     * enable chooses VISIBLE or INVISIBLE for the tick, visibility goes to the close control as
     * given, and opacity always returns to full, e.g. checked passes (true, VISIBLE).
     */
    private void updateCheckState(DevceListViewHolder devholder, boolean enable, int visibility){
        devholder.deviceListImageSelect.setVisibility(enable?View.VISIBLE:View.INVISIBLE);
        devholder.closeDeviceVideo.setVisibility(visibility);
        devholder.deviceListLayout.setAlpha(1.0f);
    }

    /**
     * Fields are filled by ButterKnife.bind through
     * DevceListAdapter$DevceListViewHolder_ViewBinding, which assigns them directly, so they
     * cannot be private.
     */
    public static class DevceListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.device_list_layout)
        RelativeLayout deviceListLayout;
        @BindView(R.id.device_body)
        RelativeLayout deviceBody;
        @BindView(R.id.device_list_image)
        ImageView deviceListImage;
        @BindView(R.id.device_list_image_offine)
        ImageView deviceListImageOffine;
        @BindView(R.id.device_list_image_select)
        ImageView deviceListImageSelect;
        @BindView(R.id.close_device_video)
        TextView closeDeviceVideo;
        @BindView(R.id.device_name)
        TextView deviceName;


        public DevceListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public void setDeviceSelectListener(DeviceSelectListener deviceSelectListener) {
        this.deviceSelectListener = deviceSelectListener;
    }


    public void setCloseListener(CloseDeviceListener onDeviceClosed) {
        this.closeListener = onDeviceClosed;
    }


    /**
     * Called only for taps on an image whose item is DEVICE_UNCHECK.
     */
    public interface DeviceSelectListener {
        void onDeviceSelect(View view, int position, FourDeviceInfo item);
    }

    /**
     * Receives the row position and the device id, not the item.
     */
    public interface CloseDeviceListener {
        void onCloseClick(View view, int position, String deviceId);
    }
}
