/*
 * Describes an itinerary fetch and is assembled through a nested fluent builder. Callers chain
 * setters on ItineraryRequestBuilder and finish with build, which refuses to proceed without a
 * call source and then hands the builder to the private constructor. The constructor copies each
 * builder field through static package-level accessors. It stores references rather than copies,
 * so the collections held by the builder stay shared with every request built from it. Fields that
 * have no setter keep the builder's initial values or Java defaults.
 */
package itinerary.request;

import dagger.internal.Preconditions;

import com.evtetec.wdpro.service.business.DestinationCode;
import com.evtetec.wdpro.service.business.GuestLocatorGroupsType;
import com.evtetec.wdpro.service.business.GuestRole;
import com.evtetec.wdpro.service.business.ItineraryServiceCallSource;
import com.evtetec.wdpro.service.business.ItineraryType;
import com.evtetec.wdpro.service.model.itinerary.ItineraryItem;
import com.google.common.base.Predicate;
import com.google.common.collect.Sets;
import com.google.common.collect.Lists;

import plan.PlanType;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class ItineraryRequest {

    /**
     * Message carried by the NullPointerException that build raises when no call source was given.
     */
    private final static String ONE_CALL_SOURCE_VALIDATION_ERROR_MESSAGE = "itineraryServiceCallSource id cannot be null. If your team's name is not present on ItineraryServiceCallSource please contact Itinerary Team to add it.";

    private final boolean invalidateCache;
    private final DestinationCode destinationCode;
    private final Set<GuestLocatorGroupsType> guestLocatorGroups;
    private final List<GuestRole> guestRoles;
    private final List<ItineraryType> itineraryTypes;
    private final List<ItineraryItem> itineraryItems;
    private final ItineraryServiceCallSource itineraryServiceCallSource;
    private final String confirmationNumber;
    private boolean loggedGuestAndFamilyPlansOnly;
    private boolean withParticipantValidation;
    private final String cancelActivityReservationId;
    private final boolean mockEnabled;
    /**
     * Copied from the builder, whose initial value for it is -1.
     */
    private final int mockItemIndex;
    private final PlanType plansRequestType;
    /**
     * Extra filter on itinerary items; it stays null unless setCustomPredicate was called.
     */
    private final Predicate<ItineraryItem> customPredicate;

    private boolean includePastPlans;

    /**
     * Reachable only through build, so itineraryServiceCallSource is non-null here. Every field is
     * read through the builder's static accessors, and the collection fields keep the builder's
     * own objects.
     */
    private ItineraryRequest(ItineraryRequestBuilder builder) {
        this.itineraryItems = ItineraryRequestBuilder.getItineraryItems(builder);
        this.invalidateCache = ItineraryRequestBuilder.getInvalidateCache(builder);
        this.destinationCode = ItineraryRequestBuilder.getDestinationCode(builder);
        this.guestLocatorGroups = ItineraryRequestBuilder.getGuestLocatorGroups(builder);
        this.guestRoles = ItineraryRequestBuilder.getGuestRoles(builder);
        this.itineraryTypes = ItineraryRequestBuilder.getItineraryTypes(builder);
        this.itineraryServiceCallSource = ItineraryRequestBuilder.getItineraryServiceCallSource(builder);
        this.confirmationNumber = ItineraryRequestBuilder.getConfirmationNumber(builder);
        this.loggedGuestAndFamilyPlansOnly = ItineraryRequestBuilder.isLoggedGuestAndFamilyPlansOnly(builder);
        this.withParticipantValidation = ItineraryRequestBuilder.isWithParticipantValidation(builder);
        this.cancelActivityReservationId = ItineraryRequestBuilder.getCancelActivityReservationId(builder);
        this.mockEnabled = ItineraryRequestBuilder.isMockEnabled(builder);
        this.mockItemIndex = ItineraryRequestBuilder.getMockItemIndex(builder);
        this.plansRequestType = ItineraryRequestBuilder.getPlansRequestType(builder);
        this.customPredicate = ItineraryRequestBuilder.getCustomPredicate(builder);
        this.includePastPlans = ItineraryRequestBuilder.getIncludePastPlans(builder);
    }

    /**
     * Each setter mutates this builder and returns it, so calls can be chained. build may be
     * called more than once, and every resulting request shares this builder's set and list
     * instances.
     */
    public static class ItineraryRequestBuilder {
        private boolean invalidateCache;
        private List<ItineraryItem> itineraryItems;
        private DestinationCode destinationCode;
        /**
         * Defaults to a mutable HashSet holding MY_FAMILY and GUEST_PASSES.
         */
        private Set<GuestLocatorGroupsType> guestLocatorGroups = Sets.newHashSet(new GuestLocatorGroupsType[]{GuestLocatorGroupsType.MY_FAMILY, GuestLocatorGroupsType.GUEST_PASSES});
        /**
         * Defaults to PARTICIPANT_GUEST_ROLE followed by OWNER_GUEST_ROLE in a mutable ArrayList;
         * setGuestRoles replaces the whole list.
         */
        private List<GuestRole> guestRoles = Lists.newArrayList(new GuestRole[]{GuestRole.PARTICIPANT_GUEST_ROLE, GuestRole.OWNER_GUEST_ROLE});
        private List<ItineraryType> itineraryTypes;
        private ItineraryServiceCallSource itineraryServiceCallSource;
        private String confirmationNumber;
        /**
         * loggedGuestAndFamilyPlansOnly and includePastPlans start as true, while the other
         * booleans start as false.
         */
        private boolean loggedGuestAndFamilyPlansOnly = true;
        private boolean withParticipantValidation;
        private String cancelActivityReservationId;
        private boolean mockEnabled;
        /**
         * Starts at -1, while mockEnabled starts as false.
         */
        private int mockItemIndex = -1;
        private PlanType plansRequestType;
        private Predicate<ItineraryItem> customPredicate;
        private boolean includePastPlans = true;

        public ItineraryRequestBuilder setDestinationCode(DestinationCode destinationCode) {
            this.destinationCode = destinationCode;
            return this;
        }

        /**
         * Arrays.asList wraps the varargs array in a fixed-size list, so adding to or removing
         * from guestRoles later throws UnsupportedOperationException. Calling with no arguments
         * leaves an empty list in place of the two default roles. A null array argument throws
         * NullPointerException.
         */
        public ItineraryRequestBuilder setGuestRoles(GuestRole... guestRoles) {
            this.guestRoles = Arrays.asList(guestRoles);
            return this;
        }

        public ItineraryRequestBuilder setInvalidateCache(boolean invalidateCache) {
            this.invalidateCache = invalidateCache;
            return this;
        }

        /**
         * Stores the caller's list as is, so later changes to that list show through in requests
         * already built.
         */
        public ItineraryRequestBuilder setItineraryTypes(List<ItineraryType> itineraryTypes) {
            this.itineraryTypes = itineraryTypes;
            return this;
        }

        /**
         * The predicate instance is kept as given and shared with each built request.
         */
        public ItineraryRequestBuilder setCustomPredicate(Predicate<ItineraryItem> customPredicate) {
            this.customPredicate = customPredicate;
            return this;
        }

        public ItineraryRequestBuilder setWithParticipantValidation(boolean withParticipantValidation) {
            this.withParticipantValidation = withParticipantValidation;
            return this;
        }

        public ItineraryRequestBuilder setPlansRequestType(PlanType plansRequestType) {
            this.plansRequestType = plansRequestType;
            return this;
        }

        /**
         * Required before build, which rejects a null value here.
         */
        public ItineraryRequestBuilder setItineraryServiceCallSource(ItineraryServiceCallSource itineraryServiceCallSource) {
            this.itineraryServiceCallSource = itineraryServiceCallSource;
            return this;
        }

        /**
         * Two build calls with no setter between them give two distinct requests with equal fields
         * that point at the same collections.
         */
        public ItineraryRequest build() {
            // Throws NullPointerException with the message above when the source is null, before
            // any request object exists.
            Preconditions.checkNotNull(itineraryServiceCallSource, ONE_CALL_SOURCE_VALIDATION_ERROR_MESSAGE);
            return new ItineraryRequest(this);
        }

        /**
         * These static accessors let the outer class's private constructor read builder fields,
         * and each returns the stored value or reference unchanged.
         */
        static List<ItineraryItem> getItineraryItems(ItineraryRequestBuilder mAncestor) {
            return mAncestor.itineraryItems;
        }

        static boolean getInvalidateCache(ItineraryRequestBuilder mAncestor) {
            return mAncestor.invalidateCache;
        }

        static DestinationCode getDestinationCode(ItineraryRequestBuilder mAncestor) {
            return mAncestor.destinationCode;
        }

        static Set getGuestLocatorGroups(ItineraryRequestBuilder mAncestor) {
            return mAncestor.guestLocatorGroups;
        }

        static List getGuestRoles(ItineraryRequestBuilder mAncestor) {
            return mAncestor.guestRoles;
        }

        static List getItineraryTypes(ItineraryRequestBuilder mAncestor) {
            return mAncestor.itineraryTypes;
        }

        static ItineraryServiceCallSource getItineraryServiceCallSource(ItineraryRequestBuilder mAncestor) {
            return mAncestor.itineraryServiceCallSource;
        }

        static String getConfirmationNumber(ItineraryRequestBuilder mAncestor) {
            return mAncestor.confirmationNumber;
        }

        static boolean isLoggedGuestAndFamilyPlansOnly(ItineraryRequestBuilder mAncestor) {
            return mAncestor.loggedGuestAndFamilyPlansOnly;
        }

        static boolean isWithParticipantValidation(ItineraryRequestBuilder mAncestor) {
            return mAncestor.withParticipantValidation;
        }

        static String getCancelActivityReservationId(ItineraryRequestBuilder mAncestor) {
            return mAncestor.cancelActivityReservationId;
        }

        static boolean isMockEnabled(ItineraryRequestBuilder mAncestor) {
            return mAncestor.mockEnabled;
        }

        static int getMockItemIndex(ItineraryRequestBuilder mAncestor) {
            return mAncestor.mockItemIndex;
        }

        static PlanType getPlansRequestType(ItineraryRequestBuilder mAncestor) {
            return mAncestor.plansRequestType;
        }

        static Predicate<ItineraryItem> getCustomPredicate(ItineraryRequestBuilder mAncestor) {
            return mAncestor.customPredicate;
        }

        static boolean getIncludePastPlans(ItineraryRequestBuilder itineraryRequestBuilder) {
            return itineraryRequestBuilder.includePastPlans;
        }
    }
}
