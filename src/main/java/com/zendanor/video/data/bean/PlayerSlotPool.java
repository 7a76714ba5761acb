/*
 * Stores a player state per slot number in four maps, one for each slot family A to D. The
 * constructor is package-private, and the nested builder fills it directly. The builder copies the
 * shared settings into a new pool and seeds each map with IDLE for keys 1 through slotCount.
 * Setters put into the maps without checking the key, so keys outside that range can still be
 * added later.
 */
package com.zendanor.video.data.bean;

import androidx.collection.ArrayMap;

import com.velravik.player.listener.PlayerState;
import com.velravik.sdk.platform.constant.device.OnlineType;
import com.velravik.sdk.platform.constant.device.ProductType;

import java.util.List;
import java.util.Map;

public class PlayerSlotPool extends BasePlayerSlots {

    /**
     * Keys are slot numbers starting at 1. ArrayMap from androidx keeps these small maps compact.
     */
    private Map<Integer, PlayerState> playersD = new ArrayMap<>();
    private Map<Integer, PlayerState> playersA = new ArrayMap<>();
    private Map<Integer, PlayerState> playersC = new ArrayMap<>();
    private Map<Integer, PlayerState> playersB = new ArrayMap<>();

    /**
     * Package-private; build() assigns every field right after calling it.
     */
    PlayerSlotPool() {
    }

    /**
     * Returns null for a key that was never put, such as 0 or any number above slotCount.
     */
    @Override public PlayerState getSlotA(int key) {
        return playersA.get(key);
    }

    @Override public PlayerState getSlotB(int key) {
        return playersB.get(key);
    }

    @Override public PlayerState getSlotC(int key) {
        return playersC.get(key);
    }

    @Override public PlayerState getSlotD(int key) {
        return playersD.get(key);
    }

    /**
     * Adds the key or overwrites it, with no range check.
     */
    @Override public void setSlotA(int key, PlayerState value) {
        playersA.put(key,value);
    }

    @Override public void setSlotB(int key, PlayerState value) {
        playersB.put(key,value);
    }

    @Override public void setSlotC(int key, PlayerState value) {
        playersC.put(key,value);
    }

    @Override public void setSlotD(int key, PlayerState value) {
        playersD.put(key,value);
    }

    /**
     * Collects settings until build(). Each setter returns the builder so calls can chain, and
     * anything left unset stays at its Java default of 0 or null.
     */
    public static class PlayerSlotPoolBuilder {
        String name;
        int mode;
        List<ProductType> productTypes;
        int slotCount;
        int channelCount;
        OnlineType onlineType;

        /**
         * 设置名字
         */
        public PlayerSlotPoolBuilder setName(String name) {
            this.name = name;
            return this;
        }

        /**
         * 设置视窗个数
         */
        public PlayerSlotPoolBuilder setSlotCount(int slotCount) {
            this.slotCount = slotCount;
            return this;
        }

        public PlayerSlotPoolBuilder setChannelCount(int channelCount) {
            this.channelCount = channelCount;
            return this;
        }

        /**
         * 设置产品类型
         */
        public PlayerSlotPoolBuilder setProductTypes(List<ProductType> productTypes) {
            this.productTypes = productTypes;
            return this;
        }

        /**
         * 设置模式
         */
        public PlayerSlotPoolBuilder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public PlayerSlotPoolBuilder setOnlineType(OnlineType onlineType) {
            this.onlineType = onlineType;
            return this;
        }

        /**
         * 根据之前设置的数据构造PlayerSlotPool对象
         */
        public PlayerSlotPool build() {
            // Each call makes a new pool, but the productTypes list is shared by reference between
            // the builder and every pool it builds.
            PlayerSlotPool playerSlotPool = new PlayerSlotPool();
            playerSlotPool.productTypes = this.productTypes;
            playerSlotPool.name = this.name;
            playerSlotPool.mode = this.mode;
            playerSlotPool.slotCount = this.slotCount;
            playerSlotPool.channelCount = channelCount;
            playerSlotPool.onlineType = this.onlineType;
            // With slotCount 4, every map gets keys 1, 2, 3 and 4, each set to IDLE. A slotCount
            // of 0 or less leaves all four maps empty.
            for (Integer i = 1; i <= slotCount; i++) {
                playerSlotPool.playersB.put(i, PlayerState.IDLE);
                playerSlotPool.playersD.put(i, PlayerState.IDLE);
                playerSlotPool.playersA.put(i, PlayerState.IDLE);
                playerSlotPool.playersC.put(i, PlayerState.IDLE);
            }
            return playerSlotPool;
        }
    }
}
