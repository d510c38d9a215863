/*
 * Runs one of three actions through one invoke. Each constructor fixes mode and stores its
 * arguments in first, second and third, which invoke casts back to their types. Mode 2, handled by
 * the default branch, keeps a progress source's refreshing flag, threshold and offset in step with
 * given values and starts dd jobs when they change. Mode 1 checks the network, builds the regional
 * signup URL list, validates it, stores it in the shared ClientConfig, picks one region and starts
 * the accounts login on the activity. Mode 0 only returns a new dd4 in the Hidden state.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.mestatusiq.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public final class LoginSignupAction implements se2 {
    /**
     * Set to 0, 1 or 2 by the constructor used. It decides how invoke casts first, second and
     * third, so a value must match the constructor that set it.
     */
    public final int mode;

    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;

    public LoginSignupAction(final de1 density, final ve2 callback, final c27 durationSpec, final boolean flag) {
        this.mode = 0;
        this.first = density;
        this.second = callback;
        this.third = durationSpec;
        this.flag = flag;
    }

    public LoginSignupAction(final Context context, final HomeViewModel2 homeViewModel2, final AppCompatActivity appCompatActivity, final boolean flag) {
        this.mode = 1;
        this.first = context;
        this.second = homeViewModel2;
        this.third = appCompatActivity;
        this.flag = flag;
    }

    /**
     * Mode 2 has no case label of its own and is served by the default branch of invoke.
     */
    public LoginSignupAction(final me5 progressSource, final boolean flag, final wi5 thresholdValue, final wi5 offsetValue) {
        this.mode = 2;
        this.first = progressSource;
        this.flag = flag;
        this.second = thresholdValue;
        this.third = offsetValue;
    }

    @Override
    public final Object invoke() {
        final int mode = this.mode;
        final boolean flag = this.flag;
        final Object third = this.third;
        final Object second = this.second;
        final Object first = this.first;
        switch (mode) {
            default: {
                final me5 progressSource = (me5) first;
                final wi5 thresholdValue = (wi5) second;
                final wi5 offsetValue = (wi5) third;
                final boolean refreshing = progressSource.b();
                final k31 scope = progressSource.a;
                final kz4 offsetState = progressSource.h;
                // Only a change in the refreshing flag resets f to 0 and starts a dd job. The
                // job's target is the current offset when refreshing turns on, and 0 when it turns
                // off.
                if (refreshing != flag) {
                    progressSource.d.setValue(flag);
                    progressSource.f.h(0.0f);
                    float target = 0.0f;
                    if (flag) {
                        target = offsetState.g();
                    }
                    rn7.S(scope, null, null, new dd(progressSource, target, null, 3), 3);
                }
                // The threshold is pushed into g on every call, whether or not anything else
                // changed.
                progressSource.g.h(thresholdValue.k);
                final float newOffset = offsetValue.k;
                // The offset is written only when it differs. A new dd job starts only if the
                // source is refreshing at that moment: going from 0 to 48 while refreshing sets 48
                // and animates to 48.
                if (offsetState.g() != newOffset) {
                    offsetState.h(newOffset);
                    if (progressSource.b()) {
                        rn7.S(scope, null, null, new dd(progressSource, newOffset, null, 3), 3);
                    }
                }
                return h77.a;
            }
            case 1: {
                final Context context = (Context) first;
                final HomeViewModel2 homeViewModel2 = (HomeViewModel2) second;
                final AppCompatActivity appCompatActivity = (AppCompatActivity)third;
                if (AppUtils.isNetworkAvailable(context)) {
                    AnalyticsTracker.trackEvent("Tapped_Login_Button-USER_LIFE_CYCLE", null);
                    final Object logger = AnalyticsLogger.INSTANCE;
                    AnalyticsLogger.log("Event : " + "Tapped_Login_Button-USER_LIFE_CYCLE");
                    final HashMap hashMap = new HashMap();
                    // darkmode is sent as the negation of flag, so a flag of true sends "false".
                    hashMap.put("darkmode", String.valueOf(!flag));
                    hashMap.put("hide_fs", "false");
                    hashMap.put("hide_signup", "false");
                    final StatusPageSettings navigator = homeViewModel2.navigator;
                    // Locale.ROOT keeps lowercasing independent of the device locale; the Turkish
                    // dotted and dotless i rules would otherwise change the result.
                    final String lowerCase = navigator.getDomain().toLowerCase(Locale.ROOT);
                    lowerCase.getClass();
                    final boolean isLocalSite = th6.V(lowerCase, ".localmonitor.example", false);
                    final ArrayList list = new ArrayList();
                    // A local site gets a single entry with its own accounts URL. Any other site
                    // gets PRIMARY and SECONDARY entries that share the same signup URL.
                    if (isLocalSite) {
                        final Region region = new Region("https://accounts.local.example", R.string.global, 1);
                        list.add(new RegionUrl(region, context.getString(R.string.local_signup_url), hashMap));
                    }
                    else {
                        final String string = context.getString(R.string.signup_url);
                        string.getClass();
                        final Region primary = Region.PRIMARY;
                        list.add(new RegionUrl(primary, string, hashMap));
                        final Region secondary = Region.SECONDARY;
                        list.add(new RegionUrl(secondary, string, hashMap));
                    }
                    final ClientConfig config = ClientConfig.INSTANCE;
                    config.hasMultipleRegions = true;
                    // These flags are set before validation. hasMultipleRegions is overwritten
                    // further down from the final list size.
                    config.isSignup = true;
                    final AccountsClient accountsClient = (AccountsClient) homeViewModel2.accountsManager.getClient();
                    // 1 is used for regular sites and 2 for local ones, so only regular sites go
                    // through the known-URL check below.
                    int loginMode = 1;
                    if (isLocalSite) {
                        loginMode = 2;
                    }
                    final ArrayList urls = new ArrayList(nr0.b0(list, 10));
                    final Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        // Collects each entry's region URL, not its signup URL, for the check
                        // against known regions.
                        urls.add(((RegionUrl)iterator.next()).region.url);
                    }
                    final List knownUrls = q71.L(new String[]{Region.PRIMARY.url, Region.SECONDARY.url, Region.UAE.url});
                    // Any URL outside the known regions is only accepted for custom domains
                    if (1 == loginMode && !urls.isEmpty() && !knownUrls.containsAll(urls)) {
                        String firstUrl;
                        // Passing needs a client that allows custom domains and a first URL that
                        // ai6.K matches against "cloud.in". Otherwise the error is reported and
                        // invoke returns null instead of h77.a.
                        if (!ErrorUtils.allowsCustomDomain(accountsClient.appContext)
                                || (firstUrl = (String) mr0.t0(urls)) == null
                                || !ai6.K(firstUrl, "cloud.in", false)) {
                            Checks.report(AuthError.invalid_login_url.description);
                            return null;
                        }
                    }
                    final ClientConfig currentConfig = ClientConfig.INSTANCE;
                    // The old list is emptied in place before being replaced, so code still
                    // holding it sees it empty.
                    final ArrayList previousUrls = currentConfig.signupUrls;
                    if (previousUrls != null) {
                        previousUrls.clear();
                    }
                    // A default PRIMARY register URL is appended when no element of list equals a
                    // bare PRIMARY entry. The later PRIMARY lookup compares region codes.
                    if (!list.contains(new RegionUrl(Region.PRIMARY, null, null))) {
                        final HashMap hashMap2 = new HashMap();
                        hashMap2.put("servicename", "AaaServer");
                        list.add(new RegionUrl(Region.PRIMARY, "https://accounts.example/register?", hashMap2));
                    }
                    currentConfig.signupUrls = new ArrayList(list);
                    // Recomputed from the final list: a local site with the appended PRIMARY
                    // default has 2 entries and ends up true.
                    currentConfig.hasMultipleRegions = list.size() > 1;
                    final ArrayList signupUrls = currentConfig.signupUrls;
                    signupUrls.getClass();
                    final ArrayList regions = new ArrayList(nr0.b0(signupUrls, 10));
                    final Iterator iterator2 = signupUrls.iterator();
                    while (iterator2.hasNext()) {
                        regions.add(((RegionUrl)iterator2.next()).region);
                    }
                    final StoreFactory store = AccountsClient.store;
                    // Either the device locale's country or the default time zone is enough to
                    // count as UAE.
                    final boolean inUae = "AE".equals(Locale.getDefault().getCountry())
                            || "Asia/Dubai".equals(TimeZone.getDefault().getID());
                    // A region is chosen in this order: UAE when in the UAE and listed; else
                    // SECONDARY when the client prefers it and it is listed; else the first entry
                    // whose region code equals PRIMARY's.
                    Object match = null;
                    if (inUae && regions.contains(Region.UAE)) {
                        final Iterator iterator3 = signupUrls.iterator();
                        while (iterator3.hasNext()) {
                            final Object next = iterator3.next();
                            if (o43.u(((RegionUrl)next).region, Region.UAE)) {
                                match = next;
                                break;
                            }
                        }
                    }
                    else if (accountsClient.prefersSecondaryRegion() && regions.contains(Region.SECONDARY)) {
                        final Iterator iterator4 = signupUrls.iterator();
                        while (iterator4.hasNext()) {
                            final Object next = iterator4.next();
                            if (o43.u(((RegionUrl)next).region, Region.SECONDARY)) {
                                match = next;
                                break;
                            }
                        }
                    }
                    else {
                        final Iterator iterator5 = signupUrls.iterator();
                        while (iterator5.hasNext()) {
                            final Object next = iterator5.next();
                            if (((RegionUrl)next).region.code == Region.PRIMARY.code) {
                                match = next;
                                break;
                            }
                        }
                    }
                    // This throws NullPointerException if no entry matched, so nothing after it
                    // runs in that case.
                    match.getClass();
                    final RegionUrl selected = (RegionUrl)match;
                    final ClientConfig selectedConfig = ClientConfig.INSTANCE;
                    // The chosen region URL is trimmed before it becomes the accounts URL, and the
                    // whole entry is kept as selectedUrl.
                    selectedConfig.accountsUrl = selected.region.url.trim();
                    selectedConfig.selectedUrl = selected;
                    final AccountsClient accountsClient2 = (AccountsClient)AccountsClientProvider.Companion.getInstance(context);
                    final ActionTask syncCallback = homeViewModel2.syncCallback;
                    // The static callback is set before any start path, so each of the three
                    // outcomes below reports to syncCallback.
                    AccountsClient.callback = syncCallback;
                    // A finishing activity gets the activity_closing failure. Otherwise the login
                    // runs now, or later through runDeferred when needsDeferredStart says so.
                    if (appCompatActivity.isFinishing()) {
                        if (syncCallback != null) {
                            syncCallback.onFailure(AuthError.activity_closing);
                        }
                    }
                    else if (ErrorUtils.needsDeferredStart(appCompatActivity)) {
                        ErrorUtils.runDeferred(appCompatActivity, new ActivityCallback(accountsClient2, appCompatActivity, syncCallback, 14));
                    }
                    else {
                        accountsClient2.startLogin(appCompatActivity, syncCallback);
                    }
                    navigator.setPendingUrl("");
                }
                else {
                    // With no network, only the no_internet message is shown and no config is
                    // touched.
                    RegexHelper.showMessage(context, R.string.no_internet, context);
                }
                return h77.a;
            }
            case 0: {
                // Mode 0 hands its stored values to dd4 unchanged. The third value is cast to om
                // here.
                return new dd4(ed4.Hidden, (de1)first, (ve2)second, (om)third, this.flag);
            }
        }
    }
}
