/*
 * Holds one mutable wj2 value, starting at uj2.a. copy returns a new holder that points at the
 * same wj2 object.
 */
package unnamed;

public final class StateHolder implements bs1 {
   public wj2 state;

   public StateHolder() {
      this.state = uj2.a;
   }

   @Override
   public final wj2 a() {
      return this.state;
   }

   @Override
   public final void b(wj2 state) {
      this.state = state;
   }

   @Override
   public final bs1 copy() {
      StateHolder holder = new StateHolder();
      holder.b(this.a());
      return holder;
   }
}
