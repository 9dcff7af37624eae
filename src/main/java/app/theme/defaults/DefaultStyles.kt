/*
 * Defines a default style by copying a base style with a fixed platform style and font family.
 */
package app.theme.defaults

import c3.p0_2
import j1.b_2
import n3.g_2

private val defaultFontFamily = g_2(
    g_2.a_2.a.a(),
    g_2.c_2.a.b()
)

val defaultStyle: p0_2 = p0_2.d.a().copy(
    platformStyle = b_2.a(),
    fontFamily = defaultFontFamily
)
