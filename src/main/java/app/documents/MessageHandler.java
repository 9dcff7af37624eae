package app.documents;

import android.os.Message;

/**
 * General interface for processing messages.
 *
 */
public interface MessageHandler {
    /**
     * Process the provided message.
     *
     * @param message
     */
    void handleMessage(Message message);

    /**
     * An implementation that does nothing
     */
    class NoOpMessageHandler implements MessageHandler {
        /**
         * Discards every message, giving callers a handler to hold instead of null.
         */
        @Override
        public void handleMessage(Message message) {
            // No Op
        }
    }

}
