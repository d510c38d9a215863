/*
 * Describes ChaCha20-Poly1305 parameters by their variant alone: two instances are equal exactly
 * when their variants are the same constant, and the hash mixes in the class so it agrees with
 * equals.
 */
package unnamed;

import java.util.Objects;

public final class ChaCha20Poly1305Parameters extends Parameters {
    public final Variant variant;

    public ChaCha20Poly1305Parameters(Variant variant) {
        this.variant = variant;
    }

    @Override
    public final boolean hasIdRequirement() {
        // Every variant except NO_PREFIX reports that a key id is required.
        return variant != Variant.NO_PREFIX;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ChaCha20Poly1305Parameters && ((ChaCha20Poly1305Parameters) other).variant == variant;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(ChaCha20Poly1305Parameters.class, variant);
    }

    @Override
    public final String toString() {
        return StringBuilderUtil.concat("ChaCha20Poly1305 Parameters (variant: ", String.valueOf(variant), ")");
    }
}
