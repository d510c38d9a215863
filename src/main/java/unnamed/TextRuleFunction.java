package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Each variant is a separate function. Most classify a command string by first lower-casing it and
 * then testing word patterns.
 */
public final class TextRuleFunction implements Function1 {
    public final int variant;

    public TextRuleFunction(IncidentAssistant incidentAssistant, int variant) {
        this.variant = variant;
    }

    public TextRuleFunction(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        boolean z = true;
        switch (this.variant) {
            case 0:
                // Locale.ROOT keeps lower-casing independent of the device locale, for example the
                // Turkish dotted i.
                String lowerInvariant = ((String) obj).toLowerCase(Locale.ROOT);
                lowerInvariant.getClass();
                // True only if LIST_VERB_REGEX does not match, a create verb appears as a whole
                // word, and "incident" appears anywhere, including inside a longer word.
                return Boolean.valueOf((IncidentAssistant.LIST_VERB_REGEX.matches(lowerInvariant) || !RegexHelper.matches("\\b(create|new|add|report|raise)\\b", lowerInvariant) || !StringUtils.contains(lowerInvariant, "incident", false)) ? false : true);
            case 1:
                String lowerInvariant2 = ((String) obj).toLowerCase(Locale.ROOT);
                lowerInvariant2.getClass();
                return Boolean.valueOf((IncidentAssistant.QUESTION_START_REGEX.matches(lowerInvariant2) || !RegexHelper.matches("\\b(delete|remove|discard)\\b", lowerInvariant2) || !IncidentAssistant.INCIDENT_NOUN_REGEX.matches(lowerInvariant2)) ? false : true);
            case 2:
                ResponseWrapper match = (ResponseWrapper) obj;
                match.getClass();
                // Capture group 1 of the match is the lookup key in CARDINAL_WORDS.
                return (Integer) IncidentAssistant.CARDINAL_WORDS.get(((ListHolder) ((ResponseAccessor) match).groups()).get(1));
            case 3:
                String lowerInvariant3 = ((String) obj).toLowerCase(Locale.ROOT);
                lowerInvariant3.getClass();
                return Boolean.valueOf((IncidentAssistant.LIST_VERB_REGEX.matches(lowerInvariant3) || !RegexHelper.matches("\\b(create|new|add|schedule)\\b", lowerInvariant3) || !StringUtils.contains(lowerInvariant3, "maintenance", false)) ? false : true);
            case 4:
                String lowerInvariant4 = ((String) obj).toLowerCase(Locale.ROOT);
                lowerInvariant4.getClass();
                // Text that QUESTION_START_REGEX matches is always false here.
                if (!IncidentAssistant.QUESTION_START_REGEX.matches(lowerInvariant4)) {
                    boolean mentionsEvent = StringUtils.contains(lowerInvariant4, "incident", false) || StringUtils.contains(lowerInvariant4, "maintenance", false);
                    // A list verb together with an event, "ongoing" or scheduled wording is
                    // accepted before any keyword scan.
                    if (IncidentAssistant.LIST_VERB_REGEX.matches(lowerInvariant4) && (mentionsEvent || StringUtils.contains(lowerInvariant4, "ongoing", false) || IncidentAssistant.SCHEDULED_REGEX.matches(lowerInvariant4))) {
                        return Boolean.valueOf(z);
                    }
                    if (mentionsEvent) {
                        List keywords = IncidentAssistant.STATUS_KEYWORDS;
                        // An empty keyword list falls through to false. Each keyword is compiled
                        // as a whole-word regex on every call, so any metacharacters in it act as
                        // regex syntax.
                        if (keywords == null || !keywords.isEmpty()) {
                            Iterator iterator = keywords.iterator();
                            while (iterator.hasNext()) {
                                Pattern pattern = Pattern.compile("\\b" + (String) iterator.next() + "\\b");
                                if (pattern.matcher(lowerInvariant4).find()) {
                                    return Boolean.valueOf(z);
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
                return Boolean.valueOf(!IncidentAssistant.QUESTION_START_REGEX.matches(lowerInvariant5) && RegexHelper.matches("\\b(remove|forget|unlink|detach)\\b", lowerInvariant5) && RegexHelper.matches("\\b(account|user|profile|login)\\b", lowerInvariant5));
            case 6:
                String lowerInvariant6 = ((String) obj).toLowerCase(Locale.ROOT);
                lowerInvariant6.getClass();
                // Matches "log out", "log-out", "sign me out" and "signoff". An "exit" followed
                // within 12 characters by "demo" counts only while demo mode is enabled.
                return Boolean.valueOf(!IncidentAssistant.QUESTION_START_REGEX.matches(lowerInvariant6) && (RegexHelper.matches("\\b(log|sign)[\\s-]?(me\\s+|us\\s+)?(out|off)\\b", lowerInvariant6) || RegexHelper.matches("\\b(logout|signout)\\b", lowerInvariant6) || (DemoModeManager.isDemoModeEnabled() && RegexHelper.matches("\\bexit\\b.{0,12}\\bdemo\\b", lowerInvariant6))));
            case 7:
                return ((Predicate2) obj).test();
            case 8:
                String lowerInvariant7 = ((String) obj).toLowerCase(Locale.ROOT);
                lowerInvariant7.getClass();
                return Boolean.valueOf(!IncidentAssistant.QUESTION_START_REGEX.matches(lowerInvariant7) && RegexHelper.matches("\\b(switch|change|move|use)\\b", lowerInvariant7) && RegexHelper.matches("\\b(account|user|profile)\\b", lowerInvariant7));
            case 9:
                return ((ItemHolder) obj).item;
            case 10:
                return ((StatusOption) obj).value;
            case 11:
                return ((ItemHolder) obj).item;
            case 12:
                return ((StatusOption) obj).value;
            case 13:
                return ((ValueWrapper) obj).value;
            case 14:
                String lowerInvariant8 = ((String) obj).toLowerCase(Locale.ROOT);
                lowerInvariant8.getClass();
                return Boolean.valueOf((IncidentAssistant.QUESTION_START_REGEX.matches(lowerInvariant8) || !RegexHelper.matches("\\b(delete|close|deactivate|terminate)\\b", lowerInvariant8) || !RegexHelper.matches("\\b(account|profile)\\b", lowerInvariant8)) ? false : true);
            case 15:
                String lowerInvariant9 = ((String) obj).toLowerCase(Locale.ROOT);
                lowerInvariant9.getClass();
                // Multi-word phrases such as "log in to" count as one alternative of the add
                // pattern.
                return Boolean.valueOf((IncidentAssistant.QUESTION_START_REGEX.matches(lowerInvariant9) || !RegexHelper.matches("\\b(add|new|another|sign in to|login to|log in to)\\b", lowerInvariant9) || !RegexHelper.matches("\\b(account|user|profile)\\b", lowerInvariant9)) ? false : true);
            case 16:
                return (Result) obj;
            case 17:
                ViewModel viewModel = (ViewModel) obj;
                viewModel.getClass();
                ViewModelSupport.process(viewModel);
                return unit;
            case 18:
                ((ViewModel) obj).release();
                return unit;
            case 19:
                final ChunkWriter w = (ChunkWriter) obj;
                w.getClass();
                // Only the upper 32 bits of the header size are written.
                w.write(ChunkKeys.SIZE, (int) (w.header().size() >> 32));
                w.write(ChunkKeys.RATIO, 0.0f);
                return unit;
            case 20:
                Holder3 holder3 = (Holder3) obj;
                return unit;
            case 21:
                Holder3 otherHolder3 = (Holder3) obj;
                return unit;
            case 22:
                ((Closeable2) obj).close();
                return unit;
            case 23:
                // Cases 23 to 28 alternate between primary and secondary with the same 500 and 6
                // arguments. The default behaves like case 23.
                return RegexHelper.buildPrimary((ActionFactory) obj, 500, null, 6, 0);
            case 24:
                return RegexHelper.buildSecondary((ActionFactory) obj, 500, null, 6, 1);
            case 25:
                return RegexHelper.buildPrimary((ActionFactory) obj, 500, null, 6, 0);
            case 26:
                return RegexHelper.buildSecondary((ActionFactory) obj, 500, null, 6, 1);
            case 27:
                return RegexHelper.buildPrimary((ActionFactory) obj, 500, null, 6, 0);
            case 28:
                return RegexHelper.buildSecondary((ActionFactory) obj, 500, null, 6, 1);
            default:
                return RegexHelper.buildPrimary((ActionFactory) obj, 500, null, 6, 0);
        }
    }
}
