/*
 * Routes one parsed chat command to its handler: commandId is fixed at construction and picks one
 * of seventeen numbered branches or the default, and invoke runs that branch on the user's raw
 * message and its normalized form. Every branch works through the shared assistant, reading state
 * such as its active and ongoing record lists, pending selection and settings. Most branches then
 * show a reply with showMessage, store a pending state for a later turn, or hand their parsed
 * values to an AssistantJobsKt job. Branches that start such a job first require assistant.host to
 * be initialized, and every call returns Unit.
 */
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
 * Has no mutable state of its own; any change a command makes lands on assistant or the objects it
 * reaches.
 */
public final class ZiaCommandHandler implements Function2<String, String, Object> {
    public final int commandId;
    public final IncidentAssistant assistant;

    public ZiaCommandHandler(IncidentAssistant incidentAssistant, int commandId) {
        this.commandId = commandId;
        this.assistant = incidentAssistant;
    }

    @Override
    public final Object invoke(String message, String normalized) {
        Unit unit = Unit.INSTANCE;
        switch (this.commandId) {
            // Shortcut request: when the model is ready, this either pins a shortcut to a whole
            // listing or resolves one record and passes it to launchRecordShortcut.
            case 0: {
                message.getClass();
                normalized.getClass();
                IncidentAssistant incidentAssistant = this.assistant;
                ZiaEngineViewModel chatHost = incidentAssistant.host;
                // host must be initialized before isModelReady can be asked; otherwise this throws
                // UninitializedPropertyAccessException naming host.
                if (chatHost == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("host");
                    throw null;
                }
                // Without a ready model nothing is resolved, and only the needs-model reply in the
                // else branch is shown.
                if (chatHost.isModelReady()) {
                    String lowerMessage = message.toLowerCase(Locale.ROOT);
                    lowerMessage.getClass();
                    String lowerNormalized = normalized.toLowerCase(Locale.ROOT);
                    lowerNormalized.getClass();
                    // Both regexes run on the lowercased normalized text, and a match for either
                    // one forces the single-record path below even when a listing kind could be
                    // read.
                    boolean asksRecent = IncidentAssistant.RECENT_REGEX.containsMatchIn(lowerNormalized);
                    boolean asksOrdinal = IncidentAssistant.ORDINAL_REFERENCE_REGEX.containsMatchIn(lowerNormalized);
                    // The listing shortcut is tried only when the message names no known target
                    // and asks for neither the most recent record nor an ordinal one. If no
                    // listing kind is recognized, control also falls through to the single-record
                    // path at the second findMatchingTarget call.
                    if (incidentAssistant.findMatchingTarget(lowerMessage) == null && !asksRecent && !asksOrdinal) {
                        // Work out which listing the request asks for, to offer it as a shortcut.
                        boolean scheduled = IncidentAssistant.SCHEDULED_REGEX.containsMatchIn(lowerNormalized);
                        boolean past = IncidentAssistant.FINISHED_WORDS_REGEX.containsMatchIn(lowerNormalized);
                        String kindText = lowerNormalized.toLowerCase(Locale.ROOT);
                        kindText.getClass();
                        // A SCHEDULED_REGEX match alone counts as naming maintenance, and so does
                        // the word ongoing.
                        boolean mentionsMaintenance = StringsKt.contains(kindText, "maintenance", false) || StringsKt.contains(kindText, "ongoing", false) || scheduled;
                        boolean mentionsIncident = StringsKt.contains(kindText, "incident", false);
                        ListingType listKindOrNull;
                        // A kind word is not enough: the text must also match the schedule,
                        // finished-words or list-verb regex. For example, text containing incident
                        // that matches LIST_VERB_REGEX but not FINISHED_WORDS_REGEX ends as
                        // ACTIVE_INCIDENTS.
                        if ((mentionsMaintenance || mentionsIncident) && (scheduled || past || IncidentAssistant.LIST_VERB_REGEX.containsMatchIn(kindText))) {
                            // The order of the tests settles ties. Maintenance-only text picks
                            // scheduled, then completed, then ongoing. Once incident appears, the
                            // incident kinds win even if maintenance is also named, and a past
                            // match selects history over active.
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
                            // Listing shortcuts always target the default status page id, and the
                            // open-list action below stores the same id.
                            String defaultZoneId = GeneralUtilsKt.getDefaultStatusPageId();
                            shortcutHelper.getClass();
                            int titleRes = listKindOrNull.titleRes;
                            Object pinResult;
                            // Any Throwable from building or pinning the shortcut is wrapped as a
                            // Result failure, so such errors reach the failure reply instead of
                            // escaping invoke.
                            try {
                                pinResult = shortcutHelper.requestPin(shortcutHelper.buildListShortcut(listKindOrNull, defaultZoneId));
                            } catch (Throwable th) {
                                pinResult = ResultKt.createFailure(th);
                            }
                            // A result that is not a failure is whatever requestPin returned, and
                            // the PinStatus cast below relies on that.
                            Throwable failure = pinResult instanceof Result.Failure ? ((Result.Failure) pinResult).exception : null;
                            if (failure == null) {
                                PinStatus pinStatus = (PinStatus) pinResult;
                                // On success the event is tracked with the pin status, and the
                                // reply names the listing and the pin outcome, with an action that
                                // opens the same listing.
                                IncidentAssistant.trackShortcutEvent(pinStatus, "Listing_Shortcut_Created-ZIA_SHORTCUT");
                                String addedText = incidentAssistant.text(R.string.zia_shortcut_added_listing, incidentAssistant.text(titleRes), incidentAssistant.pinResultText(pinStatus));
                                // The action label uses the listing title lowercased with
                                // Locale.ROOT.
                                MessageAction actionData = new MessageAction(incidentAssistant.text(R.string.zia_action_open_listing, incidentAssistant.text(titleRes).toLowerCase(Locale.ROOT)), new ShortcutOpenList(listKindOrNull, defaultZoneId), null);
                                incidentAssistant.showMessage(addedText, actionData);
                                return unit;
                            }
                            AppticsEvents.INSTANCE.addEvent("Shortcut_Creation_Failed-ZIA_SHORTCUT", null);
                            AppLogger.debug("Event : Shortcut_Creation_Failed-ZIA_SHORTCUT");
                            // When the exception has no message, the launcher-refused text is
                            // shown in its place.
                            String failureMessage = failure.getMessage();
                            if (failureMessage == null) {
                                failureMessage = incidentAssistant.text(R.string.zia_shortcut_launcher_refused);
                            }
                            incidentAssistant.showMessage(incidentAssistant.text(R.string.zia_shortcut_failed, failureMessage), null);
                            return unit;
                        }
                    }
                    // Single-record path. The first element of the Pair is compared with the
                    // maintenance flag below, so it marks the target's kind; the second element is
                    // the matched record.
                    Pair matchedTarget = incidentAssistant.findMatchingTarget(lowerMessage);
                    boolean namesMaintenance = StringsKt.contains(lowerNormalized, "maintenance", false);
                    Pair pendingSelection;
                    // The kind is resolved in order: maintenance in the text wins; otherwise
                    // incident in the text forces incidents; otherwise the matched target's kind
                    // is used, then the pending selection's kind, then incidents. For example,
                    // "the second one" with a pending maintenance selection and no matched target
                    // picks maintenance.
                    boolean maintenance = namesMaintenance || (!StringsKt.contains(lowerNormalized, "incident", false) && (matchedTarget != null ? ((Boolean) matchedTarget.getFirst()).booleanValue() : (pendingSelection = incidentAssistant.pendingSelection) != null && ((Boolean) pendingSelection.getFirst()).booleanValue()));
                    List entries = maintenance ? incidentAssistant.ongoingEntries : incidentAssistant.activeEntries;
                    // The returned position is 1-based, as getOrNull(position - 1) below shows,
                    // and it can be null.
                    Number position = IncidentAssistant.parseIncidentIndex(entries.size(), lowerMessage, false);
                    RecordData recordData = matchedTarget != null ? (RecordData) matchedTarget.getSecond() : null;
                    // A target of the other kind is dropped, so the record always belongs to the
                    // list chosen by maintenance.
                    if (recordData != null && ((Boolean) matchedTarget.getFirst()).booleanValue() != maintenance) {
                        recordData = null;
                    }
                    if (recordData == null) {
                        // getOrNull returns null for an out-of-range position, so a bad index
                        // falls through to name matching instead of throwing; for example,
                        // position 4 on a three-entry list gives null.
                        recordData = position != null ? (RecordData) CollectionsKt.getOrNull(entries, position.intValue() - 1) : null;
                        if (recordData == null) {
                            // Picks the first entry whose title matchesName accepts; any later
                            // matches are ignored.
                            Iterator it = entries.iterator();
                            Object candidate;
                            while (true) {
                                if (!it.hasNext()) {
                                    candidate = null;
                                    break;
                                }
                                candidate = it.next();
                                if (IncidentAssistant.matchesName(lowerMessage, ((RecordData) candidate).title)) {
                                    break;
                                }
                            }
                            recordData = (RecordData) candidate;
                            if (recordData == null) {
                                // Last resort: the pending selection's record, used only when its
                                // kind agrees with maintenance.
                                Pair chatState = incidentAssistant.pendingSelection;
                                if (chatState != null && ((Boolean) chatState.getFirst()).booleanValue() == maintenance) {
                                    recordData = (RecordData) chatState.getSecond();
                                }
                            }
                        }
                    }
                    ZiaEngineViewModel chatHost2 = incidentAssistant.host;
                    if (chatHost2 != null) {
                        // recordData may still be null here, and it is passed on unchanged
                        // together with the parsed flags and both lowercased texts.
                        AssistantJobsKt.launchRecordShortcut(incidentAssistant, asksRecent, maintenance, asksOrdinal, lowerNormalized, lowerMessage, recordData);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("host");
                        throw null;
                    }
                } else {
                    incidentAssistant.showMessage(incidentAssistant.text(R.string.zia_shortcut_needs_model), null);
                }
                return unit;
            }
            // Feedback: text given inline after the word feedback is submitted at once; otherwise
            // awaitingFeedback is set and a start prompt is shown.
            case 1: {
                message.getClass();
                normalized.getClass();
                // Group 1 takes everything after
                // "feedback" and an optional connector; for example, "feedback: app is slow" gives
                // "app is slow".
                Matcher matcher = Pattern.compile("\\bfeedback\\b\\s*(?:like|saying|that|about|:)?\\s*(.+)$", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE).matcher(message);
                matcher.getClass();
                // If message has no standalone feedback word, feedbackText stays null and the
                // prompt branch runs.
                String feedbackGroup = matcher.find() ? matcher.group(1) : null;
                // After trimming, one pair of surrounding double quotes is removed, but only when
                // both ends have one; for example, feedback "too slow" gives too slow.
                String feedbackText = feedbackGroup != null ? StringsKt.removeSurrounding(StringsKt.trim((CharSequence) feedbackGroup).toString(), "\"") : null;
                IncidentAssistant incidentAssistant = this.assistant;
                // Text shorter than three characters counts as no feedback, so "feedback: ok"
                // prompts instead of submitting. The flag is set before updateState, so the
                // refreshed state carries it.
                if (feedbackText == null || StringsKt.isBlank(feedbackText) || feedbackText.length() < 3) {
                    incidentAssistant.awaitingFeedback = true;
                    incidentAssistant.updateState();
                    incidentAssistant.showMessage(incidentAssistant.text(R.string.zia_feedback_start), null);
                } else {
                    incidentAssistant.submitFeedback(feedbackText);
                }
                return unit;
            }
            case 2: {
                message.getClass();
                normalized.getClass();
                String lowerNormalized = normalized.toLowerCase(Locale.ROOT);
                lowerNormalized.getClass();
                IncidentAssistant incidentAssistant = this.assistant;
                AppTheme theme;
                // Keyword order sets priority: auto, system and default beat dark and night, which
                // beat light and day, so "dark or system" picks auto. These are plain substring
                // tests, so any text containing day, such as today, selects the light theme when
                // no earlier keyword appears.
                if (StringsKt.contains(lowerNormalized, "auto", false) || StringsKt.contains(lowerNormalized, "system", false) || StringsKt.contains(lowerNormalized, "default", false)) {
                    theme = AppTheme.MODE_AUTO;
                } else if (StringsKt.contains(lowerNormalized, "dark", false) || StringsKt.contains(lowerNormalized, "night", false)) {
                    theme = AppTheme.MODE_NIGHT;
                } else if (StringsKt.contains(lowerNormalized, "light", false) || StringsKt.contains(lowerNormalized, "day", false)) {
                    theme = AppTheme.MODE_DAY;
                } else {
                    theme = null;
                }
                // When no theme is recognized, only a question is shown and the setting stays
                // unchanged.
                if (theme == null) {
                    incidentAssistant.showMessage(incidentAssistant.text(R.string.zia_theme_ask), null);
                } else {
                    // The setting is written to userSettings before the confirmation is built, so
                    // the reply reports a theme that is already stored.
                    incidentAssistant.userSettings.setTheme(theme);
                    String themeName;
                    switch (theme) {
                        case MODE_DAY:
                            themeName = incidentAssistant.text(R.string.zia_theme_light);
                            break;
                        case MODE_NIGHT:
                            themeName = incidentAssistant.text(R.string.zia_theme_dark);
                            break;
                        case MODE_AUTO:
                            themeName = incidentAssistant.text(R.string.zia_theme_auto);
                            break;
                        // Only the three modes assigned above can reach this switch.
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    incidentAssistant.showMessage(incidentAssistant.text(R.string.zia_theme_done, themeName), null);
                }
                return unit;
            }
            case 3: {
                message.getClass();
                normalized.getClass();
                IncidentAssistant incidentAssistant = this.assistant;
                // detectKind reads the normalized text. A null kind parks the flow in the AskKind
                // state and asks for the kind; any other kind starts the postmortem at once.
                IncidentKind kind = IncidentAssistant.detectKind(normalized);
                if (kind == null) {
                    incidentAssistant.setPendingPostmortem(PostmortemState.AskKind.INSTANCE);
                    incidentAssistant.showMessage(incidentAssistant.text(R.string.zia_pm_kind_ask), null);
                } else {
                    incidentAssistant.startPostmortem(kind);
                }
                return unit;
            }
            case 4: {
                message.getClass();
                normalized.getClass();
                IncidentAssistant incidentAssistant = this.assistant;
                // Shows fixed help text only and changes no state.
                incidentAssistant.showMessage(incidentAssistant.text(R.string.zia_delete_account_help), null);
                return unit;
            }
            case 5: {
                message.getClass();
                normalized.getClass();
                IncidentAssistant incidentAssistant = this.assistant;
                ZiaEngineViewModel chatHost = incidentAssistant.host;
                if (chatHost != null) {
                    // The raw message, not a lowercased form, is passed to the resolve job.
                    AssistantJobsKt.resolveActive(incidentAssistant, message);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("host");
                    throw null;
                }
                return unit;
            }
            case 6: {
                message.getClass();
                normalized.getClass();
                String lowerMessage = message.toLowerCase(Locale.ROOT);
                lowerMessage.getClass();
                String lowerNormalized = normalized.toLowerCase(Locale.ROOT);
                lowerNormalized.getClass();
                IncidentAssistant incidentAssistant = this.assistant;
                // Open-by-lookup resolves a record much like the shortcut path, but the kind comes
                // only from the text or the matched target, and the pending selection is never
                // consulted.
                Pair matchedTarget = incidentAssistant.findMatchingTarget(lowerMessage);
                boolean maintenance = StringsKt.contains(lowerNormalized, "maintenance", false) || (!StringsKt.contains(lowerNormalized, "incident", false) && matchedTarget != null && ((Boolean) matchedTarget.getFirst()).booleanValue());
                List entries = maintenance ? incidentAssistant.ongoingEntries : incidentAssistant.activeEntries;
                Number position = IncidentAssistant.parseIncidentIndex(entries.size(), lowerMessage, false);
                RecordData recordData = matchedTarget != null ? (RecordData) matchedTarget.getSecond() : null;
                if (recordData != null && ((Boolean) matchedTarget.getFirst()).booleanValue() != maintenance) {
                    recordData = null;
                }
                if (recordData == null) {
                    // An index outside the list yields null through getOrNull, which leads to the
                    // name search.
                    recordData = position != null ? (RecordData) CollectionsKt.getOrNull(entries, position.intValue() - 1) : null;
                    if (recordData == null) {
                        Iterator it = entries.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                recordData = null;
                                break;
                            }
                            Object next = it.next();
                            if (IncidentAssistant.matchesName(lowerMessage, ((RecordData) next).title)) {
                                recordData = (RecordData) next;
                                break;
                            }
                        }
                    }
                }
                ZiaEngineViewModel chatHost = incidentAssistant.host;
                if (chatHost != null) {
                    // recordData is null when no target, index or name matched, and lookUpAndOpen
                    // also receives the lowercased message and the kind.
                    AssistantJobsKt.lookUpAndOpen(incidentAssistant, recordData, lowerMessage, maintenance);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("host");
                    throw null;
                }
                return unit;
            }
            case 7: {
                message.getClass();
                normalized.getClass();
                IncidentAssistant incidentAssistant = this.assistant;
                ZiaEngineViewModel chatHost = incidentAssistant.host;
                if (chatHost != null) {
                    // The raw message is passed to markHistoric unchanged.
                    AssistantJobsKt.markHistoric(incidentAssistant, message);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("host");
                    throw null;
                }
                return unit;
            }
            case 8: {
                message.getClass();
                normalized.getClass();
                // minutes is a nullable Integer and is forwarded to requestExtension as is, null
                // included.
                Integer minutes = TimeExpressionParser.parseMinutes(message);
                IncidentAssistant incidentAssistant = this.assistant;
                ZiaEngineViewModel chatHost = incidentAssistant.host;
                if (chatHost != null) {
                    AssistantJobsKt.requestExtension(incidentAssistant, minutes);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("host");
                    throw null;
                }
                return unit;
            }
            case 9: {
                message.getClass();
                normalized.getClass();
                IncidentAssistant incidentAssistant = this.assistant;
                // With a title, a draft is filled with the first severity option, the first status
                // option and the default message, then shown for confirmation; without one, the
                // Prompt state is set and asks for details.
                String title = IncidentAssistant.extractTitleName(message);
                if (title != null) {
                    // CollectionsKt.first throws NoSuchElementException on an empty list, so
                    // severityOptions and statusOptions must each hold at least one entry here.
                    IncidentDraft incidentDraft = new IncidentDraft(title, (ItemHolder) CollectionsKt.first(incidentAssistant.severityOptions), (StatusOption) CollectionsKt.first(incidentAssistant.statusOptions), incidentAssistant.text(R.string.zia_default_incident_message));
                    incidentAssistant.setPendingIncidentDraft(new IncidentConfirmState(incidentDraft));
                    incidentAssistant.showMessage(incidentAssistant.describeIncidentDraft(incidentDraft), null);
                } else {
                    incidentAssistant.setPendingIncidentDraft(IncidentDraftState.Prompt.INSTANCE);
                    incidentAssistant.showMessage(incidentAssistant.text(R.string.zia_create_in_start), null);
                }
                return unit;
            }
            case 10: {
                message.getClass();
                normalized.getClass();
                IncidentAssistant incidentAssistant = this.assistant;
                String title = IncidentAssistant.extractTitleName(message);
                if (title != null) {
                    // Unlike the incident-draft branch, a title here is submitted straight away
                    // through buildDefaultDraft, with no confirmation step.
                    incidentAssistant.submitDraft(IncidentAssistant.buildDefaultDraft(title));
                } else {
                    incidentAssistant.setPendingCreate(CreateState.Prompt.INSTANCE);
                    incidentAssistant.showMessage(incidentAssistant.text(R.string.zia_create_mt_start), null);
                }
                return unit;
            }
            // Opens a record by number, name or ordinal from the active or ongoing list, falling
            // back to a lookup or a clarifying question.
            case 11: {
                message.getClass();
                normalized.getClass();
                String lowerMessage = message.toLowerCase(Locale.ROOT);
                lowerMessage.getClass();
                IncidentAssistant incidentAssistant = this.assistant;
                boolean namesMaintenance = StringsKt.contains(lowerMessage, "maintenance", false);
                boolean namesIncident = StringsKt.contains(lowerMessage, "incident", false);
                // With no kind named, use the only non-empty list; otherwise ask which kind is meant.
                boolean maintenance = namesMaintenance || (!namesIncident && (!incidentAssistant.ongoingEntries.isEmpty() && incidentAssistant.activeEntries.isEmpty()));
                // Proceeds when a kind is named or when exactly one list is non-empty; with both
                // lists empty, or both non-empty and no kind named, it asks which kind is meant.
                // For example, with no kind named, two ongoing entries and no active ones,
                // maintenance is true.
                if (maintenance || namesIncident || (!incidentAssistant.activeEntries.isEmpty() && incidentAssistant.ongoingEntries.isEmpty())) {
                    List entries = maintenance ? incidentAssistant.ongoingEntries : incidentAssistant.activeEntries;
                    // The first standalone run of digits in the lowercased message is the
                    // requested number; for example, "open incident 2" gives 2.
                    Matcher matcher = Pattern.compile("\\b(\\d+)\\b").matcher(lowerMessage);
                    matcher.getClass();
                    String numberText = matcher.find() ? matcher.group(1) : null;
                    // toIntOrNull yields null for a digit run too long for an int, and that is
                    // then treated as no number given.
                    Integer number = numberText != null ? StringsKt.toIntOrNull(numberText) : null;
                    // The number is 1-based and must lie in 1..size, so 0 or any value above the
                    // size gives null here.
                    RecordData recordData = (number == null || number.intValue() < 1 || number.intValue() > entries.size()) ? null : (RecordData) entries.get(number.intValue() - 1);
                    if (recordData == null) {
                        Iterator it = entries.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                recordData = null;
                                break;
                            }
                            Object next = it.next();
                            if (IncidentAssistant.matchesName(lowerMessage, ((RecordData) next).title)) {
                                recordData = (RecordData) next;
                                break;
                            }
                        }
                        if (recordData == null) {
                            // parseIncidentIndex is tried only after the number and the name have
                            // both failed, and this time with the true flag. entries.get, unlike
                            // getOrNull, throws if the position falls outside 1..size.
                            Number position = IncidentAssistant.parseIncidentIndex(entries.size(), lowerMessage, true);
                            recordData = position != null ? (RecordData) entries.get(position.intValue() - 1) : null;
                        }
                    }
                    if (recordData != null) {
                        incidentAssistant.openIncident(recordData, maintenance);
                    } else if (number == null || entries.isEmpty()) {
                        // A lookup runs when the list is empty, a kind was named, or the text does
                        // not look like an incident query, so the sole-entry and which-one replies
                        // arise only for query-like text that names no kind.
                        if (entries.isEmpty() || namesMaintenance || namesIncident || !IncidentAssistant.looksLikeIncidentQuery(lowerMessage)) {
                            ZiaEngineViewModel chatHost = incidentAssistant.host;
                            if (chatHost != null) {
                                AssistantJobsKt.lookUpAndOpen(incidentAssistant, null, lowerMessage, maintenance);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("host");
                                throw null;
                            }
                        } else if (entries.size() == 1) {
                            incidentAssistant.openIncident((RecordData) entries.get(0), maintenance);
                        } else {
                            // For example, three entries in the chosen list produce the which-one
                            // reply with the count 3 and kindNoun for that kind.
                            incidentAssistant.showMessage(incidentAssistant.text(R.string.zia_open_which_one, Integer.valueOf(entries.size()), incidentAssistant.kindNoun(maintenance)), null);
                        }
                    } else {
                        // Reached when a number was typed, the list is non-empty and no record was
                        // found; for example, 5 against three active entries reports the size 3
                        // with the singular and plural nouns.
                        incidentAssistant.showMessage(incidentAssistant.text(R.string.zia_open_number_out_of_range, Integer.valueOf(entries.size()), incidentAssistant.kindNoun(maintenance), incidentAssistant.pluralKindNoun(maintenance)), null);
                    }
                } else {
                    incidentAssistant.showMessage(incidentAssistant.text(R.string.zia_open_which_kind, incidentAssistant.text(R.string.zia_example_open_incident), incidentAssistant.text(R.string.zia_example_open_maintenance)), null);
                }
                return unit;
            }
            // Status summary: works out which kinds to include, an optional cutoff date and flags
            // for past periods and scheduled items, then passes them all to showStatusSummary.
            case 12: {
                message.getClass();
                normalized.getClass();
                String lowerNormalized = normalized.toLowerCase(Locale.ROOT);
                lowerNormalized.getClass();
                IncidentAssistant incidentAssistant = this.assistant;
                boolean mentionsPastPeriod = IncidentAssistant.mentionsPastPeriod(lowerNormalized);
                boolean scheduled = IncidentAssistant.SCHEDULED_REGEX.containsMatchIn(lowerNormalized);
                Ref.BooleanRef includeIncidents = new Ref.BooleanRef();
                includeIncidents.element = StringsKt.contains(lowerNormalized, "incident", false);
                Ref.BooleanRef includeMaintenance = new Ref.BooleanRef();
                // The word ongoing, or a schedule match, counts as asking for maintenance.
                boolean wantsMaintenance = StringsKt.contains(lowerNormalized, "maintenance", false) || StringsKt.contains(lowerNormalized, "ongoing", false) || scheduled;
                includeMaintenance.element = wantsMaintenance;
                // Neither kind named: include both.
                if (!includeIncidents.element && !wantsMaintenance) {
                    includeIncidents.element = true;
                    includeMaintenance.element = true;
                }
                // The first number-plus-unit pair sets the cutoff.
                // For example, "2 weeks" moves back 14 days and "3 months"
                // moves back three calendar months.
                Matcher matcher = Pattern.compile("(\\d+)\\s*(day|days|week|weeks|month|months|year|years)").matcher(lowerNormalized);
                matcher.getClass();
                boolean found = matcher.find();
                Integer amount;
                Date time;
                // An amount too large for an int makes toIntOrNull return null, so that text falls
                // through to the keyword checks instead.
                if (found && (amount = StringsKt.toIntOrNull(matcher.group(1))) != null) {
                    int count = amount;
                    // The cutoff counts back from the current moment in the default time zone.
                    Calendar calendar = Calendar.getInstance();
                    String periodUnit = matcher.group(2);
                    // startsWith covers both singular and plural units, and since the regex admits
                    // only these four stems, exactly one branch runs.
                    if (StringsKt.startsWith(periodUnit, "day", false)) {
                        calendar.add(Calendar.DATE, -count);
                    } else if (StringsKt.startsWith(periodUnit, "week", false)) {
                        calendar.add(Calendar.DATE, count * -7);
                    } else if (StringsKt.startsWith(periodUnit, "month", false)) {
                        // Months and years move calendar fields, so their length varies, and
                        // Calendar.add clamps the day of month when the target month is shorter.
                        calendar.add(Calendar.MONTH, -count);
                    } else if (StringsKt.startsWith(periodUnit, "year", false)) {
                        calendar.add(Calendar.YEAR, -count);
                    }
                    time = calendar.getTime();
                } else {
                    Calendar calendar = Calendar.getInstance();
                    // Without a numeric period, phrases fall back to fixed spans tested in order:
                    // today or yesterday go back one day, then the week, month and year phrases
                    // apply. "this month" goes back a full month, not to the start of the month.
                    if (StringsKt.contains(lowerNormalized, "yesterday", false) || StringsKt.contains(lowerNormalized, "today", false)) {
                        calendar.add(Calendar.DATE, -1);
                        time = calendar.getTime();
                    } else if (StringsKt.contains(lowerNormalized, "last week", false) || StringsKt.contains(lowerNormalized, "this week", false) || StringsKt.contains(lowerNormalized, "past week", false)) {
                        calendar.add(Calendar.DATE, -7);
                        time = calendar.getTime();
                    } else if (StringsKt.contains(lowerNormalized, "last month", false) || StringsKt.contains(lowerNormalized, "this month", false) || StringsKt.contains(lowerNormalized, "past month", false)) {
                        calendar.add(Calendar.MONTH, -1);
                        time = calendar.getTime();
                    } else if (StringsKt.contains(lowerNormalized, "last year", false) || StringsKt.contains(lowerNormalized, "past year", false)) {
                        calendar.add(Calendar.YEAR, -1);
                        time = calendar.getTime();
                    } else {
                        // When no period is recognized, time stays null and reaches
                        // showStatusSummary as null.
                        time = null;
                    }
                }
                ZiaEngineViewModel chatHost = incidentAssistant.host;
                if (chatHost != null) {
                    AssistantJobsKt.showStatusSummary(incidentAssistant, includeIncidents.element, mentionsPastPeriod, time, includeMaintenance.element, scheduled);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("host");
                    throw null;
                }
                return unit;
            }
            case 13: {
                message.getClass();
                normalized.getClass();
                final IncidentAssistant incidentAssistant = this.assistant;
                // This is a word-boundary match on the lowercased normalized text, so maintenances
                // does not count; only the nouns in the reply change.
                boolean mentionsMaintenance = Pattern.compile("\\bmaintenance\\b").matcher(normalized.toLowerCase(Locale.ROOT)).find();
                incidentAssistant.showMessage(incidentAssistant.text(R.string.zia_delete_record_help, incidentAssistant.kindNoun(mentionsMaintenance), incidentAssistant.pluralKindNoun(mentionsMaintenance)), null);
                return unit;
            }
            case 14: {
                message.getClass();
                normalized.getClass();
                final IncidentAssistant incidentAssistant = this.assistant;
                // Collects every signed-in account other than the current one, and an empty result
                // selects the only-one text.
                List signedInAccounts = AccountOption.signedInAccounts(incidentAssistant.getContext());
                ArrayList otherAccounts = new ArrayList();
                for (Object account : signedInAccounts) {
                    if (!((AccountOption) account).current) {
                        otherAccounts.add(account);
                    }
                }
                // Names are joined with a comma and a space and no limit (-1), using displayName
                // for each account.
                incidentAssistant.showMessage(incidentAssistant.text(R.string.zia_remove_account_help, otherAccounts.isEmpty() ? incidentAssistant.text(R.string.zia_remove_account_only_one) : incidentAssistant.text(R.string.zia_remove_account_others, CollectionsKt.joinToString(otherAccounts, ", ", "", "", -1, "...", account -> ((AccountOption) account).displayName()))), null);
                return unit;
            }
            case 15: {
                message.getClass();
                normalized.getClass();
                final IncidentAssistant incidentAssistant = this.assistant;
                // Demo mode gets its own reply; both paths only show text.
                if (DemoModeManager.isDemoModeEnabled()) {
                    incidentAssistant.showMessage(incidentAssistant.text(R.string.zia_logout_demo), null);
                } else {
                    incidentAssistant.showMessage(incidentAssistant.text(R.string.zia_logout_help), null);
                }
                return unit;
            }
            // Account switch: handles no readable accounts, only the current account, exactly one
            // other account, and several others.
            case 16: {
                message.getClass();
                normalized.getClass();
                IncidentAssistant incidentAssistant = this.assistant;
                List signedInAccounts = AccountOption.signedInAccounts(incidentAssistant.getContext());
                ArrayList otherAccounts = new ArrayList();
                for (Object account : signedInAccounts) {
                    if (!((AccountOption) account).current) {
                        otherAccounts.add(account);
                    }
                }
                // An empty list from signedInAccounts is reported as unreadable rather than as a
                // single account.
                if (signedInAccounts.isEmpty()) {
                    incidentAssistant.showMessage(incidentAssistant.text(R.string.zia_accounts_unreadable), null);
                } else if (otherAccounts.isEmpty()) {
                    AccountOption onlyAccount = (AccountOption) CollectionsKt.firstOrNull(signedInAccounts);
                    // When an account is present, its name is inserted with a leading space and in
                    // parentheses; otherwise an empty string is inserted.
                    incidentAssistant.showMessage(incidentAssistant.text(R.string.zia_only_one_account, onlyAccount != null ? " (" + onlyAccount.displayName() + ")" : ""), null);
                } else if (otherAccounts.size() == 1) {
                    // With exactly one other account, the switch happens at once with no question
                    // asked.
                    incidentAssistant.switchAccount((AccountOption) CollectionsKt.first(otherAccounts));
                } else {
                    // pendingAccounts is stored and updateState called before the reply, and the
                    // numbers in the reply follow the order of this same list.
                    incidentAssistant.pendingAccounts = otherAccounts;
                    incidentAssistant.updateState();
                    ArrayList numberedNames = new ArrayList(otherAccounts.size());
                    Iterator it = otherAccounts.iterator();
                    int index = 0;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int number = index + 1;
                        // The index turns negative only after wrapping past Integer.MAX_VALUE, and
                        // in that case throwIndexOverflow throws.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        AccountOption account = (AccountOption) next;
                        // Numbering starts at 1, giving lines such as "1. First" and "2. Second",
                        // which are joined with newlines.
                        numberedNames.add(number + ". " + account.displayName());
                        index = number;
                    }
                    incidentAssistant.showMessage(incidentAssistant.text(R.string.zia_account_ask, CollectionsKt.joinToString(numberedNames, "\n", "", "", -1, "...", null)), null);
                }
                return unit;
            }
            // Any commandId outside 0 to 16 lands here and shows the add-account help.
            default: {
                message.getClass();
                normalized.getClass();
                IncidentAssistant incidentAssistant = this.assistant;
                incidentAssistant.showMessage(incidentAssistant.text(R.string.zia_add_account_help), null);
                return unit;
            }
        }
    }
}
