/*
 * Runs an account refresh on the held AccountViewModel when invoked, giving it an ActivityCallback
 * bound to the held activity; the variant chosen at construction decides which callback kind is
 * built.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

public final class ActivityAction implements se2 {
    public final int variant;
    public final AccountViewModel owner;
    public final AppCompatActivity activity;

    public ActivityAction(AccountViewModel accountViewModel, AppCompatActivity appCompatActivity, int switchValue) {
        this.variant = switchValue;
        this.owner = accountViewModel;
        this.activity = appCompatActivity;
    }

    @Override
    public final Object invoke() {
        // Variant 0 builds the callback with kind 2, and any other variant uses kind 3; both paths
        // return h77.a.
        switch (this.variant) {
            case 0: {
                AccountViewModel.refreshAccounts(this.owner, new ActivityCallback(this.activity, 2));
                return h77.a;
            }
            default: {
                AccountViewModel.refreshAccounts(this.owner, new ActivityCallback(this.activity, 3));
                return h77.a;
            }
        }
    }
}
