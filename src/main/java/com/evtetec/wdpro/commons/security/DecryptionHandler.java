package com.evtetec.wdpro.commons.security;

/**
 * Generic interface for decryption.
 */
public interface DecryptionHandler {

    /**
     * Deciphers the given asset file
     * @param encryptedAssetFile name of the encrypted asset file
     * @return Path of the decrypted file
     */
    String decryptAssetFile(String encryptedAssetFile);

    /**
     * Implementations that do not override this return an empty string, not a file path.
     */
    default String decryptFile(String file) {
        return "";
    }

}
