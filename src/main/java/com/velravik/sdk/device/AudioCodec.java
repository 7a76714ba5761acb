package com.velravik.sdk.device;

import com.velravik.sdk.device.constant.DataCode;

/**
 * Turns device audio into 16-bit little-endian PCM. G.711 A-law is expanded sample by sample;
 * PCM_NOT_CONVERT_G711A data already is PCM and is copied. Other codecs have no decoder here, so
 * decode returns -1 for them and the packet is dropped.
 */
class AudioCodec {

    private int openedCode = -1;

    boolean isDecoderInited(int dataCode) {
        return openedCode == dataCode;
    }

    void openDecoder(int dataCode) {
        openedCode = dataCode;
    }

    /**
     * Decodes size bytes of in into out and returns the number of bytes written, or -1.
     */
    int decode(byte[] in, int size, byte[] out) {
        if (in == null || size > in.length) {
            return -1;
        }
        if (openedCode == DataCode.G711A.intVal()) {
            if (out.length < size * 2) {
                return -1;
            }
            for (int i = 0; i < size; i++) {
                short sample = alawToLinear(in[i]);
                out[2 * i] = (byte) (sample & 0xff);
                out[2 * i + 1] = (byte) ((sample >> 8) & 0xff);
            }
            return size * 2;
        }
        if (openedCode == DataCode.PCM_NOT_CONVERT_G711A.intVal() || openedCode == DataCode.PCM.intVal()) {
            if (out.length < size) {
                return -1;
            }
            System.arraycopy(in, 0, out, 0, size);
            return size;
        }
        return -1;
    }

    /**
     * ITU-T G.711 A-law expansion of one code word.
     */
    static short alawToLinear(byte alaw) {
        int a = (alaw ^ 0x55) & 0xff;
        int t = (a & 0x0f) << 4;
        int seg = (a & 0x70) >> 4;
        switch (seg) {
            case 0:
                t += 8;
                break;
            case 1:
                t += 0x108;
                break;
            default:
                t += 0x108;
                t <<= seg - 1;
                break;
        }
        return (short) ((a & 0x80) != 0 ? t : -t);
    }
}
