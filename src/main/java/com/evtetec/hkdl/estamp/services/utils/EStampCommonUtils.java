/*
 * Collects helpers for the e-stamp screens. They cover word capitalization, per-user scheme
 * records stored through EStampPreferenceUtils under the signed-in profile's swid, and building
 * entitlement and milestone objects from flat key/value or JSON data. They also load images with
 * Picasso (optionally cropped to an oval), render QR codes, and look up or order memberships. Many
 * methods read or write stored preferences, so a call can change what later calls see. The static
 * pendingTargets set is shared by every Target-based loader: a target is added just before Picasso
 * starts and removed in its loaded or failed callback.
 */
package com.evtetec.hkdl.estamp.services.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.widget.ImageView;

import com.evtetec.hkdl.estamp.services.R;
import com.evtetec.hkdl.estamp.services.model.UserInternalSchemeRecord;
import com.evtetec.hkdl.estamp.services.model.UserPreference;
import com.evtetec.hkdl.estamp.services.model.entitlement.Entitlement;
import com.evtetec.hkdl.estamp.services.model.estamp.Milestones;
import com.evtetec.hkdl.estamp.services.utils.Comparator.MembershipCardNumberComparator;
import com.evtetec.hkdl.estamp.services.utils.Comparator.MembershipChainedComparator;
import com.evtetec.hkdl.estamp.services.utils.Comparator.MembershipExpiredComparator;
import com.evtetec.hkdl.estamp.services.utils.Comparator.MembershipGuestTypeComparator;
import com.evtetec.hkdl.estamp.services.utils.Comparator.MembershipNameComparator;
import com.evtetec.hkdl.estamp.services.utils.Comparator.MembershipTierComparator;
import com.evtetec.hkdl.estamp.services.utils.Comparator.MembershipValidUntilDateTimeComparator;
import com.evtetec.hkdlprofile.model.Membership;
import com.evtetec.hkdlprofile.utils.ProfileCommonUtils;
import com.google.gson.JsonObject;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Static helpers can be called directly; instance methods need an instance, and each anonymous
 * Target they create keeps a reference to that instance while it sits in pendingTargets.
 */
public class EStampCommonUtils {

    static final String TAG = EStampCommonUtils.class.getSimpleName();

    // Picasso holds targets weakly, so pending ones are kept here until their load completes
    private static final Set<Target> pendingTargets = new HashSet<>();

    /**
     * Lower-cases the whole string first, so existing capitals inside words are lost; for example
     * "McDONALD o'neil jr." becomes "Mcdonald O'Neil Jr.". str must be non-null.
     */
    public static String capitalizeString(String str) {
        String retStr = str;
        retStr = retStr.toLowerCase();
        // Cut the String into character array
        char[] charArray = retStr.toCharArray();
        // The first letter, and the first letter after a space, '.' or '\'', starts a word
        boolean foundSpace = true;

        // Characters that are neither letters nor separators (digits, hyphens) leave the flag
        // unchanged, so "1st" becomes "1St" while "mary-jane" becomes "Mary-jane".
        for(int i = 0; i < charArray.length; i++) {

            // If the array element is a letter
            if(Character.isLetter(charArray[i])) {

                // and it starts a word
                if(foundSpace) {

                    // turn that letter into the uppercase one
                    charArray[i] = Character.toUpperCase(charArray[i]);
                    // Once a word's first letter is raised, later letters stay lower-case until
                    // whitespace, '.' or '\'' sets the flag again.
                    foundSpace = false;
                }
            }

            else {
                if(Character.isWhitespace(charArray[i]) || charArray[i] == '.' || charArray[i] == '\'') {
                    foundSpace = true;
                }
            }
        }

        // Construct the String object from the character array
        retStr = String.valueOf(charArray);

        return retStr;
    }

