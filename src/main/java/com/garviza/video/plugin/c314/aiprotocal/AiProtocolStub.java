/*
 * Package-private class with no members and no behaviour.
 */
package com.garviza.video.plugin.c314.aiprotocal;

class AiProtocolStub {



}
