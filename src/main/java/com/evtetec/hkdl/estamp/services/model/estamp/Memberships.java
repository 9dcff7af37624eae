/*
 * Serializable class with one private String field and no methods.
 */
package com.evtetec.hkdl.estamp.services.model.estamp;

import java.io.Serializable;

public class Memberships implements Serializable {
    private String memberships;
}
