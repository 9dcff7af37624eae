/*
 * Lets the user select several message rows and act on them through an action-mode menu. A long
 * press on text or a selectable file starts selection mode and selects that row, and later clicks
 * toggle rows while the mode lasts. Selected rows are tracked in two places: the inherited
 * position list and a sparse array of each row's File or text. Each toggle keeps the two in step
 * and refreshes which menu items are visible. Ending the mode clears both and notifies the mode
 * listener.
 */
package app.selection;

import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import conversation.FileMessage;
import logging.AppLogger;
import app.messaging.IdRes;
import messaging.MenuRes;
import viewholder.MessageViewHolder;

public class MultiSelectHandler extends SelectionHandler implements ActionMode.Callback, MenuItem.OnMenuItemClickListener {
    private static final String TAG = "i";

    /**
     * Maps each selected position to a File for selectable file messages or to the row text
     * otherwise; a row counts as selected only if it has an entry here.
     */
    private SparseArray<Object> selectedItems = new SparseArray<>();

    private MenuItem shareItem;
    private MenuItem openItem;
    /**
     * Set when the system creates the action mode and reset when it is destroyed; null means no
     * selection menu is showing.
     */
    private ActionMode actionMode;

    private boolean selectionMode = false;

    public MultiSelectHandler(ArrayList<Integer> selectedPositions, boolean allowSelection) {
        super(selectedPositions, allowSelection);
    }

    private void bindLongClick(final int position, MessageViewHolder holder, FileMessage itemData) {
        holder.setItemLongClickListener(v -> onItemLongClick(position, holder, itemData));
    }

    /**
     * The flag must be set before startActionMode, because onCreateActionMode accepts the mode
     * only when selection mode is already on. The early return keeps a second mode from starting
     * and stops the repeat call made while the mode is being destroyed.
     */
    private void setSelectionMode(boolean selectable) {
        if (selectionMode == selectable) {
            return;
        }
        selectionMode = selectable;
        if (selectable) {
            activityProvider.getActivity().startActionMode(this);
        } else {
            if (actionMode != null) {
                actionMode.finish();
            }
        }

        AppLogger.instance.debug(TAG, "set Selectable : " + selectable);
    }

    private void updateItemSelection(int position, MessageViewHolder holder, FileMessage itemData) {
        if (selectedPositions == null || selectedPositions.size() == 0) {
            holder.itemView.setSelected(isPositionSelected(position));
            return;
        }
        // A position that is in the list but not in the sparse array, as after a restored
        // selection, gets its item data rebuilt here when the row is bound.
        if (selectedPositions.contains(position)) {
            holder.itemView.setSelected(true);
            toggleItem(position, holder, itemData);
            return;
        } else {
            updateActionMenu();
        }
        holder.itemView.setSelected(isPositionSelected(position));
    }

    private void toggleItem(int position, MessageViewHolder holder, FileMessage itemData) {
        boolean itemSelected = holder.itemView.isSelected();
        Object data = isSelectable(itemData) ? new File(itemData.getLocalPath()) : holder.getText();
        if (itemSelected) {
            selectedItems.put(position, data);
            if (!selectedPositions.contains(position)) {
                selectedPositions.add(position);
            }
        } else {
            selectedItems.delete(position);
            // The Integer cast calls remove(Object); with a plain int, position 5 in the list [2,
            // 5] would be taken as index 5 and throw.
            selectedPositions.remove((Integer) position);
        }
        updateActionMenu();
    }

    private void clearSelection() {
        selectedItems.clear();
        selectedPositions.clear();
        setSelectionMode(false);
    }

    /**
     * The copy item is held in shareItem and the file submenu item in openItem. For example, one
     * selected file shows only the file submenu, a file among two or more selected rows hides
     * both, and text alone shows only copy.
     */
    private void updateActionMenu() {
        if (actionMode != null) {
            if (selectedPositions.size() == 0) {
                setSelectionMode(false);
            } else {
                // If contains one file - can open / share
                if (selectedPositions.size() == 1 && hasSelectedFile()) {
                    shareItem.setVisible(false);
                    openItem.setVisible(true);
                    // If contains more & file - hide both
                } else if (selectedPositions.size() > 1 && hasSelectedFile()) {
                    shareItem.setVisible(false);
                    openItem.setVisible(false);
                    // If don't contains a file - only copy
                } else {
                    shareItem.setVisible(true);
                    openItem.setVisible(false);
                }
            }
        }
    }

