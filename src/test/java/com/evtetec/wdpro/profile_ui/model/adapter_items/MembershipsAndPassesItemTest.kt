/*
 * Builds single rows from affiliations that Gson parses out of JSON, then checks the text and icon
 * each affiliation type maps to. Each test feeds one JSON object through
 * fromAffiliationToAffiliationItem with the MEP passes configuration. The result is nullable, and
 * null means no row is made for that affiliation.
 */
package com.evtetec.wdpro.profile_ui.model.adapter_items

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.profile_ui.ProfileConfiguration
import com.evtetec.wdpro.profile_ui.R
import com.evtetec.wdpro.service.model.Affiliations.Affiliation
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The memberships and passes screen shows one row per affiliation of the guest: its title,
 * description and icon come from the affiliation's type.
 */
@RunWith(RobolectricTestRunner::class)
class MembershipsAndPassesItemTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val mepConfig = ProfileConfiguration.MEP_PASSES_CONFIG

    // The affiliation as the profile service's JSON gives it.
    private fun row(json: String) = MembershipsAndPassesItem.fromAffiliationToAffiliationItem(
        Gson().fromJson(json, Affiliation::class.java), context, DateUtils(), mepConfig)

    @Test
    fun residencyRowHasItsRegionTitleSharedDescriptionAndIcon() {
        // Only the type is given, because a residency row needs nothing else; its sub-description
        // stays null.
        val item = row("""{"affiliationType":"TX_RESIDENT"}""")!!
        assertEquals(context.getString(R.string.geographic_affiliation_title_texas), item.title)
        assertEquals(context.getString(R.string.geographic_affiliation_description), item.description)
        assertNull(item.subDescription)
        assertEquals(R.drawable.ic_affiliation_texas, item.resourceIconId)
    }

    @Test
    fun clubRowNamesTheLevelAndShowsTheMemberIdOnlyWhenThereIsOne() {
        // The level is expected title-cased in the title, so GOLD becomes Gold. The club id is
        // appended straight onto the description text with no separator.
        val member = row("""{"affiliationType":"CASTAWAYCLUB","level":"GOLD","clubId":"123"}""")!!
        assertEquals(context.getString(R.string.castaway_club_title, "Gold"), member.title)
        assertEquals(context.getString(R.string.castaway_club_description) + "123", member.description)

        // Without a clubId the description is null, not the bare description text.
        assertNull(row("""{"affiliationType":"CASTAWAYCLUB","level":"gold"}""")!!.description)
    }

    @Test
    fun typeWithoutRowOfItsOwnFallsBackToTheMembershipsHeaderAndUnknownTypeGivesNoRow() {
        // CAST has no title of its own, so its row takes the header text from the configuration
        // and the default avatar icon.
        val other = row("""{"affiliationType":"CAST"}""")!!
        assertEquals(context.getString(mepConfig.mepHeaderText), other.title)
        assertEquals(R.drawable.default_avatar, other.resourceIconId)

        // An affiliationType outside the known set gives null, so there is no row to show.
        assertNull(row("""{"affiliationType":"NOT_A_TYPE"}"""))
    }
}
