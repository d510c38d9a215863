/*
 * Immutable list of more than 32 elements. It is stored as a 32-way trie of Object[32] nodes plus
 * a tail array holding the last 1 to 32 elements. shift is 5 times the number of levels above the
 * leaves, and tailOffset() gives the first index held in the tail, so each access either hits the
 * tail directly or walks down the trie. Every update copies only the arrays it changes and returns
 * a new vector that reuses untouched nodes. Inserts and removals inside the trie ripple elements
 * across leaves through a GeneralHelper whose target carries the element pushed out of one leaf
 * into the next.
 */
package unnamed;

import java.util.Arrays;
import java.util.ListIterator;

public final class PersistentVector extends PersistentList {

    public final int size;
    public final int shift;
    public final Object[] root;
    public final Object[] tail;

    /**
     * Inserts replacement at position in this subtree, shifting later elements one slot right and
     * leaving the element pushed out of the leaf's last slot in helper.target. At the leaf, index
     * 0 needs no copy because every slot is rewritten.
     */
    public static Object[] setInTrie(Object[] node, int level, int position, Object replacement, GeneralHelper helper) {
        int index = TrieIndex.indexSegment(position, level);

        if (level == 0) {
            Object[] newNode = index == 0 ? new Object[32] : Arrays.copyOf(node, 32);
            ArrayUtils.copyInto(index + 1, index, 31, node, newNode);
            helper.target = node[31];
            newNode[index] = replacement;
            return newNode;
        } else {
            Object[] newNode = Arrays.copyOf(node, 32);
            int newLevel = level - 5;
            Object child = node[index];
            child.getClass();
            newNode[index] = setInTrie((Object[]) child, newLevel, position, replacement, helper);

            // Each following non-empty sibling subtree takes the carried element at its front
            // (position 0) and passes its own last element on, so the shift ripples to the end of
            // the trie.
            ++index;
            while (index < 32 && newNode[index] != null) {
                Object child2 = node[index];
                child2.getClass();
                newNode[index] = setInTrie((Object[]) child2, newLevel, 0, helper.target, helper);
                ++index;
            }

            return newNode;
        }
    }

    /**
     * Detaches the leaf holding position and stores it in helper.target. A node whose removed slot
     * was index 0 returns null instead of a copy, so the emptied node is pruned from its parent
     * too.
     */
    public static Object[] popLeaf(Object[] node, int level, int position, GeneralHelper helper) {
        Object[] newNode;
        int index = TrieIndex.indexSegment(position, level);

        if (level == 5) {
            helper.target = node[index];
            newNode = null;
        } else {
            Object child = node[index];
            child.getClass();
            newNode = popLeaf((Object[]) child, level - 5, position, helper);
        }

        if (newNode == null && index == 0) {
            return null;
        } else {
            Object[] newNode1 = Arrays.copyOf(node, 32);
            newNode1[index] = newNode;
            return newNode1;
        }
    }

    /**
     * Copies each node on the path to position and replaces the leaf slot with leaf; nodes off the
     * path are shared.
     */
    public static Object[] assocPath(int level, int position, Object leaf, Object[] root) {
        int index = TrieIndex.indexSegment(position, level);
        Object[] newNode = Arrays.copyOf(root, 32);
        if (level == 0) {
            newNode[index] = leaf;
        } else {
            Object child = newNode[index];
            child.getClass();
            newNode[index] = assocPath(level - 5, position, leaf, (Object[]) child);
        }
        return newNode;
    }

