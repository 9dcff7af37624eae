/*
 * Keeps a NewInterface reference and invokes its callback when calledFromMain runs.
 */
package com.evtetec.hkdlprofile.example;

public class NewClass {

    private NewInterface mainClass;

    public NewClass(NewInterface mainClass){
        this.mainClass = mainClass;
    }

    public void calledFromMain() {
        mainClass.callback();

    }
}
