// Stand-in for the Apptentive 6 SDK (apptentive.com.android.feedback), which no registry serves: the app's key and
// signature, and whether storage is encrypted.
package apptentive.com.android.feedback;

public class ApptentiveConfiguration {
    private final String apptentiveKey;
    private final String apptentiveSignature;
    private boolean shouldEncryptStorage;

    public ApptentiveConfiguration(String apptentiveKey, String apptentiveSignature) {
        this.apptentiveKey = apptentiveKey;
        this.apptentiveSignature = apptentiveSignature;
    }

    public String getApptentiveKey() {
        return apptentiveKey;
    }

    public String getApptentiveSignature() {
        return apptentiveSignature;
    }

    public boolean getShouldEncryptStorage() {
        return shouldEncryptStorage;
    }

    public void setShouldEncryptStorage(boolean shouldEncryptStorage) {
        this.shouldEncryptStorage = shouldEncryptStorage;
    }
}
