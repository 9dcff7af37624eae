/*
 * Shows a chain of startup dialogs taken from a map keyed by index from 0, and records when the
 * chain is done. atomicSequence holds the current index; each OK tap advances it, runs that
 * sequence's action and re-enters showStartupMessages for the next entry.
 */
package com.evtetec.wdpro.park.dashboard

import android.content.Context
import com.evtetec.wdpro.park.R
import com.evtetec.wdpro.support.dialog.DisneyAlertDialog
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StartupMessages @Inject constructor(
    private val sequences: Map<Long, @JvmSuppressWildcards Sequence>,
    private val startupMessagesUtil: StartupMessagesUtil
) {
    private val atomicSequence = AtomicLong(0)

    fun showStartupMessages(context: Context) {
        if(startupMessagesUtil.shouldExecuteStartupSequences()) {
            initializeSequence(context)
        }
    }

    private fun initializeSequence(context: Context) {
        val startupSequence = sequences[atomicSequence.get()]
        // A sequence that should not run only advances the index, and reaching the map size marks
        // the chain complete.
        startupSequence?.run {
            if (shouldExecuteSequence()) {
                buildDialog(context, this, dialogTitle(context), dialogMessage(context))

            } else {
                if (atomicSequence.incrementAndGet() == sequences.size.toLong()) {
                    startupMessagesUtil.startupSequencesCompletedForCurrentVersion()
                }
            }
        } ?: run {
            // No entry at the index means the chain ran past its end (keys 0 and 1 give index 2),
            // so the index resets and completion is recorded.
            atomicSequence.set(0)
            startupMessagesUtil.startupSequencesCompletedForCurrentVersion()
        }
    }

    private fun buildDialog(context: Context, sequence: Sequence, title: String?, message: String?) {
        DisneyAlertDialog.Builder(context, R.style.PermissionDeniedDialogStyle)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(context.getString(R.string.dialog_button_ok)) { _, _ ->
                atomicSequence.incrementAndGet()
                sequence.executeAction(context)
                showStartupMessages(context)
            }
            .setCanceledOnTouchOutside(false)
            .show()
    }
}
