/*
 * Builds, in its constructor, a graph of providers in which each public field is a provider
 * created from providers of the parent AppComponent2, of the RendererComponent deps, of the core
 * service parameters, and of fields assigned earlier. Many providers are gathered into pairs of
 * lists and handed to a SetProvider, which one factory then consumes. Every provider field except
 * adUnitLoader is wrapped by Providers.memoize. The getters and the two create methods only read
 * values from providers the constructor has filled. A DelegateProvider closes the one cycle,
 * between the ad-unit loader and the stores that need it.
 */
package app.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import clocks.ClockFactory;
import core.CoreServiceParams;
import core.ObservationStoreFactory;
import core.TopicsDelegateFactory;
import core.TopicsProviderFactory;
import packages.HtmlFormatter;
import requests.RequestManagerFactory;
import scopes.ScopeKeys;

public final class AppComponent extends BaseComponent {

    /**
     * Besides the many providers read from it in the constructor, deps.sharedHandler is read again
     * on every createRequestComponents and createDisplayComponents call.
     */
    public final RendererComponent deps;

    public final ValueProvider settings;

    public final ValueProvider settingsSource;

    /**
     * Built over a set holding settingsSource, deps.contextBinding and deps.contextLoader;
     * returned by getTopicsUseCase and also passed to the request task.
     */
    public final ValueProvider pipeline;

    /**
     * The same instance is paired with the parent's clockProvider for the timer, observation,
     * date, elapsed-time, local-topics, fallback-clock and sink-clock factories, and also goes to
     * the request task.
     */
    public final ValueProvider scheduler;

    public final ValueProvider timer;

    public final ValueProvider storage;

    public final ValueProvider randomSource;

    public final ValueProvider topicsCoordinator;

    public final ValueProvider topicsRepository;

    /**
     * Shared widely: six wrapper factories take it, each adding a member to a different set,
     * behind topicsResponse, sessionSource, eventSink, eventFeed, attestationSource and
     * apiResponse.
     */
    public final ValueProvider topicsEngine;

    public final ValueProvider epochLoader;

    public final ValueProvider topicsResponse;

    /**
     * Feeds topicsProvider, topicsFetcher, topicCache and adTopics, so all four values trace back
     * to this one selector.
     */
    public final ValueProvider topicSelector;

    public final ValueProvider topicsProvider;

    public final ValueProvider observation;

    public final ValueProvider observationStore;

    public final ValueProvider observationReader;

    /**
     * Together with eventSink and decodedTopics, read by both create methods and also given to the
     * cache data handler behind topicsService.
     */
    public final ValueProvider sessionSource;

    public final ValueProvider topicsFetcher;

    public final ValueProvider dateSource;

    /**
     * Built by ObservationStoreFactory, the same class as observationStore but with other
     * arguments; several factory classes here are reused this way, so a class name alone does not
     * say which value a provider yields.
     */
    public final ValueProvider elapsedTimer;

    /**
     * Built from ClockFactory.DEFAULT; wrapped into a member of the eventHub set and also passed
     * directly to AdUnitLoaderFactory.
     */
    public final ValueProvider defaultClock;

    /**
     * Within the constructor it is used only by the EventSinkFactory wrapper that joins the
     * eventSink set.
     */
    public final ValueProvider eventHub;

    public final ValueProvider eventSink;

    public final ValueProvider eventFeed;

    public final ValueProvider configLoader;

    public final ValueProvider localTopics;

    public final ValueProvider decodedTopics;

    public final ValueProvider bundleSource;

    /**
     * Built over a set of the five deps request options plus bundleSource and an engine wrapper,
     * with four deps exec options as the second list; read by both create methods and the request
     * task.
     */
    public final ValueProvider attestationSource;

    public final ValueProvider topicsOutput;

    public final ValueProvider fallbackClock;

    public final ValueProvider eventReporter;

    public final ValueProvider consentSource;

