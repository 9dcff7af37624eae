/*
 * Keeps per-user flags about login and account switching, plus a swid and a previous card number,
 * as a serializable bean. Defaults matter: freshLogin and switchingAccountFromDifferentRole start
 * true, the other two flags start false, swid starts empty and previousCardNumber starts as a
 * fixed constant string. Three flags are boxed Boolean, so a setter can store null, and a caller
 * that unboxes the getter's result would then throw NullPointerException; freshLogin is a
 * primitive and cannot be null.
 */
package com.evtetec.hkdl.estamp.services.model;

import java.io.Serializable;

public class UserPreference implements Serializable{

    private boolean freshLogin = true;
    private String swid = "";
    private Boolean isShowingMyDisneyFansLayoutOnSwitchingAccount = false;
    private Boolean switchingAccountFromDifferentRole = true;
    private Boolean isBackFromSwitchingAccount = false;
    private String previousCardNumber = "SELECTED_DISNEY_FANS_ID";

    /**
     * Reads the isBackFromSwitchingAccount field; the accessor names drop the "is" prefix, so the
     * bean property name differs from the field name.
     */
    public Boolean getBackFromSwitchingAccount() {
        return isBackFromSwitchingAccount;
    }

    /**
     * This getter and getShowing... below return the same field, and both layout setters write it,
     * so either name pair reads and writes one value.
     */
    public Boolean getIsShowingMyDisneyFansLayoutOnSwitchingAccount() {
        return isShowingMyDisneyFansLayoutOnSwitchingAccount;
    }

    public String getPreviousCardNumber() {
        return previousCardNumber;
    }

    public Boolean getShowingMyDisneyFansLayoutOnSwitchingAccount() {
        return isShowingMyDisneyFansLayoutOnSwitchingAccount;
    }

    public String getSwid() {
        return swid;
    }

    public Boolean getSwitchingAccountFromDifferentRole() {
        return switchingAccountFromDifferentRole;
    }

    public boolean isFreshLogin() {
        return freshLogin;
    }

    public void setBackFromSwitchingAccount(Boolean backFromSwitchingAccount) {
        isBackFromSwitchingAccount = backFromSwitchingAccount;
    }

    public void setFreshLogin(boolean freshLogin) {
        this.freshLogin = freshLogin;
    }

    public void setIsShowingMyDisneyFansLayoutOnSwitchingAccount(Boolean showingMyDisneyFansLayoutOnSwitchingAccount) {
        isShowingMyDisneyFansLayoutOnSwitchingAccount = showingMyDisneyFansLayoutOnSwitchingAccount;
    }

    public void setPreviousCardNumber(String previousCardNumber) {
        this.previousCardNumber = previousCardNumber;
    }

    public void setShowingMyDisneyFansLayoutOnSwitchingAccount(Boolean showingMyDisneyFansLayoutOnSwitchingAccount) {
        isShowingMyDisneyFansLayoutOnSwitchingAccount = showingMyDisneyFansLayoutOnSwitchingAccount;
    }

    public void setSwid(String swid) {
        this.swid = swid;
    }

    public void setSwitchingAccountFromDifferentRole(Boolean switchingAccountFromDifferentRole) {
        this.switchingAccountFromDifferentRole = switchingAccountFromDifferentRole;
    }

    @Override
    public String toString() {
        return "UserPreference{" +
                "freshLogin=" + freshLogin +
                ", swid='" + swid + '\'' +
                ", isShowingMyDisneyFansLayoutOnSwitchingAccount=" + isShowingMyDisneyFansLayoutOnSwitchingAccount +
                ", switchingAccountFromDifferentRole=" + switchingAccountFromDifferentRole +
                ", isBackFromSwitchingAccount=" + isBackFromSwitchingAccount +
                ", previousCardNumber='" + previousCardNumber + '\'' +
                '}';
    }

}
