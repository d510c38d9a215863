/*
 * Adapts the platform ScrollFeedbackProvider to the ScrollFeedback interface for a
 * NestedScrollView. The provider is created once for the view, and both callbacks forward their
 * arguments unchanged.
 */
package unnamed;

import android.view.ScrollFeedbackProvider;

import androidx.core.widget.NestedScrollView;

public final class ScrollFeedbackAdapter implements ScrollFeedback {
	
	public final ScrollFeedbackProvider provider;
	
	public ScrollFeedbackAdapter(final NestedScrollView view) {
		
		super();
		// One provider stays bound to the given view for the adapter's lifetime.
		this.provider = ScrollFeedbackProvider.createProvider(view);
	}
	
	@Override
	public final void onScrollLimit(final int inputDeviceId, final int source, final int axis, final boolean isStart) {
		
		this.provider.onScrollLimit(inputDeviceId, source, axis, isStart);
	}
	
	@Override
	public final void onScrollProgress(final int inputDeviceId, final int source, final int axis, final int deltaInPixels) {
		
		this.provider.onScrollProgress(inputDeviceId, source, axis, deltaInPixels);
	}
}
