/*
 * Lookup table sized by the number of KeyboardType values for use in switch statements. Index 0
 * holds case 1, and every other index holds 0.
 */
package unnamed;

public abstract class KeyboardTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$KeyboardType;

    static {
        int[] table = new int[KeyboardType.values().length];
        try {
            table[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$KeyboardType = table;
    }
}
