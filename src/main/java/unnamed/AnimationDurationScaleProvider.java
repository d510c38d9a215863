/*
 * Supplies the animator duration scale as a coroutine context element. On the first read,
 * getAnimatorDurationScale finds or builds one shared state per Context in
 * DurationScaleStore.cache. That state is a flow fed by a content observer on the global
 * "animator_duration_scale" setting. It runs in a scope made of a supervisor job and the main
 * dispatcher, and it starts from the setting's current value. The read copies that value into
 * scaleState and launches a job on recomposer that is given the shared state and this provider.
 * Later reads return scaleState directly, and recomposer must be set before the first read.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

public final class AnimationDurationScaleProvider implements DurationScaleElement {
    public final Context context;
    public final FloatState scaleState;
    /**
     * Stays null until the first successful read; while it is null, every read repeats the cache
     * lookup and the launch.
     */
    public LaunchedJob scaleJob;
    public CoroutineScopeBase recomposer;

    public AnimationDurationScaleProvider(Context context) {
        this.context = context;
        // 1.0 is the scale reported before the first read.
        scaleState = new FloatState(1.0f);
    }

    @Override
    public final ContextElementType toPx(ContextKey contextKey) {
        return CoroutineContextOps.minusKey(this, contextKey);
    }

    @Override
    public final float getAnimatorDurationScale() {
        if (scaleJob == null) {
            Context context = this.context;
            ContextCache cache = DurationScaleStore.cache;
            ObservableState durationScale;
            // One shared state per context, fed by a settings observer
            synchronized (cache) {
                Object state = cache.get(context);
                if (state == null) {
                    ContentResolver contentResolver = context.getContentResolver();
                    Uri uriFor = Settings.Global.getUriFor("animator_duration_scale");
                    BufferChannel channel = ChannelFactory.create(-1, 6, null);
                    Handler handler = Handlers.createAsync(Looper.getMainLooper());
                    ScaleObserver observer = new ScaleObserver(channel, handler);
                    ScaleFlowProducer producer = new ScaleFlowProducer(contentResolver, uriFor, observer, channel, context, null);
                    LambdaFlow flow = new LambdaFlow(5, producer);
                    JobHandle job = Jobs.supervisor();
                    CoroutineDispatcherBase dispatcher = DispatcherHolder.defaultDispatcher;
                    ContextElementType scopeContext = CoroutineContextOps.plus(job, MainDispatcherHolder.main);
                    state = FlowOps.stateIn(flow, new CoroutineScopeBase(scopeContext), new SharingPolicy(),
                            Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0F));
                    cache.put(context, state);
                }
                durationScale = (ObservableState) state;
            }
            scaleState.setFloatValue(((Number) durationScale.getValue()).floatValue());
            CoroutineScopeBase recomposer = this.recomposer;
            // scaleState is already updated at this point, but scaleJob stays null. If
            // illegalState returns, this read gives 0.0 and the next read retries the whole setup.
            if (recomposer == null) {
                Checks.illegalState("MotionDurationScale scale factor requested before recomposer loop start");
                return 0.0f;
            }
            this.scaleJob = CoroutineLauncher.launch(recomposer, null, null, new SuspendLambdaBlock(durationScale, this, null, 9), 3);
        }
        return this.scaleState.getFloatValue();
    }

    @Override
    public final ContextElementType plus(ContextElementType contextElementType) {
        return CoroutineContextOps.plus(this, contextElementType);
    }

    @Override
    public final ContextElement2 toSp(ContextKey contextKey) {
        return CoroutineContextOps.get(this, contextKey);
    }

    @Override
    public final Object fold(Function2 function2, Object obj) {
        // Only this element is folded in: the function is applied once, to the accumulator and
        // this.
        return function2.invoke(obj, this);
    }
}
