/*
 * JSON request for a record list, sent as command 31 named RecListReq, with a body of channel
 * number, last time, get type and count.
 */
package com.zendanor.video.data.json.request;

import com.zendanor.video.json.JsonRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecListRequest extends JsonRequest {


    /**
     * Gson leaves static fields out by default, so these two values reach the message only through
     * the super call.
     */
    @Expose(deserialize = false,serialize = false)
    private static final int commandType = 31;
    @Expose(deserialize = false,serialize = false)
    private static final String commandName = "RecListReq";
    @SerializedName("body")
    RecListBody body;

    private static class RecListBody{
        @SerializedName("ch_no")
        int chNo;
        @SerializedName("last_time")
        String lastTime;
        @SerializedName("get_type")
        int getType;
        @SerializedName("get_num")
        int getNum;

        public RecListBody(int chNo, String lastTime, int getType, int getNum) {
            this.chNo = chNo;
            this.lastTime = lastTime;
            this.getType = getType;
            this.getNum = getNum;
        }
    }

    public RecListRequest(int chNo, long lastTime, int getType, int getNum){
        super(commandType, commandName);

        // lastTime is sent as a decimal string, so 12345 becomes "12345"; the body serializes
        // under the keys ch_no, last_time, get_type and get_num.
        body = new RecListBody(chNo, String.valueOf(lastTime), getType, getNum);
    }
}
