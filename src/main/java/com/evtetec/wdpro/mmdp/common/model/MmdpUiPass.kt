package com.evtetec.wdpro.mmdp.common.model

import com.evtetec.wdpro.mmdp.data.model.guests.MmdpGuest
import com.evtetec.wdpro.mmdp.data.model.themes.MmdpPassTheme

/**
 * Data class representing pass in MMDP.
 *
 * @param id unique ID representing pass.
 * @param owner an actual guest owning the pass.
 * @param theme theme of pass.
 * @param isActive state of the pass
 * @param shouldBeProvisioned whether the pass should be provisioned
 */
data class MmdpUiPass(
    val id: String,
    val owner: MmdpGuest,
    val theme: MmdpPassTheme,
    val isActive: Boolean,
    val shouldBeProvisioned: Boolean = false
) {

    /**
     * Names compare in natural String order, which is case-sensitive, so uppercase sorts before
     * lowercase; identical full names keep whatever order the sort leaves.
     */
    companion object {
        /**
         * Orders passes by the guests' first name, then last name.
         *
         * @return Comparator object.
         */
        val guestsNameComparator =
            compareBy<MmdpUiPass> { it.owner.firstName }.thenBy { it.owner.lastName }
    }
}
