/*
 * Calls SyncAdapter.onPerformSync directly with a SyncOperationsGroup of counting operations. It
 * inspects how often each performSync ran and what the returned SyncResult recorded. Frequencies
 * are in milliseconds, and -1 is used where the test expects the operation to run whenever the run
 * reaches it. Each call to `run` builds a new adapter, so anything that carries over between runs
 * is kept outside the adapter.
 */
package com.evtetec.wdpro.commons.sync

import android.content.ContentResolver
import android.content.Context
import android.content.SyncResult
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

/**
 * The sync adapter's runs: which operations a run takes, an operation's frequency kept across
 * runs in the preferences, and a failed operation counted as an I/O error.
 */
@RunWith(RobolectricTestRunner::class)
class SyncAdapterTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Counts every performSync call and, when fail is set, throws IOException after counting, so a
     * failed attempt still shows as one run.
     */
    class CountingOperation(frequency: Long, private val fail: Boolean = false) : SyncOperation(frequency) {
        var runs = 0
        override fun performSync() {
            runs++
            if (fail) throw IOException("offline")
        }
    }

    /**
     * Account and provider client are passed as null and "authority" is an arbitrary authority;
     * only the extras and the group vary between tests.
     */
    private fun run(group: SyncOperationsGroup, extras: Bundle = Bundle()): SyncResult {
        val result = SyncResult()
        SyncAdapter(context, group).onPerformSync(null, extras, "authority", null, result)
        return result
    }

    @Test
    fun manualExpeditedRunSkipsBackgroundOperationsUnlessForced() {
        val operation = CountingOperation(-1)
        val group = SyncOperationsGroup().apply { addBackgroundOperation(operation) }
        val foreground = Bundle().apply {
            putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true)
            putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true)
        }

        // Manual plus expedited extras mark a run that is expected to skip background operations.
        run(group, foreground)
        assertEquals(0, operation.runs)

        // Copies the foreground extras and adds the "forceBackground" key, which is expected to
        // make the same kind of run include the background operation.
        run(group, Bundle(foreground).apply { putBoolean("forceBackground", true) })
        assertEquals(1, operation.runs)
    }

    @Test
    fun operationWithinItsFrequencyIsNotRunAgain() {
        // One hour in milliseconds: 60 × 60 × 1000 = 3,600,000.
        val group = SyncOperationsGroup().apply { addBackgroundOperation(CountingOperation(60 * 60 * 1000L)) }
        run(group)

        // a new instance of the operation reads the status the first one stored
        val again = CountingOperation(60 * 60 * 1000L)
        run(SyncOperationsGroup().apply { addBackgroundOperation(again) })

        // Zero runs, because the second run comes well within an hour of the first.
        assertEquals(0, again.runs)
    }

    @Test
    fun failedOperationIsCountedAndTheOthersStillRun() {
        val failing = CountingOperation(-1, fail = true)
        val next = object : SyncOperation(-1) {
            var runs = 0
            override fun performSync() { runs++ }
        }
        val group = SyncOperationsGroup().apply {
            addBackgroundOperation(failing)
            addBackgroundOperation(next)
        }

        // The failing operation is added first, so next running once shows the run goes past a
        // thrown IOException. That IOException is counted in stats.numIoExceptions.
        val result = run(group)

        assertEquals(1L, result.stats.numIoExceptions)
        assertEquals(1, next.runs)
    }
}
