package app.start

import android.app.Activity
import android.net.Uri
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
import com.evtetec.wdpro.virtualqueue.core.VirtualQueueFoundationActivity
import com.evtetec.wdpro.virtualqueue.core.VirtualQueueStackActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The virtual-queue links handed to the running started app after the stand-in account signed in, against the
 * virtual-queue stand-in and its queue (stubs/data/parkapi/virtualqueue/queues.json: Mystic Manor in park hkdl); the
 * app's calls carry the sign-in's token. The links: join, confirmation (and one whose JSON is cut off), my queues (and its
 * leave), redeem, detail.
 */
@RunWith(StartRunner::class)
class VirtualQueueTest {

    /** The screen's own texts once [text] shows (the manager's answer comes on the bus). */
    private fun Activity.shows(text: String): List<String> {
        idleUntil { text in findViewById<View>(android.R.id.content).shownTexts() }
        return findViewById<View>(android.R.id.content).shownTexts()
    }

    @Test
    fun theJoinLinkJoinsTheQueueWhichMyQueuesListsUntilTheGuestLeavesIt() {
        signIn()
        val swid = HKDLProfileUtils.getHKDLUserProfileObj(ApplicationProvider.getApplicationContext()).swid
        val join = openLink("hkdl://virtualqueue/joinqueue?parkId=hkdl&queueId=mystic-manor") as VirtualQueueStackActivity
        assertEquals(listOf("Mystic Manor", "Your party", swid, "Join queue"), join.shows("Join queue"))
        join.tapText("Join queue")
        assertEquals(listOf("You have joined the queue", "Mystic Manor", swid, "Done"), join.shows("Done"))
        join.tapText("Done")
        // a join answered elsewhere comes with the confirmation link's JSON
        val answer = """{"queues":[{"queueId":"mystic-manor","name":"Mystic Manor"}],"positions":[{"queueId":"mystic-manor","guestIds":["$swid"]}]}"""
        val confirmation = openLink("hkdl://virtualqueue/confirmation?joinQueueResponseJson=" + Uri.encode(answer))!!
        assertEquals(listOf("You have joined the queue", "Mystic Manor", swid, "Done"), confirmation.shows("Done"))
        confirmation.tapText("Done")

        val myQueues = openLink("hkdl://virtualqueue/myqueues") as VirtualQueueFoundationActivity
        assertEquals(listOf("Mystic Manor", swid, "Leave queue", "Join a queue"), myQueues.shows("Join a queue"))
        myQueues.tapText("Leave queue")
        val leave = opened<VirtualQueueStackActivity>()
        leave.shows("Leave queue")
        leave.tapText("Leave queue")
        idleUntil { leave.isFinishing }
        assertTrue(leave.isFinishing)
        pressBack()
        assertEquals(listOf("You are in no virtual queue.", "Join a queue"),
            (openLink("hkdl://virtualqueue/myqueues") as Activity).shows("Join a queue"))
    }

    @Test
    fun aConfirmationLinkWhoseJsonIsCutOffOpensTheConfirmationScreenWithoutAPosition() {
        signIn()
        val cutOff = openLink("hkdl://virtualqueue/confirmation?joinQueueResponseJson=" + Uri.encode("""{"queues":[{"queueId":"""))
        assertTrue(cutOff is VirtualQueueStackActivity)
        assertEquals(listOf<String>(), cutOff!!.findViewById<View>(android.R.id.content).shownTexts())
    }

    @Test
    fun aCalledPartysRedeemLinkShowsTheCodeAndItsDetailTheRedeemButton() {
        signIn()
        val swid = HKDLProfileUtils.getHKDLUserProfileObj(ApplicationProvider.getApplicationContext()).swid
        val called = standIns.virtualQueue.addPosition(swid, "mystic-manor", listOf(swid), true)
        assertEquals(listOf("Mystic Manor", "Show this code at the entrance", called, swid),
            (openLink("hkdl://virtualqueue/redeem?positionIdHash=$called") as Activity).shows(called))
        pressBack()
        val detail = openLink("hkdl://virtualqueue/detail?positionIdHash=$called") as VirtualQueueFoundationActivity
        assertEquals(listOf("Mystic Manor", swid, "Your party is called: go to the entrance.", "Redeem", "Leave queue"),
            detail.shows("Redeem"))
        // the place given up again (the stand-ins serve the whole run)
        detail.tapText("Leave queue")
        opened<VirtualQueueStackActivity>().apply { shows("Leave queue"); tapText("Leave queue"); idleUntil { isFinishing } }
    }
}
