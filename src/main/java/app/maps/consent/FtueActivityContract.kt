/*
 * Connects the first-run activity to the activity-result API: the String input goes to
 * FtueActivity.createIntent, and parseResult returns the raw result code and ignores any returned
 * intent.
 */
package app.maps.consent

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.evtetec.wdpro.support.ftue.FtueActivity

class FtueActivityContract : ActivityResultContract<String, Int>() {
    override fun createIntent(context: Context, input: String): Intent {
        return FtueActivity.createIntent(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Int {
        return resultCode
    }
}
