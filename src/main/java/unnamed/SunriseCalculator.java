/*
 * Computes sunrise and sunset instants for a given time and position with closed-form solar
 * trigonometry, writing them and a state flag into mutable fields that each call overwrites.
 */
package unnamed;

public final class SunriseCalculator {
    public static SunriseCalculator instance;
    public int state;
    public long riseTime;
    public long setTime;

    // Updates riseTime, setTime and state for the given time in milliseconds and location in degrees.
    public final void computeSunTimes(long date, double latitude, double longitude) {
        double solarNoon;
        double l;
        double delta, p, h, cosH;
        float x = (date - 946728000000L) / 8.64E7F;
        float m = 0.01720197F * x + 6.24006F;

        l = m + 0.03341960161924362 * Math.sin(m) + 0.00034906598739326 * Math.sin(2.0F * m) + 5.236000106378924E-6 * Math.sin(m * 3.0F) + 1.796593063 + Math.PI;
        double lonOffset = -longitude / 360.0;
        solarNoon = (Math.round(x - 0.0009F - lonOffset) + 0.0009F + lonOffset) + 0.0053 * Math.sin(m) + -0.0069 * Math.sin(2.0 * l);
        delta = Math.asin(Math.sin(0.4092797040939331) * Math.sin(l));

        // Latitude converted from degrees to radians.
        p = 0.01745329238474369 * latitude;
        h = -0.10471975803375244;

        cosH = (Math.sin(h) - Math.sin(p) * Math.sin(delta)) / (Math.cos(p) * Math.cos(delta));

        // A cosH outside (-1, 1) has no hour angle, so both times are set to -1; state is 1 in
        // this case and 0 in the next.
        if (cosH >= 1) {
            state = 1;
            riseTime = -1;
            setTime = -1;
            return;
        }
        if (cosH <= -1) {
            state = 0;
            riseTime = -1;
            setTime = -1;
            return;
        }

        // Half the day length as a fraction of a day; it is added to and subtracted from solar
        // noon, then scaled back to milliseconds.
        h = (float) (Math.acos(cosH) / 6.283185307179586);

        riseTime = Math.round((solarNoon + h) * 8.64E7) + 946728000000L;
        setTime = Math.round((solarNoon - h) * 8.64E7) + 946728000000L;

        // State is 0 only when date lies strictly between setTime and riseTime.
        if (setTime < date && riseTime > date) state = 0;
        else state = 1;
    }
}
