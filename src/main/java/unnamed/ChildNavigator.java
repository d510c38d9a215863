/*
 * Navigation graph destination that keeps its child destinations in a NavState keyed by id,
 * together with an id, route and label that toString reports as the start destination. Equality,
 * hashing and iteration all go through that state's node array. Route lookups combine this graph's
 * own match with matches from its children and, when allowed, from its parent, then return the
 * highest-ranked NavMatch. toString resolves the start destination and falls back to its route,
 * label or hex id when no node is found.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class ChildNavigator extends NavDestination implements Iterable, ClosableIterator {
   public static final int ROOT_ID = 0;
   public final NavState state;

   public ChildNavigator(NavGraphBuilder builder) {
      super(builder);
      this.state = new NavState(this);
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      // Equal means the base destination fields match, both graphs hold the same number of
      // children and the same id, and each child here equals the other graph's child stored under
      // that child's id, whatever the storage order.
      if (obj != null && obj instanceof ChildNavigator && super.equals(obj)) {
         NavState state = this.state;
         int size = ((NodeArray) state.nodes).size();
         NavState otherState = ((ChildNavigator) obj).state;
         if (size == ((NodeArray) otherState.nodes).size() && state.id == otherState.id) {
            NodeArray nodes = (NodeArray) state.nodes;
            Iterator iterator = ((NodeSequence) SequenceUtils.asSequence(new NodeSupplier(2, nodes))).iterator();
            while (iterator.hasNext()) {
               NavDestination child = (NavDestination) iterator.next();
               if (!child.equals(NodeArrayUtils.getEntry((NodeArray) otherState.nodes, child.impl.id))) {
                  return false;
               }
            }
            return true;
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      NavState state = this.state;
      int result = state.id;
      NodeArray nodes = (NodeArray) state.nodes;
      int size = nodes.size();

      for (int index = 0; index < size; ++index) {
         // Folds the state id with each stored key and child hash in index order. Example: id 5
         // and one child under key 2 hashing to 7 gives (5*31+2)*31+7 = 4874.
         result = (result * 31 + nodes.keyAt(index)) * 31 + ((NavDestination) nodes.valueAt(index)).hashCode();
      }

      return result;
   }

   @Override
   public final Iterator iterator() {
      // Each call builds a fresh iterator over the current children.
      return new NodeIterator(this.state);
   }

   @Override
   public final NavMatch isMatchingRouteStructure(DeepLinkRequest request) {
      NavMatch match = super.isMatchingRouteStructure(request);
      // The state merges the graph's own structural match with its children's matches. Here the
      // flag is false and the state's graph is the node to skip; findByRouteStructure passes true
      // and a skip node chosen by the caller.
      return this.state.findByRouteStructure(match, request, false, (ChildNavigator) this.state.graph);
   }

   public final NavMatch findByRouteStructure(DeepLinkRequest request, NavDestination skipChild) {
      NavMatch match = super.isMatchingRouteStructure(request);
      return this.state.findByRouteStructure(match, request, true, skipChild);
   }

   /**
    * Returns the best-ranked of this graph's own route match, the best child match and the parent's match.
    * Descending passes this graph as skipChild with searchParent false. Climbing passes it as
    * skipChild so the parent never descends back into it.
    */
   public final NavMatch findByRoute(String route, boolean searchParent, NavDestination skipChild) {
      ChildNavigator graph = (ChildNavigator) this.state.graph;
      NavMatch match = graph.impl.matchRoute(route);
      ArrayList childMatches = new ArrayList<>();
      Iterator iterator = graph.iterator();

      while (iterator.hasNext()) {
         NavDestination child = (NavDestination) iterator.next();
         NavMatch childMatch = null;
         // skipChild excludes the branch the search came from, so a climb does not re-enter the
         // child graph that started it.
         if (!ObjectHelpers.areEqual(child, skipChild)) {
            if (child instanceof ChildNavigator) {
               // Nested graphs are searched with searchParent false, so this recursion only goes
               // downward.
               childMatch = ((ChildNavigator) child).findByRoute(route, false, graph);
            } else {
               childMatch = child.impl.matchRoute(route);
            }
         }

         if (childMatch != null) {
            childMatches.add(childMatch);
         }
      }

      // The best-ranked child match is used.
      NavMatch bestChildMatch = maxOrNull(childMatches);
      ChildNavigator parent = graph.parent;
      // Null candidates are dropped before ranking. The parent is searched only when searchParent
      // is true and the parent is not skipChild, and it receives this graph as its skipChild.
      return maxOrNull(ArrayHelpers.filterNotNull(new NavMatch[]{match, bestChildMatch,
            parent != null && searchParent && !parent.equals(skipChild) ? parent.findByRoute(route, true, graph) : null}));
   }

   private static NavMatch maxOrNull(Collection matches) {
      // Collections.max throws NoSuchElementException on an empty collection, so the empty case
      // returns null instead. Ranking uses NavMatch's natural order.
      return matches.isEmpty() ? null : (NavMatch) Collections.max(matches);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder(super.toString());
      NavState state = this.state;
      String startDestRoute = (String) state.route;
      NavDestination startDest;
      // A non-blank start route is resolved first. When the route is null or blank, or its lookup
      // finds nothing, the start id is looked up instead.
      if (startDestRoute != null && !StringsJVM.isBlank(startDestRoute)) {
         startDest = state.findByRoute(startDestRoute, true);
      } else {
         startDest = null;
      }

      if (startDest == null) {
         startDest = state.findNodeById(state.id);
      }

      builder.append(" startDestination=");
      // With no node found, the text falls back to the route, then the label, then the id in hex.
      // Example: id 255 with no route or label prints startDestination=0xff. A blank but non-null
      // route is printed as it is.
      if (startDest == null) {
         String route = (String) state.route;
         if (route != null) {
            builder.append(route);
         } else {
            String label = (String) state.label;
            if (label != null) {
               builder.append(label);
            } else {
               builder.append("0x" + Integer.toHexString(state.id));
            }
         }
      } else {
         builder.append("{");
         builder.append(startDest.toString());
         builder.append("}");
      }

      return builder.toString();
   }
}
