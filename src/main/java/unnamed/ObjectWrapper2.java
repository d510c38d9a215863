/*
 * Adapter around one untyped delegate, where each constructor decides what delegate holds and each
 * interface method casts it to the single type it needs. A caller may only invoke the methods that
 * match how the instance was built; any other call fails with a ClassCastException. The int
 * constructor makes a Stack for pushRope, a SparseIntArray for getVersion, a one-count
 * CountDownLatch for signal, onComplete and onError, a plain Object, or a factory chosen by
 * platform level. The Object constructor wraps a VectorSpec, Matcher, CallRequest, toolbar host,
 * ItemLayout, ProfileInstallReceiver, QueryStatement or RecyclerView. The ShortcutInfo constructor
 * builds a ShortcutSpec that validate later checks.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.LocusId;
import android.content.pm.ShortcutInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Stack;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;

public final class ObjectWrapper2 implements VectorAnimation, ClientCall, MatchFinder, BindableQuery, MenuCallback, CancelListener, ChildBoundsCallback, SuccessListener, ErrorListener, InstallResultCallback {
    public static ObjectWrapper2 instance;
    public Object delegate;

    /**
     * Always reports not ready.
     */
    @Override
    public final boolean isReady() {
        return false;
    }

    /**
     * Sends the wrapped CallRequest to the remote service as one transaction with code 1. The
     * parcel holds, in this order, the service's interface token, a callback binder that completes
     * taskCompletion, and the request; this order fixes the parcel layout.
     */
    @Override
    public final void accept(Object client, Object completion) {
        com.google.android.gms.common.internal.a remoteClient = (RemoteClient) client;
        TaskCompletion taskCompletion = (TaskCompletion) completion;
        CallbackBinder callbackBinder = new CallbackBinder(taskCompletion, 1);
        BaseBinderProxy service = (RemoteService) remoteClient.h();
        CallRequest request = (CallRequest) this.delegate;
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(service.descriptor);
        int marker = ParcelHelper.MARKER;
        parcel.writeStrongBinder(callbackBinder);
        ParcelHelper.writeParcelable(parcel, request);
        service.transact(parcel, 1);
    }

    /**
     * Each case prepares the delegate for a later group of methods: 6 feeds pushRope, 16 feeds
     * getVersion, and 18 creates a latch released by one call of signal, onComplete or onError.
     * Any other value picks StoreFactory on API 28 and above, and ResourceHelper below that.
     */
    public ObjectWrapper2(int i) {
        switch (i) {
            case 6:
                this.delegate = new Stack();
                return;
            case 8:
                this.delegate = new Object();
                new Handler(Looper.getMainLooper(), new HandlerCallback(0, this));
                return;
            case 16:
                Object lock = PlayServicesChecker.LOCK;
                this.delegate = new SparseIntArray();
                return;
            case 18:
                this.delegate = new CountDownLatch(1);
                return;
            default:
                this.delegate = Build.VERSION.SDK_INT >= 28 ? new StoreFactory(7) : new ResourceHelper(8);
                return;
        }
    }

    public ObjectWrapper2(Object target) {
        this.delegate = target;
    }

    /**
     * Copies the platform ShortcutInfo into a new ShortcutSpec that becomes the delegate and that
     * validate checks later.
     */
    public ObjectWrapper2(Context context, ShortcutInfo shortcutInfo) {
        LocusKey locusKey;
        ShortcutSpec shortcut = new ShortcutSpec();
        this.delegate = shortcut;
        shortcut.context = context;
        shortcut.id = shortcutInfo.getId();
        shortcutInfo.getPackage();
        Intent[] intents = shortcutInfo.getIntents();
        shortcut.intents = Arrays.copyOf(intents, intents.length);
        shortcut.activity = shortcutInfo.getActivity();
        shortcut.label = shortcutInfo.getShortLabel();
        shortcut.longLabel = shortcutInfo.getLongLabel();
        shortcut.disabledMessage = shortcutInfo.getDisabledMessage();
        int i = Build.VERSION.SDK_INT;
        if (i >= 28) {
            ShortcutApi28.readFlag(shortcutInfo);
        } else {
            shortcutInfo.isEnabled();
        }
        shortcut.categories = shortcutInfo.getCategories();
        PersistableBundle extras = shortcutInfo.getExtras();
        PersonData[] persons = null;
        // People are rebuilt from the extras. extraPersonCount gives the count and the bundle keys
        // are 1-based: with a count of 2, extraPerson_1 fills persons[0] and extraPerson_2 fills
        // persons[1]. Without the count key, persons stays null. Icons are not restored.
        if (extras != null && extras.containsKey("extraPersonCount")) {
            int count = extras.getInt("extraPersonCount");
            persons = new PersonData[count];
            int index = 0;
            while (index < count) {
                int next = index + 1;
                PersistableBundle personBundle = extras.getPersistableBundle("extraPerson_" + next);
                String name = personBundle.getString("name");
                String uri = personBundle.getString("uri");
                String key = personBundle.getString("key");
                boolean bot = personBundle.getBoolean("isBot");
                boolean important = personBundle.getBoolean("isImportant");
                PersonData person = new PersonData();
                person.name = name;
                person.icon = null;
                person.uri = uri;
                person.key = key;
                person.bot = bot;
                person.important = important;
                persons[index] = person;
                index = next;
            }
        }
        shortcut.persons = persons;
        shortcutInfo.getUserHandle();
        shortcutInfo.getLastChangedTimestamp();
        if (i >= 30) {
            Api30Helper.readShortcut(shortcutInfo);
        }
        shortcutInfo.isDynamic();
        shortcutInfo.isPinned();
        shortcutInfo.isDeclaredInManifest();
        shortcutInfo.isImmutable();
        shortcutInfo.isEnabled();
        shortcutInfo.hasKeyFieldsOnly();
        ShortcutSpec spec = (ShortcutSpec) this.delegate;
        // API 29 and above read the LocusId directly and reject an empty id. Older levels use the
        // string stored under extraLocusId, or null when the extras or the key are absent.
        if (Build.VERSION.SDK_INT >= 29) {
            if (shortcutInfo.getLocusId() != null) {
                LocusId locusId = shortcutInfo.getLocusId();
                NullChecks.requireNonNull(locusId, "locusId cannot be null");
                String id = LocusIds.idOf(locusId);
                if (TextUtils.isEmpty(id)) {
                    Checks.fail("id cannot be empty");
                    throw null;
                }
                locusKey = new LocusKey(id);
            } else {
                locusKey = null;
            }
        } else {
            PersistableBundle extras2 = shortcutInfo.getExtras();
            if (extras2 != null) {
                String storedLocusId = extras2.getString("extraLocusId");
                locusKey = storedLocusId != null ? new LocusKey(storedLocusId) : null;
            } else {
                locusKey = null;
            }
        }
        spec.locusId = locusKey;
        ((ShortcutSpec) this.delegate).rank = shortcutInfo.getRank();
        ((ShortcutSpec) this.delegate).extras = shortcutInfo.getExtras();
    }

    public ObjectWrapper2() {
    }

    /**
     * The four animation methods forward their arguments unchanged to the wrapped VectorSpec.
     */
    @Override
    public final AnimVector velocityAtNanos(long playTime, AnimVector initial, AnimVector target, AnimVector velocity) {
        return ((VectorSpec) this.delegate).velocityAtNanos(playTime, initial, target, velocity);
    }

    @Override
    public final AnimVector endVelocity(AnimVector initial, AnimVector target, AnimVector velocity) {
        return ((VectorSpec) this.delegate).endVelocity(initial, target, velocity);
    }

    @Override
    public final AnimVector valueAtNanos(long playTime, AnimVector initial, AnimVector target, AnimVector velocity) {
        return ((VectorSpec) this.delegate).valueAtNanos(playTime, initial, target, velocity);
    }

    @Override
    public final long durationNanos(AnimVector initial, AnimVector target, AnimVector velocity) {
        return ((VectorSpec) this.delegate).durationNanos(initial, target, velocity);
    }

    /**
     * Matcher.find resumes after the previous match, so repeated calls step through successive
     * matches and return false once none remain.
     */
    @Override
    public final boolean hasMatch() {
        return ((Matcher) this.delegate).find();
    }

    /**
     * Returns the cached availability code for the client's version when there is one; -1 marks an
     * absent entry in SparseIntArray.get. Otherwise, if a cached entry for a higher version holds
     * 0, 0 is reused without a new check; if not, PlayServicesChecker decides. The outcome is
     * cached under this version. Example: the cache holds {20: 0} and version 15 is asked: key 20
     * exceeds 15 and holds 0, so 0 is stored under 15 and returned.
     */
    public final int getVersion(Context context, com.google.android.gms.common.internal.a client) {
        SparseIntArray cache;
        Require.nonNull(context);
        Require.nonNull(client);
        int version = client.f();
        SparseIntArray cached = (SparseIntArray) this.delegate;
        synchronized (cached) {
            cache = cached;
            if (cache.get(version, -1) != -1) {
                return cache.get(version);
            }
        }
        SparseIntArray results = (SparseIntArray) this.delegate;
        synchronized (results) {
            int i = 0;
            int availability = -1;
            while (true) {
                if (i >= results.size()) {
                    break;
                }
                int keyAt = results.keyAt(i);
                // Entries at or below the requested version are skipped; only higher versions can
                // supply a reusable 0.
                if (keyAt <= version) {
                    i++;
                } else if (results.get(keyAt) == 0) {
                    availability = 0;
                    break;
                } else {
                    i++;
                }
            }
            if (availability == -1) {
                availability = PlayServicesChecker.INSTANCE.checkAvailability(context, version);
            }
            results.put(version, availability);
            return availability;
        }
    }

    @Override
    public final boolean onMenuItemSelected(OptionsMenu menu, MenuItem menuItem) {
        return false;
    }

    /**
     * When the overflow menu is showing, the callback is told that panel 108 closed. Otherwise it
     * is asked to prepare panel 0, and only if it agrees is it told that panel 108 opened.
     */
    @Override
    public final void onPanelMenuChanged(OptionsMenu menu) {
        ToolbarActionHost host = (ToolbarActionHost) this.delegate;
        boolean showing = host.decorToolbar.toolbar.isOverflowMenuShowing();
        Window.Callback callback = host.windowCallback;
        if (showing) {
            callback.onPanelClosed(108, menu);
        } else if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu);
        }
    }

    /**
     * Free space is the width minus the end padding; for example, width 400 and end padding 16
     * give 384.
     */
    @Override
    public final int getFreeSpace() {
        ItemLayout layout = (ItemLayout) this.delegate;
        return layout.width - layout.getEndPadding();
    }

    /**
     * Right edge widened by the decoration inset and the right margin: right 100, inset 4 and
     * margin 8 give 112.
     */
    @Override
    public final int getDecoratedRight(View view) {
        return view.getRight() + ((ItemLayoutParams) view.getLayoutParams()).decorInsets.right + ((ItemLayoutParams) view.getLayoutParams()).rightMargin;
    }

    /**
     * Mirror of getDecoratedRight: the left edge moves outward by the decoration inset and the
     * left margin.
     */
    @Override
    public final int getDecoratedLeft(View view) {
        return (view.getLeft() - ((ItemLayoutParams) view.getLayoutParams()).decorInsets.left) - ((ItemLayoutParams) view.getLayoutParams()).leftMargin;
    }

    /**
     * Returns the wrapped layout's start padding as the count.
     */
    @Override
    public final int getItemCount() {
        return ((ItemLayout) this.delegate).getStartPadding();
    }

    @Override
    public final View getChildAt(int i) {
        return ((ItemLayout) this.delegate).getChildAt(i);
    }

    /**
     * signal, onComplete and onError each count down the latch created with count 1. Whichever
     * comes first releases the waiting threads, and later calls have no further effect.
     */
    @Override
    public final void signal() {
        ((CountDownLatch) this.delegate).countDown();
    }

    @Override
    public final void onComplete(Object result) {
        ((CountDownLatch) this.delegate).countDown();
    }

    @Override
    public final void onError(Exception exc) {
        ((CountDownLatch) this.delegate).countDown();
    }

    /**
     * Maps the install result code to a name for logging. Only codes 6, 7 and 8 are logged as
     * errors, with data cast to Throwable. Every code, known or not, is passed to the receiver's
     * setResultCode.
     */
    @Override
    public final void onResult(int i, Object data) {
        String str;
        switch (i) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 9:
            default:
                str = "";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", str, (Throwable) data);
        }
        ((ProfileInstallReceiver) this.delegate).setResultCode(i);
    }

    /**
     * The name reported is the statement's SQL text.
     */
    @Override
    public final String getName() {
        return ((QueryStatement) this.delegate).sql;
    }

    /**
     * Writes each bound argument to protoWriter, using its slot number as the field number. The
     * loop starts at 1, so slot 0 is never written. Type 1 writes a fixed 64-bit long, 2 a double,
     * 3 a string, 4 bytes and 5 only the tag; any other type writes nothing.
     */
    @Override
    public final void writeTo(ProtoWriter protoWriter) {
        QueryStatement statement = (QueryStatement) this.delegate;
        for (int i = 1; i < statement.bindingTypes.length; i++) {
            switch (statement.bindingTypes[i]) {
                case 1:
                    protoWriter.writeFixed64(i, statement.longValues[i]);
                    break;
                case 2:
                    protoWriter.writeDouble(statement.doubleValues[i], i);
                    break;
                case 3:
                    String str = statement.stringValues[i];
                    protoWriter.writeString(i, str);
                    break;
                case 4:
                    byte[] bytes = statement.blobValues[i];
                    protoWriter.writeBytes(bytes, i);
                    break;
                case 5:
                    protoWriter.writeTag(i);
                    break;
            }
        }
    }

    /**
     * Requires a non-empty label and then at least one intent. When either check fails, it returns
     * null after Checks.fail.
     */
    public final ShortcutSpec validate() {
        ShortcutSpec shortcut = (ShortcutSpec) this.delegate;
        if (TextUtils.isEmpty(shortcut.label)) {
            Checks.fail("Shortcut must have a non-empty label");
            return null;
        }
        Intent[] intents = shortcut.intents;
        if (intents != null && intents.length != 0) {
            return shortcut;
        }
        Checks.fail("Shortcut must have an intent");
        return null;
    }

    /**
     * Feeds a piece into the stack used to rebuild a balanced rope of byte sequences. A balanced
     * piece is merged with shorter entries on the stack before being pushed. An unbalanced
     * RopeBytes is split, and its left and then right halves are pushed, which keeps the byte
     * order. Any other unbalanced type fails.
     */
    public final void pushRope(ByteSequence piece) {
        if (piece.isBalanced()) {
            int size = piece.size();
            int[] lengths = RopeBytes.minLengthByDepth;
            // binarySearch returns -(insertion point) - 1 when the size is absent, and the
            // adjustment turns this into insertion point minus one, the last entry not above size.
            // Example: insertion point 3 is returned as -4, which gives depth 2.
            int depth = Arrays.binarySearch(lengths, size);
            if (depth < 0) {
                depth = (-(depth + 1)) - 1;
            }
            // The next entry's minimum length is the limit; a stack top shorter than it has to be
            // merged before this piece is pushed.
            int limit = lengths[depth + 1];
            Stack stack = (Stack) this.delegate;
            if (!stack.isEmpty() && ((ByteSequence) stack.peek()).size() < limit) {
                int smaller = lengths[depth];
                ByteSequence prefix = (ByteSequence) stack.pop();
                // Pops entries shorter than this bin's own minimum and joins them with the popped
                // entry on the left, so earlier bytes stay first.
                while (!stack.isEmpty() && ((ByteSequence) stack.peek()).size() < smaller) {
                    prefix = new RopeBytes((ByteSequence) stack.pop(), prefix);
                }
                RopeBytes rope = new RopeBytes(prefix, piece);
                // Keeps absorbing the stack top while it is shorter than the limit for the merged
                // rope's current depth, then pushes the result.
                while (!stack.isEmpty()) {
                    int[] depthLengths = RopeBytes.minLengthByDepth;
                    int ropeDepth = Arrays.binarySearch(depthLengths, rope.totalLength);
                    if (ropeDepth < 0) {
                        ropeDepth = (-(ropeDepth + 1)) - 1;
                    }
                    int ropeLimit = depthLengths[ropeDepth + 1];
                    if (((ByteSequence) stack.peek()).size() >= ropeLimit) {
                        break;
                    }
                    rope = new RopeBytes((ByteSequence) stack.pop(), rope);
                }
                stack.push(rope);
                return;
            }
            stack.push(piece);
            return;
        }
        // Splitting left before right keeps the sequence order on the stack.
        boolean isRope = piece instanceof RopeBytes;
        if (isRope) {
            RopeBytes rope = (RopeBytes) piece;
            pushRope(rope.left);
            pushRope(rope.right);
            return;
        }
        String typeName = String.valueOf(piece.getClass());
        Checks.fail(StringBuilderUtil.appendAndBuild(new StringBuilder(typeName.length() + 49), "Has a new type of ByteString been created? Found ", typeName));
    }

    /**
     * The holder stays non-recyclable while it animates. With no start bounds or an unchanged
     * position, any running animation is ended, the view is hidden with alpha 0 and the holder is
     * queued as appearing. Otherwise a move from the old position to the new one is requested. O
     * is called on the RecyclerView only when something was scheduled.
     */
    public final void animateAppearance(RowHolder holder, HolderBounds from, HolderBounds to) {
        boolean scheduled;
        RecyclerView recyclerView = (RecyclerView) this.delegate;
        holder.setRecyclable(false);
        ItemAnimations animations = (ItemAnimations) recyclerView.S;
        if (from == null || (from.left == to.left && from.top == to.top)) {
            animations.endAnimation(holder);
            holder.itemView.setAlpha(0.0f);
            animations.appearingHolders.add(holder);
            scheduled = true;
        } else {
            scheduled = animations.animateMove(holder, from.left, from.top, to.left, to.top);
        }
        if (scheduled) {
            recyclerView.O();
        }
    }

    /**
     * When to is null, the target falls back to the view's current left and top. A removed holder
     * or an unchanged position is queued as persisting. Otherwise the view is laid out at the
     * target with its size kept, and a move from the old position is requested. Example: from (0,
     * 0), to null, view at (0, 50): the view is laid out at (0, 50) and then moves from (0, 0).
     */
    public final void animatePersistence(RowHolder holder, HolderBounds from, HolderBounds to) {
        boolean scheduled;
        RecyclerView recyclerView = (RecyclerView) this.delegate;
        recyclerView.l.j(holder);
        recyclerView.e(holder);
        holder.setRecyclable(false);
        ItemAnimations animations = (ItemAnimations) recyclerView.S;
        int fromLeft = from.left;
        int fromTop = from.top;
        View view = holder.itemView;
        int left = to == null ? view.getLeft() : to.left;
        int top = to == null ? view.getTop() : to.top;
        if (holder.isRemoved() || (fromLeft == left && fromTop == top)) {
            animations.endAnimation(holder);
            animations.persistingHolders.add(holder);
            scheduled = true;
        } else {
            view.layout(left, top, view.getWidth() + left, view.getHeight() + top);
            scheduled = animations.animateMove(holder, fromLeft, fromTop, left, top);
        }
        if (scheduled) {
            recyclerView.O();
        }
    }
}
