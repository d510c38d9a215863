/*
 * One three-argument invoke serves many unrelated Compose bodies. switchId is fixed at
 * construction and picks a branch, and the two captured fields carry that branch's inputs, cast to
 * whatever types it expects. Most branches read the composer from p2 and a changed-flags int from
 * p3, run their content only when composer.R accepts those flags, call composer.U otherwise, and
 * return h77.a. Case 11 instead turns three Floats into a settle offset, case 15 applies a
 * typeface span, and cases 14 and 19 return a built sd4. Ids 0 to 6 and the default are written
 * inline; ids 7 to 19 delegate to private methods.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.mestatusiq.R;
import com.zoho.mestatusiq.StatusIqApplication;
import com.zoho.mestatusiq.chatbot.ui.postmortem.AssistantPostmortemForm;
import com.zoho.mestatusiq.data.Components;
import com.zoho.mestatusiq.data.Severity;
import com.zoho.mestatusiq.data.Timezones;
import com.zoho.mestatusiq.form.CreateIncidentsForm;
import com.zoho.mestatusiq.form.CreateMaintenanceForm;
import com.zoho.mestatusiq.form.ExtendMaintenanceForm;
import com.zoho.mestatusiq.widget.StatusIqWidgetConfigActivity;

import java.util.Arrays;
import java.util.List;

import okhttp3.Headers;

/**
 * Three-argument composable lambda bodies, selected by {@link #switchId}.
 */
public final class ComposableSectionLambda implements hf2 {
    /**
     * Branch selector for invoke. Each of 0 through 19 has its own case. Every other value,
     * negative ones included, runs the default branch, which expects an mj4 and a String as
     * captures.
     */
    public final int switchId;
    /**
     * Untyped first capture that each branch casts to its own type. A value that does not match
     * the chosen switchId shows up only as a ClassCastException, and only when invoke first runs
     * that branch.
     */
    public final Object capturedFirst;
    /**
     * Untyped second capture, cast per branch like capturedFirst. A null here is tolerated only
     * where a branch tests for it, as case 1 does for its message string.
     */
    public final Object capturedSecond;

    /**
     * Stores the three values as given, without checking them. Keeping switchId and the capture
     * types in step is left to the caller.
     */
    public ComposableSectionLambda(int switchId, Object capturedFirst, Object capturedSecond) {
        this.switchId = switchId;
        this.capturedFirst = capturedFirst;
        this.capturedSecond = capturedSecond;
    }

    /**
     * Builds the id-17 variant that renderStatusItem reads: the row item becomes capturedFirst and
     * the strings become capturedSecond. The if6 argument is accepted but never stored, so it
     * cannot affect what is drawn.
     */
    public ComposableSectionLambda(Row.a item, if6 ignored, WidgetStrings strings) {
        switchId = 17;
        this.capturedFirst = item;
        this.capturedSecond = strings;
    }

    /**
     * Fills and renders a g11 scope that lives across passes. When composer.O returns the rw0.a
     * marker, a new g11 is made and handed to composer.m0; on later passes the returned object is
     * reused. Its list a is cleared before sections runs, so entries added on an earlier pass are
     * dropped rather than doubled. Only then is scope.a called with the f11 content.
     */
    private final Object buildSectionContent(Object p1, Object p2, Object p3) {
        ve2 sections = (ve2) this.capturedFirst;
        f11 content = (f11) this.capturedSecond;
        qg2 composer = (qg2) p2;
        int changed = (Integer) p3;
        // Shared gate of the body methods. The second argument is false only when bit 16 of
        // changed is set and bit 0 is clear: changed = 16 gives false, while 0, 1 or 17 give true.
        // composer.R decides between the content and composer.U from these two values.
        if (composer.R(changed & 1, (changed & 0x11) != 16)) {
            Object remembered = composer.O();
            // An identity comparison with rw0.a separates the first pass from later ones. Any
            // other returned object is taken to be the stored g11 and is cast without a check.
            if (remembered == rw0.a) {
                remembered = new g11();
                composer.m0(remembered);
            }
            g11 scope = (g11) remembered;
            // Clearing must come before sections.invoke. Without it, each pass would append the
            // same items again to the reused list.
            scope.a.clear();
            sections.invoke(scope);
            scope.a(content, composer, 0);
        } else {
            composer.U();
        }
        return h77.a;
    }

    /**
     * Emits six fields bound to viewModel.d(), a CreateIncidentsForm, inside one layout node, in
     * this order: title, severity, start date, end date, timezone and affected components. The
     * node is opened by the f0 sequence and closed by the composer.p(true) at the end, so any
     * added field must sit between them. Each field reads AppUtils.m() afresh, takes its label
     * from de3.X, and calls viewModel.d() again rather than reusing one result.
     */
    private final Object buildIncidentFields(Object p1, Object p2, Object p3) {
        MaintenanceViewModel viewModel = (MaintenanceViewModel) this.capturedFirst;
        lz4 incidentStatusItem = (lz4) this.capturedSecond;
        qg2 composer = (qg2) p2;
        int changed = (Integer) p3;
        if (composer.R(changed & 1, (changed & 0x11) != 16)) {
            pd4 baseModifier = pd4.a;
            sd4 columnModifier = pn7.Q(baseModifier, 0.0F, 8.0F, 1);
            rs0 columnPolicy = ps0.a(jx.c, wp1.x, composer, 0);
            // Node set-up pattern used by every container in this file. It records the key hash,
            // the local map and the materialized modifier, then calls composer.f0. It then calls
            // composer.k with the node factory when composer.S is true, or composer.p0 when it is
            // false, and finally runs the c74 setters. Here it is paired with the composer.p(true)
            // after the last field.
            int keyHash = Long.hashCode(composer.T);
            t15 localMap = composer.l();
            sd4 materialized = mk7.D(composer, columnModifier);
            composer.f0();
            if (composer.S) {
                composer.k(lm3.c0);
            } else {
                composer.p0();
            }
            c74.F(pl5.q, composer, columnPolicy);
            c74.F(pl5.p, composer, localMap);
            Integer boxedKeyHash = keyHash;
            c74.F(pl5.r, composer, boxedKeyHash);
            c74.C(composer, pl5.s);
            c74.F(pl5.o, composer, materialized);
            // This is the same flag that chooses the Dark date-picker style further down; every
            // field passes its own fresh read of it.
            boolean titleDark = AppUtils.m();
            sd4 titleModifier = pn7.P(baseModifier, 16.0F, 8.0F);
            String titleLabel = de3.X(R.string.incident_title, composer);
            CreateIncidentsForm titleForm = viewModel.d();
            s32 title = viewModel.d().getTitle();
            new nn0(titleDark, titleLabel, titleForm, titleModifier, title, null, 15812).c(8, composer);
            boolean severityDark = AppUtils.m();
            sd4 severityModifier = pn7.P(baseModifier, 16.0F, 8.0F);
            String severityLabel = de3.X(R.string.incident_severity, composer);
            CreateIncidentsForm severityForm = viewModel.d();
            s32 severity = viewModel.d().getSeverity();
            new ko0(severityDark, severityLabel, severityForm, severityModifier, severity, false, null, 1376)
                    .c(Severity.$stable | 8, composer);
            boolean startDark = AppUtils.m();
            sd4 startModifier = pn7.P(baseModifier, 16.0F, 8.0F);
            String startLabel = de3.X(R.string.incident_started_at, composer);
            CreateIncidentsForm startForm = viewModel.d();
            s32 startDate = viewModel.d().getStartDate();
            // When AppUtils.m() is true this selects CustomDatePickerDialogDark, otherwise
            // CustomDatePickerDialog. The end-date field repeats the same choice.
            int startDialogStyle = AppUtils.m() ? R.style.CustomDatePickerDialogDark : R.style.CustomDatePickerDialog;
            Object rememberedStartAction = composer.O();
            pl5 empty = rw0.a;
            // s41.r is stored on the first pass only, with no key check, so the same start action
            // object is handed to a91 on every later pass.
            if (rememberedStartAction == empty) {
                rememberedStartAction = s41.r;
                composer.m0(rememberedStartAction);
            }
            ve2 startAction = (ve2) rememberedStartAction;
            new a91(startDark, startLabel, startForm, startModifier, startDate, false, false, startAction,
                    startDialogStyle, 9156).c(8, composer);
            boolean endDark = AppUtils.m();
            String endLabel = de3.X(R.string.incident_ended_at, composer);
            CreateIncidentsForm endForm = viewModel.d();
            sd4 endModifier = pn7.P(baseModifier, 16.0F, 8.0F);
            s32 endDate = viewModel.d().getEndDate();
            // This is true only when incidentStatusItem.g() returns exactly 1; 0, 2 or any other
            // value gives false. The start-date field passes a constant false in the same argument
            // position, so this is the only date field whose flag depends on the status item.
            boolean endEnabled = incidentStatusItem.g() == 1;
            int endDialogStyle = AppUtils.m() ? R.style.CustomDatePickerDialogDark : R.style.CustomDatePickerDialog;
            Object rememberedEndAction = composer.O();
            if (rememberedEndAction == empty) {
                // Like the start action, t41.r is stored once and never replaced.
                rememberedEndAction = t41.r;
                composer.m0(rememberedEndAction);
            }
            ve2 endAction = (ve2) rememberedEndAction;
            new a91(endDark, endLabel, endForm, endModifier, endDate, endEnabled, false, endAction, endDialogStyle,
                    9092).c(8, composer);
            boolean timezoneDark = AppUtils.m();
            sd4 timezoneModifier = pn7.P(baseModifier, 16.0F, 8.0F);
            String timezoneLabel = de3.X(R.string.timezone, composer);
            CreateIncidentsForm timezoneForm = viewModel.d();
            s32 timezone = viewModel.d().getTimezone();
            // The bitwise | runs both checks on every pass. When either check reports a change, or
            // the slot still held rw0.a, the y0 action with tag 22 is rebuilt to capture the
            // current viewModel and status item.
            boolean timezoneKeysChanged = composer.h(viewModel) | composer.f(incidentStatusItem);
            Object rememberedTimezoneAction = composer.O();
            if (timezoneKeysChanged || rememberedTimezoneAction == empty) {
                rememberedTimezoneAction = new y0(22, viewModel, incidentStatusItem);
                composer.m0(rememberedTimezoneAction);
            }
            ve2 timezoneAction = (ve2) rememberedTimezoneAction;
            // Timezone uses the same ko0 type as severity, with two differences. It passes the
            // rebuilt action where severity passes null, and it adds Timezones.$stable to the
            // flags instead of Severity.$stable.
            new ko0(timezoneDark, timezoneLabel, timezoneForm, timezoneModifier, timezone, false, timezoneAction, 864)
                    .c(Timezones.$stable | 8, composer);
            boolean componentsDark = AppUtils.m();
            sd4 componentsModifier = pn7.P(baseModifier, 16.0F, 8.0F);
            String componentsLabel = de3.X(R.string.affected_components, composer);
            CreateIncidentsForm componentsForm = viewModel.d();
            if4 components = viewModel.d().getComponents();
            // hf4 is drawn through its a method; the nn0, ko0 and a91 fields above use c.
            new hf4(componentsDark, componentsLabel, componentsForm, componentsModifier, components, false, 864)
                    .a(Components.$stable | 8, composer);
            // Pairs with the f0 opening before the title field.
            composer.p(true);
        } else {
            composer.U();
        }
        return h77.a;
    }

