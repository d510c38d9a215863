/*
 * Supplies toolbar and search-bar slot content: one instance per caseId, and invoke renders the
 * icon, label or placeholder text that id selects. invoke receives a qg2 composer and a
 * changed-flags Integer, passes bit 0 and whether the low two bits differ from 2 to composer.R,
 * and draws only when R returns true, calling U otherwise. Every branch returns h77.a. Icons come
 * from hf3.v with a drawable resource and labels from de3.X with a string resource. Several ids
 * render identical content, so editing one branch leaves its twins unchanged.
 */
package unnamed;

import com.zoho.mestatusiq.R;

public final class ToolbarContent implements gf2 {
    /**
     * Fixed at construction and read on every invoke; any value outside 0 to 28, negative ones
     * included, falls to the default branch.
     */
    public final int caseId;

    public ToolbarContent(int i) {
        this.caseId = i;
    }

    // Each case draws one toolbar element; the composer skips it when nothing changed.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only cases 5 and 6 assign this shared local; every other case keeps its icon in a local
        // of its own.
        ey4 v;
        switch (this.caseId) {
            case 0:
                qg2 composer = (qg2) obj;
                int changed = ((Integer) obj2).intValue();
                // Worked flags: changed = 2 gives R(0, false) because 2 & 3 is 2; changed = 3
                // gives R(1, true); changed = 0 gives R(0, true). Every case repeats this same
                // test.
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    ey4 v3 = hf3.v(R.drawable.ic_more, composer);
                    String X = de3.X(R.string.more, composer);
                    // The long b of the bs0 returned by composer.j(ds0.a) is read again on each
                    // draw, so the call below follows whatever the composer supplies for ds0.a.
                    long j = ((bs0) composer.j(ds0.a)).b;
                    // The more icon and more label go through rn7.i with a new c90(5, j); cases 8,
                    // 11, 16, 18 to 21 and 28 use this same call shape with other icons and
                    // labels.
                    rn7.i(v3, X, null, null, null, 0.0f, new c90(5, j), composer, 8, 60);
                } else {
                    // On the skipped path only U runs, and h77.a is still returned.
                    composer.U();
                }
                // Returning h77.a on both paths gives the caller the same unit value whatever R
                // decided.
                h77 unit = h77.a;
                return unit;
            case 1:
                qg2 composer2 = (qg2) obj;
                int changed2 = ((Integer) obj2).intValue();
                if (composer2.R(changed2 & 1, (changed2 & 3) != 2)) {
                    // Cases 1 and 2 differ only in the string resource: both render text through
                    // vr6.b with vi3.o(16), ub2.q and the same trailing flags.
                    String X2 = de3.X(R.string.mark_as_maintenance, composer2);
                    vr6.b(X2, null, 0L, vi3.o(16), ub2.q, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 1597440, 0, 262062);
                } else {
                    composer2.U();
                }
                h77 unit2 = h77.a;
                return unit2;
            case 2:
                qg2 composer3 = (qg2) obj;
                int changed3 = ((Integer) obj2).intValue();
                if (composer3.R(changed3 & 1, (changed3 & 3) != 2)) {
                    // Same call as case 1 with the delete-incident string, kept as a separate
                    // copy.
                    String X3 = de3.X(R.string.delete_incident, composer3);
                    vr6.b(X3, null, 0L, vi3.o(16), ub2.q, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 1597440, 0, 262062);
                } else {
                    composer3.U();
                }
                h77 unit3 = h77.a;
                return unit3;
            case 3:
                qg2 composer4 = (qg2) obj;
                int changed4 = ((Integer) obj2).intValue();
                // Cases 3, 4 and 24 draw nothing: when R returns true they go straight to
                // returning h77.a, and only the false path does work by calling U.
                if (!composer4.R(changed4 & 1, (changed4 & 3) != 2)) {
                    composer4.U();
                }
                h77 unit4 = h77.a;
                return unit4;
            case 4:
                qg2 composer5 = (qg2) obj;
                int changed5 = ((Integer) obj2).intValue();
                if (!composer5.R(changed5 & 1, (changed5 & 3) != 2)) {
                    composer5.U();
                }
                h77 unit5 = h77.a;
                return unit5;
            case 5:
                qg2 composer6 = (qg2) obj;
                int changed6 = ((Integer) obj2).intValue();
                if (composer6.R(changed6 & 1, (changed6 & 3) != 2)) {
                    // Cases 5, 13 and 25 are identical: the search icon and search label through
                    // ou2.b with the looked-up bs0.b value and flags 8 and 4.
                    v = hf3.v(R.drawable.ic_search, composer6);
                    String X4 = de3.X(R.string.search, composer6);
                    ou2.b(v, X4, null, ((bs0) composer6.j(ds0.a)).b, composer6, 8, 4);
                } else {
                    composer6.U();
                }
                h77 unit6 = h77.a;
                return unit6;
            case 6:
                qg2 composer7 = (qg2) obj;
                int changed7 = ((Integer) obj2).intValue();
                if (composer7.R(changed7 & 1, (changed7 & 3) != 2)) {
                    // Cases 6 and 26 are identical; unlike case 5 they pass the fixed sr0.i
                    // instead of the looked-up value, with flags 3080 and 4.
                    v = hf3.v(R.drawable.ic_add_filled, composer7);
                    String X42 = de3.X(R.string.create_incidents, composer7);
                    ou2.b(v, X42, null, sr0.i, composer7, 3080, 4);
                } else {
                    composer7.U();
                }
                h77 unit62 = h77.a;
                return unit62;
            case 7:
                qg2 composer8 = (qg2) obj;
                int changed8 = ((Integer) obj2).intValue();
                if (composer8.R(changed8 & 1, (changed8 & 3) != 2)) {
                    // Cases 7, 10 and 27 render the search-incidents string through vr6.b, passing
                    // sr0.b(0.5f, …) of the looked-up value as the third argument and zero, null
                    // or false in the other optional positions.
                    String X5 = de3.X(R.string.search_incidents, composer8);
                    vr6.b(X5, null, sr0.b(0.5f, ((bs0) composer8.j(ds0.a)).b), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 0, 0, 262138);
                } else {
                    composer8.U();
                }
                h77 unit7 = h77.a;
                return unit7;
            case 8:
                qg2 composer9 = (qg2) obj;
                int changed9 = ((Integer) obj2).intValue();
                if (composer9.R(changed9 & 1, (changed9 & 3) != 2)) {
                    // Cases 8, 11, 16 and 28 are the same clear action: close icon and clear label
                    // through rn7.i with a new c90(5, j).
                    ey4 v4 = hf3.v(R.drawable.ic_close, composer9);
                    long j2 = ((bs0) composer9.j(ds0.a)).b;
                    c90 c90Var = new c90(5, j2);
                    rn7.i(v4, de3.X(R.string.clear, composer9), null, null, null, 0.0f, c90Var, composer9, 8, 60);
                } else {
                    composer9.U();
                }
                h77 unit8 = h77.a;
                return unit8;
            case 9:
                qg2 composer10 = (qg2) obj;
                int changed10 = ((Integer) obj2).intValue();
                if (composer10.R(changed10 & 1, (changed10 & 3) != 2)) {
                    ey4 v5 = hf3.v(R.drawable.ic_search, composer10);
                    String X6 = de3.X(R.string.search, composer10);
                    // Case 9 and the default are identical: the search icon with a pn7.S(pd4.a, 0,
                    // 0, 16, 0, 11) modifier where case 5 passes null, and flags 392 and 0 instead
                    // of 8 and 4.
                    ou2.b(v5, X6, pn7.S(pd4.a, 0.0f, 0.0f, 16.0f, 0.0f, 11), ((bs0) composer10.j(ds0.a)).b, composer10, 392, 0);
                } else {
                    composer10.U();
                }
                h77 unit82 = h77.a;
                return unit82;
            case 10:
                qg2 composer11 = (qg2) obj;
                int changed11 = ((Integer) obj2).intValue();
                if (composer11.R(changed11 & 1, (changed11 & 3) != 2)) {
                    String X7 = de3.X(R.string.search_incidents, composer11);
                    // Same placeholder call as case 7.
                    vr6.b(X7, null, sr0.b(0.5f, ((bs0) composer11.j(ds0.a)).b), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 0, 0, 262138);
                } else {
                    composer11.U();
                }
                h77 unit9 = h77.a;
                return unit9;
            case 11:
                qg2 composer12 = (qg2) obj;
                int changed12 = ((Integer) obj2).intValue();
                if (composer12.R(changed12 & 1, (changed12 & 3) != 2)) {
                    ey4 v6 = hf3.v(R.drawable.ic_close, composer12);
                    long j3 = ((bs0) composer12.j(ds0.a)).b;
                    c90 c90Var2 = new c90(5, j3);
                    // Same clear action as case 8.
                    rn7.i(v6, de3.X(R.string.clear, composer12), null, null, null, 0.0f, c90Var2, composer12, 8, 60);
                } else {
                    composer12.U();
                }
                h77 unit10 = h77.a;
                return unit10;
            case 12:
                qg2 composer13 = (qg2) obj;
                int changed13 = ((Integer) obj2).intValue();
                if (composer13.R(changed13 & 1, (changed13 & 3) != 2)) {
                    // The store is read on each draw, and isMsp switches the constant and the
                    // string resource together: true passes -595271607 with msp_customers, false
                    // passes -595270202 with bu_portals to StringFormat.groupedString.
                    boolean isMsp = AppUtils.tzStore.isMsp();
                    int i2 = isMsp ? -595271607 : -595270202;
                    int i3 = isMsp ? R.string.msp_customers : R.string.bu_portals;
                    String i4 = StringFormat.groupedString(i2, i3, composer13, composer13, false);
                    // The resulting string is drawn with the looked-up bs0.b value, vi3.o(22)
                    // where cases 1 and 2 pass vi3.o(16), and ub2.q.
                    vr6.b(i4, null, ((bs0) composer13.j(ds0.a)).b, vi3.o(22), ub2.q, null, 0L, null, 0L, 0, false, 0, 0, null, composer13, 1597440, 0, 262058);
                } else {
                    composer13.U();
                }
                h77 unit11 = h77.a;
                return unit11;
            case 13:
                qg2 composer14 = (qg2) obj;
                int changed14 = ((Integer) obj2).intValue();
                if (composer14.R(changed14 & 1, (changed14 & 3) != 2)) {
                    ey4 v7 = hf3.v(R.drawable.ic_search, composer14);
                    String X8 = de3.X(R.string.search, composer14);
                    // Same as case 5.
                    ou2.b(v7, X8, null, ((bs0) composer14.j(ds0.a)).b, composer14, 8, 4);
                } else {
                    composer14.U();
                }
                h77 unit12 = h77.a;
                return unit12;
            case 14:
                qg2 composer15 = (qg2) obj;
                int changed15 = ((Integer) obj2).intValue();
                if (composer15.R(changed15 & 1, (changed15 & 3) != 2)) {
                    // Case 14 is the only settings entry; it follows the case 5 shape with
                    // ic_settings and the settings string.
                    ey4 v8 = hf3.v(R.drawable.ic_settings, composer15);
                    String X9 = de3.X(R.string.settings, composer15);
                    ou2.b(v8, X9, null, ((bs0) composer15.j(ds0.a)).b, composer15, 8, 4);
                } else {
                    composer15.U();
                }
                h77 unit13 = h77.a;
                return unit13;
            case 15:
                qg2 composer16 = (qg2) obj;
                int changed16 = ((Integer) obj2).intValue();
                if (composer16.R(changed16 & 1, (changed16 & 3) != 2)) {
                    // Like cases 7, 10 and 27, but the placeholder switches on
                    // AppUtils.tzStore.isMsp(): true gives search_customers, false gives
                    // search_bu.
                    String X10 = de3.X(AppUtils.tzStore.isMsp() ? R.string.search_customers : R.string.search_bu, composer16);
                    vr6.b(X10, null, sr0.b(0.5f, ((bs0) composer16.j(ds0.a)).b), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 0, 0, 262138);
                } else {
                    composer16.U();
                }
                h77 unit14 = h77.a;
                return unit14;
            case 16:
                qg2 composer17 = (qg2) obj;
                int changed17 = ((Integer) obj2).intValue();
                if (composer17.R(changed17 & 1, (changed17 & 3) != 2)) {
                    ey4 v9 = hf3.v(R.drawable.ic_close, composer17);
                    long j4 = ((bs0) composer17.j(ds0.a)).b;
                    c90 c90Var3 = new c90(5, j4);
                    // Same clear action as case 8.
                    rn7.i(v9, de3.X(R.string.clear, composer17), null, null, null, 0.0f, c90Var3, composer17, 8, 60);
                } else {
                    composer17.U();
                }
                h77 unit15 = h77.a;
                return unit15;
            case 17:
                qg2 composer18 = (qg2) obj;
                int changed18 = ((Integer) obj2).intValue();
                if (composer18.R(changed18 & 1, (changed18 & 3) != 2)) {
                    // Matches cases 6 and 26 except that the drawable id comes from
                    // AssistantUi.getFabIconRes(composer18) rather than a fixed resource.
                    ey4 v10 = hf3.v(AssistantUi.getFabIconRes(composer18), composer18);
                    String X11 = de3.X(R.string.zia_name, composer18);
                    ou2.b(v10, X11, null, sr0.i, composer18, 3080, 4);
                } else {
                    composer18.U();
                }
                h77 unit16 = h77.a;
                return unit16;
            case 18:
                qg2 composer19 = (qg2) obj;
                int changed19 = ((Integer) obj2).intValue();
                if (composer19.R(changed19 & 1, (changed19 & 3) != 2)) {
                    // Cases 18 to 21 share case 0's rn7.i shape; here the back icon carries the
                    // incidents label.
                    ey4 v11 = hf3.v(R.drawable.ic_back, composer19);
                    String X12 = de3.X(R.string.incidents, composer19);
                    long j5 = ((bs0) composer19.j(ds0.a)).b;
                    rn7.i(v11, X12, null, null, null, 0.0f, new c90(5, j5), composer19, 8, 60);
                } else {
                    composer19.U();
                }
                h77 unit17 = h77.a;
                return unit17;
            case 19:
                qg2 composer20 = (qg2) obj;
                int changed20 = ((Integer) obj2).intValue();
                if (composer20.R(changed20 & 1, (changed20 & 3) != 2)) {
                    // Notify-subscribers icon and label, same call as case 18.
                    ey4 v12 = hf3.v(R.drawable.ic_notifiy_subscriber, composer20);
                    String X13 = de3.X(R.string.notify_subscribers, composer20);
                    long j6 = ((bs0) composer20.j(ds0.a)).b;
                    rn7.i(v12, X13, null, null, null, 0.0f, new c90(5, j6), composer20, 8, 60);
                } else {
                    composer20.U();
                }
                h77 unit18 = h77.a;
                return unit18;
            case 20:
                qg2 composer21 = (qg2) obj;
                int changed21 = ((Integer) obj2).intValue();
                if (composer21.R(changed21 & 1, (changed21 & 3) != 2)) {
                    // Edit icon paired with the edit_incidents label.
                    ey4 v13 = hf3.v(R.drawable.ic_edit, composer21);
                    String X14 = de3.X(R.string.edit_incidents, composer21);
                    long j7 = ((bs0) composer21.j(ds0.a)).b;
                    rn7.i(v13, X14, null, null, null, 0.0f, new c90(5, j7), composer21, 8, 60);
                } else {
                    composer21.U();
                }
                h77 unit19 = h77.a;
                return unit19;
            case 21:
                qg2 composer22 = (qg2) obj;
                int changed22 = ((Integer) obj2).intValue();
                if (composer22.R(changed22 & 1, (changed22 & 3) != 2)) {
                    // Delete icon labelled delete_maintenance; case 2 instead renders
                    // delete_incident as plain text.
                    ey4 v14 = hf3.v(R.drawable.ic_delete, composer22);
                    String X15 = de3.X(R.string.delete_maintenance, composer22);
                    long j8 = ((bs0) composer22.j(ds0.a)).b;
                    rn7.i(v14, X15, null, null, null, 0.0f, new c90(5, j8), composer22, 8, 60);
                } else {
                    composer22.U();
                }
                h77 unit20 = h77.a;
                return unit20;
            case 22:
                qg2 composer23 = (qg2) obj;
                int changed23 = ((Integer) obj2).intValue();
                if (composer23.R(changed23 & 1, (changed23 & 3) != 2)) {
                    String X16 = de3.X(R.string.maintenance_site24x7_readonly, composer23);
                    // The only text call with a modifier: pn7.Q on pd4.a with 4.0f, then k86.n
                    // with 220.0f, plus vi3.o(12), a new fo6(3) and true in the eleventh position,
                    // with its own trailing flags 24624, 3072 and 252908.
                    vr6.b(X16, k86.n(pn7.Q(pd4.a, 0.0f, 4.0f, 1), 0.0f, 220.0f, 1), 0L, vi3.o(12), null, null, 0L, new fo6(3), 0L, 0, true, 0, 0, null, composer23, 24624, 3072, 252908);
                } else {
                    composer23.U();
                }
                h77 unit21 = h77.a;
                return unit21;
            case 23:
                qg2 composer24 = (qg2) obj;
                int changed24 = ((Integer) obj2).intValue();
                if (composer24.R(changed24 & 1, (changed24 & 3) != 2)) {
                    ey4 v15 = hf3.v(R.drawable.ic_info, composer24);
                    // Info icon through ou2.b with the fixed sr0.c and flags 3080 and 4, the same
                    // flags as the sr0.i cases 6, 17 and 26.
                    ou2.b(v15, de3.X(R.string.cd_info, composer24), null, sr0.c, composer24, 3080, 4);
                } else {
                    composer24.U();
                }
                h77 unit22 = h77.a;
                return unit22;
            case 24:
                qg2 composer25 = (qg2) obj;
                int changed25 = ((Integer) obj2).intValue();
                // Another empty slot, like cases 3 and 4.
                if (!composer25.R(changed25 & 1, (changed25 & 3) != 2)) {
                    composer25.U();
                }
                h77 unit23 = h77.a;
                return unit23;
            case 25:
                qg2 composer26 = (qg2) obj;
                int changed26 = ((Integer) obj2).intValue();
                if (composer26.R(changed26 & 1, (changed26 & 3) != 2)) {
                    ey4 v16 = hf3.v(R.drawable.ic_search, composer26);
                    String X17 = de3.X(R.string.search, composer26);
                    // Same as cases 5 and 13.
                    ou2.b(v16, X17, null, ((bs0) composer26.j(ds0.a)).b, composer26, 8, 4);
                } else {
                    composer26.U();
                }
                h77 unit24 = h77.a;
                return unit24;
            case 26:
                qg2 composer27 = (qg2) obj;
                int changed27 = ((Integer) obj2).intValue();
                if (composer27.R(changed27 & 1, (changed27 & 3) != 2)) {
                    ey4 v17 = hf3.v(R.drawable.ic_add_filled, composer27);
                    String X18 = de3.X(R.string.create_incidents, composer27);
                    // Same as case 6.
                    ou2.b(v17, X18, null, sr0.i, composer27, 3080, 4);
                } else {
                    composer27.U();
                }
                h77 unit25 = h77.a;
                return unit25;
            case 27:
                qg2 composer28 = (qg2) obj;
                int changed28 = ((Integer) obj2).intValue();
                if (composer28.R(changed28 & 1, (changed28 & 3) != 2)) {
                    String X19 = de3.X(R.string.search_incidents, composer28);
                    // Same placeholder as cases 7 and 10.
                    vr6.b(X19, null, sr0.b(0.5f, ((bs0) composer28.j(ds0.a)).b), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer28, 0, 0, 262138);
                } else {
                    composer28.U();
                }
                h77 unit26 = h77.a;
                return unit26;
            case 28:
                qg2 composer29 = (qg2) obj;
                int changed29 = ((Integer) obj2).intValue();
                if (composer29.R(changed29 & 1, (changed29 & 3) != 2)) {
                    ey4 v18 = hf3.v(R.drawable.ic_close, composer29);
                    long j9 = ((bs0) composer29.j(ds0.a)).b;
                    c90 c90Var4 = new c90(5, j9);
                    // Same clear action as cases 8, 11 and 16.
                    rn7.i(v18, de3.X(R.string.clear, composer29), null, null, null, 0.0f, c90Var4, composer29, 8, 60);
                } else {
                    composer29.U();
                }
                h77 unit27 = h77.a;
                return unit27;
            // Reached for 29 and any other unlisted id; draws the padded search icon of case 9.
            default:
                qg2 composer30 = (qg2) obj;
                int changed30 = ((Integer) obj2).intValue();
                if (composer30.R(changed30 & 1, (changed30 & 3) != 2)) {
                    ey4 v19 = hf3.v(R.drawable.ic_search, composer30);
                    String X20 = de3.X(R.string.search, composer30);
                    ou2.b(v19, X20, pn7.S(pd4.a, 0.0f, 0.0f, 16.0f, 0.0f, 11), ((bs0) composer30.j(ds0.a)).b, composer30, 392, 0);
                } else {
                    composer30.U();
                }
                h77 unit28 = h77.a;
                return unit28;
        }
    }
}
