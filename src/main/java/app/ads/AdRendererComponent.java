/*
 * Builds and holds the object graph for ad rendering. The constructor creates every factory and
 * provider in dependency order, taking shared inputs from the parent AppComponent and per-instance
 * inputs from scope, holder, settings, eventHandler, consent and setUtils. It wires two action
 * maps, a set of about forty signal sources for a signal collector, a name-keyed map of four
 * renderers and a network adapter map, and joins them in the AdSession provider. The accessors at
 * the bottom only read scope or holder, call get() on a stored provider, or create a
 * RequestComponent that shares this component and its parent.
 */
package app.ads;

import app.base.BaseFactories;
import app.collect.SetBuilder;
import app.common.IndexedFactory;
import app.core.DebugFactory;
import app.core.HolderContextFactory;
import app.core.ModuleFactory;
import app.core.NetworkFactory;
import app.core.RequestParams;
import app.core.ScopedFactory;
import app.core.SettingFactory;
import app.core.TimerFactory;
import app.core.ValueFactory;
import app.defaults.DefaultFactories;
import app.feature.FeatureFactories;
import app.signals.SignalFactories;

/**
 * Every member is public, so code given this component can reach any provider directly. Most
 * fields are final and set once in the constructor. The non-final group from sessionFactory to
 * networkTaskProvider is also assigned there, early on, because later factories take those values
 * as inputs.
 */
public final class AdRendererComponent extends RendererComponent {
    /**
     * Set by the field initializer before the constructor body runs, and always the same object as
     * this. newRequestComponent passes it on, so each RequestComponent gets this component.
     */
    public final AdRendererComponent self = this;
    /**
     * Source of most shared inputs: contexts, executors, timers, configs, cookies and signal
     * readers. The constructor reads its fields again and again under different local names.
     */
    public final AppComponent parentComponent;
    /**
     * Kept for adContext(), which reads scope.adContext on every call. It also feeds
     * sessionFactory, webViewProvider, moduleProvider and the scope-based sources.
     */
    public final ScopeModule scope;
    /**
     * Kept for dispatcher(), which returns holder.dispatcher. It also feeds adLoaderProvider,
     * recursiveRenderer and most of the holder-based fields assigned at the end of the
     * constructor.
     */
    public final Holder holder;
    /**
     * Built first in the constructor from scope. Almost every later factory takes it, including
     * the request, config, inspector, signal, state, renderer and AdSession factories.
     */
    public SessionFactory sessionFactory;
    public Provider baseProvider;
    public Provider sharedProvider;
    public Provider requestProvider;
    /**
     * Stored without Providers.singleton, unlike most neighbouring providers. In this constructor
     * only AdSessionFactory reads it.
     */
    public ConfigFactory configHolder;
    public SignalsFactory signalsFactory;
    public Provider clockProvider;
    public Provider adsProvider;
    public Provider signalsProvider;
    public Provider rendererProvider;
    public Provider requestMapProvider;
    public Provider keysProvider;
    public Provider cacheLoaderProvider;
    public Provider holderProvider;
    public PingFactory pingHolder;
    public Provider emptyProvider;
    public BridgeFactory bridgeHolder;
    public Provider networkTaskProvider;
    /**
     * Built from the executor and a four-member listener set. It is passed to pingTaskProvider,
     * adRequestFactory, the RTB and third-party renderers, interstitialRenderer and
     * AdSessionFactory.
     */
    public final Provider listenerProvider;
    /**
     * Shared by more consumers than any other provider here. Among them are the cookie action,
     * pingTaskProvider, deviceInfoSignals, renderProvider, three of the four renderers,
     * renderedAdSource and the network web-view source.
     */
    public final Provider webViewProvider;
    public final Provider contentUrlOptOutProvider;
    public final Provider privacyConsentProvider;
    /**
     * Depends only on scope and sharedProvider. That is why it can be built before
     * appOpenLoaderProvider, recursiveRenderer, interstitialRenderer and AdSessionFactory, which
     * all take it.
     */
    public final Provider adConfigProvider;
    public final Provider appOpenLoaderProvider;
    public final Provider listenerConfigProvider;
    public final Provider eventHandlerProvider;
    public final Provider eventTaskProvider;
    public final Provider moduleProvider;
    public final Provider fetchProvider;
    public final Provider eventProvider;
    public final Provider inspectorProvider;
    public final Provider pingTaskProvider;
    public final Provider keysSourceProvider;
    public final Provider loggerTaskProvider;
    public final Provider readyStateProvider;
    public final Provider taskProvider;
    public final Provider stateProvider;
    public final Provider statePingProvider;
    public final Provider stateSetProvider;
    public final Provider resultProvider;
    public final Provider resultListenerProvider;
    /**
     * Returned by adLoader(). It is built from holder and a seven-member loader set, the last
     * member being resultListenerProvider, which wraps the whole ad request chain.
     */
    public final Provider adLoaderProvider;
    public final Provider activityProvider;
    public final Provider renderProvider;
    public final Provider fetchTaskProvider;
    public final Provider renderedAdSource;
    public final Provider interstitialRenderers;
    public final Provider rendererQueue;
    public final Provider rendererSetProvider;
    public final Provider rendererTaskProvider;
    public final Provider adsTaskProvider;
    public final Provider adsEventProvider;
    public final Provider appStateProvider;
    public final Provider fetchEventProvider;
    public final Provider networkInfoProvider;
    public final Provider handlerProvider;
    public final Provider handlerTaskProvider;
    /**
     * Root of the graph, returned by adSession(). It is assigned after every piece it combines, so
     * it has to stay near the end of the constructor.
     */
    public final Provider adSessionProvider;
    public final QueueFactory holderFactory;
    public final PlaceholderFactory emptyHolder;
    public final LoggerFactory loggerHolder;
    public final InspectorFactory inspectorHolder;
    public final TimerFactory timerHolder;
    public final ScopeFactory scopeHolder;
    public final RenderFactory loggerTaskHolder;
    public final Provider eventHandlerHolder;
    public final SharedFactory holderTaskHolder;
    public final ModuleFactory contextSource;
    public final CacheFactory cacheHolder;
    public final ConsentFactory appStateHolder;
    public final Provider eventHandlerCache;
    public final NetworkFactory holderTask;
    public final FileFactory fileHolder;
    public final PlaceholderFactory defaultHolder;
    public final RendererScopeFactory rendererScope;
    public final LoggerFactory holderLogger;
    public final Provider loggerCache;
    public final Provider stateTask;
    public final Provider eventHandlerGesture;
    public final Provider fetchTask;
    public final ValueFactory setHolder;
    public final HolderContextFactory holderContext;
    public final BackgroundFactory backgroundHolder;
    public final Provider handlerCache;
    public final Provider resultLogger;
    public final Provider holderSetProvider;
    public final SharedFactory holderEvents;
    public final LoaderHolder loaderHolder;
    public final DebugFactory debugHolder;
    public final Provider taskSetProvider;
    public final TimerSource timerSource;
    public final WakeLockFactory wakeLock;

