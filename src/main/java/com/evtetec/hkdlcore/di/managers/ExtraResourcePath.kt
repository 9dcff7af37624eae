/*
 * Lists the bundled JSON property files as enum constants and ties each one to an Android raw
 * resource ID. The constants come in twelve groups of five, each group holding one property path
 * and its ja, ko, zh_cn and zh_hk variants. The private mapper in the companion object picks the
 * ID by constant, not by parsing the path string. The only public entry point, getAllResourceID,
 * runs every constant through that mapper and returns the IDs as one comma-separated string.
 */
package com.evtetec.hkdlcore.di.managers

import com.evtetec.hkdlcore.R

/**
 * The path field is only carried along; the ID lookup below never reads it, so editing a path
 * string does not change which raw resource a constant resolves to, and the two must be kept in
 * step by hand.
 */
enum class ExtraResourcePath(val path: String) {
  // Translation (general)
  TRANSLATIONS_GENERAL("/property/hkdlapp/translations/general/property_.json"),
  /**
   * Every group keeps this order: the unsuffixed entry, then ja, ko, zh_cn and zh_hk; the constant
   * names shorten the last two to CN and HK.
   */
  TRANSLATIONS_GENERAL_JA("/property/hkdlapp/translations/general/property_ja.json"),
  TRANSLATIONS_GENERAL_KO("/property/hkdlapp/translations/general/property_ko.json"),
  /**
   * The CN suffix on a constant stands for the zh_cn file, and HK (next line) stands for zh_hk.
   */
  TRANSLATIONS_GENERAL_CN("/property/hkdlapp/translations/general/property_zh_cn.json"),
  TRANSLATIONS_GENERAL_HK("/property/hkdlapp/translations/general/property_zh_hk.json"),
  //  /property/ui/common/checkout/property_<locale>.json
  CHECKOUT("/property/ui/common/checkout/property_.json"),
  CHECKOUT_JA("/property/ui/common/checkout/property_ja.json"),
  CHECKOUT_KO("/property/ui/common/checkout/property_ko.json"),
  CHECKOUT_CN("/property/ui/common/checkout/property_zh_cn.json"),
  CHECKOUT_HK("/property/ui/common/checkout/property_zh_hk.json"),
  //  /property/ui/common/common/property_<locale>.json
  TRANSLATION_COMMON("/property/ui/common/common/property_.json"),
  /**
   * The constant is named TRANSLATION_COMMON but the path repeats "common" twice, so search by
   * path rather than by name.
   */
  TRANSLATION_COMMON_JA("/property/ui/common/common/property_ja.json"),
  TRANSLATION_COMMON_KO("/property/ui/common/common/property_ko.json"),
  TRANSLATION_COMMON_CN("/property/ui/common/common/property_zh_cn.json"),
  TRANSLATION_COMMON_HK("/property/ui/common/common/property_zh_hk.json"),
  //  /property/ui/common/detail/property_<locale>.json
  COMMON_DETAIL("/property/ui/common/detail/property_.json"),
  COMMON_DETAIL_JA("/property/ui/common/detail/property_ja.json"),
  COMMON_DETAIL_KO("/property/ui/common/detail/property_ko.json"),
  COMMON_DETAIL_CN("/property/ui/common/detail/property_zh_cn.json"),
  COMMON_DETAIL_HK("/property/ui/common/detail/property_zh_hk.json"),
  //  /property/ui/common/listing/property_<locale>.json
  COMMON_LISTING("/property/ui/common/listing/property_.json"),
  COMMON_LISTING_JA("/property/ui/common/listing/property_ja.json"),
  COMMON_LISTING_KO("/property/ui/common/listing/property_ko.json"),
  COMMON_LISTING_CN("/property/ui/common/listing/property_zh_cn.json"),
  COMMON_LISTING_HK("/property/ui/common/listing/property_zh_hk.json"),
  //  /property/ui/common/profile/orders/property_<locale>.json
  PROFILE_ORDER("/property/ui/common/profile/orders/property_.json"),
  /**
   * The constant is singular, but the folder in the path and in the raw resource name is "orders".
   */
  PROFILE_ORDER_JA("/property/ui/common/profile/orders/property_ja.json"),
  PROFILE_ORDER_KO("/property/ui/common/profile/orders/property_ko.json"),
  PROFILE_ORDER_CN("/property/ui/common/profile/orders/property_zh_cn.json"),
  PROFILE_ORDER_HK("/property/ui/common/profile/orders/property_zh_hk.json"),
  //  /property/ui/common/submitted/property_<locale>.json
  SUBMIT("/property/ui/common/submitted/property_.json"),
  /**
   * The constant is SUBMIT, but its folder is "submitted", and that is the spelling the raw
   * resource name uses.
   */
  SUBMIT_JA("/property/ui/common/submitted/property_ja.json"),
  SUBMIT_KO("/property/ui/common/submitted/property_ko.json"),
  SUBMIT_CN("/property/ui/common/submitted/property_zh_cn.json"),
  SUBMIT_HK("/property/ui/common/submitted/property_zh_hk.json"),
  //  /property/ui/common/tnc/property_<locale>.json
  TERM("/property/ui/common/tnc/property_.json"),
  /**
   * The TERM group lives under a "tnc" folder, so its raw names contain _tnc_, not _term_.
   */
  TERM_JA("/property/ui/common/tnc/property_ja.json"),
  TERM_KO("/property/ui/common/tnc/property_ko.json"),
  TERM_CN("/property/ui/common/tnc/property_zh_cn.json"),
  TERM_HK("/property/ui/common/tnc/property_zh_hk.json"),
  //  /property/ui/common/voucher/property_<locale>.json
  VOUCHER("/property/ui/common/voucher/property_.json"),
  VOUCHER_JA("/property/ui/common/voucher/property_ja.json"),
  VOUCHER_KO("/property/ui/common/voucher/property_ko.json"),
  VOUCHER_CN("/property/ui/common/voucher/property_zh_cn.json"),
  VOUCHER_HK("/property/ui/common/voucher/property_zh_hk.json"),
  //  /property/payment/checkout/property_<locale>.json
  PAYMENT_CHECK_OUT("/property/payment/checkout/property_.json"),
  /**
   * Unlike CHECKOUT, this path has no ui/common segment, so its raw name starts
   * _property_payment_checkout_.
   */
  PAYMENT_CHECK_OUT_JA("/property/payment/checkout/property_ja.json"),
  PAYMENT_CHECK_OUT_KO("/property/payment/checkout/property_ko.json"),
  PAYMENT_CHECK_OUT_CN("/property/payment/checkout/property_zh_cn.json"),
  PAYMENT_CHECK_OUT_HK("/property/payment/checkout/property_zh_hk.json"),
  //  /property/entitlement/type/property_<locale>.json
  ENTITLEMENT("/property/entitlement/type/property_.json"),
  /**
   * The path has a "type" segment that the constant name lacks, and the raw name keeps it as
   * _entitlement_type_.
   */
  ENTITLEMENT_JA("/property/entitlement/type/property_ja.json"),
  ENTITLEMENT_KO("/property/entitlement/type/property_ko.json"),
  ENTITLEMENT_CN("/property/entitlement/type/property_zh_cn.json"),
  ENTITLEMENT_HK("/property/entitlement/type/property_zh_hk.json"),
  //  /property/ui/response/error/property_<locale>.json
  TRANSLATION_ERROR("/property/ui/response/error/property_.json"),
  /**
   * The TRANSLATION_ERROR group sits under ui/response/error rather than ui/common.
   */
  TRANSLATION_ERROR_JA("/property/ui/response/error/property_ja.json"),
  TRANSLATION_ERROR_KO("/property/ui/response/error/property_ko.json"),
  TRANSLATION_ERROR_CN("/property/ui/response/error/property_zh_cn.json"),
  /**
   * The semicolon is required because the enum body goes on to declare a companion object after
   * the constants.
   */
  TRANSLATION_ERROR_HK("/property/ui/response/error/property_zh_hk.json");

