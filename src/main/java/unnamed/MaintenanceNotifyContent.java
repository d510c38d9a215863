/*
 * Draws the subscriber-notification part of a maintenance form for one channel: 0 gives the email
 * variant, any other value the SMS variant. Each branch draws a header row whose select all / none
 * label is driven by an AllSelectedState holder and clicked through a ToggleSelectAllAction. It
 * then draws five AsyncImageComposable rows, each bound to a FormField that the view model's
 * CreateMaintenanceForm exposes for that channel. Unless the selected Frequency has id 1, it adds
 * a column with one row per FormField in the shared incidents holder, each with an
 * IncidentChangeHandler and an IncidentRowAction button. The branches differ mainly in group keys,
 * the fields they read, the channel number passed to these helpers and how they test for a daily
 * frequency.
 */
package unnamed;

import android.content.Context;

import com.zoho.mestatusiq.R;
import com.zoho.mestatusiq.data.Frequency;
import com.zoho.mestatusiq.form.CreateMaintenanceForm;

import java.util.Arrays;
import java.util.List;

public final class MaintenanceNotifyContent implements hf2 {

    /**
     * Zero selects the email branch in invoke; every other value falls to the default, SMS branch.
     */
    public final int channel;
    public final MaintenanceViewModel viewModel;
    public final Context context;
    /**
     * Its value is read both as an Iterable of FormField entries for the loop and as a List whose
     * size limits the add icon; the same holder goes into every IncidentRowAction.
     */
    public final qh4 incidents;

    public MaintenanceNotifyContent(MaintenanceViewModel viewModel, Context context, qh4 incidents, int channel) {
        this.channel = channel;
        this.viewModel = viewModel;
        this.context = context;
        this.incidents = incidents;
    }

