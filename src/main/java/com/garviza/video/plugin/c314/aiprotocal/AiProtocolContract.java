/*
 * Actions a presenter offers for the AI user agreement: accepting it and checking its state.
 */
package com.garviza.video.plugin.c314.aiprotocal;

public interface AiProtocolContract {

     void acceptAgreement();
  void checkAgreement();

}
