/*
 * Turns one raw itinerary item from the service into a typed ItineraryItem. create switches on the
 * ItineraryType and picks a per-type Builder, which it feeds the item and the asset, profile and
 * friend lookup maps. Resort items also depend on the destination, and RENLATIX items are routed
 * by their kind through getItineraryItemByKind. Only the GENIE_PLUS builder receives the DateUtils
 * argument.
 */
package com.evtetec.wdpro.service.business;

import com.evtetec.wdpro.commons.DateUtils;
import com.evtetec.wdpro.service.dto.FriendDTO;
import com.evtetec.wdpro.service.dto.ItineraryDTO;
import com.evtetec.wdpro.service.dto.ProfileDTO;
import com.evtetec.wdpro.service.model.dining.DiningItem;
import com.evtetec.wdpro.service.model.renlatix.RenlaTixItem;
import com.evtetec.wdpro.service.model.genie_plus.GeniePlusItem;
import com.evtetec.wdpro.service.model.itinerary.ItineraryItem;
import com.evtetec.wdpro.service.model.line_entitlement.FDSItem;
import com.evtetec.wdpro.service.model.line_entitlement.FlexEntitlementItem;
import com.evtetec.wdpro.service.model.line_entitlement.LineEntitlementItem;
import com.evtetec.wdpro.service.model.line_entitlement.LineEntitlementKind;
import com.evtetec.wdpro.service.model.line_entitlement.PremiumEntitlementItem;
import com.evtetec.wdpro.service.model.non_bookable.NonBookableItem;
import com.evtetec.wdpro.service.model.non_bookable.PersonalScheduleItem;
import com.evtetec.wdpro.service.model.non_dine_reservable_experience.NDREItem;
import com.evtetec.wdpro.service.model.resort.ResortItem;
import com.evtetec.wdpro.service.model.resort_dlr.DlrResortItem;
import com.evtetec.wdpro.service.model.virtual_queue.VirtualQueueItem;

import java.util.Map;

public class ItineraryItemFactory {

    /**
     * The private constructor blocks instantiation, so the class is used only through its static
     * methods.
     */
    private ItineraryItemFactory() {}

    /**
     * Creates the itinerary item for the given type
     * 
     * @return ItineraryItem
     */
    public static ItineraryItem create(ItineraryType type, ItineraryDTO.ItemDTO itemDto, Map<String, ItineraryDTO.AssetDTO> availableAssets, Map<String, ProfileDTO> availableProfiles, Map<String, FriendDTO> availableFriends, DestinationCode destinationCode, DateUtils dateUtils) {
        ItineraryItem plan;
        // Only eight of the twelve ItineraryType values have a case here. FDS_TYPE,
        // LINE_ENTITLEMENT_ITINERARY_TYPE, FLEX_ENTITLEMENT and PREMIUM_ENTITLEMENT reach default
        // and throw, because their item classes are built only through the RENLATIX kind path. A
        // null type throws NullPointerException from the switch itself.
        switch (type) {
            case RESORT_ITINERARY_TYPE: {
                // Calling equals on the constant lets a null destinationCode fall through to the
                // standard ResortItem builder.
                if (DestinationCode.DLR.equals(destinationCode)) {
                    // Both resort builders take the same four arguments, so only the builder class
                    // changes with the destination.
                    plan = new DlrResortItem.Builder(itemDto, availableAssets, availableProfiles, availableFriends).build();
                } else {
                    plan = new ResortItem.Builder(itemDto, availableAssets, availableProfiles, availableFriends).build();
                }
                break;
            }
            case DINING_ITINERARY_TYPE: {
                plan = new DiningItem.Builder(itemDto, availableAssets, availableProfiles, availableFriends).build();
                break;
            }
            case RENLATIX_ITINERARY_TYPE: {
                // RENLATIX items are split further by their kind field.
                plan = getItineraryItemByKind(itemDto, availableAssets, availableProfiles, availableFriends);
                break;
            }
            case NON_BOOKABLE_ITINERARY_TYPE: {
                plan = new NonBookableItem.Builder(itemDto, availableAssets, availableProfiles, availableFriends).build();
                break;
            }
            case PERSONAL_SCHEDULE_ITINERARY_TYPE: {
                plan = new PersonalScheduleItem.Builder(itemDto, availableAssets, availableProfiles, availableFriends).build();
                break;
            }
            case NON_DINE_RESERVABLE_EXPERIENCE: {
                plan = new NDREItem.Builder(itemDto, availableAssets, availableProfiles, availableFriends).build();
                break;
            }
            case GENIE_PLUS: {
                plan = new GeniePlusItem.Builder(itemDto, availableAssets, availableProfiles, availableFriends, dateUtils).build();
                break;
            }
            case VIRTUAL_QUEUE_POSITION: {
                plan = new VirtualQueueItem.Builder(itemDto, availableAssets, availableProfiles, availableFriends).build();
                break;
            }
            default: {
                // A new ItineraryType value needs its own case above, or building that type throws
                // this exception.
                throw new UnsupportedOperationException("Type not supported");
            }
        }
        return plan;
    }

    /**
     * Method to get the right itinerary item by its kind
     * 
     * @return ItineraryItem
     */
    private static ItineraryItem getItineraryItemByKind(ItineraryDTO.ItemDTO itemDto, Map<String, ItineraryDTO.AssetDTO> availableAssets,
                                                        Map<String, ProfileDTO> availableProfiles,
                                                        Map<String, FriendDTO> availableFriends) {
        ItineraryItem plan;
        // Kind names are compared case-sensitively. An absent kind or an unmatched one falls back
        // to RenlaTixItem.
        if (itemDto.getKind().isPresent()) {
            String kindName = itemDto.getKind().get();
            // The kind string is checked against each LineEntitlementKind name in turn and the
            // first match wins, e.g. a value equal to ULT's kind name builds a
            // PremiumEntitlementItem.
            if (LineEntitlementKind.STANDARD.getKindName().equals(kindName)) {
                plan = new LineEntitlementItem.Builder(itemDto, availableAssets, availableProfiles, availableFriends).build();
            } else if (LineEntitlementKind.FLEX.getKindName().equals(kindName)) {
                plan = new FlexEntitlementItem.Builder(itemDto, availableAssets, availableProfiles, availableFriends).build();
            } else if (LineEntitlementKind.FDS.getKindName().equals(kindName)) {
                plan = new FDSItem.Builder(itemDto, availableAssets, availableProfiles, availableFriends).build();
            } else if (LineEntitlementKind.ULT.getKindName().equals(kindName)) {
                plan = new PremiumEntitlementItem.Builder(itemDto, availableAssets, availableProfiles, availableFriends).build();
            } else {
                plan = new RenlaTixItem.Builder(itemDto, availableAssets, availableProfiles, availableFriends).build();
            }
        } else {
            plan = new RenlaTixItem.Builder(itemDto, availableAssets, availableProfiles, availableFriends).build();
        }
        return plan;
    }
}
