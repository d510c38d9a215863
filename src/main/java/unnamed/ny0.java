/*
 * Builds, when the class loads, a static map with three entries: hs0.e paired with itself, and one
 * for each direction between hs0.e and hs0.x.
 */
package unnamed;

public abstract class ny0 {
    public static final kg4 a;

    static {
        es0 colorSpace = hs0.e;
        int id = colorSpace.c;
        ky0 identity = new ky0(colorSpace, colorSpace, 1);
        int sameId = colorSpace.c;
        es0 otherColorSpace = hs0.x;
        // Keys pack the second argument's c above the first's (second << 6 | first); with ids 1
        // and 2, the (1, 2) entry sits at 129. Keys stay distinct only while each id fits in six
        // bits.
        int forwardKey = otherColorSpace.c << 6 | sameId;
        my0 forward = new my0(colorSpace, otherColorSpace, 0);
        int backwardKey = sameId << 6 | otherColorSpace.c;
        my0 backward = new my0(otherColorSpace, colorSpace, 0);
        // Read only for its side effects; the value is not used.
        kg4 sharedMap = p23.a;
        kg4 map = new kg4();
        map.i(id | id << 6, identity);
        map.i(forwardKey, forward);
        map.i(backwardKey, backward);
        a = map;
    }
}