    /**
     * Looks up the record for the swid of the stored profile; on a miss it creates, saves and
     * returns a new record, so even a read can write preferences.
     */
    public static UserInternalSchemeRecord getCurrentUserInternalSchemeRecordBySwid(Context context) {
        String swid = ProfileCommonUtils.getHKDLUserProfileObj(context).getSwid();
        ArrayList<UserInternalSchemeRecord> userInternalSchemeRecordList = EStampPreferenceUtils.getUserInternalSchemeRecordList(context);
        for(UserInternalSchemeRecord internalSchemeRecord : userInternalSchemeRecordList) {
            // The comparison ignores case and the first match wins; in that case nothing is
            // written back.
            if(internalSchemeRecord.getSwid().equalsIgnoreCase(swid)) {
                return internalSchemeRecord;
            }
        }

        // The new record carries only the swid; the whole list, including the new entry, is stored
        // again before returning.
        UserInternalSchemeRecord userInternalSchemeRecord = new UserInternalSchemeRecord();
        userInternalSchemeRecord.setSwid(swid);
        userInternalSchemeRecordList.add(userInternalSchemeRecord);
        EStampPreferenceUtils.setUserInternalSchemeRecordList(userInternalSchemeRecordList, context);
        return userInternalSchemeRecord;
    }

    /**
     * Saves the given record in the slot of the current profile's swid, not of the swid inside the
     * passed record, and appends it when no slot matches.
     */
    public static void setCurrentUserInternalSchemeRecordBySwid(UserInternalSchemeRecord userInternalSchemeRecord, Context context) {
        String swid = ProfileCommonUtils.getHKDLUserProfileObj(context).getSwid();
        ArrayList<UserInternalSchemeRecord> userInternalSchemeRecordList = EStampPreferenceUtils.getUserInternalSchemeRecordList(context);
        boolean is_exist = false;
        for(int i=0;i<userInternalSchemeRecordList.size();i++) {
            // The loop does not stop at the first hit, so every entry with a matching swid is
            // replaced by the same record.
            if(userInternalSchemeRecordList.get(i).getSwid().equalsIgnoreCase(swid)) {
                is_exist = true;
                userInternalSchemeRecordList.set(i,userInternalSchemeRecord);
            }
        }

        if(!is_exist) {
            userInternalSchemeRecordList.add(userInternalSchemeRecord);
        }

        // The full list is written back on both paths, replacing what was stored.
        EStampPreferenceUtils.setUserInternalSchemeRecordList(userInternalSchemeRecordList, context);
    }


    /**
     * Matching is exact and case-sensitive, so "gold" or any unknown type gets the default avatar;
     * cardType must be non-null.
     */
    public static Drawable getDrawableFromCard(String cardType, Context context) {
        if (cardType.equals("GOLD")) {
            return context.getResources().getDrawable(R.drawable.ma_card_icon_gold);
        } else if (cardType.equals("SILVER")) {
            return context.getResources().getDrawable(R.drawable.ma_card_icon_silver);
        } else if (cardType.equals("PLATINUM")) {
            return context.getResources().getDrawable(R.drawable.ma_card_icon_platinum);
        } else {
            return context.getResources().getDrawable(R.drawable.default_avatar);
        }
    }

    /**
     * Checks the selected card number held in preferences with the rule of
     * isDisneyFansAccountFromCardNumber.
     */
    public boolean isUsingDisneyFanId(Context context) {

        return isDisneyFansAccountFromCardNumber(EStampPreferenceUtils.getSelectCardNumber(context));
    }

    /**
     * Returns true for an empty number or the exact marker value, and false for any other
     * non-empty number; cardNumber must be non-null.
     */
    public static Boolean isDisneyFansAccountFromCardNumber(String cardNumber) {

        if (!cardNumber.isEmpty()) {
            if (cardNumber.equals("SELECTED_DISNEY_FANS_ID")) {
                return true;
            } else {
                return false;
            }
        }

        // An empty card number counts as the fans account, so "no card selected" is treated like
        // the fans ID.
        return true;
    }

