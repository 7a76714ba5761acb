/*
 * Keeps a channel number with a minimum and a maximum point. Either constructor creates both
 * points at (0, 0), and the setters then change them in place.
 */
package com.velravik.player.bean;

import android.graphics.Point;

public class MultiChannel {
    int channel;
    Point minPoint;
    Point maxPoint;

    private void initPoints() {
        minPoint = new Point(0, 0);
        maxPoint = new Point(0, 0);
    }

    /**
     * Writes into the existing Point instead of replacing it, so a Point reference taken earlier
     * from getMaxPoint sees the new x and y.
     */
    public void setMaxPoint(int x, int y) {
        assignPoint(getMaxPoint(), x, y);
    }

    public Point getMaxPoint() {
        return maxPoint;
    }


    public Point getMinPoint() {
        return minPoint;
    }

    @Override
    public String toString() {
        return "MultiChannel{" +
                "points: " + "\n" +
                "mMinPoint:" + minPoint.x + "\t" + minPoint.y + "\n" +
                "mMaxPoint:" + maxPoint.x + "\t" + maxPoint.y +
                ", channel=" + channel +
                '}';
    }

    private void assignPoint(Point point, int x, int y) {
        point.x = x;
        point.y = y;
    }

    public void setMinPoint(int x, int y) {
        assignPoint(getMinPoint(), x, y);
    }

    /**
     * Both constructors must call initPoints, or toString and the two point setters would
     * dereference null points.
     */
    public MultiChannel(int channel) {
        setChannel(channel);
        initPoints();
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public MultiChannel() {
        initPoints();
    }
}
