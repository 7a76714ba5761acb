/*
 * Rebuilds PluginAuthInfo objects from a Parcel and sizes arrays for them. It shares the package,
 * so it can reach the protected Parcel constructor.
 */
package com.garviza.plugin.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PluginAuthInfoCreator implements Parcelable.Creator<PluginAuthInfo> {
    PluginAuthInfoCreator() {
    }

    @Override
    public PluginAuthInfo createFromParcel(Parcel src) {
        return new PluginAuthInfo(src);
    }

    @Override
    public PluginAuthInfo[] newArray(int size) {
        // Entries start out null.
        return new PluginAuthInfo[size];
    }
}
