/*
 * Runs one of many small deferred actions chosen by taskId, each using the two stored objects
 * first and second as its inputs. Callers give a numeric id plus two arguments, or use the two
 * extra constructors that fix ids 26 and 12. invoke casts both objects to the types its case
 * expects, so a mismatched pair fails with ClassCastException. Cases 1, 2, 8, 9, 15, 16, 20, 22
 * and 28 return a computed value; every other case, including the default, returns h77.a.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.textclassifier.TextClassification;

import androidx.work.impl.WorkDatabase;

import com.zoho.mestatusiq.R;
import com.zoho.mestatusiq.data.AppTheme;
import com.zoho.mestatusiq.form.NewMaintenanceUpdateForm;
import com.zoho.mestatusiq.form.NewUpdateForm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

public final class SwitchTask implements se2 {
    /**
     * Selects the case in invoke: ids 0 to 28 have their own case, and any other value falls to
     * the default, which expects a Context and a TextClassification.
     */
    public final int taskId;
    public final Object first;
    public final Object second;

    @Override
    public final Object invoke() {
        switch (this.taskId) {
            case 0: {
                lm3 layoutNode = (lm3) this.first;
                zi5 configRef = (zi5) this.second;
                su1 nodes = layoutNode.P;
                // Walk the node chain and collect configuration from every node of kind 8.
                if ((((rd4) nodes.g).n & 8) != 0) {
                    for (rd4 node = (in6) nodes.f; node != null; node = node.o) {
                        if ((node.m & 8) != 0) {
                            rd4 current = node;
                            th4 stack = null;
                            while (current != null) {
                                if (current instanceof n06) {
                                    n06 configNode = (n06) current;
                                    // When J() is true, a fresh j06 becomes configRef.k with its n
                                    // flag set. When J() is false, configRef.k must already hold a
                                    // j06, or setting m below fails with NullPointerException.
                                    if (configNode.J()) {
                                        j06 config = new j06();
                                        configRef.k = config;
                                        config.n = true;
                                    }
                                    if (configNode.C0()) {
                                        ((j06) configRef.k).m = true;
                                    }
                                    configNode.A0((x06) configRef.k);
                                } else if ((current.m & 8) != 0 && current instanceof ad1) {
                                    rd4 child = ((ad1) current).z;
                                    int matches = 0;
                                    for (; child != null; child = child.p) {
                                        if ((child.m & 8) != 0) {
                                            // The first matching child replaces current directly.
                                            // From the second match on, the pending current is
                                            // pushed once, then nulled, and each further match is
                                            // pushed too, onto a stack created with room for 16.
                                            // For children A (match), B (no match), C (match),
                                            // current becomes A, then A and C are pushed and
                                            // current is null.
                                            if (++matches == 1) {
                                                current = child;
                                            } else {
                                                if (stack == null) {
                                                    stack = new th4(new rd4[16]);
                                                }
                                                if (current != null) {
                                                    stack.c(current);
                                                    current = null;
                                                }
                                                stack.c(child);
                                            }
                                        }
                                    }
                                    // A single matching delegate is visited directly without using the stack.
                                    if (matches == 1) {
                                        continue;
                                    }
                                }
                                // This is reached after an n06 node, a non-matching node, or a
                                // delegate with zero or several matching children; the inner loop
                                // for this chain node ends when the stack yields null.
                                current = pn7.T(stack);
                            }
                        }
                    }
                }
                return h77.a;
            }
            case 1: {
                ve1 lazyValue = (ve1) this.first;
                zx4 owner = (zx4) this.second;
                nx4 value = (nx4) lazyValue.getValue();
                // The ih pairs the value read from owner.d.p with the lazily obtained value, and
                // the same value is also passed separately to ox4.
                ih item = new ih((t23) ((qq3) owner.d.p).getValue(), value);
                return new ox4(owner, value, item);
            }
            case 2: {
                iv5 source = (iv5) this.first;
                ev5 sink = (ev5) this.second;
                return new js3(source, vt1.k, sink);
            }
            case 3: {
                qh4 refreshing = (qh4) this.first;
                HomeViewModel homeViewModel = (HomeViewModel) this.second;
                // refreshing is set to true before refresh is requested, and the hh2 passed to
                // refresh wraps that same state. The analytics event name and the matching log
                // line depend on whether the stored preferences report isMspUser.
                refreshing.setValue(Boolean.TRUE);
                homeViewModel.refresh(new hh2(26, refreshing));
                if (AppUtils.prefs.isMspUser()) {
                    AnalyticsTracker.trackEvent("Pulled_To_Refresh-MSP_CUSTOMERS", null);
                    Object logger = AppLogger.INSTANCE;
                    AppLogger.log("Event : ".concat("Pulled_To_Refresh-MSP_CUSTOMERS"));
                } else {
                    AnalyticsTracker.trackEvent("Pulled_To_Refresh-BU_PORTAL", null);
                    Object logger = AppLogger.INSTANCE;
                    AppLogger.log("Event : ".concat("Pulled_To_Refresh-BU_PORTAL"));
                }
                return h77.a;
            }
            case 4: {
                HomeViewModel homeViewModel = (HomeViewModel) this.first;
                mj4 navController = (mj4) this.second;
                // The cache is emptied before navigation to the home_screen route starts.
                homeViewModel.cache.clear();
                navController.c(new xx3(4), "home_screen");
                return h77.a;
            }
            case 5: {
                mj4 navController = (mj4) this.first;
                String route = ((AppScreen) this.second).route;
                // Navigates to whatever route the AppScreen carries, with an fl3 built on the same
                // controller.
                navController.c(new fl3(navController, 4), route);
                return h77.a;
            }
            case 6: {
                SettingsScreenState screenState = (SettingsScreenState) this.first;
                CustomerInfo customerInfo = (CustomerInfo) this.second;
                StatusPageSettings statusPageSettings = screenState.settings;
                // A null customerInfo leaves the settings untouched; otherwise the name and zaaid
                // are both copied.
                if (customerInfo != null) {
                    statusPageSettings.setCustomerName(customerInfo.name);
                    statusPageSettings.setZaaid(customerInfo.zaaid);
                }
                return h77.a;
            }
            case 7: {
                String tab = (String) this.first;
                qh4 expanded = (qh4) this.second;
                // Every tab except "scheduled" toggles expanded; on "scheduled" the value stays as
                // it is.
                if (!tab.equals("scheduled")) {
                    expanded.setValue(!(Boolean) expanded.getValue());
                }
                return h77.a;
            }
            case 8: {
                w83 measurer = (w83) this.first;
                l74 layout = (l74) this.second;
                de1 density = pn7.X(layout).I;
                layout.C.g();
                // The result is one third of this height, passed through e84.c0; a height of 900
                // gives about 300.0 before that call.
                int height = layout.D.g();
                measurer.getClass();
                return e84.c0(0.33333334F * height);
            }
            case 9: {
                u56 sheetState = (u56) this.first;
                k31 scope = (k31) this.second;
                // A ul0 for sheetState goes to rn7.S on scope only when sheetState.d.b accepts
                // PartiallyExpanded; TRUE is returned either way.
                if ((Boolean) sheetState.d.b.invoke(v56.PartiallyExpanded)) {
                    rn7.S(scope, null, null, new ul0(sheetState, null, 13), 3);
                }
                return Boolean.TRUE;
            }
            case 10: {
                mj4 navController = (mj4) this.first;
                mj4 targetController = (mj4) this.second;
                // The stored selected customer is cleared before navigating to
                // msp_dashboard_screen, with an fl3 built on targetController.
                AppUtils.prefs.setSelectedCustomer("");
                navController.c(new fl3(targetController, 7), "msp_dashboard_screen");
                return h77.a;
            }
            case 11: {
                StatusPageViewModel statusPageViewModel = (StatusPageViewModel) this.first;
                Activity activity = (Activity) this.second;
                // Starts the view model's sync with an a34 callback that wraps the activity.
                StatusPageViewModel.launchSync(statusPageViewModel, new a34(1, activity));
                return h77.a;
            }
            case 12: {
                ti4 state = (ti4) this.first;
                pi4 entry = (pi4) this.second;
                // Throws NullPointerException for a null entry before the lock is taken.
                entry.getClass();
                // Holding state.a's lock keeps the read of the back stack and the write of the
                // trimmed list together against other code using the same lock. For [A, B, C] with
                // entry B, the stack becomes [A]. If nothing matches under o43.u, every entry is
                // written back.
                synchronized (state.a) {
                    md6 backStack = state.b;
                    Iterable entries = (Iterable) backStack.getValue();
                    ArrayList kept = new ArrayList<>();
                    // Keep every entry that comes before the given one.
                    for (Object candidate : entries) {
                        if (o43.u((pi4) candidate, entry)) {
                            break;
                        }
                        kept.add(candidate);
                    }
                    backStack.i(null, kept);
                }
                return h77.a;
            }
            case 13: {
                lk4 handler = (nj4) this.first;
                jd6 backStack = (qh4) this.second;
                // handler.f receives true only when the back stack holds more than one entry.
                handler.f(((List) backStack.getValue()).size() > 1);
                qi4 current = new qi4((pi4) mr0.C0((List) backStack.getValue()));
                List previous = mr0.N0(mr0.n0(1, (List) backStack.getValue()));
                ArrayList previousInfo = new ArrayList<>(previous.size());
                int size = previous.size();
                for (int index = 0; index < size; index++) {
                    pi4 entry = (pi4) previous.get(index);
                    previousInfo.add(new qi4(entry));
                }
                ut1 empty = ut1.k;
                // a, b and c are all assigned before the dispatcher is notified, so d sees the new
                // values together; with a null handler.e, no notification happens.
                handler.a = current;
                handler.b = previousInfo;
                handler.c = empty;
                pi1 dispatcher = handler.e;
                if (dispatcher != null) {
                    ((pk4) dispatcher.m).d(handler);
                }
                return h77.a;
            }
            case 14: {
                fy0 observer = (fy0) this.first;
                p03 callback = (p03) this.second;
                ((ConnectivityManager) observer.l).unregisterNetworkCallback(callback);
                return h77.a;
            }
            case 15:
                return NewMaintenanceUpdateForm.resolvedDateMillis((NewMaintenanceUpdateForm) this.first, (MaintenanceItem) this.second);
            case 16:
                return NewUpdateForm.resolvedUpdateTime((NewUpdateForm) this.first, (IncidentViewModel) this.second);
            case 17: {
                ow4 holder = (ow4) this.first;
                gh5 action = (gh5) this.second;
                // action runs only when ((y10) holder.l).get() reads 0; any other value skips it.
                if (((y10) holder.l).get() == 0) {
                    action.invoke();
                }
                return h77.a;
            }
            case 18: {
                Context context = (Context) this.first;
                LoadingViewModel viewModel = (LoadingViewModel) this.second;
                // With a network available, isLoading is set before the et4 work is handed to
                // rn7.S. Without one, the no_internet string resource goes to vu4.v instead, and
                // isLoading is left alone.
                if (AppUtils.isNetworkAvailable(context)) {
                    viewModel.isLoading = true;
                    rn7.S(sd7.a(viewModel), null, null, new et4(viewModel, null, 1), 3);
                } else {
                    vu4.v(context, R.string.no_internet, context);
                }
                return h77.a;
            }
            case 19: {
                PostmortemViewModel postmortemViewModel = (PostmortemViewModel) this.first;
                se2 action = (se2) this.second;
                // The view model is cleared before action runs, so action sees the cleared state.
                postmortemViewModel.clear();
                action.invoke();
                return h77.a;
            }
            case 20:
                return ze3.I((Context) this.first, ((k75) this.second).k);
            case 21: {
                kh4 set = (kh4) this.first;
                dx0 target = (dx0) this.second;
                Object[] elements = set.b;
                long[] metadata = set.a;
                // Groups 0 through metadata.length - 2 are scanned. With fewer than two longs in
                // metadata, lastIndex is negative and target receives nothing.
                int lastIndex = metadata.length - 2;
                // Scan the metadata groups and pass every occupied slot to the target.
                if (lastIndex >= 0) {
                    int group = 0;
                    while (true) {
                        long word = metadata[group];
                        // A group that fails this test is skipped without any per-slot checks.
                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                            // The expression ~(group - lastIndex) >>> 31 is 1 only when group
                            // equals lastIndex. So earlier groups scan 8 slots, and the last group
                            // scans 7, after which the loop ends.
                            int slots = 8 - (~(group - lastIndex) >>> 31);
                            for (int slot = 0; slot < slots; slot++) {
                                // Each long packs eight one-byte slot markers, lowest byte first.
                                // A byte below 128 marks an occupied slot whose element sits at
                                // elements[group * 8 + slot]; for example, low byte 0x05 in group
                                // 2 passes elements[16].
                                if ((0xffL & word) < 128L) {
                                    target.z(elements[(group << 3) + slot]);
                                }
                                word >>= 8;
                            }
                            if (slots != 8) {
                                break;
                            }
                        }
                        if (group == lastIndex) {
                            break;
                        }
                        group++;
                    }
                }
                return h77.a;
            }
            case 22: {
                ll5 regex = (ll5) this.first;
                CharSequence input = (CharSequence) this.second;
                regex.getClass();
                // The getClass calls on regex and on matcher throw NullPointerException for a null
                // value; the match result is built by ze3.v starting at index 0 of input.
                Matcher matcher = regex.k.matcher(input);
                matcher.getClass();
                return ze3.v(matcher, 0, input);
            }
            case 23: {
                jd6 state = (qh4) this.first;
                List candidates = (List) this.second;
                // The candidate is handed to x92.b only while state holds no list. Any Throwable
                // from picking or using the candidate is swallowed, so the task still returns
                // normally.
                if ((List) state.getValue() == null) {
                    try {
                        x92 candidate = (x92) mr0.t0(candidates);
                        if (candidate != null) {
                            x92.b(candidate);
                        }
                    } catch (Throwable ignored) {
                    }
                }
                return h77.a;
            }
            case 24: {
                mj4 navController = (mj4) this.first;
                qh4 dialogVisible = (qh4) this.second;
                // A visible dialog is hidden instead of navigating; navController.e() runs only
                // when the dialog is already hidden.
                if ((Boolean) dialogVisible.getValue()) {
                    dialogVisible.setValue(Boolean.FALSE);
                } else {
                    navController.e();
                }
                return h77.a;
            }
            case 25: {
                ve2 onThemeSelected = (ve2) this.first;
                ThemeOption option = (ThemeOption) this.second;
                // option.index is turned into an AppTheme through fromOrdinal before being passed
                // on.
                onThemeSelected.invoke(AppTheme.Companion.fromOrdinal(option.index));
                return h77.a;
            }
            case 26: {
                i36 owner = (i36) this.first;
                se2 action = (se2) this.second;
                v77 controller = owner.j;
                // owner.a.h() always runs before action.
                owner.a.h();
                controller.getClass();
                action.invoke();
                return h77.a;
            }
            case 27: {
                en2 listener = (en2) this.first;
                ConnectivityManager connectivityManager = (ConnectivityManager) this.second;
                // Under f56.b's lock, the listener is removed. Only when the last listener is gone
                // is f56.a unregistered and f56.f, f56.d and f56.e reset, so the shared callback
                // stays registered while any listener remains.
                synchronized (f56.b) {
                    Map listeners = f56.c;
                    listeners.remove(listener);
                    if (listeners.isEmpty()) {
                        pz3 logger = pz3.e();
                        int tag = xj7.a;
                        logger.getClass();
                        connectivityManager.unregisterNetworkCallback(f56.a);
                        f56.f = null;
                        f56.d = null;
                        f56.e = false;
                    }
                }
                return h77.a;
            }
            case 28:
                return ((oy) this.first).invoke((WorkDatabase) this.second);
            default: {
                Context context = (Context) this.first;
                TextClassification textClassification = (TextClassification) this.second;
                String text = textClassification.getText();
                // The request code is the text's hashCode, or 0 when getText returns null, so
                // classifications with different text usually get separate PendingIntents; the
                // result goes to fj3.B.
                fj3.B(PendingIntent.getActivity(context, text != null ? text.hashCode() : 0, textClassification.getIntent(), 201326592));
                return h77.a;
            }
        }
    }

    public SwitchTask(int taskId, Object first, Object second) {
        this.taskId = taskId;
        this.first = first;
        this.second = second;
    }

    /**
     * Builds the case-26 task: invoke calls owner.a.h() and then action, and label is not stored.
     */
    public SwitchTask(i36 owner, String label, se2 action) {
        this.taskId = 26;
        this.first = owner;
        this.second = action;
    }

    /**
     * Builds the case-12 task, which trims state's back stack to the entries before entry; flag is
     * not stored.
     */
    public SwitchTask(ti4 state, pi4 entry, boolean flag) {
        this.taskId = 12;
        this.first = state;
        this.second = entry;
    }
}
