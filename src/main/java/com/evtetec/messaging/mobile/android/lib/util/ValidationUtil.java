package com.evtetec.messaging.mobile.android.lib.util;

import com.evtetec.messaging.mobile.android.lib.model.errors.UmIllegalArgumentException;
import com.evtetec.messaging.mobile.android.lib.model.guest.Guest;

/**
 * Util class for validating models and response
 */
public class ValidationUtil {
    /**
     * Validates the guest has a non-null, non-empty external ID
     *
     * @param externalId the external id to validate
     * @throws com.evtetec.messaging.mobile.android.lib.model.errors.UmIllegalArgumentException if guest has no external ID
     */
    public static void validateExternalId(String externalId) {
        // Null is checked first so trim never runs on null.
        if (externalId == null) {
            throw new UmIllegalArgumentException("Guest external Id must not be null");
        }

        // Whitespace-only ids such as "   " count as empty.
        if (externalId.trim().isEmpty()) {
            throw new UmIllegalArgumentException("Guest external Id must not be empty");
        }
    }

    /**
     * Validates the guest has a non-null, non-empty external ID
     *
     * @param guest guest in question
     * @throws UmIllegalArgumentException if guest has no external ID
     */
    public static void validateGuest(Guest guest) {
        if (guest == null) {
            throw new UmIllegalArgumentException("Guest must not be null");
        }
        // Both a null guest and a bad id throw UmIllegalArgumentException.
        validateExternalId(guest.getExternalId());
    }
}
