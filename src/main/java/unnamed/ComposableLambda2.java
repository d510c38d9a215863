/*
 * Wraps a captured set of form-field arguments as a two-argument callback that re-runs one of two
 * form-field functions with them. The two constructors take the same types in different orders, so
 * the argument order picked at the call site decides the variant. The first constructor stores
 * variant 0, and `invoke` then calls `formFieldContent`. The second stores 1, and `invoke` then
 * calls `formFieldLayout`. The first argument of `invoke` must be a `ComposeScope`; the second is
 * ignored.
 */
package unnamed;

public final class ComposableLambda2 implements Function2 {
   /**
    * Only 0 selects `formFieldContent`; every other value, including 1 from the second
    * constructor, falls to the default branch.
    */
   public final int variant;
   public final int id;
   public final IncidentViewModel state;
   public final ClientSession stateHolder;
   public final Function1 block;
   public final boolean force;
   public final StatusPageViewModel scope;
   public final ClientSession owner;
   public final FieldState effect;
   public final MutableStateHolder ref;
   public final boolean enabled;
   public final String tag;
   public final int changed;

   public ComposableLambda2(
      int id,
      IncidentViewModel state,
      ClientSession stateHolder,
      FieldState effect,
      MutableStateHolder ref,
      Function1 block,
      boolean enabled,
      boolean force,
      String tag,
      StatusPageViewModel scope,
      final ClientSession owner,
      final int changed
   ) {
      this.variant = 0;
      this.id = id;
      this.state = state;
      this.stateHolder = stateHolder;
      this.effect = effect;
      this.ref = ref;
      this.block = block;
      this.enabled = enabled;
      this.force = force;
      this.tag = tag;
      this.scope = scope;
      this.owner = owner;
      this.changed = changed;
   }

   public ComposableLambda2(
      int id,
      IncidentViewModel state,
      String tag,
      boolean enabled,
      ClientSession stateHolder,
      FieldState effect,
      MutableStateHolder ref,
      Function1 block,
      boolean force,
      StatusPageViewModel scope,
      final ClientSession owner,
      final int changed
   ) {
      this.variant = 1;
      this.id = id;
      this.state = state;
      this.tag = tag;
      this.enabled = enabled;
      this.stateHolder = stateHolder;
      this.effect = effect;
      this.ref = ref;
      this.block = block;
      this.force = force;
      this.scope = scope;
      this.owner = owner;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changedArg) {
      switch (this.variant) {
         case 0:
            ComposeScope firstComposer = (ComposeScope) composer;
            CoroutineLauncher.formFieldContent(
                  this.id,
                  ApiClientProvider.changedFlags(this.changed | 1),
                  this.block,
                  firstComposer,
                  this.scope,
                  this.state,
                  this.ref,
                  this.stateHolder,
                  this.owner,
                  this.effect,
                  this.tag,
                  this.enabled,
               this.force
            );
            return Unit.INSTANCE;
         default:
            ComposeScope secondComposer = (ComposeScope) composer;
            CoroutineLauncher.formFieldLayout(
                  this.id,
                  ApiClientProvider.changedFlags(this.changed | 1),
                  this.block,
                  secondComposer,
                  this.scope,
                  this.state,
                  this.ref,
                  this.stateHolder,
                  this.owner,
                  this.effect,
                  this.tag,
                  this.enabled,
               this.force
            );
            return Unit.INSTANCE;
      }
   }
}
