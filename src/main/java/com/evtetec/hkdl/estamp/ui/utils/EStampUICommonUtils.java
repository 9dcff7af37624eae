/*
 * UI helpers built on data stored through EStampPreferenceUtils. They truncate text and read
 * screen metrics. They split the stored stampbook schemes into current and past lists sorted by
 * scheme end date, and split stored entitlements into valid and invalid lists. They also map
 * entitlement statuses to labels, total a stampbook's stamps and detect uncommitted rewards. Each
 * call reads the stored data again, and there is no cached state.
 */
package com.evtetec.hkdl.estamp.ui.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.evtetec.hkdl.estamp.services.model.ENTITLEMENT_STATUS;
import com.evtetec.hkdl.estamp.services.model.entitlement.Entitlement;
import com.evtetec.hkdl.estamp.services.model.estamp.EStamp;
import com.evtetec.hkdl.estamp.services.model.estamp.Scheme;
import com.evtetec.hkdl.estamp.services.model.estamp.Tile;
import com.evtetec.hkdl.estamp.services.utils.Constants;
import com.evtetec.hkdl.estamp.services.utils.DateTimeUtils;
import com.evtetec.hkdl.estamp.services.utils.EStampPreferenceUtils;
import com.evtetec.hkdl.estamp.services.utils.ValidationUtils;
import com.evtetec.hkdl.estamp.ui.R;
import com.evtetec.hkdlprofile.HKDLProfileWebServices;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Map;

public class EStampUICommonUtils {

    final String TAG = EStampUICommonUtils.class.getSimpleName();
    public String getStringDivision() {
        return " / ";
    }
    /**
     * Cuts the text to at most limitedTextLength characters and adds "..." only when something was
     * cut. For example, "Stampbook" with limit 5 gives "Stamp...", while with limit 9 or more it
     * comes back unchanged. A null Text or a negative limit throws.
     */
    public String getEllipsizeWithLimitedText(String Text, int limitedTextLength) {
        boolean isMoreMoreLimitedTextLength = Text.length() > limitedTextLength;

        String newStampName = Text.substring(0, Math.min(Text.length(), limitedTextLength));

        if (isMoreMoreLimitedTextLength) {
            newStampName = newStampName + "...";
        }

        return newStampName;
    }
    /**
     * Reads the pixel size of the default display and formats it as "{width,height}", for example
     * "{1080,1920}".
     */
    public static String getScreenResolution(Context context) {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displaymetrics = new DisplayMetrics();
        display.getMetrics(displaymetrics);

        int width = displaymetrics.widthPixels;
        int height = displaymetrics.heightPixels;


        return "{" + width + "," + height + "}";
    }
    public String getScreenSize(){

        return "";
    }
    /**
     * Height in pixels of the default display, taken from its DisplayMetrics.
     */
    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displaymetrics = new DisplayMetrics();
        display.getMetrics(displaymetrics);


        int height = displaymetrics.heightPixels;

