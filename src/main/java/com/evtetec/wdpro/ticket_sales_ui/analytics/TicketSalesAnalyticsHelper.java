/*
 * Wraps an analytics helper so that each tracking call needs a one-time store setup and applies
 * store-specific action filtering. initHelper must run first, or every other method throws
 * IllegalStateException. State and action contexts become string maps before forwarding, while
 * lifetime-value and timed-start contexts pass unchanged.
 */
package com.evtetec.wdpro.ticket_sales_ui.analytics;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.ticket_sales_lib.business.WebStoreId;
import com.google.common.base.Preconditions;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * TicketSales Analytics Helper
 */
public class TicketSalesAnalyticsHelper {

    private AnalyticsHelper analyticsHelper;
    private AtomicBoolean isInitialized = new AtomicBoolean(false);

    private WebStoreId webStoreId;

    /**
     * Initialize webStoreId for the first time.
     * @param webStoreId
     */
    public void initHelper(WebStoreId webStoreId) {
        // Only the first successful call stores the id, and later calls are ignored even with
        // another id. A null id throws before the flag is set, so setup can be retried.
        if (!isInitialized.get()) {
            this.webStoreId = Preconditions.checkNotNull(webStoreId, "webStoreId == null");
            isInitialized.set(true);
        }
    }

    private void analyticsPreconditions() {
        Preconditions.checkState(isInitialized.get(), "analytics helper not initialized");
    }

    public Map<String, Object> getDefaultContext() {
        analyticsPreconditions();
        // Returns a fresh copy, so callers can add keys without changing the shared default
        // context.
        return new HashMap<String, Object>(analyticsHelper.getDefaultContext());
    }

    public void trackStateWithSTEM(String state, String callingClass, Map<String, Object> context) {
        analyticsPreconditions();
        analyticsHelper.trackStateWithSTEM(state, callingClass, AnalyticsHelper.toStringMap(context));
    }

    public void trackAction(String action, Map<String, Object> context) {
        analyticsPreconditions();
        // For DLR_MOBILE, "Service Error" actions in any case are dropped. Other actions get an
        // empty alert.title written into the caller's map, so that map must be mutable.
        if(webStoreId == WebStoreId.DLR_MOBILE) {
            if ("Service Error".equalsIgnoreCase(action)) {
                return;
            }
            context.put("alert.title", "");
        }
        analyticsHelper.trackAction(action, AnalyticsHelper.toStringMap(context));
    }

    public void trackLifetimeValueIncrease(BigDecimal amount, Map<String, Object> context) {
        analyticsPreconditions();
        analyticsHelper.trackLifetimeValueIncrease(amount, context);
    }

    public void trackTimedActionStart(String action, Map<String, Object> context) {
        analyticsPreconditions();
        analyticsHelper.trackTimedActionStart(action, context);
    }

    public void trackTimedActionEnd(String action) {
        analyticsPreconditions();
        analyticsHelper.trackTimedActionEnd(action);
    }




}
