/*
 * Describes a request for a single plan, identified by a plan id that is fixed when its builder is
 * created. PlanRequestBuilder collects the destination and the call source through chained
 * setters. build checks the call source and then the private constructor copies the builder's
 * values through static accessors.
 */
package itinerary.request;

import dagger.internal.Preconditions;

import com.evtetec.wdpro.service.business.DestinationCode;
import com.evtetec.wdpro.service.business.ItineraryServiceCallSource;
import com.evtetec.wdpro.service.business.ItineraryType;

public class PlanRequest {
    /**
     * Same text as the itinerary request's message; it is carried by the NullPointerException from
     * build.
     */
    private static final String ONE_CALL_SOURCE_VALIDATION_ERROR_MESSAGE = "itineraryServiceCallSource id cannot be null. If your team\'s name is not present on ItineraryServiceCallSource please contact Itinerary Team to add it.";
    private final DestinationCode destinationCode;
    private final boolean mockEnabled;
    private final int mockItemIndex;
    private final String planId;
    private final ItineraryServiceCallSource itineraryServiceCallSource;
    private final ItineraryType itineraryType;

    /**
     * Reached only through build, so itineraryServiceCallSource is non-null once the object
     * exists.
     */
    private PlanRequest(PlanRequestBuilder builder) {
        this.planId = PlanRequestBuilder.getPlanId(builder);
        this.itineraryType = PlanRequestBuilder.getItineraryType(builder);
        this.itineraryServiceCallSource = PlanRequestBuilder.getItineraryServiceCallSource(builder);
        this.destinationCode = PlanRequestBuilder.getDestinationCode(builder);
        this.mockEnabled = PlanRequestBuilder.isMockEnabled(builder);
        this.mockItemIndex = PlanRequestBuilder.getMockItemIndex(builder);
    }

    public static class PlanRequestBuilder {

        private DestinationCode destinationCode;
        private ItineraryServiceCallSource itineraryServiceCallSource;
        private ItineraryType itineraryType;
        private boolean mockEnabled;
        /**
         * This int field starts at 0, unlike the -1 initial value in the itinerary request
         * builder.
         */
        private int mockItemIndex;
        private final String planId;

        /**
         * planId is final and set only here, so each builder serves exactly one plan id.
         */
        public PlanRequestBuilder(String planId) {
            this.planId = planId;
        }

        public PlanRequestBuilder setDestinationCode(DestinationCode destinationCode) {
            this.destinationCode = destinationCode;
            return this;
        }

        public PlanRequestBuilder setItineraryServiceCallSource(ItineraryServiceCallSource itineraryServiceCallSource) {
            this.itineraryServiceCallSource = itineraryServiceCallSource;
            return this;
        }

        /**
         * Throws NullPointerException with the message above if setItineraryServiceCallSource was
         * never called or was given null. Otherwise each call creates a fresh request from the
         * builder's current values.
         */
        public PlanRequest build() {
            Preconditions.checkNotNull(itineraryServiceCallSource, ONE_CALL_SOURCE_VALIDATION_ERROR_MESSAGE);
            return new PlanRequest(this);
        }

        /**
         * Static accessors that the private PlanRequest constructor uses to read builder fields.
         */
        static DestinationCode getDestinationCode(PlanRequestBuilder mAncestor) {
            return mAncestor.destinationCode;
        }

        static ItineraryServiceCallSource getItineraryServiceCallSource(PlanRequestBuilder mAncestor) {
            return mAncestor.itineraryServiceCallSource;
        }

        static ItineraryType getItineraryType(PlanRequestBuilder mAncestor) {
            return mAncestor.itineraryType;
        }

        static boolean isMockEnabled(PlanRequestBuilder mAncestor) {
            return mAncestor.mockEnabled;
        }

        static int getMockItemIndex(PlanRequestBuilder mAncestor) {
            return mAncestor.mockItemIndex;
        }

        static String getPlanId(PlanRequestBuilder mAncestor) {
            return mAncestor.planId;
        }
    }
}
