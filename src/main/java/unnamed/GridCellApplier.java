/*
 * Places an array of cells into a layout scope, using one of two cell sets chosen by kind. Kind 1
 * reads owner's b array with the pair (d, f), and any other kind reads c with (e, g). For each
 * non-null cell, owner.a.b.a combines the cell's packed k and l with the packed pair in
 * left-to-right direction, and the returned packed offset is split into x and y for n25.j.
 */
package unnamed;

public final class GridCellApplier extends zk3 implements ve2 {
    public final int kind;
    public final pl owner;

    public GridCellApplier(pl owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object receiver) {
        h77 unit;
        switch (this.kind) {
            case 1:
                n25 layoutScope = (n25) receiver;
                o25[] cells = this.owner.b;
                // A null array throws NullPointerException here before any cell is placed.
                cells.getClass();
                int x = this.owner.d;
                int y = this.owner.f;
                for (o25 cell : cells) {
                    if (cell != null) {
                        // The low int is masked so a negative value does not overwrite the high
                        // half; e.g. x=3 and y=-1 pack to 0x3FFFFFFFF instead of -1.
                        long offset = this.owner.a.b.a((long) cell.k << 32 | (cell.l & 4294967295L), (long) x << 32 | (y & 4294967295L), tl3.Ltr);
                        // Shifting right by 32 and casting the low bits to int recover each signed
                        // half of the offset.
                        n25.j(layoutScope, cell, (int) (offset >> 32), (int) (offset & 4294967295L));
                    }
                }
                unit = h77.a;
                return unit;
            default:
                n25 layoutScope2 = (n25) receiver;
                o25[] cells2 = this.owner.c;
                cells2.getClass();
                int x2 = this.owner.e;
                int y2 = this.owner.g;
                for (o25 cell2 : cells2) {
                    if (cell2 != null) {
                        kc alignment = this.owner.a.b;
                        long offset2 = alignment.a((cell2.l & 4294967295L) | (((long) cell2.k) << 32), (((long) x2) << 32) | (y2 & 4294967295L), tl3.Ltr);
                        n25.j(layoutScope2, cell2, (int) (offset2 >> 32), (int) (offset2 & 4294967295L));
                    }
                }
                unit = h77.a;
                return unit;
        }
    }
}
