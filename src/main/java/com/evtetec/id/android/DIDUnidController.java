package com.evtetec.id.android;

import android.content.Context;

import com.evtetec.dtss.unid.Controller;
import com.evtetec.id.android.processor.DIDInternalElement;

import org.json.JSONObject;

/**
 * The session's hold on the UNID (unauthenticated id) controller: one controller per client id,
 * environment and language, created by setConfig, told of each guest change. Before setConfig
 * there is no UNID and the reason is "disabled".
 */
@DIDInternalElement
public final class DIDUnidController {
    private static final DIDUnidController INSTANCE = new DIDUnidController();

    private Controller controller;
    private String configKey;

    private DIDUnidController() {
    }

    public static DIDUnidController getInstance() {
        return INSTANCE;
    }

    public synchronized void setConfig(String clientId, String environment, String languageCode, Context context) {
        String key = clientId + "|" + environment + "|" + languageCode;
        if (controller == null || !key.equals(configKey)) {
            controller = new Controller(clientId, environment, languageCode, context.getApplicationContext());
            configKey = key;
        }
    }

    public synchronized void setGuest(JSONObject guest, Context context) {
        if (controller != null) {
            controller.setGuest(guest, context.getApplicationContext());
        }
    }

    public synchronized String getUnid() {
        return controller == null ? null : controller.getUnid();
    }

    public synchronized String getUnidReason() {
        return controller == null ? "disabled" : controller.getReason();
    }
}
