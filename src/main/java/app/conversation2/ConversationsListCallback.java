/*
 * Receives the result of the INCA conversation-list request started by the handler and finishes
 * the handler's update pass on TaskExecutor. On success it converts each INCA conversation into a
 * ConversationUpdate for the handler's brand, resets the pending count and passes both lists to
 * updateConversations. On error it passes only the UMS list, with null for INCA.
 */
package app.conversation2;

import com.evdedex.api.response.model.e_2;
import com.evdedex.infra.f_2;

import app.documents.TaskExecutor;

import app.conversation.ConversationUpdate;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static app.logging.Logger.instance;

class ConversationsListCallback implements f_2<ArrayList<e_2>, Exception> {

    final ConversationChangeNotificationHandler handler;
    final List conversations;

    ConversationsListCallback(ConversationChangeNotificationHandler handler, List conversations) {
        this.handler = handler;
        this.conversations = conversations;
    }

    @Override
    public void onError(final Exception exception) {
        TaskExecutor.execute(() -> {
            instance.warn("IncaGetConversationsListRequest::ICallback", "Error while trying to receive conversation list from INCA. error: ", exception);
            handler.updateConversations(conversations, null);
        });
    }

    @Override
    public void onSuccess(final ArrayList<e_2> incaConversations) {
        TaskExecutor.execute(() -> {
            // Convert Inca model to Ums, to enable same "pipe" for conversation handling
            List<ConversationUpdate> modelConv = new ArrayList<>(incaConversations.size());

            for (e_2 incaConv : incaConversations) {
                instance.debug("IncaGetConversationsListRequest::ICallback", incaConv.i + " startTs: " + new Date(incaConv.d) + " ,  endTs: " + new Date(incaConv.e));
                modelConv.add(new ConversationUpdate(incaConv, handler.brandId));
            }
            instance.debug("IncaGetConversationsListRequest::ICallback", "incaConversations: " + modelConv);

            // The pending count is replaced, not added to. Example: 2 UMS and 3 INCA conversations
            // give 5, overriding the 2 set in processConversations.
            handler.numUpdatedConversations = conversations.size() + modelConv.size();
            handler.updateConversations(conversations, modelConv);
        });
    }

}
