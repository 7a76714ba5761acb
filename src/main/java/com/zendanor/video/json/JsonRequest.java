/*
 * Request model whose command and transId become the cmd and trans_id JSON fields, while
 * requestType fills the packet header's command slot.
 */
package com.zendanor.video.json;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

public class JsonRequest {

  @Expose(serialize = false, deserialize = false) int requestType;
  @SerializedName("cmd") String command;
  @SerializedName("trans_id") int transId;

  public JsonRequest(int requestType, @NonNull String command) {
    this.requestType = requestType;
    this.command = command;
    this.transId = generateTransId();
  }

  /**
   * The id comes from the current clock with year, month and day overwritten. It is cut to its low
   * 32 bits by intValue and passed through Math.abs.
   */
  int generateTransId() {
    Calendar calendar = Calendar.getInstance();
    calendar.set(Calendar.YEAR, 0);
    calendar.set(Calendar.MONTH, 0);
    calendar.set(Calendar.DAY_OF_MONTH, 0);
    long timeInMillis = calendar.getTimeInMillis();
    return Math.abs(Long.valueOf(timeInMillis).intValue());
  }
}
