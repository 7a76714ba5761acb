/*
 * Captures 10 ms frames of 16-bit PCM on an urgent-priority thread, groups every four into one
 * 640-byte packet, optionally scales it by a gain, and sends it to the configured device through
 * the SDK command sender. Each raw 160-byte frame also goes to the listener if one is set.
 * setDevice must come before startRecording, and stopRecording blocks until the loop ends and the
 * AudioRecord is released.
 */
package app.audio;

import android.media.AudioRecord;
import android.os.Build;

import com.velravik.player.video.FrameCallback;
import com.velravik.sdk.device.SdkManager;
import com.velravik.sdk.device.bean.AvData;
import com.velravik.sdk.device.constant.DataCode;
import com.velravik.sdk.device.constant.DataType;
import com.velravik.sdk.device.service.request.SendMediaDataRequest;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.LogUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class AudioRecordThread extends Thread {

    private static final String logTag = "AudioRecordThread";
    private AudioRecord audioRecord;
    private FrameCallback listener;
    private volatile boolean running;
    private Device device;
    /**
     * Static, so gain settings reach every recording thread; setGain only ever turns conversion
     * on.
     */
    private static boolean convertEnabled = true;
    public static double gain = 1.25;
    private DataCode dataCode = DataCode.PCM;
    /**
     * Counts sent packets rather than time: the first packet carries 1.
     */
    int timeStamp = 0;

    public AudioRecordThread(AudioRecord audioRecord) {
        this.audioRecord = audioRecord;
    }

    public static void setGain(double gain) {
        convertEnabled = true;
        AudioRecordThread.gain = gain;
    }

    private static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    private boolean isNotXiaomi() {
        return !getManufacturer().equalsIgnoreCase("Xiaomi");
    }

    /**
     * Waits for run to finish, so the AudioRecord is released on return; an interrupt ends the
     * wait early without that guarantee.
     */
    public void stopRecording() {
        running = false;
        try {
            join();
        } catch (InterruptedException e) {
        }
    }

    @Override
    public void run() {
        // 设置录音线程的优先级
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
        short[] buffer = new short[AudioConfig.FRAME_SAMPLES];
        byte[] byteData = new byte[AudioConfig.FRAME_SAMPLES << 1];
        ByteBuffer byteBuffer = ByteBuffer.wrap(byteData);
        timeStamp = 0;
        byte[] sendByteData = new byte[AudioConfig.FRAME_SAMPLES * 8];
        AvData av = new AvData();
        av.setData_type(DataType.AUDIO_DATA);
        av.setData_code(dataCode);
        av.setCh_no(1);
        SendMediaDataRequest sendMediaDataRequest = new SendMediaDataRequest();
        int k = 0;
        while (running) {
            int count = audioRecord.read(buffer, 0, buffer.length);
            // A short read or a negative error code ends the loop, which then releases the
            // recorder.
            if (count != buffer.length) {
                running = false;
                continue;
            }
            // The short view starts at byte 0 each time, overwriting byteData with this frame in
            // little-endian order.
            byteBuffer.order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(buffer);
            // 攒够4帧后一起发送
            System.arraycopy(byteData, 0, sendByteData, k * byteData.length, byteData.length);
            if (k == 3) {
                int i = ++timeStamp;
                // applyGain returns a new array and leaves sendByteData unchanged.
                av.setData(convertEnabled ? applyGain(gain, sendByteData) : sendByteData);
                av.setSize(sendByteData.length);
                av.setTime_stamp(i);
                sendMediaDataRequest.setData(av);
                SdkManager.get().command().sendMediaDataDirect(device.getCmdDeviceInfo(true), sendMediaDataRequest);
                k = 0;
            } else {
                k++;
            }
            // The listener gets the ungained 160-byte frame after every read, not the packet.
            if (listener != null)
                listener.onFrame(byteData, byteData.length);
        }
        // 释放AudioRecord
        audioRecord.release();
        audioRecord = null;
        LogUtil.s(logTag, "run mRunning == false AudioRecord released");
    }

    public void setListener(FrameCallback listener) {
        this.listener = listener;
    }

    /**
     * Only the PCM_NOT_CONVERT_G711A setting changes the data code; otherwise PCM stays, and run
     * reads it once at start.
     */
    public void setDevice(Device device) {
        this.device = device;
        if (this.device != null) {
            if (this.device.getAudioRecordExtendData().getDataCode() == DataCode.PCM_NOT_CONVERT_G711A) {
                dataCode = DataCode.PCM_NOT_CONVERT_G711A;
            }
        }
    }

    public void startRecording() {
        running = true;
        start();
    }

    /**
     * Each byte pair is a little-endian signed sample, scaled and clamped to the short range: 16
     * at gain 1.25 gives 20, while 30000 gives 37500 and is clamped to 32767.
     */
    private byte[] applyGain(double diffFactor, byte[] data) {
        byte[] out = new byte[data.length];
        int length = out.length;
        for (int i = 0; i + 1 < length; i += 2) {
            // 每个16位小端采样乘以增益后截断到short范围
            int tmp = (int) ((short) ((data[i] & 0xff) | (data[i + 1] << 8)) * diffFactor);
            if (tmp <= Short.MIN_VALUE) {
                tmp = Short.MIN_VALUE;
            } else if (tmp >= Short.MAX_VALUE) {
                tmp = Short.MAX_VALUE;
            }
            out[i] = (byte) tmp;
            out[i + 1] = (byte) (tmp >> 8);
        }
        return out;
    }
}
