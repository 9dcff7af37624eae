/*
 * Wires the action sheet to its view model in three stages: onAttach injects the factory and takes
 * the host as the navigator, onCreate builds the fragment-scoped view model, and onViewCreated
 * connects the list and observes three view-model streams. Items fill the adapter, a selection
 * navigates and then asks for a delayed close, and a close event dismisses the dialog. Row taps,
 * container taps and cancels all go to the view model, never straight to dismissal.
 */
package app.about

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.actionsheet.DynamicActionSheetViewModel
import app.di4.Layouts
import app.di4.ViewResources
import com.evtetec.wdpro.commons.navigation.NavigationExecutor
import com.evtetec.wdpro.park.actionsheet.adapter.ActionSheetAdapter
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The Plus tab's action sheet: the content store's action items as rows. A tap opens the item's
 * destination through the hosting screen and closes the sheet; the close row and a tap outside
 * close it too.
 */
class ActionSheetFragment : DialogFragment() {

    companion object {
        /**
         * Wait between a selection's navigation and the view model's check for whether the sheet
         * should close itself.
         */
        private const val CLOSE_DELAY_MS = 300L

        fun newInstance(): ActionSheetFragment = ActionSheetFragment()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: DynamicActionSheetViewModel
    /**
     * The host context, cast in onAttach; a host that does not implement NavigationExecutor makes
     * that cast throw.
     */
    private lateinit var navigationExecutor: NavigationExecutor
    /**
     * One adapter per fragment instance: a recreated view reattaches it and the items observer
     * refills it.
     */
    private val adapter = ActionSheetAdapter()

    override fun onAttach(context: Context) {
        // Its injector is registered (AndroidInjectorsModule, ScreenDetailsSubcomponent); the sheet asks for it here.
        AndroidSupportInjection.inject(this)
        // Runs after injection, so viewModelFactory is already set for onCreate.
        super.onAttach(context)
        navigationExecutor = context as NavigationExecutor
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the fragment rather than its view, so items and selection state outlive view
        // recreation.
        viewModel = ViewModelProvider(this, viewModelFactory).get(DynamicActionSheetViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(Layouts.fragment_action_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<RecyclerView>(ViewResources.actionSheetListView)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        // Listeners are set when a row attaches and removed when it detaches. The position is read
        // at tap time, so a recycled row reports its current place; NO_POSITION (a row mid-removal
        // or awaiting layout) is ignored.
        list.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(row: View) {
                row.setOnClickListener {
                    val position = list.getChildAdapterPosition(row)
                    if (position != RecyclerView.NO_POSITION) {
                        viewModel.selectItem(position)
                    }
                }
            }

            override fun onChildViewDetachedFromWindow(row: View) {
                row.setOnClickListener(null)
            }
        })
        // A container tap is treated as a tracked close, the same as a cancel.
        view.findViewById<View>(ViewResources.actionSheetContainer).setOnClickListener { viewModel.close(shouldTrack = true) }

        viewModel.actionItems.observe(viewLifecycleOwner, Observer { items -> adapter.setActionItems(items) })
        // The first pair value is ignored. An item without a navigationEntry still schedules the
        // close check, and after the delay the view model's isExecuteDelayedClose decides whether
        // the sheet closes.
        viewModel.selectedActionItem.observe(viewLifecycleOwner, Observer { (_, item) ->
            item.navigationEntry?.let { navigationExecutor.navigate(item.analyticsText, it) }
            view.postDelayed({
                if (viewModel.isExecuteDelayedClose) {
                    viewModel.close()
                }
            }, CLOSE_DELAY_MS)
        })
        // The allowing-state-loss variant does not throw when the close arrives after the
        // fragment's state has been saved.
        viewModel.actionSheetClosed.observe(viewLifecycleOwner, Observer { dismissAllowingStateLoss() })
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A back press or outside touch reports the same tracked close as the container tap.
        viewModel.close(shouldTrack = true)
    }
}
