package com.velravik.sdk.device.callback;

/**
 * sdk内部使用该接口向外部读写数据<br/>
 */

public interface AppConfCallback {
    /**
     * sdk内部使用该接口用来读取外部的数据<br/>
     * @param key 唯一键值，通常都是表示唯一设备的uid
     */
    byte[] readDataFromFile(String key, int maxDataLen);

    /**
     * sdk内部使用该接口向数据写入文件<br/>
     * @param key 唯一键值, 通常都是表示唯一设备的dev_id<br/>
     * @param contentBuffer 需要写入的数据内容<br/>
     * @param contentLen 字节数组长度<br/>
     * @return 是否成功写入<br/><br/>
     */
    int writeDataToFile(String key, byte[] contentBuffer, int contentLen);
}
