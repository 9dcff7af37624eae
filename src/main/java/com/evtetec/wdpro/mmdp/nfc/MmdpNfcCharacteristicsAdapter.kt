/*
 * Reports the device's NFC support through the system NfcManager. The device counts as capable
 * when a default adapter exists, and enabled is null without one.
 */
package com.evtetec.wdpro.mmdp.nfc

import android.content.Context
import android.nfc.NfcManager
import androidx.appcompat.app.AppCompatActivity
import com.evtetec.wdpro.mmdp.domain.repository.MmdpDeviceNfcCharacteristics

class MmdpNfcCharacteristicsAdapter(activity: AppCompatActivity) : MmdpDeviceNfcCharacteristics {

    private val nfcAdapter = (activity.getSystemService(Context.NFC_SERVICE) as NfcManager).defaultAdapter

    override val isNfcCapable: Boolean get() = nfcAdapter != null

    override val isNfcEnabled: Boolean? get() = nfcAdapter?.isEnabled
}
