/*
 * Registers activity-result launchers for Bluetooth, location and notification permission requests
 * and for the Bluetooth and location system dialogs, each under its own fixed registry key. Each
 * callback goes to a private handler. If a listener was given, its Boolean result decides whether
 * to show a follow-up prompt. Without one, the handler continues only when the first map entry is
 * granted, the result is RESULT_OK, or the single permission is granted. AndroidX requires each
 * register call to run before the owner reaches STARTED. The caller launches the returned launcher
 * later.
 */
package app.permissions

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LifecycleOwner
import app.permissions2.BluetoothPermissionPrompt
import app.permissions2.LocationPermissionPrompt
import app.permissions2.NotificationPermissionPrompt
import javax.inject.Inject
import permission.PermissionHost

/**
 * The three prompts are injected. They are used only from result callbacks, with the
 * PermissionHost given at registration as their target.
 */
class PermissionLauncherHelper @Inject constructor(private val locationSettingsHelper: LocationPermissionPrompt, private val bluetoothSettingsHelper: BluetoothPermissionPrompt, private val notificationsSettingsHelper: NotificationPermissionPrompt) {
    companion object

    /**
     * Returns the first entry's grant flag, or the string "Empty" when the map is empty, which is
     * why the return type is Any.
     */
    private fun getFirstPermissionValue(isGranted:Map<String, Boolean>):Any {
      return isGranted.entries.firstOrNull()?.value ?: "Empty"
    }

    /**
     * Returns the first entry's permission name, or a fixed placeholder string when the map is
     * empty.
     */
    private fun getFirstPermissionName(isGranted:Map<String, Boolean>):String {
        return isGranted.entries.firstOrNull()?.key ?: "Empty Permissions"
    }

    /*
     * RequestMultiplePermissions
     * Show a system bluetoothPermission permissions dialog
     * Registration -> should be called early in the activity lifecycle
     */
    fun registerBluetoothPermission(launcher: PermissionHost,
                                    owner:LifecycleOwner,
                                    registry:ActivityResultRegistry,
                                    listener:((Map<String, Boolean>) -> Boolean)?
    ):ActivityResultLauncher<Array<String>> {
        // The launcher takes an array of permission names. The callback receives a map from name
        // to granted, which the AndroidX contract leaves empty when the request is cancelled.
        return registry.register("bluetoothPermission", owner, ActivityResultContracts.RequestMultiplePermissions()){
            onBluetoothPermissionResult(listener = listener, launcher =  launcher, isGranted = it)
        }
    }

    /**
     * A supplied listener fully replaces the default rule. Its Boolean return alone decides
     * whether requestIfNeeded runs on the Bluetooth prompt.
     */
    private fun onBluetoothPermissionResult(listener:((Map<String, Boolean>) -> Boolean)?,
                                            launcher: PermissionHost,
                                            isGranted:Map<String, Boolean>
    ) {
        // Summary of the first result is computed but not used
        getFirstPermissionName(isGranted = isGranted)
        getFirstPermissionValue(isGranted = isGranted).toString()
        listener?.let {
            if (it(isGranted)) {
                bluetoothSettingsHelper.requestIfNeeded(target = launcher)
            }
        } ?: run {
            // The default rule reads only the first entry. For {A=true, B=false} the prompt runs,
            // for {A=false, B=true} it does not, and an empty map skips it.
            if (isGranted.entries.firstOrNull()?.value == true) {
                bluetoothSettingsHelper.requestIfNeeded(target = launcher)
            }
        }
    }

    /*
    * Show a system bluetooth service dialog
    * Registration -> should be called early in the activity lifecycle
    */
    fun registerBluetoothService(launcher: PermissionHost,
                                 owner:LifecycleOwner,
                                 registry:ActivityResultRegistry,
                                 listener:((ActivityResult) -> Boolean)? = null
    ):ActivityResultLauncher<Intent> {
        // StartActivityForResult takes a plain Intent, so the caller supplies the settings Intent.
        // The listener defaults to null here, unlike in the permission registrations.
        return registry.register("bluetoothService", owner, ActivityResultContracts.StartActivityForResult()){
            onBluetoothServiceResult(listener = listener, launcher =  launcher, result = it)
        }
    }

    private fun onBluetoothServiceResult(listener:((ActivityResult) -> Boolean)?,
                                         launcher: PermissionHost,
                                         result:ActivityResult
    ) {
        // Result code description is computed but not used
        ActivityResult.resultCodeToString(result.resultCode)
        listener?.let {
            if (it(result)) {
                bluetoothSettingsHelper.requestIfNeeded(target = launcher)
            }
        } ?: run {
            // Without a listener, only RESULT_OK continues. Any other code, such as
            // RESULT_CANCELED, ends the chain without a prompt.
            if (result.resultCode == Activity.RESULT_OK) {
                bluetoothSettingsHelper.requestIfNeeded(target = launcher)
            }
        }
    }



