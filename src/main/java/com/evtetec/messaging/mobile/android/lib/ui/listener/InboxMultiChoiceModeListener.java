package com.evtetec.messaging.mobile.android.lib.ui.listener;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsListView;
import android.widget.ListView;

import com.evtetec.messaging.mobile.android.lib.R;
import com.evtetec.messaging.mobile.android.lib.ui.adapter.InboxAdapter;

/**
 * Listener to build the ActionBar that appears when selecting multiple items
 *
 */
public class InboxMultiChoiceModeListener implements AbsListView.MultiChoiceModeListener {

    private ListView listView;
    private String selectedTxt;
    private InboxAdapter adapter;
    private boolean markAsIconSet=false;
    /**
     * Overwritten by getStrings during construction.
     */
    private String confirmationTitle=String.valueOf(R.string.inbox_multichoice_delete_confirmation_title);
    private String confirmationMessage;
    private String confirmationPositiveBttn;
    private String confirmationNegativeBttn;
    private Menu menu;
    /**
     * Must be non-null, because it is unboxed when the delete item's visibility is set.
     */
    private Boolean domainReadOnly;
    private Context context;

    /**
     * Initializes a new listener
     *
     * @param listView     List View associated with this listener
     * @param domainReadOnly boolean indicating if domain is READ_ONLY. If true, then DELETE button is hidden.
     */
    public InboxMultiChoiceModeListener(ListView listView, InboxAdapter adapter, Boolean domainReadOnly,
                                        Context context) {
        this.listView = listView;
        this.adapter=adapter;
        this.domainReadOnly = domainReadOnly;
        this.context = context;
        // Strings are resolved once here, so context must be non-null when the listener is built.
        this.getStrings();
    }

    /**
     * Gets strings from the context's resources
     */
    private void getStrings() {
        Resources resources = context.getResources();
        selectedTxt = resources.getString(R.string.inbox_multichoice_selected);
        confirmationTitle = resources.getString(R.string.inbox_multichoice_delete_confirmation_title);
        confirmationMessage = resources.getString(R.string.inbox_multichoice_confirmation_msg);
        confirmationPositiveBttn = resources.getString(R.string.inbox_multichoice_selected_positive_bttn);
        confirmationNegativeBttn = resources.getString(R.string.inbox_multichoice_negative_bttn);

    }

    /*
    Modifies the Menu and the 'title' of the menu to show how many items are selected
     */
    @Override
    public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
        // The title uses the list view's checked count. The adapter is toggled before the icon is
        // chosen, because the icon reads the adapter's first selected value.
        refreshCheckCount(mode);
        adapter.toggleSelection(position);
        setMarkAsIconVisibility();
    }

    /**
     * Refreshes the title of the ActionBar displaying the quantity of selected items
     *
     * @param mode the ActionMode
     */
    private void refreshCheckCount(ActionMode mode) {
        // For example, three checked rows give "3 " followed by selectedTxt.
        mode.setTitle(listView.getCheckedItemCount() + " " + selectedTxt);
    }

    //Function called when the action_bar is created
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {

        mode.getMenuInflater().inflate(R.menu.inbox, menu);
        // Kept for setIcon. A check change before this runs would leave menu null.
        this.menu = menu;
        return true;
    }

    /**
     * Sets the 'MarkAs' icon visibility depending if the first selected item is read or unread
     * If the icon has already been set, won't call the 'set' method again.
     */
    private void setMarkAsIconVisibility() {
        boolean firstSelectedValue=adapter.getFirstSelectedValue();

        // Only the first selection change in an action mode decides which icon shows. The flag is
        // reset in onDestroyActionMode.
        if(!markAsIconSet){
            this.setIcon(firstSelectedValue);
        }

    }

    /**
     * Shows the icon depending on whether the selected items are read or unread
     * @param markAsUnread - If true, shows the 'MarkAsUnread' icon. If false, shows the MarkAsRead icon
     */
    private void setIcon(boolean markAsUnread){

        if(markAsUnread){
            MenuItem markAsUnreadIcon=menu.findItem(R.id.markAsUnread);
            markAsUnreadIcon.setVisible(true);
        }else{
            MenuItem markAsReadIcon=menu.findItem(R.id.markAsRead);
            markAsReadIcon.setVisible(true);
        }
        // Neither icon is hidden here, so once one is visible it stays visible for the rest of the
        // mode.
        markAsIconSet=true;
    }

    /**
     * Hide delete icon if Domain is ReadOnly
     *
     * @param item Deletion menu item
     */
    private void hideDeleteButtonIfItemIsReadOnly(MenuItem item) {
        // Delete stays visible only when the domain is not read-only.
        item.setVisible(!domainReadOnly);
    }

    /**
     * Function called when the ActionBar is prepared for showing
     * @param mode The ActionBar
     * @param menu The menu of the ActionBar
     * @return boolean value
     */
    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Runs on every prepare, so the visibility is reapplied whenever the mode is invalidated.
        MenuItem item = menu.findItem(R.id.delete);
        hideDeleteButtonIfItemIsReadOnly(item);

        return true;
    }

    /**
     * Function called when any of the Items on the ActionBar are clicked
     * @param mode The ActionBar
     * @param item The item clicked
     * @return boolean value
     */
    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

        if(item.getItemId()==R.id.delete){
            this.createConfirmationDeleteDialog(mode);
            return true;
        }else if(item.getItemId()==R.id.markAsUnread || item.getItemId()==R.id.markAsRead){
            markAs(mode);
            return true;
        }
        // Returning false leaves unhandled items to other handlers.
        return false;
    }

    /**
     * Function called when the ActionBar marks the messages as read/unread
     *
     * @param mode The ActionBar
     */
    private void markAs(ActionMode mode) {
        // Must run before finish, because finishing the mode triggers onDestroyActionMode, which
        // clears the adapter's selection.
        adapter.markMessagesAs();
        mode.finish();
    }

    /**
     * Asks the user to confirm the deleting of the message, otherwise doesn't execute the deletion.
     * @param actionMode The ActionBar
     */
    private void createConfirmationDeleteDialog(final ActionMode actionMode) {
        new AlertDialog.Builder(listView.getContext())
                .setTitle(confirmationTitle)
                .setMessage(confirmationMessage)
                .setPositiveButton(confirmationPositiveBttn, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Removal happens before finish for the same reason: finishing clears the
                        // selection.
                        adapter.removeSelectedMessages();
                        actionMode.finish();
                    }
                })

                .setNegativeButton(confirmationNegativeBttn, new DialogInterface.OnClickListener() {
                    // Cancel only closes the dialog; the action mode and the selection stay as
                    // they were.
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                }).create().show();
    }

    @Override
    /*
     * Function called when the ActionBar is destroyed
     */
    public void onDestroyActionMode(ActionMode mode) {
        if (adapter != null){
            // Clear the selection as the action bar is destroyed
            adapter.clearSelection();
            // Lets the next action mode choose its mark-as icon afresh.
            markAsIconSet=false;
        }
    }
}
