/*
 * Feeds a two-level checklist to an expandable RecyclerView: each group becomes a header row and
 * each of its items becomes a card row, styled from the shared UiDto. Header taps and
 * toggleGroupAtFlatPosition both go through notifyGroupToggled, which reports the state before the
 * tap to the ChecklistItemListener and then flips the group through the
 * RecyclerViewExpandableItemManager. Item cards send card taps, checkbox changes and CTA taps to
 * the same listener. getVisibleItems rebuilds flat row positions from that manager's expansion
 * state, so it only matches what is drawn while the adapter and the list share one manager.
 */
package checklist2

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.checklist.ListItemStylesDto
import app.checklist.UiDto
import checklist3.Group as ChecklistGroup
import checklist3.Item as ChecklistItem
import com.evtetec.wdpro.ma.accessibility.model.MAAccessibleViewType
import com.evtetec.wdpro.ma.support.core.extensions.getRawDimension
import com.evtetec.wdpro.mmdp.common.ext.setOnDebouncedClickListener
import com.evtetec.wdpro.support.dashboard.AnimatedImageCardItem
import com.evtetec.wdpro.support.dashboard.CardItem
import com.evtetec.wdpro.support.flex.ColorUI
import com.evtetec.wdpro.support.views.CheckedChangeListener
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter
import app.facility.data.ConfigSource
import media.getIconText
import app.media.toText
import com.evtetec.wdpro.hkdl.R
import app.di4.Layouts
import app.di4.StringResources

