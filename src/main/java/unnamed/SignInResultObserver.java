/*
 * Observer that, on any change, marks itself changed, calls setResult on the activity held by
 * activityHolder with that activity's P and Q values, and then finishes the activity. Its text
 * form is the holder's text form.
 */
package unnamed;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

public final class SignInResultObserver implements ValueObserver {

    public final ActivityHolder activityHolder;
    public boolean changed = false;

    public SignInResultObserver(LoaderHost loaderHost, ActivityHolder activityHolder) {
        this.activityHolder = activityHolder;
    }

    @Override
    public final void onChanged(Object obj) {
        this.changed = true;
        Void unused = (Void) obj;
        SignInHubActivity signInHubActivity = (SignInHubActivity) this.activityHolder.data;
        signInHubActivity.setResult(signInHubActivity.P, signInHubActivity.Q);
        signInHubActivity.finish();
    }

    @Override
    public final String toString() {
        return this.activityHolder.toString();
    }
}
