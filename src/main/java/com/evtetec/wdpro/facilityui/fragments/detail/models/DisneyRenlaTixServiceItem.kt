/*
 * Carries no data; every instance returns view type 25028 and compares equal only to itself.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.models

import com.evtetec.wdpro.commons.adapter.RecyclerViewType

class DisneyRenlaTixServiceItem : RecyclerViewType {
    override fun getViewType(): Int {
        return 25028
    }
}
