/*
 * Inflates and binds section-header rows, and also acts as the binder for the sticky copy of the
 * header. Normal binding sets the title and subtitle from the HeaderModel, hides the bottom shadow
 * and turns animate on. The sticky path runs the same binding, then shows the shadow, hides the
 * subtitle and turns animate off.
 */
package app.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import app.binding.SectionHeaderBinding
import app.cards2.AccessibleCardItem
import app.cards2.CardConstants
import app.cards2.CardViewHolder
import app.config2.BackgroundImageType
import app.config2.RecommenderThemer
import app.decoration.StickyHeaderBinder

/**
 * Puts the title/section header into the recycler
 */
internal open class TitleHeaderDelegate(recommenderThemer: RecommenderThemer) : CardConstants(),
        StickyHeaderBinder<TitleHeaderDelegate.ViewHolder2, TitleHeaderDelegate.HeaderModel> {


    /**
     * Does nothing unless both holder and model are non-null; the three settings after
     * onBindViewHolder must follow it, because that call resets each of them.
     */
    override fun onBindStickyHeaderViewHolder(holder: ViewHolder2?, type: HeaderModel?) {
        holder?.let {
            type?.let {
                onBindViewHolder(holder, type)
                holder.binding.bottomShadow.visibility = View.VISIBLE
                holder.binding.subtitleText.visibility = View.GONE
                holder.animate = false
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder2 {
        val inflater = LayoutInflater.from(parent.context)
        val binding: SectionHeaderBinding = SectionHeaderBinding.inflate(inflater, parent, false)
        return ViewHolder2(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder2, item: HeaderModel) {
        val binding = holder.binding

        // Title text
        binding.titleText.visibility = if (item.hideHeaderText) GONE else VISIBLE
        // Title setters run in order, so the last one given wins: headerString overrides the
        // string-type title.
        item.headerStringType?.let { setTitleText(holder, Util.merlinString(it, emptyMap())) }

        // Subheader text
        binding.subtitleText.visibility = GONE

        // The subtitle starts hidden, and each source below sets it in turn, so the last one
        // present wins: subHeaderString, then subHeaderStringType, then subHeaderStringId.
        val resources = binding.subtitleText.resources
        item.subHeaderStringId?.let { subHeaderStringId ->
            binding.subtitleText.text = resources.getString(subHeaderStringId)
            binding.subtitleText.visibility = if (item.hideHeaderText) GONE else VISIBLE
        }
        item.subHeaderStringType?.let {
            binding.subtitleText.text = Util.merlinString(it, emptyMap())
            binding.subtitleText.visibility = if (item.hideHeaderText) GONE else VISIBLE
        }

        item.headerString?.let { setTitleText(holder, it) }
        item.subHeaderString?.let {
            binding.subtitleText.text = it
            binding.subtitleText.visibility = if (item.hideHeaderText) GONE else VISIBLE

        }

        // Copies the subtitle text into its content description only when the subtitle is visible.
        if(binding.subtitleText.visibility == View.VISIBLE) binding.subtitleText.contentDescription = binding.subtitleText.text

        // Normal rows hide the shadow; only the sticky binding turns it on.
        binding.bottomShadow.visibility = View.GONE
        holder.animate = true
    }

    /**
     * Sets the title, plus a content description built by Util.merlinString from the given type,
     * with the title passed as the "text" replacement by default.
     */
    fun setTitleText(holder: ViewHolder2, text: String, contentDescriptionMerlinStringType: BackgroundImageType = BackgroundImageType.CommonAccessibilityHeading,
                     replacements: Map<String, Any> = mapOf("text" to text)) {
        holder.binding.titleText.text = text
        holder.binding.titleText.contentDescription = Util.merlinString(contentDescriptionMerlinStringType, replacements)
    }

    internal class ViewHolder2(val binding: SectionHeaderBinding) : CardViewHolder(binding.root)

    /**
     * Header data: any of the optional title and subtitle sources may be null, and binding skips
     * the absent ones.
     */
    internal class HeaderModel(override val viewType: Int, val headerStringType: BackgroundImageType?=null,
                               val subHeaderStringId: Int?=null, val subHeaderStringType: BackgroundImageType?=null, val headerString:String?=null, val subHeaderString:String?=null) : AccessibleCardItem() {
        var accessibilityStringType: BackgroundImageType? = null
        val hideHeaderText = false
    }
}
