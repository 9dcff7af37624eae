package com.evtetec.wdpro.midichlorian.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A proxied method that runs on a background thread; the event it returns is posted to the bus
 * listeners that subscribe to its type when the call is made. The caller gets null.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface UIEvent {
}
