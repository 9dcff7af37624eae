/*
 * Shows the profile QR code screen by inflating its data-bound layout, and hands the base activity
 * the toolbar from that binding.
 */
package com.evtetec.hkdlprofile.profile.views

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.evtetec.hkdlcore.views.components.HKDLToolbar
import com.evtetec.hkdlprofile.R
import com.evtetec.hkdlprofile.common.HKDLBaseActivity
import com.evtetec.hkdlprofile.databinding.ActivityProfileQrCodeBinding

class ProfileQrCodeActivity : HKDLBaseActivity() {
    private lateinit var binding: ActivityProfileQrCodeBinding

    /**
     * Reads the lateinit binding, so it must not be called before onCreate has assigned it.
     */
    override fun getToolbar(): HKDLToolbar = binding.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_qr_code)
    }
}
