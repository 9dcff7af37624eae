package app.cards

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

// Holds no items, so no view holders are ever created or bound.
class CardAdapter2 : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Never reached while getItemCount returns 0.
        throw UnsupportedOperationException()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun getItemCount(): Int = 0
}
