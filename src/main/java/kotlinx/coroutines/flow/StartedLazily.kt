/*
 * Supplies the start commands for a sharing operator: id 0 builds a flow whose body is the shared
 * suspend lambda fed with the subscription count, and any other id emits START once; toString
 * names the mode.
 */
package kotlinx.coroutines.flow

import kotlinx.coroutines.flow.internal.SubscriptionCountStateFlow

public class StartedLazily(private val classId: Int) : SharingStarted{

  @Suppress("UNCHECKED_CAST")
  public override fun command(subscriptionCount: SubscriptionCountStateFlow): Flow<SharingCommand> = when (classId){
    0 -> flow(`StartedLazily$command$1`(subscriptionCount, null, 0) as suspend FlowCollector<SharingCommand>.() -> Unit)
    else ->flowOf(SharingCommand.START)
  }

    public override fun toString(): String = when(classId){
        0 -> "SharingStarted.Lazily"
        else -> "SharingStarted.Eagerly"
    }
}
