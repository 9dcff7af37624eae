package app.checklist

import android.content.Context
import app.config3.MobileFeature
import app.dashboard.store.PublicDocumentDao
import app.seldavel.WeldeRelDocument
import app.sync.DatabaseManager
import app.welderel.WeldeRelConfig
import auth2.UserSessionCache
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import syncgateway.ReplicatedDatabase

/**
 * Test fixture: sample "s1"'s checklist repository on the replicated finder database — its three public documents and
 * the completed items of [session]'s guest (a private document on the user-data channel).
 */
fun guestChecklistRepository(context: Context, db: ReplicatedDatabase, authenticationManager: AuthenticationManager,
                             session: UserSessionCache): ChecklistRepository {
    val databases = DatabaseManager(context).apply { add("finder", db.manager) }
    val channel = MobileFeature.USERDATA
    return ChecklistRepository(
        "s1",
        PublicDocumentDao(db.manager, "s1-items-lookup", channel, ItemsDto::class.java),
        PublicDocumentDao(db.manager, "s1-checklist-ui", channel, UiDto::class.java),
        PublicDocumentDao(db.manager, "s1-explore-list", channel, ExploreListDto::class.java),
        WeldeRelDocument("s1-cci", channel, CompletedItemsDto::class.java, databases,
            WeldeRelConfig("finder", listOf(channel), true), authenticationManager, session)
    )
}
