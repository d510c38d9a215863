/*
 * Renders one of eight content sections for an incident or maintenance record, chosen by the type
 * given to the constructor. The sections are read-only summaries of an incident or a maintenance
 * schedule, a cancellation notice with subscriber-notify inputs, and form sections for an affected
 * component, recurrence, affected components and extending a maintenance. invoke is the single
 * entry point: it casts its three arguments and gates drawing on a bit test of the third. It then
 * either builds the section inline (types 0 to 4) or hands off to one of three private helpers
 * (type 5, type 6, every other value). Every section reads the shared IncidentWrapper, whose
 * uiState, editForm(), affectedForm(), extendForm() and deleteForm supply the shown values and the
 * form fields bound to each widget.
 */
package unnamed;

import android.content.Context;

import com.zoho.mestatusiq.R;
import com.zoho.mestatusiq.data.Components;
import com.zoho.mestatusiq.data.Day;
import com.zoho.mestatusiq.data.DayOfWeek;
import com.zoho.mestatusiq.data.Frequency;
import com.zoho.mestatusiq.data.MaintenanceFreqInfo;
import com.zoho.mestatusiq.data.MaintenanceIncident;
import com.zoho.mestatusiq.data.Timezones;
import com.zoho.mestatusiq.data.Week;
import com.zoho.mestatusiq.form.DeleteMaintenanceForm;
import com.zoho.mestatusiq.form.EditAffectedComponentForm;
import com.zoho.mestatusiq.form.EditMaintenanceForm;
import com.zoho.mestatusiq.form.ExtendMaintenanceForm;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Implements hf2 with a single three-argument invoke. The final type field decides on every call
 * which section is drawn, so one instance always renders the same section for the wrapper it
 * holds.
 */
public final class MaintenanceEditContent implements hf2 {
    /**
     * Section selector read by the switch in invoke. 0 to 4 select the inline branches, 5 the
     * recurrence form and 6 the affected-components picker; any other value, negative ones
     * included, selects the extend form.
     */
    public final int type;
    /**
     * Wrapper that every section reads from. It is also passed to h and to each FormFieldCallback
     * built here, so all those callbacks target this same object.
     */
    public final IncidentWrapper state;

    /**
     * Stores both values without checks. A null wrapper is not rejected here and only fails once a
     * section dereferences it.
     */
    public MaintenanceEditContent(IncidentWrapper incidentWrapper, int i) {
        this.type = i;
        this.state = incidentWrapper;
    }

    /**
     * Builds the extend-maintenance section that invoke uses for its default branch. It draws a
     * dropdown for the extension length, a date picker for the new end, and a line of text that
     * repeats the end date currently held. All three read extendForm() of the wrapper, so the note
     * shows whatever end date that form holds at the time of this call.
     */
    private final Object extendContent(Object obj, Object obj2, Object obj3) {
        ts0 ts0Var = (ts0) obj;
        qg2 composeScope = (qg2) obj2;
        int intValue = (Integer) obj3;
        // getClass() forces a NullPointerException when the first argument is null, before
        // anything is drawn.
        ts0Var.getClass();
        // The gate passes intValue & 1 and a flag that is false only when bit value 16 is set and
        // bit value 1 is clear. For example, 16 & 17 = 16 gives false, 17 & 17 = 17 gives true,
        // and 0 gives true. When R returns false nothing is built and U() is called instead.
        if (composeScope.R(intValue & 1, (intValue & 17) != 16)) {
            boolean darkTheme = AppUtils.isDarkTheme();
            pd4 modifier = pd4.a;
            sd4 extendPadding = pn7.P(modifier, 16.0F, 8.0F);
            String extendLabel = de3.X(R.string.extend, composeScope);
            IncidentWrapper incidentWrapper = this.state;
            ExtendMaintenanceForm extendForm = incidentWrapper.extendForm();
            FormField maintenanceExtendMins = incidentWrapper.extendForm().getMaintenanceExtendMins();
            // The extend callback is rebuilt as FormFieldCallback index 9 and handed to m0 when
            // h(incidentWrapper) is true or O() returns the rw0.a marker. Otherwise the object
            // returned by O() is used as is.
            boolean changed = composeScope.h(incidentWrapper);
            Object extendCallback = composeScope.O();
            if (changed || extendCallback == rw0.a) {
                extendCallback = new FormFieldCallback(incidentWrapper, 9);
                composeScope.m0(extendCallback);
            }
            ve2 onExtendSelected = (ve2) extendCallback;
            // The dropdown is bound to getMaintenanceExtendMins() and receives the index 9
            // callback, with 480 as its last argument and Day.$stable | 8 as render flags.
            new DropdownField(darkTheme, extendLabel, extendForm, extendPadding, maintenanceExtendMins, false, onExtendSelected, 480).render(Day.$stable | 8, composeScope);
            boolean darkTheme2 = AppUtils.isDarkTheme();
            String endLabel = de3.X(R.string.maintenance_end, composeScope);
            ExtendMaintenanceForm extendForm2 = incidentWrapper.extendForm();
            sd4 endPadding = pn7.P(modifier, 16.0F, 8.0F);
            FormField endDate = incidentWrapper.extendForm().getEndDate();
            // The picker's seventh argument is derived from the dropdown. o43.u receives the
            // extension value currently held and the option at index 4, or null when options is
            // null. A non-null options list therefore needs at least five entries, because index 4
            // is read without a size check.
            Object value = incidentWrapper.extendForm().getMaintenanceExtendMins().state.getValue();
            List list = incidentWrapper.extendForm().getMaintenanceExtendMins().options;
            // areEqual is recomputed on every call, so choosing a different extension option
            // changes this argument the next time the section runs.
            boolean areEqual = o43.u(value, list != null ? (Day) list.get(4) : null);
            // The dialog style follows AppUtils.isDarkTheme() at the moment of this call and picks
            // the Dark variant of the date picker style when it returns true.
            int dialogTheme = AppUtils.isDarkTheme() ? R.style.CustomDatePickerDialogDark : R.style.CustomDatePickerDialog;
            // ExtendEndDateAction.INSTANCE is stored only when O() returns the rw0.a marker.
            // Unlike the callback above, h(incidentWrapper) is not consulted here, because this
            // singleton is built without the wrapper.
            Object rememberedValue = composeScope.O();
            if (rememberedValue == rw0.a) {
                rememberedValue = ExtendEndDateAction.INSTANCE;
                composeScope.m0(rememberedValue);
            }
            ve2 endDateAction = (ve2) (vc3) rememberedValue;
            // End-date picker over extendForm().getEndDate(). It takes false and areEqual as its
            // two flags and 9796 as its last argument, where the recurrence pickers pass false,
            // false and 8900.
            new DatePickerField(darkTheme2, endLabel, extendForm2, endPadding, endDate, false, areEqual, endDateAction, dialogTheme, 9796).render(8, composeScope);
            // The Context is needed only for getString below, which reads the note template
            // directly instead of through de3.X like the labels.
            Context context = (Context) composeScope.j(xf.b);
            // The pattern gives an abbreviated month, a two-digit day, a four-digit year and a
            // 12-hour clock with seconds and an AM/PM marker, with names in the device default
            // locale. A new formatter is created on every call.
            DateFormat simpleDateFormat = new SimpleDateFormat("MMM dd yyyy hh:mm:ss a", Locale.getDefault());
            Date date = (Date) incidentWrapper.extendForm().getEndDate().state.getValue();
            // A null end date yields null here and then the empty string, so the note is still
            // drawn, with an empty insertion, rather than skipped.
            String format = date != null ? simpleDateFormat.format(date) : null;
            if (format == null) {
                format = "";
            }
            sd4 notePadding = pn7.S(modifier, 16.0F, 0.0F, 16.0F, 8.0F, 2);
            String string = context.getString(R.string.maintenance_end_date);
            string.getClass();
            // The maintenance_end_date resource is used as a java.util.Formatter template with
            // exactly one argument, the formatted end date. Arrays.copyOf of a one-element array
            // yields another one-element array, so the template must consume at most that one
            // argument.
            String format2 = String.format(string, Arrays.copyOf(new Object[]{format}, 1));
            long sp = vi3.o(12);
            // The note is drawn with vi3.o(12), smaller than the 15 and 16 used for the other
            // texts in this class, and with the same ds0.a color lookup.
            vr6.b(format2, notePadding, ((bs0) composeScope.j(ds0.a)).b, sp, ub2.q, null, 0L, null, 0L, 0, false, 0, 0, null, composeScope, 1597440, 0, 262056);
        } else {
            // Reached when the R gate returns false; the section draws nothing on this call.
            composeScope.U();
        }
        // Every path returns h77.a, the same value that invoke returns from its inline branches.
        return h77.a;
    }

