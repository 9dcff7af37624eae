/*
 * Models one line-entitlement itinerary item as an `ItineraryFacilityItem`. The nested `Builder`
 * either reads an `ItineraryDTO` item plus lookup maps, deriving a guest count and several
 * multiple-value flags, or is filled by hand through fluent setters. `build()` hands the builder
 * to the protected constructor, which copies every field and forces the item type to the FDS type.
 * Equality and hashing extend the parent's with the status alone. After construction only the show
 * start and end dates can change, through their setters.
 */
package com.evtetec.wdpro.service.model.line_entitlement;

import com.evtetec.wdpro.service.business.ItineraryType;
import com.evtetec.wdpro.service.dto.FriendDTO;
import com.evtetec.wdpro.service.dto.ItineraryDTO;
import com.evtetec.wdpro.service.dto.ProfileDTO;
import com.evtetec.wdpro.service.model.itinerary.Asset;
import com.evtetec.wdpro.service.model.itinerary.Guest;
import com.evtetec.wdpro.service.model.itinerary.ItineraryFacilityItem;
import com.evtetec.wdpro.service.model.itinerary.ItineraryItemStatus;
import com.evtetec.wdpro.service.utils.ItineraryItemUtils;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Lists;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class FDSItem extends ItineraryFacilityItem {

	/**
	 * Collects the item's values before construction; any field that is never set keeps the Java
	 * default (null, false or 0).
	 */
	public static class Builder extends ItineraryFacilityItem.Builder {

		private List<Asset> assets;
		private boolean experienceEndsBeforeParkClose;
		private int guestsWithRedemptionsRemaining;
		private boolean multipleExperiences;
		private boolean multipleLocations;
		private boolean multipleParks;
		private boolean allDay;
		private LineEntitlementKind kind;
		private ItineraryItemStatus status;
		private String reservationType;
		private boolean overrideTimes;
		private String displayStartDate;
		private String displayStartTime;
		private String displayEndDate;
		private String displayEndTime;
		private String showStartTime;
		private String operationalDay;
		private String slot;
		private Date showStartDateTime;
		private Date showEndDateTime;

		private boolean modifiable;
		private boolean cancellable;
		private boolean recommendation;

		public Builder() {

		}

		/**
		 * Fills the common fields through the parent builder, then reads optional DTO values only
		 * when present, so absent ones stay null or false. `assetsMap` is used here again to
		 * resolve facility locations.
		 */
		public Builder(final ItineraryDTO.ItemDTO itemDTO, final Map<String, ItineraryDTO.AssetDTO> assetsMap,
				final Map<String, ProfileDTO> profilesMap, final Map<String, FriendDTO> friendsMap) {
			super(itemDTO, assetsMap, profilesMap, friendsMap);
			if (itemDTO.getKind().isPresent()) {
				kind = LineEntitlementKind.findKind(itemDTO.getKind().get());
			}
			if (itemDTO.getStatus().isPresent()) {
				status = ItineraryItemStatus.findStatus(itemDTO.getStatus().get());
			}
			// Counts the guests the parent builder constructor left in `guests` that match the
			// redemptions-remaining predicate; with 3 guests of whom 2 match, the count is 2. It
			// is stored once and does not follow later changes to the guests.
			guestsWithRedemptionsRemaining = FluentIterable.from(guests)
					.filter(ItineraryItemUtils.guestsWithRedemptionsRemainingPredicate()).toList().size();
			allDay = itemDTO.isAllDay();
			multipleParks = itemDTO.hasMultipleParks();


			// Starts empty so that, when the item has no assets, both multiple-value checks below
			// are skipped and `assets` stays null.
			List<String> facilities = Lists.newArrayList();
			if (itemDTO.getAssets().isPresent() && !itemDTO.getAssets().get().isEmpty()) {
				List<ItineraryDTO.ItemAssetDTO> itemAssets = itemDTO.getAssets().get();
				// `assets` and `facilities` pass the same filter over the same item assets, so
				// their entries line up one for one.
				assets = FluentIterable.from(itemAssets)
						.filter(ItineraryItemUtils.notNullOrEmptyFacilitiesPredicate())
						.transform(ItineraryItemUtils.getAssetTransformation()).toList();

				facilities = FluentIterable.from(itemAssets)
						.filter(ItineraryItemUtils.notNullOrEmptyFacilitiesPredicate())
						.transform(ItineraryItemUtils.getFacilitiesTransformation()).toList();
			}

			// The flag becomes true only when there are at least two facility ids and one differs
			// from the first. For [A, A, B] it is true, for [A, A] it is false, and with a single
			// id it keeps its default of false.
			if (!facilities.isEmpty() && facilities.size() > 1) {
				final String firstId = facilities.get(0);
				multipleExperiences = !FluentIterable.from(facilities)
						.allMatch(ItineraryItemUtils.sameLocationPredicate(firstId));
			}

			// Maps each facility id to a location through `assetsMap`, dropping ids that the
			// location filter rejects, then applies the same first-element comparison. Facilities
			// A and B at one shared location L give `multipleExperiences` true but
			// `multipleLocations` false.
			if (!facilities.isEmpty()) {
				List<String> locations = FluentIterable.from(facilities)
						.filter(ItineraryItemUtils.notNullOrEmptyLocationsPredicate(assetsMap))
						.transform(ItineraryItemUtils.getLocationsTransformation(assetsMap)).toList();
				if (!locations.isEmpty() && locations.size() > 1) {
					final String firstId = locations.get(0);
					multipleLocations = !FluentIterable.from(locations)
							.allMatch(ItineraryItemUtils.sameLocationPredicate(firstId));
				}
			}


			// Each optional value is copied only when present; an absent
			// `experienceEndsBeforeParkClose` leaves false rather than null.
			if (itemDTO.getReservationType().isPresent()) {
				this.reservationType = itemDTO.getReservationType().get();
			}
			this.overrideTimes = itemDTO.hasOverrideTimes();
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

		}

		/**
		 * Sets only identity, kind and status. Nothing is derived here, so counts and flags stay
		 * at their defaults unless the fluent setters are called.
		 */
		public Builder(final String id, final String type, final String facilityId, final String sellerId,
				final LineEntitlementKind kind, final ItineraryItemStatus status) {
			super(id, type, facilityId, sellerId);
			this.kind = kind;
			this.status = status;

		}

		public Builder allDay(final boolean allDay) {
			this.allDay = allDay;
			return this;
		}

		/**
		 * Each call creates a new item, and that item holds the same `assets` list reference the
		 * builder holds.
		 */
		@Override
		public FDSItem build() {
			return new FDSItem(this);
		}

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
		 * Replaces any count derived in the DTO constructor. No range check is made, so a negative
		 * value is stored as given.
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

		public Builder multipleExperiences(final boolean multipleExperiences) {
			this.multipleExperiences = multipleExperiences;
			return this;
		}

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

	}

	/**
	 * Kept fixed so that serialized instances stay readable; changing it makes earlier serialized
	 * forms fail to deserialize.
	 */
	private static final long serialVersionUID = 5475950336689420124L;

	private LineEntitlementKind kind;
	private ItineraryItemStatus status;
	private boolean allDay;
	private boolean multipleExperiences;
	private boolean multipleLocations;
	private boolean multipleParks;
	private int guestsWithRedemptionsRemaining;
	private String reservationType;
	private boolean overrideTimes;
	private String displayStartDate;
	private String displayStartTime;
	private String displayEndDate;
	private String displayEndTime;
	private String showStartTime;
	private String operationalDay;
	private String slot;

	private boolean modifiable;
	private boolean cancellable;
	private boolean recommendation;

	private List<Asset> assets;
	private boolean experienceEndsBeforeParkClose;

	private Date showStartDateTime;
	private Date showEndDateTime;

	/**
	 * The parent constructor must run first because it sets `type`, which is then checked and
	 * overwritten.
	 */
	protected FDSItem(final Builder builder) {
		super(builder);
		// Whatever type string the builder carried is replaced, so every `FDSItem` reports the FDS
		// item type.
		if (!ItineraryType.FDS_TYPE.getItemType().equals(type)) {
			type = ItineraryType.FDS_TYPE.getItemType();
		}

		kind = builder.kind;
		status = builder.status;
		allDay = builder.allDay;
		multipleExperiences = builder.multipleExperiences;
		multipleLocations = builder.multipleLocations;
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
		experienceEndsBeforeParkClose = builder.experienceEndsBeforeParkClose;
		showStartDateTime = builder.showStartDateTime;
		showEndDateTime = builder.showEndDateTime;

	}

	/**
	 * Requires the exact same class and parent equality, then compares only `status` by reference.
	 * Two items that differ only in slot, times or assets are equal. A null status and `UNKNOWN`
	 * are unequal here, even though `getStatus()` returns `UNKNOWN` for both.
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

		FDSItem that = (FDSItem) obj;
		if (status != that.status) {
			return false;
		}

		return true;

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

	/**
	 * Returns false when the DTO did not provide the value or the setter was never called.
	 */
	public boolean getExperienceEndsBeforeParkClose() {
		return experienceEndsBeforeParkClose;
	}

	/**
	 * Returns the stored count, not a fresh count of `guests`.
	 */
	public int getGuestsWithRedemptionsRemaining() {
		return guestsWithRedemptionsRemaining;
	}

	public LineEntitlementKind getKind() {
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

	/**
	 * Never returns null: a missing status, from an absent DTO value or an unset builder field, is
	 * reported as `UNKNOWN`.
	 */
	public ItineraryItemStatus getStatus() {
		return status != null ? status : ItineraryItemStatus.UNKNOWN;
	}

	/**
	 * True only under the rule worked out in the DTO constructor, or when set directly through the
	 * builder.
	 */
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

	/**
	 * Mirrors `equals`: mixes only the status into the parent hash, with 0 for a null status, so
	 * equal items hash alike.
	 */
	@Override
	public int hashCode() {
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
	 * Evaluated live over the current guests: true as soon as one guest is redeemable, false for a
	 * null or empty list. It can therefore disagree with `getGuestsWithRedemptionsRemaining()`,
	 * which is fixed at build time.
	 */
	public boolean isRedeemable() {
		if (guests == null) {
			return false;
		}
		for (Guest guest : guests) {
			if (guest.isRedeemable()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * These two fields are the only ones changeable after construction; neither takes part in
	 * `equals` or `hashCode`, so changing them leaves equality and hashing unchanged.
	 */
	public void setShowEndDateTime(final Date showEndDateTime) {
		this.showEndDateTime = showEndDateTime;
	}

	public void setShowStartDateTime(final Date showStartDateTime) {
		this.showStartDateTime = showStartDateTime;
	}

}
