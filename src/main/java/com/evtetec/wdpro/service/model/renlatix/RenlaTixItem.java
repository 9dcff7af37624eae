/*
 * Holds one itinerary entitlement item with its display strings, show dates, flags, status,
 * subtype and kind, and is built only through the nested Builder. The Builder is filled from
 * chained setters, from an id, name, description and category plus status and subtype, or from an
 * itinerary item DTO with lookup maps for resort assets, profiles and friends. build() passes the
 * builder to the protected constructor, which copies each of its fields. The DTO path works out
 * the redemption count and the multiple-locations flag instead of reading them directly. The only
 * setters after build are for the two show date-times, and equality and hashing use just the
 * parent's fields and the raw status.
 */
package com.evtetec.wdpro.service.model.renlatix;

import com.evtetec.wdpro.service.dto.FriendDTO;
import com.evtetec.wdpro.service.dto.ItineraryDTO;
import com.evtetec.wdpro.service.dto.ProfileDTO;
import com.evtetec.wdpro.service.model.itinerary.Asset;
import com.evtetec.wdpro.service.model.itinerary.Guest;
import com.evtetec.wdpro.service.model.itinerary.ItineraryFacilityItem;
import com.evtetec.wdpro.service.model.itinerary.ItineraryItemStatus;
import com.evtetec.wdpro.service.model.line_entitlement.LineEntitlementKind;
import com.evtetec.wdpro.service.utils.ItineraryItemUtils;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Lists;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Fast Pass entitlement
 * 
 */
public class RenlaTixItem extends ItineraryFacilityItem {

  private boolean allDay;
  private boolean multiDay;
  private boolean multipleParks;
  private boolean multipleExperiences;
  /**
   * Counts guests, not redemptions; the DTO builder computes it, and other paths keep whatever
   * value was set, 0 by default.
   */
  private int guestsWithRedemptionsRemaining;
  private boolean multipleLocations;
  private boolean overrideTimes;
  private boolean experienceEndsBeforeParkClose;
  private boolean modifiable;
  private boolean cancellable;
  private boolean recommendation;
  private String reservationType;
  private String displayStartDate;
  private String displayStartTime;
  private String displayEndDate;
  private String displayEndTime;
  private String showStartTime;
  private String operationalDay;
  private String slot;
  /**
   * May be null; getStatus replaces null with UNKNOWN, but equals and hashCode use this raw value,
   * so an item with a null status does not equal one built with UNKNOWN.
   */
  private ItineraryItemStatus status;
  private RenlaTixSubtype subType;
  /**
   * The only final field; it is null unless the builder set it, because only the DTO builder
   * constructor defaults it to UNKNOWN.
   */
  private final LineEntitlementKind kind;
  private Date showStartDateTime;
  private Date showEndDateTime;

  /**
   * Holds the builder's reference; from the DTO path it is a Guava immutable list, and it stays
   * null when the DTO has no assets.
   */
  private List<Asset> assets;

  /**
   * Protected, so instances come from Builder.build() or a subclass; fields are read from the
   * builder once, so later builder setter calls do not change this item.
   */
  protected RenlaTixItem(final Builder builder) {
    super(builder);
    status = builder.status;
    subType = builder.subType;
    allDay = builder.allDay;
    multipleExperiences = builder.multipleExperiences;
    multipleLocations = builder.multipleLocations;
    multiDay = builder.multiDay;
    multipleParks = builder.multipleParks;
    guestsWithRedemptionsRemaining = builder.guestsWithRedemptionsRemaining;
    reservationType = builder.reservationType;
    overrideTimes = builder.overrideTimes;
    displayStartDate = builder.displayStartDate;
    displayStartTime = builder.displayStartTime;
    displayEndDate = builder.displayEndDate;
    displayEndTime = builder.displayEndTime;
    showStartTime = builder.showStartTime;
    operationalDay = builder.operationalDay;
    slot = builder.slot;
    modifiable = builder.modifiable;
    cancellable = builder.cancellable;
    recommendation = builder.recommendation;
    assets = builder.assets;
    kind = builder.kind;
    experienceEndsBeforeParkClose = builder.experienceEndsBeforeParkClose;
    showStartDateTime = builder.showStartDateTime;
    showEndDateTime = builder.showEndDateTime;
  }

  public boolean getExperienceEndsBeforeParkClose() {
    return experienceEndsBeforeParkClose;
  }

  public List<Asset> getAssets() {
    return assets;
  }

  public String getDisplayEndDate() {
    return displayEndDate;
  }

  public String getDisplayEndTime() {
    return displayEndTime;
  }