class ChecklistAdapter(
    private val itemGroups: List<ChecklistGroup>,
    private val uiData: UiDto,
    private val defaultCheckedState: Boolean,
    private val expandableManager: RecyclerViewExpandableItemManager,
    private val clickListener: ChecklistItemListener,
    private val glueTextRepository: ConfigSource
) : AbstractExpandableItemAdapter<ChecklistHeaderViewHolder, ChecklistItemViewHolder>() {

    /**
     * isExpanded is the state before the tap, so an open group is collapsed and a closed one
     * expanded. The listener hears about it first, before the manager changes anything.
     */
    private fun notifyGroupToggled(groupPosition: Int, isExpanded: Boolean) {
        val group = itemGroups[groupPosition]
        clickListener.onGroupExpandChanged(group, isExpanded)
        if (isExpanded) {
            expandableManager.collapseGroup(groupPosition)
        } else {
            expandableManager.expandGroup(groupPosition)
        }
    }

    /**
     * Despite the name, this collapses each group whose id is in the set. Ids with no matching
     * group are ignored, and groups not in the set keep whatever state they already have.
     */
    fun expandGroupsByKey(groups: Set<String>) {
        itemGroups.forEachIndexed { index, group ->
            if (groups.contains(group.id)) {
                // The stored keys are the groups the guest closed: the listener gets the state
                // before the tap, and the fragment opens every group first.
                expandableManager.collapseGroup(index)
            }
        }
    }

    /**
     * Returns the items whose flat row positions fall in the inclusive range, counting one row per
     * header plus one per child of an expanded group. Example: A (2 items, open), B (3, closed), C
     * (1, open) gives rows A=0, A items 1 and 2, B=3, C=4, C item 5. A range of 2..5 returns A's
     * second item and C's item.
     */
    fun getVisibleItems(initialPosition: Int, finalPosition: Int): List<ChecklistItem> {
        var positionCount = 0
        val visibleItems = mutableListOf<ChecklistItem>()
        itemGroups.forEach { group ->
            // positionCount is the flat position of the group header here
            val flatPosition = expandableManager.getExpandablePosition(positionCount)
            // The manager turns the header's flat position into a packed position. -1 marks a
            // position with no group, and such a group adds no child rows.
            val flatGroup = RecyclerViewExpandableItemManager.getPackedPositionGroup(flatPosition)
            if (flatGroup != -1 && expandableManager.isGroupExpanded(flatGroup)) {
                group.items.forEach { item ->
                    positionCount = (positionCount + 1).also {
                        if (it in initialPosition..finalPosition) {
                            visibleItems.add(item)
                        }
                    }
                }
            }
            // Counts this group's header row so positionCount lands on the next group's header.
            positionCount += 1
        }
        return visibleItems
    }

    override fun getGroupCount(): Int {
        return itemGroups.size
    }

    override fun getChildCount(groupPosition: Int): Int {
        return itemGroups[groupPosition].items.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    /**
     * Packs group and child into one id. For example, group 2, child 5 gives 2005. Ids stay
     * distinct only while every group has fewer than 1000 items.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        val itemGroup = groupPosition * 1000
        return (itemGroup + childPosition).toLong()
    }

    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): ChecklistItemViewHolder {
        val contentView = LayoutInflater.from(parent.context).inflate(Layouts.checklist_item, parent, false)
        return ChecklistItemViewHolder(contentView)
    }

    override fun onCreateGroupViewHolder(parent: ViewGroup, viewType: Int): ChecklistHeaderViewHolder {
        val contentView = LayoutInflater.from(parent.context).inflate(Layouts.checklist_item_header, parent, false)
        return ChecklistHeaderViewHolder(contentView)
    }

    override fun onBindChildViewHolder(holder: ChecklistItemViewHolder, groupPosition: Int, childPosition: Int, viewType: Int) {
        val item = itemGroups[groupPosition].items[childPosition]
        val context = holder.itemView.context

        // The item's own media is used only when it has an imageRef. Otherwise the let block
        // yields null, so the card gets no image definition.
        val image = if (item.media?.imageRef != null) item.media else uiData.listItemStyles.let { null }
        val cardImage = AnimatedImageCardItem(
            moduleId = CardItem.Module.HUB_IMAGE,
            imageDefinition = image,
            height = context.resources.getRawDimension(R.dimen.checklist_item_image_size).toInt()
        )

        holder.checklistItemImage.placeholderTextView().textSize = 40f
        // clipToOutline with the rounded GradientDrawable background below clips the image to the
        // same rounded corners as the card.
        holder.checklistItemImage.clipToOutline = true
        holder.checklistItemImage.background =
            GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = context.resources.getDimension(R.dimen.checklist_round_corners)
            }
        holder.checklistItemImage.setImage(cardImage, 0)

        uiData.listItemStyles
        // Holders are reused across items, so each bind resets the checkbox before setting it.
        // Every row starts at defaultCheckedState, because the adapter keeps no checked state per
        // item.
        holder.checklistItemCheckbox.setDefaults()
        holder.checklistItemCheckbox.checked = defaultCheckedState
        // An item with a null isActive is treated as enabled.
        holder.checklistItemCheckbox.enable = item.isActive ?: true
        // The style argument is always null here, so bindText only sets text and accessibility
        // labels and leaves the colors alone.
        holder.checklistItemCheckbox.checkboxTitle.bindText(item.title, uiData.listItemStyles.let { null })
        holder.checklistItemSubtitle.bindText(item.subtitle, uiData.listItemStyles.let { null })
        holder.checklistItemDescription.bindText(item.body, uiData.listItemStyles.let { null })
        holder.checklistItemStatusLabel.bindText(item.statusInfo, uiData.listItemStyles.let { null })


        holder.cardContainer.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(ColorUI(uiData.listItemStyles.let { null }).getColor(context))
            cornerRadius = context.resources.getDimension(R.dimen.checklist_round_corners)
            setStroke(context.resources.getDimensionPixelSize(R.dimen.checklist_item_border), ColorUI(uiData.listItemStyles.let { null }).getColor(context))
        }

        // The description margins and the status area depend on whether the subtitle and status
        // texts are non-empty.
        holder.updateDescriptionMargins(holder.checklistItemSubtitle, holder.checklistItemDescription, !item.subtitle?.text.isNullOrEmpty())
        holder.updateStatus(holder.checklistItemStatusLabel, holder.cardContainer, !item.statusInfo?.text.isNullOrEmpty())
        bindCtaButton(holder, item, clickListener, uiData.listItemStyles.let { null })

        holder.cardContainer.setOnDebouncedClickListener(View.OnClickListener { clickListener.onItemClicked(item) })
        // The listener is replaced on every bind, so a recycled row reports checkbox changes for
        // the item it currently shows.
        holder.checklistItemCheckbox.checkedCheckboxListener = object : CheckedChangeListener {
            override fun onCheckedChanged(isChecked: Boolean) {
                clickListener.onItemStatusChanged(item, isChecked)
            }
        }
    }

    override fun onBindGroupViewHolder(holder: ChecklistHeaderViewHolder, groupPosition: Int, viewType: Int) {
        val context = holder.itemView.context
        uiData.listItemStyles
        val groupHeader = itemGroups[groupPosition].name
        val title = holder.title
        // The state is read at bind time and captured by the click lambda below. The toggle
        // direction is only right while the header is rebound after each expand or collapse.
        val isExpanded = expandableManager.isGroupExpanded(groupPosition)
        // Both branches set the same arrow text. They differ only in the accessibility role
        // description, which announces expanded or collapsed.
        if (isExpanded) {
            holder.arrowIcon.text = getIconText(null, null)
            holder.itemView.contentDescription = groupHeader?.accessibility
            MAAccessibleViewType.Button.setRoleDescription(holder.itemView, context.getString (StringResources.accessibility_checklist_header_role_description_expanded))

        } else {
            holder.itemView.contentDescription = groupHeader?.accessibility
            MAAccessibleViewType.Button.setRoleDescription(holder.itemView, context.getString (StringResources.accessibility_checklist_header_role_description_collapsed))
            holder.arrowIcon.text = getIconText(null, null)

        }

        holder.itemView.setOnDebouncedClickListener { notifyGroupToggled(groupPosition, isExpanded) }
        title.bindText(groupHeader.toText())

        holder.arrowIcon.setTextColor(ColorUI(null).getColor(context))
        title.setTextColor(ColorUI(null).getColor(context))
        holder.headerBackground.setBackgroundColor(ColorUI(null).getColor(context))
    }

    /**
     * Approves every expand or collapse request the manager checks for a header, whatever the
     * touch point or direction.
     */
    override fun onCheckCanExpandOrCollapseGroup(holder: ChecklistHeaderViewHolder, groupPosition: Int, x: Int, y: Int, expand: Boolean): Boolean {
        return true
    }

    /**
     * Takes a flat adapter position, turns it into a group index and toggles that group the same
     * way a header tap does. A position that resolves to -1 does nothing.
     */
    fun toggleGroupAtFlatPosition(flatGroupPosition: Int) {
        val group = RecyclerViewExpandableItemManager.getPackedPositionGroup(expandableManager.getExpandablePosition(flatGroupPosition))
        if (group != -1) {
            val isExpanded = expandableManager.isGroupExpanded(group)
            notifyGroupToggled(group, isExpanded)
        }
    }

    /**
     * With a CTA, the secondary row is shown and the whole item view sends the CTA and the item id
     * to the listener. Without one, the secondary row is hidden.
     */
    fun bindCtaButton(holder: ChecklistItemViewHolder, item: ChecklistItem, action: ChecklistItemListener, ctaStyle: ListItemStylesDto?) {
        item.cta?.let { cta ->
            holder.checklistItemSecondary.visibility = View.VISIBLE
            holder.checklistItemSecondaryText.applyColors(null, null)
            holder.checklistItemSecondaryIcon.setTextColor( ColorUI(null).getColor(holder.checklistItemSecondaryIcon.context))
            holder.checklistItemSecondaryText.text = cta.text.text
            // Reads the suffix from the first config entry. For example, accessibility text "Open
            // map" with suffix "button" is read out as "Open map button". A missing suffix adds
            // nothing.
            val suffix = glueTextRepository.config?.firstOrNull()?.beldeLin?.get("accessibilityButtonSuffix")?.let { " $it" } ?: ""
            holder.checklistItemSecondaryText.contentDescription = "${cta.text.accessibilityText}$suffix"
            holder.checklistItemSecondaryIcon.text = getIconText(null, null)
            holder.itemView.setOnClickListener {
                action.onCtaClicked(cta, item.id)
            }
        } ?: run {
            holder.checklistItemSecondary.visibility = View.GONE
        }
    }

    companion object
}
