/*
 * Base for an app-level component identified by an AppId, which subclasses supply together with
 * their providers. The static initialized flag makes the body of initialize run once per process,
 * however many instances call it. That body starts background coroutines, attaches an event
 * observer and activity lifecycle tracking, reads two stored statuses into static fields, and
 * derives the device tracking mode from them when none is set. onInitialized runs after every
 * call. getCurrentActivity reads whatever activity the lifecycle tracking registered here has
 * recorded.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ActivityAppBase {
    private SharedPreferences preferences;

    public static boolean debugEnabled;
    public static final LinkedHashSet instances = new LinkedHashSet();

    /**
     * Shared by all instances, so only the first initialize call in the process does the setup
     * work.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    static {
        // Runs once when the class loads, and the created StartupHook is not kept in any field.
        new StartupHook();
    }

    public abstract TrackerProvider trackerProvider();

    public abstract DataProvider dataProvider();

    public abstract AppId appId();

    public final pl6 primaryStore;
    public final pl6 secondaryStore;
    public final pl6 tertiaryStore;
    public final pl6 quaternaryStore;
    public final pl6 quaternary2;

    /**
     * Returns null when the tracker has recorded no activity yet, and can also return null once
     * the referenced activity has been released.
     */
    public static Activity getCurrentActivity() {
        Context app = AppServices.appContext;
        ActivityTracker activityProvider = (ActivityTracker) AppServices.activityTracker.getValue();
        Reference ref = activityProvider.currentActivity;
        if (ref != null) {
            return (Activity) ref.get();
        } else {
            return null;
        }
    }

    /**
     * Each store is built from its own StoreInitializer constant; the TERTIARY_2 store is created
     * but not assigned to a field.
     */
    public ActivityAppBase() {
        this.primaryStore = new pl6(StoreInitializer.PRIMARY);
        this.secondaryStore = new pl6(StoreInitializer.SECONDARY);
        this.tertiaryStore = new pl6(StoreInitializer.TERTIARY);
        this.quaternaryStore = new pl6(StoreInitializer.QUATERNARY);
        new pl6(StoreInitializer.TERTIARY_2);
        this.quaternary2 = new pl6(StoreInitializer.QUATERNARY_2);
    }

    @Override
    public int hashCode() {
        return appId().hashCode();
    }

    /**
     * Equality compares AppId references with ==, which matches hashCode using the same AppId, so
     * two instances reporting the same AppId are equal.
     */
    @Override
    public boolean equals(Object other) {
        if (other == null) return false;
        if (!(other instanceof ActivityAppBase)) return false;
        ActivityAppBase otherApp = (ActivityAppBase)other;
        AppId otherId = otherApp.appId();
        return otherId == appId();
    }

    public abstract FeatureProvider featureProvider();

    /**
     * Opened lazily on first use and cached per instance, using the AppId's prefsName with mode 0,
     * the private mode.
     */
    public final SharedPreferences getPreferences() {
        if (this.preferences == null) {
            Context app = AppServices.appContext;
            Context context = AppServices.context();
            String name = appId().prefsName;
            pl6 store = CoroutineUtils2.sharedStore;
            this.preferences = context.getSharedPreferences(name, 0);
            this.preferences.getClass();
        }
        return this.preferences;
    }

    public final void initialize() {
        // getAndSet reads and sets the flag in one atomic step, so concurrent first calls cannot
        // both enter the setup block.
        if (!initialized.getAndSet(true)) {
            Context app = AppServices.appContext;

            ApiClient apiClient = AppServices.apiClient();
            // Launches a CoroutineTask3 in a scope built from the API client's own coroutine
            // context.
            rn7.S(CoroutineRunner.scopeOf(apiClient.coroutineContext), null, null, new CoroutineTask3(apiClient, null), 3);

            RemoteSyncSource remoteSyncSource = AppServices.remoteSyncSource();
            remoteSyncSource.getClass();


            sb1 dispatcher = qk1.a;
            // The status load runs in a scope over the IO context, so it does not block the
            // caller.
            rn7.S(CoroutineRunner.scopeOf(CoroutineContextKey.ioContext), null, null, new LoadStatusBlock(remoteSyncSource, null, 12), 3);


            EventSource eventSource = (EventSource) AppServices.eventSource.getValue();
            EventObserver observer = (EventObserver) AppServices.eventObserver.getValue();
            eventSource.getClass();
            observer.getClass();
            // The observer is appended without a duplicate check, which the once-only guard makes
            // unnecessary here.
            eventSource.observers.add(observer);

            ActivityTracker activityProvider = (ActivityTracker) AppServices.activityTracker.getValue();
            Application application = (Application) activityProvider.application;
            // These callbacks let the tracker fill currentActivity, which getCurrentActivity
            // depends on.
            application.registerActivityLifecycleCallbacks(new ActivityTrackingCallbacks(activityProvider));

            Context context = AppServices.context();
            SyncTaskLogger logStore = CoroutineUtils2.syncTaskLogger();
            // Integer.parseInt throws NumberFormatException when the stored value is not a decimal
            // integer, which would stop setup at this point.
            firstStatus = Integer.parseInt(logStore.getFirstStatus());

            Context context2 = AppServices.context();
            SyncTaskLogger logStore2 = CoroutineUtils2.syncTaskLogger();
            int status2 = Integer.parseInt(logStore2.getSecondStatus());
            secondStatus = status2;

            // Only an unset mode (-2) is derived from the two stored statuses
            DeviceTrackingManager config = AppServices.deviceTrackingManager();
            int id = config.getMode();
            if (id == -2) {
                int nextId;
                int value = firstStatus;
                // For example, a first status of 1 with a second status of 0 gives mode 1, a first
                // status of 1 with any other second status gives 4, and any other first status
                // gives -1.
                if (value == 1) {
                    nextId = 4;
                    if (status2 == 0) {
                        nextId = 1;
                    }
                } else {
                    nextId = -1;
                }
                config.setMode(nextId);
            }
        }
        // Runs on every call, including calls after setup has already been done.
        onInitialized();
    }

    public abstract void onInitialized();

    public static final boolean trackingEnabled = true;
    public static int foregroundCount;
    public static int backgroundCount;
    public static int activityCount;

    public static final ArrayList pendingCallbacks = new ArrayList();
    public static final ArrayList pendingOnce = new ArrayList();
    public static final ArrayList eventQueue = new ArrayList();

    public static long sessionStart;

    /**
     * Both stay -1 until initialize parses the stored values into them.
     */
    public static int firstStatus = -1;
    public static int secondStatus = -1;
}
