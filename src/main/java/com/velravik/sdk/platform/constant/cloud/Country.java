package com.velravik.sdk.platform.constant.cloud;

/**
 * Region a cloud service is stored in, as the platform names it by country code in "country".
 */
public enum Country {
    CN("CN"),
    US("US"),
    EU("EU"),
    OTHER("");

    private final String code;

    Country(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static Country getCountry(String code) {
        if (code != null) {
            for (Country item : values()) {
                if (item != OTHER && item.code.equalsIgnoreCase(code.trim())) {
                    return item;
                }
            }
        }
        return OTHER;
    }
}
