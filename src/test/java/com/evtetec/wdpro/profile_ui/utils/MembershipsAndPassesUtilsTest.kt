/*
 * Checks how the list builder turns the signed-in guest's affiliations, the managed guests'
 * affiliations and an avatar list into rows. Gson parses the inputs from JSON, and every call goes
 * through rows, which adds a fixed signed-in profile, the MEP passes configuration and a date
 * helper. A null affiliations or managed list means there is nothing of that kind. Each row
 * carries a display name, an optional avatar URL and a list of affiliation entries.
 */
package com.evtetec.wdpro.profile_ui.utils

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.profile_ui.ProfileConfiguration
import com.evtetec.wdpro.profile_ui.R
import com.evtetec.wdpro.service.model.Affiliations
import com.evtetec.wdpro.service.model.Avatar
import com.evtetec.wdpro.service.model.ManagedGuestAffiliation
import com.evtetec.wdpro.service.model.Media
import com.evtetec.wdpro.service.model.PersonName
import com.evtetec.wdpro.service.model.Profile
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The memberships and passes screen lists the signed-in guest first, then the guests they manage
 * by name; each row shows one entry per kind of membership or pass.
 */
@RunWith(RobolectricTestRunner::class)
class MembershipsAndPassesUtilsTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val gson = Gson()

    /**
     * Only the person name is filled. The tests expect the guest's row label to combine first and
     * last name through the "with me" label string.
     */
    private val guest = Profile(
        null, null, null, null, null, null, null, null,
        PersonName(null, "Ana", null, "Lee", null),
        null, null, null, null, null, null, null, null, null
    )

    private fun affiliations(json: String) = gson.fromJson(json, Affiliations::class.java)

    /**
     * A TypeToken is needed because the list's element type is erased at runtime; a plain class
     * literal would give Gson no element type.
     */
    private fun managed(json: String): List<ManagedGuestAffiliation> =
        gson.fromJson(json, object : TypeToken<List<ManagedGuestAffiliation>>() {}.type)

    /**
     * Avatars default to null, and the first three tests rely on that.
     */
    private fun rows(affiliations: Affiliations?, managed: List<ManagedGuestAffiliation>?, avatars: List<Avatar>? = null) =
        MembershipsAndPassesUtils.getMembershipsAndPassesList(
            context, affiliations, managed, avatars, guest, ProfileConfiguration.MEP_PASSES_CONFIG, DateUtils())

    @Test
    fun guestRowKeepsOnePassPerKindDropsResidencyAndSouthernCaliforniaReplacesCalifornia() {
        val rows = rows(affiliations("""{"entries":[
            {"affiliationType":"CAL_RESIDENT"},{"affiliationType":"SOCAL_RESIDENT"},
            {"affiliationType":"PASSHOLDER","sites":["DLR"],"passName":"Magic Key"},
            {"affiliationType":"PASSHOLDER","sites":["DLR"],"passName":"Second Key"},
            {"affiliationType":"RESIDENCY"}]}"""), null)

        // Five affiliations collapse into one row with two entries. The CAL and SOCAL residencies
        // give only the SOCAL title, the two DLR passes give one pass entry, and plain RESIDENCY
        // gives nothing. With no managed guests, the signed-in guest's row is the whole list.
        assertEquals(1, rows.size)
        assertEquals(context.getString(R.string.fullname_with_me_label, "Ana Lee"), rows[0].userFullName)
        val titles = rows[0].listAffiliations.map { it.title }
        assertEquals(2, titles.size)
        // The test checks membership rather than position, so it does not fix the order of the two
        // entries.
        assertEquals(true, context.getString(R.string.geographic_affiliation_title_so_california) in titles)
        assertEquals(true, context.getString(R.string.annual_passholder_title_dlr) in titles)
        assertEquals(false, context.getString(R.string.geographic_affiliation_title_california) in titles)
    }

    @Test
    fun aKindThatTheAppDoesNotKnowGetsNoEntryAndTheOthersKeepTheirKindsOrder() {
        val rows = rows(affiliations("""{"entries":[
            {"affiliationType":"CLUB33"},{"affiliationType":"NEW_KIND"},{"affiliationType":"D23"}]}"""), null)

        // NEW_KIND gives no entry and leaves no gap. The remaining titles are expected in the
        // order CLUB33, then D23.
        assertEquals(listOf(context.getString(R.string.club33_membership_title), context.getString(R.string.disney_d23_title)),
            rows.single().listAffiliations.map { it.title })
    }

    @Test
    fun managedGuestsFollowByNameAndOneWithOnlyAMainEntrancePassGetsNoRow() {
        // The signed-in guest has null affiliations here, so every expected row comes from the
        // managed list.
        val rows = rows(null, managed("""[
            {"affiliations":[{"affiliationType":"D23"}],
             "profile":{"fullName":"Zoe Park","name":{"firstName":"Zoe","lastName":"Park"}}},
            {"affiliations":[{"affiliationType":"MAIN_ENTRANCE_PASS"}],
             "profile":{"fullName":"Bea Cho","name":{"firstName":"Bea","lastName":"Cho"}}},
            {"affiliations":[{"affiliationType":"CLUB33"}],
             "profile":{"fullName":"amy Roe","name":{"firstName":"amy","lastName":"Roe"}}},
            {"affiliations":[],
             "profile":{"fullName":"Al Moe","name":{"firstName":"Al","lastName":"Moe"}}}]"""))

        // Managed rows are sorted by name, and the lowercase-initial name comes ahead of the
        // capitalised one, so the ordering ignores case; plain code-point order would put the
        // uppercase letter first. The guest with only a main entrance pass, the guest with no
        // affiliations and the signed-in guest all get no row.
        assertEquals(listOf("amy Roe", "Zoe Park"), rows.map { it.userFullName })
        assertEquals(context.getString(R.string.club33_membership_title), rows[0].listAffiliations.single().title)
    }

    @Test
    fun aManagedGuestWhoseAvatarIsNotInTheListGetsARowWithoutAnAvatar() {
        // The avatar's id carries a suffix after the semicolon, while the profile refers to the
        // bare 15; the test expects the two to match.
        val avatars = listOf(Avatar("15;entityType=avatar", "Mickey", mapOf("avatarMobileSquare" to Media("https://park.example/15.png"))))
        val rows = rows(null, managed("""[
            {"affiliations":[{"affiliationType":"D23"}],
             "profile":{"fullName":"Zoe Park","avatarId":"15","name":{"firstName":"Zoe","lastName":"Park"}}},
            {"affiliations":[{"affiliationType":"CLUB33"}],
             "profile":{"fullName":"amy Roe","avatarId":"99","name":{"firstName":"amy","lastName":"Roe"}}}]"""), avatars)

        // Id 99 has no avatar in the list, so that row's URL is null rather than a placeholder.
        // The matched row gets the avatarMobileSquare media URL.
        assertEquals(listOf("amy Roe" to null, "Zoe Park" to "https://park.example/15.png"), rows.map { it.userFullName to it.avatarURL })
    }
}
