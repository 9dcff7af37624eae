/*
 * Models the details of one dining reservation: status, availability flags, fee, party mix,
 * pre-order eligibility, products and payments. The nested types form a tree: the root holds
 * ProductDTO entries, each wrapping a DiningEventProductDTO. It also holds a TransactionDetailDTO
 * whose PaymentsGuaranteed lists each wrap an AuthorizedTransactionDTO, and that holds a
 * PaymentCardDTO. Dates and times are kept as raw strings and amounts as float, so callers do any
 * parsing or arithmetic themselves. Where a field is a Guava Optional, its getter unwraps it with
 * orNull(), so callers see null instead of absent.
 */
package com.evtetec.wdpro.service.dto;

import com.google.gson.annotations.SerializedName;

import com.google.common.base.Optional;

import java.util.List;
import java.util.Map;

public class DiningReservationDetailsDTO {

    public static class AuthorizedTransactionDTO {

        /**
         * A float holds decimal amounts only approximately, e.g. 10.10 is stored as the nearest
         * binary value rather than exactly.
         */
        private float amount;
        private String methodOfPayment;
        private PaymentCardDTO paymentCard;
        private String transactionType;

        public float getAmount() {
            return amount;
        }

        public String getMethodOfPayment() {
            return methodOfPayment;
        }

        public PaymentCardDTO getPaymentCard() {
            return paymentCard;
        }

        public String getTransactionType() {
            return transactionType;
        }
    }

    public static class DiningEventProductDTO {

        private String areaLocationId;
        private boolean creditCardGuarantee;
        /**
         * Date and time arrive as separate unparsed strings; joining them into one moment is left
         * to the caller.
         */
        private String date;
        private boolean diningPlanAccepted;
        private String enterprisesProductId;
        private String facilityId;
        private String productId;
        private String productType;
        private String servicePeriodId;
        private String time;
        /**
         * A primitive int, so it reads as 0 when not set.
         */
        private int unitMeasureCount;

        public String getAreaLocationId() {
            return areaLocationId;
        }

        public String getDate() {
            return date;
        }

        public String getEnterprisesProductId() {
            return enterprisesProductId;
        }

        public String getFacilityId() {
            return facilityId;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductType() {
            return productType;
        }

        public String getServicePeriodId() {
            return servicePeriodId;
        }

        public String getTime() {
            return time;
        }

        public int getUnitMeasureCount() {
            return unitMeasureCount;
        }

        public boolean isCreditCardGuarantee() {
            return creditCardGuarantee;
        }

        public boolean isDiningPlanAccepted() {
            return diningPlanAccepted;
        }
    }

    public static class PaymentCardDTO {

        private String cardNumber;
        private String cardType;
        private int cvvNumber;

        public String getCardNumber() {
            return cardNumber;
        }

        public String getCardType() {
            return cardType;
        }

        public int getCvvNumber() {
            return cvvNumber;
        }
    }

    public static class PaymentsGuaranteed {

        /**
         * Gson reads this field from the JSON key "AuthorizedTransaction" with a capital A rather
         * than from the field name; until then it stays absent.
         */
        @SerializedName("AuthorizedTransaction")
        private Optional<AuthorizedTransactionDTO> authorizedTransaction = Optional.absent();

        /**
         * orNull() turns an absent transaction into null, so a caller must null-check the result
         * instead of calling isPresent().
         */
        public AuthorizedTransactionDTO getAuthorizedTransaction() {
            return authorizedTransaction.orNull();
        }
    }

    public static class PreOrderDTO {
        private boolean eligible;
        /**
         * Kept as an unparsed string; no date handling happens here.
         */
        private String startDateTime;

        public String getStartDateTime() {
            return startDateTime;
        }

        public boolean isEligible() {
            return eligible;
        }

    }

    public static class ProductDTO {

        private DiningEventProductDTO diningEventProduct;

        public DiningEventProductDTO getDiningEventProduct() {
            return diningEventProduct;
        }

    }

    public static class TransactionDetailDTO {

        /**
         * Both lists start absent; their getters then return null rather than an empty list, so
         * iterate only after a null check.
         */
        private Optional<List<PaymentsGuaranteed>> paymentsGuaranteed = Optional.absent();
        private Optional<List<PaymentsGuaranteed>> paymentsMade = Optional.absent();

        public List<PaymentsGuaranteed> getPaymentsGuaranteed() {
            return paymentsGuaranteed.orNull();
        }

        public List<PaymentsGuaranteed> getPaymentsMade() {
            return paymentsMade.orNull();
        }
    }

    private String bookDate;
    private boolean cancellationAvailable;
    /**
     * A primitive float, so it reads as 0 when unset, the same as a zero fee.
     */
    private float cancellationFee;
    private String contactName;
    /**
     * No initializer, so links, partyMix, preOrder, products and transactionDetail stay null until
     * assigned.
     */
    private Map<String, LinkDTO> links;
    private boolean modificationAvailable;
    private String origin;
    private PartyMixDTO partyMix;
    private PreOrderDTO preOrder;
    private List<ProductDTO> products;
    private String reservationId;
    private String status;
    private TransactionDetailDTO transactionDetail;
    private String travelPlanId;
    private String type;
    /**
     * A primitive int, so it reads as 0 when not set.
     */
    private int vipLevel;

    public String getBookDate() {
        return bookDate;
    }

    public float getCancellationFee() {
        return cancellationFee;
    }

    public String getContactName() {
        return contactName;
    }

    public Map<String, LinkDTO> getLinks() {
        return links;
    }

    public String getOrigin() {
        return origin;
    }

    public PartyMixDTO getPartyMix() {
        return partyMix;
    }

    public PreOrderDTO getPreOrder() {
        return preOrder;
    }

    public List<ProductDTO> getProducts() {
        return products;
    }

    public String getReservationId() {
        return reservationId;
    }

    public String getStatus() {
        return status;
    }

    public TransactionDetailDTO getTransactionDetail() {
        return transactionDetail;
    }

    public String getTravelPlanId() {
        return travelPlanId;
    }

    public String getType() {
        return type;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public boolean isCancellationAvailable() {
        return cancellationAvailable;
    }

    public boolean isModificationAvailable() {
        return modificationAvailable;
    }

}