  public String getDisplayStartDate() {
    return displayStartDate;
  }

  public String getDisplayStartTime() {
    return displayStartTime;
  }

  public int getGuestsWithRedemptionsRemaining() {
    return guestsWithRedemptionsRemaining;
  }

  /**
   * Returns the LineEntitlementKind for this ItineraryItem
   */
  public LineEntitlementKind getKind() {
    // Can return null, unlike getStatus and getSubType, when the builder never set a kind.
    return kind;
  }

  public String getOperationalDay() {
    return operationalDay;
  }

  public String getReservationType() {
    return reservationType;
  }

  public Date getShowEndDateTime() {
    return showEndDateTime;
  }

  public Date getShowStartDateTime() {
    return showStartDateTime;
  }

  public String getShowStartTime() {
    return showStartTime;
  }

  public String getSlot() {
    return slot;
  }

  public ItineraryItemStatus getStatus() {
    // Falls back to UNKNOWN when no status was set or the DTO had none, so callers always get a
    // non-null value.
    if (status != null) {
      return status;
    }
    return ItineraryItemStatus.UNKNOWN;
  }

  public RenlaTixSubtype getSubType() {
    // Same null fallback as getStatus, using the subtype's UNKNOWN.
    if (subType != null) {
      return subType;
    }
    return RenlaTixSubtype.UNKNOWN;
  }

  public boolean hasMultiDay() {
    return multiDay;
  }

  public boolean hasMultipleExperiences() {
    return multipleExperiences;
  }

  public boolean hasMultipleLocations() {
    return multipleLocations;
  }

  public boolean hasMultipleParks() {
    return multipleParks;
  }

  public boolean hasOverrideTimes() {
    return overrideTimes;
  }

  @Override
  public int hashCode() {
    // Mixes the raw status into the parent hash with the usual 31 multiplier, matching what equals
    // compares; a null status adds 0.
    int result = super.hashCode();
    result = 31 * result + (status != null ? status.hashCode() : 0);
    return result;
  }

  public boolean isAllDay() {
    return allDay;
  }

  public boolean isCancellable() {
    return cancellable;
  }

  public boolean isModifiable() {
    return modifiable;
  }

  public boolean isRecommendation() {
    return recommendation;
  }

  /**
   * True when any guest on this item can still redeem it.
   */
  public boolean isRedeemable() {
    // No guest list means not redeemable; an empty list also ends at false after the loop.
    if (guests == null) {
      return false;
    }
    // Stops at the first redeemable guest, so one is enough.
    for (Guest guest : guests) {
      if (guest.isRedeemable()) {
        return true;
      }
    }

    return false;
  }

  /**
   * Equality covers the superclass fields plus the raw status field only. Slot, times, assets,
   * kind and the flags are ignored, and because getClass() must match exactly, a subclass instance
   * never equals a RenlaTixItem.
   */
  @Override
  public boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    if (!super.equals(obj)) {
      return false;
    }

    RenlaTixItem other = (RenlaTixItem) obj;
    // Enum constants compare by reference; two null statuses also count as equal here.
    if (status == other.status) {
      return true;
    }

