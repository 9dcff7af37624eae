/*
 * Holds three strings for a QR code record: a value, an identifier and goodBeforeDateTime, which
 * is kept as raw text with no parsing or comparison here. All start as "", and setters accept any
 * string unchecked.
 */
package com.evtetec.hkdl.estamp.services.model.entitlement;

public class QRCodeDataObj {
    private String goodBeforeDateTime = "";
    private String value = "";
    private String myDisneyFansId = "";

    public String getGoodBeforeDateTime() {
        return goodBeforeDateTime;
    }

    public String getMyDisneyFansId() {
        return myDisneyFansId;
    }

    public String getValue() {
        return value;
    }

    public void setGoodBeforeDateTime(String goodBeforeDateTime) {
        this.goodBeforeDateTime = goodBeforeDateTime;
    }

    public void setMyDisneyFansId(String myDisneyFansId) {
        this.myDisneyFansId = myDisneyFansId;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Log output is labelled QRCodeIdentity rather than the class name.
        return "QRCodeIdentity{" +
                "goodBeforeDateTime='" + goodBeforeDateTime + '\'' +
                ", value='" + value + '\'' +
                ", myDisneyFansId='" + myDisneyFansId + '\'' +
                '}';
    }
}
