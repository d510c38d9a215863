/*
 * Defers one account operation: the case index chosen at construction decides which refresh to
 * start on the shared AccountViewModel when invoke runs. Most cases pass
 * AccountViewModel.refreshAccounts an AccountActivityAction built from the same activity and state
 * holder, with its own index derived from the case. Every branch returns h77.a.
 */
package unnamed;

import android.app.Activity;

public final class ActivityActionRunnable implements Action {
    public final int caseIndex;
    public final AccountViewModel owner;
    public final Activity activity;
    public final MutableStateHolder liveData;

    public ActivityActionRunnable(AccountViewModel owner, Activity activity, MutableStateHolder liveData, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.activity = activity;
        this.liveData = liveData;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                AccountViewModel.refreshAccounts(this.owner, new AccountActivityAction(this.activity, this.liveData, 0));
                return h77.a;
            case 1:
                AccountViewModel.refreshAccounts(this.owner, new AccountActivityAction(this.activity, this.liveData, 1));
                return h77.a;
            case 2:
                AccountViewModel.refreshAccounts(this.owner, new AccountActivityAction(this.activity, this.liveData, 2));
                return h77.a;
            case 3:
                AccountViewModel.refreshAccounts(this.owner, new AccountActivityAction(this.activity, this.liveData, 3));
                return h77.a;
            case 4:
                // Case 4 chains itself: refreshAccount receives a new runnable of this class with
                // index 3, so when that one is invoked it behaves exactly like case 3.
                this.owner.refreshAccount(this.activity, new ActivityActionRunnable(this.owner, this.activity, this.liveData, 3));
                return h77.a;
            case 5:
                // From here on the action index lags the case by one, because case 4 uses no
                // action index of its own: case 5 maps to 4 and case 6 to 5.
                AccountViewModel.refreshAccounts(this.owner, new AccountActivityAction(this.activity, this.liveData, 4));
                return h77.a;
            case 6:
                AccountViewModel.refreshAccounts(this.owner, new AccountActivityAction(this.activity, this.liveData, 5));
                return h77.a;
            default:
                // Any index outside 0 to 6, negatives included, first sets the holder to false and
                // then starts a single-account refresh with an AccountRefreshAction of index 0.
                this.liveData.setValue(Boolean.valueOf(false));
                this.owner.refreshAccount(this.activity, new AccountRefreshAction(this.owner, this.activity, 0));
                return h77.a;
        }
    }
}
