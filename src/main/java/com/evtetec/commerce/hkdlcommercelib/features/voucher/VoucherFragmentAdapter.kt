/*
 * Provides the two pages of a ViewPager2 for the voucher screen: position 0 shows the camera
 * fragment and position 1 shows the manual entry fragment.
 */
package com.evtetec.commerce.hkdlcommercelib.features.voucher

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.evtetec.commerce.hkdlcommercelib.features.voucher.camera.VoucherCameraFragment
import com.evtetec.commerce.hkdlcommercelib.features.voucher.manual.VoucherManualFragment

internal class VoucherFragmentAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 2

    /**
     * Any position other than 0 or 1 returns an empty Fragment instead of throwing.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> VoucherCameraFragment()
        1 -> VoucherManualFragment()
        else -> Fragment()
    }
}
