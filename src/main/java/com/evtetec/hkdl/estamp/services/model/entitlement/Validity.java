/*
 * Stores two strings, form and until, as raw text; nothing here parses them or checks their order,
 * and both default to "".
 */
package com.evtetec.hkdl.estamp.services.model.entitlement;

public class Validity {

    private String form = "";
    private String until = "";

    public String getForm() {
        return form;
    }

    public String getUntil() {
        return until;
    }

    public void setForm(String form) {
        this.form = form;
    }

    public void setUntil(String until) {
        this.until = until;
    }

    @Override
    public String toString() {
        return "Validity{" +
                "form='" + form + '\'' +
                ", until='" + until + '\'' +
                '}';
    }

}
