/*
 * Sealed root type for the events carried by LightBoxSession's observables.
 */
package com.evtetec.hkdlprofile.lightbox

sealed class BaseEvent
