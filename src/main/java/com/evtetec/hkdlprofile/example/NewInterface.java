/*
 * A single callback method, which NewClass calls from calledFromMain.
 */
package com.evtetec.hkdlprofile.example;

public interface NewInterface {

    void callback();
}