  /**
   * Holds the path-to-resource lookup; callers outside the enum get only the joined string.
   */
  companion object {
    /**
     * The when expression has a branch for each constant and no else, so the compiler treats it as
     * exhaustive. Adding a constant without a matching branch here stops the build instead of
     * failing at run time.
     */
    private fun getRawResourceID(resourcePath: ExtraResourcePath): Int {
      // Each raw resource name is the path with every "/" replaced by "_" and ".json" dropped,
      // because Android resource names cannot hold those characters. For example,
      // "/property/ui/common/voucher/property_ko.json" becomes
      // _property_ui_common_voucher_property_ko.
      return when (resourcePath) {
        // An unsuffixed path ends in "property_.json", so its raw name keeps the trailing
        // underscore: _property_hkdlapp_translations_general_property_.
        TRANSLATIONS_GENERAL -> R.raw._property_hkdlapp_translations_general_property_
        TRANSLATIONS_GENERAL_JA -> R.raw._property_hkdlapp_translations_general_property_ja
        TRANSLATIONS_GENERAL_KO -> R.raw._property_hkdlapp_translations_general_property_ko
        TRANSLATIONS_GENERAL_CN -> R.raw._property_hkdlapp_translations_general_property_zh_cn
        TRANSLATIONS_GENERAL_HK -> R.raw._property_hkdlapp_translations_general_property_zh_hk
        CHECKOUT -> R.raw._property_ui_common_checkout_property_
        CHECKOUT_JA -> R.raw._property_ui_common_checkout_property_ja
        CHECKOUT_KO -> R.raw._property_ui_common_checkout_property_ko
        CHECKOUT_CN -> R.raw._property_ui_common_checkout_property_zh_cn
        CHECKOUT_HK -> R.raw._property_ui_common_checkout_property_zh_hk
        TRANSLATION_COMMON -> R.raw._property_ui_common_common_property_
        TRANSLATION_COMMON_JA -> R.raw._property_ui_common_common_property_ja
        TRANSLATION_COMMON_KO -> R.raw._property_ui_common_common_property_ko
        TRANSLATION_COMMON_CN -> R.raw._property_ui_common_common_property_zh_cn
        TRANSLATION_COMMON_HK -> R.raw._property_ui_common_common_property_zh_hk

        COMMON_DETAIL -> R.raw._property_ui_common_detail_property_
        COMMON_DETAIL_JA -> R.raw._property_ui_common_detail_property_ja
        COMMON_DETAIL_KO -> R.raw._property_ui_common_detail_property_ko
        COMMON_DETAIL_CN -> R.raw._property_ui_common_detail_property_zh_cn
        COMMON_DETAIL_HK -> R.raw._property_ui_common_detail_property_zh_hk
        COMMON_LISTING -> R.raw._property_ui_common_listing_property_
        COMMON_LISTING_JA -> R.raw._property_ui_common_listing_property_ja
        COMMON_LISTING_KO -> R.raw._property_ui_common_listing_property_ko
        COMMON_LISTING_CN -> R.raw._property_ui_common_listing_property_zh_cn
        COMMON_LISTING_HK -> R.raw._property_ui_common_listing_property_zh_hk
        PROFILE_ORDER -> R.raw._property_ui_common_profile_orders_property_
        PROFILE_ORDER_JA -> R.raw._property_ui_common_profile_orders_property_ja
        PROFILE_ORDER_KO -> R.raw._property_ui_common_profile_orders_property_ko
        PROFILE_ORDER_CN -> R.raw._property_ui_common_profile_orders_property_zh_cn
        PROFILE_ORDER_HK -> R.raw._property_ui_common_profile_orders_property_zh_hk
        SUBMIT -> R.raw._property_ui_common_submitted_property_
        SUBMIT_JA -> R.raw._property_ui_common_submitted_property_ja
        SUBMIT_KO -> R.raw._property_ui_common_submitted_property_ko
        SUBMIT_CN -> R.raw._property_ui_common_submitted_property_zh_cn
        SUBMIT_HK -> R.raw._property_ui_common_submitted_property_zh_hk
        TERM -> R.raw._property_ui_common_tnc_property_
        TERM_JA -> R.raw._property_ui_common_tnc_property_ja
        TERM_KO -> R.raw._property_ui_common_tnc_property_ko
        TERM_CN -> R.raw._property_ui_common_tnc_property_zh_cn
        TERM_HK -> R.raw._property_ui_common_tnc_property_zh_hk
        VOUCHER -> R.raw._property_ui_common_voucher_property_
        VOUCHER_JA -> R.raw._property_ui_common_voucher_property_ja
        VOUCHER_KO -> R.raw._property_ui_common_voucher_property_ko
        VOUCHER_CN -> R.raw._property_ui_common_voucher_property_zh_cn
        VOUCHER_HK -> R.raw._property_ui_common_voucher_property_zh_hk
        PAYMENT_CHECK_OUT -> R.raw._property_payment_checkout_property_
        PAYMENT_CHECK_OUT_JA -> R.raw._property_payment_checkout_property_ja
        PAYMENT_CHECK_OUT_KO -> R.raw._property_payment_checkout_property_ko
        PAYMENT_CHECK_OUT_CN -> R.raw._property_payment_checkout_property_zh_cn
        PAYMENT_CHECK_OUT_HK -> R.raw._property_payment_checkout_property_zh_hk
        ENTITLEMENT -> R.raw._property_entitlement_type_property_
        ENTITLEMENT_JA -> R.raw._property_entitlement_type_property_ja
        ENTITLEMENT_KO -> R.raw._property_entitlement_type_property_ko
        ENTITLEMENT_CN -> R.raw._property_entitlement_type_property_zh_cn
        ENTITLEMENT_HK -> R.raw._property_entitlement_type_property_zh_hk
        TRANSLATION_ERROR -> R.raw._property_ui_response_error_property_
        TRANSLATION_ERROR_JA -> R.raw._property_ui_response_error_property_ja
        TRANSLATION_ERROR_KO -> R.raw._property_ui_response_error_property_ko
        TRANSLATION_ERROR_CN -> R.raw._property_ui_response_error_property_zh_cn
        // This is the last of the sixty branches, one for each of the twelve groups times five
        // variants.
        TRANSLATION_ERROR_HK -> R.raw._property_ui_response_error_property_zh_hk
      }
    }

    /**
     * Returns one string rather than a list; a caller has to split it on "," and parse each part
     * as an Int to get the IDs back.
     */
    fun getAllResourceID(): String {
      // entries yields the constants in declaration order, so the IDs follow the same group and
      // locale order as the enum. With sixty constants the string holds sixty numbers and
      // fifty-nine commas, with no spaces and no trailing comma. If the first two IDs were 7 and
      // 9, the string would begin "7,9,".
      return ExtraResourcePath.entries.map { getRawResourceID(it) }.joinToString(",")
    }
  }
}
