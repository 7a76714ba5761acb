/*
 * Base message holding a string id and a UTC time. equals and hashCode go by id only and only
 * between objects of the same concrete class, while compareTo orders by utcTime with the newest
 * first.
 */
package com.zendanor.video.message.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Objects;

/**
 * Abstract Message.有一些共有字段，如utcTime和id.
 */
public abstract class AbstractMessage implements Comparable<AbstractMessage>, Serializable {
    protected String id;
    protected long utcTime;

    public AbstractMessage() {

    }

    public AbstractMessage(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AbstractMessage that = (AbstractMessage) o;
        return Objects.equals(id, that.id);
    }

    public String getId() {
        return id;
    }

    public long getUtcTime() {
        return utcTime;
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, matching equals, which treats two null ids as equal.
        return id != null ? id.hashCode() : 0;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUtcTime(long utcTime) {
        this.utcTime = utcTime;
    }

    @Override
    public String toString() {
        return "AbstractMessage{" +
                "id=" + id +
                ", utcTime=" + utcTime +
                '}';
    }

    /**
     * Example: this at 200 and other at 100 gives -1, so this sorts first. An other that is null
     * or has an empty id gives 1, so this sorts after it. Only the other's id is checked, and
     * equal times give 0 whatever the ids.
     */
    @Override
    public int compareTo(AbstractMessage o) {
        //对方为空或id为空时返回1，否则按utcTime倒序
        if (o == null || TextUtils.isEmpty(o.getId())) {
            return 1;
        }
        if (utcTime > o.getUtcTime()) {
            return -1;
        } else if (utcTime < o.getUtcTime()) {
                return 1;
        }
        return 0;
    }
}
