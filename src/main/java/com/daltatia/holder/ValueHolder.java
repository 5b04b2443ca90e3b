/*
 * Wraps one value fixed at construction, with no setter; null is allowed.
 */
package com.daltatia.holder;

public class ValueHolder<T> {
    private T value;

    public ValueHolder(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
