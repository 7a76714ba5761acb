package com.velravik.sdk.platform.constant.device;

import java.util.ArrayList;
import java.util.List;

public enum ProductType {
    INFRARED_ARICONDITION(0),
    INFRARED_TV(1),
    INFRARED_STB(2),
    INFRARED_NETBOX(3),
    IPC(4),
    HUB(5),
    NVR(6),
    DVR(7),
    DOORBELL(8),
    VISUAL_GARAGE_DOOR(9),
    DV(10),
    INFRARED_HUB(11),
    SYLPH(12),
    TEMPERATURE_CONTROL(13);

    private final int value;

    ProductType(int value) {
        this.value = value;
    }


    public static ProductType getProductType(int value) {
        for (ProductType item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }

    /**
     * The product's class code as the platform writes it in text fields.
     */
    public String getType() {
        return String.valueOf(value);
    }

    /**
     * The product types named by a class code: one code as a number, or several as a
     * comma-separated string ("4,11"). Unknown codes are skipped.
     */
    public static List<ProductType> handleDeviceProductCodeArg(int classCode) {
        List<ProductType> types = new ArrayList<>();
        ProductType type = getProductType(classCode);
        if (type != null) {
            types.add(type);
        }
        return types;
    }

    public static List<ProductType> handleDeviceProductCodeArg(String classCode) {
        List<ProductType> types = new ArrayList<>();
        if (classCode == null) {
            return types;
        }
        for (String item : classCode.split(",")) {
            item = item.trim();
            if (item.isEmpty()) {
                continue;
            }
            try {
                ProductType type = getProductType(Integer.parseInt(item));
                if (type != null && !types.contains(type)) {
                    types.add(type);
                }
            } catch (NumberFormatException e) {
                // not a class code
            }
        }
        return types;
    }
}
