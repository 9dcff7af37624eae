/*
 * Hosts a map screen built from up to three child fragments, all driven by one MapViewModel taken
 * from the activity: an optional header, a map, and a list inside a bottom sheet. The header class
 * comes from an injected map keyed by the map type argument. onCreate reads the arguments, and
 * onViewCreated then adds the children, registers observers, sets the map type, wires the sheet
 * and prepares loading, in that order. Sheet state and slide offset flow into the view model, and
 * its bottomSheetState LiveData flows back to set the sheet and the show-list button. With the
 * loading screen on, content stays hidden until the map state reports both header and data loaded.
 */
package app.facility.map2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.backpress.BackPressListener
import app.binding2.GenericMapCompositeBinding
import app.dashboard.res.LayoutIds
import app.dashboard.res.StringResources
import app.dashboard.res.ViewIds
import app.facility5.MapViewModel
import app.glue.GlueTextLocalizer
import app.media.AccessibilityHelper
import app.media.ViewUtils
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.facilityui.views.FinderBottomSheetBehavior
import com.evtetec.wdpro.support.views.DebouncedClickListener
import com.evtetec.wdpro.support.views.loading.LoadingView
import com.evtetec.wdpro.support.widget.Side
import com.google.android.material.bottomsheet.BottomSheetBehavior
import loading.LoadingViewConfiguration
import javax.inject.Inject

class GenericMapFragment : BaseFragment(), BackPressListener {

    /**
     * Maps a map type string to a header fragment class; a missing key, or a class that is not a
     * Fragment, leaves the header container empty.
     */
    @Inject
    lateinit var headerProvider: Map<String, @JvmSuppressWildcards Class<*>>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var glueTextUtil: GlueTextLocalizer

    /**
     * Non-null only between onCreateView and onDestroyView, which is why every use goes through a
     * safe call.
     */
    private var binding: GenericMapCompositeBinding? = null

    /**
     * Assigned in setupContentViews only when the loading screen is on; the map-state observer
     * reads it only on that same path.
     */
    private lateinit var contentViews: Array<View>
    private var mapType: String? = null
    private lateinit var genericMapViewModel: MapViewModel
    private lateinit var genericMapFragment: FacilityMapFragment3
    private lateinit var genericMapListFragment: MapListFragment

    /**
     * Created from the list container in setupChildFragments; while it is null, sheet callbacks
     * and state updates are skipped.
     */
    private var finderBottomSheetBehavior: FinderBottomSheetBehavior<*>? = null

    private var categoryId: String? = null
    /**
     * When true, the category is selected from the loading view's callback instead of right away.
     */
    private var withLoadingScreen = false

    override fun getAnalyticsPageName(): String = "ignore"

