/*
 * Each constructor fixes kind and a target object, and each method casts target to the type its
 * own use needs without checking, so a method only works on an instance built by the matching
 * constructor; getItem, for instance, needs the list made by the ProtoTable constructor and
 * setBounds the Region made for kind 5. accept is the only method that branches on kind, choosing
 * between two binder calls.
 */
package unnamed;

import android.content.Context;
import android.graphics.Region;
import android.os.Parcel;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;

// Shared implementation of several callbacks; kind selects the behaviour and target holds its state
public class GeneralHelper implements DatabaseDriver, DragSource, EnabledCheck, ContextSource, WindowInsetsListener, RemoteOperation, ClientCall, TaskCompleteListener, ValueProvider {

    /**
     * Fixed at construction; only accept reads it.
     */
    public final int kind;
    /**
     * Its type depends on which constructor ran.
     */
    public Object target;

    /**
     * windowInsets is not kept; only behaviour is stored, for onApplyWindowInsets.
     */
    public GeneralHelper(IndexedHolder behaviour, StoreFactory windowInsets) {
        kind = 14;
        target = behaviour;
    }

    public GeneralHelper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The result code becomes kind; obj is not kept.
     */
    public GeneralHelper(RemoteClient obj, SafeParcelableBase resultReceiver, int resultCode) {
        kind = resultCode;
        target = resultReceiver;
    }

    public GeneralHelper(Disposable2 disposable) {
        kind = 9;
        // A null disposable fails here with a NullPointerException.
        disposable.getClass();
        this.target = disposable;
    }

    public GeneralHelper(Density density) {
        kind = 8;
        target = new DensityDecaySpec(DecayDefaults.DEFAULT, density);
    }

    public GeneralHelper(NamedEntry name, EntryHead head, EntryType type) {
        kind = 15;
        target = head;
    }

    /**
     * Kind 5 prepares a Region for setBounds, kind 6 leaves target null, and every other kind gets
     * the empty LinkedHashMap that addMigration fills.
     */
    public GeneralHelper(int i) {
        super();
        kind = i;
        switch (i) {
            case 5:
                target = new Region();
                return;
            case 6:
                return;
            default:
                target = new LinkedHashMap<>();
                return;
        }
    }

    public GeneralHelper(ProtoTable proto) {
        kind = 12;
        proto.getClass();
        Iterable entries = proto.entries;
        // Entries are copied and partly rebuilt only when bit 0 of presenceFlags is set; otherwise
        // the original iterable is stored as is.
        if ((proto.presenceFlags & 1) == 1) {
            int firstFlaggedIndex = proto.firstFlaggedIndex;
            entries.getClass();
            ArrayList list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(entries, 10));
            int i = 0;
            for (Object next : entries) {
                int nextIndex = i + 1;
                // i turns negative only once the int counter overflows, which is reported rather
                // than continuing with wrong indices.
                if (i < 0) {
                    ListUtils.throwIndexOverflow();
                    throw null;
                }
                ProtoEntry entry = (ProtoEntry) next;
                // Entries from firstFlaggedIndex on are rebuilt with the flag set
                if (i >= firstFlaggedIndex) {
                    entry.getClass();
                    ProtoEntryBuilder builder = ProtoEntry.toBuilder(entry);
                    // With firstFlaggedIndex 2, entries 0 and 1 are kept while entries 2 onward
                    // get flag bit 2 and marked set; a rebuilt entry that is not initialized
                    // throws UninitializedEntryException.
                    builder.flags |= 2;
                    builder.marked = true;
                    entry = builder.build();
                    if (!entry.isInitialized()) {
                        throw new UninitializedEntryException();
                    }
                }
                list.add(entry);
                i = nextIndex;
            }
            entries = list;
        }
        entries.getClass();
        this.target = entries;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public Object getContext() {
        return (Context) ((ObjectWrapper2) target).delegate;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // The target is an IndexedHolder whose own target is the BottomSheetBehavior; the insets
        // are returned unchanged.
        BottomSheetBehavior behavior = (BottomSheetBehavior) ((IndexedHolder) target).target;
        behavior.j = windowInsets.impl.systemInsets().bottom;
        behavior.K();
        return windowInsets;
    }

    @Override
    public Object startDrag(DragScope initialPointerEvent, Float velocityX, Float velocityY, Function1 shouldCancelFling, SuspendFrame continuation) {
        float velocityXValue = velocityX.floatValue();
        float velocityYValue = velocityY.floatValue();
        SpringSpec exponentialDecay = Collections2.spring(0.0F, velocityYValue, 28);
        float abs = Math.abs(velocityXValue);
        // The launch velocity takes its magnitude from velocityX and its sign from velocityY:
        // velocityX -300 with velocityY 5 gives 300.
        Object result = CheckUtils.animateFling(initialPointerEvent, Math.signum(velocityYValue) * abs, velocityXValue, exponentialDecay, (DispatcherType) target, shouldCancelFling, continuation);
        // A suspended result is passed on so the caller suspends; otherwise the finished
        // AnimationResult is returned.
        if (result == CoroutineSingletons2.COROUTINE_SUSPENDED) {
            return result;
        }
        return (AnimationResult) result;
    }

