package account.link

import app.facility.data.LinkToAccountSource
import app.glue.AppVersionChecker
import com.evtetec.wdpro.commons.AppConfig
import com.evtetec.wdpro.commons.AppIdentifier
import com.evtetec.wdpro.facility.model.LinkToAccount
import com.evtetec.wdpro.support.dashboard.Action
import com.fasterxml.jackson.databind.ObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The More tab's link-to-account list (MoreLinkingActivity): the content store's rows become the
 * list's buttons, and a tap hands the row's link back to the screen.
 */
@RunWith(RobolectricTestRunner::class)
class LinkingViewModelImplTest {

    private val appConfig = AppConfig.Builder().setAppId("app").setAppVersionName("8.12.0").setDestinationCode("hkdl")
        .setBuildInfo("build").setRelease(false).setAppVersionCode(812).setAppNameResource(0x7f010001)
        .setBuildConfig(Any()).setAppIdentifier(AppIdentifier.HKDL).build()

    private val document = ObjectMapper().readValue("""
        {"header": {"title": "Link to Account", "accessibility": "Link your tickets"},
         "rows": [
           {"title": {"text": "Tickets"}, "url": "finder/linktoaccount?tab=camera", "minAppVersion": "8.0",
            "needsLogin": true, "analytics": {"action": "tap", "data": {"action": "open", "from": "more"}}},
           {"title": {"text": "Next version"}, "url": "finder/linktoaccount", "minAppVersion": "9.0"},
           {"title": {"text": ""}, "url": "finder/linktoaccount", "minAppVersion": "8.0"},
           {"title": {"text": "No link"}, "minAppVersion": "8.0"},
           {"title": {"text": "Any version"}, "url": "hub?id=linking"}
         ]}""", LinkToAccount::class.java)

    private val model = LinkingViewModelImpl(AppVersionChecker(appConfig), object : LinkToAccountSource {
        override fun getLinkToAccount() = document
    })

    @Test
    fun rowsNeedTheirAppVersionATitleAndALink() {
        val items = model.items.value!!
        // Only the first row is kept: a newer minimum version, an empty title, a missing link and a
        // row without a minimum version are all left out.
        assertEquals(listOf("Tickets"), items.map { it.text.text })
        val action = items[0].action as Action.DeepLink
        assertEquals("finder/linktoaccount?tab=camera", action.url)
        assertEquals(true, action.loginRequired)
        // The data entries follow the action name, so their own "action" replaces it.
        assertEquals(mapOf("action" to "open", "from" to "more"), items[0].analytics)
        assertEquals("Link your tickets", model.linkToAccountHeader?.accessibility)

        model.onItemClick(items[0])
        assertEquals(items[0], model.navigateEvents.value)
    }
}
