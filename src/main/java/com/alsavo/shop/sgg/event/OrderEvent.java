package com.alsavo.shop.sgg.event;

/**
 * The date range picked on one order tab; type is the tab's order type.
 */
public class OrderEvent {
    private long startTime;
    private long endTime;
    private int type;

    public OrderEvent(long startTime, long endTime, int type) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.type = type;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getType() {
        return type;
    }
}
