/*
 * Parses a raw preview reply into a success flag and an image payload. The constructor only keeps
 * the byte array, so parse must run first; until then isSuccess returns false and getIframeData
 * returns null. parse reads big-endian fields at fixed offsets and checks each read against the
 * buffer limit. It then copies the bytes that follow the result code into iFrame.
 */
package com.velravik.sdk.device.service.response;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.device.service.cmd.DanaCmdPacket;
import com.velravik.sdk.device.service.exceptions.DeviceInvalidResponseException;
import com.velravik.sdk.device.util.HexUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class PreviewResponse extends DanaCmdPacket {

    private static final String TAG = "PreviewResponse";
    /**
     * The array is kept by reference, not copied, so parse reads whatever it holds at that time.
     */
    private final byte[] data;
    private int bodyLen;
    private int resultCode;

    private boolean success = false;

    byte[] iFrame;

    public PreviewResponse(byte[] data) {
        this.data = data;
    }

    public byte[] getIframeData() {
        return iFrame;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Layout read here: a 4-byte total length at offset 0 that counts a 15-byte head, then 2+4+4+4
     * bytes, then the 4-byte result code at offset 29, then image bytes from offset 33. For
     * example, a length field of 115 gives bodyLen 100 and imageDataLen 100-18 = 82. Those bytes
     * are copied from offsets 33 to 114, so data must hold at least 115 bytes.
     */
    public void parse() throws DeviceInvalidResponseException {
        int pos = 0;
        ByteBuffer buffer = ByteBuffer.wrap(data);
        buffer.order(ByteOrder.BIG_ENDIAN);
        if (data.length < 15) {
            throw new DeviceInvalidResponseException("data length < head length or bodyLen <= 0");
        }
        bodyLen = buffer.getInt(pos) - 15;
        Log.d(TAG, "parse len=" + bodyLen);
        if (bodyLen <= 0) {
            throw new DeviceInvalidResponseException("data length < head length or bodyLen <= 0");
        }
        // 15+2+4+4+4 puts pos at 29, the offset of the result code.
        pos += 15 + 2 + 4 + 4 + 4; // skip the head and the fields before the result code
        if (pos + 4 > buffer.limit()) {
            throw new DeviceInvalidResponseException("invalid data length: result code out of range");
        }
        resultCode = buffer.getInt(pos);
        Log.i(TAG, "parse resultCode=" + resultCode);
        // A non-zero result code does not throw: parse returns with success false and iFrame left
        // null.
        if (resultCode != 0) {
            success = false;
            return;
        }
        success = true;
        final int imageDataOffset = pos + 4;
        int imageDataLen = bodyLen - 2 - 4 - 4 - 4 - 4;
        Log.i(TAG, "parse imageDataOffset=" + imageDataOffset + ",imageDataLen=" + imageDataLen + ",limit=" + buffer.limit());
        if (imageDataOffset > buffer.limit()) {
            throw new DeviceInvalidResponseException("invalid data length: imageDataOffset > limit");
        }
        // The upper bound rejects a length field that claims more bytes than the array holds, so
        // arraycopy cannot run past the end.
        if (imageDataLen < 0 || imageDataLen > buffer.limit() - imageDataOffset) {
            throw new DeviceInvalidResponseException("invalid data length: imageDataLen out of range");
        }
        iFrame = new byte[imageDataLen];
        System.arraycopy(data, imageDataOffset, iFrame, 0, imageDataLen);
        Log.v(TAG, "iframe=" + HexUtils.toHexString(iFrame));
    }
}
