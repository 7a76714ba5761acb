/*
 * Shared size and image-type constants for packet encoding; PreviewRequest extends this class and
 * sizes its header from HEADER_LEN and its timestamp field from TIMESTAMP_LEN.
 */
package com.velravik.sdk.device.service.cmd;

public abstract class DanaCmdPacket {
    /**
     * Must match the header PreviewRequest.encode writes: 4 + 1 + 1 + 4 + 1 + 4 = 15 bytes.
     */
    public static final int HEADER_LEN = 15;

    public static final int RESULT_CODE_LEN = 4;

    public static final int PARAMS_COUNT_LEN = 2;

    public static final int PARAM_LEN = 4;

    public static final int TIMESTAMP_LEN = 4;

    /**
     * 红外图类型
     */
    public static final int DATA_TYPE_IR = 0;

    /**
     * 全景图类型
     */
    public static final int DATA_TYPE_PANO = 1;

    /**
     * 截图预览类型
     */
    public static final int DATA_TYPE_CLIP_PREVIEW = 2;

    public static final int DATA_TYPE_OFFSET = 6;
}
