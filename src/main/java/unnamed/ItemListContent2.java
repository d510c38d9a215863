/*
 * Composable content that emits one zk4.b entry per element of items, marking as selected the
 * entry whose index equals selectedIndex. With kind 0 it builds its own container node, arranged
 * by jx.d on large screens and jx.c otherwise, and places the entries inside it. Any other kind
 * places them directly in the caller's ut5 scope. Both paths remember one t24 click handler per
 * entry, built from the index, selectedIndex, onSelect and the item.
 */
package unnamed;

import java.util.List;

public final class ItemListContent2 implements hf2 {
    public final int kind;
    public final List items;
    public final ClientSession onSelect;
    public final int selectedIndex;

    public ItemListContent2(List list, int selectedIndex, ClientSession clientSession, int kind) {
        this.kind = kind;
        this.items = list;
        this.selectedIndex = selectedIndex;
        this.onSelect = clientSession;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        h77 unit = h77.a;
        EmptyMarker emptyMarker = ComposerConstants.a;
        EmptyModifier modifier = EmptyModifier.a;
        Iterable iterable = this.items;
        switch (this.kind) {
            case 0: {
                ts0 columnScope = (ts0) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int changed = (Integer) obj3;
                columnScope.getClass();
                // The body runs only when R allows it. The second argument, (changed & 17) != 16,
                // is false only when bit 16 is set and bit 1 is clear: changed = 16 gives false
                // and changed = 17 gives true. Otherwise U is called instead.
                if (composeScope.R(changed & 1, (changed & 17) != 16)) {
                    Modifier2 scrollModifier = TermsScreenCompose.L(k86.b, TermsScreenCompose.K(composeScope), true);
                    rs0 measurePolicy = ps0.a(AppUtils.isLargeScreen(composeScope) ? jx.d : jx.c, PolicyUtils.VerticalTop, composeScope, 0);
                    int compositeKeyHash = Long.hashCode(composeScope.T);
                    t15 localMap = composeScope.l();
                    Modifier2 materializedModifier = IncidentScreens.D(composeScope, scrollModifier);
                    lw0.d.getClass();
                    composeScope.f0();
                    if (composeScope.S) {
                        composeScope.k(lm3.c0);
                    } else {
                        composeScope.p0();
                    }
                    // The measure policy, local map, key hash and modifier go to c74.F in this
                    // fixed order, with c74.C called between the hash and the modifier.
                    c74.F(EmptyMarker.q, composeScope, measurePolicy);
                    c74.F(EmptyMarker.p, composeScope, localMap);
                    c74.F(EmptyMarker.r, composeScope, Integer.valueOf(compositeKeyHash));
                    c74.C(composeScope, EmptyMarker.s);
                    c74.F(EmptyMarker.o, composeScope, materializedModifier);
                    composeScope.b0(-1791546931);
                    int index = 0;
                    for (Object element : iterable) {
                        int nextIndex = index + 1;
                        // index only goes negative after int overflow, past Integer.MAX_VALUE
                        // items. In that case ListUtils.W is called and throw null aborts the loop
                        // with a NullPointerException.
                        if (index < 0) {
                            ListUtils.W();
                            throw null;
                        }
                        aa0 item = (aa0) element;
                        Modifier2 itemModifier = k86.l(modifier, 100.0f);
                        ep1 colorLocal = ds0.a;
                        long color1 = ((bs0) composeScope.j(colorLocal)).f;
                        long color2 = ((bs0) composeScope.j(colorLocal)).b;
                        long color3 = ((bs0) composeScope.j(colorLocal)).f;
                        long color4 = ((bs0) composeScope.j(colorLocal)).b;
                        // The third color argument is wr0.p in dark theme and wr0.o otherwise.
                        // Fields f and b of the local color set are each read twice.
                        SevenColorSet colors = lf3.l(color1, color3, AppUtils.isDarkTheme() ? wr0.p : wr0.o, color2, color4, composeScope);
                        int selected = this.selectedIndex;
                        boolean isSelected = selected == index;
                        // The non-short-circuit | makes every d and h call run, so each input is
                        // checked on every pass instead of stopping at the first change.
                        boolean keysChanged = composeScope.d(index) | composeScope.d(selected);
                        ClientSession clientSession = this.onSelect;
                        boolean inputsChanged = keysChanged | composeScope.h(clientSession) | composeScope.h(item);
                        // Remembered click handler, recreated when its inputs change
                        Object onClick = composeScope.O();
                        if (inputsChanged || onClick == emptyMarker) {
                            // The final argument 1 tells this handler apart from the one built by
                            // the other kind, which passes 0.
                            onClick = new t24(index, selected, clientSession, item, 1);
                            composeScope.m0(onClick);
                        }
                        // Compared with the other kind, this call passes true instead of false as
                        // the seventh argument, and 1772928 and 272 instead of 196992 and 336.
                        zk4.b(isSelected, (se2) onClick, g66.K(2005727894, new x24(item, selected, index, 4), composeScope), itemModifier, false, g66.K(600945753, new x24(item, selected, index, 5), composeScope), true, colors, composeScope, 1772928, 272);
                        index = nextIndex;
                    }
                    // p(false) and p(true) run in the reverse order of the b0 and f0 calls above,
                    // so each pair must stay intact when the loop is edited.
                    composeScope.p(false);
                    composeScope.p(true);
                } else {
                    composeScope.U();
                }
                return unit;
            }
            default: {
                ut5 scope = (ut5) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                // When bits 2 and 4 (mask 6) are both clear, the scope's state is added: 4 if
                // f(scope) is true, else 2. So changed = 0 becomes 4 or 2 before the next test.
                if ((changed & 6) == 0) {
                    changed |= composeScope.f(scope) ? 4 : 2;
                }
                // (changed & 19) != 18 is false only when bits 2 and 16 are set and bit 1 is
                // clear. For example, changed = 18 gives false and changed = 20 gives true.
                if (composeScope.R(changed & 1, (changed & 19) != 18)) {
                    int index = 0;
                    for (Object element : iterable) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            ListUtils.W();
                            throw null;
                        }
                        aa0 item = (aa0) element;
                        // Each entry gets ut5.c applied to the modifier with 1.0f, instead of the
                        // fixed 100.0f that kind 0 uses.
                        Modifier2 itemModifier = ut5.c(scope, modifier, 1.0f);
                        int selected = this.selectedIndex;
                        boolean isSelected = selected == index;
                        ep1 colorLocal = ds0.a;
                        long color1 = ((bs0) composeScope.j(colorLocal)).f;
                        long color2 = ((bs0) composeScope.j(colorLocal)).b;
                        long color3 = ((bs0) composeScope.j(colorLocal)).f;
                        long color4 = ((bs0) composeScope.j(colorLocal)).b;
                        SevenColorSet colors = lf3.l(color1, color3, AppUtils.isDarkTheme() ? wr0.p : wr0.o, color2, color4, composeScope);
                        boolean keysChanged = composeScope.d(index) | composeScope.d(selected);
                        ClientSession clientSession = this.onSelect;
                        boolean inputsChanged = keysChanged | composeScope.h(clientSession) | composeScope.h(item);
                        // Remembered click handler, recreated when its inputs change
                        Object onClick = composeScope.O();
                        if (inputsChanged || onClick == emptyMarker) {
                            onClick = new t24(index, selected, clientSession, item, 0);
                            composeScope.m0(onClick);
                        }
                        zk4.b(isSelected, (se2) onClick, g66.K(-642530444, new x24(item, selected, index, 1), composeScope), itemModifier, false, g66.K(457535159, new x24(item, selected, index, 3), composeScope), false, colors, composeScope, 196992, 336);
                        index = nextIndex;
                    }
                } else {
                    composeScope.U();
                }
                return unit;
            }
        }
    }
}
