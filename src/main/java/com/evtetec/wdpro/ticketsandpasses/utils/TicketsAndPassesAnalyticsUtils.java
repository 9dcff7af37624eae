/*
 * Builds analytics context maps for entitlement screens. Each method starts from a copy of the
 * helper's default context and adds string or integer values under fixed keys. Multi-valued fields
 * are joined with "|", and "None" stands in for an empty list or for tickets, which carry no
 * affiliation.
 */
package com.evtetec.wdpro.ticketsandpasses.utils;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.ticketsandpasses.data.AnnualPassEntitlement;
import com.evtetec.wdpro.ticketsandpasses.data.Entitlement;
import com.evtetec.wdpro.ticketsandpasses.data.TicketEntitlement;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TicketsAndPassesAnalyticsUtils {

    /**
     * Entitlements gets one segment per list item in order, the pass type for passes and the
     * detailed name for tickets, and any other type adds an empty segment after its separator;
     * affiliations counts passes per affiliation type as "type:count" in HashMap order. Two passes
     * of affiliation A plus one ticket give "P1|P2|T" and "A:2"; an empty list gives "None" for
     * both.
     */
    public static Map<String, Object> getPartialContextDataAllEntitlements(AnalyticsHelper analyticsHelper,
                                                                           List<Entitlement> entitlementsList) {
        Map<String, Integer> countMap = new HashMap<>();
        StringBuilder entitlementsStringBuilder = null;

        for (Entitlement entitlement : entitlementsList) {
            if (entitlementsStringBuilder == null) {
                entitlementsStringBuilder = new StringBuilder();
            } else {
                entitlementsStringBuilder.append("|");
            }
            if (entitlement.getType() == Entitlement.Type.ANNUAL_PASS) {
                // The cast follows getType, so a type that disagrees with the object's class
                // throws ClassCastException.
                AnnualPassEntitlement pass = AnnualPassEntitlement.class.cast(entitlement);
                entitlementsStringBuilder.append(pass.getPassType());

                String affiliationType = pass.getAffiliationType();
                // A null affiliation type is a valid HashMap key and would appear as "null:count".
                Integer affiliationsCount = countMap.get(affiliationType);
                if (affiliationsCount == null) {
                    affiliationsCount = 0;
                }
                affiliationsCount = affiliationsCount + 1;
                countMap.put(affiliationType, affiliationsCount);
            } else if (entitlement.getType() == Entitlement.Type.TICKET) {
                TicketEntitlement ticket = TicketEntitlement.class.cast(entitlement);
                entitlementsStringBuilder.append(ticket.getTicketDetailedName());
            }
        }

        StringBuilder affiliationsStringBuilder = null;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            if (affiliationsStringBuilder == null) {
                affiliationsStringBuilder = new StringBuilder();
            } else {
                affiliationsStringBuilder.append("|");
            }

            affiliationsStringBuilder.append(entry.getKey()).append(":").append(entry.getValue());
        }

        if (affiliationsStringBuilder == null) {
            affiliationsStringBuilder = new StringBuilder("None");
        }

        if (entitlementsStringBuilder == null) {
            entitlementsStringBuilder = new StringBuilder("None");
        }

        // The defaults are copied into a new map so the two puts below stay out of the map the
        // helper returned.
        Map<String, Object> partialContextData = new HashMap<String, Object>(analyticsHelper.getDefaultContext());
        partialContextData.put("affiliations", affiliationsStringBuilder.toString());
        partialContextData.put("entitlements", entitlementsStringBuilder.toString());

        return partialContextData;
    }

    /**
     * For a single ticket: affiliations is fixed to "None", the detailed name serves as both
     * entitlements and ticket.code, and ticket.tier is set only when a calendar id exists.
     */
    public static Map<String, Object> getTicketAnalyticsContextData(AnalyticsHelper analyticsHelper, TicketEntitlement ticket) {
        Map<String, Object> contextData = new HashMap<String, Object>(analyticsHelper.getDefaultContext());

        String affiliations = "None";
        String entitlements = ticket.getTicketDetailedName();
        String ticketCode = ticket.getTicketDetailedName();
        String ticketTier = ticket.getTicketCalendarId();

        contextData.put("affiliations", affiliations);
        contextData.put("entitlements", entitlements);
        contextData.put("ticket.code", ticketCode);
        if (ticketTier != null) {
            contextData.put("ticket.tier", ticketTier);
        }
        return contextData;
    }

    public static Map<String, Object> getAPAnalyticsContextData(AnalyticsHelper analyticsHelper, Time time,
                                                                AnnualPassEntitlement pass, boolean isTodayBlockout) {
        Map<String, Object> contextData = new HashMap<String, Object>(analyticsHelper.getDefaultContext());

        // Same "type:count" form as the multi-entitlement string, with a count of 1 for this one
        // pass.
        String affiliations = String.format("%s:1", pass.getAffiliationType());
        String entitlements = pass.getPassType();
        // Null when the end date is missing or unparseable, and stored as a null value in that
        // case.
        Integer apExpire = daysTillExpiration(time, pass.getValidityEndDate());
        // Sent as the strings "1" or "0", not as a boolean.
        String blockout = (isTodayBlockout) ? "1" : "0";
        String ticketCode = pass.getPassType();

        contextData.put("affiliations", affiliations);
        contextData.put("entitlements", entitlements);
        contextData.put("ap.expire", apExpire);
        contextData.put("blockout", blockout);
        contextData.put("ticket.code", ticketCode);

        return contextData;
    }

    public static Map<String, Object> getAnalyticsContextData(AnalyticsHelper analyticsHelper, Time time,
                                                              AnnualPassEntitlement pass, boolean isFromScannerFlow) {
        Map<String, Object> contextData = new HashMap<String, Object>(analyticsHelper.getDefaultContext());
        // addpayment.type tells whether the pass came through the scanner flow ("Scan") or was
        // entered by hand ("Manual"), and claim.ticket is always the integer 1.
        contextData.put("ticket.code", pass.getPassType());
        contextData.put("addpayment.type", isFromScannerFlow ? "Scan" : "Manual");
        contextData.put("claim.ticket", 1);

        return contextData;
    }

    /**
     * Parses the date with the service date format and counts days from now to that date via
     * Time.daysBetween; logs an error and returns null when the date is null or does not parse.
     */
    private static Integer daysTillExpiration(final Time time, String expiryDate) {
        Integer days = null;
        if (expiryDate == null) {
            DLog.e("Error: ExpiryDate should not be null!");
        } else {
            SimpleDateFormat format = time.getServiceDateFormatter();
            try {
                Date expirationDate = format.parse(expiryDate);
                days = time.daysBetween(new Date(), expirationDate);
            } catch (ParseException e) {
                DLog.e("Incorrect Expiry Date format: %s", expiryDate);
            }
        }
        return days;
    }
}
