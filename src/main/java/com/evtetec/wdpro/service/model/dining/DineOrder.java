/*
 * Read-only model of a dining order made up of booking terms text, an Item, pricing, status, terms
 * and conditions, a type and a map of links. Item in turn holds an existing reservation and a
 * special request form, each with its own links. There are only getters; nothing here assigns the
 * data fields except the link maps' empty HashMap initializers, so the other fields are null or
 * false until set by something outside these getters.
 */
package com.evtetec.wdpro.service.model.dining;

import com.evtetec.wdpro.service.dto.LinkDTO;
import com.evtetec.wdpro.service.model.itinerary.PartyMix;
import com.google.common.collect.Maps;

import java.io.Serializable;
import java.util.Map;

public class DineOrder {
    private static final long serialVersionUID = 1L;

    private String bookingTermsAndConditions;
    private Item item;
    private Pricing pricing;
    private String status;
    private TermsAndContidions termsAndConditions;
    private String type;

    /**
     * Starts as an empty mutable HashMap, so getLinks returns a non-null map unless the field is
     * replaced; the getter hands out the live map, so changes made by a caller alter this order.
     */
    private Map<String, LinkDTO> links = Maps.newHashMap();

    public String getBookingTermsAndConditions() {
        return bookingTermsAndConditions;
    }

    public Item getItem() {
        return item;
    }

    public Map<String, LinkDTO> getLinks() {
        return links;
    }

    public Pricing getPricing() {
        return pricing;
    }

    public String getStatus() {
        return status;
    }

    public TermsAndContidions getTermsAndConditions() {
        return termsAndConditions;
    }

    public String getType() {
        return type;
    }

    /**
     * Item is a static nested class, so it holds no reference to an enclosing DineOrder.
     * ExistingDiningReservation inside Item is an inner class tied to its enclosing Item.
     */
    public static class Item implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Both references are null until filled; only the links map below has a non-null starting
         * value.
         */
        private ExistingDiningReservation existingDiningReservation;
        private SpecialRequest specialRequestForm;

        private Map<String, LinkDTO> links = Maps.newHashMap();

        public ExistingDiningReservation getExistingDiningReservation() {
            return existingDiningReservation;
        }

        public Map<String, LinkDTO> getLinks() {
            return links;
        }

        public SpecialRequest getSpecialRequestForm() {
            return specialRequestForm;
        }

        /**
         * To create one directly, an existing Item is needed (item.new
         * ExistingDiningReservation()), and Java serialization writes the hidden reference to that
         * Item along with it.
         */
        public class ExistingDiningReservation implements Serializable {
            private static final long serialVersionUID = 1L;

            /**
             * Primitive flags read as false when the source gave no value, which cannot be told
             * apart from an explicit false.
             */
            private boolean cancellationAvailable;
            private boolean modificationAvailable;
            private String origin;
            private PartyMix partyMix;
            private String productType;
            private String reservationId;
            private String reservationStatus;
            /**
             * Date and time are stored as separate raw strings with no parsing or format check
             * here.
             */
            private String serviceStartDate;
            private String serviceStartTime;

            private Map<String, LinkDTO> links = Maps.newHashMap();

            public Map<String, LinkDTO> getLinks() {
                return links;
            }

            public String getOrigin() {
                return origin;
            }

            public PartyMix getPartyMix() {
                return partyMix;
            }

            public String getProductType() {
                return productType;
            }

            public String getReservationId() {
                return reservationId;
            }

            public String getReservationStatus() {
                return reservationStatus;
            }

            public String getServiceStartDate() {
                return serviceStartDate;
            }

            public String getServiceStartTime() {
                return serviceStartTime;
            }

            public boolean isCancellationAvailable() {
                return cancellationAvailable;
            }

            public boolean isModificationAvailable() {
                return modificationAvailable;
            }
        }
    }
}