    return false;
  }

  /**
   * Mutable holder for every item field; setters return this for chaining and nothing is
   * validated, so unset booleans are false, the count is 0 and references are null.
   */
  public static class Builder extends ItineraryFacilityItem.Builder {
    private boolean allDay;
    private boolean multiDay;
    private boolean multipleParks;
    private boolean multipleExperiences;
    private int guestsWithRedemptionsRemaining;
    private boolean multipleLocations;
    private boolean overrideTimes;
    private boolean experienceEndsBeforeParkClose;
    private boolean modifiable;
    private boolean cancellable;
    private boolean recommendation;
    private String reservationType;
    private String displayStartDate;
    private String displayStartTime;
    private String displayEndDate;
    private String displayEndTime;
    private String showStartTime;
    private String operationalDay;
    private String slot;
    private ItineraryItemStatus status;
    private RenlaTixSubtype subType;
    private LineEntitlementKind kind;
    private Date showStartDateTime;
    private Date showEndDateTime;
    private List<Asset> assets;

    public Builder() {
    }

    /**
     * Leaves every field except status and subtype at its default, including a null kind.
     */
    public Builder(final String id, final String name, final String description, final String category,
        final ItineraryItemStatus status, final RenlaTixSubtype subtype) {
      super(id, name, description, category);
      this.status = status;
      this.subType = subtype;
    }

    /**
     * Maps one DTO item into builder fields; all three maps go to the parent constructor, and
     * resortAssetProfileMap is used again below to resolve asset locations.
     */
    public Builder(final ItineraryDTO.ItemDTO itemDTO,
        final Map<String, ItineraryDTO.AssetDTO> resortAssetProfileMap,
        final Map<String, ProfileDTO> profileDTOMap,
        final Map<String, FriendDTO> friendsMap) {
      super(itemDTO, resortAssetProfileMap, profileDTOMap, friendsMap);

      // Absent optionals leave status and subtype null; findSubtype turns an unrecognised string
      // into UNKNOWN.
      if (itemDTO.getStatus().isPresent()) {
        this.status = ItineraryItemStatus.findStatus(itemDTO.getStatus().get());
      }
      if (itemDTO.getSubType().isPresent()) {
        this.subType = RenlaTixSubtype.findSubtype(itemDTO.getSubType().get());
      }

      // Reads the guests list inherited from the parent builder and counts those passing the
      // redemption predicate, e.g. four guests with two passing gives 2.
      this.guestsWithRedemptionsRemaining = FluentIterable.from(guests)
          .filter(ItineraryItemUtils.guestsWithRedemptionsRemainingPredicate())
          .toList().size();

      this.allDay = itemDTO.isAllDay();
      this.multiDay = itemDTO.hasMultiDay();
      this.multipleParks = itemDTO.hasMultipleParks();
      this.multipleExperiences = itemDTO.hasMultipleExperiences();

      // Raw list so it can later hold the transformed facilities; it stays empty when the DTO has
      // no assets, which skips the location check below.
      List facilities = Lists.newArrayList();
      if (itemDTO.getAssets().isPresent() && !((List) itemDTO.getAssets().get()).isEmpty()) {
        List<ItineraryDTO.ItemAssetDTO> assets = (List) itemDTO.getAssets().get();
        // Both lists use the same filter, so assets and facilities come from the same subset of
        // DTO assets, in the same order.
        this.assets = FluentIterable.from(assets).filter(ItineraryItemUtils.notNullOrEmptyFacilitiesPredicate())
            .transform(ItineraryItemUtils.getAssetTransformation()).toList();
        facilities = FluentIterable.from(assets).filter(ItineraryItemUtils.notNullOrEmptyFacilitiesPredicate())
            .transform(ItineraryItemUtils.getFacilitiesTransformation()).toList();
      }

      if (!facilities.isEmpty()) {
        // Turns each facility into a location through the resort asset map, dropping the ones the
        // predicate rejects.
        List locations = FluentIterable.from(facilities)
            .filter(ItineraryItemUtils.notNullOrEmptyLocationsPredicate(resortAssetProfileMap))
            .transform(ItineraryItemUtils.getLocationsTransformation(resortAssetProfileMap)).toList();

        // Needs at least two locations; each is compared with the first, so [A, A, B] makes
        // allMatch false and multipleLocations true, while [A, A] or a single location leaves it
        // false.
        if (!locations.isEmpty() && locations.size() > 1) {
          String first = (String) locations.get(0);
          multipleLocations = !FluentIterable.from(locations).allMatch(ItineraryItemUtils.sameLocationPredicate(first));
        }
      }

      if (itemDTO.getReservationType().isPresent()) {
        this.reservationType = itemDTO.getReservationType().get();
      }

      this.overrideTimes = itemDTO.hasOverrideTimes();
      // Each optional is copied only when present, so absent values stay null rather than becoming
      // empty strings.
      if (itemDTO.getDisplayStartDate().isPresent()) {
        this.displayStartDate = itemDTO.getDisplayStartDate().get();
      }
      if (itemDTO.getDisplayStartTime().isPresent()) {
        this.displayStartTime = itemDTO.getDisplayStartTime().get();
      }
      if (itemDTO.getDisplayEndDate().isPresent()) {
        this.displayEndDate = itemDTO.getDisplayEndDate().get();
      }
      if (itemDTO.getDisplayEndTime().isPresent()) {
        this.displayEndTime = itemDTO.getDisplayEndTime().get();
      }
      if (itemDTO.getShowStartTime().isPresent()) {
        this.showStartTime = itemDTO.getShowStartTime().get();
      }
      if (itemDTO.getOperationalDay().isPresent()) {
        this.operationalDay = itemDTO.getOperationalDay().get();
      }
      if (itemDTO.getSlot().isPresent()) {
        this.slot = itemDTO.getSlot().get();
      }
      if (itemDTO.getExperienceEndsBeforeParkClose().isPresent()) {
        this.experienceEndsBeforeParkClose = itemDTO.getExperienceEndsBeforeParkClose().get();
      }
      if (itemDTO.getShowStartDateTime().isPresent()) {
        this.showStartDateTime = itemDTO.getShowStartDateTime().get();
      }
      if (itemDTO.getShowEndDateTime().isPresent()) {
        this.showEndDateTime = itemDTO.getShowEndDateTime().get();
      }
      this.modifiable = itemDTO.isModifiable();
      this.cancellable = itemDTO.isCancellable();
      this.recommendation = itemDTO.isRecommendation();
      // Only this constructor defaults kind to UNKNOWN when the DTO has none.
      this.kind = itemDTO.getKind().isPresent() ? LineEntitlementKind.findKind(itemDTO.getKind().get()) :
          LineEntitlementKind.UNKNOWN;
    }

    @Override
    public RenlaTixItem build() {
      // Each call makes a new item from the current builder state, so one builder can produce
      // several items.
      return new RenlaTixItem(this);
    }

    public Builder allDay(final boolean allDay) {
      this.allDay = allDay;
      return this;
    }

    /**
     * Keeps the caller's list reference as given.
     */
    public Builder assets(final List<Asset> assets) {
      this.assets = assets;
      return this;
    }

    public Builder cancellable(final boolean cancellable) {
      this.cancellable = cancellable;
      return this;
    }

    public Builder displayEndDate(final String displayEndDate) {
      this.displayEndDate = displayEndDate;
      return this;
    }

    public Builder displayEndTime(final String displayEndTime) {
      this.displayEndTime = displayEndTime;
      return this;
    }

    public Builder displayStartDate(final String displayStartDate) {
      this.displayStartDate = displayStartDate;
      return this;
    }

    public Builder displayStartTime(final String displayStartTime) {
      this.displayStartTime = displayStartTime;
      return this;
    }

    public Builder experienceEndsBeforeParkClose(final boolean experienceEndsBeforeParkClose) {
      this.experienceEndsBeforeParkClose = experienceEndsBeforeParkClose;
      return this;
    }

    /**
     * Overrides the count directly; nothing checks it against the guests.
     */
    public Builder guestsWithRedemptionsRemaining(final int guestsWithRedemptionsRemaining) {
      this.guestsWithRedemptionsRemaining = guestsWithRedemptionsRemaining;
      return this;
    }

    public Builder kind(final LineEntitlementKind kind) {
      this.kind = kind;
      return this;
    }

    public Builder modifiable(final boolean modifiable) {
      this.modifiable = modifiable;
      return this;
    }

    public Builder multiDay(final boolean multiDay) {
      this.multiDay = multiDay;
      return this;
    }

    public Builder multipleExperiences(final boolean multipleExperiences) {
      this.multipleExperiences = multipleExperiences;
      return this;
    }

    /**
     * Sets the flag directly, without the location comparison the DTO constructor performs.
     */
    public Builder multipleLocations(final boolean multipleLocations) {
      this.multipleLocations = multipleLocations;
      return this;
    }

    public Builder multipleParks(final boolean multipleParks) {
      this.multipleParks = multipleParks;
      return this;
    }

    public Builder operationalDay(final String operationalDay) {
      this.operationalDay = operationalDay;
      return this;
    }

    public Builder overrideTimes(final boolean overrideTimes) {
      this.overrideTimes = overrideTimes;
      return this;
    }

    public Builder recommendation(final boolean recommendation) {
      this.recommendation = recommendation;
      return this;
    }

    public Builder reservationType(final String reservationType) {
      this.reservationType = reservationType;
      return this;
    }

    public Builder showEndDateTime(final Date showEndDateTime) {
      this.showEndDateTime = showEndDateTime;
      return this;
    }

    public Builder showStartDateTime(final Date showStartDateTime) {
      this.showStartDateTime = showStartDateTime;
      return this;
    }

    public Builder showStartTime(final String showStartTime) {
      this.showStartTime = showStartTime;
      return this;
    }

    public Builder slot(final String slot) {
      this.slot = slot;
      return this;
    }

    public Builder status(final ItineraryItemStatus status) {
      this.status = status;
      return this;
    }

    public Builder subType(final RenlaTixSubtype subType) {
      this.subType = subType;
      return this;
    }
  }

  /**
   * These two setters allow changing show times after build; equals and hashCode ignore them, so a
   * change does not move the item in hashed collections.
   */
  public void setShowEndDateTime(Date showEndDateTime) {
    this.showEndDateTime = showEndDateTime;
  }

  public void setShowStartDateTime(Date showStartDateTime) {
    this.showStartDateTime = showStartDateTime;
  }

}
