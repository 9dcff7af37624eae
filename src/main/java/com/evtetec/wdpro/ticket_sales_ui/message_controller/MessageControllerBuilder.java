package com.evtetec.wdpro.ticket_sales_ui.message_controller;

import android.support.v4.app.FragmentActivity;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

/**
 * Abstract Builder of the MessageController
 * 
 */
public abstract class MessageControllerBuilder {

    /**
     * Title, negative button name and listener are optional. Message, positive button name and
     * activity are required by build().
     */
    private String title;
    private String message;
    private String negativeButtonName;
    private String positiveButtonName;
    private MessageController.MessageListener messageListener;
    // Boolean to state if the MessageController is used with a transactional retry flow
    private boolean isRetry = false;
    private boolean isTransactional = false;
    /**
     * Defaults to false, so a built controller is not cancelable unless setCancelable(true) is
     * called.
     */
    private boolean isCancelable;

    private FragmentActivity fragmentActivity;

    /**
     * Builds the final MessageController based in the different builder setups.
     * 
     * @return a MessageController
     * @throws IllegalArgumentException that validates if the required arguments were set
     */
    public MessageController build() throws IllegalArgumentException {

        // Checks run in this order and the first failure throws. The checkArgument calls throw
        // IllegalArgumentException, while the activity check throws NullPointerException.
        Preconditions.checkArgument(!Strings.isNullOrEmpty(message), "message == null or empty");
        Preconditions.checkArgument(!Strings.isNullOrEmpty(positiveButtonName), "positiveButtonName == null or empty");
        // Retry and transactional are mutually exclusive. Either one alone, or neither, passes.
        Preconditions.checkArgument(!(isRetry && isTransactional), "isRetry and isTransactional can not be true at a time");

        Preconditions.checkNotNull(fragmentActivity, "fragmentActivity == null");
        // Called only after every check has passed, so subclasses can rely on message, positive
        // button name and activity being set.
        return createMessageController();
    }

    /**
     * This is a kind of factory method that constructs and returns the final MessageController based in the differente builder setups.
     *
     * @return a MessageController
     */
    protected abstract MessageController createMessageController();

    /**
     * This method specifies wich is the activity to be used by the MessageController. It is mandatory.
     * 
     * @param fragmentActivity
     * @return the builder object
     */
    public MessageControllerBuilder withFragmentActivity(FragmentActivity fragmentActivity) {

        // Null is stored as is. It is rejected only when build() runs.
        this.fragmentActivity = fragmentActivity;
        return this;
    }

    /**
     * To allow the possibility to show a title in the message controller. This value is not mandatory
     * 
     * @param title
     * @return the builder object
     */
    public MessageControllerBuilder setTitle(String title) {

        this.title = title;
        return this;
    }

    /**
     * To set the message to be shown in the message controller
     * 
     * @param message
     * @return the builder object
     */
    public MessageControllerBuilder setMessage(String message) {

        // Not validated here. A null or empty message fails in build().
        this.message = message;
        return this;
    }

    /**
     * To set the listener to be used with the actions of the message controller.
     * 
     * @param messageListener
     * @return the builder object
     */
    public MessageControllerBuilder setMessageListener(MessageController.MessageListener messageListener) {

        this.messageListener = messageListener;
        return this;
    }

    /**
     * To set if the Message Controller is transactional flow. If is not specified, by default is not.
     * 
     * @param isTransational
     * @return the builder object.
     */
    public MessageControllerBuilder setTransactional(boolean isTransational) {

        // Setting this together with setRetry(true) makes build() throw.
        this.isTransactional = isTransational;
        return this;
    }

    /**
     * To set if the Message Controller is retry dialog. If is not specified, by default is not.
     * 
     * @param isRetry
     * @return the builder object.
     */
    public MessageControllerBuilder setRetry(boolean isRetry) {

        this.isRetry = isRetry;
        return this;
    }

    /**
     * To set if the Message Controller can be cancelable by tapping outside its bounds or pulling back.
     * 
     * @param isCancelable
     * @return the builder object.
     */
    public MessageControllerBuilder setCancelable(boolean isCancelable) {

        this.isCancelable = isCancelable;
        return this;
    }

    /**
     * To set the text of the positive button name in the message controller. Null values are ignored.
     * 
     * @param positiveButtonName
     * @return the builder object.
     */
    public MessageControllerBuilder setPositiveButtonName(String positiveButtonName) {

        // A null argument keeps any earlier value. An empty string is stored and makes build()
        // throw.
        if (positiveButtonName != null) {
            this.positiveButtonName = positiveButtonName;
        }
        return this;
    }

    /**
     * To set the text of the negative button name in the message controller. Null values are ignored.
     * 
     * @param negativeButtonName
     * @return the builder object.
     */
    public MessageControllerBuilder setNegativeButtonName(String negativeButtonName) {

        // A null argument keeps any earlier value. Unlike the positive button name, an empty value
        // is never rejected.
        if (negativeButtonName != null) {
            this.negativeButtonName = negativeButtonName;
        }
        return this;
    }
}
