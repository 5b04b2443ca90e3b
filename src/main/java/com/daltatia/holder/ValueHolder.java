package com.daltatia.holder;

/**
 * Holds one value, fixed at construction and possibly null. There is no setter.
 */
public class ValueHolder {
    private Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
