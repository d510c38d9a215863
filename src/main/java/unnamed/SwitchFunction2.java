/*
 * One function object that performs one of many small operations, picked by kind. Each branch
 * casts the two captured objects and the invoke argument to the types that branch needs. Some
 * branches build further instances of this class: kind 0 schedules a kind-1 instance to draw the
 * painter it creates, and kind 8 registers a kind-11 instance that runs actions on the thread
 * captured at registration. Kinds 18 to 20 compile SQL against a workspec table and close each
 * statement in a finally block. Any throwable from a branch is rethrown unchanged through
 * sneakyThrow. Most branches return the unit value, and others return a deferred action, a list of
 * records or a count.
 */
package unnamed;

import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class SwitchFunction2 implements OneArgFunction {
    /**
     * Values 0 to 23 each have a case; any other value runs the default branch, which places a
     * key.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Builds a kind-4 instance from the range and config; only those two arguments are stored.
     */
    public SwitchFunction2(RangeBinding owner, SpanRange first, ConfigHolder second) {
        this(4, first, second);
    }

    public SwitchFunction2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object input) {
        // The whole switch sits in the try, so a checked exception from any branch leaves through
        // sneakyThrow without being declared.
        try {
            int index;
            switch (kind) {
                case 0: {
                    PainterProvider provider = (PainterProvider) first;
                    SizeSource source = (SizeSource) second;
                    LayoutScope scope = (LayoutScope) input;
                    // The painter is built from the owner's density and layout direction, together
                    // with the scope itself.
                    SessionCoordinator painter = provider.create(scope.owner.getDensity(), scope.owner.getLayoutDirection(), scope);
                    // The follow-up kind-1 instance captures the painter and the size source, so
                    // the size is read at draw time, not now.
                    SwitchFunction2 next = new SwitchFunction2(1, painter, source);
                    return scope.schedule(new ActionWrapper(15, next));
                }
                case 1: {
                    SessionCoordinator painter = (SessionCoordinator) first;
                    SizeSource source = (SizeSource) second;
                    PaintScope drawScope = (PaintScope) input;
                    SharedUtils.drawPainter(drawScope, painter, source.getPackedSize());
                    return UnitValue.INSTANCE;
                }
                case 2: {
                    WritableState state = (WritableState) first;
                    EventFlowHolder events = (EventFlowHolder) second;
                    ContinuationScope continuation = (ContinuationScope) input;
                    return new DeferredAction(5, state, events);
                }
                case 3: {
                    NoArgFunction action = (NoArgFunction) first;
                    NoArgFunction condition = (NoArgFunction) second;
                    ResourceHandle handle = (ResourceHandle) input;
                    // The action always runs first; the handle closes when condition is null or
                    // returns true.
                    action.invoke();
                    if (condition != null ? ((Boolean) condition.invoke()).booleanValue() : true) {
                        handle.close();
                    }
                    return UnitValue.INSTANCE;
                }
                case 4: {
                    SpanRange range = (SpanRange) first;
                    // Flag bits 1, 2 and 4 choose whether the first, second and third style layers
                    // are included.
                    ActionCallback flags = ((ConfigHolder) second).callback;
                    ObservableHolder holder = (ObservableHolder) input;

                    NodeHolder node = (NodeHolder) range.item;
                    StyleSet styles = node.getStyles();
                    TextSpanStyle styleA;
                    if (styles != null) {
                        styleA = styles.baseStyle;
                    } else {
                        styleA = null;
                    }

                    TextSpanStyle styleB;
                    StyleSet styles1;
                    // getStyles() is called again for each layer, so a layer is skipped when that
                    // call returns null.
                    if (((flags.getFlags() & 1) != 0) && (styles1 = node.getStyles()) != null) {
                        styleB = styles1.firstStyle;
                    } else {
                        styleB = null;
                    }
                    // Layers chain in order: each later layer is merged onto the result so far.
                    // With base null, styleB is just the first layer.
                    if (styleA != null) {
                        styleB = styleA.merge(styleB);
                    }

                    TextSpanStyle styleC;
                    StyleSet styles2;
                    if (((flags.getFlags() & 2) != 0) && (styles2 = node.getStyles()) != null) {
                        styleC = styles2.secondStyle;
                    } else {
                        styleC = null;
                    }
                    // Example with flags 5: styleB = base.merge(first), styleC =
                    // styleB.merge(null) since bit 2 is clear, and merged = styleC.merge(third).
                    if (styleB != null) {
                        styleC = styleB.merge(styleC);
                    }

                    TextSpanStyle styleD;
                    StyleSet styles3;
                    if (((flags.getFlags() & 4) != 0) && (styles3 = node.getStyles()) != null) {
                        styleD = styles3.thirdStyle;
                    } else {
                        styleD = null;
                    }

                    // merged stays null only when every earlier result is null and the third layer
                    // is null or not selected.
                    TextSpanStyle merged = null;
                    if (styleC != null) {
                        merged = styleC.merge(styleD);
                    } else {
                        merged = styleD;
                    }

                    ValueRef ref = new ValueRef();
                    // The registration result is kept on the holder; the listener captures the
                    // range, the merged style and a fresh ValueRef.
                    holder.subscription = holder.source.register(new ValueListener(ref, range, merged, 27));
                    return UnitValue.INSTANCE;
                }
                case 5: {
                    RangeBinding binding = (RangeBinding) first;
                    SpanRange range = (SpanRange) second;
                    ItemWriter writer = (ItemWriter) input;
                    Subscription subscription = binding.subscription;
                    MutableValue valueSource = binding.state;
                    Holder3 value = (Holder3) valueSource.getValue();
                    Subscription currentSubscription;
                    Segment segment;
                    // A missing value or segment counts as a null subscription.
                    if (value != null && (segment = value.input) != null) {
                        currentSubscription = segment.subscription;
                    } else {
                        currentSubscription = null;
                    }

                    PackedWriter path;
                    // A path is built only when the binding's subscription equals the one in the
                    // current value. Two nulls also compare equal, and then the null check on
                    // latest stops it.
                    if (Equality.areEqual(subscription, currentSubscription)) {
                        Holder3 latest = (Holder3) valueSource.getValue();
                        if (latest != null) {
                            FlowMetrics metrics = latest.metrics;
                            // A range not found in the current value yields no path.
                            SpanRange matched = RangeBinding.findRange(range, latest);
                            if (matched != null) {
                                int end = matched.end;
                                int start = matched.start;
                                path = latest.getPath(start, end);
                                RectBounds startBounds = latest.getBounds(start);
                                // last is the index of the final character, since end is
                                // exclusive.
                                int last = end - 1;
                                RectBounds endBounds = latest.getBounds(last);
                                // A range on one line starts at the smaller left edge of its first
                                // and last characters, for example min(40, 10) gives 10; a range
                                // across lines starts at 0.
                                float left = metrics.lineOf(start) == metrics.lineOf(last) ? Math.min(endBounds.left, startBounds.left) : 0.0f;
                                float top = startBounds.top;
                                // With left 10 and top 20 the path is shifted by (-10, -20), so it
                                // starts at the range's top-left corner.
                                long leftBits = Float.floatToRawIntBits(left);
                                // Flipping both sign bits negates the packed (left, top) offset.
                                path.translate(((leftBits << 32) | (Float.floatToRawIntBits(top) & 0xffffffffL)) ^ 0x8000000080000000L);
                            } else {
                                path = null;
                            }
                        } else {
                            path = null;
                        }
                    } else {
                        path = null;
                    }

                    LayoutSpecFactory spec;
                    if (path != null) {
                        spec = new LayoutSpecFactory(path);
                    } else {
                        spec = null;
                    }
                    // With no path the writer is left unchanged; otherwise it gets the new spec
                    // and is set active.
                    if (spec != null) {
                        writer.setSpec(spec);
                        writer.setActive(true);
                    }
                    return UnitValue.INSTANCE;
                }
                case 6: {
                    List firstEntries = (List) first;
                    List secondEntries = (List) second;
                    ValueHolder holder = (ValueHolder) input;
                    // Entries in the first list carry boxed values and are written directly.
                    if (firstEntries != null) {
                        int size = firstEntries.size();
                        for (index = 0; index < size; index++) {
                            NameValuePair entry = (NameValuePair) firstEntries.get(index);
                            ValueHolder.put(holder, (MetricKey) entry.key, ((ValueBox) entry.value).packed);
                        }
                    }
                    // Entries in the second list carry functions that are called now; a null
                    // function writes 0L.
                    if (secondEntries != null) {
                        for (int i = 0; i < secondEntries.size(); i++) {
                            NameValuePair entry = (NameValuePair) secondEntries.get(i);
                            MetricKey key = (MetricKey) entry.key;
                            NoArgFunction valueSource = (NoArgFunction) entry.value;
                            ValueHolder.put(holder, key, valueSource != null ? ((ValueBox) valueSource.invoke()).packed : 0L);
                        }
                    }
                    return UnitValue.INSTANCE;
                }
                case 7: {
                    TaskScope scope = (TaskScope) first;
                    ExtendFlowState state = (ExtendFlowState) second;
                    ContinuationScope continuation = (ContinuationScope) input;
                    // The coroutine starts in UNDISPATCHED mode, so it begins on the calling
                    // thread.
                    CoroutineHelpers.launchTask(scope, null, CoroutineStartMode.UNDISPATCHED, new SuspendListCoroutine(state, null), 1);
                    return new SuspendMarker(3);
                }
                case 8: {
                    ListenerHolder holder = (ListenerHolder) first;
                    TaskScope scope = (TaskScope) second;
                    ContinuationScope continuation = (ContinuationScope) input;
                    // Captures the thread that calls invoke; the kind-11 callback compares against
                    // it later.
                    Thread thread = Thread.currentThread();
                    ThreadCallback callback = new ThreadCallback(new SwitchFunction2(11, thread, scope));
                    ((Registry) holder).addListener(callback);
                    // The returned handle wraps the holder that the callback was added to.
                    return new StopHandle(14, holder);
                }
                case 9: {
                    ExtendFlowState state = (ExtendFlowState) first;
                    ExtendFlowState child = (ExtendFlowState) second;
                    ContinuationScope continuation = (ContinuationScope) input;
                    // The child is added now, before the deferred action that is returned.
                    state.children.add(child);
                    return new DeferredAction(7, state, child);
                }
                case 10: {
                    ExtendFlowState state = (ExtendFlowState) first;
                    FlowEvent event = (FlowEvent) second;
                    ContinuationScope continuation = (ContinuationScope) input;
                    return new DeferredAction(8, state, event);
                }
                case 11: {
                    Object owner = first;
                    TaskScope scope = (TaskScope) second;
                    NoArgFunction action = (NoArgFunction) input;
                    // Runs directly on the owning thread, otherwise hands the action to the scope.
                    if (owner == Thread.currentThread()) {
                        action.invoke();
                    } else {
                        // From any other thread, the action is wrapped and launched in the
                        // captured scope.
                        CoroutineHelpers.launchTask(scope, null, null, new ActionLambda(action, null, 12), 3);
                    }
                    return UnitValue.INSTANCE;
                }
                case 12: {
                    ExtendFlowState state = (ExtendFlowState) first;
                    Subscriber2 sub = (Subscriber2) second;
                    ContinuationScope continuation = (ContinuationScope) input;
                    // The subscriber is added now, before the deferred action is returned.
                    state.subscribers.add(sub);
                    return new DeferredAction(9, state, sub);
                }
                case 13: {
                    LockedChooser holder = (LockedChooser) first;
                    Selector selector = (Selector) second;
                    Candidate candidate = (Candidate) input;
                    ComponentFactory lock = (ComponentFactory) holder.lock;
                    // The isActive check and the put or remove run under the holder's lock, so
                    // they act as one step toward other code that locks it.
                    synchronized (lock) {
                        boolean matches = candidate.isActive();
                        Chooser provider = (Chooser) holder.chooser;
                        if (matches) {
                            provider.put(selector, candidate);
                        } else {
                            provider.remove(selector);
                        }
                    }
                    return UnitValue.INSTANCE;
                }
                case 14: {
                    CoroutineScopeHolder holder = (CoroutineScopeHolder) first;
                    OneArgFunction callback = (OneArgFunction) second;
                    ((Long) input).getClass();
                    // The pending amount is read and cleared before the callback runs, so each
                    // amount is passed once: a pending 3.5 is passed as 3.5 and the field becomes
                    // 0.
                    float pending = holder.pending;
                    holder.pending = 0.0f;
                    callback.invoke(pending);
                    return UnitValue.INSTANCE;
                }
                case 15: {
                    Owner owner = (Owner) first;
                    Request request = (Request) second;
                    Completion continuation = (Completion) input;
                    return RangeUtils.resolve(owner, request, continuation);
                }
                case 16: {
                    ViewAttacher attacher = (ViewAttacher) first;
                    View view = (View) second;
                    ContinuationScope continuation = (ContinuationScope) input;
                    // The view is attached immediately; the returned deferred action captures the
                    // attacher and the view.
                    attacher.attach(view);
                    return new DeferredAction(10, attacher, view);
                }
                case 17: {
                    Refresher refresher = (Refresher) first;
                    Update update = (Update) second;
                    DbConnection database = (DbConnection) input;
                    // getClass() throws on a null connection before any insert.
                    database.getClass();
                    refresher.insertAdapter.insert(database, update);
                    return UnitValue.INSTANCE;
                }
                case 18: {
                    WorkState state = (WorkState) first;
                    String id = (String) second;
                    DbConnection database = (DbConnection) input;
                    database.getClass();
                    int changes = 0;
                    // Sets one row's state; the result is the change count read after the step.
                    SqlStatement statement = database.compileStatement("UPDATE workspec SET state=? WHERE id=?");
                    try {
                        // The state is stored as the integer from workStateToInt.
                        statement.bindLong(1, SharedUtils.workStateToInt(state));
                        statement.bindText(2, id);
                        statement.step();
                        changes = PrefsHelper.countChanges(database);
                    } finally {
                        // Closes the statement even when binding or stepping throws.
                        statement.close();
                    }
                    return changes;
                }
                case 19: {
                    String name = (String) first;
                    WorkLoader loader = (WorkLoader) second;
                    DbConnection database = (DbConnection) input;
                    database.getClass();

                    // Selects the work specs whose id appears under the given name; the column
                    // indexes read below follow this select list.
                    SqlStatement statement = database.compileStatement("SELECT id, state, output, run_attempt_count, generation, required_network_type, required_network_request, requires_charging, requires_device_idle, requires_battery_not_low, requires_storage_not_low, trigger_content_update_delay, trigger_max_content_delay, content_uri_triggers, initial_delay, interval_duration, flex_duration, backoff_policy, backoff_delay_duration, last_enqueue_time, period_count, next_schedule_time_override, stop_reason FROM workspec WHERE id IN (SELECT work_spec_id FROM workname WHERE name=?)");
                    try {
                        statement.bindText(1, name);

                        // Both maps are keyed by work id, with each list later filled by the
                        // loader.
                        ArrayBackedMap tags = new ArrayBackedMap(0);
                        ArrayBackedMap prerequisites = new ArrayBackedMap(0);

                        // First pass collects the ids so the related rows can be loaded in bulk.
                        Object key;
                        while (statement.step()) {
                            key = statement.getText(0);
                            // A repeated id keeps its first empty list.
                            if (!tags.containsKey((String) key)) {
                                tags.put((String) key, new ArrayList());
                            }
                            key = statement.getText(0);
                            if (!prerequisites.containsKey((String) key)) {
                                prerequisites.put((String) key, new ArrayList());
                            }
                        }
                        // reset rewinds the statement so that the second loop steps through the
                        // same rows again.
                        statement.reset();
                        // The loaders fill the tag and prerequisite lists for every id gathered in
                        // the first pass.
                        loader.loadTags(database, tags);
                        loader.loadPrerequisites(database, prerequisites);
                        ArrayList list = new ArrayList();
                        while (statement.step()) {
                            String id = statement.getText(0);
                            WorkState state = SharedUtils.toWorkState((int) statement.getLong(1));
                            byte[] blob = statement.getBlob(2);
                            WorkData defaultData = WorkData.DEFAULT;
                            // The output column is decoded from its blob form.
                            WorkData output = DataCodec.fromBytes(blob);
                            int runAttemptCount = (int) statement.getLong(3);
                            int generation = (int) statement.getLong(4);
                            long initialDelay = statement.getLong(14);
                            long intervalDuration = statement.getLong(15);
                            long flexDuration = statement.getLong(16);
                            RetryPolicy backoffPolicy = SharedUtils.toBackoffPolicy((int) statement.getLong(17));
                            long backoffDelay = statement.getLong(18);
                            long lastEnqueueTime = statement.getLong(19);
                            int periodCount = (int) statement.getLong(20);
                            long nextScheduleTimeOverride = statement.getLong(21);
                            int stopReason = (int) statement.getLong(22);
                            NetworkKind networkType = SharedUtils.toNetworkType((int) statement.getLong(5));
                            NetworkRequestSpec networkRequest = SharedUtils.deserializeIntRanges(statement.getBlob(6));
                            // Integer columns 7 to 10 become booleans: any nonzero value is true.
                            boolean requiresCharging = ((int) statement.getLong(7)) != 0;
                            boolean requiresDeviceIdle = ((int) statement.getLong(8)) != 0;
                            boolean requiresBatteryNotLow = ((int) statement.getLong(9)) != 0;
                            boolean requiresStorageNotLow = ((int) statement.getLong(10)) != 0;
                            long triggerContentUpdateDelay = statement.getLong(11);
                            long triggerMaxContentDelay = statement.getLong(12);
                            LinkedHashSet set = SharedUtils.deserializeUriSet(statement.getBlob(13));
                            WorkConstraints constraints = new WorkConstraints(networkRequest, networkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, set);
                            // Each id read here was added to both maps in the first pass, and the
                            // lookups throw through getClass() if an entry is missing.
                            Object tagsValue = CheckUtils.getValue(statement.getText(0), tags);
                            tagsValue.getClass();
                            List tagsList = (List) tagsValue;
                            Object prerequisitesValue = CheckUtils.getValue(statement.getText(0), prerequisites);
                            prerequisitesValue.getClass();
                            List prerequisitesList = (List) prerequisitesValue;
                            // The constructor's argument order differs from the column order, so
                            // both must change together.
                            list.add(new WorkRecord(id, state, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelay, lastEnqueueTime, periodCount, generation, nextScheduleTimeOverride, stopReason, tagsList, prerequisitesList));
                        }
                        return list;
                    } finally {
                        statement.close();
                    }
                }
                case 20: {
                    WorkData data = (WorkData) first;
                    String id = (String) second;
                    DbConnection database = (DbConnection) input;
                    database.getClass();
                    // Replaces one row's output blob with the encoded data.
                    SqlStatement statement = database.compileStatement("UPDATE workspec SET output=? WHERE id=?");
                    try {
                        WorkData defaultData = WorkData.DEFAULT;
                        // bindBlob takes the bytes first and the index second, unlike bindText.
                        statement.bindBlob(DataCodec.toBytes(data), 1);
                        statement.bindText(2, id);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return UnitValue.INSTANCE;
                }
                case 21: {
                    WorkLoader loader = (WorkLoader) first;
                    TagsLoader tagsLoader = (TagsLoader) second;
                    DbConnection database = (DbConnection) input;
                    database.getClass();
                    // Inserts the tags loader's rows through the work loader's insert adapter.
                    loader.insertAdapter.insert(database, tagsLoader);
                    return UnitValue.INSTANCE;
                }
                case 22: {
                    PrereqsHolder holder = (PrereqsHolder) first;
                    PrereqsLoader loader = (PrereqsLoader) second;
                    DbConnection database = (DbConnection) input;
                    database.getClass();
                    // Inserts through the holder's insert adapter.
                    holder.insertAdapter.insert(database, loader);
                    return UnitValue.INSTANCE;
                }
                case 23: {
                    ViewLifecycle holder = (ViewLifecycle) first;
                    Callback content = (Callback) second;
                    ViewBinder binder = (ViewBinder) input;

                    // A disposed holder ignores the binder entirely.
                    if (!holder.disposed) {
                        LifecycleProvider owner = binder.getLifecycleOwner();
                        View view = binder.view;
                        LifecycleTracker lifecycle = owner.getLifecycle();
                        // The content is stored before the lifecycle checks, so it is kept even
                        // when nothing is shown yet.
                        holder.content = content;
                        // On first use the holder registers as a lifecycle observer. From another
                        // thread the registration is posted to the view's handler through a
                        // kind-23 task.
                        if (holder.lifecycle == null) {
                            // The observer has to be registered on the view's own thread.
                            if (!Equality.areEqual(Looper.myLooper(), view.getHandler().getLooper())) {
                                view.post(new TaskRunnable2(23, holder, lifecycle));
                            } else {
                                holder.lifecycle = lifecycle;
                                lifecycle.addObserver(holder);
                            }
                        } else if (lifecycle.getState().compareTo(LifecycleState.CREATED) >= 0) {
                            ContentHost host = holder.host;
                            ContentLambda lambda = new ContentLambda(holder, binder, content, 28);
                            host.setContent(new Callback(-1723985096, lambda, true));
                        }
                    }
                    return UnitValue.INSTANCE;
                }
                default: {
                    MetricKey key = (MetricKey) first;
                    Config2 config = (Config2) second;
                    ValueHolder holder = (ValueHolder) input;
                    // Places the key at 0, 0 with the config's y value.
                    holder.place(key, 0, 0, config.y);
                    return UnitValue.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword is there only to satisfy the compiler's
            // flow checks.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable object is thrown
        // unwrapped.
        throw (T) thrown;
    }
}
