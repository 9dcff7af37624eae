package com.evtetec.hkdl.estamp.services.model.entitlement;

/**
 * One voucher (entitlement) of the guest. EntitlementObjectAPIClient fills it from the API, the
 * static content adds the name, visuals and terms by type, and EStampPreferenceUtils stores the
 * list as JSON. Text fields start as "", except nameStatic, which stays null until static content
 * names the entitlement (entitlements without one are filtered out before they are stored).
 */
public class Entitlement {

    private String lastStatusUpdateDateTime = "";
    private String status = "";
    private String type = "";
    private String nameStatic;
    private String name = "";
    private String description = "";
    private String termsAndConditions = "";
    private String keyVisual = "";
    private String listVisual1x = "";
    private String entitlementStatusDescription = "";
    private Validity validity = new Validity();

    public String getLastStatusUpdateDateTime() {
        return lastStatusUpdateDateTime;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The status as the API wrote it; the voucher history compares it with ENTITLEMENT_STATUS.
     */
    public String getStatusText() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getNameStatic() {
        return nameStatic;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getTermsAndConditions() {
        return termsAndConditions;
    }

    public String getKeyVisual() {
        return keyVisual;
    }

    public String getListVisual1x() {
        return listVisual1x;
    }

    public String getEntitlementStatusDescription() {
        return entitlementStatusDescription;
    }

    public Validity getValidity() {
        return validity;
    }

    public void setLastStatusUpdateDateTime(String lastStatusUpdateDateTime) {
        this.lastStatusUpdateDateTime = lastStatusUpdateDateTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setNameStatic(String nameStatic) {
        this.nameStatic = nameStatic;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTermsAndConditions(String termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    public void setKeyVisual(String keyVisual) {
        this.keyVisual = keyVisual;
    }

    public void setListVisual1x(String listVisual1x) {
        this.listVisual1x = listVisual1x;
    }

    public void setEntitlementStatusDescription(String entitlementStatusDescription) {
        this.entitlementStatusDescription = entitlementStatusDescription;
    }

    public void setValidity(Validity validity) {
        this.validity = validity;
    }

    @Override
    public String toString() {
        return "Entitlement{" +
                "lastStatusUpdateDateTime='" + lastStatusUpdateDateTime + '\'' +
                ", status='" + status + '\'' +
                ", type='" + type + '\'' +
                ", nameStatic='" + nameStatic + '\'' +
                ", name='" + name + '\'' +
                ", validity=" + validity +
                '}';
    }
}