    /**
     * Never returns null: the first stored entitlement whose static name equals name exactly is
     * returned, otherwise a fresh empty Entitlement.
     */
    public static Entitlement getEntitlementByName(String name, Context context) {
        ArrayList<Entitlement> entitlementArrayList = EStampPreferenceUtils.getEntitlements(context);

        Entitlement entitlement = new Entitlement();

        if (!entitlementArrayList.isEmpty()) {
            for (Entitlement entitlementItem : entitlementArrayList) {

                String log = "getEntitlementByName: entitlement.getName()" + entitlementItem.getNameStatic();

                if (entitlementItem.getNameStatic().equals(name)) {
                    entitlement = entitlementItem;
                    return entitlement;
                }
            }
        }

        return entitlement;
    }

    /**
     * Builds one Entitlement per code from 600 to 649 by scanning every key of every map for that
     * code and a field name; for example keys holding "612" and "name", "612" and "keyVisual" give
     * one entitlement of type "612" with those two fields set.
     */
    public static ArrayList<Entitlement> getEntitlementListFromStaticMap(ArrayList<Map<String, String>> staticMapString) {

        ArrayList<Entitlement> entitlementArrayList = new ArrayList<>();

        // Codes are tried in ascending order, so the result list is ordered by code.
        for (int i = 600; i < 650; i++) {

            Entitlement entitlement = new Entitlement();

            for (Map<String, String> keyMap : staticMapString) {
                for (String key : keyMap.keySet()) {

                    // Matching is by substring, so a key is used by any code whose digits it
                    // contains; when several keys match one field, the last one visited wins.
                    if (key.contains(Integer.toString(i)) && key.contains("name")) {
                        entitlement.setNameStatic(keyMap.get(key));
                    }
                    if (key.contains(Integer.toString(i)) && key.contains("shortDescription")) {
                        entitlement.setDescription(keyMap.get(key));
                    }
                    if (key.contains(Integer.toString(i)) && key.contains("keyVisual")) {
                        entitlement.setKeyVisual(keyMap.get(key));
                    }
                    if (key.contains(Integer.toString(i)) && key.contains("listVisual1x")) {
                        entitlement.setListVisual1x(keyMap.get(key));
                    }
                    if (key.contains(Integer.toString(i)) && key.contains("termsAndConditions")) {
                        entitlement.setTermsAndConditions(keyMap.get(key));
                    }

                    // The type is set for every key visited, so it is the current code as soon as
                    // any map has a key, whether or not that key matched.
                    entitlement.setType(Integer.toString(i));
                }
            }

            // Codes with no non-empty name are dropped, even if other fields were found for them.
            if (entitlement.getNameStatic() != null && !entitlement.getNameStatic().isEmpty()) {
                entitlementArrayList.add(entitlement);
            }


        }

        String log = "entitlementArrayList.toString(): " + entitlementArrayList.toString();

        return entitlementArrayList;
    }

    /**
     * Prefixes the image base path unless keyVisual already contains it anywhere; with base path
     * B, "a.png" becomes B + "a.png" and B + "a.png" is returned unchanged.
     */
    public String getKeyVisualWithS3BasedPath(String keyVisual, Activity activity) {
        String s = "";
        String basePath = new EStampURLUtils().getImageBasePath(activity);
        if (keyVisual.contains(basePath)) {
            s = keyVisual;
        } else {
            s = basePath + keyVisual;
            String log = "getKeyVisualWithS3BasedPath: s " + s;
        }

        return s;
    }

