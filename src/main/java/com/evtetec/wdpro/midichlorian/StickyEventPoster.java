package com.evtetec.wdpro.midichlorian;

import java.util.Set;

/**
 * How the proxies hand a {@link com.evtetec.wdpro.midichlorian.annotations.UIEvent} result to the
 * bus: the listener ids are taken when the call is made, the event is posted once it has run.
 */
public interface StickyEventPoster {

    Set<String> getStickyListenerIds(Class eventClass);

    void postEvent(Object event, Set<String> stickyListenerIds);
}
