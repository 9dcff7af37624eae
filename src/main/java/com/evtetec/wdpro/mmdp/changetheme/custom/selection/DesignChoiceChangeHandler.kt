package com.evtetec.wdpro.mmdp.changetheme.custom.selection

import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.commons.adapter.DelegationAdapter
import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.mmdp.changetheme.adapter.ThemeCategoryListDelegate
import com.evtetec.wdpro.mmdp.changetheme.model.ThemeCardModel
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * A facade that will make sure to coordinate the behavior between descriptions and selection of the design list.
 * This class is to be dynamically created to coordinate data and their observers
 */
class DesignChoiceChangeHandler @Inject constructor(
    private val selectionBehavior: DesignSelectionBehavior,
    private val deselectionBehavior: DesignDeSelectionBehavior
): ThemeCategoryListDelegate.SelectionInformationObserver {
    /**
     * Observers are called in the order they were added, only when the theme changes, never when
     * the same theme is reported again.
     */
    private val selectionObservers: MutableList<NewSelectionObserver> = mutableListOf()
    private var selection: ThemeCategoryListDelegate.SelectionData? = null

    interface NewSelectionObserver {
        fun onNewSelection(theme: ThemeCardModel)
    }

    /**
     * Held weakly so the handler does not keep the views alive. Once they are collected, the
     * behaviors receive null and skip their work.
     */
    private var categoryRecyclerView: WeakReference<RecyclerView>? = null
    private var categoryLayoutManager: WeakReference<RecyclerView.LayoutManager?>? = null
    private var categoryAdapter: WeakReference<DelegationAdapter<AdapterItem>?>? = null

    /**
     * adds a selection observer that will be called when a new design is selected. It would have the right order not to call the view before the
     * Design Title display
     *
     * Please only add view behaviors for the correct selection
     */
    fun addSelectionObserver(observer: NewSelectionObserver) {
        selectionObservers.add(observer)
    }

    fun clearObservers() {
        selectionObservers.clear()
    }

    /**
     * Entry point of the design handler
     */
    fun initDesignChoiceHandler(
        categoryRecyclerView: RecyclerView,
        categoryLayoutManager: RecyclerView.LayoutManager,
        categoryAdapter: DelegationAdapter<AdapterItem>
    ) {
        this.categoryRecyclerView = WeakReference(categoryRecyclerView)
        this.categoryLayoutManager = WeakReference(categoryLayoutManager)
        this.categoryAdapter = WeakReference(categoryAdapter)
    }

    override fun onNewSelection(newData: ThemeCategoryListDelegate.SelectionData) {
        val selectedTheme = newData.selectedTheme

        // when a theme has just changed layout
        if (selectedTheme == selection?.selectedTheme) {
            // Same theme again, e.g. after its layout changed. It is only scrolled back into view,
            // and observers are not notified.
            selectionBehavior.onDesignSelected(newData,
                categoryRecyclerView?.get(),
                categoryLayoutManager?.get(),
                categoryAdapter?.get())
            return
        }

        // when a theme is selected for the first time
        selectionObservers.forEach { it.onNewSelection(newData.selectedTheme) }

        // for the very first selection, there is nothing to do
        if (selection == null) {
            // First selection is only recorded, since there is nothing to deselect or scroll yet.
            selection = newData
        } else {
            // Clears the old theme's flag right away, before the posted deselection runs.
            selection?.selectedTheme?.selected = false

            // deselect when not animating
            categoryRecyclerView?.get()?.post {
                // Both runnables go to the same message queue, so this one runs first and still
                // sees the old selection. The selection is replaced only in the second runnable.
                // If the recycler view is gone, neither runs and selection keeps its old value.
                deselectionBehavior.onDesignDeselected(selection)
            }

            categoryRecyclerView?.get()?.post {
                selectionBehavior.onDesignSelected(newData,
                    categoryRecyclerView?.get(),
                    categoryLayoutManager?.get(),
                    categoryAdapter?.get())
                selection = newData
            }
        }
    }

    /**
     * Records the starting theme without notifying observers or scrolling, so the first user pick
     * takes the deselect path.
     */
    override fun updateInitialSelectedTheme(newData: ThemeCategoryListDelegate.SelectionData) {
        selection = newData
    }
}