    public PersistentVector(Object[] root, Object[] tail, int size, int shift) {
        super();
        this.root = root;
        this.tail = tail;
        this.size = size;
        this.shift = shift;
        // Sizes of 32 or fewer are reported through Logger2.fail.
        boolean hasEnoughElements = this.size() > 32;
        if (!hasEnoughElements) {
            String message = "Trie-based persistent vector should have at least 33 elements, got " + this.size();
            Logger2.fail(message);
        }
        int length = this.tail.length;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final PersistentList addAt(int position, Object newValue) {
        int size = this.size;
        Preconditions3.checkPositionIndex(position, size);
        if (position == size) {
            return this.append(newValue);
        }
        int tailOffset = this.tailOffset();
        if (position >= tailOffset) {
            return this.insertIntoTail(this.root, position - tailOffset, newValue);
        }
        // An insert inside the trie shifts everything after it right by one, so the trie's last
        // element is carried out in the helper and becomes the first tail element (index 0).
        GeneralHelper generalHelper = new GeneralHelper(0, null);
        Object[] newRoot = setInTrie(this.root, this.shift, position, newValue, generalHelper);
        return this.insertIntoTail(newRoot, 0, generalHelper.target);
    }

    @Override
    public final Object get(int index) {
        Object[] buffer;
        Preconditions3.checkElementIndex(index, this.size());
        // Example: size 40 gives tailOffset 32, so index 35 reads tail[3]; smaller indexes descend
        // one level per 5 of shift until they reach the leaf.
        if (this.tailOffset() <= index) {
            buffer = this.tail;
        } else {
            buffer = this.root;
            for (int level = this.shift; level > 0; level -= 5) {
                Object child = buffer[TrieIndex.indexSegment(index, level)];
                child.getClass();
                buffer = (Object[]) child;
            }
        }
        return buffer[index & 0x1F];
    }

    @Override
    public final PersistentList append(Object element) {
        Object[] newTail;
        int tailOffset = this.tailOffset();
        int size = this.size;
        int remainder = size - tailOffset;
        // remainder is the tail's element count; below 32 the new element fits into a copy of the
        // tail, and otherwise the full tail moves into the trie via pushRoot.
        if (remainder < 32) {
            newTail = Arrays.copyOf(this.tail, 32);
            newTail[remainder] = element;
            return new PersistentVector(this.root, newTail, size + 1, this.shift);
        }
        newTail = new Object[32];
        newTail[0] = element;
        return this.pushRoot(this.root, this.tail, newTail);
    }

    @Override
    public final PersistentVectorBuilder builder() {
        Object[] tail = this.tail;
        int shift = this.shift;
        Object[] root = this.root;
        return new PersistentVectorBuilder(this, root, tail, shift);
    }

    @Override
    public final ListIterator listIterator(int index) {
        Preconditions3.checkPositionIndex(index, this.size);
        int height = this.shift / 5 + 1;
        int size = this.size;
        PersistentVectorIterator persistentVectorIterator = new PersistentVectorIterator(index, size, height, this.root, this.tail);
        return persistentVectorIterator;
    }

    @Override
    public final PersistentList mutate(Block block) {
        PersistentVectorBuilder persistentVectorBuilder = this.builder();
        persistentVectorBuilder.applyBlock(block);
        return persistentVectorBuilder.build();
    }

    @Override
    public final PersistentList removeAt(int index) {
        Preconditions3.checkElementIndex(index, this.size());
        int tailOffset = this.tailOffset();
        int shift = this.shift;
        Object[] root = this.root;
        if (index >= tailOffset) {
            return this.rebuildWithTail(root, tailOffset, shift, index - tailOffset);
        }
        // An inside-trie removal shifts later elements left and carries tail[0] into the trie's
        // last slot; rebuildWithTail then drops that element from the tail with skipIndex 0.
        GeneralHelper generalHelper = new GeneralHelper(0, this.tail[0]);
        Object[] newRoot = this.removeFromNode(root, shift, index, generalHelper);
        return this.rebuildWithTail(newRoot, tailOffset, shift, 0);
    }

    @Override
    public final PersistentList setAt(int position, Object newValue) {
        Object[] newTail;
        int size = this.size;
        Preconditions3.checkElementIndex(position, size);
        int tailOffset = this.tailOffset();
        Object[] root = this.root;
        Object[] tail = this.tail;
        int shift = this.shift;
        if (tailOffset <= position) {
            newTail = Arrays.copyOf(tail, 32);
            newTail[position & 0x1F] = newValue;
            return new PersistentVector(root, newTail, size, shift);
        }
        Object[] newRoot = PersistentVector.assocPath(shift, position, newValue, root);
        return new PersistentVector(newRoot, tail, size, shift);
    }

    /**
     * Inserts element at index of the tail. If there is room, later tail elements move right and
     * size grows by one. If the tail is full, its last element starts a new tail and the updated
     * full tail is pushed into the trie.
     */
    public final PersistentVector insertIntoTail(Object[] root, int index, Object element) {
        int tailOffset = this.tailOffset();
        int size = this.size;
        int tailSize = size - tailOffset;
        Object[] tail = this.tail;
        Object[] newTail = Arrays.copyOf(tail, 32);
        if (tailSize < 32) {
            ArrayUtils.copyInto(index + 1, index, tailSize, tail, newTail);
            newTail[index] = element;
            return new PersistentVector(root, newTail, size + 1, this.shift);
        }
        Object lastElement = tail[31];
        ArrayUtils.copyInto(index + 1, index, --tailSize, tail, newTail);
        newTail[index] = element;
        Object[] nextTail = new Object[32];
        nextTail[0] = lastElement;
        return this.pushRoot(root, newTail, nextTail);
    }

    public final PersistentVector pushRoot(Object[] root, Object[] tail, Object[] newTail) {
        int size = this.size;
        int shift = this.shift;
        // Example: shift 5 holds 32 leaves. At size 1056 (1024 in the trie plus a full tail), 33 >
        // 32, so the trie is full and a new root level is added with the old root in slot 0.
        if (size >> 5 > 1 << shift) {
            Object[] newRoot = new Object[32];
            newRoot[0] = root;
            Object[] pushedRoot = this.newPath(shift + 5, newRoot, tail);
            return new PersistentVector(pushedRoot, newTail, size + 1, shift + 5);
        }
        Object[] pushedRoot = this.newPath(shift, root, tail);
        return new PersistentVector(pushedRoot, newTail, size + 1, shift);
    }

    /**
     * Places node as a leaf on the path of index size()-1, the vector's last element before the
     * push. Along the way it copies parent, or creates a node where none exists.
     */
    public final Object[] newPath(int level, Object[] parent, Object[] node) {
        int index = TrieIndex.indexSegment(this.size() - 1, level);
        Object[] newNode;
        if (parent != null) {
            newNode = Arrays.copyOf(parent, 32);
        } else {
            newNode = new Object[32];
        }
        if (level == 5) {
            newNode[index] = node;
            return newNode;
        }
        newNode[index] = this.newPath(level - 5, (Object[]) newNode[index], node);
        return newNode;
    }

    /**
     * Removes the element at index from this subtree, shifting later elements left. Each leaf's
     * freed last slot takes helper.target, and that leaf's first element, or the removed one,
     * becomes the target passed to the leaf before it.
     */
    public final Object[] removeFromNode(Object[] nodeToCopy, int level, int index, GeneralHelper helperToModify) {
        int position = TrieIndex.indexSegment(index, level);
        if (level == 0) {
            Object[] newNode = position == 0 ? new Object[32] : Arrays.copyOf(nodeToCopy, 32);
            ArrayUtils.copyInto(position, position + 1, 32, nodeToCopy, newNode);
            newNode[31] = helperToModify.target;
            helperToModify.target = nodeToCopy[position];
            return newNode;
        } else {
            // A node with an empty last slot is only partly used, so its last used child is found
            // from tailOffset() - 1; otherwise all 32 children are in use.
            int lastIndex = nodeToCopy[31] == null ? TrieIndex.indexSegment(this.tailOffset() - 1, level) : 31;
            Object[] newNode = Arrays.copyOf(nodeToCopy, 32);
            int childLevel = level - 5;
            int idx = lastIndex;
            int stopIdx = position + 1;
            // Children after position are handled from the last one backwards so the carried
            // element flows leftward before the target child removes the element itself.
            if (stopIdx <= idx) {
                while (true) {
                    Object child = newNode[idx];
                    child.getClass();
                    newNode[idx] = this.removeFromNode((Object[]) child, childLevel, 0, helperToModify);
                    if (idx == stopIdx) {
                        break;
                    }
                    --idx;
                }
            }
            Object child2 = newNode[position];
            child2.getClass();
            newNode[position] = this.removeFromNode((Object[]) child2, childLevel, index, helperToModify);
            return newNode;
        }
    }

    /**
     * Builds the result of removing one element; rootSize is the old tailOffset and skipIndex is
     * the tail slot to drop.
     */
    public final PersistentList rebuildWithTail(Object[] root, int rootSize, int shift, int skipIndex) {
        int tailSize = this.size - rootSize;
        // A one-element tail would become empty, so the trie's last leaf is popped to become the
        // new tail. If only slot 0 of the root remains filled, that child becomes the root and
        // shift shrinks by 5.
        if (tailSize == 1) {
            if (shift == 0) {
                Object[] rootCopy = root.length == 33 ? Arrays.copyOf(root, 32) : root;
                return new SingletonList(rootCopy);
            }
            GeneralHelper helperToModify = new GeneralHelper(0, null);
            Object[] updatedRoot = PersistentVector.popLeaf(root, shift, rootSize - 1, helperToModify);
            updatedRoot.getClass();
            Object newTail = helperToModify.target;
            newTail.getClass();
            Object[] newTailArray = (Object[]) newTail;
            if (updatedRoot[1] == null) {
                Object candidate = updatedRoot[0];
                candidate.getClass();
                return new PersistentVector((Object[]) candidate, newTailArray, rootSize, shift - 5);
            }
            return new PersistentVector(updatedRoot, newTailArray, rootSize, shift);
        }
        Object[] tail = this.tail;
        Object[] newTail = Arrays.copyOf(tail, 32);
        int lastValidIndex = tailSize - 1;
        // Slots after skipIndex move left one place, then the last used slot is cleared, so size
        // drops by one.
        if (skipIndex < lastValidIndex) {
            ArrayUtils.copyInto(skipIndex, skipIndex + 1, tailSize, tail, newTail);
        }
        newTail[lastValidIndex] = null;
        return new PersistentVector(root, newTail, rootSize + tailSize - 1, shift);
    }

    // Index of the first element kept in the tail buffer.
    public final int tailOffset() {
        // Example: size 33 gives 32, size 64 gives 32, and size 65 gives 64.
        return this.size - 1 & ~0x1F;
    }
}
