/*
 * Builds the user's cloud service list from the response body, one UserCloudInfo per body entry,
 * when the response code counts as success. While it builds, each non-assurance entry removes
 * earlier ASSURANCE_SERVICE entries of the same device, so the order of bodies decides what
 * survives. excludeAlarmCloudInfoList then reworks the same stored list in place. It drops
 * alert-record entries and adds an UNUSED entry for each device that had only alert records. The
 * getter and setter read and replace that shared list directly.
 */
package com.velravik.sdk.platform.result.cloud;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.constant.cloud.Country;
import com.velravik.sdk.platform.constant.cloud.SaveSite;
import com.velravik.sdk.platform.constant.cloud.ServiceRecordType;
import com.velravik.sdk.platform.constant.cloud.ServiceType;
import com.velravik.sdk.platform.constant.cloud.UseType;
import com.velravik.sdk.platform.entity.cloud.UserCloudInfo;
import com.velravik.sdk.platform.response.cloud.GetUserCloudInfoResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GetUserCloudInfoResult extends PlatformApiResult<GetUserCloudInfoResponse> {
    /**
     * Stays null unless createBy sees a success code and a non-null body. Both list methods treat
     * null as nothing to do, and the getter returns it unchanged.
     */
    private List<UserCloudInfo> infos;

    public GetUserCloudInfoResult(GetUserCloudInfoResponse response) {
        super(response);
        createBy(response);
    }

    /**
     * Only entries already added are seen, because this runs while createBy is still filling the
     * list. An assurance body that comes after a regular body for the same device is therefore
     * kept.
     */
    private void removeAssuranceService(String deviceId) {
        if (infos == null) {
            return;
        }
        // Removing through the iterator lets the list shrink during the walk without breaking the
        // loop.
        Iterator<UserCloudInfo> iterator = infos.iterator();
        while (iterator.hasNext()) {
            UserCloudInfo userCloudInfo = iterator.next();
            if (userCloudInfo.getDeviceId().equals(deviceId)) {
                if (userCloudInfo.getServiceRecordType() == ServiceRecordType.ASSURANCE_SERVICE) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 1.去掉列表中云视频为'报警录像'类型的项
     * 2.加入有云视频有报警录像,但无普通云视频的设备,并标记为'未开通'
     *
     * @return 用户与云视频有关信息列表
     */
    public List<UserCloudInfo> excludeAlarmCloudInfoList() {
        // The list is changed in place, so getUserCloudInfoList shows the filtered result
        // afterwards and a second call finds no alert entries left.
        if (infos != null) {
            List<String> alarmCloudDeviceList = new ArrayList<>();
            Iterator<UserCloudInfo> iterator = infos.iterator();
            //去掉报警云服务
            while (iterator.hasNext()) {
                UserCloudInfo userCloudInfo = iterator.next();
                if (userCloudInfo.getServiceRecordType() == ServiceRecordType.ALERT_RECORD) {
                    // A device with two alert entries is recorded twice. The second pass then
                    // finds the UNUSED entry that the first pass added, and adds nothing more.
                    alarmCloudDeviceList.add(userCloudInfo.getDeviceId());
                    iterator.remove();
                }
            }
            //加入有云视频有报警录像,但无普通云视频的设备
            if (alarmCloudDeviceList.size() > 0) {
                for (String deviceId : alarmCloudDeviceList) {
                    boolean isDeviceHadCloudService = false;
                    // The search can only match entries of other record types. When nothing
                    // matches, this stays IPCAM, so every entry added below is marked IPCAM.
                    ServiceType serviceType = ServiceType.IPCAM;
                    for (UserCloudInfo userCloudInfo : infos) {
                        if (userCloudInfo.getDeviceId().equals(deviceId)) {
                            isDeviceHadCloudService = true;
                            serviceType = userCloudInfo.getServiceType();
                            break;
                        }
                    }
                    // Example: device A has only an ALERT_RECORD entry, so that entry is removed
                    // and nothing else matches. An UNUSED entry with empty ids and expiry -1 is
                    // appended for A. Device B, which has an alert entry and a regular entry, gets
                    // no new entry.
                    if (!isDeviceHadCloudService) {
                        UserCloudInfo unusedUserCloudInfo = new UserCloudInfo();
                        unusedUserCloudInfo.setUseType(UseType.UNUSED);
                        unusedUserCloudInfo.setServiceType(serviceType);
                        unusedUserCloudInfo.setId("");
                        unusedUserCloudInfo.setCloudId("");
                        unusedUserCloudInfo.setDeviceId(deviceId);
                        unusedUserCloudInfo.setExpireTime(-1L);
                        infos.add(unusedUserCloudInfo);
                    }
                }
            }

        }
        return infos;
    }

    public List<UserCloudInfo> getUserCloudInfoList() {
        return infos;
    }

    public void setUserCloudInfoList(List<UserCloudInfo> userCloudInfoList) {
        this.infos = userCloudInfoList;
    }

    @Override
    public void createBy(GetUserCloudInfoResponse response) {
        List<GetUserCloudInfoResponse.Body> bodyList = response.body;
        // Codes 0 and 7733 both count as success. Any other code, or a null body, leaves infos
        // null rather than empty.
        boolean isSuccess = (response.getCode() == 0 || response.getCode() == 7733);
        if (isSuccess && bodyList != null) {
            this.infos = new ArrayList<>();
            for (GetUserCloudInfoResponse.Body data : bodyList) {
                UserCloudInfo info = new UserCloudInfo();
                // Assurance bodies are always marked UNUSED whatever b_used says, and they get no
                // pause status. Other bodies take their use type from b_used and their pause
                // status from status.
                if (ServiceRecordType.ASSURANCE_SERVICE == ServiceRecordType.getType(data.service_state)) {
                    info.setUseType(UseType.UNUSED);
                    info.setId(data.id);
                    info.setCloudId(data.cloud_id);
                    info.setOrderId(data.order_id);
                    info.setServiceId(data.service_id);
                    info.setServiceType(ServiceType.getType(data.service_type));
                    info.setServiceRecordType(ServiceRecordType.getType(data.service_state));
                    info.setServiceName(data.service_name);
                    info.setDesc(data.desc);
                    info.setSpaceSize(data.space_size);
                    info.setUsedSpaceSize(data.used_space_size);
                    info.setTimeLen(data.time_len);
                    info.setDeviceId(data.device_id);
                    info.setChannel(data.chan_no);
                    info.setCountry(Country.getCountry(data.country));
                    // The 1000L literal makes the product a long, so a start_time of 5 is stored
                    // as 5000.
                    info.setCreateTime(data.start_time * 1000L);
                    info.setExpireTime(data.expire_time * 1000L);
                    info.setSitePath(data.site_path);
                    info.setSaveSite(SaveSite.getType(data.save_site));
                    info.setCloudUrl(data.cloud_url);
                    info.setCloudBucket(data.cloud_bucket);
                    info.setPhotoParam(data.photo_param);
                    info.setPhotoUrl(data.photo_url);
                    info.setCycleId(data.cycle_id);
                    info.setCycleState(data.auto_pay);
                    info.setPayMethod(data.dana_type);
                    info.setCycleDays(data.cycle_days);
                } else {
                    info.setUseType(UseType.getType(data.b_used));
                    info.setId(data.id);
                    info.setCloudId(data.cloud_id);
                    info.setOrderId(data.order_id);
                    info.setServiceId(data.service_id);
                    info.setServiceType(ServiceType.getType(data.service_type));
                    info.setServiceRecordType(ServiceRecordType.getType(data.service_state));
                    info.setServiceName(data.service_name);
                    info.setDesc(data.desc);
                    info.setSpaceSize(data.space_size);
                    info.setUsedSpaceSize(data.used_space_size);
                    info.setTimeLen(data.time_len);
                    info.setDeviceId(data.device_id);
                    info.setChannel(data.chan_no);
                    info.setCountry(Country.getCountry(data.country));
                    info.setCreateTime(data.start_time * 1000L);
                    info.setExpireTime(data.expire_time * 1000L);
                    info.setSitePath(data.site_path);
                    info.setSaveSite(SaveSite.getType(data.save_site));
                    info.setCloudUrl(data.cloud_url);
                    info.setCloudBucket(data.cloud_bucket);
                    info.setPhotoParam(data.photo_param);
                    info.setPhotoUrl(data.photo_url);
                    info.setCycleId(data.cycle_id);
                    info.setCycleState(data.auto_pay);
                    info.setPayMethod(data.dana_type);
                    info.setCycleDays(data.cycle_days);
                    info.setPauseStatus(data.status);
                    // This runs before the current entry is added, so it only removes assurance
                    // entries from earlier bodies.
                    removeAssuranceService(data.device_id);
                }

                infos.add(info);
            }
        }
    }

}
