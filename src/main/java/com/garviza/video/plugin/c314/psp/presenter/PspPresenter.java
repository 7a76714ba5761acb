/*
 * Drives preset points (PSP) of a camera channel. It sends call, get, set and snapshot requests
 * through the device SDK, observes each result on the Android main thread and reports to PspView.
 * After a set request returns, savePsp mirrors a delete or rename to the SmarthomeManager2
 * visit-point service (except in the standalone flavor) and to the cloud list in visitPoints,
 * which is edited in place and then uploaded whole. A rename also uploads the snapshot file as
 * Base64 with its MD5. Several results go to separate handler objects that are given this
 * presenter.
 */
package com.garviza.video.plugin.c314.psp.presenter;

import android.util.Base64;

import app.VelravikApplication;

import com.garviza.foundation.logger.Log;
import com.garviza.foundation.format.DeviceIdLogFormatter;
import com.garviza.video.plugin.c314.psp.view.PspView;
import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.bean.Psp_PspInfo;
import com.velravik.sdk.device.service.request.CallPSPRequest;
import com.velravik.sdk.device.service.request.GetPSPRequest;
import com.velravik.sdk.device.service.request.GetPspImageRequest;
import com.velravik.sdk.device.service.request.SetPSPRequest;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.iotdevice.VisitPoint;
import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class PspPresenter implements PspController {
    private static final String LOG_TAG = "PspPresenter";
    /**
     * Working copy of the cloud visit points that rename and delete edit before uploading it; if
     * it is empty, those edits match nothing and an empty list is sent.
     */
    volatile List<VisitPoint> visitPoints = new ArrayList<>();
    /**
     * A delete removes the matching point here as well, but only visitPoints is uploaded.
     */
    volatile List<VisitPoint> pointCache = new ArrayList<>();
    boolean pspSynced = false;

    PspView view;

    public PspPresenter(PspView view){
        this.view = view;
    }

    /**
     * Moves the channel to preset pspId; code 0 counts as success, and the outcome is only logged
     * and never shown in the view.
     */
    @Override
    public void notifyPspSwitched(Device device, int channel, int pspId) {
        CallPSPRequest callPSPRequest = new CallPSPRequest();
        callPSPRequest.setCh_no(channel);
        callPSPRequest.setPsp_id(pspId);

        Velravik.get().getDeviceSdk().command().presetPoint()
                .callPSP(device.getCmdDeviceInfo(), callPSPRequest)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    int rspCode = response.getRspHeader().getCode();
                    boolean success = (0 == rspCode);
                    Log.save(LOG_TAG, "callPSP, pspId=" + pspId + ", success=" + success + ", rspcode=" + rspCode);
                }, throwable -> {
                    Log.e(LOG_TAG, "call PSP error:" + throwable.getMessage(), throwable);
                });
    }

    /**
     * Re-reads the channel's preset list from the device; a null device is logged and ignored. The
     * start time is stored before the request, and the outcome goes to handler objects built with
     * this presenter.
     */
    @Override
    public void notifyPspDeleted(Device device, int channel) {
        if (device == null) {
            Log.save(LOG_TAG, "obtainPsPPoint, device == null");
            return;
        }

        VelravikApplication.getInstance().setStartTimeG(System.currentTimeMillis());

        GetPSPRequest getPSPRequest = new GetPSPRequest();
        getPSPRequest.setCh_no(channel);
        Velravik.get().getDeviceSdk().command().presetPoint()
                .getPSP(device.getCmdDeviceInfo(), getPSPRequest)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ObtainPspPointSuccess(this, device), new ObtainPspPointFailure(this));
    }

    /**
     * Replaces the server's visit points for uuid with the given list; success goes to
     * SetPsptoServerSuccess, and an error is only logged.
     */
    void uploadVisitPoints(String uuid, List<VisitPoint> visitPointParam) {
        Velravik.get().getIotDeviceService().setDeviceVisitPoint(uuid, visitPointParam)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SetPsptoServerSuccess(this), throwable -> {
                    Log.e(LOG_TAG, "setDeviceVisitPoint onError", throwable);
                });
    }

    void modifyPspOnServer(String uuid, Psp_PspInfo psp_pspInfo) {
        Log.d(LOG_TAG, "modifyPspFromServer, success");
                /* 云存参考位置 */
        for (int i = 0; i < visitPoints.size(); i++) {
            // Point ids are text, so the numeric preset id is turned into a string: preset 3
            // matches point id "3". Every match is renamed, and the list is uploaded even when
            // nothing matched.
            if (visitPoints.get(i).getPoint_id().equals("" + psp_pspInfo.getPsp_id())) {
                visitPoints.get(i).setName(psp_pspInfo.getPsp_name());
            }
        }

        uploadVisitPoints(uuid, visitPoints);
    }

    /**
     * 更新、删除、增加 云参考位置
     */
    @Override
    public void savePsp(Device device, int channel, Psp_PspInfo localPsp_info,
                        boolean is_del, boolean is_null, boolean is_mod, String path) {
        Log.d(LOG_TAG, "setPspPoint, del=" + is_del + ", null=" + is_null + ", mod=" + is_mod + ", fp=" + DeviceIdLogFormatter.format(path));

        SetPSPRequest setPSPRequest = new SetPSPRequest();

        setPSPRequest.setCh_no(channel);
        setPSPRequest.setPsp(localPsp_info);

        // The follow-up steps run on any response, whatever its code; the code is only logged.
        Velravik.get().getDeviceSdk().command().presetPoint()
                .setPSP(device.getCmdDeviceInfo(), setPSPRequest)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(setPSPResponse -> {
                    int rspCode = setPSPResponse.getRspHeader().getCode();
                    boolean isSuccess = (0 == rspCode);
                    Log.save(LOG_TAG, "modifyPspName, success=" + isSuccess + "." + localPsp_info.getPsp_name() + "," + localPsp_info.getPsp_id() + ",rspcode=" + rspCode);

                    view.hidePspLoading();

                    // Delete is checked first, so with both flags set only the delete runs;
                    // is_null alone syncs nothing and only reaches onPspSet.
                    if (is_del) {
                        deleteHuaweiPsp(Integer.toString(localPsp_info.getPsp_id()));
                        deletePspOnServer(device.getDeviceUuid(), localPsp_info);
                    } else if (is_mod) {
                        // 将华为侧预置点设置成新的名称
                        modifyHuaweiPspName(Integer.toString(localPsp_info.getPsp_id()), localPsp_info.getPsp_name());
                        modifyPspOnServer(device.getDeviceUuid(), localPsp_info);
                        uploadPspImage(device.getDeviceUuid(), localPsp_info, path);
                    }

                    view.onPspSet(is_del, is_null, is_mod);
                }, throwable -> {
                    // On an error the view only has its loading hidden and onPspSet is not called.
                    view.hidePspLoading();
                    Log.e(LOG_TAG, "modifyPspName error, del=" + is_del + ", mod=" + is_mod + ":" + throwable.getMessage(), throwable);
                });
    }

    /**
     * 当前文件入base64
     */
    private static String readFileBase64(String fileName) {

        //读取本地文件
        byte[] buffer = new byte[0];
        FileInputStream fis = null;
        try {
            // The file is read with one read call sized by available(). Any failure is printed,
            // and the buffer is encoded as it stands, so the method never throws.
            fis = new FileInputStream(fileName);
            buffer = new byte[fis.available()];
            fis.read(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        //通过Base64来编码图片
        return Base64.encodeToString(buffer, Base64.DEFAULT);
    }

    @Override
    public void notifyPspUpdated(Device device, int channel, int preset) {
        // Passes the snapshot URL of one preset, with its number, to the view; errors are only
        // logged.
        GetPspImageRequest getPspImageRequest = new GetPspImageRequest();
        getPspImageRequest.setCh_no(channel);
        getPspImageRequest.setPsp_id(preset);
        Velravik.get().getDeviceSdk().command().presetPoint()
                .getPspImage(device.getCmdDeviceInfo(), getPspImageRequest)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Log.save(LOG_TAG, "getPspImage, preset=" + preset + ",success");
                    view.showPspImage(preset, response.getSnap_img_url());
                }, throwable -> {
                    Log.e(LOG_TAG, "getPSP Image error:" + throwable.getMessage(), throwable);
                });
    }

    // 删除预置点
    void deleteHuaweiPsp(String psp_id) {
        // In the standalone flavor the delete is not sent to SmarthomeManager2.
        if (VelravikApplication.isStandaloneFlavor()) {
            return;
        }

        Log.save(LOG_TAG, "deleteHuaweiPsp, uuid=" + psp_id);

        String ClientKey = VelravikApplication.getInstance().getClientKey();

        // The manager is looked up by the client key, and the point is removed from the
        // application's device group; the result goes to DeleteHuaweiPspCallback.
        SmarthomeManager2.getInstance(ClientKey)
                .delVisitPoint(VelravikApplication.getInstance().getDeviceGroup(), psp_id,  new DeleteHuaweiPspCallback(this, psp_id));
    }

        // 修改预置点名称
    void modifyHuaweiPspName(String psp_id, final String newName) {
        // Skipped in the standalone flavor, like deleteHuaweiPsp.
        if (VelravikApplication.isStandaloneFlavor()) {
            return;
        }

        Log.save(LOG_TAG, "modifyHuaweiPspName, uuid=" + psp_id);

        String ClientKey = VelravikApplication.getInstance().getClientKey();

        SmarthomeManager2.getInstance(ClientKey)
                .modifyVisitPointName(VelravikApplication.getInstance().getDeviceGroup(), psp_id, newName, new ModifyHuaweiPspNameCallback(this, psp_id));
    }

    void uploadPspImage(String uuid, Psp_PspInfo psp_pspInfo, String picPath) {
        Log.d(LOG_TAG, "uploadPapImage,psp_pspInfo=" + psp_pspInfo.getPsp_name());
        // The MD5 and Base64 of the file are both computed on the calling thread before the
        // request is made; a missing file gives an empty MD5.
        Velravik.get().getIotDeviceService().uploadDevicePositionSnap(uuid, psp_pspInfo.getPsp_id() + "", fileMd5(new File(picPath)),
                readFileBase64(picPath))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new UploadPapImageSuccess(this, psp_pspInfo, uuid), new UploadPapImageFailure(this));
    }

    /**
     * Reads the server's visit points for uuid; the device's pspInfoList is passed to the success
     * handler so the two lists can be used together.
     */
    public void fetchVisitPoints(String uuid, List<Psp_PspInfo> pspInfoList) {
        Velravik.get().getIotDeviceService().getDeviceVisitPoint(uuid)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new GetPspFromServerSuccess(this, pspInfoList), new GetPspFromServerFailure(this));
    }

        /**
         * 云存参考位置
         */
    void deletePspOnServer(String uuid, Psp_PspInfo psp_pspInfo) {
        Log.d(LOG_TAG, "deletePspFromServer, success");

        VisitPoint deleted_visitPoint = null;
        VisitPoint origncached_visitPoint = null;

        // 删除一个预制点:找到对应ID的预制点
        for (int i = 0; i < visitPoints.size(); i++) {
            if (visitPoints.get(i).getPoint_id().equals("" + psp_pspInfo.getPsp_id())) {
                deleted_visitPoint = visitPoints.get(i);
            }
        }

        // 和服务器上预置点做比较
        for (int i = 0; i < pointCache.size(); i++) {
            if (pointCache.get(i).getPoint_id().equals("" + psp_pspInfo.getPsp_id())) {
                origncached_visitPoint = pointCache.get(i);
            }
        }

        // With no match the reference is null, and remove(null) leaves the list unchanged unless
        // it holds a null entry.
        pointCache.remove(origncached_visitPoint);
        visitPoints.remove(deleted_visitPoint);

        // 将修改后的序列发给服务器
        uploadVisitPoints(uuid, visitPoints); // 把删除后的序列重新上传至服务器
    }

    /* 校验图片正确性 */
    private String fileMd5(File file) {
        String fileMD5 = "";

        // A null, missing or non-regular file gives an empty string.
        if (null == file || !file.isFile() || !file.exists()) {
            return fileMD5;
        }

        FileInputStream in = null;

        StringBuilder sb = new StringBuilder();

        // Hashes in 8 KB chunks, so a large snapshot is never held in memory whole.
        byte buffer[] = new byte[8192];
        int len;
        try {
            MessageDigest digester = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            while ((len = in.read(buffer)) != -1) {
                digester.update(buffer, 0, len);
            }
            byte[] bytes = digester.digest();
            for (byte b : bytes) {
                // b & 0xFF maps a signed byte to 0..255, so -1 gives "ff". Single digits are
                // zero-padded, so 10 gives "0a", and a full 16-byte digest becomes 32 characters.
                String s = Integer.toHexString(b & 0xFF);

                if (s.length() == 1) {
                    sb.append("0");
                }

                sb.append(s);
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Hex is appended only after the digest completes, so any exception leaves sb empty and
        // the result is an empty string.
        fileMD5 = sb.toString();

        return fileMD5;
    }
}
