/*
 * Carries one int index, fixed at construction, with no setter.
 */
package com.norravex.bhs.event;

/**
 * 记录点击位置信息position
 */
public class PoiEvent {
    private int index;
    public PoiEvent(int index) {
        this.index = index;
    }
    public int getIndex() {
        return index;
    }
}
