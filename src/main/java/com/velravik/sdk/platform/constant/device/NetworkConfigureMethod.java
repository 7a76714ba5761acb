package com.velravik.sdk.platform.constant.device;

import java.util.ArrayList;
import java.util.List;

/**
 * Ways a device can be put on the network, as listed by the platform in sup_netset.
 */
public enum NetworkConfigureMethod {
    SMART_CONFIG(1),
    AP(2),
    QR_CODE(3),
    SOUND_WAVE(4),
    WIRED(5);

    private final int value;

    NetworkConfigureMethod(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static NetworkConfigureMethod getNetworkConfigureMethod(int value) {
        for (NetworkConfigureMethod item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }

    /**
     * Reads sup_netset, a comma-separated list of method numbers ("1,3"). Unknown numbers are
     * skipped.
     */
    public static List<NetworkConfigureMethod> handleDeviceNetworkConfigure(String supNetset) {
        List<NetworkConfigureMethod> methods = new ArrayList<>();
        if (supNetset == null) {
            return methods;
        }
        for (String item : supNetset.split(",")) {
            item = item.trim();
            if (item.isEmpty()) {
                continue;
            }
            try {
                NetworkConfigureMethod method = getNetworkConfigureMethod(Integer.parseInt(item));
                if (method != null && !methods.contains(method)) {
                    methods.add(method);
                }
            } catch (NumberFormatException e) {
                // not a method number
            }
        }
        return methods;
    }
}
