/*
 * Binds a hub info card made of an optional title and subtitle pair, up to three title/value
 * sections and an optional pair of action buttons, all inside one recycled item view. bind reads
 * the card item through run and with blocks, so bare names such as sections, title and primaryCta
 * come from the card item, and findViewById comes from itemView. Each part is either filled in and
 * made visible or set to GONE. Hiding is needed because holders are reused, so a part left out of
 * a card must clear what an earlier card showed there.
 */
package com.evtetec.wdpro.support.dashboard

import android.view.View
import android.widget.TextView
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.util.AccessibilityUtil

class TemplateViewHolderHubInfo(
        itemView: View,
        private val actionHandler: ActionHandler
) : ViewHolder<CardViewItem<HubInfoCardItem>>(itemView) {
    /**
     * Null when the layout has no view with this id; the action-button step at the end of bind is
     * then skipped.
     */
    val actionsView: ActionsView? = itemView.findViewById<HubActionsView>(R.id.tmphub_vw_actions)

    override fun bind(cardViewItem: CardViewItem<HubInfoCardItem>) {
        cardViewItem.cardItem.run {
            with(itemView) {

                //region A11y
                itemView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                // The root is kept out of accessibility focus, and the module name's accessibility
                // text is read through this anchor view instead.
                AccessibilityUtil.setCompositeViewContentDescription(
                        findViewById(R.id.tmp_vque_accessibility_anchor),
                        moduleName?.accessibilityText)
                //endregion


                fun bindSection(section: Section, titleView: TextView, valueView: TextView) {
                    titleView.text = section.title.text
                    valueView.text = section.value.text
                }

                fun hideViews(views: List<View>) {
                    views.map { v ->
                        v.visibility = View.GONE
                    }
                }

                fun showViews(views: List<View>) {
                    views.map { v ->
                        v.visibility = View.VISIBLE
                    }
                }

                // Sections are looked up by HubInfoSection key. If, for example, SECTION1 is
                // missing from the map, both section 1 views are set to GONE.
                if (sections[HubInfoSection.SECTION1] != null) {
                    val section = sections[HubInfoSection.SECTION1]
                            ?: throw NullPointerException()

                    val sec1Title = findViewById<TextView>(R.id.tmp_vque_section1_title)
                    val sec1Value = findViewById<TextView>(R.id.tmp_vque_section1_value)
                    bindSection(section, sec1Title, sec1Value)
                    findViewById<TextView>(R.id.tmp_vque_section1_title).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tmp_vque_section1_value).visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(R.id.tmp_vque_section1_title).visibility = View.GONE
                    findViewById<TextView>(R.id.tmp_vque_section1_value).visibility = View.GONE
                }


                // Follows the same rule as section 1, written with let and elvis. The elvis branch
                // runs only when the lookup is null, because the let block ends in showViews,
                // which returns Unit and never null.
                sections[HubInfoSection.SECTION2]
                        ?.let { section ->
                            val sec2Title = findViewById<TextView>(R.id.tmp_vque_section2_title)
                            val sec2Value = findViewById<TextView>(R.id.tmp_vque_section2_value)
                            bindSection(
                                    section,
                                    sec2Title,
                                    sec2Value)

                            showViews(listOf<View>(
                                    findViewById(R.id.tmp_vque_section2_title),
                                    findViewById(R.id.tmp_vque_section2_value)
                            ))
                        } ?: hideViews(listOf(
                        findViewById(R.id.tmp_vque_section2_title),
                        findViewById(R.id.tmp_vque_section2_value)))


                // A missing SECTION3 hides both of its views, in the same way as section 2.
                sections[HubInfoSection.SECTION3]
                        ?.let { section ->
                            val secThreeTitle = findViewById<TextView>(R.id.tmp_vque_section3_title)
                            val secThreeValue = findViewById<TextView>(R.id.tmp_vque_section3_value)
                            bindSection(
                                    section,
                                    secThreeTitle,
                                    secThreeValue)

                            showViews(listOf<View>(
                                    findViewById(R.id.tmp_vque_section3_title),
                                    findViewById(R.id.tmp_vque_section3_value)
                            ))
                        } ?:
                        hideViews(listOf(
                                findViewById(R.id.tmp_vque_section3_title),
                                findViewById(R.id.tmp_vque_section3_value))
                        )


                // Both title and subtitle must be present. If either one is null, both are hidden,
                // so the card never shows one without the other.
                if (title != null && subtitle != null) {
                    findViewById<TextView>(R.id.tmp_vque_title).text = title.text
                    findViewById<TextView>(R.id.tmp_vque_subtitle).text = subtitle.text

                    // Gives the title view one description built from both the title and subtitle
                    // text.
                    AccessibilityUtil.setCompositeViewContentDescription(
                            findViewById(R.id.tmp_vque_title),
                            title.text,
                            subtitle.text)
                    showViews(listOf<View>(
                            findViewById(R.id.tmp_vque_title),
                            findViewById(R.id.tmp_vque_subtitle)))
                } else {
                    hideViews(listOf<View>(
                            findViewById(R.id.tmp_vque_title),
                            findViewById(R.id.tmp_vque_subtitle)))
                }


                actionsView?.let {
                    // The buttons appear only when both CTAs exist; if only one is present, the
                    // whole actions view is hidden. The primary button is colored orange, and the
                    // secondary is filled with orange, white and a pressed-state color.
                    if (primaryCta != null && secondaryCta != null) {
                        it.visibility = View.VISIBLE
                        it.setActions(primaryCta,
                            secondaryCta, actionHandler)
                        it.setPrimaryButtonColor(R.color.hub_action_orange)
                        it.setSecondaryButtonFilled(R.color.hub_action_orange,
                            R.color.white, R.color.hub_solid_pill_pressed_orange)
                    } else {
                        it.visibility = View.GONE
                    }
                }
            }
        }
    }
}
