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
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Lists;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Itinerary item for a line entitlement. Whatever type the parent builder sets is replaced with
 * the line entitlement item type. Equality and hashing look only at the parent's fields plus
 * status.
 */
public class LineEntitlementItem extends ItineraryFacilityItem {

	private static final long serialVersionUID = 2959434527666468243L;
	protected LineEntitlementKind kind;
	protected ItineraryItemStatus status;
	protected boolean allDay;
	protected boolean multipleExperiences;
	protected boolean multipleLocations;
	protected boolean multiDay;
	protected boolean multipleParks;
	protected int guestsWithRedemptionsRemaining;

	protected String reservationType;
	protected boolean overrideTimes;
	protected List<Asset> assets;
	protected String displayStartDate;
	protected String displayStartTime;
	protected String displayEndDate;
	protected String displayEndTime;
	protected String showStartTime;
	protected String operationalDay;
	protected String slot;
	protected boolean modifiable;
	protected boolean cancellable;
	protected boolean recommendation;
	protected boolean experienceEndsBeforeParkClose;
	/**
	 * Unlike the other fields, these two can change after construction through setters. They take
	 * no part in equals or hashCode, so changing them does not move the item in a hash-based
	 * collection.
	 */
	private Date showStartDateTime;
	private Date showEndDateTime;

	protected LineEntitlementItem(Builder builder) {
		super(builder);
		// The type is forced here rather than trusted from the builder, so an item of this class
		// always reports the line entitlement type.
		if (!this.type.equals(ItineraryType.LINE_ENTITLEMENT_ITINERARY_TYPE.getItemType())) {
			this.type = ItineraryType.LINE_ENTITLEMENT_ITINERARY_TYPE.getItemType();
		}
		this.kind = builder.kind;
		this.status = builder.status;
		this.allDay = builder.allDay;
		this.multipleExperiences = builder.multipleExperiences;
		this.multipleLocations = builder.multipleLocations;
		this.multiDay = builder.multiDay;
		this.multipleParks = builder.multipleParks;
		this.guestsWithRedemptionsRemaining = builder.guestsWithRedemptionsRemaining;
		this.reservationType = builder.reservationType;
		this.overrideTimes = builder.overrideTimes;
		this.assets = builder.assets;
		this.displayStartDate = builder.displayStartDate;
		this.displayStartTime = builder.displayStartTime;
		this.displayEndDate = builder.displayEndDate;
		this.displayEndTime = builder.displayEndTime;
		this.showStartTime = builder.showStartTime;
		this.operationalDay = builder.operationalDay;
		this.slot = builder.slot;
		this.modifiable = builder.modifiable;
		this.cancellable = builder.cancellable;
		this.recommendation = builder.recommendation;
		this.experienceEndsBeforeParkClose = builder.experienceEndsBeforeParkClose;
		this.showStartDateTime = builder.showStartDateTime;
		this.showEndDateTime = builder.showEndDateTime;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// The exact class check means an instance of a subclass is never equal to an instance of
		// this class.
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		if (!super.equals(obj)) {
			return false;
		}
		LineEntitlementItem other = (LineEntitlementItem) obj;
		// Besides the parent fields only status is compared. Kind, flags, display strings and show
		// dates never affect equality. hashCode must stay consistent with this.
		if (this.status != other.status) {
			return false;
		}
		return true;
	}

	/**
	 * @return the assets
	 */
	public List<Asset> getAssets() {
		return assets;
	}

	/**
	 * @return the displayEndDate
	 */
	public String getDisplayEndDate() {
		return displayEndDate;
	}

	/**
	 * @return the displayEndTime
	 */
	public String getDisplayEndTime() {
		return displayEndTime;
	}

	/**
	 * @return the displayStartDate
	 */
	public String getDisplayStartDate() {
		return displayStartDate;
	}

	/**
	 * @return the displayStartTime
	 */
	public String getDisplayStartTime() {
		return displayStartTime;
	}

	/**
	 * Returns the experienceEndsBeforeParkClose flag. This field is used to identify if the experience ends
	 * before the park close or not.
	 * 
	 * The method returns the following values:
	 * 
	 * <ul>
	 * <li>true - when, the experience gets consumed before the park closes</li>
	 * <li>false - when, the experience does not get consumed before the park closes</li>
	 * </ul>
	 * 
	 * @return experienceEndsBeforeParkClose flag indicating if the experience ends before the park closes or not
	 */
	public boolean getExperienceEndsBeforeParkClose() {
		return experienceEndsBeforeParkClose;
	}