    /**
     * Returns an empty list unless json.get("name") is non-null with a non-empty string form.
     * Otherwise it always returns exactly 19 entries, for indices 1 to 19, and each entry is added
     * even when none of its fields are present.
     */
    public static ArrayList<Milestones> getMileStoneListFromRawData(JsonObject json) {

        ArrayList<Milestones> milestonesList = new ArrayList<>();

        // Milestone keys are flat dotted names on the top-level object, such as
        // "milestones.3.visual1x", not nested objects.
        if (json.get("name") != null && !json.get("name").toString().isEmpty()) {

            for (int i = 1; i < 20; i++) {
                Milestones milestones = new Milestones();

                // getAsString already unwraps a JSON string; the quote removal then also drops any
                // quote characters inside the name.
                if (json.get("milestones." + i + ".name") != null && !json.get("milestones." + i + ".name").isJsonNull()) {
                    milestones.setName(json.get("milestones." + i + ".name").getAsString().replace("\"", ""));
                }
                if (json.get("milestones." + i + ".visual1x") != null) {
                    // toString on a JSON string keeps its surrounding quotes, which is why every
                    // visual field has them stripped with replace.
                    milestones.setVisual1x(json.get("milestones." + i + ".visual1x").toString().replace("\"", ""));
                }
                if (json.get("milestones." + i + ".visual2x") != null) {
                    milestones.setVisual2x(json.get("milestones." + i + ".visual2x").toString().replace("\"", ""));
                }
                if (json.get("milestones." + i + ".visual3x") != null) {
                    milestones.setVisual3x(json.get("milestones." + i + ".visual3x").toString().replace("\"", ""));
                }
                if (json.get("milestones." + i + ".listVisual1x") != null) {
                    milestones.setListVisual1x(json.get("milestones." + i + ".listVisual1x").toString().replace("\"", ""));
                }
                if (json.get("milestones." + i + ".listVisual2x") != null) {
                    milestones.setListVisual2x(json.get("milestones." + i + ".listVisual2x").toString().replace("\"", ""));
                }
                if (json.get("milestones." + i + ".listVisual3x") != null) {
                    milestones.setListVisual3x(json.get("milestones." + i + ".listVisual3x").toString().replace("\"", ""));
                }
                if (json.get("milestones." + i + ".detailListVisual1x") != null) {
                    milestones.setDetailListVisual1x(json.get("milestones." + i + ".detailListVisual1x").toString().replace("\"", ""));
                }
                if (json.get("milestones." + i + ".detailListVisual2x") != null) {
                    milestones.setDetailListVisual2x(json.get("milestones." + i + ".detailListVisual2x").toString().replace("\"", ""));
                }
                if (json.get("milestones." + i + ".detailListVisual3x") != null) {
                    milestones.setDetailListVisual3x(json.get("milestones." + i + ".detailListVisual3x").toString().replace("\"", ""));
                }
                if (json.get("milestones." + i + ".description") != null && !json.get("milestones." + i + ".description").isJsonNull()) {
                    // Description and tnc use getAsString without replace, so quote characters
                    // inside their text are kept.
                    milestones.setDescription(json.get("milestones." + i + ".description").getAsString());
                }
                if (json.get("milestones." + i + ".tnc") != null && !json.get("milestones." + i + ".tnc").isJsonNull()) {
                    milestones.setTnc(json.get("milestones." + i + ".tnc").getAsString());
                }

                milestonesList.add(milestones);
            }

        }

        return milestonesList;
    }


    /**
     * Returns a same-size ARGB copy in which only the pixels inside an oval that touches all four
     * edges remain; a square bitmap gives a circle.
     */
    public Bitmap getRoundedCroppedBitmap(Bitmap bitmap) {
        int widthLight = bitmap.getWidth();
        int heightLight = bitmap.getHeight();

        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paintColor = new Paint();
        paintColor.setFlags(Paint.ANTI_ALIAS_FLAG);

        RectF rectF = new RectF(new Rect(0, 0, widthLight, heightLight));

        // The radii use integer division, so a 101×60 bitmap gets radii 50 and 30; the paint's
        // default opaque colour makes the mask.
        canvas.drawRoundRect(rectF, widthLight / 2, heightLight / 2, paintColor);

        Paint paint = new Paint();
        // SRC_ATOP draws the source only where the canvas already has alpha, so the mask must be
        // drawn before the bitmap; outside it stays transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));

        canvas.drawBitmap(bitmap, 0, 0, paint);

        return output;
    }

