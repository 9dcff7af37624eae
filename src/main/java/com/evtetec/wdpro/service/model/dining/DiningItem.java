/*
 * A dining reservation entry on an itinerary that extends ItineraryFacilityItem with a
 * confirmation number, meal period, allergy and special-request data, pre-order eligibility,
 * add-ons and prepaid details. The nested Builder fills these fields either through chained
 * setters or from an ItemDTO together with maps of assets, profiles and friends keyed by id. The
 * constructor then copies the builder's values after the base class copies its own. Equality adds
 * only the confirmation number and meal period to the base class's checks.
 */
package com.evtetec.wdpro.service.model.dining;

import com.evtetec.wdpro.service.dto.FriendDTO;
import com.evtetec.wdpro.service.dto.ItineraryDTO;
import com.evtetec.wdpro.service.dto.ItineraryDTO.AssetDTO;
import com.evtetec.wdpro.service.dto.ItineraryDTO.ItemDTO;
import com.evtetec.wdpro.service.dto.ItineraryDTO.PreOrderDTO;
import com.evtetec.wdpro.service.dto.ItineraryDTO.PrepaidDTO;
import com.evtetec.wdpro.service.dto.ProfileDTO;
import com.evtetec.wdpro.service.model.dining.addons.DiningItemAddOns;
import com.evtetec.wdpro.service.model.itinerary.Allergy;
import com.evtetec.wdpro.service.model.itinerary.ItineraryFacilityItem;
import com.evtetec.wdpro.service.model.itinerary.SpecialRequest;
import com.google.common.base.Optional;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DiningItem extends ItineraryFacilityItem {
    private String confirmationNumber;
    private String mealPeriod;

    private boolean creditCardGuaranteed;
    private boolean hasAllergies;
    private boolean hasSpecialRequests;
    private boolean preOrderEligible;
    private DiningItemAddOns addOns;
    private int conflictingAddOnsQuantity;
    /**
     * Marked transient, so serializers that honor the modifier, such as Java serialization and
     * Gson with its default settings, skip this value.
     */
    private transient String diningAsset;

    /**
     * These initial lists are always overwritten by the constructor with the builder's lists,
     * which start as empty ArrayLists, so they are null only if a setter was given null.
     */
    private List<Allergy> allergies = Lists.newArrayList();
    private List<SpecialRequest> specialRequests = Lists.newArrayList();

    private Prepaid prepaid;

    /**
     * Protected, so a subclass's builder can reuse it; super(builder) runs the base class's field
     * copying first.
     */
    protected DiningItem(Builder builder) {
        super(builder);
        confirmationNumber = builder.confirmationNumber;
        mealPeriod = builder.mealPeriod;
        creditCardGuaranteed = builder.creditCardGuaranteed;
        hasAllergies = builder.hasAllergies;
        hasSpecialRequests = builder.hasSpecialRequests;
        preOrderEligible = builder.preOrderEligible;
        addOns = builder.addOns;
        conflictingAddOnsQuantity = builder.conflictingAddOnsQuantity;
        diningAsset = builder.diningAsset;
        prepaid = builder.prepaid;
        // The lists are stored by reference, so two items built from the same builder share the
        // same allergy and special-request lists.
        allergies = builder.allergies;
        specialRequests = builder.specialRequests;
    }

    /**
     * Beyond the base fields, only confirmationNumber and mealPeriod are compared; two items that
     * differ only in allergies, add-ons or prepaid details are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The base comparison runs first, and only after the class check, so the cast below cannot
        // fail.
        if (!super.equals(o)) return false;

        DiningItem that = (DiningItem) o;

        if (confirmationNumber != null ? !confirmationNumber.equals(that.confirmationNumber) : that.confirmationNumber != null)
            return false;
        return mealPeriod != null ? mealPeriod.equals(that.mealPeriod) : that.mealPeriod == null;
    }

    public DiningItemAddOns getAddOns() {
        return addOns;
    }

    public List<Allergy> getAllergies() {
        return allergies;
    }

    public String getConfirmationNumber() {
        return confirmationNumber;
    }

    public int getConflictingAddOnsQuantity() {
        return conflictingAddOnsQuantity;
    }

    public String getDiningAsset() {
        return diningAsset;
    }

    public String getMealPeriod() {
        return mealPeriod;
    }

    public Prepaid getPrepaid() {
        return prepaid;
    }

    public List<SpecialRequest> getSpecialRequests() {
        return specialRequests;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals. If the base hash is h and both strings are null, the result is 31 * (31
        // * h + 0) + 0 = 961h.
        result = 31 * result + (confirmationNumber != null ? confirmationNumber.hashCode() : 0);
        result = 31 * result + (mealPeriod != null ? mealPeriod.hashCode() : 0);
        return result;
    }

    public boolean isCreditCardGuaranteed() {
        return creditCardGuaranteed;
    }

    public boolean isHasAllergies() {
        return hasAllergies;
    }

    public boolean isHasSpecialRequests() {
        return hasSpecialRequests;
    }

    public boolean isPreOrderEligible() {
        return preOrderEligible;
    }

    /**
     * DinningItem Builder
     */
    public static class Builder extends ItineraryFacilityItem.Builder {

        /**
         * Builder state that the DiningItem constructor copies one field at a time; dineEvent is
         * inherited from the base builder.
         */
        private String confirmationNumber;
        private String mealPeriod;
        private String diningAsset;
        private Prepaid prepaid;

        private DiningItemAddOns addOns;
        private boolean creditCardGuaranteed;
        private boolean hasAllergies;
        private boolean hasSpecialRequests;
        private boolean preOrderEligible;
        private int conflictingAddOnsQuantity;

        private List<Allergy> allergies = Lists.newArrayList();
        private List<SpecialRequest> specialRequests = Lists.newArrayList();

        /**
         * All fields keep their defaults: null strings, false flags, 0 for the conflict count and
         * empty lists.
         */
        public Builder() {
        }

        /**
         * Constructor without dineevent
         * @param id
         * @param name
         * @param startDate
         * @param startTime
         * @param confirmationNumber
         * @param mealPeriod
         */
        public Builder(String id, String name, String startDate, String startTime,
                       String confirmationNumber,
                       String mealPeriod) {
            // The four-argument base constructor sets the shared item fields; dineEvent stays
            // unset on this path.
            super(id, name, startDate, startTime);
            this.confirmationNumber = confirmationNumber;
            this.mealPeriod = mealPeriod;
        }

        /**
         * Maps a raw itinerary item plus lookup maps keyed by id into builder state; absent
         * optional values leave their defaults in place.
         */
        public Builder(ItemDTO itemDTO,
                       Map<String, AssetDTO> assetDTOMap,
                       Map<String, ProfileDTO> profileDTOMap,
                       Map<String, FriendDTO> friendDTOMap) {

            // The base builder maps the shared fields from the same DTO and maps before the
            // dining-specific fields below are set.
            super(itemDTO, assetDTOMap, profileDTOMap, friendDTOMap);

            // Guava Optionals are unwrapped only when present, so a missing confirmation number or
            // meal period stays null.
            if (itemDTO.getConfirmationNumber().isPresent()) {
                confirmationNumber = itemDTO.getConfirmationNumber().get();
            }
            if (itemDTO.getMealPeriod().isPresent()) {
                mealPeriod = itemDTO.getMealPeriod().get();
            }
            // Only the asset id feeds diningAsset here, while getFacilityName also falls back to
            // the facility id.
            if (itemDTO.getAssetId().isPresent()) {
                diningAsset = itemDTO.getAssetId().get();
            }
            creditCardGuaranteed = itemDTO.isCreditCardGuaranteed();
            hasAllergies = itemDTO.getHasAllergies();
            hasSpecialRequests = itemDTO.getHasSpecialRequests();

            Optional<PreOrderDTO> preOderDTOMDT = itemDTO.getPreOrderDTO();
            // preOrderEligible stays false unless both the pre-order data and its eligibility flag
            // are present.
            if (preOderDTOMDT.isPresent() && preOderDTOMDT.get().isEligible().isPresent()) {
                preOrderEligible = preOderDTOMDT.get().isEligible().get();
            }

            // Add-ons are mapped whether or not the DTO carries them; what a missing value yields
            // is decided inside DiningItemAddOns.mapFromDTO.
            addOns = DiningItemAddOns.mapFromDTO(itemDTO.getAddOnsDTO(), assetDTOMap);

            // prepaid stays null when the DTO has no prepaid section.
            if (itemDTO.getPrepaidDTO().isPresent()) {
                PrepaidDTO prepaidDTO = itemDTO.getPrepaidDTO().get();
                prepaid = new Prepaid.Builder(prepaidDTO).build();
            }

            if (itemDTO.getAllergiesDTO().isPresent()) {
                // A new list replaces the builder's default; when the DTO has no allergies, the
                // empty default list remains, so this path never leaves the list null.
                allergies = new ArrayList<>();
                for (ItineraryDTO.AllergyDTO allergyDTO : itemDTO.getAllergiesDTO().get()) {
                    allergies.add(new Allergy.Builder(allergyDTO).build());
                }
            }

            // Same pattern as allergies: replaced only when present, otherwise the empty default
            // stays.
            if (itemDTO.getSpecialRequestsDTO().isPresent()) {
                specialRequests = new ArrayList<>();
                for (ItineraryDTO.SpecialRequestDTO specialRequestDTO : itemDTO.getSpecialRequestsDTO().get()) {
                    specialRequests.add(new SpecialRequest.Builder(specialRequestDTO).build());
                }
            }

        }

        public Builder addOns(DiningItemAddOns addOns) {
            this.addOns = addOns;
            return this;
        }

        public Builder allergies(List<Allergy> allergies) {
            this.allergies = allergies;
            return this;
        }

        @Override
        public DiningItem build() {
            return new DiningItem(this);
        }

        public Builder confirmationNumber(String confirmationNumber) {
            this.confirmationNumber = confirmationNumber;
            return this;
        }

        public Builder creditCardGuaranteed(boolean creditCardGuaranteed) {
            this.creditCardGuaranteed = creditCardGuaranteed;
            return this;
        }

        /**
         * Picks the asset id first and the facility id second; for example, with asset id present
         * and facility also present, only the asset id is looked up, and with neither present the
         * result is null.
         */
        @Override
        protected String getFacilityName(final ItemDTO itemDTO, final Map<String, AssetDTO> assetDTOMap) {
            String diningAssetId = null;
            if (itemDTO.getAssetId().isPresent()) {
                diningAssetId = itemDTO.getAssetId().get();
            } else if (itemDTO.getFacility().isPresent()) {
                diningAssetId = itemDTO.getFacility().get();
            }
            // The chosen id must be a key of assetDTOMap; if it is missing, get returns null and
            // the getName call throws a NullPointerException.
            return diningAssetId != null ? assetDTOMap.get(diningAssetId).getName() : null;
        }

        public Builder hasAllergies(boolean hasAllergies) {
            this.hasAllergies = hasAllergies;
            return this;
        }

        public Builder hasSpecialRequests(boolean hasSpecialRequests) {
            this.hasSpecialRequests = hasSpecialRequests;
            return this;
        }

        public Builder isPreOrderEligible(boolean preOrderEligible) {
            this.preOrderEligible = preOrderEligible;
            return this;
        }

        public Builder mealPeriod(String mealPeriod) {
            this.mealPeriod = mealPeriod;
            return this;
        }

        public Builder setConflictingAddOnsQuantity(int conflictingAddOnsQuantity) {
            this.conflictingAddOnsQuantity = conflictingAddOnsQuantity;
            return this;
        }

        public Builder setDiningAsset(String diningAsset) {
            this.diningAsset = diningAsset;
            return this;
        }

        public Builder setPrepaid(Prepaid prepaid) {
            this.prepaid = prepaid;
            return this;
        }

        public Builder specialRequests(List<SpecialRequest> specialRequests) {
            this.specialRequests = specialRequests;
            return this;
        }

        /**
         * Overridden to return this subclass's Builder, so a chain that calls dineEvent can go on
         * to call dining-specific setters and still reach the DiningItem build().
         */
        @Override
        public Builder dineEvent(String dineEvent) {
            this.dineEvent = dineEvent;
            return this;
        }
    }
}