    /**
     * Builds the recurrence form for type 5. It draws a heading, a frequency dropdown, a block of
     * schedule inputs chosen from the frequency currently held in editForm(), and a timezone
     * dropdown under whichever block was chosen. The block is picked from the held value on each
     * call, so changing the dropdown swaps the block the next time this method runs.
     */
    private final Object frequencyContent(Object obj, Object obj2, Object obj3) {
        // The five pl5 values are read once and reused by every row this method opens, always in
        // the same order: measure policy, local map, key hash through lf0.s, then modifier.
        tv0 setModifier = pl5.o;
        ea0 setCompositeKeyHashBlock = pl5.s;
        tv0 setCompositeKeyHash = pl5.r;
        tv0 setLocalMap = pl5.p;
        tv0 setMeasurePolicy = pl5.q;
        ts0 ts0Var = (ts0) obj;
        qg2 composeScope = (qg2) obj2;
        int intValue = (Integer) obj3;
        // Shared by every row in this method. The rows built in invoke pass wp1.v instead of
        // wp1.u.
        r80 rowAlignment = wp1.u;
        ts0Var.getClass();
        if (composeScope.R(intValue & 1, (intValue & 17) != 16)) {
            String title = de3.X(R.string.recurrence_details, composeScope);
            long titleColor = ((bs0) composeScope.j(ds0.a)).b;
            long titleSize = vi3.o(16);
            pd4 modifier = pd4.a;
            // The heading uses vi3.o(16), ub2.t and new fo6(5), the same arguments as the heading
            // in affectedComponentsContent apart from the text.
            vr6.b(title, pn7.R(modifier, 16.0F, 14.0F, 16.0F, 8.0F), titleColor, titleSize, ub2.t, null, 0L, new fo6(5), 0L, 0, false, 0, 0, null, composeScope, 1597440, 0, 261032);
            boolean darkTheme = AppUtils.isDarkTheme();
            sd4 frequencyPadding = pn7.P(modifier, 16.0F, 8.0F);
            String frequencyLabel = de3.X(R.string.frequency, composeScope);
            IncidentWrapper incidentWrapper = this.state;
            EditMaintenanceForm editForm = incidentWrapper.editForm();
            FormField frequencyField = incidentWrapper.editForm().getFrequency();
            // The frequency dropdown gets null for its callback and 1376 as its last argument. The
            // day and timezone dropdowns further down get a FormFieldCallback with 352 or 864.
            new DropdownField(darkTheme, frequencyLabel, editForm, frequencyPadding, frequencyField, false, null, 1376).render(Frequency.$stable | 8, composeScope);
            // The selected Frequency is read right after the dropdown is rendered; a null
            // selection leaves frequencyId null.
            Frequency frequency = (Frequency) incidentWrapper.editForm().getFrequency().state.getValue();
            Integer frequencyId;
            if (frequency != null) {
                frequencyId = frequency.getFrequencyId();
            } else {
                frequencyId = null;
            }
            // the schedule fields depend on the selected frequency id
            if (frequencyId == null || frequencyId.intValue() != 1) {
                if (frequencyId == null || frequencyId.intValue() != 3) {
                    // ut5.a, lm3.c0 and jx.a are read inside this block because only the three
                    // row-based layouts (id 5, id 2 and the fallback) use them.
                    ut5 rowScope = ut5.a;
                    lx2 nodeFactory = lm3.c0;
                    ex rowArrangement = jx.a;
                    if (frequencyId == null || frequencyId.intValue() != 5) {
                        if (frequencyId != null && frequencyId.intValue() == 2) {
                            // Each schedule branch opens with its own b0 key and ends with
                            // p(false). A new layout needs a distinct key and the closing call on
                            // every path.
                            composeScope.b0(41506477);
                            // Row set-up order: policy from rt5.a, key from Long.hashCode(T),
                            // locals from l(), modifier from mk7.D, then f0. After that comes
                            // k(nodeFactory) when S is true or p0() otherwise, followed by the
                            // four pl5 setters. The matching p(true) below closes the row, and the
                            // row's fields are built between these two points.
                            st5 rowPolicy = rt5.a(rowArrangement, rowAlignment, composeScope, 0);
                            // Long.hashCode folds the 64-bit T into an int as (int)(T ^ (T >>>
                            // 32)). For T = 2^32 + 5 the high half is 1, and 5 ^ 1 gives 4.
                            int rowHash = Long.hashCode(composeScope.T);
                            t15 rowLocals = composeScope.l();
                            sd4 rowModifier = mk7.D(composeScope, modifier);
                            lw0.d.getClass();
                            composeScope.f0();
                            if (composeScope.S) {
                                composeScope.k(nodeFactory);
                            } else {
                                composeScope.p0();
                            }
                            c74.F(setMeasurePolicy, composeScope, rowPolicy);
                            c74.F(setLocalMap, composeScope, rowLocals);
                            lf0.s(rowHash, composeScope, setCompositeKeyHash, composeScope, setCompositeKeyHashBlock);
                            c74.F(setModifier, composeScope, rowModifier);
                            boolean startDayDark = AppUtils.isDarkTheme();
                            // Both fields of each row are built with ut5.c over rowScope and the
                            // same 0.5F factor. Inputs that sit outside a row skip ut5.c and use
                            // the plain modifier.
                            sd4 startDayPadding = pn7.P(ut5.c(rowScope, modifier, 0.5F), 16.0F, 8.0F);
                            String startDayLabel = de3.X(R.string.maintenance_start, composeScope);
                            EditMaintenanceForm startDayForm = incidentWrapper.editForm();
                            FormField maintenanceStartDay = incidentWrapper.editForm().getMaintenanceStartDay();
                            // The start-day dropdown gets FormFieldCallback index 5, which is
                            // rebuilt through m0 whenever h(incidentWrapper) is true or O()
                            // returns rw0.a.
                            boolean startDayChanged = composeScope.h(incidentWrapper);
                            Object startDayCallback = composeScope.O();
                            if (startDayChanged || startDayCallback == rw0.a) {
                                startDayCallback = new FormFieldCallback(incidentWrapper, 5);
                                composeScope.m0(startDayCallback);
                            }
                            ve2 onStartDaySelected = (ve2) startDayCallback;
                            DropdownField startDayField = new DropdownField(startDayDark, startDayLabel, startDayForm, startDayPadding, maintenanceStartDay, false, onStartDaySelected, 352);
                            // Computed once and reused for the end-day dropdown in the second row,
                            // so both day dropdowns receive identical flags.
                            int dayOfWeekFlags = 8 | DayOfWeek.$stable;
                            startDayField.render(dayOfWeekFlags, composeScope);
                            boolean startTimeDark = AppUtils.isDarkTheme();
                            sd4 startTimePadding = pn7.P(ut5.c(rowScope, modifier, 0.5F), 16.0F, 8.0F);
                            String startTimeLabel = de3.X(R.string.time, composeScope);
                            EditMaintenanceForm startTimeForm = incidentWrapper.editForm();
                            FormField startDate = incidentWrapper.editForm().getStartDate();
                            // The start-time input gets two handlers. Its action slot holds the
                            // WeeklyStartTimeAction singleton, set only on the rw0.a marker, and
                            // its change slot gets the index 6 callback below.
                            Object startTimeValue = composeScope.O();
                            if (startTimeValue == rw0.a) {
                                startTimeValue = WeeklyStartTimeAction.INSTANCE;
                                composeScope.m0(startTimeValue);
                            }
                            ve2 startTimeAction = (ve2) (vc3) startTimeValue;
                            boolean startTimeChanged = composeScope.h(incidentWrapper);
                            Object startTimeCallback = composeScope.O();
                            if (startTimeChanged || startTimeCallback == rw0.a) {
                                startTimeCallback = new FormFieldCallback(incidentWrapper, 6);
                                composeScope.m0(startTimeCallback);
                            }
                            ve2 onStartTimeChanged = (ve2) startTimeCallback;
                            new TextInputField(startTimeDark, startTimeLabel, startTimeForm, startTimePadding, startDate, startTimeAction, onStartTimeChanged, 1220).render(8, composeScope);
                            // Closes the start row. The end row is then opened afresh with its own
                            // policy, hash, locals and modifier rather than reusing the first
                            // row's values.
                            composeScope.p(true);
                            st5 rowPolicy2 = rt5.a(rowArrangement, rowAlignment, composeScope, 0);
                            int rowHash2 = Long.hashCode(composeScope.T);
                            t15 rowLocals2 = composeScope.l();
                            sd4 rowModifier2 = mk7.D(composeScope, modifier);
                            composeScope.f0();
                            if (composeScope.S) {
                                composeScope.k(nodeFactory);
                            } else {
                                composeScope.p0();
                            }
                            c74.F(setMeasurePolicy, composeScope, rowPolicy2);
                            c74.F(setLocalMap, composeScope, rowLocals2);
                            lf0.s(rowHash2, composeScope, setCompositeKeyHash, composeScope, setCompositeKeyHashBlock);
                            c74.F(setModifier, composeScope, rowModifier2);
                            boolean endDayDark = AppUtils.isDarkTheme();
                            sd4 endDayPadding = pn7.P(ut5.c(rowScope, modifier, 0.5F), 16.0F, 8.0F);
                            String endDayLabel = de3.X(R.string.maintenance_end, composeScope);
                            EditMaintenanceForm endDayForm = incidentWrapper.editForm();
                            FormField maintenanceEndDay = incidentWrapper.editForm().getMaintenanceEndDay();
                            boolean endDayChanged = composeScope.h(incidentWrapper);
                            Object endDayCallback = composeScope.O();
                            if (endDayChanged || endDayCallback == rw0.a) {
                                // Index 7 callback for the end-day dropdown. The end-time input
                                // that follows gets null in the change slot and 3268 as flags,
                                // unlike the start-time input's callback and 1220.
                                endDayCallback = new FormFieldCallback(incidentWrapper, 7);
                                composeScope.m0(endDayCallback);
                            }
                            ve2 onEndDaySelected = (ve2) endDayCallback;
                            new DropdownField(endDayDark, endDayLabel, endDayForm, endDayPadding, maintenanceEndDay, false, onEndDaySelected, 352).render(dayOfWeekFlags, composeScope);
                            boolean endTimeDark = AppUtils.isDarkTheme();
                            String endTimeLabel = de3.X(R.string.time, composeScope);
                            EditMaintenanceForm endTimeForm = incidentWrapper.editForm();
                            sd4 endTimePadding = pn7.P(ut5.c(rowScope, modifier, 0.5F), 16.0F, 8.0F);
                            FormField endDate = incidentWrapper.editForm().getEndDate();
                            Object endTimeValue = composeScope.O();
                            if (endTimeValue == rw0.a) {
                                endTimeValue = WeeklyEndTimeAction.INSTANCE;
                                composeScope.m0(endTimeValue);
                            }
                            ve2 endTimeAction = (ve2) (vc3) endTimeValue;
                            new TextInputField(endTimeDark, endTimeLabel, endTimeForm, endTimePadding, endDate, endTimeAction, null, 3268).render(8, composeScope);
                            // p(true) closes the second row, and p(false) closes the group opened
                            // by b0(41506477).
                            composeScope.p(true);
                            composeScope.p(false);
                        } else {
                            // Fallback layout for any id other than 1, 2, 3 or 5, null included.
                            // The week number and start day share one row, then the start time and
                            // duration inputs follow outside it.
                            composeScope.b0(49762273);
                            st5 rowPolicy = rt5.a(rowArrangement, rowAlignment, composeScope, 0);
                            int rowHash = Long.hashCode(composeScope.T);
                            t15 rowLocals = composeScope.l();
                            sd4 rowModifier = mk7.D(composeScope, modifier);
                            lw0.d.getClass();
                            composeScope.f0();
                            if (composeScope.S) {
                                composeScope.k(nodeFactory);
                            } else {
                                composeScope.p0();
                            }
                            c74.F(setMeasurePolicy, composeScope, rowPolicy);
                            c74.F(setLocalMap, composeScope, rowLocals);
                            lf0.s(rowHash, composeScope, setCompositeKeyHash, composeScope, setCompositeKeyHashBlock);
                            c74.F(setModifier, composeScope, rowModifier);
                            boolean weekDark = AppUtils.isDarkTheme();
                            sd4 weekPadding = pn7.P(ut5.c(rowScope, modifier, 0.5F), 16.0F, 8.0F);
                            String weekLabel = de3.X(R.string.maintenance_start, composeScope);
                            EditMaintenanceForm weekForm = incidentWrapper.editForm();
                            FormField maintenanceStartWeekNumber = incidentWrapper.editForm().getMaintenanceStartWeekNumber();
                            // Both dropdowns in this row get null callbacks and 1376, and both
                            // carry the maintenance_start label.
                            new DropdownField(weekDark, weekLabel, weekForm, weekPadding, maintenanceStartWeekNumber, false, null, 1376).render(Week.$stable | 8, composeScope);
                            boolean dayDark = AppUtils.isDarkTheme();
                            sd4 dayPadding = pn7.P(ut5.c(rowScope, modifier, 0.5F), 16.0F, 8.0F);
                            String dayLabel = de3.X(R.string.maintenance_start, composeScope);
                            EditMaintenanceForm dayForm = incidentWrapper.editForm();
                            FormField maintenanceStartDay = incidentWrapper.editForm().getMaintenanceStartDay();
                            new DropdownField(dayDark, dayLabel, dayForm, dayPadding, maintenanceStartDay, false, null, 1376).render(DayOfWeek.$stable | 8, composeScope);
                            // The row is closed before the start-time and duration inputs, so
                            // those two use the plain modifier without ut5.c.
                            composeScope.p(true);
                            boolean startDark = AppUtils.isDarkTheme();
                            String startLabel = de3.X(R.string.maintenance_start, composeScope);
                            EditMaintenanceForm startForm = incidentWrapper.editForm();
                            sd4 startPadding = pn7.P(modifier, 16.0F, 8.0F);
                            FormField startDate = incidentWrapper.editForm().getStartDate();
                            Object startValue = composeScope.O();
                            if (startValue == rw0.a) {
                                // MonthlyWeekStartTimeAction is set only when O() returns rw0.a.
                                startValue = MonthlyWeekStartTimeAction.INSTANCE;
                                composeScope.m0(startValue);
                            }
                            ve2 startAction = (ve2) (vc3) startValue;
                            new TextInputField(startDark, startLabel, startForm, startPadding, startDate, startAction, null, 3268).render(8, composeScope);
                            boolean durationDark = AppUtils.isDarkTheme();
                            sd4 durationPadding = pn7.P(modifier, 16.0F, 8.0F);
                            String durationLabel = de3.X(R.string.maintenance_duration, composeScope);
                            EditMaintenanceForm durationForm = incidentWrapper.editForm();
                            FormField maintenanceDuration = incidentWrapper.editForm().getMaintenanceDuration();
                            // Duration uses the seven-argument TextInputField form with no action
                            // and flags 13764, unlike the time inputs.
                            new TextInputField(durationDark, durationLabel, durationForm, durationPadding, maintenanceDuration, null, 13764).render(8, composeScope);
                            // Only p(false) is called here, because p(true) above already closed
                            // the row.
                            composeScope.p(false);
                        }
                    } else {
                        // Layout for id 5. A day dropdown bound to getMaintenanceStartDate(),
                        // flagged with Day.$stable rather than DayOfWeek, shares a row with a time
                        // input; the duration input follows below the row.
                        composeScope.b0(46716089);
                        st5 rowPolicy = rt5.a(rowArrangement, rowAlignment, composeScope, 0);
                        int rowHash = Long.hashCode(composeScope.T);
                        t15 rowLocals = composeScope.l();
                        sd4 rowModifier = mk7.D(composeScope, modifier);
                        lw0.d.getClass();
                        composeScope.f0();
                        if (composeScope.S) {
                            composeScope.k(nodeFactory);
                        } else {
                            composeScope.p0();
                        }
                        c74.F(setMeasurePolicy, composeScope, rowPolicy);
                        c74.F(setLocalMap, composeScope, rowLocals);
                        lf0.s(rowHash, composeScope, setCompositeKeyHash, composeScope, setCompositeKeyHashBlock);
                        c74.F(setModifier, composeScope, rowModifier);
                        boolean dayDark = AppUtils.isDarkTheme();
                        sd4 dayPadding = pn7.P(ut5.c(rowScope, modifier, 0.5F), 16.0F, 8.0F);
                        String dayLabel = de3.X(R.string.maintenance_start, composeScope);
                        EditMaintenanceForm dayForm = incidentWrapper.editForm();
                        FormField maintenanceStartDate = incidentWrapper.editForm().getMaintenanceStartDate();
                        new DropdownField(dayDark, dayLabel, dayForm, dayPadding, maintenanceStartDate, false, null, 1376).render(Day.$stable | 8, composeScope);
                        boolean timeDark = AppUtils.isDarkTheme();
                        String timeLabel = de3.X(R.string.time, composeScope);
                        EditMaintenanceForm timeForm = incidentWrapper.editForm();
                        sd4 timePadding = pn7.P(ut5.c(rowScope, modifier, 0.5F), 16.0F, 8.0F);
                        FormField startDate = incidentWrapper.editForm().getStartDate();
                        Object timeValue = composeScope.O();
                        if (timeValue == rw0.a) {
                            // MonthlyDayStartTimeAction is set only when O() returns rw0.a.
                            timeValue = MonthlyDayStartTimeAction.INSTANCE;
                            composeScope.m0(timeValue);
                        }
                        ve2 timeAction = (ve2) (vc3) timeValue;
                        new TextInputField(timeDark, timeLabel, timeForm, timePadding, startDate, timeAction, null, 3268).render(8, composeScope);
                        composeScope.p(true);
                        boolean durationDark = AppUtils.isDarkTheme();
                        sd4 durationPadding = pn7.P(modifier, 16.0F, 8.0F);
                        String durationLabel = de3.X(R.string.maintenance_duration, composeScope);
                        EditMaintenanceForm durationForm = incidentWrapper.editForm();
                        FormField maintenanceDuration = incidentWrapper.editForm().getMaintenanceDuration();
                        // Same duration input as in the fallback layout, built after the row has
                        // been closed by p(true).
                        new TextInputField(durationDark, durationLabel, durationForm, durationPadding, maintenanceDuration, null, 13764).render(8, composeScope);
                        composeScope.p(false);
                    }
                } else {
                    // Layout for id 3: two full-width date pickers for start and end, with no
                    // FormFieldCallback. Each picker chooses its dialog style from
                    // AppUtils.isDarkTheme() on its own.
                    composeScope.b0(39119632);
                    boolean startDark = AppUtils.isDarkTheme();
                    sd4 startPadding = pn7.P(modifier, 16.0F, 8.0F);
                    String startLabel = de3.X(R.string.maintenance_start, composeScope);
                    EditMaintenanceForm startForm = incidentWrapper.editForm();
                    FormField startDate = incidentWrapper.editForm().getStartDate();
                    int startDialogTheme = AppUtils.isDarkTheme() ? R.style.CustomDatePickerDialogDark : R.style.CustomDatePickerDialog;
                    Object startValue = composeScope.O();
                    if (startValue == rw0.a) {
                        startValue = StartDatePickerAction.INSTANCE;
                        composeScope.m0(startValue);
                    }
                    ve2 startAction = (ve2) (vc3) startValue;
                    // Both pickers pass false for their two flags and 8900 as their last argument.
                    new DatePickerField(startDark, startLabel, startForm, startPadding, startDate, false, false, startAction, startDialogTheme, 8900).render(8, composeScope);
                    boolean endDark = AppUtils.isDarkTheme();
                    String endLabel = de3.X(R.string.maintenance_end, composeScope);
                    EditMaintenanceForm endForm = incidentWrapper.editForm();
                    sd4 endPadding = pn7.P(modifier, 16.0F, 8.0F);
                    FormField endDate = incidentWrapper.editForm().getEndDate();
                    int endDialogTheme = AppUtils.isDarkTheme() ? R.style.CustomDatePickerDialogDark : R.style.CustomDatePickerDialog;
                    Object endValue = composeScope.O();
                    if (endValue == rw0.a) {
                        endValue = EndDatePickerAction.INSTANCE;
                        composeScope.m0(endValue);
                    }
                    ve2 endAction = (ve2) (vc3) endValue;
                    new DatePickerField(endDark, endLabel, endForm, endPadding, endDate, false, false, endAction, endDialogTheme, 8900).render(8, composeScope);
                    // This branch opened no row, so only its group is closed.
                    composeScope.p(false);
                }
            } else {
                // Layout for id 1. Start and end are plain text inputs with StartDateFieldAction
                // and EndDateFieldAction and no change callback, not date pickers.
                composeScope.b0(37231670);
                boolean startDark = AppUtils.isDarkTheme();
                sd4 startPadding = pn7.P(modifier, 16.0F, 8.0F);
                String startLabel = de3.X(R.string.maintenance_start, composeScope);
                EditMaintenanceForm startForm = incidentWrapper.editForm();
                FormField startDate = incidentWrapper.editForm().getStartDate();
                Object startValue = composeScope.O();
                if (startValue == rw0.a) {
                    startValue = StartDateFieldAction.INSTANCE;
                    composeScope.m0(startValue);
                }
                ve2 startAction = (ve2) (vc3) startValue;
                new TextInputField(startDark, startLabel, startForm, startPadding, startDate, startAction, null, 3268).render(8, composeScope);
                boolean endDark = AppUtils.isDarkTheme();
                String endLabel = de3.X(R.string.maintenance_end, composeScope);
                EditMaintenanceForm endForm = incidentWrapper.editForm();
                sd4 endPadding = pn7.P(modifier, 16.0F, 8.0F);
                FormField endDate = incidentWrapper.editForm().getEndDate();
                Object endValue = composeScope.O();
                if (endValue == rw0.a) {
                    endValue = EndDateFieldAction.INSTANCE;
                    composeScope.m0(endValue);
                }
                ve2 endAction = (ve2) (vc3) endValue;
                new TextInputField(endDark, endLabel, endForm, endPadding, endDate, endAction, null, 3268).render(8, composeScope);
                composeScope.p(false);
            }
            // The timezone dropdown comes after whichever schedule block was chosen, so it appears
            // for every frequency id, null included.
            boolean timezoneDark = AppUtils.isDarkTheme();
            sd4 timezonePadding = pn7.R(modifier, 16.0F, 8.0F, 16.0F, 16.0F);
            String timezoneLabel = de3.X(R.string.timezone, composeScope);
            EditMaintenanceForm timezoneForm = incidentWrapper.editForm();
            FormField timezone = incidentWrapper.editForm().getTimezone();
            boolean timezoneChanged = composeScope.h(incidentWrapper);
            Object timezoneCallback = composeScope.O();
            if (timezoneChanged || timezoneCallback == rw0.a) {
                // Index 8 callback, rebuilt under the same h(incidentWrapper) or rw0.a condition
                // as the others.
                timezoneCallback = new FormFieldCallback(incidentWrapper, 8);
                composeScope.m0(timezoneCallback);
            }
            ve2 onTimezoneSelected = (ve2) timezoneCallback;
            new DropdownField(timezoneDark, timezoneLabel, timezoneForm, timezonePadding, timezone, false, onTimezoneSelected, 864).render(Timezones.$stable | 8, composeScope);
        } else {
            composeScope.U();
        }
        return h77.a;
    }

