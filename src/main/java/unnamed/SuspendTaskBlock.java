/*
 * Packs twenty separate suspend bodies into one class: classId picks which body runs, and the
 * three Object fields hold the values that body captured. create builds a fresh block with the
 * same classId from the current fields, and for ten ids it also stores the coroutine receiver in
 * firstArg. invoke calls create and then runs invokeSuspend once. The bodies cover preference and
 * widget-snapshot writes, a retry-count update in a database table, stream copying, model-file
 * import, an incident maintenance request, an account lookup, navigation back to the home route
 * and bitmap loading for assets. invokeSuspend rethrows any throwable unchanged, so checked
 * exceptions escape without a throws clause.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.zoho.accounts.zohoaccounts.CryptoUtil;
import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.apptics.core.AppticsDB;
import com.zoho.mestatusiq.MainActivity;
import com.zoho.mestatusiq.R;
import com.zoho.mestatusiq.data.Incidents;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Each instance serves exactly one body, because classId is final and set only by the
 * constructors.
 */
public final class SuspendTaskBlock extends xk6 implements gf2 {
    /**
     * Selects the body to run. Values 0 to 18 have their own cases, and any other value reaches
     * the default branches, which create rebuilds with id 19.
     */
    public final int classId;
    /**
     * What this holds depends on classId. For id 13 it is the Incidents record, for id 14 the
     * ImportedFileStore, and for id 18 the snapshot to store.
     */
    public final Object thirdArg;
    public final Object secondArg;
    /**
     * Not final, because create writes the coroutine receiver here after construction for ids 1,
     * 3, 4, 10, 11, 13, 14, 15, 18 and 19. The other ids carry a value given to a constructor.
     */
    public Object firstArg;

    /**
     * Fixed to id 2. secondArg holds the state whose Set of entries is walked, firstArg holds the
     * navigator, and thirdArg holds the pending entries that are skipped.
     */
    public SuspendTaskBlock(qh4 entriesState, kj1 navigator, oa6 pendingEntries, m11 continuation) {
        super(2, continuation);
        classId = 2;
        secondArg = entriesState;
        firstArg = navigator;
        thirdArg = pendingEntries;
    }

    /**
     * Leaves firstArg null. create fills it with the receiver for every id built through this
     * constructor.
     */
    public SuspendTaskBlock(Object third, Object second, m11 continuation, int classId) {
        super(2, continuation);
        this.classId = classId;
        thirdArg = third;
        secondArg = second;
    }

    /**
     * Used for ids whose first value is captured when the block is built rather than taken from
     * the receiver, so create copies firstArg across.
     */
    public SuspendTaskBlock(Object first, Object third, Object second, m11 continuation, int classId) {
        super(2, continuation);
        this.classId = classId;
        firstArg = first;
        thirdArg = third;
        secondArg = second;
    }

    /**
     * Fixed to id 12. invokeSuspend tests both states only for null, never for their contents.
     */
    public SuspendTaskBlock(mj4 navController, qh4 firstState, qh4 secondState, m11 continuation) {
        super(2, continuation);
        classId = 12;
        firstArg = navController;
        secondArg = firstState;
        thirdArg = secondState;
    }

