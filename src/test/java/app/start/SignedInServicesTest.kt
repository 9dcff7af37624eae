package app.start

import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.profile_ui.R as ProfileR
import com.evtetec.wdpro.ref_unify_messaging.ui.SubscriptionListsActivity
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The signed-in guest's notification subscriptions in the started app, on the unified-messaging stand-in (its lists:
 * stubs/data/umapi/lists.json), on a device with Play services (the messaging SDK selects its guest only there).
 */
@RunWith(StartRunner::class)
class SignedInServicesTest {

    /** The lists that the subscriptions screen shows, each with its switch. */
    private fun SubscriptionListsActivity.lists(): List<Pair<String, SwitchCompat>> {
        val rows = findViewById<RecyclerView>(ProfileR.id.notification_preference_recycler)
        return (0 until rows.childCount).map { rows.getChildAt(it) }.filter { it.findViewById<TextView>(ProfileR.id.subscription_list_name) != null }
            .map { it.findViewById<TextView>(ProfileR.id.subscription_list_name).text.toString() to it.findViewById(ProfileR.id.subscription_list_toggle) }
    }

    /**
     * The lists of the preferences' tag, none on: the guest is a member of none (the app's start-up subscribes no
     * messaging guest to lists), so the SDK refuses to turn one on, and the switch turns back under the error banner.
     */
    @Test
    fun theNotificationsLinkListsTheSubscriptionListsAndTurningOneOnIsRefusedWithoutAMembership() {
        signIn()
        val screen = openLink("hkdl://finder/mobiledevicenotifications") as SubscriptionListsActivity
        idleUntil { screen.lists().size == 2 }
        assertEquals(listOf("Dining offers" to false, "Park news" to false), screen.lists().map { (name, switch) -> name to switch.isChecked })
        assertEquals(true, "Parades, shows and opening hours" in screen.shownTexts())

        screen.lists()[1].second.performClick()
        idleUntil { screen.supportFragmentManager.fragments.any { it is ErrorBannerFragment } }
        assertEquals("We could not update your notification preferences.",
            screen.supportFragmentManager.fragments.filterIsInstance<ErrorBannerFragment>().single().requireArguments().getString("banner.message"))
        assertEquals(listOf(false, false), screen.lists().map { it.second.isChecked })
    }
}