    /**
     * Builds the affected-components section for type 6: the same heading style as the recurrence
     * form, followed by an AccountPicker bound to editForm().getComponents().
     */
    private final Object affectedComponentsContent(Object obj, Object obj2, Object obj3) {
        ts0 ts0Var = (ts0) obj;
        qg2 composeScope = (qg2) obj2;
        int intValue = (Integer) obj3;
        ts0Var.getClass();
        if (composeScope.R(intValue & 1, (intValue & 17) != 16)) {
            String title = de3.X(R.string.affected_components_in_maintenance, composeScope);
            long titleColor = ((bs0) composeScope.j(ds0.a)).b;
            long titleSize = vi3.o(16);
            pd4 modifier = pd4.a;
            vr6.b(title, pn7.R(modifier, 16.0F, 14.0F, 16.0F, 8.0F), titleColor, titleSize, ub2.t, null, 0L, new fo6(5), 0L, 0, false, 0, 0, null, composeScope, 1597440, 0, 261032);
            boolean darkTheme = AppUtils.isDarkTheme();
            sd4 componentsPadding = pn7.R(modifier, 16.0F, 8.0F, 16.0F, 16.0F);
            String componentsLabel = de3.X(R.string.affected_components, composeScope);
            IncidentWrapper incidentWrapper = this.state;
            EditMaintenanceForm editForm = incidentWrapper.editForm();
            ComponentsField components = incidentWrapper.editForm().getComponents();
            // AccountPicker receives a ComponentsField rather than a FormField and is drawn
            // through Content rather than render, with Components.$stable | 8 as flags.
            new AccountPicker(darkTheme, componentsLabel, editForm, componentsPadding, components, false, 864).Content(8 | Components.$stable, composeScope);
        } else {
            composeScope.U();
        }
        return h77.a;
    }

