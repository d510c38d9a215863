/*
 * Lists the accounts signed in on the device as AccountEntry values and marks the current one. In
 * demo mode it returns a single fixed demo entry without touching the accounts client. Otherwise
 * it reads the users from the client. Any Throwable raised while reading them is logged and turns
 * into an empty list rather than being thrown.
 */
package unnamed;

import android.util.Log;

import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.mestatusiq.StatusIqApplication;

import java.util.ArrayList;
import java.util.List;

public final class SignedInAccounts {

    public static List getSignedInAccounts() {
        EmptyListValue empty = EmptyListValue.INSTANCE;
        Object accounts = empty;
        DemoModeManager manager = DemoModeManager.INSTANCE;
        if (DemoModeManager.isDemoModeEnabled()) {
            String string = AppUtils.store.displayName();
            // An empty stored display name falls back to Demo User.
            String displayName = string.length() == 0 ?  "Demo User" : string;
            return ListUtils.listOf(new AccountEntry("100000001", displayName, "demo.user@mail.example", true));
        }
        Object outcome;
        try {
            AccountsClientProvider accountClient = AccountsClientProvider.factory.getInstance(StatusIqApplication.instance);
            UserData currentUser = AccountsClient.currentUser;
            // With no current user, currentZuid stays null and no entry is marked current.
            String currentZuid = currentUser != null ? currentUser.getZuid() : null;
            Iterable iterable = accountClient.getUsers();
            Iterable users = iterable == null ?  empty : iterable;
            ArrayList entries = new ArrayList<>();
            outcome = entries;
            for (UserData user : (Iterable<UserData>) users) {
                AccountEntry entry = null;
                if (user != null) {
                    String zuid = user.getZuid();
                    if (zuid != null) {
                        // Null users and users whose zuid is null or blank are skipped; for
                        // example, users with zuids "7", null and "  " yield one entry, which is
                        // current when the current zuid is "7".
                        if (StringChecks.isBlank(zuid)) {
                            zuid = null;
                        }
                        if (zuid != null) {
                            String displayName2 = user.getDisplayName();
                            // Missing names and emails become empty strings rather than null.
                            if (displayName2 == null) {
                                displayName2 = "";
                            }
                            String email = user.getEmail();
                            if (email == null) {
                                email = "";
                            }
                            boolean isCurrent = zuid.equals(currentZuid);
                            entry = new AccountEntry(zuid, displayName2, email, isCurrent);
                        }
                    }
                }
                if (entry != null) {
                    entries.add(entry);
                }
            }
        } catch (Throwable th) {
            // The failure replaces the partial list, so entries collected before the throw are
            // dropped.
            outcome = new ResultFailure(th);
        }
        Throwable error = Result2.exceptionOrNull(outcome);
        if (error == null) {
            accounts = outcome;
        } else {
            Log.e("AccountAction", "Couldn't read signed-in accounts", error);
        }
        return (List) accounts;
    }
}