    /**
     * The only member of a set whose second list is empty; that set backs topicCollector.
     */
    public final ValueProvider topicCache;

    public final ValueProvider topicCollector;

    public final ValueProvider sinkClock;

    /**
     * Same shape as topicCache: the sole member of a set with an empty second list, consumed by
     * apiResponse.
     */
    public final ValueProvider adTopics;

    public final ValueProvider apiResponse;

    /**
     * Holds the cache data handler; a PipelineFactory wraps it again before it reaches the ad-unit
     * loader factory.
     */
    public final ValueProvider topicsService;

    public final ValueProvider cacheDir;

    public final ValueProvider cacheFile;

    /**
     * Not memoized, and left without a delegate until the final lines of the constructor assign
     * one.
     */
    public final DelegateProvider adUnitLoader;

    /**
     * This store and the next four are built with adUnitLoader while its delegate is still unset,
     * and each is then an argument of the loader factory that becomes that delegate.
     */
    public final ValueProvider scheduledStore;

    public final ValueProvider trackingReader;

    public final ValueProvider buildInfo;

    public final ValueProvider resultReader;

    public final ValueProvider adTopicsCache;

    /**
     * The delegate is always installed by the end of the constructor; the cast throws
     * ClassCastException if the value it yields is not an AdUnitLoader.
     */
    public final AdUnitLoader getAdUnitLoader() {
        return (AdUnitLoader) adUnitLoader.getValue();
    }

    public final TopicsUseCase getTopicsUseCase() {
        return (TopicsUseCase) pipeline.getValue();
    }

    /**
     * Each call reads the ten providers afresh and builds a new RequestComponents;
     * createDisplayComponents passes the same ten values in the same order to DisplayComponents.
     */
    public final RequestComponents createRequestComponents() {
        return new RequestComponents((SessionComponent) sessionSource.getValue(), (DecodedTopics) decodedTopics.getValue(), (EventSink) eventSink.getValue(), (TopicsResponseHandler) topicsResponse.getValue(), (AttestationHandler) attestationSource.getValue(), (SharedHandler) deps.sharedHandler.getValue(), (EventReporter) eventReporter.getValue(), (ConsentHandler) consentSource.getValue(), (TopicCollector) topicCollector.getValue(), (ApiResponseHandler) apiResponse.getValue());
    }

    public final DisplayComponents createDisplayComponents() {
        return new DisplayComponents((SessionComponent) sessionSource.getValue(), (DecodedTopics) decodedTopics.getValue(), (EventSink) eventSink.getValue(), (TopicsResponseHandler) topicsResponse.getValue(), (AttestationHandler) attestationSource.getValue(), (SharedHandler) deps.sharedHandler.getValue(), (EventReporter) eventReporter.getValue(), (ConsentHandler) consentSource.getValue(), (TopicCollector) topicCollector.getValue(), (ApiResponseHandler) apiResponse.getValue());
    }

