package decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.di2.DimenIds;

/**
 * Spaces a horizontal list's items apart: each item but the last gets a small gap after it.
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public SpacingDecoration(Context context) {
        spacing = context.getResources().getDimensionPixelSize(DimenIds.margin_small);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;
        if (position != RecyclerView.NO_POSITION && position < count - 1) {
            outRect.right = spacing;
        }
    }
}
