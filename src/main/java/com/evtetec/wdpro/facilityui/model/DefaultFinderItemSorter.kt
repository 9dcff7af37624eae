/*
 * Injectable default sorter whose removal pattern is read from a string resource and compiled
 * once, when the sorter is constructed.
 */
package com.evtetec.wdpro.facilityui.model

import android.content.Context
import com.evtetec.wdpro.facilityui.R
import java.util.regex.Pattern
import javax.inject.Inject

/**
 * Simple [BasicCachingFinderItemSorter] implementation with defined regex pattern.
 */
class DefaultFinderItemSorter @Inject
constructor(context: Context) : BasicCachingFinderItemSorter(Pattern.compile(context.getString(R.string.finder_list_sorter_english_regex)))
