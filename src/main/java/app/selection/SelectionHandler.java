/*
 * Holds what both handlers share: the selected-position list, the allowSelection flag, and the
 * activity provider and listeners set after construction, which handlers read when menus open or
 * items are acted on. Subclasses bind each row's listeners and answer selection queries, and
 * isSelectable decides which file messages may be shared, opened or selected.
 */
package app.selection;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import conversation.FileMessage;
import viewholder.MessageViewHolder;

public abstract class SelectionHandler {

    protected ActivityProvider activityProvider;
    protected SelectionModeListener modeListener;
    protected ItemActionListener actionListener;
    protected boolean allowSelection;

    protected ArrayList<Integer> selectedPositions;

    /**
     * The caller's list is kept as given, not copied, so later selection changes show up in it;
     * null starts an empty list.
     */
    SelectionHandler(ArrayList<Integer> selectedPositions, boolean allowSelection) {
        this.allowSelection = allowSelection;
        if (selectedPositions != null) {
            this.selectedPositions = selectedPositions;
        } else {
            this.selectedPositions = new ArrayList<>();
        }
    }

    public ItemActionListener getActionListener() {
        return actionListener;
    }

    public abstract void bindItem(int position, MessageViewHolder holder, FileMessage itemData);

    public abstract boolean hasFileSelection();

    public abstract ArrayList<Integer> getSelectedPositions();

    public abstract View.OnClickListener createClickListener(int position, MessageViewHolder holder, FileMessage data);

    public abstract View.OnLongClickListener createLongClickListener(int position, MessageViewHolder holder, FileMessage data);

    /**
     * A message qualifies only with a non-empty uri and a non-empty local path that does not
     * contain "VOICE"; null data or a null uri fails.
     */
    protected boolean isSelectable(FileMessage data) {
        return data != null && !TextUtils.isEmpty(data.getUri()) && !TextUtils.isEmpty(data.getLocalPath()) && !data.getLocalPath().contains("VOICE");
    }

    public abstract boolean isSelectionMode();

    public abstract void configureViewHolder(RecyclerView.ViewHolder viewHolder);

    public abstract void restoreSelection();

    public void setActivityProvider(ActivityProvider activityProvider) {
        this.activityProvider = activityProvider;
    }

    public void setActionListener(ItemActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setModeListener(SelectionModeListener modeListener) {
        this.modeListener = modeListener;
    }
}
