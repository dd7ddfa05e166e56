/*
 * Wires an object graph in the constructor: most services are factories wrapped by
 * CachingProvider.memoize and stored in public fields, and later factories take earlier fields,
 * the constructor arguments and the appComponent's and component's providers as inputs. Related
 * providers are grouped into ProviderList sets of items and extras before they reach a set
 * factory. The root needs providers that in turn need the root, so those receive rootHolder, a
 * DelegateProvider whose delegate is set only once the root provider exists. root() then reads the
 * finished graph through that holder.
 */
package app.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import base.MetricsProviders;
import core.AppContextFactory;
import core.CacheStoreFactory;
import core.ContextProvider;
import core.SettingsFactory;
import shared.ClockProviders;
import support.RetrofitServiceFactory;
import util.ScopeKeys;

/**
 * Everything this subclass adds is built in the constructor and read back through the public
 * fields and root().
 */
public final class GraphComponent extends BaseComponent {
    public final RendererComponent component;
    public final RequestDispatcher dispatcher;
    public final Storage storage;
    public final ValueProvider appContext;
    public final ValueProvider httpClient;
    public final ValueProvider retrofitService;
    public final ValueProvider apiService;
    public final ValueProvider repository;
    public final ValueProvider cacheStore;
    public final ValueProvider syncManager;
    public final ValueProvider authManager;
    public final ValueProvider sessionStore;
    public final ValueProvider sessionProvider;
    public final ValueProvider userRepository;
    public final ValueProvider clock;
    public final ValueProvider timer;
    public final ValueProvider logger;
    public final ValueProvider analytics;
    public final ValueProvider fileStore;
    public final ValueProvider pageLoader;
    public final ValueProvider pageRenderer;
    public final ValueProvider pathBuilder;
    public final ValueProvider paintFactory;
    public final ValueProvider typefaceCache;
    public final ValueProvider fontLoader;
    public final ValueProvider textMeasurer;
    public final ValueProvider drawingCache;
    public final ValueProvider glyphCache;
    public final ValueProvider layoutEngine;
    public final ValueProvider canvasFactory;
    public final ValueProvider bitmapPool;
    public final ValueProvider imageLoader;
    public final ValueProvider imageDecoder;
    public final ValueProvider displayMetrics;
    public final ValueProvider resourceResolver;
    public final ValueProvider eventBus;
    public final ValueProvider jobScheduler;
    public final ValueProvider lifecycleTracker;
    public final ValueProvider notifier;
    public final ValueProvider preferenceStore;
    public final ValueProvider settingsProvider;
    public final ValueProvider featureFlags;
    public final ValueProvider networkMonitor;
    public final ValueProvider tracker;
    public final ValueProvider eventQueue;
    public final ValueProvider taskRunner;
    public final ValueProvider stateHolder;
    public final ValueProvider dataSync;
    public final ValueProvider uploader;
    public final ValueProvider validator;
    public final ValueProvider exporter;
    public final ValueProvider importer;
    public final ValueProvider backupManager;
    public final ValueProvider viewModelFactory;
    public final ValueProvider viewModelStore;
    public final ValueProvider compressor;
    /**
     * Typed DelegateProvider rather than ValueProvider because the constructor reads and sets its
     * delegate field after handing the holder to other factories.
     */
    public final DelegateProvider rootHolder;
    public final ValueProvider jobQueue;
    public final ValueProvider pushClient;
    public final ValueProvider mailer;
    public final ValueProvider telemetry;
    public final ValueProvider crashReporter;
    public final ValueProvider widgetFactory;
    public final ValueProvider linkResolver;
    public final ValueProvider shareHelper;
    public final ValueProvider navigator;

