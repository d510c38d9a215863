/*
 * Starts MainActivity from the held activity with the new-task and clear-task flags, so the launch
 * replaces the current task. The kinds differ only in whether startActivity is guarded by a null
 * check on the activity, and any kind outside 0 to 4 takes the default branch.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.zoho.mestatusiq.MainActivity;

public final class MainActivityLauncher implements Action {

    // selects which of the merged launch variants runs
    public final int kind;
    public final Activity activity;

    /**
     * Kinds 1 and 4 start the activity only when it is non-null; kinds 0, 2, 3 and any other value
     * call startActivity directly.
     */
    public MainActivityLauncher(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * The view model is not kept; this form always sets kind 5, which runs the default branch.
     */
    public MainActivityLauncher(AccountViewModel viewModel, Activity activity) {
        this.kind = 5;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        h77 unit = h77.a;
        Activity activity = this.activity;
        switch (this.kind) {
            case 0:
                // 268468224 = FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                Intent intent = new Intent(activity, MainActivity.class).addFlags(268468224);
                intent.getClass();
                activity.startActivity(intent);
                return unit;
            case 1:
                Intent intent2 = new Intent(activity, MainActivity.class);
                intent2.addFlags(268468224);
                if (activity != null) {
                    activity.startActivity(intent2);
                }
                return unit;
            case 2:
                Intent intent3 = new Intent(activity, MainActivity.class);
                intent3.addFlags(268468224);
                activity.startActivity(intent3);
                return unit;
            case 3:
                Intent intent4 = new Intent(activity, MainActivity.class);
                intent4.addFlags(268468224);
                activity.startActivity(intent4);
                return unit;
            case 4:
                Intent intent5 = new Intent(activity, MainActivity.class);
                intent5.addFlags(268468224);
                if (activity != null) {
                    activity.startActivity(intent5);
                }
                return unit;
            default:
                Intent intent6 = new Intent(activity, MainActivity.class);
                intent6.addFlags(268468224);
                activity.startActivity(intent6);
                return unit;
        }
    }
}
