/*
 * Collects id-and-content pairs into a caller-supplied list, rejecting ids in a reserved negative
 * range.
 */
package unnamed;

import java.util.ArrayList;

public final class RemoteItemList {
    public final ArrayList items;

    public RemoteItemList(ArrayList arrayList) {
        this.items = arrayList;
    }

    public static void addUnkeyedItem$default(RemoteItemList remoteItemList, cv0 content) {
        remoteItemList.addItem(Long.MIN_VALUE, content);
    }

    public final void addItem(long itemId, cv0 content) {
        // Long.MIN_VALUE is exempt, so unkeyed items pass; any other id at or below the bound is
        // reported through jb.p and not added.
        if (itemId != Long.MIN_VALUE && itemId <= -4611686018427387904L) {
            jb.p("You may not specify item ids less than " + (-4611686018427387904L) + " in a Glance\nwidget. These are reserved.");
            return;
        }
        this.items.add(new hy4(Long.valueOf(itemId), content));
    }
}
