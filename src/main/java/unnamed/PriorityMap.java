/*
 * Builds, once at class load, a fixed table that gives priority 0, 1 or 2 to five keys; map.b()
 * produces the stored result.
 */
package unnamed;

public abstract class PriorityMap {
    public static final j64 priorityByType;

    static {
        j64 map = new j64();
        Integer zero = 0;
        map.put(df7.n, zero);
        map.put(cf7.n, zero);
        Integer one = 1;
        map.put(ze7.n, one);
        map.put(ef7.n, one);
        map.put(ff7.n, 2);
        priorityByType = map.b();
    }
}
