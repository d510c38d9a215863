/*
 * A concrete FragmentPresenter that adds no behaviour. Its constructor passes all eleven arguments
 * to the superclass unchanged and in order.
 */
package unnamed;

public final class FragmentPresenterImpl extends FragmentPresenter {
   public FragmentPresenterImpl(l91 host, ViewModelFactory factory, IncidentRepository2 repository, ErrorHandler errorHandler, boolean enabled, ji4 config, bb6 task, ActionResolver resolver, int mode, boolean active, hy4 extra) {
      super(host, factory, repository, errorHandler, enabled, config, task, resolver, mode, active, extra);
   }
}
