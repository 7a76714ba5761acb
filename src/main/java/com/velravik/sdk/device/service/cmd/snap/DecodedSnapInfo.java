package com.velravik.sdk.device.service.cmd.snap;

/**
 * A snapshot frame taken out of a downloaded snapshot file: its data, its clock time and whether
 * it is a key frame. snap_data stays null when the file could not be read.
 */
public class DecodedSnapInfo {
    public byte[] snap_data;
    public long clock_realtime;
    public boolean is_key_frame;
}
