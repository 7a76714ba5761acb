/*
 * Adds a production id and a resolution to the shared media control fields.
 */
package com.garviza.huawei.remote.mediacontrol;

import java.io.Serializable;

public class MediaCallPrepareParam extends MediaControlParam implements Serializable {
    public String productionId;
    public String resolution;
}
