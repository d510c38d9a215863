/*
 * Single-argument function whose behavior is chosen by the caseId fixed at construction, so one
 * class serves many unrelated callbacks. invoke casts its argument to the type the chosen case
 * expects, so a mismatched argument fails with ClassCastException. Cases cover enter and exit
 * transitions, a TV or handheld style choice, markup wrapping of regex matches, table-row and
 * name:count parsing, map-entry formatting, node state updates and type filters. Cases that need
 * only a side effect, or none at all, return the shared UnitResult.INSTANCE.
 */
package unnamed;

import android.content.Context;

import com.zoho.mestatusiq.data.Severity;
import com.zoho.mestatusiq.form.CreateIncidentsForm;

import java.util.ArrayList;
import java.util.Map;

public final class SwitchFunction implements SingleArgFunction {
    public final int caseId;

    public SwitchFunction(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object o) {
        UnitResult unit = UnitResult.INSTANCE;
        // Any caseId outside 0 to 28, including negative values, falls to the default branch,
        // which treats the argument as a Severity.
        switch (this.caseId) {
            // Cases 0, 3 and 5 build enter transitions and cases 1, 2, 4 and 6 build exit
            // transitions, all with the same 500, null and 6 arguments.
            case 0:
                return Transitions.buildEnter((TransitionScope) o, 500, null, 6, 0);
            case 1:
                return Transitions.buildExit((TransitionScope) o, 500, null, 6, 1);
            case 2:
                return Transitions.buildExit((TransitionScope) o, 500, null, 6, 1);
            case 3:
                return Transitions.buildEnter((TransitionScope) o, 500, null, 6, 0);
            case 4:
                return Transitions.buildExit((TransitionScope) o, 500, null, 6, 1);
            case 5:
                return Transitions.buildEnter((TransitionScope) o, 500, null, 6, 0);
            case 6:
                return Transitions.buildExit((TransitionScope) o, 500, null, 6, 1);
            // Cases 7, 8, 21, 23 and 27 only cast their argument and return unit, so a wrong
            // argument type still throws.
            case 7: {
                ScopeReceiver receiver = (ScopeReceiver) o;
                return unit;
            }
            case 8: {
                ScopeReceiver receiver = (ScopeReceiver) o;
                return unit;
            }
            case 9: {
                LocalsConsumer consumer = (LocalsConsumer) o;
                // getClass() here and in later cases makes a null argument throw
                // NullPointerException before any work is done.
                consumer.getClass();
                Object style;
                // Leanback marks a TV device
                if (!((Context) LocalsAccess.currentValueOf(consumer, AndroidLocals.LOCAL_CONTEXT)).getPackageManager().hasSystemFeature("android.software.leanback")) {
                    style = HandheldStyle.DEFAULT;
                } else {
                    style = TvStyle.DEFAULT;
                }
                return style;
            }
            case 10:
                // Cases 10 and 11 perform the same update with 0 and return unit.
                ContentTargets.update((ContentTarget) o, 0);
                return unit;
            case 11:
                ContentTargets.update((ContentTarget) o, 0);
                return unit;
            case 12: {
                String s = (String) o;
                s.getClass();
                return s;
            }
            case 13: {
                RegexMatch match = (RegexMatch) o;
                match.getClass();
                // Reads capture group 1 of the match. Cases 13 and 14 wrap it in bold tags, case
                // 15 in strike tags, and cases 16 and 17 in italic tags.
                return Markup.wrap(((GroupValueList) ((MatcherMatch) match).groupValues()).get(1), "<b>", "</b>");
            }
            case 14: {
                RegexMatch match = (RegexMatch) o;
                match.getClass();
                return Markup.wrap(((GroupValueList) ((MatcherMatch) match).groupValues()).get(1), "<b>", "</b>");
            }
            case 15: {
                RegexMatch match = (RegexMatch) o;
                match.getClass();
                return Markup.wrap(((GroupValueList) ((MatcherMatch) match).groupValues()).get(1), "<s>", "</s>");
            }
            case 16: {
                RegexMatch match = (RegexMatch) o;
                match.getClass();
                return Markup.wrap(((GroupValueList) ((MatcherMatch) match).groupValues()).get(1), "<i>", "</i>");
            }
            case 17: {
                RegexMatch match = (RegexMatch) o;
                match.getClass();
                return Markup.wrap(((GroupValueList) ((MatcherMatch) match).groupValues()).get(1), "<i>", "</i>");
            }
            case 18: {
                String s = (String) o;
                s.getClass();
                // Splits a "|a|b|" row into its trimmed cells
                Iterable iterable = Texts.split(Texts.removeSuffix(Texts.removePrefix("|", Texts.trim(s).toString()), "|"), new String[]{"|"});
                ArrayList list = new ArrayList<>(CollectionSizes.sizeOrDefault(iterable, 10));
                for (String part : (Iterable<String>) iterable) {
                    list.add(Texts.trim(part).toString());
                }
                return list;
            }
            case 19: {
                String s = (String) o;
                s.getClass();
                // Parses "name:count" into a pair when the count is positive
                String name = Texts.trim(Texts.substringBefore(':', s, "")).toString();
                // Example: for "bugs : 3", name is "bugs", the colon is at index 5, and the text
                // after it trims to "3", giving the pair ("bugs", 3).
                int colonIndex = Texts.indexOf(s, ':', 0, 6);
                Integer count = Numbers.toIntOrNull(Texts.trim(colonIndex != -1 ? s.substring(colonIndex + 1, s.length()) : "").toString());
                // A blank name, a count of zero or below, or a count that is missing or not a
                // number gives null. Input with no colon parses an empty count and so always
                // yields null.
                return name.length() != 0 && count != null && count.intValue() > 0 ? new ValuePair(name, count) : null;
            }
            case 20: {
                Map.Entry entry = (Map.Entry) o;
                entry.getClass();
                Object key = entry.getKey();
                Object value = entry.getValue();
                // Uses string concatenation, so key "a" with value 1 gives "a:1", and a null key
                // or value prints as "null".
                return key + ":" + value;
            }
            case 21: {
                ContentTarget target = (ContentTarget) o;
                return unit;
            }
            case 22: {
                TreeNode node = (TreeNode) o;
                node.getClass();
                // Assumes every TreeNode passed here is a StateNode; any other type throws
                // ClassCastException.
                StateNode stateNode = (StateNode) node;
                stateNode.pending = false;
                NodeUpdates.invalidate(stateNode);
                return Boolean.FALSE;
            }
            case 23: {
                StateChange change = (StateChange) o;
                return unit;
            }
            case 24: {
                ((Long) o).getClass();
                return unit;
            }
            case 25: {
                TreeItem item = (TreeItem) o;
                LayoutItem layoutItem = null;
                if (item instanceof LayoutItem) {
                    layoutItem = (LayoutItem) item;
                }
                // Items that are not LayoutItems, and active layout items, pass silently. Only a
                // deactivated LayoutItem triggers the report, and its message includes the item's
                // toString.
                if (layoutItem != null && layoutItem.isDeactivated) {
                    Errors.reportIllegalState("Apply is called on deactivated node " + item);
                }
                return unit;
            }
            case 26:
                // Returns true for any element that is not a CompositeElement; a null argument
                // also gives true, because instanceof is false for null.
                return !((ModifierElement) o instanceof CompositeElement);
            case 27: {
                ScopeReceiver receiver = (ScopeReceiver) o;
                return unit;
            }
            case 28: {
                BaseItem item = (BaseItem) o;
                // Narrows to DetailItem, giving null for every other BaseItem and for null.
                return item instanceof DetailItem ? (DetailItem) item : null;
            }
            default:
                return CreateIncidentsForm.labelFor((Severity) o);
        }
    }
}
