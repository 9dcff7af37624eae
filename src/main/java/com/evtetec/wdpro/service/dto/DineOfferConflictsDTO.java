/*
 * Carries the result of a dining conflict check: a conflict flag, then for each conflicting
 * itinerary item whether the caller owns it, the owner's swid, and whether it may be cancelled or
 * modified. Asset and link maps keyed by string sit alongside. Both this class and its nested item
 * type are Serializable, so writing an instance out relies on the held ItineraryDTO and LinkDTO
 * values being serializable too.
 */
package com.evtetec.wdpro.service.dto;

import com.google.common.collect.Maps;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DineOfferConflictsDTO implements Serializable {

    public static class DineConflictItemsDTO implements Serializable {

        private static final long serialVersionUID = 1L;

        private boolean cancelEligible;
        private ItineraryDTO.ItemDTO conflictItem;
        private boolean isOwner;
        private boolean modifyEligible;
        private String ownerSwid;

        public ItineraryDTO.ItemDTO getConflictItem() {
            return conflictItem;
        }

        public String getOwnerSwid() {
            return ownerSwid;
        }

        public boolean isCancelEligible() {
            return cancelEligible;
        }

        public boolean isModifyEligible() {
            return modifyEligible;
        }

        public boolean isOwner() {
            return isOwner;
        }
    }

    private static final long serialVersionUID = 1L;

    /**
     * Unlike links and conflictItems, this map has no initializer, so it is null until assigned.
     */
    private Map<String, ItineraryDTO.AssetDTO> assets;
    private boolean conflict;
    /**
     * Starts as the shared immutable empty list, so adding to the list from getConflictItems()
     * throws UnsupportedOperationException until a real list is assigned.
     */
    private List<DineConflictItemsDTO> conflictItems = Collections.emptyList();
    /**
     * Starts as an empty mutable HashMap, so getLinks() never returns null unless the field is
     * replaced with null.
     */
    private Map<String, LinkDTO> links = Maps.newHashMap();

    public Map<String, ItineraryDTO.AssetDTO> getAssets() {
        return assets;
    }

    public List<DineConflictItemsDTO> getConflictItems() {
        return conflictItems;
    }

    public Map<String, LinkDTO> getLinks() {
        return links;
    }

    public boolean isConflict() {
        return conflict;
    }

}
