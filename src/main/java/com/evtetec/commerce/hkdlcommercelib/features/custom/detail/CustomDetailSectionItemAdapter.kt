/*
 * Renders the items inside one detail section, choosing among four row bindings by the item's
 * subclass. Normal text rows show a title and content pair, dot rows turn localized phrases into
 * bold links that open URLs, and package rows show a count heading with a nested attraction list
 * whose taps look up a facility and navigate to its details screen through the activity passed in
 * by CustomDetailSectionAdapter. Showtime rows are cast to the summary binding.
 */
package com.evtetec.commerce.hkdlcommercelib.features.custom.detail

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceDotInstructionBinding
import com.evtetec.commerce.hkdlcommercelib.databinding.CommercePackageItemsBinding
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceProductInformationSummaryItemBinding
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceTextInstructionBinding
import com.evtetec.commerce.hkdlcommercelib.extensions.asCommerceComponent
import com.evtetec.commerce.hkdlcommercelib.extensions.modifyOne
import com.evtetec.commerce.hkdlcommercelib.models.ui.DPADetailSectionItem
import com.evtetec.commerce.hkdlcommercelib.models.ui.DPAPackageItem
import com.evtetec.hkdlcore.extensions.MarginDecoration
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.extensions.replaceItemDecorations
import com.evtetec.hkdlcore.extensions.visibleGone
import com.evtetec.hkdlcore.views.bases.HKDLMultiBaseAdapter
import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import com.evtetec.wdpro.commons.CommonsBaseActivity
import com.evtetec.wdpro.facilityui.activities.FinderDetailsActivity
import app.facility.FacilityDataService
import app.di2.DimenIds

/**
 * Keys 0 to 3 are the view types; each cast below assumes the holder was inflated from the binding
 * that matches the model's subclass, and a mismatch throws ClassCastException.
 */
class CustomDetailSectionItemAdapter(val activity: CommonsBaseActivity? = null) :
    HKDLMultiBaseAdapter<DPADetailSectionItem>(
        bindings = { inflater ->
            mapOf(
                0 to CommerceTextInstructionBinding.inflate(inflater),
                1 to CommerceDotInstructionBinding.inflate(inflater),
                2 to CommercePackageItemsBinding.inflate(inflater),
                3 to CommerceProductInformationSummaryItemBinding.inflate(inflater)
            )
        },
        bind = { holder, model, _ ->
            when (model) {
                is DPADetailSectionItem.NormalText -> {
                    val binding = holder.binding as CommerceTextInstructionBinding
                    with(binding) {
                        mapOf(
                            tvTitle to model.text,
                            tvContent to model.content
                        ).forEach { (view, text) ->
                            view.text = text

                            // The check reads the view's text after it is assigned, so a null
                            // value, which the view turns into empty text, also hides that line.
                            view.visibleGone(view.text.isNotEmpty())
                        }
                    }
                }
                is DPADetailSectionItem.DotText -> {
                    val binding = holder.binding as CommerceDotInstructionBinding
                    with(binding) {
                        val spannableString = SpannableString(model.text)
                        // Each entry's key is a localization key for the phrase to link, and its
                        // value is the URL that phrase opens.
                        model.map.forEach { entry ->
                            val clickableSpan = object : ClickableSpan() {
                                override fun onClick(view: View) {
                                    // If no installed app can handle the parsed URL, startActivity
                                    // throws ActivityNotFoundException, and nothing here catches
                                    // it.
                                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(entry.value))
                                    tvDescription.context.startActivity(intent)
                                }
                            }
                            // The localized phrase gets both a click span and bold styling, so
                            // linked phrases stand out from the surrounding text.
                            spannableString.modifyOne(
                                tvDescription.context.localize(entry.key),
                                listOf(
                                    clickableSpan,
                                    StyleSpan(Typeface.BOLD)
                                )
                            )
                        }
                        // Without LinkMovementMethod the TextView would not send taps to the
                        // ClickableSpans, so the links would not respond.
                        tvDescription.movementMethod = LinkMovementMethod.getInstance()
                        tvDescription.text = spannableString
                    }
                }
                is DPADetailSectionItem.Package -> {
                    val binding = holder.binding as CommercePackageItemsBinding
                    with(binding) {
                        // For example, an Attraction with 3 items shows "3" followed by the
                        // localized rides label, and a Show uses the shows label instead.
                        tvTitle.text = when (model.item) {
                            is DPAPackageItem.Attraction -> "${model.item.items.size} ${holder.itemView.context.localize("dpa_detail_page_rides")}"
                            is DPAPackageItem.Show -> "${model.item.items.size} ${holder.itemView.context.localize("dpa_detail_page_shows")}"
                        }
                        // This is set again on every bind, using the margin_normal dimension as
                        // the end margin between nested items.
                        recyclerView.replaceItemDecorations(
                            MarginDecoration(
                                end = root.resources.getDimensionPixelSize(DimenIds.margin_normal)
                            )
                        )
                        recyclerView.adapter = CustomPackageAttractionAdapter { item ->
                            val mainActivity = activity
                            // When the adapter was created without an activity, taps on package
                            // items do nothing.
                            if ( mainActivity != null ) {

                                val mFacilityDataService: FacilityDataService =
                                    root.context.asCommerceComponent().facilityUIManager
                                // Any exception from the facility lookup or from building the
                                // intent is caught and only printed, so the user stays on the
                                // current screen.
                                try {
                                    val facility =
                                        mFacilityDataService.getFacilityInfo(item.facilityId).get()
                                    val intent = FinderDetailsActivity
                                        .buildIntent(root.context, facility, false)
                                    val fromRequest = IntentNavigationEntry.Builder(intent)
                                    // The details intent is wrapped in a navigation entry and sent
                                    // under the "facility" key.
                                    mainActivity.navigate("facility", fromRequest.build())
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                            }
                        }.apply {
                            // Attraction and Show packages both feed their items list into the
                            // same nested adapter.
                            submit(model.item.items)
                        }
                    }
                }

                is DPADetailSectionItem.Showtime -> {
                    val binding = holder.binding as CommerceProductInformationSummaryItemBinding
                }
            }
        }
    )
