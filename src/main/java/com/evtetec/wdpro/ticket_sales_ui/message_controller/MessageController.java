package com.evtetec.wdpro.ticket_sales_ui.message_controller;

/**
 * Specific interface for a Message Controller. It implements the main actions over the UI.
 * 
 */
public interface MessageController {

    /**
     * Hide de MessageController from the Screen
     */
    void dismiss();
    
    /**
     * Show de MessageController on the Screen
     */
    void show();

    /**
     * This interface must be implemented by all the classes that need to listen the actions over the MessageController.
     */
    interface MessageListener {

    }

    /**
     * UTIL CLASS
     */
    final static class MessageControllerUtil {

        /**
         * Accepts null, so callers can dismiss a controller that was never built without checking
         * first.
         */
        public static void dismissMessageController(MessageController messageController) {

            if (messageController != null) {
                messageController.dismiss();
            }
        }
    }
}
