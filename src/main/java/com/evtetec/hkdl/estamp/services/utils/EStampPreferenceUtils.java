/*
 * Saves e-stamp state as JSON strings in two private SharedPreferences files and reads it back.
 * The state covers the card list, the e-stamp object, the user preference, the selected card
 * number, entitlements and internal scheme records. Each store or set method serialises with Gson
 * and writes with apply. Each get method reads the same key and falls back to an empty object or
 * list when nothing usable is stored, so callers never receive null. Entitlements and scheme
 * records pass through Encryption on the way in and out, so they must be written by their matching
 * set method. getMemberships builds on getCardDetails, and clearEStampPreference wipes both files.
 */
package com.evtetec.hkdl.estamp.services.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.evtetec.hkdl.estamp.services.model.UserInternalSchemeRecord;
import com.evtetec.hkdl.estamp.services.model.UserPreference;
import com.evtetec.hkdl.estamp.services.model.entitlement.Entitlement;
import com.evtetec.hkdl.estamp.services.model.estamp.EStamp;
import com.evtetec.hkdlprofile.model.Cards;
import com.evtetec.hkdlprofile.model.MagicAccessCard;
import com.evtetec.hkdlprofile.model.Membership;
import com.evtetec.hkdlprofile.utils.Encryption;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import com.google.common.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@Instrumented
public final class EStampPreferenceUtils {

    static String TAG = "EStampPreferenceUtils";

    //Recycle all preference in e-stamp
    public static void clearEStampPreference(@NonNull Context context) {
        //Get shared preference
        SharedPreferences eStampPreferenceFile = context.getSharedPreferences("PREF_KEY_ESTAMP", Context.MODE_PRIVATE);
        //Clear all cache in shared preference
        eStampPreferenceFile.edit().clear().apply();

        //clear encrypt preference
        SharedPreferences eStampEncryptedPreferenceFile = context.getSharedPreferences("PREF_KEY_ESTAMP_KEEP", Context.MODE_PRIVATE);
        // The second file holds the encrypted scheme-record list, so it has to be cleared as well
        // or those records outlive the reset. apply updates the in-memory copy at once and writes
        // to disk in the background.
        eStampEncryptedPreferenceFile.edit().clear().apply();
    }

    /**
     * Reads the list written by storeCardDetails. When the key is missing, the default "" makes
     * Gson return null, and that null is replaced by an empty list.
     */
    @NonNull
    public static ArrayList<MagicAccessCard> getCardDetails(@NonNull Context context) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("PREF_KEY_ESTAMP", Context.MODE_PRIVATE);
        String card_details = sharedPreferences.getString("PREF_KEY_MAGICACCESSCARD_OBJ", "");
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // MagicAccessCard objects rather than maps. Gson creates an ArrayList for a List target,
        // which is why the result can be assigned to an ArrayList.
        Type type = new TypeToken<List<MagicAccessCard>>() {
        }.getType();
        Gson gson = new Gson();

