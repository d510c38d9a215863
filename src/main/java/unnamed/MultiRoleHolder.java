/*
 * Uses four untyped slots that serve unrelated roles, chosen by how the instance was built. Each
 * method casts the slots to the types its own role needs, so it works only on an instance filled
 * for that role. The roles include collecting annotation arguments into a list (the visit methods,
 * then visitEnd) and adapting action-mode callbacks. They also include forwarding model messages
 * to a channel while releasing a latch, validating key material before building a key, and reading
 * and writing enum values packed into integer bit ranges. Other roles return cached view models by
 * key and run database queries.
 */
package unnamed;

import android.content.Context;
import android.os.CancellationSignal;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.google.ai.edge.litertlm.Message;
import com.google.ai.edge.litertlm.MessageCallback;
import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.mestatusiq.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

public final class MultiRoleHolder implements AnnotationVisitor, CancelListener, MessageCallback, Transformer2 {
    // What each field holds depends on the constructor and the methods in use.
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object fourth;

    /**
     * Sets up the enum bit-field role used by readEnumValue and writeEnumValue. primary holds the
     * int map, secondary the entries, tertiary the enum constants, and fourth the per-constant bit
     * fields indexed by ordinal.
     */
    public MultiRoleHolder(IntMap flags, NodeOperation entries, hw1 enumEntries, ArrayList fields) {
        enumEntries.getClass();
        this.primary = flags;
        this.secondary = entries;
        this.tertiary = enumEntries;
        this.fourth = fields;
    }

