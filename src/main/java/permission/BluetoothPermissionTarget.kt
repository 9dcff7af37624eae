/*
 * Lets a permission host expose the launcher that requests Bluetooth permissions as one array.
 */
package permission

import androidx.activity.result.ActivityResultLauncher

interface BluetoothPermissionTarget : PermissionHost {
    fun bluetoothCallback(): ActivityResultLauncher<Array<String>>
}