        ArrayList<MagicAccessCard> cardList = GsonInstrumentation.fromJson(gson, card_details, type);
        if (cardList == null) {
            cardList = new ArrayList<>();
        }
        return cardList;
    }

    /**
     * Follows the same read-and-fallback pattern for a single object. A missing or empty value
     * yields a new EStamp with default fields.
     */
    @NonNull
    public static EStamp getEStamp(@NonNull Context context) {

        //get sharePreference
        SharedPreferences sharedPreferences = context.getSharedPreferences("PREF_KEY_ESTAMP", Context.MODE_PRIVATE);
        String EStampObj = sharedPreferences.getString("PREF_KEY_ESTAMP_OBJ", "");
        Gson gson = new Gson();
        EStamp eStamp = GsonInstrumentation.fromJson(gson, EStampObj, EStamp.class);
        if (eStamp == null) {
            eStamp = new EStamp();
        }
        return eStamp;
    }

    /**
     * The stored value is the ciphertext written by setEntitlements, and decryptOrNull turns it
     * back into JSON. If that gives null, Gson's fromJson also returns null for null input, so the
     * method still ends with an empty list.
     */
    @NonNull
    public static ArrayList<Entitlement> getEntitlements(@NonNull Context context) {
        Encryption encryption = Encryption.getDefault("ENCRYPTION_KEY", "ENCRYPTION_SALT", new byte[16]);
        SharedPreferences sharedPreferences = context.getSharedPreferences("PREF_KEY_ESTAMP", Context.MODE_PRIVATE);
        String encryptedEntitlement = sharedPreferences.getString("PREF_KEY_ENTITLEMENT", "");
        String entitlements = encryption.decryptOrNull(encryptedEntitlement);
        Type type = new TypeToken<List<Entitlement>>() {
        }.getType();
        Gson gson = new Gson();
        ArrayList<Entitlement> entitlementArrayList = GsonInstrumentation.fromJson(gson, entitlements, type);
        if (entitlementArrayList == null) {
            entitlementArrayList = new ArrayList<>();
        }
        return entitlementArrayList;
    }

    /**
     * Wraps each stored card in a Membership with a Cards summary, keeping the stored card order.
     * An empty card list gives an empty result.
     */
    @NonNull
    public static ArrayList<Membership> getMemberships(@NonNull Context context) {
        ArrayList<Membership> membershipList = new ArrayList<>();
        ArrayList<MagicAccessCard> cardList = EStampPreferenceUtils.getCardDetails(context);

        for (MagicAccessCard card : cardList) {
            Membership membership = new Membership();
            membership.setMagicAccessCard(card);
            membership.setIsPrimary(card.getPrimary());
            membership.setNumber(card.getNumber());

            Cards cards = new Cards();
            // Codes are compared ignoring case, so "AD" or "ad" map to ADULT, SR to SENIOR, ST to
            // STUDENT and CH to CHILD. Any other code leaves the guest type unset on Cards.
            if (card.getGuestType().equalsIgnoreCase("AD")) {
                cards.setGuestType(Cards.GuestType.ADULT);
            }
            if (card.getGuestType().equalsIgnoreCase("SR")) {
                cards.setGuestType(Cards.GuestType.SENIOR);
            }
            if (card.getGuestType().equalsIgnoreCase("ST")) {
                cards.setGuestType(Cards.GuestType.STUDENT);
            }
            if (card.getGuestType().equalsIgnoreCase("CH")) {
                cards.setGuestType(Cards.GuestType.CHILD);
            }

            cards.setValidUntilDateTime(card.getValidUntilDateTime());
            cards.setStatus(card.getStatus());
            // The tier is upper-cased before the enum lookup, so "gold" becomes GOLD. A string
            // that matches no constant makes valueOf throw IllegalArgumentException, and that
            // exception leaves this method.
            cards.setTier(Cards.Tier.valueOf(card.getTier().toUpperCase()));
            membership.setCards(cards);

            membershipList.add(membership);
            String TAG = "onCreateOptionsMenu: ";
            String number = membership.getNumber();
            String temp = "membership.getNumber()" + number;

        }
        return membershipList;
    }

    /**
     * A stored selected number always wins. Only when none is stored does the default apply: the
     * primary card's number from EStampCommonUtils, or the literal placeholder when there is no
     * primary card.
     */
    @NonNull
    public static String getSelectCardNumber(@NonNull Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("PREF_KEY_ESTAMP", Context.MODE_PRIVATE);
        EStampCommonUtils eStampCommonUtils = new EStampCommonUtils();
        Membership membership = eStampCommonUtils.getPrimaryCard(context);
        if (membership != null) {
            String string = sharedPreferences.getString("PREF_KEY_USER_CARDS", membership.getNumber());
            String TAG = "getSelectCardNumber: ";
            String temp = TAG + string;
            return string;
        } else {
            return sharedPreferences.getString("PREF_KEY_USER_CARDS", "SELECTED_DISNEY_FANS_ID");
        }
    }

    /**
     * Reads from the KEEP file, not the main one. It uses the same decrypt, parse and empty-list
     * fallback as getEntitlements.
     */
    @NonNull
    public static ArrayList<UserInternalSchemeRecord> getUserInternalSchemeRecordList(@NonNull Context context) {

        //Get Encryptor
        Encryption encryption = Encryption.getDefault("ENCRYPTION_KEY", "ENCRYPTION_SALT", new byte[16]);

        //Get shared preferences
        SharedPreferences sharedPreferences = context.getSharedPreferences("PREF_KEY_ESTAMP_KEEP", Context.MODE_PRIVATE);
        String encryptedUserInternalSchemeRecordList = sharedPreferences.getString("PREF_KEY_ESTAMP_USERINTERNALSCHEMERECORDLIST", "");
        String UserInternalSchemeRecordList = encryption.decryptOrNull(encryptedUserInternalSchemeRecordList);


        Gson gson = new Gson();
        Type type = new TypeToken<List<UserInternalSchemeRecord>>() {
        }.getType();
        ArrayList<UserInternalSchemeRecord> userInternalSchemeRecordList = GsonInstrumentation.fromJson(gson, UserInternalSchemeRecordList, type);
        if (userInternalSchemeRecordList == null) {
            userInternalSchemeRecordList = new ArrayList<>();
        }
        return userInternalSchemeRecordList;
    }

    /**
     * Returns a new UserPreference when nothing has been stored yet, so callers can read fields
     * without a null check.
     */
    @NonNull
    public static UserPreference getUserPreference(@NonNull Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("PREF_KEY_ESTAMP", Context.MODE_PRIVATE);
        String UserObj = sharedPreferences.getString("PREF_KEY_USER_PREFERENCE", "");
        Gson gson = new Gson();
        UserPreference profile = GsonInstrumentation.fromJson(gson, UserObj, UserPreference.class);
        if (profile == null) {
            profile = new UserPreference();
        }
        return profile;
    }

    /**
     * The list is first passed through ValidationUtils.getFilteredEntitlement, so getEntitlements
     * may later return fewer entries than were given here. The filtered list is then turned into
     * JSON, encrypted and stored in the main file.
     */
    public static void setEntitlements(@NonNull ArrayList<Entitlement> entitlements, @NonNull Context context) {
        Encryption encryption = Encryption.getDefault("ENCRYPTION_KEY", "ENCRYPTION_SALT", new byte[16]);
        SharedPreferences entitlementEditor = context.getSharedPreferences("PREF_KEY_ESTAMP", Context.MODE_PRIVATE);
        SharedPreferences.Editor entitlementSP = entitlementEditor.edit();
        entitlementSP.putString("PREF_KEY_ENTITLEMENT", encryption.encryptOrNull(GsonInstrumentation.toJson(new Gson(), new ValidationUtils().getFilteredEntitlement(entitlements))));
        entitlementSP.apply();
    }

    /**
     * Unlike entitlements, these records are stored unfiltered, in the KEEP file under the key
     * that getUserInternalSchemeRecordList reads.
     */
    public static void setUserInternalSchemeRecordList(@NonNull ArrayList<UserInternalSchemeRecord> userInternalSchemeRecord, @NonNull Context context) {
        Encryption encryption = Encryption.getDefault("ENCRYPTION_KEY", "ENCRYPTION_SALT", new byte[16]);
        SharedPreferences entitlementEditor = context.getSharedPreferences("PREF_KEY_ESTAMP_KEEP", Context.MODE_PRIVATE);
        SharedPreferences.Editor entitlementSP = entitlementEditor.edit();
        entitlementSP.putString("PREF_KEY_ESTAMP_USERINTERNALSCHEMERECORDLIST", encryption.encryptOrNull(GsonInstrumentation.toJson(new Gson(), userInternalSchemeRecord)));
        entitlementSP.apply();
    }

    /**
     * Overwrites the whole stored card list as plain JSON. This list is the source for both
     * getCardDetails and getMemberships.
     */
    public static void storeCardDetails(ArrayList<MagicAccessCard> magicAccessCardList, Context context) {
        SharedPreferences cardDetailsEditor = context.getSharedPreferences("PREF_KEY_ESTAMP", Context.MODE_PRIVATE);
        SharedPreferences.Editor cardDetailsSP = cardDetailsEditor.edit();
        cardDetailsSP.putString("PREF_KEY_MAGICACCESSCARD_OBJ", GsonInstrumentation.toJson(new Gson(), magicAccessCardList));
        cardDetailsSP.apply();
    }

    /**
     * Replaces the stored e-stamp object with its JSON form, which getEStamp parses back.
     */
    public static void storeEStamp(EStamp eStampObj, Context context) {
        SharedPreferences eStampEditor = context.getSharedPreferences("PREF_KEY_ESTAMP", Context.MODE_PRIVATE);
        SharedPreferences.Editor eStampSP = eStampEditor.edit();
        eStampSP.putString("PREF_KEY_ESTAMP_OBJ", GsonInstrumentation.toJson(new Gson(), eStampObj));
        eStampSP.apply();
    }


    //Store
    public static void storeSelectCardNumber(String cardNumber, Context context) {
        // Once a number is written here, getSelectCardNumber returns it and no longer falls back
        // to the primary card.
        SharedPreferences editor = context.getSharedPreferences("PREF_KEY_ESTAMP", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorSP = editor.edit();
        editorSP.putString("PREF_KEY_USER_CARDS", cardNumber);
        editorSP.apply();
    }

    /**
     * Replaces the stored preference with its JSON form, which getUserPreference parses back.
     */
    public static void storeUserPreference(UserPreference userPreference, Context context) {
        SharedPreferences userPreferenceEditor = context.getSharedPreferences("PREF_KEY_ESTAMP", Context.MODE_PRIVATE);
        SharedPreferences.Editor userPreferenceSP = userPreferenceEditor.edit();
        userPreferenceSP.putString("PREF_KEY_USER_PREFERENCE", GsonInstrumentation.toJson(new Gson(), userPreference));
        userPreferenceSP.apply();
    }
}
