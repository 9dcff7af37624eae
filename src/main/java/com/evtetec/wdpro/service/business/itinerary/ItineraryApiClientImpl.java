/*
 * Builds and sends the itinerary service calls: retrieveMyPlans checks the request, turns it into
 * a GET with configured headers, a path, the guest id and query parameters, then maps the returned
 * ItineraryDTO into an ItineraryResponse. The returned items pass through a lazy chain: each
 * ItemDTO is converted by the factory, and unknown or facility-less items are dropped before the
 * request's own predicates apply. Profiles and friends are indexed by id alongside the items. The
 * response status code and timing are recorded for analytics on every retrieval.
 * cancelActivityReservation sends a DELETE by confirmation number.
 */
package com.evtetec.wdpro.service.business.itinerary;

import com.evtetec.wdpro.commons.DateUtils;
import com.evtetec.wdpro.httpclient.HttpRequest.RequestBuilder;
import com.evtetec.wdpro.httpclient.JsonEncoder.JsonSettings;
import com.evtetec.wdpro.httpclient.ServiceClient;
import com.evtetec.wdpro.httpclient.ServiceResponse;
import com.evtetec.wdpro.service.ItineraryConfiguration;
import com.evtetec.wdpro.service.analytics.new_relic.ItineraryNewRelicManager;
import com.evtetec.wdpro.service.business.DestinationCode;
import com.evtetec.wdpro.service.business.GuestLocatorGroupsType;
import com.evtetec.wdpro.service.business.GuestRole;
import com.evtetec.wdpro.service.business.ItineraryItemFactory;
import com.evtetec.wdpro.service.business.ItineraryType;
import com.evtetec.wdpro.service.dto.FriendDTO;
import com.evtetec.wdpro.service.dto.ItineraryDTO;
import com.evtetec.wdpro.service.dto.ItineraryDTO.ItemDTO;
import com.evtetec.wdpro.service.dto.ProfileDTO;
import com.evtetec.wdpro.service.model.commons.ItineraryResponse;
import com.evtetec.wdpro.service.model.deserializer.DateDeserializer;
import com.evtetec.wdpro.service.model.dining.BookingEnvironment;
import com.evtetec.wdpro.service.model.itinerary.ItineraryFacilityItem;
import com.evtetec.wdpro.service.model.itinerary.ItineraryFriend;
import com.evtetec.wdpro.service.model.itinerary.ItineraryItem;
import com.evtetec.wdpro.service.model.itinerary.ItineraryProfile;
import com.evtetec.wdpro.service.model.resort.ResortItem;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.FluentIterable;

import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import app.tracking.CrashHelper;

/**
 * This class is responsible for communicating with Itinerary Api for retrieving and cancelling itinerary information based on a specified set of options.
 *
 */
public class ItineraryApiClientImpl implements ItineraryApiClient {

  /**
   * Builds both the GET for plans and the DELETE for cancellations; both start from the itinerary
   * base URL held by environment.
   */
  private ServiceClient client;

  private BookingEnvironment environment;

  private DateUtils time;

  /**
   * Supplies the itinerary path, the cancel path and optional extra headers, all read at call time
   * rather than cached here.
   */
  private ItineraryConfiguration itineraryConfig;

  private CrashHelper crashHelper;

  @Inject
  public ItineraryApiClientImpl(ServiceClient client, BookingEnvironment environment, DateUtils time,
      ItineraryConfiguration itineraryConfig, CrashHelper crashHelper) {
    super();
    this.client = client;
    this.environment = environment;
    this.time = time;
    this.itineraryConfig = itineraryConfig;
    this.crashHelper = crashHelper;
  }

  /**
   * Keeps every item except an ItineraryFacilityItem or ResortItem whose facility id is null; the
   * ResortItem check only runs when the first instanceof fails.
   */
  private static Predicate<ItineraryItem> getFilterNullFacilitiesPredicate(){
    return new Predicate<ItineraryItem>() {
      @Override
      public boolean apply(ItineraryItem input) {
        boolean addItem = true;
        if (input instanceof ItineraryFacilityItem && ((ItineraryFacilityItem) input).getFacilityId() == null) {
          addItem = false;
        } else if (input instanceof ResortItem && ((ResortItem) input).getFacilityId() == null) {
          addItem = false;
        }
        return addItem;
      }
    };
  }

  /**
   * Returns null for an ItemDTO whose type string ItineraryType.findType does not recognise, so
   * the caller must filter nulls afterwards; otherwise the factory receives the shared assets,
   * profiles and friends of the whole response.
   */
  private static Function<ItemDTO, ItineraryItem> getTransformItineraryDTOsFunction(
      final ItineraryDTO itineraryDTO, final DestinationCode destination, final DateUtils time) {
    return new Function<ItemDTO, ItineraryItem>() {
      @Override
      public ItineraryItem apply(ItemDTO itemDTO) {
        ItineraryType itineraryType = ItineraryType.findType(itemDTO.getType());
        if (itineraryType == null) {
          return null;
        }
        return ItineraryItemFactory.create(itineraryType, itemDTO, itineraryDTO.getAssets(),
            itineraryDTO.getProfiles(), itineraryDTO.getFriends(), destination, time);
      }
    };
  }

