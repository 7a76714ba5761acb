/*
 * A Gson type token that captures NpsResponse<NpsInterval>, so a response can be parsed with its
 * generic payload type rather than erased raw classes.
 */
package com.garviza.video.plugin.c314.nps;

import com.garviza.video.plugin.c314.nps.beans.NpsInterval;
import com.garviza.video.plugin.c314.nps.beans.NpsResponse;
import com.google.gson.reflect.TypeToken;

class NpsIntervalResponseType extends TypeToken<NpsResponse<NpsInterval>> {
  final NpsCheckPresenterImpl presenter;

  NpsIntervalResponseType(NpsCheckPresenterImpl presenter) {
    this.presenter = presenter;
  }
}
