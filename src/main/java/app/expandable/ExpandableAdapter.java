package app.expandable;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.expandableitem.ExpandableItemAdapter;

/**
 * Implement this to add support for expandable items in your RecyclerView.
 *
 * @param <GVH> the type of group item {@link androidx.recyclerview.widget.RecyclerView.ViewHolder ViewHolder}
 * @param <CVH> the type of child item {@link androidx.recyclerview.widget.RecyclerView.ViewHolder ViewHolder}
 */
public abstract class ExpandableAdapter<GVH extends RecyclerView.ViewHolder, CVH extends RecyclerView.ViewHolder>
    extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ExpandableItemAdapter<GVH, CVH>
{
    /**
     * Final and always returns null. This base class never creates holders itself, and subclasses
     * cannot change that.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position)
    {
        return null;
    }

    /**
     * Final no-op, so subclasses cannot add binding here.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // do nothing
    }

    /**
     * Returns true without changing any state.
     */
    @Override
    public boolean collapseGroup(int groupPosition, boolean payload)
    {
        // do nothing
        return true;
    }

    @Override
    public boolean expandGroup(int groupPosition, boolean payload)
    {
        // do nothing
        return true;
    }

    @Override
    public int getGroupViewType(int groupPosition)
    {
        return 0;
    }

    @Override
    public int getChildViewType(int groupPosition, int childPosition)
    {
        return 0;
    }

    /**
     * Final and always 0, so a RecyclerView given this adapter directly shows no rows.
     */
    @Override
    public final int getItemCount()
    {
        return 0;
    }

    @Override
    public final long getItemId(int position)
    {
        // -1 equals RecyclerView.NO_ID.
        return -1;
    }

    @Override
    public final int getItemViewType(int position)
    {
        return 0;
    }
}
