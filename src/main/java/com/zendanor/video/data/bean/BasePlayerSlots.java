/*
 * Abstract base for a group of player slots. It holds descriptive settings (mode, slot count,
 * product types, name, channel count, online type) and declares four slot families, A to D, each
 * read and written with an integer key. Subclasses decide how keys map to stored PlayerState
 * values. The package-private fields are filled directly by the builders in this package.
 */
package com.zendanor.video.data.bean;

import com.velravik.sdk.platform.constant.device.OnlineType;
import com.velravik.sdk.platform.constant.device.ProductType;
import com.velravik.player.listener.PlayerState;

import java.util.List;

public abstract class BasePlayerSlots {

    int mode;
    int slotCount;
    List<ProductType> productTypes;
    String name;
    int channelCount;

    OnlineType onlineType;

    public int getMode() {
        return mode;
    }

    public int getSlotCount() {
        return slotCount;
    }

    public List<ProductType> getProductTypes() {
        return productTypes;
    }

    public String getName() {
        return name;
    }

    /**
     * The only setter declared here; the other fields are assigned by builders at build time.
     */
    public void setSlotCount(int slotCount) {
        this.slotCount = slotCount;
    }

    public int getChannelCount() {
        return channelCount;
    }

    public OnlineType getOnlineType() {
        return onlineType;
    }

    /**
     * The key picks a slot within family A; whether it matters depends on the subclass.
     */
    public abstract PlayerState getSlotA(int key);

    public abstract void setSlotA(int key, PlayerState value);

    public abstract PlayerState getSlotB(int key);

    public abstract void setSlotB(int key, PlayerState value);

    public abstract PlayerState getSlotC(int key);

    public abstract void setSlotC(int key, PlayerState value);

    public abstract PlayerState getSlotD(int key);

    public abstract void setSlotD(int key, PlayerState value);
}