    /*
    * RequestMultiplePermissions
    * Show a system location permissions dialog
    * Registration -> should be called early in the activity lifecycle
    */
    fun registerLocationPermission(launcher: PermissionHost,
                                   owner:LifecycleOwner,
                                   registry:ActivityResultRegistry,
                                   listener:((Map<String, Boolean>) -> Boolean)?
    ):ActivityResultLauncher<Array<String>> {
        // Follows the Bluetooth permission flow under its own key. On a pass it calls request on
        // the location prompt instead of requestIfNeeded.
        return registry.register("locationPermission", owner, ActivityResultContracts.RequestMultiplePermissions()){
            onLocationPermissionResult(listener = listener, launcher =  launcher, isGranted = it)
        }
    }

    private fun onLocationPermissionResult(listener:((Map<String, Boolean>) -> Boolean)?,
                                           launcher: PermissionHost,
                                           isGranted:Map<String, Boolean>
    ) {
        // Summary of the first result is computed but not used
        getFirstPermissionName(isGranted = isGranted)
        getFirstPermissionValue(isGranted = isGranted).toString()
        listener?.let {
            if (it(isGranted)) {
                locationSettingsHelper.request(target = launcher)
            }
        } ?: run {
            // As with Bluetooth, only the first entry of the map is checked, so a later granted
            // entry alone does not trigger the location prompt.
            if (isGranted.entries.firstOrNull()?.value == true) {
                locationSettingsHelper.request(target = launcher)
            }
        }
    }

    /*
    * Show a system location service dialog
    * Registration -> should be called early in the activity lifecycle
    */
    fun registerLocationService(launcher: PermissionHost,
                                owner:LifecycleOwner,
                                registry:ActivityResultRegistry,
                                listener:((ActivityResult) -> Boolean)? = null
    ):ActivityResultLauncher<IntentSenderRequest> {
        // StartIntentSenderForResult means the launcher takes an IntentSenderRequest, not an
        // Intent as the Bluetooth service launcher does.
        return registry.register("locationService", owner, ActivityResultContracts.StartIntentSenderForResult()){
            onLocationServiceResult(listener = listener, launcher =  launcher, result = it)
        }
    }

    /**
     * Same decision as onBluetoothServiceResult, but success goes to the location prompt's
     * request.
     */
    private fun onLocationServiceResult(listener:((ActivityResult) -> Boolean)?,
                                        launcher: PermissionHost,
                                        result:ActivityResult
    ) {
        // Result code description is computed but not used
        ActivityResult.resultCodeToString(result.resultCode)
        listener?.let {
            if (it(result)) {
                locationSettingsHelper.request(target = launcher)
            }
        } ?: run {
            if (result.resultCode == Activity.RESULT_OK) {
                locationSettingsHelper.request(target = launcher)
            }
        }
    }


    /*
    * Single Permission
    * Show a system single permission dialog
    * Registration -> should be called early in the activity lifecycle
    */
    fun registerNotificationsPermission(launcher: PermissionHost,
                                        owner:LifecycleOwner,
                                        registry:ActivityResultRegistry,
                                        listener:((Boolean) -> Boolean)?
    ):ActivityResultLauncher<String> {
        // RequestPermission handles one permission name and reports a single Boolean, so there is
        // no first-entry rule here.
        return registry.register("notificationsPermission", owner, ActivityResultContracts.RequestPermission()){
            onNotificationPermissionResult(listener = listener, launcher =  launcher, isGranted = it)
        }
    }

    private fun onNotificationPermissionResult(listener:((Boolean) -> Boolean)?,
                                               launcher: PermissionHost,
                                               isGranted:Boolean
    ) {
        listener?.let {
            if (it(isGranted)) {
                notificationsSettingsHelper.request(target = launcher)
            }
        } ?: run {
            // Without a listener, a grant triggers the notification prompt's request, and a denial
            // ends with no further action.
            if (isGranted) {
                notificationsSettingsHelper.request(target = launcher)
            }
        }
    }

    /*
    * RequestMultiplePermissions
    * Show a system permission dialog
    * Registration -> should be called early in the activity lifecycle
    */
    fun registerPermission(owner:LifecycleOwner,
                           registry:ActivityResultRegistry,
                           listener:((Map<String, Boolean>) -> Unit)?
    ):ActivityResultLauncher<Array<String>> {
        // Generic registration with no PermissionHost and no follow-up prompt. The map goes
        // straight to the listener, and nothing further happens when the listener is null.
        return registry.register("permission", owner, ActivityResultContracts.RequestMultiplePermissions()){
            // Summary of the first result is computed but not used
            getFirstPermissionName(isGranted = it)
            getFirstPermissionValue(isGranted = it).toString()
            listener?.invoke(it)
        }
    }

}
