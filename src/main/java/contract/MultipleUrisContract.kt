package contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Contract that collects the [Uri]s returned in a result [Intent].
 */
open class MultipleUrisContract : ResultContract<String, List<Uri>>() {
    override fun createIntent(context: Context, input: String): Intent =
        Intent(Intent.ACTION_GET_CONTENT)
            .setType(input)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)

    /**
     * Anything other than RESULT_OK, or no returned intent, gives an empty list.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): List<Uri> =
        intent.takeIf { resultCode == Activity.RESULT_OK }?.extractUris() ?: emptyList()

    companion object {
        /**
         * Extract the URIs returned from an [Intent]
         */
        fun Intent.extractUris(): List<Uri> {
            // Keeps first-seen order and drops a data URI repeated inside the clip data.
            val uris = LinkedHashSet<Uri>()

            val singleUri = data
            singleUri?.let { uris.add(it) }
            val clipData = clipData

            // Nothing to collect when there is neither a data URI nor clip data
            if (clipData == null && uris.isEmpty()) {
                return emptyList()
            }

            clipData?.let {
                for (i in 0 until clipData.itemCount) {
                    clipData.getItemAt(i).uri?.let {
                        uris.add(it)
                    }
                }
            }
            return ArrayList(uris)
        }
    }
}
