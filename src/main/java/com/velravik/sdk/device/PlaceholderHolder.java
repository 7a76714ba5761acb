/*
 * An empty package-private class that has no fields or methods.
 */
package com.velravik.sdk.device;

class PlaceholderHolder {
}
