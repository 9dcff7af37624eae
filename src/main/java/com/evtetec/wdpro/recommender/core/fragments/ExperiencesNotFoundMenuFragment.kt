/*
 * Shows an error screen when no experiences are found, inflating its layout and styling the error
 * title once the activity exists.
 */
package com.evtetec.wdpro.recommender.core.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evtetec.wdpro.recommender.databinding.ExperiencesNotFoundMenuFragmentBinding
import recommender2.RecommenderFragment
import app.resources2.LayoutResources
import app.ui.utils.fragmentViewBinding

class ExperiencesNotFoundMenuFragment : RecommenderFragment() {

    private val binding by fragmentViewBinding(ExperiencesNotFoundMenuFragmentBinding::bind)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The themer must provide errorTitleLabel or this throws; a missing title text in the
        // content is passed on as null.
        binding.errorTitle.applyTextStyles(TextStylesViewData(style = recommenderThemer.errorTitleLabel!!.textStyle,
                text = recommenderContent.genericContent?.errorTitle?.text))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutResources.experiences_not_found_menu_fragment, container, false);
    }

    companion object
}
