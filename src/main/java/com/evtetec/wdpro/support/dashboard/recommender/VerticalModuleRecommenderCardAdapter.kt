/*
 * Adapter for the sub-cards of a vertical module card. It maps each item's cardType to one of
 * three holder classes and binds items by position. It keeps at most one spare view per view type,
 * inflated in the background by AsyncLayoutInflater. preCache fills empty slots, and each holder
 * creation takes the spare and queues its replacement, inflating synchronously when no spare is
 * ready. setData replaces the backing list and dispatches the change through DiffUtil.
 */
package com.evtetec.wdpro.support.dashboard.recommender

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.dashboard.RecommenderCardType
import com.evtetec.wdpro.support.dashboard.RecommenderCellCardItem
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import java.util.concurrent.ConcurrentHashMap
import app.di2.LayoutIds

internal class VerticalModuleRecommenderCardAdapter constructor(
    private val list: ArrayList<RecommenderCellCardItem>,
    private val actionHandler: ActionHandler
) : RecyclerView.Adapter<TemplateViewHolderRecommenderCard>() {

    /**
     * Replaced with a new inflater for the parent's context on every onCreateViewHolder call,
     * before any caching uses it.
     */
    private var asyncLayoutInflater: AsyncLayoutInflater? = null
    /**
     * View type codes are 0 for fullWidth, 1 for rightAligned and 2 for onboarding, as mapped in
     * getItemViewType, and they also key cachedViews.
     */
    private var standardViewType = 0
    private val sectionViewType = 1
    private val onBoardingViewType = 2
    /**
     * Async inflation callbacks write here, and view creation removes from here.
     */
    private val cachedViews = ConcurrentHashMap<Int, View>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TemplateViewHolderRecommenderCard {
        asyncLayoutInflater = AsyncLayoutInflater(parent.context)
        preCache(parent)
        return when (viewType) {
            sectionViewType -> TemplateViewHolderRecommenderSectionCard(
                inflateView(
                    sectionViewType,
                    LayoutIds.template_recommender_section_card,
                    parent
                ), actionHandler
            )

            onBoardingViewType -> TemplateViewHolderRecommenderOnboardingCard(
                inflateView(
                    onBoardingViewType,
                    LayoutIds.template_recommender_sub_card,
                    parent
                ), actionHandler
            )

            else -> TemplateViewHolderRecommenderCard(
                inflateView(
                    standardViewType,
                    LayoutIds.template_recommender_sub_card,
                    parent
                ), actionHandler
            )
        }
    }

    override fun onViewRecycled(holder: TemplateViewHolderRecommenderCard) {
        super.onViewRecycled(holder)
        holder.clearLottieAnimationOnViewRecycled()
    }

    /**
     * Returns the spare view for the type, or null, and in either case queues one more async
     * inflation to refill the slot for a later creation of the same type.
     */
    private fun getAndUpdate(viewType: Int, @LayoutRes layoutId: Int, parent: ViewGroup): View? =
        cachedViews.remove(viewType).also {
            asyncLayoutInflater?.inflate(layoutId, parent) { v, _, _ ->
                cachedViews[viewType] = v
            }
        }

    /**
     * The fallback inflates synchronously with attachToRoot false, since RecyclerView attaches
     * holder views itself.
     */
    private fun inflateView(viewType: Int, layoutId: Int, parent: ViewGroup): View =
        getAndUpdate(viewType, layoutId, parent)
            ?: LayoutInflater.from(parent.context).inflate(layoutId, parent, false)

    private fun preCache(parent: ViewGroup) {
        asyncLayoutInflater?.apply {
            if (!cachedViews.containsKey(standardViewType)) {
                inflate(LayoutIds.template_recommender_sub_card, parent) { v, _, _ ->
                    cachedViews[standardViewType] = v
                }
            }
            if (!cachedViews.containsKey(onBoardingViewType)) {
                // Onboarding uses the same layout as the standard card but has its own slot, so
                // the two types never take each other's spare view.
                inflate(LayoutIds.template_recommender_sub_card, parent) { v, _, _ ->
                    cachedViews[onBoardingViewType] = v
                }
            }
            if (!cachedViews.containsKey(sectionViewType)) {
                inflate(LayoutIds.template_recommender_section_card, parent) { v, _, _ ->
                    cachedViews[sectionViewType] = v
                }
            }
        }
    }

    override fun onBindViewHolder(holder: TemplateViewHolderRecommenderCard, position: Int) {
        holder.bind(list[position])
    }

    /**
     * A when over the three card types, so rightAligned, for example, gives 1 and builds a
     * TemplateViewHolderRecommenderSectionCard.
     */
    override fun getItemViewType(position: Int): Int {
        return when (list[position].cardType) {
            RecommenderCardType.rightAligned -> sectionViewType
            RecommenderCardType.onboarding -> onBoardingViewType
            RecommenderCardType.fullWidth -> standardViewType
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The diff is computed while list still holds the old items. Clearing first would make
     * DiffUtil compare against an empty list and report every item as inserted.
     */
    fun setData(newList: List<RecommenderCellCardItem>) {
        val diffResult = DiffUtil.calculateDiff(
            RecommenderCardDiffCallback(
                list,
                newList
            )
        )
        list.clear()
        list.addAll(newList)
        diffResult.dispatchUpdatesTo(this)
    }
}
