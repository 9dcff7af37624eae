/*
 * Stateless helpers that drive the views of a map list binding: a loader shown in place of the
 * list while results are pending, header and close-button visibility, sheet backgrounds and
 * accessibility focus announcements. Each public method that takes a binding accepts null and then
 * does nothing. Behaviour branches on the concrete view model type, so a view model that matches
 * none of the checked types leaves the views unchanged. setupMapList puts the list into its
 * loading state, and hideMapListLoader later swaps the loader back for the list.
 */
package app.map4

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.content.res.AppCompatResources
import app.binding2.MapListBinding
import app.ui.list.MapDelegateAdapter
import app.facility.ui.FacilityAdapter2
import app.glue.GlueTextLocalizer
import app.dashboard.res.DrawableResources
import app.dashboard.res.StringResources
import app.facility5.FacilityFinderViewModel2
import app.facility5.FacilityListViewModel
import app.facility5.MapViewModel

/**
 * Helpers for setting up the UI of the map list fragment.
 */

object MapListBinder {

    /**
     * Acts only while the loader is visible, so repeated calls after the first change nothing.
     */
    fun hideMapListLoader(binding: MapListBinding?) {
        if (binding != null) {
            val mapListLoader = binding.mapListLoader
            val mapListView = binding.mapListView
            if (mapListLoader.visibility == View.VISIBLE) {
                mapListLoader.visibility = View.GONE
                mapListLoader.clearAnimation()
                mapListView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Enters the loading state: it sizes the loader, shows it instead of the list, empties known
     * adapter types, attaches the adapter and hides the no-results view.
     */
    fun setupMapList(binding: MapListBinding?, viewModel: ViewModel?, listAdapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>) {
        if (binding != null) {
            val mapListLoader = binding.mapListLoader
            val noResultsView = binding.noResultsView
            val mapListView = binding.mapListView
            // A null result skips resizing and leaves the loader's layout params as they were.
            val fullHeight = isFullHeight(viewModel)
            if (fullHeight != null) {
                var layoutParams = mapListLoader.layoutParams
                // This is the container's laid-out height, which is 0 until the container has been
                // laid out.
                val containerHeight: Int = binding.mapListFragmentContainer.height
                if (fullHeight) {
                    if (layoutParams != null) {
                        layoutParams.height = containerHeight
                    }
                } else {
                    if (layoutParams != null) {
                        // Partial height is three quarters of the container; a 1000 px container
                        // gives a 750 px loader, and toInt truncates any fraction.
                        layoutParams.height = (containerHeight * (0.75)).toInt()
                    }
                }
                // Reassigning layoutParams makes the view request a new layout, so the changed
                // height takes effect.
                mapListLoader.layoutParams = layoutParams
            }
            mapListLoader.visibility = View.VISIBLE
            mapListView.visibility = View.GONE
            // Known adapters are emptied before being attached, so rows from earlier results do
            // not linger; other adapter types are attached unchanged.
            if (listAdapter is FacilityAdapter2) {
                listAdapter.setFacilities(emptyList())
            } else if (listAdapter is MapDelegateAdapter) {
                listAdapter.setItemsAndNotify(emptyList())
            }
            mapListView.adapter = listAdapter
            noResultsView.visibility = View.GONE
        }
    }

    /**
     * Returns an empty string for 0 and the localized singular text for 1. Any other value,
     * negative ones included, takes the plural text with the number substituted by String.format;
     * for quantity 3 the count in the pattern becomes 3.
     */
    fun getOptionCountText(resources: Resources, quantity: Int, glueTextUtil: GlueTextLocalizer): String {
        if (quantity == 0) {
            return ""
        } else if (quantity == 1) {
            val text: String = resources.getString(StringResources.cb_finder_list_option_count)
            return glueTextUtil.getText(text)
        } else {
            val text: String = resources.getString(StringResources.cb_finder_list_options_count)
            return String.format(glueTextUtil.getText(text), quantity)
        }
    }

    fun updateCategoryHeaderAccessibility(binding: MapListBinding?, glueTextUtil: GlueTextLocalizer) {
        if (binding != null) {
            val categoryNameAndCounterContainer: View = binding.categoryNameAndCounterContainer
            if (categoryNameAndCounterContainer.visibility == View.VISIBLE) {
                val context: Context = binding.root.context
                val categoryName: CharSequence = binding.categoriesListTitle.text
                val counterText: CharSequence = binding.categoriesListCounter.text
                var expandCueText: CharSequence = glueTextUtil.getText(context.getString(StringResources.cb_finder_list_accessibility_heading_suffix))
                // Falls back to the generic heading string when the localized suffix comes back
                // empty.
                if (expandCueText.isEmpty()) {
                    expandCueText = context.getString(StringResources.fast_drawer_heading)
                }
                // The heading accessibility string receives the category name, the expand cue and
                // the counter text as format arguments, in that order.
                binding.categoryHeaderContainer.contentDescription = context.getString(StringResources.fast_drawer_heading_accessibility, categoryName,
                        expandCueText, counterText)
                // The focus event runs 300 ms later, after the description is set, and is
                // scheduled only while the header container is visible.
                binding.categoryHeaderContainer.postDelayed({ announceCategoryHeader(binding) }, 300)
            }
        }
    }

    private fun announceCategoryHeader(binding: MapListBinding) {
        binding.categoryHeaderContainer.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    /**
     * Only a slideOffset of exactly 1.0 counts as fully expanded. It applies the full-height
     * background, shows the curated close shadow for curated maps and tracks a swipe-expand event
     * for a MapViewModel each time it is reached. Any other offset, 0.99 included, restores the
     * normal background and hides the shadow.
     */
    fun onSlideOffsetChanged(binding: MapListBinding?, slideOffset: Float, mapType: String? = null, viewModel: ViewModel? = null) {
        if (binding != null) {
            if (1.0f == slideOffset) {
                binding.mapListFragmentContainer.background = AppCompatResources.getDrawable(binding.root.context, DrawableResources.bottom_sheet_background_full_height)
                setCuratedMapCloseButtonVisible(binding, mapType, true)
                if (viewModel != null) {
                    setExpandSwipeFilter(viewModel)
                }
            } else {
                binding.mapListFragmentContainer.background = AppCompatResources.getDrawable(binding.root.context, DrawableResources.bottom_sheet_background)
                setCuratedMapCloseButtonVisible(binding, mapType, false)
            }
        }
    }

    private fun setExpandSwipeFilter(viewModel: ViewModel) {
        if (viewModel is MapViewModel) {
            viewModel.trackEvent("Filter_ExpandSwipe")
        }
    }

    /**
     * The shadow is shown only when mapType is exactly "CuratedMap" and visible is true; INVISIBLE
     * rather than GONE keeps its layout space.
     */
    private fun setCuratedMapCloseButtonVisible(binding: MapListBinding, mapType: String?, visible: Boolean) {
        if ("CuratedMap" == mapType) {
            binding.curatedMapCloseButtonShadow.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        } else {
            binding.curatedMapCloseButtonShadow.visibility = View.INVISIBLE
        }
    }

    /**
     * Both buttons run the same action for a given view model type: FacilityFinderViewModel2
     * collapses and remembers its state, and MapViewModel closes the bottom sheet.
     */
    fun bindCloseButtons(binding: MapListBinding?, viewModel: ViewModel) {
        if (binding != null) {
            binding.closeButton.setOnClickListener({ view: View -> onCloseClick(viewModel, view) })
            binding.curatedMapCloseButton.setOnClickListener({ view: View -> onCuratedMapCloseClick(viewModel, view) })
        }
    }

    /**
     * Defaults to false, so view models of other types get the three-quarter loader height.
     */
    private fun isFullHeight(viewModel: ViewModel?): Boolean? {
        var fullHeight: Boolean? = false
        if (viewModel is FacilityListViewModel) {
            fullHeight = viewModel.renlaTixAvailable
        } else if (viewModel is MapViewModel) {
            fullHeight = viewModel.isBottomSheetExpanded
        }
        return fullHeight
    }

    private fun onCloseClick(viewModel: ViewModel, view: View) {
        if (viewModel is FacilityFinderViewModel2) {
            (viewModel as FacilityFinderViewModel2).collapseAndRememberState()
        } else if (viewModel is MapViewModel) {
            (viewModel as MapViewModel).closeBottomSheet(true)
        }
    }

    private fun onCuratedMapCloseClick(viewModel: ViewModel, view: View) {
        if (viewModel is FacilityFinderViewModel2) {
            (viewModel as FacilityFinderViewModel2).collapseAndRememberState()
        } else if (viewModel is MapViewModel) {
            (viewModel as MapViewModel).closeBottomSheet(true)
        }
    }

    /**
     * Curated maps swap the category header for the dedicated close button; any other mapType
     * shows the header and removes that button.
     */
    fun updateCuratedMapControls(binding: MapListBinding?, mapType: String) {
        if (binding != null) {
            if (mapType == "CuratedMap") {
                binding.categoryNameAndCounterContainer.visibility = View.GONE
                binding.curatedMapCloseButton.visibility = View.VISIBLE
            } else {
                binding.categoryNameAndCounterContainer.visibility = View.VISIBLE
                binding.curatedMapCloseButton.visibility = View.GONE
            }
        }
    }

    /**
     * Only HIDDEN and SHOWN change the header; any other state leaves its current visibility in
     * place.
     */
    fun updateCategoryHeaderVisibility(binding: MapListBinding?, viewModel: FacilityListViewModel) {
        if (binding != null) {
            val visibilityState: VisibilityState = viewModel.viewMode
            when (visibilityState) {
                VisibilityState.HIDDEN -> binding.categoryNameAndCounterContainer.visibility = View.GONE
                VisibilityState.SHOWN -> binding.categoryNameAndCounterContainer.visibility = View.VISIBLE
                else -> {}
            }
        }
    }

    /**
     * Showing the no-results view hides the list and sends a focus event so accessibility services
     * announce it; hiding reverses the swap without sending an event.
     */
    fun updateNoResultsVisibility(binding: MapListBinding?, resources: Resources, visible: Boolean) {
        if (binding != null) {
            if (visible) {
                binding.mapListView.visibility = View.GONE
                binding.noResultsView.visibility = View.VISIBLE
                binding.noResultsView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            } else {
                binding.mapListView.visibility = View.VISIBLE
                binding.noResultsView.visibility = View.GONE
            }
        }
    }
}
