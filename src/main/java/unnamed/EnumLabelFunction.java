/*
 * Maps one argument to a label, colour, transition, state object or flag, with the selector fixed
 * at construction picking the branch. Most branches cast the argument to an enum and pass it to a
 * helper on one of the incident or maintenance form classes. A few branches format map entries or
 * turn regex-style match groups into minute counts. Any selector outside 0–28 falls to the default
 * branch, which treats the argument as a `DayOfWeek`.
 */
package unnamed;

import com.zoho.mestatusiq.data.Components;
import com.zoho.mestatusiq.data.Day;
import com.zoho.mestatusiq.data.DayOfWeek;
import com.zoho.mestatusiq.data.Frequency;
import com.zoho.mestatusiq.data.Severity;
import com.zoho.mestatusiq.data.Status;
import com.zoho.mestatusiq.data.Timezones;
import com.zoho.mestatusiq.data.Week;
import com.zoho.mestatusiq.form.CreateIncidentsForm;
import com.zoho.mestatusiq.form.CreateMaintenanceForm;
import com.zoho.mestatusiq.form.EditIncidentsForm;
import com.zoho.mestatusiq.form.EditMaintenanceForm;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

// Single-argument function whose behaviour is chosen by the selector passed at construction.
public final class EnumLabelFunction implements Function1 {
    /**
     * Set once in the constructor; a wrong selector for the argument type fails with
     * `ClassCastException` at the cast in `invoke`.
     */
    public final int selector;

    public EnumLabelFunction(int selector) {
        this.selector = selector;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object invoke(Object arg) {
        switch (selector) {
            case 0: return CreateIncidentsForm.severityColor((Severity) arg);
            case 1: return CreateIncidentsForm.statusName((Status) arg);
            case 2: return CreateIncidentsForm.timezoneName((Timezones) arg);
            case 3: return CreateIncidentsForm.componentName((Components) arg);
            case 4: return CreateMaintenanceForm.frequencyName((Frequency) arg);
            case 5: return CreateMaintenanceForm.weekLabel((Week) arg);
            case 6: return CreateMaintenanceForm.startDayLabel((DayOfWeek) arg);
            case 7: return CreateMaintenanceForm.endDayLabel((DayOfWeek) arg);
            case 8: return CreateMaintenanceForm.dayLabel((Day) arg);
            case 9: return CreateMaintenanceForm.timezoneLabel((Timezones) arg);
            case 10: return CreateMaintenanceForm.componentName((Components) arg);
            case 11: {
                Map.Entry<String, Object> entry = (Map.Entry<String, Object>) arg;
                Object value = entry.getValue();
                // Only `Object[]` values are expanded. An entry with key "a" and value {1, 2}
                // gives "a : [1, 2]", and any other value uses its own string form.
                if (value instanceof Object[])
                    value = Arrays.toString((Object[]) value);
                return entry.getKey() + " : " + value;
            }
            case 12: {
                // The argument is only cast, never read; every call builds the same enter
                // transition with a spec of 700 and 6.
                TransitionScope trigger = (TransitionScope) arg;
                return Transitions.enterTransition(CoroutineUtils.animationSpec(700, 6, null), 2);
            }
            case 13: {
                TransitionScope trigger = (TransitionScope) arg;
                return Transitions.exitTransition(2, CoroutineUtils.animationSpec(700, 6, null));
            }
            case 14: {
                // Cases 14 and 16 do the same thing: they configure the given store and return
                // `Unit`.
                PropertyStore store = (PropertyStore) arg;
                PropertyStoreSetup.configure(store);
                return Unit.INSTANCE;
            }
            case 15: {
                List values = (List) arg;
                // Expects a list whose element 0 is an `Integer` and element 1 is a `Float`; the
                // whole list is also handed to the `FactoryLambda` made with selector 21.
                return new PagerStateImpl((Integer) values.get(0), (Float) values.get(1), new FactoryLambda(21, values));
            }
            case 16: {
                PropertyStore store = (PropertyStore) arg;
                PropertyStoreSetup.configure(store);
                return Unit.INSTANCE;
            }
            case 17: {
                return ValueConverters.convert(arg);
            }
            case 18: {
                PointerKind pointerKind = (PointerKind) arg;
                // Accepts every pointer kind; the argument is never inspected.
                return Boolean.TRUE;
            }
            case 19: {
                ResponseWrapper match = (ResponseWrapper) arg;
                // Falls back to 1 when group 1 is not an integer. Group "2" gives 2 * 60 + 30 =
                // "150 minutes", and a non-numeric group gives "90 minutes".
                int min = 1;
                {
                    Integer m = NumberParsing.toIntOrNull((String) ((MatchGroups) ((MatchedResponse) match).getMatch()).get(1));
                    if (m != null)
                        min = m.intValue();
                }
                return ((min * 60) + 30) + " minutes";
            }
            case 20: {
                ResponseWrapper match = (ResponseWrapper) arg;
                Map<String, Integer> map = TimeExpressionParser.numberWords;
                MatchedResponse matched = (MatchedResponse) match;
                // Words missing from `numberWords` count as 0. If group 1 maps to 3 and group 2
                // maps to 15, the result is "18".
                int hours = 0;
                {
                    Integer m = map.get(((MatchGroups) matched.getMatch()).get(1));
                    if (m != null)
                        hours = m.intValue();
                }
                int minutes = 0;
                {
                    Integer m = map.get(((MatchGroups) matched.getMatch()).get(2));
                    if (m != null)
                        minutes = m.intValue();
                }
                return String.valueOf(hours + minutes);
            }
            case 21: {
                ResponseWrapper match = (ResponseWrapper) arg;
                // Unlike case 20 there is no default here, so a word missing from the map yields
                // the text "null ".
                return TimeExpressionParser.numberWords.get(((MatchGroups) ((MatchedResponse) match).getMatch()).get(1)) + " ";
            }
            case 22: {
                Severity severity = (Severity) arg;
                return EditIncidentsForm.getSeverityName(severity);
            }
            case 23: {
                Severity severity = (Severity) arg;
                return EditIncidentsForm.getSeverityColor(severity);
            }
            case 24: {
                Timezones timezone = (Timezones) arg;
                return EditIncidentsForm.toTimezoneName(timezone);
            }
            case 25: {
                Components component = (Components) arg;
                return EditIncidentsForm.toComponentName(component);
            }
            case 26: {
                Frequency frequency = (Frequency) arg;
                return EditMaintenanceForm.frequencyName(frequency);
            }
            case 27: {
                Timezones timeZone = (Timezones) arg;
                return EditMaintenanceForm.timezoneName(timeZone);
            }
            case 28: {
                Components component = (Components) arg;
                return EditMaintenanceForm.componentName(component);
            }
            default: {
                DayOfWeek day = (DayOfWeek) arg;
                return EditMaintenanceForm.dayOfWeekName(day);
            }
        }
    }
}