    /**
     * Emits the name and details fields of viewModel.e(), a CreateMaintenanceForm, straight into
     * the caller's layout. Unlike buildIncidentFields it opens no node of its own, so there is
     * nothing to close. The details field is a dr5 that also receives the ar5 from capturedSecond,
     * in the same argument position that case 6 uses for its editor events.
     */
    private final Object buildMaintenanceFields(Object p1, Object p2, Object p3) {
        MaintenanceViewModel viewModel = (MaintenanceViewModel) this.capturedFirst;
        ar5 incidentEvents = (ar5) this.capturedSecond;
        qg2 composer = (qg2) p2;
        int changed = (Integer) p3;
        if (composer.R(changed & 1, (changed & 0x11) != 16)) {
            boolean nameDark = AppUtils.m();
            pd4 baseModifier = pd4.a;
            sd4 nameModifier = pn7.R(baseModifier, 16.0F, 14.0F, 16.0F, 8.0F);
            String nameLabel = de3.X(R.string.maintenance_name, composer);
            CreateMaintenanceForm nameForm = viewModel.e();
            s32 name = viewModel.e().getName();
            // The name field is an nn0 built with the same trailing null and 15812 as the incident
            // title field, only bound to the maintenance form.
            new nn0(nameDark, nameLabel, nameForm, nameModifier, name, null, 15812).c(8, composer);
            boolean detailsDark = AppUtils.m();
            sd4 detailsModifier = pn7.R(baseModifier, 16.0F, 8.0F, 16.0F, 16.0F);
            String detailsLabel = de3.X(R.string.maintenance_details, composer);
            CreateMaintenanceForm detailsForm = viewModel.e();
            s32 maintenanceDetails = viewModel.e().getMaintenanceDetails();
            new dr5(detailsDark, detailsLabel, null, detailsForm, detailsModifier, maintenanceDetails, false, null,
                    false, null, incidentEvents, 12228).c(8, composer);
        } else {
            composer.U();
        }
        return h77.a;
    }

    /**
     * Draws two rn7.g items whose actions are cached separately. hh2 with tag 27 over
     * visitedIndexes is rebuilt when composer.f reports that capture changed. h0 with tag 14 over
     * viewModel is rebuilt when composer.h reports a change. On a first pass, signalled by rw0.a,
     * both are built.
     */
    private final Object buildToggleSwitches(Object p1, Object p2, Object p3) {
        qh4 visitedIndexes = (qh4) this.capturedFirst;
        mj4 viewModel = (mj4) this.capturedSecond;
        qg2 composer = (qg2) p2;
        int changed = (Integer) p3;
        if (composer.R(changed & 1, (changed & 0x11) != 16)) {
            boolean firstKeyChanged = composer.f(visitedIndexes);
            Object firstAction = composer.O();
            pl5 empty = rw0.a;
            if (firstKeyChanged || firstAction == empty) {
                firstAction = new hh2(27, visitedIndexes);
                composer.m0(firstAction);
            }
            // Both calls pass the same 1572864 and 62, so only the action and the vq7 value (e for
            // the first, f for the second) differ between the two items.
            rn7.g((se2) firstAction, null, false, null, null, vq7.e, composer, 1572864, 62);
            boolean secondKeyChanged = composer.h(viewModel);
            Object secondAction = composer.O();
            if (secondKeyChanged || secondAction == empty) {
                secondAction = new h0(viewModel, 14);
                composer.m0(secondAction);
            }
            rn7.g((se2) secondAction, null, false, null, null, vq7.f, composer, 1572864, 62);
        } else {
            composer.U();
        }
        return h77.a;
    }

    /**
     * Chooses a settle target. p1 is the release velocity and p2 and p3 are two candidate offsets;
     * the result is always one of p2 or p3, boxed as a Float. A velocity whose magnitude reaches
     * the density.e0(400.0F) threshold picks by sign: positive returns p3 and negative returns p2.
     * Slower releases decide from re3.k(state) divided by the page size, together with the
     * direction.
     */
    private final Object computeSettleOffset(Object p1, Object p2, Object p3) {
        zx4 state = (zx4) this.capturedFirst;
        tl3 layoutDirection = (tl3) this.capturedSecond;
        float velocity = (Float) p1;
        float lowerOffset = (Float) p2;
        float upperOffset = (Float) p3;
        // re3.v gives the raw direction from the state and the velocity. The check below reverses
        // it when the orientation is not Vertical and the layout direction is anything other than
        // tl3.Ltr.
        boolean forward = re3.v(state, velocity);
        gv4 orientation = state.m().e;
        gv4 vertical = gv4.Vertical;
        // 0: below the fling threshold, 1: positive velocity, 2: negative velocity
        int direction = 0;
        if (orientation != vertical && layoutDirection != tl3.Ltr) {
            if (!forward) {
                forward = true;
            } else {
                forward = false;
            }
        }
        int pageSize = state.m().b;
        float offsetFraction;
        // A page size of 0 would make the division below divide by zero, so the fraction is pinned
        // to 0 instead.
        if (pageSize == 0) {
            offsetFraction = 0.0F;
        } else {
            offsetFraction = re3.k(state) / pageSize;
        }
        // The int cast truncates toward zero and keeps the sign: 2.7 gives about 0.7 and -1.3
        // gives about -0.3. This is why the test below takes the absolute value.
        float fractionalPart = offsetFraction - (int) offsetFraction;
        de1 density = state.n;
        // The negated less-than counts a velocity exactly at the threshold as a fling. It also
        // counts a NaN velocity, since any comparison with NaN is false, and NaN then lands in
        // direction 2 because NaN > 0 is false too.
        if (!(Math.abs(velocity) < density.e0(400.0F))) {
            if (velocity > 0.0F) {
                direction = 1;
            } else {
                direction = 2;
            }
        }
        if (direction == 0) {
            // More than half a page past the boundary: a forward release returns p3 and a backward
            // one keeps p2. For example, an offsetFraction of 3.6 leaves a fractional part of
            // about 0.6, so a forward release settles on p3.
            if (Math.abs(fractionalPart) > 0.5F) {
                if (forward) {
                    lowerOffset = upperOffset;
                }
            } else {
                // This uses the whole offsetFraction, not fractionalPart, so a state 1.3 pages in
                // compares 1.3, not 0.3, against the threshold.
                float absFraction = Math.abs(offsetFraction);
                de1 currentDensity = state.n;
                // The threshold is the smaller of density.e0(56.0F) and half of state.o(), divided
                // by state.o(). If e0 gives 150 and o() is 1000, the threshold is 0.15. Then 0.3
                // passes and returns p3 only when not forward. 0.1 fails and returns the candidate
                // with the smaller magnitude, with ties going to p3.
                if (absFraction >= Math.abs(Math.min(currentDensity.e0(56.0F), state.o() / 2.0F) / state.o()) ? !forward
                        : !(Math.abs(lowerOffset) < Math.abs(upperOffset))) {
                    lowerOffset = upperOffset;
                }
            }
        } else if (direction != 1) {
            if (direction != 2) {
                lowerOffset = 0.0F;
            }
        } else {
            // A positive fling, direction 1, settles on p3 regardless of the fraction.
            lowerOffset = upperOffset;
        }
        return lowerOffset;
    }