	/**
	 * @return the guestsWithRedemptionsRemaining
	 */
	public int getGuestsWithRedemptionsRemaining() {
		return guestsWithRedemptionsRemaining;
	}

	/**
	 * @return the kind
	 */
	public LineEntitlementKind getKind() {
		return this.kind;
	}

	/**
	 * @return the operationalDay
	 */
	public String getOperationalDay() {
		return operationalDay;
	}

	/**
	 * @return the reservationType
	 */
	public String getReservationType() {
		return reservationType;
	}

	/**
	 * @return the showEndDateTime
	 */
	public Date getShowEndDateTime() {
		return showEndDateTime;
	}

	/**
	 * @return the showStartDateTime
	 */
	public Date getShowStartDateTime() {
		return showStartDateTime;
	}

	/**
	 * @return the showStartTime
	 */
	public String getShowStartTime() {
		return showStartTime;
	}

	/**
	 * @return the slot
	 */
	public String getSlot() {
		return slot;
	}

	/**
	 * @return the status
	 */
	public ItineraryItemStatus getStatus() {
		return status;
	}

	/**
	 * @return the multiDay
	 */
	public boolean hasMultiDay() {
		return multiDay;
	}

	/**
	 * @return the multipleExperiences
	 */
	public boolean hasMultipleExperiences() {
		return multipleExperiences;
	}

	/**
	 * @return the multipleLocations
	 */
	public boolean hasMultipleLocations() {
		return multipleLocations;
	}

	/**
	 * @return the multipleParks
	 */
	public boolean hasMultipleParks() {
		return multipleParks;
	}

	/**
	 * @return the overrideTimes
	 */
	public boolean hasOverrideTimes() {
		return overrideTimes;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// Only status is mixed in, matching equals. A null status contributes 0.
		result = prime * result + ((status == null) ? 0 : status.hashCode());
		return result;
	}

	/**
	 * @return the allDay
	 */
	public boolean isAllDay() {
		return allDay;
	}

	/**
	 * @return the cancellable
	 */
	public boolean isCancellable() {
		return cancellable;
	}

	/**
	 * @return the modifiable
	 */
	public boolean isModifiable() {
		return modifiable;
	}

	/**
	 * @return the recommendation
	 */
	public boolean isRecommendation() {
		return recommendation;
	}

	/**
	 * The method is used to set the show end date and time
	 * 
	 * @param showEndDateTime
	 *            date and time when the show ends
	 */
	public void setShowEndDateTime(Date showEndDateTime) {
		this.showEndDateTime = showEndDateTime;
	}

	/**
	 * The method is used to set the show start date and time
	 * 
	 * @param showStartDateTime
	 *            date and time when the show starts
	 */
	public void setShowStartDateTime(Date showStartDateTime) {
		this.showStartDateTime = showStartDateTime;
	}

	public static class Builder extends ItineraryFacilityItem.Builder {
		protected LineEntitlementKind kind;
		protected ItineraryItemStatus status;
		protected boolean allDay;
		protected boolean multipleExperiences;
		protected boolean multipleLocations;
		protected boolean multiDay;
		protected boolean multipleParks;
		protected int guestsWithRedemptionsRemaining;
		protected String reservationType;
		protected boolean overrideTimes;
		protected List<Asset> assets;
		protected String displayStartDate;
		protected String displayStartTime;
		protected String displayEndDate;
		protected String displayEndTime;
		protected String showStartTime;
		protected String operationalDay;
		protected String slot;
		protected boolean modifiable;
		protected boolean cancellable;
		protected boolean recommendation;
		protected boolean experienceEndsBeforeParkClose;
		private Date showStartDateTime;
		private Date showEndDateTime;

		/**
		 * Only kind and status are set here. Every other field starts as false, 0 or null until
		 * its setter is called.
		 */
		public Builder(String id, String partyId, String title, String subtitle, LineEntitlementKind kind, ItineraryItemStatus status) {
			super(id, partyId, title, subtitle);
			this.kind = kind;
			this.status = status;
		}

		@Override
		public LineEntitlementItem build() {
			return new LineEntitlementItem(this);
		}

		/**
		 * @param assets
		 *            the assets to set
		 */
		public Builder assets(List<Asset> assets) {
			this.assets = assets;
			return this;
		}

		/**
		 * @param cancellable
		 *            the cancellable to set
		 */
		public Builder cancellable(boolean cancellable) {
			this.cancellable = cancellable;
			return this;
		}

