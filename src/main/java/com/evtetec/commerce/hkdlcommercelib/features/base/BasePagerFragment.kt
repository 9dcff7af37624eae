/*
 * Base fragment showing a tab bar over a ViewPager2. Subclasses supply the page adapter and each
 * tab's label, and the tab bar then gets the shared Disney style.
 */
package com.evtetec.commerce.hkdlcommercelib.features.base

import android.view.LayoutInflater
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceBasePagerFragmentBinding
import com.evtetec.hkdlcore.extensions.applyDisneyStyle
import com.evtetec.hkdlcore.views.bases.HKDLBaseFragment
import com.google.android.material.tabs.TabLayoutMediator

abstract class BasePagerFragment : HKDLBaseFragment<CommerceBasePagerFragmentBinding>() {

  abstract fun title(): String

  abstract fun tabName(index: Int): String

  abstract fun createPagerFragmentAdapter(): FragmentStateAdapter

  override fun createViewBinding(layoutInflater: LayoutInflater): CommerceBasePagerFragmentBinding = CommerceBasePagerFragmentBinding.inflate(layoutInflater)

  override fun getAnalyticsPageName(): String {
    return ""
  }

  override fun CommerceBasePagerFragmentBinding.onViewCreated() {
    viewPager.adapter = createPagerFragmentAdapter()
    // TabLayoutMediator asks tabName for the label of every position as tabs are built. The
    // adapter must be set first, because attach() throws when the pager has no adapter.
    TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
      tab.text = tabName(position)
    }.attach()
    tabLayout.applyDisneyStyle()
  }
}
