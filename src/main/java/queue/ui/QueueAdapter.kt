package queue.ui

import androidx.recyclerview.widget.RecyclerView
import sticky.StickyHeaderAdapter

/**
 * RecyclerView adapter that also acts as a [StickyHeaderAdapter].
 */
abstract class QueueAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    StickyHeaderAdapter<RecyclerView.ViewHolder>
