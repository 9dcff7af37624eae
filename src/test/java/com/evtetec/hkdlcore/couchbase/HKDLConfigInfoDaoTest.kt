/*
 * The lambda given to ReplicatedDatabase writes two config documents into the temporary folder and
 * returns its root, and the rule chain makes sure the folder exists first. The test reads through
 * HKDLConfigInfoDao, subscribes to the live result, saves a change with the manager, and waits on
 * a queue for the listener to report it.
 */
package com.evtetec.hkdlcore.couchbase

import app.config3.MobileFeature
import app.sync.DatabaseSyncManager
import app.ui.list2.ObservableList
import app.ui.list2.ResultCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import syncgateway.ReplicatedDatabase
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The HKDL config as the app reads it: pulled from the Sync Gateway (stand-in on 127.0.0.1) into
 * the local database by DatabaseSyncManager, queried through HKDLConfigInfoDao for its channel
 * and language only, and seen again by the live query when the app stores a change.
 */
@RunWith(RobolectricTestRunner::class)
class HKDLConfigInfoDaoTest {

    private val channel = MobileFeature.FEATURE_MENU
    private val folder = TemporaryFolder()
    private val db = ReplicatedDatabase("hkdl", listOf(channel)) {
        // Both documents name the same channel, taken from the folder name, and differ only by the
        // language in their ids. The single() in loginUrl therefore fails unless the DAO also
        // filters by language.
        val channelFolder = File(folder.root, "hkdl/hkdl.feature-menu.8_12.en_US").apply { mkdirs() }
        document(channelFolder, "hkdl.feature-menu.8_12.en_US.hkdl-config", "https://en.example/login")
        document(channelFolder, "hkdl.feature-menu.8_12.zh_HK.hkdl-config", "https://zh.example/login")
        folder.root
    }
    /**
     * A getter, so db.manager is read inside the test rather than when the class is constructed.
     */
    private val manager get() = db.manager

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(folder).around(db)

    private fun document(channelFolder: File, id: String, loginUrl: String) {
        File(channelFolder, "$id.json").writeText(
            """{"channels":["${channelFolder.name}"],"deeplink":{"hkdlprofile":{"login":"$loginUrl"}}}"""
        )
    }

    /**
     * single() throws unless exactly one config came back.
     */
    private fun loginUrl(configs: List<HKDLConfigInfo>): String? =
        HKDLConfigInfoHelper(configs.single()).getHKDLConfig("hkdlprofile", "login")

    @Test
    fun replicatedConfigIsReadForItsChannelAndLanguageAndFollowsStoredChanges() {
        val configs = HKDLConfigInfoDao(manager, channel).getHkdlConfig()
        assertTrue(configs.isSuccess)
        assertEquals("https://en.example/login", loginUrl(configs))

        val updates = LinkedBlockingQueue<String>()
        configs.addChangeListener(ResultCallback<ObservableList<HKDLConfigInfo>> { list ->
            loginUrl(list)?.let { updates.add(it) }
        })
        val stored = manager.saveDocument(
            manager.scopeToChannel(HKDLConfigInfoDao.DOC_ID, channel),
            mapOf("deeplink" to mapOf("hkdlprofile" to mapOf("login" to "https://en.example/new-login")))
        )
        assertTrue(stored)
        var seen: String? = null
        // Each poll waits up to 10 seconds and skips earlier values. A timeout gives null, which
        // breaks the loop, so the assertion fails instead of hanging.
        while (seen != "https://en.example/new-login") {
            seen = updates.poll(10, TimeUnit.SECONDS) ?: break
        }
        assertEquals("https://en.example/new-login", seen)
        configs.clearChangeListeners()
    }
}