    /**
     * Every sheet state change and slide offset is pushed into the view model; a tap outside the
     * collapsed list asks the view model to close the sheet with its defaults.
     */
    private fun setupBottomSheet() {
        finderBottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                genericMapViewModel.setBottomSheetState(newState)
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                genericMapViewModel.setSlideOffset(slideOffset)
            }
        })

        finderBottomSheetBehavior?.onOutsideOfCollapseListClickListener = {
            genericMapViewModel.closeBottomSheetWithDefaults()
        }
    }

    /**
     * Content is revealed only while the loading view is still LOADING, so later map-state
     * emissions that also report everything loaded do nothing.
     */
    private fun updateLoadingViews(vararg views: View) {
        binding?.loadingVw?.let {
            if (it.contentState === LoadingView.ContentState.LOADING) {
                it.revealContentViews(arrayOf(*views))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = GenericMapCompositeBinding.inflate(inflater, container, false)
        return binding?.root ?: inflater.inflate(LayoutIds.fragment_generic_map_composite, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding turns every later binding call into a no-op until a new view is
        // created.
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the activity gives every caller in the same activity, using this factory, the
        // same MapViewModel instance.
        genericMapViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(MapViewModel::class.java)
        mapType = arguments?.getString("map_type")
        categoryId = arguments?.getString("category_id")
        // The elvis covers a null arguments bundle; a missing key already reads as false.
        withLoadingScreen = arguments?.getBoolean("with_loading_screen") ?: false

        // Failing here is what lets onViewCreated use mapType!! without a null check.
        if (mapType == null) throw Exception("MapType could not be null")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run first, because it creates finderBottomSheetBehavior, which the sheet callbacks
        // and the bottomSheetState observer depend on.
        setupChildFragments()
        observeViewModel()
        genericMapViewModel.setMapType(mapType!!)
        setupBottomSheet()
        setupContentViews()
        // Called with no configuration: with the loading screen on, this does nothing, and the
        // real configuration arrives through the map-state observer; with it off, the category is
        // selected immediately.
        applyLoadingConfiguration()
        genericMapViewModel.bindShowListButton(binding)
    }

    private fun setupChildFragments() {
        binding?.listFragmentContainerView?.let {
            finderBottomSheetBehavior = FinderBottomSheetBehavior.from(it)
        }

        val fragmentManager = childFragmentManager
        val transaction = fragmentManager.beginTransaction()
        @Suppress("UNCHECKED_CAST")
        val headerClass = headerProvider[arguments?.getString("map_type")] as? Class<out Fragment>
        // A header is added only if none is tagged "header", so a header restored by the fragment
        // manager is not duplicated.
        headerClass?.takeIf { fragmentManager.findFragmentByTag("header") == null }?.let {
            transaction.add(ViewIds.headerFragmentContainerView, it, null, "header")
        }

        // A map fragment already in its container is reused; otherwise a new one is added in the
        // same transaction. The list fragment below follows the same rule.
        genericMapFragment = fragmentManager.findFragmentById(ViewIds.mapFragmentContainerView)?.let {
            it as FacilityMapFragment3
        } ?: FacilityMapFragment3.newInstance().also {
            transaction.add(ViewIds.mapFragmentContainerView, it)
        }

        genericMapListFragment = fragmentManager.findFragmentById(ViewIds.listFragmentContainerView)?.let {
            it as MapListFragment
        } ?: MapListFragment.create(MapViewModel::class.java).also {
            transaction.add(ViewIds.listFragmentContainerView, it)
        }

        // Committed synchronously so the children exist before the observers and setMapType run,
        // and so findFragmentByTag("header") can find the header later.
        transaction.commitNow()

        binding?.buttonShowList?.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                genericMapViewModel.toggleListView()
            }
        })
    }

    /**
     * Three outcomes: loading on with a configuration configures the loading view, whose callback
     * selects the category, and then reloads it; loading on without a configuration does nothing;
     * loading off selects the category at once.
     */
    private fun applyLoadingConfiguration(loadingViewConfiguration: LoadingViewConfiguration? = null) {
        when {
            withLoadingScreen -> {
                loadingViewConfiguration?.let {
                    binding?.loadingVw?.configure(this, it) {
                        genericMapViewModel.setSelectedCategory(categoryId)
                    }
                    binding?.loadingVw?.reload()
                }
            }
            else -> genericMapViewModel.setSelectedCategory(categoryId)
        }
    }

    private fun observeViewModel() {
        manage(genericMapViewModel.bottomSheetState).observe(viewLifecycleOwner, Observer {
            updateShowListButton(it)
        })

        manage(genericMapViewModel.mapStateLiveData).observe(viewLifecycleOwner, Observer { mapState ->
            when {
                withLoadingScreen -> {
                    // A null content state leads to configuring the loading view from this state.
                    // After that, each emission either reveals the content once both header and
                    // data are loaded or refreshes the loading configuration.
                    when (binding?.loadingVw?.contentState) {
                        null -> applyLoadingConfiguration(mapState.loadingViewConfiguration)
                        else -> {
                            return@Observer when {
                                mapState.headerLoaded && mapState.dataLoaded -> updateLoadingViews(*contentViews)
                                else -> showLoadingView(mapState.loadingViewConfiguration)
                            }
                        }
                    }
                }
                else -> return@Observer
            }
        })

        genericMapViewModel.reloadEvents.observe(viewLifecycleOwner, Observer {
            // Pull the map up by the part of the header that overlaps it
            val headerHeight = childFragmentManager.findFragmentByTag("header").let { it as? HeaderHeightProvider }
                ?.let { it.contentHeight - it.backgroundHeight } ?: 0
            val mapFragment = requireView().findViewById<FrameLayout>(ViewIds.mapFragmentContainerView)
            val layoutParams = mapFragment?.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.setMargins(0, -headerHeight, 0, 0)
        })
    }

    private fun setupContentViews() {
        val currentBinding = binding
        // The loading view and all three containers start GONE; updateLoadingViews reveals the
        // containers later.
        if (currentBinding != null && withLoadingScreen) {
            contentViews = arrayOf(
                currentBinding.headerFragmentContainerView,
                currentBinding.mapFragmentContainerView,
                currentBinding.listFragmentContainerView
            )
            binding?.loadingVw?.let {
                it.hideHeader()
                binding?.loadingVw?.visibility = View.GONE
            }
            contentViews.forEach {
                it.visibility = View.GONE
            }
        }
    }

    private fun showLoadingView(loadingViewConfiguration: LoadingViewConfiguration?) {
        binding?.loadingVw?.let {
            // The configuration is replaced only while loading is still in progress, and never
            // with null.
            if (it.contentState == LoadingView.ContentState.LOADING && loadingViewConfiguration != null) {
                it.setViewConfiguration(loadingViewConfiguration)
            }
        }
    }

    private fun updateShowListButton(bottomSheetState: Int) {
        // The view model's state is applied to the sheet itself, so the view model and the sheet
        // stay in step in both directions.
        finderBottomSheetBehavior?.setState(bottomSheetState)
        val icon = ViewUtils.resolveTextOrIcon(context, glueTextUtil.getText(
                getString(StringResources.cb_finder_menu_show_list_icon)), StringResources.icon_show_list)
        binding?.buttonShowList?.setIconText(icon, Side.LEFT)

        // The button appears only when the sheet is hidden, giving the user a way to reopen the
        // list.
        if (bottomSheetState == BottomSheetBehavior.STATE_HIDDEN) {
            binding?.buttonShowList?.visibility = View.VISIBLE
            binding?.buttonShowList?.let {
                it.setText(glueTextUtil.getText(getString(StringResources.cb_finder_menu_show_list)))
            }
        } else {
            binding?.buttonShowList?.visibility = View.GONE
        }

        // The accessibility description mirrors the button's current text.
        AccessibilityHelper.setDescription(binding?.buttonShowList, binding?.buttonShowList?.getText()?.toString())
    }

    fun applySelection(
        facilityId: String?,
        showList: Boolean,
        category: String,
        filterNameList: List<String>?,
        filterIdList: List<String>?
    ) {
        // Public entry point that forwards a selection straight to the shared view model.
        genericMapViewModel.applySelection(facilityId, showList, category, filterNameList, filterIdList)
    }

    override fun onBackPressed(): Boolean {
        // The child map fragment's answer is returned unchanged.
        return genericMapFragment.onBackPressed()
    }

    companion object {

        /**
         * categoryId defaults to an empty string rather than null, while the null default for
         * mapType makes onCreate throw unless a type is passed.
         */
        fun newInstance(mapType: String? = null, categoryId: String = "", withLoadingScreen: Boolean = false): GenericMapFragment {
            return GenericMapFragment().apply {
                arguments = Bundle().apply {
                    putString("map_type", mapType)
                    putString("category_id", categoryId)
                    putBoolean("with_loading_screen", withLoadingScreen)
                }
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Refreshes whenever the fragment is shown again; onResume refreshes only when not hidden,
        // so a hidden fragment waits until it is shown.
        if (!hidden) {
            genericMapViewModel.requestMapRefresh()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            genericMapViewModel.requestMapRefresh()
        }
    }
}
