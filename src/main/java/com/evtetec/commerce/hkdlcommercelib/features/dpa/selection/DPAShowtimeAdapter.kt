/*
 * Renders one clickable chip per showtime of a single POI, labelled with its start time. Each chip
 * observes the view model's selectedShowtime entry for this poi and switches between a highlighted
 * style and the SECONDARY style. A click dispatches a Select input carrying the poi, start time
 * and event id, then records an analytics action. The resulting state change restyles every chip
 * of that POI.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.selection

import androidx.core.content.ContextCompat
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceTimeslotChipBinding
import com.evtetec.commerce.hkdlcommercelib.extensions.hhmma
import com.evtetec.commerce.hkdlcommercelib.extensions.setDPAContentDesc
import com.evtetec.commerce.hkdlcommercelib.models.responses.POIShowtime
import com.evtetec.hkdlcore.views.bases.HKDLBaseAdapter
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.views.HyperionButton
import com.evtetec.wdpro.support.views.u

internal class DPAShowtimeAdapter(val poi: String, val viewModel: DPADetailSelectionViewModel) : HKDLBaseAdapter<POIShowtime>(
    false,
    viewBinder = {
        CommerceTimeslotChipBinding.inflate(this)
    },
    binder = holder@{ model, position ->
        with(binding as CommerceTimeslotChipBinding) {
            // The position fills the {index} placeholder, giving each chip a distinct automation
            // ID.
            btnTimeslot.setDPAContentDesc(AutomationID.DPA_BUTTON_SHOW_TIME, mapOf("{index}" to position.toString()))
            btnTimeslot.text = model.from?.hhmma()

            // The predicate is checked against view model state tied to this holder, so the style
            // branch re-runs when the selection changes.
            viewModel.observe({ selectedShowtime[poi] == model.from }, this@holder, {
                if (it) {
                    btnTimeslot.i(
                        u(
                            ContextCompat.getColor(binding.root.context, R.color.hyperion_blue_900),
                            -1
                        ),
                        u(
                            ContextCompat.getColor(binding.root.context, R.color.white), btnTimeslot.textColors.defaultColor
                        ),
                        u(
                            ContextCompat.getColor(binding.root.context, R.color.hyperion_blue_900),
                            btnTimeslot.textColors.defaultColor
                        )
                    )
                } else {
                    // Resetting to SECONDARY also clears the highlight from a recycled chip that
                    // was previously selected.
                    btnTimeslot.setButtonType(HyperionButton.ButtonType.SECONDARY)
                }
            })
            btnTimeslot.setOnClickListener {
                // A showtime without a start time neither dispatches nor tracks anything on click.
                model.from?.let {
                    viewModel.dispatch(DPADetailSelectionViewModel.Input.Select(poi, it, model.eventId))
                    viewModel.analyticsTracker.trackAction(null, "SelectTimeSlot")
                }
            }
        }
    })
