/*
 * Estimates, in whole milliseconds, how long a damped spring takes to settle within delta from a
 * given start. calculateDuration builds the two characteristic roots, and dispatchDuration
 * normalises the start state and picks a solver by damping ratio. The underdamped solver is
 * closed-form. The critical and overdamped solvers start from an estimate, adjust it around the
 * curve's extremum, and refine it with Newton's method.
 */
package spring

import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln

fun calculateDuration(
    stiffness: Double,
    dampingRatio: Double,
    initialVelocity: Double,
    initialDisplacement: Double,
    delta: Double
): Long {
    // c is the damping coefficient for unit mass; e.g. stiffness 100 and dampingRatio 0.5 give c =
    // 10 and a discriminant of 100 - 400 = -300, so the roots are complex.
    val c = 2.0 * dampingRatio * Math.sqrt(stiffness)
    val discriminant = c * c - stiffness * 4.0
    // Roots of the characteristic equation: (-c +/- sqrt(c^2 - 4k)) / 2
    val r1: ComplexNumber = sqrt(discriminant)
    r1.real = r1.real + -c
    r1.real = r1.real * 0.5
    r1.imaginary = r1.imaginary * 0.5
    // r1 adds -c to sqrt(discriminant) and halves both parts; r2 negates the square root first,
    // giving the other root.
    val r2: ComplexNumber = sqrt(discriminant)
    r2.real = r2.real * -1.0
    r2.imaginary = r2.imaginary * -1.0
    r2.real = r2.real + -c
    r2.real = r2.real * 0.5
    r2.imaginary = r2.imaginary * 0.5
    return dispatchDuration(r1, r2, dampingRatio, initialVelocity, initialDisplacement, delta)
}

fun calculateDurationFloat(
    stiffness: Float,
    dampingRatio: Float,
    initialVelocity: Float,
    initialDisplacement: Float,
    delta: Float
): Long {
    // Without damping the spring never settles
    val LARGE_DURATION_MILLIS = 9223372036854L
    if (dampingRatio == 0f) {
        return LARGE_DURATION_MILLIS
    }
    return calculateDuration(
        stiffness.toDouble(),
        dampingRatio.toDouble(),
        initialVelocity.toDouble(),
        initialDisplacement.toDouble(),
        delta.toDouble()
    )
}

private fun criticalDuration(r: ComplexNumber, p0: Double, v0: Double, delta: Double): Double {
    var delta = delta
    val r1 = r.rootReal
    val r1p0 = r1 * p0
    val inner = v0 - r1p0
    // This first guess ignores the linear term, treating the curve as p0 * e^(r1 * t); below, the
    // later of the two finite estimates is kept.
    var guess = ln(abs(delta / p0)) / r1
    val logInner = ln(abs(delta / inner))
    var approx = logInner
    // Fixed-point refinement of the estimate that takes the linear term into account
    for (i in 0 until 6) {
        approx = logInner - ln(abs(approx / r1))
    }
    val t2 = approx / r1
    if (guess.isInfinite() || guess.isNaN()) {
        guess = t2
    } else if (!t2.isInfinite() && !t2.isNaN()) {
        guess = Math.max(guess, t2)
    }
    // Time at which (p0 + inner * t) * e^(r1 * t) has its extremum
    val k1 = -(r1p0 + inner) / (r1 * inner)
    val k2 = r1 * k1
    val valueAtRoot = exp(k2) * p0 + inner * k1 * exp(k2)
    // If the extremum lies ahead and dips to -delta or below, Newton starts from the inflection
    // point, where the second derivative is zero, and solves for the curve reaching -delta;
    // otherwise delta is negated so that Newton solves for the curve reaching +delta.
    if (!k1.isNaN() && k1 > 0.0) {
        if (!(k1 > 0.0) || !(-valueAtRoot < delta)) {
            guess = -(2.0 / r1) - p0 / inner
        } else {
            if (inner < 0.0 && p0 > 0.0) {
                guess = 0.0
            }
            delta = -delta
        }
    } else {
        delta = -delta
    }

    // Newton's method on (p0 + inner * t) * e^(r1 * t) + delta
    var distance = Double.MAX_VALUE
    val threshold = .001
    var index = 0
    val maxIterations = 100
    // Stops once a step moves the estimate by less than 0.001 s or after 100 iterations, returning
    // the last estimate either way.
    while (distance > threshold && index < maxIterations) {
        index++
        val k0 = r1 * guess
        val newGuess = guess - ((p0 + inner * guess) * exp(k0) + delta) / (((1 + k0) * inner + r1p0) * exp(k0))
        distance = abs(guess - newGuess)
        guess = newGuess
    }
    return guess
}

