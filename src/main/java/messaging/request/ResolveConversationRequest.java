/*
 * Asks the server to close a conversation. getData sends a status change to CLOSE for the stored
 * conversation id, and the response handler reports the outcome to an optional listener.
 * setResultListener must be called before the response arrives for the listener to be told;
 * without a listener the result is only logged.
 */
package messaging.request;

import com.evdedex.infra.f_2;

import handler.BaseResponseHandler;
import logging.Logger;
import messaging.BaseRequest;
import messaging.ConversationStatusRequest;
import messaging.GenericResponse;
import model.ConversationStatus;
import org.json.JSONException;
import org.json.JSONObject;

public class ResolveConversationRequest extends BaseRequest<GenericResponse, ResolveConversationRequest> {

    private f_2<String, Throwable> resultListener;
    private String conversationId;

    public ResolveConversationRequest(String brandId, String conversationId) {
        super(brandId);
        this.conversationId = conversationId;
    }

    @Override
    protected String getData() {
        ConversationStatusRequest statusRequest = new ConversationStatusRequest(conversationId, ConversationStatusRequest.getDefaultField(), ConversationStatus.CLOSE);
        return statusRequest.toJsonString(getRequestId());
    }

    @Override
    protected String getRequestName() {
        return "ResolveConversationRequest";
    }

    @Override
    protected BaseResponseHandler<GenericResponse, ResolveConversationRequest> getResponseHandler() {
        return new BaseResponseHandler<GenericResponse, ResolveConversationRequest>() {
            @Override
            public String getAPIResponseType() {
                return null;
            }

            @Override
            protected GenericResponse parse(JSONObject jsonObject) throws JSONException {
                return new GenericResponse(jsonObject);
            }

            @Override
            protected boolean handle(GenericResponse response) {
                // Anything above 201 is an error. 200 and 201 succeed and pass the body to
                // onSuccess, while 204 or 400 call onError with the full response text.
                if (response.code > 201){
                    Logger.instance.warn("ResolveConversationRequest", "Received bad response (" + response.code + ").");
                    if (resultListener != null) {
                        resultListener.onError(new Exception("Failed to resolve conversation, response: " + response));
                    }
                } else {
                    if (resultListener != null) {
                        resultListener.onSuccess(response.getBody());
                    }
                }

                Logger.instance.debug("ResolveConversationRequest", "Got resolve conversation response: " + response);
                // The response is reported as handled whatever its code.
                return true;
            }
        };
    }

    public void setResultListener(f_2<String, Throwable> result) {
        resultListener = result;
    }
}
