package app.diagnostics

import kotlin.math.ceil
import kotlin.math.exp
import kotlin.math.ln

internal class BandwidthAverage(private val decayConstant: Double) {
    private var totalBytes = 0L
    private var totalTimeInMs = 0L
    /**
     * Count above which the plain decay weight applies: 0.05 gives ceil(20) = 20. A zero decay
     * never reaches it.
     */
    private val cutover: Int = if (decayConstant == 0.0) Int.MAX_VALUE else ceil(1 / decayConstant).toInt()

    /**
     * -1.0 means no sample yet. The first accepted sample replaces it without taking its log.
     */
    private var average: Double = -1.0 // bits per millisecond

    private var count = 0

    /**
     * Adds a sample defined by [bytes] and [timeInMs].
     */
    fun addSample(bytes: Long, timeInMs: Long): Boolean {
        // A zero duration gives no rate. The sample is dropped, and false tells callers nothing
        // was added.
        if (timeInMs == 0L) return false

        totalBytes += bytes
        totalTimeInMs += timeInMs

        // convert bytes/time to bits per millisecond
        val instantAverage = 8 * bytes * (1.0) / timeInMs

        val opposingDecayConstant = 1 - decayConstant
        var nextAverage = if (count > cutover) {
            // equivalent to 'pow' as:
            // Math.pow(previousAverage, 1 - decayConstant) * Math.pow(instantAverage, decayConstant)
            exp(opposingDecayConstant * ln(average) + decayConstant * ln(instantAverage))
        } else if (count > 0) {
            // With decay 0.05 and count 1, the old average weighs 0.95 * 1 / 2 = 0.475 and the new
            // sample 0.525.
            val opposingDecayConstantWeight = opposingDecayConstant * count / (count + 1.0)
            // weighted exponent to slowly converge on decay constant versus eliminating memory
            exp(opposingDecayConstantWeight * ln(average) + (1 - opposingDecayConstantWeight) * ln(instantAverage))
        } else {
            instantAverage
        }

        average = nextAverage
        count++
        return true
    }

    /**
     * Creates a snapshot based on the current data.
     * @return A [SpeedInfo] from the current data
     */
    fun snapshot(): SpeedInfo {
        return SpeedInfo(totalTimeInMs, totalBytes, average)
    }

    /**
     * Resets the counts and average.
     */
    fun reset() {
        totalBytes = 0
        totalTimeInMs = 0
        average = -1.0
        count = 0
    }
}
