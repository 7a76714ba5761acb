package standin.camera;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for an H.264 video encoder (the phone's AVC codec and the encoder inside the native
 * recorder library): it codes each I420 picture as an IDR picture whose macroblocks are all I_PCM
 * (the samples as they are, no prediction and no compression). That is a valid H.264 Baseline
 * stream in Annex B form (00 00 00 01 start codes) that players decode; it is large, not small.
 */
public final class AvcPcmEncoder {
    private final int width;
    private final int height;
    private final int mbWidth;
    private final int mbHeight;
    private int idrPicId;

    /** width and height of the pictures in pixels (even numbers). */
    public AvcPcmEncoder(int width, int height) {
        this.width = width;
        this.height = height;
        this.mbWidth = (width + 15) / 16;
        this.mbHeight = (height + 15) / 16;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Bytes that one coded picture takes at most (I_PCM: 384 bytes a macroblock and headers). */
    public int maxPictureSize() {
        return mbWidth * mbHeight * 390 + 64;
    }

    /** The sequence and picture parameter sets (SPS, PPS), each behind a start code. */
    public byte[] parameterSets() {
        BitWriter sps = new BitWriter();
        sps.bits(66, 8);                   // profile_idc: Baseline
        sps.bits(0xC0, 8);                 // constraint_set0/1: constrained Baseline
        sps.bits(40, 8);                   // level_idc 4.0
        sps.ue(0);                         // seq_parameter_set_id
        sps.ue(0);                         // log2_max_frame_num_minus4
        sps.ue(2);                         // pic_order_cnt_type: output order is decoding order
        sps.ue(1);                         // max_num_ref_frames
        sps.bits(0, 1);                    // gaps_in_frame_num_value_allowed_flag
        sps.ue(mbWidth - 1);               // pic_width_in_mbs_minus1
        sps.ue(mbHeight - 1);              // pic_height_in_map_units_minus1
        sps.bits(1, 1);                    // frame_mbs_only_flag
        sps.bits(1, 1);                    // direct_8x8_inference_flag
        boolean crop = width != mbWidth * 16 || height != mbHeight * 16;
        sps.bits(crop ? 1 : 0, 1);         // frame_cropping_flag
        if (crop) {
            sps.ue(0);
            sps.ue((mbWidth * 16 - width) / 2);
            sps.ue(0);
            sps.ue((mbHeight * 16 - height) / 2);
        }
        sps.bits(0, 1);                    // vui_parameters_present_flag
        sps.trailingBits();

        BitWriter pps = new BitWriter();
        pps.ue(0);                         // pic_parameter_set_id
        pps.ue(0);                         // seq_parameter_set_id
        pps.bits(0, 1);                    // entropy_coding_mode_flag: CAVLC
        pps.bits(0, 1);                    // bottom_field_pic_order_in_frame_present_flag
        pps.ue(0);                         // num_slice_groups_minus1
        pps.ue(0);                         // num_ref_idx_l0_default_active_minus1
        pps.ue(0);                         // num_ref_idx_l1_default_active_minus1
        pps.bits(0, 1);                    // weighted_pred_flag
        pps.bits(0, 2);                    // weighted_bipred_idc
        pps.se(0);                         // pic_init_qp_minus26
        pps.se(0);                         // pic_init_qs_minus26
        pps.se(0);                         // chroma_qp_index_offset
        pps.bits(0, 1);                    // deblocking_filter_control_present_flag
        pps.bits(0, 1);                    // constrained_intra_pred_flag
        pps.bits(0, 1);                    // redundant_pic_cnt_present_flag
        pps.trailingBits();

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        nal(out, 0x67, sps.toByteArray());
        nal(out, 0x68, pps.toByteArray());
        return out.toByteArray();
    }

    /** One picture given as I420 (Y plane, then U and V at quarter size), coded as an IDR slice. */
    public byte[] encodeI420(byte[] i420) {
        BitWriter slice = new BitWriter(maxPictureSize());
        slice.ue(0);                       // first_mb_in_slice
        slice.ue(7);                       // slice_type: I (all slices of the picture)
        slice.ue(0);                       // pic_parameter_set_id
        slice.bits(0, 4);                  // frame_num (0 in an IDR picture)
        slice.ue(idrPicId);                // idr_pic_id: differs between neighbouring IDR pictures
        slice.bits(0, 1);                  // no_output_of_prior_pics_flag
        slice.bits(0, 1);                  // long_term_reference_flag
        slice.se(0);                       // slice_qp_delta
        int cw = width / 2;
        int ch = height / 2;
        int uBase = width * height;
        int vBase = uBase + cw * ch;
        for (int my = 0; my < mbHeight; my++) {
            for (int mx = 0; mx < mbWidth; mx++) {
                slice.ue(25);              // mb_type: I_PCM
                slice.align();             // pcm_alignment_zero_bits
                for (int y = 0; y < 16; y++) {
                    int row = Math.min(my * 16 + y, height - 1) * width;
                    for (int x = 0; x < 16; x++) {
                        slice.sample(i420[row + Math.min(mx * 16 + x, width - 1)]);
                    }
                }
                for (int base : new int[]{uBase, vBase}) {
                    for (int y = 0; y < 8; y++) {
                        int row = base + Math.min(my * 8 + y, ch - 1) * cw;
                        for (int x = 0; x < 8; x++) {
                            slice.sample(i420[row + Math.min(mx * 8 + x, cw - 1)]);
                        }
                    }
                }
            }
        }
        slice.trailingBits();
        idrPicId ^= 1;
        ByteArrayOutputStream out = new ByteArrayOutputStream(slice.size() + 64);
        nal(out, 0x65, slice.toByteArray());
        return out.toByteArray();
    }

    /** One picture given as RGBA bytes (4 a pixel), coded as an IDR slice. */
    public byte[] encodeRgba(byte[] rgba) {
        return encodeI420(rgbaToI420(rgba, width, height));
    }

    /** BT.601 conversion of RGBA bytes to I420, chroma taken from the top-left pixel of each 2x2. */
    public static byte[] rgbaToI420(byte[] rgba, int width, int height) {
        int cw = width / 2;
        int ch = height / 2;
        byte[] out = new byte[width * height + 2 * cw * ch];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int p = (y * width + x) * 4;
                int r = rgba[p] & 0xff, g = rgba[p + 1] & 0xff, b = rgba[p + 2] & 0xff;
                out[y * width + x] = (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                if ((x & 1) == 0 && (y & 1) == 0 && x / 2 < cw && y / 2 < ch) {
                    int c = (y / 2) * cw + x / 2;
                    out[width * height + c] = (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                    out[width * height + cw * ch + c] = (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                }
            }
        }
        return out;
    }

    /** Writes a start code, the NAL header and the payload with emulation prevention bytes. */
    private static void nal(ByteArrayOutputStream out, int header, byte[] rbsp) {
        out.write(0);
        out.write(0);
        out.write(0);
        out.write(1);
        out.write(header);
        int zeros = 0;
        for (byte b : rbsp) {
            if (zeros >= 2 && (b & 0xff) <= 3) {
                out.write(3);
                zeros = 0;
            }
            out.write(b);
            zeros = b == 0 ? zeros + 1 : 0;
        }
    }

    /** Big-endian bit writer with Exp-Golomb codes. */
    private static final class BitWriter {
        private byte[] buf;
        private int pos;
        private int cur;
        private int count;

        BitWriter() {
            this(64);
        }

        BitWriter(int capacity) {
            buf = new byte[Math.max(capacity, 16)];
        }

        void bits(int value, int n) {
            for (int i = n - 1; i >= 0; i--) {
                cur = (cur << 1) | ((value >>> i) & 1);
                if (++count == 8) {
                    put(cur);
                    cur = 0;
                    count = 0;
                }
            }
        }

        void ue(int value) {
            int v = value + 1;
            int len = 32 - Integer.numberOfLeadingZeros(v);
            bits(0, len - 1);
            bits(v, len);
        }

        void se(int value) {
            ue(value <= 0 ? -2 * value : 2 * value - 1);
        }

        void align() {
            while (count != 0) {
                bits(0, 1);
            }
        }

        /** A PCM sample on a byte boundary; 0 is coded as 1, as the first H.264 edition asks. */
        void sample(byte value) {
            put(value == 0 ? 1 : value & 0xff);
        }

        void trailingBits() {
            bits(1, 1);
            align();
        }

        private void put(int b) {
            if (pos == buf.length) {
                buf = java.util.Arrays.copyOf(buf, buf.length * 2);
            }
            buf[pos++] = (byte) b;
        }

        int size() {
            return pos;
        }

        byte[] toByteArray() {
            return java.util.Arrays.copyOf(buf, pos);
        }
    }
}