  /**
   * A null type list means all ItineraryType values; an empty list sends no item-types parameter
   * at all.
   */
  void addPlanTypesToRequestBuilder(RequestBuilder<ItineraryDTO> requestBuilder,
      ItineraryApiRequest itineraryApiRequest) {
    List<ItineraryType> planTypes = itineraryApiRequest.getItineraryTypes() != null
        ? new ArrayList<>(itineraryApiRequest.getItineraryTypes())
        : new ArrayList<>(Arrays.asList(ItineraryType.values()));
    for (ItineraryType type : planTypes) {
      switch (type) {
        case LINE_ENTITLEMENT_ITINERARY_TYPE:
        case FDS_TYPE:
        case FLEX_ENTITLEMENT:
        case PREMIUM_ENTITLEMENT:
          // These plan types are not sent as item-types.
          continue;
        default:
          // Each remaining type adds its own item-types parameter, so a request for two sendable
          // types yields two item-types entries.
          requestBuilder.queryParam("item-types", type.getItemType());
          break;
      }
    }
  }
  
  /**
   * This cancels the activity reservation with the given confirmation number
   */
  @Override
  public boolean cancelActivityReservation(String confirmationNumber) throws IOException {
    // The check throws before any network call is made.
    Preconditions.checkArgument(!Strings.isNullOrEmpty(confirmationNumber), "confirmation number must not be null or empty");
    client
        .delete(environment.getItineraryServiceBaseUrl(), Void.class).build()
        .path(this.itineraryConfig.getCancelActivityReservationPath()).param(confirmationNumber).send().execute();
    // True is returned whenever execute returns without throwing; the response body is not
    // inspected.
    return true;
  }
  
  @Override
  public void invalidateItineraryServicesCache() {
    // Context aware Cache evicts this using annotations
  }

  /**
   * Delegates to retrieveMyPlans, so it runs the same validation and filters and only rewraps the
   * resulting list.
   */
  @Deprecated
  @Override
  public FluentIterable<ItineraryItem> retrieveItineraryItems(ItineraryApiRequest itineraryApiRequest) throws IOException {
    return FluentIterable.from(retrieveMyPlans(itineraryApiRequest).getItineraryItems());
  }

