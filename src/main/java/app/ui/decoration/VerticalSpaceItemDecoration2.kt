package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources2.DimenResources

/**
 * Uses to provide the margin between each rows, depending based on the view type
 *
 * the verticalSpaceHeight is the bottom margin of items with view type 1013 or 1019
 */
class VerticalSpaceItemDecoration2(private val verticalSpaceHeight: Int) : RecyclerView.ItemDecoration() {
    /**
     * Left and right get margin_normal on every row; bottom spacing applies only to view types
     * 1013 and 1019.
     */
    public override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Other view types leave outRect.bottom as it was passed in.
        if (parent.getChildViewHolder(view).getItemViewType() == 1013 || parent.getChildViewHolder(view).getItemViewType() == 1019) {
            outRect.bottom = verticalSpaceHeight
        }
        outRect.left = view.getResources().getDimensionPixelSize(DimenResources.margin_normal)
        outRect.right = view.getResources().getDimensionPixelSize(DimenResources.margin_normal)
    }
}
