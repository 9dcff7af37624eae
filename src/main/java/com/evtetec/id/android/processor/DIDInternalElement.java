package com.evtetec.id.android.processor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a class, method or field as internal to the OneID SDK. DIDAnnotationProcessor reports each
 * use from outside the SDK's package: an error when isError is set, a warning otherwise.
 */
@Retention(RetentionPolicy.CLASS)
public @interface DIDInternalElement {
    boolean isError() default false;
}
