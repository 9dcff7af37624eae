/*
 * Walks numbered startup dialogs once per app version. For the provider at the current index, an
 * enabled one gets a dialog whose OK advances the index, calls onAttach and restarts the walk; a
 * disabled one is skipped. Keys must run 0, 1, 2 without gaps, since a missing index resets it to
 * 0, saves the version and ends the walk.
 */
package app.dashboard

import android.content.Context
import com.evtetec.wdpro.support.dialog.UserAlertDialog
import app.di4.StringResources
import app.di4.StyleResources
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StartupMessagesManager @Inject constructor(
    private val sequences: Map<Long, @JvmSuppressWildcards CardLabelProvider>,
    private val startupMessagesUtil: StartupMessagesUtil
) {
    private val atomicSequence = AtomicLong(0)

    private fun showPermissionDialog(
        context: Context,
        sequence: CardLabelProvider,
        title: String,
        message: String
    ) {
        UserAlertDialog.Builder(context, StyleResources.PermissionDeniedDialogStyle).apply {
            setTitle(title)
            setMessage(message)
            // The index is advanced before the recursive call so the next lookup gets the
            // following entry.
            setNeutralButton(context.getString(StringResources.dialog_button_ok)) { _, _ ->
                atomicSequence.incrementAndGet()
                sequence.onAttach(context)
                showStartupMessages(context)
            }
            setCanceledOnTouchOutside(false)
        }.create()
    }

    private fun showNextMessage(context: Context) {
        val msgSequence = sequences[atomicSequence.get()]
        if (msgSequence != null) {
            if (msgSequence.isEnabled()) {
                showPermissionDialog(
                    context,
                    msgSequence,
                    msgSequence.getTitle(context),
                    msgSequence.getDescription(context)
                )
            } else {
                // A disabled entry is skipped and the next one is shown. The version is saved
                // when the skip reaches the last index.
                if (atomicSequence.incrementAndGet() == sequences.size.toLong()) {
                    // With 3 entries, skipping index 2 makes the index 3, equal to the size, so
                    // the version is saved and nothing more shows.
                    startupMessagesUtil.saveStartupVersion()
                } else {
                    showNextMessage(context)
                }
            }
        } else {
            atomicSequence.set(0)
            startupMessagesUtil.saveStartupVersion()
        }
    }

    fun showStartupMessages(context: Context) {
        if (startupMessagesUtil.isStartupSequenceOutdated()) {
            this.showNextMessage(context)
        }
    }
}
