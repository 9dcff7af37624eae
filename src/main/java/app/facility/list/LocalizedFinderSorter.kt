/*
 * Name sorter whose stripping pattern is read from a string resource and compiled once at
 * injection.
 */
package app.facility.list

import android.content.Context
import app.dashboard.res.StringResources
import java.util.regex.Pattern
import javax.inject.Inject

class LocalizedFinderSorter @Inject constructor(context: Context) : BaseFinderSorter(
    Pattern.compile(context.getString(StringResources.finder_list_sorter_english_regex))
)
