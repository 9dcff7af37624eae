/*
 * Issues authenticated GET requests for stamp-book, card-detail, QR-code and reward-intro data,
 * and reports each outcome through a MyInterface callback. Every handler reads the body as JSON
 * and gives a top-level "code" precedence by passing it to the error-retry flow; otherwise it
 * treats a "status" containing success as success. getSchemeAndCardDetails is the main entry: for
 * a logged-in user it stores card details and then, depending on the fresh-login flag, loads the
 * selected card's stamp book, and for a guest it loads a preview stamp book. Parsed entitlements,
 * stamps and cards are written to preferences rather than returned, while the QR-code and
 * reward-intro calls pass the raw body back.
 */
package com.evtetec.hkdl.estamp.ui.http;

import android.app.Activity;
import android.content.Context;

import com.evtetec.hkdl.estamp.services.business.EntitlementObjectAPIClient;
import com.evtetec.hkdl.estamp.services.business.MACardEStampApiClient;
import com.evtetec.hkdl.estamp.services.model.UserPreference;
import com.evtetec.hkdl.estamp.services.model.entitlement.Entitlement;
import com.evtetec.hkdl.estamp.services.model.entitlement.EntitlementObject;
import com.evtetec.hkdl.estamp.services.model.estamp.EStamp;
import com.evtetec.hkdl.estamp.services.utils.EStampCommonUtils;
import com.evtetec.hkdl.estamp.services.utils.EStampPreferenceUtils;
import com.evtetec.hkdl.estamp.services.utils.EStampURLUtils;
import com.evtetec.hkdl.estamp.services.utils.HttpResponseDigester;
import com.evtetec.hkdl.estamp.services.utils.StampUtils;
import com.evtetec.hkdl.estamp.ui.activity.EStampFoundationBaseActivity;
import com.evtetec.hkdl.estamp.ui.utils.EStampErrorFlowHandler;
import com.evtetec.hkdl.estamp.ui.utils.EStampValidationUtils;
import com.evtetec.hkdlprofile.HKDLProfileWebServices;
import com.evtetec.hkdlprofile.model.MagicAccessCard;
import com.evtetec.hkdlprofile.model.Membership;
import com.evtetec.hkdlprofile.utils.ProfileCommonUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ApiServices {

    private final String TAG = ApiServices.class.getSimpleName();


    /**
     * Fetches a stamp-book response from urlPath and stores both its entitlement list and its
     * stamp data from the same body. onSuccess always gets an empty string, so callers read the
     * data back from preferences. A null body, or a body with a "code" field, produces no
     * MyInterface callback at all.
     */
    private void apiRequestForBFF(final String urlPath , final MyInterface myInterface , final Activity myActivity) {

        ProfileCommonUtils.getAuthWebViewClientHelper(myActivity).doGetRequest(urlPath, new StampUtils().getLanguageParam(), new Callback() {


                    @Override
                    public void onFailure(Call call, IOException e) {
                        myInterface.onFailure(e.getMessage());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                        // Stored entitlements and stamp are reset before the body is read, so an
                        // error code, a non-success status or malformed JSON leaves them empty
                        // rather than stale.
                        EStampPreferenceUtils.setEntitlements(new ArrayList<Entitlement>(), myActivity);
                        EStampPreferenceUtils.storeEStamp( new EStamp(), myActivity);

                        ResponseBody body = response.body();
                        if (body != null) {
                            String responseBoby = body.string();

                            try {

                                JsonParser jsonParser = new JsonParser();
                                // Only malformed JSON is caught below, and the parser's message
                                // becomes the failure text.
                                JsonElement json = jsonParser.parse(responseBoby);
                                JsonElement status = json.getAsJsonObject().get("status");
                                JsonElement jCode = json.getAsJsonObject().get("code");
                                // An error code wins over status: a body carrying both is routed
                                // to the retry flow and is never checked for success.
                                if (jCode != null) {

                                    new EStampErrorFlowHandler().handleAPIErrorRetry(jCode.toString(), myActivity);

                                } else if (status != null) {

                                    // the status may come back as a raw or a quoted JSON string
                                    if (status.toString().equals("success") || status.toString().equals("\"success\"") || status.toString().contains("success")){

                                        EntitlementObjectAPIClient entitlementObjectAPIClient = new EntitlementObjectAPIClient();

                                        EntitlementObject entitlement = entitlementObjectAPIClient.getEntitlementList(responseBoby);

                                        // With no entitlements, the list cleared above stays
                                        // stored, and the stamp data is still parsed and stored.
                                        if (entitlement.getEntitlements().isEmpty()){
                                            // no entitlement available for the current user
                                        } else {

                                            HttpResponseDigester httpResponseDigester = new HttpResponseDigester();
                                            httpResponseDigester.updateEntitlementList(entitlement, myActivity);
                                        }

                                        MACardEStampApiClient mACardEStampApiClient = new MACardEStampApiClient();
                                        // The same body is parsed a second time for stamp data,
                                        // which replaces the empty EStamp stored earlier.
                                        EStamp schemeEStamp = mACardEStampApiClient.getEStampList(responseBoby);
                                        EStampPreferenceUtils.storeEStamp(schemeEStamp, myActivity);
                                        myInterface.onSuccess("");
                                    } else {

                                        myInterface.onFailure("");

                                    }

                                } else {

                                    myInterface.onFailure("");

                                }

                            } catch (JsonSyntaxException e) {
                                myInterface.onFailure(e.getMessage());
                            }

                        }

                    }
                });
    }


    /**
     * Fetches the card-face details and stores the card list in preferences. It follows the same
     * code-then-status rules as apiRequestForBFF, and onSuccess receives an empty string.
     */
    private void apiRequestForBFFForCardDetail(final Activity myActivity, final MyInterface myInterface) {
        String cardDetailsUrl = new EStampURLUtils().get15AnniversaryCardFace(myActivity);

        ProfileCommonUtils.getAuthWebViewClientHelper(myActivity).doGetRequest(cardDetailsUrl, new StampUtils().getLanguageParam(), new Callback() {


            @Override
            public void onFailure(Call call, IOException e) {
                myInterface.onFailure(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // The card list is cleared first, so every path that does not reach the store
                // below leaves an empty list.
                EStampPreferenceUtils.storeCardDetails(new ArrayList<MagicAccessCard>(), myActivity);

                ResponseBody body = response.body();
                if (body != null) {
                    String responseBoby = body.string();

                    try {
                        // The JSON is parsed in one step here, and a body that is valid JSON but
                        // not an object throws outside the JsonSyntaxException handler.
                        JsonElement json = new JsonParser().parse(responseBoby);

                        JsonElement status = json.getAsJsonObject().get("status");
                        JsonElement jCode = json.getAsJsonObject().get("code");

                        if (jCode != null) {

                            new EStampErrorFlowHandler().handleAPIErrorRetry(jCode.toString(), myActivity);

                        } else if (status != null) {

                            if (status.toString().equals("success") || status.toString().equals("\"success\"") || status.toString().contains("success")){

                                JsonElement jsonElement_data = json.getAsJsonObject().get("data");

                                // A missing or JSON null "data" or "magicAccessCards" returns without any
                                // callback, and the stored card list stays empty.
                                if (jsonElement_data == null || jsonElement_data.isJsonNull()) {
                                    return;
                                }
                                JsonElement jsonElement_MagicAccessCards = jsonElement_data.getAsJsonObject().get("magicAccessCards");
                                if (jsonElement_MagicAccessCards == null || jsonElement_MagicAccessCards.isJsonNull()) {
                                    return;
                                }

                                // getAsJsonArray requires the field to be an array, and a
                                // non-array value is not turned into onFailure by the handler
                                // below.
                                JsonArray jsonElement_MagicAccessCards_array = jsonElement_MagicAccessCards.getAsJsonArray();

                                ArrayList<MagicAccessCard> list_MagicAccessCards = new ArrayList<>();

                                for (JsonElement item : jsonElement_MagicAccessCards_array) {

                                    // Each array element is deserialized separately through the
                                    // New Relic instrumentation wrapper around Gson. An empty
                                    // array stores an empty list and still reports success.
                                    MagicAccessCard magicAccessCard = GsonInstrumentation.fromJson(new Gson(), item.toString(), MagicAccessCard.class);
                                    //add to list
                                    list_MagicAccessCards.add(magicAccessCard);
                                }

                                EStampPreferenceUtils.storeCardDetails(list_MagicAccessCards,myActivity);

                                // onSuccess fires only after the parsed list is stored, so a
                                // listener can read the cards from preferences.
                                myInterface.onSuccess("");

                            } else {

                                myInterface.onFailure("");

                            }

                        } else {

                            myInterface.onFailure("");

                        }

                    } catch (JsonSyntaxException e) {
                        myInterface.onFailure(e.getMessage());
                    }

                }

            }
        });
    }

    /**
     * Builds the stamp-book path for the card selected in preferences and hands it to
     * apiRequestForBFF. The marker value picks the fan-ID path, and any other value is looked up
     * as a membership whose number is appended to the card path.
     */
    private void preGettingStampbookList(final Activity activity, final MyInterface mi) {

        String main = EStampPreferenceUtils.getSelectCardNumber(activity);
        String path = "";

        if (main.equals("SELECTED_DISNEY_FANS_ID")) {


            EStampURLUtils eStampURLUtils = new EStampURLUtils();

            path = eStampURLUtils.getMyDisneyFanEStampPath(activity);

        } else {
            Membership selectedMembership = EStampCommonUtils.getMembershipFromCardNumber(main, activity);

            // An unmatched card number ends the flow without any MyInterface callback.
            if (selectedMembership == null){
                return;
            }

            EStampURLUtils eStampURLUtils = new EStampURLUtils();

            // The number is concatenated directly, so a base path P and membership number 1234
            // give P1234, with no separator added here.
            path = eStampURLUtils.getMACardEStampPath(activity) + selectedMembership.getNumber();

        }

        apiRequestForBFF(path, mi, activity);
    }


    /**
     * Requests urlPath and passes the raw response body to onSuccess when status contains success,
     * leaving parsing to the caller. The activity must be an EStampFoundationBaseActivity, or the
     * cast fails.
     */
    public void apiRequestForBFFForQRCode(final String urlPath, final Activity myActivity, final MyInterface myInterface) {
        // Offline, it returns without any callback and, unlike the reward-intro and scheme calls,
        // leaves the loading bar as it is.
        if (!((EStampFoundationBaseActivity) myActivity).hasConnection()) {
            return;
        }

        ProfileCommonUtils.getAuthWebViewClientHelper(myActivity).doGetRequest(urlPath, new StampUtils().getLanguageParam(), new Callback() {


            @Override
            public void onFailure(Call call, IOException e) {
                myInterface.onFailure(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                ResponseBody body = response.body();
                if (body != null) {
                    String responseBoby = body.string();

                    try {

                        JsonParser jsonParser = new JsonParser();
                        JsonElement json = jsonParser.parse(responseBoby);
                        JsonElement status = json.getAsJsonObject().get("status");
                        JsonElement jCode = json.getAsJsonObject().get("code");
                        if (jCode != null) {

                            new EStampErrorFlowHandler().handleAPIErrorRetry(jCode.toString(), myActivity);

                        } else if (status != null) {

                            // This is the same contains-success test as the other handlers, and a
                            // body with a code goes to the retry flow instead of either callback.
                            if (status.toString().equals("success") || status.toString().equals("\"success\"") || status.toString().contains("success")){

                                myInterface.onSuccess(responseBoby);

                            } else {

                                myInterface.onFailure("");

                            }

                        } else {

                            myInterface.onFailure("");

                        }

                    } catch (JsonSyntaxException e) {
                        myInterface.onFailure(e.getMessage());
                    }

                }

            }
        });
    }

    /**
     * Loads the reward introduction with its own language parameter and, like the QR-code call,
     * returns the raw body to onSuccess.
     */
    public void apiRequestForBFFForRewardIntro(final Activity myActivity, final MyInterface myInterface) {
        if (!((EStampFoundationBaseActivity) myActivity).hasConnection()) {

            // Offline, a loading bar that is showing is hidden, and the method returns with no
            // callback.
            if (((EStampFoundationBaseActivity) myActivity).isShowingLoadingBar()) {
                ((EStampFoundationBaseActivity) myActivity).hideLoadingBar();
            }
            return;
        }
        String rewardIntro = new EStampURLUtils().getRewardIntro(myActivity);

        ProfileCommonUtils.getAuthWebViewClientHelper(myActivity).doGetRequest(rewardIntro, new StampUtils().getLanguageParam_rewardIntro(), new Callback() {


            @Override
            public void onFailure(Call call, IOException e) {
                myInterface.onFailure(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                ResponseBody body = response.body();
                if (body != null) {
                    String responseBoby = body.string();

                    try {

                        JsonParser jsonParser = new JsonParser();
                        JsonElement json = jsonParser.parse(responseBoby);
                        JsonElement status = json.getAsJsonObject().get("status");
                        JsonElement jCode = json.getAsJsonObject().get("code");
                        if (jCode != null) {

                            new EStampErrorFlowHandler().handleAPIErrorRetry(jCode.toString(), myActivity);

                        } else if (status != null) {

                            if (status.toString().equals("success") || status.toString().equals("\"success\"") || status.toString().contains("success")){

                                myInterface.onSuccess(responseBoby);

                            } else {

                                myInterface.onFailure("");

                            }

                        } else {

                            myInterface.onFailure("");

                        }

                    } catch (JsonSyntaxException e) {
                        myInterface.onFailure(e.getMessage());
                    }

                }

            }
        });
    }

    /**
     * Loads card details and the stamp book for a logged-in user, or a preview stamp book for a
     * guest. The caller's MyInterface receives the stamp-book outcome and any card-detail failure,
     * but not card-detail success.
     */
    public void getSchemeAndCardDetails(final Activity activity ,final MyInterface myInterface) {

        if (!((EStampFoundationBaseActivity) activity).hasConnection()) {

            if (((EStampFoundationBaseActivity) activity).isShowingLoadingBar()) {
                ((EStampFoundationBaseActivity) activity).hideLoadingBar();
            }
            return;
        }


        if (HKDLProfileWebServices.isLoggedIn(activity)) {

            UserPreference userPreference = EStampPreferenceUtils.getUserPreference(activity);
            final boolean freshLogin = userPreference.isFreshLogin();

            apiRequestForBFFForCardDetail(activity, new MyInterface() {
                @Override
                public void onSuccess(String result) {

                    // If validation says the API is not ready, the card details stay stored, but
                    // neither the stamp book request nor the fresh-login reset happens.
                    EStampValidationUtils eStampValidationUtils = new EStampValidationUtils();
                    if (!eStampValidationUtils.isReadyToCallApi(activity)) {
                        return;
                    }

                    // on a fresh login the stamp book list is only loaded once the card details are stored
                    if (userPreference.isFreshLogin()) {

                        preGettingStampbookList(activity, myInterface);
                        // The flag is cleared and stored after the request starts, so a later call
                        // takes the non-fresh path. With the flag true, the first call waits for
                        // card details, and the next call requests the stamp book immediately.
                        userPreference.setFreshLogin(false);
                        EStampPreferenceUtils.storeUserPreference(userPreference, activity);
                    }

                }

                @Override
                public void onFailure(String result) {

                    myInterface.onFailure(result);
                }
            });

            // Read once, before the card detail request is issued. When it is not a fresh
            // login, the stamp book is requested at once and does not wait for the card details.
            if (!freshLogin) {
               // Both requests run side by side here, so myInterface can receive two onFailure
               // calls, one from each request.
               preGettingStampbookList(activity, myInterface);
            }


        } else {

            EStampURLUtils eStampURLUtils = new EStampURLUtils();

            // Guests get the preview stamp book through the same entitlement and stamp storage
            // path.
            String preview = eStampURLUtils.getPreviewPath(activity);


            apiRequestForBFF(preview,myInterface, activity);
        }


    }

    /**
     * Sends a plain GET to a fixed external URL through the auth helper, without a language
     * parameter. It reports the response's text form to onSuccess or the exception message to
     * onFailure, both prefixed with the same text.
     */
    public void testService(final Context context, final MyInterface myInterface) {

        ProfileCommonUtils.getAuthWebViewClientHelper(context).doGetRequest("https://www.facebook.com/", new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                myInterface.onFailure(" failed" + e.getMessage());

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    myInterface.onSuccess(" failed" + response.toString());
                } finally {
                    // Closing in finally releases the response even though its body is never
                    // consumed, and even if onSuccess throws.
                    response.close();
                }

            }
            @Override
            protected void finalize() throws Throwable {
                super.finalize();
            }
        });

    }
}
