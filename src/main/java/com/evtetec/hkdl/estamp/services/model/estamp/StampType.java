package com.evtetec.hkdl.estamp.services.model.estamp;

import java.io.Serializable;

/**
 * One stamp type of a scheme, as listed under the scheme's stampTypes: its id and name.
 */
public class StampType implements Serializable {

    private String id = "";
    private String name = "";

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "StampType{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
