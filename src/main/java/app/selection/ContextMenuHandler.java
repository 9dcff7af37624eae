/*
 * Gives each message row a long-press context menu instead of multi-selection. Each bind or
 * long-click listener request registers a menu-creation listener on the row's view. When the menu
 * opens, it is inflated from the activity, its copy, share and open items are shown or hidden by
 * message kind, and clicks go to the action listener. Selection queries always report no
 * selection.
 */
package app.selection;

import android.view.MenuInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import conversation.FileMessage;
import app.messaging.IdRes;
import messaging.MenuRes;
import viewholder.MessageViewHolder;

public class ContextMenuHandler extends SelectionHandler {

    public ContextMenuHandler(ArrayList<Integer> selectedPositions, boolean allowSelection) {
        super(selectedPositions, allowSelection);
    }

    private void setupContextMenu(final MessageViewHolder holder, final FileMessage receivedData) {
        holder.itemView.setOnCreateContextMenuListener((menu, v, menuInfo) -> {
            // Without an activity the menu cannot be inflated, so nothing is added to it.
            if (activityProvider == null) return;

            final String text = holder.getText();

            MenuInflater inflater = activityProvider.getActivity().getMenuInflater();
            inflater.inflate(MenuRes.contextMenu, menu);

            if (receivedData != null) {
                // A file message that is not selectable, such as a voice file or one without a uri
                // or local path, keeps the inflated menu's default visibility.
                if (isSelectable(receivedData)) {
                    menu.findItem(IdRes.contextShare).setVisible(true);
                    menu.findItem(IdRes.contextShare).setOnMenuItemClickListener(item -> {
                        actionListener.onAction(receivedData.getLocalPath(), ItemActionListener.ItemAction.SHARE);
                        return true;
                    });
                    menu.findItem(IdRes.contextOpen).setVisible(true);
                    menu.findItem(IdRes.contextOpen).setOnMenuItemClickListener(item -> {
                        actionListener.onOpen(receivedData.getLocalPath());
                        return true;
                    });
                    menu.findItem(IdRes.contextCopy).setVisible(false);
                }
            } else {
                menu.findItem(IdRes.contextCopy).setOnMenuItemClickListener(item -> {
                    actionListener.onCopy(text);
                    return true;
                });
                menu.findItem(IdRes.contextCopy).setVisible(true);
                menu.findItem(IdRes.contextShare).setVisible(false);
                menu.findItem(IdRes.contextOpen).setVisible(false);
            }
        });
    }

    @Override
    public void bindItem(int position, MessageViewHolder holder, FileMessage itemData) {
        setupContextMenu(holder, itemData);
    }

    @Override
    public boolean hasFileSelection() {
        return false;
    }

    @Override
    public ArrayList<Integer> getSelectedPositions() {
        return null;
    }

    @Override
    public View.OnClickListener createClickListener(int position, MessageViewHolder holder, FileMessage data) {
        return null;
    }

    @Override
    public View.OnLongClickListener createLongClickListener(int position, MessageViewHolder holder, FileMessage receivedData) {
        setupContextMenu(holder, receivedData);
        // Returning false leaves the long click unhandled, so the view goes on to show the context
        // menu registered just above.
        return v -> false;
    }

    @Override
    public boolean isSelectionMode() {
        return false;
    }

    @Override
    public void configureViewHolder(RecyclerView.ViewHolder viewHolder) {

    }

    @Override
    public void restoreSelection() {

    }


}
