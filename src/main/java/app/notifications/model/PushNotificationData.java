/*
 * Abstract serializable base that holds push notification fields, with getters only for message
 * and title.
 */
package app.notifications.model;

import java.io.Serializable;

/**
 * Base model for push notification data.
 */
public abstract class PushNotificationData implements Serializable {

    /**
     * These fields are protected, so subclasses fill them in; only message and title have public
     * getters here.
     */
    protected String imageURL;
    protected boolean lights;
    protected String message;
    protected boolean sound;
    protected String title;
    protected boolean vibrate;

    protected PushNotificationData() {
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

}
