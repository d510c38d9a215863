/*
 * Packs a kind code and five untyped captured values into one Function1, and on invoke runs the
 * branch for that kind with the single argument. The branches fill navigation graphs, copy session
 * data into an output state, start speech recognition, sync scroll bounds, dispatch maintenance
 * entries, react to a toggle, build a list-opening Intent and draw a text cursor. Each typed
 * constructor fixes its kind and which slot holds which value, while the general constructor takes
 * any kind. invoke casts each slot back to the type its branch expects.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.speech.SpeechRecognizer;

import com.zoho.mestatusiq.MainActivity;
import com.zoho.mestatusiq.data.UserSettings;

import java.util.ArrayList;
import java.util.List;

public final class DispatchLambda implements Function1 {
    /**
     * Branch selector for invoke; kinds 0 through 9 have their own case and any other value runs
     * the cursor-drawing default.
     */
    public final int kind;
    /**
     * The five slots are reused by every kind with different types; a slot holding the wrong type
     * for its kind only fails, with ClassCastException, once invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Kind 2: the string goes to the third slot and the content state to the fourth, which is the
     * order case 2 reads them back in.
     */
    public DispatchLambda(ContentHost localContentHost, Function0 function0, ContentState contentState, String str, LayoutDirection layoutDirection) {
        this.kind = 2;
        this.first = localContentHost;
        this.second = function0;
        this.fourth = contentState;
        this.third = str;
        this.fifth = layoutDirection;
    }

    /**
     * Kind 9: context, account id and status page id go to the first, second and third slots, the
     * widget snapshot to the fourth and the optional list index to the fifth.
     */
    public DispatchLambda(WidgetContent widgetContent, Context context, String statusPageId, String accountZuid, StatusWidgetSnapshot statusWidgetSnapshot, Integer num) {
        this.kind = 9;
        this.first = context;
        this.third = statusPageId;
        this.second = accountZuid;
        this.fourth = statusWidgetSnapshot;
        this.fifth = num;
    }

    /**
     * Kind 4: the first holder (the text entry source) is kept in the fifth slot, the second (text
     * target) in the third and the third (listening flag) in the fourth.
     */
    public DispatchLambda(SpeechRecognizer speechRecognizer, Intent intent, MutableStateHolder mutableStateHolder, MutableStateHolder mutableStateHolder2, MutableStateHolder mutableStateHolder3) {
        this.kind = 4;
        this.first = speechRecognizer;
        this.second = intent;
        this.fifth = mutableStateHolder;
        this.third = mutableStateHolder2;
        this.fourth = mutableStateHolder3;
    }

    /**
     * General form for kinds without a typed constructor; slots are stored in argument order and
     * the kind comes last.
     */
    public DispatchLambda(Object firstValue, Object secondValue, Object thirdValue, Object fourthValue, Object fifthValue, int i) {
        this.kind = i;
        this.first = firstValue;
        this.second = secondValue;
        this.third = thirdValue;
        this.fourth = fourthValue;
        this.fifth = fifthValue;
    }

    /**
     * Kind 8: the first holder, read as the stored on/off flag, goes to the fifth slot, and the
     * second, read as the text entry with its selection, goes to the fourth.
     */
    public DispatchLambda(Function0 function0, Function1 function1, Function1 function12, MutableStateHolder mutableStateHolder, MutableStateHolder mutableStateHolder2) {
        this.kind = 8;
        this.first = function0;
        this.second = function1;
        this.third = function12;
        this.fifth = mutableStateHolder;
        this.fourth = mutableStateHolder2;
    }

    /**
     * Reads all slots up front, then casts them per branch. Kinds 0 and 2 return a ResultWrapper,
     * 5 a Boolean and 9 the built Intent. Kind 3 returns null for an unknown content mode, and the
     * rest return Unit.
     */
    @Override // unnamed.Function1
    public final Object invoke(Object argument) {
        int i = this.kind;
        Object fifthValue = this.fifth;
        Object fourthValue = this.fourth;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        Object firstValue = this.first;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            // Runs the mapper on the string and request params with a StateSetter that writes into
            // the fifth slot's holder. The output is kept in the ResultHolder, and the holder is
            // returned wrapped with tag 0.
            case 0:
                ResultHolder resultHolder = (ResultHolder) firstValue;
                Mapper mapper = (Mapper) secondValue;
                resultHolder.value = mapper.transform((String) thirdValue, (RequestParams) fourthValue, new StateSetter(0, (MutableStateHolder) fifthValue));
                return new ResultWrapper(0, resultHolder);
            // The argument is the OutputState to fill. The frame, text source, emitter and
            // callback are copied as captured. The token, refresh token and session-keyed
            // composition local come from the holder's current session, and all three become null
            // when no session exists.
            case 1:
                ClipboardEntry frameEntry = (ClipboardEntry) firstValue;
                SessionHolder sessionHolder = (SessionHolder) secondValue;
                TextSource textSource = (TextSource) thirdValue;
                Emitter emitter = (Emitter) fourthValue;
                Function1 outputCallback = (Function1) fifthValue;
                OutputState outputState = (OutputState) argument;
                SessionData sessionData = sessionHolder.session;
                outputState.frame = frameEntry;
                outputState.source = textSource;
                outputState.emitter = emitter;
                outputState.callback = outputCallback;
                outputState.label = sessionData != null ? sessionData.token : null;
                outputState.tag = sessionData != null ? sessionData.refreshToken : null;
                outputState.result = sessionData != null ? (ResolvedLocal) IncidentUiKt.readCompositionLocal(sessionData, CompositionLocals.LocalSessionKey) : null;
                return unit;
            // The host view is added to its container with its stored layout params before bind
            // receives the content callback, state, string and layout direction. The host comes
            // back wrapped with tag 2.
            case 2:
                ContentHost contentHost = (ContentHost) firstValue;
                contentHost.container.addView(contentHost, contentHost.layoutParams);
                contentHost.bind((Function0) secondValue, (ContentState) fourthValue, (String) thirdValue, (LayoutDirection) fifthValue);
                return new ResultWrapper(2, contentHost);
            // The argument is the graph being built. StatusPages goes first, then nested Incidents
            // and Maintenance graphs whose screens depend on the content mode, then Subscribers
            // and More. For an ordinal other than 0 or 1, ErrorReporter.fail runs and null is
            // returned, with StatusPages already added to the graph.
            case 3:
                ContentMode contentMode = (ContentMode) firstValue;
                ClientSession clientSession = (ClientSession) secondValue;
                ClientSession clientSession2 = (ClientSession) thirdValue;
                StatusPageViewModel statusPageViewModel = (StatusPageViewModel) fourthValue;
                Environment environment = (Environment) fifthValue;
                GraphBuilder graphBuilder = (GraphBuilder) argument;
                graphBuilder.getClass();
                ArrayList topLevelScreens = graphBuilder.routes;
                ErrorUtils.addScreen(graphBuilder, "StatusPages", (Function1) null, (Function1) null, (Function1) null, (Function1) null, NavigationScreens.topBarOne, 254);
                GraphBuilder graphBuilder2 = new GraphBuilder(graphBuilder.parent, "incidents_home_screen", "Incidents");
                int ordinal = contentMode.ordinal();
                // Ordinal 0 gives an incidents home plus edit-incident, new-update, edit-update,
                // edit-affected-component and new-postmortem screens. Each non-home screen passes
                // two functions where the home screen passes null.
                if (ordinal == 0) {
                    ScreenContent screenContent = new ScreenContent(clientSession, clientSession2, statusPageViewModel, environment, 0);
                    ErrorUtils.addScreen(graphBuilder2, "incidents_home_screen", (Function1) null, (Function1) null, (Function1) null, (Function1) null, new Callback(-1766253790, screenContent, true), 254);
                    ErrorUtils.addScreen(graphBuilder2, "edit_incident", new TextRuleFunction(29), new SwitchFunction(2), (Function1) null, (Function1) null, new Callback(370248985, new IncidentScreenRouter(clientSession, 2), true), 230);
                    ErrorUtils.addScreen(graphBuilder2, "new_update", new SwitchFunction(3), new SwitchFunction(4), (Function1) null, (Function1) null, new Callback(818364570, new IncidentScreenRouter(clientSession, 3), true), 230);
                    ErrorUtils.addScreen(graphBuilder2, "edit_update", new SwitchFunction(5), new SwitchFunction(6), (Function1) null, (Function1) null, new Callback(1266480155, new IncidentScreenRouter(clientSession, 4), true), 230);
                    ErrorUtils.addScreen(graphBuilder2, "edit_affected_component", new TextRuleFunction(23), new TextRuleFunction(24), (Function1) null, (Function1) null, new Callback(1714595740, new IncidentScreenRouter(clientSession, 0), true), 230);
                    ErrorUtils.addScreen(graphBuilder2, "new_postmortem", new TextRuleFunction(25), new TextRuleFunction(26), (Function1) null, (Function1) null, new Callback(-2132255971, new IncidentScreenRouter(clientSession, 1), true), 230);
                } else if (ordinal == 1) {
                    ScreenContent screenContent2 = new ScreenContent(clientSession, clientSession2, statusPageViewModel, environment, 1);
                    ErrorUtils.addScreen(graphBuilder2, "incidents_home_screen", (Function1) null, (Function1) null, (Function1) null, (Function1) null, new Callback(-930413109, screenContent2, true), 254);
                    StatusPageViewModel statusPageViewModel2 = statusPageViewModel;
                    Environment environment2 = environment;
                    ErrorUtils.addScreen(graphBuilder2, "incident_detail_screen/{incidentId}/{incidentType}/{incidentBeganAt}", new TextRuleFunction(27), new TextRuleFunction(28), (Function1) null, (Function1) null, new Callback(-745613822, new ScreenContent(clientSession, clientSession2, statusPageViewModel2, environment2, 2), true), 230);
                } else {
                    ErrorReporter.fail();
                    return null;
                }
                // The nested graph is built only after all its screens are added, then appended
                // straight to the parent's route list.
                topLevelScreens.add(graphBuilder2.build());
                GraphBuilder graphBuilder3 = new GraphBuilder(graphBuilder.parent, "maintenance_home_screen", "Maintenance");
                int ordinal2 = contentMode.ordinal();
                // Maintenance mirrors incidents: ordinal 0 has only a home screen, and ordinal 1
                // adds a detail screen with the same three path arguments.
                if (ordinal2 == 0) {
                    ErrorUtils.addScreen(graphBuilder3, "maintenance_home_screen", (Function1) null, (Function1) null, (Function1) null, (Function1) null, new Callback(-1051543335, new MaintenanceScreenContent(clientSession, clientSession2, statusPageViewModel, environment, contentMode), true), 254);
                } else if (ordinal2 == 1) {
                    ErrorUtils.addScreen(graphBuilder3, "maintenance_home_screen", (Function1) null, (Function1) null, (Function1) null, (Function1) null, new Callback(-967533246, new MaintenanceScreenContent(clientSession, clientSession2, environment, contentMode, statusPageViewModel, 1), true), 254);
                    ErrorUtils.addScreen(graphBuilder3, "maintenance_detail_screen/{incidentId}/{incidentType}/{incidentBeganAt}", new SwitchFunction(0), new SwitchFunction(1), (Function1) null, (Function1) null, new Callback(530922425, new MaintenanceScreenContent(clientSession, clientSession2, environment, contentMode, statusPageViewModel, 2), true), 230);
                } else {
                    ErrorReporter.fail();
                    return null;
                }
                topLevelScreens.add(graphBuilder3.build());
                ErrorUtils.addScreen(graphBuilder, "Subscribers", (Function1) null, (Function1) null, (Function1) null, (Function1) null, NavigationScreens.topBarTwo, 254);
                ErrorUtils.addScreen(graphBuilder, "More", (Function1) null, (Function1) null, (Function1) null, (Function1) null, new Callback(-1610329347, new MoreScreenContent(clientSession, clientSession2, statusPageViewModel, 0), true), 254);
                return unit;
            // Acts only when the argument is true. It copies the current text of the source entry
            // into the target holder, sets the flag holder to true and starts listening with the
            // captured intent. A false argument changes nothing.
            case 4:
                SpeechRecognizer speechRecognizer = (SpeechRecognizer) firstValue;
                Intent intent = (Intent) secondValue;
                MutableStateHolder mutableStateHolder = (MutableStateHolder) fifthValue;
                MutableStateHolder mutableStateHolder2 = (MutableStateHolder) thirdValue;
                MutableStateHolder mutableStateHolder3 = (MutableStateHolder) fourthValue;
                if (((Boolean) argument).booleanValue()) {
                    mutableStateHolder2.setValue(((ClipboardEntry) mutableStateHolder.getValue()).content.text);
                    mutableStateHolder3.setValue(Boolean.TRUE);
                    speechRecognizer.startListening(intent);
                }
                return unit;
            // The float argument is compared with the recomputed value. The return value tells
            // whether bounds were found for the task's key; with none, no state changes.
            case 5:
                GlobalFlowTask globalFlowTask = (GlobalFlowTask) firstValue;
                ObjectHolder objectHolder = (ObjectHolder) secondValue;
                FloatHolder floatHolder = (FloatHolder) thirdValue;
                ScrollConverter scrollConverter = (ScrollConverter) fourthValue;
                FlagHolder flagHolder = (FlagHolder) fifthValue;
                float floatValue = ((Float) argument).floatValue();
                PackedBounds lookup = GlobalFlowTask.lookup(globalFlowTask.key);
                if (lookup != null) {
                    Measures measures = globalFlowTask.measures;
                    // The packed origin holds x as float bits in its high 32 bits and y in the low
                    // 32; each axis is updated with its own coordinate and the shared size.
                    long size = lookup.size;
                    long origin = lookup.origin;
                    ((AnimatedValue) measures.horizontal).update(Float.intBitsToFloat((int) (origin >> 32)), size);
                    ((AnimatedValue) measures.vertical).update(Float.intBitsToFloat((int) (origin & 4294967295L)), size);
                    // The found bounds are merged into the held bounds, and the merged origin is
                    // converted to an offset and then to a float value stored in floatHolder.
                    PackedBounds merged = ((PackedBounds) objectHolder.current).merge(lookup);
                    objectHolder.current = merged;
                    float converted = scrollConverter.fromPixels(scrollConverter.toOffset(merged.origin));
                    floatHolder.value = converted;
                    // changed is set unless the difference between the new value and the argument
                    // passes CheckUtils.isNearZero, e.g. value 120.0 against argument 80.0 sets
                    // it.
                    flagHolder.changed = !CheckUtils.isNearZero(converted - floatValue);
                }
                return Boolean.valueOf(lookup != null);
            // Marks the flag, then dispatches the item with the list entries from the counter's
            // position up to and including the item, advancing the counter past it.
            case 6:
                FlagHolder flagHolder2 = (FlagHolder) firstValue;
                ArrayList arrayList = (ArrayList) secondValue;
                PlaceholderCounter placeholderCounter = (PlaceholderCounter) thirdValue;
                Dispatcher dispatcher = (Dispatcher) fourthValue;
                Bundle bundle = (Bundle) fifthValue;
                MaintenanceItem maintenanceItem = (MaintenanceItem) argument;
                maintenanceItem.getClass();
                flagHolder2.changed = true;
                int indexOf = arrayList.indexOf(maintenanceItem);
                List entries;
                // Example: counter 2 and the item at index 4 give entries at indices 2, 3 and 4
                // and a counter of 5. The item must not sit before the counter, since
                // subList(count, index + 1) throws when its start exceeds its end. An item not in
                // the list gets the empty list and leaves the counter unchanged.
                if (indexOf != -1) {
                    int i2 = placeholderCounter.count;
                    entries = arrayList.subList(i2, indexOf + 1);
                    placeholderCounter.count = indexOf + 1;
                } else {
                    entries = EmptyEntryList.INSTANCE;
                }
                dispatcher.dispatch(maintenanceItem.state, bundle, maintenanceItem, entries);
                return unit;
            // Registers the top-level routes on the argument graph: home, then nested incidents
            // and maintenance graphs, each given a start route and a graph route. Then come
            // dashboard, onboarding, settings, about, analytics, account deletion, terms, privacy,
            // a webview route with a {screen} argument and the postmortem assistant.
            case 7:
                ClientSession clientSession3 = (ClientSession) firstValue;
                ContentMode contentMode4 = (ContentMode) secondValue;
                Environment environment3 = (Environment) thirdValue;
                UserSettings userSettings = (UserSettings) fourthValue;
                PreferenceStore preferenceStore = (PreferenceStore) fifthValue;
                GraphBuilder graphBuilder4 = (GraphBuilder) argument;
                graphBuilder4.getClass();
                ErrorUtils.addScreen(graphBuilder4, "home_screen", new RouteTransitionFunction(8), new ScreenTransitionFunction(27), (Function1) null, (Function1) null, new Callback(-1667555249, new MoreScreenContent(clientSession3, contentMode4, environment3, 1), true), 230);
                ErrorUtils.addGraph(graphBuilder4, "incidents_home_screen", "incidents_screen", new SectionGraphContent(contentMode4, clientSession3, 0));
                ErrorUtils.addGraph(graphBuilder4, "maintenance_home_screen", "maintenance_screen", new SectionGraphContent(contentMode4, clientSession3, 1));
                ErrorUtils.addScreen(graphBuilder4, "msp_dashboard_screen", new RouteTransitionFunction(13), new RouteTransitionFunction(15), (Function1) null, (Function1) null, new Callback(1832955448, new IncidentScreenRouter(clientSession3, 13), true), 230);
                // Onboarding is the one route here that passes all four functions and a shared
                // screen callback instead of a new Callback.
                ErrorUtils.addScreen(graphBuilder4, "on_boarding_screen", new RouteTransitionFunction(16), new RouteTransitionFunction(17), new RouteTransitionFunction(14), new RouteTransitionFunction(22), OnBoardingContent.screen, 134);
                // The two settings routes use the same content type and differ only in its final
                // code, 1 here and 0 for the dashboard entry.
                ErrorUtils.addScreen(graphBuilder4, "settings_screen", new SettingsTransitionFunction(0), new SettingsTransitionFunction(8), (Function1) null, (Function1) null, new Callback(126825846, new SettingsScreenContent(clientSession3, userSettings, preferenceStore, 1), true), 230);
                ErrorUtils.addScreen(graphBuilder4, "settings_screen_from_dashboard", new SettingsTransitionFunction(21), new SettingsTransitionFunction(22), (Function1) null, (Function1) null, new Callback(1421244693, new SettingsScreenContent(clientSession3, userSettings, preferenceStore, 0), true), 230);
                ErrorUtils.addScreen(graphBuilder4, "about_screen", new ScreenTransitionFunction(25), new ScreenTransitionFunction(26), (Function1) null, (Function1) null, new Callback(-1579303756, new IncidentScreenRouter(clientSession3, 5), true), 230);
                ErrorUtils.addScreen(graphBuilder4, "analytics_on_launch", new ScreenTransitionFunction(28), new ScreenTransitionFunction(29), (Function1) null, (Function1) null, new Callback(-284884909, new IncidentScreenRouter(clientSession3, 6), true), 230);
                ErrorUtils.addScreen(graphBuilder4, "analytics", new RouteTransitionFunction(0), new RouteTransitionFunction(1), (Function1) null, (Function1) null, new Callback(1009533938, new IncidentScreenRouter(clientSession3, 7), true), 230);
                ErrorUtils.addScreen(graphBuilder4, "delete_account", new RouteTransitionFunction(2), new RouteTransitionFunction(3), (Function1) null, (Function1) null, new Callback(-1991014511, new IncidentScreenRouter(clientSession3, 8), true), 230);
                ErrorUtils.addScreen(graphBuilder4, "terms_and_service", new RouteTransitionFunction(4), new RouteTransitionFunction(5), (Function1) null, (Function1) null, new Callback(-696595664, new IncidentScreenRouter(clientSession3, 9), true), 230);
                ErrorUtils.addScreen(graphBuilder4, "privacy", new RouteTransitionFunction(6), new RouteTransitionFunction(7), (Function1) null, (Function1) null, new Callback(-245964092, new IncidentScreenRouter(clientSession3, 10), true), 230);
                ErrorUtils.addScreen(graphBuilder4, "webview/{screen}", new RouteTransitionFunction(9), new RouteTransitionFunction(10), (Function1) null, (Function1) null, new Callback(1048454755, new IncidentScreenRouter(clientSession3, 11), true), 230);
                ErrorUtils.addScreen(graphBuilder4, "assistant_postmortem_screen", new RouteTransitionFunction(11), new RouteTransitionFunction(12), (Function1) null, (Function1) null, new Callback(-1952093694, new IncidentScreenRouter(clientSession3, 12), true), 230);
                return unit;
            // The argument is the new toggle state; the first callback runs on every call while it
            // is on, even when nothing changed.
            case 8:
                Function0 function0 = (Function0) firstValue;
                Function1 function1 = (Function1) secondValue;
                Function1 function12 = (Function1) thirdValue;
                MutableStateHolder mutableStateHolder4 = (MutableStateHolder) fifthValue;
                MutableStateHolder mutableStateHolder5 = (MutableStateHolder) fourthValue;
                ToggleState toggleState = (ToggleState) argument;
                toggleState.getClass();
                if (toggleState.isOn()) {
                    function0.invoke();
                }
                // Only a change against the stored flag is recorded and reported through the
                // second callback.
                if (toggleState.isOn() != ((Boolean) mutableStateHolder4.getValue()).booleanValue()) {
                    // true when the state switches from on to off
                    boolean turnedOff = ((Boolean) mutableStateHolder4.getValue()).booleanValue() && !toggleState.isOn();
                    mutableStateHolder4.setValue(toggleState.isOn());
                    function1.invoke(toggleState.isOn());
                    // On switching off with a non-collapsed selection, the selection collapses to
                    // the offset in its low 32 bits, clamped to the text length, and the collapsed
                    // range goes to the third callback. Example: low offset 7 on a 5-character
                    // text collapses to 5..5.
                    if (turnedOff && !CodePointConfig.isCollapsed(((ClipboardEntry) mutableStateHolder5.getValue()).selection)) {
                        int coerceIndex = UrlBuilder.coerceIndex((int) (((ClipboardEntry) mutableStateHolder5.getValue()).selection & 4294967295L), 0, ((ClipboardEntry) mutableStateHolder5.getValue()).content.text.length());
                        mutableStateHolder5.setValue(ClipboardEntry.copy((ClipboardEntry) mutableStateHolder5.getValue(), null, ApiClientProvider.rangeOf(coerceIndex, coerceIndex), 5));
                        function12.invoke(new CodePointConfig(((ClipboardEntry) mutableStateHolder5.getValue()).selection));
                    }
                }
                return unit;
            case 9:
                Context context = (Context) firstValue;
                String accountZuid = (String) secondValue;
                String statusPageId = (String) thirdValue;
                StatusWidgetSnapshot statusWidgetSnapshot = (StatusWidgetSnapshot) fourthValue;
                Integer num = (Integer) fifthValue;
                ListingType listingType = (ListingType) argument;
                Intent openIntent = new Intent(context, (Class<?>) MainActivity.class).setAction("com.zoho.mestatusiq.action.OPEN_LIST").addFlags(268435456);
                String listingName = listingType.name();
                int listIndex = num != null ? num.intValue() : 0;
                Uri parse = Uri.parse(StringBuilders.of("statusiq://list/", listingName, "/", statusPageId, "/").append(listIndex).toString());
                parse.getClass();
                Intent putExtra = openIntent.setData(parse).putExtra("com.zoho.mestatusiq.shortcut.EXTRA_LISTING", listingType.name()).putExtra("com.zoho.mestatusiq.shortcut.EXTRA_STATUS_PAGE_ID", statusPageId).putExtra("com.zoho.mestatusiq.widget.EXTRA_STATUS_PAGE_ID", statusPageId).putExtra("com.zoho.mestatusiq.widget.EXTRA_ACCOUNT_ZUID", accountZuid);
                putExtra.getClass();
                WidgetContent.putAccountExtras(putExtra, statusWidgetSnapshot);
                return putExtra;
            // Draws the cursor as a vertical line for any kind not handled above, but only while
            // its animated alpha is non-zero.
            default:
                DrawState drawState = (DrawState) firstValue;
                OffsetMapping offsetMapping = (OffsetMapping) secondValue;
                ClipboardEntry cursorEntry = (ClipboardEntry) thirdValue;
                LayoutProvider layoutProvider = (LayoutProvider) fourthValue;
                ColorOverride colorOverride = (ColorOverride) fifthValue;
                Closeable2 closeable2 = (Closeable2) argument;
                closeable2.release();
                DrawContext drawContext = closeable2.drawContext;
                float current = drawState.animation.current();
                if (current != 0.0f) {
                    // The high 32 bits of the selection hold its start offset, mapped into the
                    // laid-out text.
                    int cursorOffset = offsetMapping.originalToTransformed((int) (cursorEntry.selection >> 32));
                    LayoutResult layoutResult = (LayoutResult) layoutProvider.currentLayout();
                    // With no layout yet the cursor rect is all zero, so the line is drawn at x
                    // equal to half the stroke width, from y 0 to 0.
                    RectBounds lineBounds = layoutResult != null ? layoutResult.layout.getCursorRect(cursorOffset) : new RectBounds(0.0f, 0.0f, 0.0f, 0.0f);
                    // Stroke width is 2 converted to pixels and floored, never below 1: e.g. 2.75
                    // px becomes 2, and 0.9 px becomes 1.
                    float floor = (float) Math.floor(closeable2.toPixels(2.0f));
                    if (floor < 1.0f) {
                        floor = 1.0f;
                    }
                    float halfWidth = floor / 2.0f;
                    // keep the line inside the drawing area
                    float lineX = lineBounds.left + halfWidth;
                    // The right limit is the drawing width (high 32 bits of the packed size) minus
                    // half the stroke, so x ends up in the range halfWidth to width minus
                    // halfWidth.
                    float maxX = Float.intBitsToFloat((int) (drawContext.size() >> 32)) - halfWidth;
                    if (lineX > maxX) {
                        lineX = maxX;
                    }
                    float clampedX = lineX < halfWidth ? halfWidth : lineX;
                    // snap to the pixel grid depending on the stroke width
                    float snappedX;
                    // An odd width is centred on a pixel centre and an even width on a pixel edge,
                    // so the stroke covers whole pixels: x 10.3 becomes 10.5 for width 3 and 10
                    // for width 2.
                    if (((int) floor) % 2 == 1) {
                        snappedX = ((float) Math.floor(clampedX)) + 0.5f;
                    } else {
                        snappedX = (float) Math.rint(clampedX);
                    }
                    // Start and end share x and take the cursor rect's top and bottom as y, packed
                    // as float bits with x high and y low.
                    long start = ((long) Float.floatToRawIntBits(snappedX) << 32) | (Float.floatToRawIntBits(lineBounds.top) & 4294967295L);
                    long end = ((long) Float.floatToRawIntBits(snappedX) << 32) | (Float.floatToRawIntBits(lineBounds.bottom) & 4294967295L);
                    PathRenderer pathRenderer = drawContext.canvas.renderer;
                    PaintHolder paintHolder = drawContext.paint;
                    // The paint is created once with style 1 and cached on the draw context for
                    // later frames.
                    if (paintHolder == null) {
                        paintHolder = PaintFactory.createPaint();
                        paintHolder.setStyle(1);
                        drawContext.paint = paintHolder;
                    }
                    Paint paint = (Paint) paintHolder.paint;
                    // A color override applies alpha and color itself; otherwise only the alpha is
                    // set, and only when it differs from the animated value.
                    if (colorOverride != null) {
                        colorOverride.apply(current, drawContext.size(), paintHolder);
                    } else if (paint.getAlpha() / 255.0f != current) {
                        paintHolder.setAlpha(current);
                    }
                    // Each remaining property is written only when it differs from the wanted
                    // value, so a reused paint is not rewritten on every frame.
                    if (!ListUtils.isSameShader(paintHolder.shader, null)) {
                        paintHolder.setShader(null);
                    }
                    if (paintHolder.blendMode != 3) {
                        paintHolder.setBlendMode(3);
                    }
                    if (paint.getStrokeWidth() != floor) {
                        paintHolder.setStrokeWidth(floor);
                    }
                    if (paint.getStrokeMiter() != 4.0f) {
                        paint.setStrokeMiter(4.0f);
                    }
                    if (paintHolder.getCap() != 0) {
                        paintHolder.setCap(0);
                    }
                    if (paintHolder.getJoin() != 0) {
                        paintHolder.setJoin(0);
                    }
                    if (!paint.isFilterBitmap()) {
                        paintHolder.setFilterQuality(1);
                    }
                    pathRenderer.drawLine(start, end, paintHolder);
                }
                return unit;
        }
    }
}