		/**
		 * @param allDay
		 *            the allDay to set
		 */
		public Builder allDay(boolean allDay) {
			this.allDay = allDay;
			return this;
		}

		/**
		 * @param displayEndDate
		 *            the displayEndDate to set
		 */
		public Builder displayEndDate(String displayEndDate) {
			this.displayEndDate = displayEndDate;
			return this;
		}

		/**
		 * @param displayEndTime
		 *            the displayEndTime to set
		 */
		public Builder displayEndTime(String displayEndTime) {
			this.displayEndTime = displayEndTime;
			return this;
		}

		/**
		 * @param displayStartDate
		 *            the displayStartDate to set
		 */
		public Builder displayStartDate(String displayStartDate) {
			this.displayStartDate = displayStartDate;
			return this;
		}

		/**
		 * @param displayStartTime
		 *            the displayStartTime to set
		 */
		public Builder displayStartTime(String displayStartTime) {
			this.displayStartTime = displayStartTime;
			return this;
		}

		/**
		 * Sets the experienceEndsBeforeParkClose flag. This field is used to identify if the experience ends
		 * before the park close or not.
		 * 
		 * The flag takes the following values:
		 * 
		 * <ul>
		 * <li>true - when, the experience gets consumed before the park closes</li>
		 * <li>false - when, the experience does not get consumed before the park closes</li>
		 * </ul>
		 * 
		 * @param experienceEndsBeforeParkClose
		 *            flag indicating if the experience ends before the park closes or not
		 * @return Builder builder object
		 */
		public Builder experienceEndsBeforeParkClose(boolean experienceEndsBeforeParkClose) {
			this.experienceEndsBeforeParkClose = experienceEndsBeforeParkClose;
			return this;
		}

		/**
		 * @param guestsWithRedemptionsRemaining
		 *            the guestsWithRedemptionsRemaining to set
		 */
		public Builder guestsWithRedemptionsRemaining(int guestsWithRedemptionsRemaining) {
			this.guestsWithRedemptionsRemaining = guestsWithRedemptionsRemaining;
			return this;
		}

		/**
		 * @param kind
		 *            the kind to set
		 */
		public Builder kind(LineEntitlementKind kind) {
			this.kind = kind;
			return this;
		}

		/**
		 * @param modifiable
		 *            the modifiable to set
		 */
		public Builder modifiable(boolean modifiable) {
			this.modifiable = modifiable;
			return this;
		}

		/**
		 * @param multiDay
		 *            the multiDay to set
		 */
		public Builder multiDay(boolean multiDay) {
			this.multiDay = multiDay;
			return this;
		}

		/**
		 * @param multipleExperiences
		 *            the multipleExperiences to set
		 */
		public Builder multipleExperiences(boolean multipleExperiences) {
			this.multipleExperiences = multipleExperiences;
			return this;
		}

		/**
		 * @param multipleLocations
		 *            the multipleLocations to set
		 */
		public Builder multipleLocations(boolean multipleLocations) {
			this.multipleLocations = multipleLocations;
			return this;
		}

		/**
		 * @param multipleParks
		 *            the multipleParks to set
		 */
		public Builder multipleParks(boolean multipleParks) {
			this.multipleParks = multipleParks;
			return this;
		}

		/**
		 * @param operationalDay
		 *            the operationalDay to set
		 */
		public Builder operationalDay(String operationalDay) {
			this.operationalDay = operationalDay;
			return this;
		}

		/**
		 * @param overrideTimes
		 *            the overrideTimes to set
		 */
		public Builder overrideTimes(boolean overrideTimes) {
			this.overrideTimes = overrideTimes;
			return this;
		}

		/**
		 * @param recommendation
		 *            the recommendation to set
		 */
		public Builder recommendation(boolean recommendation) {
			this.recommendation = recommendation;
			return this;
		}

		/**
		 * @param reservationType
		 *            the reservationType to set
		 */
		public Builder reservationType(String reservationType) {
			this.reservationType = reservationType;
			return this;
		}

		/**
		 * @param showStartTime
		 *            the showStartTime to set
		 */
		public Builder showStartTime(String showStartTime) {
			this.showStartTime = showStartTime;
			return this;
		}

		/**
		 * @param slot
		 *            the slot to set
		 */
		public Builder slot(String slot) {
			this.slot = slot;
			return this;
		}

