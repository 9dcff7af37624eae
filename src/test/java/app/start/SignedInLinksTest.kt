package app.start

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
import com.evtetec.wdpro.mmdp.landing.ui.MmdpLandingFragment
import com.evtetec.wdpro.mmdp.partyselection.MmdpPartySelectionFragment
import com.evtetec.wdpro.mmdp.stack.MmdpStackFlowActivity
import com.evtetec.wdpro.park.checklist.ChecklistActivity
import com.evtetec.wdpro.park.checklist.ChecklistFragment
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import java.time.Duration

/**
 * Links behind the sign-in, handed to the running started app after the stand-in account signed in: the checklist
 * (the content store's checklist documents, stubs/data/syncgateway/finder/hkdl.checklist.1_0.en_US) and the digital
 * pass enrollment (the digital pass module's document, stubs/data/syncgateway/finder/wdw.digital-pass.1_0.en_us).
 */
@RunWith(StartRunner::class)
class SignedInLinksTest {

    @Test
    fun theChecklistLinkShowsTheChecklistsItemsUnderItsExploreTab() {
        signIn()
        val screen = openLink("hkdl://checklist?id=park-checklist") as ChecklistActivity
        val page = screen.allFragments().filterIsInstance<ChecklistFragment>().single().requireView()
        val tabs = page.findViewById<TabLayout>(databinding.R.id.tabs_vw)
        idleUntil { tabs.tabCount == 2 }
        tabs.getTabAt(1)!!.select()
        val list = page.findViewById<RecyclerView>(databinding.R.id.main_list_rv)
        val items = listOf("In the park", "Ride Jungle River Cruise", "See the castle show")
        fun shown() = list.apply { measure(0, 0); layout(0, 0, 1080, 5000) }.shownTexts().filter { it in items }
        // the checklist's documents come from the content store's live queries
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); shown() == items }
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(items, shown())
    }

    @Test
    fun theDigitalPassLinkOpensTheEnrollmentLandingWhoseSetUpListsTheGuestsPass() {
        signIn()
        val swid = HKDLProfileUtils.getHKDLUserProfileObj(ApplicationProvider.getApplicationContext()).swid
        standIns.digitalPass.addPass(swid, "pass-1", "Pat", "Lee", "active", "new", "blue")
        val flow = openLink("hkdl://digitalPass/enrollment") as MmdpStackFlowActivity
        idleUntil { "Set up digital pass" in flow.shownTexts() }
        assertTrue(flow.allFragments().map { it.javaClass.simpleName }.toString(), flow.allFragments().any { it is MmdpLandingFragment })
        // the landing's copy, and its own dialog: Robolectric's device has no NFC
        val shown = setOf("Enter the park with your phone", "Tap your phone at the gate", "No card to carry", "Set up digital pass",
            "This phone has no NFC, so it cannot hold a digital pass.", "Close")
        assertTrue(flow.shownTexts().toString(), flow.shownTexts().containsAll(shown))
        flow.tapText("Close")
        flow.tapText("Set up digital pass")
        // the system reports the device's network to the callbacks that the screen registered (Robolectric does not);
        // the screen's connectivity notices are delayed messages: the clock goes on
        val network = shadowOf(flow.getSystemService(ConnectivityManager::class.java))
        idleUntil {
            network.networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            flow.shownTexts().any { "Pat" in it }
        }
        assertTrue(flow.shownTexts().toString() + "\n" + viewTree(flow.window.decorView), flow.shownTexts().any { "Pat" in it })
    }
}