    /**
     * Records whether the switch to cardNumberTo crosses between a fans account and a card
     * account, saves the preference, then makes cardNumberTo the selected card.
     */
    public static void updateUserPreference(Context context, String cardNumberTo, boolean backFromSwitchingAccount) {
        UserPreference userPreference = EStampPreferenceUtils.getUserPreference(context);
        // The previous selection must be read before storeSelectCardNumber at the end overwrites
        // it.
        String previousCardNumber = EStampPreferenceUtils.getSelectCardNumber(context);

        String log = "previousCardNumber " + previousCardNumber;
        String log2 = "cardNumberTo " + cardNumberTo;

        // The flag is true when exactly one side is a fans account; for example going from ""
        // (treated as fans) to a card number sets true, while two card numbers set false.
        if (isDisneyFansAccountFromCardNumber(previousCardNumber)) {
            if (isDisneyFansAccountFromCardNumber(cardNumberTo)) {
                userPreference.setSwitchingAccountFromDifferentRole(false);
            } else {
                userPreference.setSwitchingAccountFromDifferentRole(true);
            }
        } else {
            if (isDisneyFansAccountFromCardNumber(cardNumberTo)) {
                userPreference.setSwitchingAccountFromDifferentRole(true);
            } else {
                userPreference.setSwitchingAccountFromDifferentRole(false);
            }
        }

        userPreference.setBackFromSwitchingAccount(backFromSwitchingAccount);

        // The card being left is kept in the preference so it can be read back later.
        userPreference.setPreviousCardNumber(previousCardNumber);

        EStampPreferenceUtils.storeUserPreference(userPreference, context);


        String log3 = "userPreference.getIsShowingMyDisneyFansLayoutOnSwitchingAccount() " + userPreference.getIsShowingMyDisneyFansLayoutOnSwitchingAccount();
        // The new selection is stored after the preference, so at the time the preference is
        // saved, getSelectCardNumber still returns the previous card.
        EStampPreferenceUtils.storeSelectCardNumber(cardNumberTo, context);
    }

    /**
     * Loads the stored avatar's small character image and sets it, cropped to an oval, as the menu
     * item's icon; without a stored avatar nothing happens.
     */
    public void loadImageViewToMenu(final MenuItem menuItem, Context context) {
        if (ProfileCommonUtils.getHKDLAvatarObj(context) != null) {
            String url = ProfileCommonUtils.getHKDLAvatarObj(context).getCharacterSmall();

            Target target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    // Removing the target from pendingTargets lets it be garbage-collected once
                    // the icon is set.
                    pendingTargets.remove(this);
                    menuItem.setIcon(new BitmapDrawable(getRoundedCroppedBitmap(bitmap)));
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    pendingTargets.remove(this);
                    String log = TAG;
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                    // The placeholder drawable Picasso passes here is not applied, so the icon
                    // keeps its current image until the load finishes.
                    String log = TAG;
                }
            };

