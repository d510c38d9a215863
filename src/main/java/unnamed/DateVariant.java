/*
 * Abstract base for mapping one Date to another; its constructor ignores dateClass.
 */
package unnamed;

import java.util.Date;

public abstract class DateVariant {
    public static final DateAdapter dateAdapter = new DateAdapter(Date.class);

    public DateVariant(Class dateClass) {}

    public abstract Date transform(Date date);
}
