/*
 * Provider that, on every get call, asks four providers for an executor, two LazyProvider values
 * and a ViewHolderRef, then wraps them in a new ExecutorBundle; nothing is cached between calls.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorProvider implements ProviderSource {
	public final ProviderSource executorProvider;
	public final ProviderType thirdProvider;
	public final ProviderSource secondProvider;
	public final ProviderSource fourthProvider;

	public ExecutorProvider(ProviderSource executorProvider, ProviderSource secondProvider, ProviderType thirdProvider, ProviderSource fourthProvider) {
		this.executorProvider = executorProvider;
		this.secondProvider = secondProvider;
		this.thirdProvider = thirdProvider;
		this.fourthProvider = fourthProvider;
	}

	@Override
	public final Object get() {
		// The providers are queried in the order executor, second, third, fourth; a value of the
		// wrong type fails its cast with ClassCastException.
		Executor executor = (Executor) this.executorProvider.get();
		LazyProvider lazyProviderA = (LazyProvider) this.secondProvider.get();
		ViewHolderRef viewHolderRef = (ViewHolderRef) this.thirdProvider.get();
		LazyProvider lazyProviderB = (LazyProvider) this.fourthProvider.get();
		return new ExecutorBundle(executor, lazyProviderA, viewHolderRef, lazyProviderB);
	}
}
