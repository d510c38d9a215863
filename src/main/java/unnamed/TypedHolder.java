/*
 * Combines many unrelated roles in one type, selected by an integer kind and backed by a single
 * untyped value field. Each constructor sets a kind and the matching value, and each method casts
 * value to the type it needs. Calling a method that does not match the holder's kind therefore
 * fails with a ClassCastException. The shared instance from getInstance is a kind-0 holder whose
 * ConcurrentHashMap tracks service bindings for bindSafely and unbindSafely.
 */
package unnamed;

import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Matrix;
import android.graphics.Path;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.Window;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public class TypedHolder implements WindowInsetsListener, ResultListener, MenuCallback, ResponseAdapter, ContentInfoWrapper, ResponseCallback {
    /**
     * volatile is required so the double-checked locking in getInstance never publishes a partly
     * built instance.
     */
    public static volatile TypedHolder instance;
    public static final Object lock = new Object();
    public static final Marker MARKER_ONE = new Marker(1);
    public static final Marker MARKER_ZERO = new Marker(0);

    /**
     * Chooses which role this holder plays; toString and the single-int constructor switch on it.
     */
    public final int kind;
    /**
     * Its runtime type depends on kind, and methods cast it without checking.
     */
    public Object value;

    /**
     * Leaves value null, so only methods that do not read value are usable on this holder.
     */
    public TypedHolder(int kind, boolean unused) {
        this.kind = kind;
    }

    public TypedHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    public TypedHolder(Context context) {
        this.kind = 29;
        // requireNonNull throws if the connectivity service is unavailable, so the holder never
        // stores null here.
        Object systemService = context.getSystemService("connectivity");
        Objects.requireNonNull(systemService);
        this.value = (ConnectivityManager) systemService;
    }

    public TypedHolder(CodedWriter writer) {
        this.kind = 10;
        Charset charset = Encodings.CHARSET;
        this.value = writer;
        // Links the writer back to this holder so writeMessage can hand the holder to a schema
        // through writer.wrapper.
        writer.wrapper = this;
    }

    public TypedHolder(int[] arcModes, float[] timePoints, float[][] values) {
        this.kind = 6;
        // One row of segments is built for each pair of neighbouring time points. For example, 3
        // time points give 2 rows, using values[0] to values[2]. arcModes needs at least
        // segmentCount entries.
        int segmentCount = timePoints.length - 1;
        ArcSegment[][] arcs = new ArcSegment[segmentCount][];
        int flip = 1;
        int mode = 1;
        int next;
        for (int index = 0; index < segmentCount; index = next) {
            // Mode mapping: 0 gives 3, 1 gives 1, 2 gives 2, 4 gives 4 and 5 gives 5. Any other
            // value keeps the previous row's mode, which starts at 1. flip carries across rows, so
            // arcModes {3,3,1} give modes 2, 1, 1.
            int arcMode = arcModes[index];
            int candidate = 3;
            if (arcMode != 0) {
                if (arcMode != 1) {
                    if (arcMode != 2) {
                        if (arcMode != 3) {
                            candidate = 4;
                            if (arcMode != 4) {
                                candidate = 5;
                                if (arcMode == 5) {
                                    mode = candidate;
                                }
                            } else {
                                mode = candidate;
                            }
                        } else {
                            // alternates between the two arc directions
                            if (flip != 1) {
                                flip = 1;
                            } else {
                                flip = 2;
                            }
                            mode = flip;
                        }
                    } else {
                        flip = 2;
                        mode = flip;
                    }
                } else {
                    flip = 1;
                    mode = flip;
                }
            } else {
                mode = candidate;
            }
            float[] start = values[index];
            next = index + 1;
            float[] end = values[next];
            float startTime = timePoints[index];
            float endTime = timePoints[next];
            // Each consecutive pair of floats is one (x, y) point. For example, a 4-float row
            // yields 2 segments, built from (v0,v1) and (v2,v3).
            int half = start.length / 2;
            int pointCount = start.length % 2 + half;
            ArcSegment[] segments = new ArcSegment[pointCount];
            for (int pair = 0; pair < pointCount; pair++) {
                int xIndex = pair * 2;
                int yIndex = xIndex + 1;
                // Each segment interpolates one point from its start row to its end row over the
                // time span, using the mode chosen above.
                segments[pair] = new ArcSegment(mode, startTime, endTime, start[xIndex], start[yIndex], end[xIndex], end[yIndex]);
            }
            arcs[index] = segments;
        }
        this.value = arcs;
    }

    public TypedHolder(OwnerScope owner, ContinuationTarget target) {
        this.kind = 1;
        // Only the target is kept; the owner argument is not stored.
        this.value = target;
    }

    public TypedHolder(ContentInfo info) {
        this.kind = 13;
        Objects.requireNonNull(info);
        this.value = info;
    }

    public TypedHolder(int kind) {
        this.kind = kind;
        // Creates the container that the kind's methods cast value to. Kind 15 backs addNode and
        // removeNode. Kind 12 backs applyTrimPaths. Kind 20 stays empty. Any unlisted kind,
        // including 0 from getInstance, gets a ConcurrentHashMap.
        switch (kind) {
            case 2:
                // The bridge receives this holder, which answers its accessibility callbacks.
                value = new AccessibilityNodeBridge(this);
                return;
            case 7:
                value = new AtomicInteger(0);
                return;
            case 12:
                value = new ArrayList<>();
                return;
            case 15:
                value = new SortedNodeSet(ObjectUtils.ORDERING);
                return;
            case 20:
                value = null;
                return;
            case 25:
                value = new ElementVector(new VectorElement[16]);
                return;
            case 26:
                value = new HashSet<>();
                return;
            default:
                value = new ConcurrentHashMap<>();
                return;
        }
    }

    @Override
    public String toString() {
        // Kind 13 prints its wrapped ContentInfo inside "ContentInfoCompat{...}", and kind 15
        // prints its node set. Other kinds use the default Object form.
        switch (kind) {
            case 13:
                return "ContentInfoCompat{" + value + "}";
            case 15:
                return ((SortedNodeSet) value).toString();
            default:
                return super.toString();
        }
    }

    /**
     * The outer null check avoids locking once the instance exists. The inner check stops two
     * threads that both saw null from each creating one.
     */
    public static TypedHolder getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new TypedHolder(0);
                }
            }
        }
        TypedHolder result = instance;
        Checks.checkNotNull(result);
        return result;
    }

    /**
     * No virtual views are provided: no node info, no action handled and no focus. addExtraData
     * adds nothing.
     */
    public NodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        return null;
    }

    public boolean onPerformAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    public NodeInfo findFocus(int focusType) {
        return null;
    }

    public void addExtraData(int virtualViewId, NodeInfo info, String extraDataKey, Bundle arguments) {
    }

    /**
     * Requires a kind-15 holder. An unattached node is reported through StateErrors before the set
     * is touched.
     */
    public void addNode(TreeNode node) {
        if (!node.isAttached()) {
            StateErrors.report("DepthSortedSet.add called on an unattached node");
        }
        ((SortedNodeSet) this.value).add(node);
    }

    public boolean removeNode(TreeNode node) {
        if (!node.isAttached()) {
            StateErrors.report("DepthSortedSet.remove called on an unattached node");
        }
        return ((SortedNodeSet) this.value).remove(node);
    }

    /**
     * Resolves a nested class by first resolving its declaring class recursively, then looking up
     * its simple name in that class's inner-classes scope. A top-level class is looked up through
     * the package scope instead. Any step that finds nothing makes the result null.
     */
    public ClassEntry resolveClassInfo(JavaClassInfo javaClass) {
        PathNode path = javaClass.getFqName();
        Class<?> declaringClass = javaClass.klass.getDeclaringClass();
        JavaClassInfo outerClass;
        if (declaringClass != null) {
            outerClass = new JavaClassInfo(declaringClass);
        } else {
            outerClass = null;
        }

        if (outerClass != null) {
            ClassEntry container = this.resolveClassInfo(outerClass);
            MemberScopeInfo extName = null;
            if (container != null) {
                extName = container.getInnerClassesScope();
            }

            ClassifierEntry klass = null;
            if (extName != null) {
                klass = extName.findClassifier(javaClass.getName(), LookupSource.FROM_JAVA_LOADER);
            }

            if (klass instanceof ClassEntry) {
                return (ClassEntry) klass;
            }
        } else if (path != null) {
            PackageProvider moduleInfo = (PackageProvider) this.value;
            // Only the first package returned for the parent name is searched; a missing package
            // gives null.
            JavaPackage javaPackage = (JavaPackage) CollectionUtils.firstOrNull(ListUtils.toList(moduleInfo.getPackages(path.getParent())));
            if (javaPackage != null) {
                JavaPackageScope packageScope = javaPackage.scope.packageScope;
                return packageScope.findClassByJavaClass(javaClass.getName(), javaClass);
            }
        }

        return null;
    }

    /**
     * Rotates about a pivot by moving the origin to it, rotating, and moving back. For example,
     * pivot (10, 20) gives translate(10, 20), rotate, then translate(-10, -20).
     */
    public void rotateAroundPivot(float degrees, long pivotOffset) {
        CanvasTransform canvas = ((StateHolder) this.value).getTransform();
        int pivotXBits = (int) (pivotOffset >> 32);
        float pivotX = Float.intBitsToFloat(pivotXBits);
        // pivotOffset packs x's float bits in the high 32 bits and y's in the low 32 bits. The
        // 0xFFFFFFFF mask keeps only the low half.
        int pivotYBits = (int) (pivotOffset & 4294967295L);
        canvas.translate(pivotX, Float.intBitsToFloat(pivotYBits));
        canvas.rotate(degrees);
        canvas.translate(-Float.intBitsToFloat(pivotXBits), -Float.intBitsToFloat(pivotYBits));
    }

    /**
     * Scales about the packed pivot using the same translate, transform, translate-back order as
     * rotateAroundPivot.
     */
    public void scaleAroundPivot(float scaleX, float scaleY, long pivotOffset) {
        CanvasTransform canvas = ((StateHolder) this.value).getTransform();
        int pivotXBits = (int) (pivotOffset >> 32);
        float pivotX = Float.intBitsToFloat(pivotXBits);
        int pivotYBits = (int) (pivotOffset & 4294967295L);
        canvas.translate(pivotX, Float.intBitsToFloat(pivotYBits));
        canvas.scale(scaleX, scaleY);
        canvas.translate(-Float.intBitsToFloat(pivotXBits), -Float.intBitsToFloat(pivotYBits));
    }

    /**
     * Insets the drawing area: each size dimension shrinks by its two insets, and the origin moves
     * to (left, top). For example, a 100x50 size with insets 10, 5, 10, 5 becomes 80x40, then
     * translates by (10, 5).
     */
    public void setFrameBounds(float left, float top, float right, float bottom) {
        StateHolder frameRect = (StateHolder) this.value;
        CanvasTransform canvas = frameRect.getTransform();
        float width = Float.intBitsToFloat((int) (frameRect.getSize() >> 32)) - (right + left);
        float height = Float.intBitsToFloat((int) (frameRect.getSize() & 4294967295L)) - (bottom + top);
        long widthBits = Float.floatToRawIntBits(width);
        // packs width into the high and height into the low 32 bits
        long packedSize = Float.floatToRawIntBits(height) & 4294967295L | widthBits << 32;
        // Written as !(x >= 0), so a NaN width or height is reported as well as a negative one.
        if (!(Float.intBitsToFloat((int) (packedSize >> 32)) >= 0.0F)
                || !(Float.intBitsToFloat((int) (packedSize & 4294967295L)) >= 0.0F)) {
            ArgumentErrors.report("Width and height must be greater than or equal to zero");
        }
        frameRect.setSize(packedSize);
        canvas.translate(left, top);
    }

    public void translate(float x, float y) {
        ((StateHolder) this.value).getTransform().translate(x, y);
    }

    /**
     * connMap maps a caller's connection to the connection actually bound. Direct or untracked
     * connections are unbound as given. Unbind exceptions, such as for an already-unbound service,
     * are swallowed.
     */
    public void unbindSafely(Context context, ServiceConnection connection) {
        ConcurrentHashMap connMap = (ConcurrentHashMap) this.value;
        if (connection instanceof DirectServiceConnection || !connMap.containsKey(connection)) {
            try {
                context.unbindService(connection);
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException exc2) {
            }
            return;
        }

        Object tracked = connMap.get(connection);
        try {
            context.unbindService((ServiceConnection) tracked);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException exc1) {
        } finally {
            // The mapping is dropped in finally, so it is removed even when unbinding throws.
            connMap.remove(connection);
        }
    }

    /**
     * Refuses binding to an explicit component in a stopped package. Other connections are
     * recorded in connMap so unbindSafely can find them later, and the result is whether the
     * system accepted the bind.
     */
    public boolean bindSafely(Context context, String callerName, Intent intent, ServiceConnection connection, int flags, Executor executor) {
        ConcurrentHashMap connMap = (ConcurrentHashMap) this.value;
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            boolean stopped;
            try {
                // 0x200000 marks a package in the stopped state
                stopped = (PackageInfoProvider.from(context).context.getPackageManager().getApplicationInfo(packageName, 0).flags & 0x200000) != 0;
            } catch (PackageManager.NameNotFoundException e) {
                // An unknown package counts as not stopped, so the bind is still attempted.
                stopped = false;
            }
            if (stopped) {
                Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                return false;
            }
        }

        boolean bound;
        if (!(connection instanceof DirectServiceConnection)) {
            // The connection is recorded as mapping to itself. A warning is logged only if it was
            // already mapped to a different object, and binding proceeds either way.
            ServiceConnection existing = (ServiceConnection) connMap.putIfAbsent(connection, connection);
            if (existing != null && connection != existing) {
                Log.w("ConnectionTracker",
                        String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", connection, callerName,
                                intent.getAction()));
            }
            if (executor == null) {
                executor = null;
            }
            try {
                // The executor overload of bindService is used only on API 29 and up; otherwise
                // the plain three-argument form is called.
                if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                    bound = context.bindService(intent, flags, executor, connection);
                } else {
                    bound = context.bindService(intent, connection, flags);
                }
            } catch (Throwable e) {
                // remove(key, value) drops the entry only if it still maps to itself, so a failed
                // bind does not leave a stale record before the exception is rethrown.
                connMap.remove(connection, connection);
                throw e;
            }
            if (!bound) {
                connMap.remove(connection, connection);
                return false;
            }
        } else {
            // Direct connections are never recorded, which matches unbindSafely unbinding them
            // without a lookup.
            if (executor == null) {
                executor = null;
            }
            bound = Build.VERSION.SDK_INT >= 29 && executor != null
                    ? context.bindService(intent, flags, executor, connection) : context.bindService(intent, connection, flags);
        }
        return bound;
    }

    /**
     * Requires value to be a SinkOwner, and flushes its sink.
     */
    public void flush() {
        ((SinkOwner) this.value).sink.flush();
    }

    public DataFlow toFlowAsync() {
        // Builds a flow from a suspend block that is handed this holder, then wraps it with
        // ChunkKeys.
        return ChunkKeys.wrap(Flows.create(new SuspendBlock(this, null, 11)));
    }

    public void writeByte3(byte value) {
        ((Parcel) this.value).writeByte(value);
    }

    public void writeFloat3(float value) {
        ((Parcel) this.value).writeFloat(value);
    }

    /**
     * Writes a type byte first: 1 for type 1L<<32, 2 for 2L<<32, and 0 otherwise. The float value
     * follows only when the type is not unspecified (0), so readers must check the byte before
     * reading a float.
     */
    public void writeTextUnit(long textUnit) {
        long type = TextUnits.getType(textUnit);
        boolean unspecified = TextUnitTypes.isEqual(type, 0L);
        int typeCode = 0;
        if (!unspecified) {
            if (TextUnitTypes.isEqual(type, 4294967296L)) {
                typeCode = 1;
            } else if (TextUnitTypes.isEqual(type, 8589934592L)) {
                typeCode = 2;
            }
        }
        writeByte3((byte) typeCode);
        if (!TextUnitTypes.isEqual(TextUnits.getType(textUnit), 0L)) {
            writeFloat3(TextUnits.getValue(textUnit));
        }
    }

    public void applyTrimPaths(Path path) {
        ArrayList contents = (ArrayList) this.value;
        // Trims are applied from last to first, and null or hidden trims are skipped.
        for (int i = contents.size() - 1; i >= 0; i--) {
            TrimPathContent trim = (TrimPathContent) contents.get(i);
            Matrix matrix = PathUtils.tempMatrix;
            if (trim != null && !trim.hidden) {
                // Start and end are percentages scaled to 0-1, and offset is degrees scaled to a
                // fraction of a turn. For example, 25, 75 and 90 become 0.25, 0.75 and 0.25.
                PathUtils.applyTrimPath(path, trim.start.getFloatValue() / 100.0F, trim.end.getFloatValue() / 100.0F, trim.offset.getFloatValue() / 360.0F);
            }
        }
    }

    @Override
    public boolean onMenuOpened(MenuModel menu) {
        AppCompatDelegateState appCompatDelegate = (AppCompatDelegateState) this.value;
        // Only the root menu is forwarded, and only when an action bar is present and the delegate
        // is not destroyed. The method returns true regardless.
        if (menu == menu.getRootMenu() && appCompatDelegate.hasActionBar) {
            Window.Callback callback = appCompatDelegate.window.getCallback();
            if (callback != null && !appCompatDelegate.destroyed) {
                callback.onMenuOpened(108, menu);
            }
        }
        return true;
    }

    @Override
    public void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        AppCompatDelegateState appCompatDelegate = (AppCompatDelegateState) this.value;
        MenuModel rootMenu = menu.getRootMenu();
        // Closing a submenu is handled through the root menu's panel, because panels are matched
        // by their root menu.
        boolean toggleMenuMode = rootMenu != menu;
        if (toggleMenuMode) {
            menu = rootMenu;
        }
        PanelState[] panels = appCompatDelegate.panels;
        int panelCount;
        if (panels != null) {
            panelCount = panels.length;
        } else {
            panelCount = 0;
        }

        PanelState targetPanel = null;
        // Stops at the first panel whose menu is the root; when none matches, nothing is closed.
        for (int i = 0; i < panelCount; i++) {
            PanelState panel = panels[i];
            if (panel != null && panel.menu == menu) {
                targetPanel = panel;
                break;
            }
        }

        if (targetPanel != null) {
            if (toggleMenuMode) {
                // For a submenu, the panel-closed callback receives the root menu, and the panel
                // is then closed as if all menus were closing.
                appCompatDelegate.callOnPanelClosed(targetPanel.featureId, targetPanel, rootMenu);
                appCompatDelegate.closePanel(targetPanel, true);
                return;
            }
            appCompatDelegate.closePanel(targetPanel, allMenusAreClosing);
        }
    }

    @Override
    public InsetsInfo onApplyWindowInsets(View view, InsetsInfo windowInsets) {
        AppBarLayout appBarLayout = (AppBarLayout) this.value;
        WeakHashMap viewMap = ViewStates.viewMap;
        InsetsInfo newInsets;
        // Insets are kept only when the bar fits system windows; otherwise null is stored.
        if (appBarLayout.getFitsSystemWindows()) {
            newInsets = windowInsets;
        } else {
            newInsets = null;
        }

        // Work is done only when the insets change. The bar then draws only if it has a status-bar
        // foreground and a positive top inset, and layout is requested so the new insets take
        // effect.
        if (!Objects.equals(appBarLayout.lastInsets, newInsets)) {
            appBarLayout.lastInsets = newInsets;
            appBarLayout.setWillNotDraw(!(appBarLayout.statusBarForeground != null && appBarLayout.getTopInset() > 0));
            appBarLayout.requestLayout();
        }
        // The incoming insets are returned unchanged.
        return windowInsets;
    }

    @Override
    public ClipData getClip() {
        // The getters below all read through to the wrapped ContentInfo of a kind-13 holder.
        return ((ContentInfo) this.value).getClip();
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) this.value).getFlags();
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.value).getSource();
    }

    @Override
    public ContentInfo getWrapped() {
        return (ContentInfo) this.value;
    }

    @Override
    public Type responseType() {
        // Returns the stored Type as the adapter's response type.
        return (Type) this.value;
    }

    @Override
    public void onFailure() {
        ((CoroutineResultHolder) this.value).resumeWith(Boolean.FALSE);
    }

    @Override
    public void onSuccess() {
        ((CoroutineResultHolder) this.value).resumeWith(Boolean.TRUE);
    }

    @Override
    public Object adapt(PendingCall call) {
        // The future is returned at once; the listener registered on the call receives the future
        // and is left to complete it.
        CallFuture future = new CallFuture(call);
        call.addListener(new AdapterHolder(9, future));
        return future;
    }

    @Override
    public void onCallFailure(ApiCall call, Throwable throwable) {
        // A null throwable fails here rather than being wrapped into the result.
        Objects.requireNonNull(throwable);
        ((ResponseContinuation) this.value).resumeWith(new FailureResult(throwable));
    }

    @Override
    public void onResponse(ApiCall call, ApiResult response) {
        ResponseContinuation continuation = (ResponseContinuation) this.value;
        // A success with a body resumes with that body. A success with no body fails with a
        // message naming the method from the request's InvocationTag. A non-success response
        // resumes with an HttpError.
        if (response.raw.isSuccessful()) {
            Object body = response.body;
            if (body == null) {
                Object tag = call.request().tag(InvocationTag.class);
                // The request must carry an InvocationTag; without one this throws instead of
                // resuming.
                Objects.requireNonNull(tag);
                Method method = ((InvocationTag) tag).method;
                StringBuilder nullEx = new StringBuilder("Response from ");
                nullEx.append(ApiService.class.getName());
                nullEx.append('.');
                nullEx.append(method.getName());
                nullEx.append(" was null but response body type was declared as non-null");
                continuation.resumeWith(new FailureResult(new MissingBodyException(nullEx.toString())));
            } else {
                continuation.resumeWith(body);
            }
        } else {
            HttpError error = new HttpError(response);
            continuation.resumeWith(new FailureResult(error));
        }
    }

    public void writeMessage(int fieldNumber, Object message, MessageSchema schema) {
        CodedWriter guideline = (CodedWriter) this.value;
        MessageBase typedMessage = (MessageBase) message;
        // Encodes the message as a group: a start-group tag (wire type 3), then the fields via the
        // schema, then an end-group tag (wire type 4) with the same field number.
        guideline.writeTag(fieldNumber, 3);
        // The schema receives the holder linked as writer.wrapper in the CodedWriter constructor,
        // not the raw writer.
        schema.writeTo(typedMessage, guideline.wrapper);
        guideline.writeTag(fieldNumber, 4);
    }

    public ItemListState requestAcquisition() {
        BreakIterator2 loader = BreakIterator2.get();
        // When the load state is already 1, a fixed true state is returned. Otherwise a false
        // state is returned, and it is handed to an init callback together with this holder.
        if (loader.getLoadState() == 1) {
            return new FixedState(true);
        }

        MutableStateValue state = HtmlUtils.createState(Boolean.FALSE);
        loader.registerInitCallback(new InitCallback(state, this));
        return state;
    }

    public KeyDataMessage toKeyset() throws GeneralSecurityException {
        KeyHandle wrappedKey = (KeyHandle) this.value;
        StateHolder serializedKey;
        // An existing serialization is reused when the key carries one; otherwise the registry
        // serializes the key.
        if (wrappedKey instanceof SerializedKeyWrapper) {
            serializedKey = ((SerializedKeyWrapper) wrappedKey).serialization;
        } else {
            serializedKey = SerializerRegistry.INSTANCE.serializeKey(wrappedKey);
        }
        MessageBuilder builder = KeyDataMessage.newBuilder();
        String typeUrl = (String) serializedKey.typeUrl;
        // copyOnWrite is called before each setter on builder.instance; that pattern is kept for
        // every field set here.
        builder.copyOnWrite();
        ((KeyDataMessage) builder.instance).setTypeUrl(typeUrl);
        ByteData keyValue = (ByteData) serializedKey.value;
        builder.copyOnWrite();
        ((KeyDataMessage) builder.instance).setValue(keyValue);
        // The prefix type is converted to the message's material type through MaterialTypes before
        // it is stored.
        MaterialType materialType = MaterialTypes.convert((KeyMaterialKind) serializedKey.prefixType);
        builder.copyOnWrite();
        ((KeyDataMessage) builder.instance).setMaterialType(materialType);
        return (KeyDataMessage) builder.build();
    }
}