    /**
     * Rebuilds a block for the same id with the same captured values and the given continuation,
     * casting each field back to the type that id expects; a field of the wrong type fails here
     * with ClassCastException. Ids that use the receiver store it in firstArg. The rest copy the
     * current firstArg and drop the receiver.
     */
    @Override
    public final m11 create(Object receiver, m11 continuation) {
        int id = classId;
        Object second = secondArg;
        Object third = thirdArg;
        switch (id) {
            case 0:
                return new SuspendTaskBlock((ZiaEngineViewModel) firstArg, (Context) third, (qh4) second, continuation, 0);
            case 1: {
                SuspendTaskBlock block = new SuspendTaskBlock((AssistantPrefs) third, (String) second, continuation, 1);
                block.firstArg = receiver;
                return block;
            }
            case 2:
                return new SuspendTaskBlock((qh4) second, (kj1) firstArg, (oa6) third, continuation);
            case 3: {
                SuspendTaskBlock block = new SuspendTaskBlock((ArrayList) third, (cz1) second, continuation, 3);
                block.firstArg = receiver;
                return block;
            }
            case 4: {
                SuspendTaskBlock block = new SuspendTaskBlock((String) third, (String) second, continuation, 4);
                block.firstArg = receiver;
                return block;
            }
            case 5:
                return new SuspendTaskBlock((js2) firstArg, (ms2) third, (String) second, continuation, 5);
            case 6:
                return new SuspendTaskBlock((js2) firstArg, (String) third, (FragmentActivity) second, continuation, 6);
            case 7:
                return new SuspendTaskBlock((js2) firstArg, (or2) third, (xb3) second, continuation, 7);
            case 8:
                return new SuspendTaskBlock((File) firstArg, (InputStream) third, (byte[]) second, continuation, 8);
            case 9:
                return new SuspendTaskBlock((IncidentActionsViewModel) firstArg, (String) third, (String) second, continuation, 9);
            case 10: {
                SuspendTaskBlock block = new SuspendTaskBlock((m75) third, (Long) second, continuation, 10);
                block.firstArg = receiver;
                return block;
            }
            case 11: {
                SuspendTaskBlock block = new SuspendTaskBlock((DbPair) third, (DbKey) second, continuation, 11);
                block.firstArg = receiver;
                return block;
            }
            case 12:
                return new SuspendTaskBlock((mj4) firstArg, (qh4) second, (qh4) third, continuation);
            case 13: {
                SuspendTaskBlock block = new SuspendTaskBlock((Incidents) third, (IncidentDeps) second, continuation, 13);
                block.firstArg = receiver;
                return block;
            }
            case 14: {
                SuspendTaskBlock block = new SuspendTaskBlock((ImportedFileStore) third, (Uri) second, continuation, 14);
                block.firstArg = receiver;
                return block;
            }
            case 15: {
                SuspendTaskBlock block = new SuspendTaskBlock((String) third, (IamTokenManager) second, continuation, 15);
                block.firstArg = receiver;
                return block;
            }
            case 16:
                return new SuspendTaskBlock((PostmortemState) firstArg, (PostmortemViewModel) third, (ve2) second, continuation, 16);
            case 17:
                return new SuspendTaskBlock((z04) firstArg, (Context) third, (String) second, continuation, 17);
            case 18: {
                SuspendTaskBlock block = new SuspendTaskBlock((StatusWidgetSnapshot) third, (String) second, continuation, 18);
                block.firstArg = receiver;
                return block;
            }
            // Any id not listed above, including 19, is rebuilt as id 19, which keeps the default
            // branches of create and invokeSuspend paired.
            default: {
                SuspendTaskBlock block = new SuspendTaskBlock((StatusWidgetSnapshot) third, (StatusWidgetSnapshot) second, continuation, 19);
                block.firstArg = receiver;
                return block;
            }
        }
    }

    /**
     * Builds a fresh block through create and runs it once, with h77.a as the resumed result. Ids
     * 3, 4, 5, 11, 13, 14 and 15 hand back whatever invokeSuspend returns, and every other id
     * returns h77.a. The receiver cast differs by id: eh4 for 1, 4, 10, 18 and 19, AppticsDB for
     * 3, and k31 for the rest.
     */
    @Override
    public final Object invoke(Object receiver, Object completion) {
        int id = classId;
        h77 unit = h77.a;
        switch (id) {
            case 0: {
                SuspendTaskBlock block = (SuspendTaskBlock) create((k31) receiver, (m11) completion);
                block.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                SuspendTaskBlock block = (SuspendTaskBlock) create((eh4) receiver, (m11) completion);
                block.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                SuspendTaskBlock block = (SuspendTaskBlock) create((k31) receiver, (m11) completion);
                block.invokeSuspend(unit);
                return unit;
            }
            case 3:
                return ((SuspendTaskBlock) create((AppticsDB) receiver, (m11) completion)).invokeSuspend(unit);
            case 4:
                return ((SuspendTaskBlock) create((eh4) receiver, (m11) completion)).invokeSuspend(unit);
            case 5:
                return ((SuspendTaskBlock) create((k31) receiver, (m11) completion)).invokeSuspend(unit);
            case 6: {
                SuspendTaskBlock block = (SuspendTaskBlock) create((k31) receiver, (m11) completion);
                block.invokeSuspend(unit);
                return unit;
            }
            case 7: {
                SuspendTaskBlock block = (SuspendTaskBlock) create((k31) receiver, (m11) completion);
                block.invokeSuspend(unit);
                return unit;
            }
            case 8: {
                SuspendTaskBlock block = (SuspendTaskBlock) create((k31) receiver, (m11) completion);
                block.invokeSuspend(unit);
                return unit;
            }
            case 9: {
                SuspendTaskBlock block = (SuspendTaskBlock) create((k31) receiver, (m11) completion);
                block.invokeSuspend(unit);
                return unit;
            }
            case 10: {
                SuspendTaskBlock block = (SuspendTaskBlock) create((eh4) receiver, (m11) completion);
                block.invokeSuspend(unit);
                return unit;
            }
            case 11:
                return ((SuspendTaskBlock) create((k31) receiver, (m11) completion)).invokeSuspend(unit);
            case 12: {
                SuspendTaskBlock block = (SuspendTaskBlock) create((k31) receiver, (m11) completion);
                block.invokeSuspend(unit);
                return unit;
            }
            case 13:
                return ((SuspendTaskBlock) create((k31) receiver, (m11) completion)).invokeSuspend(unit);
            case 14:
                return ((SuspendTaskBlock) create((k31) receiver, (m11) completion)).invokeSuspend(unit);
            case 15:
                return ((SuspendTaskBlock) create((k31) receiver, (m11) completion)).invokeSuspend(unit);
            case 16: {
                SuspendTaskBlock block = (SuspendTaskBlock) create((k31) receiver, (m11) completion);
                block.invokeSuspend(unit);
                return unit;
            }
            case 17: {
                SuspendTaskBlock block = (SuspendTaskBlock) create((k31) receiver, (m11) completion);
                block.invokeSuspend(unit);
                return unit;
            }
            case 18: {
                SuspendTaskBlock block = (SuspendTaskBlock) create((eh4) receiver, (m11) completion);
                block.invokeSuspend(unit);
                return unit;
            }
            default: {
                SuspendTaskBlock block = (SuspendTaskBlock) create((eh4) receiver, (m11) completion);
                block.invokeSuspend(unit);
                return unit;
            }
        }
    }

