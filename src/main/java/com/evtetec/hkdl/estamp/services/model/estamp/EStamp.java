/*
 * Serializable holder for a first and last name, a dirty string, memberships and schemes, with
 * schemes kept both as one list and as separate active and inactive lists. getSchemeArrayList
 * checks Constants.STAGE_GATE_TEST on every call: when set it builds a new combined list from the
 * split lists, otherwise it returns the single stored list.
 */
package com.evtetec.hkdl.estamp.services.model.estamp;

import com.evtetec.hkdl.estamp.services.utils.Constants;
import com.evtetec.hkdlprofile.model.Membership;

import java.io.Serializable;
import java.util.ArrayList;

public class EStamp implements Serializable{

    /**
     * Exposes the fixed serialVersionUID of 1L used when instances are serialized.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    private static final long serialVersionUID = 1L;
    /**
     * Unlike the list fields, these three strings start as null, not "".
     */
    private String firstName;
    private String lastName;
    private String dirty;
    /**
     * Uses Membership from the profile model package, a different type from Memberships in this
     * package.
     */
    private ArrayList<Membership> memberships = new ArrayList<>();
    private ArrayList<Scheme> schemeArrayList = new ArrayList<>();
    private ArrayList<Scheme> activeList = new ArrayList<>();
    private ArrayList<Scheme> inactiveList = new ArrayList<>();

    public ArrayList<Scheme> getActiveList() {
        return activeList;
    }

    public String getDirty() {
        return dirty;
    }

    public String getFirstName() {
        return firstName;
    }

    public ArrayList<Scheme> getInactiveList() {
        return inactiveList;
    }

    public String getLastName() {
        return lastName;
    }

    public ArrayList<Membership> getMemberships() {
        return memberships;
    }

    public ArrayList<Scheme> getSchemeArrayList() {
        if (Constants.STAGE_GATE_TEST) {
            // inactive schemes first, then active ones
            ArrayList<Scheme> tmpList = new ArrayList<>();
            // The returned list is new on each call, so changes to it don't reach activeList or
            // inactiveList, though the Scheme objects inside are the same ones.
            tmpList.addAll(inactiveList);
            tmpList.addAll(activeList);
            return tmpList;
        }
        // Here the stored list itself is returned, so changes by callers alter this object.
        return schemeArrayList;
    }

    public void setActiveList(ArrayList<Scheme> activeList) {
        this.activeList = activeList;
    }

    public void setDirty(String dirty) {
        this.dirty = dirty;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setInactiveList(ArrayList<Scheme> inactiveList) {
        this.inactiveList = inactiveList;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMemberships(ArrayList<Membership> memberships) {
        this.memberships = memberships;
    }

    public void setSchemeArrayList(ArrayList<Scheme> schemeArrayList) {
        this.schemeArrayList = schemeArrayList;
    }

    @Override
    public String toString() {
        // Prints the schemeArrayList field directly, so with the flag set the output can differ
        // from what getSchemeArrayList returns.
        return "EStamp{" +
                "firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", dirty='" + dirty + '\'' +
                ", memberships=" + memberships +
                ", schemeArrayList=" + schemeArrayList +
                ", activeList=" + activeList +
                ", inactiveList=" + inactiveList +
                '}';
    }

}
