/*
 * Supplies a card's title, description and enabled flag; onAttach defaults to doing nothing.
 */
package app.dashboard

import android.content.Context

interface CardLabelProvider {
    fun onAttach(context: Context){ }
    fun getTitle(context: Context): String
    fun isEnabled(): Boolean
    fun getDescription(context: Context): String
}
