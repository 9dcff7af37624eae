/*
 * Declares the blockout fetch contract: an async fetch yielding a BlockoutEvent whose payload is a
 * BlockoutData of filters, dates and a type string.
 */
package app.facility;

import com.evtetec.wdpro.facilityui.views.BrivaNiaHeader;
import com.evtetec.wdpro.midichlorian.annotations.Async;
import com.evtetec.wdpro.commons.ResponseEvent;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Future;

public interface BlockoutsService {

    /**
     * BlockoutsInteractor reads i as the number of days ahead to include.
     */
    @Async
    Future<BlockoutEvent> fetchBlockouts(BrivaNiaHeader.BrivaNiaData selectedFilter, int i);

    class BlockoutData {
        private final String blockoutType;
        private final List<Date> dates;
        private final List<BrivaNiaHeader.BrivaNiaData> filters;

        /**
         * Keeps the given lists themselves rather than copies, so later changes to them show
         * through the getters.
         */
        public BlockoutData(List<BrivaNiaHeader.BrivaNiaData> filters, List<Date> dates, String type) {
            this.filters = filters;
            this.dates = dates;
            this.blockoutType = type;
        }

        public String getBlockoutType() {
            return this.blockoutType;
        }

        public List<Date> getDates() {
            return this.dates;
        }

        public List<BrivaNiaHeader.BrivaNiaData> getFilters() {
            return this.filters;
        }
    }

    class BlockoutEvent extends ResponseEvent<BlockoutData> {
    }
}
