/*
 * Packs a case number and two untyped arguments into one no-argument callback, so many unrelated
 * small actions share a single class. invoke casts first and second to whatever types the chosen
 * case expects and runs that action. The cases cover key dispatch, accessibility scroll updates,
 * value holders, text and clipboard handling, composition slot lookup, work scheduling and
 * activity relaunches. Most cases return UnitValue.INSTANCE; cases 0, 9, 10, 18 and 19 return a
 * computed result instead. Any caseIndex outside 0 to 28 runs the widget-account relaunch, and
 * DrawBlockNode builds case 11 to run its draw block while reads are observed.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Parcel;
import android.text.Annotation;
import android.text.SpannableString;
import android.util.Base64;
import android.view.KeyEvent;

import com.zoho.mestatusiq.MainActivity;
import com.zoho.mestatusiq.data.Incidents;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.UUID;

// Runs one of several small callbacks, selected by caseIndex.
public final class DispatchingFunction implements NoArgFunction {
    /**
     * Selects the branch in invoke; the constructor does no range check, so a value below 0 or
     * above 28 runs the default branch.
     */
    public final int caseIndex;
    /**
     * Its runtime type must match what the selected case casts it to, or invoke throws
     * ClassCastException; only cases 9 and 10 check it for null.
     */
    public final Object first;
    /**
     * Cast the same way as first; in case 9 it is the text returned when no transformed text is
     * available.
     */
    public final Object second;

    public DispatchingFunction(int caseIndex, Object first, Object second) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // Each branch casts its arguments on entry, so the pairing of caseIndex with argument
        // types is fixed when the instance is constructed.
        switch (this.caseIndex) {
            case 0:
                // Returns the host view's key-dispatch result rather than UnitValue.
                return ComposeHostView.dispatchKey((ComposeHostView) this.first, (KeyEvent) this.second);
            case 1: {
                // Compares the current scroll positions with the last ones seen for this node. On
                // any movement it refreshes the accessibility bounds of the focused nodes and
                // reports the change.
                ScrollObservation observation = (ScrollObservation) this.first;
                AccessibilityBridge bridge = (AccessibilityBridge) this.second;
                ScrollRange horizontal = observation.horizontalRange;
                ScrollRange vertical = observation.verticalRange;
                Float lastX = observation.lastX;
                Float lastY = observation.lastY;
                // A missing range or a missing previous value gives a delta of zero. For example,
                // lastX 10 and a current horizontal value of 25 give deltaX 15, while a first
                // observation with lastX null gives 0 and only records the position.
                float deltaX = horizontal != null && lastX != null
                        ? ((Number) horizontal.value.invoke()).floatValue() - lastX.floatValue() : 0.0F;
                float deltaY = vertical != null && lastY != null
                        ? ((Number) vertical.value.invoke()).floatValue() - lastY.floatValue() : 0.0F;
                if (deltaX != 0.0F || deltaY != 0.0F) {
                    // Maps the observed node id to the virtual view id, which is the key into
                    // currentNodes and into both range maps.
                    int virtualId = bridge.toVirtualViewId(observation.nodeId);
                    // The bounds held in the focused node info are recomputed because scrolling
                    // moves that node on screen; an IllegalStateException from the update is
                    // swallowed.
                    NodeWithBounds focused = (NodeWithBounds) bridge.currentNodes().get(bridge.focusedViewId);
                    if (focused != null) {
                        try {
                            NodeInfoWrapper focusedInfo = bridge.focusedNodeInfo;
                            if (focusedInfo != null) {
                                Rect bounds = bridge.boundsInScreen(focused);
                                focusedInfo.info.setBoundsInScreen(bounds);
                            }
                        } catch (IllegalStateException e) {
                            // the node info can no longer be updated
                        }
                    }
                    // Applies the same refresh to the accessibility-focused node, which is looked
                    // up by its own id and can differ from the input-focused one.
                    NodeWithBounds accessibilityFocused = (NodeWithBounds) bridge.currentNodes().get(bridge.accessibilityFocusedViewId);
                    if (accessibilityFocused != null) {
                        try {
                            NodeInfoWrapper accessibilityInfo = bridge.accessibilityFocusedNodeInfo;
                            if (accessibilityInfo != null) {
                                Rect bounds = bridge.boundsInScreen(accessibilityFocused);
                                accessibilityInfo.info.setBoundsInScreen(bounds);
                            }
                        } catch (IllegalStateException e) {
                            // the node info can no longer be updated
                        }
                    }
                    // Redraws the host view after the bounds have changed.
                    bridge.view.invalidate();
                    // Ranges are stored and the subtree change is reported only when the scrolled
                    // node is still present and has both a semantic node and a UI node; otherwise
                    // the bounds refresh above is all that happens.
                    NodeWithBounds scrolled = (NodeWithBounds) bridge.currentNodes().get(virtualId);
                    if (scrolled != null) {
                        SemanticNode node = scrolled.node;
                        if (node != null) {
                            UiNode uiNode = node.uiNode;
                            if (uiNode != null) {
                                if (horizontal != null) {
                                    bridge.horizontalRanges.put(virtualId, horizontal);
                                }
                                if (vertical != null) {
                                    bridge.verticalRanges.put(virtualId, vertical);
                                }
                                bridge.notifySubtreeChanged(uiNode);
                            }
                        }
                    }
                }
                // Positions are recorded even when nothing moved, so the next call measures from
                // the latest value.
                if (horizontal != null) {
                    observation.lastX = (Float) horizontal.value.invoke();
                }
                if (vertical != null) {
                    observation.lastY = (Float) vertical.value.invoke();
                }
                return UnitValue.INSTANCE;
            }
            // Stores the value the supplier returns into the holder.
            case 2:
                ((ValueRef) this.first).value = ((NoArgFunction) this.second).invoke();
                return UnitValue.INSTANCE;
            // Passes second, uncast, to the receiver.
            case 3:
                ((ValueReceiver) this.first).receive(this.second);
                return UnitValue.INSTANCE;
            case 4: {
                // Starts the configured action at most one run at a time. It does nothing when
                // there is no target or when busy is already true.
                ActionViewModel viewModel = (ActionViewModel) this.first;
                ResultHandler handler = (ResultHandler) this.second;
                // Wraps the result handler as the callback that the launched block receives.
                CallbackAdapter callback = new CallbackAdapter(handler, 5);
                ActionTarget target = viewModel.config.target;
                if (target != null && !(Boolean) viewModel.busy.getValue()) {
                    // Busy is set and the old error is cleared before the coroutine launches, so a
                    // second invocation during the run sees busy and is ignored.
                    viewModel.busy.setValue(Boolean.TRUE);
                    viewModel.error.setValue(null);
                    Coroutines.launch(Scopes.scopeOf(viewModel), null, null,
                            new SuspendBlock(viewModel, target, callback, null, 11), 3);
                }
                return UnitValue.INSTANCE;
            }
            // Replaces the holder's callback with second.
            case 5:
                ((CallbackHolder) this.first).callback = (NoArgFunction) this.second;
                return UnitValue.INSTANCE;
            case 6: {
                ShapeBackgroundNode node = (ShapeBackgroundNode) this.first;
                PaintScope scope = (PaintScope) this.second;
                // Recomputes the outline for the current draw-area size and layout direction,
                // passing the scope itself as the third argument.
                node.outline = node.shape.createOutline(scope.drawArea.getSize(), scope.getLayoutDirection(), scope);
                return UnitValue.INSTANCE;
            }
            case 7: {
                RegistrationOwner owner = (RegistrationOwner) this.first;
                RegisteredListener listener = (RegisteredListener) this.second;
                ListenerRegistry registry = owner.registry;
                // Removal and the emptiness check run under the registry lock, so another thread
                // using that lock cannot change the set between them.
                synchronized (registry.lock) {
                    // onEmpty fires only when this call actually removed the listener and left the
                    // set empty; removing an absent listener never triggers it.
                    if (((LinkedHashSet) registry.listeners).remove(listener)
                            && ((LinkedHashSet) registry.listeners).isEmpty()) {
                        registry.onEmpty();
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 8: {
                TextValue value = (TextValue) this.first;
                MutableValue state = (MutableValue) this.second;
                // Writes the new value only when its selection or composition differs from the
                // stored one. A value that differs in other fields but matches in both of these is
                // not written.
                if (!TextRanges.same(value.selection, ((TextValue) state.getValue()).selection)
                        || !Checks.areEqual(value.composition, ((TextValue) state.getValue()).composition)) {
                    state.setValue(value);
                }
                return UnitValue.INSTANCE;
            }
            case 9: {
                TextTransformer transformer = (TextTransformer) this.first;
                StyledText fallback = (StyledText) this.second;
                // With a null transformer, the fallback is returned unchanged.
                if (transformer != null) {
                    ObservableList transforms = transformer.transforms;
                    boolean empty = transforms.isEmpty();
                    StyledText text = transformer.text;
                    // Transforms run in list order on one shared scope, and each one sees the text
                    // left by the previous one; the final scope text replaces the transformer's
                    // text.
                    if (!empty) {
                        TransformScope scope = new TransformScope(text);
                        int size = transforms.size();
                        for (int i = 0; i < size; i++) {
                            ((OneArgFunction) transforms.get(i)).invoke(scope);
                        }
                        text = scope.text;
                    }
                    transformer.text = text;
                    // A null result keeps the fallback as the return value, although
                    // transformer.text has already been set to null.
                    if (text != null) {
                        fallback = text;
                    }
                }
                return fallback;
            }
            case 10: {
                NoArgFunction boundsProvider = (NoArgFunction) this.first;
                MeasuredNode node = (MeasuredNode) this.second;
                // A non-null bounds from the provider takes precedence over the node's own size.
                if (boundsProvider != null) {
                    Bounds bounds = (Bounds) boundsProvider.invoke();
                    if (bounds != null) {
                        return bounds;
                    }
                }
                // Otherwise a detached node yields null, and an attached one yields bounds at the
                // origin with the node's measured size.
                if (!node.getNode().attached) {
                    node = null;
                }
                if (node != null) {
                    return BoundsFactory.fromOffsetAndSize(0L, IncidentScreenCompose.packedSize(node.size));
                }
                return null;
            }
            case 11: {
                DrawBlockNode node = (DrawBlockNode) this.first;
                DrawCache cache = (DrawCache) this.second;
                // Runs the draw block with the cache as its argument. DrawBlockNode calls this
                // inside observeReads, so state reads made while drawing are tracked.
                node.drawBlock.invoke(cache);
                return UnitValue.INSTANCE;
            }
            case 12: {
                WorkRuntime runtime = (WorkRuntime) this.first;
                UUID id = (UUID) this.second;
                // Runs the task for the given id inside one database transaction, then schedules
                // work with the runtime's configuration and schedulers. Scheduling happens after
                // the transaction returns, so it works from the state the task left.
                LocalDatabase database = runtime.database;
                TaskRunnable task = new TaskRunnable(3, runtime, id);
                database.runInTransaction(new RunnableWrapper(3, task));
                SchedulerHelper.schedule(runtime.configuration, runtime.database, runtime.schedulers);
                return UnitValue.INSTANCE;
            }
            // Forwards the item event to the function.
            case 13:
                ((OneArgFunction) this.first).invoke((ItemEvent) this.second);
                return UnitValue.INSTANCE;
            case 14: {
                // Copies the text to the system clipboard. When the text has span styles, each one
                // is serialized into a Base64 annotation over the same range.
                List spans = EmptyItems.LIST;
                ClipboardAccess clipboard = (ClipboardAccess) this.first;
                String text = ((CopiedText) this.second).text;
                CharSequence content = text;
                StyledText styledText = new StyledText(text);
                ClipboardManager manager = ((SystemClipboard) clipboard).getManager();
                ArrayList spanStyles = styledText.spanStyles;
                // With no span styles, the plain string is copied and no parcel is used.
                if (!(spanStyles == null ? spans : spanStyles).isEmpty()) {
                    SpannableString spannable = new SpannableString(content);
                    SpanEncoder encoder = new SpanEncoder((byte) 0, 16);
                    // This first parcel is recycled at the top of the first loop pass.
                    encoder.parcel = Parcel.obtain();
                    if (spanStyles != null) {
                        spans = spanStyles;
                    }
                    int size = spans.size();
                    for (int i = 0; i < size; i++) {
                        StyleRange range = (StyleRange) spans.get(i);
                        TextStyleSpec style = (TextStyleSpec) range.item;
                        int start = range.start;
                        int end = range.end;
                        ((Parcel) encoder.parcel).recycle();
                        // Each span gets a fresh parcel, so its encoded string holds only that
                        // span's attributes.
                        encoder.parcel = Parcel.obtain();
                        ForegroundStyle foreground = style.foreground;
                        long background = style.background;
                        long letterSpacing = style.letterSpacing;
                        long fontSize = style.fontSize;
                        long foregroundColor = foreground.color();
                        long unspecifiedColor = Colors.UNSPECIFIED;
                        // Each attribute is written only when set, as a one-byte tag followed by
                        // its value: 1 foreground color, 2 font size, 3 weight, 4 style, 5
                        // synthesis, 6 feature settings, 7 letter spacing, 8 baseline shift, 9
                        // transform, 10 background, 11 decoration, 12 shadow. Tags always appear
                        // in this order.
                        if (!PackedLongs.equal(foregroundColor, unspecifiedColor)) {
                            encoder.writeByte((byte) 1);
                            ((Parcel) encoder.parcel).writeLong(IncidentScreenCompose.colorBits(style.foreground.color()));
                        }
                        long unspecifiedUnit = TextUnits.UNSPECIFIED;
                        // Starts at 2, which is the code written when the synthesis value is 1.
                        int synthesisCode = 2;
                        if (!TextUnits.same(fontSize, unspecifiedUnit)) {
                            encoder.writeByte((byte) 2);
                            encoder.writeUnit(fontSize);
                        }
                        WeightValue weight = style.fontWeight;
                        if (weight != null) {
                            encoder.writeByte((byte) 3);
                            ((Parcel) encoder.parcel).writeInt(weight.weight);
                        }
                        SlantValue fontStyle = style.fontStyle;
                        if (fontStyle != null) {
                            int value = fontStyle.value;
                            encoder.writeByte((byte) 4);
                            // Style is written as 1 when its value is 1, and as 0 for anything
                            // else.
                            encoder.writeByte(value == 1 ? (byte) 1 : (byte) 0);
                        }
                        SynthesisValue synthesis = style.fontSynthesis;
                        if (synthesis != null) {
                            int value = synthesis.value;
                            encoder.writeByte((byte) 5);
                            // Maps synthesis values to codes: 0 gives 0, 65535 gives 1, 1 keeps 2,
                            // 2 gives 3, and any other value gives 0.
                            if (value == 0) {
                                synthesisCode = 0;
                            } else if (value == 65535) {
                                synthesisCode = 1;
                            } else if (value != 1) {
                                synthesisCode = value == 2 ? 3 : 0;
                            }
                            encoder.writeByte((byte) synthesisCode);
                        }
                        String featureSettings = style.fontFeatureSettings;
                        if (featureSettings != null) {
                            encoder.writeByte((byte) 6);
                            ((Parcel) encoder.parcel).writeString(featureSettings);
                        }
                        if (!TextUnits.same(letterSpacing, unspecifiedUnit)) {
                            encoder.writeByte((byte) 7);
                            encoder.writeUnit(letterSpacing);
                        }
                        ShiftValue shift = style.baselineShift;
                        if (shift != null) {
                            float multiplier = shift.multiplier;
                            encoder.writeByte((byte) 8);
                            encoder.writeFloat(multiplier);
                        }
                        GeometricTransform transform = style.geometricTransform;
                        if (transform != null) {
                            encoder.writeByte((byte) 9);
                            encoder.writeFloat(transform.scaleX);
                            encoder.writeFloat(transform.skewX);
                        }
                        // Background is compared against the same unspecified color used for the
                        // foreground.
                        if (!PackedLongs.equal(background, unspecifiedColor)) {
                            encoder.writeByte((byte) 10);
                            ((Parcel) encoder.parcel).writeLong(IncidentScreenCompose.colorBits(background));
                        }
                        DecorationValue decoration = style.decoration;
                        if (decoration != null) {
                            encoder.writeByte((byte) 11);
                            ((Parcel) encoder.parcel).writeInt(decoration.mask);
                        }
                        ShadowSpec shadow = style.shadow;
                        if (shadow != null) {
                            encoder.writeByte((byte) 12);
                            ((Parcel) encoder.parcel).writeLong(IncidentScreenCompose.colorBits(shadow.color));
                            // The high 32 bits of the packed offset are written as the first float
                            // and the low 32 bits as the second. For example, the bit patterns of
                            // 2.0f and 3.0f packed in that order are written as 2.0 then 3.0,
                            // followed by the blur radius.
                            long offset = shadow.offset;
                            encoder.writeFloat(Float.intBitsToFloat((int) (offset >> 32)));
                            encoder.writeFloat(Float.intBitsToFloat((int) (offset & 0xffffffffL)));
                            encoder.writeFloat(shadow.blurRadius);
                        }
                        // The whole parcel is marshalled and Base64-encoded, then attached from
                        // start to end as an annotation under the fixed key.
                        String encoded = Base64.encodeToString(((Parcel) encoder.parcel).marshall(), 0);
                        spannable.setSpan(new Annotation("androidx.compose.text.SpanStyle", encoded), start, end, 33);
                    }
                    content = spannable;
                }
                // The clip label is fixed, and the content is either the plain string or the
                // annotated spannable.
                manager.setPrimaryClip(ClipData.newPlainText("plain text", content));
                return UnitValue.INSTANCE;
            }
            case 15: {
                InteractionTracker tracker = (InteractionTracker) this.first;
                UserInteraction interaction = ((InteractionEvent) this.second).interaction;
                StartInteraction startInteraction = interaction instanceof StartInteraction
                        ? (StartInteraction) interaction : null;
                // Shows the indication when the interaction is a marked start or a marked end.
                // Every interaction, marked or not, is then offered to the channel.
                if (startInteraction == null || !startInteraction.marked) {
                    EndInteraction endInteraction = interaction instanceof EndInteraction
                            ? (EndInteraction) interaction : null;
                    if (endInteraction != null && endInteraction.marked) {
                        tracker.indication.visible.setValue(Boolean.TRUE);
                    }
                } else {
                    tracker.indication.visible.setValue(Boolean.TRUE);
                }
                tracker.channel.offer(interaction);
                return UnitValue.INSTANCE;
            }
            case 16: {
                PickerLauncher launcher = (PickerLauncher) this.first;
                MutableValue menuVisible = (MutableValue) this.second;
                // Records the tap in analytics and the debug log, hides the menu, then launches
                // the picker with two MIME type filters.
                Analytics.track("Tapped_Pick_From_Storage-ZIA_ON_DEVICE", null);
                Object logLock = DebugLog.LOCK;
                DebugLog.log("Event : ".concat("Tapped_Pick_From_Storage-ZIA_ON_DEVICE"));
                menuVisible.setValue(Boolean.FALSE);
                launcher.launch(new String[]{"application/octet-stream", "*/*"});
                return UnitValue.INSTANCE;
            }
            case 17: {
                UrlOpener opener = (UrlOpener) this.first;
                MutableValue menuVisible = (MutableValue) this.second;
                // Does the same tracking and menu hiding as case 16, then opens a fixed external
                // model-search address.
                Analytics.track("Tapped_Download_From_Kaggle-ZIA_ON_DEVICE", null);
                Object logLock = DebugLog.LOCK;
                DebugLog.log("Event : ".concat("Tapped_Download_From_Kaggle-ZIA_ON_DEVICE"));
                menuVisible.setValue(Boolean.FALSE);
                opener.open("https://www.kaggle.com/models?query=litert");
                return UnitValue.INSTANCE;
            }
            case 18: {
                // Returns where target sits in the composition, as a path of indices plus the
                // composer's active flag.
                CompositionInspector inspector = (CompositionInspector) this.first;
                Object target = this.second;
                ComposerState composer = inspector.composer;
                SlotStore table = composer.table;
                // The reader is closed in the finally block even when the search breaks out early
                // or throws.
                SlotCursor cursor = table.openReader();
                IndexPair found = null;
                try {
                    // finds the first group key or slot that holds the target, directly or wrapped
                    search:
                    for (int group = 0; group < table.groupCount; group++) {
                        if (cursor.hasObjectKey(group)) {
                            Object key = cursor.objectKey(group);
                            ObserverHolder keyHolder = key instanceof ObserverHolder ? (ObserverHolder) key : null;
                            // A match on a group key records the group with a null slot and stops
                            // the whole search. A later match inside the group's slots records the
                            // slot index.
                            if (key == target || (keyHolder != null ? keyHolder.wrapped : null) == target) {
                                found = new IndexPair(group, null);
                                break;
                            }
                        }
                        int[] groups = cursor.groups;
                        // Slot count is the value at index next*5+4 of groups minus this group's
                        // data start, or the reader's slotCount minus it for the last group. For
                        // example, 14 and 10 give four slots, indexed 0 to 3.
                        int dataStart = SlotMath.dataAnchor(groups, group);
                        int next = group + 1;
                        int slotCount = (next < cursor.groupCount ? groups[next * 5 + 4] : cursor.slotCount) - dataStart;
                        for (int slot = 0; slot < slotCount; slot++) {
                            Object value = cursor.slotAt(group, slot);
                            ObserverHolder valueHolder = value instanceof ObserverHolder ? (ObserverHolder) value : null;
                            if (value == target || (valueHolder != null ? valueHolder.wrapped : null) == target) {
                                found = new IndexPair(group, slot);
                                break search;
                            }
                        }
                    }
                } finally {
                    cursor.close();
                }
                List path;
                if (found != null) {
                    int group = found.group;
                    Integer slot = found.slot;
                    // A second reader is opened to build the path and is closed in its own finally
                    // block.
                    SlotCursor pathCursor = table.openReader();
                    ArrayList groupPath;
                    try {
                        groupPath = SlotPaths.pathTo(pathCursor, group, slot);
                    } finally {
                        pathCursor.close();
                    }
                    // The full path is the path within the table followed by the composer's
                    // current path; when nothing matched, the path is empty.
                    path = ListOps.concat(groupPath, composer.currentPath());
                } else {
                    path = EmptyItems.LIST;
                }
                // The result also carries whether the composer is active.
                boolean active = composer.active;
                return new SlotLocation(path, active);
            }
            case 19: {
                // Gets the coordinates from the supplier, converts them to this layout's local
                // position, and returns the packed value wrapped in PackedOffset.
                long offset = Geometry.packOffset(((TextLayoutState) this.first)
                        .localPosition((LayoutCoords) ((NoArgFunction) this.second).invoke()));
                return new PackedOffset(offset);
            }
            case 20: {
                ResultNotifier notifier = (ResultNotifier) this.first;
                LayoutOutcome outcome = (LayoutOutcome) this.second;
                // Passes the outcome to the notifier's result function.
                notifier.onResult.invoke(outcome);
                return UnitValue.INSTANCE;
            }
            case 21: {
                // The callback runs before the restart; then the main activity starts in a new,
                // cleared task with a fade-in and fade-out animation.
                Context context = (Context) this.first;
                ((NoArgFunction) this.second).invoke();
                Intent intent = new Intent(context, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent,
                        ActivityOptions.makeCustomAnimation(context, android.R.anim.fade_in, android.R.anim.fade_out)
                                .toBundle());
                return UnitValue.INSTANCE;
            }
            case 22:
                ((EntryController) this.first).remove((StackEntry) this.second, false);
                return UnitValue.INSTANCE;
            // Reads the shared local's current value as seen from this node into the holder; cases
            // 24 and 25 fill the holder the same way from other sources.
            case 23:
                ((ValueRef) this.first).value = IncidentUiKt.currentValueOf((LocalConsumerNode) this.second, SharedLocal.LOCAL);
                return UnitValue.INSTANCE;
            case 24:
                ((ValueRef) this.first).value = ((StateReaderNode) this.second).readValue();
                return UnitValue.INSTANCE;
            case 25:
                ((ValueRef) this.first).value = IncidentUiKt.currentValueFor((LocalKeyNode) this.second, SharedLocal.LOCAL);
                return UnitValue.INSTANCE;
            case 26:
                ((NodeTracker) this.first).track((ModifierNode) this.second);
                return UnitValue.INSTANCE;
            case 27: {
                TaskScope scope = (TaskScope) this.first;
                AnimatedValue animation = (AnimatedValue) this.second;
                // Starts the animation step as a coroutine in the given scope.
                Coroutines.launch(scope, null, null, new SuspendStep(animation, null, 15), 3);
                return UnitValue.INSTANCE;
            }
            // Passes the incidents to the function.
            case 28:
                ((OneArgFunction) this.first).invoke((Incidents) this.second);
                return UnitValue.INSTANCE;
            default: {
                // Relaunches the main activity for the widget's account in a new, cleared task and
                // finishes the current one; this branch is reached for caseIndex 29 and for any
                // value outside 0 to 28.
                Activity activity = (Activity) this.first;
                WidgetAccount account = (WidgetAccount) this.second;
                Intent intent = new Intent(activity, MainActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .putExtra("com.zoho.mestatusiq.widget.EXTRA_ACCOUNT_ZUID", account.accountId)
                        .putExtra("com.zoho.mestatusiq.EXTRA_INTERNAL_RELAUNCH", true);
                // Customer extras are added only for a non-blank customer id; otherwise the intent
                // carries just the account id and the relaunch flag.
                if (!StringChecks.isBlank(account.customerId)) {
                    intent.putExtra("com.zoho.mestatusiq.widget.EXTRA_CUSTOMER_ZAAID", account.customerId)
                            .putExtra("com.zoho.mestatusiq.widget.EXTRA_CUSTOMER_NAME", account.customerName)
                            .putExtra("com.zoho.mestatusiq.widget.EXTRA_CUSTOMER_BU", account.businessUnit);
                }
                // On API level 34 and above, open and close transitions are turned off through the
                // compat helper.
                if (Build.VERSION.SDK_INT >= 34) {
                    TransitionCompat.disableOpenTransition(activity);
                    TransitionCompat.disableCloseTransition(activity);
                }
                // The relaunch flag is set before the activity is started, so it is already true
                // when the new activity launches.
                LaunchState.relaunching = true;
                activity.startActivity(intent);
                activity.finish();
                // A zero transition after finish suppresses the exit and enter animations.
                activity.overridePendingTransition(0, 0);
                return UnitValue.INSTANCE;
            }
        }
    }
}
