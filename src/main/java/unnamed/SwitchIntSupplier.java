/*
 * Supplies the selected index from a view model: mode 0 reads currentSelection(), any other mode
 * reads selectedIndex from the current uiState value, and the int is returned boxed.
 */
package unnamed;

public final class SwitchIntSupplier implements Function0 {
   public final int mode;
   public final ScreenViewModel viewModel;

   public SwitchIntSupplier(ScreenViewModel viewModel, int mode) {
      this.mode = mode;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      int mode = this.mode;
      ScreenViewModel viewModel = this.viewModel;
      int selectionIndex;
      switch (mode) {
         case 0:
            selectionIndex = viewModel.currentSelection().index;
            break;
         default:
            selectionIndex = ((UiState) viewModel.uiState.getValue()).selectedIndex;
            break;
      }
      return selectionIndex;
   }
}
