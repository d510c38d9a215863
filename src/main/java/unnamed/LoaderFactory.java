/*
 * Builds an image loader from the application context, a default theme key and a mutable options
 * object. Each buildLoader call wraps two providers and a thread pool in fresh lazy holders. It
 * reads the current options at call time, so changes to options affect only loaders built
 * afterwards.
 */
package unnamed;

import android.content.Context;

public final class LoaderFactory {
    public final Context context;
    public final ImageConfigKey themeProvider;
    public LoaderOptions options;

    public LoaderFactory(Context context) {
        // The application context is kept instead of the passed one, so the factory does not hold
        // on to a shorter-lived context.
        Context context2 = context.getApplicationContext();
        this.context = context2;
        themeProvider = ThemeHolder.DEFAULT;
        options = new LoaderOptions(true, true, true, 4, PerformanceMode.RESPECT_PERFORMANCE);
    }

    public final RealImageLoader buildLoader() {
        // The two providers differ only by the index 0 or 1. Each gets its own LazyValue, so the
        // work behind it is deferred until first use.
        LazyProvider lazyProvider = new LazyProvider(LoaderFactory.this, 0);
        LazyValue lazyValue = new LazyValue(lazyProvider);
        LazyProvider lazyProvider2 = new LazyProvider(LoaderFactory.this, 1);
        LazyValue lazyValue2 = new LazyValue(lazyProvider2);
        ThreadPool threadPool = new ThreadPool(16);
        LazyValue lazyValue3 = new LazyValue(threadPool);
        EmptyList emptyList = EmptyList.INSTANCE;
        // All five request-default lists share the one EmptyList instance.
        ImageRequestDefaults imageRequestDefaults = new ImageRequestDefaults(emptyList, emptyList, emptyList, emptyList, emptyList);
        LoaderOptions options2 = LoaderFactory.this.options;
        Context context2 = LoaderFactory.this.context;
        ImageConfigKey imageConfigKey = LoaderFactory.this.themeProvider;
        return new RealImageLoader(context2, imageConfigKey, lazyValue, lazyValue2, lazyValue3, imageRequestDefaults, options2);
    }
}
