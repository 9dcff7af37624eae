/*
 * Shows either the selected park for a date or a card asking the user to pick a park. When the
 * activity is created, it asks the view model for the next date with a park and passes that park's
 * ticket id to selectPark. selectPark requests the ticket for the facility and forwards the date
 * and park to the popup adapter. selectedDate tracks the current date across these calls.
 */
package com.evtetec.wdpro.recommender.core.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.recommender.databinding.ParkSelectorFragmentBinding
import app.config2.BackgroundImageType
import app.detailmap.DetailMapProvider
import java.util.Date
import javax.inject.Inject
import app.recommender.popup.SubmenuPopupDialog
import recommender2.RecommenderFragment
import app.resources2.LayoutResources
import schedule.ScheduleProvider
import app.ui.utils.fragmentViewBinding

class ParkSelectorFragment : RecommenderFragment() {

    @Inject lateinit var facilityManager: ScheduleProvider
    @Inject lateinit var time: DateUtils

    private val binding by fragmentViewBinding(ParkSelectorFragmentBinding::bind)

    private var parkPeek: SubmenuPopupDialog? = null

    private var selectedDate: Date? = null

    /**
     * Returns false on both paths; a null park id only toggles the cards, otherwise a missing date
     * becomes the start of today.
     */
    fun selectPark(forDate: Date?, forParkId: String?): Boolean {
        if (forParkId == null) {
            binding.parkNotSelected.selectNextParkCardview.visibility = View.VISIBLE
            binding.parkSelected.selectParkContainer.visibility = View.INVISIBLE
            return false
        }

        // default to today if no date was given
        val selectedDate = forDate ?: time.startOfToday
        this.selectedDate = selectedDate

        facilityManager.getTicketForFacility(forParkId, selectedDate)
        updateParkSelection(selectedDate, forParkId)
        return false
    }

    /**
     * Both arguments default to null, and selectedDate is overwritten even then; the popup is
     * updated only when parkPeek and its adapter exist.
     */
    fun updateParkSelection(explicitDate: Date? = null, explicitParkId: String? = null) {
        selectedDate = explicitDate
        parkPeek?.adapter?.updateSelection(explicitDate, explicitParkId, true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(LayoutResources.park_selector_fragment, container, false)
        // Binds the inflated view directly to style the header, and only when the themer has a
        // submenu title style.
        recommenderThemer.submenuTitleLabel?.let {
            ParkSelectorFragmentBinding.bind(view).parkNotSelected.submenuHeaderTxt.applyTextStyles(it)
        }

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        recommenderThemer.applyBackgroundImage(BackgroundImageType.BackgroundBackgroundImageUrl)

        val initialDate = recommenderViewModel.getParkForNextDate()
        selectedDate = initialDate
        initialDate?.run {
            // getParkFor may return null, in which case selectPark shows the not-selected card;
            // its Boolean result is never null, so the elvis branch below cannot follow it.
            selectPark(initialDate, recommenderViewModel.getParkFor(initialDate)?.ticketParkId)
        } ?: run {
            selectedDate = time.startOfToday
            // Runs only without a next park date, so the not-selected card is shown.
            binding.parkNotSelected.selectNextParkCardview.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        // move focus to the change-park button
        binding.parkSelected.changeParkCta.requestFocus()
        super.onResume()
    }

    override fun injectComponent(provider: DetailMapProvider) {
        super.injectComponent(provider)
        provider.contract.inject(this)
    }

    companion object
}