    /**
     * Runs the body chosen by classId, passing result to vi3.F before the body's own work. Ids 12
     * to 15, 18 and 19 read some fields before that call. Every throwable leaving a case is caught
     * below and rethrown unchanged.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (classId) {
                case 0: {
                    vi3.F(result);
                    ZiaEngineViewModel viewModel = (ZiaEngineViewModel) firstArg;
                    md6 uiState = viewModel.uiState;
                    jd6 state = (qh4) secondArg;
                    ll5 defaults = AssistantUi.defaults;
                    // Only a success or an error update produces a message. Any other value leaves
                    // uiState as it is.
                    ListUpdate value = (ListUpdate) state.getValue();
                    boolean isSuccess = value instanceof ListUpdateSuccess;
                    IdleUpdate idle = IdleUpdate.INSTANCE;
                    if (isSuccess) {
                        // The success text is shown with flag 6, and uiState is then set to the
                        // idle update through i(null, idle).
                        ZiaEngineViewModel.showMessage(viewModel, (String) ((ListUpdateSuccess) value).value, null, 6);
                        // uiState.getClass() throws NullPointerException when uiState is null,
                        // before i is reached.
                        uiState.getClass();
                        uiState.i(null, idle);
                    } else if (value instanceof ErrorMessage) {
                        String message = ((ErrorMessage) value).message;
                        // A null error message falls back to the generic something-went-wrong
                        // string from the Context in thirdArg, and errors use flag 4.
                        if (message == null) {
                            message = ((Context) thirdArg).getString(R.string.zia_something_went_wrong);
                        }
                        ZiaEngineViewModel.showMessage(viewModel, message, null, 4);
                        uiState.getClass();
                        uiState.i(null, idle);
                    }
                    return h77.a;
                }
                case 1: {
                    vi3.F(result);
                    eh4 preferences = (eh4) firstArg;
                    m75 countsKey = ((AssistantPrefs) thirdArg).usageCountsKey;
                    // The stored counts string is parsed into a map. The LinkedHashMap copy keeps
                    // the parsed order and lets one count change without touching the parsed map.
                    Map map = AssistantPrefs.parseCounts((String) preferences.c(countsKey));
                    LinkedHashMap linkedHashMap = new LinkedHashMap(map);
                    String s = (String) secondArg;
                    Integer num = (Integer) linkedHashMap.get(s);
                    // Example: if the stored counts hold 2 for s, then 3 is written back. An
                    // unseen s starts at 0, so it gets 1 and is placed after the existing keys.
                    linkedHashMap.put(s, new Integer((num != null ? num.intValue() : 0) + 1));
                    // The entries are joined with newlines through mr0.z0 and stored under the
                    // same key, so the next parse sees the updated count.
                    preferences.e(countsKey, mr0.z0(linkedHashMap.entrySet(), "\n", null, null, new IndexedLambda(20), 30));
                    return h77.a;
                }
                case 2: {
                    vi3.F(result);
                    // The Set is read from the state once, so entries added to the state later are
                    // not visited in this run.
                    Iterable entries = (Iterable) (Set) ((qh4) secondArg).getValue();
                    kj1 navigator = (kj1) firstArg;
                    oa6 pendingEntries = (oa6) thirdArg;
                    for (pi4 entry : (Iterable<pi4>) entries) {
                        // An entry is passed to navigator.b().c only when it is in neither the
                        // list from navigator.b().e.k nor pendingEntries. Entries already present
                        // or pending are skipped.
                        if (!((List) navigator.b().e.k.getValue()).contains(entry) && !pendingEntries.contains(entry)) {
                            navigator.b().c(entry);
                        }
                    }
                    return h77.a;
                }
                case 3: {
                    vi3.F(result);
                    jo4 dao = ((AppticsDB) firstArg).F();
                    List list = (ArrayList) thirdArg;
                    // The value bound as lastAttemptTimestamp is read through k.get() on the cz1
                    // object when the block runs.
                    long j = ((cz1) secondArg).k.get();
                    os5 database = dao.a;
                    database.b();
                    StringBuilder sb = new StringBuilder();
                    // retryCount drops by one but never goes below zero: 3 becomes 2, and 0 stays
                    // 0. Only rows whose rowId is in the list are changed.
                    sb.append("UPDATE NonFatalStats SET retryCount = CASE WHEN retryCount > 0 THEN retryCount - 1 ELSE 0 END, lastAttemptTimestamp =?  WHERE rowId IN (");
                    // ee3.g adds the IN-list text for list.size() entries, and that count must
                    // match the bindings made in the loop below.
                    ee3.g(list.size(), sb);
                    sb.append(")");
                    oe2 statement = database.e(sb.toString());
                    // index 1 holds the timestamp, the row ids follow
                    int i = 2;
                    statement.b(1, j);
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Integer num2 = (Integer) it.next();
                        // Null ids are bound with statement.e instead of a number. Example: the
                        // list [7, null, 9] binds 7 at index 2, calls e at index 3, and binds 9 at
                        // index 4.
                        if (num2 == null) {
                            statement.e(i);
                        } else {
                            statement.b(i, num2.intValue());
                        }
                        i++;
                    }
                    // The statement executes between database.c() and database.w(). database.s()
                    // sits in finally, so it runs even when g() throws.
                    database.c();
                    try {
                        statement.g();
                        database.w();
                    } finally {
                        database.s();
                    }
                    Objects.toString(list);
                    LinkedHashSet linkedHashSet = bw.g;
                    ia7.j();
                    // Returns the dao, which invoke passes back for id 3.
                    return dao;
                }
                case 4: {
                    vi3.F(result);
                    eh4 preferences = (eh4) firstArg;
                    // Edits go to the mutable copy from g(), while the current id set is read from
                    // the original preferences.
                    eh4 mutable = preferences.g();
                    String id = (String) thirdArg;
                    String value = (String) secondArg;
                    m75 idsKey = PrefKeys.savedIdsKey;
                    Set set = (Set) preferences.c(idsKey);
                    // When no set is stored, au1.k is the starting set, and u26.u0 then combines
                    // it with id before the result is written back.
                    mutable.f(idsKey, u26.u0(set == null ? au1.k : set, id));
                    KeyHelper keyHelper = PrefKeys.keyHelper;
                    ud3[] properties = KeyHelper.properties;
                    keyHelper.getClass();
                    // The value is stored under a key built from id by KeyHelper.keyFor, so each
                    // saved id has its own entry alongside the id set.
                    mutable.f(KeyHelper.keyFor(id), value);
                    // Returns mutable.h(), which invoke hands back for id 4.
                    return mutable.h();
                }
                case 5: {
                    vi3.F(result);
                    js2 client = (js2) firstArg;
                    ms2 response = (ms2) thirdArg;
                    String url = (String) secondArg;
                    dx1 e = js2.e;
                    // Delegates to client.m with the response and URL, and returns its result
                    // unchanged to invoke.
                    return client.m(response, url);
                }
                case 6: {
                    vi3.F(result);
                    js2 client = (js2) firstArg;
                    CryptoUtil.e(client.c_2);
                    String id = (String) thirdArg;
                    // id.getClass() throws NullPointerException on a null id, after CryptoUtil.e
                    // has already run with client.c_2.
                    id.getClass();
                    mr2.n.getClass();
                    com.zoho.mestatusiq.R(id, 0, true, (FragmentActivity) secondArg);
                    return h77.a;
                }
                case 7:
                    vi3.F(result);
                    // Static call. The js2 value in firstArg is not read in this case.
                    js2.w((or2) thirdArg, (xb3) secondArg);
                    return h77.a;
                case 8: {
                    vi3.F(result);
                    // try-with-resources closes both the new file stream and the caller's input
                    // stream, even when a read or write throws. The file is truncated first,
                    // because this FileOutputStream constructor does not append.
                    try (FileOutputStream fos = new FileOutputStream((File) firstArg);
                         InputStream input = (InputStream) thirdArg) {
                        byte[] buffer = (byte[]) secondArg;
                        // The caller's buffer sets the chunk size. read returns -1 at end of
                        // stream, which ends the loop. A zero-length buffer makes read return 0,
                        // so nothing is copied.
                        int read = input.read(buffer);
                        while (read > 0) {
                            fos.write(buffer, 0, read);
                            read = input.read(buffer);
                        }
                    }
                    return h77.a;
                }
                case 9: {
                    vi3.F(result);
                    IncidentActionsViewModel viewModel = (IncidentActionsViewModel) firstArg;
                    // The action runs only while the enabled state is true. A null Boolean there
                    // throws NullPointerException on unboxing.
                    if ((Boolean) viewModel.state.enabled.getValue()) {
                        viewModel.runAction((String) thirdArg, viewModel.state.target, (String) secondArg, new Navigation2(viewModel, 2));
                    }
                    return h77.a;
                }
                case 10: {
                    vi3.F(result);
                    eh4 preferences = (eh4) firstArg;
                    m75 key = (m75) thirdArg;
                    Long value = (Long) secondArg;
                    preferences.getClass();
                    // Writes the Long under the given key. getClass() throws first when
                    // preferences is null.
                    preferences.f(key, value);
                    return h77.a;
                }
                case 11: {
                    vi3.F(result);
                    k31 scope = (k31) firstArg;
                    // Calls rn7.S twice on the receiver scope with UNDISPATCHED. Both calls use
                    // RefreshSuspendLambda over the same DbPair and DbKey, the first with last
                    // argument 1 and the second with 2. Only the second call's result is returned.
                    rn7.S(scope, null, n31.UNDISPATCHED, new RefreshSuspendLambda((DbPair) thirdArg, (DbKey) secondArg, null, 1), 1);
                    return rn7.S(scope, null, n31.UNDISPATCHED, new RefreshSuspendLambda((DbPair) thirdArg, (DbKey) secondArg, null, 2), 1);
                }
                case 12: {
                    mj4 navController = (mj4) firstArg;
                    vi3.F(result);
                    jd6 firstState = (qh4) secondArg;
                    int stable = MainActivity.stable;
                    // Acts only when at least one of the two states holds a value. With both null
                    // nothing happens.
                    if (firstState.getValue() != null || ((qh4) thirdArg).getValue() != null) {
                        cj4 entry = navController.b.g();
                        String route;
                        if (entry != null) {
                            route = (String) entry.l.e;
                        } else {
                            route = null;
                        }
                        // A null route, which means there is no current entry, or a route already
                        // equal to home_screen skips navigation. Example: a current route of
                        // settings leads to navController.a("home_screen") and then mj4.f.
                        if (route != null && !route.equals("home_screen")) {
                            try {
                                navController.a("home_screen");
                            } catch (IllegalArgumentException e) {
                                return h77.a;
                            }
                            mj4.f(navController);
                        }
                    }
                    return h77.a;
                }
                case 13: {
                    Incidents incidents = (Incidents) thirdArg;
                    IncidentDeps deps = (IncidentDeps) secondArg;
                    k31 scope = (k31) firstArg;
                    vi3.F(result);
                    String portalId = SessionUtils.current.portalId();
                    Object outcome;
                    // When th6.g0 holds for the portal id, no request is made and the ActionResult
                    // instance is returned.
                    if (th6.g0(portalId)) {
                        outcome = ActionResult.INSTANCE;
                    } else {
                        String incidentId = incidents.getIncidentId();
                        // A null incident id, or one flagged by th6.g0, yields the generic failure
                        // message without any request.
                        if (incidentId != null && !th6.g0(incidentId)) {
                            String incidentBeganAt = incidents.getIncidentBeganAt();
                            String startDate;
                            if (incidentBeganAt != null) {
                                startDate = SessionUtils.formatDate(incidentBeganAt);
                            } else {
                                startDate = null;
                            }
                            // The start date is required. A null began-at time, or a formatted
                            // value flagged by th6.g0, returns the no-start message.
                            if (startDate != null && !th6.g0(startDate)) {
                                JSONObject body = new JSONObject();
                                body.putOpt("start_date", startDate);
                                String incidentEndedAt = incidents.getIncidentEndedAt();
                                // putOpt skips a null value, so an incident with no end time sends
                                // only start_date.
                                body.putOpt("end_date", incidentEndedAt != null ? SessionUtils.formatDate(incidentEndedAt) : null);
                                Context context = deps.context;
                                Context context2 = deps.context;
                                String urlFormat = context.getString(R.string.mark_maintenance_incidents_url);
                                // Example: portal p1 and incident 42 fill the format's three slots
                                // with p1, 42 and resolved, in that order.
                                String url = String.format(urlFormat, Arrays.copyOf(new Object[]{portalId, incidentId, "resolved"}, 3));
                                no5 response;
                                try {
                                    ApiClient api = deps.api;
                                    String json = body.toString();
                                    // The request runs synchronously through execute(). Any
                                    // throwable from building or sending it is logged and becomes
                                    // the generic failure message.
                                    response = api.markMaintenance(json, url).execute();
                                } catch (Throwable e) {
                                    Log.e("MarkMaintenanceAction", "Mark as maintenance failed", e);
                                    String message = context2.getString(R.string.assistant_mark_maintenance_failed);
                                    return new ActionFailed(Objects.requireNonNull(message));
                                }
                                // On success, both repositories receive h77.a through
                                // refreshEvents.p, and the result carries the incident title.
                                if (response.a.isSuccessful()) {
                                    deps.incidentRepository.refreshEvents.p(h77.a);
                                    deps.maintenanceRepository.refreshEvents.p(h77.a);
                                    String incidentTitle = incidents.getIncidentTitle();
                                    outcome = new ActionSucceeded(incidentTitle);
                                } else {
                                    Object serverMessage;
                                    try {
                                        // Takes the message field from the error body. A missing
                                        // body gives null, and a body that is not JSON throws
                                        // inside the try and is captured as ro5.
                                        ResponseBody errorBody = response.c;
                                        if (errorBody != null) {
                                            String text = errorBody.string();
                                            if (text != null) {
                                                serverMessage = new JSONObject(text).optString("message");
                                            } else {
                                                serverMessage = null;
                                            }
                                        } else {
                                            serverMessage = null;
                                        }
                                    } catch (Throwable e) {
                                        serverMessage = new ro5(e);
                                    }
                                    // A captured failure counts as having no message. Example: the
                                    // body {"message":"Already resolved"} yields
                                    // ActionFailed("Already resolved"), while an unparsable body
                                    // falls back to the generic failure string.
                                    if (serverMessage instanceof ro5) {
                                        serverMessage = null;
                                    }
                                    String text = (String) serverMessage;
                                    String message = (String) (text != null && !th6.g0(text) ? serverMessage : null);
                                    if (message == null) {
                                        message = context2.getString(R.string.assistant_mark_maintenance_failed);
                                    }
                                    outcome = new ActionFailed(message);
                                }
                            } else {
                                String message = deps.context.getString(R.string.assistant_mark_maintenance_no_start);
                                outcome = new ActionFailed(Objects.requireNonNull(message));
                            }
                        } else {
                            String message = deps.context.getString(R.string.assistant_mark_maintenance_failed);
                            outcome = new ActionFailed(Objects.requireNonNull(message));
                        }
                    }
                    return outcome;
                }
                case 14: {
                    k31 scope = (k31) firstArg;
                    vi3.F(result);
                    Context context = ((ImportedFileStore) thirdArg).context;
                    Uri uri = (Uri) secondArg;
                    try {
                        ProtoWriter nameResolver = new ProtoWriter(11, false);
                        nameResolver.context = context;
                        nameResolver.uri = uri;
                        // The name comes first from ProtoWriter.displayName, then from the
                        // _display_name column of a content resolver query, and last from a
                        // timestamp name such as model_ followed by the current millis and
                        // .litertlm.
                        String fileName = nameResolver.displayName();
                        if (fileName == null) {
                            Cursor query = context.getContentResolver().query(uri, new String[]{"_display_name"}, null, null, null);
                            if (query != null) {
                                try {
                                    // Only the first row is read, and an empty cursor leaves the
                                    // name null.
                                    if (query.moveToFirst()) {
                                        fileName = query.getString(0);
                                    }
                                } catch (Throwable th2) {
                                    try {
                                        throw th2;
                                    } catch (Throwable th3) {
                                        // If reading fails, the cursor and the error go to vq7.k
                                        // before the error is rethrown. Otherwise the cursor is
                                        // closed right after the read.
                                        vq7.k(query, th2);
                                        throw th3;
                                    }
                                }
                                query.close();
                            }
                            if (fileName == null) {
                                fileName = "model_" + System.currentTimeMillis() + ".litertlm";
                            }
                        }
                        // A name that fails isModelFile is rejected with the not-a-model message,
                        // which the outer catch turns into a failed result rather than a throw.
                        if (ImportedFileStore.isModelFile(fileName)) {
                            Pattern compile = Pattern.compile("[^A-Za-z0-9._-]");
                            // Every character other than letters, digits, dot, underscore and dash
                            // becomes an underscore, so no path separator survives. Example: my
                            // model (v2).litertlm becomes my_model__v2_.litertlm.
                            String safeName = compile.matcher(fileName).replaceAll("_");
                            File filesDir = context.getFilesDir();
                            File importDir = new File(filesDir, "MdFiles/imported");
                            importDir.mkdirs();
                            File target = new File(importDir, safeName);
                            File filesDir2 = context.getFilesDir();
                            File importDir2 = new File(filesDir2, "MdFiles/imported");
                            importDir2.mkdirs();
                            File partFile = new File(importDir2, safeName.concat(".part"));
                            // copy into a ".part" file first and drop it if anything fails
                            try {
                                InputStream openInputStream = context.getContentResolver().openInputStream(uri);
                                if (openInputStream == null) {
                                    throw new IllegalStateException(("Cannot open URI: " + uri).toString());
                                }
                                try {
                                    FileOutputStream fileOutputStream = new FileOutputStream(partFile);
                                    try {
                                        // The input and output streams follow the same pattern as
                                        // the cursor above. On failure each goes with the error to
                                        // vq7.k, and on success each is closed in turn.
                                        h91.j(openInputStream, fileOutputStream);
                                    } catch (Throwable th4) {
                                        try {
                                            throw th4;
                                        } catch (Throwable th5) {
                                            vq7.k(fileOutputStream, th4);
                                            throw th5;
                                        }
                                    }
                                    fileOutputStream.close();
                                } catch (Throwable th6) {
                                    try {
                                        throw th6;
                                    } catch (Throwable th7) {
                                        vq7.k(openInputStream, th6);
                                        throw th7;
                                    }
                                }
                                openInputStream.close();
                                // Files under 1048576 bytes (1 MiB) are refused after the copy. A
                                // 1000-byte file fails here, and the catch below deletes its .part
                                // file.
                                if (partFile.length() < 1048576L) {
                                    throw new IllegalArgumentException(context.getString(R.string.zia_model_import_too_small, fileName));
                                }
                                // If the first rename fails, an existing target is deleted and the
                                // rename is tried once more. A second failure raises
                                // IllegalStateException naming the file.
                                if (!partFile.renameTo(target)) {
                                    target.delete();
                                    if (!partFile.renameTo(target)) {
                                        throw new IllegalStateException("Could not store ".concat(safeName).toString());
                                    }
                                }
                            } catch (Throwable th) {
                                partFile.delete();
                                throw th;
                            }
                            // Success wraps the final file in so5. Any failure in this case comes
                            // back as so5 holding ro5 rather than being thrown, so invoke returns
                            // a value either way for id 14.
                            return new so5(target);
                        } else {
                            throw new IllegalArgumentException(context.getString(R.string.zia_model_import_not_model, fileName));
                        }
                    } catch (Throwable th8) {
                        return new so5(new ro5(th8));
                    }
                }
                case 15: {
                    k31 scope = (k31) firstArg;
                    vi3.F(result);
                    String zuid = (String) thirdArg;
                    Object found;
                    // When th6.g0 holds for the wanted zuid, false is returned without reading any
                    // accounts.
                    if (th6.g0(zuid)) {
                        found = Boolean.FALSE;
                    } else {
                        IamTokenManager tokenManager = (IamTokenManager) secondArg;
                        try {
                            // The user list comes from qr2.a.e(context).a(). A null or empty list
                            // means no match.
                            ArrayList users = qr2.a.e(tokenManager.context).a();
                            boolean matched = false;
                            if (users != null && !users.isEmpty()) {
                                Iterator iterator = users.iterator();
                                while (iterator.hasNext()) {
                                    UserData data = (UserData) iterator.next();
                                    // Stops at the first user for which o43.u holds against the
                                    // wanted zuid. A null user is compared as a null zuid.
                                    if (o43.u(data != null ? data.getZuid() : null, zuid)) {
                                        matched = true;
                                        break;
                                    }
                                }
                            }
                            found = matched;
                        } catch (Throwable e) {
                            found = new ro5(e);
                        }
                        // An error while reading the users is captured as ro5 and reported as
                        // false, so a failed lookup looks the same as an absent account.
                        if (found instanceof ro5) {
                            found = Boolean.FALSE;
                        }
                    }
                    return found;
                }
                case 16: {
                    vi3.F(result);
                    PostmortemState state = (PostmortemState) firstArg;
                    PostmortemLoaded loaded = null;
                    // Any state other than PostmortemLoaded does nothing.
                    if (state instanceof PostmortemLoaded) {
                        loaded = (PostmortemLoaded) state;
                    }
                    if (loaded != null) {
                        PostmortemViewModel viewModel = (PostmortemViewModel) thirdArg;
                        ve2 callback = (ve2) secondArg;
                        // The view model is reset before the callback receives the loaded value.
                        viewModel.reset();
                        callback.invoke(loaded.value);
                    }
                    return h77.a;
                }
                case 17:
                    vi3.F(result);
                    // Walks each asset in the map from z04.c(). An asset that already has a bitmap
                    // in f is skipped by both loading steps.
                    for (p14 asset : (Collection<p14>) ((HashMap) ((z04) firstArg).c()).values()) {
                        String path = asset.d;
                        // Inline data URLs are decoded from the text after the first comma.
                        // Example: data:image/png;base64,AAAA decodes AAAA. Both decode paths use
                        // the same options, with inScaled true and inDensity 160.
                        if (asset.f == null && ai6.R(path, "data:", false) && th6.e0(path, "base64,", 0, false, 6) > 0) {
                            try {
                                byte[] bytes = Base64.decode(path.substring(th6.d0(path, ',', 0, 6) + 1), 0);
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                options.inScaled = true;
                                options.inDensity = 160;
                                asset.f = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                            } catch (IllegalArgumentException e5) {
                                qz3.b("data URL did not have correct base64 format.", e5);
                            }
                        }
                        Context context = (Context) thirdArg;
                        String folder = (String) secondArg;
                        // If f is still null, the path is opened from the app's assets, prefixed
                        // with the folder from secondArg. With no folder set, the asset keeps no
                        // bitmap.
                        if (asset.f == null && folder != null) {
                            try (InputStream open = context.getAssets().open(folder + path)) {
                                open.getClass();
                                Bitmap bitmap = null;
                                try {
                                    BitmapFactory.Options options2 = new BitmapFactory.Options();
                                    options2.inScaled = true;
                                    options2.inDensity = 160;
                                    bitmap = BitmapFactory.decodeStream(open, null, options2);
                                } catch (IllegalArgumentException e6) {
                                    qz3.b("Unable to decode image.", e6);
                                }
                                if (bitmap != null) {
                                    // A decoded bitmap goes to fa7.d with asset.a and asset.b, and
                                    // the result is stored in f. A null decode leaves f null.
                                    asset.f = fa7.d(bitmap, asset.a, asset.b);
                                }
                            } catch (IOException e7) {
                                // A missing or unreadable asset file is logged, and the loop
                                // continues with the next asset.
                                qz3.b("Unable to open asset.", e7);
                            }
                        }
                    }
                    return h77.a;
                case 18: {
                    eh4 preferences = (eh4) firstArg;
                    vi3.F(result);
                    m75 snapshotKey = WidgetContent.snapshotKey;
                    SnapshotCompanion companion = StatusWidgetSnapshot.Companion;
                    StatusWidgetSnapshot snapshot = (StatusWidgetSnapshot) thirdArg;
                    // Encodes the snapshot with StatusWidgetSnapshot.codec.o and stores it under
                    // the snapshot key.
                    preferences.e(snapshotKey, StatusWidgetSnapshot.codec.o(snapshot));
                    // The stale flag is cleared only when secondArg is non-null. Otherwise any
                    // earlier stale value stays.
                    if (((String) secondArg) != null) {
                        m75 staleKey = WidgetContent.staleKey;
                        Boolean bool = Boolean.FALSE;
                        preferences.e(staleKey, bool);
                    }
                    return h77.a;
                }
                default: {
                    eh4 preferences = (eh4) firstArg;
                    vi3.F(result);
                    // The write is gated on thirdArg being non-null, while the snapshot encoded is
                    // the one in secondArg.
                    if ((StatusWidgetSnapshot) thirdArg != null) {
                        m75 snapshotKey = WidgetContent.snapshotKey;
                        SnapshotCompanion companion = StatusWidgetSnapshot.Companion;
                        StatusWidgetSnapshot snapshot = (StatusWidgetSnapshot) secondArg;
                        preferences.e(snapshotKey, StatusWidgetSnapshot.codec.o(snapshot));
                    }
                    // The stale flag is set to false every time, even when no snapshot was
                    // written.
                    preferences.e(WidgetContent.staleKey, Boolean.FALSE);
                    return h77.a;
                }
            }
        } catch (Throwable thrown) {
            // The throw keyword only satisfies the compiler here, since sneakyThrow never returns
            // normally.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
