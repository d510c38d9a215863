/*
 * Builds and wires the app's object graph in four nested scopes: a singleton component created
 * from an ApplicationContextModule, an activity-retained component, an activity component and a
 * view-model component. Each builder passes its parent components down to the child it builds.
 * SingletonCImpl keeps the long-lived bindings behind DoubleCheck providers and injects
 * MainActivity, the push messaging service and the push action receiver. ActivityCImpl gives the
 * view-model factory a set of class names and a ViewModelCBuilder; each ViewModelCImpl built from
 * that builder maps a class name to a SwitchingProvider, whose integer id picks the constructor to
 * run. Helpers such as UrlUtils, SecretBytes, RemoteDataSource and OAuthUtilImpl are built fresh
 * at each use, while the database, data store, user settings and assistant stores are shared
 * across the app.
 */
package com.zoho.mestatusiq

import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import com.zoho.mestatusiq.util.SecretBytes
import com.zoho.mestatusiq.data.DataStoreRepository
import com.zoho.mestatusiq.data.UserSettings
import com.zoho.mestatusiq.data.UserSettingsImpl
import com.zoho.mestatusiq.database.AppDatabase
import com.zoho.mestatusiq.di.DatabaseModuleKt.MIGRATION_1_2
import com.zoho.mestatusiq.di.DatabaseModuleKt.MIGRATION_2_3
import com.zoho.mestatusiq.di.ResourcesProvider
import com.zoho.mestatusiq.network.OAuthUtilImpl
import com.zoho.mestatusiq.network.RemoteDataSource
import com.zoho.mestatusiq.util.UrlUtils
import com.zoho.mestatusiq.viewmodel.CreateIncidentViewModel
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MSPDashboardViewModel
import com.zoho.mestatusiq.viewmodel.MainViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel
import com.zoho.mestatusiq.viewmodel.OnboardingViewModel
import com.zoho.mestatusiq.viewmodel.SettingsViewModel
import com.zoho.mestatusiq.viewmodel.SplashViewModel
import com.zoho.mestatusiq.viewmodel.WebviewViewModel
import com.zoho.mestatusiq.fcm.PushActionReceiver
import com.zoho.mestatusiq.fcm.PushActionReceiver_GeneratedInjector
import com.zoho.mestatusiq.fcm.PushNotificationActions
import com.zoho.mestatusiq.fcm.StatusIqFirebaseMessagingService
import com.zoho.mestatusiq.fcm.StatusIqFirebaseMessagingService_GeneratedInjector
import unnamed.AccountLaunchRequest
import unnamed.AccountSwitcher
import unnamed.AssistantLaunchState
import unnamed.AssistantPrefs
import unnamed.ChatResponseParser
import unnamed.DraftHolder
import unnamed.ImportedFileRepository
import unnamed.ImportedFileStore
import unnamed.IncidentAssistant
import unnamed.IncidentFetcher
import unnamed.LlmInferenceManager
import unnamed.StatusPageSettings
import unnamed.SuggestionChipGenerator
import unnamed.ZiaAssistantRepository
import unnamed.ZiaEngineViewModel
import unnamed.ZiaFeedbackSender
import unnamed.MaintenanceActionRepository
import unnamed.MessageStore
import unnamed.MuteStore
import unnamed.RegistrationManager
import unnamed.SelectedPageStore
import unnamed.ShortcutHelper
import unnamed.StatusPageSelector
import unnamed.PageStore
import unnamed.WidgetEntryPoint
import unnamed.WidgetStateHolder
import unnamed.WidgetStatusRepository
import android.app.Activity
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import androidx.lifecycle.ViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint as ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint as ActivityRetainedLifecycleEntryPoint
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.LazyClassKeyMap
import dagger.internal.Provider
import java.util.Collections

/**
 * Groups the builder and component classes; the graph is entered through
 * builder().applicationContextModule(...).build(), which returns the SingletonCImpl root.
 */
