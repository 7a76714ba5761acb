/*
 * Lists the screen layouts, each with a numeric code: 1 and 4 for the split counts, and 100, 101,
 * 200 and 300 for the channel, multi-channel and local playback views; getScreenType maps a code
 * back to its value.
 */
package com.velravik.player.window;

/**
 * 当前分屏类型
 */
public enum ScreenType {

    One(1),
    Four(4),

    Channel(100), //单通道

    MultiChannel(101), //多通道-DVR

    LocalRecord(200),//本地回放

    MultiChannelSameScreen(300);//多通道-IPC


    private int mScreenNum;

    ScreenType(int screenNum) {
        this.mScreenNum = screenNum;
    }

    public int getScreenNum() {
        return mScreenNum;
    }


    /**
     * The result does not depend on the receiver, so ScreenType.One.getScreenType(101) gives
     * MultiChannel, and any unlisted code, such as 2, falls back to One.
     */
    public ScreenType getScreenType(int screenNum) {
        ScreenType type;
        switch (screenNum) {
            case 1:
                type = ScreenType.One;
                break;
            case 4:
                type = ScreenType.Four;
                break;
            case 200:
                type = ScreenType.LocalRecord;
                break;
            case 300:
                type = ScreenType.MultiChannelSameScreen;
                break;
            case 100:
                type = ScreenType.Channel;
                break;
            case 101:
                type = ScreenType.MultiChannel;
                break;
            default:
                type = ScreenType.One;
                break;
        }
        return type;
    }
}
