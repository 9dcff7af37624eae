/*
 * Registers one background sync job with a three-hour interval. The job asks Analytics for its
 * queue size and sends the queued hits only when the count is above zero.
 */
package com.evtetec.wdpro.hkdl.sync;

import com.adobe.marketing.mobile.Analytics;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.sync.SyncOperation;
import com.evtetec.wdpro.commons.sync.SyncOperationsGroup;

import javax.inject.Inject;

public class SyncOperations extends SyncOperationsGroup {

    @Inject
    public SyncOperations() {
        addBackgroundOperation(new AnalyticsFlushOperation());
    }

    private static class AnalyticsFlushOperation extends OnceEveryThreeHoursOperation {

        @Override
        protected void performSync() {
            // The size arrives through a callback, so the check and the send happen there rather
            // than in the body of performSync.
            Analytics.getQueueSize(queueSize -> {
                // If there are queued Analytics hits, send them.
                if (queueSize > 0) {
                    Analytics.sendQueuedHits();
                }
            });
        }
    }

    private static abstract class OnceEveryThreeHoursOperation extends SyncOperation {
        public OnceEveryThreeHoursOperation() {
            // Passes the three-hour interval to SyncOperation; subclasses only supply performSync.
            super(Time.hours(3));
        }
    }
}