    private String buildSelectedText() {
        StringBuilder result = new StringBuilder();
        // SparseArray keeps keys in ascending order, so texts are joined by row position with a
        // newline between them and none at the end: row 3 "a" and row 1 "b" give b, a newline,
        // then a. Files add their path.
        for (int i = 0; i < selectedItems.size(); i++) {
            AppLogger.instance.debug(TAG,"mSelectedPositions.keyAt(i) = " + selectedItems.keyAt(i));
            result.append(selectedItems.get(selectedItems.keyAt(i)));
            if (i < selectedItems.size() - 1) {
                result.append('\n');
            }
        }
        return result.toString();
    }

    private boolean hasSelectedFile() {
        // When the two collections differ in size, some restored positions have not been bound
        // yet, so their item types are unknown and allowSelection is returned instead.
        if (selectedItems.size() != selectedPositions.size()) {
            return allowSelection;
        }
        if (selectedItems != null) {
            for (int i = 0; i < selectedItems.size(); i++) {
                if (selectedItems.get(selectedItems.keyAt(i)) instanceof File) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isPositionSelected(int position) {
        return selectedItems.get(position) != null;
    }

    private void onItemClick(int position, MessageViewHolder holder, FileMessage itemData) {
        if (isSelectionMode() && (itemData == null || isSelectable(itemData))) {
            // The view state is flipped first because toggleItem reads it to decide whether to add
            // or remove the row.
            holder.itemView.setSelected(!holder.itemView.isSelected());
            toggleItem(position, holder, itemData);
        }
    }

    private boolean onItemLongClick(final int position, MessageViewHolder holder, FileMessage itemData) {
        // Only a long press outside selection mode, on text or a selectable file, starts the mode;
        // returning true consumes the press.
        if (!isSelectionMode()) {
            if (itemData == null || isSelectable(itemData)) {
                setSelectionMode(true);
                holder.itemView.setSelected(true);
                toggleItem(position, holder, itemData);
                return true;
            }
        }
        return false;
    }

    @Override
    public void bindItem(int position, MessageViewHolder holder, FileMessage itemData) {
        bindLongClick(position, holder, itemData);

        bindClick(position, holder, itemData);

        updateItemSelection(position, holder, itemData);
    }

    @Override
    public boolean hasFileSelection() {
        return hasSelectedFile();
    }

    @Override
    public ArrayList<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    @Override
    public View.OnClickListener createClickListener(int position, MessageViewHolder holder, FileMessage data) {
        return v -> onItemClick(position, holder, data);
    }

    @Override
    public View.OnLongClickListener createLongClickListener(int position, MessageViewHolder holder, FileMessage receivedData) {
        return v -> onItemLongClick(position, holder, receivedData);
    }

    @Override
    public boolean isSelectionMode() {
        return selectionMode;
    }

    @Override
    public void configureViewHolder(RecyclerView.ViewHolder viewHolder) {
        viewHolder.itemView.setLongClickable(false);
    }

    @Override
    public void restoreSelection() {
        // A non-empty list passed to the constructor reopens the action mode, and the item data is
        // filled in as rows are bound.
        if (selectedPositions.size() > 0) {
            setSelectionMode(true);
        }
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        if (item.getItemId() ==IdRes.actionCopy) {
            String text = buildSelectedText();
            actionListener.onCopy(text);
            // Finishing the mode triggers onDestroyActionMode, which clears the selection after
            // the copy.
            mode.finish();
            return true;
        } else if (item.getItemId() == IdRes.actionFile) {
            // The file item only opens its submenu; its share and open entries are handled in
            // onMenuItemClick.
            return true;
        }
        return false;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Returning false when selection mode is off makes the system abandon the action mode.
        if (isSelectionMode()) {
            actionMode = mode;
            modeListener.onSelectionStart();
            MenuInflater inflater = activityProvider.getActivity().getMenuInflater();
            inflater.inflate(MenuRes.selectionMenu, menu);
            shareItem = menu.findItem(IdRes.actionCopy);
            openItem = menu.findItem(IdRes.actionFile);

            MenuItem shareSubMenu = openItem.getSubMenu().findItem(IdRes.actionShare);
            shareSubMenu.setOnMenuItemClickListener(this);
            MenuItem openSubMenu = openItem.getSubMenu().findItem(IdRes.actionOpen);
            openSubMenu.setOnMenuItemClickListener(this);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        clearSelection();
        modeListener.onSelectionEnd();
        actionMode = null;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The file submenu is visible only when one item is selected and it is a file, so the
        // first entry is that file.
        File file = (File) selectedItems.get(selectedItems.keyAt(0));
        if (file != null) {
            if (item.getItemId() == IdRes.actionShare) {
                actionListener.onAction(file.getPath(), ItemActionListener.ItemAction.SHARE);
                return true;
            } else if (item.getItemId() == IdRes.actionOpen) {
                actionListener.onOpen(file.getPath());
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    public void bindClick(int position, MessageViewHolder holder, FileMessage itemData) {
        holder.setItemClickListener(v -> onItemClick(position, holder, itemData));
    }
}
