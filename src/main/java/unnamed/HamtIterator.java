/*
 * Iterates a trie map whose nodes split hashes five bits per level, failing fast when the map's
 * counter n moves away from the value captured at creation. next records the key at the current
 * position before advancing. remove deletes that key through l47.p(map) and, in one branch, calls
 * seekEntry to rebuild the per-level positions in k from the root, because the removal can reshape
 * the trie.
 */
package unnamed;

import java.util.ConcurrentModificationException;

public class HamtIterator extends v15 {
    public final s15 map;
    public boolean canRemove;
    public int expectedModCount;
    public Object currentKey;

    public HamtIterator(s15 map, o17[] iterators) {
        super(map.l, iterators);
        this.map = map;
        this.expectedModCount = map.n;
    }

    /**
     * Rebuilds the position stack for key one level per call. While hash bits remain, five bits of
     * keyHash pick a bitmap bit; an entry stored directly in the node ends the descent there,
     * otherwise the level is positioned on the child slot and the search recurses one level down.
     */
    public final void seekEntry(int keyHash, n17 node, Object key, int shift) {
        int bitCount;
        // Levels 0 to 6 use up the 32 hash bits five at a time, with level 6 getting only the top
        // two, so level 7 and deeper hold keys whose hashes are equal.
        if (shift * 5 > 30) {
            // Collision node: scan its key/value pairs for the key
            this.k[shift].a(node.d, node.d.length, 0);
            while (!o43.u(this.k[shift].k[this.k[shift].m], key)) {
                // Keys and values alternate in the array, so the position moves by 2 to reach the
                // next key.
                this.k[shift].m += 2;
            }
            this.l = shift;
        } else {
            bitCount = 1 << c74.r(keyHash, shift * 5);
            if (node.h(bitCount)) {
                bitCount = node.f(bitCount);
                // Integer.bitCount(node.a) * 2 counts the key and value slots of the entries
                // stored directly in this node.
                this.k[shift].a(node.d, Integer.bitCount(node.a) * 2, bitCount);
                this.l = shift;
            } else {
                int n = node.t(bitCount);
                n17 child = node.s(n);
                this.k[shift].a(node.d, Integer.bitCount(node.a) * 2, n);
                this.seekEntry(keyHash, child, key, shift + 1);
            }
        }
    }

    @Override
    public final Object next() {
        int n = this.map.n;
        // Any change to the map not made by this iterator's own remove changes n and makes the
        // next call throw.
        if (n != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        if (!this.m) {
            bw5.n();
            return null;
        }
        this.currentKey = this.k[this.l].k[this.k[this.l].m];
        // canRemove allows one remove per call to next.
        this.canRemove = true;
        return super.next();
    }

    @Override
    public final void remove() {
        Object object;
        // A remove with no preceding next, or a second remove after the same next, throws.
        if (!this.canRemove) {
            throw new IllegalStateException();
        }
        s15 map = this.map;
        if (this.m) {
            if (!this.m) {
                bw5.n();
                return;
            }
            // The key at the current position is read before the removal, then sought again from
            // the root map.l using its hash (0 for null), since removing the entry can move it.
            object = this.k[this.l].k[this.k[this.l].m];
            l47.p(map).remove(this.currentKey);
            int n = object != null ? object.hashCode() : 0;
            this.seekEntry(n, map.l, object, 0);
        } else {
            l47.p(map).remove(this.currentKey);
        }
        this.currentKey = null;
        this.canRemove = false;
        // Taking on the map's new counter lets iteration continue after this iterator's own
        // removal, while changes from outside are still detected.
        this.expectedModCount = map.n;
    }
}
