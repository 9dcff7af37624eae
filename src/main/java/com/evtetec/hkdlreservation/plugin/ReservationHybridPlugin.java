/*
 * Adds reservation behavior to a hybrid web view: the constructor fills a map from message names
 * to handlers, returned by getWebMessageHandlers, and sendMessage sends messages back through
 * whichever sender has been set. One handler localizes a page title key and shows it on the host
 * activity; another opens the QR code scan screen for a result. myActivity must be assigned before
 * any message arrives, since both handlers use it.
 */
package com.evtetec.hkdlreservation.plugin;

import androidx.lifecycle.ViewModelProvider;

import com.evtetec.hkdlreservation.activities.ReservationHybridWebViewActivity;
import com.evtetec.hkdlreservation.camera.ReservationQRCodeScanActivity;
import com.evtetec.hkdlreservation.common.HKDLBaseViewModel;
import com.evtetec.wdpro.support.activities.BaseFoundationActivity;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.welvilin.ee.ra.rahybrid.CallbackHandler;
import com.welvilin.ee.ra.rahybrid.WebMessageSender;
import com.welvilin.ee.ra.rahybrid.model.PluginConfig;
import com.welvilin.ee.ra.rahybrid.plugin.Plugin;
import com.welvilin.ee.ra.rahybrid.plugin.capabilities.WebMessageReceivable;
import com.welvilin.ee.ra.rahybrid.plugin.capabilities.WebMessageSendable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReservationHybridPlugin extends Plugin implements WebMessageReceivable, WebMessageSendable {

    /**
     * Host activity; a title message casts it to ReservationHybridWebViewActivity, so it must be
     * that type when such a message comes in.
     */
    public BaseFoundationActivity myActivity;
    String TAG = ReservationHybridPlugin.class.getSimpleName();

    private WebMessageSender messageSender;
    /**
     * Keys are the message names the web page sends; filled once in the constructor and returned
     * unchanged by getWebMessageHandlers.
     */
    private Map<String, CallbackHandler> webMessageHandlers;

    /**
     * Fetched from the activity's ViewModelProvider on each title message, which hands back the
     * same activity-scoped instance each time.
     */
    private HKDLBaseViewModel viewModel;

    public static final String ID = "ReservationHybridPlugin";
    private String REQUEST_MEDIA_DEVICES = "requestMediaDevices";
    private String SEND_PAGE_TITLE = "sendPageTitleKey";

    public ReservationHybridPlugin(PluginConfig config) {
        super(config);
        myActivity = myActivity;

        webMessageHandlers = new HashMap<>();
            webMessageHandlers.put(SEND_PAGE_TITLE, new CallbackHandler<String>() {
                @Override
                public void onMessage(String message, String data) {
                    LogInstrumentation.d(TAG, "webMessageHandlers: " + message +" : "+data);
                    try {
                        // data must be a JSON object holding a string titleKey, e.g.
                        // {"titleKey":"welcome"}; bad JSON or a missing key throws JSONException,
                        // which is only logged.
                        JSONObject jsonObject = new JSONObject(data);
                        String titleKey = jsonObject.getString("titleKey");
                        LogInstrumentation.d(TAG, "titleKey: "+titleKey);
                        // getString turns a JSON null into the text "null", so that text is
                        // rejected along with a Java null, and the title stays unchanged.
                        if(titleKey != null && !"null".equals(titleKey)){
                            viewModel = new ViewModelProvider(myActivity).get(HKDLBaseViewModel.class);
                            ((ReservationHybridWebViewActivity) myActivity).setPageTitle(viewModel.localize(titleKey));
                        }

                    } catch (JSONException e) {
                        LogInstrumentation.d("Error",e.toString());
                    }
                }
            });

            webMessageHandlers.put(REQUEST_MEDIA_DEVICES, new CallbackHandler<String>() {
             @Override
             public void onMessage(String message, String data) {
                 // The message and data are ignored; the activity receives the scan result under
                 // request code 1.
                 myActivity.startActivityForResult(ReservationQRCodeScanActivity.createIntent(myActivity), 1);
             }
         });

        // Adds one more command to this plugin, after the two handlers above are in the map.
        ReservationHybridPluginExtensionKt.registerCreateCalendarCommand(this);
    }

    @Override
    public String getId() {
        return ID;
    }

    @Override
    public WebMessageSender getMessageSender() {
        return messageSender;
    }

    @Override
    public void setMessageSender(WebMessageSender webMessageSender) {
        messageSender = webMessageSender;
    }

    @Override
    public Map<String, CallbackHandler> getWebMessageHandlers() {
        return webMessageHandlers;
    }

    /**
     * Until a sender has been set, messages are dropped without error.
     */
    public void sendMessage(String message, String data) {
        if(messageSender != null){
            messageSender.send(message, data);
        }
    }

}
