package ui.messaging

import f.c_2
import f.h_2
import g.e_2

/**
 * Does nothing when pickMedia is null.
 */
fun launchPickMedia(pickMedia: c_2<h_2>?) {
    pickMedia?.a(h_2.a_2().b(e_2.c_2.a).a())
}
