package com.evtetec.wdpro.scanner.zxing.client;

/**
 * The text that a scanned code holds.
 */
public final class ScanResult {

    private final String text;

    public ScanResult(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}
