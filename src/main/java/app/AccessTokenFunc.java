/*
 * Second step of the re-login chain built in HmsCodeCallback. It takes the produceAccessToken
 * result, stores the cloud token as the device auth key and saves a delimited pre-auth string. It
 * then collects every device id from the deviceInfoList shared through HmsCodeCallback,
 * BindServiceCallback and VelravikApplication, adding an entry for sdkVersion when none exists.
 * The ids go to getHilinkCorrectDeviceId, whose Observable flatMap feeds to HilinkCorrectIdFunc.
 */
package app;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.entity.deviceinfo.PlugDevInfo;
import com.velravik.sdk.platform.result.v5.deviceinfo.GetHilinkCorrectDeviceIdResult;
import com.velravik.sdk.platform.result.v5.thirdlogin.ProduceAccessTokenResult;
import com.velravik.sdk.platform.service.PlatformDeviceService;
import com.zendanor.video.auth.PreAuthStorageHelper;

import rx.functions.Func1;
import rx.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Function to store the produced access token and send subsequent getHilinkCorrectDeviceId
 */
class AccessTokenFunc implements Func1<ProduceAccessTokenResult, Observable<GetHilinkCorrectDeviceIdResult>> {

    final HmsCodeCallback parent;

    AccessTokenFunc(HmsCodeCallback parent) {
        this.parent = parent;
    }

    @Override
    public Observable<GetHilinkCorrectDeviceIdResult> call(ProduceAccessTokenResult produceAccessTokenResult) {
        Log.save("PluginVelravikApp", "reLogin, velravik token success");
        VelravikApplication.getInstance().setDeviceAuthKey(produceAccessTokenResult.getTrd_cloud_token());
        // Seven fields joined by "@#,#@" in fixed positions: access key, access token, the literal
        // 6, secret key, cloud token, user id, user name.
        String preAuthInfo = produceAccessTokenResult.getAccess_key() + "@#,#@" + produceAccessTokenResult.getAccessToken() + "@#,#@6@#,#@" + produceAccessTokenResult.getSecret_key()
                + "@#,#@" + produceAccessTokenResult.getTrd_cloud_token() + "@#,#@" + produceAccessTokenResult.getUserId() + "@#,#@" + produceAccessTokenResult.getUser_name();
        PreAuthStorageHelper.getInstance().savePreAuthInfo(preAuthInfo);
        // Stays true unless some listed device already uses sdkVersion as its id; every listed id
        // is collected either way, so duplicate ids are sent as duplicates.
        boolean addMainDevice = true;
        List<String> correctIdList = new ArrayList<>();
        for (PlugDevInfo item : parent.parent.application.deviceInfoList) {
            correctIdList.add(item.getDevice_id());
            if (item.getDevice_id().equals(parent.parent.application.sdkVersion)) {
                addMainDevice = false;
            }
        }
        // With no match, a placeholder with empty name and cloud fields and main_device 1 is
        // appended to both the shared list and the ids sent, so HilinkCorrectIdFunc can map and
        // find it.
        if (addMainDevice) {
            PlugDevInfo mainDevice = new PlugDevInfo();
            mainDevice.setDevice_id(parent.parent.application.sdkVersion);
            mainDevice.setLike_name("");
            mainDevice.setTrd_cloud_devid("");
            mainDevice.setTrd_cloud_role("");
            mainDevice.setMain_device(1);
            parent.parent.application.deviceInfoList.add(mainDevice);
            correctIdList.add(parent.parent.application.sdkVersion);
        }
        return PlatformDeviceService.getInstance().getHilinkCorrectDeviceId(1032, correctIdList);
    }
}
