/*
 * Implements the two-argument function type gf2, with behaviour fixed by whichever of three
 * constructors ran: each stores a distinct variant number and invoke switches on it, casting the
 * shared Object fields back to that variant's types. Variant 0 takes a composer and an Integer
 * flag value and emits an incident card. The card holds a title, a date chosen by mode, counters
 * or a frequency label, and an action list passed on to i54. Variant 1 forwards the same captured
 * state to rn7.j. Variant 2 reads its arguments as a measure scope and constraints, measures five
 * tagged slots and places them according to mode, writing computed padding into the lw5 value.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.zoho.mestatusiq.R;
import com.zoho.mestatusiq.data.Incidents;

import java.util.List;

public final class IncidentScreenLambda implements gf2 {
    /**
     * Selects the branch in invoke: 0 for the card, 1 for the call to rn7.j, 2 for the slot
     * layout; each constructor sets it once.
     */
    public final int variant;
    /**
     * These Object fields hold different types per variant. Under variant 2 they hold slot content
     * rather than what their names say: themeState is the mw5.TopBar content, listState the
     * Snackbar, filterState the Fab, snackbarState the BottomBar and activity the MainContent.
     */
    public final Object incidentState;
    public final Object themeState;
    public final Object viewModel;
    public final Object listState;
    public final Object activity;
    public final Object filterState;
    public final Object snackbarState;
    /**
     * Under variants 0 and 1 this picks the date field, the counter row and the action set. Under
     * variant 2 it picks the Fab placement: 0 puts it at the start edge, 2 or 3 at the end edge,
     * and any other value centers it.
     */
    public final int mode;

    /**
     * Card variant; its parameter order differs from the variant 1 constructor, so each signature
     * maps to a single variant.
     */
    public IncidentScreenLambda(qh4 incidentState, int mode, IncidentWrapper viewModel,
                                qh4 themeState, Activity activity, qh4 listState,
                                qh4 filterState, qh4 snackbarState) {
        this.variant = 0;
        this.incidentState = incidentState;
        this.mode = mode;
        this.viewModel = viewModel;
        this.themeState = themeState;
        this.activity = activity;
        this.listState = listState;
        this.filterState = filterState;
        this.snackbarState = snackbarState;
    }

    /**
     * Captures the same state as variant 0, for forwarding to rn7.j.
     */
    public IncidentScreenLambda(qh4 incidentState, qh4 themeState,
                                IncidentWrapper viewModel, Activity activity, int mode,
                                qh4 listState, qh4 filterState,
                                qh4 snackbarState, int ignored) {
        this.variant = 1;
        this.incidentState = incidentState;
        this.themeState = themeState;
        this.viewModel = viewModel;
        this.activity = activity;
        this.mode = mode;
        this.listState = listState;
        this.filterState = filterState;
        this.snackbarState = snackbarState;
    }

    /**
     * Layout variant: the gh7 value supplies the d, b and c values read in invoke, and the lw5
     * value receives the computed padding.
     */
    public IncidentScreenLambda(gh7 incidentState, gf2 themeState,
                                gf2 listState, gf2 filterState, int mode,
                                gf2 snackbarState, lw5 viewModel,
                                gf2 activity) {
        this.variant = 2;
        this.incidentState = incidentState;
        this.themeState = themeState;
        this.listState = listState;
        this.filterState = filterState;
        this.mode = mode;
        this.snackbarState = snackbarState;
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Variants 0 and 1 return this h77.a value, while variant 2 returns the result of dj.d0
        // instead.
        h77 unit = h77.a;
        switch (this.variant) {
            // Incident card content
            case 0: {
                qh4 incidentState = (qh4) this.incidentState;
                IncidentWrapper viewModel = (IncidentWrapper) this.viewModel;
                qh4 themeState = (qh4) this.themeState;
                Activity activity = (Activity) this.activity;
                qh4 listState = (qh4) this.listState;
                qh4 filterState = (qh4) this.filterState;
                qh4 snackbarState = (qh4) this.snackbarState;
                // p0 and p1 arrive untyped through gf2 and are cast here to the composer and its
                // Integer flags.
                qg2 composer = (qg2) p0;
                int flags = (Integer) p1;
                // If R reports false, only U is called and the whole card is skipped.
                if (!composer.R(flags & 1, (flags & 3) != 2)) {
                    composer.U();
                } else {
                    // A null incident yields only its own b0/p(false) pair and no card.
                    Incidents incident = ((IncidentState) incidentState.getValue()).incident;
                    if (incident == null) {
                        composer.b0(-1409765620);
                        composer.p(false);
                    } else {
                        composer.b0(-1409765619);
                        // a3 is the base modifier for the outer column, the title, the row and the
                        // card itself, while a4 is the base for the inner parts and spacers.
                        v42 a3 = k86.a;
                        sd4 sd = q71.m(a3,
                                hr0.E(composer).n,
                                gt5.b(28.0F));
                        q80 x = wp1.x;
                        fx c = jx.c;
                        rs0 rs = ps0.a(c, x, composer, 48);
                        // Each container below repeats this sequence: read T's hash and l(), run
                        // mk7.D on the modifier, call f0, then k(c0) when S is true or p0
                        // otherwise, then feed the results to c74.F and lf0.s in the fixed order
                        // q, p, r, s, o.
                        int hashCode = Long.hashCode(composer.T);
                        t15 t = composer.l();
                        sd4 sd1 = mk7.D(composer, sd);
                        lw0.d.getClass();
                        composer.f0();
                        boolean z = composer.S;
                        lx2 c0 = lm3.c0;
                        if (z) {
                            composer.k(c0);
                        } else {
                            composer.p0();
                        }
                        tv0 q1 = pl5.q;
                        c74.F(q1, composer, rs);
                        tv0 p = pl5.p;
                        c74.F(p, composer, t);
                        Integer integer = hashCode;
                        tv0 r1 = pl5.r;
                        c74.F(r1, composer, integer);
                        ea0 s1 = pl5.s;
                        c74.C(composer, s1);
                        tv0 o3 = pl5.o;
                        c74.F(o3, composer, sd1);
                        pd4 a4 = pd4.a;
                        sd4 sd2 = pn7.P(a4, 16.0F, 16.0F);
                        // Inner column nested in the first, built with the same sequence but flag
                        // 0 instead of 48.
                        rs0 rs1 = ps0.a(c, x, composer, 0);
                        int hashCode1 = Long.hashCode(composer.T);
                        t15 t1 = composer.l();
                        sd4 sd3 = mk7.D(composer, sd2);
                        composer.f0();
                        if (composer.S) {
                            composer.k(c0);
                        } else {
                            composer.p0();
                        }
                        c74.F(q1, composer, rs1);
                        c74.F(p, composer, t1);
                        // lf0.s here stands in for the separate r and s steps written out for the
                        // outer column.
                        lf0.s(hashCode1, composer, r1, composer, s1);
                        c74.F(o3, composer, sd3);
                        // Falls back to the maintenance title when the incident title is null.
                        String s2 = String.valueOf(incident.getIncidentTitle() != null ? incident.getIncidentTitle() : incident.getMaintenanceTitle());
                        float f;
                        // f is 2 only when the maintenance flag is non-null and true, while false
                        // and null both give 10; it becomes the last float passed to pn7.S for the
                        // title.
                        if (incident.isSite24x7Maintenance() != null) {
                            Boolean site24x7Maintenance = incident.isSite24x7Maintenance();
                            site24x7Maintenance.getClass();
                            if (site24x7Maintenance.booleanValue())
                                f = 2.0F;
                            else
                                f = 10.0F;
                        } else {
                            f = 10.0F;
                        }
                        sd4 sd4 = pn7.S(a3, 0.0F, 0.0F, 0.0F, f, 7);
                        long o4 = vi3.o(22);
                        long o5 = vi3.o(16);
                        vr6.b(s2, sd4, hr0.E(composer).b,
                                o5, ub2.t, null, 0L, null,
                                o4, 2, false, 1, 0,
                                null, composer, 1597440, 25008, 239528);
                        r80 v = wp1.v;
                        // Row holding the date cell and the counter cell, built with jx.a and v
                        // rather than the column arguments above.
                        st5 st = rt5.a(jx.a, v, composer, 48);
                        int hashCode2 = Long.hashCode(composer.T);
                        t15 t2 = composer.l();
                        sd4 sd5 = mk7.D(composer, a3);
                        composer.f0();
                        if (composer.S) {
                            composer.k(c0);
                        } else {
                            composer.p0();
                        }
                        c74.F(q1, composer, st);
                        c74.F(p, composer, t2);
                        lf0.s(hashCode2, composer, r1, composer, s1);
                        c74.F(o3, composer, sd5);
                        int mode = this.mode;
                        ut5 a5 = ut5.a;
                        // Mode 2 shows the end date, and every other mode shows a start date,
                        // preferring the incident start over the maintenance start.
                        if (mode != 2) {
                            composer.b0(-2083790252);
                            // A date counts only when it is non-null and not matched with "" by
                            // o43.u. If formatDate returns null, the text is hidden but the
                            // b0/p(false) pair remains. Every b0 in this block meets a p(false) on
                            // the same path, and any added branch should mirror that.
                            if (incident.getIncidentBeganAt() != null && !o43.u(incident.getIncidentBeganAt(), "")) {
                                composer.b0(-2083659959);
                                String incidentBeganAt = incident.getIncidentBeganAt();
                                incidentBeganAt.getClass();
                                String s3 = IncidentUtils.formatDate(incidentBeganAt);
                                if (s3 == null) {
                                    composer.b0(-2083659960);
                                    composer.p(false);
                                } else {
                                    composer.b0(-2083659959);
                                    // The incident start date passes 0.6 to ut5.c, while the
                                    // maintenance start date and this branch's "-" placeholder
                                    // pass 0.8.
                                    sd4 sd6 = ut5.c(a5, a4, 0.6F);
                                    long o6 = vi3.o(12);
                                    vr6.b(s3, sd6,
                                            sr0.b(0.6F, hr0.E(composer).b),
                                            o6, null, null, 0L, null,
                                            0L, 2, false, 1, 0,
                                            null, composer, 24576, 24960, 241640);
                                    composer.p(false);
                                }
                                composer.p(false);
                            } else if (incident.getMaintenanceBeganAt() != null && !o43.u(incident.getMaintenanceBeganAt(), "")) {
                                composer.b0(-2082943735);
                                String maintenanceBeganAt = incident.getMaintenanceBeganAt();
                                maintenanceBeganAt.getClass();
                                String s3 = IncidentUtils.formatDate(maintenanceBeganAt);
                                if (s3 == null) {
                                    composer.b0(-2082943736);
                                    composer.p(false);
                                } else {
                                    composer.b0(-2082943735);
                                    sd4 sd6 = ut5.c(a5, a4, 0.8F);
                                    long o6 = vi3.o(12);
                                    vr6.b(s3, sd6,
                                            sr0.b(0.6F, hr0.E(composer).b),
                                            o6, null, null, 0L, null,
                                            0L, 2, false, 1, 0,
                                            null, composer, 24576, 24960, 241640);
                                    composer.p(false);
                                }
                                composer.p(false);
                            } else {
                                // With neither start date present, a "-" is shown, using the
                                // shorter vr6.b argument set.
                                composer.b0(-2082351449);
                                sd4 sd6 = ut5.c(a5, a4, 0.8F);
                                long o6 = vi3.o(12);
                                vr6.b("-", sd6, sr0.b(0.6F, hr0.E(composer).b), o6,
                                        null, null, 0L, null, 0L, 0,
                                        false, 0, 0, null, composer, 24582, 0, 262120);
                                composer.p(false);
                            }
                            composer.p(false);
                        } else {
                            composer.b0(-2081954618);
                            // Only incidentEndedAt is consulted here; no maintenance end date is
                            // checked, so without it a "-" is shown.
                            if (incident.getIncidentEndedAt() != null && !o43.u(incident.getIncidentEndedAt(), "")) {
                                composer.b0(-2081801943);
                                String incidentEndedAt = incident.getIncidentEndedAt();
                                incidentEndedAt.getClass();
                                String s3 = IncidentUtils.formatDate(incidentEndedAt);
                                if (s3 == null) {
                                    composer.b0(-2081801944);
                                    composer.p(false);
                                } else {
                                    composer.b0(-2081801943);
                                    sd4 sd6 = ut5.c(a5, a4, 0.6F);
                                    long o6 = vi3.o(12);
                                    vr6.b(s3, sd6,
                                            sr0.b(0.6F, hr0.E(composer).b),
                                            o6, null, null, 0L, null,
                                            0L, 2, false, 1, 0,
                                            null, composer, 24576, 24960, 241640);
                                    composer.p(false);
                                }
                                composer.p(false);
                            } else {
                                composer.b0(-2081209657);
                                sd4 sd6 = ut5.c(a5, a4, 0.6F);
                                long o6 = vi3.o(12);
                                vr6.b("-", sd6, sr0.b(0.6F, hr0.E(composer).b), o6,
                                        null, null, 0L, null, 0L, 0,
                                        false, 0, 0, null, composer, 24582, 0, 262120);
                                composer.p(false);
                            }
                            composer.p(false);
                        }
                        // Last cell of the row, given 0.4 and jx.b, holding either the subscriber
                        // counts or the frequency.
                        sd4 sd6 = ut5.c(a5, a4, 0.4F);
                        st5 st1 = rt5.a(jx.b, v, composer, 54);
                        int hashCode3 = Long.hashCode(composer.T);
                        t15 t3 = composer.l();
                        sd4 sd7 = mk7.D(composer, sd6);
                        composer.f0();
                        if (composer.S) {
                            composer.k(c0);
                        } else {
                            composer.p0();
                        }
                        c74.F(q1, composer, st1);
                        c74.F(p, composer, t3);
                        lf0.s(hashCode3, composer, r1, composer, s1);
                        c74.F(o3, composer, sd7);
                        // Modes other than 1 show the email and SMS sent counts, separated by
                        // k86.l(a4, 10). Mode 1 shows the frequency label only when
                        // maintenanceFreqId is set, and otherwise shows nothing.
                        if (mode != 1) {
                            composer.b0(89579148);
                            ou2.b(hf3.v(R.drawable.ic_mail, composer),
                                    de3.X(R.string.notify_email_subscribers, composer), null,
                                    sr0.b(0.6F, hr0.E(composer).b), composer, 8, 4);
                            sd4 sd8 = pn7.S(a4, 4.0F, 0.0F, 0.0F, 2.0F, 6);
                            String s3 = String.valueOf(incident.getEmailSentCount());
                            long o6 = vi3.o(12);
                            vr6.b(s3, sd8, sr0.b(0.6F, hr0.E(composer).b),
                                    o6, null, null, 0L, null, 0L,
                                    0, false, 0, 0, null, composer, 24624, 0, 262120);
                            ee3.d(composer, k86.l(a4, 10.0F));
                            ou2.b(hf3.v(R.drawable.ic_sms, composer),
                                    de3.X(R.string.notify_sms_subscribers, composer), null,
                                    sr0.b(0.6F, hr0.E(composer).b), composer, 8, 4);
                            sd4 sd9 = pn7.S(a4, 4.0F, 0.0F, 0.0F, 2.0F, 6);
                            String s4 = String.valueOf(incident.getSmsSentCount());
                            long o7 = vi3.o(12);
                            vr6.b(s4, sd9, sr0.b(0.6F, hr0.E(composer).b),
                                    o7, null, null, 0L, null, 0L,
                                    0, false, 0, 0, null, composer, 24624, 0, 262120);
                            composer.p(false);
                        } else if (incident.getMaintenanceFreqId() != null) {
                            composer.b0(91242763);
                            // The Context comes from composer.j(xf.b) because getFrequencyLabel
                            // takes one to build the label.
                            Context context = (Context) composer.j(xf.b);
                            ou2.b(hf3.v(R.drawable.ic_refresh, composer),
                                    de3.X(R.string.frequency, composer), null,
                                    sr0.b(0.6F, hr0.E(composer).b), composer, 8, 4);
                            sd4 sd8 = pn7.S(a4, 4.0F, 0.0F, 0.0F, 2.0F, 6);
                            Integer maintenanceFreqId = incident.getMaintenanceFreqId();
                            maintenanceFreqId.getClass();
                            String s3 = IncidentUtils.getFrequencyLabel(context, maintenanceFreqId);
                            long o6 = vi3.o(12);
                            vr6.b(s3, sd8, sr0.b(0.6F, hr0.E(composer).b),
                                    o6, null, null, 0L, null, 0L,
                                    0, false, 0, 0, null, composer, 24624, 0, 262120);
                            composer.p(false);
                        } else {
                            composer.b0(92219139);
                            composer.p(false);
                        }
                        tc2.s(composer, true, true, true);
                        // Actions offered on the card depend on access, mode and maintenance type
                        boolean k1 = IncidentUtils.permissions.isReadOnly();
                        ReadOnlyAction d = ReadOnlyAction.INSTANCE;
                        List list;
                        // Worked case: not read-only, mode 2 and a null flag give [ReadOnly,
                        // NonOngoing, Common], and mode 1 drops ReadOnly. Mode 0 ignores the
                        // maintenance flag, while a true flag in any other mode gives a
                        // single-element list.
                        if (!k1) {
                            CommonAction d1 = CommonAction.INSTANCE;
                            if (mode == 0) {
                                // The optional scheduled-end action depends on
                                // viewModel.vm.details, not on the incident, and sits between
                                // ReadOnly and Common.
                                String scheduledEndTime = viewModel.vm.details.getScheduledEndTime();
                                OngoingAction d2 = OngoingAction.INSTANCE;
                                if (scheduledEndTime == null)
                                    list = q71.L(new IncidentAction[]{d2, d, d1});
                                else
                                    list = q71.L(new IncidentAction[]{d2, d, ScheduledEndAction.INSTANCE, d1});
                            } else if (incident.isSite24x7Maintenance() != null) {
                                Boolean site24x7Maintenance = incident.isSite24x7Maintenance();
                                site24x7Maintenance.getClass();
                                if (site24x7Maintenance.booleanValue()) {
                                    list = q71.K(Site24x7MaintenanceAction.INSTANCE);
                                } else {
                                    NonOngoingAction d2 = NonOngoingAction.INSTANCE;
                                    if (mode == 1)
                                        list = q71.L(new IncidentAction[]{d2, d1});
                                    else
                                        list = q71.L(new IncidentAction[]{d, d2, d1});
                                }
                            } else {
                                NonOngoingAction d2 = NonOngoingAction.INSTANCE;
                                if (mode == 1)
                                    list = q71.L(new IncidentAction[]{d2, d1});
                                else
                                    list = q71.L(new IncidentAction[]{d, d2, d1});
                            }
                        } else {
                            // Read-only access reduces the list to the single ReadOnly action
                            // whatever the mode.
                            list = q71.K(d);
                        }
                        sd4 sd8 = pn7.S(a3, 16.0F, 0.0F, 16.0F, 16.0F, 2);
                        long h;
                        // useOutlinedCards is read three times. When true, the container is sr0.h
                        // and the border has width 1 in theme color j. Otherwise the container
                        // uses theme color a and the border has width 0 with sr0.h.
                        if (IncidentUtils.useOutlinedCards()) {
                            composer.b0(348561736);
                            composer.p(false);
                            h = sr0.h;
                        } else {
                            composer.b0(348563108);
                            h = hr0.E(composer).a;
                            composer.p(false);
                        }
                        vh0 vh = rn7.C(h, composer);
                        float f1 = IncidentUtils.useOutlinedCards() ? 1.0F : 0.0F;
                        long j;
                        if (IncidentUtils.useOutlinedCards()) {
                            composer.b0(348569093);
                            j = hr0.E(composer).j;
                            composer.p(false);
                        } else {
                            composer.b0(348569736);
                            composer.p(false);
                            j = sr0.h;
                        }
                        y90 y = e84.f(f1, j);
                        // The card body is the i54 lambda, which receives the action list, every
                        // captured state, the incident and mode; ka7.a also gets the 20-unit gt5.b
                        // shape and the border from e84.f.
                        ka7.a(sd8, gt5.b(20.0F),
                                vh, null, y, g66.K(-1513329589,
                                        new i54(list, incidentState, viewModel, themeState, activity, incident, listState, filterState, mode, snackbarState), composer), composer, 196608, 8);
                        composer.p(true);
                        composer.p(false);
                    }
                }
                return unit;
            }
            // Restarts the card composable with updated change flags
            case 1: {
                qh4 incidentState = (qh4) this.incidentState;
                qh4 themeState = (qh4) this.themeState;
                IncidentWrapper viewModel = (IncidentWrapper) this.viewModel;
                Activity activity = (Activity) this.activity;
                qh4 listState = (qh4) this.listState;
                qh4 filterState = (qh4) this.filterState;
                qh4 snackbarState = (qh4) this.snackbarState;
                qg2 composer = (qg2) p0;
                ((Integer) p1).getClass();
                int i = nf3.C(567);
                rn7.j(incidentState, themeState, viewModel, activity,
                        this.mode, listState, filterState, snackbarState, composer, i);
                return unit;
            }
            // Scaffold layout: measures top bar, snackbar, FAB, bottom bar and main content
            default: {
                gh7 gh = (gh7) this.incidentState;
                gf2 gf = (gf2) this.themeState;
                gf2 gf1 = (gf2) this.listState;
                gf2 gf3 = (gf2) this.filterState;
                gf2 gf4 = (gf2) this.snackbarState;
                lw5 lw = (lw5) this.viewModel;
                gf2 gf5 = (gf2) this.activity;
                dj6 dj = (dj6) p0;
                oz0 oz = (oz0) p1;
                // h enters the Fab x arithmetic below, and h and g go to d0 together; a1 is
                // derived from the same constraints for the slots that are measured unshifted.
                int h = oz0.h(oz.a);
                int g = oz0.g(oz.a);
                long a1 = oz0.a(oz.a, 0, 0, 0, 0, 10);
                // d and b depend on layout direction but c does not. Together they shrink the
                // constraints for only the Snackbar and Fab slots, through qz0.i(-d-b, -c, a1).
                int d = gh.d(dj, dj.getLayoutDirection());
                int b = gh.b(dj, dj.getLayoutDirection());
                int c = gh.c(dj);
                // Each slot is fetched with dj.v and its mw5 tag, reduced by mr0.r0 to one h84 and
                // measured with x; in the resulting o25, k feeds the horizontal arithmetic and l
                // the vertical.
                o25 o3 = ((h84) mr0.r0(dj.v(gf, mw5.TopBar))).x(a1);
                h84 h1 = (h84) mr0.r0(dj.v(gf1, mw5.Snackbar));
                int i = -d - b;
                int i1 = -c;
                o25 o4 = h1.x(qz0.i(i, i1, a1));
                o25 o5 = ((h84) mr0.r0(dj.v(gf3, mw5.Fab))).x(qz0.i(i, i1, a1));
                int k1 = o5.k;
                int p = this.mode;
                k12 k2;
                // A Fab result with k and l both 0 counts as absent, which leaves k2 null and
                // later the Fab offset integer null too.
                if (k1 == 0 && o5.l == 0) {
                    k2 = null;
                } else {
                    int l1 = o5.l;
                    tl3 tl = tl3.Ltr;
                    int q0;
                    int i2;
                    int q01;
                    // Example with h 1080, k1 140, d and b 0, and dj.q0(16.0F) giving 42: mode 0
                    // gives 42 in LTR and 898 in RTL, mode 2 in LTR gives 898, and mode 1 gives
                    // (1080-140)/2 = 470.
                    if (p == 0) {
                        if (dj.getLayoutDirection() == tl) {
                            q0 = dj.q0(16.0F);
                            i2 = q0 + d;
                        } else {
                            q01 = dj.q0(16.0F);
                            i2 = h - q01 - k1 - b;
                        }
                    } else if (p != 2 && p != 3) {
                        i2 = (h - k1 + d - b) / 2;
                    } else if (dj.getLayoutDirection() != tl) {
                        q0 = dj.q0(16.0F);
                        i2 = q0 + d;
                    } else {
                        q01 = dj.q0(16.0F);
                        i2 = h - q01 - k1 - b;
                    }
                    k2 = new k12();
                    k2.a = i2;
                    k2.b = l1;
                }
                o25 o6 = ((h84) mr0.r0(dj.v(gf4, mw5.BottomBar))).x(a1);
                int i2;
                // i2 now flags a missing bottom bar, being 1 when its k and l are both 0.
                if (o6.k == 0 && o6.l == 0)
                    i2 = 1;
                else
                    i2 = 0;
                Integer integer;
                // The Fab's offset from the bottom is the bar height + Fab height + q0(16) when a
                // bottom bar exists and mode is not 3, and otherwise q0(16) + Fab height + gh.c.
                // Example: bar 150, Fab 140 and margin 42 give 332, while mode 3 with c 20 gives
                // 202.
                if (k2 != null) {
                    int b1 = k2.b;
                    int i3;
                    int q0;
                    if (i2 == 0 && p != 3) {
                        i3 = o6.l + b1;
                        q0 = dj.q0(16.0F);
                    } else {
                        i3 = dj.q0(16.0F) + b1;
                        q0 = gh.c(dj);
                    }
                    integer = q0 + i3;
                } else {
                    integer = null;
                }
                int l1 = o4.l;
                int i3;
                // The snackbar offset i3 is its height plus what lies beneath it: the Fab offset
                // if present, else the bottom bar height, else gh.c. Example: a 120 snackbar over
                // a Fab offset of 332 gives 452, and a zero-height snackbar gives 0.
                if (l1 != 0) {
                    int intValue;
                    if (integer != null) {
                        intValue = integer;
                    } else {
                        // o6.l is boxed so that the missing-bar case can null it and fall through
                        // to gh.c.
                        Integer integer1 = o6.l;
                        if (i2 != 0)
                            integer1 = null;
                        if (integer1 != null)
                            intValue = integer1.intValue();
                        else
                            intValue = gh.c(dj);
                    }
                    i3 = l1 + intValue;
                } else {
                    i3 = 0;
                }
                d23 d1 = new d23(gh, dj);
                float f;
                // The top value comes from d1.d() without a top bar, and otherwise from the bar
                // height through dj.Q; the bottom value f1 works the same way with d1.a().
                if (o3.k == 0 && o3.l == 0)
                    f = d1.d();
                else
                    f = dj.Q(o3.l);
                float f1;
                if (i2 != 0)
                    f1 = d1.a();
                else
                    f1 = dj.Q(o6.l);
                // The side values come from pn7.B and pn7.A for the current direction, and the fx4
                // is written into lw.a before the MainContent slot is measured.
                float f2 = pn7.B(d1, dj.getLayoutDirection());
                float f3 = pn7.A(d1, dj.getLayoutDirection());
                fx4 fx = new fx4(f2, f, f3, f1);
                lw.a.setValue(fx);
                o25 o7 = ((h84) mr0.r0(dj.v(gf5, mw5.MainContent))).x(a1);
                dj6 dj1;
                // jw5 receives every measured result and offset, including the possibly null k2
                // and integer, and is passed to d0 with h and g to form this variant's result.
                jw5 jw = new jw5(o7, o3, o4, h, gh, dj1 = dj, g, i3, o6, k2, o5, integer);
                return dj1.d0(h, g, vt1.k, jw);
            }
        }
    }
}
