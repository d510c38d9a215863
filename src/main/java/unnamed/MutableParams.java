/*
 * Mutable bundle of direction, density, typeface, shape and an arbitrary value, with a dirty flag
 * created from TRUE. update replaces the four layout fields and sets the flag when any incoming
 * field differs.
 */
package unnamed;

public final class MutableParams {
    public tl3 direction;
    public de1 density;
    public qa2 typeface;
    public us6 shape;
    public Object value;
    public final oz4 dirty;
    public long version;

    public MutableParams(tl3 direction, de1 density, qa2 typeface, us6 shape, Object value) {
        this.direction = direction;
        this.density = density;
        this.typeface = typeface;
        this.shape = shape;
        this.value = value;
        this.dirty = dj3.L(Boolean.TRUE);
        this.version = 0L;
    }

    /**
     * Each set bit in mask swaps an argument for the current field: 1 for direction, 2 for
     * density, 8 for shape. Typeface and value are always read back from the instance. For
     * example, mask 3 keeps direction and density, so only a new shape can mark the bundle dirty.
     */
    public static void update(MutableParams mutableParams, tl3 direction, de1 density, us6 shape, int mask) {
        if ((mask & 1) != 0) {
            direction = mutableParams.direction;
        }
        if ((mask & 2) != 0) {
            density = mutableParams.density;
        }
        qa2 typeface = mutableParams.typeface;
        if ((mask & 8) != 0) {
            shape = mutableParams.shape;
        }
        Object value = mutableParams.value;
        tl3 currentDirection = mutableParams.direction;
        oz4 dirty = mutableParams.dirty;
        // Direction is compared by identity; the other fields are compared through o43.u.
        if (direction == currentDirection && o43.u(density, mutableParams.density) && o43.u(typeface, mutableParams.typeface) && o43.u(shape, mutableParams.shape)) {
            if (o43.u(value, mutableParams.value)) {
                return;
            }
            mutableParams.value = value;
            dirty.setValue(Boolean.TRUE);
            return;
        }
        mutableParams.direction = direction;
        mutableParams.density = density;
        mutableParams.typeface = typeface;
        mutableParams.shape = shape;
        dirty.setValue(Boolean.TRUE);
    }
}
