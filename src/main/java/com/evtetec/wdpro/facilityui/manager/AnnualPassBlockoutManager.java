/*
 * Declares how annual-pass blockout data is requested and what comes back. The request takes a
 * filter and a day offset and returns a future event. BlockoutInfoResponse holds the pass filters,
 * the blockout dates and the blockout type, and BlockoutInfoEvent carries that response as its
 * ResponseEvent result.
 */
package com.evtetec.wdpro.facilityui.manager;

import com.evtetec.wdpro.facilityui.views.BrivaNiaHeader;
import com.evtetec.wdpro.midichlorian.annotations.Async;
import com.evtetec.wdpro.commons.ResponseEvent;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Future;

public interface AnnualPassBlockoutManager {

    /**
     * The event's result is a BlockoutInfoResponse; daysOffset sets how many days from now the
     * date window ends.
     */
    @Async
    Future<BlockoutInfoEvent> fetchBlockoutInfo(BrivaNiaHeader.Filter filter, int daysOffset);

    /**
     * Holds the lists exactly as passed to the constructor and exposes them through getters.
     */
    class BlockoutInfoResponse {
        private final List<BrivaNiaHeader.Filter> filters;
        private final List<Date> dates;
        private final String blockoutType;

        public BlockoutInfoResponse(List<BrivaNiaHeader.Filter> filters, List<Date> dates, String blockoutType) {
            this.filters = filters;
            this.dates = dates;
            this.blockoutType = blockoutType;
        }

        public List<Date> getDates() {
            return dates;
        }

        public List<BrivaNiaHeader.Filter> getFilters() {
            return filters;
        }

        public String getBlockoutType() {
            return blockoutType;
        }
    }

    class BlockoutInfoEvent extends ResponseEvent<BlockoutInfoResponse> {
    }
}
