/*
 * Implements Function1 as a family of intent tests chosen by a variant number. Most variants
 * lowercase a user message and return a Boolean saying whether it asks for a given action; a few
 * return a label or a number instead. A text test usually rejects the message when an
 * IncidentAssistant question-start or list-verb pattern matches, then requires an action word and
 * a subject word. Both are checked with word-boundary regexes, so that, for example, address does
 * not count as add. No state is kept between calls apart from the fixed variant.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;

public final class TextRuleFunction implements Function1<Object, Object> {
    public final int variant;

    public TextRuleFunction(IncidentAssistant incidentAssistant, int variant) {
        this.variant = variant;
    }

    public TextRuleFunction(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        // Stays true throughout; only variant 4 returns it.
        boolean accepted = true;
        switch (this.variant) {
            case 0:
                // Locale.ROOT keeps lowercasing independent of the device language, so the English
                // patterns behave the same on every device.
                String lowerInvariant = ((String) obj).toLowerCase(Locale.ROOT);
                lowerInvariant.getClass();
                // Create-incident test. Given no list-verb match, raise an incident passes, while
                // newest incident fails because newest is not the whole word new. Incident itself
                // is a substring check.
                return Boolean.valueOf((IncidentAssistant.LIST_VERB_REGEX.containsMatchIn(lowerInvariant) || !Pattern.compile("\\b(create|new|add|report|raise)\\b").matcher(lowerInvariant).find() || !StringsKt.contains(lowerInvariant, "incident", false)) ? false : true);
            case 1:
                String lowerInvariant2 = ((String) obj).toLowerCase(Locale.ROOT);
                lowerInvariant2.getClass();
                // Delete-incident test: a question opener rejects the text; otherwise delete,
                // remove or discard must appear as a word and INCIDENT_NOUN_REGEX must match.
                return Boolean.valueOf((IncidentAssistant.QUESTION_START_REGEX.containsMatchIn(lowerInvariant2) || !Pattern.compile("\\b(delete|remove|discard)\\b").matcher(lowerInvariant2).find() || !IncidentAssistant.INCIDENT_NOUN_REGEX.containsMatchIn(lowerInvariant2)) ? false : true);
            case 2:
                MatchResult match = (MatchResult) obj;
                match.getClass();
                // Group 0 would be the whole match, so group 1 gives only the captured word used
                // as the CARDINAL_WORDS key.
                return (Integer) IncidentAssistant.CARDINAL_WORDS.get(match.getGroupValues().get(1));
            case 3:
                String lowerInvariant3 = ((String) obj).toLowerCase(Locale.ROOT);
                lowerInvariant3.getClass();
                // Create-maintenance test with the same shape as variant 0, but schedule is in the
                // verb list and maintenance is the required substring.
                return Boolean.valueOf((IncidentAssistant.LIST_VERB_REGEX.containsMatchIn(lowerInvariant3) || !Pattern.compile("\\b(create|new|add|schedule)\\b").matcher(lowerInvariant3).find() || !StringsKt.contains(lowerInvariant3, "maintenance", false)) ? false : true);
            case 4:
                String lowerInvariant4 = ((String) obj).toLowerCase(Locale.ROOT);
                lowerInvariant4.getClass();
                // A message matched by the question-start pattern skips straight to the false at
                // the end.
                if (!IncidentAssistant.QUESTION_START_REGEX.containsMatchIn(lowerInvariant4)) {
                    // These are substring checks, so incidents and maintenances count too.
                    boolean mentionsEvent = StringsKt.contains(lowerInvariant4, "incident", false) || StringsKt.contains(lowerInvariant4, "maintenance", false);
                    // A list verb together with incident, maintenance, ongoing or a
                    // SCHEDULED_REGEX match passes at once.
                    if (IncidentAssistant.LIST_VERB_REGEX.containsMatchIn(lowerInvariant4) && (mentionsEvent || StringsKt.contains(lowerInvariant4, "ongoing", false) || IncidentAssistant.SCHEDULED_REGEX.containsMatchIn(lowerInvariant4))) {
                        return Boolean.valueOf(accepted);
                    }
                    // Without a list verb, naming incident or maintenance still passes when any
                    // status keyword appears as a whole word; an empty keyword list falls through
                    // to false.
                    if (mentionsEvent) {
                        List keywords = IncidentAssistant.STATUS_KEYWORDS;
                        if (keywords == null || !keywords.isEmpty()) {
                            Iterator iterator = keywords.iterator();
                            while (iterator.hasNext()) {
                                Pattern pattern = Pattern.compile("\\b" + (String) iterator.next() + "\\b");
                                if (pattern.matcher(lowerInvariant4).find()) {
                                    return Boolean.valueOf(accepted);
                                }
                            }
                            return Boolean.FALSE;
                        }
                    }
                }
                return Boolean.FALSE;
            case 5:
                String lowerInvariant5 = ((String) obj).toLowerCase(Locale.ROOT);
                lowerInvariant5.getClass();
                // Remove-account test: it needs one of remove, forget, unlink or detach and one of
                // account, user, profile or login, so forget my login passes.
                return Boolean.valueOf(!IncidentAssistant.QUESTION_START_REGEX.containsMatchIn(lowerInvariant5) && Pattern.compile("\\b(remove|forget|unlink|detach)\\b").matcher(lowerInvariant5).find() && Pattern.compile("\\b(account|user|profile|login)\\b").matcher(lowerInvariant5).find());
            case 6:
                String lowerInvariant6 = ((String) obj).toLowerCase(Locale.ROOT);
                lowerInvariant6.getClass();
                // Logout test. The first pattern accepts log out, log-out, signoff and sign me
                // out. A demo exit such as exit the demo counts only while demo mode is on, with
                // at most 12 characters between the two words.
                return Boolean.valueOf(!IncidentAssistant.QUESTION_START_REGEX.containsMatchIn(lowerInvariant6) && (Pattern.compile("\\b(log|sign)[\\s-]?(me\\s+|us\\s+)?(out|off)\\b").matcher(lowerInvariant6).find() || Pattern.compile("\\b(logout|signout)\\b").matcher(lowerInvariant6).find() || (DemoModeManager.isDemoModeEnabled() && Pattern.compile("\\bexit\\b.{0,12}\\bdemo\\b").matcher(lowerInvariant6).find())));
            case 8:
                String lowerInvariant7 = ((String) obj).toLowerCase(Locale.ROOT);
                lowerInvariant7.getClass();
                // Switch-account test: switch, change, move or use together with account, user or
                // profile, so use another profile passes.
                return Boolean.valueOf(!IncidentAssistant.QUESTION_START_REGEX.containsMatchIn(lowerInvariant7) && Pattern.compile("\\b(switch|change|move|use)\\b").matcher(lowerInvariant7).find() && Pattern.compile("\\b(account|user|profile)\\b").matcher(lowerInvariant7).find());
            case 9:
                // Variants 9 to 12 return the label field of a list item or status option; any
                // other argument type fails the cast.
                return ((ItemHolder) obj).label;
            case 10:
                return ((StatusOption) obj).label;
            case 11:
                return ((ItemHolder) obj).label;
            case 12:
                return ((StatusOption) obj).label;
            case 14:
                String lowerInvariant8 = ((String) obj).toLowerCase(Locale.ROOT);
                lowerInvariant8.getClass();
                // Delete-account test: delete, close, deactivate or terminate together with
                // account or profile; user does not count here, unlike variants 8 and 15.
                return Boolean.valueOf((IncidentAssistant.QUESTION_START_REGEX.containsMatchIn(lowerInvariant8) || !Pattern.compile("\\b(delete|close|deactivate|terminate)\\b").matcher(lowerInvariant8).find() || !Pattern.compile("\\b(account|profile)\\b").matcher(lowerInvariant8).find()) ? false : true);
            case 15:
            // Variant 15, and any variant without its own case such as 7 or 13, tests for adding
            // an account: log in to another account passes through log in to and account.
            default:
                String lowerInvariant9 = ((String) obj).toLowerCase(Locale.ROOT);
                lowerInvariant9.getClass();
                return Boolean.valueOf((IncidentAssistant.QUESTION_START_REGEX.containsMatchIn(lowerInvariant9) || !Pattern.compile("\\b(add|new|another|sign in to|login to|log in to)\\b").matcher(lowerInvariant9).find() || !Pattern.compile("\\b(account|user|profile)\\b").matcher(lowerInvariant9).find()) ? false : true);
        }
    }
}
