/*
 * Adjusts a dialog when it is first shown. For a date picker it finds the year list, stops it
 * clipping to its padding and adds a layout listener. For an alert dialog it centers the window.
 * The constructor used decides which, through kind.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

public final class DialogShowListener implements DialogInterface.OnShowListener {
	public final int kind;
	public final AlertDialog dialog;

	public DialogShowListener(AlertDialog dialog) {
		this.kind = 1;
		this.dialog = dialog;
	}

	public DialogShowListener(DatePickerHelper helper, DatePickerDialog dialog) {
		this.kind = 0;
		this.dialog = dialog;
	}

	@Override
	public final void onShow(DialogInterface dialogInterface) {
		int kind = this.kind;
		Dialog dialog = this.dialog;
		switch (kind) {
			case 0: {
				View datePicker = ((DatePickerDialog) dialog).getDatePicker();
				// Look up the framework's year list, falling back to a search of the picker's views.
				int identifier = Resources.getSystem().getIdentifier("date_picker_year_picker", "", "android");
				ListView yearList;
				// getIdentifier returns 0 when the name is unknown. A found view that is not a
				// ListView also counts as a miss. Both cases fall through to findYearList.
				if (identifier != 0) {
					View found = datePicker.findViewById(identifier);
					if (found instanceof ListView) {
						yearList = (ListView) found;
					} else {
						yearList = null;
					}
					if (yearList == null) {
						yearList = DatePickerHelper.findYearList(datePicker);
					}
				} else {
					yearList = DatePickerHelper.findYearList(datePicker);
				}
				if (yearList != null) {
					// Rows may now draw into the list's padding. Nothing changes when no year list
					// is found.
					yearList.setClipToPadding(false);
					yearList.addOnLayoutChangeListener(new YearListLayoutListener());
				}
				return;
			}
			default: {
				Window window = dialog.getWindow();
				if (window != null) {
					// 17 is Gravity.CENTER. A dialog without a window is left as is.
					window.setGravity(17);
				}
				return;
			}
		}
	}
}
