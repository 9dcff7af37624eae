package app.messaging;

import android.content.Context;

/**
 * MessagingUi is a Singleton Class that facilitates the MessagingUi module features
 */
public class MessagingUi {

    /**
     * Set once by getInstance and reused afterwards. It is visible to subclasses.
     */
    protected static MessagingUi instance;

    protected MessagingUiDelegate delegate;

    protected MessagingUi() {
    }

    /**
     * Gets the singleton instance.
     *
     * @return the instance
     */
    public static MessagingUi getInstance() {
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, stops a thread that waited on the lock from creating another instance.
        if (instance == null) {
            synchronized (MessagingUi.class) {
                if (instance == null) {
                    instance = new MessagingUi();
                }
            }
        }
        return instance;
    }

    /**
     * Called only from init, so delegate stays null until the first init.
     */
    private void ensureDelegate() {
        if (delegate == null) {
            delegate = new MessagingUiDelegate();
        }
    }

    /**
     * Initializes the MessagingUi module.
     *
     * @param context         the context
     * @param messagingConfig - the MessagingUiConfig
     */
    public synchronized void init(final Context context, final MessagingUiConfig messagingConfig) {
        ensureDelegate();
        delegate.init(context, messagingConfig);
    }

    /**
     * Checks if the MessagingUiModule is initialized
     *
     * @return the boolean
     */
    public boolean isInitialized() {
        // False before init, without touching the delegate.
        return delegate != null && delegate.isInitialized();
    }

    /**
     * Create a conversation by contextId
     *
     * @param contextId - the conversation context ID
     */
    public void createConversation(String contextId) {
        // Requires init first. delegate is null until then, and this call would throw
        // NullPointerException.
        delegate.createConversation(contextId);
    }
}
