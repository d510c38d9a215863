/*
 * Answers one of two bound checks on an IntWrapper's current value, chosen by a case index fixed
 * at construction.
 */
package unnamed;

public final class BooleanCheck implements Action {
   public final int caseIndex;
   public final IntWrapper owner;

   public BooleanCheck(IntWrapper owner, int caseIndex) {
      this.caseIndex = caseIndex;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      // Case 0 holds while value is below max, e.g. 3 of 5; any other index holds while value
      // exceeds zero.
      switch (this.caseIndex) {
         case 0:
            if (this.owner.value.getIntValue() < this.owner.max.getIntValue()) {
               return true;
            }

            return false;
         default:
            if (this.owner.value.getIntValue() > 0) {
               return true;
            }

            return false;
      }
   }
}
