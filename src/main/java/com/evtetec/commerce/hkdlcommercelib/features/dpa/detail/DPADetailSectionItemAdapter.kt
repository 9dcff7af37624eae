/*
 * Renders the sections of a DPA detail screen as one multi-type list: four view bindings are
 * inflated under keys 0 to 3, and onBind picks its branch from the subtype of the bound
 * DPADetailSectionItem. Plain text items fill a title and content, dot items turn localized
 * phrases into bold links that open a URL, package items fill a nested adapter whose taps lead to
 * a facility screen, and showtime items read facility details and schedules from the item's poi.
 * Each branch casts this.binding to a single binding class, so a subtype must always arrive with
 * the binding of its matching key, or the cast throws ClassCastException.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.detail

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View

import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceDotInstructionBinding
import com.evtetec.commerce.hkdlcommercelib.databinding.CommercePackageItemsBinding
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceShowtimeInfoBinding
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceTextInstructionBinding
import com.evtetec.commerce.hkdlcommercelib.extensions.asCommerceComponent
import com.evtetec.commerce.hkdlcommercelib.extensions.hhmma
import com.evtetec.commerce.hkdlcommercelib.extensions.modifyOne
import com.evtetec.commerce.hkdlcommercelib.extensions.readableDuration
import com.evtetec.commerce.hkdlcommercelib.extensions.setDPAContentDesc
import com.evtetec.commerce.hkdlcommercelib.models.ui.DPADetailSectionItem
import com.evtetec.commerce.hkdlcommercelib.models.ui.DPAPackageItem
import com.evtetec.hkdlcore.extensions.MarginDecoration
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.extensions.replaceItemDecorations
import com.evtetec.hkdlcore.extensions.visibleGone
import com.evtetec.hkdlcore.views.bases.HKDLMultiBaseAdapter
import com.evtetec.wdpro.valdelio.f
import com.evtetec.wdpro.commons.b
import com.evtetec.wdpro.facilityui.activities.FinderDetailsActivity
import com.evtetec.wdpro.support.util.k
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation

/**
 * The optional activity is only used for package item taps; when it is null, tapping a nested item
 * does nothing.
 */