    /**
     * Order matters here: each final field must be assigned before a later statement passes it on,
     * and Java rejects reading a blank final field by name before it is assigned, so moving a
     * block above the fields it reads will not compile.
     */
    public AppComponent(final AppComponent2 appComponent, final RendererComponent deps, CoreServiceParams coreServiceParams, Dispatcher thirdDispatcher, ContextModule contextModule) {
        this.deps = deps;
        // One ContextHolder is shared by most factories below; coreServiceParams is also wrapped
        // separately by ParamsProvider, ParamsSyncProvider and later PackageInfoProvider, and each
        // wrapper goes to different consumers.
        ContextHolder contextHolder = new ContextHolder(coreServiceParams);
        ValueProvider syncValueProvider3 = deps.syncProvider;
        StatusFactory statusFactory = appComponent.statusFactory;

        settings = Providers.memoize(new SettingsFactory(syncValueProvider3, contextHolder, 1));
        settingsSource = Providers.memoize(new SettingsSourceFactory(settings));
        int sizeHint = SetProvider.sizeHint;

        ArrayList localStoreList = new ArrayList(1);
        ArrayList contextLoadersList = new ArrayList(2);
        contextLoadersList.add(deps.contextBinding);
        contextLoadersList.add(deps.contextLoader);
        localStoreList.add(settingsSource);
        // This pattern repeats throughout: two ArrayLists of providers go into a SetProvider, and
        // a factory over it becomes the field. Add calls to the two lists are often interleaved;
        // only the order of calls on the same list sets that list's element order.
        SetProvider topicsSetProvider2 = new SetProvider(localStoreList, contextLoadersList);
        pipeline = Providers.memoize(new PipelineFactory(4, topicsSetProvider2));

        scheduler = Providers.memoize(HtmlFormatter.provider);
        ValueProvider lazyProvider4 = appComponent.clockProvider;
        timer = Providers.memoize(new TimerFactory(scheduler, lazyProvider4, 1));
        ParamsProvider providerOfCoreServiceParams = new ParamsProvider(coreServiceParams);
        ParamsSyncProvider syncProviderWrapper = new ParamsSyncProvider(coreServiceParams);
        ContextSource syncValueProvider11 = appComponent.contextSource;

        storage = Providers.memoize(new StorageFactory(syncValueProvider11, 10));
        randomSource = Providers.memoize(NoopProvider.instance);

        ApplicationIdSource syncProviderWrapper7 = appComponent.applicationIdSource;
        CoordinatorOption coordinatorOption = CoordinatorOptions.standard;
        ValueProvider coordinatorConfig = appComponent.coordinatorConfig;
        ValueProvider syncValueProvider15 = scheduler;
        ValueProvider lazyProvider59 = appComponent.sharedConfig;
        // Needs storage and randomSource, so both are assigned just above; its result feeds
        // topicsRepository and, through it, topicsEngine.
        topicsCoordinator = Providers.memoize(new TopicsCoordinatorFactory(syncValueProvider11, syncProviderWrapper7, storage, randomSource, coordinatorOption, coordinatorConfig, lazyProvider59, 0));

        ValueProvider retrofitProvider2 = appComponent.remoteService;
        ValueProvider retrofitProvider3 = appComponent.remoteFallback;
        ValueProvider factoryProvider1 = deps.signalsFactory;
        ValueProvider lazyProvider = timer;
        // Built from the parent's remoteService and remoteFallback, deps.signalsFactory, the
        // context holder and the params sync wrapper.
        topicsRepository = Providers.memoize(new TopicsRepositoryFactory(retrofitProvider2, retrofitProvider3, contextHolder, syncProviderWrapper, topicsCoordinator, factoryProvider1));

        RouteOptionFactory routeOption = new RouteOptionFactory(3, 0);
        ServiceFactory2 routeFactoryProvider = new ServiceFactory2(1, 0);
        ValueProvider connectivityProviderWrapper2 = deps.connectivity;
        ValueProvider permissionState = appComponent.permissionState;
        ValueProvider validatedPermissionsProvider = deps.validatedPermissions;
        AdvertisingIdSource advertisingIdProvider = deps.advertisingId;
        ValueProvider p = pipeline;
        ValueProvider lazyProvider16 = settings;
        // Thirteen inputs, including topicsRepository, so it comes after the coordinator and
        // repository; the route option and factory objects made just above are used only here.
        topicsEngine = Providers.memoize(new TopicsEngineFactory(syncValueProvider11, lazyProvider4, lazyProvider59, providerOfCoreServiceParams, contextHolder, connectivityProviderWrapper2, topicsRepository, routeOption, routeFactoryProvider, permissionState, validatedPermissionsProvider, factoryProvider1, advertisingIdProvider));

        PipelineFactory executorSetProvider = new PipelineFactory(topicsEngine, 2, 0);

        EpochSource epochValueProvider = appComponent.epochSource;
        epochLoader = Providers.memoize(new EpochLoaderFactory(contextHolder, epochValueProvider, 0));

        OriginDetectorFactory originDetectorSetProvider2 = new OriginDetectorFactory(epochLoader, 2, 0);

        ArrayList intentExtraList = new ArrayList(4);
        ArrayList parallelSubscriberList = new ArrayList(2);
        intentExtraList.add(deps.intentExtra);
        parallelSubscriberList.add(deps.parallelSubscriber);
        parallelSubscriberList.add(deps.parallelFallback);
        intentExtraList.add(lazyProvider);
        intentExtraList.add(executorSetProvider);
        intentExtraList.add(originDetectorSetProvider2);
        // Collects deps.intentExtra, timer and wrappers around the engine and epoch loader, with
        // the two deps subscribers as the second list; topicsResponse is its only consumer.
        SetProvider setProvider2 = new SetProvider(intentExtraList, parallelSubscriberList);
        topicsResponse = Providers.memoize(new TopicsResponseFactory(3, setProvider2));

        ContextSource syncValueProvider23 = appComponent.contextSource;
        ValueProvider selectorConfig = appComponent.selectorConfig;
        ValueProvider packageInfo = appComponent.packageInfo;
        ValueProvider selectorStore = appComponent.selectorStore;
        ScopeKey scopeKey = ScopeKeys.defaultKey;
        topicSelector = Providers.memoize(new TopicSelectorFactory(syncValueProvider23, selectorConfig, packageInfo, providerOfCoreServiceParams, contextHolder, selectorStore, scopeKey));
        topicsProvider = Providers.memoize(new TopicsProviderFactory(topicSelector, 3, 0));

        ValueProvider retrofitProvider6 = appComponent.clockProvider;
        observation = Providers.memoize(new ObservationFactory(syncValueProvider15, retrofitProvider6, 1));
        ValueProvider observationConfig = appComponent.observationConfig;
        Bridge intentValidatorSubscriber = deps.bridge;
        // Takes deps.bridge; the same bridge later goes to the cache data handler, the ad-unit
        // request source and the package check.
        observationStore = Providers.memoize(new ObservationStoreFactory(observationConfig, intentValidatorSubscriber, 4));
        observationReader = Providers.memoize(new ObservationReaderFactory(observationStore, 1, 0));

        StorageFactory appConfigProvider = new StorageFactory(topicsEngine, 3, 0);

        ArrayList parallelIntentExtraList = new ArrayList(5);
        ArrayList routeProviderExtrasList = new ArrayList(3);
        parallelIntentExtraList.add(deps.parallelIntentExtra);
        parallelIntentExtraList.add(deps.secondaryIntentExtra);
        routeProviderExtrasList.add(deps.routeProviderExtra);
        routeProviderExtrasList.add(deps.secondaryRouteProviderExtra);
        parallelIntentExtraList.add(topicsProvider);
        parallelIntentExtraList.add(observation);
        routeProviderExtrasList.add(observationReader);
        parallelIntentExtraList.add(appConfigProvider);
        // The first list holds two deps extras, topicsProvider, observation and an engine wrapper;
        // the second holds two deps route extras and observationReader.
        SetProvider routeSetProvider = new SetProvider(parallelIntentExtraList, routeProviderExtrasList);
        sessionSource = Providers.memoize(new SessionSourceFactory(4, routeSetProvider));

        TopicsFetcherFactory adUnitProvider1 = new TopicsFetcherFactory(topicSelector, 4);
        topicsFetcher = Providers.memoize(adUnitProvider1);

        ValueProvider retroProvider4 = appComponent.clockProvider;
        dateSource = Providers.memoize(new DateSourceFactory(syncValueProvider15, retroProvider4, 1));
        elapsedTimer = Providers.memoize(new ObservationStoreFactory(syncValueProvider15, retroProvider4, 5));

        ValueProvider dateValueProvider = Providers.memoize(ClockFactory.DEFAULT);
        defaultClock = dateValueProvider;
        TopicsResponseFactory adSridProvider = new TopicsResponseFactory(defaultClock, 6, 0);

        ArrayList routeSourceList = new ArrayList(2);
        ArrayList stableProviderList = new ArrayList(1);
        stableProviderList.add(deps.stableProvider);
        routeSourceList.add(elapsedTimer);
        routeSourceList.add(adSridProvider);
        SetProvider lifecycleValidPermissionsProvider = new SetProvider(routeSourceList, stableProviderList);
        eventHub = Providers.memoize(new EventHubFactory(lifecycleValidPermissionsProvider, contextHolder, 1));

        // A different EventSinkFactory constructor from the one behind eventSink; this one wraps
        // eventHub so it can join the eventSink set built below.
        EventSinkFactory dateListenerProvider = new EventSinkFactory(eventHub, 3, null);

        OriginDetectorFactory routeConstraintProvider = new OriginDetectorFactory(topicsEngine, 1, 0);

        ArrayList intentDataList = new ArrayList(6);
        ArrayList callbackProviderList = new ArrayList(2);
        intentDataList.add(deps.intentData);
        intentDataList.add(deps.secondaryIntentData);
        callbackProviderList.add(deps.callbackProvider);
        callbackProviderList.add(deps.secondaryCallbackProvider);
        intentDataList.add(topicsFetcher);
        intentDataList.add(dateSource);
        intentDataList.add(dateListenerProvider);
        intentDataList.add(routeConstraintProvider);
        // After two deps intent-data providers come topicsFetcher, dateSource, the eventHub
        // wrapper and an engine wrapper.
        SetProvider lifecycleProviderList = new SetProvider(intentDataList, callbackProviderList);
        eventSink = Providers.memoize(new EventSinkFactory(lifecycleProviderList, 5));

        AdapterIdFactory adapterIdProvider = new AdapterIdFactory(topicsEngine, 0);

        ArrayList interceptorProxyList = new ArrayList(1);
        ArrayList interceptorChainPlaceholderList = new ArrayList(1);
        interceptorChainPlaceholderList.add(deps.interceptorPlaceholder);
        interceptorProxyList.add(adapterIdProvider);
        SetProvider adapterIdSetProvider = new SetProvider(interceptorProxyList, interceptorChainPlaceholderList);
        // Its set has one local member, the AdapterIdFactory wrapper of the engine; eventFeed is
        // passed to the request task below.
        eventFeed = Providers.memoize(new TopicsResponseFactory(4, adapterIdSetProvider));

        ValueProvider remoteService = appComponent.remoteService;
        configLoader = Providers.memoize(new TimerFactory(contextHolder, remoteService, 2));

        RequestManagerFactory adsRequestManagerProvider3 = new RequestManagerFactory(configLoader, 4, null);

        ArrayList interceptorListenerList = new ArrayList(1);
        new ArrayList(1).add(deps.interceptor);
        interceptorListenerList.add(adsRequestManagerProvider3);
        int sizeHint2 = SetProvider.sizeHint;

        ValueProvider retrofitProvider8 = appComponent.clockProvider;

        LocalTopicsFactory topicsIdProviderWrapper2 = new LocalTopicsFactory(syncValueProvider15, retrofitProvider8, 2);
        localTopics = Providers.memoize(topicsIdProviderWrapper2);

        ArrayList topicsRequestProviderList = new ArrayList(1);
        ArrayList topicRequestListenersList = new ArrayList(1);
        topicRequestListenersList.add(deps.topicRequestListener);
        topicsRequestProviderList.add(localTopics);
        SetProvider topicsRequestProviderSetProvider = new SetProvider(topicsRequestProviderList, topicRequestListenersList);
        // Built over localTopics, with deps.topicRequestListener as the second list.
        decodedTopics = Providers.memoize(new TopicsDelegateFactory(6, topicsRequestProviderSetProvider));

        TopicsDelegateFactory settingsDelegateProvider2 = new TopicsDelegateFactory(lazyProvider16);
        bundleSource = Providers.memoize(settingsDelegateProvider2);

        RegistrarNameFactory registrarNameProvider2 = new RegistrarNameFactory(topicsEngine, 1, 0);

        ArrayList requestOptionsList = new ArrayList(7);
        ArrayList execOptionsList = new ArrayList(4);
        requestOptionsList.add(deps.requestOption);
        execOptionsList.add(deps.execOption);
        requestOptionsList.add(deps.secondRequestOption);
        requestOptionsList.add(deps.thirdRequestOption);
        execOptionsList.add(deps.secondExecOption);
        execOptionsList.add(deps.thirdExecOption);
        execOptionsList.add(deps.fourthExecOption);
        requestOptionsList.add(deps.fourthRequestOption);
        requestOptionsList.add(deps.fifthRequestOption);
        requestOptionsList.add(bundleSource);
        requestOptionsList.add(registrarNameProvider2);
        SetProvider executorOptionsSetProvider2 = new SetProvider(requestOptionsList, execOptionsList);
        attestationSource = Providers.memoize(new AttestationFactory(executorOptionsSetProvider2, 4));
        TopicsDelegateFactory topicsOutputWrapper3 = new TopicsDelegateFactory(3, topicsResponse);

        topicsOutput = Providers.memoize(topicsOutputWrapper3);

        AdapterIdFactory adTopicsOutputWrapper2 = new AdapterIdFactory(topicsOutput, 3, 0);

        ValueProvider dateSourceProvider2 = appComponent.clockProvider;
        fallbackClock = Providers.memoize(new FallbackClockFactory(syncValueProvider15, dateSourceProvider2, 1));

        ArrayList schedulerList = new ArrayList(2);
        ArrayList eventHandlerList = new ArrayList(1);
        eventHandlerList.add(deps.eventHandler);
        schedulerList.add(adTopicsOutputWrapper2);
        schedulerList.add(fallbackClock);
        SetProvider adTopicsByDateProvider = new SetProvider(schedulerList, eventHandlerList);
        // Its set combines the topicsOutput wrapper and fallbackClock, with deps.eventHandler as
        // the second list.
        eventReporter = Providers.memoize(new ServiceFactory(2, adTopicsByDateProvider));

        // This one DispatcherHolder over thirdDispatcher is shared by the consent request, cache
        // file source, ad-unit request source, the five stores built on adUnitLoader and the
        // loader factory.
        DispatcherHolder dispatcherHolder = new DispatcherHolder(thirdDispatcher);
        DispatcherAdapter dispatcherAdapter = new DispatcherAdapter(dispatcherHolder);
        ValueProvider consentClock = appComponent.clockProvider;
        ConsentRequestFactory consentRequest = new ConsentRequestFactory(dispatcherAdapter, consentClock);

        ArrayList arrayList2 = new ArrayList(1);
        ArrayList arrayList3 = new ArrayList(1);
        arrayList3.add(deps.consentListener);
        arrayList2.add(consentRequest);
        SetProvider consentSetProvider = new SetProvider(arrayList2, arrayList3);
        consentSource = Providers.memoize(new ConsentSourceFactory(consentSetProvider));
        topicCache = Providers.memoize(new TopicsResponseFactory(topicSelector, 2, 0));

        ArrayList arrayList = new ArrayList(1);
        List list = Collections.emptyList();
        arrayList.add(topicCache);
        SetProvider topicCacheSetProvider = new SetProvider(arrayList, list);
        topicCollector = Providers.memoize(new ObservationReaderFactory(2, topicCacheSetProvider));

        ValueProvider lazyProvider12 = appComponent.clockProvider;
        sinkClock = Providers.memoize(new SinkClockFactory(syncValueProvider15, lazyProvider12, 0));

        SessionSourceFactory topicsSelectorWrapper2 = new SessionSourceFactory(topicsEngine, 2);
        ArrayList arrayList1 = new ArrayList(2);
        ArrayList arrayList5 = new ArrayList(1);
        arrayList5.add(deps.remoteClockListener);
        arrayList1.add(sinkClock);
        arrayList1.add(topicsSelectorWrapper2);
        SetProvider sinkClockSetProvider = new SetProvider(arrayList1, arrayList5);
        // apiResponse takes this remote clock state, the adTopics set and the parent's
        // sharedConfig.
        RemoteClockState remoteClockStateProvider = new RemoteClockState(sinkClockSetProvider);
        adTopics = Providers.memoize(new StorageFactory(topicSelector, 4, 0));

        ArrayList adTopicsFiltersList = new ArrayList(1);
        List emptyAdTopicsList = Collections.emptyList();
        adTopicsFiltersList.add(adTopics);

        SetProvider adTopicsSetProvider = new SetProvider(adTopicsFiltersList, emptyAdTopicsList);

        ValueProvider topicsIdDelegateProvider3 = appComponent.sharedConfig;
        apiResponse = Providers.memoize(new ApiResponseFactory(remoteClockStateProvider, adTopicsSetProvider, topicsIdDelegateProvider3, 1));

        PackageInfoProvider packageInfoProvider2 = new PackageInfoProvider(coreServiceParams);
        ValueProvider providerWrapper7 = deps.adUnitConfig;
        ValueProvider syncProviderWrapper19 = deps.validatorConfig;
        ValueProvider parallelProviderList = decodedTopics;
        // Mixes the context holder, a PackageInfoProvider, deps ad-unit and validator configs, and
        // the same ParamsSyncProvider given to topicsRepository.
        AdUnitValidator adUnitValidatorProvider = new AdUnitValidator(contextHolder, packageInfoProvider2, providerWrapper7, syncProviderWrapper, syncProviderWrapper19);

        ArrayList arrayList11 = new ArrayList(1);
        ArrayList arrayList12 = new ArrayList(1);
        arrayList12.add(deps.digestListener);
        arrayList11.add(deps.digestSource);
        SetProvider digestSetProvider = new SetProvider(arrayList11, arrayList12);
        // Its set holds deps.digestSource, with deps.digestListener as the second list.
        DigestExecutor digestExecutorProvider = new DigestExecutor(digestSetProvider);
        RendererOptions rendererOptions = deps.rendererOptions;
        // Draws on pipeline, attestationSource, eventFeed, the scheduler, the validator and the
        // digest executor; it is not memoized itself and reaches a field only through the loader
        // factory.
        RequestTask requestTaskProvider = new RequestTask(providerOfCoreServiceParams, contextHolder, p, attestationSource, rendererOptions, adUnitValidatorProvider, syncValueProvider15, digestExecutorProvider, eventFeed);
        CacheGetter cacheGetterProvider1 = new CacheGetter(contextModule);
        CacheSetter cacheSetterProvider1 = new CacheSetter(contextModule);
        CacheCleaner cacheClearProvider1 = new CacheCleaner(contextModule);
        ValueProvider requestSyncProvider = deps.syncProvider;
        NetworkModule networkModuleProvider = appComponent.networkModule;
        Bridge bridge = deps.bridge;
        // Reads eventSink, sessionSource and decodedTopics, so it must follow all three.
        CacheDataHandler cacheDataHandler1 = new CacheDataHandler(cacheGetterProvider1, cacheSetterProvider1, cacheClearProvider1, this.eventSink, sessionSource, parallelProviderList, requestSyncProvider, contextHolder, networkModuleProvider, bridge);
        topicsService = Providers.memoize(cacheDataHandler1);

        PipelineFactory foreverCacheDataProvider2 = new PipelineFactory(topicsService, 8);

        PipelineFactory adTopicDataProvider2 = new PipelineFactory(7, contextHolder);
        cacheDir = Providers.memoize(adTopicDataProvider2);
        ValueProvider valueProvider8 = cacheDir;

        CachePolicy cachePolicy = new CachePolicy(7, 0);
        StatusFactory loaderStatusFactory = new StatusFactory(2, 0);
        CacheFileSource packageInfoProvider5 = new CacheFileSource(dispatcherHolder);

        RequestManagerFactory wrappedRequestProvider8 = new RequestManagerFactory(packageInfoProvider5, 8);
        cacheFile = Providers.memoize(wrappedRequestProvider8);

        ApplicationIdSource applicationIdProviderWrapper3 = appComponent.applicationIdSource;

        ValueProvider topicsIdProvider23 = appComponent.clockProvider;
        // Built before adUnitLoader exists and passed both to adTopicsCache and to the loader
        // factory; it takes cacheDir and cacheFile, so those two are assigned first.
        AdUnitRequestSource adUnitLoaderProvider = new AdUnitRequestSource(applicationIdProviderWrapper3, bridge, valueProvider8, dispatcherHolder, cachePolicy, loaderStatusFactory, topicsIdProvider23, cacheFile);
        // Created empty so the stores below can hold a reference to the loader before the loader
        // itself can be built.
        adUnitLoader = new DelegateProvider();

        ScheduledStoreFactory applicationIdProviderWrapper4 = new ScheduledStoreFactory(packageInfoProvider2, adUnitLoader, dispatcherHolder, 1);
        scheduledStore = Providers.memoize(applicationIdProviderWrapper4);

        TrackingReaderFactory foreverTrackingStateSetter = new TrackingReaderFactory(packageInfoProvider2, adUnitLoader, dispatcherHolder);
        trackingReader = Providers.memoize(foreverTrackingStateSetter);

        ValueProvider packageInfoAndroidWrapper2 = appComponent.packageInfo;
        BuildInfoFactory adUnitGeneratorWrapper1 = new BuildInfoFactory(packageInfoProvider2, adUnitLoader, dispatcherHolder, packageInfoAndroidWrapper2);
        buildInfo = Providers.memoize(adUnitGeneratorWrapper1);

        FallbackClockFactory foregroundStatusSetter2 = new FallbackClockFactory(adUnitLoader, dispatcherHolder, 2);
        resultReader = Providers.memoize(foregroundStatusSetter2);

        ContextSource packageInfoAndroidWrapper10 = appComponent.contextSource;
        AdTopicsCacheFactory adTopicsCacheFactory = new AdTopicsCacheFactory(packageInfoAndroidWrapper10, dispatcherHolder, adUnitLoaderProvider, adUnitLoader, 0);
        adTopicsCache = Providers.memoize(adTopicsCacheFactory);

        PackageCheck packageCheck = new PackageCheck(packageInfoAndroidWrapper10, bridge);

        ConfigHolder configHolder = deps.configHolder;
        ValueProvider loaderPermissions = appComponent.permissionState;
        ValueProvider loaderConfigProvider = appComponent.loaderConfig;
        // Needs every store just built plus the request task, the wrapped topicsService, cacheDir,
        // cacheFile, defaultClock and the package check, so it comes last.
        AdUnitLoaderFactory adUnitLoaderFactory = new AdUnitLoaderFactory(requestTaskProvider, topicsIdProvider23, dispatcherHolder, foreverCacheDataProvider2, adUnitLoaderProvider, valueProvider8, configHolder, scheduledStore, trackingReader, buildInfo, resultReader, adTopicsCache, packageCheck, loaderPermissions, networkModuleProvider, packageInfoAndroidWrapper10, cacheFile, defaultClock, loaderConfigProvider);

        ValueProvider loaderProvider = Providers.memoize(adUnitLoaderFactory);

        // The delegate is set once; finding one already present throws IllegalStateException.
        // After this, adUnitLoader holds the memoized loader provider as its delegate.
        if (adUnitLoader.delegate != null) {
            throw new IllegalStateException();
        } else {
            adUnitLoader.delegate = loaderProvider;
        }
    }
}
