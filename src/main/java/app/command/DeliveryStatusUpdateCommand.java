/*
 * Reports the delivery status of one or more messages, by sequence number, through a
 * DeliveryStatusUpdateRequest posted on the EventBus. The constructors chain so that a single
 * sequence number, a given status and optional metadata can be supplied. execute fills in a status
 * when none was given and sends nothing while the connection state is CLOSE.
 */
package app.command;

import app.logging.SdkLogger;
import app.model.DeliveryStatus;
import app.sdk.SdkInstance;
import app.util.EventBus;
import com.evdedex.api.response.model.h_2;
import com.evdedex.infra.b_2;
import com.evdedex.infra.l_2;
import messaging.request.DeliveryStatusUpdateRequest;

import java.util.Arrays;
import java.util.List;

public class DeliveryStatusUpdateCommand implements b_2 {

    private String dialogId;
    private String messageId;
    private String ownerId;
    private String consumerId;
    private List<Integer> sequenceNumbers;
    private DeliveryStatus deliveryStatus;
    private h_2 metadata;

    public DeliveryStatusUpdateCommand(final String dialogId, final String messageId, final String ownerId, final String consumerId, final List<Integer> sequenceNumbers) {
        this.dialogId = dialogId;
        this.messageId = messageId;
        this.ownerId = ownerId;
        this.consumerId = consumerId;
        this.sequenceNumbers = sequenceNumbers;
    }

    /**
     * Wraps the single number in a fixed-size one-element list before delegating, e.g. 7 becomes
     * [7].
     */
    public DeliveryStatusUpdateCommand(final String dialogId, final String messageId, final String ownerId, final String consumerId, int sequenceNumbers,
                                       DeliveryStatus deliveryStatus) {
        this(dialogId, messageId, ownerId, consumerId, Arrays.asList(sequenceNumbers));
        this.deliveryStatus = deliveryStatus;
    }

    /**
     * Without this constructor, metadata stays null and is passed as null to the request.
     */
    public DeliveryStatusUpdateCommand(final String dialogId, final String messageId, final String ownerId, final String consumerId, int sequenceNumbers,
                                       DeliveryStatus deliveryStatus, h_2 metadata) {
        this(dialogId, messageId, ownerId, consumerId, sequenceNumbers, deliveryStatus);
        this.metadata = metadata;
    }


    @Override
    public void execute() {
        final SdkInstance sdk = SdkInstance.getInstance();
        l_2 status = sdk.getContext().getConnectionState().getValue();
        // A closed connection drops the update silently; no field changes, so a later execute
        // starts from the same state.
        if (status == l_2.CLOSE) {
            return;
        }
        // Without an explicit status, READ is used only for a non-null messageId that passes the
        // check; otherwise ACCEPT is sent.
        if (deliveryStatus == null) {
            if (messageId != null && com.evdedex.infra.d_2.b().e(messageId)) {
                deliveryStatus = DeliveryStatus.READ;
            } else {
                deliveryStatus = DeliveryStatus.ACCEPT;
            }
        }

        // deliveryStatus was written back to the field above, so a second execute reuses it
        // without repeating the check.
        final DeliveryStatusUpdateRequest request = new DeliveryStatusUpdateRequest(dialogId, ownerId, consumerId, deliveryStatus, sequenceNumbers);
        request.setMetadata(metadata);
        SdkLogger.instance.debug("DeliveryStatusUpdateCommand", String.format("Sending status update request to the agent. Sequence: %s, Status: %s", sequenceNumbers, deliveryStatus));
        EventBus.getInstance().post(request);
    }
}
