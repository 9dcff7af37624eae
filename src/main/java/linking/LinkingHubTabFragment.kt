/*
 * Hosts the linking hub's tab strip and swaps the chosen tab's source fragment into a child
 * container. It shares an activity-scoped view model whose link module decides which tabs appear
 * and in what order, and whose initial tab holds a pending selection. Each tab carries its
 * LinkingTab in its tag, which selection, reselection and the fragment swap all read. A pending
 * selection is applied while tabs are built or when the initial tab changes later, then cleared.
 */
package linking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.di4.Layouts
import com.evtetec.wdpro.commons.CommonsBaseFragment
import com.evtetec.wdpro.facility.model.LinkToAccountModule
import com.evtetec.wdpro.park.linking.LinkingHubActivity
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject
import linkinghub.LinkingTab
import databinding.LinkingHubTabBinding

class LinkingHubTabFragment : CommonsBaseFragment() {

    private var binding: LinkingHubTabBinding? = null

    @Inject
    lateinit var linkingHubFactory: LinkSourceProvider

    private lateinit var linkingViewModel: LinkingHubTabViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory


    private fun clearPendingSelection() {
        linkingViewModel.setInitialTab(null)
        linkingViewModel.deeplinkExtraData = null
    }

    override fun getAnalyticsPageName(): String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity is the owner, so every fragment using this activity and factory gets the
        // same view model instance.
        linkingViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(LinkingHubTabViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LinkingHubTabBinding.inflate(inflater, container, false)
        return binding?.root ?: inflater.inflate(Layouts.fragment_linking_hub_tab, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        linkingViewModel.initialTab.observe(viewLifecycleOwner) {
            selectTab(it)
        }

        linkingViewModel.linkModule.observe(viewLifecycleOwner) { linkModule ->
            populateTabs(linkModule)
        }

        linkingViewModel.navigation.observe(viewLifecycleOwner) { navAction ->
            childNavigator.navigate(navAction)
        }

        binding?.tabLayoutLinkingHub?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                // Reselecting the scan tab shows it again while deep link data is pending
                val tabType = tab?.tag as? LinkingTab
                if (tabType == LinkingTab.SCAN_VIEW && linkingViewModel.deeplinkExtraData != null) {
                    showTabFragment(tabType)
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                val tabType = tab?.tag as? LinkingTab
                // Untagged tabs are ignored; TabLayout auto-selects the first tab added, so
                // populateTabs always shows a fragment for it.
                tabType?.let { showTabFragment(it) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
        })
    }

    /**
     * Only sources whose key is listed in module.tabs are kept, ordered by that key's position;
     * for tabs [scan, camera] with camera, manual_entry and scan sources the strip is scan,
     * camera. A null tabs list keeps no source.
     */
    private fun populateTabs(linkModule: LinkToAccountModule) {
        binding?.tabLayoutLinkingHub?.removeAllTabs()
        val tabOrder = linkModule.tabs?.mapIndexed { index, key -> key to index }?.toMap()

        val sources = linkingHubFactory.getSources()
        val availableSources = sources.filter { tabOrder?.get(it.type.key) != null }
            .sortedWith(compareBy { tabOrder?.get(it.type.key) ?: linkModule.tabs?.size })

        (availableSources).forEach { config ->
            binding?.tabLayoutLinkingHub?.newTab()?.setText(getTabTitle(config.type.key, linkModule))?.also { newTab ->
                newTab.tag = config.type
                binding?.tabLayoutLinkingHub?.addTab(newTab)
                // Select the target tab during setup when it matches
                if (linkingViewModel.initialTab.value?.key == config.type.key) {
                    newTab.select()
                    // select() fires onTabSelected at once, so the fragment is built with the deep
                    // link data before it is cleared here; the null initial tab then reaches
                    // selectTab as a no-op.
                    clearPendingSelection()
                }
            }
        }

        // Update the toolbar headers
        (activity as? LinkingHubActivity)?.toolbar?.apply {
            setHeaderTitle(linkModule.title)
            setTitleContentDescription(linkModule.title)
            hideOpacityOverlay()
        }
    }

    /**
     * Unknown keys give a null title.
     */
    private fun getTabTitle(key: String, linkToAccountModule: LinkToAccountModule): String? {
        return when (key) {
            "camera" -> linkToAccountModule.camera.title.text
            "manual_entry" -> linkToAccountModule.manualEntry.title.text
            "scan" -> linkToAccountModule.scan.title.text
            else -> null
        }
    }

    /**
     * Replaces the container content, tagged with the tab key, with a fragment built from any
     * pending deep link data; does nothing if the view is gone or the provider returns null.
     */
    private fun showTabFragment(targetTab: LinkingTab) {
        binding?.let { binder ->
            linkingHubFactory.createSourceFragment(targetTab, linkingViewModel.deeplinkExtraData)?.let {
                childFragmentManager.beginTransaction()
                    .replace(binder.fragmentContainer.id, it, targetTab.key)
                    .disallowAddToBackStack().commit()
            }
        }
    }

    /**
     * Returns after the first matching key even when no tab is found, so a target not yet in the
     * strip stays pending for populateTabs.
     */
    private fun selectTab(targetTab: LinkingTab?) {
        targetTab?.let { target ->
            linkingViewModel.linkModule.value?.let { module ->
                module.tabs?.forEachIndexed { index, s ->
                    if (target.key == s) {
                        // TabLayout exposes tabs only by index, so all current tabs are gathered
                        // before matching by tag.
                        binding?.tabLayoutLinkingHub?.let { layout -> (0 until layout.tabCount).mapNotNull { layout.getTabAt(it) } }
                            ?.firstOrNull { (it.tag as? LinkingTab)?.key == s }?.let { tab ->
                            tab.select()
                            clearPendingSelection()
                        }
                        return //break from loop
                    }
                }
            }
        }
    }
}
