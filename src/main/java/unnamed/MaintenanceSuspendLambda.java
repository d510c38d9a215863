/*
 * Runs one of three coroutine bodies chosen by switchId. invoke calls create to get a fresh
 * instance with the same captures, then runs that instance's invokeSuspend. Id 0 validates a
 * maintenance request, builds a JSON payload, sends it through the repository's api, and turns the
 * HTTP reply into a Success or an ErrorResult. Id 1 clears saved navigator state and prunes a
 * selection set down to the selected item's id, but only when the list and navigation agree. Id 2
 * releases resources, collapses clipboard selections to their end point, and resets any flag that
 * is set.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.zoho.mestatusiq.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MaintenanceSuspendLambda extends SuspendLambda2 implements BinaryFunction {
    /**
     * For ids 0 and 2, create sets this to the value passed in, which is the coroutine scope. For
     * id 1 it holds the ExtendFlowState given to the constructor, and create carries it over.
     */
    public Object receiver;
    public final int switchId;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;

    /**
     * The only way to build an id 1 instance. The receiver is filled here rather than in create.
     */
    public MaintenanceSuspendLambda(ExtendFlowState extendFlowState, ClientSession clientSession, MaintenanceItem maintenanceItem, SelectionSet selectionSet, ItemListState itemListState, ComposableNavigator composableNavigator, CoroutineContinuation continuation) {
        super(2, continuation);
        this.switchId = 1;
        this.receiver = extendFlowState;
        this.firstArg = clientSession;
        this.secondArg = maintenanceItem;
        this.thirdArg = selectionSet;
        this.fourthArg = itemListState;
        this.fifthArg = composableNavigator;
    }

    /**
     * Generic constructor for ids 0 and 2. The receiver stays unset until create assigns it.
     */
    public MaintenanceSuspendLambda(Object first, Object second, Object third, Object fourth, Object fifth, CoroutineContinuation continuation, int i) {
        super(2, continuation);
        this.switchId = i;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
        this.fourthArg = fourth;
        this.fifthArg = fifth;
    }

    @Override
    public final CoroutineContinuation create(Object value, CoroutineContinuation continuation) {
        switch (this.switchId) {
            case 0:
                // Copies the captured arguments into a fresh instance so that each run starts with
                // its own state. The passed value becomes the new instance's receiver.
                MaintenanceSuspendLambda maintenanceSuspendLambda = new MaintenanceSuspendLambda((String) this.firstArg, (MaintenanceActionRepository) this.secondArg, (ArrayList) this.thirdArg, (Date) this.fourthArg, (Date) this.fifthArg, continuation, 0);
                maintenanceSuspendLambda.receiver = value;
                return maintenanceSuspendLambda;
            case 1:
                // Ignores value: the new instance keeps this instance's ExtendFlowState as its
                // receiver.
                return new MaintenanceSuspendLambda((ExtendFlowState) this.receiver, (ClientSession) this.firstArg, (MaintenanceItem) this.secondArg, (SelectionSet) this.thirdArg, (ItemListState) this.fourthArg, (ComposableNavigator) this.fifthArg, continuation);
            default:
                MaintenanceSuspendLambda maintenanceSuspendLambda2 = new MaintenanceSuspendLambda((List) this.firstArg, (MutableStateHolder) this.secondArg, (MutableStateHolder) this.thirdArg, (List) this.fourthArg, (MutableStateHolder) this.fifthArg, continuation, 2);
                maintenanceSuspendLambda2.receiver = value;
                return maintenanceSuspendLambda2;
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuationArg) {
        CoroutineScope2 coroutineScope2 = (CoroutineScope2) scope;
        CoroutineContinuation continuation = (CoroutineContinuation) continuationArg;
        switch (this.switchId) {
            case 0:
                // Only id 0 returns what invokeSuspend produced, which is the validation or
                // request outcome. Ids 1 and 2 discard it and return UnitValue.INSTANCE.
                return ((MaintenanceSuspendLambda) create(coroutineScope2, continuation)).invokeSuspend(UnitValue.INSTANCE);
            case 1:
                ((MaintenanceSuspendLambda) create(coroutineScope2, continuation)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            default:
                ((MaintenanceSuspendLambda) create(coroutineScope2, continuation)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object outcome;
        switch (this.switchId) {
            case 0:
                try {
                    // Rethrows if the resumed result carries a failure, before any work starts.
                    RuntimeHelpers.throwIfFailure(result);
                    StatusPageSettings statusPageSettings = AppUtils.tzStore;
                    String defaultStatusPageId = statusPageSettings.getDefaultStatusPageId();
                    ArrayList componentIds = (ArrayList) this.thirdArg;
                    Date startDate = (Date) this.fourthArg;
                    Date endDate = (Date) this.fifthArg;
                    MaintenanceActionRepository maintenanceActionRepository = (MaintenanceActionRepository) this.secondArg;
                    // The checks run in a fixed order and the first failure wins. No default
                    // status page gives EmptyResult; after that come a blank title, no components,
                    // a start not after now, and an end not after the start, each with its own
                    // string. For example, a blank title with an empty component list reports only
                    // the missing title.
                    if (StringUtils.isBlank(defaultStatusPageId)) {
                        outcome = EmptyResult.INSTANCE;
                    } else if (StringUtils.isBlank((String) this.firstArg)) {
                        String titleMissing = maintenanceActionRepository.context.getString(R.string.assistant_maintenance_needs_title);
                        Objects.requireNonNull(titleMissing);
                        outcome = new ErrorResult(titleMissing);
                    } else if (componentIds.isEmpty()) {
                        String componentMissing = maintenanceActionRepository.context.getString(R.string.assistant_maintenance_needs_component);
                        Objects.requireNonNull(componentMissing);
                        outcome = new ErrorResult(componentMissing);
                    } else if (!startDate.after(new Date())) {
                        String startInPast = maintenanceActionRepository.context.getString(R.string.assistant_maintenance_start_past);
                        Objects.requireNonNull(startInPast);
                        outcome = new ErrorResult(startInPast);
                    } else if (!endDate.after(startDate)) {
                        String endBeforeStart = maintenanceActionRepository.context.getString(R.string.assistant_maintenance_end_before_start);
                        Objects.requireNonNull(endBeforeStart);
                        outcome = new ErrorResult(endBeforeStart);
                    } else {
                        String timezone = statusPageSettings.getTimezone();
                        // The status page's timezone is used when set; a blank one falls back to
                        // the device default id. Both formatters and the payload use the same id,
                        // so the dates and times sent match the zone sent.
                        String id = StringUtils.isBlank(timezone) ? TimeZone.getDefault().getID() : timezone;
                        // Each bound is split into a date and a time string. For example, a start
                        // at half past nine in the morning in that zone becomes start_time
                        // 09:30:00.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                        dateFormat.setTimeZone(TimeZone.getTimeZone(id));
                        timeFormat.setTimeZone(TimeZone.getTimeZone(id));
                        JSONObject frequencyInfo = new JSONObject();
                        frequencyInfo.put("start_date", dateFormat.format(startDate));
                        frequencyInfo.put("end_date", dateFormat.format(endDate));
                        frequencyInfo.put("start_time", timeFormat.format(startDate));
                        frequencyInfo.put("end_time", timeFormat.format(endDate));
                        JSONObject notifyPrefs = new JSONObject();
                        // Every key listed in mnpKeys is sent as false, so no notification
                        // preference is switched on.
                        Iterator keyIterator = MaintenanceActionRepository.mnpKeys.iterator();
                        while (keyIterator.hasNext()) {
                            notifyPrefs.put((String) keyIterator.next(), false);
                        }
                        // Component ids are sent in list order as a JSON array of strings.
                        JSONArray affectedComponents = new JSONArray();
                        Iterator componentIterator = componentIds.iterator();
                        while (componentIterator.hasNext()) {
                            affectedComponents.put((String) componentIterator.next());
                        }
                        JSONObject payload = new JSONObject();
                        payload.put("maintenance_title", (String) this.firstArg);
                        payload.put("maintenance_desc", "");
                        payload.put("timezone", id);
                        payload.put("maintenance_notify_pref", notifyPrefs);
                        payload.put("maintenance_notify_custom_pref", new JSONObject());
                        payload.put("maintenance_affected_components", affectedComponents);
                        payload.put("maintenance_freq_id", 3);
                        payload.put("maintenance_freq_info", frequencyInfo);
                        Context context = maintenanceActionRepository.context;
                        String urlTemplate = maintenanceActionRepository.context.getString(R.string.create_maintenance_url);
                        // Fills the create_maintenance_url template with the default status page
                        // id.
                        String url = String.format(urlTemplate, Arrays.copyOf(new Object[]{defaultStatusPageId}, 1));
                        ApiResponse response;
                        try {
                            String payloadJson = payload.toString();
                            // execute() runs the call synchronously. Any thrown error is logged
                            // and turned into an ErrorResult that is returned at once, skipping
                            // the outcome path.
                            response = maintenanceActionRepository.api.createMaintenance(payloadJson, url).execute();
                        } catch (Throwable requestError) {
                            Log.e("MaintenanceExtendAction", "Create maintenance failed", requestError);
                            String requestFailed = context.getString(R.string.assistant_extend_failed);
                            Objects.requireNonNull(requestFailed);
                            return new ErrorResult(requestFailed);
                        }
                        Response rawResponse = response.raw;
                        Object body = response.body;
                        // Success needs both an HTTP success code and a non-null body. The refresh
                        // event is emitted before the Success is built with the title and the id
                        // extracted from the body.
                        if (rawResponse.isSuccessful() && body != null) {
                            maintenanceActionRepository.viewState.refreshEvents.emit(UnitValue.INSTANCE);
                            outcome = new Success((String) this.firstArg, MaintenanceActionRepository.extractIncidentId((String) body));
                        } else {
                            Object message;
                            // Reads the error body as JSON and takes its message field; optString
                            // yields an empty string when the field is missing. A read or parse
                            // error becomes a FailureResult3, which is then replaced by null.
                            try {
                                ResponseBody errorBody = response.errorBody;
                                String errorJson = errorBody != null ? errorBody.string() : null;
                                message = errorJson != null ? new JSONObject(errorJson).optString("message") : null;
                            } catch (Throwable parseError) {
                                message = new FailureResult3(parseError);
                            }
                            if (message instanceof FailureResult3) {
                                message = null;
                            }
                            String serverMessage = (String) message;
                            // A blank or missing server message falls back to the
                            // assistant_extend_failed string, the same text used when the request
                            // throws.
                            String errorText = serverMessage != null && !StringUtils.isBlank(serverMessage) ? serverMessage : null;
                            if (errorText == null) {
                                errorText = context.getString(R.string.assistant_extend_failed);
                            }
                            outcome = new ErrorResult(errorText);
                        }
                    }
                } catch (Throwable error) {
                    // Any throwable, checked ones included, propagates unchanged to the caller.
                    throw rethrow(error);
                }
                return outcome;
            case 1:
                RuntimeHelpers.throwIfFailure(result);
                ExtendFlowState extendFlowState = (ExtendFlowState) this.receiver;
                Object currentItem = extendFlowState.listState.currentItem();
                ObservableValue selectedItem = extendFlowState.selectedItem;
                // Runs only when the list's current item is the selected one and either the
                // navigation entry is empty or the selected item equals the captured
                // MaintenanceItem. Otherwise nothing changes.
                if (ObjectUtils.areEqual(currentItem, selectedItem.getValue()) && ((MaintenanceItem) ((ClientSession) this.firstArg).navigation.currentEntry.peek() == null || ObjectUtils.areEqual(selectedItem.getValue(), (MaintenanceItem) this.secondArg))) {
                    // Clears the navigator's saved state for every item currently in the list
                    // before pruning selections.
                    Iterator itemIterator = ((List) ((ItemListState) this.fourthArg).getValue()).iterator();
                    ComposableNavigator navigator = (ComposableNavigator) this.fifthArg;
                    while (itemIterator.hasNext()) {
                        navigator.stateRegistry().removeState((MaintenanceItem) itemIterator.next());
                    }
                    // Drops every selection entry whose key is not the selected item's id
                    SelectionSet selectionSet = (SelectionSet) this.thirdArg;
                    long[] metadata = selectionSet.metadata;
                    // Metadata holds one long per group of eight one-byte slots, and lastGroup is
                    // the index of the final group scanned.
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            // Only groups whose word does not match the full mask are scanned slot
                            // by slot. Other groups are skipped whole.
                            if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                                // Gives 8 for every group before lastGroup and 7 for lastGroup.
                                // With group 0 and lastGroup 2, ~(0-2) is 1 and >>> 31 yields 0,
                                // giving 8. At group 2, ~0 is -1 and >>> 31 yields 1, giving 7.
                                int slotsInGroup = 8 - ((~(group - lastGroup)) >>> 31);
                                for (int slot = 0; slot < slotsInGroup; slot++) {
                                    // Only slots whose byte is below 128 are treated as holding a
                                    // key. Each pass shifts the word right by 8 to bring the next
                                    // slot's byte down.
                                    if ((255 & word) < 128) {
                                        // The slot index is group * 8 + slot. For example, group
                                        // 2, slot 3 gives index 19 into keys and values.
                                        int index = (group << 3) + slot;
                                        Object key = selectionSet.keys[index];
                                        float value = selectionSet.values[index];
                                        if (!ObjectUtils.areEqual((String) key, ((MaintenanceItem) selectedItem.getValue()).id)) {
                                            // Only size, the metadata bytes and the key change
                                            // here. The float value is left in place.
                                            selectionSet.size--;
                                            long[] currentMetadata = selectionSet.metadata;
                                            int capacity = selectionSet.capacity;
                                            int groupIndex = index >> 3;
                                            int shift = (index & 7) << 3;
                                            // Marks the slot as deleted, also in its mirrored copy
                                            currentMetadata[((index - 7) & capacity) + (capacity & 7) >> 3] = currentMetadata[groupIndex] = (currentMetadata[groupIndex] & ~(255L << shift)) | (254L << shift);
                                            selectionSet.keys[index] = null;
                                        }
                                    }
                                    word >>= 8;
                                }
                                // Only a shorter last group ends the loop here. A full last group
                                // stops at the group == lastGroup check.
                                if (slotsInGroup != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                }
                return UnitValue.INSTANCE;
            default:
                RuntimeHelpers.throwIfFailure(result);
                CoroutineScope2 scope = (CoroutineScope2) this.receiver;
                Pattern2 urlSchemePattern = RichTextEditorKt.URL_SCHEME_PATTERN;
                // All the work depends on fifthArg holding a non-null list; the list's contents
                // are not read.
                if (((List) ((MutableStateHolder) this.fifthArg).getValue()) != null) {
                    // Each Releasable is released in turn, and any exception is swallowed so that
                    // one failure does not stop the rest.
                    Iterator releasableIterator = ((List) this.firstArg).iterator();
                    while (releasableIterator.hasNext()) {
                        try {
                            ((Releasable) releasableIterator.next()).release();
                        } catch (Throwable ignored) {
                        }
                    }
                    MutableStateHolder mutableStateHolder = (MutableStateHolder) this.secondArg;
                    List list = (List) mutableStateHolder.getValue();
                    List<ClipboardEntry> entries = list;
                    ArrayList updatedEntries = new ArrayList(CollectionUtils.sizeOrDefault(entries, 10));
                    boolean collapsedAny = false;
                    for (ClipboardEntry clipboardEntry : entries) {
                        // A selection that is not collapsed is reduced to a zero-length range at
                        // its end, taken from the low 32 bits. For example, a selection whose low
                        // half holds 12 becomes packRange(12, 12).
                        if (!CodePointConfig.isCollapsed(clipboardEntry.selection)) {
                            int end = (int) (clipboardEntry.selection & 4294967295L);
                            clipboardEntry = ClipboardEntry.copy(clipboardEntry, null, ApiClientProvider.packRange(end, end), 5);
                            collapsedAny = true;
                        }
                        updatedEntries.add(clipboardEntry);
                    }
                    // The holder is written only if some entry changed, so an unchanged list stays
                    // the same object.
                    if (collapsedAny) {
                        mutableStateHolder.setValue(updatedEntries);
                    }
                    MutableStateHolder flagsHolder = (MutableStateHolder) this.thirdArg;
                    Iterable flags = (Iterable) flagsHolder.getValue();
                    // Skips the scan when the flags are an empty collection. Iterables that are
                    // not collections are always iterated.
                    if (!(flags instanceof Collection) || !((Collection) flags).isEmpty()) {
                        Iterator flagIterator = flags.iterator();
                        while (flagIterator.hasNext()) {
                            // On the first true flag, the whole list is replaced by false values,
                            // one per element of fourthArg. The new size follows fourthArg rather
                            // than the old flags list; for example, three elements in fourthArg
                            // give [false, false, false].
                            if (((Boolean) flagIterator.next()).booleanValue()) {
                                int size = ((List) this.fourthArg).size();
                                List<Boolean> clearedFlags = new ArrayList<>(size);
                                for (int i = 0; i < size; i++) {
                                    clearedFlags.add(Boolean.FALSE);
                                }
                                flagsHolder.setValue(clearedFlags);
                                break;
                            }
                        }
                    }
                }
                return UnitValue.INSTANCE;
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
