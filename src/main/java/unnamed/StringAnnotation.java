/*
 * Wraps one string as an annotation value. Two instances are equal when their strings are equal,
 * and the hash and text form derive from that string. A null string makes `equals` and `hashCode`
 * throw `NullPointerException`.
 */
package unnamed;

public final class StringAnnotation implements AnnotationValue {
    public final String value;

    public StringAnnotation(String value) {
        this.value = value;
    }

    public final boolean equals(Object obj) {
        if ((obj instanceof StringAnnotation) && this.value.equals(((StringAnnotation) obj).value)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    public final String toString() {
        return StringBuilderUtil.concat("StringAnnotation(value=", this.value, ")");
    }
}
