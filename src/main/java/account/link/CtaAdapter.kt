/*
 * Shows a list of CTA entries as tappable text rows in a RecyclerView and reports each tap to a
 * callback given at construction. The whole list is replaced through setItems, and each row's
 * holder binds the label, its accessibility text and a click listener.
 */
package account.link

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di4.Layouts
import app.di4.ViewResources
import com.evtetec.wdpro.support.dashboard.CTA

internal class CtaAdapter(
    private val onClick: (CTA, position: Int) -> Unit
) : RecyclerView.Adapter<CtaAdapter.CtaViewHolder>() {

    private var items: List<CTA> = emptyList()

    init {
        setHasStableIds(false)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CtaViewHolder =
        LayoutInflater.from(parent.context)
            .inflate(Layouts.more_linking_list_item, parent, false)
            .run(this::CtaViewHolder)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: CtaViewHolder, position: Int) {
        holder.bind(items[position])
    }

    fun setItems(value: List<CTA>) {
        items = value
        // Every row is rebound, since no diff against the old list is computed.
        notifyDataSetChanged()
    }

    inner class CtaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val text: TextView = itemView.findViewById(ViewResources.text)

        fun bind(cta: CTA) {
            text.text = cta.text.text
            text.contentDescription = cta.text.accessibilityText
            // The position is read at tap time, not at bind time.
            text.setOnClickListener { onClick(cta, adapterPosition) }
        }
    }
}
