/*
 * Switches per-thread state carried by a context. updateThreadContextState returns a state that is
 * later passed to restoreThreadContext. That state is either a marker, a kt6 holding several ft6
 * elements, or the state of a single element.
 */
package unnamed;

public abstract class ThreadContextUtils {
   public static final NamedMarker noThreadElements = new NamedMarker("NO_THREAD_ELEMENTS", 6);
   public static final ContextLambdas initialStateKey = new ContextLambdas((byte) 0, 14);
   public static final ContextLambdas updateStateKey = new ContextLambdas((byte) 0, 15);
   public static final ContextLambdas restoreStateKey = new ContextLambdas((byte) 0, 16);

   public static final void restoreThreadContext(b31 context, Object state) {
      // The marker comes from update when the count is 0, so there is nothing to restore.
      if (state != noThreadElements) {
         if (state instanceof kt6) {
            kt6 threadState = (kt6)state;
            ft6[] elements = threadState.c;
            // Elements are restored from last to first. An empty array gives index -1, and the
            // loop is skipped.
            int index = elements.length - 1;
            if (index >= 0) {
               while(true) {
                  int nextIndex = index - 1;
                  ft6 element = elements[index];
                  element.a(threadState.b[index]);
                  if (nextIndex < 0) {
                     break;
                  }

                  index = nextIndex;
               }
            }
         } else {
            // A plain state belongs to one element, which is looked up through updateStateKey and
            // handed that state back.
            Object element = context.y(updateStateKey, (Object)null);
            ((ft6)element).a(state);
         }
      }

   }

   public static final Object getInitialThreadState(b31 context) {
      Integer initial = 0;
      Object count = context.y(initialStateKey, initial);
      return count;
   }

   public static final Object updateThreadContextState(b31 context, Object state) {
      Object current = state;
      if (state == null) {
         current = getInitialThreadState(context);
      }

      // The identity test holds for boxed 0, because Integer.valueOf and autoboxing share the
      // cached instance.
      if (current == Integer.valueOf(0)) {
         return noThreadElements;
      } else {
         if (current instanceof Integer) {
            kt6 threadState = new kt6(((Number)current).intValue(), context);
            state = context.y(restoreStateKey, threadState);
         } else {
            state = ((ft6)current).b();
         }

         return state;
      }
   }
}
