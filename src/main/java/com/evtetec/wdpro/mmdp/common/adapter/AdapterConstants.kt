/*
 * Holds the integer view-type ids for the list delegates. Each delegate exposes its id as
 * VIEW_TYPE, and its model returns the same id from getViewType, so an adapter can send each item
 * to the delegate that draws it.
 */
package com.evtetec.wdpro.mmdp.common.adapter

object AdapterConstants {
    /**
     * The values are grouped by hundreds for related rows. Keep every id distinct, because two
     * delegates sharing one id could not be told apart by view type.
     */
    const val FEATURE_LIST_VIEW_TYPE = 100

    const val MMDP_TITLE_VIEW_TYPE = 201
    const val MMDP_DISCLAIMER_VIEW_TYPE = 202
    const val MMDP_BULLET_POINT_ITEM_VIEW_TYPE = 203
    const val MMDP_ALL_SET_BOTTOM_CTA_VIEW_TYPE = 204
    const val MMDP_SPACER_VIEW_TYPE = 205
    const val MMDP_CALLOUT_VIEW_TYPE = 206
    const val MMDP_DIVIDER_VIEW_TYPE = 207
    const val MMDP_HYPERION_BUTTON_VIEW_TYPE = 208

    const val PARTY_SELECTION_SECTION_TITLE_VIEW_TYPE = 301
    const val PARTY_SELECTION_DISCLAIMER_VIEW_TYPE = 302
    const val PARTY_SELECTION_GPAY_CTA_VIEW_TYPE = 303
    const val PARTY_SELECTION_GUEST_SELECTION_ROW_VIEW_TYPE = 304
    const val PARTY_SELECTION_SIMPLE_GUEST_NAME_VIEW_TYPE = 305
    const val MANAGE_PASSES_GUEST_PASS_VIEW_TYPE = 501
    const val MANAGE_PASSES_LEARN_MORE_VIEW_TYPE = 502
    const val MANAGE_PASSES_NO_PASSES_VIEW_TYPE = 503
    const val MANAGE_PASSES_YOUR_PASSES_HEADER_VIEW_TYPE = 504
    const val CHANGE_DESIGN_CATEGORY_LIST_VIEW_TYPE = 401

    const val GENERIC_VIEW_TYPE = 901

    const val MARGIN_SECTION_HEADER = 902
}
