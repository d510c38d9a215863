package unnamed;

import com.zoho.mestatusiq.R;
import com.zoho.mestatusiq.data.AppTheme;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.zoho.apptics.analytics.AppticsEvents;
import com.zoho.mestatusiq.util.GeneralUtilsKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

/**
 * Runs one chat command, chosen by commandId when the handler is built; ids 0 to 16 have their own
 * branch and any other id shows the add-account help. Every branch returns unit, except an
 * unmatched theme, which returns null.
 */
public final class ZiaCommandHandler implements Function2<String, String, Object> {
    public final int commandId;
    public final IncidentAssistant assistant;

    public ZiaCommandHandler(IncidentAssistant incidentAssistant, int i) {
        this.commandId = i;
        this.assistant = incidentAssistant;
    }

    @Override
    public final Object invoke(String obj, String obj2) {
        // Both arguments must be Strings, or the cast throws ClassCastException.
        String str = obj;
        String str2 = obj2;
        Unit unit = Unit.INSTANCE;
        switch (this.commandId) {
            case 0: {
                // getClass() on a null reference throws NullPointerException, so each branch
                // rejects null input before doing any work.
                str.getClass();
                str2.getClass();
                IncidentAssistant incidentAssistant = this.assistant;
                ZiaEngineViewModel chatHost = incidentAssistant.host;
                // An unset host cannot be recovered from here: this branch always ends in a throw.
                if (chatHost == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("host");
                    throw null;
                }
                // When the host is not ready, no record or shortcut work starts and only the fixed
                // message at the end of this branch is shown.
                if (chatHost.isModelReady()) {
                    // Locale.ROOT makes the lowering independent of the device locale, so the
                    // patterns below see the same text on every device.
                    String lowerCase = str.toLowerCase(Locale.ROOT);
                    lowerCase.getClass();
                    String lowerCase2 = str2.toLowerCase(Locale.ROOT);
                    lowerCase2.getClass();
                    boolean matches = IncidentAssistant.RECENT_REGEX.containsMatchIn(lowerCase2);
                    boolean matches2 = IncidentAssistant.ORDINAL_REFERENCE_REGEX.containsMatchIn(lowerCase2);
                    // The listing-shortcut path is tried only when no target matched and neither
                    // the recent nor the ordinal pattern applies. Otherwise the record path below
                    // runs.
                    if (incidentAssistant.findMatchingTarget(lowerCase) == null && !matches && !matches2) {
                        // Work out which listing the request asks for, to offer it as a shortcut.
                        boolean scheduled = IncidentAssistant.SCHEDULED_REGEX.containsMatchIn(lowerCase2);
                        boolean past = IncidentAssistant.FINISHED_WORDS_REGEX.containsMatchIn(lowerCase2);
                        String kindText = lowerCase2.toLowerCase(Locale.ROOT);
                        kindText.getClass();
                        // A scheduled match alone counts as a maintenance request, even when the
                        // word is absent.
                        boolean mentionsMaintenance = StringsKt.contains(kindText, "maintenance", false) || StringsKt.contains(kindText, "ongoing", false) || scheduled;
                        boolean mentionsIncident = StringsKt.contains(kindText, "incident", false);
                        ListingType listKindOrNull;
                        // A kind alone is not enough: the text must also be scheduled, past, or
                        // match the list-request pattern.
                        if ((mentionsMaintenance || mentionsIncident) && (scheduled || past || IncidentAssistant.LIST_VERB_REGEX.containsMatchIn(kindText))) {
                            // Maintenance kinds win only when incidents are not also named. When
                            // both are named, the incident branches decide; for example, a past
                            // request naming both gives HISTORIC_INCIDENTS.
                            if (mentionsMaintenance && !mentionsIncident && scheduled) {
                                listKindOrNull = ListingType.SCHEDULED_MAINTENANCE;
                            } else if (mentionsMaintenance && !mentionsIncident && past) {
                                listKindOrNull = ListingType.COMPLETED_MAINTENANCE;
                            } else if (mentionsMaintenance && !mentionsIncident) {
                                listKindOrNull = ListingType.ONGOING_MAINTENANCE;
                            } else if (mentionsIncident && past) {
                                listKindOrNull = ListingType.HISTORIC_INCIDENTS;
                            } else if (mentionsIncident) {
                                listKindOrNull = ListingType.ACTIVE_INCIDENTS;
                            } else {
                                listKindOrNull = null;
                            }
                        } else {
                            listKindOrNull = null;
                        }
                        if (listKindOrNull != null) {
                            ShortcutHelper shortcutHelper = incidentAssistant.intentRouter;
                            String defaultZoneId = GeneralUtilsKt.getDefaultStatusPageId();
                            shortcutHelper.getClass();
                            int i2 = listKindOrNull.titleRes;
                            Object pinResult;
                            // Any throwable from building or pinning the shortcut is kept as the
                            // result, so a failure becomes a chat message instead of escaping
                            // invoke.
                            try {
                                pinResult = shortcutHelper.requestPin(shortcutHelper.buildListShortcut(listKindOrNull, defaultZoneId));
                            } catch (Throwable th) {
                                pinResult = ResultKt.createFailure(th);
                            }
                            Throwable failure = pinResult instanceof Result.Failure ? ((Result.Failure) pinResult).exception : null;
                            // A null failure means the call returned normally, which is what makes
                            // the PinStatus cast below valid.
                            if (failure == null) {
                                PinStatus pinStatus = (PinStatus) pinResult;
                                IncidentAssistant.trackShortcutEvent(pinStatus, "Listing_Shortcut_Created-ZIA_SHORTCUT");
                                String addedText = incidentAssistant.text(R.string.zia_shortcut_added_listing, incidentAssistant.text(i2), incidentAssistant.pinResultText(pinStatus));
                                MessageAction actionData = new MessageAction(incidentAssistant.text(R.string.zia_action_open_listing, incidentAssistant.text(i2).toLowerCase(Locale.ROOT)), new ShortcutOpenList(listKindOrNull, defaultZoneId), null);
                                incidentAssistant.showMessage(addedText, actionData);
                                return unit;
                            }
                            AppticsEvents.INSTANCE.addEvent("Shortcut_Creation_Failed-ZIA_SHORTCUT", null);
                            AppLogger.debug("Event : Shortcut_Creation_Failed-ZIA_SHORTCUT");
                            String message = failure.getMessage();
                            // A failure with no message falls back to the launcher-refused text.
                            if (message == null) {
                                message = incidentAssistant.text(R.string.zia_shortcut_launcher_refused);
                            }
                            incidentAssistant.showMessage(incidentAssistant.text(R.string.zia_shortcut_failed, message), null);
                            return unit;
                        }
                    }
                    Pair findMatchingTarget = incidentAssistant.findMatchingTarget(lowerCase);
                    boolean contains$default = StringsKt.contains(lowerCase2, "maintenance", false);
                    Pair pendingSelection;
                    // An explicit maintenance mention selects the ongoing list and an explicit
                    // incident mention selects the active list. With neither, the kind comes from
                    // the matched target, or else from the pending selection.
                    boolean z = contains$default || (!StringsKt.contains(lowerCase2, "incident", false) && (findMatchingTarget != null ? ((Boolean) findMatchingTarget.getFirst()).booleanValue() : (pendingSelection = incidentAssistant.pendingSelection) != null && ((Boolean) pendingSelection.getFirst()).booleanValue()));
                    List list = z ? incidentAssistant.ongoingEntries : incidentAssistant.activeEntries;
                    Number parseIncidentIndex = IncidentAssistant.parseIncidentIndex(list.size(), lowerCase, false);
                    RecordData recordData = findMatchingTarget != null ? (RecordData) findMatchingTarget.getSecond() : null;
                    // A target of the other kind is dropped, so the record always belongs to the
                    // list chosen by z.
                    if (recordData != null && ((Boolean) findMatchingTarget.getFirst()).booleanValue() != z) {
                        recordData = null;
                    }
                    if (recordData == null) {
                        // Lookup order: matched target, then the parsed position, then the first
                        // name match, then the pending selection of the same kind. The position is
                        // one-based, so "2" reads element 1.
                        recordData = parseIncidentIndex != null ? (RecordData) CollectionsKt.getOrNull(list, parseIncidentIndex.intValue() - 1) : null;
                        if (recordData == null) {
                            Iterator it = list.iterator();
                            Object obj3;
                            while (true) {
                                if (!it.hasNext()) {
                                    obj3 = null;
                                    break;
                                }
                                obj3 = it.next();
                                if (IncidentAssistant.matchesName(lowerCase, ((RecordData) obj3).title)) {
                                    break;
                                }
                            }
                            recordData = (RecordData) obj3;
                            if (recordData == null) {
                                Pair chatState = incidentAssistant.pendingSelection;
                                if (chatState != null && ((Boolean) chatState.getFirst()).booleanValue() == z) {
                                    recordData = (RecordData) chatState.getSecond();
                                }
                            }
                        }
                    }
                    ZiaEngineViewModel chatHost2 = incidentAssistant.host;
                    if (chatHost2 != null) {
                        // The rest of the work runs in a coroutine launched on the owner view
                        // model's scope. Every flag is passed as computed here.
                        AssistantJobsKt.launchRecordShortcut(incidentAssistant, matches, z, matches2, lowerCase2, lowerCase, recordData);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("host");
                        throw null;
                    }
                } else {
                    incidentAssistant.showMessage(incidentAssistant.text(R.string.zia_shortcut_needs_model), null);
                }
                return unit;
            }
            case 1: {
                String str3 = str;
                String str4 = str2;
                str3.getClass();
                str4.getClass();
                // Flag 66 is CASE_INSENSITIVE | UNICODE_CASE. Group 1 takes everything after
                // "feedback" and an optional connector; for example, "feedback: app is slow" gives
                // "app is slow".
                Matcher matcher = Pattern.compile("\\bfeedback\\b\\s*(?:like|saying|that|about|:)?\\s*(.+)$", 66).matcher(str3);
                matcher.getClass();
                String feedbackGroup = matcher.find() ? matcher.group(1) : null;
                String removeSurrounding = feedbackGroup != null ? StringsKt.removeSurrounding(StringsKt.trim((CharSequence) feedbackGroup).toString(), "\"") : null;
                IncidentAssistant incidentAssistant2 = this.assistant;
                // Blank text or text under 3 characters is not submitted. Instead the assistant
                // enters awaiting-feedback mode and prompts; for example, "feedback ok" leaves
                // "ok", which is 2 characters, so it prompts.
                if (removeSurrounding == null || StringsKt.isBlank(removeSurrounding) || removeSurrounding.length() < 3) {
                    incidentAssistant2.awaitingFeedback = true;
                    incidentAssistant2.updateState();
                    incidentAssistant2.showMessage(incidentAssistant2.text(R.string.zia_feedback_start), null);
                } else {
                    incidentAssistant2.submitFeedback(removeSurrounding);
                }
                return unit;
            }
            case 2: {
                str.getClass();
                str2.getClass();
                String lowerCase3 = str2.toLowerCase(Locale.ROOT);
                lowerCase3.getClass();
                IncidentAssistant incidentAssistant3 = this.assistant;
                AppTheme theme;
                // The checks run in order: auto/system/default first, then dark/night, then
                // light/day. "dark or light" therefore gives MODE_NIGHT, and "auto dark" gives
                // MODE_AUTO.
                if (StringsKt.contains(lowerCase3, "auto", false) || StringsKt.contains(lowerCase3, "system", false) || StringsKt.contains(lowerCase3, "default", false)) {
                    theme = AppTheme.MODE_AUTO;
                } else if (StringsKt.contains(lowerCase3, "dark", false) || StringsKt.contains(lowerCase3, "night", false)) {
                    theme = AppTheme.MODE_NIGHT;
                } else if (StringsKt.contains(lowerCase3, "light", false) || StringsKt.contains(lowerCase3, "day", false)) {
                    theme = AppTheme.MODE_DAY;
                } else {
                    theme = null;
                }
                if (theme == null) {
                    incidentAssistant3.showMessage(incidentAssistant3.text(R.string.zia_theme_ask), null);
                } else {
                    // The theme is saved before the confirmation is shown, so the message always
                    // reflects a stored setting.
                    incidentAssistant3.userSettings.setTheme(theme);
                    String themeName;
                    switch (theme) {
                        case MODE_DAY:
                            themeName = incidentAssistant3.text(R.string.zia_theme_light);
                            break;
                        case MODE_NIGHT:
                            themeName = incidentAssistant3.text(R.string.zia_theme_dark);
                            break;
                        case MODE_AUTO:
                            themeName = incidentAssistant3.text(R.string.zia_theme_auto);
                            break;
                        // Only the three modes assigned above can reach this switch.
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    incidentAssistant3.showMessage(incidentAssistant3.text(R.string.zia_theme_done, themeName), null);
                }
                return unit;
            }
            case 3: {
                str.getClass();
                str2.getClass();
                IncidentAssistant incidentAssistant4 = this.assistant;
                IncidentKind detectKind = IncidentAssistant.detectKind(str2);
                // When no kind is detected, any pending postmortem is reset and the user is asked
                // for the kind.
                if (detectKind == null) {
                    incidentAssistant4.setPendingPostmortem(PostmortemState.AskKind.INSTANCE);
                    incidentAssistant4.showMessage(incidentAssistant4.text(R.string.zia_pm_kind_ask), null);
                } else {
                    incidentAssistant4.startPostmortem(detectKind);
                }
                return unit;
            }
            case 4: {
                str.getClass();
                str2.getClass();
                IncidentAssistant incidentAssistant5 = this.assistant;
                incidentAssistant5.showMessage(incidentAssistant5.text(R.string.zia_delete_account_help), null);
                return unit;
            }
            case 5: {
                str.getClass();
                str2.getClass();
                IncidentAssistant incidentAssistant6 = this.assistant;
                ZiaEngineViewModel chatHost3 = incidentAssistant6.host;
                if (chatHost3 != null) {
                    AssistantJobsKt.resolveActive(incidentAssistant6, str);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("host");
                    throw null;
                }
                return unit;
            }
            case 6: {
                str.getClass();
                str2.getClass();
                String lowerCase4 = str.toLowerCase(Locale.ROOT);
                lowerCase4.getClass();
                String lowerCase5 = str2.toLowerCase(Locale.ROOT);
                lowerCase5.getClass();
                IncidentAssistant incidentAssistant7 = this.assistant;
                Pair findMatchingTarget2 = incidentAssistant7.findMatchingTarget(lowerCase4);
                boolean z2 = StringsKt.contains(lowerCase5, "maintenance", false) || (!StringsKt.contains(lowerCase5, "incident", false) && findMatchingTarget2 != null && ((Boolean) findMatchingTarget2.getFirst()).booleanValue());
                List arrayList3 = z2 ? incidentAssistant7.ongoingEntries : incidentAssistant7.activeEntries;
                Number parseIncidentIndex2 = IncidentAssistant.parseIncidentIndex(arrayList3.size(), lowerCase4, false);
                RecordData recordData2 = findMatchingTarget2 != null ? (RecordData) findMatchingTarget2.getSecond() : null;
                if (recordData2 != null && ((Boolean) findMatchingTarget2.getFirst()).booleanValue() != z2) {
                    recordData2 = null;
                }
                if (recordData2 == null) {
                    recordData2 = parseIncidentIndex2 != null ? (RecordData) CollectionsKt.getOrNull(arrayList3, parseIncidentIndex2.intValue() - 1) : null;
                    if (recordData2 == null) {
                        Iterator it2 = arrayList3.iterator();
                        while (true) {
                            if (!it2.hasNext()) {
                                recordData2 = null;
                                break;
                            }
                            Object next = it2.next();
                            if (IncidentAssistant.matchesName(lowerCase4, ((RecordData) next).title)) {
                                recordData2 = (RecordData) next;
                                break;
                            }
                        }
                    }
                }
                RecordData recordData3 = recordData2;
                ZiaEngineViewModel chatHost4 = incidentAssistant7.host;
                if (chatHost4 != null) {
                    AssistantJobsKt.lookUpAndOpen(incidentAssistant7, recordData3, lowerCase4, z2);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("host");
                    throw null;
                }
                return unit;
            }
            case 7: {
                str.getClass();
                str2.getClass();
                IncidentAssistant incidentAssistant8 = this.assistant;
                ZiaEngineViewModel chatHost5 = incidentAssistant8.host;
                if (chatHost5 != null) {
                    AssistantJobsKt.markHistoric(incidentAssistant8, str);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("host");
                    throw null;
                }
                return unit;
            }
            case 8: {
                str.getClass();
                str2.getClass();
                // minutes may be null when no time is found; it is passed on unchanged.
                Integer minutes = TimeExpressionParser.parseMinutes(str);
                IncidentAssistant incidentAssistant9 = this.assistant;
                ZiaEngineViewModel chatHost6 = incidentAssistant9.host;
                if (chatHost6 != null) {
                    AssistantJobsKt.requestExtension(incidentAssistant9, minutes);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("host");
                    throw null;
                }
                return unit;
            }
            case 9: {
                str.getClass();
                str2.getClass();
                IncidentAssistant incidentAssistant10 = this.assistant;
                String extractTitleName = IncidentAssistant.extractTitleName(str);
                // A title found in the text builds a draft immediately and describes it. Without a
                // title, the pending draft is reset and the user is prompted.
                if (extractTitleName != null) {
                    IncidentDraft incidentDraft = new IncidentDraft(extractTitleName, (ItemHolder) CollectionsKt.first(incidentAssistant10.severityOptions), (StatusOption) CollectionsKt.first(incidentAssistant10.statusOptions), incidentAssistant10.text(R.string.zia_default_incident_message));
                    incidentAssistant10.setPendingIncidentDraft(new IncidentConfirmState(incidentDraft));
                    incidentAssistant10.showMessage(incidentAssistant10.describeIncidentDraft(incidentDraft), null);
                } else {
                    incidentAssistant10.setPendingIncidentDraft(IncidentDraftState.Prompt.INSTANCE);
                    incidentAssistant10.showMessage(incidentAssistant10.text(R.string.zia_create_in_start), null);
                }
                return unit;
            }
            case 10: {
                str.getClass();
                str2.getClass();
                IncidentAssistant incidentAssistant11 = this.assistant;
                String extractTitleName2 = IncidentAssistant.extractTitleName(str);
                if (extractTitleName2 != null) {
                    // Unlike the incident command, a maintenance title is submitted directly, with
                    // no pending draft in between.
                    incidentAssistant11.submitDraft(IncidentAssistant.buildDefaultDraft(extractTitleName2));
                } else {
                    incidentAssistant11.setPendingCreate(CreateState.Prompt.INSTANCE);
                    incidentAssistant11.showMessage(incidentAssistant11.text(R.string.zia_create_mt_start), null);
                }
                return unit;
            }
            case 11: {
                str.getClass();
                str2.getClass();
                String lowerCase6 = str.toLowerCase(Locale.ROOT);
                lowerCase6.getClass();
                IncidentAssistant incidentAssistant12 = this.assistant;
                boolean contains$default2 = StringsKt.contains(lowerCase6, "maintenance", false);
                boolean contains$default3 = StringsKt.contains(lowerCase6, "incident", false);
                // With no kind named, use the only non-empty list; otherwise ask which kind is meant.
                boolean z3 = contains$default2 || (!contains$default3 && (!incidentAssistant12.ongoingEntries.isEmpty() && incidentAssistant12.activeEntries.isEmpty()));
                // Continue when a kind is known or only the active list has entries. Both lists
                // empty, or both filled with no kind named, leads to the which-kind question.
                if (z3 || contains$default3 || (!incidentAssistant12.activeEntries.isEmpty() && incidentAssistant12.ongoingEntries.isEmpty())) {
                    List list2 = z3 ? incidentAssistant12.ongoingEntries : incidentAssistant12.activeEntries;
                    // Only the first standalone number counts; for example, "open 2 of 5" uses 2,
                    // which maps to index 1.
                    Matcher matcher5 = Pattern.compile("\\b(\\d+)\\b").matcher(lowerCase6);
                    matcher5.getClass();
                    String numberText = matcher5.find() ? matcher5.group(1) : null;
                    Integer number = numberText != null ? StringsKt.toIntOrNull(numberText) : null;
                    // A number outside 1..size gives no record instead of an exception; for
                    // example, 4 with three entries gives null.
                    RecordData recordData4 = (number == null || number.intValue() < 1 || number.intValue() > list2.size()) ? null : (RecordData) list2.get(number.intValue() - 1);
                    if (recordData4 == null) {
                        Iterator it3 = list2.iterator();
                        while (true) {
                            if (!it3.hasNext()) {
                                recordData4 = null;
                                break;
                            }
                            Object next2 = it3.next();
                            if (IncidentAssistant.matchesName(lowerCase6, ((RecordData) next2).title)) {
                                recordData4 = (RecordData) next2;
                                break;
                            }
                        }
                        if (recordData4 == null) {
                            // The lenient index parse runs only after both the number and the name
                            // lookups fail.
                            Number parseIncidentIndex3 = IncidentAssistant.parseIncidentIndex(list2.size(), lowerCase6, true);
                            recordData4 = parseIncidentIndex3 != null ? (RecordData) list2.get(parseIncidentIndex3.intValue() - 1) : null;
                        }
                    }
                    if (recordData4 != null) {
                        incidentAssistant12.openIncident(recordData4, z3);
                    } else if (number == null || list2.isEmpty()) {
                        // A search runs when the list is empty, when a kind was named, or when the
                        // text does not look like an incident query. Otherwise a single entry
                        // opens directly, and several entries prompt a choice.
                        if (list2.isEmpty() || contains$default2 || contains$default3 || !IncidentAssistant.looksLikeIncidentQuery(lowerCase6)) {
                            ZiaEngineViewModel chatHost7 = incidentAssistant12.host;
                            if (chatHost7 != null) {
                                AssistantJobsKt.lookUpAndOpen(incidentAssistant12, null, lowerCase6, z3);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("host");
                                throw null;
                            }
                        } else if (list2.size() == 1) {
                            incidentAssistant12.openIncident((RecordData) list2.get(0), z3);
                        } else {
                            incidentAssistant12.showMessage(incidentAssistant12.text(R.string.zia_open_which_one, Integer.valueOf(list2.size()), incidentAssistant12.kindNoun(z3)), null);
                        }
                    } else {
                        incidentAssistant12.showMessage(incidentAssistant12.text(R.string.zia_open_number_out_of_range, Integer.valueOf(list2.size()), incidentAssistant12.kindNoun(z3), incidentAssistant12.pluralKindNoun(z3)), null);
                    }
                } else {
                    incidentAssistant12.showMessage(incidentAssistant12.text(R.string.zia_open_which_kind, incidentAssistant12.text(R.string.zia_example_open_incident), incidentAssistant12.text(R.string.zia_example_open_maintenance)), null);
                }
                return unit;
            }
            case 12: {
                str.getClass();
                str2.getClass();
                String lowerCase7 = str2.toLowerCase(Locale.ROOT);
                lowerCase7.getClass();
                IncidentAssistant incidentAssistant13 = this.assistant;
                boolean mentionsPastPeriod = IncidentAssistant.mentionsPastPeriod(lowerCase7);
                boolean matches3 = IncidentAssistant.SCHEDULED_REGEX.containsMatchIn(lowerCase7);
                Ref.BooleanRef ref$BooleanRef = new Ref.BooleanRef();
                ref$BooleanRef.element = StringsKt.contains(lowerCase7, "incident", false);
                Ref.BooleanRef ref$BooleanRef2 = new Ref.BooleanRef();
                // A scheduled match counts as asking for maintenance, like the words "maintenance"
                // and "ongoing".
                boolean wantsMaintenance = StringsKt.contains(lowerCase7, "maintenance", false) || StringsKt.contains(lowerCase7, "ongoing", false) || matches3;
                ref$BooleanRef2.element = wantsMaintenance;
                // Neither kind named: include both.
                if (!ref$BooleanRef.element && !wantsMaintenance) {
                    ref$BooleanRef.element = true;
                    ref$BooleanRef2.element = true;
                }
                // The first number-plus-unit pair sets the cutoff. Field 5 is Calendar.DATE, 2 is
                // MONTH and 1 is YEAR. For example, "2 weeks" moves back 14 days and "3 months"
                // moves back three calendar months.
                Matcher matcher6 = Pattern.compile("(\\d+)\\s*(day|days|week|weeks|month|months|year|years)").matcher(lowerCase7);
                matcher6.getClass();
                boolean found3 = matcher6.find();
                Integer amount;
                Date time;
                if (found3 && (amount = StringsKt.toIntOrNull(matcher6.group(1))) != null) {
                    int count = amount;
                    // The cutoff is measured from the current time in the default time zone.
                    Calendar calendar = Calendar.getInstance();
                    String periodUnit = matcher6.group(2);
                    if (StringsKt.startsWith(periodUnit, "day", false)) {
                        calendar.add(5, -count);
                    } else if (StringsKt.startsWith(periodUnit, "week", false)) {
                        calendar.add(5, count * -7);
                    } else if (StringsKt.startsWith(periodUnit, "month", false)) {
                        calendar.add(2, -count);
                    } else if (StringsKt.startsWith(periodUnit, "year", false)) {
                        calendar.add(1, -count);
                    }
                    time = calendar.getTime();
                } else {
                    Calendar calendar = Calendar.getInstance();
                    // "today" and "yesterday" both reach back one day, and "this week" reaches
                    // back as far as "last week". With no phrase found, time stays null and no
                    // cutoff is passed on.
                    if (StringsKt.contains(lowerCase7, "yesterday", false) || StringsKt.contains(lowerCase7, "today", false)) {
                        calendar.add(5, -1);
                        time = calendar.getTime();
                    } else if (StringsKt.contains(lowerCase7, "last week", false) || StringsKt.contains(lowerCase7, "this week", false) || StringsKt.contains(lowerCase7, "past week", false)) {
                        calendar.add(5, -7);
                        time = calendar.getTime();
                    } else if (StringsKt.contains(lowerCase7, "last month", false) || StringsKt.contains(lowerCase7, "this month", false) || StringsKt.contains(lowerCase7, "past month", false)) {
                        calendar.add(2, -1);
                        time = calendar.getTime();
                    } else if (StringsKt.contains(lowerCase7, "last year", false) || StringsKt.contains(lowerCase7, "past year", false)) {
                        calendar.add(1, -1);
                        time = calendar.getTime();
                    } else {
                        time = null;
                    }
                }
                ZiaEngineViewModel chatHost8 = incidentAssistant13.host;
                if (chatHost8 != null) {
                    AssistantJobsKt.showStatusSummary(incidentAssistant13, ref$BooleanRef.element, mentionsPastPeriod, time, ref$BooleanRef2.element, matches3);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("host");
                    throw null;
                }
                return unit;
            }
            case 13: {
                str.getClass();
                str2.getClass();
                final IncidentAssistant incidentAssistant14 = this.assistant;
                // The word boundaries reject "maintenances", so only the exact word switches the
                // help to maintenance nouns.
                boolean find = Pattern.compile("\\bmaintenance\\b").matcher(str2.toLowerCase(Locale.ROOT)).find();
                incidentAssistant14.showMessage(incidentAssistant14.text(R.string.zia_delete_record_help, incidentAssistant14.kindNoun(find), incidentAssistant14.pluralKindNoun(find)), null);
                return unit;
            }
            case 14: {
                str.getClass();
                str2.getClass();
                final IncidentAssistant incidentAssistant15 = this.assistant;
                List allSignedInColor = AccountOption.signedInAccounts(incidentAssistant15.getContext());
                ArrayList filterNot = new ArrayList();
                // Only accounts that are not current are kept. An empty result picks the only-one
                // wording.
                for (Object account : allSignedInColor) {
                    if (!((AccountOption) account).current) {
                        filterNot.add(account);
                    }
                }
                incidentAssistant15.showMessage(incidentAssistant15.text(R.string.zia_remove_account_help, filterNot.isEmpty() ? incidentAssistant15.text(R.string.zia_remove_account_only_one) : incidentAssistant15.text(R.string.zia_remove_account_others, CollectionsKt.joinToString(filterNot, ", ", "", "", -1, "...", account -> ((AccountOption) account).displayName()))), null);
                return unit;
            }
            case 15: {
                str.getClass();
                str2.getClass();
                final IncidentAssistant incidentAssistant16 = this.assistant;
                DemoModeManager demoModeManager = DemoModeManager.INSTANCE;
                if (DemoModeManager.isDemoModeEnabled()) {
                    incidentAssistant16.showMessage(incidentAssistant16.text(R.string.zia_logout_demo), null);
                } else {
                    incidentAssistant16.showMessage(incidentAssistant16.text(R.string.zia_logout_help), null);
                }
                return unit;
            }
            case 16: {
                str.getClass();
                str2.getClass();
                IncidentAssistant incidentAssistant17 = this.assistant;
                List allSignedInColor2 = AccountOption.signedInAccounts(incidentAssistant17.getContext());
                ArrayList arrayList4 = new ArrayList();
                for (Object obj5 : allSignedInColor2) {
                    if (!((AccountOption) obj5).current) {
                        arrayList4.add(obj5);
                    }
                }
                // Four outcomes: no accounts readable, only the current account, exactly one other
                // account, or several. Exactly one other account is switched to without asking.
                if (allSignedInColor2.isEmpty()) {
                    incidentAssistant17.showMessage(incidentAssistant17.text(R.string.zia_accounts_unreadable), null);
                } else if (arrayList4.isEmpty()) {
                    AccountOption predicate2 = (AccountOption) CollectionsKt.firstOrNull(allSignedInColor2);
                    // When no account is available for the suffix, the message gets an empty
                    // string in place of the display name.
                    incidentAssistant17.showMessage(incidentAssistant17.text(R.string.zia_only_one_account, predicate2 != null ? " (" + predicate2.displayName() + ")" : ""), null);
                } else if (arrayList4.size() == 1) {
                    incidentAssistant17.switchAccount((AccountOption) CollectionsKt.first(arrayList4));
                } else {
                    // With several candidates, they are stored first, so a numbered reply can be
                    // resolved against this list.
                    incidentAssistant17.pendingAccounts = arrayList4;
                    incidentAssistant17.updateState();
                    ArrayList arrayList5 = new ArrayList(arrayList4.size());
                    Iterator it4 = arrayList4.iterator();
                    int i4 = 0;
                    while (it4.hasNext()) {
                        Object next3 = it4.next();
                        int i5 = i4 + 1;
                        // Guards the running index against int overflow before it is used for
                        // numbering.
                        if (i4 < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        AccountOption predicate22 = (AccountOption) next3;
                        // Numbering starts at 1; for example, two accounts produce "1. name" and
                        // "2. name".
                        arrayList5.add(i5 + ". " + predicate22.displayName());
                        i4 = i5;
                    }
                    incidentAssistant17.showMessage(incidentAssistant17.text(R.string.zia_account_ask, CollectionsKt.joinToString(arrayList5, "\n", "", "", -1, "...", null)), null);
                }
                return unit;
            }
            default: {
                str.getClass();
                str2.getClass();
                IncidentAssistant incidentAssistant18 = this.assistant;
                incidentAssistant18.showMessage(incidentAssistant18.text(R.string.zia_add_account_help), null);
                return unit;
            }
        }
    }
}
