/*
 * Value wrapper around a possibly null string. Two Labels are equal when their texts are equal,
 * and a null text hashes to 0, so equal labels always share a hash.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Label {
    public final String text;

    public Label(String text) {
        this.text = text;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof Label && Intrinsics.areEqual(((Label) other).text, this.text));
    }

    @Override
    public final int hashCode() {
        return this.text == null ? 0 : this.text.hashCode();
    }
}
