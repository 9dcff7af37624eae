package com.evtetec.wdpro.dash;

import java.util.List;

/**
 * A Result is a @{@link List} that offers two additional functionalities:
 * support for ChangeListener's by means of @{@link #addChangeListener(ChangeListener)}, @{@link #removeChangeListener(ChangeListener)}
 * and method @{@link #isSuccess()} which can be used to know
 * if the @{@link com.evtetec.wdpro.dash.couchbase.Database#getDocument(String, Class, com.evtetec.wdpro.dash.couchbase.DocumentDeserializer)}
 * was successful or call has (probably) thrown an Exception
 *
 */
public interface Result<E> extends List<E> {

    /**
     * The listener type is tied to the element type, so a Result<E> only accepts listeners for
     * Result<E>.
     */
    void addChangeListener(ChangeListener<Result<E>> changeListener);

    void removeChangeListener(ChangeListener<Result<E>> changeListener);

    /**
     * Drops every registered listener at once, without needing the references that were added.
     */
    void removeChangeListeners();

    /**
     * Indicates whether the request has succeeded or not
     *
     * @return "true" if the operation returning this @{@link Result} successfully returned. "false", otherwise
     */
    boolean isSuccess();

}
