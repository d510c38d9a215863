/*
 * Holds a capitalization code and an IME action code and turns them into ImeOptionsHolder. The
 * constructor's third argument is a mask of defaults: bit 4 resets capitalization to 0, and bit 8
 * resets imeAction to -1. Default uses mask 127, so both fields take their defaults. toImeOptions
 * maps each default to 1.
 */
package unnamed;

public final class KeyboardOptions {
    public static final KeyboardOptions Default = new KeyboardOptions(0, 0, 127);
    public final int capitalization;
    public final int imeAction;

    /**
     * Example: mask 127 includes bits 4 and 8 and gives (0, -1); mask 0 keeps both given values.
     */
    public KeyboardOptions(int capitalization, int imeAction, int i) {
        if ((i & 4) != 0) {
            capitalization = 0;
        }
        if ((i & 8) != 0) {
            imeAction = -1;
        }
        this.capitalization = capitalization;
        this.imeAction = imeAction;
    }

    public final ImeOptionsHolder toImeOptions(boolean z) {
        Object emptyImeOptions = ImeOptionsHolder.DEFAULT;
        int capitalization = this.capitalization;
        KeyboardTypeValue keyboardTypeValue = new KeyboardTypeValue(capitalization);
        // A capitalization of 0 becomes 1 below; any other value passes through
        // KeyboardTypeValue's value.
        if (capitalization == 0) {
            keyboardTypeValue = null;
        }
        int i = keyboardTypeValue != null ? keyboardTypeValue.value : 1;
        int imeAction = this.imeAction;
        ImeActionValue imeActionValue = new ImeActionValue(imeAction);
        if (imeAction == -1) {
            imeActionValue = null;
        }
        // Builds the holder from z, 0, true, the keyboard type, the IME action and an empty locale
        // list.
        return new ImeOptionsHolder(z, 0, true, i, imeActionValue != null ? imeActionValue.value : 1, LocaleListData.EMPTY);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof KeyboardOptions)) {
                return false;
            }
            KeyboardOptions keyboardOptions = (KeyboardOptions) obj;
            if (this.capitalization != keyboardOptions.capitalization || this.imeAction != keyboardOptions.imeAction) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode(-1) is -1, so the seed is -961 before the two fields are mixed in.
        int seed = Integer.hashCode(-1) * 961;
        int capitalizationHash = StringFormat.mixHash(this.capitalization, seed, 31);
        return StringFormat.mixHash(this.imeAction, capitalizationHash, 29791);
    }

    @Override
    public final String toString() {
        // The capitalization field is described under the keyboardType label; the capitalization
        // label itself is always printed as Unspecified.
        String keyboardTypeText = KeyboardTypeValue.describe(this.capitalization);
        String imeActionText = ImeActionValue.describe(this.imeAction);
        return StringConcat.finish(StringConcat.builderOf("KeyboardOptions(capitalization=", "Unspecified", ", autoCorrectEnabled=null, keyboardType=",
                keyboardTypeText, ", imeAction="), imeActionText, ", platformImeOptions=nullshowKeyboardOnFocus=null, hintLocales=null)");
    }
}
