/*
 * Contract for adapters that mark positions as sticky headers; the setup and teardown hooks
 * default to no-ops.
 */
package com.evtetec.wdpro.ma.support.list_ui.adapter

import android.view.View

interface MAStickyHeaderAdapter {

    fun isStickyHeader(position: Int): Boolean

    fun setupStickyHeaderView(stickyHeader: View) { /* No-Op */ }

    fun teardownStickyHeaderView(stickyHeader: View) { /* No-Op */ }
}
