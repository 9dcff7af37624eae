package com.evtetec.wdpro.mmdp.common.adapter

/**
 * The keys under which the screens' modules put their row delegates: each is the view type of the
 * rows that its delegate shows.
 */
object MmdpViewTypeIdentifiers {
    const val FEATURE_LIST = AdapterConstants.FEATURE_LIST_VIEW_TYPE
    const val TITLE = AdapterConstants.MMDP_TITLE_VIEW_TYPE
    const val DISCLAIMER = AdapterConstants.MMDP_DISCLAIMER_VIEW_TYPE
    const val BULLET_ITEM = AdapterConstants.MMDP_BULLET_POINT_ITEM_VIEW_TYPE
    const val SPACER = AdapterConstants.MMDP_SPACER_VIEW_TYPE
}
