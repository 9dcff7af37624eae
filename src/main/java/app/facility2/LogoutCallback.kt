/*
 * Receives the result of a sign-out request and only logs its message: at info level on success,
 * at warning level on failure.
 */
package app.facility2

import android.util.Log
import com.evtetec.hkdlprofile.apiHelper.HKDLDAPICallInterface

internal class LogoutCallback : HKDLDAPICallInterface {
    override fun onSuccess(message: String?) {
        Log.i("HKDLProfileManagerImpl", "Logout message: $message")
    }

    override fun onFailure(message: String?) {
        Log.w("HKDLProfileManagerImpl", "Logout message: $message")
    }
}