            if (url != null && url.contains("http")) {
                if (!url.contains("https")) {
                    url = url.replace("http", "https");
                }

                RequestCreator requestCreator = Picasso.get().load(url);
                requestCreator.placeholder(R.drawable.card_placeholder);
                // The target is registered before into() so a strong reference exists for the
                // whole load; a url that is skipped never enters the set.
                pendingTargets.add(target);
                requestCreator.into(target);
            }
        }
    }

    /**
     * Same flow as loadImageViewToMenu, but the oval-cropped avatar goes into an ImageView.
     */
    public void loadImageViewToMenuToolbar(final ImageView imageView, Context context) {
        if (ProfileCommonUtils.getHKDLAvatarObj(context) != null) {
            String url = ProfileCommonUtils.getHKDLAvatarObj(context).getCharacterSmall();

            Target target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    imageView.setImageDrawable(new BitmapDrawable(getRoundedCroppedBitmap(bitmap)));
                    pendingTargets.remove(this);
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    pendingTargets.remove(this);
                    String log = TAG;
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                    String log = TAG;
                }
            };

            if (url != null && url.contains("http")) {
                if (!url.contains("https")) {
                    url = url.replace("http", "https");
                }

                RequestCreator requestCreator = Picasso.get().load(url);
                requestCreator.placeholder(R.drawable.card_placeholder);
                pendingTargets.add(target);
                requestCreator.into(target);
            }
        }
    }

    /**
     * Prefixes relative urls with the image base path, forces https and loads into imageView
     * scaled to its bounds; a null url leaves the view untouched.
     */
    public void picassoLoadUrl(String url, final ImageView imageView, Context context) {

        String log = "loadImageView: url: " + url;

        if (url != null) {

            String basePath = new EStampURLUtils().getImageBasePath(context);

            if (!url.contains(basePath)) {
                url = basePath + url;
            }

            // If the combined url holds no "http", nothing is loaded at all, not even the
            // placeholder.
            if (url.contains("http")) {
                if (!url.contains("https")) {
                    url = url.replace("http", "https");
                }

                RequestCreator requestCreator = Picasso.get().load(url);
                requestCreator.fit();
                requestCreator.placeholder(R.drawable.card_placeholder);
                // Loading straight into an ImageView needs no pendingTargets entry, because
                // Picasso tracks the view itself.
                requestCreator.into(imageView);
            }
        }

    }

    /**
     * Same as picassoLoadUrl, but centerInside keeps the aspect ratio so the whole image fits
     * inside the view.
     */
    public void picassoLoadUrl_withCenterInside(String url, final ImageView imageView, Context context) {

        String log = "loadImageView: url: " + url;

        if (url != null) {

            String basePath = new EStampURLUtils().getImageBasePath(context);

            if (!url.contains(basePath)) {
                url = basePath + url;
            }

            if (url.contains("http")) {
                if (!url.contains("https")) {
                    url = url.replace("http", "https");
                }

                RequestCreator requestCreator = Picasso.get().load(url);
                requestCreator.fit();
                requestCreator.centerInside();
                requestCreator.placeholder(R.drawable.card_placeholder);

                requestCreator.into(imageView);
            }
        }

    }


    /**
     * Loads the given url, completed with the base path and forced to https, into imageView
     * without cropping.
     */
    public void loadImageViewToMenu_Toolbar(final ImageView imageView, Context context, String url) {

        // The target is built even when url is null, but it only enters pendingTargets when a load
        // actually starts.
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                imageView.setImageDrawable(new BitmapDrawable(bitmap));
                pendingTargets.remove(this);
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                pendingTargets.remove(this);
                String log = TAG;
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                String log = TAG;
            }
        };


        if (url != null) {

            String basePath = new EStampURLUtils().getImageBasePath(context);

            if (!url.contains(basePath)) {
                url = basePath + url;
            }

            if (url.contains("http")) {
                if (!url.contains("https")) {
                    url = url.replace("http", "https");
                }

                RequestCreator requestCreator = Picasso.get().load(url);
                requestCreator.placeholder(R.drawable.default_avatar_character_small);
                pendingTargets.add(target);
                requestCreator.into(target);
            }
        }

    }

    /**
     * Like loadImageViewToMenu_Toolbar, but the uncropped image becomes the menu item's icon.
     */
    public void loadImageViewToMenu_MA_Card(final MenuItem menuItem, Context context, String url) {

        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                menuItem.setIcon(new BitmapDrawable(bitmap));
                pendingTargets.remove(this);
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                pendingTargets.remove(this);
                String log = TAG;
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                String log = TAG;
            }
        };


        if (url != null) {

            String basePath = new EStampURLUtils().getImageBasePath(context);

            if (!url.contains(basePath)) {
                url = basePath + url;
            }

            if (url.contains("http")) {
                if (!url.contains("https")) {
                    url = url.replace("http", "https");
                }

                RequestCreator requestCreator = Picasso.get().load(url);
                requestCreator.placeholder(R.drawable.default_avatar_character_small);
                pendingTargets.add(target);
                requestCreator.into(target);
            }
        }

    }

    /**
     * Like loadImageViewToMenuToolbar, but a successful load also clears the view's padding so the
     * oval avatar fills the view; on failure the padding stays.
     */
    public void preLoadCircularAvatar(final ImageView imageView, Context context) {
        if (ProfileCommonUtils.getHKDLAvatarObj(context) != null) {
            String url = ProfileCommonUtils.getHKDLAvatarObj(context).getCharacterSmall();

            Target target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    imageView.setImageDrawable(new BitmapDrawable(getRoundedCroppedBitmap(bitmap)));
                    imageView.setPadding(0, 0, 0, 0);
                    pendingTargets.remove(this);
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    pendingTargets.remove(this);
                    String log = TAG;
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                    String log = TAG;
                }
            };

            if (url != null && url.contains("http")) {
                if (!url.contains("https")) {
                    url = url.replace("http", "https");
                }

                RequestCreator requestCreator = Picasso.get().load(url);
                requestCreator.placeholder(R.drawable.card_placeholder);
                pendingTargets.add(target);
                requestCreator.into(target);
            }
        }
    }

    /**
     * Saves bitmap into the device media store through getImageUri, then has Picasso load it back
     * from there, showing the progress animation until then.
     */
    public void picassoLoadBitmapProgressAnimation(Context context, Bitmap bitmap, ImageView imageView) {

        String log = "loadImageView: bitmap: " + bitmap;

        // Each call inserts a new image into the media store.
        RequestCreator requestCreator = Picasso.get().load(getImageUri(context, bitmap));
        requestCreator.fit();
        requestCreator.placeholder(R.drawable.progress_animation);
        requestCreator.into(imageView);
    }

    /**
     * Renders value as a 600×600 pixel QR bitmap; an empty value leaves the view as it was, and
     * value must be non-null.
     */
    public void loadQRCodeIntoView_600(String value, ImageView imageView) {

        String log = "loadQRCodeIntoView: value: " + value;

        if (!value.isEmpty()) {
            Bitmap bitmap = EStampQRCodeGeneratorUtil.generate(value, 600, 600);
            imageView.setImageBitmap(bitmap);
        }


    }

    /**
     * Same as loadQRCodeIntoView_600 but at 800×800 pixels.
     */
    public void loadQRCodeIntoView_800(String value, ImageView imageView) {

        String log = "loadQRCodeIntoView: value: " + value;

        if (!value.isEmpty()) {
            Bitmap bitmap = EStampQRCodeGeneratorUtil.generate(value, 800, 800);
            imageView.setImageBitmap(bitmap);
        }
    }

    public Uri getImageUri(Context systemInstance, Bitmap imageBitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // insertImage stores the bitmap with the title "Title" and returns the content URI of the
        // new entry as a string, which is parsed into the returned Uri.
        String path = MediaStore.Images.Media.insertImage(systemInstance.getContentResolver(), imageBitmap, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Returns the first stored membership marked primary, whatever its state, or null when none
     * is.
     */
    public Membership getPrimaryCard(Context context) {
        List<Membership> membershipList = EStampPreferenceUtils.getMemberships(context);

        for (Membership membership : membershipList) {
            if (membership.getIsPrimary()) {
                return membership;
            }
        }

        return null;
    }

    public Membership getValidPrimaryCard(Context context) {
        List<Membership> membershipList = EStampPreferenceUtils.getMemberships(context);

        for (Membership membership : membershipList) {
            // Unlike getPrimaryCard, a primary card that is expired or whose status is not exactly
            // "ACTIVE" is skipped, so this can return null while a primary card exists.
            if (membership.getIsPrimary() && membership.getCards().getIsNotExpired() && membership.getCards().getStatus().equals("ACTIVE")) {
                return membership;
            }
        }

        return null;
    }

    /**
     * Exact, case-sensitive match on the card number; null when no stored membership has it.
     */
    public static Membership getMembershipFromCardNumber(String cardNumber, Context context) {
        List<Membership> membershipList = EStampPreferenceUtils.getMemberships(context);

        for (Membership membership : membershipList) {
            if (membership.getNumber().equals(cardNumber)) {
                return membership;
            }
        }

        return null;
    }

    /**
     * Orders memberships as: the selected card first, then primary cards that are not selected,
     * then all others by the comparator chain; the input list is not reordered.
     */
    public static ArrayList<Membership> getSortedMembership(ArrayList<Membership> membershipArrayList, Context context) {
        ArrayList<Membership> sortedArrayList = new ArrayList<>();

        ArrayList<Membership> selectedCardList = new ArrayList<>();
        // The shallow clone starts as all memberships; cards placed in the first two groups are
        // removed from it so they are not sorted in a second time.
        ArrayList<Membership> clonedList = (ArrayList<Membership>) membershipArrayList.clone();

        //a. Selected Card
        for (Membership membership : membershipArrayList) {
            if (EStampPreferenceUtils.getSelectCardNumber(context).equals(membership.getNumber())) {
                selectedCardList.add(membership);
                // remove drops the first element equal to membership, as decided by Membership's
                // equals.
                clonedList.remove(membership);
            }
        }

        sortedArrayList.addAll(selectedCardList);

        //b. Primary Card
        for (Membership membership : membershipArrayList) {
            // A primary card that is also the selected card is skipped here because it was already
            // placed in step a.
            if (membership.getIsPrimary() && noDuplicateMembership(membershipArrayList, sortedArrayList) && !EStampPreferenceUtils.getSelectCardNumber(context).equals(membership.getNumber())) {
                sortedArrayList.add(membership);
                clonedList.remove(membership);
            }
        }


        //c. sort the rest
        for (int i = 0; i < clonedList.size(); i++) {
            Membership membership = clonedList.get(i);
            String log = "getSortedMembership: " + membership.getNumber() + ", " + membership.getCards().getStatus() + ", " + membership.getCards().getIsNotExpired();
        }

        // The comparators are passed in priority order, with the first two reversed.
        Collections.sort(clonedList, new MembershipChainedComparator(
                new MembershipExpiredComparator().reversed(),
                new MembershipValidUntilDateTimeComparator().reversed(),
                new MembershipTierComparator(),
                new MembershipGuestTypeComparator(),
                new MembershipNameComparator(),
                new MembershipCardNumberComparator()));

        for (int i = 0; i < clonedList.size(); i++) {
            Membership membership = clonedList.get(i);
            String log = "getSortedMembership: " + membership.getNumber() + ", " + membership.getCards().getStatus() + ", " + membership.getCards().getIsNotExpired();
        }

        // The sorted remainder follows the selected and primary cards, so all input memberships
        // appear in the result.
        sortedArrayList.addAll(clonedList);

        return sortedArrayList;
    }

    // True when every membership of currentArrayList also appears in membershipArrayList
    private static Boolean noDuplicateMembership(ArrayList<Membership> membershipArrayList, ArrayList<Membership> currentArrayList) {

        // An empty currentArrayList yields true, since no entry can fail the check.
        boolean found = true;

        for (Membership currentMembership : currentArrayList) {

            int hit = 0;
            for (Membership membership : membershipArrayList) {
                // Entries are matched by card number, not by object identity; checking stops at
                // the first entry with no match.
                if (membership.getNumber().equals(currentMembership.getNumber())) {
                    hit++;
                }
            }

            if (hit < 1) {
                found = false;
                break;
            }
        }

        return found;
    }

    /**
     * Returns true only when every stored membership is expired or not "ACTIVE" and also has its
     * magic access card printed; an empty list returns false.
     */
    public Boolean isAllMACardIsExpired(Context context) {
        ArrayList<Membership> membershipArrayList = EStampPreferenceUtils.getMemberships(context);

        if (membershipArrayList.isEmpty()) {
            return false;
        }

        boolean isAllCardExpired = true;

        for (Membership membership : membershipArrayList) {
            // One card that is valid and active, or one whose magic access card is unprinted, is
            // enough to return false; for example an expired card that is not yet printed gives
            // false.
            if ((membership.getCards().getIsNotExpired()
                    && membership.getCards().getStatus().equals("ACTIVE")
            ) || !membership.getMagicAccessCard().getPrinted()) {

                isAllCardExpired = false;
                break;
            }
        }

        return isAllCardExpired;
    }

}
