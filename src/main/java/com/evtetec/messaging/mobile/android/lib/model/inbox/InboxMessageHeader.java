package com.evtetec.messaging.mobile.android.lib.model.inbox;

import android.text.format.DateUtils;

public class InboxMessageHeader {

    private String subject;
    private String id;
    private String dateReceived;
    private String sender;
    private Flags flags;

    /**
     * Get the id of the inbox message
     * @return String of the inbox message id
     */
    public String getId() {
        return id;
    }

    /**
     * @return String of the sender of the message
     */
    public String getSender() {
        return sender;
    }

    /**
     * @return String of the subject of the message
     */
    public String getSubject() {
        return subject;
    }

    /**
     * Get the date the message was received
     * @return String of the date in epoch milliseconds
     */
    public String getDateReceived() {
        return dateReceived;
    }


    public CharSequence getRelativeTimeSpan() {
    	CharSequence relativeDate = null;
    	String rawDate = getDateReceived();
    	if(rawDate != null){
    		// Parses the epoch-millisecond string and formats it relative to now. For example, a
    		// time 5 minutes ago gives text like "5 minutes ago". A value that is not a plain
    		// integer throws NumberFormatException, and a null date returns null.
    		relativeDate = DateUtils.getRelativeTimeSpanString(Long.parseLong(getDateReceived()));
    	}
    	return relativeDate;
    }

    /**
     * Returns true if the inbox message has been read
     * @return boolean representing whether the message has been read
     */
    public boolean isRead() {
        // flags must be set before this and the markAs methods are called, or they throw
        // NullPointerException.
        return flags.isRead();
    }

    /**
     * Marks the message as read
     */
    public void markAsRead() {
         flags.setRead(true);
    }

    /**
     * Marks the message as unread
     */
    public void markAsUnread() {
        flags.setRead(false);
    }

    /**
     * Marks the message as read or unread
     * @param read true to mark as read, false to mark as unread
     */
    public void markAs(boolean read) {
    	if (read) {
            markAsRead();
    	} else {
    		markAsUnread();
    	}
    }

}
