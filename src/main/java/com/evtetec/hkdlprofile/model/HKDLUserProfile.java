/*
 * Holds a signed-in user's profile fields, copied from a ProfileDashboardResponse or set one by
 * one. The constructor derives avatar from the first part of characterValue and membershipIds from
 * each membership number. It does not fill memberships, which stays empty until setMemberships is
 * called. Every string field starts as "" and both lists start empty, so a default instance
 * returns no null.
 */
package com.evtetec.hkdlprofile.model;

import com.evtetec.hkdlprofile.profile.apimodels.Membership;
import com.evtetec.hkdlprofile.profile.apimodels.ProfileDashboardResponse;

import java.util.ArrayList;
import java.util.List;

public class HKDLUserProfile {
    private String firstname = "";
    private String lastname = "";
    private String characterValue = "";
    private String avatar = "";
    private String swid = "";
    private String myDisneyFansId = "";
    /**
     * The getter returns this same list object, so a caller that changes the returned list changes
     * the profile.
     */
    private List<Integer> membershipIds = new ArrayList<>();
    /** The memberships with their cards, as ProfileDataHelper reads them from the profile. */
    private List<com.evtetec.hkdlprofile.model.Membership> memberships = new ArrayList<>();
    private String email = "";

    public HKDLUserProfile() {

    }

    public HKDLUserProfile(ProfileDashboardResponse profileDashboardResponse) {

        this.firstname = profileDashboardResponse.getFirstName();
        this.lastname = profileDashboardResponse.getLastName();
        this.characterValue = profileDashboardResponse.getCharacterValue();
        // Keeps the text before the first ';', so "a;b" gives "a", a value with no ';' is kept
        // whole, and "" stays "". A null characterValue throws NullPointerException here.
        this.avatar = profileDashboardResponse.getCharacterValue().split(";")[0];
        this.swid = profileDashboardResponse.getSwid();
        this.myDisneyFansId = profileDashboardResponse.getMyDisneyFansId();
        final List<Integer> membershipIds = new ArrayList<>();
        // Each number is parsed with Integer.valueOf, so a number that is not a plain integer
        // makes the constructor throw NumberFormatException. Memberships are kept in the order the
        // response lists them.
        for (Membership membership : profileDashboardResponse.getMemberships()) {
            membershipIds.add(Integer.valueOf(membership.getNumber()));
        }
        this.membershipIds = membershipIds;
        this.email = profileDashboardResponse.getEmail();

    }

    public String getAvatar() {
        return avatar;
    }

    public String getCharacterValue() {
        return characterValue;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Puts the last name first, so firstname "F" and lastname "L" give "L, F".
     */
    public String getFirstAndLastName() {
        return lastname + ", " + firstname;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public List<Integer> getMembershipIds() {
        return membershipIds;
    }

    public String getMyDisneyFansId() {
        // Removes every double-quote character, so a stored "\"123\"" comes back as "123". A value
        // set to null throws NullPointerException here.
        return this.myDisneyFansId.replace("\"","");
    }

    public String getSwid() {
        return swid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCharacterValue(String characterValue) {
        this.characterValue = characterValue;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setMembershipIds(List<Integer> membershipIds) {
        this.membershipIds = membershipIds;
    }

    public List<com.evtetec.hkdlprofile.model.Membership> getMemberships() {
        return memberships;
    }

    public void setMemberships(List<com.evtetec.hkdlprofile.model.Membership> memberships) {
        this.memberships = memberships;
    }

    public void setMyDisneyFansId(String myDisneyFansId) {
        this.myDisneyFansId = myDisneyFansId;
    }

    public void setSwid(String swid) {
        this.swid = swid;
    }

    @Override
    public String toString() {
        // memberships is left out of this text, so two profiles that differ only in their
        // memberships print the same.
        return "HKDLUserProfile{" +
                "firstname='" + firstname + '\'' +
                ", lastname='" + lastname + '\'' +
                ", characterValue='" + characterValue + '\'' +
                ", avatar='" + avatar + '\'' +
                ", swid='" + swid + '\'' +
                ", myDisneyFansId='" + myDisneyFansId + '\'' +
                ", membershipIds=" + membershipIds +
                ", email=" + email +
                '}';
    }
}
