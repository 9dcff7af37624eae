/*
 * Renders a purchase record's locations as one list with three row kinds: a location title, a
 * purchased item and a remaining-access summary. The bindings map gives one inflated layout per
 * view type, and the bind lambda checks the model's subtype and casts the holder's binding to the
 * layout for that kind. The casts assume the base adapter paired each model with the matching view
 * type; a mismatch throws a ClassCastException. The item branch sets accessibility IDs, content,
 * separator, colours and visibility in that order.
 */
package com.evtetec.commerce.hkdlcommercelib.features.mypurchase.record

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceDpaBasketItemBinding
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceDpaItemLocationRemainingBinding
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceDpaItemLocationTitleBinding
import com.evtetec.commerce.hkdlcommercelib.extensions.bind
import com.evtetec.commerce.hkdlcommercelib.extensions.setContentDesc
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.extensions.visibleGone
import com.evtetec.hkdlcore.views.bases.HKDLMultiBaseAdapter

class DPAPurchaseRecordLocationItemAdapter :
    HKDLMultiBaseAdapter<DPAPurchaseRecordLocationItem>(
        // view types: 0 = title, 1 = item, 2 = remaining access
        bindings = { inflater ->
            mapOf(
                0 to CommerceDpaItemLocationTitleBinding.inflate(inflater),
                1 to CommerceDpaBasketItemBinding.inflate(inflater),
                2 to CommerceDpaItemLocationRemainingBinding.inflate(inflater),
            )
        },
        bind = { holder, model, position -> with(holder) {
            if (model is DPAPurchaseRecordLocationItem.Item) {
                (binding as CommerceDpaBasketItemBinding).run {
                    // Each content description gets the item's own position in place of "{index}",
                    // so matching labels in different rows stay distinct for UI automation.
                    this.tvLocation.setContentDesc(
                        AutomationID.DPA_LABEL_PRODUCT_DETAIL_LAND,
                        mapOf("{index}" to "${model.item.position}"),
                    )
                    this.tvName.setContentDesc(
                        AutomationID.DPA_LABEL_PRODUCT_DETAIL_NAME,
                        mapOf("{index}" to "${model.item.position}"),
                    )
                    this.tvDescription.setContentDesc(
                        AutomationID.DPA_LABEL_PRODUCT_DETAIL_DURATION,
                        mapOf("{index}" to "${model.item.position}"),
                    )
                    this.tvDescriptionHint.setContentDesc(
                        AutomationID.DPA_LABEL_PRODUCT_DETAIL_SHOW_DESCRIPTION,
                        mapOf("{index}" to "${model.item.position}"),
                    )
                    this.imageView.setContentDesc(
                        AutomationID.DPA_IMAGE_PRODUCT_DETAIL,
                        mapOf("{index}" to "${model.item.position}"),
                    )
                    bind(model.item)
                    // Only the first item in a group (index 0) has no top separator; index 1 and
                    // above show it.
                    vSeparatorTop.visibleGone(model.index > 0)

                    // When unavailable, all four texts turn cool gray 400; when available,
                    // location and description use cool gray 700 and name and hint use slate 900.
                    val isAvailable = model.isAvailable
                    listOf<Pair<TextView, Int>>(
                        this.tvLocation to if (isAvailable) R.color.hyperion_cool_gray_700 else R.color.hyperion_cool_gray_400,
                        this.tvName to if (isAvailable) R.color.hyperion_slate_900 else R.color.hyperion_cool_gray_400,
                        this.tvDescription to if (isAvailable) R.color.hyperion_cool_gray_700 else R.color.hyperion_cool_gray_400,
                        this.tvDescriptionHint to if (isAvailable) R.color.hyperion_slate_900 else R.color.hyperion_cool_gray_400,
                    ).forEach {
                        it.first.setTextColor(ContextCompat.getColor(it.first.context, it.second))
                        // This runs after bind(model.item), so a view whose text is still empty at
                        // this point is hidden rather than shown blank.
                        it.first.visibleGone(it.first.text.isNotEmpty())
                    }
                }
            } else if (model is DPAPurchaseRecordLocationItem.Remains) {
                (binding as CommerceDpaItemLocationRemainingBinding).run {
                    // Each view is mapped to its text, and the loop below assigns them.
                    mapOf(
                        this.tvRemainingAccess to
                            this.tvRemainingAccess.context.localize("my_purchases_detail_remaining_access"),
                        this.tvRemainingCount to "${model.remains} / ${model.total}",
                        this.tvRemainingContent to
                            this.tvRemainingContent.context.localize("my_purchases_detail_remaining_access_message")
                                .replace("{{x}}", "2"),
                    ).forEach {
                        it.key.text = it.value
                    }
                    this.card.visibleGone(false)
                }
            } else if (model is DPAPurchaseRecordLocationItem.Title) {
                (binding as CommerceDpaItemLocationTitleBinding).run {
                    // Titles use the adapter position for "{index}", not a position stored on the
                    // model.
                    tvContent.setContentDesc(
                        AutomationID.DPA_LABEL_LOCATION,
                        mapOf("{index}" to "$position"),
                    )
                    tvContent.text = model.title
                    // Both the separator and the title text stay hidden when total is 0, even if
                    // showTopSeparator is true; for example, total 0 with showTopSeparator true
                    // still hides the separator.
                    vSeparatorTop.visibleGone(
                        model.showTopSeparator && model.total > 0,
                    )
                    tvContent.visibleGone(model.total > 0)
                }
            }
        } },
    )
