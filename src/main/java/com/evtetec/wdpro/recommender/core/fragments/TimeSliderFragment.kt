/*
 * Hosts an AdjustableTimeSlider that other code reaches through adjustableTimeSlider, and styles
 * the slider's title from the themer once the view is created.
 */
package com.evtetec.wdpro.recommender.core.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evtetec.wdpro.recommender.databinding.TimeSliderFragmentBinding
import com.evtetec.wdpro.recommender.ui.common.AdjustableTimeSlider
import app.config2.BackgroundImageType
import app.detailmap.DetailMapProvider
import recommender2.RecommenderFragment
import app.resources2.LayoutResources
import app.ui.utils.fragmentViewBinding

class TimeSliderFragment : RecommenderFragment() {

    private val binding by fragmentViewBinding(TimeSliderFragmentBinding::bind)

    /**
     * Read from the binding on each access rather than stored.
     */
    val adjustableTimeSlider: AdjustableTimeSlider
        get() = binding.adjustableTimeSlider


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutResources.time_slider_fragment, container, false);
    }

    /**
     * The title takes the background-image text style with empty text; when the themer has no such
     * style, null is passed to applyTextStyles.
     */
    private fun setupUI() {
        binding.timeSliderComponentTitle.applyTextStyles(
            recommenderThemer.getTextStyle(BackgroundImageType.BackgroundBackgroundImageUrl)
                ?.let { TextStylesViewData(style = it, text = "") }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
    }

    override fun injectComponent(provider: DetailMapProvider) {
        super.injectComponent(provider)
        provider.contract.inject(this)
    }

    /**
     * Only defers to the base class.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
    }

    companion object
}
