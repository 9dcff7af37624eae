package com.evtetec.wdpro.profile_ui.lightbox

/**
 * Marks a parameter that names the destination of a lightbox navigation (a screen name or an object
 * whose class names it).
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class Destination
