/*
 * Checks how PermissionsRepositoryImpl turns a lobs entry into a half sheet whose step-by-step
 * guide is itself one of the default screens. The saved document's "nearby" entry points its half
 * at the "location" default, which names "precise-guide" as its guide. Both screens name the same
 * "settings" Android action. The assertions show that each resulting url follows its own screen's
 * permissionType.
 */
package app.dashboard.store

import app.config3.MobileFeature
import com.couchbase.lite.MutableDocument
import com.evtetec.wdpro.facility.feature.permissions.model.HalfModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import syncgateway.ReplicatedDatabase

/**
 * The permission flows as app.di2.AppModule's PermissionsRepository reads them: the content store's permissions
 * document, whose flows name default screens, and those their guides and Android buttons.
 */
@RunWith(RobolectricTestRunner::class)
class PermissionsRepositoryImplTest {

    @get:Rule
    val db = ReplicatedDatabase("finder", listOf(MobileFeature.PERMISSIONS))

    @Test
    fun aSheetAndItsGuideSharingAButtonEachAskForTheirOwnPermission() {
        // The document id comes from scopeToChannel for the name "permissions". Removing the
        // ".permissions" suffix gives back the channel, and that goes in the channels list.
        val id = db.manager.scopeToChannel("permissions", MobileFeature.PERMISSIONS)
        db.manager.getDatabase().defaultCollection.save(MutableDocument(id, mapOf(
            "channels" to listOf(id.removeSuffix(".permissions")),
            "defaults" to listOf(
                mapOf("id" to "location", "permissionType" to "location", "stepByStep" to "precise-guide", "action" to "settings"),
                mapOf("id" to "precise-guide", "permissionType" to "override", "action" to "settings")),
            "android" to mapOf("steps" to listOf(mapOf("id" to "precise-guide", "steps" to emptyList<Any>())),
                "actions" to listOf(mapOf("id" to "settings"))),
            "lobs" to listOf(mapOf("id" to "nearby", "half" to "location")))))

        // The cast holds because the "nearby" entry is given through its "half" key.
        val sheet = PermissionsRepositoryImpl(db.manager, MobileFeature.PERMISSIONS).getLOB("nearby") as HalfModel

        // Both screens share the "settings" action, yet the sheet's url is "location" and the
        // guide's is "override". Each url is the permissionType of its own screen, not the shared
        // action's id.
        assertEquals("location", sheet.action.url)
        assertEquals("override", sheet.stepByStep!!.action.url)
    }
}
