package com.evtetec.wdpro.dash;

/**
 * A ChangeListener can be added to a @{@link Result} in order to be notified of any change in the data
 * represented by that @{@link Result}
 *
 */
public interface ChangeListener<T> {
    /**
     * For a Result, T is the Result itself, not only the elements that changed.
     */
    void onChange(T result);
}
