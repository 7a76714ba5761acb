/*
 * Classifies camera devices by product code, product type and sharing status. From these it
 * derives series names, service types, owner details and sort order. Family checks test a product
 * code against fixed code lists, and broader families include narrower ones, so getDeviceSeries
 * and canDisplayTogetherInSplitScreen depend on the order of their checks. Hub and owner lookups
 * go through DeviceCache. A process-wide calibrating flag and a close-all command complete the
 * class.
 */
package com.velravik.sdk.utils.device;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.constant.DeviceType;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.cloud.ServiceType;
import com.velravik.sdk.platform.constant.device.Feature;
import com.velravik.sdk.platform.constant.device.OnlineType;
import com.velravik.sdk.platform.constant.device.ProductType;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.v5.PlugDevStatus;

import rx.functions.Action1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DeviceHelper {

	private static final String TAG = "DeviceHelper";


	/**
	 * Series names returned by getDeviceSeries; the other series names there are inline literals.
	 */
	public static final String HQ1_HQ5_SERIES = "hq1_hq5";

	public static final String HQ5s_SERIES = "hq5s";

	public static final String HQ3_SERIES = "hq3";
	public static final String GD02_3K = "gd023k";
	public static final String HQ8C_2K = "hq8c2k";

	/**
	 * Process-wide flag, read through isCalibrating() and written through setCalibrating().
	 * Nothing else in this class changes it.
	 */
	protected static boolean isCalibrating = false;

	/**
	 * Sends the close-all-connections command through the device SDK and discards the response in
	 * an empty callback.
	 */
	public static void closeAll() {
		Velravik.get().getDeviceSdk().command().closeAllConn().subscribe(new Action1<BaseCmdResponse>() {
			@Override
			public void call(BaseCmdResponse baseCmdResponse) {

			}
		});
	}

	/**
	 * True only when both devices belong to the same family among GD, HQ9S, HQ5s, HQ8, HQ3 and
	 * HQ3S. Mixed families, such as a GD and an HQ8, give false. Both devices must be non-null,
	 * because these checks read the product code directly. Two 113GEI devices pass, because
	 * isHQ8Device includes the HQ8 2K and 2.5K codes.
	 */
	public static boolean canDisplayTogetherInSplitScreen(Device d1, Device d2) {
		if (DeviceHelper.isGDDevice(d1) && DeviceHelper.isGDDevice(d2)) {
			return true;
		}

		if (DeviceHelper.isHQ9SDevice(d1) && DeviceHelper.isHQ9SDevice(d2)) {
			return true;
		}
		if (DeviceHelper.isHQ5sDevice(d1) && DeviceHelper.isHQ5sDevice(d2)) {
			return true;
		}
		if (DeviceHelper.isHQ8Device(d1) && DeviceHelper.isHQ8Device(d2)) {
			return true;
		}
		if (DeviceHelper.isHQ3Device(d1) && DeviceHelper.isHQ3Device(d2)) {
			return true;
		}

		if (DeviceHelper.isHQ3SDevice(d1) && DeviceHelper.isHQ3SDevice(d2)) {
			return true;
		}
		return false;
	}


	/**
	 * Resolution groups are built from the family checks. 2.5K is the HQ8C 2.5K code. 2K covers
	 * HQ8 2K (including HQ8C 2K), DZ 2K, GD01 and GD02. 3K is the GD 3K code.
	 */
	public static boolean is25KDevice(Device device) {
		return isHQ8C25KDevice(device);
	}

	public static boolean is2KDevice(Device device) {
		return isHQ82KDevice(device) || isDZ2KDevice(device) || isGD02Device(device) || isGD01Device(device);
	}

	public static boolean is3KDevice(Device device) {
		return isGD3KDevice(device);
	}

	public static boolean is720pDevice(Device device) {
		return false;
	}

	public static boolean isMyDevice(Device device) {
		return true;
	}

	/**
	 * A device is a sub-device when its hub id differs from its own id. TextUtils.equals treats
	 * two nulls as equal, so ids that are both null give false.
	 */
	public static boolean isSubDevice(Device device) {
		if (device == null) {
			return false;
		}
		return !TextUtils.equals(device.getHubDeviceId(), device.getDeviceId());
	}


	public static boolean isIpc(Device device) {
		return device != null && device.getProductTypes().contains(ProductType.IPC);
	}

	public static boolean isFishDevice(Device device) {
		return device != null && device.getDeviceType() == DeviceType.FISH_EYE_IPC;
	}

	public static boolean isFishExternal(Device device) {
		return device != null && device.getFeatures().contains(Feature.FISH_EYE_EXTERNAL);
	}

	public static boolean isEapilDevice(Device device) {
		return device != null && device.getFeatures().contains(Feature.EAPIL_720_FISH_EYE);
	}

	public static boolean isRing(Device device) {
		return device != null && device.getDeviceType() == DeviceType.RING;
	}

	public static boolean isGarage(Device device) {
		return device != null && device.getDeviceType() == DeviceType.GARAGE_DOOR_OPENER_WITH_CAMERA;
	}

	/**
	 * Logs the status on every call. Only PlugDevStatus.SHARE counts here; VELRAVIK_SHARE is
	 * tested separately by isVelravikShareDevice.
	 */
	public static boolean isShareDevice(Device device) {
		if (device == null) {
			return false;
		}
		Log.i(TAG, "deviceStatus:" + device.getPlugDevStatus());
		if (device.getPlugDevStatus() == PlugDevStatus.SHARE) {
			return true;
		} else {
			Log.e(TAG, "false");
			return false;
		}
	}

	public static boolean isVelravikShareDevice(Device device){
		if (device == null) {
			return false;
		}
		Log.i(TAG, "deviceStatus:" + device.getPlugDevStatus());
		if (device.getPlugDevStatus() == PlugDevStatus.VELRAVIK_SHARE) {
			return true;
		} else {
			Log.e(TAG, "false");
			return false;
		}
	}

	/**
	 * True for the GD 3K code 113GEC and the HQ5s code 113GDZ; d must be non-null.
	 */
	public static boolean isShowYunFreeDialog(Device d) {
		return is3KDevice(d) || isHQ5sDevice(d);
	}

	/**
	 * Ids missing from DeviceCache give false.
	 */
	public static boolean isVertical(String deviceId) {
		Device device = DeviceCache.getInstance().getDevice(deviceId);
		if (device != null) {
			return DeviceFeatureHelper.isPortrait(device);
		}
		return false;
	}

	/**
	 * Any one of IPC, visual garage door, doorbell, NVR, DVR or DV among the product types makes a
	 * video device.
	 */
	public static boolean isVideoDevice(Device device) {
		return device != null && (device.getProductTypes().contains(ProductType.IPC) || device.getProductTypes().contains(ProductType.VISUAL_GARAGE_DOOR)
				|| device.getProductTypes().contains(ProductType.DOORBELL) || device.getProductTypes().contains(ProductType.NVR)
				|| device.getProductTypes().contains(ProductType.DVR) || device.getProductTypes().contains(ProductType.DV));
	}

	public static boolean isDvrOrNvr(Device device) {
		return device != null && (device.getProductTypes().contains(ProductType.DVR) || device.getProductTypes().contains(ProductType.NVR));
	}

	/**
	 * Sorts the given list in place, so the list must be modifiable.
	 */
	public static void sortVideoDevice(List<Device> list, Comparator<Device> comparator) {
		Collections.sort(list, comparator);
	}

	/**
	 * Orders online devices first, with SUSPEND counting as online. Next come devices for which
	 * isMyDevice holds, then device ids compared ignoring case. For example, an online "cam-b"
	 * sorts before an offline "cam-a", while two online devices "Cam-A" and "cam-b" sort by id.
	 */
	public static class DeviceComparator implements Comparator<Device> {

		@Override
		public int compare(Device d1, Device d2) {
			OnlineType o1 = d1.getOnlineType();
			OnlineType o2 = d2.getOnlineType();

			boolean isOnline1 = o1 == OnlineType.ONLINE || o1 == OnlineType.SUSPEND;
			boolean isOnline2 = o2 == OnlineType.ONLINE || o2 == OnlineType.SUSPEND;

			boolean isMyDevice1 = isMyDevice(d1);
			boolean isMyDevice2 = isMyDevice(d2);

			String id1 = d1.getDeviceId();
			String id2 = d2.getDeviceId();

			if (isOnline1 && !isOnline2) {
				return -1;
			}

			if (!isOnline1 && isOnline2) {
				return 1;
			}

			if (isMyDevice1 && !isMyDevice2) {
				return -1;
			}

			if (!isMyDevice1 && isMyDevice2) {
				return 1;
			}

			return id1.compareToIgnoreCase(id2);
		}
	}

	/**
	 * Returns null for a null or non-sub device; otherwise returns whatever DeviceCache holds for
	 * the hub id.
	 */
	public static Device getHubDevice(Device d) {
		if (!isSubDevice(d)) {
			return null;
		}

		String hubDeviceId = d.getHubDeviceId();
		return DeviceCache.getInstance().getDevice(hubDeviceId);
	}

	/**
	 * Only IPC, doorbell, visual garage door, DVR and NVR map to a service type. DV is counted as
	 * video by isVideoDevice, yet it throws IllegalArgumentException here like every other
	 * unmapped type.
	 */
	public static ServiceType getServiceType(ProductType pt) {
		if (pt == ProductType.IPC) {
			return ServiceType.IPCAM;
		} else if (pt == ProductType.DOORBELL) {
			return ServiceType.DOORBELL;
		}else if (pt == ProductType.VISUAL_GARAGE_DOOR) {
			return ServiceType.GARAGE_DOOR;
		} else if (pt == ProductType.DVR || pt == ProductType.NVR) {
			return ServiceType.DVR_NVR;
		} else {
			throw new IllegalArgumentException("only video-class device has ServiceType");
		}
	}


	/**
	 * For a sub-device the alias comes from its hub device, found through getHubDevice; otherwise
	 * it comes from the device itself.
	 */
	public static String getDeviceOwnerAlias(Device device) {
		if (isMyDevice(device)) {
			if (isSubDevice(device)) {
				return getHubDevice(device).getOwnerAlias();
			} else {
				return device.getOwnerAlias();
			}
		} else {
			return device.getOwnerAlias();
		}
	}

	/**
	 * Resolves the owner account the same way getDeviceOwnerAlias resolves the alias.
	 */
	public static String getDeviceOwnerAccount(Device device) {
		if (isMyDevice(device)) {
			if (isSubDevice(device)) {
				return getHubDevice(device).getOwnerAccount();
			} else {
				return device.getOwnerAccount();
			}
		} else {
			return device.getOwnerAccount();
		}
	}

	/**
	 * Always returns a new list, empty for null or empty input, with ids in input order.
	 */
	public static List<String> getDeviceIdList(List<Device> deviceList) {
		List<String> deviceIdList = new ArrayList<>();
		if (deviceList == null || deviceList.isEmpty()) {
			return deviceIdList;
		}

		for (Device device : deviceList) {
			deviceIdList.add(device.getDeviceId());
		}

		return deviceIdList;
	}


	public static boolean isCalibrating() {
		return isCalibrating;
	}

	public static void setCalibrating(boolean isCalibrating) {
		DeviceHelper.isCalibrating = isCalibrating;
	}

	/**
	 * Checks run in order and the first match wins, which matters where families overlap. 113GEI
	 * also passes isHQ8Device, so the HQ8C 2.5K check must come first to give "hq8c2_5k" instead
	 * of "hq8". In the same way, 113GEG gives "hq8c2k". The DZ 3K code 113GED is caught before
	 * isDZDevice would give "dz01", while the DZ 2K code 113GE7 falls through to "dz01". Codes in
	 * no family log a warning and return null.
	 */
	@Nullable
	public static String getDeviceSeries(Device device) {
		if (device == null) {
			return null;
		}

		if (DeviceHelper.isGD01Device(device)) {
			return "gd01";
		}

		if(isGD02Device(device)){
			return"gd02";
		}

		if (DeviceHelper.isGD3KDevice(device)){
			return GD02_3K;
		}

		if (DeviceHelper.isHQ1_HQ5Device(device)) {
			return HQ1_HQ5_SERIES;
		}

		if (DeviceHelper.isHQ5sDevice(device)) {
			return HQ5s_SERIES;
		}

		if (DeviceHelper.isHQ8C25KDevice(device)) {
            return"hq8c2_5k";
        }

        if (DeviceHelper.isHQ8C2KDevice(device)) {
            return HQ8C_2K;
        }

        if (DeviceHelper.isHQ8Device(device)) {
            return"hq8";
        }

		if (DeviceHelper.isHQ3Device(device)) {
			return HQ3_SERIES;
		}

		if (DeviceHelper.isHQ3SDevice(device)) {
            return"hq3s";
        }

		if (DeviceHelper.isDZ3KDevice(device)){
			return "dz013k";
		}

		if (DeviceHelper.isDZDevice(device)){
			return "dz01";
		}

		if (DeviceHelper.isRQ3LDevice(device)){
			return "rq3l";
		}

		Log.w(TAG, "getDeviceSeries unknown device."+ device.getProductCode());
		return null;

	}

	/**
	 * Membership is a substring search in a pipe-joined list, so a product code matches wherever
	 * it occurs in the joined text. The GD 3K code is added through isGD3KDevice. d must be
	 * non-null.
	 */
	public static boolean isGDDevice(Device d) {
		return ("113GCN" + "|" +
				"113GCL" + "|" +
				"113GCO" + "|" +
				"113GCV" + "|" +
				"113GCW" + "|" +
				"113GCX" + "|" +
				"113GDB" + "|" +
				"113GDC" + "|" +
				"113GD9" + "|" +
				"113GDD").contains(d.getProductCode()) ||
				isGD3KDevice(d);
	}

	public static boolean isGD3KDevice(Device d) {
		return ("113GEC").contains(d.getProductCode());
	}

	/**
	 * GD01 and GD02 are null-safe subsets of the GD list.
	 */
	public static boolean isGD01Device(Device d) {
		if (d == null) {
			return false;
		}

		return ("113GCN" + "|" +
				"113GCL" + "|" +
				"113GCO").contains(d.getProductCode());
	}

	public static boolean isGD02Device(Device d) {
		if (d == null) {
			return false;
		}

		return ("113GD9" + "|" +
				"113GCX" + "|" +
				"113GCW" + "|" +
				"113GCV").contains(d.getProductCode());
	}


	public static boolean isHQ1_HQ5Device(Device d) {
		return ("113G5N" + "|" +
				"113G6L" + "|" +
				"113G6K" + "|" +
				"113G4Q" + "|" +
				"113G5K" + "|" +
				"113G5R" + "|" +
				"113G6Z" + "|" +
				"113G9H" + "|" +
				"113GAL" + "|" +
				"113GAM" + "|" +
				"113GB7").contains(d.getProductCode());
	}


	public static boolean isRQ3LDevice(Device d) {
		return ("113GDT" + "|" +
						"113GDQ" + "|" +
						"113GDP")
				.contains(d.getProductCode());
	}

	/**
	 * Takes a raw product code rather than a Device. The list is the base HQ8 list without the 2K
	 * and 2.5K codes that isHQ8Device adds, and null gives false.
	 */
	public static boolean isHQ8OldDevice(String productCode) {
		if (null != productCode) {
			return ("113GBD" + "|" +
					"113GBE" + "|" +
					"113GBU" + "|" +
					"113GC6" + "|" +
					"113GCY" + "|" +
					"113GCZ" + "|" +
					"113GCG" + "|" +
					"113GDE").contains(productCode);
		}

		return false;
	}

	public static boolean isDBDevice(Device d) {
		return ("113GDA" + "|" +
				"113G97" + "|" +
				"113GAI" + "|" +
				"113GBH" + "|" +
				"113GBS" + "|" +
				"113GAH").contains(d.getProductCode());
	}

	/**
	 * Unlike the other family checks, this one compares the whole code with equals.
	 */
	public static boolean isDBOverseaTestDevice(Device d) {
		return ("113GDA").equals(d.getProductCode());
	}

	/**
	 * The DZ family includes its 2K and 3K codes, which is why getDeviceSeries tests the DZ 3K
	 * code first.
	 */
	public static boolean isDZDevice(Device d) {
		return ("113GCK" + "|" +
						"113GCJ" + "|" +
						"113GCF" + "|" +
						"113GDF").contains(d.getProductCode()) ||
				isDZ2KDevice(d) || isDZ3KDevice(d);
	}

	public static boolean isDZ3KDevice(Device d) {
		return ("113GED").contains(d.getProductCode());
	}

	public static boolean isDZ2KDevice(Device d) {
		return ("113GE7").contains(d.getProductCode());
	}


	public static boolean isHQ3Device(Device d) {
		return ("113GA1"
				+ "|" + "113G8P"
				+ "|" + "113G8Q"
				+ "|" + "113GB3"
				+ "|" + "113GAZ"
				+ "|" + "113GB0"
				+ "|" + "113GBX"
				+ "|" + "113GC4"
				+ "|" + "113GC5").contains(d.getProductCode());
	}

	public static boolean isHQ3SDevice(Device d) {
		return ("113GD6" + "|" + "113GD7" + "|" + "113GD8").contains(d.getProductCode());
	}

	public static boolean isHQ5sDevice(Device d) {
		return ("113GDZ").contains(d.getProductCode());
	}

	public static boolean isHQ9SDevice(Device d) {
		return ("113GE3").contains(d.getProductCode());
	}

	/**
	 * HQ8 2K covers 113GE6 and the HQ8C 2K code 113GEG.
	 */
	public static boolean isHQ82KDevice(Device d) {
		return ("113GE6").contains(d.getProductCode()) || isHQ8C2KDevice(d);
	}

	public static boolean isHQ8C25KDevice(Device d) {
		return ("113GEI").contains(d.getProductCode());
	}

    public static boolean isHQ8C2KDevice(Device d) {
        return ("113GEG").contains(d.getProductCode());
    }

	/**
	 * The base HQ8 list plus the 2K and 2.5K codes, so every HQ8 variant listed in this class
	 * answers true.
	 */
	public static boolean isHQ8Device(Device d) {
		return ("113GBD"
				+ "|" + "113GBE"
				+ "|" + "113GBU"
				+ "|" + "113GC6"
				+ "|" + "113GCY"
				+ "|" + "113GCZ"
				+ "|" + "113GCG"
				+ "|" + "113GDE").contains(d.getProductCode()) || isHQ82KDevice(d) || isHQ8C25KDevice(d);
	}
}
