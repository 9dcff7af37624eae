package com.evtetec.wdpro.profile_ui.lightbox

/**
 * Base event for othe events that extends this class
 */
sealed class BaseEvent
