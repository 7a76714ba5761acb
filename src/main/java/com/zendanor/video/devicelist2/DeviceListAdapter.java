/*
 * Adapts a list of devices to list rows, reusing row views and a holder of their text fields.
 * getView inflates a row only when none is given to reuse. bindView then fills the row with the
 * id, owner, type, alias, online state and battery-row visibility of the device at that position.
 * The list is kept by reference, so later changes to it appear once the adapter is notified.
 */
package com.zendanor.video.devicelist2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garviza.video.plugin.R;
import com.velravik.sdk.platform.constant.device.ProductType;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.device.DeviceFeatureHelper;

import java.util.List;

public class DeviceListAdapter extends BaseAdapter {

	Activity activity;
	List<Device> devices;
	public DeviceListAdapter(Activity activity, List<Device> devices){
		this.activity = activity;
		this.devices = devices;
	}

	@Override
	public int getCount() {
		return devices.size();
	}

	@Override
	public Object getItem(int position) {
		return devices.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id moves with the row when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			// Inflating with a null parent ignores the layout root's own layout params. The holder
			// is stored in the tag so later reuse skips the view lookups.
			convertView = LayoutInflater.from(activity).inflate(R.layout.device_list_item_layout, null);
			convertView.setTag(new DeviceListViewHolder(convertView));
		}
		bindView((DeviceListViewHolder) convertView.getTag(), position);
		return convertView;
	}

	private void bindView(DeviceListViewHolder holder, int position) {
		Device device = devices.get(position);
		holder.deviceIdText.setText(device.getDeviceId());
		holder.ownerText.setText(device.getOwnerAccount());
		// Needs a non-empty product type list, which ProductDeviceFilter ensures for
		// presenter-loaded lists. For example, [HUB, IPC] shows IPC_HUB, while [HUB] shows the
		// first entry's toString.
		if (device.getProductTypes().contains(ProductType.IPC) && device.getProductTypes().contains(ProductType.HUB)){
			holder.typeText.setText("IPC_HUB");
		} else {
			holder.typeText.setText(device.getProductTypes().get(0).toString());
		}

		//设备支持电量时显示电量栏
		if(DeviceFeatureHelper.isSupportBattery(device)) {
			holder.powerLayout.setVisibility(View.VISIBLE);
		} else {
			holder.powerLayout.setVisibility(View.GONE);
		}
		holder.aliasText.setText(device.getAlias());
		// Any other value leaves the text unchanged, and on a reused row that text belongs to the
		// previous device.
		switch (device.getOnlineType()){
			case ONLINE:
				holder.onlineText.setText("online");
				break;
			case OFFLINE:
				holder.onlineText.setText("offline");
				break;
			case SUSPEND:
				holder.onlineText.setText("sleep");
				break;
		}
	}

	/**
	 * Caches a row's views so findViewById runs only once for each inflated row.
	 */
	class DeviceListViewHolder{

		TextView ownerText;
		TextView typeText;
		TextView deviceIdText;
		TextView onlineText;
		TextView aliasText;
		TextView powerText;
		LinearLayout powerLayout;
		public DeviceListViewHolder(View itemView){
			deviceIdText = (TextView) itemView.findViewById(R.id.tv_devid_value);
			onlineText = (TextView) itemView.findViewById(R.id.tv_online_value);
			ownerText = (TextView) itemView.findViewById(R.id.tv_owner_value);
			typeText = (TextView) itemView.findViewById(R.id.tv_type_value);
			aliasText = (TextView) itemView.findViewById(R.id.tv_devalias_value);
			powerText = (TextView) itemView.findViewById(R.id.tv_power_value);
			powerLayout = (LinearLayout) itemView.findViewById(R.id.power_rl);
		}
	}
}