		/**
		 * @param showStartDateTime
		 *            the showStartDateTime to set
		 */
		public Builder showStartDateTime(Date showStartDateTime) {
			this.showStartDateTime = showStartDateTime;
			return this;
		}

		/**
		 * @param showEndDateTime
		 *            the showEndDateTime to set
		 */
		public Builder showEndDateTime(Date showEndDateTime) {
			this.showEndDateTime = showEndDateTime;
			return this;
		}

		/**
		 * @param status
		 *            the status to set
		 */
		public Builder status(ItineraryItemStatus status) {
			this.status = status;
			return this;
		}

		/**
		 * Optional DTO values overwrite fields only when present. Absent values leave the defaults
		 * of false, 0 or null.
		 */
		public Builder(ItineraryDTO.ItemDTO itineraryItemDTO, Map<String, ItineraryDTO.AssetDTO> assetsMap,
				Map<String, ProfileDTO> profilesMap, Map<String, FriendDTO> friendsMap) {
			super(itineraryItemDTO, assetsMap, profilesMap, friendsMap);
			// An absent kind leaves kind null, while a present but unmatched name yields UNKNOWN.
			if (itineraryItemDTO.getKind().isPresent()) {
				this.kind = LineEntitlementKind.findKind(itineraryItemDTO.getKind().get());
			}
			if (itineraryItemDTO.getStatus().isPresent()) {
				this.status = ItineraryItemStatus.findStatus(itineraryItemDTO.getStatus().get());
			}

			// This must run after the super call, because it counts over the guests the parent
			// builder has already filled in. A guest counts only when a participant with more than
			// zero redemptions left. Example: participants with 2 and 0 remaining and a
			// non-participant with 1 give 1.
			this.guestsWithRedemptionsRemaining = FluentIterable.from(this.guests)
					.filter(getGuestsWithRedemptionsRemaining()).toList().size();

			this.allDay = itineraryItemDTO.isAllDay();

			this.multiDay = itineraryItemDTO.hasMultiDay();

			this.multipleParks = itineraryItemDTO.hasMultipleParks();

			List<String> itemAssetStrings = Lists.newArrayList();
			// When the DTO has no asset list, or an empty one, the assets field stays null rather
			// than empty. itemAssetStrings keeps its initial value, so the flags below are not
			// changed.
			if (itineraryItemDTO.getAssets().isPresent() && !itineraryItemDTO.getAssets().get().isEmpty()) {
				List<ItineraryDTO.ItemAssetDTO> listItemAssetDTO = itineraryItemDTO.getAssets().get();
				this.assets = FluentIterable.from(listItemAssetDTO).filter(ItineraryItemUtils.notNullOrEmptyFacilitiesPredicate())
						.transform(ItineraryItemUtils.getAssetTransformation()).toList();

				// These strings are built separately from assets: only entries with non-null,
				// non-empty content are kept, mapped to that content.
				itemAssetStrings = FluentIterable.from(listItemAssetDTO).filter(getNotNullOrEmptyFacilities())
						.transform(getFacilitiesTransformation()).toList();
			}

			// This is true only when at least two asset content strings differ. Example: a, a, b
			// gives true, and a, a gives false. With fewer than two strings the flag stays false.
			if (!itemAssetStrings.isEmpty() && itemAssetStrings.size() > 1) {
				String firstLocation = itemAssetStrings.get(0);
				this.multipleExperiences = !FluentIterable.from(itemAssetStrings)
						.allMatch(getPredicateSameLocation(firstLocation));
			}
			// Content strings are used as keys into assetsMap. Keys with no asset, no location or
			// an empty location are dropped before the transform, so its null return never reaches
			// the list.
			if (!itemAssetStrings.isEmpty()) {
				List<String> locations = FluentIterable.from(itemAssetStrings).filter(getNotNullOrEmptyLocations(assetsMap))
						.transform(getLocationsTransformation(assetsMap)).toList();
				// A list of one or zero locations leaves multipleLocations false. Repeats of one
				// location also give false. Example: three experiences at the same location set
				// multipleExperiences true but multipleLocations false.
				if (!locations.isEmpty() && locations.size() > 1) {
					String firstLocation = locations.get(0);
					this.multipleLocations = !FluentIterable.from(locations).allMatch(getPredicateSameLocation(firstLocation));
				}
			}

			if (itineraryItemDTO.getReservationType().isPresent()) {
				this.reservationType = itineraryItemDTO.getReservationType().get();
			}

			this.overrideTimes = itineraryItemDTO.hasOverrideTimes();

			if (itineraryItemDTO.getDisplayStartDate().isPresent()) {
				this.displayStartDate = itineraryItemDTO.getDisplayStartDate().get();
			}
			if (itineraryItemDTO.getDisplayStartTime().isPresent()) {
				this.displayStartTime = itineraryItemDTO.getDisplayStartTime().get();
			}
			if (itineraryItemDTO.getDisplayEndDate().isPresent()) {
				this.displayEndDate = itineraryItemDTO.getDisplayEndDate().get();
			}
			if (itineraryItemDTO.getDisplayEndTime().isPresent()) {
				this.displayEndTime = itineraryItemDTO.getDisplayEndTime().get();
			}

			if (itineraryItemDTO.getShowStartTime().isPresent()) {
				this.showStartTime = itineraryItemDTO.getShowStartTime().get();
			}

			if (itineraryItemDTO.getOperationalDay().isPresent()) {
				this.operationalDay = itineraryItemDTO.getOperationalDay().get();
			}

			if (itineraryItemDTO.getSlot().isPresent()) {
				this.slot = itineraryItemDTO.getSlot().get();
			}
			
			// When the DTO omits this value the flag stays false.
			if (itineraryItemDTO.getExperienceEndsBeforeParkClose().isPresent()) {
				this.experienceEndsBeforeParkClose = itineraryItemDTO.getExperienceEndsBeforeParkClose().get();
			}
			
			if (itineraryItemDTO.getShowStartDateTime().isPresent()) {
				this.showStartDateTime = (itineraryItemDTO.getShowStartDateTime().get());
			}
			
			if (itineraryItemDTO.getShowEndDateTime().isPresent()) {
				this.showEndDateTime = (itineraryItemDTO.getShowEndDateTime().get());
			}

			this.modifiable = itineraryItemDTO.isModifiable();

			this.cancellable = itineraryItemDTO.isCancellable();

			this.recommendation = itineraryItemDTO.isRecommendation();
		}

