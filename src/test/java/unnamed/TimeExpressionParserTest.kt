/*
 * Tests the assistant's time parser. parseMinutes turns spoken or numeric durations into minutes
 * and gives null past a day or without a number. parseDate reads an "in ..." phrase against a
 * reference Date, or reads an absolute date and time.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.Calendar
import java.util.Date

/** How the assistant reads durations and times in a reply (extend and schedule flows). */
class TimeExpressionParserTest {
    @Test
    fun spokenDurationsBecomeMinutesWithinADay() {
        // One hour plus half an hour: 60 + 30 = 90.
        assertEquals(90, TimeExpressionParser.parseMinutes("an hour and a half"))
        assertEquals(30, TimeExpressionParser.parseMinutes("half an hour"))
        assertEquals(21, TimeExpressionParser.parseMinutes("twenty-one minutes"))
        // 2 × 60 + 30 = 150.
        assertEquals(150, TimeExpressionParser.parseMinutes("2 and a half hours"))
        // "A few" counts as three hours: 3 × 60 = 180.
        assertEquals(180, TimeExpressionParser.parseMinutes("a few hours"))
        // A bare number is read as minutes.
        assertEquals(45, TimeExpressionParser.parseMinutes("45"))
        // Longer than a day, or no number at all, gives no minutes.
        assertNull(TimeExpressionParser.parseMinutes("2 days"))
        assertNull(TimeExpressionParser.parseMinutes("later"))
    }

    @Test
    fun aTimeIsADurationFromTheReferenceOrAnAbsoluteDate() {
        val reference = Date(1_800_000_000_000L)
        // The expected time is built with Calendar in the default time zone, two hours after the
        // reference.
        val inTwoHours = Calendar.getInstance().apply { time = reference; add(Calendar.HOUR_OF_DAY, 2) }.time
        assertEquals(inTwoHours, TimeExpressionParser.parseDate("in 2 hours", reference))
        val absolute = TimeExpressionParser.parseDate("2027-01-05 10:30", reference)!!
        // Milliseconds are zeroed because Calendar.getInstance keeps the current time's
        // milliseconds.
        assertEquals(Calendar.getInstance().apply { set(2027, Calendar.JANUARY, 5, 10, 30, 0); set(Calendar.MILLISECOND, 0) }.time, absolute)
        // Seconds, when given, are kept.
        val withSeconds = TimeExpressionParser.parseDate("2027-01-05 10:30:45", reference)!!
        assertEquals(Calendar.getInstance().apply { set(2027, Calendar.JANUARY, 5, 10, 30, 45); set(Calendar.MILLISECOND, 0) }.time, withSeconds)
        // No number or date in the text gives null.
        assertNull(TimeExpressionParser.parseDate("someday", reference))
    }
}
