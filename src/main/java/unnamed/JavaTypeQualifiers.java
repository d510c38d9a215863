/*
 * Value object holding a type's nullability and mutability qualifiers, a definitely-not-null flag,
 * and two flags marking each qualifier as warning-only. equals, hashCode and toString each read
 * all five fields. Two instances with equal fields are therefore interchangeable, for example as
 * map keys.
 */
package unnamed;

public final class JavaTypeQualifiers {
    /**
     * Shared instance with no nullability, no mutability and every flag false.
     */
    public static final JavaTypeQualifiers DEFAULT = new JavaTypeQualifiers(null, false);
    public final boolean definitelyNotNull;
    public final NullabilityQualifier nullability;
    public final MutabilityQualifier mutability;
    public final boolean isNullabilityQualifierForWarning;
    public final boolean isMutabilityQualifierForWarning;

    public JavaTypeQualifiers(NullabilityQualifier nullability, boolean definitelyNotNull) {
        // The short form leaves mutability null and both warning flags false.
        this(nullability, null, definitelyNotNull, false, false);
    }

    public JavaTypeQualifiers(NullabilityQualifier nullability, MutabilityQualifier mutability, boolean definitelyNotNull, boolean isNullabilityQualifierForWarning, boolean isMutabilityQualifierForWarning) {
        this.nullability = nullability;
        this.mutability = mutability;
        this.definitelyNotNull = definitelyNotNull;
        this.isNullabilityQualifierForWarning = isNullabilityQualifierForWarning;
        this.isMutabilityQualifierForWarning = isMutabilityQualifierForWarning;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JavaTypeQualifiers)) {
            return false;
        }
        JavaTypeQualifiers that = (JavaTypeQualifiers) other;
        // Qualifiers are compared with ==, by identity, and null on both sides matches.
        if (this.nullability != that.nullability) {
            return false;
        }
        if (this.mutability != that.mutability) {
            return false;
        }
        if (this.definitelyNotNull != that.definitelyNotNull) {
            return false;
        }
        if (this.isNullabilityQualifierForWarning != that.isNullabilityQualifierForWarning) {
            return false;
        }
        return this.isMutabilityQualifierForWarning == that.isMutabilityQualifierForWarning;
    }

    @Override
    public int hashCode() {
        NullabilityQualifier nullability = this.nullability;
        // A null qualifier hashes as 0. Each stage is scaled by 31, and the booleans are folded in
        // through HashUtils.mix, with the last one added via Boolean.hashCode. The result depends
        // only on the fields equals compares, so equal objects hash alike.
        int result = (nullability == null ? 0 : nullability.hashCode()) * 31;
        MutabilityQualifier mutability = this.mutability;
        int mixed = HashUtils.mix(HashUtils.mix((result + (mutability != null ? mutability.hashCode() : 0)) * 31, this.definitelyNotNull, 31), this.isNullabilityQualifierForWarning, 31);
        return Boolean.hashCode(this.isMutabilityQualifierForWarning) + mixed;
    }

    @Override
    public String toString() {
        return "JavaTypeQualifiers(nullability=" + this.nullability + ", mutability=" + this.mutability + ", definitelyNotNull=" + this.definitelyNotNull + ", isNullabilityQualifierForWarning=" + this.isNullabilityQualifierForWarning + ", isMutabilityQualifierForWarning=" + this.isMutabilityQualifierForWarning + ")";
    }
}