private fun dispatchDuration(
    r1: ComplexNumber,
    r2: ComplexNumber,
    dampingRatio: Double,
    v0: Double,
    p0: Double,
    delta: Double
): Long {
    var v0 = v0
    var p0 = p0
    var suggestedDuration: Double
    if (p0 == 0.0 && v0 == 0.0) {
        return 0L
    }
    // Mirroring a negative start flips the velocity as well, so the solvers only see p0 >= 0; the
    // result is then converted from seconds and truncated.
    if (p0 < 0) {
        v0 = -v0
    }
    p0 = abs(p0)

    if (dampingRatio > 1.0) {
        suggestedDuration = overdampedDuration(r1, r2, p0, v0, delta)
    } else if (dampingRatio < 1.0) {
        suggestedDuration = underdampedDuration(r1, p0, v0, delta)
    } else {
        suggestedDuration = criticalDuration(r1, p0, v0, delta)
    }
    suggestedDuration *= 1000.0

    return suggestedDuration.toLong()
}

private fun overdampedDuration(r1: ComplexNumber, r2: ComplexNumber, p0: Double, v0: Double, delta: Double): Double {
    var delta = delta
    val r1Real = r1.rootReal
    val r2Real = r2.rootReal

    val absr1r2 = r1Real - r2Real
    // Solves c1 + c2 = p0 and c2 * r1 + c1 * r2 = v0, so c2 pairs with r1 and c1 with r2.
    val c1 = (r1Real * p0 - v0) / (absr1r2)

    val c2 = p0 - c1

    // Each term's own time to fall to delta; the larger finite one is kept, and an infinite or NaN
    // t1 leaves t unchanged.
    val t1: Double = ln(abs(delta / c2)) / r1Real
    var t: Double = ln(abs(delta / c1)) / r2Real
    if (!t1.isInfinite() && !t1.isNaN()) {
        t = if (!t.isInfinite() && !t.isNaN()) Math.max(t1, t) else t1
    }

    val c2r1 = c2 * r1Real
    // Time at which c2 * e^(r1 * t) + c1 * e^(r2 * t) has its extremum
    val guess = ln(c2r1 / (-c1 * r2Real)) / (r2Real - r1Real)

    if (!guess.isNaN() && guess > 0.0) {
        if (!(guess > 0.0) || !(-sumOfExponentials(c2, r1Real, guess, c1, r2Real) < delta)) {
            // Inflection point of the same curve
            t = ln(-(c1 * r2Real * r2Real) / (c2r1 * r1Real)) / absr1r2
        } else {
            if (c1 > 0.0 && c2 < 0.0) {
                t = 0.0
            }
            delta = -delta
        }
    } else {
        delta = -delta
    }

    val slopeR1 = exp(r1Real * t) * c2r1
    val c1r2 = c1 * r2Real
    // A near-zero slope would make the Newton step diverge
    if (abs(slopeR1 + exp(r2Real * t) * c1r2) < 0.0001) {
        return t
    }

    var distance = Double.MAX_VALUE
    val threshold = .001
    var index = 0
    val maxIterations = 100
    while (distance > threshold && index < maxIterations) {
        index++
        val r1t = r1Real * t
        val c2Term = exp(r1t) * c2
        val r2t = r2Real * t
        val newGuess = t - (c2Term + exp(r2t) * c1 + delta) / (exp(r1t) * c2r1 + exp(r2t) * c1r2)
        distance = abs(t - newGuess)
        t = newGuess
    }
    return t
}

private fun sumOfExponentials(c1: Double, r1: Double, t: Double, c2: Double, r2: Double): Double {
    return c1 * exp(r1 * t) + c2 * exp(r2 * t)
}

private fun underdampedDuration(r: ComplexNumber, p0: Double, v0: Double, delta: Double): Double {
    val r1 = r.rootReal
    val c2 = (v0 - r1 * p0) / r.rootImaginary
    // Solves amplitude * e^(r1 * t) = delta for the decay envelope; e.g. p0 = 1, c2 = 0, delta =
    // 0.01 and r1 = -5 give t = ln(0.01) / -5 ≈ 0.92 s.
    return ln(delta / Math.sqrt(p0 * p0 + c2 * c2)) / r1
}
