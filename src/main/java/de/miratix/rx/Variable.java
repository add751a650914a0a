package de.miratix.rx;

/**
 * Holds one value of a model field, read with get and changed in place with set, so every list
 * item and binding that shares the Variable sees the change.
 */
public class Variable<T> {

    private T value;

    public Variable(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }
}
