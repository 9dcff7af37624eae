package com.evtetec.wdpro.recommender.ui.tab

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.config2.BackgroundImageType
import app.config2.RecommenderThemer
import app.binding.TabMenuItemBinding
import events.TabsMenuHost
import lottie.loadUrlOrDefault
import app.resources2.ColorResources
import app.resources2.FontResources
import app.tabmenu.TabMenuModel
import app.tabmenu.TabState
import viewutils.cancelIfRunning
import viewutils.fadeIn
import viewutils.fadeOut
import viewutils.scaleSequence
import viewutils.scaleToOne
import viewutils.scaleToZero

/**
 * Adapter for the category tab strip. Each bound tab is drawn from its TabState, and any
 * JUST_SELECTED or JUST_DESELECTED state is moved on to its settled state once played.
 */
class CategoryTabAdapter(
    private val listener: TabsMenuHost
) : RecyclerView.Adapter<CategoryTabAdapter.TabViewHolder>() {

    /** Public list of current menu items. */
    val items: MutableList<TabMenuModel> = mutableListOf()

    /** Recommender theming used by the tab views. */
    lateinit var recommenderThemer: RecommenderThemer


    /*-----------------------------------------------------------------------------*
  |  Fetching and Binding Functions                                                |
  *-----------------------------------------------------------------------------*/

    /** @return TabMenuModel at position. */
    fun getItem(position: Int): TabMenuModel = items[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder =
        TabViewHolder(
            TabMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    /** Binds the item at position to the view holder. */
    override fun onBindViewHolder(holder: TabViewHolder, position: Int) =
        holder.bind(position, items[position])


    /*-----------------------------------------------------------------------------*
     |  Set Input Functions                                                         |
     *-----------------------------------------------------------------------------*/

    /** @param newData data to place into the adapter. */
    fun setItems(newData: List<TabMenuModel>) {
        // The list is cleared and refilled in place, so `items` always stays the same list
        // instance.
        items.clear()
        items.addAll(newData)
    }

    /** @return size of adapter items. */
    override fun getItemCount(): Int = items.size

    /**
     * Inner, so holders can read the adapter's recommenderThemer and itemCount.
     */
    inner class TabViewHolder(
        private val binding: TabMenuItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private val name = binding.menuTabTitle
        private val selectionLine = binding.menuTabBottomSelectionLine
        private val tabLottieView = binding.menuTabIcon

        // Animators
        private val selectionLineFadeIn =
            selectionLine.fadeIn()
                .apply { startDelay = 500L }
        private val selectionLineFadeOut = selectionLine.fadeOut(50L)
        /**
         * Built once per holder and reused on every bind, so it must be cancelled before the line
         * is set to a fixed scale.
         */
        private val lineExpandAnim = selectionLine.scaleSequence(0f to 0L, 1f to 200L)

        /** Animates the selection animation.*/
        private fun playSelectAnimation() {
            // The clip is split at 0.8. This plays the 0.8 to 1 segment, and showSelectedLine
            // parks the clip at that same 0.8 frame.
            tabLottieView.setMinAndMaxProgress(0.8f, 1f)
            tabLottieView.playAnimation()
        }

        /** Animates the deselection animation. */
        private fun playDeselectAnimation() {
            // Plays the 0 to 0.8 segment, the other side of the 0.8 split.
            tabLottieView.setMinAndMaxProgress(0f, 0.8f)
            tabLottieView.playAnimation()
        }

        /**
         * Tracks click of current tab view.
         * @param text tab text.
         */
        private fun onTabClicked(
            text: String,
            holder: TabViewHolder,
            adapter: CategoryTabAdapter,
            position: Int,
            itemView: View
        ) {
            // Line breaks become spaces, so a two-line tab name is recorded as one line.
            val clickData = mapOf("text" to text.replace("\n", " "))
            val root = holder.binding.root
            adapter.recommenderThemer.getResolvedColorString(BackgroundImageType.BackgroundBackgroundImageUrl)
        }

        /**
         * Resets the current view to a neutral state.
         * @param tab tab item to update.
         */
        private fun applyNeutralState(tab: TabMenuModel) {
            playSelectAnimation()
            // Cancelled first, so a running expansion can't scale the line back up after it is set
            // to zero.
            lineExpandAnim.cancelIfRunning()
            selectionLine.scaleToZero()
            setNeutralStyle()
            // The state is settled here, so a later rebind takes the non-animated NEUTRAL branch
            // instead of replaying this transition.
            tab.state = TabState.NEUTRAL
        }

        /**
         * Sets the current view to a selected state.
         * @param tab tab item to update.
         */
        private fun applySelectedState(tab: TabMenuModel) {
            playDeselectAnimation()
            lineExpandAnim.start()
            setSelectedStyle()
            // The state is settled here, so a rebind shows the line directly instead of animating
            // again.
            tab.state = TabState.SELECTED
        }

        /**
         * Tracks the selection of a tab item.
         * @param position selected tab item.
         * @param tab selected tab item.
         */
        private fun trackTabSelection(position: Int, tab: TabMenuModel) {
            // Index is 1-based. Position 0 in a list of 5 gives index 1 and total 5.
            val selectionData = mapOf(
                "text" to tab.name.replace("\n", " "),
                "index" to position + 1,
                "total" to itemCount
            )
            recommenderThemer.getResolvedColorString(BackgroundImageType.BackgroundBackgroundImageUrl)
        }

        /**
         * Sets the current view to a neutral state without animating the transition.
         * @param tab tab item to update.
         */
        private fun showNeutralLine(tab: TabMenuModel) {
            // The full range is restored first, so the progress set next isn't confined to a
            // segment left from an earlier play.
            tabLottieView.setMinAndMaxProgress(0f, 1f)
            tabLottieView.progress = 0f
            lineExpandAnim.cancelIfRunning()
            selectionLine.scaleToZero()
            setNeutralStyle()
        }

        /**
         * Sets the current view to a selected state without animating the transition.
         * @param tab tab item to update.
         */
        private fun showSelectedLine(tab: TabMenuModel) {
            tabLottieView.setMinAndMaxProgress(0f, 1f)
            // 0.8 is the frame where the select segment starts.
            tabLottieView.progress = 0.8f
            selectionLine.scaleToOne()
            setSelectedStyle()
        }

        /** Sets the tab view to neutral styling. */
        private fun setNeutralStyle() {
            name.setTextColor(
                ResourcesCompat.getColor(
                    binding.root.resources,
                    ColorResources.hyperion_cool_gray_800,
                    null
                )
            )
            name.typeface = ResourcesCompat.getFont(binding.root.context, FontResources.twdc_font_light)
        }

        /** Sets the tab view to a selected styling. */
        private fun setSelectedStyle() {
            name.setTextColor(
                ResourcesCompat.getColor(
                    binding.root.resources,
                    ColorResources.recommender_error_message_background_blue,
                    null
                )
            )
            name.typeface = ResourcesCompat.getFont(binding.root.context, FontResources.twdc_font_heavy)
        }

        /**
         * Sets the layout params for margins for the current view.
         * @param tab tab item providing the margins and width.
         */
        private fun applyLayoutParams(tab: TabMenuModel) {
            // The root gets its layout params from RecyclerView at inflation, and those extend
            // MarginLayoutParams.
            val params = binding.root.layoutParams as ViewGroup.MarginLayoutParams
            params.leftMargin = tab.leftMargin
            params.rightMargin = tab.rightMargin
            // A width of 0 keeps the width from the layout.
            if (tab.width != 0) params.width = tab.width
            // Reassigned, so the changed margins and width trigger a new layout.
            binding.root.layoutParams = params
        }

        /**
         * Sets view properties.
         * @param position selected tab item.
         * @param tab selected tab item.
         */
        fun bind(position: Int, tab: TabMenuModel) {
            val tabText = tab.name
            name.text = tabText

            tabLottieView.loadUrlOrDefault(tab.lottieUrl)

            // The click handler captures this bind's position and text. A rebind replaces the
            // handler.
            binding.root.setOnClickListener { v ->
                onTabClicked(tabText, this, this@CategoryTabAdapter, position, v)
            }

            updateState(position, tab)
        }

        /**
         * Initializes selection line fade in animation.
         */
        fun fadeInSelectionLine() {
            selectionLineFadeIn.start()
        }

        /**
         * Initializes selection line fade out animation.
         */
        fun fadeOutSelectionLine() {
            selectionLineFadeOut.start()
        }

        /**
         * Updates the tab view state.
         * @param position selected tab item.
         * @param tab selected tab item.
         */
        fun updateState(position: Int, tab: TabMenuModel) {
            // Margins and width are set on every state update, not only on bind.
            applyLayoutParams(tab)
            // JUST_* states animate the change. Settled states jump straight to their end frame
            // and line scale.
            when (tab.state) {
                TabState.JUST_SELECTED   -> applySelectedState(tab)
                TabState.JUST_DESELECTED -> applyNeutralState(tab)
                TabState.SELECTED        -> showSelectedLine(tab)
                TabState.NEUTRAL         -> showNeutralLine(tab)
                else                     -> {} // No animation needed.
            }

            // Runs on every bind and every state update, not only when the user picks a tab.
            trackTabSelection(position, tab)
        }

    }

    companion object

}
