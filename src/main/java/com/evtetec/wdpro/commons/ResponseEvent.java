package com.evtetec.wdpro.commons;

/**
 * The event a manager call returns and the bus delivers: the response payload or the failure.
 */
public class ResponseEvent<T> extends BaseEvent<T> {
}
