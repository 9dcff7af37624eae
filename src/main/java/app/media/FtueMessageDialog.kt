package app.media

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * A first-time-use message: shows its text with one button; the listener is told once the guest is
 * done with it, by the button or by dismissing it.
 */
class FtueMessageDialog : DialogFragment() {

    interface Listener {
        fun onDone()
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(requireArguments().getString(MESSAGE))
            .setPositiveButton(android.R.string.ok, null)
            .create()

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDone()
    }

    companion object {
        private const val MESSAGE = "message"

        fun newInstance(message: String): FtueMessageDialog =
            FtueMessageDialog().apply { arguments = Bundle().apply { putString(MESSAGE, message) } }
    }
}
