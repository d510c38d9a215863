/*
 * One-argument function whose behaviour is fixed by caseIndex; every case calls the stored
 * supplier, and the argument is fed the result, compared with it, checked, or ignored.
 */
package unnamed;

import java.util.Date;

public final class ConditionalFunction implements ve2 {
    public final int caseIndex;
    public final se2 source;

    public ConditionalFunction(int caseIndex, se2 source) {
        this.caseIndex = caseIndex;
        this.source = source;
    }

    @Override // unnamed.ve2
    public final Object invoke(Object obj) {
        boolean z;
        h77 unit = h77.a;
        int caseIndex = this.caseIndex;
        se2 other = this.source;
        switch (caseIndex) {
            case 0:
                ((jp5) obj).c(((Number) other.invoke()).floatValue());
                return unit;
            // True when the date's epoch milliseconds are at or below the supplied bound; a null
            // date counts as -1, so with bound 1000 both a date at 500 and null pass.
            case 1:
                Date date = (Date) obj;
                if ((date != null ? date.getTime() : -1L) <= ((Number) other.invoke()).longValue()) {
                    z = true;
                } else {
                    return false;
                }
                break;
            // True at or after the bound; a null date counts as -1 and fails any bound above -1.
            case 2:
                Date date2 = (Date) obj;
                if ((date2 != null ? date2.getTime() : -1L) >= ((Number) other.invoke()).longValue()) {
                    z = true;
                } else {
                    return false;
                }
                break;
            // Cases 3 to 5 run the supplier only for its effect and ignore obj.
            case 3:
                other.invoke();
                return unit;
            case 4:
                other.invoke();
                return unit;
            case 5:
                other.invoke();
                return unit;
            // A non-WorkDatabase2 argument fails the cast and null fails getClass, both before the
            // supplier runs.
            case 6:
                ((WorkDatabase2) obj).getClass();
                return other.invoke();
            case 7:
                obj.getClass();
                return other.invoke();
            case 8:
                ((Float) obj).floatValue();
                return Float.valueOf(((Number) other.invoke()).floatValue());
            default:
                return (sr4) other.invoke();
        }
        return Boolean.valueOf(z);
    }
}