  @Override
  public ItineraryResponse retrieveMyPlans(ItineraryApiRequest itineraryApiRequest) throws IOException {
    // All four checks run before the request is built, so bad input fails with an exception and
    // never reaches the network.
    Preconditions.checkArgument(!Strings.isNullOrEmpty(itineraryApiRequest.getSwid()),
        "User SWID must not be null or empty");
    Preconditions.checkArgument(!Strings.isNullOrEmpty(this.itineraryConfig.getItineraryPath()),
        "Itinerary path must not be null or empty");

    // Required
    Preconditions.checkNotNull(itineraryApiRequest.getDestinationCode(), "Destination Code must not be null");
    Preconditions
        .checkNotNull(itineraryApiRequest.getItineraryServiceCallSource(), "ItineraryServicesCallSource must not be null");

    RequestBuilder<ItineraryDTO> requestBuilder = client.get(environment.getItineraryServiceBaseUrl(),
        ItineraryDTO.class).build();


    // Each header's values are joined with semicolons, e.g. values a and b give the header value
    // a;b; a header with a null value list is skipped, and an empty list sends an empty value.
    Map<String, List<String>> itineraryHeaders = this.itineraryConfig.getItineraryHeaders();
    if (itineraryHeaders != null) {
      for (Map.Entry<String, List<String>> headerEntry : itineraryHeaders.entrySet()) {
        String key = headerEntry.getKey();
        List<String> values = headerEntry.getValue();
        StringBuilder headerValuesBuilder = new StringBuilder();
        if (values != null) {
          for (int i = 0; i< values.size(); i++) {
            String value = values.get(i);
            String semicolon = i > 0 ? ";" : "";
            headerValuesBuilder.append(semicolon+value);
          }
          requestBuilder.header(key, headerValuesBuilder.toString());
        } else {
          continue;
        }
      }
    }

    requestBuilder.path(this.itineraryConfig.getItineraryPath());

    // The swid is added as a path parameter after the configured path, so path must be set first.
    requestBuilder.param(itineraryApiRequest.getSwid());

    Date startDate = itineraryApiRequest.getStartDate();
    Date endDate = itineraryApiRequest.getEndDate();

    // With no start date, the request's end date is ignored and both dates are derived from the
    // start of today.
    if (startDate == null) {
      startDate = time.getStartOfToday();
      endDate = time.addToDate(startDate, 1, 1);
    }

    DateFormat dateFormat = time.getIsoDateFormat();
    String startDateFormatStr = dateFormat.format(startDate);
    String endDateFormatStr = dateFormat.format(endDate);

    requestBuilder.queryParam("start-date", startDateFormatStr);
    requestBuilder.queryParam("end-date", endDateFormatStr);
    // The locator carries a type suffix, e.g. swid abc becomes abc;type=swid.
    requestBuilder.queryParam("guest-locators", itineraryApiRequest.getSwid() + ";type=swid");

    if (itineraryApiRequest.getGuestRoles() != null) {
      for (GuestRole guestRole : itineraryApiRequest.getGuestRoles()) {
        requestBuilder.queryParam("guest-role", guestRole.getGuestRole());
      }

    }

    if (itineraryApiRequest.getGuestLocatorGroups() != null) {
      for (GuestLocatorGroupsType groupTypes : itineraryApiRequest.getGuestLocatorGroups()) {
        requestBuilder.queryParam("guest-locator-groups", groupTypes.getItemType());
      }
    }

    addPlanTypesToRequestBuilder(requestBuilder, itineraryApiRequest);
    requestBuilder.queryParam("destination", itineraryApiRequest.getDestinationCode().getDestinationCode());

    // Registers a deserializer for java.util.Date fields of the response.
    JsonSettings jsonSettings = new JsonSettings();
    jsonSettings.builder().registerTypeAdapter(Date.class, new DateDeserializer());
    requestBuilder.settings(jsonSettings);
    // Only execute is timed; the nanosecond difference is divided by 1E9 so timeTaken is in
    // seconds.
    double start = System.nanoTime();

    ServiceResponse<ItineraryDTO> response = requestBuilder.execute();

    double end = System.nanoTime();
    
    double timeTaken = (end - start)/1E9;

    // The status code is recorded before the body is read.
    ItineraryNewRelicManager.recordStatusCode(crashHelper, this.environment.getAuthzClientId(), response.statusCode());

    DestinationCode destination = itineraryApiRequest.getDestinationCode();

    ItineraryDTO itineraryDTO = response.body();
    
    List<ItemDTO> items = itineraryDTO.getItems();

    // FluentIterable transform and filter are lazy views; conversion and filtering actually run
    // when the chain is iterated, e.g. by toList at the end.
    FluentIterable<ItineraryItem> itineraryItems = FluentIterable
        .from(items)
        .transform(getTransformItineraryDTOsFunction(itineraryDTO, destination, time))
        .filter(Predicates.<ItineraryItem> notNull())
        .filter(getFilterNullFacilitiesPredicate());
        
    // Analytics receive the raw DTO list and the chain filtered only by type and facility, before
    // the request's predicates are added.
    ItineraryNewRelicManager.recordRetrieveItineraryItems(crashHelper, this.environment.getAuthzClientId(), timeTaken, items,
        itineraryItems, itineraryApiRequest.getItineraryServiceCallSource());

    // Each predicate wraps the chain again, so an item is kept only if it passes all of them, in
    // list order.
    if (itineraryApiRequest.getPredicates() != null) {
      for (Predicate<ItineraryItem> predicate : itineraryApiRequest.getPredicates()) {
        itineraryItems = itineraryItems.filter(predicate);
      }
    }

    // Profiles without an id are dropped; when two profiles share an id, the later one in
    // iteration order replaces the earlier.
    Map<String, ItineraryProfile> profiles = new HashMap<>();

    if (itineraryDTO.getProfiles() != null) {
      for (ProfileDTO profileDTO : itineraryDTO.getProfiles().values()) {
        if (profileDTO != null && !Strings.isNullOrEmpty(profileDTO.getId())) {
          profiles.put(profileDTO.getId(), ItineraryProfile.fromProfileDTO(profileDTO));
        }
      }
    }

    // Friends are keyed by profile id with the same skip and overwrite rules as profiles.
    Map<String, ItineraryFriend> friends = new HashMap<>();

    if (itineraryDTO.getFriends() != null) {
      for (FriendDTO friendDTO : itineraryDTO.getFriends().values()) {
        if (friendDTO != null && !Strings.isNullOrEmpty(friendDTO.getProfileId())) {
          friends.put(friendDTO.getProfileId(), ItineraryFriend.fromFriendDTO(friendDTO));
        }
      }
    }
    // toList evaluates the lazy chain once, so item conversion and every filter run here.
    return new ItineraryResponse.Builder(itineraryDTO.isOnboardingPartyToday(), itineraryItems.toList())
        .statusCode(response.statusCode())
        .withLoggedInGuestId(itineraryDTO.getLoggedInGuestId())
        .withDestinationId(itineraryDTO.getDestinationId())
        .withProfiles(profiles)
        .withFriends(friends)
        .build();
  }

  @Override
  public ItineraryApiClient noCache() {
    return null;
  }

  @Override
  public ItineraryApiClient preload() {
    return null;
  }
}
