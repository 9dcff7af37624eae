/*
 * Handles request and publish timeouts for a message controller. A generic timeout is forwarded to
 * the request controller and logged. A publish timeout looks up the message by event id
 * asynchronously and marks its request as ERROR, unless the message is already RECEIVED or READ. A
 * message that cannot be found is also marked ERROR.
 */
package app.conversation;

import app.errors.ErrorCode;

import app.logging.AppLogger;

import w10.TimeoutCallback;

class MessageTimeoutHandler implements TimeoutCallback {

    final AmsMessageController controller;

    MessageTimeoutHandler(AmsMessageController controller) {
        this.controller = controller;
    }

    @Override
    public void onMessageTimeout(String requestId) {
        // The request controller handles the timeout first; the error log follows.
        controller.requestController.onRequestTimeout(requestId);
        AppLogger.instance.error("AmsMessages", ErrorCode.ERR_00000076, "on message timeout received");
    }

    /**
     * Marks the message with the given event id as failed, unless it was already received or read
     */
    @Override
    public void onPublishMessageTimeout(String dialogId, String requestId, String eventId) {
        controller.queryMessageByEventId(eventId)
                .withCallback(message -> {
                    if (message != null) {
                        AppLogger logger = AppLogger.instance;
                        logger.info("AmsMessages", "onPublishMessageTimeout: "
                                + "\ngetMessageByEventId = " + requestId
                                + "\nmessage: = " + message.getContent()
                                + "\nstate = " + message.getState());
                        // Skip messages that were already received or read
                        if ((message.getState() != ChatMessage.MessageState.RECEIVED) &&
                                (message.getState() != ChatMessage.MessageState.READ)) {

                            // The controller is told about the timed-out message, then its state
                            // is set to ERROR by request id, not by event id.
                            controller.onPublishTimeout(message);
                            controller.updateMessageState(requestId, ChatMessage.MessageState.ERROR);

                            logger.error("AmsMessages", ErrorCode.ERR_00000077, "on update message timeout");
                        }
                    } else {
                        // With no stored message, the request id is still marked ERROR so the
                        // request does not stay pending.
                        controller.updateMessageState(requestId, ChatMessage.MessageState.ERROR);
                        AppLogger.instance.error("AmsMessages", ErrorCode.ERR_00000077, "on update message timeout");
                    }
                })
                .execute();
    }
}
