/*
 * Pointer-input node that waits for a down whose tool type matches one of two values. It follows
 * that pointer until the pointer either stays within the movement limit too long or moves past it.
 * On movement it asks onHandwritingSlopExceeded whether to claim the gesture. Focus events update
 * isFocused, which decides which pass the node listens in, and e1 and g1 only forward to the
 * delegate.
 */
package app.handwriting

import d2.g_2
import p2.n0_2
import p2.n_2
import p2.p_2
import p2.r0_2
import p2.y_2
import p2.z_2
import q3.r_2
import r0.a0_2
import r0.o_2
import v2.m_2
import v2.p1_2

internal open class StylusHandwritingNode(
    var onHandwritingSlopExceeded: () -> Boolean
) : m_2(), p1_2, c2.c_2 {

    /**
     * Set only by t from the focus state, and read when each stylus down picks its pass.
     */
    private var isFocused = false

    private val delegate = p2(
        r0_2.a {
            o_2.c(this) {
                val initialDown = a0_2.d(this, true, p_2.Initial)

                val isStylusDown =
                    n0_2.g(initialDown.n(), n0_2.a.c())
                            || n0_2.g(initialDown.n(), n0_2.a.a())

                if (isStylusDown) {
                    val initialDownPosition = initialDown.h()
                    // Both coordinates of the down must be non-negative and below their respective
                    // bound values, so any negative coordinate gives false.
                    val found =
                        g_2.m(initialDownPosition) >= 0 &&
                                g_2.m(initialDownPosition) < r_2.g(a()) &&
                                g_2.n(initialDownPosition) >= 0 &&
                                g_2.n(initialDownPosition) < r_2.f(a())

                    // Events are taken in the Initial pass when focused or when the down lies inside the bounds.
                    val pass = if (isFocused || found) p_2.Initial else p_2.Main
                    // Takes the first change in this pass that y_2.d matches to initialDown's
                    // pointer and that passes both flag checks; null means this pointer has no
                    // such change.
                    var change: z_2? = d1(pass)
                        .c()
                        .firstOrNull { !it.p() && y_2.d(it.f(), initialDown.f()) && it.i() }

                    while (change != null) {
                        if (change.o() - initialDown.o() >= viewConfiguration.c()) {
                            // Held too long without moving beyond the slop.
                            change = null
                            break
                        }

                        // The distance from the down position must exceed the second
                        // viewConfiguration threshold, and a distance exactly equal to it does not
                        // count as movement.
                        val positionChanged = g_2.k(
                            g_2.q(change.h(), initialDownPosition)
                        ) > viewConfiguration.d()

                        // Breaking here keeps change non-null, and that is what lets the slop
                        // callback below run.
                        change = if (positionChanged) {
                            break
                        } else {
                            d1(pass)
                                .c()
                                .firstOrNull { !it.p() && y_2.d(it.f(), initialDown.f()) && it.i() }
                        }
                    }

                    // Reached with a change only after movement past the threshold; a timeout or a
                    // pointer with no further changes leaves change null, and nothing happens.
                    if (change != null) {
                        if (onHandwritingSlopExceeded()) {
                            change.a()
                            // Once the callback returns true, every later matching change of this
                            // pointer in the Initial pass also gets a(), until no matching change
                            // is found.
                            var currentChange = d1(p_2.Initial)
                                .c()
                                .firstOrNull { !it.p() && y_2.d(it.f(), initialDown.f()) && it.i() }
                            while (currentChange != null) {
                                currentChange.a()
                                currentChange = d1(p_2.Initial)
                                    .c()
                                    .firstOrNull { !it.p() && y_2.d(it.f(), initialDown.f()) && it.i() }
                            }
                        }
                    }
                }
            }
        }
    )

    override fun e1() = delegate.e1()
    override fun g1(pointerEvent: n_2, pass: p_2, bounds: r_2) =
        delegate.g1(pointerEvent, pass, bounds)

    /**
     * A focus change affects only the next down, since the pass is chosen once per gesture.
     */
    override fun t(focusState: c2.o_2) {
        isFocused = focusState.isFocused
    }

}
