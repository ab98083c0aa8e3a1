/*
 * Carries an int kind value, fixed at construction, with no setter.
 */
package com.norravex.bhs.event;

public class ConsultingObjecEvent {
    private int kind;
    public ConsultingObjecEvent(int kind){
        this.kind = kind;

    }

    public int getKind() {
        return kind;
    }
}
