package app.start

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.features.collectable.CollectableActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * What the guest has: collectibles, purchases and orders, in the started app, each reached by its link handed to the
 * running app.
 */
@RunWith(StartRunner::class)
class PurchasesTest {

    @Test
    fun theCollectiblesLinkListsTheSectionsAndASectionShowsItsCollectibles() {
        startedOnTheDashboard()
        val screen = openLink("hkdl://commerce/collectible") as CollectableActivity
        idleUntil { "Castle" in screen.shownTexts() }
        screen.tapText("Castle")
        val badges = { screen.findViewById<RecyclerView>(R.id.recyclerViewBadge)?.adapter?.itemCount ?: 0 }
        idleUntil { badges() > 0 }
        assertTrue(screen.shownTexts().containsAll(listOf("Find the castle's treasures", "Your collectibles")))
        assertEquals(2, badges())
    }
}
