/*
 * Exposes a map-like store's values as a Collection that supports reading and removal but not
 * adding. Kind 0 wraps a SimpleMap2 and any other kind wraps a ConcurrentHashStore; each method
 * casts source by kind. Methods forward either to the store or to AbstractCollection, which works
 * through iterator() and size().
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class ViewCollectionAdapter extends AbstractCollection implements Collection, MutableCollectionMarker {
   public final int kind;
   public final Object source;

   public ViewCollectionAdapter(int kind, Object source) {
      super();
      this.kind = kind;
      this.source = source;
   }

   public final boolean add(Object element) {
      switch(this.kind) {
      case 0:
         throw new UnsupportedOperationException();
      default:
         throw new UnsupportedOperationException();
      }
   }

   /**
    * Kind 0 null-checks the argument and then always throws. Other kinds use
    * AbstractCollection.addAll, which calls add per element, so it throws unless the argument is
    * empty, in which case it returns false.
    */
   public boolean addAll(Collection elements) {
      switch(this.kind) {
      case 0:
         elements.getClass();
         throw new UnsupportedOperationException();
      default:
         return super.addAll(elements);
      }
   }

   public final void clear() {
      switch(this.kind) {
      case 0:
         ((SimpleMap2)this.source).clear();
         break;
      default:
         ((ConcurrentHashStore)this.source).clear();
      }

   }

   /**
    * Lookup is by value, which matches a values view.
    */
   public final boolean contains(Object element) {
      switch(this.kind) {
      case 0:
         return ((SimpleMap2)this.source).containsValue(element);
      default:
         return ((ConcurrentHashStore)this.source).containsValue(element);
      }
   }

   public boolean isEmpty() {
      switch(this.kind) {
      case 0:
         return ((SimpleMap2)this.source).isEmpty();
      default:
         return super.isEmpty();
      }
   }

   /**
    * Kind 0 iterates the SimpleMap2 in mode 2. Other kinds build a HashStoreIterator over eight
    * new slot objects.
    */
   public final Iterator iterator() {
      switch(this.kind) {
      case 0:
         SimpleMap2 map = (SimpleMap2)this.source;
         return new MapIterator(map, 2);
      default:
         ConcurrentHashStore store = (ConcurrentHashStore)this.source;
         AbstractPairIterator[] slots = new AbstractPairIterator[8];

         for(int i = 0; i < 8; ++i) {
            slots[i] = new HashSlotImpl(2);
         }

         return new HashStoreIterator(store, slots);
      }
   }

   /**
    * Kind 0 checks mutability first, then removes only the first entry whose value matches. Other
    * kinds remove through the iterator.
    */
   public boolean remove(Object element) {
      switch(this.kind) {
      case 0:
         SimpleMap2 map = (SimpleMap2)this.source;
         map.checkMutable();
         int index = map.indexOfValue(element);
         if(index < 0) {
            return false;
         } else {
            map.removeAt(index);
            return true;
         }
      default:
         return super.remove(element);
      }
   }

   /**
    * Kind 0 calls checkMutable before AbstractCollection removes elements through the iterator;
    * retainAll below does the same.
    */
   public boolean removeAll(Collection elements) {
      switch(this.kind) {
      case 0:
         elements.getClass();
         ((SimpleMap2)this.source).checkMutable();
         return super.removeAll(elements);
      default:
         return super.removeAll(elements);
      }
   }

   public boolean retainAll(Collection elements) {
      switch(this.kind) {
      case 0:
         elements.getClass();
         ((SimpleMap2)this.source).checkMutable();
         return super.retainAll(elements);
      default:
         return super.retainAll(elements);
      }
   }

   /**
    * Reads the stores' counters directly instead of counting through the iterator.
    */
   public final int size() {
      int size;
      switch(this.kind) {
      case 0:
         size = ((SimpleMap2)this.source).entryCount;
         break;
      default:
         size = ((ConcurrentHashStore)this.source).itemCount;
      }

      return size;
   }
}
