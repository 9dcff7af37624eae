/*
 * Sends the app's dining requests (availability searches, conflict checks, order creation and
 * submission, and reservation lookups, cancellations and changes) through the injected ApiClient
 * and maps the replies into model objects. Bodies are built as form strings or JSON. Links
 * returned by the server are either called as given or cut down to their service path and rebased
 * onto the service base URL or, when the feature toggle is on, the dine-booking base URL. A
 * booking runs createDineOrder, then the optional setAddOns, then the participant and
 * special-request updates, then bookDiningOrder or bookDiningOrderAPP. Each step's boolean or
 * status decides whether the next one runs, and a failed step yields null. Reservation lookups and
 * changes go to a caller-supplied early-reservation link when one is given, and otherwise to the
 * legacy reservation-service path.
 */
package com.evtetec.wdpro.service.business.dining;

import android.text.TextUtils;

import com.evtetec.wdpro.commons.DateUtils;
import com.evtetec.wdpro.httpclient.ApiClient;
import com.evtetec.wdpro.httpclient.ApiRequest;
import com.evtetec.wdpro.httpclient.ApiResponse;
import com.evtetec.wdpro.httpclient.FormBody;
import com.evtetec.wdpro.httpclient.JsonFactory;
import com.evtetec.wdpro.httpclient.ResponseConfig;
import com.evtetec.wdpro.httpclient.SerializerConfig;
import com.evtetec.wdpro.service.business.DestinationCode;
import com.evtetec.wdpro.service.business.GuestRole;
import com.evtetec.wdpro.service.business.ItineraryType;
import com.evtetec.wdpro.service.business.itinerary.ItineraryApiClient;
import com.evtetec.wdpro.service.business.itinerary.ItineraryApiRequest;
import com.evtetec.wdpro.service.dto.DineOfferConflictsDTO;
import com.evtetec.wdpro.service.dto.DiningReservationDetailsDTO;
import com.evtetec.wdpro.service.dto.GuestDTO;
import com.evtetec.wdpro.service.dto.ItineraryDTO;
import com.evtetec.wdpro.service.dto.LinkDTO;
import com.evtetec.wdpro.service.model.deserializer.DateDeserializer;
import com.evtetec.wdpro.service.model.deserializer.WarningDeserializer;
import com.evtetec.wdpro.service.model.dining.AddOnProduct;
import com.evtetec.wdpro.service.model.dining.BookingEnvironment;
import com.evtetec.wdpro.service.model.dining.DineOffer;
import com.evtetec.wdpro.service.model.dining.DineOrder;
import com.evtetec.wdpro.service.model.dining.DiningAvailabilities;
import com.evtetec.wdpro.service.model.dining.DiningItem;
import com.evtetec.wdpro.service.model.dining.DiningItemsOrder;
import com.evtetec.wdpro.service.model.dining.DiningOrder;
import com.evtetec.wdpro.service.model.dining.DiningOrderAddOns;
import com.evtetec.wdpro.service.model.dining.DiningPaymentReference;
import com.evtetec.wdpro.service.model.dining.DiningReservationDetails;
import com.evtetec.wdpro.service.model.dining.OrderConfirmation;
import com.evtetec.wdpro.service.model.dining.ResortReservation;
import com.evtetec.wdpro.service.model.dining.SpecialRequest;
import com.evtetec.wdpro.service.model.dining.SubmitOrderModel;
import com.evtetec.wdpro.service.model.dining.dinnershows.DinnerShow;
import com.evtetec.wdpro.service.model.dining.explorer.ExplorerDiningAvailabilities;
import com.evtetec.wdpro.service.model.dining.explorer.ExplorerDiningAvailability;
import com.evtetec.wdpro.service.model.dining.explorer.ExplorerDiningAvailabilityDeserializer;
import com.evtetec.wdpro.service.model.dining.explorer.ExplorerDiningAvailabilityFacets;
import com.evtetec.wdpro.service.model.dining.explorer.ExplorerFacetDeserializer;
import com.evtetec.wdpro.service.model.fnf.AccessClassificationType;
import com.evtetec.wdpro.service.model.fnf.GroupClassificationType;
import com.evtetec.wdpro.service.model.itinerary.Guest;
import com.evtetec.wdpro.service.model.itinerary.ItineraryItem;
import com.evtetec.wdpro.service.model.itinerary.Link;
import com.evtetec.wdpro.service.model.itinerary.PartyMix;
import com.evtetec.wdpro.service.model.serializer.AddOnProductSerializer;
import com.evtetec.wdpro.service.util.URLUtils;
import com.google.common.base.Charsets;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The only state is the five collaborators set in the constructor, so an instance holds nothing
 * between calls beyond them.
 */
@Instrumented
public class DiningApiClientImpl implements DiningApiClient {
    /**
     * Age sent in place of a guest age of 0, in both the form-encoded participant body and the
     * JSON bulk-update body.
     */
    public static final int DEFAULT_SERVER_AGE = 18;
    private static final String EXCLUDE = "exclude";
    private static final String EXISTING_ROOM_RESERVATIONS = "existingRoomReservations";
    public static final int FIRST_GROUP = 1;
    private static final String GROUP_OFFERS_BY_PRODUCT = "groupOffersByProduct";
    public static final String GUEST_INFO = "guestInfo";
    private static final String INCLUDE_PRE_PAID = "includePrePaid";
    /**
     * Format pattern whose single %s takes the guest swid; getDineAvailabilityOffer uses it only
     * when no early-reservation modification link is given.
     */
    public static final String LEGACY_MODS_RESERVATION_SERVICE_PATH = "reservation-service/guest/%s/reservation/dining";
    /**
     * Base of the legacy paths for fetching, cancelling and updating a reservation; the path
     * always continues with "<number>;origin=<destination code>".
     */
    public static final String LEGACY_RESERVATION_SERVICE_PATH = "reservation-service/reservation/dining";
    private static final String MEAL_PERIOD = "mealPeriod";
    public static final int NO_VALID_AGE = 0;
    private static final String PARTY_SIZE = "partySize";
    private static final String RESERVATION_CONFLICTING_ITEMS_SERVICE_PATH = "reservation-service/conflicting-items";
    private static final String SEARCH_DATE = "searchDate";
    private static final String SEARCH_TIME = "searchTime";
    private static final String SPECIAL_NEEDS = "specialNeeds";
    public static final int STATUS_CODE_OK = 200;
    private static final String X_APP_INTEGRATION = "x-app-integration";
    /**
     * HTTP client used for every request except where a caller passes its own ApiClient into the
     * submit and special-request methods.
     */
    private ApiClient client;
    /**
     * Supplies both base URLs: the service base URL and the dine-booking base URL chosen by
     * getDineBookingEndpoint.
     */
    private BookingEnvironment environment;
    /**
     * May be null; getDineBookingEndpoint then uses the service base URL.
     */
    private FeatureToggleWrapper featureToggleWrapper;
    private ItineraryApiClient itineraryApiClient;
    /**
     * Supplies the ISO date and time formats used for every date parameter; it is not
     * null-checked, so date-taking methods need it set.
     */
    private DateUtils time;

    /**
     * Chooses which form field carries the time value in fetchDiningAvailabilities: "mealPeriod"
     * for a meal period name, "time" for a clock time.
     */
    public enum TimeType {
        MEAL_PERIOD("mealPeriod"),
        TIME_INTERVAL("time");
        
        private final String parameterId;

        private TimeType(String parameterId) {
            this.parameterId = parameterId;
        }

        /**
         * Static accessor that takes the constant as an argument; fetchDiningAvailabilities uses
         * the returned id as the form field name.
         */
        static String getParameterId(TimeType type) {
            return type.parameterId;
        }
    }