		private static Function<ItineraryDTO.ItemAssetDTO, String> getFacilitiesTransformation() {
			return new Function<ItineraryDTO.ItemAssetDTO, String>() {
				@Override
				public String apply(ItineraryDTO.ItemAssetDTO input) {
					return input.getContent();
				}
			};
		}

		/**
		 * Matches guests that are participants with at least one redemption remaining.
		 */
		private static Predicate<Guest> getGuestsWithRedemptionsRemaining() {
			return new Predicate<Guest>() {
				@Override
				public boolean apply(Guest guest) {
					return guest.isParticipant() && guest.getRedemptionsRemaining() > 0;
				}
			};
		}

		/**
		 * Returns null when the key has no asset or the asset has no location. Callers filter with
		 * getNotNullOrEmptyLocations first.
		 */
		private static Function<String, String> getLocationsTransformation(final Map<String, ItineraryDTO.AssetDTO> assetsMap) {
			return new Function<String, String>() {
				@Override
				public String apply(String input) {
					if (assetsMap.get(input) != null && assetsMap.get(input).getLocation().isPresent()) {
						return assetsMap.get(input).getLocation().get();
					}
					return null;
				}
			};
		}

		/**
		 * Drops assets whose content is null or empty, so no empty key is looked up in assetsMap.
		 */
		private static Predicate<ItineraryDTO.ItemAssetDTO> getNotNullOrEmptyFacilities() {
			return new Predicate<ItineraryDTO.ItemAssetDTO>() {
				@Override
				public boolean apply(ItineraryDTO.ItemAssetDTO input) {
					return input.getContent() != null && !input.getContent().isEmpty();
				}
			};
		}

		/**
		 * Accepts a key only when its asset exists and has a present, non-empty location.
		 */
		private static Predicate<String> getNotNullOrEmptyLocations(final Map<String, ItineraryDTO.AssetDTO> assetsMap) {
			return new Predicate<String>() {
				@Override
				public boolean apply(final String input) {
					return assetsMap.get(input) != null && assetsMap.get(input).getLocation().isPresent()
							&& !assetsMap.get(input).getLocation().get().isEmpty();
				}
			};
		}

		/**
		 * Calls equals on the element, so elements must not be null. Both lists passed here were
		 * filtered of null values first.
		 */
		private static Predicate<String> getPredicateSameLocation(final String firstLocation) {
			return new Predicate<String>() {
				@Override
				public boolean apply(final String location) {
					return location.equals(firstLocation);
				}
			};
		}
	}
}
