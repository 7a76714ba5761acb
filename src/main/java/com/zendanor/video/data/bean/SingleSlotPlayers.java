/*
 * Holds one PlayerState per slot family A to D and ignores the key given to every getter and
 * setter, so all keys share one value per family. The constructor is private, so instances come
 * only from the nested builder. The builder copies its settings and starts all four states at
 * IDLE. The same settings as PlayerSlotPool are kept, but slotCount here does not size any
 * storage.
 */
package com.zendanor.video.data.bean;

import com.velravik.player.listener.PlayerState;
import com.velravik.sdk.platform.constant.device.OnlineType;
import com.velravik.sdk.platform.constant.device.ProductType;

import java.util.List;

public class SingleSlotPlayers extends BasePlayerSlots {
    private PlayerState slotD;
    private PlayerState slotA;
    private PlayerState slotC;
    private PlayerState slotB;

    private SingleSlotPlayers() {
    }

    /**
     * The key is unused, so getSlotA(1) and getSlotA(7) return the same state.
     */
    @Override public PlayerState getSlotA(int key) {
        return slotA;
    }

    @Override public PlayerState getSlotB(int key) {
        return slotB;
    }

    @Override public PlayerState getSlotC(int key) {
        return slotC;
    }

    @Override public PlayerState getSlotD(int key) {
        return slotD;
    }

    /**
     * Replaces the single family-A state whatever key is passed, so the key does not matter here
     * either.
     */
    @Override public void setSlotA(int key, PlayerState value) {
        slotA=value;
    }

    @Override public void setSlotB(int key, PlayerState value) {
        slotB=value;
    }

    @Override public void setSlotC(int key, PlayerState value) {
        slotC=value;
    }

    @Override public void setSlotD(int key, PlayerState value) {
        slotD=value;
    }

    /**
     * Collects settings until build(), and each setter returns the builder for chaining. Fields
     * left unset stay at 0 or null.
     */
    public static class SingleSlotPlayersBuilder {
        String name;
        int mode;
        List<ProductType> productTypes;
        int slotCount;
        int channelCount;
        OnlineType onlineType;

        /**
         * These starting states have no setters, so every build begins with all four slots IDLE.
         */
        private PlayerState slotD = PlayerState.IDLE;
        private PlayerState slotA = PlayerState.IDLE;
        private PlayerState slotC = PlayerState.IDLE;
        private PlayerState slotB = PlayerState.IDLE;

        /**
         * 设置名字
         */
        public SingleSlotPlayersBuilder setName(String name) {
            this.name = name;
            return this;
        }

        /**
         * 设置视窗个数
         */
        public SingleSlotPlayersBuilder setSlotCount(int slotCount) {
            this.slotCount = slotCount;
            return this;
        }

        public SingleSlotPlayersBuilder setChannelCount(int channelCount) {
            this.channelCount = channelCount;
            return this;
        }

        /**
         * 设置产品类型
         */
        public SingleSlotPlayersBuilder setProductTypes(List<ProductType> productTypes) {
            this.productTypes = productTypes;
            return this;
        }

        /**
         * 设置模式
         */
        public SingleSlotPlayersBuilder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public SingleSlotPlayersBuilder setOnlineType(OnlineType onlineType) {
            this.onlineType = onlineType;
            return this;
        }

        /**
         * 根据之前设置的数据构造SingleSlotPlayers对象
         */
        public SingleSlotPlayers build() {
            // Each call makes a new instance, while the productTypes list is shared by reference
            // with the builder.
            SingleSlotPlayers singleSlotPlayers = new SingleSlotPlayers();
             singleSlotPlayers.productTypes = productTypes;
             singleSlotPlayers.name = name;
            singleSlotPlayers.mode = mode;
            singleSlotPlayers.slotCount = slotCount;
            singleSlotPlayers.channelCount = channelCount;
            singleSlotPlayers.onlineType = onlineType;
            singleSlotPlayers.slotB=slotB;
            singleSlotPlayers.slotD=slotD;
            singleSlotPlayers.slotA=slotA;
            singleSlotPlayers.slotC=slotC;
            return singleSlotPlayers;
        }
    }
}
