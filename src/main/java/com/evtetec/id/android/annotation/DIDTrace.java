package com.evtetec.id.android.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a method or constructor that TraceAspect times in debug builds. With traceUntilMethod set,
 * the timer runs on until the named method ends.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface DIDTrace {
    String traceUntilMethod() default "";
}