    public MultiRoleHolder(Object primary, Object secondary, Object tertiary, Object fourth) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.fourth = fourth;
    }

    /**
     * All three arguments must be non-null. fourth gets a fresh SyncLock, which
     * getOrCreateViewModel uses as its monitor so that lookup and insertion happen as one step.
     */
    public MultiRoleHolder(StoreOwner store, ud7 factory, ExtrasHolder extras) {
        store.getClass();
        factory.getClass();
        extras.getClass();
        this.primary = store;
        this.secondary = factory;
        this.tertiary = extras;
        this.fourth = new SyncLock(13);
    }

    /**
     * tertiary and fourth are memoized values from storage, each loaded by a MemoLoader bound to
     * this instance with index 0 or 1.
     */
    public MultiRoleHolder(MemoStorage storage, ModuleContext module) {
        module.getClass();
        this.primary = storage;
        this.secondary = module;
        this.tertiary = storage.createMemoized(new MemoLoader(this, 0));
        this.fourth = storage.createMemoized(new MemoLoader(this, 1));
    }

    /**
     * Starts a nested annotation by resolving classId through the Resolver in secondary into a
     * fresh argument list. The returned collector shares that list, so the nested arguments fill
     * it.
     */
    @Override
    public final NestedVisitor visitAnnotation(ep0 classId) {
        ArrayList arguments = new ArrayList<>();
        CoroutineTask4 task = ((Resolver) this.secondary).resolveAnnotation(classId, bb6.h, arguments);
        return new ArgumentCollector(task, this, arguments);
    }

    /**
     * Adds exactly one entry per visited value. A value ConstantFactory cannot convert becomes an
     * ErrorValue naming the argument from tertiary, so the list never receives null.
     */
    @Override
    public final void visit(Object value) {
        ArrayList arguments = (ArrayList) this.primary;
        Resolver resolver = (Resolver) this.secondary;
        Dispatcher name = (Dispatcher) this.tertiary;
        ArgumentValue constant = ConstantFactory.toConstant((ConstantPool) resolver.pool, value);
        if (constant == null) {
            String message = "Unsupported annotation argument: " + name;
            constant = new ErrorValue(message);
        }

        arguments.add(constant);
    }

    @Override
    public final void visitEnum(ep0 classId, Dispatcher enumEntryName) {
        ((ArrayList) this.primary).add(new EnumValue(classId, enumEntryName));
    }

    /**
     * Wraps the class literal twice before appending, so the list entry is a ClassLiteralArg and
     * not the raw value.
     */
    @Override
    public final void visitClassLiteral(hp0 value) {
        ArrayList args = (ArrayList) this.primary;
        ClassLiteral lit = new ClassLiteral(value);
        ClassLiteralArg arg = new ClassLiteralArg(lit);
        args.add(arg);
    }

    /**
     * Ends the argument in one of two ways. If findDescriptor finds a parameter named like
     * tertiary, a copy of the collected list is stored with that parameter's type in the task's
     * label map, and the method returns. Otherwise, only if the resolver supports the task's class
     * id and the name is "value", the NamedValue entries are added, in order, to the task's
     * third-arg list as EventSource values. Entries of other kinds are dropped, and in any other
     * case nothing is recorded.
     */
    @Override
    public final void visitEnd() {
        CoroutineTask4 task = (CoroutineTask4) this.fourth;
        Dispatcher name = (Dispatcher) this.tertiary;
        ArrayList arguments = (ArrayList) this.primary;
        bb7 parameter = IncidentFormCompose.findDescriptor(name, (ConstantValue) task.extraArg);
        if (parameter != null) {
            HashMap values = (HashMap) task.label;
            List elements = Analytics.copyOf(arguments);
            ValueType type = parameter.getType();
            type.getClass();
            values.put(name, new HandlerScopeAdapter(elements, type));
            return;
        }
        if (((Resolver) task.firstArg).isSupported((ep0) task.secondArg) && IncidentDialogCompose.matches(name.getName(), "value")) {
            ArrayList namedValues = new ArrayList<>();
            for (Object argument : arguments) {
                if (argument instanceof NamedValue) {
                    namedValues.add(argument);
                }
            }

            Collection target = (List) task.thirdArg;
            for (NamedValue namedValue : (ArrayList<NamedValue>) namedValues) {
                target.add((EventSource) namedValue.value);
            }
        }
    }

    @Override
    public final void onCancel() {
        // The animation on the view in primary is cleared before the view transition is ended on
        // the container in secondary.
        View view = (View) this.primary;
        view.clearAnimation();
        ((ViewGroup) this.secondary).endViewTransition(view);
        ((androidx.fragment.app.d) this.tertiary).a();
        if (androidx.fragment.app.p.G(2)) {
            Objects.toString((androidx.fragment.app.v) this.fourth);
        }
    }

    /**
     * Releases the latch in secondary first, then passes DoneSignal to c and calls b(null) on the
     * object in primary, the same two-step ending onError uses.
     */
    @Override
    public final void onDone() {
        ((CountDownLatch) this.secondary).countDown();
        o95 channel = (o95) (p95) this.primary;
        channel.c(DoneSignal.INSTANCE);
        channel.b(null);
    }

    /**
     * Releases the latch and logs the error, then passes the file info in fourth and the raw
     * message to manager.registerWindowSize. It then sends an ErrorSignal and ends with b(null).
     */
    @Override
    public final void onError(Throwable throwable) {
        throwable.getClass();
        ((CountDownLatch) this.secondary).countDown();
        Log.e("LlmInferenceManager", "LiteRT-LM sendMessageAsync failed", throwable);
        LlmInferenceManager manager = (LlmInferenceManager) this.tertiary;
        manager.registerWindowSize((FileInfo) this.fourth, throwable.getMessage());
        p95 channel = (p95) this.primary;
        String message = throwable.getMessage();
        // A null message, or one for which th6.g0 returns true, is replaced by the
        // zia_engine_generation_failed string resource. For example, an exception with no message
        // yields that resource text.
        if (message != null) {
            if (th6.g0(message)) {
                message = null;
            }
            if (message == null) {
                message = manager.context.getString(R.string.zia_engine_generation_failed);
                message.getClass();
            }
        } else {
            message = manager.context.getString(R.string.zia_engine_generation_failed);
            message.getClass();
        }

        ErrorSignal signal = new ErrorSignal(message);
        o95 producer = (o95) channel;
        producer.c(signal);
        producer.b(null);
    }

    @Override
    public final void onMessage(Message message) {
        message.getClass();
        String text = message.toString();
        // Empty text is skipped. Unlike onDone and onError, this neither releases the latch nor
        // calls b, so the stream stays open for more messages.
        if (text.length() > 0) {
            p95 channel = (p95) this.primary;
            MessageSignal signal = new MessageSignal(text);
            ((o95) channel).c(signal);
        }
    }

    /**
     * All slots start null and must be filled before a role method such as buildKey runs.
     */
    public MultiRoleHolder() {
    }

    /**
     * Checks its inputs in this order and returns null with a logged error at the first failure:
     * parameters in primary, AES and HMAC key material in secondary and tertiary, each key's byte
     * length against its configured size, and the ID in fourth against the parameters' ID
     * requirement. For example, aesKeySize 16 with 32 bytes of AES material fails with "AES key
     * size mismatch".
     */
    public final AesCtrHmacKey buildKey() {
        if (((AesCtrHmacParameters) this.primary) == null) {
            Logger.error("Cannot build without parameters");
            return null;
        } else if (((ObjectWrapper) this.secondary) != null && ((ObjectWrapper) this.tertiary) != null) {
            if (((AesCtrHmacParameters) this.primary).aesKeySize != ((ByteArrayWrapper) ((ObjectWrapper) this.secondary).data).bytes.length) {
                Logger.error("AES key size mismatch");
                return null;
            } else if (((AesCtrHmacParameters) this.primary).hmacKeySize != ((ByteArrayWrapper) ((ObjectWrapper) this.tertiary).data).bytes.length) {
                Logger.error("HMAC key size mismatch");
                return null;
            } else if (((AesCtrHmacParameters) this.primary).hasIdRequirement() && ((Integer) this.fourth) == null) {
                Logger.error("Cannot create key without ID requirement with parameters with ID requirement");
                return null;
            } else if (!((AesCtrHmacParameters) this.primary).hasIdRequirement() && ((Integer) this.fourth) != null) {
                Logger.error("Cannot create key with ID requirement with parameters without ID requirement");
                return null;
            } else {
                Variant variant = ((AesCtrHmacParameters) this.primary).variant;
                ByteArrayWrapper outputPrefix;
                // NO_PREFIX uses a shared constant. WITH_PREFIX and LEGACY build the prefix from
                // the ID in fourth, which the checks above guarantee is non-null for those
                // variants. Any other variant goes to Checks.fail and returns null.
                if (variant == Variant.NO_PREFIX) {
                    outputPrefix = PrefixFactory.NO_PREFIX;
                } else if (variant == Variant.WITH_PREFIX) {
                    outputPrefix = PrefixFactory.withPrefix((Integer) this.fourth);
                } else {
                    if (variant != Variant.LEGACY) {
                        Checks.fail("Unknown AesCtrHmacAeadParameters.Variant: ".concat(String.valueOf(variant)));
                        return null;
                    }

                    outputPrefix = PrefixFactory.legacyPrefix((Integer) this.fourth);
                }

                return new AesCtrHmacKey((AesCtrHmacParameters) this.primary, (ObjectWrapper) this.secondary, (ObjectWrapper) this.tertiary, outputPrefix, (Integer) this.fourth);
            }
        } else {
            Logger.error("Cannot build without key material");
            return null;
        }
    }

    /**
     * Scans the wrappers in tertiary for one whose mode is the same object, skipping null entries.
     * If none matches, it creates a wrapper with the context in secondary and appends it, so later
     * calls with the same mode get the same wrapper.
     */
    public final ActionModeWrapper findOrAddEntry(n6 mode) {
        ArrayList wrappers = (ArrayList) this.tertiary;
        int size = wrappers.size();
        for (int i = 0; i < size; ++i) {
            ActionModeWrapper wrapper = (ActionModeWrapper) wrappers.get(i);
            if (wrapper != null && wrapper.mode == mode) {
                return wrapper;
            }
        }

        ActionModeWrapper wrapper = new ActionModeWrapper((Context) this.secondary, mode);
        wrappers.add(wrapper);
        return wrapper;
    }

    /**
     * Applies the function in fourth to a ResolveCall that packs classId and args together.
     */
    public final ConstantValue resolveCall(ep0 classId, List args) {
        classId.getClass();
        return (ConstantValue) ((ResolverFunction) this.fourth).invoke(new ResolveCall(classId, args));
    }

    /**
     * Binds deviceId as the single LIKE pattern, so '%' or '_' inside it act as wildcards. A null
     * id binds SQL NULL, which LIKE never matches, so no rows come back. The query runs through
     * RoomCoroutines with a new CancellationSignal and a QueryCallable that reads the results.
     */
    public final Object findJwtInfoByDevice(String deviceId, xk6 continuation) {
        SqlQuery query = SqlQuery.acquire(1, "SELECT * FROM AppticsJwtInfo WHERE mappedDeviceId LIKE ?");
        if (deviceId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, deviceId);
        }

        CancellationSignal signal = new CancellationSignal();
        os5 database = (os5) this.primary;
        QueryCallable callable = new QueryCallable(4, this, query);
        return RoomCoroutines.INSTANCE.query(database, signal, callable, continuation);
    }

    /**
     * Reads the int stored under key in primary, uses it to pick an entry in secondary, and
     * returns the enum constant in tertiary at that entry's ordinal. The key must have a stored
     * number, or the unboxing throws. enumClass is only null-checked.
     */
    public final Enum readEnumValue(Object key, ud3 enumClass) {
        enumClass.getClass();
        hw1 entries = (hw1) this.tertiary;
        int ordinal = ((OrdinalHolder) ((NodeOperation) this.secondary).entry(((Number) ((IntMap) this.primary).get(key)).intValue())).getOrdinal();
        return (Enum) ((EnumValues) entries).get(ordinal);
    }

    public final ViewModel2 getOrCreateViewModel(KClassRef modelClass, String key) {
        modelClass.getClass();
        ViewModel2 viewModel;
        // The whole lookup and creation run under the lock in fourth, so two callers with the same
        // key cannot both create and store a view model.
        synchronized ((SyncLock) this.fourth) {
            viewModel = (ViewModel2) ((StoreOwner) this.primary).store.get(key);
            // A stored value of the requested class is reused. If the factory is a CloseableState
            // with a closeable, that closeable is attached to the view model first. A missing
            // entry fails isInstance, because isInstance(null) is false, and leads to creation.
            if (modelClass.isInstance(viewModel)) {
                ud7 factory = (ud7) this.secondary;
                if (factory instanceof CloseableState) {
                    CloseableState state = (CloseableState) factory;
                    viewModel.getClass();
                    zt3 closeable = state.closeable;
                    if (closeable != null) {
                        CloseableOwner owner = state.owner;
                        owner.getClass();
                        PrefsHelper.attach(viewModel, owner, closeable);
                    }
                }
                viewModel.getClass();
            } else {
                // The creation extras copy those in tertiary and add the key under VIEW_MODEL_KEY.
                ExtrasBuilder builder = new ExtrasBuilder((ExtrasHolder) this.tertiary);
                ExtraKey viewModelKey = ViewModelKeys.VIEW_MODEL_KEY;
                builder.map.put(viewModelKey, key);
                ud7 factory = (ud7) this.secondary;
                factory.getClass();
                // Tries the factory's three creation methods in turn, moving to the next only when
                // one throws AbstractMethodError. Any other exception propagates out of the lock.
                try {
                    viewModel = factory.c(modelClass, builder);
                } catch (AbstractMethodError e) {
                    try {
                        viewModel = factory.b(IncidentDialogCompose.toJavaClass(modelClass), builder);
                    } catch (AbstractMethodError e2) {
                        viewModel = factory.a(IncidentDialogCompose.toJavaClass(modelClass));
                    }
                }

                StoreOwner store = (StoreOwner) this.primary;
                store.getClass();
                viewModel.getClass();
                // Storing replaces any entry under the same key, such as a view model of another
                // class, and that replaced instance is cleared.
                ViewModel2 oldViewModel = (ViewModel2) store.store.put(key, viewModel);
                if (oldViewModel != null) {
                    oldViewModel.clear$lifecycle_viewmodel();
                }
            }
        }
        return viewModel;
    }

    /**
     * Walks the parent chain through primary and returns true at the first level whose descriptor
     * in secondary equals the argument. It returns false only after the root, whose primary is
     * null, fails to match.
     */
    public final boolean containsInChain(ei1 descriptor) {
        ei1 currentDescriptor = (ei1) this.secondary;
        if (!currentDescriptor.equals(descriptor)) {
            if (((MultiRoleHolder) this.primary) != null) {
                MultiRoleHolder parentState = (MultiRoleHolder) this.primary;
                if (parentState.containsInChain(descriptor)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final boolean dispatchItemClick(n6 mode, MenuItem menuItem) {
        return ((ActionMode.Callback) this.primary).onActionItemClicked(this.findOrAddEntry(mode), new MenuItemWrapper((Context) this.secondary, (ak6) menuItem));
    }

    /**
     * Keeps one menu wrapper per key in the map in fourth, so repeated calls with the same key
     * pass the same Menu to onCreateActionMode.
     */
    public final boolean dispatchCreateActionMode(n6 mode, MenuKey key) {
        ActionMode.Callback callback = (ActionMode.Callback) this.primary;
        ActionModeWrapper wrapper = this.findOrAddEntry(mode);
        SimpleMap menus = (SimpleMap) this.fourth;
        Menu menu = (Menu) menus.get(key);
        if (menu == null) {
            menu = new MenuWrapper((Context) this.secondary, key);
            menus.put(key, menu);
        }

        return callback.onCreateActionMode(wrapper, menu);
    }

    /**
     * The two version preferences, keyed by the user's zuid, are written only when the app version
     * read from context is non-empty. The auth response in fourth is saved in both cases.
     */
    public final void saveSdkVersions() {
        UserData user = (UserData) this.tertiary;
        Context appContext = ((LoginManager) this.secondary).appContext;
        Context context = (Context) this.primary;
        String version = ErrorUtils.readVersion(context);
        version.getClass();
        if (version.length() > 0) {
            PrefsHelper.putString(appContext, user.getZuid() + "_ssokit_version", "6.4.6-beta9");
            PrefsHelper.putString(appContext, user.getZuid() + "_app_version", version);
        }

        ErrorUtils.saveAuth(context, (AuthResponse) this.fourth, 0);
        new Exception("success");
        ProviderFactory providerFactory = LoginManager.providerFactory;
    }

    // Replaces the bit range of this enum's field with the value stored for the given constant.
    public final void writeEnumValue(BitKey key, ud3 enumClass, Enum value) {
        enumClass.getClass();
        IntMap flags = (IntMap) this.primary;
        BitField field = (BitField) ((ArrayList) this.fourth).get(value.ordinal());
        int current = ((Number) flags.get(key)).intValue();
        // For example, width 3 gives mask 7. With offset 4, current 255 and field.value 2, bits 4
        // to 6 are cleared to give 143, and adding 2 << 4 gives 175. field.value must fit in width
        // bits, because it is added without masking.
        int mask = (1 << field.width) - 1;
        int offset = field.offset;
        flags.set(key, (current & ~(mask << offset)) + (field.value << offset));
    }

    /**
     * Hands a RecordWriteCallable for the record to RoomCoroutines.execute on the database in
     * primary, with true as the second argument.
     */
    public final Object writeRecord(DbRecord record, xk6 continuation) {
        os5 database = (os5) this.primary;
        RecordWriteCallable callable = new RecordWriteCallable(this, record, 1);
        return RoomCoroutines.INSTANCE.execute(database, true, callable, continuation);
    }

    /**
     * Returns null when classId has no record in the map in fourth. Otherwise it combines the name
     * table, the record, the version info and the source that the lookup in tertiary gives for
     * classId.
     */
    @Override
    public final ClassDataEntry findClassData(ep0 classId) {
        classId.getClass();
        ClassRecord record = (ClassRecord) ((LinkedHashMap) this.fourth).get(classId);
        if (record == null) {
            return null;
        }
        return new ClassDataEntry((NameTable) this.primary, record, (VersionInfo) this.secondary, (bb6) ((SourceLookup) this.tertiary).invoke(classId));
    }
}
