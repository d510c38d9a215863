/*
 * Holds a fixed table of motion constants built once at class load, plus one helper that converts
 * a value through a ValueConverter. Most entries are MotionSpec objects whose first argument is 11
 * in every case. Their other two arguments pair a DurationSpec or OffsetSpec with an EasingSpec or
 * ValueSpec. The remaining entries are MotionScheme pairs. resolveValue does not touch the table.
 */
package unnamed;

/**
 * Abstract with only static members, so it is a holder that cannot be instantiated directly. Its
 * fields are created in declaration order when the class is first initialized.
 */
public abstract class MotionTokens {
    /**
     * Across the whole table, each DurationSpec number from 2 to 29 appears exactly once, and
     * OffsetSpec takes only 0, 1 and 2. Keep this pattern when adding or editing entries.
     */
    public static final MotionSpec TOKEN_01 = new MotionSpec(11, new DurationSpec(2), new ValueSpec(25));
    public static final MotionSpec TOKEN_02 = new MotionSpec(11, new DurationSpec(9), new EasingSpec(7));
    public static final MotionSpec TOKEN_03 = new MotionSpec(11, new DurationSpec(21), new EasingSpec(19));
    public static final MotionSpec TOKEN_04 = new MotionSpec(11, new DurationSpec(28), new EasingSpec(21));
    public static final MotionSpec TOKEN_05 = new MotionSpec(11, new OffsetSpec(0), new EasingSpec(22));
    public static final MotionSpec TOKEN_06 = new MotionSpec(11, new DurationSpec(7), new EasingSpec(4));
    public static final MotionSpec TOKEN_07 = new MotionSpec(11, new DurationSpec(18), new EasingSpec(15));
    public static final MotionSpec TOKEN_08 = new MotionSpec(11, new DurationSpec(29), new EasingSpec(23));
    public static final MotionSpec TOKEN_09 = new MotionSpec(11, new OffsetSpec(1), new EasingSpec(24));
    public static final MotionSpec TOKEN_10 = new MotionSpec(11, new OffsetSpec(2), new ValueSpec(24));
    public static final MotionSpec TOKEN_11 = new MotionSpec(11, new DurationSpec(3), new ValueSpec(26));
    public static final MotionSpec TOKEN_12 = new MotionSpec(11, new DurationSpec(4), new ValueSpec(27));
    public static final MotionSpec TOKEN_13 = new MotionSpec(11, new DurationSpec(5), new ValueSpec(28));
    public static final MotionSpec TOKEN_14 = new MotionSpec(11, new DurationSpec(6), new ValueSpec(29));
    public static final MotionSpec TOKEN_15 = new MotionSpec(11, new DurationSpec(8), new EasingSpec(0));
    public static final MotionSpec TOKEN_16 = new MotionSpec(11, new DurationSpec(10), new EasingSpec(1));
    public static final MotionSpec TOKEN_17 = new MotionSpec(11, new DurationSpec(11), new EasingSpec(2));
    /**
     * TOKEN_18 is the only MotionScheme built from EasingType.STANDARD and
     * Interpolator.DEFAULT_INTERPOLATOR. Every other MotionScheme takes a DurationSpec and an
     * EasingSpec.
     */
    public static final MotionScheme TOKEN_18 = new MotionScheme(EasingType.STANDARD, Interpolator.DEFAULT_INTERPOLATOR);
    public static final MotionScheme TOKEN_19 = new MotionScheme(new DurationSpec(12), new EasingSpec(3));
    public static final MotionScheme TOKEN_20 = new MotionScheme(new DurationSpec(13), new EasingSpec(5));
    public static final MotionScheme TOKEN_21 = new MotionScheme(new DurationSpec(14), new EasingSpec(6));
    public static final MotionSpec TOKEN_22 = new MotionSpec(11, new DurationSpec(15), new EasingSpec(8));
    public static final MotionSpec TOKEN_23 = new MotionSpec(11, new DurationSpec(16), new EasingSpec(9));
    public static final MotionScheme TOKEN_24 = new MotionScheme(new DurationSpec(17), new EasingSpec(10));
    public static final MotionScheme TOKEN_25 = new MotionScheme(new DurationSpec(19), new EasingSpec(11));
    public static final MotionScheme TOKEN_26 = new MotionScheme(new DurationSpec(20), new EasingSpec(12));
    public static final MotionSpec TOKEN_27 = new MotionSpec(11, new DurationSpec(22), new EasingSpec(13));
    public static final MotionSpec TOKEN_28 = new MotionSpec(11, new DurationSpec(23), new EasingSpec(14));
    public static final MotionSpec TOKEN_29 = new MotionSpec(11, new DurationSpec(24), new EasingSpec(16));
    public static final MotionScheme TOKEN_30 = new MotionScheme(new DurationSpec(25), new EasingSpec(17));
    public static final MotionScheme TOKEN_31 = new MotionScheme(new DurationSpec(26), new EasingSpec(18));
    public static final MotionScheme TOKEN_32 = new MotionScheme(new DurationSpec(27), new EasingSpec(20));

    /**
     * Never returns null: a null input skips the converter entirely and yields Boolean.FALSE, and
     * a null converter result also becomes Boolean.FALSE. A converter result such as 42 is
     * returned unchanged.
     */
    public static final Object resolveValue(Object obj, ValueConverter valueConverter, ConversionParams conversionParams) {
        Object convert = obj != null ? valueConverter.convert(conversionParams, obj) : null;
        return convert == null ? Boolean.FALSE : convert;
    }
}
