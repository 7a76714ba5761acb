/*
 * Gson model for common reply fields under their JSON names. ResultCallback.onSuccess receives the
 * raw JSON string, which can be mapped onto this type; count is read as a string.
 */
package com.zendanor.video.json;

import com.google.gson.annotations.SerializedName;

public class JsonResponse {

  @SerializedName("cmd") String command;
  @SerializedName("trans_id") int transId;
  @SerializedName("code") int code;
  @SerializedName("code_msg") String codeMsg;
  @SerializedName("count") String count;

  public int getCode() {
    return code;
  }

  public String getCodeMsg() {
    return codeMsg;
  }

  public String getCommand() {
    return command;
  }

  public String getCount() {
    return count;
  }

  public int getTransId() {
    return transId;
  }
}
