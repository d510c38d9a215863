package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Resources;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Each variant casts obj to its own type, so passing an argument of the wrong type for the chosen
 * variant throws ClassCastException.
 */
public final class ActionDispatcher3 implements Function1 {
    public final int variant;

    public ActionDispatcher3(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            Unit unit = Unit.INSTANCE;
            boolean z = true;
            switch (this.variant) {
                case 0:
                    return ((FieldHolder) obj).value;
                case 1:
                    return ((FieldHolder) obj).state.get();
                case 2:
                    int intValue = (Integer) obj;
                    return new Value(intValue);
                case 3:
                    ((PropertyStore) obj).put(CommonKeys.ENABLED, unit);
                    return unit;
                // The mask clears each half's sign bit, so the unspecified marker is still
                // recognised when either sign bit is set. Example: x=1.0f, y=2.0f packs as
                // 0x3f80000040000000.
                case 4:
                    final long packedValue = ((PackedFloats) obj).bits;
                    // 0x7fc000007fc00000: both halves hold the NaN marker of an unspecified value
                    return (packedValue & 0x7fffffff7fffffffL) == 9205357640488583168L ? UnspecifiedValue.INSTANCE : new AnimationVector2D(Float.intBitsToFloat((int) (packedValue >> 32)), Float.intBitsToFloat((int) (packedValue & 4294967295L)));
                case 5:
                    AnimationVector2D animationVector2D = (AnimationVector2D) obj;
                    // x goes into the upper 32 bits, y into the lower 32 bits
                    long highBits = Float.floatToRawIntBits(animationVector2D.x);
                    // The low half is masked so a negative y cannot sign-extend over x: y=-1.0f
                    // (0xbf800000) would otherwise fill the upper 32 bits with ones.
                    return new PackedFloats((Float.floatToRawIntBits(animationVector2D.y) & 4294967295L) | highBits << 32);
                case 6:
                    return ((SequenceSource) obj).iterator();
                case 7:
                    return obj;
                case 8:
                    return Boolean.valueOf(obj == null);
                case 9:
                    return String.valueOf(obj);
                case 10:
                    CallbackHolder callbackHolder = (CallbackHolder) obj;
                    return unit;
                case 11:
                    ValueHolder valueHolder = (ValueHolder) obj;
                    return unit;
                case 12:
                    Activity currentActivity = (Activity) obj;
                    currentActivity.getClass();
                    // Without a connection only a toast is shown and no dialog is created.
                    if (!AppUtils.isInternetAvailable(currentActivity)) {
                        String string = currentActivity.getString(com.zoho.mestatusiq.R.string.no_internet);
                        string.getClass();
                        AppUtils.showToast(currentActivity, string);
                    } else {
                        // Only one shake dialog at a time: if the dialog from an earlier call is
                        // still showing, nothing new is created. The weak reference does not keep
                        // a dismissed dialog alive.
                        Reference weakReference = AppUtils.contextRef;
                        if (weakReference != null) {
                            AlertDialog alertDialog = (AlertDialog) weakReference.get();
                            if (alertDialog != null && alertDialog.isShowing()) {
                                return unit;
                            }
                        }
                        AlertDialog alertDialogCreate = new AlertDialog.Builder(currentActivity)
                                .setTitle(currentActivity.getString(com.zoho.mestatusiq.R.string.apptics_shake_alert_title))
                                .setPositiveButton(currentActivity.getString(com.zoho.mestatusiq.R.string.apptics_feedback_navbar_title_feedback), new ShakeDialogListener(0, currentActivity))
                                .setNegativeButton(currentActivity.getString(com.zoho.mestatusiq.R.string.apptics_feedback_navbar_title_reportbug), new ShakeDialogListener(1, currentActivity))
                                .setNeutralButton(currentActivity.getString(com.zoho.mestatusiq.R.string.apptics_shake_alert_dont_show_again), new DismissListener(0)).create();
                        AppUtils.contextRef = new WeakReference<>(alertDialogCreate);
                        alertDialogCreate.show();
                    }
                    return unit;
                case 13:
                    return Integer.valueOf(((StatusWidgetSnapshot) obj).getActiveCount());
                case 14:
                    return Integer.valueOf(((StatusWidgetSnapshot) obj).getOngoingCount());
                case 15:
                    return Integer.valueOf(((StatusWidgetSnapshot) obj).getScheduledCount());
                case 16:
                    return Integer.valueOf(((StatusWidgetSnapshot) obj).getActiveCount());
                case 17:
                    return Integer.valueOf(((StatusWidgetSnapshot) obj).getOngoingCount());
                case 18:
                    return Integer.valueOf(((StatusWidgetSnapshot) obj).getScheduledCount());
                case 19:
                    ((PropertyStore) obj).put(CommonKeys.FLAG, Boolean.TRUE);
                    return unit;
                case 20:
                    ((PropertyStore) obj).put(CommonKeys.FLAG, Boolean.TRUE);
                    return unit;
                case 21:
                    StateHolder2 state = (StateHolder2) obj;
                    return unit;
                case 22:
                    Resources resources = (Resources) obj;
                    resources.getClass();
                    // 48 is the night-mode mask and 32 means night mode on, so an undefined or
                    // "no" setting gives false.
                    if ((resources.getConfiguration().uiMode & 48) != 32) {
                        z = false;
                    }
                    return Boolean.valueOf(z);
                case 23:
                    DbConnection db = (DbConnection) obj;
                    db.getClass();
                    // The statement is closed in finally even if step or getText throws. An empty
                    // table yields an empty list.
                    DbStatement cursorQuery = db.prepare("SELECT DISTINCT work_spec_id FROM SystemIdInfo");
                    try {
                        ArrayList arrayList = new ArrayList();
                        while (cursorQuery.step()) {
                            arrayList.add(cursorQuery.getText(0));
                        }
                        return arrayList;
                    } finally {
                        cursorQuery.close();
                    }
                case 24:
                    ((Float) obj).getClass();
                    return unit;
                case 25:
                    ((Integer) obj).intValue();
                    return EmptyValue.INSTANCE;
                case 26:
                    ((String) obj).getClass();
                    return unit;
                case 27:
                    TextCursor cursor = (TextCursor) obj;
                    String strLabel = cursor.content.text;
                    // The low 32 bits of selection are used as the cursor offset.
                    int end = (int) (cursor.selection & 4294967295L);
                    int previous;
                    // At offset 0 there is nothing before the cursor, so the result is null.
                    // Without a finder, or when it returns a negative value, the fallback steps
                    // back one code point, which covers two chars for a surrogate pair.
                    if (end > 0) {
                        BoundaryFinder finder = StringUtils2.boundaryFinder();
                        if (finder == null) {
                            if (end > 0) {
                                previous = Character.offsetByCodePoints(strLabel, end, -1);
                            } else {
                                previous = -1;
                            }
                        } else {
                            previous = finder.previousBoundary(end - 1, strLabel);
                            if (previous < 0) {
                                if (end > 0) {
                                    previous = Character.offsetByCodePoints(strLabel, end, -1);
                                } else {
                                    previous = -1;
                                }
                            }
                        }
                    } else {
                        previous = -1;
                    }
                    if (previous != -1) {
                        // The range reaches back from the cursor: offset 5 and previous boundary 3
                        // give TextRange(2, 0).
                        return new TextRange(((int) (cursor.selection & 4294967295L)) - previous, 0);
                    }
                    return null;
                case 28:
                    TextCursor cursor2 = (TextCursor) obj;
                    String strLabel2 = cursor2.content.text;
                    int next = StringUtils2.nextBoundary((int) (cursor2.selection & 4294967295L), strLabel2);
                    // A boundary of -1 gives null. Otherwise the range runs forward: offset 3 and
                    // next boundary 5 give TextRange(0, 2).
                    if (next != -1) {
                        return new TextRange(0, next - ((int) (cursor2.selection & 4294967295L)));
                    }
                    return null;
                default:
                    TextCursor cursor3 = (TextCursor) obj;
                    Number numValue = cursor3.getValue();
                    // A null value gives null instead of a range.
                    if (numValue != null) {
                        return new TextRange(((int) (cursor3.selection & 4294967295L)) - numValue.intValue(), 0);
                    }
                    return null;
            }
        } catch (Throwable thrown) {
            // Every Throwable, checked ones included, propagates unchanged. rethrow never returns,
            // and the throw here only satisfies the compiler.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