class DaggerStatusIqApplication_HiltComponents_SingletonC {
    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }

    /**
     * Collects the one module the root needs, which supplies the application context to every
     * context() call below.
     */
    class Builder {
        private var applicationContextModule: ApplicationContextModule? = null

        /**
         * Returns the same Builder so the calls chain; calling it twice keeps only the last
         * module.
         */
        fun applicationContextModule(module: ApplicationContextModule): Builder {
            applicationContextModule = module
            return this
        }

        /**
         * The !! throws NullPointerException if applicationContextModule() was never called, so
         * that call must come before build().
         */
        fun build(): SingletonCImpl = SingletonCImpl(applicationContextModule!!)
    }

    class ActivityRetainedCBuilder(val singletonCImpl: SingletonCImpl) : ActivityRetainedComponentBuilder {
        /**
         * The holder is dropped and this is returned; the retained component built below takes
         * only the singleton, so nothing from the holder reaches any binding.
         */
        override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder = this

        /**
         * Each build() makes a new ActivityRetainedCImpl, and with it a new cached lifecycle,
         * while the bindings cached in SingletonCImpl stay shared across all of them.
         */
        override fun build(): ActivityRetainedComponent = ActivityRetainedCImpl(singletonCImpl)
    }

    class ActivityCBuilder(val singletonCImpl: SingletonCImpl, val activityRetainedCImpl: ActivityRetainedCImpl) :
        ActivityComponentBuilder {
        /**
         * The activity is dropped; no binding in ActivityCImpl depends on the Activity instance,
         * so this builder only carries the two parent components forward.
         */
        override fun activity(activity: Activity): ActivityComponentBuilder = this

        override fun build(): ActivityComponent = ActivityCImpl(singletonCImpl, activityRetainedCImpl)
    }

    class ViewModelCBuilder(val singletonCImpl: SingletonCImpl, val activityRetainedCImpl: ActivityRetainedCImpl) :
        ViewModelComponentBuilder {
        /**
         * Null until savedStateHandle() is called; build() dereferences it with !!, so a handle
         * must be supplied first or build() throws NullPointerException.
         */
        private var savedStateHandle: SavedStateHandle? = null

        override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
            savedStateHandle = handle
            return this
        }

        /**
         * The lifecycle argument is dropped; ViewModelCImpl never receives it, so no view model
         * here is given it through injection.
         */
        override fun viewModelLifecycle(lifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this

        /**
         * Each build() yields a separate ViewModelCImpl bound to this handle; MaintenanceViewModel
         * is the only one of the eleven view models that receives it.
         */
        override fun build(): ViewModelComponent = ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle!!)
    }

    class ActivityCImpl(val singletonCImpl: SingletonCImpl, val activityRetainedCImpl: ActivityRetainedCImpl) :
        ActivityComponent, MainActivity_GeneratedInjector, ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, GeneratedComponent {
        /**
         * Delegates to the singleton, so every field set on MainActivity is either a
         * singleton-cached object or one that SingletonCImpl builds fresh; none comes from
         * activity-level state.
         */
        override fun injectMainActivity(mainActivity: MainActivity) {
            singletonCImpl.injectMainActivity(mainActivity)
        }

        /**
         * Pairs the key set with a fresh ViewModelCBuilder; the factory uses that builder to
         * create a ViewModelCImpl when one of the listed view models is requested.
         */
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder())

        /**
         * A new builder on each call, each carrying the same singleton and retained component, so
         * every view-model component made through it shares those parents.
         */
        override fun getViewModelComponentBuilder(): ViewModelComponentBuilder =
            ViewModelCBuilder(singletonCImpl, activityRetainedCImpl)

        /**
         * Keys are fully qualified class names that LazyClassKeyMap matches against a queried
         * Class by name. Each of the eleven names must appear with the identical string in
         * getHiltViewModelMap below, because a misspelt name fails only when that class is looked
         * up.
         */
        override fun getViewModelKeys(): Map<Class<*>, Boolean> {
            return LazyClassKeyMap.of(Collections.unmodifiableMap(mapOf(
                "com.zoho.mestatusiq.viewmodel.CreateIncidentViewModel" to true,
                "com.zoho.mestatusiq.viewmodel.IncidentsViewModel" to true,
                "com.zoho.mestatusiq.viewmodel.MSPDashboardViewModel" to true,
                "com.zoho.mestatusiq.viewmodel.MainViewModel" to true,
                "com.zoho.mestatusiq.viewmodel.MaintenanceViewModel" to true,
                "com.zoho.mestatusiq.viewmodel.OnboardingViewModel" to true,
                "com.zoho.mestatusiq.viewmodel.SettingsViewModel" to true,
                "com.zoho.mestatusiq.viewmodel.SplashViewModel" to true,
                "com.zoho.mestatusiq.viewmodel.WebviewViewModel" to true,
                "unnamed.ZiaEngineViewModel" to true,
                "unnamed.WidgetStateHolder" to true
            )))
        }
    }

    /**
     * One instance is built for each ViewModelCBuilder.build(); the providers below are created in
     * init, but none builds anything until its get() is called.
     */
    class ViewModelCImpl(
        val singletonCImpl: SingletonCImpl,
        impl: ActivityRetainedCImpl,
        val savedStateHandle: SavedStateHandle,
    ) : ViewModelComponent, ViewModelFactoriesEntryPoint, GeneratedComponent {
        val onboardingViewModelProvider: SwitchingProvider<OnboardingViewModel>

        val settingsViewModelProvider: SwitchingProvider<SettingsViewModel>

        val maintenanceViewModelProvider: SwitchingProvider<MaintenanceViewModel>

        val splashViewModelProvider: SwitchingProvider<SplashViewModel>

        val webviewViewModelProvider: SwitchingProvider<WebviewViewModel>

        val incidentsViewModelProvider: SwitchingProvider<IncidentsViewModel>

        val mainViewModelProvider: SwitchingProvider<MainViewModel>

        val createIncidentViewModelProvider: SwitchingProvider<CreateIncidentViewModel>

        val mSPDashboardViewModelProvider: SwitchingProvider<MSPDashboardViewModel>

        val widgetStateHolderProvider: SwitchingProvider<WidgetStateHolder>
        val ziaEngineViewModelProvider: SwitchingProvider<ZiaEngineViewModel>

        /**
         * Ids 0 to 10 must match the branches in SwitchingProvider.get: id 3 is MainViewModel both
         * here and in branch 3. Swapping two numbers would hand a caller the wrong class through
         * the unchecked cast, failing with ClassCastException where the result is used.
         */
        init {
            this.createIncidentViewModelProvider = SwitchingProvider(singletonCImpl, this, 0)
            this.incidentsViewModelProvider = SwitchingProvider(singletonCImpl, this, 1)
            this.mSPDashboardViewModelProvider = SwitchingProvider(singletonCImpl, this, 2)
            this.mainViewModelProvider = SwitchingProvider(singletonCImpl, this, 3)
            this.maintenanceViewModelProvider = SwitchingProvider(singletonCImpl, this, 4)
            this.onboardingViewModelProvider = SwitchingProvider(singletonCImpl, this, 5)
            this.settingsViewModelProvider = SwitchingProvider(singletonCImpl, this, 6)
            this.splashViewModelProvider = SwitchingProvider(singletonCImpl, this, 7)
            this.webviewViewModelProvider = SwitchingProvider(singletonCImpl, this, 8)
            this.widgetStateHolderProvider = SwitchingProvider(singletonCImpl, this, 9)
            this.ziaEngineViewModelProvider = SwitchingProvider(singletonCImpl, this, 10)
        }

        /**
         * The cast is unchecked because the map is built with String keys and Any values before
         * LazyClassKeyMap turns the keys into class lookups; the values are the SwitchingProvider
         * fields set in init.
         */
        @Suppress("UNCHECKED_CAST")
        override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<ViewModel>> =
            LazyClassKeyMap.of(mapOf<String, Any>(
                "com.zoho.mestatusiq.viewmodel.CreateIncidentViewModel" to createIncidentViewModelProvider,
                "com.zoho.mestatusiq.viewmodel.IncidentsViewModel" to incidentsViewModelProvider,
                "com.zoho.mestatusiq.viewmodel.MSPDashboardViewModel" to mSPDashboardViewModelProvider,
                "com.zoho.mestatusiq.viewmodel.MainViewModel" to mainViewModelProvider,
                "com.zoho.mestatusiq.viewmodel.MaintenanceViewModel" to maintenanceViewModelProvider,
                "com.zoho.mestatusiq.viewmodel.OnboardingViewModel" to onboardingViewModelProvider,
                "com.zoho.mestatusiq.viewmodel.SettingsViewModel" to settingsViewModelProvider,
                "com.zoho.mestatusiq.viewmodel.SplashViewModel" to splashViewModelProvider,
                "com.zoho.mestatusiq.viewmodel.WebviewViewModel" to webviewViewModelProvider,
                "unnamed.WidgetStateHolder" to widgetStateHolderProvider,
                "unnamed.ZiaEngineViewModel" to ziaEngineViewModelProvider
            )) as Map<Class<*>, javax.inject.Provider<ViewModel>>

        /**
         * Empty, so no class in this graph is created through an assisted factory.
         */
        override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

        fun resourcesProvider(): ResourcesProvider {
            // Wraps the application context in a new ResourcesProvider on every call, so branch
            // 10, which calls this twice, holds two separate instances.
            return ResourcesProvider(singletonCImpl.context())
        }

        fun remoteDataSource(): RemoteDataSource {
            // Builds a new RemoteDataSource on each call, with its own UrlUtils and a new
            // OAuthUtilImpl, so no two view models share a RemoteDataSource instance.
            return RemoteDataSource(UrlUtils(), singletonCImpl.oAuthUtilImpl())
        }

        /**
         * Not wrapped in DoubleCheck, so each get() constructs a new view model and new per-call
         * helpers; only the singleton providers it reads return shared objects.
         */
        class SwitchingProvider<T>(
            val singletonCImpl: SingletonCImpl,
            val viewModelCImpl: ViewModelCImpl,
            val id: Int,
        ) : Provider<T> {
            // Creates the view model selected by id.
            @Suppress("UNCHECKED_CAST")
            override fun get(): T {
                // The result is cast to T unchecked, which holds only while each id matches the
                // type its field declares in init.
                return when (id) {
                    0 -> {
                        // The database comes from a DoubleCheck-cached provider, so every view
                        // model, MainActivity's graph and the push service share one AppDatabase.
                        val database = singletonCImpl.provideDatabaseProvider.get()
                        val source = viewModelCImpl.remoteDataSource()
                        val provider = viewModelCImpl.resourcesProvider()
                        CreateIncidentViewModel(database, provider, source)
                    }
                    1 -> {
                        val source = viewModelCImpl.remoteDataSource()
                        val database = singletonCImpl.provideDatabaseProvider.get()
                        val provider = viewModelCImpl.resourcesProvider()
                        IncidentsViewModel(database, provider, source)
                    }
                    2 -> {
                        val source = viewModelCImpl.remoteDataSource()
                        val impl = singletonCImpl.oAuthUtilImpl()
                        val database = singletonCImpl.provideDatabaseProvider.get()
                        val utils = UrlUtils()
                        // A new SecretBytes is built per view model; every construction site in
                        // this file passes the same argument.
                        val bytes = SecretBytes(11)
                        // UserSettings comes from bindUserSettingsProvider, so this and every
                        // other view model that takes UserSettings get the same cached
                        // UserSettingsImpl.
                        val settings = singletonCImpl.bindUserSettingsProvider.get()
                        MSPDashboardViewModel(source, impl, database, utils, bytes, settings)
                    }
                    3 -> {
                        val source = viewModelCImpl.remoteDataSource()
                        val database = singletonCImpl.provideDatabaseProvider.get()
                        val provider = viewModelCImpl.resourcesProvider()
                        val bytes = SecretBytes(11)
                        val utils = UrlUtils()
                        val settings = singletonCImpl.bindUserSettingsProvider.get()
                        MainViewModel(source, database, provider, bytes, utils, settings)
                    }
                    4 -> {
                        val savedStateHandle = viewModelCImpl.savedStateHandle
                        val source = viewModelCImpl.remoteDataSource()
                        val database = singletonCImpl.provideDatabaseProvider.get()
                        val provider = viewModelCImpl.resourcesProvider()
                        MaintenanceViewModel(savedStateHandle, source, database, provider)
                    }
                    5 -> {
                        val repository = singletonCImpl.provideDataStoreRepositoryProvider.get()
                        val impl = singletonCImpl.oAuthUtilImpl()
                        val source = viewModelCImpl.remoteDataSource()
                        val database = singletonCImpl.provideDatabaseProvider.get()
                        val bytes = SecretBytes(11)
                        val utils = UrlUtils()
                        val settings = singletonCImpl.bindUserSettingsProvider.get()
                        // Arguments are fetched in one order and passed in another; only the order
                        // in the constructor call must match OnboardingViewModel's parameters, and
                        // branch 6 passes the same seven types in the same order.
                        OnboardingViewModel(bytes, repository, settings, database, impl, source, utils)
                    }
                    6 -> {
                        val repository = singletonCImpl.provideDataStoreRepositoryProvider.get()
                        val impl = singletonCImpl.oAuthUtilImpl()
                        val database = singletonCImpl.provideDatabaseProvider.get()
                        val source = viewModelCImpl.remoteDataSource()
                        val bytes = SecretBytes(11)
                        val utils = UrlUtils()
                        val settings = singletonCImpl.bindUserSettingsProvider.get()
                        SettingsViewModel(bytes, repository, settings, database, impl, source, utils)
                    }
                    7 -> {
                        val repository = singletonCImpl.provideDataStoreRepositoryProvider.get()
                        val impl = singletonCImpl.oAuthUtilImpl()
                        val source = viewModelCImpl.remoteDataSource()
                        val bytes = SecretBytes(11)
                        val database = singletonCImpl.provideDatabaseProvider.get()
                        // Unlike branches 5 and 6, SplashViewModel receives no UserSettings and no
                        // UrlUtils.
                        SplashViewModel(repository, impl, source, bytes, database)
                    }
                    // WebviewViewModel takes no dependencies, so each request builds a bare
                    // instance.
                    8 -> WebviewViewModel()
                    // WidgetStateHolder gets only the shared database; because it is listed in
                    // both view-model maps, the factory builds it like any view model.
                    9 -> WidgetStateHolder(singletonCImpl.provideDatabaseProvider.get())
                    // The assistant: its model manager, preferences and draft holder are
                    // singletons, so the loaded model and a drafted postmortem outlive the screen.
                    10 -> {
                        val context = singletonCImpl.context()
                        val prefs = singletonCImpl.assistantPrefsProvider.get()
                        val manager = singletonCImpl.llmInferenceManagerProvider.get()
                        // ImportedFileRepository is built here without caching, and the same
                        // instance goes to both the assistant repository and the view model, so
                        // both work on one object.
                        val files = ImportedFileRepository(ImportedFileStore(context), prefs)
                        // This one SecretBytes is shared by the assistant repository,
                        // ChatResponseParser and StatusPageSettings within this view model.
                        val bytes = SecretBytes(11)
                        val repository = ZiaAssistantRepository(context, bytes, manager, files, prefs)
                        // One RemoteDataSource is reused by ChatResponseParser,
                        // MaintenanceActionRepository and IncidentFetcher inside this branch.
                        val source = viewModelCImpl.remoteDataSource()
                        val chat = ChatResponseParser(source, viewModelCImpl.resourcesProvider(), bytes, context)
                        val assistant = IncidentAssistant(
                            MaintenanceActionRepository(source, context), chat, IncidentFetcher(source, context), prefs,
                            singletonCImpl.draftHolderProvider.get(), ShortcutHelper(context),
                            singletonCImpl.bindUserSettingsProvider.get(), repository, context
                        )
                        // The same repository fills two constructor slots, and prefs reaches the
                        // view model both directly and through the chip generator, assistant and
                        // repository.
                        ZiaEngineViewModel(
                            StatusPageSettings(bytes), context, manager, files, viewModelCImpl.resourcesProvider(), repository,
                            repository, SuggestionChipGenerator(prefs), assistant, prefs, ZiaFeedbackSender(context), chat
                        )
                    }
                    else -> throw AssertionError(id)
                } as T
            }
        }
    }

    /**
     * Sits between the singleton and the activity and view-model components; each activity builder
     * it hands out carries this instance as the parent.
     */
    class ActivityRetainedCImpl(val singletonCImpl: SingletonCImpl) : ActivityRetainedComponent,
        ActivityComponentBuilderEntryPoint,
        ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
        /**
         * Refers to this same object.
         */
        val activityRetainedCImpl: ActivityRetainedCImpl = this

        override fun activityComponentBuilder(): ActivityComponentBuilder = ActivityCBuilder(singletonCImpl, this)

        /**
         * Returns the cached lifecycle, so repeated calls on one retained component yield the same
         * object.
         */
        override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle =
            provideActivityRetainedLifecycleProvider.get()

        /**
         * Declared after the functions but initialised during construction, before any of them can
         * be called; DoubleCheck keeps one RetainedLifecycleImpl per retained component.
         */
        val provideActivityRetainedLifecycleProvider: Provider<ActivityRetainedLifecycle> =
            DoubleCheck.provider<ActivityRetainedLifecycle>(SwitchingProvider())

        class SwitchingProvider<T> : Provider<T> {
            @Suppress("UNCHECKED_CAST")
            override fun get(): T {
                // Returns a new RetainedLifecycleImpl on every call, whatever T is; the
                // DoubleCheck wrapper above makes it run once.
                return RetainedLifecycleImpl() as T
            }
        }
    }

    /**
     * Root of the graph, built once by Builder.build(); it serves as the injector for the
     * application, the widget entry point, the messaging service and the push action receiver.
     */
    class SingletonCImpl(val applicationContextModule: ApplicationContextModule) :
        StatusIqApplication_GeneratedInjector, WidgetEntryPoint,
        StatusIqFirebaseMessagingService_GeneratedInjector, PushActionReceiver_GeneratedInjector,
        ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
        /**
         * Refers to this same object.
         */
        val singletonCImpl: SingletonCImpl = this

        /**
         * Reads the context from the module on every call rather than caching it.
         */
        fun context(): android.content.Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)

        /**
         * Each call returns a new builder holding this singleton.
         */
        override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = ActivityRetainedCBuilder(this)

        /**
         * Not cached: each get() creates a new OAuthUtilImpl, as do direct calls to
         * oAuthUtilImpl().
         */
        val oAuthUtilProvider: Provider<OAuthUtilImpl> = Provider { oAuthUtilImpl() }

        /**
         * The first get() runs SwitchingProvider id 1 and DoubleCheck returns that same
         * AppDatabase afterwards; it uses double-checked locking, so concurrent first calls still
         * produce one instance.
         */
        val provideDatabaseProvider: Provider<AppDatabase> =
            DoubleCheck.provider<AppDatabase>(SwitchingProvider(this, 1))

        /**
         * Cached result of SwitchingProvider id 2, shared by the view models and AccountSwitcher.
         */
        val provideDataStoreRepositoryProvider: Provider<DataStoreRepository> =
            DoubleCheck.provider<DataStoreRepository>(SwitchingProvider(this, 2))

        /**
         * Uses id 0; the fields are not declared in id order, and only the when branches must
         * agree with the ids.
         */
        val bindUserSettingsProvider: Provider<UserSettings> =
            DoubleCheck.provider<UserSettings>(SwitchingProvider(this, 0))

        // The launch stores are singletons, so the widget, shortcut and tile code that writes them
        // and every MainActivity instance that reads them share one instance each.
        val selectedPageStoreProvider: Provider<SelectedPageStore> = DoubleCheck.provider<SelectedPageStore>(Provider { SelectedPageStore() })
        val statusPageSelectorProvider: Provider<StatusPageSelector> = DoubleCheck.provider<StatusPageSelector>(Provider { StatusPageSelector() })
        val accountLaunchRequestProvider: Provider<AccountLaunchRequest> = DoubleCheck.provider<AccountLaunchRequest>(Provider { AccountLaunchRequest() })
        val messageStoreProvider: Provider<MessageStore> = DoubleCheck.provider<MessageStore>(Provider { MessageStore() })
        val assistantLaunchStateProvider: Provider<AssistantLaunchState> = DoubleCheck.provider<AssistantLaunchState>(Provider { AssistantLaunchState() })
        val assistantPrefsProvider: Provider<AssistantPrefs> = DoubleCheck.provider<AssistantPrefs>(Provider { AssistantPrefs(context()) })
        /**
         * The lambdas read other providers only when first invoked, so the first get() here also
         * creates the cached AssistantPrefs, and declaration order does not matter as long as
         * nothing calls get() during construction.
         */
        val llmInferenceManagerProvider: Provider<LlmInferenceManager> =
            DoubleCheck.provider<LlmInferenceManager>(Provider { LlmInferenceManager(context(), assistantPrefsProvider.get()) })
        val draftHolderProvider: Provider<DraftHolder> = DoubleCheck.provider<DraftHolder>(Provider { DraftHolder() })
        /**
         * AccountSwitcher gets the same DataStoreRepository the view models use, via provider id
         * 2.
         */
        val accountSwitcherProvider: Provider<AccountSwitcher> =
            DoubleCheck.provider<AccountSwitcher>(Provider { AccountSwitcher(provideDataStoreRepositoryProvider.get()) })
        val pageStoreProvider: Provider<PageStore> = DoubleCheck.provider<PageStore>(Provider { PageStore(context()) })
        /**
         * Builds its own RemoteDataSource and OAuthUtilImpl, once, because the whole repository is
         * cached.
         */
        val widgetStatusRepositoryProvider: Provider<WidgetStatusRepository> = DoubleCheck.provider<WidgetStatusRepository>(
            Provider { WidgetStatusRepository(context(), RemoteDataSource(UrlUtils(), oAuthUtilImpl())) })

        /**
         * Widget entry-point methods return the cached instances, so widget code and the app share
         * one WidgetStatusRepository and one PageStore.
         */
        override fun statusRepository(): WidgetStatusRepository = widgetStatusRepositoryProvider.get()

        override fun pageStore(): PageStore = pageStoreProvider.get()

        /** Sets every field MainActivity declares lateinit. */
        fun injectMainActivity(activity: MainActivity) {
            activity.userSettings = bindUserSettingsProvider.get()
            activity.widgetLaunchRequest = selectedPageStoreProvider.get()
            activity.shortcutLaunchRequest = statusPageSelectorProvider.get()
            // ShortcutHelper, UrlUtils, SecretBytes and MaintenanceActionRepository are built new
            // for each injected activity; every other field gets a cached singleton.
            activity.recordShortcuts = ShortcutHelper(context())
            activity.launchAccountRequest = accountLaunchRequestProvider.get()
            activity.launchRedirect = messageStoreProvider.get()
            activity.urlUtils = UrlUtils()
            activity.zPreferenceUtil = SecretBytes(11)
            activity.eventTracker = accountSwitcherProvider.get()
            // Each injection builds a new RemoteDataSource with its own OAuthUtilImpl for this
            // repository.
            activity.notificationHelper = MaintenanceActionRepository(RemoteDataSource(UrlUtils(), oAuthUtilImpl()), context())
            activity.assistantLaunchState = assistantLaunchStateProvider.get()
        }

        /** Sets the push service's @Inject fields when Android creates it. */
        override fun injectStatusIqFirebaseMessagingService(service: StatusIqFirebaseMessagingService) {
            // One SecretBytes is shared by preferenceUtil, PushNotificationActions, its
            // StatusPageSettings and the MuteStore, so all four use the same object within each
            // service instance.
            val prefs = SecretBytes(11)
            // A new RegistrationManager per injected service, not shared with any other class in
            // this graph.
            service.registrationManager = RegistrationManager()
            service.preferenceUtil = prefs
            service.database = provideDatabaseProvider.get()
            service.actionFactory = PushNotificationActions(context(), prefs, StatusPageSettings(prefs))
            service.muteStore = MuteStore(prefs)
        }

        /** Sets the push action receiver's mute store on its first broadcast. */
        override fun injectPushActionReceiver(receiver: PushActionReceiver) {
            // Each call builds a fresh MuteStore and SecretBytes, so the receiver's store is a
            // different object from the one given to the messaging service.
            receiver.muteStore = MuteStore(SecretBytes(11))
        }

        fun oAuthUtilImpl(): OAuthUtilImpl {
            // No caching: every caller, including each remoteDataSource() call, gets its own
            // OAuthUtilImpl.
            return OAuthUtilImpl(context())
        }

        /**
         * Serves the three cached bindings above; it builds a new object on each get(), and the
         * caching comes only from the DoubleCheck wrappers around it.
         */
        class SwitchingProvider<T>(val singletonCImpl: SingletonCImpl, val id: Int) : Provider<T> {
            // Creates the singleton binding selected by id.
            @Suppress("UNCHECKED_CAST")
            override fun get(): T {
                // Fetched before the switch because all three branches need it; an unknown id
                // still reaches this call and then throws AssertionError.
                val context = singletonCImpl.context()
                return when (id) {
                    // The object behind bindUserSettingsProvider, exposed only through the
                    // UserSettings interface.
                    0 -> UserSettingsImpl(context)
                    // "StatusIq" is the database file name, so changing it opens a new, empty
                    // database. Without MIGRATION_1_2 and MIGRATION_2_3, Room cannot open an older
                    // database instead of upgrading it, because the builder sets no fallback.
                    1 -> Room.databaseBuilder(context, AppDatabase::class.java, "StatusIq")
                        .addMigrations(MIGRATION_1_2, MIGRATION_2_3)
                        .build()
                    // The object behind provideDataStoreRepositoryProvider, built on that
                    // provider's first get() and reused after that.
                    2 -> DataStoreRepository(context)
                    else -> throw AssertionError(id)
                } as T
            }
        }
    }
}
