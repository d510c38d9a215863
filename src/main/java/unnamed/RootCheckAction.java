/*
 * Action whose kind selects the route. Kind 0 calls the static AccountsClient.proceed with the
 * checker, and any other kind calls checker.proceedDirectly. Both kinds show the rooted-device
 * warning in the same way.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

public final class RootCheckAction implements Action2 {
    public final AccountsClient checker;
    public final FragmentActivity activity;
    public final MessageSink messenger;

    public final int kind;


    public RootCheckAction(AccountsClient checker, FragmentActivity activity, MessageSink messenger, int kind) {
        this.kind = kind;
        this.checker = checker;
        this.activity = activity;
        this.messenger = messenger;
    }

    @Override
    public final void execute() {
        switch (kind) {
            case 0: {
                AccountsClient.proceed(checker, activity, messenger);
                break;
            }
            default: {
                checker.proceedDirectly(activity, messenger);
                break;
            }
        }
    }

    @Override
    public final void showRootedWarning() {
        switch (kind) {
            case 0: {
                AccountsClientCompanion companion = AccountsClient.companion;
                // Reads the shared static AccountsClient.currentSink rather than the messenger
                // field, which this local name shadows. No warning is shown while that sink is
                // null.
                MessageSink messenger = AccountsClient.currentSink;
                if (messenger != null) {
                    messenger.show(AuthError.rooted_device);
                }
                break;
            }
            default: {
                AccountsClientCompanion companion = AccountsClient.companion;
                MessageSink messenger = AccountsClient.currentSink;
                if (messenger != null) {
                    messenger.show(AuthError.rooted_device);
                }
                break;
            }
        }
    }
}
