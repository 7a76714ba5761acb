/*
 * Serializable wrapper around a value of any type, passed as the key with each state report so the
 * listener can tell which play request the report belongs to. The nested subclasses fix the
 * wrapped type for each kind of key, but they extend the raw type, so getUniqueId on them returns
 * Object.
 */
package com.velravik.player.video;

import java.io.Serializable;

/**
 * equals and hashCode are not overridden, so two instances wrapping the same value compare unequal
 * and act as different map keys.
 */
public class UniqueId<T> implements Serializable {
    T uniqueId;

    public UniqueId(T t) {
        this.uniqueId = t;
    }

    public T getUniqueId() {
        return uniqueId;
    }

    public static class DeviceUniqueId extends UniqueId {
        public DeviceUniqueId(String s) {
            super(s);
        }
    }

    public static class UserUniqueId extends UniqueId {
        public UserUniqueId(String s) {
            super(s);
        }
    }

    public static class StreamUniqueId extends UniqueId {
        public StreamUniqueId(String s) {
            super(s);
        }
    }

    public static class ChannelUniqueId extends UniqueId {
        public ChannelUniqueId(String s) {
            super(s);
        }
    }

    public static class IntArrayUniqueId extends UniqueId {
        public IntArrayUniqueId(int[] s) {
            super(s);
        }
    }

    public static class IntMatrixUniqueId extends UniqueId {
        public IntMatrixUniqueId(int[][] s) {
            super(s);
        }
    }

    @Override
    public String toString() {
        return "UniqueId{" +
                "uniqueId=" + uniqueId +
                '}';
    }
}
