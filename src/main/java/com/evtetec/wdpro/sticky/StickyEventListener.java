package com.evtetec.wdpro.sticky;

/**
 * A bus subscriber that keeps its id across instances (an activity recreated after a rotation
 * has the same id), so a {@link com.squareup.otto.StickyEventBus} can hand it the sticky events
 * posted to that id while no instance was registered.
 */
public interface StickyEventListener {

    String getStickyListenerId();
}