    /**
     * Draws seven zq5.b block-type buttons, paragraph then H1 to H6, all sharing
     * onBlockTypeSelected. Each button gets its own isActive predicate, stored on the first pass
     * only. The paragraph uses l34 with tag 29; H1 to H6 use hq5 with indexes 0 to 5, one below
     * the heading number. No key check guards these, so they keep the editorState captured on that
     * first pass.
     */
    private final Object buildRichTextButtons(Object p1, Object p2, Object p3) {
        ve2 onBlockTypeSelected = (ve2) this.capturedFirst;
        qh4 editorState = (qh4) this.capturedSecond;
        qg2 composer = (qg2) p2;
        int changed = (Integer) p3;
        if (composer.R(changed & 1, (changed & 0x11) != 16)) {
            Object remembered = composer.O();
            pl5 empty = rw0.a;
            if (remembered == empty) {
                remembered = new l34(29, editorState);
                composer.m0(remembered);
            }
            se2 isActive = (se2) remembered;
            // 3078 is passed unchanged to all seven buttons, so only the block type, the label
            // resource and the predicate differ between them.
            zq5.b(g90.PARAGRAPH, R.string.rich_text_paragraph, onBlockTypeSelected, isActive, composer, 3078);
            remembered = composer.O();
            if (remembered == empty) {
                remembered = new hq5(0, editorState);
                composer.m0(remembered);
            }
            isActive = (se2) remembered;
            zq5.b(g90.H1, R.string.rich_text_heading_1, onBlockTypeSelected, isActive, composer, 3078);
            remembered = composer.O();
            if (remembered == empty) {
                remembered = new hq5(1, editorState);
                composer.m0(remembered);
            }
            isActive = (se2) remembered;
            zq5.b(g90.H2, R.string.rich_text_heading_2, onBlockTypeSelected, isActive, composer, 3078);
            remembered = composer.O();
            if (remembered == empty) {
                remembered = new hq5(2, editorState);
                composer.m0(remembered);
            }
            isActive = (se2) remembered;
            zq5.b(g90.H3, R.string.rich_text_heading_3, onBlockTypeSelected, isActive, composer, 3078);
            remembered = composer.O();
            if (remembered == empty) {
                remembered = new hq5(3, editorState);
                composer.m0(remembered);
            }
            isActive = (se2) remembered;
            zq5.b(g90.H4, R.string.rich_text_heading_4, onBlockTypeSelected, isActive, composer, 3078);
            remembered = composer.O();
            if (remembered == empty) {
                remembered = new hq5(4, editorState);
                composer.m0(remembered);
            }
            isActive = (se2) remembered;
            zq5.b(g90.H5, R.string.rich_text_heading_5, onBlockTypeSelected, isActive, composer, 3078);
            remembered = composer.O();
            if (remembered == empty) {
                remembered = new hq5(5, editorState);
                composer.m0(remembered);
            }
            isActive = (se2) remembered;
            zq5.b(g90.H6, R.string.rich_text_heading_6, onBlockTypeSelected, isActive, composer, 3078);
        } else {
            composer.U();
        }
        return h77.a;
    }

    /**
     * Draws one vh.b chip per entry of items; an empty list draws nothing. Each entry is a b27
     * whose k is the label resource id, l the selected flag and m the toggle action. The cq4 click
     * handler with tag 1 wraps that toggle together with onInlineTransformed. It is rebuilt only
     * when composer.f reports that the toggle changed; a different onInlineTransformed alone does
     * not rebuild it.
     */
    private final Object buildChipList(Object p1, Object p2, Object p3) {
        List items = (List) this.capturedFirst;
        qh4 onInlineTransformed = (qh4) this.capturedSecond;
        qg2 composer = (qg2) p2;
        int changed = (Integer) p3;
        if (composer.R(changed & 1, (changed & 0x11) != 16)) {
            for (b27 item : (Iterable<b27>) items) {
                // k is read through Number, so any boxed integer type works, but a null or a
                // non-number throws. l is unboxed as a Boolean and throws NullPointerException
                // when it is null.
                int labelId = ((Number) item.k).intValue();
                boolean selected = (Boolean) item.l;
                se2 onToggle = (se2) item.m;
                sd4 chipModifier = k86.c(pd4.a, 36.0F);
                fx4 contentPadding = new fx4(16.0F, 0.0F, 16.0F, 0.0F);
                // The chip label is a g66.K lambda with the fixed key -871398979 wrapping jq5 with
                // the resource id and tag 1; every chip in the loop passes that same key.
                cv0 label = g66.K(-871398979, new jq5(labelId, 1), composer);
                boolean toggleChanged = composer.f(onToggle);
                Object onClick = composer.O();
                if (toggleChanged || onClick == rw0.a) {
                    onClick = new cq4(onToggle, onInlineTransformed, 1);
                    composer.m0(onClick);
                }
                vh.b(label, (se2) onClick, chipModifier, selected, null, contentPadding, composer, 12583302, 344);
            }
        } else {
            composer.U();
        }
        return h77.a;
    }

    /**
     * Returns an sd4 built from an animated value, inside a group opened by b0(759876635) and
     * closed by p(false) just before the return. Three objects are kept across passes: targetState
     * from ja6.b(targetProvider), an sk animatable seeded with targetState's value, and the a63
     * effect with tag 19 that receives both. The sj4 wrapper over animatable.c goes to
     * modifierFactory, whose result is returned. p1 and p3 are not read, so this body has no skip
     * path.
     */
    private final Object createInterceptor(Object p1, Object p2, Object p3) {
        se2 targetProvider = (se2) this.capturedFirst;
        ve2 modifierFactory = (ve2) this.capturedSecond;
        qg2 composer = (qg2) p2;
        composer.b0(759876635);
        Object rememberedTarget = composer.O();
        pl5 empty = rw0.a;
        if (rememberedTarget == empty) {
            rememberedTarget = ja6.b(targetProvider);
            composer.m0(rememberedTarget);
        }
        jd6 targetState = (jd6) rememberedTarget;
        Object rememberedAnimatable = composer.O();
        if (rememberedAnimatable == empty) {
            // targetState's value is read only here, when the animatable is first created; this
            // code never reseeds the animatable afterwards.
            sr4 initialValue = (sr4) targetState.getValue();
            e27 converter = f06.b;
            long threshold = f06.c;
            sr4 visibilityThreshold = new sr4(threshold);
            rememberedAnimatable = new sk(initialValue, converter, visibilityThreshold, 8);
            composer.m0(rememberedAnimatable);
        }
        sk animatable = (sk) rememberedAnimatable;
        // ka7.g is given h77.a, a constant, as its key. The a63 object itself is replaced only
        // when composer.h reports a different animatable.
        boolean animatableChanged = composer.h(animatable);
        Object effect = composer.O();
        if (animatableChanged || effect == empty) {
            effect = new a63(targetState, animatable, null, 19);
            composer.m0(effect);
        }
        ka7.g((gf2) effect, composer, h77.a);
        pm animatedValue = animatable.c;
        // sj4 with tag 3 is rebuilt when composer.f reports that animatable.c changed, so
        // modifierFactory receives a provider over the current value holder.
        boolean valueChanged = composer.f(animatedValue);
        Object valueProvider = composer.O();
        if (valueChanged || valueProvider == empty) {
            valueProvider = new sj4(animatedValue, 3);
            composer.m0(valueProvider);
        }
        sd4 result = (sd4) modifierFactory.invoke((se2) valueProvider);
        composer.p(false);
        return result;
    }

    /**
     * Applies a typeface span over [start, end) of the captured Spannable, using the gb6 style
     * from p1. A missing weight, style or synthesis falls back to ub2.q, 0 or 65535 before the
     * four values go to the sa2 in resolver.o. A u57 result supplies the typeface through its k.
     * Any other result takes the lv6 path below.
     */
    private final Object applyTypefaceSpan(Object p1, Object p2, Object p3) {
        Spannable spannable = (Spannable) this.capturedFirst;
        bi producer = (bi) this.capturedSecond;
        gb6 spanStyle = (gb6) p1;
        int start = (Integer) p2;
        int end = (Integer) p3;
        ra2 fontFamily = spanStyle.f;
        ub2 weight = spanStyle.c;
        ub2 fontWeight = weight == null ? ub2.q : weight;
        pb2 style = spanStyle.d;
        int fontStyle = style != null ? style.a : 0;
        qb2 synthesis = spanStyle.e;
        int fontSynthesis = synthesis != null ? synthesis.a : 65535;
        ci resolver = (ci) producer.l;
        v57 resolved = ((sa2) resolver.o).b(fontFamily, fontWeight, fontStyle, fontSynthesis);
        Typeface typeface;
        if (!(resolved instanceof u57)) {
            lv6 previous = resolver.t;
            // Each non-u57 result replaces resolver.t with a new lv6 built from that result and
            // the previous resolver.t. The typeface is then read from the new object's n, and the
            // cast fails if n holds anything other than a Typeface.
            Object nativeTypeface = (resolver.t = new lv6(resolved, previous)).n;
            typeface = (Typeface) nativeTypeface;
        } else {
            Object immutableTypeface = ((u57) resolved).k;
            typeface = (Typeface) immutableTypeface;
        }
        // 33 is Spannable.SPAN_EXCLUSIVE_EXCLUSIVE, so text later inserted exactly at start or at
        // end is not covered by the span.
        spannable.setSpan(new ua2(1, typeface), start, end, 33);
        return h77.a;
    }

    /**
     * Draws one header text: the name from row.n(), replaced by strings.a when th6.g0 holds for
     * that name. It is drawn at size vi3.o(13) and weight tb2(700), in the t color of the fp1 read
     * through jx0.e.
     */
    private final Object renderHeaderText(Object p1, Object p2, Object p3) {
        Row row = (Row) this.capturedFirst;
        WidgetStrings strings = (WidgetStrings) this.capturedSecond;
        qg2 composer = (qg2) p2;
        int changed = (Integer) p3;
        if (composer.R(changed & 1, (changed & 0x11) != 16)) {
            String monitorName = row.n();
            String title = th6.g0(monitorName) ? strings.a : monitorName;
            long fontSize = vi3.o(13);
            as0 color = ((fp1) composer.j(jx0.e)).t;
            mf3.e(title, null, new ts6(color, new xs6(fontSize), new tb2(700), null, 120), 1, composer, 3072, 2);
        } else {
            composer.U();
        }
        return h77.a;
    }

