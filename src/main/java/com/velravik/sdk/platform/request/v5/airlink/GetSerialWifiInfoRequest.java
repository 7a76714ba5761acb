/*
 * Builds a GetSerialWifiInfo request for one serial. It carries three key or signature strings and
 * an int array of type extensions, with type passed to V5BaseRequest.
 */
package com.velravik.sdk.platform.request.v5.airlink;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class GetSerialWifiInfoRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String serial;
        /**
         * The array is kept by reference. The int type given to the constructor goes to
         * V5BaseRequest and not into the body.
         */
        public int[] type_exts;
        public String wifi_aes_key;
        public String wifi_cipher_key;
        public String wifi_signature;
    }

    public GetSerialWifiInfoRequest(int type, String serial, String wifi_cipher_key, String wifi_aes_key, String wifi_signature, int[] type_exts) {
        super("GetSerialWifiInfo", type);
        body.serial = serial;
        body.wifi_cipher_key = wifi_cipher_key;
        body.wifi_aes_key = wifi_aes_key;
        body.wifi_signature = wifi_signature;
        body.type_exts = type_exts;
    }
}
