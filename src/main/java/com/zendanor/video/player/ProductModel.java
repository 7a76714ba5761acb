/*
 * Maps device type codes to product models. Q1 to C314 hold the codes 0 to 4. getDeviceType
 * returns the matching model and falls back to Q1 for any other code, so 7 or -1 gives Q1.
 */
package com.zendanor.video.player;

public enum ProductModel {
    Q1(0), Q1Lite(1), H1(2), H1Pro(3), C314(4);
    private int device_type;

    ProductModel(int type) {
        device_type = type;
    }

    public int intVal() {
        return device_type;
    }

    public static ProductModel getDeviceType(int _device_type) {
        if (H1.device_type == _device_type) {
            return H1;
        }
        if (H1Pro.device_type == _device_type) {
            return H1Pro;
        }
        if (Q1Lite.device_type == _device_type) {
            return Q1Lite;
        }
        if (C314.device_type == _device_type) {
            return C314;
        }
        return Q1;
    }
}
