package com.evtetec.id.android.log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a public SDK method whose calls DIDInvocationCountAspect counts.
 */
@Retention(RetentionPolicy.CLASS)
public @interface DIDInstrumented {
}
