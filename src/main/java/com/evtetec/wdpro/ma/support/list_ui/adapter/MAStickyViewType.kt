package com.evtetec.wdpro.ma.support.list_ui.adapter

/**
 * An item that the sticky-header adapters keep pinned at the top of the list while its section
 * scrolls (see [MAStickyHeaderAdapter.isStickyHeader]).
 */
interface MAStickyViewType
