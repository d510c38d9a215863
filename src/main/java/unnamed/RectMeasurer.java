/*
 * A single-method interface that maps a RectF to a float measurement.
 */
package unnamed;

import android.graphics.RectF;

public interface RectMeasurer {
	float measureRect(RectF rect);
}
