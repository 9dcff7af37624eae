package app.sections

import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.commons.adapter.AccessibilityRecyclerAdapter
import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.park.model.ActionItemWithStringIcon
import javax.inject.Inject
import javax.inject.Named
import androidx.collection.SparseArrayCompat
import androidx.collection.set
import app.telderia.TeldeRiaAdapter
import app.telderia.TeldeRiaItemListener
import app.menu2.TeldeRiaItem2
import app.menu2.MoreMenuItem

/**
 * This class represents an accessibility recyclerview adapter.
 */
class SectionAdapter @Inject constructor(
    @param:Named("more_adapters") private val sectionAdapters: MutableMap<Int, ViewHolderDelegate<*, *>>
) : AccessibilityRecyclerAdapter(), TeldeRiaItemListener {

    private var onNavigationRequest: (ActionItemWithStringIcon) -> Unit = {}

    init {
        delegateAdapters = SparseArrayCompat()
        // Only full data changes from notifyDataSetChanged renumber positions and re-register
        // delegates. Range and item notifications don't reach onChanged.
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                // Positions start at 1 and run in list order. For example, a TeldeRiaItem2 with
                // both action items followed by a MoreMenuItem gives 1, 2, 3.
                var accessibilityContentDescriptionPosition = 0
                items.forEach {
                    when (it) {
                        is TeldeRiaItem2 -> {
                            // A null half gets no position and doesn't advance the count.
                            if (it.actionItems.first != null) {
                                (it.actionItems.first as ActionItemWithStringIcon?)?.accessibilityPosition =
                                    ++accessibilityContentDescriptionPosition
                            }
                            if (it.actionItems.second != null) {
                                (it.actionItems.second as ActionItemWithStringIcon?)?.accessibilityPosition =
                                    ++accessibilityContentDescriptionPosition
                            }
                        }

                        is MoreMenuItem -> {
                            it.actionItem.accessibilityPosition = ++accessibilityContentDescriptionPosition
                        }
                    }
                }

                // Register all section adapters again; feature menu adapters also get
                // this listener and the last accessibility position.
                sectionAdapters.forEach {
                    // Feature menu adapters receive the highest position assigned, or 0 when no
                    // action items exist.
                    if (it.value is TeldeRiaAdapter) {
                        (it.value as TeldeRiaAdapter<*, *>).navigationRequestListener = this@SectionAdapter
                        (it.value as TeldeRiaAdapter<*, *>).sizeList = accessibilityContentDescriptionPosition
                    }
                    // Section delegates are added to delegateAdapters only here, so they are in
                    // place only after the first full data change.
                    delegateAdapters[it.key] = it.value
                }
            }
        })
    }

    private fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Clean adapter and set new items.
     */
    fun replaceSections(sections: List<AdapterItem>) {
        // clearItems also notifies, so onChanged runs twice: first on an empty list, then on the
        // new sections.
        clearItems()
        items.addAll(sections)
        notifyDataSetChanged()
    }

    /**
     * @param onNavigationRequest callback invoked when an action item is selected.
     */
    fun setOnNavigationRequest(onNavigationRequest: (ActionItemWithStringIcon) -> Unit) {
        this.onNavigationRequest = onNavigationRequest
    }

    /**
     * Passes the selected action item to the navigation callback.
     */
    override fun onActionItemSelected(actionItem: ActionItemWithStringIcon) {
        onNavigationRequest.invoke(actionItem)
    }
}