    /**
     * Dispatches on type. Each branch, inline or helper, casts p0 to ts0, p1 to qg2 and p2 to
     * Integer, null-checks p0 through getClass(), and applies the same bit gate before drawing. A
     * p2 that is not an Integer throws ClassCastException, and a null p2 throws
     * NullPointerException on unboxing.
     */
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        IncidentWrapper incidentWrapper = this.state;
        switch (this.type) {
            // Type 0: a column holding the incident title, a started row, a resolved row and a
            // duration row. Each part is drawn only when its source value is non-null.
            case 0: {
                ts0 ts0Var = (ts0) p0;
                qg2 composeScope = (qg2) p1;
                int intValue = (Integer) p2;
                r80 rowAlignment = wp1.v;
                ts0Var.getClass();
                if (composeScope.R(intValue & 1, (intValue & 17) != 16)) {
                    // fillWidth is k86.a and is the base for the column and for every row and text
                    // modifier in this branch.
                    v42 fillWidth = k86.a;
                    sd4 columnPadding = pn7.P(fillWidth, 16.0F, 16.0F);
                    rs0 columnPolicy = ps0.a(jx.c, wp1.x, composeScope, 0);
                    int columnHash = Long.hashCode(composeScope.T);
                    t15 columnLocals = composeScope.l();
                    sd4 columnModifier = mk7.D(composeScope, columnPadding);
                    lw0.d.getClass();
                    composeScope.f0();
                    if (composeScope.S) {
                        composeScope.k(lm3.c0);
                    } else {
                        composeScope.p0();
                    }
                    tv0 setMeasurePolicy = pl5.q;
                    // The column writes its key hash with c74.F and c74.C directly, while the rows
                    // below pass the same hash and setters to lf0.s in one call.
                    c74.F(setMeasurePolicy, composeScope, columnPolicy);
                    tv0 setLocalMap = pl5.p;
                    c74.F(setLocalMap, composeScope, columnLocals);
                    Integer boxedHash = columnHash;
                    tv0 setCompositeKeyHash = pl5.r;
                    c74.F(setCompositeKeyHash, composeScope, boxedHash);
                    ea0 setCompositeKeyHashBlock = pl5.s;
                    c74.C(composeScope, setCompositeKeyHashBlock);
                    tv0 setModifier = pl5.o;
                    c74.F(setModifier, composeScope, columnModifier);
                    // Both paths open and close a group, with b0 keys that differ by one; only the
                    // non-null path draws the title.
                    String incidentTitle = incidentWrapper.uiState.incident.getIncidentTitle();
                    if (incidentTitle == null) {
                        composeScope.b0(1388115659);
                        composeScope.p(false);
                    } else {
                        composeScope.b0(1388115660);
                        sd4 titleModifier = pn7.S(pd4.a, 4.0F, 0.0F, 0.0F, 12.0F, 6).d(fillWidth);
                        long titleSize = vi3.o(16);
                        vr6.b(incidentTitle, titleModifier, ((bs0) composeScope.j(ds0.a)).b, titleSize, ub2.t, null, 0L, null, 0L, 0, false, 0, 0, null, composeScope, 1597440, 0, 262056);
                        composeScope.p(false);
                    }
                    String incidentBeganAt = incidentWrapper.uiState.incident.getIncidentBeganAt();
                    if (incidentBeganAt == null) {
                        composeScope.b0(1388792296);
                        composeScope.p(false);
                    } else {
                        composeScope.b0(1388792297);
                        // The started row needs a non-null began time, and o43.u(began, "") must
                        // also return false. Otherwise the inner group keyed -61878681 is opened
                        // and closed empty.
                        if (!o43.u(incidentWrapper.uiState.incident.getIncidentBeganAt(), "")) {
                            composeScope.b0(-63140474);
                            sd4 rowPadding = pn7.S(fillWidth, 4.0F, 0.0F, 4.0F, 4.0F, 2);
                            st5 rowPolicy = rt5.a(jx.a, rowAlignment, composeScope, 48);
                            int rowHash = Long.hashCode(composeScope.T);
                            t15 rowLocals = composeScope.l();
                            sd4 rowModifier = mk7.D(composeScope, rowPadding);
                            composeScope.f0();
                            if (composeScope.S) {
                                composeScope.k(lm3.c0);
                            } else {
                                composeScope.p0();
                            }
                            c74.F(setMeasurePolicy, composeScope, rowPolicy);
                            c74.F(setLocalMap, composeScope, rowLocals);
                            lf0.s(rowHash, composeScope, setCompositeKeyHash, composeScope, setCompositeKeyHashBlock);
                            c74.F(setModifier, composeScope, rowModifier);
                            rn7.i(hf3.v(!AppUtils.isDarkTheme() ? R.drawable.ic_start_time : R.drawable.ic_start_time_dark, composeScope), de3.X(R.string.started_on, composeScope), null, null, null, 0.0F, null, composeScope, 8, 124);
                            // String.valueOf turns a null result from formatDateAmPmSeconds into
                            // the text null instead of throwing.
                            String beganText = String.valueOf(AppUtils.formatDateAmPmSeconds(incidentBeganAt));
                            sd4 textPadding = pn7.S(fillWidth, 10.0F, 0.0F, 0.0F, 0.0F, 14);
                            long textSize = vi3.o(15);
                            vr6.b(beganText, textPadding, ((bs0) composeScope.j(ds0.a)).b, textSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composeScope, 24624, 0, 262120);
                            composeScope.p(true);
                            composeScope.p(false);
                        } else {
                            composeScope.b0(-61878681);
                            composeScope.p(false);
                        }
                        composeScope.p(false);
                    }
                    // The resolved row depends only on a non-null end time and has no empty-string
                    // check like the started row.
                    String incidentEndedAt = incidentWrapper.uiState.incident.getIncidentEndedAt();
                    if (incidentEndedAt == null) {
                        composeScope.b0(1390326331);
                        composeScope.p(false);
                    } else {
                        composeScope.b0(1390326332);
                        sd4 rowPadding = pn7.S(fillWidth, 4.0F, 0.0F, 4.0F, 4.0F, 2);
                        st5 rowPolicy = rt5.a(jx.a, rowAlignment, composeScope, 48);
                        int rowHash = Long.hashCode(composeScope.T);
                        t15 rowLocals = composeScope.l();
                        sd4 rowModifier = mk7.D(composeScope, rowPadding);
                        composeScope.f0();
                        if (composeScope.S) {
                            composeScope.k(lm3.c0);
                        } else {
                            composeScope.p0();
                        }
                        c74.F(setMeasurePolicy, composeScope, rowPolicy);
                        c74.F(setLocalMap, composeScope, rowLocals);
                        lf0.s(rowHash, composeScope, setCompositeKeyHash, composeScope, setCompositeKeyHashBlock);
                        c74.F(setModifier, composeScope, rowModifier);
                        rn7.i(hf3.v(!AppUtils.isDarkTheme() ? R.drawable.ic_end_time : R.drawable.ic_end_time_dark, composeScope), de3.X(R.string.resolved_on, composeScope), null, null, null, 0.0F, null, composeScope, 8, 124);
                        String endedText = String.valueOf(AppUtils.formatDateAmPmSeconds(incidentEndedAt));
                        sd4 textPadding = pn7.S(fillWidth, 10.0F, 0.0F, 0.0F, 0.0F, 14);
                        long textSize = vi3.o(15);
                        vr6.b(endedText, textPadding, ((bs0) composeScope.j(ds0.a)).b, textSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composeScope, 24624, 0, 262120);
                        composeScope.p(true);
                        composeScope.p(false);
                    }
                    // The began time is read a third time for the duration row, which appears
                    // whenever that time is non-null, even when it is empty.
                    String incidentBeganAt1 = incidentWrapper.uiState.incident.getIncidentBeganAt();
                    if (incidentBeganAt1 == null) {
                        composeScope.b0(1391667391);
                        composeScope.p(false);
                    } else {
                        composeScope.b0(1391667392);
                        sd4 rowPadding = pn7.S(fillWidth, 4.0F, 0.0F, 4.0F, 4.0F, 2);
                        st5 rowPolicy = rt5.a(jx.a, rowAlignment, composeScope, 48);
                        int rowHash = Long.hashCode(composeScope.T);
                        t15 rowLocals = composeScope.l();
                        sd4 rowModifier = mk7.D(composeScope, rowPadding);
                        composeScope.f0();
                        if (composeScope.S) {
                            composeScope.k(lm3.c0);
                        } else {
                            composeScope.p0();
                        }
                        c74.F(setMeasurePolicy, composeScope, rowPolicy);
                        c74.F(setLocalMap, composeScope, rowLocals);
                        lf0.s(rowHash, composeScope, setCompositeKeyHash, composeScope, setCompositeKeyHashBlock);
                        c74.F(setModifier, composeScope, rowModifier);
                        rn7.i(hf3.v(!AppUtils.isDarkTheme() ? R.drawable.ic_duration : R.drawable.ic_duration_dark, composeScope), de3.X(R.string.duration, composeScope), null, null, null, 0.0F, null, composeScope, 8, 124);
                        // An empty began time gives empty duration text. Otherwise
                        // ScopeProvider.formatDuration gets the began time and the ended time, and
                        // the ended time may be null here because this row does not check it.
                        String durationText = !incidentBeganAt1.equals("")
                                ? ScopeProvider.formatDuration(incidentBeganAt1, incidentWrapper.uiState.incident.getIncidentEndedAt()) : "";
                        sd4 textPadding = pn7.S(fillWidth, 10.0F, 0.0F, 0.0F, 0.0F, 14);
                        long textSize = vi3.o(15);
                        vr6.b(durationText, textPadding, ((bs0) composeScope.j(ds0.a)).b, textSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composeScope, 24624, 0, 262120);
                        composeScope.p(true);
                        composeScope.p(false);
                    }
                    // Closes the column opened at the top of this branch; each row inside was
                    // closed by its own p(true).
                    composeScope.p(true);
                } else {
                    composeScope.U();
                }
                return h77.a;
            }
            // Type 1: only the incident title and the started row, drawn without an enclosing
            // column and with the same null and empty checks as type 0.
            case 1: {
                ts0 ts0Var2 = (ts0) p0;
                qg2 composeScope2 = (qg2) p1;
                int intValue2 = (Integer) p2;
                ts0Var2.getClass();
                if (composeScope2.R(intValue2 & 1, (intValue2 & 17) != 16)) {
                    String incidentTitle = incidentWrapper.uiState.incident.getIncidentTitle();
                    if (incidentTitle == null) {
                        composeScope2.b0(485599048);
                        composeScope2.p(false);
                    } else {
                        composeScope2.b0(485599049);
                        sd4 titlePadding = pn7.R(k86.a, 16.0F, 16.0F, 16.0F, 4.0F);
                        long titleSize = vi3.o(16);
                        vr6.b(incidentTitle, titlePadding, ((bs0) composeScope2.j(ds0.a)).b, titleSize, ub2.t, null, 0L, null, 0L, 0, false, 0, 0, null, composeScope2, 1597440, 0, 262056);
                        composeScope2.p(false);
                    }
                    String incidentBeganAt2 = incidentWrapper.uiState.incident.getIncidentBeganAt();
                    if (incidentBeganAt2 == null) {
                        composeScope2.b0(486504713);
                        composeScope2.p(false);
                    } else {
                        composeScope2.b0(486504714);
                        // As in type 0, the row is skipped when o43.u reports on the began time
                        // and the empty string as true, leaving an empty group keyed -1552609402.
                        if (!o43.u(incidentWrapper.uiState.incident.getIncidentBeganAt(), "")) {
                            composeScope2.b0(-1554115289);
                            v42 fillWidth = k86.a;
                            sd4 rowPadding = pn7.R(fillWidth, 16.0F, 4.0F, 16.0F, 16.0F);
                            st5 rowPolicy = rt5.a(jx.a, wp1.v, composeScope2, 48);
                            int rowHash = Long.hashCode(composeScope2.T);
                            t15 rowLocals = composeScope2.l();
                            sd4 rowModifier = mk7.D(composeScope2, rowPadding);
                            lw0.d.getClass();
                            composeScope2.f0();
                            if (composeScope2.S) {
                                composeScope2.k(lm3.c0);
                            } else {
                                composeScope2.p0();
                            }
                            c74.F(pl5.q, composeScope2, rowPolicy);
                            c74.F(pl5.p, composeScope2, rowLocals);
                            // This row writes its key hash with c74.F and c74.C and reads the pl5
                            // setters inline, as the column setups do, instead of calling lf0.s.
                            Integer boxedHash = rowHash;
                            c74.F(pl5.r, composeScope2, boxedHash);
                            c74.C(composeScope2, pl5.s);
                            c74.F(pl5.o, composeScope2, rowModifier);
                            rn7.i(hf3.v(!AppUtils.isDarkTheme() ? R.drawable.ic_start_time : R.drawable.ic_start_time_dark, composeScope2), de3.X(R.string.started_on, composeScope2), null, null, null, 0.0F, null, composeScope2, 8, 124);
                            String beganText = String.valueOf(AppUtils.formatDateAmPmSeconds(incidentBeganAt2));
                            sd4 textPadding = pn7.S(fillWidth, 10.0F, 0.0F, 0.0F, 0.0F, 14);
                            long textSize = vi3.o(15);
                            vr6.b(beganText, textPadding, ((bs0) composeScope2.j(ds0.a)).b, textSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composeScope2, 24624, 0, 262120);
                            composeScope2.p(true);
                            composeScope2.p(false);
                        } else {
                            composeScope2.b0(-1552609402);
                            composeScope2.p(false);
                        }
                        composeScope2.p(false);
                    }
                } else {
                    composeScope2.U();
                }
                return h77.a;
            }
            // Type 2: a maintenance summary column. It shows the title, an HTML description, a
            // started row, and schedule start and end rows from the frequency info. A resolved row
            // is added only for status resolved, and a frequency row only when a frequency id
            // exists.
            case 2: {
                ts0 ts0Var3 = (ts0) p0;
                qg2 composeScope3 = (qg2) p1;
                int intValue3 = (Integer) p2;
                r80 rowAlignment = wp1.v;
                ts0Var3.getClass();
                if (composeScope3.R(intValue3 & 1, (intValue3 & 17) != 16)) {
                    v42 fillWidth = k86.a;
                    sd4 columnPadding = pn7.O(fillWidth, 16.0F);
                    rs0 columnPolicy = ps0.a(jx.c, wp1.x, composeScope3, 0);
                    int columnHash = Long.hashCode(composeScope3.T);
                    t15 columnLocals = composeScope3.l();
                    sd4 columnModifier = mk7.D(composeScope3, columnPadding);
                    lw0.d.getClass();
                    composeScope3.f0();
                    if (composeScope3.S) {
                        composeScope3.k(lm3.c0);
                    } else {
                        composeScope3.p0();
                    }
                    tv0 setMeasurePolicy = pl5.q;
                    c74.F(setMeasurePolicy, composeScope3, columnPolicy);
                    tv0 setLocalMap = pl5.p;
                    c74.F(setLocalMap, composeScope3, columnLocals);
                    Integer boxedHash = columnHash;
                    tv0 setCompositeKeyHash = pl5.r;
                    c74.F(setCompositeKeyHash, composeScope3, boxedHash);
                    ea0 setCompositeKeyHashBlock = pl5.s;
                    c74.C(composeScope3, setCompositeKeyHashBlock);
                    tv0 setModifier = pl5.o;
                    c74.F(setModifier, composeScope3, columnModifier);
                    // maintenanceIncident() is called anew for each part and may return null. Each
                    // of these reads is null-guarded, so a missing maintenance record leaves those
                    // parts out.
                    MaintenanceIncident incident = incidentWrapper.maintenanceIncident();
                    String maintenanceTitle;
                    if (incident != null) {
                        maintenanceTitle = incident.getMaintenanceTitle();
                    } else {
                        maintenanceTitle = null;
                    }
                    if (maintenanceTitle == null) {
                        composeScope3.b0(570161212);
                        composeScope3.p(false);
                    } else {
                        composeScope3.b0(570161213);
                        long titleSize = vi3.o(16);
                        // The title is drawn with fillWidth itself as modifier and flags 1597488,
                        // without a pn7 wrapper.
                        vr6.b(maintenanceTitle, fillWidth, ((bs0) composeScope3.j(ds0.a)).b, titleSize, ub2.t, null, 0L, null, 0L, 0, false, 0, 0, null, composeScope3, 1597488, 0, 262056);
                        composeScope3.p(false);
                    }
                    MaintenanceIncident incident1 = incidentWrapper.maintenanceIncident();
                    String maintenanceDesc;
                    if (incident1 != null) {
                        maintenanceDesc = incident1.getMaintenanceDesc();
                    } else {
                        maintenanceDesc = null;
                    }
                    if (maintenanceDesc == null) {
                        composeScope3.b0(570680896);
                        composeScope3.p(false);
                    } else {
                        composeScope3.b0(570680897);
                        // The description is handed to HtmlBlockRenderer.renderText rather than
                        // vr6.b, with a pn7.S modifier built on fillWidth.
                        HtmlBlockRenderer.renderText(maintenanceDesc, pn7.S(fillWidth, 0.0F, 5.0F, 0.0F, 0.0F, 13), ((bs0) composeScope3.j(ds0.a)).b, null, composeScope3, 48, 24);
                        composeScope3.p(false);
                    }
                    String incidentBeganAt3 = incidentWrapper.uiState.incident.getIncidentBeganAt();
                    if (incidentBeganAt3 == null) {
                        composeScope3.b0(571223303);
                        composeScope3.p(false);
                    } else {
                        composeScope3.b0(571223304);
                        if (!o43.u(incidentWrapper.uiState.incident.getIncidentBeganAt(), "")) {
                            composeScope3.b0(1754830724);
                            sd4 rowPadding = pn7.S(fillWidth, 0.0F, 0.0F, 0.0F, 12.0F, 7);
                            st5 rowPolicy = rt5.a(jx.a, rowAlignment, composeScope3, 48);
                            int rowHash = Long.hashCode(composeScope3.T);
                            t15 rowLocals = composeScope3.l();
                            sd4 rowModifier = mk7.D(composeScope3, rowPadding);
                            composeScope3.f0();
                            if (composeScope3.S) {
                                composeScope3.k(lm3.c0);
                            } else {
                                composeScope3.p0();
                            }
                            c74.F(setMeasurePolicy, composeScope3, rowPolicy);
                            c74.F(setLocalMap, composeScope3, rowLocals);
                            lf0.s(rowHash, composeScope3, setCompositeKeyHash, composeScope3, setCompositeKeyHashBlock);
                            c74.F(setModifier, composeScope3, rowModifier);
                            rn7.i(hf3.v(!AppUtils.isDarkTheme() ? R.drawable.ic_start_time : R.drawable.ic_start_time_dark, composeScope3), de3.X(R.string.started_on, composeScope3), null, null, null, 0.0F, null, composeScope3, 8, 124);
                            String beganText = String.valueOf(AppUtils.formatDateAmPmSeconds(incidentBeganAt3));
                            sd4 textPadding = pn7.S(fillWidth, 10.0F, 0.0F, 0.0F, 0.0F, 14);
                            long textSize = vi3.o(15);
                            vr6.b(beganText, textPadding, ((bs0) composeScope3.j(ds0.a)).b, textSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composeScope3, 24624, 0, 262120);
                            composeScope3.p(true);
                            composeScope3.p(false);
                        } else {
                            composeScope3.b0(1756069453);
                            composeScope3.p(false);
                        }
                        composeScope3.p(false);
                    }
                    MaintenanceIncident incident2 = incidentWrapper.maintenanceIncident();
                    MaintenanceFreqInfo maintenanceFreqInfo;
                    if (incident2 != null) {
                        maintenanceFreqInfo = incident2.getMaintenanceFreqInfo();
                    } else {
                        maintenanceFreqInfo = null;
                    }
                    if (maintenanceFreqInfo == null) {
                        composeScope3.b0(572770296);
                        composeScope3.p(false);
                    } else {
                        composeScope3.b0(572770297);
                        // String.valueOf turns a null start, end or duration into the
                        // four-character text null before parseSchedule sees it.
                        String startTime = String.valueOf(maintenanceFreqInfo.getStartTime());
                        String endTime = String.valueOf(maintenanceFreqInfo.getEndTime());
                        String duration = String.valueOf(maintenanceFreqInfo.getMaintenanceDuration());
                        String startDayOfWeek = maintenanceFreqInfo.getStartDayOfWeek();
                        // parseSchedule returns an hy4 whose k field feeds the start row and whose
                        // l field feeds the end row. The end value is taken before either row is
                        // opened.
                        hy4 schedule = ScopeProvider.parseSchedule(startTime, endTime, duration, startDayOfWeek, maintenanceFreqInfo.getEndDayOfWeek());
                        Object scheduleEnd = schedule.l;
                        sd4 startRowPadding = pn7.S(fillWidth, 0.0F, 0.0F, 0.0F, 12.0F, 7);
                        st5 startRowPolicy = rt5.a(jx.a, rowAlignment, composeScope3, 48);
                        int startRowHash = Long.hashCode(composeScope3.T);
                        t15 startRowLocals = composeScope3.l();
                        sd4 startRowModifier = mk7.D(composeScope3, startRowPadding);
                        composeScope3.f0();
                        if (composeScope3.S) {
                            composeScope3.k(lm3.c0);
                        } else {
                            composeScope3.p0();
                        }
                        c74.F(setMeasurePolicy, composeScope3, startRowPolicy);
                        c74.F(setLocalMap, composeScope3, startRowLocals);
                        lf0.s(startRowHash, composeScope3, setCompositeKeyHash, composeScope3, setCompositeKeyHashBlock);
                        c74.F(setModifier, composeScope3, startRowModifier);
                        rn7.i(hf3.v(!AppUtils.isDarkTheme() ? R.drawable.ic_start_time : R.drawable.ic_start_time_dark, composeScope3), de3.X(R.string.started_on, composeScope3), null, null, null, 0.0F, null, composeScope3, 8, 124);
                        // schedule.k is cast to String, so a non-String value there throws
                        // ClassCastException. Schedule times go through formatDateAmPm, not the
                        // seconds variant used for incident times.
                        String startText = String.valueOf(AppUtils.formatDateAmPm((String) schedule.k));
                        sd4 startTextPadding = pn7.S(fillWidth, 10.0F, 0.0F, 0.0F, 0.0F, 14);
                        long startTextSize = vi3.o(15);
                        vr6.b(startText, startTextPadding, ((bs0) composeScope3.j(ds0.a)).b, startTextSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composeScope3, 24624, 0, 262120);
                        composeScope3.p(true);
                        sd4 endRowPadding = pn7.S(fillWidth, 0.0F, 0.0F, 0.0F, 12.0F, 7);
                        st5 endRowPolicy = rt5.a(jx.a, rowAlignment, composeScope3, 48);
                        int endRowHash = Long.hashCode(composeScope3.T);
                        t15 endRowLocals = composeScope3.l();
                        sd4 endRowModifier = mk7.D(composeScope3, endRowPadding);
                        composeScope3.f0();
                        if (composeScope3.S) {
                            composeScope3.k(lm3.c0);
                        } else {
                            composeScope3.p0();
                        }
                        c74.F(setMeasurePolicy, composeScope3, endRowPolicy);
                        c74.F(setLocalMap, composeScope3, endRowLocals);
                        lf0.s(endRowHash, composeScope3, setCompositeKeyHash, composeScope3, setCompositeKeyHashBlock);
                        c74.F(setModifier, composeScope3, endRowModifier);
                        rn7.i(hf3.v(!AppUtils.isDarkTheme() ? R.drawable.ic_end_time : R.drawable.ic_end_time_dark, composeScope3), de3.X(R.string.resolved_on, composeScope3), null, null, null, 0.0F, null, composeScope3, 8, 124);
                        // The end text is empty when schedule.l equals the text null. Any other
                        // value is cast to String and formatted.
                        String endText = !o43.u(scheduleEnd, "null") ? String.valueOf(AppUtils.formatDateAmPm((String) scheduleEnd)) : "";
                        sd4 endTextPadding = pn7.S(fillWidth, 10.0F, 0.0F, 0.0F, 0.0F, 14);
                        long endTextSize = vi3.o(15);
                        vr6.b(endText, endTextPadding, ((bs0) composeScope3.j(ds0.a)).b, endTextSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composeScope3, 24624, 0, 262120);
                        composeScope3.p(true);
                        composeScope3.p(false);
                    }
                    // uiState.status must be non-null, since equals is called on it. Only the
                    // exact lowercase text resolved enables the resolved row.
                    if (incidentWrapper.uiState.status.equals("resolved")) {
                        composeScope3.b0(-119970107);
                        String incidentEndedAt = incidentWrapper.uiState.incident.getIncidentEndedAt();
                        if (incidentEndedAt == null) {
                            composeScope3.b0(575893980);
                            composeScope3.p(false);
                        } else {
                            composeScope3.b0(575893981);
                            sd4 rowPadding = pn7.S(fillWidth, 0.0F, 0.0F, 0.0F, 12.0F, 7);
                            st5 rowPolicy = rt5.a(jx.a, rowAlignment, composeScope3, 48);
                            int rowHash = Long.hashCode(composeScope3.T);
                            t15 rowLocals = composeScope3.l();
                            sd4 rowModifier = mk7.D(composeScope3, rowPadding);
                            composeScope3.f0();
                            if (composeScope3.S) {
                                composeScope3.k(lm3.c0);
                            } else {
                                composeScope3.p0();
                            }
                            c74.F(setMeasurePolicy, composeScope3, rowPolicy);
                            c74.F(setLocalMap, composeScope3, rowLocals);
                            lf0.s(rowHash, composeScope3, setCompositeKeyHash, composeScope3, setCompositeKeyHashBlock);
                            c74.F(setModifier, composeScope3, rowModifier);
                            rn7.i(hf3.v(!AppUtils.isDarkTheme() ? R.drawable.ic_end_time : R.drawable.ic_end_time_dark, composeScope3), de3.X(R.string.resolved_on, composeScope3), null, null, null, 0.0F, null, composeScope3, 8, 124);
                            String endedText = String.valueOf(AppUtils.formatDateAmPmSeconds(incidentEndedAt));
                            sd4 textPadding = pn7.S(fillWidth, 10.0F, 0.0F, 0.0F, 0.0F, 14);
                            long textSize = vi3.o(15);
                            vr6.b(endedText, textPadding, ((bs0) composeScope3.j(ds0.a)).b, textSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composeScope3, 24624, 0, 262120);
                            composeScope3.p(true);
                            composeScope3.p(false);
                        }
                        composeScope3.p(false);
                    } else {
                        composeScope3.b0(577159463);
                        composeScope3.p(false);
                    }
                    MaintenanceIncident incident3 = incidentWrapper.maintenanceIncident();
                    // A frequency row needs a non-null getMaintenanceFreqId(); the id is fetched
                    // again below.
                    if ((incident3 != null ? incident3.getMaintenanceFreqId() : null) == null) {
                        composeScope3.b0(577270659);
                        composeScope3.p(false);
                    } else {
                        composeScope3.b0(577270660);
                        Context context = (Context) composeScope3.j(xf.b);
                        st5 rowPolicy = rt5.a(jx.a, rowAlignment, composeScope3, 48);
                        int rowHash = Long.hashCode(composeScope3.T);
                        t15 rowLocals = composeScope3.l();
                        sd4 rowModifier = mk7.D(composeScope3, fillWidth);
                        composeScope3.f0();
                        if (composeScope3.S) {
                            composeScope3.k(lm3.c0);
                        } else {
                            composeScope3.p0();
                        }
                        c74.F(setMeasurePolicy, composeScope3, rowPolicy);
                        c74.F(setLocalMap, composeScope3, rowLocals);
                        lf0.s(rowHash, composeScope3, setCompositeKeyHash, composeScope3, setCompositeKeyHashBlock);
                        c74.F(setModifier, composeScope3, rowModifier);
                        ey4 painterResource = hf3.v(R.drawable.ic_frequency, composeScope3);
                        String durationLabel = de3.X(R.string.duration, composeScope3);
                        long iconColor = ((bs0) composeScope3.j(ds0.a)).b;
                        // Unlike the other icons, the frequency icon uses one drawable for both
                        // themes and is drawn with new c90(5, iconColor) and 60 as its last
                        // argument.
                        rn7.i(painterResource, durationLabel, null, null, null, 0.0F, new c90(5, iconColor), composeScope3, 8, 60);
                        MaintenanceIncident incident4 = incidentWrapper.maintenanceIncident();
                        Integer maintenanceFreqId;
                        if (incident4 != null) {
                            maintenanceFreqId = incident4.getMaintenanceFreqId();
                        } else {
                            maintenanceFreqId = null;
                        }
                        // getClass() throws NullPointerException if this second read gives null.
                        // The row relies on maintenanceIncident() returning the same non-null id
                        // as at the check above.
                        maintenanceFreqId.getClass();
                        // AppUtils.frequencyLabel turns the id into the shown text, using the
                        // Context read from xf.b.
                        String frequencyText = AppUtils.frequencyLabel(context, maintenanceFreqId);
                        sd4 textPadding = pn7.S(fillWidth, 10.0F, 0.0F, 0.0F, 0.0F, 14);
                        long textSize = vi3.o(15);
                        vr6.b(frequencyText, textPadding, ((bs0) composeScope3.j(ds0.a)).b, textSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composeScope3, 24624, 0, 262120);
                        composeScope3.p(true);
                        composeScope3.p(false);
                    }
                    // Closes the type 2 column after all optional parts.
                    composeScope3.p(true);
                } else {
                    composeScope3.U();
                }
                return h77.a;
            }
            // Type 3: a cancellation confirmation column with a message and two notify inputs,
            // email then SMS, both bound to the wrapper's deleteForm field.
            case 3: {
                ts0 ts0Var4 = (ts0) p0;
                qg2 composeScope4 = (qg2) p1;
                int intValue4 = (Integer) p2;
                ts0Var4.getClass();
                if (composeScope4.R(intValue4 & 1, (intValue4 & 17) != 16)) {
                    dy5 scrollState = wf.K(composeScope4);
                    pd4 modifier = pd4.a;
                    sd4 columnPadding = pn7.O(wf.L(modifier, scrollState, true), 8.0F);
                    rs0 columnPolicy = ps0.a(jx.c, wp1.x, composeScope4, 0);
                    int columnHash = Long.hashCode(composeScope4.T);
                    t15 columnLocals = composeScope4.l();
                    sd4 columnModifier = mk7.D(composeScope4, columnPadding);
                    lw0.d.getClass();
                    composeScope4.f0();
                    if (composeScope4.S) {
                        composeScope4.k(lm3.c0);
                    } else {
                        composeScope4.p0();
                    }
                    c74.F(pl5.q, composeScope4, columnPolicy);
                    c74.F(pl5.p, composeScope4, columnLocals);
                    Integer boxedHash = columnHash;
                    c74.F(pl5.r, composeScope4, boxedHash);
                    c74.C(composeScope4, pl5.s);
                    c74.F(pl5.o, composeScope4, columnModifier);
                    sd4 messagePadding = pn7.P(modifier, 16.0F, 8.0F);
                    String message = de3.X(R.string.cancellation_confirmation_message, composeScope4);
                    long messageSize = vi3.o(16);
                    vr6.b(message, messagePadding, ((bs0) composeScope4.j(ds0.a)).b, messageSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composeScope4, 24624, 0, 262120);
                    boolean emailDark = AppUtils.isDarkTheme();
                    sd4 emailPadding = pn7.Q(modifier, 0.0F, 8.0F, 1);
                    String emailLabel = de3.X(R.string.notify_your_email_subscribers, composeScope4);
                    // deleteForm is read as a field, whereas the other forms come from methods
                    // such as editForm() and affectedForm().
                    DeleteMaintenanceForm deleteForm = incidentWrapper.deleteForm;
                    FormField notifyEmailSubscribers = deleteForm.getNotifyEmailSubscribers();
                    // Both notify inputs pass false, false, null and 864, so they differ only in
                    // label and bound field.
                    new TextInputField(emailDark, emailLabel, deleteForm, emailPadding, notifyEmailSubscribers, false, false, null, 864).render(8, composeScope4);
                    boolean smsDark = AppUtils.isDarkTheme();
                    sd4 smsPadding = pn7.Q(modifier, 0.0F, 8.0F, 1);
                    String smsLabel = de3.X(R.string.notify_your_sms_subscribers, composeScope4);
                    DeleteMaintenanceForm deleteForm1 = incidentWrapper.deleteForm;
                    FormField notifySMSSubscribers = deleteForm1.getNotifySMSSubscribers();
                    new TextInputField(smsDark, smsLabel, deleteForm1, smsPadding, notifySMSSubscribers, false, false, null, 864).render(8, composeScope4);
                    // Closes the type 3 column.
                    composeScope4.p(true);
                } else {
                    composeScope4.U();
                }
                return h77.a;
            }
            // Type 4: an affected-component column with component and timezone text inputs, outage
            // start and end date pickers, and a duration input, all bound to affectedForm().
            case 4: {
                ts0 ts0Var5 = (ts0) p0;
                qg2 composeScope5 = (qg2) p1;
                int intValue5 = (Integer) p2;
                ts0Var5.getClass();
                if (composeScope5.R(intValue5 & 1, (intValue5 & 17) != 16)) {
                    pd4 modifier = pd4.a;
                    sd4 columnPadding = wf.L(pn7.Q(modifier, 0.0F, 8.0F, 1), wf.K(composeScope5), true);
                    rs0 columnPolicy = ps0.a(jx.c, wp1.x, composeScope5, 0);
                    int columnHash = Long.hashCode(composeScope5.T);
                    t15 columnLocals = composeScope5.l();
                    sd4 columnModifier = mk7.D(composeScope5, columnPadding);
                    lw0.d.getClass();
                    composeScope5.f0();
                    if (composeScope5.S) {
                        composeScope5.k(lm3.c0);
                    } else {
                        composeScope5.p0();
                    }
                    c74.F(pl5.q, composeScope5, columnPolicy);
                    c74.F(pl5.p, composeScope5, columnLocals);
                    Integer boxedHash = columnHash;
                    c74.F(pl5.r, composeScope5, boxedHash);
                    c74.C(composeScope5, pl5.s);
                    c74.F(pl5.o, composeScope5, columnModifier);
                    boolean componentDark = AppUtils.isDarkTheme();
                    sd4 componentPadding = pn7.P(modifier, 16.0F, 8.0F);
                    String componentLabel = de3.X(R.string.affected_component, composeScope5);
                    EditAffectedComponentForm componentForm = incidentWrapper.affectedForm();
                    FormField affectedComp = incidentWrapper.affectedForm().getAffectedComp();
                    // The component, timezone and duration inputs share flags 15684 and a null
                    // action.
                    new TextInputField(componentDark, componentLabel, componentForm, componentPadding, affectedComp, null, 15684).render(8, composeScope5);
                    boolean timezoneDark = AppUtils.isDarkTheme();
                    sd4 timezonePadding = pn7.P(modifier, 16.0F, 8.0F);
                    String timezoneLabel = de3.X(R.string.timezone, composeScope5);
                    EditAffectedComponentForm timezoneForm = incidentWrapper.affectedForm();
                    FormField timezone = incidentWrapper.affectedForm().getTimezone();
                    new TextInputField(timezoneDark, timezoneLabel, timezoneForm, timezonePadding, timezone, null, 15684).render(8, composeScope5);
                    boolean startDark = AppUtils.isDarkTheme();
                    String startLabel = de3.X(R.string.outage_start_time, composeScope5);
                    EditAffectedComponentForm startForm = incidentWrapper.affectedForm();
                    sd4 startPadding = pn7.P(modifier, 16.0F, 8.0F);
                    FormField startDate = incidentWrapper.affectedForm().getStartDate();
                    Object startValue = composeScope5.O();
                    // OutageStartDateAction is set only on the rw0.a marker. The start change
                    // callback, index 0, is rebuilt whenever h(incidentWrapper) is true.
                    if (startValue == rw0.a) {
                        startValue = OutageStartDateAction.INSTANCE;
                        composeScope5.m0(startValue);
                    }
                    ve2 startAction = (ve2) (vc3) startValue;
                    int startDialogTheme = AppUtils.isDarkTheme() ? R.style.CustomDatePickerDialogDark : R.style.CustomDatePickerDialog;
                    boolean startChanged = composeScope5.h(incidentWrapper);
                    Object startCallback = composeScope5.O();
                    if (startChanged || startCallback == rw0.a) {
                        startCallback = new FormFieldCallback(incidentWrapper, 0);
                        composeScope5.m0(startCallback);
                    }
                    ve2 onStartChanged = (ve2) startCallback;
                    // This DatePickerField form takes action, dialog style and callback in that
                    // order, with 964 as flags, unlike the recurrence and extend pickers that pass
                    // two booleans.
                    new DatePickerField(startDark, startLabel, startForm, startPadding, startDate, startAction, startDialogTheme, onStartChanged, 964).render(8, composeScope5);
                    boolean endDark = AppUtils.isDarkTheme();
                    String endLabel = de3.X(R.string.outage_end_time, composeScope5);
                    EditAffectedComponentForm endForm = incidentWrapper.affectedForm();
                    sd4 endPadding = pn7.P(modifier, 16.0F, 8.0F);
                    FormField endDate = incidentWrapper.affectedForm().getEndDate();
                    Object endValue = composeScope5.O();
                    if (endValue == rw0.a) {
                        endValue = OutageEndDateAction.INSTANCE;
                        composeScope5.m0(endValue);
                    }
                    ve2 endAction = (ve2) (vc3) endValue;
                    int endDialogTheme = AppUtils.isDarkTheme() ? R.style.CustomDatePickerDialogDark : R.style.CustomDatePickerDialog;
                    boolean endChanged = composeScope5.h(incidentWrapper);
                    Object endCallback = composeScope5.O();
                    if (endChanged || endCallback == rw0.a) {
                        // End change callback is index 1. Indices 0 and 1 belong to this branch, 5
                        // to 8 to the recurrence form and 9 to the extend form.
                        endCallback = new FormFieldCallback(incidentWrapper, 1);
                        composeScope5.m0(endCallback);
                    }
                    ve2 onEndChanged = (ve2) endCallback;
                    new DatePickerField(endDark, endLabel, endForm, endPadding, endDate, endAction, endDialogTheme, onEndChanged, 964).render(8, composeScope5);
                    boolean durationDark = AppUtils.isDarkTheme();
                    sd4 durationPadding = pn7.P(modifier, 16.0F, 8.0F);
                    String durationLabel = de3.X(R.string.duration, composeScope5);
                    EditAffectedComponentForm durationForm = incidentWrapper.affectedForm();
                    FormField duration = incidentWrapper.affectedForm().getDuration();
                    new TextInputField(durationDark, durationLabel, durationForm, durationPadding, duration, null, 15684).render(8, composeScope5);
                    // Closes the type 4 column.
                    composeScope5.p(true);
                } else {
                    composeScope5.U();
                }
                return h77.a;
            }
            // Types 5 and 6 delegate to the helpers, which repeat the casts and the bit gate
            // themselves.
            case 5:
                return frequencyContent(p0, p1, p2);
            case 6:
                return affectedComponentsContent(p0, p1, p2);
            // Every other type value, including 7 and negatives, renders the extend section.
            default:
                return extendContent(p0, p1, p2);
        }
    }
}
