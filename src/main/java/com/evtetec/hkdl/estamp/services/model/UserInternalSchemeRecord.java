/*
 * Pairs a swid string with a list of Scheme records and implements Serializable so the pair can be
 * serialized as one unit.
 */
package com.evtetec.hkdl.estamp.services.model;

import com.evtetec.hkdl.estamp.services.model.estamp.Scheme;

import java.io.Serializable;
import java.util.ArrayList;

public class UserInternalSchemeRecord implements Serializable{
    private String swid = "";
    private ArrayList<Scheme> internalSchemeRecordList = new ArrayList<>();

    /**
     * Returns the stored list itself, not a copy, so adding to the result changes this record.
     */
    public ArrayList<Scheme> getInternalSchemeRecordList() {
        return internalSchemeRecordList;
    }

    public String getSwid() {
        return swid;
    }

    public void setInternalSchemeRecordList(ArrayList<Scheme> internalSchemeRecordList) {
        this.internalSchemeRecordList = internalSchemeRecordList;
    }

    public void setSwid(String swid) {
        this.swid = swid;
    }

    @Override
    public String toString() {
        // The output label reads UserInternalSchemeRecordList, so search logs for that text.
        return "UserInternalSchemeRecordList{" +
                "swid='" + swid + '\'' +
                ", internalSchemeRecordList=" + internalSchemeRecordList +
                '}';
    }

}
