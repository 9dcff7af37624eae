/*
 * Gives each constant a fixed path string; every path shares the /property/ui-common/ prefix and
 * /property suffix, and they differ only in the middle segment, such as tnc or profile_orders.
 */
package com.evtetec.hkdlcore.domain.entity

enum class UICommonPropertyPath(val path: String) {
    COMMON("/property/ui-common/common/property"),
    DETAIL("/property/ui-common/detail/property"),
    LISTING("/property/ui-common/listing/property"),
    CHECKOUT("/property/ui-common/checkout/property"),
    SUBMITTED("/property/ui-common/submitted/property"),
    TERM_AND_CONDITION("/property/ui-common/tnc/property"),
    PROFILE_ORDERS("/property/ui-common/profile_orders/property"),
    VOUCHER("/property/ui-common/voucher/property"),
}
