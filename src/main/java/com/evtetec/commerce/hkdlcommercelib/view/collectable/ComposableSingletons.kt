/*
 * Holds a single composable lambda, created through c_2.c with key 577019564, that passes the
 * close drawable and the hyperion_blue_700 colour resource to u0_2.a. As a top-level val, the
 * lambda is built once when the file's class is loaded and is shared by every caller. Its body
 * uses the same changed-mask check as the other content lambdas and calls c.O() when the check
 * fails.
 */
package com.evtetec.commerce.hkdlcommercelib.view.collectable

import com.evtetec.commerce.hkdlcommercelib.R
import h1.u0_2
import l1.m_2
import l1.p_2
import t1.c_2
import y2.b_2
import y2.e_2

internal val lambda_1: Function2<m_2, Int, Unit> =
        c_2.c(
                577019564,
                false,
                object : Function2<m_2, Int, Unit> {


                    override fun invoke(c: m_2, changed: Int) {
                        // Skip to the group end when nothing changed and the composer allows skipping
                        if (changed and 0xb != 2 || !c.k()) {
                            if (p_2.J()) {
                                p_2.S(
                                        577019564,
                                        changed,
                                        -1,
                                        "com.evtetec.commerce.hkdlcommercelib.view.collectable.ComposableSingletons\$CollectableRewardScreenKt.lambda-1.<anonymous> (CollectableRewardScreen.kt:84)"
                                )
                            }
                            // e_2.c loads R.drawable.close and b_2.a reads
                            // R.color.hyperion_blue_700, both through the current m_2; the second
                            // and third arguments are null.
                            u0_2.a(
                                    e_2.c(R.drawable.close, c, 0),
                                    null,
                                    null,
                                    b_2.a(R.color.hyperion_blue_700, c, 0),
                                    c,
                                    56,
                                    4
                            )
                            // Closes the p_2.S trace opened above, under the same p_2.J() check.
                            if (p_2.J()) {
                                p_2.R()
                            }
                        } else {
                            c.O()
                        }
                    }
                }
        )
