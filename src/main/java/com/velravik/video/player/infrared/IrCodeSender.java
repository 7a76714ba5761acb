/*
 * Frames an infrared code and sends it to a device from DeviceCache with the SDK's sendDanaData
 * command. encodeIrCode builds the payload, and sendIrData prepends a 15-byte header. The response
 * and any error go to handlers that ignore them.
 */
package com.velravik.video.player.infrared;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.service.request.SendDanaDataRequest;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.LogUtil;

import java.util.Arrays;

public class IrCodeSender implements IrDataSender {

    public IrCodeSender() {
    }

    @Override
    public void sendIrData(String deviceId, int headSize, int[] dataList) {
        SendDanaDataRequest request = new SendDanaDataRequest();
        Device device = DeviceCache.getInstance().getDevice(deviceId);
        byte[] md5Bytes = new byte[4];
        for (byte b : md5Bytes) {
        }
        byte[] imei = new byte[4];
        for (byte b : imei) {
        }
        byte[] dataBytes = encodeIrCode(headSize, dataList);
        // The length counts the 15 header bytes plus the payload and is written big-endian, while
        // encodeIrCode writes little-endian. For example, headSize 2 with one value gives an
        // 8-byte payload and a length of 23, so bytes 0–3 are 0,0,0,23.
        int length = dataBytes.length + 15;
        byte[] header = new byte[length];
        header[0] = (byte) ((length >> 24) & 0xff);
        header[1] = (byte) ((length >> 16) & 0xff);
        header[2] = (byte) ((length >> 8) & 0xff);
        header[3] = (byte) ((length) & 0xff);
        byte flag = 0x00;
        header[4] = flag;
        header[5] = flag;
        // Layout: bytes 4–5 and 10 are zero flags, md5Bytes fills 6–9, imei fills 11–14, and the
        // payload starts at 15.
        System.arraycopy(md5Bytes, 0, header, 6, md5Bytes.length);
        header[10] = flag;
        System.arraycopy(imei, 0, header, 11, imei.length);
        System.arraycopy(dataBytes, 0, header, 15, dataBytes.length);
        request.setData(header);

        Velravik.get().getDeviceSdk()
                .command()
                .sendDanaData(device.getCmdDeviceInfo(), request)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseResponseSubscriber(this), new SendDataErrorSubscriber(this));
    }


    public byte[] encodeIrCode(int headerSize, int[] ints) {
        // Writes headerSize and then each int as 4 little-endian bytes, giving (ints.length + 1) *
        // 4 bytes. For example, headerSize 2 and {300} give 2,0,0,0,44,1,0,0. An empty array
        // yields only the four headerSize bytes.
        byte[] bytes = new byte[(ints.length + 1) * 4];
        bytes[0] = (byte) (headerSize & 0xFF);
        bytes[1] = (byte) ((headerSize >> 8) & 0xFF);
        bytes[2] = (byte) ((headerSize >> 16) & 0xFF);
        bytes[3] = (byte) ((headerSize >> 24) & 0xFF);
        int j = 4;
        for (int i = 0; i < ints.length; i++) {
            int value = ints[i];
            bytes[j] = (byte) (value & 0xFF);
            bytes[j + 1] = (byte) ((value >> 8) & 0xFF);
            bytes[j + 2] = (byte) ((value >> 16) & 0xFF);
            bytes[j + 3] = (byte) ((value >> 24) & 0xFF);
            j += 4;
        }
        LogUtil.e("IRCONTROL", " bt : " + Arrays.toString(bytes));
        return bytes;
    }
}