    /**
     * Statement order follows dependencies: a final field read as this.field before it is assigned
     * does not compile, so each provider must be created after every field it takes, and
     * rootHolder is the only way around this for the root cycle.
     */
    public GraphComponent(AppComponent2 appComponent, RendererComponent component, ContextProvider contextProvider,
            RequestDispatcher dispatcher, Storage storage) {
        this.component = component;
        this.dispatcher = dispatcher;
        this.storage = storage;
        this.appContext = CachingProvider.memoize(new AppContextFactory(appComponent.applicationProvider, 1));
        // One ContextHolder wraps contextProvider and is passed to many factories below;
        // preferencesStore, serviceHolder, dispatcherHolder and storageHolder likewise wrap a
        // single input and are reused.
        ContextHolder contextHolder = new ContextHolder(contextProvider);
        PreferencesStore preferencesStore = new PreferencesStore(storage);
        this.httpClient = CachingProvider.memoize(new HttpClientFactory(contextHolder, preferencesStore, 2));
        // serviceHolder wraps the memoized httpClient provider and is passed to retrofitService,
        // eventBus, rootBinding and the root.
        ServiceHolder serviceHolder = new ServiceHolder(this.httpClient);
        this.retrofitService = CachingProvider.memoize(new RetrofitServiceFactory(serviceHolder, 7, 0));
        NetworkModule networkModule = appComponent.networkModule;
        ScopeKey scopeKey = ScopeKeys.DEFAULT;
        // scopeKey is passed here and again to the typeface cache factory below.
        this.apiService = CachingProvider.memoize(new ApiServiceFactory(networkModule, this.retrofitService, scopeKey, 0));
        ContextModule contextModule = appComponent.contextModule;
        this.repository = CachingProvider.memoize(new RepositoryFactory(contextModule, this.apiService, 0));
        this.cacheStore = CachingProvider.memoize(new CacheStoreFactory(this.apiService, this.appContext, 2, 0));
        // syncManager joins appContext, repository and cacheStore with the executor and handler,
        // and later feeds authManager, canvasFactory, exporter and backupManager.
        this.syncManager = CachingProvider.memoize(new SyncManagerFactory(this.appContext, this.repository,
                appComponent.executorProvider, this.cacheStore, appComponent.handlerProvider));
        // Declared here and passed to fileStore and eventBus further down.
        ConfigEntry configEntry = ConfigEntries.DEFAULT;
        // A factory class does not fix what a field provides: AuthManagerFactory builds both
        // authManager and, with other arguments, sessionStore; CacheStoreFactory, TimerFactory,
        // SettingsFactory and PaintSetFactory are likewise reused.
        this.authManager = CachingProvider.memoize(new AuthManagerFactory(this.syncManager, this.retrofitService));
        this.sessionStore = CachingProvider.memoize(new AuthManagerFactory(component.sessionPreferences, contextHolder, 1));
        this.sessionProvider = CachingProvider.memoize(new SessionProviderFactory(this.sessionStore));
        int userRepositorySize = ProviderList.sizeHint;
        // ArrayList capacities match the adds below, one item and three extras, so neither list
        // has to grow.
        List userRepositoryItems = new ArrayList<>(1);
        List userRepositoryExtras = new ArrayList<>(3);
        userRepositoryExtras.add(component.userRepositoryFirst);
        userRepositoryExtras.add(component.userRepositorySecond);
        userRepositoryExtras.add(this.authManager);
        userRepositoryItems.add(this.sessionProvider);
        // ProviderList takes the items list first and the extras list second; the same split is
        // used for every set in this constructor.
        ProviderList userRepositorySet = new ProviderList(userRepositoryItems, userRepositoryExtras);
        this.userRepository = CachingProvider.memoize(new UserRepositoryFactory(4, userRepositorySet));
        // This one clock provider is shared by timer, textMeasurer, imageLoader, imageDecoder,
        // preferenceStore, eventQueue, dataSync and loaderFactory.
        this.clock = CachingProvider.memoize(ClockProviders.DEFAULT);
        this.timer = CachingProvider.memoize(new TimerFactory(this.clock, appComponent.executorProvider, 1));
        // contextData and contextState both wrap contextProvider; contextData goes to
        // pageRenderer, typefaceCache and loaderFactory, contextState to pageLoader, optionsSource
        // and widgetFactory.
        ContextDataSource contextData = new ContextDataSource(contextProvider);
        ContextStateSource contextState = new ContextStateSource(contextProvider);
        this.logger = CachingProvider.memoize(new LoggerFactory(appComponent.contextModule, 10));
        this.analytics = CachingProvider.memoize(AnalyticsProviders.DEFAULT);
        // fileStore needs logger and analytics from just above and later feeds pageLoader,
        // widgetFactory, shareHelper and navigator.
        this.fileStore = CachingProvider.memoize(new FileStoreFactory(appComponent.contextModule,
                appComponent.appContextModule, this.logger, this.analytics, configEntry,
                appComponent.sessionPreferencesProvider, appComponent.cacheDirProvider, 0));
        this.pageLoader = CachingProvider.memoize(new PageLoaderFactory(appComponent.versionProvider,
                appComponent.projectionProvider, contextHolder, contextState, this.fileStore, component.enabledProvider));
        OptionFactory optionFactory = new OptionFactory(3, 0);
        // With kind 1, get() on this ServiceFactory2 returns null.
        ServiceFactory2 serviceFactory = new ServiceFactory2(1, 0);
        // pageRenderer is later wrapped by six non-memoized bindings (rendererBinding,
        // rendererLogger, rendererPathBinding, rendererLifecycle, renderBinding, rendererLayout),
        // which carry it into several sets.
        this.pageRenderer = CachingProvider.memoize(new PageRendererFactory(appComponent.contextModule,
                appComponent.executorProvider, appComponent.cacheDirProvider, contextData, contextHolder,
                component.serverProvider, this.pageLoader, optionFactory, serviceFactory, appComponent.configProvider,
                component.clockProvider, component.enabledProvider, component.rendererConfig));
        // Binding factories like this one are not passed through memoize themselves; they wrap an
        // already memoized provider and are placed directly into a set.
        UserRepositoryFactory rendererBinding = new UserRepositoryFactory(this.pageRenderer, 2, 0);
        this.pathBuilder = CachingProvider.memoize(new PathBuilderFactory(contextHolder, appComponent.flagsModule, 0));
        PathBindingFactory pathBinding = new PathBindingFactory(this.pathBuilder, 2, 0);
        // Capacities 4 and 2 match the four items (paintFactoryFirst, timer, rendererBinding,
        // pathBinding) and two extras added below.
        List paintItems = new ArrayList<>(4);
        List paintExtras = new ArrayList<>(2);
        paintItems.add(component.paintFactoryFirst);
        paintExtras.add(component.paintFactorySecond);
        paintExtras.add(component.paintFactoryThird);
        paintItems.add(this.timer);
        paintItems.add(rendererBinding);
        paintItems.add(pathBinding);
        ProviderList paintSet = new ProviderList(paintItems, paintExtras);
        // paintFactory feeds tracker, widgetFactory and navigator as well.
        this.paintFactory = CachingProvider.memoize(new PaintSetFactory(3, paintSet));
        this.typefaceCache = CachingProvider.memoize(new TypefaceCacheFactory(appComponent.contextModule,
                appComponent.sdkVersionProvider, appComponent.densityProvider, contextData, contextHolder,
                appComponent.loggerProvider, scopeKey));
        this.fontLoader = CachingProvider.memoize(new AppContextFactory(this.typefaceCache, 3, 0));
        this.textMeasurer = CachingProvider.memoize(new TextMeasurerFactory(this.clock, appComponent.executorProvider, 1));
        this.drawingCache = CachingProvider.memoize(new CacheStoreFactory(appComponent.keyIndexProvider,
                component.securityModule, 4));
        this.glyphCache = CachingProvider.memoize(new GlyphCacheFactory(this.drawingCache, 1, 0));
        LoggerFactory rendererLogger = new LoggerFactory(this.pageRenderer, 3, 0);
        // Five items (two component entries, fontLoader, textMeasurer, rendererLogger) and three
        // extras (two component entries, glyphCache) match these capacities.
        List layoutItems = new ArrayList<>(5);
        List layoutExtras = new ArrayList<>(3);
        layoutItems.add(component.layoutEngineFirst);
        layoutItems.add(component.layoutEngineSecond);
        layoutExtras.add(component.layoutEngineThird);
        layoutExtras.add(component.layoutEngineFourth);
        layoutItems.add(this.fontLoader);
        layoutItems.add(this.textMeasurer);
        layoutExtras.add(this.glyphCache);
        layoutItems.add(rendererLogger);
        ProviderList layoutSet = new ProviderList(layoutItems, layoutExtras);
        // layoutEngine is later required by backupManager, widgetFactory and navigator.
        this.layoutEngine = CachingProvider.memoize(new LayoutEngineFactory(4, layoutSet));
        // Same syncManager and retrofitService inputs as authManager and exporter, but through a
        // different factory class.
        this.canvasFactory = CachingProvider.memoize(new PathBuilderFactory(this.syncManager, this.retrofitService));
        this.bitmapPool = CachingProvider.memoize(new BitmapPoolFactory(this.typefaceCache, 4));
        this.imageLoader = CachingProvider.memoize(new HttpClientFactory(this.clock, appComponent.executorProvider, 1));
        this.imageDecoder = CachingProvider.memoize(new CacheStoreFactory(this.clock, appComponent.executorProvider, 5));
        this.displayMetrics = CachingProvider.memoize(MetricsProviders.DEFAULT);
        // metricsBinding carries displayMetrics into the resource set alongside imageDecoder.
        PaintSetFactory metricsBinding = new PaintSetFactory(this.displayMetrics, 6, 0);
        List resourceItems = new ArrayList<>(2);
        List resourceExtras = new ArrayList<>(1);
        resourceExtras.add(component.resourceResolverEntry);
        resourceItems.add(this.imageDecoder);
        resourceItems.add(metricsBinding);
        ProviderList resourceSet = new ProviderList(resourceItems, resourceExtras);
        // resourceResolver is consumed only through resourceBinding, which places it in the job
        // set.
        this.resourceResolver = CachingProvider.memoize(new ResourceResolverFactory(resourceSet, contextHolder, 1));
        JobSchedulerFactory resourceBinding = new JobSchedulerFactory(this.resourceResolver, 3, null);
        PathBindingFactory rendererPathBinding = new PathBindingFactory(this.pageRenderer, 1, 0);
        // dispatcherHolder wraps the dispatcher argument and goes to eventBus, dispatcherBinding,
        // the five root-dependent providers, backupManager and the root.
        DispatcherHolder dispatcherHolder = new DispatcherHolder(dispatcher);
        this.eventBus = CachingProvider.memoize(new EventBusFactory(dispatcherHolder, serviceHolder,
                appComponent.executorProvider, configEntry, 0));
        LayoutEngineFactory eventBinding = new LayoutEngineFactory(this.eventBus, 5, 0);
        // Capacities 7 and 3 match the seven items and three extras added below, canvasFactory
        // being the last extra.
        List jobItems = new ArrayList<>(7);
        List jobExtras = new ArrayList<>(3);
        jobItems.add(component.jobSchedulerFirst);
        jobItems.add(component.jobSchedulerSecond);
        jobExtras.add(component.jobSchedulerThird);
        jobExtras.add(component.jobSchedulerFourth);
        jobExtras.add(this.canvasFactory);
        jobItems.add(this.bitmapPool);
        jobItems.add(this.imageLoader);
        jobItems.add(resourceBinding);
        jobItems.add(rendererPathBinding);
        jobItems.add(eventBinding);
        ProviderList jobSet = new ProviderList(jobItems, jobExtras);
        this.jobScheduler = CachingProvider.memoize(new JobSchedulerFactory(jobSet, 5));
        LifecycleBindingFactory rendererLifecycle = new LifecycleBindingFactory(this.pageRenderer, 0);
        List lifecycleItems = new ArrayList<>(1);
        List lifecycleExtras = new ArrayList<>(1);
        lifecycleExtras.add(component.lifecycleTrackerEntry);
        lifecycleItems.add(rendererLifecycle);
        ProviderList lifecycleSet = new ProviderList(lifecycleItems, lifecycleExtras);
        // lifecycleTracker reaches the graph through loaderFactory.
        this.lifecycleTracker = CachingProvider.memoize(new PaintSetFactory(4, lifecycleSet));
        this.notifier = CachingProvider.memoize(new TimerFactory(contextHolder, appComponent.versionProvider, 2));
        RetrofitServiceFactory notifierBinding = new RetrofitServiceFactory(this.notifier, 4, null);
        List notifierItems = new ArrayList<>(1);
        new ArrayList<>(1).add(component.notifierEntry);
        notifierItems.add(notifierBinding);
        int notifierSize = ProviderList.sizeHint;
        this.preferenceStore = CachingProvider.memoize(new PreferenceStoreFactory(this.clock,
                appComponent.executorProvider, 2));
        List settingsItems = new ArrayList<>(1);
        List settingsExtras = new ArrayList<>(1);
        settingsExtras.add(component.settingsEntry);
        settingsItems.add(this.preferenceStore);
        // settingsSet pairs preferenceStore as its single item with the component's settingsEntry
        // as its single extra.
        ProviderList settingsSet = new ProviderList(settingsItems, settingsExtras);
        this.settingsProvider = CachingProvider.memoize(new SettingsFactory(6, settingsSet));
        // featureFlags derives from sessionStore and enters the network set as an item.
        this.featureFlags = CachingProvider.memoize(new SettingsFactory(this.sessionStore));
        RenderBindingFactory renderBinding = new RenderBindingFactory(this.pageRenderer, 1, 0);
        // Adds alternate between the lists; seven land in items (five component entries,
        // featureFlags, renderBinding) and four in extras, matching the capacities.
        List networkItems = new ArrayList<>(7);
        List networkExtras = new ArrayList<>(4);
        networkItems.add(component.networkMonitorFirst);
        networkExtras.add(component.networkMonitorSecond);
        networkItems.add(component.networkMonitorThird);
        networkItems.add(component.networkMonitorFourth);
        networkExtras.add(component.networkMonitorFifth);
        networkExtras.add(component.networkMonitorSixth);
        networkExtras.add(component.networkMonitorSeventh);
        networkItems.add(component.networkMonitorEighth);
        networkItems.add(component.networkMonitorNinth);
        networkItems.add(this.featureFlags);
        networkItems.add(renderBinding);
        ProviderList networkSet = new ProviderList(networkItems, networkExtras);
        this.networkMonitor = CachingProvider.memoize(new NetworkMonitorFactory(networkSet, 4));
        // tracker derives from paintFactory and reaches taskRunner through trackerBinding.
        this.tracker = CachingProvider.memoize(new SettingsFactory(3, this.paintFactory));
        LifecycleBindingFactory trackerBinding = new LifecycleBindingFactory(this.tracker, 3, 0);
        this.eventQueue = CachingProvider.memoize(new EventQueueFactory(this.clock, appComponent.executorProvider, 1));
        List taskItems = new ArrayList<>(2);
        List taskExtras = new ArrayList<>(1);
        taskExtras.add(component.taskRunnerEntry);
        taskItems.add(trackerBinding);
        taskItems.add(this.eventQueue);
        ProviderList taskSet = new ProviderList(taskItems, taskExtras);
        // taskRunner is used by widgetFactory and navigator.
        this.taskRunner = CachingProvider.memoize(new TaskRunnerFactory(2, taskSet));
        Collections.emptyList();
        new ArrayList<>(1).add(component.stateHolderEntry);
        int stateHolderSize = ProviderList.sizeHint;
        this.stateHolder = CachingProvider.memoize(new PaintSetFactory(this.typefaceCache, 2, 0));
        List stateItems = new ArrayList<>(1);
        Collections.emptyList();
        stateItems.add(this.stateHolder);
        int stateListSize = ProviderList.sizeHint;
        this.dataSync = CachingProvider.memoize(new DataSyncFactory(this.clock, appComponent.executorProvider, 0));
        LayoutEngineFactory rendererLayout = new LayoutEngineFactory(this.pageRenderer, 2);
        List dataItems = new ArrayList<>(2);
        new ArrayList<>(1).add(component.dataSyncEntry);
        dataItems.add(this.dataSync);
        dataItems.add(rendererLayout);
        int dataSyncSize = ProviderList.sizeHint;
        this.uploader = CachingProvider.memoize(new LoggerFactory(this.typefaceCache, 4, 0));
        List uploaderItems = new ArrayList<>(1);
        Collections.emptyList();
        uploaderItems.add(this.uploader);
        int uploaderSize = ProviderList.sizeHint;
        // contextSettings is a third wrapper over contextProvider, used by optionsSource and by
        // jobQueue, pushClient and mailer.
        ContextSettingsSource contextSettings = new ContextSettingsSource(contextProvider);
        OptionsSourceFactory optionsSource = new OptionsSourceFactory(contextHolder, contextSettings,
                component.syncCallbackProvider, contextState, component.optionsProvider);
        List loaderItems = new ArrayList<>(1);
        List loaderExtras = new ArrayList<>(1);
        loaderExtras.add(component.loaderExtraEntry);
        loaderItems.add(component.loaderEntry);
        ProviderList loaderSet = new ProviderList(loaderItems, loaderExtras);
        SetBindingFactory loaderBinding = new SetBindingFactory(loaderSet);
        // loaderFactory is not memoized and is used only as the first input of RootFactory.
        LoaderFactory loaderFactory = new LoaderFactory(contextData, contextHolder, this.userRepository,
                this.networkMonitor, component.updateReporter, optionsSource, this.clock, loaderBinding,
                this.lifecycleTracker);
        // storageHolder and preferencesStore both wrap storage; validator, backupManager,
        // coordinator and handlerFactory take storageHolder.
        StorageHolder storageHolder = new StorageHolder(storage);
        this.validator = CachingProvider.memoize(new TimerFactory(storageHolder, appComponent.handlerProvider, 4));
        this.exporter = CachingProvider.memoize(new PreferenceStoreFactory(this.syncManager, this.retrofitService));
        // The importer set has no items: Collections.emptyList() is immutable and empty, so
        // importerEntry and exporter both sit in extras.
        List importerItems = Collections.emptyList();
        List importerExtras = new ArrayList<>(2);
        importerExtras.add(component.importerEntry);
        importerExtras.add(this.exporter);
        ProviderList importerSet = new ProviderList(importerItems, importerExtras);
        this.importer = CachingProvider.memoize(new ImporterFactory(component.sessionPreferences, importerSet,
                contextHolder, 1));
        SessionCallback sessionCallback = component.sessionCallback;
        // backupManager needs jobScheduler, layoutEngine, settingsProvider, validator and
        // importer, so it must come after all of them.
        this.backupManager = CachingProvider.memoize(new BackupManagerFactory(component.sessionPreferences,
                sessionCallback, preferencesStore, storageHolder, dispatcherHolder, appComponent.configProvider,
                this.jobScheduler, this.layoutEngine, this.settingsProvider, contextHolder, appComponent.networkModule,
                component.securityModule, this.syncManager, this.validator, appComponent.handlerProvider,
                this.importer, appComponent.versionProvider, component.enabledProvider, appComponent.requestProvider,
                this.analytics, appComponent.instructionProvider));
        // backupHolder passes backupManager to both coordinator and the root.
        BackupHolder backupHolder = new BackupHolder(this.backupManager);
        this.viewModelFactory = CachingProvider.memoize(new UserRepositoryFactory(appComponent.networkModule, 6, 0));
        this.viewModelStore = CachingProvider.memoize(new ViewModelStoreFactory(this.viewModelFactory,
                appComponent.executorProvider, component.sessionPreferences, appComponent.handlerProvider, 1));
        ValueProvider globalState = component.globalStateProvider;
        // coordinator and handlerFactory both wrap globalState and storageHolder and feed
        // rootBinding.
        CoordinatorFactory coordinator = new CoordinatorFactory(globalState, storageHolder, this.viewModelStore,
                backupHolder);
        HandlerFactory handlerFactory = new HandlerFactory(globalState, storageHolder, 0);
        DispatcherBinding dispatcherBinding = new DispatcherBinding(dispatcherHolder);
        this.compressor = CachingProvider.memoize(new RetrofitServiceFactory(dispatcherBinding, 8));
        // rootBinding is built before rootHolder and is passed to crashReporter and to the root.
        RootBindingFactory rootBinding = new RootBindingFactory(appComponent.appContextModule,
                component.securityModule, serviceHolder, dispatcherHolder, coordinator, handlerFactory,
                appComponent.executorProvider, this.compressor);
        // The root depends on providers that depend on the root, so it is bound through a delegate.
        this.rootHolder = new DelegateProvider();
        // jobQueue, pushClient, mailer, telemetry and crashReporter take rootHolder while it has
        // no delegate yet; they are also inputs to the root, which is the cycle the holder breaks.
        this.jobQueue = CachingProvider.memoize(new ApiServiceFactory(contextSettings, this.rootHolder,
                dispatcherHolder, 1));
        this.pushClient = CachingProvider.memoize(new PushClientFactory(contextSettings, this.rootHolder,
                dispatcherHolder));
        this.mailer = CachingProvider.memoize(new MailerFactory(contextSettings, this.rootHolder, dispatcherHolder,
                appComponent.densityProvider));
        this.telemetry = CachingProvider.memoize(new EventQueueFactory(this.rootHolder, dispatcherHolder, 2));
        ContextModule rootContextModule = appComponent.contextModule;
        this.crashReporter = CachingProvider.memoize(new CrashReporterFactory(rootContextModule, dispatcherHolder,
                rootBinding, this.rootHolder, 0));
        ModuleBindingFactory moduleBinding = new ModuleBindingFactory(rootContextModule, component.securityModule);
        // The root provider is kept in no field; after binding it is reachable only through
        // rootHolder and root().
        ValueProvider root = CachingProvider.memoize(new RootFactory(loaderFactory, appComponent.executorProvider,
                dispatcherHolder, backupHolder, rootBinding, serviceHolder, sessionCallback, this.jobQueue,
                this.pushClient, this.mailer, this.telemetry, this.crashReporter, moduleBinding,
                appComponent.configProvider, appComponent.networkModule, rootContextModule, this.compressor,
                this.displayMetrics, appComponent.rootConfigProvider));
        // Binding happens once: a holder that already has a delegate throws IllegalStateException
        // instead of being overwritten.
        if (this.rootHolder.delegate != null) {
            throw new IllegalStateException();
        }
        this.rootHolder.delegate = root;
        // widgetFactory and navigator share their first five inputs; both are built after the root
        // is bound.
        this.widgetFactory = CachingProvider.memoize(new WidgetProviderFactory(this.layoutEngine, this.paintFactory,
                component.widgetConfigProvider, this.taskRunner, component.widgetExtraProvider, contextHolder,
                contextState, this.fileStore));
        this.linkResolver = CachingProvider.memoize(new LinkResolverFactory(component.sessionPreferences,
                contextHolder, 0));
        // shareHelper depends on linkResolver just above and on viewModelStore and fileStore from
        // earlier.
        this.shareHelper = CachingProvider.memoize(new ShareHelperFactory(appComponent.executorProvider,
                this.viewModelStore, this.linkResolver, this.fileStore, 0));
        this.navigator = CachingProvider.memoize(new NavigatorFactory(this.layoutEngine, this.paintFactory,
                component.widgetConfigProvider, this.taskRunner, component.widgetExtraProvider, this.settingsProvider,
                appComponent.densityProvider, appComponent.versionProvider, appComponent.loggerProvider,
                this.fileStore));
    }

    /**
     * Reads through rootHolder, whose delegate the constructor sets to the root provider; the cast
     * assumes that provider yields a GraphRoot.
     */
    public final GraphRoot root() {
        return (GraphRoot) this.rootHolder.get();
    }
}
