package com.talbebex.android.base.utils;

/**
 * A value posted through LiveData that is to be handled once: a value replayed to a new observer
 * (e.g. after a configuration change) is not handled again. Written in Java so that Kotlin callers
 * can read it both as getContentIfNotHandled() and as the property contentIfNotHandled.
 */
public class Event<T> {

    private final T content;

    private boolean hasBeenHandled = false;

    public Event(T content) {
        this.content = content;
    }

    /**
     * Returns the content the first time, null afterwards.
     */
    public T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        }
        hasBeenHandled = true;
        return content;
    }
}
