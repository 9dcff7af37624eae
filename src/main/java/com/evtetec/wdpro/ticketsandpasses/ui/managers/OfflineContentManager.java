package com.evtetec.wdpro.ticketsandpasses.ui.managers;

import com.evtetec.wdpro.midichlorian.annotations.UIEvent;
import com.google.common.base.Optional;

import java.util.List;

/**
 * Reads tickets and passes from the offline store. guestId is a raw Optional, so its element type
 * is not checked. Stored extra responses are looked up by network response hash code and request
 * id.
 */
public interface OfflineContentManager {

    /**
     * Try to fetch tickets and passes from offline store
     *
     * @param ticketsOffilineContentRequestId request id used to reference this request
     * @param guestId selected guest
     */
    @UIEvent
    void fetchTicketsAndPasses(String ticketsOffilineContentRequestId, Optional guestId);

    /**
     * Check if the call to Offline Content Service was success
     *
     * @return true if is reachable, false otherwise
     */
    boolean isServiceReachable();

    /**
     * Fetches offline extra request response
     * @param networkResponseHashCode hash code of the network response
     * @param offlineContentRequestId request id used to reference this request
     * @return the stored response items
     */
    List<?> fetchExtraResponse(int networkResponseHashCode, String offlineContentRequestId);
}
