package com.evtetec.wdpro.recommender.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat

import app.binding.TimePeriodBinding
import app.config2.BackgroundImageType
import app.config2.RecommenderThemer

import com.evtetec.wdpro.commons.DateUtils
import app.detailmap.RecommenderComponentProvider
import com.evtetec.wdpro.recommender.core.di.Slider

import tuples.Pair2

import javax.inject.Inject

import numbers.NumberUtils

/**
 * Adjustable time slider for the recommender user interface.
 */
class AdjustableTimeSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr), Slider.SliderListener {

    /**
     * Attaches the inflated layout as this view's children; declared before init, so binding and
     * slider exist when injection runs.
     */
    private val binding: TimePeriodBinding = TimePeriodBinding.inflate(LayoutInflater.from(context), this, true)

    val slider: Slider = binding.sliderView

    /**
     * Start time in milliseconds that the slider goes from
     */
    private var _startTime: Long = 0

    /**
     * End time in milliseconds that the slider goes to
     */
    private var _endTime: Long  = 0

	@Inject lateinit var time: DateUtils

    /**
     * Selected start time in milliseconds.
     */
    private var _selectedStartTime: Long = 0

    /**
     * Selected end time in milliseconds.
     */
    private var _selectedEndTime: Long = 0

    /**
     * Whether to use the increased time stamps or to just continue updating time values after every thumb movement.
     * Defaults to using the time increments.
     */
    var useTimeIncrements = true

    /**
     * Amount of time increments for the slider to move forward, defaulted to 15 minute increments.
     */
    private var _timeSelectIncrements: Int = (15 * 60 * 1000); // 15 minutes

    /**
     * Minimum amount of time the slider can be shrunk to in milliseconds.
     */
    private var _minimumTime: Int = (4 * 60 * 60 * 1000) // 4 hrs

    /**
     * Track to see if guest has triggered any events on the slider object
     */
    private var _hasGuestChangedSlider = false


	lateinit var recommenderThemer: RecommenderThemer

    /**
     * The application context must implement RecommenderComponentProvider, otherwise this cast
     * throws ClassCastException while the view is constructed.
     */
    init {
        (context.applicationContext as RecommenderComponentProvider).getRecommenderComponent().inject(this)
    }

    /**
     * Converts the given slider percent into a time within the slider's range.
     * @param slidePercent: The percent of horizontal translation that the slider thumb is at.
     * @param isStartTime: Whether the time being updated is the start or the end time.
     */

    private fun setTimeFromSliderPercent(slidePercent: Float, isStartTime: Boolean) {
        // slidePercent is used as a 0 to 1 fraction: over a 12 h range (43,200,000 ms), 0.5 lands
        // 21,600,000 ms after _startTime.
        var millis = _startTime + (((_endTime - _startTime).toFloat() * slidePercent).toLong())

        if (useTimeIncrements) {
            val totalMillis = (_endTime - _startTime).toFloat()
            // Despite the name this is a count of increments: 12 h holds 48 steps of 15 min, and
            // 0.5 of that is 24.0.
            val percentPerIncrement = ((totalMillis / _timeSelectIncrements) * slidePercent)

            // calculate how many times the increment has to run to get to that percentage and calculate the time from that
            val timeIncrementsMoveCount = NumberUtils.roundToInt(percentPerIncrement)
            // 24 steps × 900,000 ms = 21,600,000 ms, so the result is a whole multiple of the
            // increment past _startTime.
            millis = _startTime + (timeIncrementsMoveCount * _timeSelectIncrements)
        }

        if (isStartTime) _selectedStartTime = millis else _selectedEndTime = millis
        time.dateFromMillis(millis)
        recommenderThemer.getString(BackgroundImageType.BackgroundBackgroundImageUrl)
    }

    /**
     * Sets the slider text and selected time for the given thumb
     * @param isLeftThumb: Whether the left slider thumb was moved or not.
     */

    private fun setSliderTime(isLeftThumb: Boolean) {
        // Stays true once any thumb moves; nothing in this class resets it.
        _hasGuestChangedSlider = true

        val slidePercent = if (isLeftThumb) slider.getLeftThumbSlidePercent() else slider.getRightThumbSlidePercent()
        setTimeFromSliderPercent(slidePercent, isLeftThumb)
    }

    override fun onLeftThumbMoved(position: Array<Float>) {
        // set the accessibility text over the thumb so users know what they are selecting
        binding.startTimeAccessibility.x = position[0] - (binding.startTimeAccessibility.getWidth().toFloat() / 2)
        setSliderTime(true)
    }

    override fun onRightThumbMoved(position: Array<Float>) {
        // set the accessibility text over the thumb so users know what they are selecting
        binding.endTimeAccessibility.x = position[0] - (binding.endTimeAccessibility.getWidth().toFloat() / 2)
        setSliderTime(false)
    }

    /**
     * Keeps the thumbs apart by the share of the gutter that the minimum time spans (at most the whole gutter).
     */

    override fun onLayoutChanged() {
        // 4 h over a 12 h range gives 0.333 of the gutter; a range of 4 h or less, including zero
        // where the float division gives infinity, caps at the whole gutter.
        val minimumSeparationPercent = Math.min(_minimumTime.toFloat() / (_endTime - _startTime), 1.0f)
        // The gutter width is taken as element 2 minus element 0 of getGutterDimensions.
        slider.setThumbSeparationDistance(minimumSeparationPercent * (slider.getGutterDimensions()[2] - slider.getGutterDimensions()[0]))
    }

    /**
     * Gets the selected time range as the displayed start and end time strings, or nulls when the slider is not visible.
     * @return: Pair object where the first variable is the start time as a string and second is the end time as a string.
     */
    val currentTimeSelectionsAsTimeStrings: Pair2<String?, String?>
        get() = if (visibility == View.VISIBLE) {
            // INVISIBLE and GONE both return nulls.
            Pair2(binding.startTime.getText().toString(), binding.endTime.getText().toString())
        } else Pair2(null, null)

    /**
     * Gets the selected time range in milliseconds, or nulls when the slider is not visible.
     * @return: Pair object where the first variable is the start time and second is the end time, in milliseconds.
     */
    val currentTimeSelectionsInMills: Pair2<Long?, Long?>
        get() = if (visibility == View.VISIBLE) {
            Pair2(_selectedStartTime, _selectedEndTime)
        } else Pair2(null, null)

    fun getHasGuestChangedSlider(): Boolean {
        return _hasGuestChangedSlider
    }

}
