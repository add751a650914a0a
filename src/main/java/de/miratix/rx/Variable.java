package de.miratix.rx;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * Holds one value of a model field, read with get and changed in place with set, so every list
 * item and binding that shares the Variable sees the change; asObservable emits the current value
 * and each one set after it.
 */
public class Variable<T> {

    private T value;

    private final BehaviorSubject<T> subject;

    public Variable(T value) {
        this.value = value;
        this.subject = BehaviorSubject.create(value);
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
        subject.onNext(value);
    }

    public Observable<T> asObservable() {
        return subject.asObservable();
    }
}
