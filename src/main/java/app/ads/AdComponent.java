/*
 * Builds and wires, in one constructor, the object graph for ad loading: request registry, session
 * store, pipeline stages, signal collectors, command handlers, renderers, network adapters and
 * listener sets. A few results are then exposed through overridden getters. Each factory receives
 * the providers it depends on as constructor arguments, so order matters: a field or local must be
 * assigned before a later line reads it, or null is passed instead. Shared pieces such as
 * requestRegistry, sessionStore, cookieSource, contextState, eventSource and the scheduled
 * executor feed many factories. Much of the graph converges in adFetcher, which
 * getBidResponseParser returns, while createSlot hands this component to each new SlotComponent.
 */
package app.ads;

import base.Listeners;
import collect.SetBuilder;
import common.StageFactories;
import internal.AdSlotConfig;
import internal.EventFactory;
import internal.EventHookFactory;
import internal.HolderFactory;
import internal.RendererFactory;
import internal.SettingFactory;
import internal.SourceFactory;
import internal.StateFactory;
import internal.ViewFactory;
import internal.WrappedSourceFactory;
import support.TaskFactory;
import util.Singletons;

/**
 * Final fields must each be assigned exactly once in the constructor, which the compiler enforces.
 * The non-final public fields from registry through trackerFactory are also set there, but any
 * caller can replace them later because nothing guards them.
 */
public final class AdComponent extends BaseAdComponent {
    /**
     * Always refers to this instance; createSlot passes it on as the parent component of each
     * slot.
     */
    public final AdComponent self = this;
    /**
     * Constructor arguments kept as given: createSlot passes loader on, getCache reads
     * dispatcher.cache, and getStore reads logger.store.
     */
    public final ApplicationModule loader;
    public final RequestModule dispatcher;
    public final Holder logger;
    /**
     * Created once at the start of the constructor and passed to most of the factories that
     * follow, so they all share this one registry object.
     */
    public RequestRegistry registry;
    public ConfigFactory registryConfig;
    public Provider signalProvider;
    public Provider clock;
    public Provider sessionStore;
    public RequestLoader requestLoader;
    public CacheFactory cache;
    public BidderFactory bidder;
    public Provider idProvider;
    public Provider requestProvider;
    public Provider signalsStage;
    public Provider rendererStage;
    public Provider stageRunner;
    public Provider listenerSet;
    public Provider listenerSource;
    public Provider eventBus;
    public EventBusFactory eventBusFactory;
    public Provider viewState;
    public TrackerFactory trackerFactory;
    public final Provider trackerSource;
    public final Provider monitor;
    public final Provider cookieSource;
    public final Provider urlOptOut;
    public final Provider privacyApiConsent;
    public final Provider contentProvider;
    public final Provider renderingProvider;
    public final Provider contextInfo;
    public final Provider eventSource;
    public final Provider eventListener;
    public final Provider stateProvider;
    public final Provider fetchProvider;
    public final Provider fetchListener;
    public final Provider inspectorProvider;
    public final Provider monitorCookies;
    public final Provider contextFlags;
    public final Provider contextState;
    public final Provider signalContext;
    public final Provider networkState;
    public final Provider renderContext;
    public final Provider renderListener;
    public final Provider renderListeners;
    public final Provider adResponse;
    public final Provider responseListener;
    public final Provider assetCache;
    public final Provider viewFactory;
    public final Provider webRenderer;
    public final Provider requestTimer;
    public final Provider firstPartyLoader;
    public final Provider rendererMap;
    public final Provider eventMonitor;
    public final Provider monitorSet;
    public final Provider eventWatcher;
    public final Provider requestTracker;
    public final Provider trackerListener;
    public final Provider gestureListener;
    public final Provider fetchMonitor;
    public final Provider networkMonitor;
    public final Provider contextEvents;
    public final Provider contextEventListener;
    public final Provider adFetcher;
    public final ListenerFactory eventBusListener;
    public final DefaultListenerFactory defaultListener;
    public final StateListenerFactory stateListener;
    public final ConfigFactory eventBusConfig;
    public final HolderFactory holderListener;
    public final Provider sharedInstance;
    public final StageFactory sharedListener;
    public final RequestListenerFactory requestListener;
    public final MonitorFactory stateMonitor;
    public final Provider eventWatcherSource;
    public final WatcherFactory eventBusWatcher;
    public final StateFactory holderState;
    public final HandlerFactory holderMonitor;
    public final ConsentFactory stateHandler;
    public final Provider eventHandlerSource;
    public final EventHookFactory eventBusHandler;
    public final EventListenerFactory holderHandler;
    public final DefaultListenerFactory secondaryListener;
    public final ViewListenerFactory viewListener;
    public final StateListenerFactory holderEvents;
    public final Provider stateEvents;
    public final Provider renderContextEvents;
    public final Provider eventSourceListener;
    public final Provider fetchEvents;
    public final WrappedSourceFactory timedEvents;
    public final EventFactory holderEventFactory;
    public final HookFactory holderHook;
    public final Provider contextEventMonitor;
    public final Provider responseEvents;
    public final Provider combinedListeners;
    public final WatcherFactory holderTracker;
    public final NoopListenerFactory noopListener;
    public final ViewFactory holderViews;
    public final Provider holderListeners;
    public final ExtraListenerFactory extraListener;
    public final ConstantFactory defaultHandler;

