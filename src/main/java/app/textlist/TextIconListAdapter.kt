package app.textlist

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.hkdluilib.view.textbutton.TextIconButton
import com.evtetec.hkdluilib.view.textbutton.TextIconButtonDisplayModel

/**
 * Adapter class responsible for maintaining a list of [TextIconButton] and reporting back to the [onClick] method.
 *
 * @param [onClick] a [Function1] with the callback action using the [Int], index of the [TextIconButtonDisplayModel] in the collection.
 */
class TextIconListAdapter(private val onClick: (Int) -> Unit) :
    RecyclerView.Adapter<TextIconListAdapter.TextIconViewHolder>() {

    /**
     * Starts empty, so the list shows no rows until setTextIconList is called.
     */
    private var textIcons: List<TextIconButtonDisplayModel> = emptyList()

    /**
     * Replaces the whole list and redraws every row. No per-item change events are sent, which is
     * why the lint warning is suppressed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setTextIconList(value: List<TextIconButtonDisplayModel>) {
        textIcons = value
        notifyDataSetChanged()
    }

    override fun getItemCount() = textIcons.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextIconViewHolder {
        // Each row is a TextIconButton built in code. It fills the parent's width and is only as
        // tall as its content.
        val view = TextIconButton(parent.context)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return TextIconViewHolder(view)
    }

    override fun onBindViewHolder(holder: TextIconViewHolder, position: Int) {
        holder.view.bind(textIcons[position])
        // Reports the adapter position that was captured when this row was bound.
        holder.itemView.setOnClickListener { onClick(position) }
    }

    class TextIconViewHolder(val view: TextIconButton) : RecyclerView.ViewHolder(view)
}
