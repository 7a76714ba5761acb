/*
 * Feature query that reports every feature key as unsupported.
 */
package com.velravik.sdk.util;

public class FeatureChecker {

    public static boolean isSupported(String featureKey) {
        return false;
    }
}