    /**
     * adListener and reportingConfig go through InstanceProvider.ofNullable, so they may be null.
     * setUtils is read only for timedEvents and renderingModule only for renderingProvider. The
     * remaining arguments are read throughout.
     */
    public AdComponent(ApplicationModule applicationModule, SetUtils setUtils, Holder holder, RequestModule requestModule, RenderingModule renderingModule, AdListener adListener, ReportingConfig reportingConfig) {
        this.loader = applicationModule;
        this.dispatcher = requestModule;
        this.logger = holder;
        // The local and the field refer to the same object; later lines use either name
        // interchangeably.
        RequestRegistry requestRegistry = new RequestRegistry(requestModule);
        this.registry = requestRegistry;
        // Built before sessionStore, requestLoader and the signal factories because each of them
        // takes it as an argument.
        this.registryConfig = new ConfigFactory(6, requestRegistry);
        // getClock returns the value of this provider. It is also handed to requestLoader,
        // requestTimer, the signal aggregator, the ad loader and the network adapter.
        this.signalProvider = ScopedProvider.of(new TaskFactory(applicationModule.timeSource, 10));
        // The chained assignment fills the field and a local in one step. This clock wraps the
        // registry and differs from applicationModule.clock, which the tracker, opt-out and
        // request factories use instead.
        Provider clock = this.clock = ScopedProvider.of(new WatcherFactory(7, requestRegistry));
        // Depends on clock and registryConfig from the two lines above, so those must be assigned
        // first.
        Provider sessionStore = this.sessionStore = ScopedProvider.of(new SessionStoreFactory(applicationModule.context, applicationModule.requestConfig, applicationModule.sdkInfo, requestRegistry, clock, this.registryConfig, applicationModule.sessionConfig));
        // Read once from a static field and used only by contextConfigSignal and versionSignal.
        BackgroundExecutor backgroundExecutor = SharedExecutors.background;
        // Kept unwrapped as a plain factory and passed to adFetcher at the end of the constructor.
        this.requestLoader = new RequestLoader(applicationModule.applicationInstance, applicationModule.context, applicationModule.executor, requestRegistry, this.registryConfig, this.signalProvider, sessionStore, applicationModule.scheduledExecutor, applicationModule.buildConfig);
        this.cache = new CacheFactory(applicationModule.context);
        this.bidder = new BidderFactory(requestRegistry);
        Provider idProvider = this.idProvider = ScopedProvider.of(DefaultFactories.idFactory);
        // Needs cache, bidder and idProvider, which are all assigned on the preceding lines.
        this.requestProvider = ScopedProvider.of(new RequestProviderFactory(applicationModule.context, this.cache, applicationModule.executor, this.bidder, idProvider));
        this.signalsStage = ScopedProvider.of(StageFactories.signals);
        this.rendererStage = ScopedProvider.of(androidx.activity.x_2.r);
        // Pipeline stages are looked up by their enum key.
        MapBuilder stageMapBuilder = MapProvider.builder(2);
        stageMapBuilder.put(PipelineStage.SIGNALS, this.signalsStage);
        stageMapBuilder.put(PipelineStage.RENDERER, this.rendererStage);
        // The built map holds exactly the two entries put above, matching builder(2).
        MapProvider stageMap = stageMapBuilder.build();
        StageMapFactory stageMapFactory = new StageMapFactory(this.requestProvider, stageMap);
        // The map and requestProvider are combined into stageRunner, which later joins the monitor
        // set as a collection provider.
        this.stageRunner = ScopedProvider.of(new StageFactory(stageMapFactory, 8, 0));
        // builder(number of single providers, number of collection providers)
        SetBuilder listenerSetBuilder = SetProvider.builder(2, 0);
        // Two single providers and no collections, matching builder(2, 0) above.
        listenerSetBuilder.addProvider(Listeners.primary);
        listenerSetBuilder.addProvider(Singletons.secondary);
        SetProvider listeners = listenerSetBuilder.build();
        // Combines sessionStore, the two-entry listener set and app settings. listenerSource on
        // the next line wraps this result again.
        Provider listenerSet = this.listenerSet = ScopedProvider.of(new ContextListenerFactory(sessionStore, listeners, applicationModule.appSettings, 3));
        this.listenerSource = ScopedProvider.of(new HandlerFactory(listenerSet, 5, 0));
        // The chained assignment keeps a local for eventBusFactory. The same bus later feeds
        // eventBusHandlerFactory, eventBusStateListener and, through eventBusProvider, several of
        // the final fields near the end.
        Provider eventBus = this.eventBus = ScopedProvider.of(new EventBusSourceFactory(applicationModule.eventConfig, applicationModule.applicationInstance, 1));
        this.eventBusFactory = new EventBusFactory(eventBus);
        // One shared view state used by the tracker view, TrackedRequestFactory and
        // NetworkAdapterFactory.
        Provider viewState = this.viewState = ScopedProvider.of(ViewStateFactory.INSTANCE);
        // Tracker chain: the context-based source feeds TrackerFactory with the tracking config.
        // That result is adapted with the app clock, bound to viewState, and finally wrapped as
        // the scoped trackerSource.
        TrackerSourceFactory trackerSourceFactory = new TrackerSourceFactory(applicationModule.context);
        // Kept as a field because TrackedRequestFactory reuses the same tracker factory further
        // down.
        TrackerFactory trackerFactory = this.trackerFactory = new TrackerFactory(trackerSourceFactory, applicationModule.trackingConfig);
        TrackerAdapterFactory trackerAdapterFactory = new TrackerAdapterFactory(trackerFactory, applicationModule.clock);
        TrackerViewFactory trackerViewFactory = new TrackerViewFactory(viewState, trackerAdapterFactory);
        this.trackerSource = ScopedProvider.of(new MonitorFactory(trackerViewFactory, 9, 0));
        // Two collection providers (stageRunner, eventBusFactory) and two single providers
        // (listenerSource, trackerSource), matching builder(2, 2). The adds may interleave as long
        // as each count matches.
        SetBuilder monitorSetBuilder = SetProvider.builder(2, 2);
        monitorSetBuilder.addCollectionProvider(this.stageRunner);
        monitorSetBuilder.addProvider(this.listenerSource);
        monitorSetBuilder.addCollectionProvider(this.eventBusFactory);
        monitorSetBuilder.addProvider(this.trackerSource);
        SetProvider monitors = monitorSetBuilder.build();
        MonitorSetFactory monitorSetFactory = new MonitorSetFactory(monitors);
        // The monitor runs its set on the scheduled executor. The local alias below passes it to
        // monitorCookies, the request factory, the renderers, the ad loader and adFetcher.
        this.monitor = ScopedProvider.of(new MonitorSourceFactory(applicationModule.scheduledExecutor, monitorSetFactory));
        // Handlers for config-style commands, keyed by command name. They are merged with the
        // command-handler map further down.
        WatcherFactory npaHandler = new WatcherFactory(1, applicationModule.measurementConfig);
        StageFactory inspectorServerDataHandler = new StageFactory(0, applicationModule.inspectorConfig);
        MapBuilder configHandlerBuilder = MapProvider.builder(2);
        configHandlerBuilder.put("setAppMeasurementNPA", npaHandler);
        configHandlerBuilder.put("setInspectorServerData", inspectorServerDataHandler);
        MapProvider configHandlers = configHandlerBuilder.build();
        // Assigned here because cookieHandler uses it on the next line. It is also read later by
        // monitorCookies, the network state signal, the renderers and the cookie client.
        this.cookieSource = ScopedProvider.of(new SourceFactory(requestModule, applicationModule.context));
        EventBusFactory cookieHandler = new EventBusFactory(this.cookieSource, 1);
        MonitorFactory renderInBrowserHandler = new MonitorFactory(0, applicationModule.renderConfig);
        ClockSource appClock = applicationModule.clock;
        this.urlOptOut = ScopedProvider.of(new EventBusFactory(appClock, 0));
        SettingFactory verticalOptOutHandler = new SettingFactory(1, appClock);
        ConsentFactory consentConfigHandler = new ConsentFactory(0, applicationModule.context);
        Provider inspectorConfig = applicationModule.inspectorConfig;
        InspectorFactory inspectorGestureHandler = new InspectorFactory(inspectorConfig, 1);
        SettingFactory testModeHandler = new SettingFactory(2, inspectorConfig);
        // The only provider in this constructor wrapped with LazyProvider rather than
        // ScopedProvider.
        this.privacyApiConsent = LazyProvider.of(StageFactories.privacyApiConsent);
        // Shared by topicsHandler, for the command map, and by topicsSignal, in the signal set.
        TopicsClientFactory topicsClientFactory = new TopicsClientFactory(applicationModule.context);
        Provider monitor = this.monitor;
        CallbackFactory topicsHandler = new CallbackFactory(topicsClientFactory, 0);
        // Nine entries follow, matching builder(9). The string keys are the command names the
        // handlers answer to.
        MapBuilder commandHandlerBuilder = MapProvider.builder(9);
        commandHandlerBuilder.put("setCookie", cookieHandler);
        commandHandlerBuilder.put("setRenderInBrowser", renderInBrowserHandler);
        commandHandlerBuilder.put("contentUrlOptedOutSetting", this.urlOptOut);
        commandHandlerBuilder.put("contentVerticalOptedOutSetting", verticalOptOutHandler);
        commandHandlerBuilder.put("setAppMeasurementConsentConfig", consentConfigHandler);
        commandHandlerBuilder.put("setInspectorGesture", inspectorGestureHandler);
        commandHandlerBuilder.put("setTestMode", testModeHandler);
        commandHandlerBuilder.put("setPrivacyPreservingApiConsent", this.privacyApiConsent);
        commandHandlerBuilder.put("invokeGetTopicsApiWithRecordObservation", topicsHandler);
        MapProvider commandHandlers = commandHandlerBuilder.build();
        // Joins the two-entry config map and the nine-entry command map. Only adFetcher consumes
        // the result.
        CommandMapFactory commandMapFactory = new CommandMapFactory(configHandlers, commandHandlers);
        RendererConfigFactory rendererConfigFactory = new RendererConfigFactory(applicationModule.rendererSettings, applicationModule.rendererOptions, applicationModule.reportingConfig);
        this.contentProvider = ScopedProvider.of(new ContentFactory(requestModule, clock, 1));
        Provider appSettings = applicationModule.appSettings;
        // Needs rendererConfigFactory and contentProvider from the lines just above.
        this.renderingProvider = ScopedProvider.of(new RenderingFactory(renderingModule, appSettings, rendererConfigFactory, this.contentProvider, applicationModule.buildConfig));
        ContextSource context = applicationModule.context;
        SdkInfoSource sdkInfo = applicationModule.sdkInfo;
        this.contextInfo = ScopedProvider.of(new ContextInfoFactory(context, sdkInfo, 4));
        FetchListenerFactory contextInfoListener = new FetchListenerFactory(this.contextInfo, 13);
        // Wraps the possibly null listener. The same wrapper is shared by eventSource and
        // adListenerSignal.
        InstanceProvider adListenerInstance = InstanceProvider.ofNullable(adListener);
        // eventSource also feeds eventMonitor, eventWatcher, eventWatcherSource,
        // eventHandlerSource and eventSourceListener, so it must precede all of them.
        this.eventSource = ScopedProvider.of(new EventSourceFactory(this.requestProvider, adListenerInstance, 2));
        this.eventListener = ScopedProvider.of(new EventListenerFactory(this.eventSource, 0));
        // stateProvider is reused by fetchProvider, stateSignal, networkStateSignal, clockSignal
        // and AdRequestFactory.
        this.stateProvider = ScopedProvider.of(new StateFactory(2, requestModule));
        this.fetchProvider = ScopedProvider.of(new FetchFactory(sessionStore, applicationModule.requestConfig, this.stateProvider, 1));
        this.fetchListener = ScopedProvider.of(new FetchListenerFactory(this.fetchProvider, 9, 0));
        // These local pieces join the renderer listener set built after the ad response.
        HandlerFactory eventBusHandlerFactory = new HandlerFactory(eventBus);
        SettingFactory holderSetting = new SettingFactory(9, holder);
        this.inspectorProvider = ScopedProvider.of(new InspectorSourceFactory(inspectorConfig, requestRegistry, clock, 0));
        ConfigFactory inspectorListener = new ConfigFactory(this.inspectorProvider, 9, 0);
        // Combines the monitor with cookieSource; the result goes only into AdRequestFactory.
        this.monitorCookies = ScopedProvider.of(new CookieMonitorFactory(monitor, this.cookieSource));
        Provider signalConfig = applicationModule.signalConfig;
        // Each signal below wraps a collector together with the scheduled executor or the shared
        // signalTimeout. All of them are gathered into the signal set that the aggregator reads.
        SignalCollectorFactory signalCollectorFactory = new SignalCollectorFactory(signalConfig, requestRegistry, context, applicationModule.collectorConfig);
        Provider scheduledExecutor = applicationModule.scheduledExecutor;
        SourceFactory collectorSignal = new SourceFactory(signalCollectorFactory, scheduledExecutor, 3);
        DeviceSignalFactory deviceSignalFactory = new DeviceSignalFactory(context);
        SignalWrapperFactory deviceSignal = new SignalWrapperFactory(deviceSignalFactory, scheduledExecutor, 3);
        AppSignalFactory appSignalFactory = new AppSignalFactory(applicationModule.appInfo, applicationModule.deviceInfo, applicationModule.appSignalConfig);
        SignalWrapperFactory appSignal = new SignalWrapperFactory(appSignalFactory, scheduledExecutor, 2);
        LocaleSignalFactory localeSignalFactory = new LocaleSignalFactory(context);
        EventSourceFactory localeSignal = new EventSourceFactory(localeSignalFactory, scheduledExecutor, 4);
        Provider signalTimeout = applicationModule.signalTimeout;
        // Paired with its status provider and the common signalTimeout. Storage, battery, display,
        // audio, package, build, memory and telephony follow the same pattern.
        NetworkSignalFactory networkSignal = new NetworkSignalFactory(applicationModule.networkSignals, applicationModule.networkStatus, signalTimeout);
        PairedSignalFactory storageSignal = new PairedSignalFactory(applicationModule.storageSignals, applicationModule.storageStatus, signalTimeout, scheduledExecutor, 3);
        PairedSignalFactory batterySignal = new PairedSignalFactory(applicationModule.batterySignals, applicationModule.batteryStatus, signalTimeout, scheduledExecutor, 4);
        TimedSignalFactory configSignal = new TimedSignalFactory(signalConfig, scheduledExecutor, 5);
        DisplaySignalFactory displaySignal = new DisplaySignalFactory(applicationModule.displaySignals, applicationModule.displayStatus, signalTimeout, scheduledExecutor);
        MonitorSourceFactory audioStatusSignal = new MonitorSourceFactory(applicationModule.audioStatus, scheduledExecutor, 3);
        AudioSignalFactory audioSignal = new AudioSignalFactory(applicationModule.audioSignals, applicationModule.audioConfig, signalTimeout, scheduledExecutor, 3);
        DeviceIdSignalFactory deviceIdSignalFactory = new DeviceIdSignalFactory(applicationModule.deviceIds, context);
        IdSignalFactory deviceIdSignal = new IdSignalFactory(deviceIdSignalFactory, scheduledExecutor, 1);
        new ConstantFactory(6, 0);
        MonitorFactory timeoutSignal = new MonitorFactory(scheduledExecutor, 10);
        RenderSignalFactory renderSignalFactory = new RenderSignalFactory(applicationModule.renderConfig);
        SourceFactory renderSignal = new SourceFactory(renderSignalFactory, scheduledExecutor, 4);
        PackageSignalFactory packageSignal = new PackageSignalFactory(applicationModule.packageSignals, applicationModule.packageStatus, signalTimeout, scheduledExecutor, 1);
        ScreenSignalFactory screenSignalFactory = new ScreenSignalFactory(context);
        MonitorSourceFactory screenSignal = new MonitorSourceFactory(screenSignalFactory, scheduledExecutor, 4);
        // reportingConfig may be null; the wrapper is what ReportingSignalFactory receives.
        InstanceProvider reportingConfigInstance = InstanceProvider.ofNullable(reportingConfig);
        ReportingSignalFactory reportingSignalFactory = new ReportingSignalFactory(reportingConfigInstance);
        TimedSignalFactory reportingSignal = new TimedSignalFactory(reportingSignalFactory, scheduledExecutor, 4);
        ConfigSignalFactory configStoreSignalFactory = new ConfigSignalFactory(applicationModule.configStore, requestRegistry, this.registryConfig);
        WrappedSourceFactory configStoreSignal = new WrappedSourceFactory(configStoreSignalFactory, scheduledExecutor, 7);
        new ViewListenerFactory(4, 0);
        ListenerFactory executorListeners = new ListenerFactory(scheduledExecutor, 7, 0);
        InspectorSignalFactory inspectorSignalFactory = new InspectorSignalFactory(inspectorConfig);
        EventBusSourceFactory inspectorSignal = new EventBusSourceFactory(inspectorSignalFactory, scheduledExecutor, 3);
        RegistrySignalFactory registrySignalFactory = new RegistrySignalFactory(requestRegistry);
        DelayedSignalFactory registrySignal = new DelayedSignalFactory(registrySignalFactory, scheduledExecutor, 4);
        StateSignalFactory stateSignalFactory = new StateSignalFactory(requestRegistry, applicationModule.stateConfig, this.stateProvider);
        SignalTimeoutFactory stateSignal = new SignalTimeoutFactory(stateSignalFactory, scheduledExecutor, 1);
        BuildSignalFactory buildSignal = new BuildSignalFactory(applicationModule.buildSignals, applicationModule.buildStatus, signalTimeout);
        ExecutorSignalFactory executorSignalFactory = new ExecutorSignalFactory(context, requestRegistry, applicationModule.executor);
        AsyncSignalFactory executorSignal = new AsyncSignalFactory(executorSignalFactory, scheduledExecutor, 2);
        MemorySignalFactory memorySignal = new MemorySignalFactory(applicationModule.memorySignals, applicationModule.memoryStatus, signalTimeout, scheduledExecutor);
        ContextSignalFactory contextSignalFactory = new ContextSignalFactory(context);
        ContextSignalSetFactory contextSignals = new ContextSignalSetFactory(contextSignalFactory, context, 3);
        TelephonySignalFactory telephonySignal = new TelephonySignalFactory(applicationModule.telephonySignals, applicationModule.telephonyStatus, signalTimeout, scheduledExecutor, 1);
        LocationSignalFactory locationSignalFactory = new LocationSignalFactory(context);
        BoundSignalFactory locationSignal = new BoundSignalFactory(locationSignalFactory, scheduledExecutor, 6);
        // contextFlags feeds contextState, and contextState then feeds contextStateFactory and
        // many later handlers and watchers. The three must stay in this order.
        this.contextFlags = ScopedProvider.of(new ContextListenerFactory(appSettings, sdkInfo, requestRegistry, 0));
        this.contextState = ScopedProvider.of(new SignalWrapperFactory(appSettings, this.contextFlags, 0));
        ContextStateFactory contextStateFactory = new ContextStateFactory(this.contextState);
        // contextStateFactory built just above is reused later by webRenderer.
        AppStateSignalFactory appStateSignal = new AppStateSignalFactory(context, contextStateFactory, applicationModule.appContextState, this.contextState, this.contextInfo, requestRegistry, sessionStore, applicationModule.appState, applicationModule.appStateConfig);
        BoundSignalFactory settingsSignal = new BoundSignalFactory(appSettings, requestRegistry, 5);
        // One single provider and no collections, matching builder(1, 0). The set holds only
        // registryConfig.
        SetBuilder configSetBuilder = SetProvider.builder(1, 0);
        configSetBuilder.addProvider(this.registryConfig);
        SetProvider configSet = configSetBuilder.build();
        EventListenerFactory configSetSignal = new EventListenerFactory(3, configSet);
        ModuleSignalFactory moduleSignalFactory = new ModuleSignalFactory(requestModule);
        FetchListenerFactory moduleSignal = new FetchListenerFactory(12, moduleSignalFactory);
        ConsentFactory adListenerSignal = new ConsentFactory(8, adListenerInstance);
        ContextInfoFactory sdkInfoSignal = new ContextInfoFactory(requestRegistry, applicationModule.sdkInfo);
        // signalContext is shared by contextConfigSignal here and by webRenderer later.
        this.signalContext = ScopedProvider.of(new SignalContextFactory(applicationModule.contextConfig, applicationModule.context, requestRegistry, applicationModule.appStateConfig));
        Provider executor = applicationModule.scheduledExecutor;
        // Bound to both the static background executor and the scheduled executor.
        ExecutorBoundFactory contextConfigSignal = new ExecutorBoundFactory(this.signalContext, backgroundExecutor, executor, 1);
        Provider appInfo = applicationModule.appInfo;
        // networkState is read by networkStateSignal and later by networkViewFactory.
        this.networkState = ScopedProvider.of(new StageFactory(11, appInfo));
        NetworkStateSignalFactory networkStateSignal = new NetworkStateSignalFactory(executor, this.registryConfig, applicationModule.networkInfo, this.cookieSource, requestRegistry, this.networkState, appInfo, applicationModule.networkType, this.stateProvider);
        WrappedSourceFactory clockSignal = new WrappedSourceFactory(this.clock, this.stateProvider, 8);
        ContextSource signalContextSource = applicationModule.context;
        VersionSignalFactory versionSignal = new VersionSignalFactory(signalContextSource, applicationModule.collectorConfig, executor, backgroundExecutor, 2);
        TopicsSignalFactory topicsSignal = new TopicsSignalFactory(applicationModule.clock, signalContextSource, executor, topicsClientFactory, requestRegistry, applicationModule.executor);
        // Traced against the adds below: 18 single adds, then executorListeners as a collection,
        // then 6 singles, contextSignals as a collection, then 14 singles. That gives 38 single
        // providers and 2 collection providers, matching builder(38, 2). Adding or removing a
        // signal means changing these counts.
        SetBuilder signalSetBuilder = SetProvider.builder(38, 2);
        signalSetBuilder.addProvider(collectorSignal);
        signalSetBuilder.addProvider(deviceSignal);
        signalSetBuilder.addProvider(appSignal);
        signalSetBuilder.addProvider(localeSignal);
        signalSetBuilder.addProvider(networkSignal);
        signalSetBuilder.addProvider(storageSignal);
        signalSetBuilder.addProvider(batterySignal);
        signalSetBuilder.addProvider(configSignal);
        signalSetBuilder.addProvider(displaySignal);
        signalSetBuilder.addProvider(audioStatusSignal);
        signalSetBuilder.addProvider(audioSignal);
        signalSetBuilder.addProvider(deviceIdSignal);
        signalSetBuilder.addProvider(timeoutSignal);
        signalSetBuilder.addProvider(renderSignal);
        signalSetBuilder.addProvider(packageSignal);
        signalSetBuilder.addProvider(screenSignal);
        signalSetBuilder.addProvider(reportingSignal);
        signalSetBuilder.addProvider(configStoreSignal);
        signalSetBuilder.addCollectionProvider(executorListeners);
        signalSetBuilder.addProvider(inspectorSignal);
        signalSetBuilder.addProvider(registrySignal);
        signalSetBuilder.addProvider(stateSignal);
        signalSetBuilder.addProvider(buildSignal);
        signalSetBuilder.addProvider(executorSignal);
        signalSetBuilder.addProvider(memorySignal);
        signalSetBuilder.addCollectionProvider(contextSignals);
        signalSetBuilder.addProvider(telephonySignal);
        signalSetBuilder.addProvider(locationSignal);
        signalSetBuilder.addProvider(appStateSignal);
        signalSetBuilder.addProvider(settingsSignal);
        signalSetBuilder.addProvider(configSetSignal);
        signalSetBuilder.addProvider(moduleSignal);
        signalSetBuilder.addProvider(adListenerSignal);
        signalSetBuilder.addProvider(sdkInfoSignal);
        signalSetBuilder.addProvider(contextConfigSignal);
        // Taken directly from applicationModule rather than from a factory built here.
        signalSetBuilder.addProvider(applicationModule.extraSignal);
        signalSetBuilder.addProvider(networkStateSignal);
        signalSetBuilder.addProvider(clockSignal);
        signalSetBuilder.addProvider(versionSignal);
        signalSetBuilder.addProvider(topicsSignal);
        SetProvider signalSet = signalSetBuilder.build();
        // Combines the 38+2 signal set with signalProvider and the reporting config. Its only
        // consumer is AdRequestFactory.
        SignalAggregatorFactory signalAggregatorFactory = new SignalAggregatorFactory(applicationModule.context, signalSet, this.signalProvider, applicationModule.reportingConfig);
        // Uses the registry and clock fields, the same objects as the requestRegistry and clock
        // locals.
        this.renderContext = ScopedProvider.of(new SignalContextFactory(applicationModule.appSettings, applicationModule.appState, this.registry, this.clock));
        this.renderListener = ScopedProvider.of(new RenderListenerFactory(this.renderContext, 4));
        // A single collection provider and no singles, matching builder(0, 1).
        SetBuilder renderListenerSetBuilder = SetProvider.builder(0, 1);
        renderListenerSetBuilder.addCollectionProvider(this.renderListener);
        SetProvider renderListenerSet = renderListenerSetBuilder.build();
        this.renderListeners = ScopedProvider.of(new ConfigFactory(3, renderListenerSet));
        ClockSource requestClock = applicationModule.clock;
        // Takes twelve dependencies, all built earlier. The same factory feeds
        // TrackedRequestFactory here and is also passed directly to adFetcher.
        AdRequestFactory adRequestFactory = new AdRequestFactory(monitor, applicationModule.executor, applicationModule.requestIdConfig, this.cache, applicationModule.requestTimeout, this.monitorCookies, requestClock, this.idProvider, signalAggregatorFactory, this.registry, this.renderListeners, this.stateProvider);
        TrackedRequestFactory trackedRequestFactory = new TrackedRequestFactory(applicationModule.context, adRequestFactory, this.viewState, this.trackerFactory, requestClock);
        // The explicit casts make the compile-time argument types Factory and Provider, which
        // fixes the constructor chosen for DelayedSignalFactory.
        this.adResponse = ScopedProvider.of(new DelayedSignalFactory((Factory) trackedRequestFactory, (Provider) requestClock, 2));
        // Places the ad response in the renderer set below; responseEvents near the end wraps the
        // same adResponse.
        this.responseListener = ScopedProvider.of(new ConsentFactory(this.adResponse));
        // Single providers are contextInfoListener, eventListener, fetchListener,
        // inspectorListener and responseListener. eventBusHandlerFactory and holderSetting are
        // added as collections. That gives 5 and 2, matching builder(5, 2).
        SetBuilder rendererSetBuilder = SetProvider.builder(5, 2);
        rendererSetBuilder.addProvider(contextInfoListener);
        rendererSetBuilder.addProvider(this.eventListener);
        rendererSetBuilder.addProvider(this.fetchListener);
        rendererSetBuilder.addCollectionProvider(eventBusHandlerFactory);
        rendererSetBuilder.addCollectionProvider(holderSetting);
        rendererSetBuilder.addProvider(inspectorListener);
        rendererSetBuilder.addProvider(this.responseListener);
        SetProvider rendererSet = rendererSetBuilder.build();
        // Combines holder with the renderer set; getRewardedRenderer returns this provider's
        // value.
        this.assetCache = ScopedProvider.of(new AssetCacheFactory(holder, rendererSet, 0));
        // Shared by webRenderer and recursiveRenderer.
        ModuleViewFactory moduleViewFactory = new ModuleViewFactory(requestModule);
        this.viewFactory = ScopedProvider.of(androidx.activity.x_2.s);
        // Every argument is assigned on earlier lines, including signalContext and the viewFactory
        // set just above.
        this.webRenderer = ScopedProvider.of(new WebRendererFactory(this.renderingProvider, applicationModule.executor, contextStateFactory, applicationModule.appContextState, this.cookieSource, moduleViewFactory, this.viewFactory, applicationModule.appSettings, this.signalContext));
        // Wraps this component while the constructor is still running, so the fields assigned
        // after this line are still unset at this point. The wrapper goes to webViewFetch,
        // rewardedWebRenderer, firstPartyViewFactory and firstPartyRenderer.
        InstanceProvider componentInstance = InstanceProvider.of(this);
        Provider webViewConfig = applicationModule.webViewConfig;
        FetchFactory webViewFetch = new FetchFactory(this.cookieSource, webViewConfig, componentInstance, 2);
        Provider rtbConfig = applicationModule.rtbConfig;
        // The two RTB renderers share monitor and rtbConfig and differ in their signals config and
        // web renderer. thirdPartyRenderer then combines both with the registry.
        RtbRendererFactory rtbRenderer = new RtbRendererFactory(monitor, rtbConfig, applicationModule.rtbSignals, webViewFetch);
        RendererFactory rewardedWebRenderer = new RendererFactory(this.cookieSource, webViewConfig, componentInstance, 3);
        RtbRendererFactory rtbRewardedRenderer = new RtbRendererFactory(monitor, rtbConfig, applicationModule.rtbRewardedConfig, rewardedWebRenderer);
        RendererFactory thirdPartyRenderer = new RendererFactory(rtbRenderer, rtbRewardedRenderer, this.registry, 1);
        FirstPartyViewFactory firstPartyViewFactory = new FirstPartyViewFactory(this.cookieSource, componentInstance);
        NetworkViewFactory networkViewFactory = new NetworkViewFactory(this.networkState, applicationModule.appInfo);
        // Registered under the key RtbRendererRewarded in the renderer map below.
        RewardedRendererFactory rewardedRenderer = new RewardedRendererFactory(monitor, rtbConfig, firstPartyViewFactory, networkViewFactory);
        // requestTimer is read only by firstPartyLoader.
        this.requestTimer = ScopedProvider.of(new FetchFactory(applicationModule.context, applicationModule.scheduledExecutor, this.signalProvider, 0));
        EventHookFactory renderConfigHook = new EventHookFactory(applicationModule.renderConfigSource, 4);
        ExecutorSource rendererExecutor = applicationModule.executor;
        Provider webViewSettings = applicationModule.webViewSettings;
        Provider rendererReporting = applicationModule.reportingConfig;
        // Ten dependencies, all assigned earlier. Only firstPartyRenderer consumes the loader.
        this.firstPartyLoader = ScopedProvider.of(new FirstPartyLoaderFactory(this.cookieSource, applicationModule.contextConfig, this.requestTimer, rendererExecutor, applicationModule.webViewSource, this.requestProvider, renderConfigHook, webViewSettings, applicationModule.webViewCache, rendererReporting));
        WebRendererFactory firstPartyRenderer = new WebRendererFactory(this.cookieSource, rendererExecutor, this.registry, webViewConfig, componentInstance, this.firstPartyLoader, webViewSettings, this.sessionStore, rendererReporting);
        ModuleRendererFactory moduleRendererFactory = new ModuleRendererFactory(requestModule);
        HolderRendererFactory holderRendererFactory = new HolderRendererFactory(holder);
        RecursiveRendererFactory recursiveRenderer = new RecursiveRendererFactory(applicationModule.applicationInstance, moduleRendererFactory, holderRendererFactory, moduleViewFactory, this.renderingProvider, this.contentProvider);
        // Renderers are looked up by name.
        MapBuilder rendererMapBuilder = MapProvider.builder(4);
        rendererMapBuilder.put("ThirdPartyRenderer", thirdPartyRenderer);
        rendererMapBuilder.put("RtbRendererRewarded", rewardedRenderer);
        rendererMapBuilder.put("FirstPartyRenderer", firstPartyRenderer);
        rendererMapBuilder.put("RecursiveRenderer", recursiveRenderer);
        MapProvider renderers = rendererMapBuilder.build();
        // The renderer map is shared by the renderer selector and the ad loader.
        this.rendererMap = ScopedProvider.of(new StageFactory(1, renderers));
        Provider loaderExecutor = applicationModule.scheduledExecutor;
        RendererSelectorFactory rendererSelectorFactory = new RendererSelectorFactory(loaderExecutor, this.rendererMap, this.renderingProvider, this.webRenderer);
        // Bundles rendering, asset cache, web renderer, renderer map and selector; only adFetcher
        // consumes it.
        AdLoaderFactory adLoaderFactory = new AdLoaderFactory(applicationModule.context, monitor, this.renderingProvider, this.assetCache, this.webRenderer, applicationModule.buildConfig, this.rendererMap, loaderExecutor, this.contentProvider, this.signalProvider, rendererSelectorFactory, this.sessionStore);
        EventBusFactory contextStateHandler = new EventBusFactory(this.contextState, 3, 0);
        this.eventMonitor = ScopedProvider.of(new RenderListenerFactory(this.eventSource, 9, null));
        // Two single providers (contextStateHandler, eventMonitor), matching builder(2, 0).
        SetBuilder monitorSetBuilderForEvents = SetProvider.builder(2, 0);
        monitorSetBuilderForEvents.addProvider(contextStateHandler);
        monitorSetBuilderForEvents.addProvider(this.eventMonitor);
        SetProvider eventMonitors = monitorSetBuilderForEvents.build();
        this.monitorSet = ScopedProvider.of(new CallbackFactory(eventMonitors, 6));
        // Wraps null; adFetcher receives it as its seventh argument.
        InstanceProvider emptyInstance = InstanceProvider.ofNullable(null);
        ContextSource networkContext = applicationModule.context;
        NetworkClientFactory networkClientFactory = new NetworkClientFactory(networkContext);
        PermissionCheckerFactory permissionCheckerFactory = new PermissionCheckerFactory(applicationModule.permissions);
        // networkConfigFactory is shared by the plain network request path and the cookie request
        // path below.
        NetworkConfigFactory networkConfigFactory = new NetworkConfigFactory(networkContext, applicationModule.attribution, permissionCheckerFactory, applicationModule.networkClient, applicationModule.timeSource);
        // Goes to adFetcher; the cookie variant two lines down goes into NetworkAdapterFactory
        // instead.
        NetworkRequestFactory networkRequestFactory = new NetworkRequestFactory(networkClientFactory, networkConfigFactory);
        CookieClientFactory cookieClientFactory = new CookieClientFactory(this.cookieSource);
        CookieRequestFactory cookieRequestFactory = new CookieRequestFactory(cookieClientFactory, networkConfigFactory);
        NetworkAdapterFactory networkAdapterFactory = new NetworkAdapterFactory(networkContext, this.registry, cookieRequestFactory, applicationModule.scheduledExecutor, this.viewState, this.signalProvider);
        // Unlike MapProvider.builder, this builder takes no size; the map holds the single Network
        // adapter.
        ProviderMapBuilder adapterMapBuilder = ProviderMap.builder();
        adapterMapBuilder.put("Network", networkAdapterFactory);
        ProviderMap adapterMap = adapterMapBuilder.build();
        WatcherFactory contextStateWatcher = new WatcherFactory(this.contextState, 3, 0);
        this.eventWatcher = ScopedProvider.of(new TaskFactory(this.eventSource, 9, null));
        ContextSource trackerContext = applicationModule.context;
        this.requestTracker = ScopedProvider.of(new RequestTrackerFactory(trackerContext, this.registry, applicationModule.executor, applicationModule.clock, applicationModule.deviceInfo, applicationModule.timeSource));
        this.trackerListener = ScopedProvider.of(new FetchListenerFactory(this.requestTracker, 3));
        this.gestureListener = ScopedProvider.of(new TaskFactory(applicationModule.gestureConfig, 5, 0));
        this.fetchMonitor = ScopedProvider.of(new CallbackFactory(this.fetchProvider, 9, 0));
        StateListenerFactory eventBusStateListener = new StateListenerFactory(this.eventBus);
        ListenerFactory holderListenerFactory = new ListenerFactory(11, holder);
        StageFactory inspectorStage = new StageFactory(this.inspectorProvider, 10);
        NetworkMonitorFactory networkMonitorFactory = new NetworkMonitorFactory(trackerContext, applicationModule.deviceIds);
        Provider monitorSet = this.monitorSet;
        this.networkMonitor = ScopedProvider.of(new EventHookFactory(networkMonitorFactory, 7, 0));
        this.contextEvents = ScopedProvider.of(new EventBusSourceFactory(trackerContext, applicationModule.reportingConfig, 2));
        this.contextEventListener = ScopedProvider.of(new ListenerFactory(6, this.contextEvents));
        // Singles are contextStateWatcher, eventWatcher, trackerListener, gestureListener,
        // fetchMonitor, inspectorStage, networkMonitor and contextEventListener.
        // eventBusStateListener and holderListenerFactory are the collections. That gives 8 and 2,
        // matching builder(8, 2).
        SetBuilder adapterListenerSetBuilder = SetProvider.builder(8, 2);
        adapterListenerSetBuilder.addProvider(contextStateWatcher);
        adapterListenerSetBuilder.addProvider(this.eventWatcher);
        adapterListenerSetBuilder.addProvider(this.trackerListener);
        adapterListenerSetBuilder.addProvider(this.gestureListener);
        adapterListenerSetBuilder.addProvider(this.fetchMonitor);
        adapterListenerSetBuilder.addCollectionProvider(eventBusStateListener);
        adapterListenerSetBuilder.addCollectionProvider(holderListenerFactory);
        adapterListenerSetBuilder.addProvider(inspectorStage);
        adapterListenerSetBuilder.addProvider(this.networkMonitor);
        adapterListenerSetBuilder.addProvider(this.contextEventListener);
        SetProvider adapterListeners = adapterListenerSetBuilder.build();
        ListenerSetFactory listenerSetFactory = new ListenerSetFactory(adapterListeners);
        // Combines the one-entry adapter map with the adapter listener set.
        AdapterRegistryFactory adapterRegistryFactory = new AdapterRegistryFactory(adapterMap, listenerSetFactory);
        // Final assembly point, taking eleven dependencies. Its value is what getBidResponseParser
        // returns.
        this.adFetcher = ScopedProvider.of(new AdFetcherFactory(this.requestLoader, this.registry, monitor, commandMapFactory, adLoaderFactory, monitorSet, emptyInstance, networkRequestFactory, adRequestFactory, adapterRegistryFactory, this.contentProvider));
        // From here on the constructor only fills the remaining final fields. None of them is read
        // by the getters of this class, and only contextEvents and adResponse, set earlier, feed
        // fields in this block.
        Provider eventBusProvider = this.eventBus;
        this.eventBusListener = new ListenerFactory(eventBusProvider);
        this.defaultListener = new DefaultListenerFactory(1, 0);
        this.stateListener = new StateListenerFactory(this.contextState, 0);
        this.eventBusConfig = new ConfigFactory(eventBusProvider);
        this.holderListener = new HolderFactory(2, holder);
        this.sharedInstance = ScopedProvider.of(Singletons.shared);
        this.sharedListener = new StageFactory(6, this.sharedInstance);
        this.requestListener = new RequestListenerFactory(requestModule);
        this.stateMonitor = new MonitorFactory(this.contextState, 1);
        this.eventWatcherSource = ScopedProvider.of(new SettingFactory(this.eventSource, 0));
        this.eventBusWatcher = new WatcherFactory(eventBusProvider, 6, null);
        this.holderState = new StateFactory(3, holder);
        this.holderMonitor = new HandlerFactory(8, holder);
        this.stateHandler = new ConsentFactory(this.contextState, 1);
        this.eventHandlerSource = ScopedProvider.of(new EventBusFactory(this.eventSource, 5, null));
        this.eventBusHandler = new EventHookFactory(eventBusProvider);
        this.holderHandler = new EventListenerFactory(4, holder);
        this.secondaryListener = new DefaultListenerFactory(2, 0);
        this.viewListener = new ViewListenerFactory(1, 0);
        this.holderEvents = new StateListenerFactory(6, holder);
        this.stateEvents = ScopedProvider.of(new EventHookFactory(this.contextState, null));
        this.renderContextEvents = ScopedProvider.of(new SettingFactory(4, this.renderContext));
        this.eventSourceListener = ScopedProvider.of(new InspectorFactory(this.eventSource, 5, 0));
        this.fetchEvents = ScopedProvider.of(new StageFactory(this.fetchProvider, 9));
        // The only use of the setUtils argument.
        this.timedEvents = new WrappedSourceFactory(setUtils, eventBusProvider);
        this.holderEventFactory = new EventFactory(2, holder);
        this.holderHook = new HookFactory(1, holder);
        this.contextEventMonitor = ScopedProvider.of(new HandlerFactory(7, this.contextEvents));
        this.responseEvents = ScopedProvider.of(new StateListenerFactory(this.adResponse, 5, 0));
        MonitorFactory eventBusMonitor = new MonitorFactory(eventBusProvider);
        ConsentFactory holderConsent = new ConsentFactory(10, holder);
        // Two collection providers and no singles, matching builder(0, 2).
        SetBuilder combinedListenerSetBuilder = SetProvider.builder(0, 2);
        combinedListenerSetBuilder.addCollectionProvider(eventBusMonitor);
        combinedListenerSetBuilder.addCollectionProvider(holderConsent);
        SetProvider combinedListenerSet = combinedListenerSetBuilder.build();
        this.combinedListeners = ScopedProvider.of(new EventHookFactory(combinedListenerSet, 5));
        this.holderTracker = new WatcherFactory(9, holder);
        this.noopListener = new NoopListenerFactory();
        this.holderViews = new ViewFactory(1, holder);
        StageFactory holderStage = new StageFactory(13, holder);
        // One collection provider, matching builder(0, 1).
        SetBuilder holderListenerSetBuilder = SetProvider.builder(0, 1);
        holderListenerSetBuilder.addCollectionProvider(holderStage);
        SetProvider holderListenerSet = holderListenerSetBuilder.build();
        this.holderListeners = ScopedProvider.of(new RenderListenerFactory(holderListenerSet, 6));
        this.extraListener = new ExtraListenerFactory(2, 0);
        this.defaultHandler = new ConstantFactory(2, 0);
    }

    @Override
    public final Cache getCache() {
        // The cache is read from the request module passed in as requestModule. The same reference
        // is returned after the call on the next line.
        Cache requestCache = dispatcher.cache;
        androidx.activity.y_2.x(requestCache);
        return requestCache;
    }

    @Override
    public final RendererHost getRewardedRenderer() {
        // Returns the value of assetCache, built from holder and the renderer set, cast to
        // RendererHost.
        return (RendererHost) assetCache.get();
    }

    @Override
    public final Store getStore() {
        return logger.store;
    }

    @Override
    public final Logger getBidResponseParser() {
        // Returns the value of adFetcher, cast to Logger.
        return (Logger) adFetcher.get();
    }

    @Override
    public final SlotComponent createSlot(AdSlotConfig adSlotConfig, AdFormat format) {
        // Builds a new SlotComponent on every call, passing loader, this component and the given
        // slot config and format; nothing is cached.
        return new SlotComponent(loader, self, adSlotConfig, format);
    }

    @Override
    public final Clock getClock() {
        // Returns the value of signalProvider, built from the application time source, cast to
        // Clock.
        return (Clock) signalProvider.get();
    }
}