class DPADetailSectionItemAdapter(val activity: b? = null) : HKDLMultiBaseAdapter<DPADetailSectionItem>(
    inflate = {
        mapOf(
            0 to CommerceTextInstructionBinding.inflate(this),
            1 to CommerceDotInstructionBinding.inflate(this),
            2 to CommercePackageItemsBinding.inflate(this),
            3 to CommerceShowtimeInfoBinding.inflate(this))
    }, onBind = { type, _ ->
        when (type) {
            is DPADetailSectionItem.NormalText -> {
                val binding = this.binding as CommerceTextInstructionBinding
                // Pairs each view with its string so that the same assign-and-hide rule runs for
                // both the title and the content.
                mapOf(
                    binding.tvTitle to type.text,
                    binding.tvContent to type.content
                ).apply {
                    forEach { (textView, stringValue) ->
                        textView.text = stringValue
                        // Visibility follows the text that was just set, so an empty title or
                        // content hides its view instead of leaving a blank gap.
                        textView.visibleGone(textView.text.isNotEmpty())
                    }
                }
            }

            is DPADetailSectionItem.DotText -> {
                val binding = this.binding as CommerceDotInstructionBinding
                // The spannable is built from the full text; spans are then added onto the ranges
                // where each localized phrase occurs.
                val spannable = SpannableString(type.text)
                // Each map key is a localization key for the phrase to mark, and its value is the
                // URL that phrase opens; the URL is only parsed when the span is tapped.
                type.map.forEach { entry ->
                    val clickableSpan: ClickableSpan =
                        object : ClickableSpan() {
                            override fun onClick(tp: View) {
                                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(entry.value))
                                binding.tvDescription.context.startActivity(browserIntent)
                            }
                        }
                    // The clickable span and a bold style go on the same match, so every link
                    // shows as bold text.
                    spannable.modifyOne(
                        searchString = binding.tvDescription.context.localize(entry.key),
                        spans = listOf(clickableSpan,
                            StyleSpan(Typeface.BOLD))
                    )
                }
                // Without LinkMovementMethod the TextView does not pass taps to the
                // ClickableSpans, and the links would be bold but inert.
                binding.tvDescription.movementMethod = LinkMovementMethod.getInstance()
                binding.tvDescription.text = spannable
            }

            is DPADetailSectionItem.Package -> {
                val binding = this.binding as CommercePackageItemsBinding
                val localActivity = activity
                // The title is the item count followed by a localized word chosen by package kind,
                // for example three attractions give "3 " plus the dpa_detail_page_rides string.
                binding.tvTitle.text = when (type.item) {
                    is DPAPackageItem.Attraction ->
                        "${type.item.items.size} " +
                                itemView.context
                                    .localize("dpa_detail_page_rides")

                    is DPAPackageItem.Show ->
                        "${type.item.items.size} " +
                                itemView.context
                                    .localize("dpa_detail_page_shows")
                }
                // Replacing the decorations rather than adding them keeps the end margin from
                // stacking each time a recycled row is bound again.
                binding.recyclerView.replaceItemDecorations(
                    MarginDecoration(end = binding.root.resources.getDimensionPixelSize(
                        com.evtetec.wdpro.support.R.dimen.margin_normal)
                    )
                )
                // A new nested adapter is created on each bind, and its click lambda receives the
                // tapped item, whose facilityId drives the lookup below.
                binding.recyclerView.adapter = DPAPackageAttractionAdapter {
                    // Uses the local copy of activity, so a null activity skips the whole lookup
                    // and navigation.
                    if (localActivity != null) {
                        val facilityUIManager = binding.root.context.asCommerceComponent().facilityUIManager
                        // Any exception from the facility lookup or the navigation is printed and
                        // swallowed, so a failed tap leaves the user on this screen.
                        try {
                            val facilityDetailParams = facilityUIManager.l(
                                it.facilityId).get()
                            FinderDetailsActivity.c(
                                binding.root.context,
                                facilityDetailParams,
                                false).apply {
                                localActivity.navigate("facility", f.b(this).build())
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }.also {
                    // The package's items are handed to the freshly created adapter right away,
                    // before the row is shown.
                    it.submit(type.item.items)
                }
            }

            is DPADetailSectionItem.Showtime -> {
                // Every content description below uses index "0", so each showtime row carries the
                // same automation IDs.
                val binding = this.binding as CommerceShowtimeInfoBinding

                // Test Automation Content Description
                binding.imageView.setDPAContentDesc(
                    AutomationID.DPA_IMAGE_PRODUCT_DETAIL,
                    mapOf(
                        "{index}" to "0"
                    )
                )
                binding.tvLocation.setDPAContentDesc(
                    AutomationID.DPA_LABEL_PRODUCT_DETAIL_LAND,
                    mapOf(
                        "{index}" to "0"
                    )
                )
                binding.tvShow.setDPAContentDesc(
                    AutomationID.DPA_LABEL_PRODUCT_DETAIL_SHOW_NAME,
                    mapOf(
                        "{index}" to "0"
                    )
                )
                binding.tvDurations.setDPAContentDesc(
                    AutomationID.DPA_LABEL_PRODUCT_DETAIL_DURATION,
                    mapOf(
                        "{index}" to "0"
                    )
                )
                binding.tvShowtimes.setDPAContentDesc(
                    AutomationID.DPA_LABEL_PRODUCT_DETAIL_SHOW_TITLE,
                    mapOf(
                        "{index}" to "0"
                    )
                )
                binding.tvTimeslot.setDPAContentDesc(
                    AutomationID.DPA_LABEL_PRODUCT_DETAIL_SHOW_DESCRIPTION,
                    mapOf(
                        "{index}" to "0"
                    )
                )

                // facilityInfo may be null; every field read from it below uses safe calls, so a
                // missing facility leaves those views empty and hidden.
                val itemInfo = type.poi.facilityInfo(binding.root.context)
                val schedules = type.poi.facilitySchedules(binding.root.context)
                // Prints the facility name and each schedule serialized to JSON to standard output
                // on every bind.
                println("${itemInfo?.name}' Schedules -> ${schedules.map { GsonInstrumentation.toJson(Gson(), it) }}")
                val location = itemInfo?.locations?.detailsFromList
                // The localized duration template has {{mins}} swapped for the readable duration,
                // for example a value of 45 gives the template with 45 in place.
                val duration = itemInfo?.duration?.readableDuration()?.let { mins ->
                    binding.tvDurations.context.localize("dpa_detail_page_duration")
                        .replace("{{mins}}", mins.toString())
                }

                // The "showtime today" heading is shown only when there is at least one schedule;
                // null or empty schedules give an empty string, which hides the heading.
                val showtimes = when {
                    schedules != null && schedules.isNotEmpty() ->
                        binding.tvShowtimes.context.localize("attraction_description_showtime_today")
                    else -> ""
                }
                // Joins each schedule's date formatted by hhmma with ", "; null schedules give a
                // null timeslot, and an empty list gives an empty string, both of which hide the
                // view.
                val timeslot = schedules?.joinToString(", ") { it.date.hhmma() }

                listOf(
                    binding.tvShow to itemInfo?.name,
                    binding.tvLocation to location,
                    binding.tvDurations to duration,
                    binding.tvShowtimes to showtimes,
                    binding.tvTimeslot to timeslot,
                ).forEach { (view, value) ->
                    view.text = value
                    // Same rule as the plain text branch: a view whose value ends up null or empty
                    // is hidden.
                    view.visibleGone(view.text.isNotEmpty())
                }

                // A missing facility or image URL falls back to an empty string before being
                // passed on with the image view.
                val imageUrl = itemInfo?.listImageUrl ?: ""
                k.b(imageUrl, binding.imageView)
            }
        }
    })
