/*
 * Holds two observable states that both start at the given data. updateValue writes only
 * valueState, so backupValue keeps returning the initial data. Attach and detach do nothing.
 */
package unnamed;

public final class MutableStateHolder2 extends StateHolderBase {
   public final ObservableState valueState;
   public final ObservableState backupState;

   public MutableStateHolder2(Object data) {
      super(5);
      this.valueState = HtmlUtils.createState(data);
      this.backupState = HtmlUtils.createState(data);
   }

   @Override
   public final Object currentValue() {
      return this.valueState.getValue();
   }

   @Override
   public final Object backupValue() {
      return this.backupState.getValue();
   }

   @Override
   public final void updateValue(Object value) {
      this.valueState.setValue(value);
   }

   @Override
   public final void onAttach(ExtendFlowState state) {
   }

   @Override
   public final void onDetach() {
   }
}