    /**
     * Statements run strictly top-down, and each factory receives providers assigned or created on
     * earlier lines. Moving a construction above its inputs would pass null from an unassigned
     * non-final field, or fail to compile for a final field or a local not yet declared.
     */
    public AdRendererComponent(AppComponent parentComponent, SetUtils setUtils, Holder holder, ScopeModule scope, AdSettings settings, EventHandler eventHandler, ConsentInfo consent) {
        this.parentComponent = parentComponent;
        this.scope = scope;
        this.holder = holder;
        // Must come first: the very next providers and most of the graph below take sessionFactory
        // as an input.
        this.sessionFactory = new SessionFactory(scope);
        Provider versionProvider = parentComponent.versionProvider;
        // The same baseProvider is returned by baseInfo() and also reaches configHolder,
        // signalCollector, fetchTaskProvider, interstitialRenderer and networkAdapter.
        this.baseProvider = Providers.singleton(new IndexedFactory(versionProvider, 10));
        // sharedProvider wraps sessionFactory. It feeds requestProvider, adConfigProvider,
        // inspectorProvider, stateProvider and the sharedValues signal.
        this.sharedProvider = Providers.singleton(new SharedFactory(7, this.sessionFactory));
        ContextFactory contextFactory = parentComponent.contextFactory;
        Provider requestConfigProvider = parentComponent.requestConfigProvider;
        FlagsFactory flagsFactory = parentComponent.flagsFactory;
        ClockFactory clock = Clocks.clock;
        Provider networkProvider = parentComponent.networkProvider;
        // Uses the same clock that configHolder and clockSignalSource receive further down. A
        // different clock here would leave request timing and those sources reading different
        // clocks.
        this.requestProvider = Providers.singleton(new RequestFactory(contextFactory, requestConfigProvider, flagsFactory, this.sessionFactory, this.sharedProvider, clock, networkProvider));
        InstanceProvider applicationInstance = parentComponent.applicationInstance;
        LogConfig logConfig = parentComponent.logConfig;
        SettingsFactory defaultSettings = Settings.defaults;
        Provider executorProvider = parentComponent.executorProvider;
        Provider timerProvider = parentComponent.timerProvider;
        // The first place that needs both baseProvider and requestProvider, so it sits right after
        // them. AdSessionFactory later takes it unchanged.
        this.configHolder = new ConfigFactory(applicationInstance, contextFactory, logConfig, this.sessionFactory, clock, this.baseProvider, this.requestProvider, executorProvider, timerProvider);
        this.signalsFactory = new SignalsFactory(contextFactory);
        this.clockProvider = Providers.singleton(Clocks.clockProvider);
        AdsFactory adsFactory = BaseFactories.ads;
        // adsProvider also backs eventHandlerProvider and renderedAdSource, so ad loading, event
        // handling and rendered ads share the same provider.
        this.adsProvider = Providers.singleton(new AdsLoaderFactory(contextFactory, this.signalsFactory, logConfig, adsFactory, this.clockProvider));
        this.signalsProvider = Providers.singleton(SignalFactories.signals);
        this.rendererProvider = Providers.singleton(androidx.activity.x_2.r);
        // A two-entry map keyed by RequestInfo.SIGNALS and RequestInfo.RENDERER. StageMapFactory
        // pairs it with adsProvider, and the result is wrapped as requestMapProvider.
        MapBuilder stageMapBuilder = MapFactory.builder(2);
        stageMapBuilder.put(RequestInfo.SIGNALS, this.signalsProvider);
        stageMapBuilder.put(RequestInfo.RENDERER, this.rendererProvider);
        MapFactory stageMap = stageMapBuilder.build();
        StageMapFactory stageMapFactory = new StageMapFactory(this.adsProvider, stageMap);
        this.requestMapProvider = Providers.singleton(new TaskFactory(stageMapFactory, 8, 0));
        // The arguments match the counts of add and addAll calls that follow, here two adds and no
        // addAll. Every set builder in this constructor follows the same pattern.
        SetBuilder keysBuilder = SetFactory.builder(2, 0);
        keysBuilder.add(FeatureFactories.keys);
        keysBuilder.add(DefaultFactories.keys);
        SetFactory keys = keysBuilder.build();
        Provider mainHandlerProvider = parentComponent.mainHandlerProvider;
        // One of two KeysFactory instances. This one combines requestProvider, the two-key set and
        // the main handler. keysSourceProvider, built further down, uses different inputs.
        this.keysProvider = Providers.singleton(new KeysFactory(this.requestProvider, keys, mainHandlerProvider, 3));
        this.cacheLoaderProvider = Providers.singleton(new CacheFactory(this.keysProvider, 5, 0));
        Provider holderConfigProvider = parentComponent.holderConfigProvider;
        // holderProvider feeds pingHolder, holderCache, the holder log and most holder-based
        // fields at the end of the constructor.
        this.holderProvider = Providers.singleton(new HolderFactory(holderConfigProvider, parentComponent.applicationInstance, 1));
        this.pingHolder = new PingFactory(this.holderProvider);
        this.emptyProvider = Providers.singleton(EmptyFactory.INSTANCE);
        // Bridge chain: BridgeSource feeds BridgeFactory, which is combined with cookies and then
        // emptyProvider and ends as networkTaskProvider. The same bridgeHolder is reused later by
        // RequestTaskFactory.
        BridgeSource bridgeSource = new BridgeSource(parentComponent.contextFactory);
        Provider bridgeConfigProvider = parentComponent.bridgeConfigProvider;
        this.bridgeHolder = new BridgeFactory(bridgeSource, bridgeConfigProvider);
        CookieFactory cookieFactory = parentComponent.cookieFactory;
        CookieBridgeFactory cookieBridgeFactory = new CookieBridgeFactory(this.bridgeHolder, cookieFactory);
        NetworkTaskFactory networkTaskFactory = new NetworkTaskFactory(this.emptyProvider, cookieBridgeFactory);
        this.networkTaskProvider = Providers.singleton(new RenderFactory(networkTaskFactory, 9, 0));
        // Two adds (cacheLoaderProvider, networkTaskProvider) and two addAll calls
        // (requestMapProvider, pingHolder) make up the four members behind listenerProvider.
        SetBuilder listenerBuilder = SetFactory.builder(2, 2);
        listenerBuilder.addAll(this.requestMapProvider);
        listenerBuilder.add(this.cacheLoaderProvider);
        listenerBuilder.addAll(this.pingHolder);
        listenerBuilder.add(this.networkTaskProvider);
        SetFactory listeners = listenerBuilder.build();
        ListenerSetFactory listenerSetFactory = new ListenerSetFactory(listeners);
        this.listenerProvider = Providers.singleton(new ListenerFactory(parentComponent.executorProvider, listenerSetFactory));
        MeasurementFactory measurementFactory = parentComponent.measurementFactory;
        // Two app-level actions keyed by name. ActionMapFactory later joins them with the
        // nine-entry map built below.
        SharedFactory measurementNpa = new SharedFactory(1, measurementFactory);
        Provider inspectorConfigProvider = parentComponent.inspectorConfigProvider;
        TaskFactory inspectorServerData = new TaskFactory(0, inspectorConfigProvider);
        MapBuilder appActionsBuilder = MapFactory.builder(2);
        appActionsBuilder.put("setAppMeasurementNPA", measurementNpa);
        appActionsBuilder.put("setInspectorServerData", inspectorServerData);
        MapFactory appActions = appActionsBuilder.build();
        // Built here, after the listener set, because pingTaskProvider needs both listenerProvider
        // and webViewProvider.
        this.webViewProvider = Providers.singleton(new ScopedFactory(scope, parentComponent.contextFactory));
        PingFactory cookieAction = new PingFactory(this.webViewProvider, 1);
        Provider renderInBrowserProvider = parentComponent.renderInBrowserProvider;
        RenderFactory renderInBrowser = new RenderFactory(0, renderInBrowserProvider);
        CookieFactory optOutCookieFactory = parentComponent.cookieFactory;
        // Of the nine named actions, only this one and privacyConsentProvider are also kept in
        // fields. The other seven exist only inside the action map.
        this.contentUrlOptOutProvider = Providers.singleton(new PingFactory(optOutCookieFactory, 0));
        SettingFactory contentVerticalOptOut = new SettingFactory(1, optOutCookieFactory);
        ConsentFactory measurementConsent = new ConsentFactory(0, parentComponent.contextFactory);
        // Reads the same parent field as inspectorConfigProvider above, so the gesture and
        // test-mode actions share that config.
        Provider gestureConfigProvider = parentComponent.inspectorConfigProvider;
        GestureFactory inspectorGesture = new GestureFactory(gestureConfigProvider, 1);
        SettingFactory testMode = new SettingFactory(2, gestureConfigProvider);
        // Wrapped with SingleProviders.of, not Providers.singleton like most stored providers.
        this.privacyConsentProvider = SingleProviders.of(SignalFactories.privacyConsent);
        ContextFactory signalContextFactory = parentComponent.contextFactory;
        // This TopicsFactory instance serves two consumers: the topics action in the map below and
        // GeneralSignalSource in the signal set.
        TopicsFactory topicsFactory = new TopicsFactory(signalContextFactory);
        SetTaskFactory topicsAction = new SetTaskFactory(topicsFactory, 0);
        // The argument matches the nine put calls that follow. ActionMapFactory then pairs this
        // map with the two app actions.
        MapBuilder gmsgActionsBuilder = MapFactory.builder(9);
        gmsgActionsBuilder.put("setCookie", cookieAction);
        gmsgActionsBuilder.put("setRenderInBrowser", renderInBrowser);
        gmsgActionsBuilder.put("contentUrlOptedOutSetting", this.contentUrlOptOutProvider);
        gmsgActionsBuilder.put("contentVerticalOptedOutSetting", contentVerticalOptOut);
        gmsgActionsBuilder.put("setAppMeasurementConsentConfig", measurementConsent);
        gmsgActionsBuilder.put("setInspectorGesture", inspectorGesture);
        gmsgActionsBuilder.put("setTestMode", testMode);
        gmsgActionsBuilder.put("setPrivacyPreservingApiConsent", this.privacyConsentProvider);
        gmsgActionsBuilder.put("invokeGetTopicsApiWithRecordObservation", topicsAction);
        MapFactory gmsgActions = gmsgActionsBuilder.build();
        ActionMapFactory actionMapFactory = new ActionMapFactory(appActions, gmsgActions);
        Provider appOpenSettingsProvider = parentComponent.appOpenSettingsProvider;
        Provider appOpenStateProvider = parentComponent.appOpenStateProvider;
        Provider settingsProvider = parentComponent.settingsProvider;
        // Combines three parent providers. It is only passed to AppOpenLoaderFactory, together
        // with the constructor's settings argument.
        AppOpenConfigFactory appOpenConfigFactory = new AppOpenConfigFactory(appOpenSettingsProvider, appOpenStateProvider, settingsProvider);
        this.adConfigProvider = Providers.singleton(new AdConfigFactory(scope, this.sharedProvider, 1));
        // Despite its name, this local reads mainHandlerProvider. keysSourceProvider,
        // loggerTaskProvider and handlerSignals also use it.
        Provider appOpenHandlerProvider = parentComponent.mainHandlerProvider;
        Provider appOpenTimerProvider = parentComponent.timerProvider;
        this.appOpenLoaderProvider = Providers.singleton(new AppOpenLoaderFactory(settings, appOpenHandlerProvider, appOpenConfigFactory, this.adConfigProvider, appOpenTimerProvider));
        FlagsFactory listenerFlagsFactory = parentComponent.flagsFactory;
        // Built from signalContextFactory, which is parentComponent.contextFactory under another
        // name. The listener config then feeds both the loader set and adRequestSignals.
        this.listenerConfigProvider = Providers.singleton(new ListenerConfigFactory(signalContextFactory, listenerFlagsFactory, 4));
        EventFactory listenerConfigEvents = new EventFactory(this.listenerConfigProvider, 13);
        // The event handler is wrapped once. The same wrapper feeds eventHandlerProvider and the
        // eventHandlerConsent signal, unlike selfInstance, which is made with InstanceProvider.of.
        InstanceProvider eventHandlerInstance = InstanceProvider.ofNullable(eventHandler);
        // Backs eventTaskProvider, rendererQueue, rendererTaskProvider and three of the holder
        // fields at the end of the constructor.
        this.eventHandlerProvider = Providers.singleton(new EventHandlerFactory(this.adsProvider, eventHandlerInstance, 2));
        this.eventTaskProvider = Providers.singleton(new FileFactory(this.eventHandlerProvider, 0));
        // Must precede fetchProvider and the signal factories that take moduleProvider:
        // moduleSignalSource, deviceInfoSignals and sharedValues.
        this.moduleProvider = Providers.singleton(new ModuleFactory(2, scope));
        Provider fetchConfigProvider = parentComponent.requestConfigProvider;
        this.fetchProvider = Providers.singleton(new FetchFactory(this.requestProvider, fetchConfigProvider, this.moduleProvider, 1));
        this.eventProvider = Providers.singleton(new EventFactory(this.fetchProvider, 9, 0));
        // holderCache and holderSetting are not stored. They only enter the loader set, through
        // addAll.
        CacheFactory holderCache = new CacheFactory(this.holderProvider);
        SettingFactory holderSetting = new SettingFactory(9, holder);
        Provider inspectorSourceConfigProvider = parentComponent.inspectorConfigProvider;
        // inspectorProvider feeds inspectorTask in the loader set and inspectorTasks in the
        // adapter set.
        this.inspectorProvider = Providers.singleton(new InspectorSource(inspectorSourceConfigProvider, this.sessionFactory, this.sharedProvider, 0));
        InspectorFactory inspectorTask = new InspectorFactory(this.inspectorProvider, 9, 0);
        this.pingTaskProvider = Providers.singleton(new PingTaskFactory(this.listenerProvider, this.webViewProvider));

        // Signal sources gathered for each ad request.
        Provider deviceSignalProvider = parentComponent.deviceSignalProvider;
        // Reads the same parent deviceProvider that settingsSignals uses further down under
        // another name.
        Provider deviceProvider = parentComponent.deviceProvider;
        DeviceSignalSource deviceSignalSource = new DeviceSignalSource(deviceSignalProvider, this.sessionFactory, appOpenLoaderContext(signalContextFactory), deviceProvider);
        Provider signalExecutorProvider = parentComponent.executorProvider;
        // Most signal sources below follow one shape: a source object wrapped in a factory
        // together with signalExecutorProvider and a small integer. All of them end up as members
        // of the signal set.
        ScopedFactory deviceSignals = new ScopedFactory(deviceSignalSource, signalExecutorProvider, 3);
        LocaleSignalSource localeSignalSource = new LocaleSignalSource(signalContextFactory);
        LoggerTaskFactory localeSignals = new LoggerTaskFactory(localeSignalSource, signalExecutorProvider, 3);
        Provider appInfoProvider = parentComponent.appInfoProvider;
        Provider windowProvider = parentComponent.windowProvider;
        Provider appSignalProvider = parentComponent.appSignalProvider;
        AppSignalSource appSignalSource = new AppSignalSource(appInfoProvider, windowProvider, appSignalProvider);
        LoggerTaskFactory appSignals = new LoggerTaskFactory(appSignalSource, signalExecutorProvider, 2);
        BatterySignalSource batterySignalSource = new BatterySignalSource(signalContextFactory);
        EventHandlerFactory batterySignals = new EventHandlerFactory(batterySignalSource, signalExecutorProvider, 4);
        CachedSignalReader cachedSignalReader = parentComponent.cachedSignalReader;
        Provider cachedSignalProvider = parentComponent.cachedSignalProvider;
        Provider signalCacheProvider = parentComponent.signalCacheProvider;
        // Nine sources share signalCacheProvider: this one, async, secondary, storage, timed,
        // composite, preference, environment and delayed. All of them see the same cache.
        CachedSignalSource cachedSignals = new CachedSignalSource(cachedSignalReader, cachedSignalProvider, signalCacheProvider);
        AsyncSignalReader asyncSignalReader = parentComponent.asyncSignalReader;
        Provider asyncSignalProvider = parentComponent.asyncSignalProvider;
        // The same AsyncSignalFactory class serves both the async and the secondary signals. Only
        // the reader, the provider and the trailing integer differ.
        AsyncSignalFactory asyncSignals = new AsyncSignalFactory(asyncSignalReader, asyncSignalProvider, signalCacheProvider, signalExecutorProvider, 3);
        SecondarySignalReader secondarySignalReader = parentComponent.secondarySignalReader;
        Provider secondarySignalProvider = parentComponent.secondarySignalProvider;
        AsyncSignalFactory secondarySignals = new AsyncSignalFactory(secondarySignalReader, secondarySignalProvider, signalCacheProvider, signalExecutorProvider, 4);
        SignalTaskFactory deviceSignalTask = new SignalTaskFactory(deviceSignalProvider, signalExecutorProvider, 5);
        StorageReader storageReader = parentComponent.storageReader;
        Provider storageProvider = parentComponent.storageProvider;
        StorageSignalSource storageSignals = new StorageSignalSource(storageReader, storageProvider, signalCacheProvider, signalExecutorProvider);
        Provider listenerSignalProvider = parentComponent.listenerSignalProvider;
        ListenerFactory listenerSignals = new ListenerFactory(listenerSignalProvider, signalExecutorProvider, 3);
        TimedSignalReader timedSignalReader = parentComponent.timedSignalReader;
        Provider timedSignalProvider = parentComponent.timedSignalProvider;
        TimedSignalFactory timedSignals = new TimedSignalFactory(timedSignalReader, timedSignalProvider, signalCacheProvider, signalExecutorProvider, 3);
        Provider networkStateProvider = parentComponent.networkStateProvider;
        NetworkSignalSource networkSignalSource = new NetworkSignalSource(networkStateProvider, signalContextFactory);
        SignalWrapperFactory networkSignals = new SignalWrapperFactory(networkSignalSource, signalExecutorProvider, 1);
        new WakeLockFactory(6, 0);
        RenderFactory executorSignals = new RenderFactory(signalExecutorProvider, 10);
        Provider renderSignalProvider = parentComponent.renderInBrowserProvider;
        RenderSignalSource renderSignalSource = new RenderSignalSource(renderSignalProvider);
        ScopedFactory renderSignals = new ScopedFactory(renderSignalSource, signalExecutorProvider, 4);
        CompositeSignalReader compositeSignalReader = parentComponent.compositeSignalReader;
        Provider compositeSignalProvider = parentComponent.compositeSignalProvider;
        CompositeSignalFactory compositeSignals = new CompositeSignalFactory(compositeSignalReader, compositeSignalProvider, signalCacheProvider, signalExecutorProvider, 1);
        ScreenSignalSource screenSignalSource = new ScreenSignalSource(signalContextFactory);
        ListenerFactory screenSignals = new ListenerFactory(screenSignalSource, signalExecutorProvider, 4);
        // consent is wrapped like eventHandler, and ConsentSignalSource is its only consumer in
        // this component.
        InstanceProvider consentInstance = InstanceProvider.ofNullable(consent);
        ConsentSignalSource consentSignalSource = new ConsentSignalSource(consentInstance);
        SignalTaskFactory consentSignals = new SignalTaskFactory(consentSignalSource, signalExecutorProvider, 4);
        Provider clockSignalProvider = parentComponent.clockSignalProvider;
        // Gets the same clock object as requestProvider and configHolder.
        ClockSignalSource clockSignalSource = new ClockSignalSource(clockSignalProvider, this.sessionFactory, clock);
        ValueFactory clockSignals = new ValueFactory(clockSignalSource, signalExecutorProvider, 7);
        new RendererScopeFactory(4, 0);
        // Added to the signal set with addAll rather than add, like packageSignals.
        QueueFactory executorQueue = new QueueFactory(signalExecutorProvider, 7, 0);
        InspectorSignalSource inspectorSignalSource = new InspectorSignalSource(inspectorSourceConfigProvider);
        HolderFactory inspectorSignals = new HolderFactory(inspectorSignalSource, signalExecutorProvider, 3);
        SessionSignalSource sessionSignalSource = new SessionSignalSource(this.sessionFactory);
        ResultFactory sessionSignals = new ResultFactory(sessionSignalSource, signalExecutorProvider, 4);
        Provider moduleSignalProvider = parentComponent.moduleSignalProvider;
        ModuleSignalSource moduleSignalSource = new ModuleSignalSource(this.sessionFactory, moduleSignalProvider, this.moduleProvider);
        ModuleSignalFactory moduleSignals = new ModuleSignalFactory(moduleSignalSource, signalExecutorProvider, 1);
        PreferenceReader preferenceReader = parentComponent.preferenceReader;
        Provider preferenceProvider = parentComponent.preferenceProvider;
        PreferenceSignalSource preferenceSignals = new PreferenceSignalSource(preferenceReader, preferenceProvider, signalCacheProvider);
        LogConfig signalLogConfig = parentComponent.logConfig;
        LogSignalSource logSignalSource = new LogSignalSource(signalContextFactory, this.sessionFactory, signalLogConfig);
        LogSignalFactory logSignals = new LogSignalFactory(logSignalSource, signalExecutorProvider, 2);
        EnvironmentReader environmentReader = parentComponent.environmentReader;
        Provider environmentProvider = parentComponent.environmentProvider;
        EnvironmentSignalSource environmentSignals = new EnvironmentSignalSource(environmentReader, environmentProvider, signalCacheProvider, signalExecutorProvider);
        PackageSignalSource packageSignalSource = new PackageSignalSource(signalContextFactory);
        // Unlike its neighbours, this wrapper takes signalContextFactory where the others take
        // signalExecutorProvider.
        PackageSignalFactory packageSignals = new PackageSignalFactory(packageSignalSource, signalContextFactory, 3);
        DelayedSignalReader delayedSignalReader = parentComponent.delayedSignalReader;
        Provider delayedSignalProvider = parentComponent.delayedSignalProvider;
        DelayedSignalFactory delayedSignals = new DelayedSignalFactory(delayedSignalReader, delayedSignalProvider, signalCacheProvider, signalExecutorProvider, 1);
        TimeSignalSource timeSignalSource = new TimeSignalSource(signalContextFactory);
        TimeSignalFactory timeSignals = new TimeSignalFactory(timeSignalSource, signalExecutorProvider, 6);
        // The second KeysFactory. It combines the main handler, the flags and sessionFactory, and
        // feeds loggerTaskProvider right after it.
        this.keysSourceProvider = Providers.singleton(new KeysFactory(appOpenHandlerProvider, listenerFlagsFactory, this.sessionFactory, 0));
        // loggerTaskProvider feeds loggerReader and several later entries: loggerPing in the
        // renderer set, loggerShared in the adapter set, and the loggerHolder, loggerTaskHolder,
        // appStateHolder and loggerCache fields.
        this.loggerTaskProvider = Providers.singleton(new LoggerTaskFactory(appOpenHandlerProvider, this.keysSourceProvider, 0));
        // One LoggerReader instance is shared by adRequestSignals and renderProvider.
        LoggerReader loggerReader = new LoggerReader(this.loggerTaskProvider);
        Provider requestSignalProvider = parentComponent.requestSignalProvider;
        Provider stateConfigProvider = parentComponent.stateConfigProvider;
        Provider readyConfigProvider = parentComponent.readyConfigProvider;
        // Needs loggerTaskProvider, listenerConfigProvider and requestProvider, so it can only
        // come after all three.
        AdRequestSignalSource adRequestSignals = new AdRequestSignalSource(signalContextFactory, loggerReader, requestSignalProvider, this.loggerTaskProvider, this.listenerConfigProvider, this.sessionFactory, this.requestProvider, stateConfigProvider, readyConfigProvider);
        TimeSignalFactory handlerSignals = new TimeSignalFactory(appOpenHandlerProvider, this.sessionFactory, 5);
        // A one-element set holding the clock. FileFactory wraps it, and the result is added as a
        // single signal source.
        SetBuilder clockSetBuilder = SetFactory.builder(1, 0);
        clockSetBuilder.add(clock);
        SetFactory clocks = clockSetBuilder.build();
        FileFactory clockFiles = new FileFactory(3, clocks);
        ScopeReader scopeReader = new ScopeReader(scope);
        EventFactory scopeEvents = new EventFactory(12, scopeReader);
        ConsentFactory eventHandlerConsent = new ConsentFactory(8, eventHandlerInstance);
        FlagsFactory sessionFlagsFactory = parentComponent.flagsFactory;
        ListenerConfigFactory sessionListenerConfig = new ListenerConfigFactory(this.sessionFactory, sessionFlagsFactory);
        Provider readyProvider = parentComponent.readyProvider;
        ContextFactory readyContextFactory = parentComponent.contextFactory;
        Provider readyStateConfigProvider = parentComponent.readyConfigProvider;
        // The first of two ReadyStateFactory instances. This one uses readyProvider and
        // readyConfigProvider, while stateProvider, built further down, uses the main handler,
        // stateConfigProvider and sharedProvider.
        this.readyStateProvider = Providers.singleton(new ReadyStateFactory(readyProvider, readyContextFactory, this.sessionFactory, readyStateConfigProvider));
        Provider settingsExecutorProvider = parentComponent.executorProvider;
        ReadySignalFactory readySignals = new ReadySignalFactory(this.readyStateProvider, defaultSettings, settingsExecutorProvider, 1);
        Provider taskAppInfoProvider = parentComponent.appInfoProvider;
        // taskProvider is shared by deviceInfoSignals and rtbTask.
        this.taskProvider = Providers.singleton(new TaskFactory(11, taskAppInfoProvider));
        Provider deviceInfoProvider = parentComponent.deviceInfoProvider;
        Provider deviceInfoConfigProvider = parentComponent.deviceInfoConfigProvider;
        DeviceInfoSignalSource deviceInfoSignals = new DeviceInfoSignalSource(settingsExecutorProvider, clock, deviceInfoProvider, this.webViewProvider, this.sessionFactory, this.taskProvider, taskAppInfoProvider, deviceInfoConfigProvider, this.moduleProvider);
        ValueFactory sharedValues = new ValueFactory(this.sharedProvider, this.moduleProvider, 8);
        Provider settingsDeviceProvider = parentComponent.deviceProvider;
        SettingsSignalFactory settingsSignals = new SettingsSignalFactory(readyContextFactory, settingsDeviceProvider, settingsExecutorProvider, defaultSettings, 2);
        CookieFactory generalCookieFactory = parentComponent.cookieFactory;
        LogConfig generalLogConfig = parentComponent.logConfig;
        GeneralSignalSource generalSignals = new GeneralSignalSource(generalCookieFactory, readyContextFactory, settingsExecutorProvider, topicsFactory, this.sessionFactory, generalLogConfig);
        // The arguments match what follows: 38 add calls and 2 addAll calls, namely executorQueue
        // and packageSignals, 40 members in all. Adding or removing a source changes those counts.
        SetBuilder signalsBuilder = SetFactory.builder(38, 2);
        signalsBuilder.add(deviceSignals);
        signalsBuilder.add(localeSignals);
        signalsBuilder.add(appSignals);
        signalsBuilder.add(batterySignals);
        signalsBuilder.add(cachedSignals);
        signalsBuilder.add(asyncSignals);
        signalsBuilder.add(secondarySignals);
        signalsBuilder.add(deviceSignalTask);
        signalsBuilder.add(storageSignals);
        signalsBuilder.add(listenerSignals);
        signalsBuilder.add(timedSignals);
        signalsBuilder.add(networkSignals);
        signalsBuilder.add(executorSignals);
        signalsBuilder.add(renderSignals);
        signalsBuilder.add(compositeSignals);
        signalsBuilder.add(screenSignals);
        signalsBuilder.add(consentSignals);
        signalsBuilder.add(clockSignals);
        signalsBuilder.addAll(executorQueue);
        signalsBuilder.add(inspectorSignals);
        signalsBuilder.add(sessionSignals);
        signalsBuilder.add(moduleSignals);
        signalsBuilder.add(preferenceSignals);
        signalsBuilder.add(logSignals);
        signalsBuilder.add(environmentSignals);
        signalsBuilder.addAll(packageSignals);
        signalsBuilder.add(delayedSignals);
        signalsBuilder.add(timeSignals);
        signalsBuilder.add(adRequestSignals);
        signalsBuilder.add(handlerSignals);
        signalsBuilder.add(clockFiles);
        signalsBuilder.add(scopeEvents);
        signalsBuilder.add(eventHandlerConsent);
        signalsBuilder.add(sessionListenerConfig);
        signalsBuilder.add(readySignals);
        // The only member taken straight from the parent component without a local wrapper.
        signalsBuilder.add(parentComponent.extraSignalProvider);
        signalsBuilder.add(deviceInfoSignals);
        signalsBuilder.add(sharedValues);
        signalsBuilder.add(settingsSignals);
        signalsBuilder.add(generalSignals);
        SetFactory signalSources = signalsBuilder.build();
        ContextFactory collectorContextFactory = parentComponent.contextFactory;
        Provider collectorSettingsProvider = parentComponent.settingsProvider;
        // Receives the full forty-member set plus baseProvider and the parent settings.
        // adRequestFactory is its only consumer here.
        SignalCollectorFactory signalCollector = new SignalCollectorFactory(collectorContextFactory, signalSources, this.baseProvider, collectorSettingsProvider);
        Provider stateHandlerProvider = parentComponent.mainHandlerProvider;
        Provider stateSourceConfigProvider = parentComponent.stateConfigProvider;
        this.stateProvider = Providers.singleton(new ReadyStateFactory(stateHandlerProvider, stateSourceConfigProvider, this.sessionFactory, this.sharedProvider));
        // statePingProvider is the single addAll member of stateSet. InspectorFactory wraps that
        // set as stateSetProvider, which adRequestFactory receives.
        this.statePingProvider = Providers.singleton(new StateFactory(this.stateProvider, 4));
        SetBuilder stateSetBuilder = SetFactory.builder(0, 1);
        stateSetBuilder.addAll(this.statePingProvider);
        SetFactory stateSet = stateSetBuilder.build();
        this.stateSetProvider = Providers.singleton(new InspectorFactory(3, stateSet));
        LogConfig requestLogConfig = parentComponent.logConfig;
        Provider requestSettingsProvider = parentComponent.requestSettingsProvider;
        Provider requestStateProvider = parentComponent.requestStateProvider;
        CookieFactory requestCookieFactory = parentComponent.cookieFactory;
        // One AdRequestFactory instance is shared by RequestTaskFactory and AdSessionFactory, so
        // both see the same request pipeline.
        AdRequestFactory adRequestFactory = new AdRequestFactory(this.listenerProvider, requestLogConfig, requestSettingsProvider, this.signalsFactory, requestStateProvider, this.pingTaskProvider, requestCookieFactory, this.clockProvider, signalCollector, this.sessionFactory, this.stateSetProvider, this.moduleProvider);
        ContextFactory requestContextFactory = parentComponent.contextFactory;
        RequestTaskFactory requestTaskFactory = new RequestTaskFactory(requestContextFactory, adRequestFactory, this.emptyProvider, this.bridgeHolder, requestCookieFactory);
        // The explicit casts decide which ResultFactory constructor overload the compiler picks
        // for these two arguments.
        this.resultProvider = Providers.singleton(new ResultFactory((Factory) requestTaskFactory, (Provider) requestCookieFactory, 2));
        // The end of the request chain. It is added as the last member of the loader set.
        this.resultListenerProvider = Providers.singleton(new ConsentFactory(this.resultProvider));
        // Five adds and two addAll calls (holderCache, holderSetting) give the seven members
        // passed to AdLoaderFactory.
        SetBuilder loaderSetBuilder = SetFactory.builder(5, 2);
        loaderSetBuilder.add(listenerConfigEvents);
        loaderSetBuilder.add(this.eventTaskProvider);
        loaderSetBuilder.add(this.eventProvider);
        loaderSetBuilder.addAll(holderCache);
        loaderSetBuilder.addAll(holderSetting);
        loaderSetBuilder.add(inspectorTask);
        loaderSetBuilder.add(this.resultListenerProvider);
        SetFactory loaderSet = loaderSetBuilder.build();
        this.adLoaderProvider = Providers.singleton(new AdLoaderFactory(holder, loaderSet, 0));
        ScopeSource scopeSource = new ScopeSource(scope);
        this.activityProvider = Providers.singleton(androidx.activity.x_2.s);
        LogConfig renderLogConfig = parentComponent.logConfig;
        Provider renderSignalSourceProvider = parentComponent.requestSignalProvider;
        Provider renderHandlerProvider = parentComponent.mainHandlerProvider;
        Provider renderReadyProvider = parentComponent.readyProvider;
        // Joins appOpenLoaderProvider, loggerReader, webViewProvider, scopeSource and
        // activityProvider. interstitialLoader and interstitialRenderer both take the result.
        this.renderProvider = Providers.singleton(new RenderTaskFactory(this.appOpenLoaderProvider, renderLogConfig, loggerReader, renderSignalSourceProvider, this.webViewProvider, scopeSource, this.activityProvider, renderHandlerProvider, renderReadyProvider));
        // Hands this component to factories while the constructor is still running. If any of them
        // read its fields during construction, fields assigned further down would still be null.
        InstanceProvider selfInstance = InstanceProvider.of(this);
        RtbAdapterFactory rtbAdapter = new RtbAdapterFactory(this.webViewProvider, selfInstance);
        Provider rtbAppInfoProvider = parentComponent.appInfoProvider;
        RtbTaskFactory rtbTask = new RtbTaskFactory(this.taskProvider, rtbAppInfoProvider);
        Provider rtbConfigProvider = parentComponent.rtbConfigProvider;
        // Shares listenerProvider and rtbConfigProvider with the third-party renderer. rtbAdapter
        // carries the component through selfInstance.
        RtbRendererFactory rtbRenderer = new RtbRendererFactory(this.listenerProvider, rtbConfigProvider, rtbAdapter, rtbTask, 0);
        ContextFactory fetchContextFactory = parentComponent.contextFactory;
        Provider fetchExecutorProvider = parentComponent.executorProvider;
        // fetchTaskProvider is only passed on to renderedAdSource.
        this.fetchTaskProvider = Providers.singleton(new FetchFactory(fetchContextFactory, fetchExecutorProvider, this.baseProvider, 0));
        NetworkConfig networkConfig = parentComponent.networkConfig;
        NetworkFactory networkSettingsFactory = new NetworkFactory(networkConfig, 4);
        Provider renderedReadyProvider = parentComponent.readyProvider;
        LogConfig renderedLogConfig = parentComponent.logConfig;
        PageConfig pageConfig = parentComponent.pageConfig;
        Provider renderConfigProvider = parentComponent.renderConfigProvider;
        Provider renderStateProvider = parentComponent.renderStateProvider;
        Provider renderSettingsProvider = parentComponent.settingsProvider;
        // Combines webViewProvider, fetchTaskProvider, adsProvider and networkSettingsFactory with
        // parent render configs. firstPartyRenderer is its only consumer.
        this.renderedAdSource = Providers.singleton(new RenderedAdFactory(this.webViewProvider, renderedReadyProvider, this.fetchTaskProvider, renderedLogConfig, pageConfig, this.adsProvider, networkSettingsFactory, renderConfigProvider, renderStateProvider, renderSettingsProvider));
        Provider rendererContextProvider = parentComponent.rendererContextProvider;
        // Reuses renderedLogConfig, renderConfigProvider and renderSettingsProvider from the
        // previous statement, so both objects share those configs.
        FirstPartyRendererFactory firstPartyRenderer = new FirstPartyRendererFactory(selfInstance, this.webViewProvider, rendererContextProvider, this.renderedAdSource, this.sessionFactory, renderedLogConfig, renderConfigProvider, this.requestProvider, renderSettingsProvider);
        ScopeConfigSource scopeConfigSource = new ScopeConfigSource(scope);
        HolderSource holderSource = new HolderSource(holder);
        InstanceProvider recursiveApplicationInstance = parentComponent.applicationInstance;
        // Built from the scope and holder sources plus the app-open loader and ad config, not from
        // webViewProvider like the other renderers.
        RecursiveRendererFactory recursiveRenderer = new RecursiveRendererFactory(recursiveApplicationInstance, scopeConfigSource, holderSource, this.appOpenLoaderProvider, this.adConfigProvider, 0);
        ResultFactory webViewResult = new ResultFactory(this.webViewProvider, selfInstance, 3);
        Provider thirdPartyConfigProvider = parentComponent.thirdPartyConfigProvider;
        ThirdPartyRendererFactory thirdPartyRenderer = new ThirdPartyRendererFactory(this.listenerProvider, rtbConfigProvider, thirdPartyConfigProvider, webViewResult);
        // Four entries, matching the builder argument. Each key ends in "AppOpenInterstitial". The
        // map is wrapped as interstitialRenderers, so both interstitialLoader and
        // interstitialRenderer reach the same four renderers.
        MapBuilder renderersBuilder = MapFactory.builder(4);
        renderersBuilder.put("RtbRendererAppOpenInterstitial", rtbRenderer);
        renderersBuilder.put("FirstPartyRendererAppOpenInterstitial", firstPartyRenderer);
        renderersBuilder.put("RecursiveRendererAppOpenInterstitial", recursiveRenderer);
        renderersBuilder.put("ThirdPartyRendererAppOpenInterstitial", thirdPartyRenderer);
        MapFactory renderers = renderersBuilder.build();
        this.interstitialRenderers = Providers.singleton(new TaskFactory(1, renderers));
        Provider interstitialExecutorProvider = parentComponent.executorProvider;
        // Takes the renderer map, the app-open loader and renderProvider, and is itself passed on
        // to interstitialRenderer.
        InterstitialLoaderFactory interstitialLoader = new InterstitialLoaderFactory(interstitialExecutorProvider, this.interstitialRenderers, this.appOpenLoaderProvider, this.renderProvider);
        ContextFactory interstitialContextFactory = parentComponent.contextFactory;
        Provider interstitialTimerProvider = parentComponent.timerProvider;
        // Gathers the rendering side: listeners, loaders, renderProvider, timers, the renderer
        // map, interstitialLoader, adConfigProvider, baseProvider and requestProvider.
        // AdSessionFactory receives it.
        InterstitialRendererFactory interstitialRenderer = new InterstitialRendererFactory(interstitialContextFactory, this.listenerProvider, this.appOpenLoaderProvider, this.adLoaderProvider, this.renderProvider, interstitialTimerProvider, this.interstitialRenderers, interstitialExecutorProvider, this.adConfigProvider, this.baseProvider, interstitialLoader, this.requestProvider);
        PingFactory loggerPing = new PingFactory(this.loggerTaskProvider, 3, 0);
        this.rendererQueue = Providers.singleton(new StateFactory(this.eventHandlerProvider, 9, null));
        // Two adds (loggerPing, rendererQueue) make up the set behind rendererSetProvider, which
        // AdSessionFactory receives.
        SetBuilder rendererSetBuilder = SetFactory.builder(2, 0);
        rendererSetBuilder.add(loggerPing);
        rendererSetBuilder.add(this.rendererQueue);
        SetFactory rendererSet = rendererSetBuilder.build();
        this.rendererSetProvider = Providers.singleton(new SetTaskFactory(rendererSet, 6));
        // Holds no instance and is passed to AdSessionFactory as its seventh argument.
        InstanceProvider emptyInstance = InstanceProvider.ofNullable(null);
        ContextFactory networkContextFactory = parentComponent.contextFactory;
        NetworkStateSource networkStateSource = new NetworkStateSource(networkContextFactory);
        NetworkMonitor networkMonitor = parentComponent.networkMonitor;
        NetworkMonitorSource networkMonitorSource = new NetworkMonitorSource(networkMonitor);
        NetworkSettings networkSettings = parentComponent.networkSettings;
        Provider networkRequestProvider = parentComponent.networkRequestProvider;
        Provider networkVersionProvider = parentComponent.versionProvider;
        // One NetworkRequestFactory instance is shared by networkStateFactory and
        // networkWebViewFactory.
        NetworkRequestFactory networkRequestFactory = new NetworkRequestFactory(networkContextFactory, networkSettings, networkMonitorSource, networkRequestProvider, networkVersionProvider);
        NetworkStateFactory networkStateFactory = new NetworkStateFactory(networkStateSource, networkRequestFactory);
        NetworkWebViewSource networkWebViewSource = new NetworkWebViewSource(this.webViewProvider);
        NetworkWebViewFactory networkWebViewFactory = new NetworkWebViewFactory(networkWebViewSource, networkRequestFactory);
        Provider networkExecutorProvider = parentComponent.executorProvider;
        // The only adapter placed in the adapter map, under the key "Network".
        NetworkAdapterFactory networkAdapter = new NetworkAdapterFactory(networkContextFactory, this.sessionFactory, networkWebViewFactory, networkExecutorProvider, this.emptyProvider, this.baseProvider);
        ProviderMapBuilder adaptersBuilder = ProviderMapFactory.builder();
        adaptersBuilder.put("Network", networkAdapter);
        ProviderMapFactory adapters = adaptersBuilder.build();
        SharedFactory loggerShared = new SharedFactory(this.loggerTaskProvider, 3, 0);
        this.rendererTaskProvider = Providers.singleton(new IndexedFactory(this.eventHandlerProvider, 9, null));
        ContextFactory adsContextFactory = parentComponent.contextFactory;
        LogConfig adsLogConfig = parentComponent.logConfig;
        CookieFactory adsCookieFactory = parentComponent.cookieFactory;
        Provider adsWindowProvider = parentComponent.windowProvider;
        Provider adsVersionProvider = parentComponent.versionProvider;
        this.adsTaskProvider = Providers.singleton(new AdsTaskFactory(adsContextFactory, this.sessionFactory, adsLogConfig, adsCookieFactory, adsWindowProvider, adsVersionProvider));
        this.adsEventProvider = Providers.singleton(new EventFactory(this.adsTaskProvider, 3));
        Provider appStateConfigProvider = parentComponent.appStateConfigProvider;
        this.appStateProvider = Providers.singleton(new IndexedFactory(appStateConfigProvider, 5, 0));
        this.fetchEventProvider = Providers.singleton(new SetTaskFactory(this.fetchProvider, 9, 0));
        LoggerFactory holderLog = new LoggerFactory(this.holderProvider);
        QueueFactory holderQueue = new QueueFactory(11, holder);
        TaskFactory inspectorTasks = new TaskFactory(this.inspectorProvider, 10);
        Provider infoNetworkStateProvider = parentComponent.networkStateProvider;
        NetworkInfoSource networkInfoSource = new NetworkInfoSource(adsContextFactory, infoNetworkStateProvider);
        this.networkInfoProvider = Providers.singleton(new NetworkFactory(networkInfoSource, 7, 0));
        Provider handlerSettingsProvider = parentComponent.settingsProvider;
        this.handlerProvider = Providers.singleton(new HolderFactory(adsContextFactory, handlerSettingsProvider, 2));
        this.handlerTaskProvider = Providers.singleton(new QueueFactory(6, this.handlerProvider));
        // Eight adds and two addAll calls (holderLog, holderQueue). AdapterSetFactory then wraps
        // the set, and AdapterMapFactory pairs it with the adapter map.
        SetBuilder adapterSetBuilder = SetFactory.builder(8, 2);
        adapterSetBuilder.add(loggerShared);
        adapterSetBuilder.add(this.rendererTaskProvider);
        adapterSetBuilder.add(this.adsEventProvider);
        adapterSetBuilder.add(this.appStateProvider);
        adapterSetBuilder.add(this.fetchEventProvider);
        adapterSetBuilder.addAll(holderLog);
        adapterSetBuilder.addAll(holderQueue);
        adapterSetBuilder.add(inspectorTasks);
        adapterSetBuilder.add(this.networkInfoProvider);
        adapterSetBuilder.add(this.handlerTaskProvider);
        SetFactory adapterSet = adapterSetBuilder.build();
        AdapterSetFactory adapterSetFactory = new AdapterSetFactory(adapterSet);
        AdapterMapFactory adapterMapFactory = new AdapterMapFactory(adapters, adapterSetFactory);
        // Takes eleven inputs. Each is assigned or created earlier, which is why this is the last
        // provider the graph builds before the holder fields.
        this.adSessionProvider = Providers.singleton(new AdSessionFactory(this.configHolder, this.sessionFactory, this.listenerProvider, actionMapFactory, interstitialRenderer, this.rendererSetProvider, emptyInstance, networkStateFactory, adRequestFactory, adapterMapFactory, this.adConfigProvider));
        // These public fields are for code outside this constructor, such as the RequestComponent
        // given self. They depend only on holder, scope, setUtils and providers assigned above, so
        // they come last.
        this.holderFactory = new QueueFactory(this.holderProvider);
        this.emptyHolder = new PlaceholderFactory(1, 0);
        this.loggerHolder = new LoggerFactory(this.loggerTaskProvider, 0);
        this.inspectorHolder = new InspectorFactory(this.holderProvider);
        this.timerHolder = new TimerFactory(2, holder);
        this.scopeHolder = new ScopeFactory(scope);
        this.loggerTaskHolder = new RenderFactory(this.loggerTaskProvider, 1);
        this.eventHandlerHolder = Providers.singleton(new SettingFactory(this.eventHandlerProvider, 0));
        this.holderTaskHolder = new SharedFactory(this.holderProvider, 6, null);
        this.contextSource = new ModuleFactory(3, holder);
        this.cacheHolder = new CacheFactory(8, holder);
        this.appStateHolder = new ConsentFactory(this.loggerTaskProvider, 1);
        this.eventHandlerCache = Providers.singleton(new PingFactory(this.eventHandlerProvider, 5, null));
        this.holderTask = new NetworkFactory(this.holderProvider);
        this.fileHolder = new FileFactory(4, holder);
        this.defaultHolder = new PlaceholderFactory(2, 0);
        this.rendererScope = new RendererScopeFactory(1, 0);
        this.holderLogger = new LoggerFactory(6, holder);
        this.loggerCache = Providers.singleton(new NetworkFactory(this.loggerTaskProvider, null));
        this.stateTask = Providers.singleton(new SettingFactory(4, this.stateProvider));
        this.eventHandlerGesture = Providers.singleton(new GestureFactory(this.eventHandlerProvider, 5, 0));
        this.fetchTask = Providers.singleton(new TaskFactory(this.fetchProvider, 9));
        // The only place the constructor uses setUtils.
        this.setHolder = new ValueFactory(setUtils, this.holderProvider);
        this.holderContext = new HolderContextFactory(2, holder);
        this.backgroundHolder = new BackgroundFactory(1, holder);
        this.handlerCache = Providers.singleton(new CacheFactory(7, this.handlerProvider));
        this.resultLogger = Providers.singleton(new LoggerFactory(this.resultProvider, 5, 0));
        RenderFactory holderRender = new RenderFactory(this.holderProvider);
        ConsentFactory holderConsent = new ConsentFactory(10, holder);
        // No adds and two addAll calls (holderRender, holderConsent). NetworkFactory wraps the set
        // as holderSetProvider.
        SetBuilder holderSetBuilder = SetFactory.builder(0, 2);
        holderSetBuilder.addAll(holderRender);
        holderSetBuilder.addAll(holderConsent);
        SetFactory holderSet = holderSetBuilder.build();
        this.holderSetProvider = Providers.singleton(new NetworkFactory(holderSet, 5));
        this.holderEvents = new SharedFactory(9, holder);
        this.loaderHolder = new LoaderHolder();
        this.debugHolder = new DebugFactory(1, holder);
        TaskFactory holderTasks = new TaskFactory(13, holder);
        // One addAll member, holderTasks. StateFactory wraps the set as taskSetProvider.
        SetBuilder taskSetBuilder = SetFactory.builder(0, 1);
        taskSetBuilder.addAll(holderTasks);
        SetFactory taskSet = taskSetBuilder.build();
        this.taskSetProvider = Providers.singleton(new StateFactory(taskSet, 6));
        this.timerSource = new TimerSource(2, 0);
        this.wakeLock = new WakeLockFactory(2, 0);
    }

    @Override
    public final AdContext adContext() {
        // Read from scope on each call, not stored in this component.
        AdContext adContext = scope.adContext;
        androidx.activity.y_2.x(adContext);
        return adContext;
    }

    @Override
    public final RequestComponent newRequestComponent(RequestParams params, AdRequestInfo requestInfo, RequestCallback callback) {
        // Each call builds a new RequestComponent. All of them share this component, through self,
        // and its parent.
        return new RequestComponent(parentComponent, self, params, requestInfo, callback);
    }

    @Override
    public final AdDispatcher dispatcher() {
        // Reads holder.dispatcher on each call.
        return holder.dispatcher;
    }

    @Override
    public final AdLoader adLoader() {
        // The provider is typed only as Provider, so the cast throws ClassCastException if get()
        // returns anything other than an AdLoader.
        return (AdLoader) adLoaderProvider.get();
    }

    @Override
    public final AdSession adSession() {
        // Same get-and-cast pattern, on the root provider built last in the constructor.
        return (AdSession) adSessionProvider.get();
    }

    @Override
    public final BaseInfo baseInfo() {
        // Returns from the same baseProvider that configHolder, signalCollector and the network
        // adapter were built with.
        return (BaseInfo) baseProvider.get();
    }
}
