/*
 * Checks that HealthCheckRepository builds both health pages from one saved document. The test
 * saves a health-check document with an advisory module and a thank-you module into the dashboard
 * channel. It then reads each page back through the repository. The assertions pin down which
 * stored key or link id feeds each field of the two models.
 */
package app.dashboard.store

import app.config3.MobileFeature
import com.couchbase.lite.MutableDocument
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import syncgateway.ReplicatedDatabase

/**
 * The health check pages (health/advisory, health/thankyou) as FinderModule's HealthSource reads
 * them: the `health-check` document of the dashboard channel, its advisory's body as a web page
 * with the confirm and decline buttons, and the thank-you page with its images and button.
 */
@RunWith(RobolectricTestRunner::class)
class HealthCheckRepositoryTest {

    /**
     * The rule's manager is used both to build the repository and to save the document directly,
     * so the document saved below is in the database the repository reads.
     */
    @get:Rule
    val db = ReplicatedDatabase("finder", listOf(MobileFeature.DASHBOARD))

    @Test
    fun theAdvisoryAndThankYouPagesComeFromTheHealthCheckDocument() {
        val repository = HealthCheckRepository(db.manager, MobileFeature.DASHBOARD)

        // Builds one deepLinks entry. Its id decides which button or field the link feeds, and its
        // title and href become that button's text and deeplink.
        fun link(id: String, title: String, href: String) = mapOf("id" to id, "title" to title, "href" to href)
        // The document id is the channel name plus ".health-check", and its channels list names
        // that channel. The advisory carries a third link, "other", and the thank-you module
        // carries a "banner" image; neither matches an id the assertions read.
        db.manager.getDatabase().defaultCollection.save(MutableDocument("hkdl.dashboard.1_0.en_US.health-check", mapOf(
            "channels" to listOf("hkdl.dashboard.1_0.en_US"),
            "modules" to listOf(
                mapOf("id" to "healthAdvisory", "sections" to mapOf("headerTitle" to "Before you visit", "body" to "<p>Stay home if unwell</p>"),
                    "configurations" to mapOf("hideActionsIfReviewed" to "TRUE", "positiveActionId" to "yes", "negativeActionId" to "no"),
                    "deepLinks" to listOf(link("confirmed_cta", "I confirm", "hkdl://health/thankyou?confirmed=true"),
                        link("not_confirmed_cta", "I can't", "hkdl://health/thankyou?confirmed=false"), link("other", "Other", "hkdl://home"))),
                mapOf("id" to "thankYou", "sections" to mapOf("statusConfirmedTitle" to "See you soon"),
                    "deepLinks" to listOf(link("done", "Done", "hkdl://home")),
                    "media" to listOf(mapOf("id" to "confirmedImage", "url" to "https://example.com/ok.png"),
                        mapOf("id" to "banner", "url" to "https://example.com/banner.png")))))))

        val advisory = repository.getHealthAdvisory()!!
        assertEquals("Before you visit", advisory.headerTitle)
        // The stored body is not returned as it is. It is wrapped in a page that starts with an
        // html and header opening, so only its ends are compared.
        assertTrue(advisory.htmlContent!!.startsWith("<html><header>"))
        assertTrue(advisory.htmlContent!!.endsWith("<p>Stay home if unwell</p></body></html>"))
        // The confirm button takes its deeplink from confirmed_cta, and the decline button takes
        // its text from not_confirmed_cta.
        assertEquals("hkdl://health/thankyou?confirmed=true", advisory.confirmCTA!!.deeplink)
        assertEquals("I can't", advisory.unConfirmCTA!!.text)
        // The string "TRUE" reads as the boolean true, and positiveActionId and negativeActionId
        // become the confirmed and unconfirmed ids.
        assertEquals(Triple(true, "yes", "no"), Triple(advisory.hideActionsIfReviewed, advisory.confirmedId, advisory.unconfirmedId))

        val thankYou = repository.getThankYou()!!
        assertEquals("See you soon", thankYou.statusConfirmedTitle)
        // The image is picked by its media id, confirmedImage.
        assertEquals("https://example.com/ok.png", thankYou.confirmedImage!!.url)
        // The banner image is not taken as the unconfirmed image, so that field stays null.
        assertNull(thankYou.unconfirmedImage)
        assertEquals("hkdl://home", thankYou.cta!!.deeplink)
    }
}
