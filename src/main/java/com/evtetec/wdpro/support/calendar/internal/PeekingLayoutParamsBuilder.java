/*
 * Builds margin layout params for a page from given width and height.
 */
package com.evtetec.wdpro.support.calendar.internal;

import android.view.ViewGroup;

interface PeekingLayoutParamsBuilder {
    ViewGroup.MarginLayoutParams buildLayoutParams(int width, int height);
}
