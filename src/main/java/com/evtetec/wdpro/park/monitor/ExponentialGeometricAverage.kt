package com.evtetec.wdpro.park.monitor

/**
 * Track an exponential geometric average, to give more weight to more recent
 * values.
 */
internal class ExponentialGeometricAverage
/**
 * @param decayConstant (0 to 1) controlling how fast old values has less and less importance
 * if zero, it is a simple geometric average.
 */
(private val decayConstant: Double) {

    private var count = 0
    // One sample per 1/decayConstant, rounded up, uses the blended weighting before the fixed one
    // takes over. A decay of 0 never switches over.
    private val cutover: Int = if (decayConstant == 0.0) {
        Integer.MAX_VALUE
    } else {
        Math.ceil(1 / decayConstant).toInt()
    }

    private var totalBytes: Long = 0
    private var totalTimeInMs: Long = 0
    // -1 marks "no average yet". Its log is never taken, because count is 0 until a first
    // measurement is added.
    private var average = -1.0

    fun addMeasurement(bytes: Long, timeInMs: Long) {
        // A zero duration would divide by zero, so the sample is dropped and the totals stay
        // unchanged.
        if (timeInMs == 0L) {
            // error not added to average
            return
        }
        totalBytes += bytes
        totalTimeInMs += timeInMs
        // Bytes per millisecond times 8, e.g. 1000 bytes in 100 ms gives 80.
        var bitPerSecond = bytes * 1.0 / timeInMs * 8
        val oneMinusC = 1 - decayConstant
        if (count > cutover) {
            // Use an exponential moving average
            bitPerSecond = Math.exp(oneMinusC * Math.log(average) + decayConstant * Math.log(bitPerSecond))
        } else if (count > 0) {
            // Use a linear combinaison first
            val weightForMean = oneMinusC * count / (count + 1.0)
            bitPerSecond = Math.exp(weightForMean * Math.log(average) + (1 - weightForMean) * Math.log(bitPerSecond))
        }
        average = bitPerSecond
        count++
    }

    internal fun reset() {
        count = 0
        totalBytes = 0
        totalTimeInMs = 0
        average = -1.0
    }

    fun getInfo(): SpeedInfo {
        return SpeedInfo(totalTimeInMs, totalBytes, average)
    }
}