    @Override
    public void accept(Object obj, Object obj2) {
        try {
            // Kind 17 sends a RequestParcel through sendTransaction with code 2; any other kind
            // makes a transact call with code 1 carrying a StatusRequest.
            switch (kind) {
                case 17: {
                    com.google.android.gms.common.internal.a client = (BinderClient) obj;
                    TaskSource taskSource = (TaskSource) obj2;
                    ResultBinder callback = new ResultBinder(taskSource, 0);
                    BinderProxyBase service = (BinderService) client.h();
                    RequestParcel payload = (RequestParcel) target;
                    Parcel data = Parcel.obtain();
                    // The interface token goes first so the remote side can check the descriptor,
                    // followed by the callback binder built over the task source.
                    data.writeInterfaceToken(service.descriptor);
                    int loaded = ParcelHelper.loaded;
                    data.writeStrongBinder(callback);
                    ParcelHelper.writeParcelable(data, payload);
                    service.sendTransaction(data, 2);
                    return;
                }
                default: {
                    com.google.android.gms.common.internal.a client = (StatusClient) obj;
                    TaskSource taskSource = (TaskSource) obj2;
                    StatusCallbackBinder callback = new StatusCallbackBinder(taskSource);
                    StatusServiceProxy service = (StatusServiceProxy) client.h();
                    StatusRequest payload = (StatusRequest) target;
                    Parcel data = Parcel.obtain();
                    data.writeInterfaceToken(service.descriptor);
                    int loaded = StatusParcelHelper.loaded;
                    data.writeStrongBinder(callback);
                    // The 1 ahead of the payload marks it as present, the way non-null parcelable
                    // arguments are written in Binder calls.
                    data.writeInt(1);
                    payload.writeToParcel(data, 0);
                    Parcel reply = Parcel.obtain();
                    try {
                        // Flags 0 make the call wait for the reply; readException rethrows an
                        // exception sent back by the remote side.
                        service.remote.transact(1, data, reply, 0);
                        reply.readException();
                    } finally {
                        // Both parcels are recycled even when transact or readException throws.
                        data.recycle();
                        reply.recycle();
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // RemoteException and other checked exceptions leave through rethrowUnchecked without
            // being declared.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Migrations are grouped by start version in the insertion-ordered map, each group a TreeMap
     * sorted by end version; adding 1 to 3 after 1 to 2 puts both under key 1, and adding 1 to 2
     * again logs a warning and replaces the earlier one.
     */
    public void addMigration(Migration migration) {
        migration.getClass();
        int startVersion = migration.startVersion;
        int endVersion = migration.endVersion;
        LinkedHashMap migrations = (LinkedHashMap) target;
        Integer key = startVersion;
        Object targetMap = migrations.get(key);
        if (targetMap == null) {
            targetMap = new TreeMap<>();
            migrations.put(key, targetMap);
        }
        TreeMap map = (TreeMap) targetMap;
        if (map.containsKey(endVersion)) {
            Log.w("ROOM", "Overriding migration " + map.get(Integer.valueOf(endVersion)) + " with " + migration);
        }
        map.put(endVersion, migration);
    }

    public void hideKeyboard() {
        View view = (View) this.target;
        // A null target view makes this a no-op.
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method"))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public StoredValue get(int metaDataHasFlagKey) {
        return (StoredValue) this.target;
    }

    @Override
    public WorkDatabase2 open(String name) {
        name.getClass();
        Disposable2 disposable = (Disposable2) target;
        String databaseName = disposable.getDatabaseName();
        // Without a configured name only ":memory:" is accepted.
        if (databaseName == null) {
            if (!name.equals(":memory:")) {
                Checks.illegalState(Strings.concat("This driver is configured to open an in-memory database but a file-based named '", name, "' was requested."));
                return null;
            }
        } else if (!databaseName.equals(name)) {
            // Different names still match when their text after the last '/' is equal, so a full
            // path and its bare file name open the same database.
            String root = StringUtils.substringAfterLast('/', databaseName, databaseName);
            String root2 = StringUtils.substringAfterLast('/', name, name);
            if (!root.equals(root2)) {
                Failures.illegalState("This driver is configured to open a database named '", disposable.getDatabaseName(), "' but '", name, "' was requested.");
                return null;
            }
        }
        return new CallbackWrapper(disposable.openDatabase());
    }

    public CloseableWrapper lookupCache() {
        RevokeCallback callback = (RevokeCallback) target;
        CacheStore store = (CacheStore) callback.store;
        CacheEntry entry;
        // Marking the callback active and reading the entry under the store's monitor keeps both
        // steps together with respect to other code locking the store.
        synchronized (store) {
            callback.setActive(true);
            entry = store.lookup(((CacheKeyHolder) callback.keyHolder).key);
        }

        // A missing entry yields null rather than a wrapper.
        if (entry != null) {
            return new CloseableWrapper(entry);
        } else {
            return null;
        }
    }

    public ProtoEntry getItem(int index) {
        return (ProtoEntry) ((List) target).get(index);
    }

    /**
     * Counts down the latch on any completion, successful or not, releasing a thread that waits on
     * it.
     */
    @Override
    public void onComplete(Task task) {
        ((CountDownLatch) target).countDown();
    }

    public void requestFocusOnView() {
        View view = (View) this.target;
        if (view != null) {
            View focused;
            // Views in edit mode or acting as text editors take focus themselves; for other views
            // the focused view in the root is used, falling back to the root's content view.
            if (!view.isInEditMode() && !view.onCheckIsTextEditor()) {
                focused = view.getRootView().findFocus();
            } else {
                view.requestFocus();
                focused = view;
            }

            if (focused == null) {
                focused = view.getRootView().findViewById(android.R.id.content);
            }

            // The runnable is posted only when the chosen view's window has focus.
            if (focused != null && focused.hasWindowFocus()) {
                focused.post(new TaggedRunnable(17, focused));
            }
        }
    }

    public void setBounds(BoundsRect rect) {
        ((Region) target).set(rect.left, rect.top, rect.right, rect.bottom);
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
