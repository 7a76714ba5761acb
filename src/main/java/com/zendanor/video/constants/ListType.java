/*
 * Enumeration of three list kinds, with no fields or behaviour attached.
 */
package com.zendanor.video.constants;

public enum ListType {
  DEVICE_LIST,
  PRESET_POINT,
  CHANNEL;
}
