package com.evtetec.wdpro.ticketsandpasses.ui.managers;

import com.evtetec.wdpro.midichlorian.annotations.UIEvent;
import com.evtetec.wdpro.ticketsandpasses.data.AnnualPassEntitlement;
import com.evtetec.wdpro.commons.ResponseEvent;
import com.evtetec.wdpro.ticketsandpasses.service.model.TicketsAndPassesAssignEntitlement;
import com.evtetec.wdpro.ticketsandpasses.service.model.TicketsAndPassesValidateEntitlement;

/**
 * Both assignEntitlement and getAnnualPassInfo take a Tickerator session id.
 * createTickeratorSession is the operation here that creates such a session.
 */
public interface TicketsAndPassesLinkManager {

    /**
     * Call Entitlement API services to link the annual pass to the given guest.
     *
     * @param tickeratorSessionId the tickerator service session identifier
     * @param annualPassentitlement the annual pass providing the sale package id for the selected guest
     * @param guestId used to link the annual pass respect to it
     * @return tickets and passes assign entitlement model provided by the tickerator service as response
     *
     */
    @UIEvent
    TicketsAndPassesAssignEntitlement assignEntitlement(String tickeratorSessionId, AnnualPassEntitlement annualPassentitlement,
                                              String guestId);
    /**
     * Create a Tickerator session for the given guest.
     *
     * @return the result as TickeratorSessionDataEvent
     */
    @UIEvent
    TickeratorSessionDataEvent createTickeratorSession(String guestId);

    /**
     * Get AnnualPassEntitlement from tickerator by given partial barcode.
     *
     * @return a AnnualPassEntitlement from AnnualPassInfoDataEvent
     */
    @UIEvent
    AnnualPassInfoDataEvent getAnnualPassInfo(String partialBarcode, String sessionId);

    /**
     * Result message describing the data event of creating session for annual passes at tickerator service.
     */
    class TickeratorSessionDataEvent extends ResponseEvent<Void> {

        private Throwable errorTickeratorSession;

        public void setErrorTickeratorSession(Throwable errorTickeratorSession) {
            this.errorTickeratorSession = errorTickeratorSession;
        }

        /**
         * Overrides ResponseEvent's success check. The result depends only on
         * errorTickeratorSession being null.
         */
        @Override
        public boolean isSuccess() {
            return errorTickeratorSession == null;
        }
    }

    /**
     * Result message describing the data event of getting AnnualPass Info from Tickerator service.
     */
    class AnnualPassInfoDataEvent extends ResponseEvent<Void> {

        private Throwable errorAnnualPassInfo;
        private AnnualPassEntitlement entitlement;
        private TicketsAndPassesValidateEntitlement validateEntitlement;
        private String validationSessionId;

        public AnnualPassEntitlement getEntitlement() {
            return entitlement;
        }

        public TicketsAndPassesValidateEntitlement getValidateEntitlement() {
            return validateEntitlement;
        }

        public String getValidationSessionId() {
            return validationSessionId;
        }

        public void setErrorAnnualPassInfo(Throwable errorAnnualPassInfo) {
            this.errorAnnualPassInfo = errorAnnualPassInfo;
        }

        public void setEntitlement(AnnualPassEntitlement entitlement) {
            this.entitlement = entitlement;
        }

        public void setValidateEntitlement(TicketsAndPassesValidateEntitlement validateEntitlement) {
            this.validateEntitlement = validateEntitlement;
        }

        public void setValidationSessionId(String validationSessionId) {
            this.validationSessionId = validationSessionId;
        }

        /**
         * Success depends only on errorAnnualPassInfo being null. Nothing here ties it to
         * entitlement, validateEntitlement or validationSessionId being set, so null-check those
         * before use.
         */
        @Override
        public boolean isSuccess() {
            return errorAnnualPassInfo == null;
        }
    }
}
