/*
 * Static helpers that map a touch point to the view holder under it, and give a holder's position
 * only when its layout and adapter positions agree.
 */
package app.expandable;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewUtils {
    public static RecyclerView.ViewHolder findViewHolderUnder(RecyclerView rv, float x, float y) {
        View child = rv.findChildViewUnder(x, y);
        // null when no child lies under the point
        if (child != null) {
            return rv.getChildViewHolder(child);
        }
        return null;
    }

    public static int getConsistentPosition(RecyclerView.ViewHolder vh) {
        // These two differ while adapter changes wait for the next layout. For example, after an
        // insert above, a holder at layout 3 reports adapter 4, so this returns NO_POSITION.
        if (vh.getLayoutPosition() == vh.getAdapterPosition()) {
            return vh.getLayoutPosition();
        }
        // Inconsistent state
        return RecyclerView.NO_POSITION;
    }
}