    /**
     * Draws one status entry in up to three lines: the label from item.g() at weight 500, the
     * optional message from item.f(), and a time text derived from item.c() and item.b(). Each
     * optional line sits in its own keyed group, opened and closed even when it draws nothing. A
     * jf3.A(glanceModifier, 2.0F) spacer precedes each visible optional line.
     */
    private final Object renderStatusItem(Object p1, Object p2, Object p3) {
        Row.a item = (Row.a) this.capturedFirst;
        WidgetStrings strings = (WidgetStrings) this.capturedSecond;
        qg2 composer = (qg2) p2;
        int changed = (Integer) p3;
        if (composer.R(changed & 1, (changed & 0x11) != 16)) {
            String statusLabel = item.g();
            long labelSize = vi3.o(14);
            ep1 colorsLocal = jx0.e;
            as0 labelColor = ((fp1) composer.j(colorsLocal)).t;
            mf3.e(statusLabel, null, new ts6(labelColor, new xs6(labelSize), new tb2(500), null, 120), 1, composer,
                    3072, 2);
            String message = item.f();
            uj2 glanceModifier = uj2.a;
            // Only null is tested, so an empty but non-null message still gets the spacer and an
            // empty text. The null case and the text case each open a group under their own key.
            if (message == null) {
                composer.b0(-1279066937);
                composer.p(false);
            } else {
                composer.b0(-1279066936);
                de3.e(jf3.A(glanceModifier, 2.0F), composer, 0);
                long messageSize = vi3.o(14);
                as0 messageColor = ((fp1) composer.j(colorsLocal)).t;
                mf3.e(message, null, new ts6(messageColor, new xs6(messageSize), null, null, 124), 1, composer, 3072,
                        2);
                composer.p(false);
            }
            // The ordinal of item.c() picks the time text. 0 shows the time since item.b() through
            // wp1.l. 1 and 2 fill strings.x or strings.y with wp1.o(item.b()). Any other ordinal
            // ends the body early.
            int ordinal = item.c().ordinal();
            String displayText;
            if (ordinal != 0) {
                displayText = "";
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        // For an ordinal above 2, g.d() runs and null is returned instead of
                        // h77.a, so no time line is drawn for that entry.
                        g.d();
                        return null;
                    }
                    // When th6.g0 holds for the text from wp1.o, displayText stays "" and the time
                    // line below is skipped. The ordinal-1 arm behaves the same way with
                    // strings.x.
                    String durationText = wp1.o(item.b());
                    if (!th6.g0(durationText)) {
                        // String.format receives exactly one argument, so a strings.y with two
                        // specifiers would throw MissingFormatArgumentException. Arrays.copyOf
                        // here only copies the one-element array.
                        displayText = String.format(strings.y, Arrays.copyOf(new Object[]{durationText}, 1));
                    }
                } else {
                    String durationText = wp1.o(item.b());
                    if (!th6.g0(durationText)) {
                        displayText = String.format(strings.x, Arrays.copyOf(new Object[]{durationText}, 1));
                    }
                }
            } else {
                long startedAt = item.b();
                // Elapsed time is measured against System.currentTimeMillis() at each pass. If
                // item.b() lies 3,600,000 ms before now, wp1.l receives startedAt and 3,600,000.
                displayText = wp1.l(startedAt, System.currentTimeMillis() - startedAt);
            }
            // The time line uses size 12 and the fixed if6.E0 color, not the color read through
            // jx0.e that the other two lines use.
            if (!th6.g0(displayText)) {
                composer.b0(-1278669795);
                de3.e(jf3.A(glanceModifier, 2.0F), composer, 0);
                long displaySize = vi3.o(12);
                e91 displayColor = if6.E0;
                mf3.e(displayText, null, new ts6(displayColor, new xs6(displaySize), null, null, 124), 1, composer,
                        3072, 2);
                composer.p(false);
            } else {
                composer.b0(-1278403598);
                composer.p(false);
            }
        } else {
            composer.U();
        }
        return h77.a;
    }

    /**
     * Shows one text through activity.renderText: R.string.some_error while isError holds true,
     * and R.string.widget_config_loading otherwise. The flag is read with getValue on every pass
     * that reaches the content.
     */
    private final Object showConfigMessage(Object p1, Object p2, Object p3) {
        StatusIqWidgetConfigActivity activity = (StatusIqWidgetConfigActivity) this.capturedFirst;
        jd6 isError = (qh4) this.capturedSecond;
        qg2 composer = (qg2) p2;
        int changed = (Integer) p3;
        if (composer.R(changed & 1, (changed & 0x11) != 16)) {
            activity.renderText(((Boolean) isError.getValue()).booleanValue() ? R.string.some_error
                    : R.string.widget_config_loading, 0, composer);
        } else {
            composer.U();
        }
        return h77.a;
    }

    /**
     * Returns a zk6.a modifier that links interactionSource to an nq6 handler, inside a group
     * opened by b0(-102778667) and closed before the return. A k31 from ka7.s and a dj3.L(null)
     * holder are stored on the first pass and reused. ka7.d gets interactionSource as its key,
     * plus a tp6 with tag 2 built from the holder and the source. p1 and p3 are not read.
     */
    private final Object buildDraggableItem(Object p1, Object p2, Object p3) {
        kq6 state = (kq6) this.capturedFirst;
        mg4 interactionSource = (mg4) this.capturedSecond;
        qg2 composer = (qg2) p2;
        composer.b0(-102778667);
        Object rememberedScope = composer.O();
        pl5 empty = rw0.a;
        if (rememberedScope == empty) {
            rememberedScope = ka7.s(composer);
            composer.m0(rememberedScope);
        }
        k31 scope = (k31) rememberedScope;
        Object rememberedInteraction = composer.O();
        if (rememberedInteraction == empty) {
            rememberedInteraction = dj3.L(null);
            composer.m0(rememberedInteraction);
        }
        qh4 currentInteraction = (qh4) rememberedInteraction;
        // dj3.W runs on every pass with the current state instead of being stored once, and its
        // result is one of the three values checked before the handler is reused.
        qh4 currentState = dj3.W(state, composer);
        boolean sourceChanged = composer.f(interactionSource);
        Object disposeEffect = composer.O();
        if (sourceChanged || disposeEffect == empty) {
            disposeEffect = new tp6(2, currentInteraction, interactionSource);
            composer.m0(disposeEffect);
        }
        ka7.d(interactionSource, (ve2) disposeEffect, composer);
        // The handler is rebuilt when the scope, the interaction source or the wrapped state
        // reports a change. The bitwise | ensures that all three checks run.
        boolean invalid = composer.h(scope) | composer.f(interactionSource) | composer.f(currentState);
        Object rememberedHandler = composer.O();
        if (invalid || rememberedHandler == empty) {
            rememberedHandler = new nq6(scope, currentInteraction, interactionSource, currentState);
            composer.m0(rememberedHandler);
        }
        PointerInputEventHandler handler = (PointerInputEventHandler) rememberedHandler;
        sd4 result = zk6.a(pd4.a, interactionSource, handler);
        composer.p(false);
        return result;
    }

    /**
     * Dispatches on switchId. The locals set up first serve the inline cases: the arrangements,
     * the base modifier, the rw0.a marker, the node factory and the h77.a result. fallback stays
     * false and only appears as the else side of the ternaries in case 6 and the default, so those
     * conditions equal the plain comparison.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int switchId = this.switchId;
        ex arrangementStart = jx.a;
        pd4 modifier = pd4.a;
        fx arrangementTop = jx.c;
        pl5 empty = rw0.a;
        lx2 nodeFactory = lm3.c0;
        h77 unit = h77.a;
        Object second = this.capturedSecond;
        Object first = this.capturedFirst;
        boolean fallback = false;
        switch (switchId) {
            case 0:
                {
                    // Draws the extend form inside the padding from p1. An outer column with a
                    // background holds a second column built on scrollModifier. Inside that sit a
                    // ka7.a card, whose content is vm4 with tag 7 over the a44 view model, and a
                    // column of two notify fields bound to viewModel.z(), an
                    // ExtendMaintenanceForm.
                    jd6 submitState = (jd6) first;
                    a44 viewModel = (a44) second;
                    dx4 padding = (dx4) p1;
                    qg2 composer = (qg2) p2;
                    int changed = (Integer) p3;
                    // When bits 1 and 2 of changed are both clear, the padding's own state is
                    // folded in: 4 when composer.f(padding) reports a change, 2 otherwise. So
                    // changed 0 becomes 4 or 2, and changed 16 becomes 20 or 18.
                    if ((changed & 6) == 0) {
                        changed |= composer.f(padding) ? 4 : 2;
                    }
                    // With the mask 0x13 the second argument is false only for 18, which means
                    // bits 1 and 4 set and bit 0 clear. A changed of 18 from the step above gives
                    // false, and 20 gives true.
                    if (composer.R(changed & 1, (changed & 0x13) != 18)) {
                        pd4 baseModifier = pd4.a;
                        sd4 paddedModifier = pn7.N(baseModifier, padding);
                        ep1 colorsLocal;
                        long backgroundColor;
                        // The background uses field a of the bs0 colors when AppUtils.m() is true
                        // and field n otherwise. The card below makes the opposite choice, so card
                        // and background never read the same field.
                        if (AppUtils.m()) {
                            composer.b0(-1225058117);
                            colorsLocal = ds0.a;
                            backgroundColor = ((bs0) composer.j(colorsLocal)).a;
                            composer.p(false);
                        } else {
                            composer.b0(-1224963784);
                            colorsLocal = ds0.a;
                            backgroundColor = ((bs0) composer.j(colorsLocal)).n;
                            composer.p(false);
                        }
                        sd4 backgroundModifier = q71.m(paddedModifier, backgroundColor, xt6.y);
                        q80 alignStart = wp1.x;
                        rs0 outerPolicy = ps0.a(arrangementTop, alignStart, composer, 0);
                        int outerKeyHash = Long.hashCode(composer.T);
                        t15 outerLocalMap = composer.l();
                        sd4 outerMaterialized = mk7.D(composer, backgroundModifier);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        tv0 setMeasurePolicy = pl5.q;
                        c74.F(setMeasurePolicy, composer, outerPolicy);
                        tv0 setLocalMap = pl5.p;
                        c74.F(setLocalMap, composer, outerLocalMap);
                        Integer boxedKeyHash = outerKeyHash;
                        tv0 setKeyHash = pl5.r;
                        c74.F(setKeyHash, composer, boxedKeyHash);
                        ea0 applyKeyHash = pl5.s;
                        c74.C(composer, applyKeyHash);
                        tv0 setModifier = pl5.o;
                        c74.F(setModifier, composer, outerMaterialized);
                        sd4 scrollModifier = wf.L(k86.c, wf.K(composer), true);
                        rs0 scrollPolicy = ps0.a(arrangementTop, alignStart, composer, 0);
                        int scrollKeyHash = Long.hashCode(composer.T);
                        t15 scrollLocalMap = composer.l();
                        sd4 scrollMaterialized = mk7.D(composer, scrollModifier);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        c74.F(setMeasurePolicy, composer, scrollPolicy);
                        c74.F(setLocalMap, composer, scrollLocalMap);
                        lf0.s(scrollKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        c74.F(setModifier, composer, scrollMaterialized);
                        ft5 cardShape = gt5.b(28.0F);
                        wh0 cardElevation = rn7.D(62);
                        sd4 cardModifier = pn7.R(baseModifier, 16.0F, 16.0F, 16.0F, 4.0F);
                        long cardColor;
                        if (AppUtils.m()) {
                            // Each arm opens a group with its own key, but both arms are closed by
                            // the single composer.p(false) after the if, so that call must stay
                            // outside the branches.
                            composer.b0(1984405324);
                            cardColor = ((bs0) composer.j(colorsLocal)).n;
                        } else {
                            composer.b0(1984406665);
                            cardColor = ((bs0) composer.j(colorsLocal)).a;
                        }
                        composer.p(false);
                        ka7.a(cardModifier, cardShape, rn7.C(cardColor, composer), cardElevation, null,
                                g66.K(1871913328, new vm4(viewModel, 7), composer), composer, 196608, 16);
                        sd4 togglesModifier = pn7.S(baseModifier, 0.0F, 0.0F, 10.0F, 0.0F, 11);
                        rs0 togglesPolicy = ps0.a(arrangementTop, alignStart, composer, 0);
                        int togglesKeyHash = Long.hashCode(composer.T);
                        t15 togglesLocalMap = composer.l();
                        sd4 togglesMaterialized = mk7.D(composer, togglesModifier);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        c74.F(setMeasurePolicy, composer, togglesPolicy);
                        c74.F(setLocalMap, composer, togglesLocalMap);
                        lf0.s(togglesKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        c74.F(setModifier, composer, togglesMaterialized);
                        boolean emailDark = AppUtils.m();
                        sd4 emailModifier = pn7.P(baseModifier, 18.0F, 10.0F);
                        String emailLabel = de3.X(R.string.notify_email_subscribers_on_extend, composer);
                        ExtendMaintenanceForm emailForm = viewModel.z();
                        s32 notifyEmailSubscribers = viewModel.z().getNotifyEmailSubscribers();
                        new nn0(emailDark, emailLabel, emailForm, emailModifier, notifyEmailSubscribers, false, false,
                                null, 864).c(8, composer);
                        boolean smsDark = AppUtils.m();
                        sd4 smsModifier = pn7.P(baseModifier, 18.0F, 10.0F);
                        String smsLabel = de3.X(R.string.notify_sms_subscribers_on_extend, composer);
                        ExtendMaintenanceForm smsForm = viewModel.z();
                        s32 notifySMSSubscribers = viewModel.z().getNotifySMSSubscribers();
                        new nn0(smsDark, smsLabel, smsForm, smsModifier, notifySMSSubscribers, false, false, null, 864)
                                .c(8, composer);
                        // Three closings match the three nodes opened above: the toggles column,
                        // then the scrollModifier column, then the background column.
                        composer.p(true);
                        composer.p(true);
                        composer.p(true);
                        // lf0.r with key -1216755852 runs only when submitState currently holds an
                        // r67. Otherwise an empty group with its own key is opened and closed.
                        if (submitState.getValue() instanceof r67) {
                            lf0.r(-1216755852, 0, composer, composer, false);
                        } else {
                            composer.b0(-1216694348);
                            composer.p(false);
                        }
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 1:
                {
                    // Draws a column that fills its bounds. It holds e84.k given the no_data raw
                    // resource, an rn7.i image, the title, an optional message and a trailing
                    // spacer. The title and message come straight from the captures, and only the
                    // message is checked for null.
                    String title = (String) first;
                    String message = (String) second;
                    qg2 composer = (qg2) p2;
                    int changed = (Integer) p3;
                    if (composer.R(changed & 1, (changed & 0x11) != 16)) {
                        v42 fillMaxSize = k86.c;
                        q80 alignCenter = wp1.y;
                        // This column passes jx.d, wp1.y and 54, where the other columns in this
                        // file pass jx.c, wp1.x and 0.
                        rs0 columnPolicy = ps0.a(jx.d, alignCenter, composer, 54);
                        int keyHash = Long.hashCode(composer.T);
                        t15 localMap = composer.l();
                        sd4 materialized = mk7.D(composer, fillMaxSize);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        c74.F(pl5.q, composer, columnPolicy);
                        c74.F(pl5.p, composer, localMap);
                        Integer boxedKeyHash = keyHash;
                        c74.F(pl5.r, composer, boxedKeyHash);
                        c74.C(composer, pl5.s);
                        c74.F(pl5.o, composer, materialized);
                        // The playing flag starts as Boolean.TRUE and the kz4 speed at 1.0F. Both
                        // are stored on the first pass only, and nothing in this body changes them
                        // afterwards.
                        Object rememberedPlaying = composer.O();
                        if (rememberedPlaying == empty) {
                            rememberedPlaying = dj3.L(Boolean.TRUE);
                            composer.m0(rememberedPlaying);
                        }
                        jd6 isPlaying = (qh4) rememberedPlaying;
                        Object rememberedSpeed = composer.O();
                        if (rememberedSpeed == empty) {
                            rememberedSpeed = new kz4(1.0F);
                            composer.m0(rememberedSpeed);
                        }
                        kz4 speed = (kz4) rememberedSpeed;
                        e84.k((z04) jf3.E(new h14(R.raw.no_data), composer).getValue(), (Boolean) isPlaying.getValue(),
                                speed.g(), 1, composer, 920);
                        // The image follows AppUtils.m(): ic_no_data_dark when it is true,
                        // ic_no_data otherwise. Its description is R.string.cd_no_data.
                        rn7.i(hf3.v(AppUtils.m() ? R.drawable.ic_no_data_dark : R.drawable.ic_no_data, composer),
                                de3.X(R.string.cd_no_data, composer), null, null, null, 0.0F, null, composer, 8, 124);
                        v42 fillMaxWidth = k86.a;
                        sd4 titleModifier = pn7.O(fillMaxWidth, 26.0F);
                        long titleSize = vi3.o(18);
                        ub2 titleWeight = ub2.q;
                        ep1 colorsLocal = ds0.a;
                        vr6.b(title, titleModifier, ((bs0) composer.j(colorsLocal)).b, titleSize, titleWeight, null, 0L,
                                new fo6(3), 0L, 0, false, 0, 0, null, composer, 1597488, 0, 261032);
                        // For a null message, an empty group keyed -74165381 takes the place of
                        // the message text's group.
                        if (message != null) {
                            composer.b0(-74482511);
                            sd4 messageModifier = pn7.O(fillMaxWidth, 20.0F);
                            long messageSize = vi3.o(16);
                            vr6.b(message, messageModifier, ((bs0) composer.j(colorsLocal)).b, messageSize, null, null,
                                    0L, new fo6(3), 0L, 0, false, 0, 0, null, composer, 24624, 0, 261096);
                            composer.p(false);
                        } else {
                            composer.b0(-74165381);
                            composer.p(false);
                        }
                        ee3.d(composer, k86.c(modifier, 50.0F));
                        composer.p(true);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 2:
                {
                    // placeholderRes fills both the p and q fields of every image request built
                    // below.
                    Integer placeholderRes = R.drawable.profile;
                    // Draws the account header: a profile image loaded from photoUrl, a clickable
                    // name row with the email beneath, a divider, and the role and timezone rows.
                    // When ce1.i() is true, the name, role and email come from fixed resources and
                    // a fixed address, the arrow icon is omitted, and i11 receives true. Otherwise
                    // those values come from AppUtils.b.
                    i36 profileState = (i36) first;
                    se2 onAccountClick = (se2) second;
                    qg2 composer = (qg2) p2;
                    int changed = (Integer) p3;
                    if (composer.R(changed & 1, (changed & 0x11) != 16)) {
                        q80 alignStart = wp1.x;
                        rs0 outerPolicy = ps0.a(arrangementTop, alignStart, composer, 0);
                        int outerKeyHash = Long.hashCode(composer.T);
                        t15 outerLocalMap = composer.l();
                        pd4 baseModifier = pd4.a;
                        sd4 outerMaterialized = mk7.D(composer, baseModifier);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        tv0 setMeasurePolicy = pl5.q;
                        c74.F(setMeasurePolicy, composer, outerPolicy);
                        tv0 setLocalMap = pl5.p;
                        c74.F(setLocalMap, composer, outerLocalMap);
                        Integer boxedKeyHash = outerKeyHash;
                        tv0 setKeyHash = pl5.r;
                        c74.F(setKeyHash, composer, boxedKeyHash);
                        ea0 applyKeyHash = pl5.s;
                        c74.C(composer, applyKeyHash);
                        tv0 setModifier = pl5.o;
                        c74.F(setModifier, composer, outerMaterialized);
                        Context context = profileState.c_2.a;
                        String photoUrl;
                        // When ce1.i() is true, lf0.k combines the base, the profile_status string
                        // and a fixed id. Otherwise the base from accounts.e(application).l is
                        // joined with that string and the user's zuid. If js2.k is null the last
                        // part becomes the text "null", because string concatenation renders a
                        // null reference that way.
                        if (ce1.i()) {
                            photoUrl = lf0.k("https://contacts.accounts.example", context.getString(R.string.profile_status),
                                    "000000000");
                        } else {
                            StatusIqApplication application = StatusIqApplication.n;
                            iv1 accounts = qr2.a;
                            String baseUrl = accounts.e(application).l("https://contacts.accounts.example");
                            String statusPath = context.getString(R.string.profile_status);
                            accounts.e(context);
                            UserData user = js2.k;
                            photoUrl = baseUrl + statusPath + (user != null ? user.getZuid() : null);
                        }
                        boolean stateChanged = composer.h(profileState);
                        Object tokenLoader = composer.O();
                        if (stateChanged || tokenLoader == empty) {
                            tokenLoader = new oh2(profileState, null, 0);
                            composer.m0(tokenLoader);
                        }
                        // vi3.z receives photoUrl and the oh2 loader, which is rebuilt when
                        // composer.h reports a new profileState. A null value selects the branch
                        // that builds the request without an Authorization header.
                        String authToken = (String) vi3.z(photoUrl, (gf2) tokenLoader, composer).getValue();
                        n10 painter;
                        if (authToken != null) {
                            composer.b0(1958218439);
                            // Each request is cached on photoUrl alone, so a new token for the
                            // same URL keeps the request built earlier. Moving between a null and
                            // a non-null token switches to the other keyed group, which builds or
                            // reuses its own request.
                            boolean urlChanged = composer.f(photoUrl);
                            Object request = composer.O();
                            if (urlChanged || request == empty) {
                                iv2 builder = new iv2(StatusIqApplication.n);
                                builder.c = photoUrl;
                                (builder.j_2 = new Headers.Builder()).add("Authorization", authToken);
                                builder.g = photoUrl;
                                builder.b(photoUrl);
                                builder.p = placeholderRes;
                                builder.q = placeholderRes;
                                builder.r = null;
                                builder.i_2 = n43.g0(dy.R0(new ro0[]{new ro0()}));
                                request = builder.a();
                                composer.m0(request);
                            }
                            painter = q12.A((kv2) request, composer);
                            composer.p(false);
                        } else {
                            composer.b0(1958943963);
                            boolean urlChanged = composer.f(photoUrl);
                            Object request = composer.O();
                            if (urlChanged || request == empty) {
                                iv2 builder = new iv2(StatusIqApplication.n);
                                builder.c = photoUrl;
                                builder.g = photoUrl;
                                builder.b(photoUrl);
                                builder.p = placeholderRes;
                                builder.q = placeholderRes;
                                builder.r = null;
                                builder.i_2 = n43.g0(dy.R0(new ro0[]{new ro0()}));
                                request = builder.a();
                                composer.m0(request);
                            }
                            painter = q12.A((kv2) request, composer);
                            composer.p(false);
                        }
                        boolean isDemo = ce1.i();
                        sd4 headerModifier = pn7.R(k86.a, 20.0F, 20.0F, 20.0F, 15.0F);
                        r80 alignCenterVertically = wp1.v;
                        st5 headerPolicy = rt5.a(arrangementStart, alignCenterVertically, composer, 48);
                        int headerKeyHash = Long.hashCode(composer.T);
                        t15 headerLocalMap = composer.l();
                        sd4 headerMaterialized = mk7.D(composer, headerModifier);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        c74.F(setMeasurePolicy, composer, headerPolicy);
                        c74.F(setLocalMap, composer, headerLocalMap);
                        lf0.s(headerKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        c74.F(setModifier, composer, headerMaterialized);
                        String imageDescription = de3.X(R.string.profile_image, composer);
                        sd4 imageModifier = k86.h(baseModifier, 50.0F);
                        s80 alignCenter = wp1.p;
                        rn7.i(painter, imageDescription, imageModifier, alignCenter, x01.b, 0.0F, null, composer, 28032,
                                96);
                        sd4 infoModifier = pn7.S(baseModifier, 15.0F, 0.0F, 0.0F, 0.0F, 14);
                        rs0 infoPolicy = ps0.a(arrangementTop, alignStart, composer, 0);
                        int infoKeyHash = Long.hashCode(composer.T);
                        t15 infoLocalMap = composer.l();
                        sd4 infoMaterialized = mk7.D(composer, infoModifier);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        c74.F(setMeasurePolicy, composer, infoPolicy);
                        c74.F(setLocalMap, composer, infoLocalMap);
                        lf0.s(infoKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        c74.F(setModifier, composer, infoMaterialized);
                        Object rememberedSource = composer.O();
                        // When composer.O returns the rw0.a marker, lf0.g(composer) supplies the
                        // interaction source; otherwise the returned object is cast and used.
                        mg4 interactionSource = (mg4) (rememberedSource == empty ? lf0.g(composer) : rememberedSource);
                        // The i11 handler with tag 1 captures the demo flag and onAccountClick. It
                        // is rebuilt when either one reports a change.
                        boolean clickKeysChanged = composer.g(isDemo) | composer.f(onAccountClick);
                        Object onClick = composer.O();
                        if (clickKeysChanged || onClick == empty) {
                            onClick = new i11(isDemo, onAccountClick, 1);
                            composer.m0(onClick);
                        }
                        sd4 nameRowModifier = g66.u(baseModifier, interactionSource, null, false, null, (se2) onClick, 28);
                        st5 nameRowPolicy = rt5.a(arrangementStart, alignCenterVertically, composer, 48);
                        int nameRowKeyHash = Long.hashCode(composer.T);
                        t15 nameRowLocalMap = composer.l();
                        sd4 nameRowMaterialized = mk7.D(composer, nameRowModifier);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        c74.F(setMeasurePolicy, composer, nameRowPolicy);
                        c74.F(setLocalMap, composer, nameRowLocalMap);
                        lf0.s(nameRowKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        c74.F(setModifier, composer, nameRowMaterialized);
                        ep1 colorsLocal = ds0.a;
                        long nameColor = ((bs0) composer.j(colorsLocal)).b;
                        sd4 nameModifier = i23.f(k86.n(baseModifier, 0.0F, 225.0F, 1).d(new fo3(1.0F, true)));
                        String userName;
                        if (isDemo) {
                            // tc2.i with key 14283377 supplies R.string.demo_user_name. The other
                            // arm opens and closes an empty group keyed 14284944 before reading
                            // AppUtils.b.e(), so each arm leaves exactly one group.
                            userName = tc2.i(14283377, R.string.demo_user_name, composer, composer, false);
                        } else {
                            composer.b0(14284944);
                            composer.p(false);
                            userName = AppUtils.b.e();
                        }
                        ub2 nameWeight = ub2.u;
                        vr6.b(userName, nameModifier, nameColor, vi3.o(16), nameWeight, null, 0L, null, 0L, 2, false, 1,
                                0, null, composer, 1597440, 24960, 241576);
                        // The arrow icon, described by R.string.manage_account, appears only when
                        // ce1.i() is false.
                        if (!isDemo) {
                            composer.b0(443134524);
                            rn7.i(hf3.v(R.drawable.ic_down_arrow_rounded, composer),
                                    de3.X(R.string.manage_account, composer),
                                    k86.h(pn7.S(baseModifier, 15.0F, 0.0F, 0.0F, 0.0F, 14), 16.0F), alignCenter, null,
                                    0.0F, null, composer, 3464, 112);
                            composer.p(false);
                        } else {
                            composer.b0(443627517);
                            composer.p(false);
                        }
                        // This closes the name row. The two p(true) calls after the email close
                        // the info column and the header row, leaving the outer column open.
                        composer.p(true);
                        ee3.d(composer, k86.h(baseModifier, 0.0F));
                        String email = isDemo ? "demo@mail.example" : AppUtils.b.f();
                        sd4 emailModifier = i23.f(baseModifier);
                        long emailSize = vi3.o(14);
                        vr6.b(email, emailModifier, ((bs0) composer.j(colorsLocal)).b, emailSize, null, null, 0L, null,
                                0L, 2, false, 1, 0, null, composer, 24624, 24960, 241640);
                        composer.p(true);
                        composer.p(true);
                        // ps5.g gets 0.4F and a color: sr0.d when AppUtils.m() is false, and
                        // sr0.b(0.2F, wr0.k) when it is true. Case 3 draws its divider the same
                        // way.
                        ps5.g(null, 0.4F, !AppUtils.m() ? sr0.d : sr0.b(0.2F, wr0.k), composer, 48, 1);
                        sd4 detailsModifier = pn7.P(baseModifier, 20.0F, 15.0F);
                        rs0 detailsPolicy = ps0.a(arrangementTop, alignStart, composer, 0);
                        int detailsKeyHash = Long.hashCode(composer.T);
                        t15 detailsLocalMap = composer.l();
                        sd4 detailsMaterialized = mk7.D(composer, detailsModifier);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        c74.F(setMeasurePolicy, composer, detailsPolicy);
                        c74.F(setLocalMap, composer, detailsLocalMap);
                        lf0.s(detailsKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        c74.F(setModifier, composer, detailsMaterialized);
                        String roleLabel = de3.X(R.string.siq_role, composer);
                        String role;
                        if (isDemo) {
                            role = tc2.i(-1868252455, R.string.read_only_role, composer, composer, false);
                        } else {
                            composer.b0(-1868250888);
                            composer.p(false);
                            role = AppUtils.b.a();
                        }
                        g36.b(roleLabel, role, 0L, 0L, composer, 0);
                        ee3.d(composer, k86.c(baseModifier, 5.0F));
                        g36.b(de3.X(R.string.timezone, composer), AppUtils.b.b(), 0L, 0L, composer, 0);
                        // These two closings end the details column and then the outer column
                        // opened at the top of this case.
                        composer.p(true);
                        composer.p(true);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 3:
                {
                    // Draws the portal switcher. A clickable header row holds the ic_bu_units
                    // icon, the customer name, a label chosen by userInfo.j() and a right arrow. A
                    // divider and the same role and timezone rows as case 2 follow, all read from
                    // AppUtils.b. The fm3 handler with tag 10 captures both mj4 states and is
                    // rebuilt when composer.h reports a change in either one.
                    mj4 primaryState = (mj4) first;
                    mj4 secondaryState = (mj4) second;
                    qg2 composer = (qg2) p2;
                    int changed = (Integer) p3;
                    if (composer.R(changed & 1, (changed & 0x11) != 16)) {
                        q80 alignStart = wp1.x;
                        rs0 outerPolicy = ps0.a(arrangementTop, alignStart, composer, 0);
                        int outerKeyHash = Long.hashCode(composer.T);
                        t15 outerLocalMap = composer.l();
                        pd4 baseModifier = pd4.a;
                        sd4 outerMaterialized = mk7.D(composer, baseModifier);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        tv0 setMeasurePolicy = pl5.q;
                        c74.F(setMeasurePolicy, composer, outerPolicy);
                        tv0 setLocalMap = pl5.p;
                        c74.F(setLocalMap, composer, outerLocalMap);
                        Integer boxedKeyHash = outerKeyHash;
                        tv0 setKeyHash = pl5.r;
                        c74.F(setKeyHash, composer, boxedKeyHash);
                        ea0 applyKeyHash = pl5.s;
                        c74.C(composer, applyKeyHash);
                        tv0 setModifier = pl5.o;
                        c74.F(setModifier, composer, outerMaterialized);
                        r80 alignCenterVertically = wp1.v;
                        Object rememberedSource = composer.O();
                        mg4 interactionSource = (mg4) (rememberedSource == empty ? lf0.g(composer) : rememberedSource);
                        boolean clickKeysChanged = composer.h(primaryState) | composer.h(secondaryState);
                        Object onClick = composer.O();
                        if (clickKeysChanged || onClick == empty) {
                            onClick = new fm3(10, primaryState, secondaryState);
                            composer.m0(onClick);
                        }
                        sd4 clickableModifier = pn7.R(
                                g66.u(baseModifier, interactionSource, null, false, null, (se2) onClick, 28), 20.0F,
                                20.0F, 12.0F, 15.0F);
                        v42 fillMaxWidth = k86.a;
                        sd4 headerModifier = clickableModifier.d(fillMaxWidth);
                        st5 headerPolicy = rt5.a(arrangementStart, alignCenterVertically, composer, 48);
                        int headerKeyHash = Long.hashCode(composer.T);
                        t15 headerLocalMap = composer.l();
                        sd4 headerMaterialized = mk7.D(composer, headerModifier);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        c74.F(setMeasurePolicy, composer, headerPolicy);
                        c74.F(setLocalMap, composer, headerLocalMap);
                        lf0.s(headerKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        c74.F(setModifier, composer, headerMaterialized);
                        ou2.b(hf3.v(R.drawable.ic_bu_units, composer), de3.X(R.string.bu_portals, composer), null, 0L,
                                composer, 8, 12);
                        ee3.d(composer, k86.h(baseModifier, 20.0F));
                        // wider text area on screens of at least 500dp
                        sd4 portalInfoModifier = k86.n(baseModifier, 0.0F,
                                ((Configuration) composer.j(xf.a)).screenWidthDp >= 500 ? 400.0F : 180.0F, 1);
                        // For the width test just above, a screen 499 dp wide gets 180.0F and one
                        // exactly 500 dp wide gets 400.0F.
                        rs0 portalInfoPolicy = ps0.a(arrangementTop, alignStart, composer, 0);
                        int portalInfoKeyHash = Long.hashCode(composer.T);
                        t15 portalInfoLocalMap = composer.l();
                        sd4 portalInfoMaterialized = mk7.D(composer, portalInfoModifier);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        c74.F(setMeasurePolicy, composer, portalInfoPolicy);
                        c74.F(setLocalMap, composer, portalInfoLocalMap);
                        lf0.s(portalInfoKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        c74.F(setModifier, composer, portalInfoMaterialized);
                        r80 alignTop = wp1.u;
                        st5 customerRowPolicy = rt5.a(arrangementStart, alignTop, composer, 0);
                        int customerRowKeyHash = Long.hashCode(composer.T);
                        t15 customerRowLocalMap = composer.l();
                        sd4 customerRowMaterialized = mk7.D(composer, baseModifier);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        c74.F(setMeasurePolicy, composer, customerRowPolicy);
                        c74.F(setLocalMap, composer, customerRowLocalMap);
                        lf0.s(customerRowKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        c74.F(setModifier, composer, customerRowMaterialized);
                        j26 userInfo = AppUtils.b;
                        // The customer name comes from userInfo.a.c, called with the key
                        // "mc_customer_name" and "" as the second argument.
                        String customerName = userInfo.a.c("mc_customer_name", "");
                        ub2 customerWeight = ub2.u;
                        vr6.b(customerName, null, 0L, vi3.o(16), customerWeight, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 1597440, 0, 262062);
                        composer.p(true);
                        ee3.d(composer, k86.h(baseModifier, 2.0F));
                        ex spacedArrangement = jx.b;
                        st5 typeRowPolicy = rt5.a(spacedArrangement, alignTop, composer, 6);
                        int typeRowKeyHash = Long.hashCode(composer.T);
                        t15 typeRowLocalMap = composer.l();
                        sd4 typeRowMaterialized = mk7.D(composer, baseModifier);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        c74.F(setMeasurePolicy, composer, typeRowPolicy);
                        c74.F(setLocalMap, composer, typeRowLocalMap);
                        lf0.s(typeRowKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        c74.F(setModifier, composer, typeRowMaterialized);
                        // userInfo.j() true labels the row with R.string.msp_customers, and false
                        // labels it with R.string.bu_portals. Each label comes through tc2.i with
                        // its own key.
                        String portalType = userInfo.j()
                                ? tc2.i(333114618, R.string.msp_customers, composer, composer, false)
                                : tc2.i(333340763, R.string.bu_portals, composer, composer, false);
                        ub2 typeWeight = ub2.r;
                        long typeSize = vi3.o(12);
                        vr6.b(portalType, null, ((bs0) composer.j(ds0.a)).f, typeSize, typeWeight, null, 0L,
                                new fo6(1), 0L, 0, false, 0, 0, null, composer, 1597440, 0, 261034);
                        // This closes the type row and then the portal info column. The header row
                        // stays open so the arrow row can follow inside it.
                        composer.p(true);
                        composer.p(true);
                        st5 arrowRowPolicy = rt5.a(spacedArrangement, alignTop, composer, 6);
                        int arrowRowKeyHash = Long.hashCode(composer.T);
                        t15 arrowRowLocalMap = composer.l();
                        sd4 arrowRowMaterialized = mk7.D(composer, fillMaxWidth);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        c74.F(setMeasurePolicy, composer, arrowRowPolicy);
                        c74.F(setLocalMap, composer, arrowRowLocalMap);
                        lf0.s(arrowRowKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        c74.F(setModifier, composer, arrowRowMaterialized);
                        jc7 arrowAlignment = new jc7(alignCenterVertically);
                        ou2.b(hf3.v(R.drawable.ic_more_right_arrow, composer), de3.X(R.string.msp_customers, composer),
                                arrowAlignment, 0L, composer, 8, 8);
                        composer.p(true);
                        // This closes the arrow row and then the clickable header row, before the
                        // divider is drawn.
                        composer.p(true);
                        ps5.g(null, 0.4F, !AppUtils.m() ? sr0.d : sr0.b(0.2F, wr0.k), composer, 48, 1);
                        rs0 footerPolicy = ps0.a(arrangementTop, alignStart, composer, 0);
                        int footerKeyHash = Long.hashCode(composer.T);
                        t15 footerLocalMap = composer.l();
                        sd4 footerMaterialized = mk7.D(composer, baseModifier);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        c74.F(setMeasurePolicy, composer, footerPolicy);
                        c74.F(setLocalMap, composer, footerLocalMap);
                        lf0.s(footerKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        c74.F(setModifier, composer, footerMaterialized);
                        sd4 detailsModifier = pn7.P(baseModifier, 20.0F, 15.0F);
                        rs0 detailsPolicy = ps0.a(arrangementTop, alignStart, composer, 0);
                        int detailsKeyHash = Long.hashCode(composer.T);
                        t15 detailsLocalMap = composer.l();
                        sd4 detailsMaterialized = mk7.D(composer, detailsModifier);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        c74.F(setMeasurePolicy, composer, detailsPolicy);
                        c74.F(setLocalMap, composer, detailsLocalMap);
                        lf0.s(detailsKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        c74.F(setModifier, composer, detailsMaterialized);
                        g36.b(de3.X(R.string.siq_role, composer), userInfo.a(), 0L, 0L, composer, 0);
                        ee3.d(composer, k86.c(baseModifier, 5.0F));
                        g36.b(de3.X(R.string.timezone, composer), userInfo.b(), 0L, 0L, composer, 0);
                        // tc2.s receives three true values where case 2 makes separate p(true)
                        // calls. The footer, details and outer columns are still open at this
                        // point.
                        tc2.s(composer, true, true, true);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 4:
                {
                    // Draws the prompt column: a title, a message, and two o43.j buttons given
                    // k86.a. onAdd is labelled R.string.pm_rca_add and onSkip
                    // R.string.pm_rca_skip. Both captured actions are passed as given, without
                    // being wrapped or cached.
                    se2 onAdd = (se2) first;
                    se2 onSkip = (se2) second;
                    qg2 composer = (qg2) p2;
                    int changed = (Integer) p3;
                    if (composer.R(changed & 1, (changed & 0x11) != 16)) {
                        sd4 contentModifier = pn7.O(modifier, 20.0F);
                        rs0 columnPolicy = ps0.a(arrangementTop, wp1.x, composer, 0);
                        int keyHash = Long.hashCode(composer.T);
                        t15 localMap = composer.l();
                        sd4 materialized = mk7.D(composer, contentModifier);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        c74.F(pl5.q, composer, columnPolicy);
                        c74.F(pl5.p, composer, localMap);
                        Integer boxedKeyHash = keyHash;
                        c74.F(pl5.r, composer, boxedKeyHash);
                        c74.C(composer, pl5.s);
                        c74.F(pl5.o, composer, materialized);
                        String title = de3.X(R.string.pm_rca_ask_title, composer);
                        long titleSize = vi3.o(20);
                        long titleLineHeight = vi3.o(26);
                        ub2 titleWeight = ub2.t;
                        ep1 colorsLocal = ds0.a;
                        vr6.b(title, null, ((bs0) composer.j(colorsLocal)).b, titleSize, titleWeight, null, 0L, null,
                                titleLineHeight, 0, false, 0, 0, null, composer, 1597440, 48, 260010);
                        ee3.d(composer, k86.c(modifier, 10.0F));
                        String message = de3.X(R.string.pm_rca_ask_message, composer);
                        long messageSize = vi3.o(15);
                        long messageLineHeight = vi3.o(22);
                        // The message passes the title's b color through sr0.b(0.6F, …), and uses
                        // line height 22 against the title's 26.
                        vr6.b(message, null, sr0.b(0.6F, ((bs0) composer.j(colorsLocal)).b), messageSize, null, null,
                                0L, null, messageLineHeight, 0, false, 0, 0, null, composer, 24576, 48, 260074);
                        ee3.d(composer, k86.c(modifier, 20.0F));
                        String addLabel = de3.X(R.string.pm_rca_add, composer);
                        v42 fillMaxWidth = k86.a;
                        o43.j(addLabel, onAdd, fillMaxWidth, false, null, 0.0F, 0.0F, 0L, composer, 384, 248);
                        ee3.d(composer, k86.c(modifier, 10.0F));
                        o43.j(de3.X(R.string.pm_rca_skip, composer), onSkip, fillMaxWidth, false, null, 0.0F, 0.0F, 0L,
                                composer, 384, 248);
                        composer.p(true);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 5:
                {
                    // Draws a post action only when assistant.d is non-null. While assistant.e
                    // holds true, a ba5.a indicator replaces the text. Otherwise the post label is
                    // drawn as clickable text whose ue handler with tag 4 captures the assistant
                    // and the sheet state. Three keyed groups nest here, each b0 closed by its own
                    // p(false).
                    x00 assistant = (x00) first;
                    mj4 sheetState = (mj4) second;
                    qg2 composer = (qg2) p2;
                    int changed = (Integer) p3;
                    if (composer.R(changed & 1, (changed & 0x11) != 16)) {
                        if (assistant.d != null) {
                            composer.b0(775027498);
                            // The Boolean unboxing throws NullPointerException if assistant.e
                            // holds null.
                            boolean isPosting = (Boolean) assistant.e.getValue();
                            pd4 baseModifier = pd4.a;
                            if (isPosting) {
                                composer.b0(775079268);
                                long progressColor = ((bs0) composer.j(ds0.a)).f;
                                ba5.a(k86.h(pn7.S(baseModifier, 0.0F, 0.0F, 20.0F, 0.0F, 11), 20.0F), progressColor,
                                        2.0F, 0L, 0, 0.0F, composer, 390, 56);
                                composer.p(false);
                            } else {
                                composer.b0(775494978);
                                String postLabel = de3.X(R.string.zia_postmortem_post, composer);
                                long postColor = ((bs0) composer.j(ds0.a)).f;
                                ub2 postWeight = ub2.s;
                                long postSize = vi3.o(16);
                                sd4 clippedModifier = ka7.p(pn7.S(baseModifier, 0.0F, 0.0F, 8.0F, 0.0F, 11),
                                        gt5.b(8.0F));
                                // The handler is rebuilt when composer.h reports a new assistant
                                // or a new sheet state.
                                boolean clickKeysChanged = composer.h(assistant) | composer.h(sheetState);
                                Object onPost = composer.O();
                                if (clickKeysChanged || onPost == empty) {
                                    onPost = new ue(4, assistant, sheetState);
                                    composer.m0(onPost);
                                }
                                vr6.b(postLabel, pn7.P(ph2.A(clippedModifier, true, (se2) onPost), 8.0F, 6.0F),
                                        postColor, postSize, postWeight, null, 0L, null, 0L, 0, false, 0, 0, null,
                                        composer, 1597440, 0, 262056);
                                composer.p(false);
                            }
                            composer.p(false);
                        } else {
                            composer.b0(776274876);
                            composer.p(false);
                        }
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 6:
                {
                    // Draws a single dr5 field bound to assistant.g, an AssistantPostmortemForm,
                    // and its statusUpdate. editorEvents is passed in the same position
                    // buildMaintenanceFields uses for its details field.
                    x00 assistant = (x00) first;
                    ar5 editorEvents = (ar5) second;
                    qg2 composer = (qg2) p2;
                    int changed = (Integer) p3;
                    if (composer.R(changed & 1, (changed & 0x11) != 16 ? true : fallback)) {
                        boolean isDark = AppUtils.m();
                        sd4 fieldModifier = pn7.P(modifier, 16.0F, 16.0F);
                        String reasonLabel = de3.X(R.string.reason, composer);
                        AssistantPostmortemForm form = assistant.g;
                        s32 statusUpdate = form.getStatusUpdate();
                        new dr5(isDark, reasonLabel, null, form, fieldModifier, statusUpdate, false, null, false, null,
                                editorEvents, 12228).c(8, composer);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            // Ids 7 to 19 pass p1, p2 and p3 through unchanged, and each helper reads the captures
            // again itself. id 11 returns a Float, ids 14 and 19 return an sd4, and id 17 can
            // return null; the rest return h77.a.
            case 7:
                return buildSectionContent(p1, p2, p3);
            case 8:
                return buildIncidentFields(p1, p2, p3);
            case 9:
                return buildMaintenanceFields(p1, p2, p3);
            case 10:
                return buildToggleSwitches(p1, p2, p3);
            case 11:
                return computeSettleOffset(p1, p2, p3);
            case 12:
                return buildRichTextButtons(p1, p2, p3);
            case 13:
                return buildChipList(p1, p2, p3);
            case 14:
                return createInterceptor(p1, p2, p3);
            case 15:
                return applyTypefaceSpan(p1, p2, p3);
            case 16:
                return renderHeaderText(p1, p2, p3);
            case 17:
                return renderStatusItem(p1, p2, p3);
            case 18:
                return showConfigMessage(p1, p2, p3);
            case 19:
                return buildDraggableItem(p1, p2, p3);
            default:
                {
                    // Any other switchId lands here. The captured mj4 and label, together with the
                    // padding from p1, go to ps5.l, and the padding flag is folded in the same way
                    // as in case 0.
                    mj4 state = (mj4) first;
                    String label = (String) second;
                    dx4 padding = (dx4) p1;
                    qg2 composer = (qg2) p2;
                    int changed = (Integer) p3;
                    if ((changed & 6) == 0) {
                        changed |= composer.f(padding) ? 4 : 2;
                    }
                    if (composer.R(changed & 1, (changed & 0x13) != 18 ? true : fallback)) {
                        // The expression evaluates as (changed << 6) & 0x380, because << binds
                        // tighter than &. Only bits 1 to 3 survive, moved up to bits 7 to 9:
                        // changed 4 gives 256 and changed 2 gives 128.
                        ps5.l(state, label, padding, composer, changed << 6 & 0x380);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
        }
    }
}