        return height;
    }
    public boolean isSmallScreenSize(Context context){
        // Strictly below 1185 pixels counts as small: a height of 1184 gives true, 1185 gives
        // false.
        boolean isSmallScreenHeight = getScreenHeight(context )  < 1185;


        return isSmallScreenHeight;
    }

    /**
     * Returns stored schemes that pass isSchemeValid and whose redemption end date is still valid,
     * sorted by scheme end date. Expired schemes go into inactiveStampList, which is never
     * returned here. With no stored EStamp the list is empty. This split is separate from
     * getPastStampbookList, which applies its own rules for expired schemes.
     */
    public ArrayList<Scheme> getCurrentStampbookList(Context context){

        DateTimeUtils dateTimeUtils = new DateTimeUtils();
        ValidationUtils validationUtils = new ValidationUtils();

        ArrayList<Scheme> currentStampList = new ArrayList<>();
        ArrayList<Scheme> inactiveStampList = new ArrayList<>();

        EStamp eStamp = EStampPreferenceUtils.getEStamp(context);
        if (eStamp != null) {
            if (eStamp.getSchemeArrayList() != null) {
                for (Scheme scheme : eStamp.getSchemeArrayList()) {
                    if (validationUtils.isSchemeValid(scheme)) {
                        if (dateTimeUtils.isStampbookDateTimeValid(scheme.getRedemptionEndDateTime())) {
                            currentStampList.add(scheme);
                            String TAG_LOG = "stampbook is active  " + scheme.getId() + ", " + scheme.getName();
                        } else {
                            // Expired schemes without a stampbook, or whose redemption started
                            // over a year ago, are left out of the inactive list.
                            if (!scheme.getHasStampbook() || new DateTimeUtils().isOverOneYear(scheme.getRedemptionStartDateTime())) {
                                String TAG_LOG = "stampbook has no stamp collected or startDate is over 1 year  " + scheme.getId() + ", " + scheme.getName();
                            }else{
                                inactiveStampList.add(scheme);
                            }
                            String TAG_LOG = "stampbook is not active  " + scheme.getId() + ", " + scheme.getName();
                        }
                    } else {
                        String TAG_LOG = "invalid scheme: " + scheme.getId() + ", " + scheme.getName();
                    }
                }
                if (! currentStampList.isEmpty() ) {
                    String TAG_LOG = "currentStampList.size() " + currentStampList.size();
                    String TAG_LOG2 = "currentStampList.size() " + currentStampList.get(0).getName();
                    String TAG_LOG3 = "currentStampList.size() " + currentStampList.get(0).toString();
                }
            }

            //sort the order of scheme
            currentStampList = new EStampUICommonUtils().sortScheme(currentStampList);
        }
        // When STAGE_GATE_TEST is set, the filtering and sorting above are bypassed and the stored
        // EStamp's own active list is returned.
        if( Constants.STAGE_GATE_TEST ){
            return eStamp.getActiveList();
        }else {//current stampbook
            return currentStampList;
        }
    }
    /**
     * Past list: valid schemes whose redemption end is no longer valid and whose redemption start
     * is within one year. Signed-in users only see those that have a stampbook. Signed-out users
     * see all of them. The result is sorted by scheme end date. Schemes still running go into
     * currentStampList, which is never returned here.
     */
    public ArrayList<Scheme> getPastStampbookList(Context context){

        DateTimeUtils dateTimeUtils = new DateTimeUtils();
        ValidationUtils validationUtils = new ValidationUtils();

        ArrayList<Scheme> currentStampList = new ArrayList<>();
        ArrayList<Scheme> inactiveStampList = new ArrayList<>();

        EStamp eStamp = EStampPreferenceUtils.getEStamp(context);
        if (eStamp != null) {
            if (eStamp.getSchemeArrayList() != null) {
                for (Scheme scheme : eStamp.getSchemeArrayList()) {
                    if (validationUtils.isSchemeValid(scheme)) {
                        //stampbook that not yet end
                        if (dateTimeUtils.isStampbookDateTimeValid(scheme.getRedemptionEndDateTime())) {
                            currentStampList.add(scheme);
                            String TAG_LOG = "stampbook is active  " + scheme.getId() + ", " + scheme.getName();
                        } else {
                            //stampbook whose redemption start date is within 1 year
                            if (!new DateTimeUtils().isOverOneYear(scheme.getRedemptionStartDateTime())) {
                                // The login state changes the filter. A signed-out user cannot
                                // have stamps, so the hasStampbook check is only applied once
                                // signed in.
                                if(HKDLProfileWebServices.isLoggedIn(context )){
                                    //user already sign in stampbook has stamps
                                    if (scheme.getHasStampbook()) {
                                        inactiveStampList.add(scheme);
                                    }
                                }else{
                                    //user did not sign in
                                    inactiveStampList.add(scheme);

                                }
                            }else{
                                String TAG_LOG = "stampbook has no stamp collected or startDate is over 1 year  " + scheme.getId() + ", " + scheme.getName();
                            }

                            String TAG_LOG = "stampbook is not active  " + scheme.getId() + ", " + scheme.getName();
                        }
                    } else {
                        String TAG_LOG = "invalid scheme: " + scheme.getId() + ", " + scheme.getName();
                    }
                }
                if (! currentStampList.isEmpty() ) {
                    String TAG_LOG = "currentStampList.size() " + currentStampList.size();
                    String TAG_LOG2 = "currentStampList.size() " + currentStampList.get(0).getName();
                    String TAG_LOG3 = "currentStampList.size() " + currentStampList.get(0).toString();
                }
            }

            //sort the order of scheme
            inactiveStampList = new EStampUICommonUtils().sortScheme(inactiveStampList);
        }
        // When STAGE_GATE_TEST is set, the stored EStamp's inactive list is returned instead of
        // the filtered one.
        if( Constants.STAGE_GATE_TEST ){
            return eStamp.getInactiveList();
        }else{
            //past stampbook
            return inactiveStampList;
        }
    }
    /**
     * Sorts the given list in place, earliest scheme end date first, and returns the same list.
     * Every scheme needs a non-null end date for compareTo.
     */
    public ArrayList<Scheme> sortScheme(ArrayList<Scheme> list) {

        list.sort(new Comparator<Scheme>() {//the earliest come first
            @Override
            public int compare(Scheme o1, Scheme o2) {
                return (o1.getSchemeEndDateTime().compareTo(o2.getSchemeEndDateTime()));
            }
        });

        return list;
    }
    /**
     * In-place sort, earliest validity-until first, and returns the same list. Each entitlement
     * needs a validity with a non-null until value.
     */
    public ArrayList<Entitlement> sortEntitlements(ArrayList<Entitlement> list) {

        list.sort(new Comparator<Entitlement>() {//the earliest come first
            @Override
            public int compare(Entitlement o1, Entitlement o2) {
                return (o1.getValidity().getUntil().compareTo(o2.getValidity().getUntil()));
            }
        });

        return list;
    }
    /**
     * Keeps entitlements whose validity-until date is still valid and whose status equals
     * AVAILABLE, ignoring case. The stored entitlement list must be non-null.
     */
    public ArrayList<Entitlement> getValidEntitlement(Context context) {
        DateTimeUtils dateTimeUtils = new DateTimeUtils();
        ArrayList<Entitlement> receivedList = EStampPreferenceUtils.getEntitlements(context);
        ArrayList<Entitlement> validEntitlement = new ArrayList<>();

        for (Entitlement row : receivedList ) {
            //voucher that not yet end
            if (dateTimeUtils.isStampbookDateTimeValid(row.getValidity().getUntil() )&&
                    row.getStatus().equalsIgnoreCase(ENTITLEMENT_STATUS.AVAILABLE.toString())
            ) {
                validEntitlement.add(row);
                String TAG_LOG = "configureBrivaNiaTabs: row.getStatus() available "+row.getStatus();
            }

        }

        return validEntitlement;
    }
    //vouchers that have ended or are no longer available, excluding voided ones
    public ArrayList<Entitlement> getInvalidEntitlement(Context context) {
        DateTimeUtils dateTimeUtils = new DateTimeUtils();
        ArrayList<Entitlement> receivedList = EStampPreferenceUtils.getEntitlements(context);
        ArrayList<Entitlement> invalidEntitlement = new ArrayList<>();


        for (Entitlement row : receivedList) {

            if (dateTimeUtils.isStampbookDateTimeValid(row.getValidity().getUntil() )&&
                    row.getStatus().equalsIgnoreCase(ENTITLEMENT_STATUS.AVAILABLE.toString())
            ) {
                String TAG_LOG = "configureBrivaNiaTabs: row.getStatus() available " + row.getStatus();

            }else if (row.getStatus().equalsIgnoreCase(ENTITLEMENT_STATUS.VOIDED.toString())) {

            }else{
                invalidEntitlement.add(row);
                //voucher that has ended or is no longer available
                String TAG_LOG = "configureBrivaNiaTabs: row.getStatus() unavailable " + row.getStatus();
            }

        }

        return invalidEntitlement;
    }
    /**
     * Maps a status to a date-label string. AVAILABLE and VOIDED both give expired_on, REDEEMED
     * gives redeemed_on, and anything else gives "". The comparison is exact and case-sensitive
     * against getSTATUS, unlike the case-insensitive toString check in getValidEntitlement.
     */
    public String getUnavailableEntStatusConversion(String status , Context context){
        if (status.equals(ENTITLEMENT_STATUS.AVAILABLE.getSTATUS())) {
            return context.getString(R.string.expired_on);
        }else if (status.equals(ENTITLEMENT_STATUS.REDEEMED.getSTATUS())) {
            return context.getString(R.string.redeemed_on);
        }else if (status.equals(ENTITLEMENT_STATUS.VOIDED.getSTATUS())  ) {
            return context.getString(R.string.expired_on);
        }else{
            return "";
        }
    }
    /**
     * First collects the distinct stamp type ids of the tiles, in tile order. Then for every map
     * in the accumulated list it adds the parsed count for each of those ids. For example, tiles
     * A, A, B with maps {A:2,B:3} and {A:1,B:1} give 2+3+1+1 = "7". A map missing an id makes
     * parseInt throw NumberFormatException.
     */
    public String getStampbookMaxNumber(Scheme scheme) {
        Collection<String > StampIDCollection = new ArrayList<>();
        //Get stamp amount

        for (int count = 0; count < scheme.getComputed().getTileArrayList().size(); count++) {
            Tile tile = scheme.getComputed().getTileArrayList().get(count);

            //remove duplicated
            if (!StampIDCollection.contains( tile.getStampTypeId() )) {
                StampIDCollection.add(tile.getStampTypeId());
            }
        }

        int maxAmount = 0;
        for (Map<String,String> stringStringMap : scheme.getComputed().getAccumulatedListMap()) {
            for (String stampId : StampIDCollection) {
                String TAG_LOG = "getStampbookMaxNumber: Integer.parseInt(stringStringMap.get(stampId)) "+
                        Integer.parseInt(stringStringMap.get(stampId));

                maxAmount = maxAmount + Integer.parseInt(stringStringMap.get(stampId));
            }
        }
        return Integer.toString(maxAmount  );

    }
    //Check if reward vouchers are not yet claimed
    public Boolean hasNotYetRedeemedVoucher(Scheme scheme){

        // Returns true at the first tile that is collected, has a non-empty id, and has a latest
        // reward status that is not committed. The null check comes before isSatusCommitted so
        // that call never runs on null. With no tiles it returns false.
        for (int count =0 ; count <  scheme.getComputed().getTileArrayList().size() ;count++) {
            Tile tile = scheme.getComputed().getTileArrayList().get(count);
            Boolean hasNotYetRedeemedVoucher = tile.isCollected() &&
                    !tile.getId().isEmpty() &&
                    tile.getLatestRewardStatus() !=null &&
                    !tile.getLatestRewardStatus().isSatusCommitted()
                    ;

            if (hasNotYetRedeemedVoucher){
                return true;
            }
        }
        return false;
    }

}
