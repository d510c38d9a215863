/*
 * Two behaviours chosen by kind. Kind 0 opens a string as a URI with an ACTION_VIEW intent and
 * shows a toast if no activity can handle it. Any other kind restores navigation state from a
 * saved Bundle into the controller found for the context, then returns that controller. The
 * restore reads navigator state, the back stack, the id map and saved back stack states under the
 * "android-support-nav:controller:" keys into its NavState, along with the deep-link-handled flag.
 * A null bundle changes nothing and just returns the controller.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.zoho.mestatusiq.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class UriAndNavStateHandler implements UnaryFunction {
    public final int kind;
    public final Context context;

    public UriAndNavStateHandler(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean deepLinkHandled = false;
        Boolean handledFlag = null;
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                // getClass throws for a null string before any intent is built.
                str.getClass();
                Context context = this.context;
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
                } catch (ActivityNotFoundException e) {
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(context, context.getString(R.string.zia_no_browser_available), 0).show();
                }
                return UnitValue.INSTANCE;
            default:
                Bundle bundle = (Bundle) obj;
                ClientSession controller = NavHosts.findController(this.context);
                if (bundle != null) {
                    // The app's class loader is set before any read so Parcelable values in the
                    // bundle can be unpacked.
                    bundle.setClassLoader(controller.context.getClassLoader());
                }
                NavState navState = controller.navState;
                LinkedHashMap map = navState.backStackStates;
                if (bundle != null) {
                    Bundle bundle2;
                    // A present key holding no bundle is an error; an absent key sets
                    // navigatorState to null.
                    if (bundle.containsKey("android-support-nav:controller:navigatorState")) {
                        bundle2 = bundle.getBundle("android-support-nav:controller:navigatorState");
                        if (bundle2 == null) {
                            Preconditions3.missingKey("android-support-nav:controller:navigatorState");
                            throw null;
                        }
                    } else {
                        bundle2 = null;
                    }
                    navState.navigatorState = bundle2;
                    // The saved back stack becomes an array, or null when the key is absent.
                    navState.backStack = bundle.containsKey("android-support-nav:controller:backStack") ? (Bundle[]) IncidentTimelineCompose.bundleList("android-support-nav:controller:backStack", bundle).toArray(new Bundle[0]) : null;
                    // Saved back stack states are cleared before refilling, so entries from an
                    // earlier restore don't remain.
                    map.clear();
                    // Both keys must be present. Each destination id at position i pairs with the
                    // string at i, so the string list must be at least as long; an empty string
                    // maps to null, e.g. ids [5, 7] with ["a", ""] give 5 to "a" and 7 to null.
                    if (bundle.containsKey("android-support-nav:controller:backStackDestIds") && bundle.containsKey("android-support-nav:controller:backStackIds")) {
                        int[] intArray = bundle.getIntArray("android-support-nav:controller:backStackDestIds");
                        if (intArray == null) {
                            Preconditions3.missingKey("android-support-nav:controller:backStackDestIds");
                            throw null;
                        }
                        ArrayList<String> stringArrayList = bundle.getStringArrayList("android-support-nav:controller:backStackIds");
                        if (stringArrayList == null) {
                            Preconditions3.missingKey("android-support-nav:controller:backStackIds");
                            throw null;
                        }
                        int i = 0;
                        for (int destId : intArray) {
                            int next = i + 1;
                            navState.backStackIdMap.put(destId, !Checks.areEqual(stringArrayList.get(i), "") ? stringArrayList.get(i) : null);
                            i = next;
                        }
                    }
                    if (bundle.containsKey("android-support-nav:controller:backStackStates")) {
                        ArrayList<String> stringArrayList2 = bundle.getStringArrayList("android-support-nav:controller:backStackStates");
                        if (stringArrayList2 == null) {
                            Preconditions3.missingKey("android-support-nav:controller:backStackStates");
                            throw null;
                        }
                        // Each id's entries sit under the key suffixed with that id. Ids without
                        // such a key are skipped, and each list found becomes a deque of
                        // BackStackEntryState in saved order.
                        for (String str2 : stringArrayList2) {
                            if (bundle.containsKey("android-support-nav:controller:backStackStates:" + str2)) {
                                List<Bundle> listBundleList = IncidentTimelineCompose.bundleList("android-support-nav:controller:backStackStates:" + str2, bundle);
                                BackStackDeque backStack = new BackStackDeque(listBundleList.size());
                                for (Bundle entryBundle : listBundleList) {
                                    backStack.addLast(new BackStackEntryState(entryBundle));
                                }
                                map.put(str2, backStack);
                            }
                        }
                    }
                }
                if (bundle != null) {
                    // Reading with defaults false and then true tells an absent key from a stored
                    // false; either way the flag ends up false unless true was stored.
                    boolean z = bundle.getBoolean("android-support-nav:controller:deepLinkHandled", false);
                    Boolean boolValueOf2 = Boolean.valueOf(z);
                    if (z || !bundle.getBoolean("android-support-nav:controller:deepLinkHandled", true)) {
                        handledFlag = boolValueOf2;
                    }
                    if (handledFlag != null) {
                        deepLinkHandled = handledFlag.booleanValue();
                    }
                    controller.deepLinkHandled = deepLinkHandled;
                }
                return controller;
        }
    }
}
