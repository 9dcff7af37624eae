/*
 * Orders memberships by the magic access card holder's full name, compared as one case-sensitive
 * string.
 */
package com.evtetec.hkdl.estamp.services.utils.Comparator;

import com.evtetec.hkdlprofile.model.Membership;

import java.util.Comparator;

public class MembershipNameComparator implements Comparator<Membership> {
    final String TAG = MembershipNameComparator.class.getSimpleName();

    @Override
    public int compare(Membership o1, Membership o2) {
        // The space joins first and last name, so "Ann Lee" sorts before "Anna Bo" because a space
        // sorts below the letter 'a'.
        return (o1.getMagicAccessCard().getFirstName() + " " + o1.getMagicAccessCard().getLastName()).compareTo(o2.getMagicAccessCard().getFirstName() + " " + o2.getMagicAccessCard().getLastName());
    }
}
