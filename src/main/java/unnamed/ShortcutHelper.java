/*
 * Builds launcher shortcuts that reopen MainActivity on either a listing or a single incident or
 * maintenance record, and asks the launcher to pin them. Each builder sets labels, an icon and one
 * deep-link intent with extras, then adds the signed-in account through putAccountExtras.
 * requestPin first clears this app's record and list dynamic shortcuts, then updates the shortcut
 * if a pinned one shares its id, or else sends a pin request when the launcher supports it.
 * Account lookups and shortcut queries that throw are caught and fall back to defaults.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.zoho.mestatusiq.MainActivity;
import com.zoho.mestatusiq.R;
import com.zoho.mestatusiq.util.GeneralUtilsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ShortcutHelper {
    public final Context context;

    public ShortcutHelper(Context context) {
        this.context = context;
    }

    // Adds the signed-in account details to a shortcut intent; nothing is added without an account id
    public static void putAccountExtras(Intent intent) {
        // Stands in for the customer name when the preference read throws.
        Object defaultName = "";
        Object zuidResult;
        try {
            // Each lookup is caught in Kotlin Result style: a thrown error becomes a
            // Result.Failure, which the following line treats as no value.
            zuidResult = GeneralUtilsKt.getZuid();
        } catch (Throwable e) {
            zuidResult = ResultKt.createFailure(e);
        }
        boolean failed = zuidResult instanceof Result.Failure;
        String zaaid = null;
        String zuid = (String) (failed ? null : zuidResult);
        if (zuid != null) {
            // A blank id counts as no id, so the intent gets no account extras at all.
            if (StringsKt.isBlank(zuid)) {
                zuid = null;
            }
            if (zuid != null) {
                // The zuid is added before the zaaid is checked, so an intent can carry the zuid
                // alone.
                intent.putExtra("com.zoho.mestatusiq.widget.EXTRA_ACCOUNT_ZUID", zuid);
                Object zaaidResult;
                try {
                    zaaidResult = GeneralUtilsKt.getMspZaaid();
                } catch (Throwable e) {
                    zaaidResult = ResultKt.createFailure(e);
                }
                String rawZaaid = (String) (zaaidResult instanceof Result.Failure ? null : zaaidResult);
                if (rawZaaid != null) {
                    if (!StringsKt.isBlank(rawZaaid)) {
                        zaaid = rawZaaid;
                    }
                    if (zaaid != null) {
                        // The name and business-unit extras are added only when both ids are
                        // present and not blank.
                        intent.putExtra("com.zoho.mestatusiq.widget.EXTRA_CUSTOMER_ZAAID", zaaid);
                        Object nameResult;
                        try {
                            nameResult = GeneralUtilsKt.getPreferenceUtils().readValueFromPreferences("mc_customer_name", "");
                        } catch (Throwable e) {
                            nameResult = ResultKt.createFailure(e);
                        }
                        // A failed read still adds the extra, with an empty name.
                        intent.putExtra("com.zoho.mestatusiq.widget.EXTRA_CUSTOMER_NAME",
                                (String) (!(nameResult instanceof Result.Failure) ? nameResult : defaultName));
                        Object businessResult;
                        try {
                            businessResult = GeneralUtilsKt.isBU();
                        } catch (Throwable e) {
                            businessResult = ResultKt.createFailure(e);
                        }
                        // A failed business-unit check is recorded as false.
                        Boolean fallback = Boolean.FALSE;
                        intent.putExtra("com.zoho.mestatusiq.widget.EXTRA_CUSTOMER_BU",
                                ((Boolean) (businessResult instanceof Result.Failure ? fallback : businessResult)).booleanValue());
                    }
                }
            }
        }
    }

    /**
     * Builds the shortcut for one listing kind; its id depends only on the enum name, so building
     * the same kind twice gives the same id.
     */
    public final ShortcutInfoCompat buildListShortcut(ListingType kind, String statusPageId) {
        // The "list_" prefix is one of the two that removeStaleShortcuts clears.
        String id = "list_".concat(kind.name());
        Context context = this.context;
        ShortcutInfoCompat.Builder shortcut = new ShortcutInfoCompat.Builder(context, id);
        int titleRes = kind.titleRes;
        String shortLabel = context.getString(titleRes);
        // Both labels come from the same title string, cut to 25 characters for the short label
        // and 45 for the long one.
        shortcut.setShortLabel(StringsKt.take(shortLabel, 25));
        String longLabel = context.getString(titleRes);
        shortcut.setLongLabel(StringsKt.take(longLabel, 45));
        // Kinds flagged as maintenance get the maintenance icon and all others the incident icon.
        int icon = kind.maintenance ? R.drawable.ic_maintenance_shortcut : R.drawable.ic_incident_shortcut;
        shortcut.setIcon(IconCompat.createWithResource(context.getResources(), context.getPackageName(), icon));
        Intent[] intents = new Intent[1];
        Intent intent = new Intent(context, MainActivity.class).setAction("com.zoho.mestatusiq.action.OPEN_LIST");
        Uri uri = Uri.parse("statusiq://list/" + kind.name());
        Intent listIntent = intent.setData(uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("com.zoho.mestatusiq.shortcut.EXTRA_LISTING", kind.name())
                .putExtra("com.zoho.mestatusiq.shortcut.EXTRA_STATUS_PAGE_ID", statusPageId);
        intents[0] = listIntent;
        // The account extras go onto the same intent object that the intents array already holds.
        putAccountExtras(listIntent);
        shortcut.setIntents(intents);
        shortcut.setLongLived(true);
        // build() throws IllegalArgumentException for an empty label or a missing intent.
        return shortcut.build();
    }

    public final ShortcutInfoCompat buildRecordShortcut(RecordItem item) {
        String title = item.title;
        String recordId = item.recordId;
        boolean maintenance = item.maintenance;
        // The trimmed title is used; a blank one becomes "Maintenance" or "Incident", so the label
        // passed to build() is never empty.
        String label = StringsKt.trim((CharSequence) title).toString();
        if (StringsKt.isBlank(label)) {
            if (maintenance) {
                label = "Maintenance";
            } else {
                label = "Incident";
            }
        }
        String kind = maintenance ? "maintenance" : "incident";
        String id = "record_".concat(recordId);
        Context context = this.context;
        ShortcutInfoCompat.Builder shortcut = new ShortcutInfoCompat.Builder(context, id);
        shortcut.setShortLabel(StringsKt.take(label, 25));
        // For example, the incident title "DB outage" gives the short label "DB outage" and the
        // long label "DB outage (incident)"; a longer title is cut to 25 and 45 characters.
        shortcut.setLongLabel(StringsKt.take(new StringBuilder(label).append(" (").append(kind).append(")").toString(), 45));
        int icon = maintenance ? R.drawable.ic_maintenance_shortcut : R.drawable.ic_incident_shortcut;
        shortcut.setIcon(IconCompat.createWithResource(context.getResources(), context.getPackageName(), icon));
        Intent[] intents = new Intent[1];
        Intent intent = new Intent(context, MainActivity.class).setAction("com.zoho.mestatusiq.action.OPEN_RECORD");
        // The record id is joined unchanged into both the URI and the shortcut id.
        Uri uri = Uri.parse("statusiq://record/".concat(recordId));
        // The record's type, maintenance flag, start time and status page id travel as extras
        // beside the id.
        Intent recordIntent = intent.setData(uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("com.zoho.mestatusiq.shortcut.EXTRA_RECORD_ID", recordId)
                .putExtra("com.zoho.mestatusiq.shortcut.EXTRA_RECORD_TYPE", item.recordType)
                .putExtra("com.zoho.mestatusiq.shortcut.EXTRA_MAINTENANCE", maintenance)
                .putExtra("com.zoho.mestatusiq.shortcut.EXTRA_BEGAN_AT", item.beganAtMillis)
                .putExtra("com.zoho.mestatusiq.shortcut.EXTRA_STATUS_PAGE_ID", item.statusPageId);
        intents[0] = recordIntent;
        putAccountExtras(recordIntent);
        shortcut.setIntents(intents);
        shortcut.setLongLived(true);
        // build() throws IllegalArgumentException for an empty label or a missing intent.
        return shortcut.build();
    }

    // Removes this app's record and list shortcuts from the dynamic shortcuts
    public final void removeStaleShortcuts() {
        Context context = this.context;
        try {
            List<ShortcutInfoCompat> shortcuts = ShortcutManagerCompat.getDynamicShortcuts(context);
            // The capacity equals the shortcut count, since collectionSizeOrDefault uses 10 only
            // for an iterable that is not a collection.
            ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(shortcuts, 10));
            for (ShortcutInfoCompat shortcut : shortcuts) {
                ids.add(shortcut.getId());
            }
            ArrayList<String> ownIds = new ArrayList<>();
            for (Object element : ids) {
                String id = (String) element;
                // The prefix match is case-sensitive, and dynamic shortcuts with any other id are
                // left in place.
                if (!StringsKt.startsWith(id, "record_", false) && !StringsKt.startsWith(id, "list_", false)) {
                    continue;
                }
                ownIds.add(id);
            }
            // The remove call is skipped when no id matched.
            if (!ownIds.isEmpty()) {
                ShortcutManagerCompat.removeDynamicShortcuts(context, ownIds);
            }
        } catch (Throwable e) {
            // Failures while clearing shortcuts are ignored
        }
    }

    // Updates the shortcut if it is already pinned, otherwise asks the launcher to pin it
    public final PinStatus requestPin(ShortcutInfoCompat shortcut) {
        Context context = this.context;
        // Record and list dynamic shortcuts are cleared before every pin attempt, whatever the
        // outcome below.
        removeStaleShortcuts();
        String id = shortcut.getId();
        Object pinnedResult;
        try {
            List<ShortcutInfoCompat> pinned;
            // ShortcutManagerCompat reads the pinned shortcuts with getShortcuts on API 30 and
            // later, and with getPinnedShortcuts before.
            pinned = ShortcutManagerCompat.getShortcuts(context, ShortcutManagerCompat.FLAG_MATCH_PINNED);
            boolean alreadyPinned = false;
            for (Object element : pinned) {
                if (Intrinsics.areEqual(((ShortcutInfoCompat) element).getId(), id)) {
                    alreadyPinned = true;
                    break;
                }
            }
            // The lookup result is boxed as a Boolean; a failed lookup falls back to false below,
            // which leads to a fresh pin request instead of an update.
            pinnedResult = alreadyPinned;
        } catch (Throwable e) {
            pinnedResult = ResultKt.createFailure(e);
        }
        Boolean fallback = Boolean.FALSE;
        PinStatus status;
        if ((Boolean) (pinnedResult instanceof Result.Failure ? fallback : pinnedResult)) {
            // updateShortcuts leaves out, on API 29 and below, a shortcut whose icon cannot be
            // converted to a bitmap.
            ShortcutManagerCompat.updateShortcuts(context, CollectionsKt.mutableListOf(shortcut));
            status = PinStatus.ALREADY_PINNED;
        } else if (context.getSystemService(ShortcutManager.class).isRequestPinShortcutSupported()) {
            // No callback intent is passed, so PIN_REQUESTED only means the request was sent, not
            // that the user accepted it.
            context.getSystemService(ShortcutManager.class).requestPinShortcut(shortcut.toShortcutInfo(), null);
            status = PinStatus.PIN_REQUESTED;
        } else {
            status = PinStatus.NOT_SUPPORTED;
        }
        return status;
    }
}
