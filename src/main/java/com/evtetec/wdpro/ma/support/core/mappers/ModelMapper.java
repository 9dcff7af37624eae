package com.evtetec.wdpro.ma.support.core.mappers;

/**
 * Turns one model into another. Implementations may give null where an input cannot be mapped.
 */
public interface ModelMapper<I, O> {
    O map(I input);
}
