package com.evtetec.wdpro.midichlorian.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The results of a proxied method are cached by its arguments, in the region named here (default:
 * the region of the method's interface). When the region's spec refreshes entries
 * (refreshAfterWrite), a call that finds a stale entry waits for the new value if
 * {@code blockingRefresh}, else gets the stale value while it reloads in the background.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Cacheable {

    String region() default "";

    boolean blockingRefresh() default false;
}
