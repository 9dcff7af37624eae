/*
 * Holds a snapshot of the device's build properties, read from android.os.Build at construction,
 * with package-private setters to overwrite each of them. equals ignores letter case and leaves
 * out hardware, so two snapshots that differ only in case or in hardware are equal. hashCode sums
 * per-field hashes over the same fields. The serial is read only below Android O; on newer systems
 * it stays null unless set. toString joins the fields with no separator.
 */
package com.evtetec.dtss.unid;

import android.annotation.SuppressLint;
import android.os.Build;

public final class DeviceDetails {
    private int sdkInt;
    private String bootLoader;
    private String codeName;
    private String display;
    private String hardware;
    private String host;
    private String id;
    private String manufacturer;
    private String model;
    private String product;
    /**
     * Set at declaration rather than in the constructor, but likewise taken from Build.
     */
    private String release = Build.VERSION.RELEASE;
    private String serial;

    @SuppressLint("HardwareIds")
    DeviceDetails() {
        sdkInt = Build.VERSION.SDK_INT;
        codeName = Build.VERSION.CODENAME;
        bootLoader = Build.BOOTLOADER;
        display = Build.DISPLAY;
        hardware = Build.HARDWARE;
        host = Build.HOST;
        id = Build.ID;
        manufacturer = Build.MANUFACTURER;
        model = Build.MODEL;
        product = Build.PRODUCT;
        // On O and later serial stays null, and equals then matches it only against another null
        // serial.
        if (sdkInt < Build.VERSION_CODES.O) {
            serial = Build.SERIAL;
        }
    }

    @Override
    public boolean equals(Object obj) {
        // The type check comes first and also rejects null.
        if (!(obj instanceof DeviceDetails)) {
            return false;
        }

        if (obj == this) {
            return true;
        }

        DeviceDetails rhs = (DeviceDetails) obj;

        // serial is the only field compared null-safely: a null serial matches only another null
        // serial.
        boolean serialEquals = (serial != null) ?
                               serial.equalsIgnoreCase(rhs.serial)
                               : rhs.serial == null;

        // Letter case is ignored, so "Pixel" equals "PIXEL"; hardware is not compared.
        return release.equalsIgnoreCase(rhs.release)
               && sdkInt == rhs.sdkInt
               && codeName.equalsIgnoreCase(rhs.codeName)
               && bootLoader.equalsIgnoreCase(rhs.bootLoader)
               && display.equalsIgnoreCase(rhs.display)
               && host.equalsIgnoreCase(rhs.host)
               && id.equalsIgnoreCase(rhs.id)
               && manufacturer.equalsIgnoreCase(rhs.manufacturer)
               && model.equalsIgnoreCase(rhs.model)
               && product.equalsIgnoreCase(rhs.product)
               && serialEquals;
    }

    public String getBootLoader() {
        return bootLoader;
    }

    public String getCodeName() {
        return codeName;
    }

    public String getDisplay() {
        return display;
    }

    public String getHardware() {
        return hardware;
    }

    public String getHost() {
        return host;
    }

    public String getId() {
        return id;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModel() {
        return model;
    }

    public String getProduct() {
        return product;
    }

    public String getRelease() {
        return release;
    }

    public int getSdkInt() {
        return sdkInt;
    }

    public String getSerial() {
        return serial;
    }

    @Override
    public int hashCode() {
        // Adds one UnauthenticatedId.hashIgnoreCase value per non-null field, so field order does
        // not matter and null fields add 0; hardware is left out, as in equals.
        int ret = 0;

        ret += (release != null) ? UnauthenticatedId.hashIgnoreCase(release) : 0;
        ret += sdkInt;
        ret += (codeName != null) ? UnauthenticatedId.hashIgnoreCase(codeName) : 0;
        ret += (bootLoader != null) ? UnauthenticatedId.hashIgnoreCase(bootLoader) : 0;
        ret += (display != null) ? UnauthenticatedId.hashIgnoreCase(display) : 0;
        ret += (host != null) ? UnauthenticatedId.hashIgnoreCase(host) : 0;
        ret += (id != null) ? UnauthenticatedId.hashIgnoreCase(id) : 0;
        ret += (manufacturer != null) ? UnauthenticatedId.hashIgnoreCase(manufacturer) : 0;
        ret += (model != null) ? UnauthenticatedId.hashIgnoreCase(model) : 0;
        ret += (product != null) ? UnauthenticatedId.hashIgnoreCase(product) : 0;
        ret += (serial != null) ? UnauthenticatedId.hashIgnoreCase(serial) : 0;

        return 217 + ret;
    }

    void setBootLoader(String bootLoader) {
        this.bootLoader = bootLoader;
    }

    void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    void setDisplay(String display) {
        this.display = display;
    }

    void setHardware(String hardware) {
        this.hardware = hardware;
    }

    void setHost(String host) {
        this.host = host;
    }

    void setId(String id) {
        this.id = id;
    }

    void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    void setModel(String model) {
        this.model = model;
    }

    void setProduct(String product) {
        this.product = product;
    }

    void setRelease(String release) {
        this.release = release;
    }

    void setSdkInt(int sdkInt) {
        this.sdkInt = sdkInt;
    }

    void setSerial(String serial) {
        this.serial = serial;
    }

    @Override
    public String toString() {
        // Concatenates the fields with no separator, skipping nulls and an sdkInt that is not
        // positive. Example: release "9" and sdkInt 28 start the string with "928".
        StringBuilder builder = new StringBuilder();

        if (release != null) {
            builder.append(release);
        }

        if (sdkInt > 0) {
            builder.append(Integer.toString(sdkInt));
        }

        if (codeName != null) {
            builder.append(codeName);
        }

        if (bootLoader != null) {
            builder.append(bootLoader);
        }

        if (display != null) {
            builder.append(display);
        }

        if (hardware != null) {
            builder.append(hardware);
        }

        if (host != null) {
            builder.append(host);
        }

        if (id != null) {
            builder.append(id);
        }

        if (manufacturer != null) {
            builder.append(manufacturer);
        }

        if (model != null) {
            builder.append(model);
        }

        if (product != null) {
            builder.append(product);
        }

        if (serial != null) {
            builder.append(serial);
        }

        return builder.toString();
    }
}