    /**
     * The first argument is never read. The second must be a qg2 and the third an Integer, or the
     * casts throw ClassCastException; a null third argument throws NullPointerException when it is
     * unboxed to int.
     */
    @Override
    public final Object invoke(Object obj, Object obj1, Object obj2) {
        int channel = this.channel;
        hr0 horizontalArrangement = jx.e;
        // Every O result below is compared by identity with this object. Only on a match is a new
        // value built and handed to m0; otherwise the returned value is used as is.
        pl5 empty = rw0.a;
        lx2 nodeFactory = lm3.c0;
        qh4 incidents = this.incidents;
        Context context = this.context;
        MaintenanceViewModel viewModel = this.viewModel;
        pd4 modifier = pd4.a;
        switch (channel) {
            case 0:
                {
                    // Email subscribers
                    tv0 setModifier = pl5.o;
                    ea0 compositeKeyHashBlock = pl5.s;
                    tv0 setCompositeKeyHash = pl5.r;
                    tv0 setLocalMap = pl5.p;
                    tv0 setMeasurePolicy = pl5.q;
                    // Composer and flags are taken from the arguments inside each branch, so both
                    // branches cast them the same way.
                    qg2 composer = (qg2) obj1;
                    int changed = (Integer) obj2;
                    r80 verticalAlignment = wp1.u;
                    // The second argument is (changed & 0x11) != 16: changed = 16 gives false,
                    // while changed = 17 or 0 gives true. When R returns false, only U runs at the
                    // end.
                    if (composer.R(changed & 1, (changed & 0x11) != 16)) {
                        // Header row with the title and the select all / none toggle
                        sd4 rowModifier = pn7.S(k86.a, 0.0F, 4.0F, 0.0F, 0.0F, 13);
                        // The f0, k-or-p0 and four setter calls that follow recur, in the same
                        // order, for the notify-before column and for every incident row.
                        st5 rowPolicy = rt5.a(horizontalArrangement, verticalAlignment, composer, 6);
                        // Long.hashCode folds the long T into an int by XOR-ing its upper and
                        // lower 32 bits. It is read before f0 and applied afterwards through
                        // updateCompositeKeyHash.
                        int keyHash = Long.hashCode(composer.T);
                        t15 localMap = composer.l();
                        sd4 materializedModifier = mk7.D(composer, rowModifier);
                        composer.f0();
                        // S chooses between k with nodeFactory and p0, so exactly one of them runs
                        // after each f0.
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        c74.F(setMeasurePolicy, composer, rowPolicy);
                        c74.F(setLocalMap, composer, localMap);
                        StringBuilderUtil.updateCompositeKeyHash(keyHash, composer, setCompositeKeyHash, composer,
                                compositeKeyHashBlock);
                        c74.F(setModifier, composer, materializedModifier);
                        // The holder comes from AllSelectedState(viewModel, 0) only when O returns
                        // the marker. Unlike the toggle action below, it is not rebuilt when
                        // h(viewModel) is true.
                        Object allSelectedValue = composer.O();
                        if (allSelectedValue == empty) {
                            allSelectedValue = ja6.b(new AllSelectedState(viewModel, 0));
                            composer.m0(allSelectedValue);
                        }
                        jd6 allSelected = (jd6) allSelectedValue;
                        String title = de3.X(R.string.email_subscribers, composer);
                        ep1 colorSchemeLocal = ds0.a;
                        // The title takes color field b of the bs0 read through ds0.a, while the
                        // select label further down takes field f.
                        long titleColor = ((bs0) composer.j(colorSchemeLocal)).b;
                        ub2 fontWeight = ub2.t;
                        long titleFontSize = vi3.o(14);
                        vr6.b(title, pn7.P(modifier, 16.0F, 8.0F), titleColor, titleFontSize, fontWeight, null, 0L,
                                new fo6(5), 0L, 0, false, 0, 0, null, composer, 1597488, 0, 261032);
                        int groupKey;
                        int selectLabelRes;
                        // The label follows the holder. True shows select_none under key
                        // -423271235, and false shows select_all under key -423269809.
                        if ((Boolean) allSelected.getValue()) {
                            groupKey = -423271235;
                            selectLabelRes = R.string.select_none;
                        } else {
                            groupKey = -423269809;
                            selectLabelRes = R.string.select_all;
                        }
                        String selectLabel = StringFormat.groupedString(groupKey, selectLabelRes, composer, composer,
                                false);
                        long selectColor = ((bs0) composer.j(colorSchemeLocal)).f;
                        long selectFontSize = vi3.o(14);
                        sd4 selectPadding = pn7.P(modifier, 16.0F, 8.0F);
                        // A non-marker value from O is reused as the interaction source; otherwise
                        // rememberInteractionSource supplies one.
                        Object interactionSourceValue = composer.O();
                        mg4 interactionSource = (mg4) (interactionSourceValue == empty
                                ? StringBuilderUtil.rememberInteractionSource(composer)
                                : interactionSourceValue);
                        // A new ToggleSelectAllAction with the holder, the view model and 0 is
                        // built when h(viewModel) is true or O returns the marker.
                        boolean viewModelChanged = composer.h(viewModel);
                        Object toggleValue = composer.O();
                        if (viewModelChanged || toggleValue == empty) {
                            toggleValue = new ToggleSelectAllAction(allSelected, viewModel, 0);
                            composer.m0(toggleValue);
                        }
                        // The action reaches the label as its click handler through g66.u,
                        // together with the interaction source chosen above.
                        vr6.b(selectLabel, g66.u(selectPadding, interactionSource, null, false, null, (se2) toggleValue,
                                28), selectColor, selectFontSize, fontWeight, null, 0L, new fo6(6), 0L, 0, false, 0, 0,
                                null, composer, 1597440, 0, 261032);
                        // This pairs with the f0 that began the header row; the five notification
                        // rows are emitted after it.
                        composer.p(true);
                        // Each of the five rows reads isDarkMode and getMaintenanceForm afresh. It
                        // passes the form with one email notify field to an AsyncImageComposable,
                        // drawn by renderContent(8, composer).
                        boolean nowDarkMode = AppUtils.isDarkMode();
                        sd4 nowPadding = pn7.P(modifier, 4.0F, 6.0F);
                        String nowLabel = de3.X(R.string.notify_subscribers_now, composer);
                        CreateMaintenanceForm nowForm = viewModel.getMaintenanceForm();
                        FormField notifyEmailSubscribersNow = viewModel.getMaintenanceForm()
                                .getNotifyEmailSubscribersNow();
                        new AsyncImageComposable(nowDarkMode, nowLabel, nowForm, nowPadding, notifyEmailSubscribersNow,
                                false, false, null, 864).renderContent(8, composer);
                        boolean oneHourDarkMode = AppUtils.isDarkMode();
                        sd4 oneHourPadding = pn7.P(modifier, 4.0F, 6.0F);
                        // Arrays.copyOf of a one-element array only builds the varargs array, so
                        // the one_hour text becomes the single argument of the
                        // notify_subscribers_starts format.
                        String oneHourLabel = String.format(de3.X(R.string.notify_subscribers_starts, composer),
                                Arrays.copyOf(new Object[]{de3.X(R.string.one_hour, composer)}, 1));
                        CreateMaintenanceForm oneHourForm = viewModel.getMaintenanceForm();
                        FormField notifyEmailSubscribers1Hour = viewModel.getMaintenanceForm()
                                .getNotifyEmailSubscribers1Hour();
                        new AsyncImageComposable(oneHourDarkMode, oneHourLabel, oneHourForm, oneHourPadding,
                                notifyEmailSubscribers1Hour, false, false, null, 864).renderContent(8, composer);
                        boolean dayDarkMode = AppUtils.isDarkMode();
                        sd4 dayPadding = pn7.P(modifier, 4.0F, 6.0F);
                        String dayLabel = String.format(de3.X(R.string.notify_subscribers_starts, composer),
                                Arrays.copyOf(new Object[]{de3.X(R.string.twenty_four_hours, composer)}, 1));
                        CreateMaintenanceForm dayForm = viewModel.getMaintenanceForm();
                        FormField notifyEmailSubscribers24Hours = viewModel.getMaintenanceForm()
                                .getNotifyEmailSubscribers24Hours();
                        // The selected frequency and a new Frequency with id 1 and the localized
                        // daily label go to o43.u, and the result is negated. The SMS branch
                        // checks the id alone instead.
                        boolean notDaily = !o43.u(viewModel.getMaintenanceForm().getFrequency().state.getValue(),
                                new Frequency(1, de3.X(R.string.daily, composer)));
                        // Only this row passes notDaily rather than false as its sixth argument,
                        // and 832 rather than 864 as its last; the two differ by 32.
                        new AsyncImageComposable(dayDarkMode, dayLabel, dayForm, dayPadding,
                                notifyEmailSubscribers24Hours, notDaily, false, null, 832).renderContent(8, composer);
                        boolean startsDarkMode = AppUtils.isDarkMode();
                        sd4 startsPadding = pn7.P(modifier, 4.0F, 6.0F);
                        String startsLabel = de3.X(R.string.notify_subscribers_maintenance_starts, composer);
                        CreateMaintenanceForm startsForm = viewModel.getMaintenanceForm();
                        FormField notifyEmailSubscribersWhenMaintenanceStarts = viewModel.getMaintenanceForm()
                                .getNotifyEmailSubscribersWhenMaintenanceStarts();
                        new AsyncImageComposable(startsDarkMode, startsLabel, startsForm, startsPadding,
                                notifyEmailSubscribersWhenMaintenanceStarts, false, false, null, 864)
                                .renderContent(8, composer);
                        boolean endsDarkMode = AppUtils.isDarkMode();
                        sd4 endsPadding = pn7.P(modifier, 4.0F, 6.0F);
                        String endsLabel = de3.X(R.string.notify_subscribers_maintenance_ends, composer);
                        CreateMaintenanceForm endsForm = viewModel.getMaintenanceForm();
                        FormField notifyEmailSubscribersWhenMaintenanceEnds = viewModel.getMaintenanceForm()
                                .getNotifyEmailSubscribersWhenMaintenanceEnds();
                        new AsyncImageComposable(endsDarkMode, endsLabel, endsForm, endsPadding,
                                notifyEmailSubscribersWhenMaintenanceEnds, false, false, null, 864)
                                .renderContent(8, composer);
                        // The frequency is read again from the form rather than reusing the
                        // comparison above. A null frequency fails the id test, so the
                        // notify-before section is drawn.
                        Frequency frequency = (Frequency) viewModel.getMaintenanceForm().getFrequency().state.getValue();
                        // Daily maintenance has no "notify before" rows
                        if (frequency != null && frequency.getFrequencyId() == 1) {
                            // The daily case still issues b0, with its own key, followed by
                            // p(false); each side of this if starts with b0 under a different key.
                            composer.b0(-1117369083);
                            composer.p(false);
                        } else {
                            composer.b0(-1122730502);
                            Frequency currentFrequency = (Frequency) viewModel.getMaintenanceForm().getFrequency().state
                                    .getValue();
                            // The frequency id, or null when nothing is selected, goes to
                            // getFrequencyInfo. Its k becomes the display text of every incident
                            // row, and its l the number that keys each row's click action.
                            hy4 frequencyInfo = AppUtils.getFrequencyInfo(
                                    currentFrequency != null ? Integer.valueOf(currentFrequency.getFrequencyId()) : null,
                                    context);
                            String frequencyDisplay = (String) frequencyInfo.k;
                            int frequencyId = ((Number) frequencyInfo.l).intValue();
                            sd4 headerPadding = pn7.P(modifier, 16.0F, 8.0F);
                            String header = de3.X(R.string.notify_before_maintenance_starts, composer);
                            long headerFontSize = vi3.o(14);
                            long headerColor = ((bs0) composer.j(colorSchemeLocal)).b;
                            // The header takes style field o of the a67 read through d67.a, on top
                            // of the explicit size 14 and color field b.
                            us6 headerStyle = ((a67) composer.j(d67.a)).o;
                            vr6.b(header, headerPadding, headerColor, headerFontSize, null, null, 0L, null, vi3.o(20), 0,
                                    false, 0, 0, headerStyle, composer, 24624, 48, 129000);
                            // The column from ps0.a with jx.c and wp1.x holds the incident rows
                            // and is opened with the same node sequence as the header row.
                            rs0 columnPolicy = ps0.a(jx.c, wp1.x, composer, 0);
                            int columnKeyHash = Long.hashCode(composer.T);
                            t15 columnLocalMap = composer.l();
                            sd4 columnModifier = mk7.D(composer, modifier);
                            composer.f0();
                            if (composer.S) {
                                composer.k(nodeFactory);
                            } else {
                                composer.p0();
                            }
                            c74.F(setMeasurePolicy, composer, columnPolicy);
                            c74.F(setLocalMap, composer, columnLocalMap);
                            StringBuilderUtil.updateCompositeKeyHash(columnKeyHash, composer, setCompositeKeyHash,
                                    composer, compositeKeyHashBlock);
                            c74.F(setModifier, composer, columnModifier);
                            // The loop runs between this b0 and the endGroups call after it.
                            composer.b0(782144418);
                            // The index starts at 0 and advances through nextIndex only at the end
                            // of each pass, so the first entry has index 0.
                            int index = 0;
                            for (Object item : (Iterable) incidents.getValue()) {
                                int nextIndex = index + 1;
                                // The index can only turn negative after int overflow, past
                                // Integer.MAX_VALUE entries. Then q71.W() runs and throw null
                                // raises a NullPointerException.
                                if (index < 0) {
                                    q71.W();
                                    throw null;
                                }
                                FormField incident = (FormField) item;
                                // Each entry gets its own row from rt5.a with jx.a, opened with
                                // the same node sequence and ended by p(true) below.
                                st5 itemRowPolicy = rt5.a(jx.a, verticalAlignment, composer, 0);
                                int itemKeyHash = Long.hashCode(composer.T);
                                t15 itemLocalMap = composer.l();
                                sd4 itemModifier = mk7.D(composer, modifier);
                                composer.f0();
                                if (composer.S) {
                                    composer.k(nodeFactory);
                                } else {
                                    composer.p0();
                                }
                                c74.F(setMeasurePolicy, composer, itemRowPolicy);
                                c74.F(setLocalMap, composer, itemLocalMap);
                                StringBuilderUtil.updateCompositeKeyHash(itemKeyHash, composer, setCompositeKeyHash,
                                        composer, compositeKeyHashBlock);
                                c74.F(setModifier, composer, itemModifier);
                                boolean itemDarkMode = AppUtils.isDarkMode();
                                // The check and the clamp leave 0.7 unchanged. Since 0.7 > 0,
                                // w03.a is not called, and since 0.7 < Float.MAX_VALUE, fo3
                                // receives 0.7 and true.
                                float dropdownWeight = 0.7F;
                                if (!(dropdownWeight > 0.0)) {
                                    w03.a("invalid weight; must be greater than zero");
                                }
                                sd4 itemPadding = pn7.P(new fo3(
                                        dropdownWeight > Float.MAX_VALUE ? Float.MAX_VALUE : dropdownWeight, true),
                                        16.0F, 8.0F);
                                CreateMaintenanceForm itemForm = viewModel.getMaintenanceForm();
                                // The handler is rebuilt when h(incident) is true or O returns the
                                // marker. Here it gets 0 as its second argument, while the SMS
                                // branch passes 1.
                                boolean incidentChanged = composer.h(incident);
                                Object changeValue = composer.O();
                                if (incidentChanged || changeValue == empty) {
                                    changeValue = new IncidentChangeHandler(incident, 0);
                                    composer.m0(changeValue);
                                }
                                ve2 onIncidentChange = (ve2) changeValue;
                                new AsyncImageComposable(itemDarkMode, frequencyDisplay, itemForm, itemPadding, incident,
                                        onIncidentChange, 5572).renderContent(8, composer);
                                r80 centerAlignment = wp1.v;
                                sd4 addButtonPadding = pn7.S(new jc7(centerAlignment), 0.0F, 0.0F, 16.0F, 0.0F, 11);
                                // The | operator, not ||, makes both d calls run on every pass.
                                // With ||, the frequencyId call would be skipped whenever the
                                // index call returned true.
                                boolean rowChanged = composer.d(index) | composer.d(frequencyId);
                                Object clickValue = composer.O();
                                if (rowChanged || clickValue == empty) {
                                    // The email branch builds the action from (incidents, index,
                                    // frequencyId); the SMS branch uses another constructor, with
                                    // the index first and a trailing 1.
                                    clickValue = new IncidentRowAction(incidents, index, frequencyId);
                                    composer.m0(clickValue);
                                }
                                // Worked example for the icon below: with 3 entries, row 0 gets
                                // ic_add and rows 1 and 2 get ic_close_small. With 5 entries, row
                                // 0 also gets ic_close_small because 5 < 5 is false.
                                sd4 addIncidentButton = g66.v(15, (se2) clickValue, addButtonPadding, null, false);
                                // The first row adds entries (up to five), the others remove themselves
                                ou2.b(hf3.v(index == 0 && ((List) incidents.getValue()).size() < 5 ? R.drawable.ic_add
                                        : R.drawable.ic_close_small, composer), de3.X(R.string.create_incidents,
                                        composer), addIncidentButton, ((bs0) composer.j(ds0.a)).f, composer, 8, 0);
                                // This ends the current entry's row, matching its f0, before the
                                // index moves on.
                                composer.p(true);
                                index = nextIndex;
                            }
                            // It runs only in the non-daily case, after every entry has been
                            // drawn.
                            StringFormat.endGroups(composer, false, true, false);
                        }
                        // This call is reached in both the daily and non-daily cases, so it always
                        // closes the section.
                        ee3.d(composer, k86.c(modifier, 8.0F));
                    } else {
                        // It is reached when R returns false; none of the section is built in that
                        // case.
                        composer.U();
                    }
                    // The same h77.a value is returned whether or not the body ran.
                    return h77.a;
                }
            default:
                {
                    // SMS subscribers
                    tv0 setModifier = pl5.o;
                    ea0 compositeKeyHashBlock = pl5.s;
                    tv0 setCompositeKeyHash = pl5.r;
                    tv0 setLocalMap = pl5.p;
                    tv0 setMeasurePolicy = pl5.q;
                    // This branch mirrors the email one. What differs is the title, the group
                    // keys, the SMS form fields, the daily test and the 1 passed to
                    // AllSelectedState, ToggleSelectAllAction, IncidentChangeHandler and
                    // IncidentRowAction.
                    qg2 composer = (qg2) obj1;
                    int changed = (Integer) obj2;
                    r80 verticalAlignment = wp1.u;
                    // The same flag test applies here: changed = 16 yields false, so only U runs.
                    if (composer.R(changed & 1, (changed & 0x11) != 16)) {
                        // Header row with the title and the select all / none toggle
                        sd4 rowModifier = pn7.S(k86.a, 0.0F, 4.0F, 0.0F, 0.0F, 13);
                        st5 rowPolicy = rt5.a(horizontalArrangement, verticalAlignment, composer, 6);
                        int keyHash = Long.hashCode(composer.T);
                        t15 localMap = composer.l();
                        sd4 materializedModifier = mk7.D(composer, rowModifier);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        c74.F(setMeasurePolicy, composer, rowPolicy);
                        c74.F(setLocalMap, composer, localMap);
                        StringBuilderUtil.updateCompositeKeyHash(keyHash, composer, setCompositeKeyHash, composer,
                                compositeKeyHashBlock);
                        c74.F(setModifier, composer, materializedModifier);
                        // The holder comes from AllSelectedState(viewModel, 1), again created only
                        // when O returns the marker.
                        Object allSelectedValue = composer.O();
                        if (allSelectedValue == empty) {
                            allSelectedValue = ja6.b(new AllSelectedState(viewModel, 1));
                            composer.m0(allSelectedValue);
                        }
                        jd6 allSelected = (jd6) allSelectedValue;
                        String smsSubscribers = de3.X(R.string.sms_subscribers, composer);
                        ep1 colorSchemeLocal = ds0.a;
                        long titleColor = ((bs0) composer.j(colorSchemeLocal)).b;
                        ub2 fontWeight = ub2.t;
                        long titleFontSize = vi3.o(14);
                        vr6.b(smsSubscribers, pn7.P(modifier, 16.0F, 8.0F), titleColor, titleFontSize, fontWeight, null,
                                0L, new fo6(5), 0L, 0, false, 0, 0, null, composer, 1597488, 0, 261032);
                        int groupKey;
                        int selectLabelRes;
                        // The keys 1404230236 and 1404231670 differ from the email pair; true
                        // still selects the select_none text.
                        if ((Boolean) allSelected.getValue()) {
                            groupKey = 1404230236;
                            selectLabelRes = R.string.select_none;
                        } else {
                            groupKey = 1404231670;
                            selectLabelRes = R.string.select_all;
                        }
                        String selectLabel = StringFormat.groupedString(groupKey, selectLabelRes, composer, composer,
                                false);
                        long selectColor = ((bs0) composer.j(colorSchemeLocal)).f;
                        long selectFontSize = vi3.o(14);
                        sd4 selectPadding = pn7.P(modifier, 16.0F, 8.0F);
                        Object interactionSourceValue = composer.O();
                        mg4 interactionSource = (mg4) (interactionSourceValue == empty
                                ? StringBuilderUtil.rememberInteractionSource(composer)
                                : interactionSourceValue);
                        // The toggle is rebuilt under the same condition as in the email branch,
                        // but with 1 as its last argument.
                        boolean viewModelChanged = composer.h(viewModel);
                        Object toggleValue = composer.O();
                        if (viewModelChanged || toggleValue == empty) {
                            toggleValue = new ToggleSelectAllAction(allSelected, viewModel, 1);
                            composer.m0(toggleValue);
                        }
                        vr6.b(selectLabel, g66.u(selectPadding, interactionSource, null, false, null, (se2) toggleValue,
                                28), selectColor, selectFontSize, fontWeight, null, 0L, new fo6(6), 0L, 0, false, 0, 0,
                                null, composer, 1597440, 0, 261032);
                        composer.p(true);
                        // Five rows are bound to the SMS notify fields, in the email order: now,
                        // one hour, 24 hours, starts, ends.
                        boolean nowDarkMode = AppUtils.isDarkMode();
                        sd4 nowPadding = pn7.P(modifier, 4.0F, 6.0F);
                        String notifySMSSubscribers = de3.X(R.string.notify_subscribers_now, composer);
                        CreateMaintenanceForm nowForm = viewModel.getMaintenanceForm();
                        FormField notifySMSSubscribersNow = viewModel.getMaintenanceForm().getNotifySMSSubscribersNow();
                        new AsyncImageComposable(nowDarkMode, notifySMSSubscribers, nowForm, nowPadding,
                                notifySMSSubscribersNow, false, false, null, 864).renderContent(8, composer);
                        boolean oneHourDarkMode = AppUtils.isDarkMode();
                        sd4 oneHour = pn7.P(modifier, 4.0F, 6.0F);
                        // As in the email branch, the one-element array is the single format
                        // argument for notify_subscribers_starts.
                        String formattedOneHour = String.format(de3.X(R.string.notify_subscribers_starts, composer),
                                Arrays.copyOf(new Object[]{de3.X(R.string.one_hour, composer)}, 1));
                        CreateMaintenanceForm form = viewModel.getMaintenanceForm();
                        FormField oneHourField = viewModel.getMaintenanceForm().getNotifySMSSubscribers1Hour();
                        new AsyncImageComposable(oneHourDarkMode, formattedOneHour, form, oneHour, oneHourField, false,
                                false, null, 864).renderContent(8, composer);
                        boolean dayDarkMode = AppUtils.isDarkMode();
                        sd4 dayPadding = pn7.P(modifier, 4.0F, 6.0F);
                        String formattedDay = String.format(de3.X(R.string.notify_subscribers_starts, composer),
                                Arrays.copyOf(new Object[]{de3.X(R.string.twenty_four_hours, composer)}, 1));
                        CreateMaintenanceForm form2 = viewModel.getMaintenanceForm();
                        FormField notifySMSSubscribers24Hours = viewModel.getMaintenanceForm()
                                .getNotifySMSSubscribers24Hours();
                        // daily is true only for a non-null frequency with id 1. A null frequency
                        // gives false, so the 24-hour row then receives true as its sixth
                        // argument.
                        Frequency selectedFrequency = (Frequency) viewModel.getMaintenanceForm().getFrequency().state
                                .getValue();
                        boolean daily = selectedFrequency != null && selectedFrequency.getFrequencyId() == 1;
                        // As with the email 24-hour row, only this row passes 832 rather than 864.
                        new AsyncImageComposable(dayDarkMode, formattedDay, form2, dayPadding,
                                notifySMSSubscribers24Hours, !daily, false, null, 832).renderContent(8, composer);
                        boolean startsDarkMode = AppUtils.isDarkMode();
                        sd4 startsPadding = pn7.P(modifier, 4.0F, 6.0F);
                        String startsLabel = de3.X(R.string.notify_subscribers_maintenance_starts, composer);
                        CreateMaintenanceForm form3 = viewModel.getMaintenanceForm();
                        FormField notifySMSSubscribersWhenMaintenanceStarts = viewModel.getMaintenanceForm()
                                .getNotifySMSSubscribersWhenMaintenanceStarts();
                        new AsyncImageComposable(startsDarkMode, startsLabel, form3, startsPadding,
                                notifySMSSubscribersWhenMaintenanceStarts, false, false, null, 864)
                                .renderContent(8, composer);
                        boolean endsDarkMode = AppUtils.isDarkMode();
                        sd4 endsPadding = pn7.P(modifier, 4.0F, 6.0F);
                        String endsLabel = de3.X(R.string.notify_subscribers_maintenance_ends, composer);
                        CreateMaintenanceForm form4 = viewModel.getMaintenanceForm();
                        FormField notifySMSSubscribersWhenMaintenanceEnds = viewModel.getMaintenanceForm()
                                .getNotifySMSSubscribersWhenMaintenanceEnds();
                        new AsyncImageComposable(endsDarkMode, endsLabel, form4, endsPadding,
                                notifySMSSubscribersWhenMaintenanceEnds, false, false, null, 864)
                                .renderContent(8, composer);
                        // The frequency is read once more for the branch below; null again leads
                        // into the notify-before section.
                        Frequency frequency = (Frequency) viewModel.getMaintenanceForm().getFrequency().state.getValue();
                        // Daily maintenance has no "notify before" rows
                        if (frequency != null && frequency.getFrequencyId() == 1) {
                            // The keys differ from the email branch, but the daily case likewise
                            // issues b0 and then p(false).
                            composer.b0(-298635482);
                            composer.p(false);
                        } else {
                            composer.b0(-304849308);
                            Frequency currentFrequency = (Frequency) viewModel.getMaintenanceForm().getFrequency().state
                                    .getValue();
                            // Same lookup as the email branch: k feeds the row text and l keys
                            // each click action.
                            hy4 frequencyInfo = AppUtils.getFrequencyInfo(
                                    currentFrequency != null ? Integer.valueOf(currentFrequency.getFrequencyId()) : null,
                                    context);
                            String frequencyDisplay = (String) frequencyInfo.k;
                            int frequencyId = ((Number) frequencyInfo.l).intValue();
                            sd4 headerPadding = pn7.P(modifier, 16.0F, 8.0F);
                            String header = de3.X(R.string.notify_before_maintenance_starts, composer);
                            long headerFontSize = vi3.o(14);
                            long headerColor = ((bs0) composer.j(colorSchemeLocal)).b;
                            us6 headerStyle = ((a67) composer.j(d67.a)).o;
                            vr6.b(header, headerPadding, headerColor, headerFontSize, null, null, 0L, null, vi3.o(20), 0,
                                    false, 0, 0, headerStyle, composer, 24624, 48, 129000);
                            // The column is built exactly as in the email branch, with jx.c and
                            // wp1.x.
                            rs0 columnPolicy = ps0.a(jx.c, wp1.x, composer, 0);
                            int columnKeyHash = Long.hashCode(composer.T);
                            t15 columnLocalMap = composer.l();
                            sd4 columnModifier = mk7.D(composer, modifier);
                            composer.f0();
                            if (composer.S) {
                                composer.k(nodeFactory);
                            } else {
                                composer.p0();
                            }
                            c74.F(setMeasurePolicy, composer, columnPolicy);
                            c74.F(setLocalMap, composer, columnLocalMap);
                            StringBuilderUtil.updateCompositeKeyHash(columnKeyHash, composer, setCompositeKeyHash,
                                    composer, compositeKeyHashBlock);
                            c74.F(setModifier, composer, columnModifier);
                            // The loop runs between this b0 and the endGroups call after the loop.
                            composer.b0(-1685323015);
                            int index = 0;
                            for (Object item : (Iterable) incidents.getValue()) {
                                int nextIndex = index + 1;
                                // The guard is reachable only once the index overflows past
                                // Integer.MAX_VALUE.
                                if (index < 0) {
                                    q71.W();
                                    throw null;
                                }
                                FormField incident = (FormField) item;
                                st5 columnPolicyIncident = rt5.a(jx.a, verticalAlignment, composer, 0);
                                int itemKeyHash = Long.hashCode(composer.T);
                                t15 itemLocalMap = composer.l();
                                sd4 itemModifier = mk7.D(composer, modifier);
                                composer.f0();
                                if (composer.S) {
                                    composer.k(nodeFactory);
                                } else {
                                    composer.p0();
                                }
                                c74.F(setMeasurePolicy, composer, columnPolicyIncident);
                                c74.F(setLocalMap, composer, itemLocalMap);
                                StringBuilderUtil.updateCompositeKeyHash(itemKeyHash, composer, setCompositeKeyHash,
                                        composer, compositeKeyHashBlock);
                                c74.F(setModifier, composer, itemModifier);
                                boolean isDarkMode = AppUtils.isDarkMode();
                                // The weight stays 0.7, so w03.a is skipped and no clamping
                                // happens.
                                float dropdownWeight = 0.7F;
                                if (!(dropdownWeight > 0.0)) {
                                    w03.a("invalid weight; must be greater than zero");
                                }
                                sd4 itemPadding = pn7.P(new fo3(
                                        dropdownWeight > Float.MAX_VALUE ? Float.MAX_VALUE : dropdownWeight, true),
                                        16.0F, 8.0F);
                                CreateMaintenanceForm itemForm = viewModel.getMaintenanceForm();
                                // The handler is rebuilt when h(incident) is true or nothing
                                // matches, with 1 as the channel argument.
                                boolean changedItem = composer.h(incident);
                                Object onSelectIncident = composer.O();
                                if (changedItem || onSelectIncident == empty) {
                                    onSelectIncident = new IncidentChangeHandler(incident, 1);
                                    composer.m0(onSelectIncident);
                                }
                                ve2 onIncidentChange = (ve2) onSelectIncident;
                                new AsyncImageComposable(isDarkMode, frequencyDisplay, itemForm, itemPadding, incident,
                                        onIncidentChange, 5572).renderContent(8, composer);
                                r80 centerAlignment = wp1.v;
                                sd4 addButtonPadding = pn7.S(new jc7(centerAlignment), 0.0F, 0.0F, 16.0F, 0.0F, 11);
                                // The non-short-circuit | keeps both d calls running on every
                                // pass.
                                boolean rowChanged = composer.d(index) | composer.d(frequencyId);
                                Object onIncidentClick = composer.O();
                                if (rowChanged || onIncidentClick == empty) {
                                    // This constructor takes the index first and the holder
                                    // second, unlike the email call.
                                    onIncidentClick = new IncidentRowAction(index, incidents, frequencyId, 1);
                                    composer.m0(onIncidentClick);
                                }
                                sd4 addIncidentButton = g66.v(15, (se2) onIncidentClick, addButtonPadding, null, false);
                                // The first row adds entries (up to five), the others remove themselves
                                int addIconRes = index == 0 && ((List) incidents.getValue()).size() < 5
                                        ? R.drawable.ic_add
                                        : R.drawable.ic_close_small;
                                // With 4 entries, row 0 shows ic_add since 4 < 5; every row uses
                                // create_incidents as its description.
                                ou2.b(hf3.v(addIconRes, composer), de3.X(R.string.create_incidents, composer),
                                        addIncidentButton, ((bs0) composer.j(ds0.a)).f, composer, 8, 0);
                                // This ends the entry's row, matching its f0, before the index
                                // advances.
                                composer.p(true);
                                index = nextIndex;
                            }
                            // It runs only when the frequency id is not 1, after the last entry.
                            StringFormat.endGroups(composer, false, true, false);
                        }
                        // It is reached in both the daily and non-daily cases.
                        ee3.d(composer, k86.c(modifier, 8.0F));
                    } else {
                        // It is taken when R returns false.
                        composer.U();
                    }
                    // The result is the same h77.a in every case.
                    return h77.a;
                }
        }
    }
}
