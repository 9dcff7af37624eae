/*
 * Checks the FlexMapper extensions that turn content-store DTOs into UI models. toCta builds a
 * button from a CtaDTO, or null when there is no usable deep link, and toText builds a text from a
 * TextDTO with fallbacks for colour and accessibility.
 */
package app.media

import com.evtetec.wdpro.facility.flex.ColorsDTO
import com.evtetec.wdpro.facility.flex.CtaDTO
import com.evtetec.wdpro.facility.flex.TextDTO
import com.evtetec.wdpro.support.dashboard.Action
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The content store's flex texts and buttons as the checklist, the map-unavailable page and the
 * video player map them (app.media's FlexMapper).
 */
@RunWith(RobolectricTestRunner::class)
class FlexMapperTest {

    /**
     * Fills only the deep link, enabled flag, filled colours and title of CtaDTO's fifteen
     * constructor arguments; every other argument is null.
     */
    private fun cta(deepLink: String?, title: String? = "Go", enabled: Boolean? = null, filled: ColorsDTO? = null) =
        CtaDTO(null, null, null, null, null, deepLink, null, null, enabled, filled, null, null, title, null, null)

    @Test
    fun buttonNeedsSomewhereToGoAndAnExplicitActionWins() {
        // A blank deep link gives no button at all.
        assertNull(cta(deepLink = " ").toCta())

        val linked = cta(deepLink = "hkdl://checklist?id=1").toCta()!!
        assertEquals(Action.DeepLink("hkdl://checklist?id=1"), linked.action)
        assertEquals("Go", linked.text.text)
        // A DTO whose enabled is null maps to an enabled button.
        assertEquals(true, linked.enabled)

        val action = Action.ExternalIntent("com.example")
        // An explicit action replaces the action built from the deep link, while enabled = false
        // still comes through.
        assertEquals(action, cta(deepLink = "hkdl://checklist", enabled = false).toCta(action = action)!!.action)
        assertEquals(false, cta(deepLink = "hkdl://checklist", enabled = false).toCta()!!.enabled)
    }

    @Test
    fun filledColoursBecomeTheActiveState() {
        // The filled ColorsDTO maps by position: the first value becomes the active background,
        // the second the active border and the third the active text colour.
        val button = cta("hkdl://x", filled = ColorsDTO("112233", "445566", "778899", null)).toCta()!!
        assertEquals("778899", button.activeColorHex)
        assertEquals("112233", button.activeBackgroundColorHex)
        assertEquals("445566", button.activeBorderColorHex)
    }

    @Test
    fun textPrefersRichTextAndFallsBackForColourAndAccessibility() {
        // With rich and plain text present, the rich text is used both as the text and, because no
        // accessibility text is given, as the accessibility text; a null colour falls back to
        // defaultTextColorHex.
        val text = TextDTO(null, null, "plain", "<b>rich</b>", null).toText(defaultTextColorHex = "0079BC")!!
        assertEquals("<b>rich</b>", text.text)
        assertEquals("<b>rich</b>", text.accessibilityText)
        assertEquals("0079BC", text.textColorHex)

        val own = TextDTO("spoken", null, "plain", null, "FF0000").toText("0079BC")!!
        assertEquals("plain", own.text)
        assertEquals("spoken", own.accessibilityText)
        assertEquals("FF0000", own.textColorHex)
        // A null DTO maps to null.
        assertNull((null as TextDTO?).toText())
    }
}
