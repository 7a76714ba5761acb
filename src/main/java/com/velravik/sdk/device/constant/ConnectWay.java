package com.velravik.sdk.device.constant;

/**
 * 构建连接设备的方式<br/>
 */
public enum ConnectWay {
    //video connection <br/>
    VIDEO("VIDEO_CONN"),
    //audio connection <br/>
    AUDIO("AUDIO_CONN"),
    //CMD connection <br/>
    CMD("CMD_CONN"),
    //Local snap shot p2p connection <br/>
    LOCAL_SNAP("LOCAL_SNAP_CONN");


    /**
     * Fixed per constant; VIDEO gives "VIDEO_CONN" and LOCAL_SNAP gives "LOCAL_SNAP_CONN".
     */
    private String magicName;

    ConnectWay(String magicName) {
        this.magicName = magicName;
    }

    public String getMagicName() {
        return magicName;
    }
}
