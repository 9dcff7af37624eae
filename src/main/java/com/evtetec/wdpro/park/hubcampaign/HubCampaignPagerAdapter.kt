/*
 * Supplies a ViewPager2 with one HubCampaignFragment per page and passes each fragment its
 * position under "tabPosition". The page count stays zero until setSize is called.
 */
package com.evtetec.wdpro.park.hubcampaign

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.about.HubCampaignFragment

class HubCampaignPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment){

    private var size = 0
    companion object
    /**
     * Only stores the count; nothing here notifies the adapter that its item count changed.
     */
    fun setSize(size: Int) {
        this.size = size
    }
    override fun createFragment(position: Int): Fragment {
        val hubCampaignFragment = HubCampaignFragment()
        val argsBundle = Bundle()
        argsBundle.putInt("tabPosition", position)
        hubCampaignFragment.arguments = argsBundle

        return hubCampaignFragment
    }

    override fun getItemCount() = size

}
