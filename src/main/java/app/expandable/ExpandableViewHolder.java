/*
 * Stores one expand-state integer per view holder, so code written against
 * ExpandableItemViewHolder can read and write it on any subclass.
 */
package app.expandable;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.expandableitem.ExpandableItemViewHolder;

// Base class for an expandable item in RecyclerView.
public abstract class ExpandableViewHolder extends RecyclerView.ViewHolder implements ExpandableItemViewHolder {
    /**
     * Starts at 0 and holds whatever setExpandStateFlags last stored; no bits are checked or
     * combined here.
     */
    private int mExpandStateFlags;

    public ExpandableViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setExpandStateFlags(int flags) {
        mExpandStateFlags = flags;
    }

    @Override
    public int getExpandStateFlags() {
        return mExpandStateFlags;
    }
}
