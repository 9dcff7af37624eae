/*
 * Shows the filter screen inside a bottom-sheet dialog. A FilterState passed in the newInstance
 * arguments is read in onViewCreated to host a FilterFragment in the sheet's container. A
 * BeldeLinViewModel scoped to the host activity links the sheet to the filters: its filterClosed
 * event dismisses the sheet, and cancelling the dialog applies the current filters. onStart styles
 * the sheet and opens it expanded, capped at three quarters of the screen height.
 */
package app.beldelin

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.evtetec.wdpro.facilityui.model.beldelin.FilterState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.facility5.BeldeLinViewModel
import app.dashboard.res.ComponentFactory
import facilityui.R
import androidx.appcompat.content.res.AppCompatResources
import javax.inject.Inject

class BeldeLinBottomSheet : BottomSheetDialogFragment() {
    
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the host activity rather than this fragment, so its state outlives the dialog. If
     * the fragment is detached at first access, the result is null, and lazy keeps returning that
     * null.
     */
    private val filterViewModel: BeldeLinViewModel? by lazy {
        activity?.let {
            ViewModelProviders.of(it, viewModelFactory).get(BeldeLinViewModel::class.java)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Only a cancel, such as back or a tap outside, arrives here; a dismiss() triggered by
        // filterClosed does not call onCancel, so filters are not applied a second time.
        filterViewModel?.applyCurrentFilters()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run before filterViewModel is first read, since the lazy lookup uses
        // viewModelFactory. The cast throws if the application is not a
        // ComponentFactory.
        super.onCreate(savedInstanceState)
        // Inject dependencies
        (activity?.application as ComponentFactory)
            .getFacilityUiComponent()
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_finder_filters_bottom_sheet, 
            container, 
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Show FilterFragment in the container
        val filterState = arguments?.getSerializable(ARG_FILTER_STATE) as? FilterState
        // Without a FilterState argument the container stays empty. commitNow puts the child in
        // place before this method returns.
        filterState?.let {
            childFragmentManager
                .beginTransaction()
                .replace(
                    R.id.bottom_sheet_content_container,
                    FilterFragment.newInstance(it, true, false)
                )
                .commitNow()
        }

        // Observe filter closed event
        filterViewModel?.filterClosed?.observe(this) {
            // Any emission of filterClosed closes the sheet, whatever its value.
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, when the dialog is showing, and runs again on every start.
        setupBottomSheet()
    }

    private fun setupBottomSheet() {
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.let { bottomSheet ->
            applyBottomSheetStyle(bottomSheet)
            configureBottomSheetBehavior(bottomSheet)
        }
    }

    private fun applyBottomSheetStyle(bottomSheet: View) {
        bottomSheet.background = AppCompatResources.getDrawable(requireContext(), R.drawable.bottom_sheet_background)
        // WRAP_CONTENT lets short content keep the sheet below the height cap.
        bottomSheet.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    private fun configureBottomSheetBehavior(bottomSheet: View) {
        BottomSheetBehavior.from(bottomSheet).apply {
            // 3 is BottomSheetBehavior.STATE_EXPANDED. With peek height 0 and skipCollapsed,
            // dragging down hides the sheet without stopping at a collapsed state.
            setState(3)
            setMaxHeight(computeMaxHeight())
            setPeekHeight(0)
            setSkipCollapsed(true)
            setHideable(true)
        }
    }

    // 75% of the screen height
    private fun computeMaxHeight(): Int {
        // For a screen 2400 px tall the cap is 1800 px; toInt truncates any fraction.
        return (requireContext().resources.displayMetrics.heightPixels * 0.75).toInt()
    }

    companion object {
        fun newInstance(filterState: FilterState): BeldeLinBottomSheet {
            return BeldeLinBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_FILTER_STATE, filterState)
                }
            }
        }

        private const val ARG_FILTER_STATE: String = "filter_state"
    }
}
