package com.evtetec.wdpro.commons;

/**
 * The event of a finished flow: its result or the failure.
 */
public class ResultEvent<T> extends BaseEvent<T> {
}