    /**
     * Reads only the confirmation number of the first entry of orderItems.entries from the submit
     * response and returns null when any level is missing or the array is empty.
     */
    private static class OrderConfirmationDeserializer implements JsonDeserializer<OrderConfirmation> {
        @Override // com.google.gson.JsonDeserializer
        public OrderConfirmation deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Gson's getAsJsonObject throws IllegalStateException when the element is not a JSON
            // object, so a non-object reply fails here rather than returning null.
            JsonObject root = json.getAsJsonObject();
            if (root.has("orderItems")) {
                JsonObject orderItems = root.get("orderItems").getAsJsonObject();
                if (orderItems.has("entries")) {
                    JsonArray entries = orderItems.get("entries").getAsJsonArray();
                    if (entries.size() > 0) {
                        JsonObject entry = entries.get(0).getAsJsonObject();
                        if (entry.has("confirmationNumber")) {
                            return new OrderConfirmation(entry.get("confirmationNumber").getAsString());
                        }
                    }
                }
            }
            // A null here makes submitDiningOrder return a null payload even when the HTTP call
            // succeeded.
            return null;
        }
    }

    /**
     * Only the client and environment are checked. featureToggleWrapper may be null, but dateUtils
     * and itineraryApiClient are dereferenced without a check by the methods that use them.
     */
    @Inject
    public DiningApiClientImpl(ApiClient apiClient, BookingEnvironment envProvider, ItineraryApiClient itineraryApiClient, DateUtils dateUtils, FeatureToggleWrapper featureToggleHelper) {
        Preconditions.checkNotNull(apiClient);
        Preconditions.checkNotNull(envProvider);
        this.client = apiClient;
        this.environment = envProvider;
        this.itineraryApiClient = itineraryApiClient;
        this.time = dateUtils;
        this.featureToggleWrapper = featureToggleHelper;
    }

    /**
     * Chooses the base URL for booking-service calls: the dine-booking base only when a toggle
     * wrapper exists and reports the new endpoint enabled, otherwise the service base URL.
     */
    private String getDineBookingEndpoint() {
        if (this.featureToggleWrapper == null || !this.featureToggleWrapper.isNewDineBookingEndpointEnabled()) {
            return this.environment.getServiceBaseUrl();
        }
        return this.environment.getDineBookingBaseUrl();
    }

    /**
     * Cuts a full link down to the path that starts at the first occurrence of element, so it can
     * be appended to another base URL. For example, ".../x/booking-service/orders/7" with
     * "booking-service" gives "booking-service/orders/7". A link without the element is returned
     * unchanged.
     */
    private String getFormattedLink(String link, String element) {
        int indexOfElement = link.indexOf(element);
        if (indexOfElement < 0) {
            return link;
        }
        return link.substring(indexOfElement);
    }

    /**
     * Older booking call for a DineOrder. It reads the submit link from a LinkDTO map entry and
     * sends only terms, email and confirm email, with no phone, payment token or integration
     * header.
     */
    @Override // com.evtetec.wdpro.service.business.dining.DiningApiClient
    @Deprecated
    public DineOrderConfirmation bookDiningOrder(DineOrder diningOrder, Guest guest) throws IOException {
        String termsId = diningOrder.getBookingTermsAndConditions();
        String bookingUri = getFormattedLink(((LinkDTO) diningOrder.getLinks().get("submit")).getHref(), "booking-service");
        String contactEmail = "";
        // When the guest has no email, empty strings are sent for both email fields rather than
        // omitting them.
        if (!(guest.getEmails() == null || guest.getEmails().isEmpty())) {
            contactEmail = guest.getEmails().get(0).getEmailAddress();
        }
        String body = new FormBody.Builder().add("acceptedTermsAndConditionsId", termsId).add("email", contactEmail).add("confirmEmail", contactEmail).build().asString();
        return this.client.post(getDineBookingEndpoint(), DineOrderConfirmation.class).withAuthentication().appendEncodedPath(bookingUri).withFormContentType().withBody(body).execute().getPayload();
    }

    /**
     * With directCancellation the full cancel link is posted as is. Otherwise its
     * reservation-service path is rebased onto the service base URL. The method returns true once
     * execute returns and never reads the response.
     */
    @Override // com.evtetec.wdpro.service.business.dining.DiningApiClient
    public boolean cancelDiningReservation(DiningItem diningItem, boolean directCancellation) throws IOException {
        ApiRequest.Builder<Void> request;
        Preconditions.checkNotNull(diningItem);
        // A missing "cancel" entry makes the map return null, and getHref on it throws a
        // NullPointerException before the explicit check below.
        String cancelUrl = ((Link) diningItem.getLinkModels().get("cancel")).getHref();
        if (cancelUrl == null) {
            throw new IllegalStateException("cancelUrl must not be null or empty");
        }
        // Computed before the branch but only used by the rebased, non-direct request.
        String cancelEndpoint = getFormattedLink(cancelUrl, "reservation-service");
        if (directCancellation) {
            request = this.client.post(cancelUrl, Void.class).withAuthentication().withJsonContentType();
        } else {
            request = this.client.post(this.environment.getServiceBaseUrl(), Void.class).withAuthentication().appendEncodedPath(cancelEndpoint).withJsonContentType();
        }
        request.execute();
        return true;
    }

    /**
     * Same search without resort reservations; the longer overload skips the resortReservation
     * fields when the list is null.
     */
    @Override // com.evtetec.wdpro.service.business.dining.DiningApiClient
    public DiningAvailabilities fetchDiningAvailabilities(String locationId, Date date, TimeType timeType, String timeValue, String partySize, String specialNeeds, String exclude) throws IOException {
        return fetchDiningAvailabilities(locationId, date, timeType, timeValue, partySize, specialNeeds, exclude, null);
    }

    /**
     * Posts a form to the public mobile dining-availability endpoint. Location, date, time value
     * and party size are required; filters and resort reservations are added only when present.
     */
    @Override // com.evtetec.wdpro.service.business.dining.DiningApiClient
    public DiningAvailabilities fetchDiningAvailabilities(String locationId, Date date, TimeType timeType, String timeValue, String partySize, String specialNeeds, String exclude, List<ResortReservation> resortReservations) throws IOException {
        Preconditions.checkNotNull(locationId, "The locationId cannot be null.");
        Preconditions.checkNotNull(date, "The date cannot be null.");
        Preconditions.checkNotNull(timeType, "The timeType cannot be null.");
        Preconditions.checkNotNull(timeValue, "The timeValue cannot be null.");
        Preconditions.checkNotNull(partySize, "The partySize cannot be null.");
        // The date is formatted with the injected ISO date format, so only the calendar day of the
        // Date is sent.
        String dateString = this.time.getIsoDateFormat().format(date);
        // With TIME_INTERVAL the time value goes in a "time" field; with MEAL_PERIOD it goes in
        // "mealPeriod".
        FormBody.Builder b = new FormBody.Builder().add("ancestor", locationId).add("partySize", partySize).add("date", dateString).add(TimeType.getParameterId(timeType), timeValue);
        // The filter is sent only when both values are non-null. specialNeeds "A" and exclude "B"
        // give "restaurant(A:B)"; if either is null, no filter is sent.
        if (!(specialNeeds == null || exclude == null)) {
            b.add("filters", String.format("restaurant(%s:%s)", specialNeeds, exclude));
        }
        // Each usable reservation adds its own repeated resortReservation field; entries for which
        // buildResortReservationParam returns null are skipped.
        if (resortReservations != null && !resortReservations.isEmpty()) {
            for (ResortReservation resortReservation : resortReservations) {
                String resortReservationValue = buildResortReservationParam(resortReservation);
                if (!TextUtils.isEmpty(resortReservationValue)) {
                    b.add("resortReservation", resortReservationValue);
                }
            }
        }
        ResponseConfig.Builder config = new ResponseConfig.Builder();
        GsonBuilder gsonBuilder = config.getGsonBuilder();
        // DateDeserializer handles the Date fields in the availability reply.
        gsonBuilder.registerTypeAdapter(Date.class, new DateDeserializer());
        // The encoded form string is used here, unlike the booking calls, which send asString.
        String body = b.build().asEncodedString();
        return this.client.post(this.environment.getServiceBaseUrl(), DiningAvailabilities.class).acceptsJson().appendEncodedPath("mobile-service/public/dining-availability").withFormContentType().withBody(body).withResponseConfig(config).execute().getPayload();
    }

    /**
     * Builds the "start,end,resource" value that describes an existing resort stay. It returns
     * null when the reservation or any of its start date, end date or resort id is null, and
     * callers drop null or empty values.
     */
    private String buildResortReservationParam(ResortReservation resortReservation) {
        if (resortReservation == null) {
            return null;
        }
        String output = null;
        Date startDate = resortReservation.getStartDate();
        Date endDate = resortReservation.getEndDate();
        String resortId = resortReservation.getResortId();
        if (startDate != null && endDate != null && resortId != null) {
            DateFormat dateFormatter = this.time.getIsoDateFormat();
            String startDateValue = dateFormatter.format(startDate);
            String endDateValue = dateFormatter.format(endDate);
            // Only the part before the first ';' is used as the id. For example, "R1;type=x" gives
            // "R1", and "R1" alone stays "R1".
            String[] resortIds = resortId.split(";");
            // split drops trailing empty strings, so an id such as ";" yields an empty array; the
            // length check then substitutes an empty id.
            String resortIdValue = resortIds.length > 0 ? resortIds[0] : "";
            // The result is "<start>,<end>,<service base>/facility-service/resorts/<id>", with
            // both dates in the ISO date format.
            output = String.format("%s,%s,%s", startDateValue, endDateValue, String.format("%s/facility-service/resorts/%s", this.environment.getServiceBaseUrl(), resortIdValue));
        }
        return output;
    }

    /**
     * Fixed to the WDW destination code; use the overload that takes a DestinationCode for other
     * destinations.
     */
    @Override // com.evtetec.wdpro.service.business.dining.DiningApiClient
    @Deprecated
    public DineOfferConflicts getConflictReservations(String swid, String xid, String reservationStartDate, String reservationStartTime) throws IOException {
        return getConflictReservations(swid, xid, reservationStartDate, reservationStartTime, DestinationCode.WDW);
    }

    /**
     * GETs conflicting dining items for the user at the given start date and time and converts
     * each DTO entry into a DiningItem wrapped with owner and eligibility flags. All four string
     * arguments must be non-null.
     */
    @Override // com.evtetec.wdpro.service.business.dining.DiningApiClient
    public DineOfferConflicts getConflictReservations(String swid, String xid, String reservationStartDate, String reservationStartTime, DestinationCode destinationCode) throws IOException {
        Preconditions.checkNotNull(swid, "User swid must not be null or empty");
        Preconditions.checkNotNull(xid, "User xid must not be null or empty");
        Preconditions.checkNotNull(reservationStartDate, "Reservation Start Date must not be null or empty");
        Preconditions.checkNotNull(reservationStartTime, "Reservation Start Time must not be null or empty");
        // Registers the Date and two classification enum deserializers the conflict DTO needs.
        ResponseConfig.Builder config = new ResponseConfig.Builder();
        GsonBuilder gsonBuilder = config.getGsonBuilder();
        gsonBuilder.registerTypeAdapter(Date.class, new DateDeserializer());
        gsonBuilder.registerTypeAdapter(GroupClassificationType.class, new GroupClassificationType.GroupClassificationTypeDeserializer());
        gsonBuilder.registerTypeAdapter(AccessClassificationType.class, new AccessClassificationType.AccessClassificationTypeDeserializer());
        // The active guest is sent without the ";type=xid" suffix; the guest locator keeps it.
        String activeGuestXid = xid;
        int index = xid.indexOf(";type=xid");
        if (index >= 0) {
            activeGuestXid = xid.substring(0, index);
        }
        // The swid is appended as an encoded path segment after the conflicting-items path, and
        // the product type is always table-service dining.
        DineOfferConflictsDTO dto = this.client.get(this.environment.getServiceBaseUrl(), DineOfferConflictsDTO.class).withAuthentication().appendEncodedPath("reservation-service/conflicting-items").appendPath(swid).withParam("guest-locators", xid).withParam("start-date", reservationStartDate).withParam("start-time", reservationStartTime).withParam("product-type", "DINING_TABLE_SERVICE").withParam("destination", destinationCode.getDestinationCode()).withParam("active-guest-xid", activeGuestXid).withResponseConfig(config).execute().getPayload();
        // One builder is reused for every entry. Each iteration sets all five of the fields used
        // here, so none of these values carries over from the previous conflict.
        DineOfferConflicts.DineConflictItems.Builder conflictItemsBuilder = new DineOfferConflicts.DineConflictItems.Builder();
        List<DineOfferConflicts.DineConflictItems> list = new ArrayList<>();
        for (DineOfferConflictsDTO.DineConflictItemsDTO conflictItemsDTO : dto.getConflictItems()) {
            // The conflict item is built from its DTO together with the shared assets of the whole
            // reply; the two remaining inputs are null.
            DiningItem.Builder conflictBuilder = new DiningItem.Builder(conflictItemsDTO.getConflictItem(), dto.getAssets(), null, null);
            Optional<ItineraryDTO.AddOnsDTO> conflictingAddOnsOptional = conflictItemsDTO.getConflictItem().getAddOnsDTO();
            // The add-on quantity is copied only when the add-ons, their totals and the quantity
            // are all present.
            if (conflictingAddOnsOptional.isPresent()) {
                ItineraryDTO.AddOnsDTO.TotalDTO conflictingAddOnQuantity = conflictingAddOnsOptional.get().getTotals();
                if (!(conflictingAddOnQuantity == null || conflictingAddOnQuantity.getQuantity() == null)) {
                    conflictBuilder.setConflictingAddOnsQuantity(conflictingAddOnQuantity.getQuantity());
                }
            }
            DiningItem conflictItem = conflictBuilder.build();
            conflictItemsBuilder.conflictItem(conflictItem);
            conflictItemsBuilder.isOwner(conflictItemsDTO.isOwner());
            conflictItemsBuilder.ownerSwid(conflictItemsDTO.getOwnerSwid());
            conflictItemsBuilder.cancelEligible(conflictItemsDTO.isCancelEligible());
            conflictItemsBuilder.modifyEligible(conflictItemsDTO.isModifyEligible());
            list.add(conflictItemsBuilder.build());
        }
        DineOfferConflicts.Builder dineOfferConflictsBuilder = new DineOfferConflicts.Builder();
        dineOfferConflictsBuilder.conflictItems(list);
        // The overall conflict flag comes straight from the reply, independent of how many items
        // were listed.
        dineOfferConflictsBuilder.conflict(dto.isConflict());
        return dineOfferConflictsBuilder.build();
    }

    /**
     * Older order creation. It posts the offer to booking-service/dining-orders on the booking
     * base, without the store id, swid, plan details or integration header that createDineOrder
     * adds.
     */
    @Override // com.evtetec.wdpro.service.business.dining.DiningApiClient
    @Deprecated
    public DineOrder createDiningOrder(String offer, String destinationId, String conflictingReservationId, String reservationId, DestinationCode destinationCode) throws IOException {
        // Rewrites the offer link's public API host to the internal API host before sending.
        String internalOffer = offer.replace("api.parks.example", "api-internal.parks.example");
        FormBody.Builder b = new FormBody.Builder().add("offer", internalOffer).add("destinationId", destinationId);
        if (reservationId != null) {
            b.add("reservationId", reservationId);
        }
        if (conflictingReservationId != null) {
            // The conflicting reservation id is tagged with its origin, for example "123" with a
            // code "X" gives "123;origin=X".
            b.add("conflictingReservationId", conflictingReservationId + ";origin=" + destinationCode.getDestinationCode());
        }
        String body = b.build().asEncodedString();
        // withoutCache keeps a cached order from being returned for a new create request.
        return this.client.post(getDineBookingEndpoint(), DineOrder.class).withAuthentication().appendEncodedPath("booking-service/dining-orders").withFormContentType().withoutCache().withBody(body).execute().getPayload();
    }

    /**
     * GETs an offer from a full link the server returned earlier; the link is used as is, not
     * rebased.
     */
    @Override // com.evtetec.wdpro.service.business.dining.DiningApiClient
    public DineOffer fetchDineOffer(String diningOfferUrl) throws IOException {
        Preconditions.checkNotNull(diningOfferUrl, "Offer link must not be null or empty");
        return this.client.get(diningOfferUrl, DineOffer.class).withAuthentication().execute().getPayload();
    }

    /**
     * Two-step submit. The order is first updated through UpdateDiningOrder with payment, phone,
     * account and terms data, and only if that returns true is the form posted to the order's
     * submit link.
     */
    @Override // com.evtetec.wdpro.service.business.dining.DiningApiClient
    public OrderConfirmation submitDiningOrder(DiningOrder diningOrder, DiningPaymentReference reference, String swid, String email, String agentEmail, String agentPhone, String phoneExt, String legacyAccountId, String termsAndConditionsId, String contactMe, String doAsync, String effortCode) throws IOException {
        // A false result from the update returns null before anything is submitted.
        if (!new UpdateDiningOrder(this.client, diningOrder, reference, swid, agentPhone, phoneExt, legacyAccountId, termsAndConditionsId).execute()) {
            return null;
        }
        // The submit link is read from the raw links map and posted to as a full URL, not rebased
        // onto a base URL.
        String uri = (String) ((Map) diningOrder.getLinks().get("submit")).get("href");
        FormBody.Builder b = new FormBody.Builder().add("acceptedTermsAndConditionsId", diningOrder.getTermsAndConditions().getId()).add("email", email).add("confirmEmail", email).add("agentEmail", agentEmail).add("agentConfirmEmail", agentEmail).add("contactMe", contactMe).add("doAsync", doAsync).add("effortCode", effortCode);
        ResponseConfig.Builder jsonConfig = new ResponseConfig.Builder();
        GsonBuilder gsonConfig = jsonConfig.getGsonBuilder();
        // The custom deserializer reduces the reply to its first confirmation number.
        gsonConfig.registerTypeAdapter(OrderConfirmation.class, new OrderConfirmationDeserializer());
        return this.client.post(uri, OrderConfirmation.class).withAuthentication().withBody(b.build().asEncodedString()).withFormContentType().withResponseConfig(jsonConfig).execute().getPayload();
    }

    /**
     * Posts the party as a form body to the participants link, rebased onto the booking base. The
     * primary guest is always first, so it gets guestInfo1 and participant id 1.
     */
    @Override // com.evtetec.wdpro.service.business.dining.DiningApiClient
    public boolean updateDiningOrder(Guest primaryGuest, List<Guest> participants, String href) throws IOException {
        // The primary guest is added before the participants; getUpdateDiningOrderBody numbers
        // guests in list order.
        List<Guest> guests = Lists.newArrayList();
        guests.add(primaryGuest);
        guests.addAll(participants);
        String body = getUpdateDiningOrderBody(guests);
        // Only the booking-service part of href is kept, so the booking base chosen by the toggle
        // decides the host.
        String endPoint = getFormattedLink(href, "booking-service");
        ApiResponse response = this.client.post(getDineBookingEndpoint(), Void.class).withAuthentication().appendEncodedPath(endPoint).withHeader("x-app-integration", "true").withBody(body).execute();
        // Success needs both status 200 and a non-null payload; any other status gives false.
        if (response.getStatusCode() == 200 && response.getPayload() != null) {
            return true;
        }
        return false;
    }

    /**
     * Hand-builds a form body with indexed keys. Two guests, the first aged 0, give
     * "guestInfo1[age]=18&...&guestInfo1[participantId]=1&guestInfo2[age]=...&guestInfo2[participantId]=2".
     */
    private String getUpdateDiningOrderBody(List<Guest> guests) {
        StringBuilder body = new StringBuilder();
        int counter = 1;
        for (Guest guest : guests) {
            String guestIndex = GUEST_INFO + counter;
            // An age of 0 is replaced by DEFAULT_SERVER_AGE; every other age, including negative
            // values, is sent unchanged.
            int age = guest.getAge() == 0 ? DEFAULT_SERVER_AGE : guest.getAge();
            body.append(guestIndex).append("[age]=").append(age).append("&").append(guestIndex).append("[firstName]=").append(guest.getFirstName()).append("&").append(guestIndex).append("[lastName]=").append(guest.getLastName()).append("&");
            if (guest.getEmails() != null && !guest.getEmails().isEmpty()) {
                try {
                    // Only the email is URL-encoded; names, phone and swid are appended as they
                    // are. If encoding throws, the email field is left out.
                    body.append(guestIndex).append("[emailAddress]=").append(URLEncoder.encode(guest.getEmails().get(0).getEmailAddress(), Charsets.UTF_8.name())).append("&");
                } catch (UnsupportedEncodingException e) {
                    e.getMessage();
                }
            }
            if (guest.getPhones() != null && !guest.getPhones().isEmpty()) {
                body.append(guestIndex).append("[phoneNumber]=").append(guest.getPhones().get(0).getPhoneNumber()).append("&");
            }
            if (!Strings.isNullOrEmpty(guest.getSwid())) {
                body.append(guestIndex).append("[swid]=").append(guest.getSwid()).append("&");
            }
            // The participant id is the guest's 1-based position in the list, not an id from the
            // server.
            body.append(guestIndex).append("[participantId]=").append(counter).append("&");
            counter++;
        }
        // Removes the trailing '&' left by the last field. The list is never empty when called
        // from updateDiningOrder because the primary guest is always added.
        body.deleteCharAt(body.lastIndexOf("&"));
        return body.toString();
    }

    /**
     * Releases a held table-service offer by sending DELETE to the thaw link with a "freeze"
     * segment appended.
     */
    @Override // com.evtetec.wdpro.service.business.dining.DiningApiClient
    public void thawTableServiceOffer(String thawLink) throws IOException {
        this.client.delete(thawLink, Void.class).acceptsJson().appendEncodedPath("freeze").execute();
    }

    /**
     * GETs the order item named by its "self" link, trimmed to its booking-service path and
     * rebased onto the booking base.
     */
    @Override // com.evtetec.wdpro.service.business.dining.DiningApiClient
    public DiningItemsOrder fetchDiningItemsOrder(DiningOrder order) throws IOException {
        String orderItemUrl = getFormattedLink(URLUtils.getUrlFromMap(order.getItem().getLinks(), "self"), "booking-service");
        return this.client.get(getDineBookingEndpoint(), DiningItemsOrder.class).withAuthentication().appendEncodedPath(orderItemUrl).execute().getPayload();
    }

    /**
     * Delegates to the itinerary client with the date range, item types and guest role, then casts
     * every returned item to DiningItem.
     */
    @Override // com.evtetec.wdpro.service.business.dining.DiningApiClient
    public List<DiningItem> fetchDiningReservationItems(String swid, Date startDate, Date endDate, List<ItineraryType> itineraryTypes, GuestRole guestRole, DestinationCode destinationCode) throws IOException {
        Preconditions.checkArgument(!Strings.isNullOrEmpty(swid), "User swid must not be null or empty");
        Preconditions.checkNotNull(itineraryTypes);
        List<DiningItem> list = Lists.newArrayList();
        ItineraryApiRequest.Builder requestBuilder = new ItineraryApiRequest.Builder(swid, destinationCode).withStartAndEndDate(startDate, endDate).withItineraryTypes(itineraryTypes).withGuestRoles(guestRole);
        // Each item is cast, so the requested itinerary types must yield only dining items, or a
        // ClassCastException is thrown.
        for (ItineraryItem item : this.itineraryApiClient.retrieveItineraryItems(requestBuilder.build())) {
            list.add((DiningItem) item);
        }
        return list;
    }

    /**
     * Cancels by confirmation number. An early-reservation link is preferred; otherwise the legacy
     * reservation path on the service base is used. Both end in
     * "<number>;origin=<code>/cancellation".
     */
    @Override // com.evtetec.wdpro.service.business.dining.DiningApiClient
    public boolean cancelDiningReservation(String confirmationNumber, DestinationCode code, String earlyReservationNumberCancellationLink) throws IOException {
        ApiRequest.Builder<Void> request;
        Preconditions.checkNotNull(code);
        if (Strings.isNullOrEmpty(confirmationNumber)) {
            throw new IllegalStateException("confirmationNumber must not be null or empty");
        } else if (!Strings.isNullOrEmpty(earlyReservationNumberCancellationLink)) {
            request = this.client.post(earlyReservationNumberCancellationLink, Void.class).withAuthentication().appendEncodedPath(confirmationNumber + ";origin=" + code.getDestinationCode()).appendEncodedPath("cancellation").withJsonContentType();
        } else {
            request = this.client.post(this.environment.getServiceBaseUrl(), Void.class).withAuthentication().appendEncodedPath(LEGACY_RESERVATION_SERVICE_PATH).appendEncodedPath(confirmationNumber + ";origin=" + code.getDestinationCode()).appendEncodedPath("cancellation").withJsonContentType();
        }
        // true is returned once execute returns; the response status is never read.
        request.execute();
        return true;
    }

    /**
     * GETs dinner show details from a full link supplied by the caller.
     */
    @Override // com.evtetec.wdpro.service.business.dining.DiningApiClient
    public DinnerShow fetchDinnerShow(String dinnerShowLink) throws IOException {
        Preconditions.checkNotNull(dinnerShowLink, "dinnerShowLink must not be null or empty");
        return this.client.get(dinnerShowLink, DinnerShow.class).withAuthentication().execute().getPayload();
    }

    /**
     * Replaces the reservation's participants with a bulk-update JSON post. The confirmation
     * number must be non-empty, and the guest list must be non-empty and non-null.
     */
    @Override // com.evtetec.wdpro.service.business.dining.DiningApiClient
    public boolean updatePartyGuests(String confirmationNumber, List<Guest> guestsList, DestinationCode code, String nonEarlyReservationNumberUpdateLink) throws IOException {
        Preconditions.checkArgument(!Strings.isNullOrEmpty(confirmationNumber), "Reservation Number must not be null or empty.");
        Preconditions.checkArgument(!guestsList.isEmpty(), "The list of guests should contain at least the owner");
        JSONObject requestBody = getUpdatePartyGuestsBody(guestsList);
        String body = requestBody == null ? requestBody.toString() : JSONObjectInstrumentation.toString(requestBody);
        // The destination code is lowercased here, unlike the cancel and fetch paths. The early
        // link is joined directly to the confirmation number, so it must already end with '/'; the
        // legacy path inserts the slashes itself.
        String resource = !Strings.isNullOrEmpty(nonEarlyReservationNumberUpdateLink) ? nonEarlyReservationNumberUpdateLink + confirmationNumber + ";origin=" + code.getDestinationCode().toLowerCase() + "/participants/bulk-update" : this.environment.getServiceBaseUrl() + "/" + LEGACY_RESERVATION_SERVICE_PATH + "/" + confirmationNumber + ";origin=" + code.getDestinationCode().toLowerCase() + "/participants/bulk-update";
        // Only status 200 counts as success.
        return this.client.post(resource, Void.class).withAuthentication().withBody(body).acceptsJson().withJsonContentType().execute().getStatusCode() == 200;
    }

    /**
     * Builds {"participants":[{age, identifiers, name}]}, with one entry for each guest and
     * entries in list order. Any JSONException is rethrown as a RuntimeException.
     */
    private JSONObject getUpdatePartyGuestsBody(Collection<Guest> guests) {
        JSONObject data = new JSONObject();
        JSONArray propertiesArray = new JSONArray();
        try {
            for (Guest iGuest : guests) {
                JSONObject person_properties = new JSONObject();
                JSONArray identifiers_array = new JSONArray();
                JSONObject identifier = new JSONObject();
                if (iGuest != null) {
                    // Age 0 is replaced by DEFAULT_SERVER_AGE, as in the form body.
                    if (iGuest.getAge() == 0) {
                        person_properties.put("age", DEFAULT_SERVER_AGE);
                    } else {
                        person_properties.put("age", iGuest.getAge());
                    }
                    // Only one identifier is sent, chosen in the order guid, then swid, then xid;
                    // the first non-empty one wins.
                    if (!Strings.isNullOrEmpty(iGuest.getGuid())) {
                        identifier.put("value", iGuest.getGuid());
                        identifier.put("type", "guid");
                    } else if (!Strings.isNullOrEmpty(iGuest.getSwid())) {
                        identifier.put("value", iGuest.getSwid());
                        identifier.put("type", "swid");
                    } else if (!Strings.isNullOrEmpty(iGuest.getXid())) {
                        identifier.put("value", iGuest.getXid());
                        identifier.put("type", "xid");
                    } else {
                        // A guest with no identifier gets an empty participantId and no
                        // identifiers array.
                        person_properties.put("participantId", "");
                    }
                    // The identifiers array is attached only when an identifier was filled in
                    // above.
                    if (identifier.length() > 0) {
                        identifiers_array.put(identifier);
                        person_properties.put("identifiers", identifiers_array);
                    }
                    JSONObject name = new JSONObject();
                    name.put("firstName", iGuest.getFirstName());
                    name.put("lastName", iGuest.getLastName());
                    person_properties.put("name", name);
                } else {
                    person_properties.put("age", DEFAULT_SERVER_AGE);
                    person_properties.put("name", new JSONObject());
                    person_properties.put("participantId", "");
                }
                propertiesArray.put(person_properties);
            }
            data.put("participants", propertiesArray);
            return data;
        } catch (JSONException e) {
            throw new RuntimeException("Failed to create body", e);
        }
    }

    /**
     * Posts a form asking whether the reservation can move to the new date, time and party size.
     * The swid is used only in the legacy path. Both paths send the body with an explicit form
     * Content-Type header.
     */
    @Override // com.evtetec.wdpro.service.business.dining.DiningApiClient
    public DineAvailabilityOffer getDineAvailabilityOffer(String swid, String reservationNumber, String restaurantId, Date dateTime, int size, DestinationCode code, List<ResortReservation> resortReservations, String earlyReservationModificationLink) throws IOException {
        ApiRequest.Builder<DineAvailabilityOffer> request;
        ResponseConfig.Builder config = new ResponseConfig.Builder();
        GsonBuilder gsonBuilder = config.getGsonBuilder();
        gsonBuilder.registerTypeAdapter(Warning.class, new WarningDeserializer());
        String dateString = this.time.getIsoDateFormat().format(dateTime);
        String timeString = this.time.getTimeFormat().format(dateTime);
        // The date and time come from the same Date through the ISO date and time formats; pricing
        // is skipped and the product type is fixed to table-service.
        FormBody.Builder b2 = new FormBody.Builder().add("searchDate", dateString).add("partySize", String.valueOf(size)).add("searchTime", timeString).add("skipPricing", "true").add("productType", "table-service").add("restaurantId", restaurantId);
        // Resort stays are sent as repeated existingRoomReservations fields, skipping entries that
        // buildResortReservationParam rejects.
        if (resortReservations != null && !resortReservations.isEmpty()) {
            for (ResortReservation resortReservation : resortReservations) {
                String resortReservationValue = buildResortReservationParam(resortReservation);
                if (!TextUtils.isEmpty(resortReservationValue)) {
                    b2.add("existingRoomReservations", resortReservationValue);
                }
            }
        }
        String body = b2.build().asEncodedString();
        // With an early link, the request goes to "<link>/<number>;origin=<code>" with no
        // "availability" segment.
        if (!Strings.isNullOrEmpty(earlyReservationModificationLink)) {
            request = this.client.post(earlyReservationModificationLink, DineAvailabilityOffer.class).withAuthentication().appendEncodedPath(reservationNumber + ";origin=" + code.getDestinationCode()).withBody(body).withHeader("Content-Type", "application/x-www-form-urlencoded").withResponseConfig(config);
        } else {
            // The legacy path is
            // "reservation-service/guest/<swid>/reservation/dining/<number>;origin=<code>/availability"
            // on the service base.
            request = this.client.post(this.environment.getServiceBaseUrl(), DineAvailabilityOffer.class).withAuthentication().appendEncodedPath(String.format(LEGACY_MODS_RESERVATION_SERVICE_PATH, swid) + "/" + reservationNumber + ";origin=" + code.getDestinationCode()).appendEncodedPath("availability").withBody(body).withHeader("Content-Type", "application/x-www-form-urlencoded").withResponseConfig(config);
        }
        return request.execute().getPayload();
    }

    /**
     * GETs reservation details with pre-order data, from the early link when given or from the
     * legacy reservation path otherwise, and converts the DTO.
     */
    @Override // com.evtetec.wdpro.service.business.dining.DiningApiClient
    public DiningReservationDetails getDiningReservationDetails(String reservationNumber, DestinationCode code, String earlyReservationFetchLink) throws IOException {
        ApiResponse<DiningReservationDetailsDTO> response;
        ResponseConfig.Builder config = new ResponseConfig.Builder();
        // The ResponseConfig gets no custom adapters, so the DTO uses the default Gson mapping.
        if (!Strings.isNullOrEmpty(earlyReservationFetchLink)) {
            response = this.client.get(earlyReservationFetchLink, DiningReservationDetailsDTO.class).withAuthentication().appendEncodedPath(reservationNumber + ";origin=" + code.getDestinationCode()).withParam("include-pre-order", "true").withResponseConfig(config).execute();
        } else {
            response = this.client.get(this.environment.getServiceBaseUrl(), DiningReservationDetailsDTO.class).withAuthentication().appendEncodedPath(LEGACY_RESERVATION_SERVICE_PATH).appendEncodedPath(reservationNumber + ";origin=" + code.getDestinationCode()).withParam("include-pre-order", "true").withResponseConfig(config).execute();
        }
        // A null payload would fail inside the conversion, which dereferences the DTO without a
        // check.
        return convertDTOtoReservationDetails(response.getPayload());
    }

    /**
     * Copies the DTO into the details model and, when the guest list is present, rebuilds the
     * party mix from each guest's age group.
     */
    private DiningReservationDetails convertDTOtoReservationDetails(DiningReservationDetailsDTO dto) {
        DiningReservationDetails.Builder builder = new DiningReservationDetails.Builder();
        builder.type(dto.getType());
        builder.status(dto.getStatus());
        builder.cancellationAvailable(dto.isCancellationAvailable());
        builder.modificationAvailable(dto.isModificationAvailable());
        builder.reservationNumber(dto.getReservationId());
        builder.contactName(dto.getContactName());
        builder.cardTypeAndCardNumber(dto.getTransactionDetail());
        // The DTO's party mix is set first and stays only when it has no guest list; otherwise it
        // is replaced below.
        builder.partyMix(dto.getPartyMix());
        // For example, guests aged ADULT, ADULT, CHILD and one with no age group give adult 2,
        // child 1 and the others 0, while all four guests go into the guest list.
        if (dto.getPartyMix().getGuests().isPresent()) {
            List<Guest> partyMixGuests = Lists.newArrayList();
            PartyMix.Builder partyMixBuilder = new PartyMix.Builder();
            int adultCount = 0;
            int childCount = 0;
            int infantCount = 0;
            int juniorCount = 0;
            int seniorCount = 0;
            // The raw cast lets the Optional's contents be read as GuestDTOs; any other element
            // type fails at runtime.
            for (GuestDTO guestDto : (List<GuestDTO>) (List) dto.getPartyMix().getGuests().get()) {
                if (guestDto.getAgeGroup().isPresent()) {
                    String ageGroup = (String) guestDto.getAgeGroup().get();
                    if ("ADULT".equals(ageGroup)) {
                        adultCount++;
                    } else if ("CHILD".equals(ageGroup)) {
                        childCount++;
                    } else if ("INFANT".equals(ageGroup)) {
                        infantCount++;
                    } else if ("JUNIOR".equals(ageGroup)) {
                        juniorCount++;
                    } else if ("SENIOR".equals(ageGroup)) {
                        seniorCount++;
                    }
                }
                // Every guest is added to the list whether or not its age group was counted.
                partyMixGuests.add(new Guest.Builder(guestDto).build());
            }
            partyMixBuilder.adult(adultCount);
            partyMixBuilder.child(childCount);
            partyMixBuilder.infant(infantCount);
            partyMixBuilder.junior(juniorCount);
            partyMixBuilder.senior(seniorCount);
            builder.partyMix(partyMixBuilder.build());
            builder.guests(partyMixGuests);
        }
        // The primary guest is set only when present; otherwise the builder keeps its default.
        if (dto.getPartyMix().getPrimaryGuest().isPresent()) {
            builder.primaryGuest(new Guest.Builder((GuestDTO) dto.getPartyMix().getPrimaryGuest().get()).build());
        }
        // A missing pre-order block means not eligible, and no start time is set.
        if (dto.getPreOrder() == null) {
            builder.preOrderEligible(false);
        } else {
            builder.preOrderStartDateTime(dto.getPreOrder().getStartDateTime());
            builder.preOrderEligible(dto.getPreOrder().isEligible());
        }
        return builder.build();
    }

    /**
     * GETs the explorer finder for a location with query parameters. Optional parameters are added
     * only when they change the server's default, and caching is turned off both by header and on
     * the request.
     */
    @Override // com.evtetec.wdpro.service.business.dining.DiningApiClient
    public ExplorerDiningAvailabilities fetchExplorerDiningAvailabilities(String locationId, Date searchDate, String searchTime, TimeType timeType, String partySize, String specialNeeds, String diningTypes, boolean includePrePaid, boolean groupOffersByProduct, List<ResortReservation> resortReservations) throws IOException {
        Preconditions.checkNotNull(locationId, "locationId cannot be null.");
        Preconditions.checkNotNull(searchDate, "searchDate cannot be null.");
        Preconditions.checkNotNull(searchTime, "searchTime cannot be null.");
        Preconditions.checkNotNull(timeType, "timeType cannot be null.");
        Preconditions.checkNotNull(partySize, "partySize cannot be null.");
        // Uses a ResponseConfig built with a JsonFactory, plus Date and explorer-specific
        // deserializers for availabilities and facets.
        ResponseConfig.Builder config = new ResponseConfig.Builder(new JsonFactory());
        GsonBuilder gsonBuilder = config.getGsonBuilder();
        gsonBuilder.registerTypeAdapter(Date.class, new DateDeserializer());
        gsonBuilder.registerTypeAdapter(ExplorerDiningAvailability.class, new ExplorerDiningAvailabilityDeserializer());
        gsonBuilder.registerTypeAdapter(ExplorerDiningAvailabilityFacets.class, new ExplorerFacetDeserializer());
        String dateString = this.time.getIsoDateFormat().format(searchDate);
        // This endpoint names the clock-time parameter "searchTime", whereas TimeType's own id is
        // "time"; MEAL_PERIOD maps to "mealPeriod" in both.
        String timeParameterId = timeType == TimeType.TIME_INTERVAL ? SEARCH_TIME : "mealPeriod";
        String endPoint = String.format("explorer-service/public/v2/finder/dining-availability/%s", locationId);
        // Date, time and party size are always sent; the location id goes into the path of the v2
        // finder.
        ApiRequest.Builder<ExplorerDiningAvailabilities> requestBuilder = this.client.get(this.environment.getServiceBaseUrl(), ExplorerDiningAvailabilities.class).acceptsJson().acceptsJson().appendEncodedPath(endPoint).withResponseConfig(config).withHeader("X-Cache-Control", "no-cache").withoutCache().withParam(SEARCH_DATE, dateString).withParam(timeParameterId, searchTime).withParam(PARTY_SIZE, partySize);
        if (!Strings.isNullOrEmpty(specialNeeds)) {
            requestBuilder.withParam(SPECIAL_NEEDS, specialNeeds);
        }
        if (!Strings.isNullOrEmpty(diningTypes)) {
            requestBuilder.withParam(EXCLUDE, diningTypes);
        }
        // includePrePaid is sent only as "false", so true is signalled by leaving the parameter
        // out.
        if (!includePrePaid) {
            requestBuilder.withParam(INCLUDE_PRE_PAID, String.valueOf(false));
        }
        // groupOffersByProduct is sent only as "true" and is left out when false.
        if (groupOffersByProduct) {
            requestBuilder.withParam(GROUP_OFFERS_BY_PRODUCT, String.valueOf(true));
        }
        // Each usable resort reservation becomes a repeated existingRoomReservations query
        // parameter.
        if (resortReservations != null && !resortReservations.isEmpty()) {
            for (ResortReservation resortReservation : resortReservations) {
                String resortReservationValue = buildResortReservationParam(resortReservation);
                if (!TextUtils.isEmpty(resortReservationValue)) {
                    requestBuilder.withParam(EXISTING_ROOM_RESERVATIONS, resortReservationValue);
                }
            }
        }
        return requestBuilder.execute().getPayload();
    }

    /**
     * Books an order through its submit link, rebased onto the booking base, with email, phone and
     * an optional payment session token, marked with the x-app-integration header.
     */
    @Override // com.evtetec.wdpro.service.business.dining.DiningApiClient
    public DineOrderConfirmation bookDiningOrderAPP(DiningOrder diningOrder, Guest guest) throws IOException {
        String termsId = diningOrder.getBookingTermsAndConditions();
        String bookingUri = URLUtils.getUrlFromMap(diningOrder.getLinks(), "submit");
        String contactEmail = "";
        if (!(guest.getEmails() == null || guest.getEmails().isEmpty())) {
            contactEmail = guest.getEmails().get(0).getEmailAddress();
        }
        String contactPhone = "";
        // Only the first phone number is used, stripped to digits, so "(555) 010-0100" becomes
        // "5550100100". A missing or null number sends an empty phone.
        if (!(guest.getPhones() == null || guest.getPhones().isEmpty() || guest.getPhones().get(0).getPhoneNumber() == null)) {
            contactPhone = guest.getPhones().get(0).getPhoneNumber().replaceAll("[\\D]", "");
        }
        FormBody.Builder builder = new FormBody.Builder().add("acceptedTermsAndConditionsId", termsId).add("email", contactEmail).add("confirmEmail", contactEmail).add("phone", contactPhone);
        // The payment token is added only when the session, its token and the token value are all
        // non-null.
        if (!(diningOrder.getPaymentSession() == null || diningOrder.getPaymentSession().getSessionToken() == null || diningOrder.getPaymentSession().getSessionToken().getTokenValue() == null)) {
            builder.add("paymentSessionToken", diningOrder.getPaymentSession().getSessionToken().getTokenValue());
        }
        // asString is used here rather than the encoded form string.
        String body = builder.build().asString();
        return this.client.post(getDineBookingEndpoint(), DineOrderConfirmation.class).withAuthentication().appendEncodedPath(getFormattedLink(bookingUri, "booking-service")).withFormContentType().withHeader("x-app-integration", "true").withBody(body).execute().getPayload();
    }

    /**
     * Creates an order from an offer link on booking-service/dining-orders, adding store id,
     * dining plan details and swid, with the x-app-integration header set.
     */
    @Override // com.evtetec.wdpro.service.business.dining.DiningApiClient
    public DiningOrder createDineOrder(String offer, String destinationId, String conflictingReservationId, String reservationId, DestinationCode destinationCode, String swid) throws IOException {
        String internalOffer = offer.replace("api.parks.example", "api-internal.parks.example");
        // The store id is the lowercased destination code plus "_mobile"; a code of "WDW" gives
        // "wdw_mobile".
        FormBody.Builder b = new FormBody.Builder().add("offer", internalOffer).add("destinationId", destinationId).add("storeId", destinationCode.getDestinationCode().toLowerCase() + "_mobile").add("includeDiningPlanDetails", "true").add("swid", swid);
        if (reservationId != null) {
            b.add("reservationId", reservationId);
        }
        if (conflictingReservationId != null) {
            b.add("conflictingReservationId", conflictingReservationId + ";origin=" + destinationCode.getDestinationCode());
        }
        return this.client.post(getDineBookingEndpoint(), DiningOrder.class).withAuthentication().appendEncodedPath("booking-service/dining-orders").withFormContentType().withHeader("x-app-integration", "true").withoutCache().withBody(b.build().asEncodedString()).execute().getPayload();
    }

    /**
     * With prepayment, only special requests are sent before booking and the participants update
     * is skipped. Without it, both updates must succeed. A false gate returns null without
     * booking.
     */
    @Override // com.evtetec.wdpro.service.business.dining.DiningApiClient
    public DineOrderConfirmation submitDiningOrderAPP(ApiClient apiClient, DiningOrder diningOrder, Guest primaryGuest, List<Guest> partyGuests, boolean isPrepaymentRequired) throws IOException {
        if (isPrepaymentRequired) {
            return getSpecialRequestResponse(apiClient, diningOrder) ? bookDiningOrderAPP(diningOrder, primaryGuest) : null;
        }
        // Both updates are sent even when the participants update fails.
        boolean participantsUpdated = updateDiningOrder(primaryGuest, partyGuests, URLUtils.getUrlFromMap(diningOrder.getItem().getLinks(), "participants"));
        boolean specialRequestsUpdated = getSpecialRequestResponse(apiClient, diningOrder);
        return participantsUpdated && specialRequestsUpdated ? bookDiningOrderAPP(diningOrder, primaryGuest) : null;
    }

    /**
     * Updates the participants and, only when that succeeds, returns the refreshed order item;
     * otherwise it returns null.
     */
    @Override // com.evtetec.wdpro.service.business.dining.DiningApiClient
    public DiningItemsOrder submitParticipants(SubmitOrderModel model) throws IOException {
        DiningOrder order = model.getOrder();
        return updateDiningOrder(model.getPrimaryGuest(), model.getParticipants(), URLUtils.getUrlFromMap(order.getItem().getLinks(), "participants")) ? fetchDiningItemsOrder(order) : null;
    }

    /**
     * Sends special requests through UpdateDiningOrder using the given client, but only when at
     * least one allergy or accessibility option is selected. With none selected it returns true
     * without a request.
     */
    private boolean getSpecialRequestResponse(ApiClient apiClient, DiningOrder diningOrder) throws IOException {
        UpdateDiningOrder updateDiningOrder = new UpdateDiningOrder(apiClient, diningOrder, null);
        SpecialRequest.SpecialRequestForm specialRequestForm = diningOrder.getItem().getSpecialRequestForm().getForm();
        // A missing allergies or accessibility section, or missing options, is treated as an empty
        // option list.
        String selectedOptionsAllergies = updateDiningOrder.getSelectedOptions("allergies", specialRequestForm.getAllergies() != null && specialRequestForm.getAllergies().getOptions() != null ? specialRequestForm.getAllergies().getOptions() : Lists.newArrayList());
        String selectedOptionsAccessibility = updateDiningOrder.getSelectedOptions("accessibilityRequests", specialRequestForm.getAccessibilityRequests() != null && specialRequestForm.getAccessibilityRequests().getOptions() != null ? specialRequestForm.getAccessibilityRequests().getOptions() : Lists.newArrayList());
        // Both selection strings empty means nothing to send, which counts as success so booking
        // can go ahead.
        if (selectedOptionsAllergies.length() <= 0 && selectedOptionsAccessibility.length() <= 0) {
            return true;
        }
        return updateDiningOrder.execute();
    }

    /**
     * Books an order through its submit link with terms and email only, without phone, payment
     * token or integration header.
     */
    @Override // com.evtetec.wdpro.service.business.dining.DiningApiClient
    public DineOrderConfirmation bookDiningOrder(DiningOrder diningOrder, Guest guest) throws IOException {
        String termsId = diningOrder.getBookingTermsAndConditions();
        String bookingUri = URLUtils.getUrlFromMap(diningOrder.getLinks(), "submit");
        String contactEmail = "";
        if (!(guest.getEmails() == null || guest.getEmails().isEmpty())) {
            contactEmail = guest.getEmails().get(0).getEmailAddress();
        }
        String body = new FormBody.Builder().add("acceptedTermsAndConditionsId", termsId).add("email", contactEmail).add("confirmEmail", contactEmail).build().asString();
        return this.client.post(getDineBookingEndpoint(), DineOrderConfirmation.class).withAuthentication().appendEncodedPath(getFormattedLink(bookingUri, "booking-service")).withFormContentType().withBody(body).execute().getPayload();
    }

    /**
     * Both updates always run, even when the participants update fails, and the order is booked
     * only when both return true; otherwise null is returned.
     */
    @Override // com.evtetec.wdpro.service.business.dining.DiningApiClient
    public DineOrderConfirmation submitDiningOrder(ApiClient apiClient, DiningOrder diningOrder, DiningPaymentReference reference, Guest primaryGuest, List<Guest> partyGuests) throws IOException {
        boolean participantsUpdated = updateDiningOrder(primaryGuest, partyGuests, URLUtils.getUrlFromMap(diningOrder.getItem().getLinks(), "participants"));
        boolean orderUpdated = new UpdateDiningOrder(apiClient, diningOrder, reference).execute();
        return participantsUpdated && orderUpdated ? bookDiningOrder(diningOrder, primaryGuest) : null;
    }

    /**
     * Without add-ons, it submits directly. With add-ons, they are posted first, and only a 200
     * reply lets the submit proceed; the add-on payload is then attached to the confirmation.
     */
    @Override // com.evtetec.wdpro.service.business.dining.DiningApiClient
    public DineOrderConfirmation submitDiningOrder(SubmitOrderModel model) throws IOException {
        List<AddOnProduct> addOns = model.getAddOns();
        DiningOrder diningOrder = model.getOrder();
        DiningPaymentReference reference = model.getReference();
        Guest primaryGuest = model.getPrimaryGuest();
        List<Guest> partyGuests = model.getParticipants();
        // A null or empty add-on list takes this path because setAddOns rejects an empty list.
        if (addOns == null || addOns.isEmpty()) {
            return submitDiningOrder(this.client, diningOrder, reference, primaryGuest, partyGuests);
        }
        ApiResponse<DiningOrderAddOns> addOnsResponse = setAddOns(diningOrder, addOns);
        // Any status other than 200 stops the flow before participants or booking are touched.
        if (addOnsResponse.getStatusCode() != 200) {
            return null;
        }
        DineOrderConfirmation diningOrderConfirmation = submitDiningOrder(this.client, diningOrder, reference, primaryGuest, partyGuests);
        if (diningOrderConfirmation != null) {
            // The add-ons are attached only to a non-null confirmation; a failed submit still
            // returns null.
            diningOrderConfirmation.setDiningOrderAddOns(addOnsResponse.getPayload());
        }
        return diningOrderConfirmation;
    }

    /**
     * Same add-on gating as submitDiningOrder(SubmitOrderModel), but it continues through the APP
     * submit, which honours the prepayment flag.
     */
    @Override // com.evtetec.wdpro.service.business.dining.DiningApiClient
    public DineOrderConfirmation submitDiningOrderAPP(SubmitOrderModel model) throws IOException {
        List<AddOnProduct> addOns = model.getAddOns();
        DiningOrder diningOrder = model.getOrder();
        Guest primaryGuest = model.getPrimaryGuest();
        List<Guest> partyGuests = model.getParticipants();
        boolean isPrepaymentRequired = model.isPrepaymentRequired();
        // A null or empty add-on list skips setAddOns, which would reject it.
        if (addOns == null || addOns.isEmpty()) {
            return submitDiningOrderAPP(this.client, diningOrder, primaryGuest, partyGuests, isPrepaymentRequired);
        }
        ApiResponse<DiningOrderAddOns> addOnsResponse = setAddOns(diningOrder, addOns);
        if (addOnsResponse.getStatusCode() != 200) {
            return null;
        }
        DineOrderConfirmation diningOrderConfirmation = submitDiningOrderAPP(this.client, diningOrder, primaryGuest, partyGuests, isPrepaymentRequired);
        if (diningOrderConfirmation != null) {
            diningOrderConfirmation.setDiningOrderAddOns(addOnsResponse.getPayload());
        }
        return diningOrderConfirmation;
    }

    /**
     * Posts the add-ons as JSON to the order item's "updateDiningAddOns" link and returns the
     * whole response so callers can check its status. The list must be non-empty and the order and
     * its item non-null.
     */
    @Override // com.evtetec.wdpro.service.business.dining.DiningApiClient
    public ApiResponse<DiningOrderAddOns> setAddOns(DiningOrder diningOrder, List<AddOnProduct> addOnProducts) throws IOException {
        Preconditions.checkNotNull(addOnProducts);
        Preconditions.checkArgument(!addOnProducts.isEmpty());
        Preconditions.checkNotNull(diningOrder);
        Preconditions.checkNotNull(diningOrder.getItem());
        SerializerConfig.Builder serializerConfigBuilder = new SerializerConfig.Builder();
        // The serializer is registered for the list's runtime class, for example ArrayList, so it
        // applies to the body object as passed.
        serializerConfigBuilder.getGsonConfig().getGsonBuilder().registerTypeAdapter(addOnProducts.getClass(), new AddOnProductSerializer());
        String updateAddOnUri = URLUtils.getUrlFromMap(diningOrder.getItem().getLinks(), "updateDiningAddOns");
        // The link is used as a full URL, not rebased onto a base URL.
        return this.client.post(updateAddOnUri, DiningOrderAddOns.class).withAuthentication().withBody(addOnProducts).acceptsJson().withJsonContentType().withSerializerConfig(serializerConfigBuilder).execute();
    }
}
