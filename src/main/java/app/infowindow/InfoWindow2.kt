/*
 * Shows a list of map pin bubbles in a dialog fragment. newInstance stores the pins, the linkable
 * flag and the action handler in fields. onAttach injects the analytics helper and the list
 * adapter from the application's component. onCreateView hands the stored fields to the adapter,
 * attaches the adapter to the list and adds a pre-draw listener that gets the fragment and the
 * list. onDismiss passes the close on to the listener that setDismissListener set.
 */
package app.infowindow

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.res.ComponentFactory
import app.dashboard.res.LayoutIds
import app.dashboard.res.ViewIds
import app.ui.list.MapDelegateAdapter
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.support.dashboard.ActionHandler
import finder.map.MapPinItemBubble
import javax.inject.Inject

/**
 * The map's info window for a stack of pins: a dialog listing the pins' bubbles (at most five rows
 * high), their actions handed to the map's action handler; rows are clickable only when linkable.
 * Tells its dismiss listener when it closes.
 */
class InfoWindow2 : DialogFragment() {

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var infoWindowListAdapter: MapDelegateAdapter

    lateinit var rvInfoWindow: RecyclerView

    /**
     * These are plain fields, not arguments, and only onCreateView reads them. An instance not
     * built by newInstance keeps the defaults: no pins, not linkable and no handler.
     */
    private var poiStubs: List<MapPinItemBubble> = emptyList()
    private var isLinkable = false
    private var actionHandler: ActionHandler? = null
    private var dismissListener: DismissListener? = null

    interface DismissListener {
        fun onDismiss()
    }

    fun setDismissListener(dismissListener: DismissListener?) {
        this.dismissListener = dismissListener
    }

    /**
     * Injection must come before onCreateView, which uses the lateinit adapter. The application
     * must be a ComponentFactory, or the cast throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity().application as ComponentFactory).facilityUiComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(LayoutIds.fragment_finder_info_window_dialog, container, false)
        rvInfoWindow = view.findViewById(ViewIds.info_window_list)
        rvInfoWindow.layoutManager = LinearLayoutManager(requireContext())
        // The adapter gets its stack mode, handler, clickability and pins before it is set on the
        // list, so the list's first layout already sees all of them.
        infoWindowListAdapter.setDisplayingForStack(true)
        infoWindowListAdapter.setActionHandler(actionHandler)
        infoWindowListAdapter.setItemsClickable(isLinkable)
        infoWindowListAdapter.setItemsAndNotify(poiStubs)
        rvInfoWindow.adapter = infoWindowListAdapter
        rvInfoWindow.viewTreeObserver.addOnPreDrawListener(InfoWindowPreDrawListener(this, rvInfoWindow))
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base class has handled the dismiss, and only when a listener was set.
        dismissListener?.onDismiss()
    }

    companion object {
        fun newInstance(poiStubs: List<MapPinItemBubble>, isLinkable: Boolean, actionHandler: ActionHandler): InfoWindow2 =
            InfoWindow2().apply {
                this.poiStubs = poiStubs
                this.isLinkable = isLinkable
                this.actionHandler = actionHandler
            }
    }
}
