/*
 * Receives the copy, share, open and file actions that the selection handlers trigger on message
 * rows.
 */
package app.selection;

import viewholder.MessageViewHolder;

public interface ItemActionListener {
    void onCopy(final String text);

    void onAction(final String path, ItemAction action);

    void onOpen(final String link);

    void onItemAction(final String fileUri, boolean isDocument, MessageViewHolder.FileActionCallback listener);

    enum ItemAction {
        SHARE,
        OPEN
    }
}
