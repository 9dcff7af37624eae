package com.evtetec.wdpro.midichlorian.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A call of this proxied method empties the cache regions named here (default: the region of the
 * method's interface) once it has run.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface CacheEvict {

    String[] regions() default {};
}
