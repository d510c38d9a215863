/*
 * Immutable value object holding twelve device and build descriptors, from the SDK level to the
 * application build, all set once by the constructor. equals, hashCode and toString each walk
 * every field in declaration order. A new field has to be added to all three for them to stay in
 * step.
 */
package unnamed;

public final class AndroidClientInfo extends ne {
    public final Integer sdkVersion;
    public final String model;
    public final String hardware;
    public final String device;
    public final String product;
    public final String osBuild;
    public final String manufacturer;
    public final String fingerprint;
    public final String locale;
    public final String country;
    public final String mccMnc;
    public final String applicationBuild;

    /**
     * Every argument must be non-null. equals and hashCode call methods on each field without null
     * checks, so a single null field makes them throw NullPointerException.
     */
    public AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale, String country, String mccMnc, String applicationBuild) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // After the instanceof check, equality requires all twelve fields to be equal by their own
        // equals, and the first mismatch makes the method return false.
        if (obj instanceof ne) {
            AndroidClientInfo other = (AndroidClientInfo) ((ne) obj);
            if (this.sdkVersion.equals(other.sdkVersion) && this.model.equals(other.model) && this.hardware.equals(other.hardware) && this.device.equals(other.device) && this.product.equals(other.product) && this.osBuild.equals(other.osBuild) && this.manufacturer.equals(other.manufacturer) && this.fingerprint.equals(other.fingerprint) && this.locale.equals(other.locale) && this.country.equals(other.country) && this.mccMnc.equals(other.mccMnc) && this.applicationBuild.equals(other.applicationBuild)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 1000003 and XORs in the next field's hash, and
        // int overflow wraps silently. For example, if sdkVersion hashed to 0, the first term is 0
        // ^ 1000003 = 1000003, which is multiplied again before model's hash is mixed in.
        int hash = (((((((((((this.sdkVersion.hashCode() ^ 1000003) * 1000003 ^ this.model.hashCode()) * 1000003
                ^ this.hardware.hashCode()) * 1000003 ^ this.device.hashCode()) * 1000003 ^ this.product.hashCode()) * 1000003
                ^ this.osBuild.hashCode()) * 1000003 ^ this.manufacturer.hashCode()) * 1000003 ^ this.fingerprint.hashCode()) * 1000003
                ^ this.locale.hashCode()) * 1000003 ^ this.country.hashCode()) * 1000003 ^ this.mccMnc.hashCode()) * 1000003;
        // applicationBuild is XORed in last, without a further multiply. Objects whose fields are
        // all equal therefore always give equal hashes, as equals requires.
        return this.applicationBuild.hashCode() ^ hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AndroidClientInfo{sdkVersion=");
        sb.append(this.sdkVersion);
        sb.append(", model=");
        sb.append(this.model);
        sb.append(", hardware=");
        sb.append(this.hardware);
        sb.append(", device=");
        sb.append(this.device);
        sb.append(", product=");
        sb.append(this.product);
        sb.append(", osBuild=");
        sb.append(this.osBuild);
        sb.append(", manufacturer=");
        sb.append(this.manufacturer);
        sb.append(", fingerprint=");
        sb.append(this.fingerprint);
        sb.append(", locale=");
        sb.append(this.locale);
        sb.append(", country=");
        sb.append(this.country);
        sb.append(", mccMnc=");
        sb.append(this.mccMnc);
        sb.append(", applicationBuild=");
        return StringBuilderUtil.m(sb, this.applicationBuild, "}");
    }
}
