package com.zaldatix.chart.data;

/**
 * Stand-in for the renamed chart library's Entry (not served by any registry): one point of a
 * series, x and y plus the caller's own data.
 */
public class Entry {
    private final float x;
    private final float y;
    private final Object data;

    public Entry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        this.data = data;
    }

    public float getX() { return x; }

    public float getY() { return y; }

    public Object getData() { return data; }
}
