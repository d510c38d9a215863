/*
 * Runs one of three list or layer callbacks chosen by the constructor used, with the four Object
 * fields holding different types per kind. Kind 0 feeds a list's size, key provider, content-type
 * provider and item renderer to list.J, then may add a trailing item. Kind 1 sets a graphics
 * layer's scale and alpha values, and kind 2 marks two flags before calling transition.p.
 */
package unnamed;

import java.util.List;

public final class ListLayoutAction implements ve2 {
    public final int kind;
    /**
     * Its meaning depends on kind: the fixed-value switch for kind 1, the trailing-item gate for
     * kind 0 and the argument to p for kind 2.
     */
    public final boolean flag;
    /**
     * first to fourth are cast back by invoke according to kind, so each constructor fixes both
     * their types and their order.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ListLayoutAction(boolean flag, sh4 state, qh4 holder, j07 progress, j07 factor) {
        this.kind = 1;
        this.flag = flag;
        this.first = state;
        this.second = holder;
        this.third = progress;
        this.fourth = factor;
    }

    public ListLayoutAction(List items, boolean flag, ChatSession session, Integer count, gf2 content) {
        this.kind = 0;
        this.first = items;
        this.flag = flag;
        this.second = session;
        this.third = count;
        this.fourth = content;
    }

    public ListLayoutAction(vi5 flagA, vi5 flagB, wi4 transition, boolean flag, mx listener) {
        this.kind = 2;
        this.first = flagA;
        this.second = flagB;
        this.third = transition;
        this.flag = flag;
        this.fourth = listener;
    }

    @Override
    public final Object invoke(Object receiver) {
        switch (this.kind) {
            case 1:
                oz4 zoomedState = ((sh4) this.first).n;
                jd6 valueState = (qh4) this.second;
                jd6 scale = (jd6) this.third;
                jd6 alpha = (jd6) this.fourth;
                jp5 graphicsLayer = (jp5) receiver;
                // When flag is set, scale comes from the zoomed state as 1.0 or 0.8 and alpha as
                // 1.0 or 0.0; otherwise i and j both read the scale animation and c reads the
                // alpha state.
                graphicsLayer.i(!this.flag ? ((Number) scale.getValue()).floatValue() : ((Boolean) zoomedState.getValue()).booleanValue() ? 1.0f : 0.8f);
                graphicsLayer.j(!this.flag ? ((Number) scale.getValue()).floatValue() : ((Boolean) zoomedState.getValue()).booleanValue() ? 1.0f : 0.8f);
                graphicsLayer.c(!this.flag ? ((Number) alpha.getValue()).floatValue() : ((Boolean) zoomedState.getValue()).booleanValue() ? 1.0f : 0.0f);
                // n receives field a of the holder's current value in every case.
                graphicsLayer.n(((wz6) valueState.getValue()).a);
                return h77.a;
            case 2:
                vi5 flagA = (vi5) this.first;
                vi5 flagB = (vi5) this.second;
                wi4 transition = (wi4) this.third;
                mx listener = (mx) this.fourth;
                pi4 item = (pi4) receiver;
                item.getClass();
                // Both k fields are set before p runs, so p already sees them as true.
                flagA.k = true;
                flagB.k = true;
                transition.p(item, this.flag, listener);
                return h77.a;
            default:
                List items = (List) this.first;
                ChatSession session = (ChatSession) this.second;
                Integer count = (Integer) this.third;
                gf2 itemContent = (gf2) this.fourth;
                nr3 list = (nr3) receiver;
                list.getClass();
                IndexKeyLambda keyFn = new IndexKeyLambda(11);
                int size = items.size();
                ItemProvider providerFn = new ItemProvider(6, keyFn, items);
                ContentTypeLambda contentTypeFn = new ContentTypeLambda(0, items);
                // items is passed to the renderer twice, along with session, count and the item
                // content.
                cv0 itemContentCallback = new cv0(2039820996, new ItemRenderer(items, items, session, count, itemContent), true);
                list.J(size, providerFn, contentTypeFn, itemContentCallback);
                // The trailing item is considered only when flag is set and items is non-empty, so
                // mr0.B0 never runs on an empty list.
                if (this.flag && !items.isEmpty()) {
                    ChatItem lastItem = (ChatItem) mr0.B0(items);
                    if (lastItem.hasTrailingItem) {
                        // the last entry asks for one extra item after the list
                        nr3.I(list, ChatSingletons.trailingItem, 2);
                    }
                }
                return h77.a;
        }
    }
}
