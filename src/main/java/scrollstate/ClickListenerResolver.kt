package scrollstate

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Finds the [RecyclerViewClickListener] of a row: the screen whose context the row's views were
 * inflated with. A screen that shows such rows implements it; any other context is a caller error
 * and throws ClassCastException.
 */
object ClickListenerResolver {
    @JvmStatic
    fun resolve(view: View): RecyclerViewClickListener = view.context as RecyclerViewClickListener

    @JvmStatic
    fun resolve(holder: RecyclerView.ViewHolder): RecyclerViewClickListener = resolve(holder.itemView)
}
