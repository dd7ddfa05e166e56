/*
 * Builds a graph of provider objects in a single constructor, from an application module, a scope
 * holder and a few configuration objects, and keeps the nodes later code reads as public fields.
 * Each node is created only after the nodes it takes as arguments, so the order of statements is
 * the order of dependencies. A handful of objects are threaded into many branches: the background
 * executor, one StoreHolder, the network factory, one RequestFactory, the session provider and the
 * context module. Many branches converge on two scoped providers. One feeds the signals cache
 * through the permission, loader, rendering and queue modules. The other feeds the renderer cache
 * through a token and report chain. The accessor methods read those two providers, and
 * createAdComponent makes a child component from the application module, this component and
 * per-call web view arguments.
 */
package app.ads;

import androidx.activity.x_2;
import app.collect.ProviderListBuilder;
import app.common.KeyedFactory;
import app.format.AdFormats;
import app.internal.ArgFactory;
import app.internal.BoundFactory;
import app.internal.CompositeFactory;
import app.internal.ContentFactory;
import app.internal.LinkProvider;
import app.internal.PageHelper;
import app.internal.ScopedProvider;
import app.internal.WebViewParams;
import app.internal.ZoneFactory;
import app.util.Helpers;
import app.wire.WireUtils;

/**
 * Every node of the graph lives in a public field. Fields declared without final are still
 * assigned only inside the constructor, in the order their dependents need them.
 */
public final class AdComponent3 extends BaseComponent {
    /**
     * Set by a field initializer, which Java runs before the constructor body, so self already
     * equals this when createAdComponent passes it on.
     */
    public final AdComponent3 self = this;
    public final ApplicationModule appModule;
    /**
     * The same holder given to the constructor is also passed directly to RendererCacheFactory,
     * JoinModule and many factories in the last part of the constructor.
     */
    public final Holder appScope;
    /**
     * The fields from here to bindingProvider are not final, but later statements read them back
     * through this. Moving an assignment below a statement that reads the field would hand null to
     * the reading factory, since an unassigned reference field holds null.
     */
    public Provider signalsProvider;
    public ProviderFactory adRequestFactory;
    public SharedPreferencesProvider sharedPrefs;
    public Provider clockProvider;
    public Provider rendererProvider;
    public InstanceFactory handleProvider;
    public Provider configProvider;
    public Provider cacheProvider;
    public StoreHolder storeHolder;
    public Provider threadProvider;
    public Provider loaderProvider;
    public Provider requestProvider;
    public Provider fetchProvider;
    public Provider responseProvider;
    public Provider pageProvider;
    public ValueFactory pageFactory;
    public PageHelper pageHelper;
    public Provider bannerProvider;
    public ProviderFactory2 bannerFactory;
    public Provider signalsBinder;
    public Provider rendererBinder;
    public Provider bindingProvider;
    /**
     * The final fields are assigned in the constructor like the ones above; Java rejects any
     * constructor path that leaves one unassigned or assigns it twice.
     */
    public final Provider timerProvider;
    public final Provider executorProvider;
    public final Provider collectorProvider;
    public final Provider dispatcherProvider;
    public final Provider sessionProvider;
    public final Provider networkFactory;
    public final Provider contextProvider;
    public final Provider adsSessionProvider;
    public final Provider webViewProvider;
    public final Provider webViewBuilderProvider;
    public final Provider adRequestProvider;
    public final Provider bannerSettingsProvider;
    public final Provider bridgeProvider;
    public final Provider dataProvider;
    public final Provider dataSourceProvider;
    public final Provider reportProvider;
    public final Provider reportWrapperProvider;
    public final Provider rendererCacheProvider;
    public final Provider contentUrlOptOutProvider;
    public final Provider privacyConsentProvider;
    public final Provider timestampProvider;
    public final Provider adapterProvider;
    public final Provider overlayStateProvider;
    public final Provider overlayProvider;
    public final Provider screenProvider;
    public final Provider urlProvider;
    public final Provider rendererMapProvider;
    public final Provider rendererListenerProvider;
    public final Provider rendererSetProvider;
    public final Provider networkListenerProvider;
    public final Provider adsKitProvider;
    public final Provider adsKitWrapperProvider;
    public final Provider keyedProvider;
    public final Provider fetchSetProvider;
    public final Provider networkZoneProvider;
    public final Provider valueModuleProvider;
    public final Provider valueHolderProvider;
    public final Provider signalsCacheProvider;
    /**
     * pageHolderFactory and the fields after it are filled only in the last part of the
     * constructor, after signalsCacheProvider exists.
     */
    public final ProviderHolder pageHolderFactory;
    public final UnitFactory unitFactory;
    public final ListenerProvider webViewListenerFactory;
    public final ProviderFactory2 pageWrapperFactory;
    public final BoundFactory boundFactory;
    public final Provider sharedHelperProvider;
    public final SetProvider sharedSetFactory;
    public final QueryModule queryModule;
    public final LinkedProvider webViewLinkedFactory;
    public final Provider configPageProvider;
    public final IndexedProvider pageIndexedProvider;
    public final ArgFactory argFactory;
    public final ValueFactory scopeValueFactory;
    public final WrappedProvider webViewWrappedFactory;
    public final Provider configCallbackProvider;
    public final LinkProvider pageLinkProvider;
    public final ProviderWrapper scopeWrapper;
    public final UnitFactory secondUnitFactory;
    public final DebugModule debugModule;
    public final ListenerProvider scopeListenerFactory;
    public final Provider webViewLinkProvider;
    public final Provider bridgePageProvider;
    public final Provider configObserverProvider;
    public final Provider fetchSimpleProvider;
    public final ScopedProvider scopedPageProvider;
    public final ContentFactory contentFactory;
    public final DataFactory dataFactory;
    public final Provider valueFactoryProvider;
    public final Provider reportListenerProvider;
    public final Provider pageSetProvider;
    public final IndexedProvider scopeIndexedProvider;
    public final EmptyModule emptyModule;
    public final ZoneFactory zoneFactory;
    public final Provider scopeSetProvider;
    public final DiagnosticsFactory diagnosticsFactory;
    public final ParamFactory paramFactory;

    /**
     * setUtils is read only by scopedPageProvider, clock only by the adapter module, and sdk by
     * SdkModule and KitModule, while networkConfig and holder reach many factories. sessionConfig
     * and serviceConfig go through InstanceFactory.createNullable, the same call used later with a
     * literal null. The component itself goes through InstanceFactory.create.
     */
    public AdComponent3(ApplicationModule applicationModule, SetUtils setUtils, Holder holder, NetworkConfig networkConfig, Clock clock, Sdk sdk, SessionConfig sessionConfig, ServiceConfig serviceConfig) {
        this.appModule = applicationModule;
        this.appScope = holder;

        // Builds the provider graph of this component
        ContextModule contextModule = applicationModule.contextModule;
        // The context module and these options are read again later under other local names such
        // as moduleContext, prefsContext and kitContext; each of those aliases is the same object
        // taken from applicationModule.
        FactoryOptions options = applicationModule.factoryOptions;
        // The chained assignment stores the scoped FileModule in both the field and a local. The
        // local feeds adRequestFactory on the next line, and the field is read again when
        // JsonModule is built.
        Provider signals = this.signalsProvider = Providers.scoped(new FileModule(contextModule, options, 4));
        this.adRequestFactory = new ProviderFactory(signals, 13);
        this.sharedPrefs = new SharedPreferencesProvider(contextModule);
        // clockProvider is read by the HandlerFactory below and later by PermissionModule under
        // the name clockForPermission.
        Provider clockSource = this.clockProvider = Providers.scoped(NoopProvider.INSTANCE);
        SharedPreferencesProvider prefs = this.sharedPrefs;
        NetworkModule networkModule = applicationModule.networkModule;
        DefaultInstance defaultInstance = WireUtils.DEFAULT_INSTANCE;
        // rendererProvider has to be assigned here because the session module built two statements
        // later reads it back through the field, and so do the provider registry and UrlModule.
        this.rendererProvider = Providers.scoped(new HandlerFactory(contextModule, prefs, networkModule, defaultInstance, clockSource));
        // handleProvider wraps the possibly null sessionConfig. It feeds the session module here
        // and handleWrapper inside the large signal list.
        InstanceFactory instanceFactory = this.handleProvider = InstanceFactory.createNullable(sessionConfig);
        Provider rendererP = this.rendererProvider;
        Provider configP = this.configProvider = Providers.scoped(new SessionModule(rendererP, instanceFactory, 2));
        // defaultRequest is captured once and passed much later to StreamModule and
        // ExecutorModule.
        RequestFactory defaultRequest = Defaults.REQUEST;
        this.cacheProvider = Providers.scoped(new ProviderWrapper(configP, 0));
        // This one StoreHolder built from networkConfig is shared by many branches, among them the
        // thread, schedule, image, proxy, locale, file, bridge, loader, network adapter, kit and
        // signals cache nodes.
        StoreHolder storeHolder = new StoreHolder(networkConfig);
        this.storeHolder = storeHolder;
        // The scoped indexed provider over the store is kept both as threadProvider and as the
        // local storeProvider. The local goes to ScheduleModule and ImageModule; the field goes to
        // threadScoped, the bridge PrefsModule and TimestampModule.
        Provider storeProvider = Providers.scoped(new IndexedProvider(7, storeHolder));
        this.threadProvider = storeProvider;
        Provider routeProvider = applicationModule.routeProvider;
        // This RequestFactory is carried on as sharedRequestFactory and then sharedRequest. It
        // goes into ScheduleModule, ResultModule, the one-entry list wrapped by requestWrapper,
        // TaskModule and LoaderModule.
        RequestFactory requestFactory = x_2.q;
        Provider scheduleSource = applicationModule.scheduleProvider;
        RequestFactory sharedRequestFactory;
        // The inline assignment gives sharedRequestFactory its only value here, so every later
        // reader receives exactly x_2.q.
        this.loaderProvider = Providers.scoped(new ScheduleModule(contextModule, routeProvider, options, storeHolder, storeProvider, sharedRequestFactory = requestFactory, scheduleSource));
        // requestProvider is built from networkConfig. It is read by the fetch ScreenModule,
        // LocaleModule, TaskModule, threadScoped and PermissionModule.
        Provider requestP = this.requestProvider = Providers.scoped(new ArgFactory(2, networkConfig));
        Provider loaderP = this.loaderProvider;
        // fetchProvider is the source for responseProvider here, and for fetchSetProvider and
        // fetchSimpleProvider near the end of the constructor.
        Provider fetchP = this.fetchProvider = Providers.scoped(new ScreenModule(loaderP, routeProvider, requestP, 1));
        this.responseProvider = Providers.scoped(new ProviderFactory(fetchP, 9, 0));
        Provider valueSource = applicationModule.valueSourceProvider;
        InstanceFactory appInstances = applicationModule.appInstanceFactory;
        // pageProvider is the common source of pageFactory, the callback provider, the page
        // listener and the page-based factories built after the signals cache.
        Provider pageProviderLocal = this.pageProvider = Providers.scoped(new ValueModule(valueSource, appInstances, 1));
        this.pageFactory = new ValueFactory(pageProviderLocal);
        this.pageHelper = new PageHelper(9, holder);
        Provider imageSource = applicationModule.imageSourceProvider;
        // bannerProvider reuses both the store holder and its indexed provider. It is read again
        // by bannerFactory and by the bannerLink entry of the handler set.
        Provider bannerP = this.bannerProvider = Providers.scoped(new ImageModule(imageSource, storeHolder, storeProvider, 0));
        this.bannerFactory = new ProviderFactory2(bannerP, 9, 0);
        this.signalsBinder = Providers.scoped(WireUtils.TWO_INSTANCE_B);
        this.rendererBinder = Providers.scoped(x_2.r);
        // The builder size equals the number of put calls that follow, two here. The same holds
        // for every MapFactory builder in this constructor, sized 2, 2, 9 and 6.
        MapBuilder mapBuilder = MapFactory.builder(2);
        mapBuilder.put(RequestInfo.SIGNALS, this.signalsBinder);
        mapBuilder.put(RequestInfo.RENDERER, this.rendererBinder);
        MapFactory map = mapBuilder.build();
        Provider rendererForRegistry = this.rendererProvider;
        // The registry pairs rendererProvider with the two-entry map. Its scoped wrapper becomes
        // the first collection entry of the session provider's list.
        ProviderRegistry registry = new ProviderRegistry(rendererForRegistry, map);
        this.bindingProvider = Providers.scoped(new SimpleProvider(registry, 8, 0));
        // ProviderList.builder is given the numbers of addProvider and addCollectionProvider calls
        // that follow, here two plain providers and no collections. Every list builder below keeps
        // that match, for example 38 and 2 for the large signal list, so adding or removing an
        // entry changes these arguments.
        ProviderListBuilder listBuilder = ProviderList.builder(2, 0);
        listBuilder.addProvider(AdFormats.DEFAULT_PROVIDER);
        listBuilder.addProvider(Helpers.DEFAULT_PROVIDER);
        ProviderList providerList = listBuilder.build();
        Provider loaderForTimer = this.loaderProvider;
        Provider handlerP = applicationModule.handlerProvider;
        // The timer provider combines loaderProvider, the two-entry list and the application
        // handler. executorProvider is then derived from it, so timerProvider must be assigned
        // first.
        this.timerProvider = Providers.scoped(new MappedProvider(loaderForTimer, providerList, handlerP, 3));
        this.executorProvider = Providers.scoped(new ValueFactory(this.timerProvider, 5, 0));
        Provider pageForCallback = this.pageProvider;
        // Kept as a local because it is added as a collection entry of the session provider's list
        // rather than stored in a field.
        CallbackProvider callbackProvider = new CallbackProvider(pageForCallback);
        this.collectorProvider = Providers.scoped(NoopFactory.INSTANCE);
        // apiModule, requestModule and pageModule form a chain into ViewComponent. requestModule
        // is also handed to TokenModule later, so this local is shared by two branches.
        ContextModule apiContext = applicationModule.contextModule;
        ApiModule apiModule = new ApiModule(apiContext);
        Provider requestSource = applicationModule.requestSourceProvider;
        RequestModule requestModule = new RequestModule(apiModule, requestSource);
        ConfigModule configModule = applicationModule.configModule;
        PageModule pageModule = new PageModule(requestModule, configModule);
        ViewComponent viewComponent = new ViewComponent(this.collectorProvider, pageModule);
        this.dispatcherProvider = Providers.scoped(new LinkedProvider(viewComponent, 9, 0));
        // Two collection providers and two plain ones, added in interleaved order, make up the set
        // the session provider is built from.
        ProviderListBuilder listBuilder1 = ProviderList.builder(2, 2);
        listBuilder1.addCollectionProvider(this.bindingProvider);
        listBuilder1.addProvider(this.executorProvider);
        listBuilder1.addCollectionProvider(callbackProvider);
        listBuilder1.addProvider(this.dispatcherProvider);
        ProviderList providerList1 = listBuilder1.build();
        ProviderSetModule providerSetModule = new ProviderSetModule(providerList1);
        Provider backgroundExecutor = applicationModule.backgroundExecutorProvider;
        // sessionProvider joins the background executor with that set. Under the locals session
        // and sessionForRenderers it reaches PermissionModule, the RTB, third-party and custom
        // renderers, RenderingModule and the signals cache.
        this.sessionProvider = Providers.scoped(new MapProvider(backgroundExecutor, providerSetModule));
        ContextModule networkContext = applicationModule.contextModule;
        this.networkFactory = Providers.scoped(new CompositeFactory(networkConfig, networkContext));
        // contextProvider depends on both sessionProvider and networkFactory, so both assignments
        // must come first. PermissionModule later reads it as the local context.
        this.contextProvider = Providers.scoped(new HandlerFactory2(this.sessionProvider, this.networkFactory));
        Provider contextSource = applicationModule.contextSourceProvider;
        StoreHolder moduleStore = this.storeHolder;
        ContextModule moduleContext = applicationModule.contextModule;
        Provider contextExtra = applicationModule.contextExtraProvider;
        // From here to HandlerModule each signal source is created once as a local and added to
        // the forty-entry list below. Most of them pair a module with the background executor.
        ContextFactory contextFactory = new ContextFactory(contextSource, moduleStore, moduleContext, contextExtra);
        CompositeFactory contextComposite = new CompositeFactory(contextFactory, backgroundExecutor, 3);
        DeviceModule deviceModule = new DeviceModule(moduleContext);
        SignalProvider deviceSignals = new SignalProvider(deviceModule, backgroundExecutor, 3);
        Provider metrics = applicationModule.metricsProvider;
        Provider metricsWriter = applicationModule.metricsWriterProvider;
        Provider metricsLoader = applicationModule.metricsLoaderProvider;
        // collector is the scoped NoopFactory provider; it is passed later to TokenModule and
        // NetworkAdapterModule.
        Provider collector = this.collectorProvider;
        MetricsModule metricsModule = new MetricsModule(metrics, metricsWriter, metricsLoader);
        SignalProvider metricsSignals = new SignalProvider(metricsModule, backgroundExecutor, 2);
        TimerModule timerModule = new TimerModule(moduleContext);
        SessionModule timerSignals = new SessionModule(timerModule, backgroundExecutor, 4);
        PathModule pathModule = applicationModule.pathModule;
        Provider cacheSource = applicationModule.cacheSourceProvider;
        Provider context = this.contextProvider;
        Provider sharedState = applicationModule.sharedStateProvider;
        Provider session = this.sessionProvider;
        CacheModule cacheModule = new CacheModule(pathModule, cacheSource, sharedState);
        BlockModule blockModule = applicationModule.blockModule;
        Provider block = applicationModule.blockProvider;
        Provider state;
        Provider executor;
        // state and executor are assigned inside this argument list and stay aliases of
        // sharedState and backgroundExecutor for the rest of the constructor. The renderer pair,
        // StateModule, ToastModule and IconModule reuse them.
        ProviderPair blockPair = new ProviderPair(blockModule, block, state = sharedState, executor = backgroundExecutor, 3);
        RendererModule rendererModule = applicationModule.rendererModule;
        Provider rendererSource = applicationModule.rendererSourceProvider;
        ProviderPair rendererPair = new ProviderPair(rendererModule, rendererSource, state, executor, 4);
        WrapperModule contextWrapper = new WrapperModule(contextSource, backgroundExecutor, 5);
        ClientModule clientModule = applicationModule.clientModule;
        Provider client = applicationModule.clientProvider;
        ResourceModule resourceModule = new ResourceModule(clientModule, client, sharedState, backgroundExecutor);
        Provider mapSource = applicationModule.mapSourceProvider;
        MapProvider mapSignals = new MapProvider(mapSource, backgroundExecutor, 3);
        CompositeModule compositeModule = applicationModule.compositeModule;
        Provider stateSource = applicationModule.stateProvider;
        StateModule stateModule = new StateModule(compositeModule, stateSource, state, executor, 3);
        Provider script = applicationModule.scriptProvider;
        ScriptModule scriptModule = new ScriptModule(script, moduleContext);
        ReportModule reportModule = new ReportModule(scriptModule, backgroundExecutor, 1);
        new ParamFactory(6, 0);
        LinkedProvider executorLink = new LinkedProvider(backgroundExecutor, 10);
        Provider tracker = applicationModule.trackerProvider;
        TrackerModule trackerModule = new TrackerModule(tracker);
        CompositeFactory trackerComposite = new CompositeFactory(trackerModule, backgroundExecutor, 4);
        AnalyticsModule analyticsModule = applicationModule.analyticsModule;
        Provider analytics = applicationModule.analyticsProvider;
        ToastModule toastModule = new ToastModule(analyticsModule, analytics, state, executor, 1);
        DisplayModule displayModule = new DisplayModule(moduleContext);
        MapProvider displaySignals = new MapProvider(displayModule, backgroundExecutor, 4);
        // serviceConfig enters the graph only here, wrapped like sessionConfig, and reaches the
        // signal list through ConsentModule and its executor wrapper.
        InstanceFactory serviceInstance = InstanceFactory.createNullable(serviceConfig);
        ConsentModule consentModule = new ConsentModule(serviceInstance);
        WrapperModule consentWrapper = new WrapperModule(consentModule, backgroundExecutor, 4);
        Provider result = applicationModule.resultProvider;
        RequestFactory sharedRequest;
        // From this point the shared request factory is read under the name sharedRequest.
        ResultModule resultModule = new ResultModule(result, moduleStore, sharedRequest = sharedRequestFactory);
        ScopedProvider resultScoped = new ScopedProvider(resultModule, backgroundExecutor, 7);
        new DebugModule(4, 0);
        ProviderHolder executorHolder = new ProviderHolder(backgroundExecutor, 7, 0);
        Provider imageSourceForLoader = applicationModule.imageSourceProvider;
        ImageLoaderModule imageLoaderModule = new ImageLoaderModule(imageSourceForLoader);
        ValueModule imageSignals = new ValueModule(imageLoaderModule, backgroundExecutor, 3);
        ProxyModule proxyModule = new ProxyModule(moduleStore);
        ChannelModule proxyChannel = new ChannelModule(proxyModule, backgroundExecutor, 4);
        Provider locale = applicationModule.localeProvider;
        Provider requestForLocale = this.requestProvider;
        LocaleModule localeModule = new LocaleModule(moduleStore, locale, requestForLocale);
        FlagModule localeFlags = new FlagModule(localeModule, backgroundExecutor, 1);
        HelperModule helperModule = applicationModule.helperModule;
        Provider counter = applicationModule.counterProvider;
        CounterModule counterModule = new CounterModule(helperModule, counter, sharedState);
        NetworkModule processNetwork = applicationModule.networkModule;
        ProcessModule processModule = new ProcessModule(moduleContext, moduleStore, processNetwork);
        WindowModule windowModule = new WindowModule(processModule, backgroundExecutor, 2);
        MenuModule menuModule = applicationModule.menuModule;
        Provider tab = applicationModule.tabProvider;
        TabModule tabModule = new TabModule(menuModule, tab, sharedState, backgroundExecutor);
        ScreenInfoModule screenInfoModule = new ScreenInfoModule(moduleContext);
        LayoutModule layoutModule = new LayoutModule(screenInfoModule, moduleContext, 3);
        FontModule fontModule = applicationModule.fontModule;
        Provider icon = applicationModule.iconProvider;
        IconModule iconModule = new IconModule(fontModule, icon, state, executor, 1);
        StringModule stringModule = new StringModule(moduleContext);
        ColorModule stringColors = new ColorModule(stringModule, backgroundExecutor, 6);
        Provider handler = applicationModule.handlerProvider;
        FactoryOptions factoryOptions = applicationModule.factoryOptions;
        // adsSessionProvider depends on the handler, the factory options and the shared store. It
        // must exist before webViewProvider, which takes it on the next line.
        this.adsSessionProvider = Providers.scoped(new MappedProvider(handler, factoryOptions, moduleStore, 0));
        // webViewProvider is reused as webView, webViewForListener and webViewForFactories by the
        // listener, indexed, linked and wrapped factories near the end.
        this.webViewProvider = Providers.scoped(new SignalProvider(handler, this.adsSessionProvider, 0));
        HttpModule httpModule = new HttpModule(this.webViewProvider);
        Provider http = applicationModule.httpProvider;
        Provider signalsForJson = this.signalsProvider;
        Provider loaderForJson = this.loaderProvider;
        Provider json = applicationModule.jsonProvider;
        Provider prefsSource = applicationModule.prefsProvider;
        Provider networkFactoryP = this.networkFactory;
        // JsonModule receives webViewProvider both directly and through httpModule, along with the
        // signals and loader providers.
        JsonModule jsonModule = new JsonModule(moduleContext, httpModule, http, this.webViewProvider, signalsForJson, moduleStore, loaderForJson, json, prefsSource);
        ColorModule handlerColors = new ColorModule(handler, moduleStore, 5);
        ProviderListBuilder listBuilder3 = ProviderList.builder(1, 0);
        listBuilder3.addProvider(sharedRequest);
        ProviderList providerList3 = listBuilder3.build();
        // requestWrapper wraps a one-entry list that holds only the shared request factory.
        ProviderWrapper requestWrapper = new ProviderWrapper(3, providerList3);
        SocketModule socketModule = new SocketModule(networkConfig);
        ProviderFactory socketFactory = new ProviderFactory(12, socketModule);
        InstanceFactory handles = this.handleProvider;
        WrappedProvider handleWrapper = new WrappedProvider(8, handles);
        StoreHolder fileStore = this.storeHolder;
        FactoryOptions fileOptions = applicationModule.factoryOptions;
        FileModule fileModule = new FileModule(fileStore, fileOptions);
        Provider webViewSource = applicationModule.webViewSourceProvider;
        ContextModule prefsContext = applicationModule.contextModule;
        Provider webView = this.webViewProvider;
        Provider prefsForBuilder = applicationModule.prefsProvider;
        // webViewBuilderProvider must precede StreamModule, which reads it back through the field
        // on the next statement.
        this.webViewBuilderProvider = Providers.scoped(new PrefsModule(webViewSource, prefsContext, fileStore, prefsForBuilder));
        Provider taskExecutor = applicationModule.backgroundExecutorProvider;
        StreamModule streamModule = new StreamModule(this.webViewBuilderProvider, defaultRequest, taskExecutor, 1);
        Provider metricsForRequest = applicationModule.metricsProvider;
        // adRequestProvider must precede TaskModule. It is also aliased as adRequest for
        // VideoModule.
        this.adRequestProvider = Providers.scoped(new SimpleProvider(11, metricsForRequest));
        Provider taskP = applicationModule.taskProvider;
        Provider taskSource = applicationModule.taskSourceProvider;
        Provider requestForTask = this.requestProvider;
        Provider taskExec;
        StoreHolder taskStore;
        // taskExec and taskStore are assigned inline here. ExecutorModule and HandlerModule reuse
        // them.
        TaskModule taskModule = new TaskModule(taskExec = taskExecutor, sharedRequest, taskP, networkFactoryP, taskStore = fileStore, this.adRequestProvider, metricsForRequest, taskSource, requestForTask);
        Provider thread = this.threadProvider;
        ScopedProvider threadScoped = new ScopedProvider(thread, requestForTask, 8);
        Provider executorExtra = applicationModule.contextExtraProvider;
        Provider adRequest = this.adRequestProvider;
        ExecutorModule executorModule = new ExecutorModule(prefsContext, executorExtra, taskExec, defaultRequest, 2);
        ContextModule threadContext;
        // threadContext is assigned inline. ThreadModule is used both by HandlerModule and by the
        // SetProvider registered under invokeGetTopicsApiWithRecordObservation.
        ThreadModule threadModule = new ThreadModule(threadContext = prefsContext);
        ConfigModule handlerConfig = applicationModule.configModule;
        NetworkModule handlerNetwork = applicationModule.networkModule;
        HandlerModule handlerModule = new HandlerModule(handlerConfig, threadContext, taskExecutor, threadModule, taskStore, handlerNetwork);
        ProviderListBuilder listBuilder4 = ProviderList.builder(38, 2);
        listBuilder4.addProvider(contextComposite);
        listBuilder4.addProvider(deviceSignals);
        listBuilder4.addProvider(metricsSignals);
        listBuilder4.addProvider(timerSignals);
        listBuilder4.addProvider(cacheModule);
        listBuilder4.addProvider(blockPair);
        listBuilder4.addProvider(rendererPair);
        listBuilder4.addProvider(contextWrapper);
        listBuilder4.addProvider(resourceModule);
        listBuilder4.addProvider(mapSignals);
        listBuilder4.addProvider(stateModule);
        listBuilder4.addProvider(reportModule);
        listBuilder4.addProvider(executorLink);
        listBuilder4.addProvider(trackerComposite);
        listBuilder4.addProvider(toastModule);
        listBuilder4.addProvider(displaySignals);
        listBuilder4.addProvider(consentWrapper);
        listBuilder4.addProvider(resultScoped);
        listBuilder4.addCollectionProvider(executorHolder);
        listBuilder4.addProvider(imageSignals);
        listBuilder4.addProvider(proxyChannel);
        listBuilder4.addProvider(localeFlags);
        listBuilder4.addProvider(counterModule);
        listBuilder4.addProvider(windowModule);
        listBuilder4.addProvider(tabModule);
        listBuilder4.addCollectionProvider(layoutModule);
        listBuilder4.addProvider(iconModule);
        listBuilder4.addProvider(stringColors);
        listBuilder4.addProvider(jsonModule);
        listBuilder4.addProvider(handlerColors);
        listBuilder4.addProvider(requestWrapper);
        listBuilder4.addProvider(socketFactory);
        listBuilder4.addProvider(handleWrapper);
        listBuilder4.addProvider(fileModule);
        listBuilder4.addProvider(streamModule);
        // The only entry of this list that is taken straight from applicationModule instead of
        // being built above.
        listBuilder4.addProvider(applicationModule.signalSourceProvider);
        listBuilder4.addProvider(taskModule);
        listBuilder4.addProvider(threadScoped);
        listBuilder4.addProvider(executorModule);
        listBuilder4.addProvider(handlerModule);
        // providerList4 is consumed only by ConfigProvider, and configProviderLocal only by
        // PermissionModule. Every signal source above therefore reaches the rest of the graph
        // through that chain.
        ProviderList providerList4 = listBuilder4.build();
        Provider bannerSource = applicationModule.bannerSourceProvider;
        // bannerSettingsProvider is read by ConfigProvider, LoaderModule, the screen module,
        // RenderingModule and NetworkAdapterModule, so it is created before all of them.
        this.bannerSettingsProvider = Providers.scoped(new KeyedFactory(bannerSource, 10));
        ContextModule configContext = applicationModule.contextModule;
        Provider configSource = applicationModule.configSourceProvider;
        ConfigProvider configProviderLocal = new ConfigProvider(configContext, providerList4, this.bannerSettingsProvider, configSource);
        Provider bridgeHandler = applicationModule.handlerProvider;
        Provider bridgeJson = applicationModule.jsonProvider;
        StoreHolder bridgeStore = this.storeHolder;
        Provider bridgeThread = this.threadProvider;
        // bridgeProvider feeds dataProvider here and bridgePageProvider near the end. It reuses
        // the handler, JSON source, store and thread provider.
        this.bridgeProvider = Providers.scoped(new PrefsModule(bridgeHandler, bridgeJson, bridgeStore, bridgeThread));
        this.dataProvider = Providers.scoped(new ListProvider(this.bridgeProvider, 4));
        ProviderListBuilder listBuilder5 = ProviderList.builder(0, 1);
        listBuilder5.addCollectionProvider(this.dataProvider);
        ProviderList providerList5 = listBuilder5.build();
        // dataSourceProvider wraps a list whose single collection entry is dataProvider; it is
        // consumed by PermissionModule.
        this.dataSourceProvider = Providers.scoped(new ProviderFactory2(3, providerList5));
        NetworkModule permissionNetwork = applicationModule.networkModule;
        Provider permission = applicationModule.permissionProvider;
        SharedPreferencesProvider permissionPrefs = this.sharedPrefs;
        Provider permissionSource = applicationModule.permissionSourceProvider;
        ConfigModule permissionConfig = applicationModule.configModule;
        Provider clockForPermission = this.clockProvider;
        StoreHolder permissionStore = this.storeHolder;
        Provider requestForPermission = this.requestProvider;
        // PermissionModule takes twelve inputs gathered from both halves of the graph. It feeds
        // TokenModule below and the signals cache at the end, so one instance is shared by both
        // caches' chains.
        PermissionModule permissionModule = new PermissionModule(session, permissionNetwork, permission, permissionPrefs, permissionSource, context, permissionConfig, clockForPermission, configProviderLocal, permissionStore, this.dataSourceProvider, requestForPermission);
        ContextModule tokenContext = applicationModule.contextModule;
        TokenModule tokenModule = new TokenModule(tokenContext, permissionModule, collector, requestModule, permissionConfig);
        // The casts choose which ChannelModule constructor Java's overload resolution picks;
        // removing them can select a different overload or fail to compile.
        this.reportProvider = Providers.scoped(new ChannelModule((Factory) tokenModule, (Provider) permissionConfig, 2));
        this.reportWrapperProvider = Providers.scoped(new WrappedProvider(this.reportProvider));
        // Five plain entries and two collection entries. The page factory and page helper are the
        // collection ones, and the report wrapper closes the chain from the token module.
        ProviderListBuilder listBuilder6 = ProviderList.builder(5, 2);
        listBuilder6.addProvider(this.adRequestFactory);
        listBuilder6.addProvider(this.cacheProvider);
        listBuilder6.addProvider(this.responseProvider);
        listBuilder6.addCollectionProvider(this.pageFactory);
        listBuilder6.addCollectionProvider(this.pageHelper);
        listBuilder6.addProvider(this.bannerFactory);
        listBuilder6.addProvider(this.reportWrapperProvider);
        ProviderList providerList6 = listBuilder6.build();
        // rendererCache() returns what this provider gives. The same provider also reaches
        // RenderingModule as rendererCacheP.
        this.rendererCacheProvider = Providers.scoped(new RendererCacheFactory(holder, providerList6, 0));
        InstanceFactory loaderInstances = applicationModule.appInstanceFactory;
        ContextModule loaderContext = applicationModule.contextModule;
        NetworkModule loaderNetwork = applicationModule.networkModule;
        StoreHolder loaderStore = this.storeHolder;
        Provider loaderForModule = this.loaderProvider;
        Provider loaderExecutor = applicationModule.backgroundExecutorProvider;
        Provider loaderSource = applicationModule.loaderSourceProvider;
        // LoaderModule gathers nine inputs, including the shared request factory and banner
        // settings; its only consumer is the signals cache factory.
        LoaderModule loaderModule = new LoaderModule(loaderInstances, loaderContext, loaderNetwork, loaderStore, sharedRequest, this.bannerSettingsProvider, loaderForModule, loaderExecutor, loaderSource);
        MeasurementModule measurementModule = applicationModule.measurementModule;
        IndexedProvider measurementNpa = new IndexedProvider(1, measurementModule);
        Provider inspectorSource = applicationModule.imageSourceProvider;
        SimpleProvider inspectorServerData = new SimpleProvider(0, inspectorSource);
        // A two-entry map keyed by name; it is later paired with the nine-entry map below inside
        // HandlerMaps.
        MapBuilder measurementMapBuilder = MapFactory.builder(2);
        measurementMapBuilder.put("setAppMeasurementNPA", measurementNpa);
        measurementMapBuilder.put("setInspectorServerData", inspectorServerData);
        MapFactory measurementMap = measurementMapBuilder.build();
        Provider cookieSource;
        // cookieSource is the networkFactory field under another name. It also feeds
        // OverlayModule, NativeModule, KeyModule and RequestRetryModule, and as urlCookie the URL,
        // global and custom-tabs modules.
        CallbackProvider cookie = new CallbackProvider(cookieSource = networkFactoryP, 1);
        Provider renderInBrowserSource = applicationModule.trackerProvider;
        LinkedProvider renderInBrowser = new LinkedProvider(0, renderInBrowserSource);
        ConfigModule optOutConfig = applicationModule.configModule;
        this.contentUrlOptOutProvider = Providers.scoped(new CallbackProvider(optOutConfig, 0));
        Provider report = this.reportProvider;
        PageHelper contentVerticalOptOut = new PageHelper(1, optOutConfig);
        ContextModule consentContext = applicationModule.contextModule;
        Provider bridge = this.bridgeProvider;
        WrappedProvider consentConfig = new WrappedProvider(0, consentContext);
        Provider inspectorGestureSource = applicationModule.imageSourceProvider;
        // inspectorGestureSource is applicationModule.imageSourceProvider, the same source used
        // for the inspector server data entry and for the test mode helper below.
        ObserverProvider inspectorGesture = new ObserverProvider(inspectorGestureSource, 1);
        Provider rendererCacheP = this.rendererCacheProvider;
        PageHelper testMode = new PageHelper(2, inspectorGestureSource);
        // The only provider in this constructor made with SingleCheck.provider instead of
        // Providers.scoped. It is also kept in a field and registered in the handler map below.
        this.privacyConsentProvider = SingleCheck.provider(WireUtils.PRIVACY_CONSENT_INSTANCE);
        SetProvider topicsApi = new SetProvider(threadModule, 0);
        // Nine named entries; the names are the keys under which HandlerMaps exposes each
        // provider.
        MapBuilder handlerMapBuilder = MapFactory.builder(9);
        handlerMapBuilder.put("setCookie", cookie);
        handlerMapBuilder.put("setRenderInBrowser", renderInBrowser);
        handlerMapBuilder.put("contentUrlOptedOutSetting", this.contentUrlOptOutProvider);
        handlerMapBuilder.put("contentVerticalOptedOutSetting", contentVerticalOptOut);
        handlerMapBuilder.put("setAppMeasurementConsentConfig", consentConfig);
        handlerMapBuilder.put("setInspectorGesture", inspectorGesture);
        handlerMapBuilder.put("setTestMode", testMode);
        handlerMapBuilder.put("setPrivacyPreservingApiConsent", this.privacyConsentProvider);
        handlerMapBuilder.put("invokeGetTopicsApiWithRecordObservation", topicsApi);
        MapFactory handlerMap = handlerMapBuilder.build();
        HandlerMaps handlerMaps = new HandlerMaps(measurementMap, handlerMap);
        Provider eventSource = applicationModule.eventSourceProvider;
        Provider event = applicationModule.eventProvider;
        Provider eventConfig = applicationModule.configSourceProvider;
        EventModule eventModule = new EventModule(eventSource, event, eventConfig);
        Provider threadForTimestamp = this.threadProvider;
        // timestampProvider reads threadProvider. As timestamp it reaches the adapter module, the
        // recursive renderer, RenderingModule and the signals cache.
        this.timestampProvider = Providers.scoped(new TimestampModule(networkConfig, threadForTimestamp, 1));
        Provider adapterHandler = applicationModule.handlerProvider;
        Provider adapterLoader = applicationModule.loaderSourceProvider;
        // The clock constructor argument is used only here, next to the event module and timestamp
        // provider.
        this.adapterProvider = Providers.scoped(new AdapterModule(clock, adapterHandler, eventModule, this.timestampProvider, adapterLoader));
        SessionKeyModule sessionKeyModule = new SessionKeyModule(networkConfig);
        this.overlayStateProvider = Providers.scoped(x_2.s);
        NetworkModule overlayNetwork = applicationModule.networkModule;
        Provider overlayHttp = applicationModule.httpProvider;
        Provider overlayWebView = applicationModule.webViewSourceProvider;
        // overlayProvider needs adapterProvider and the overlay state provider to be assigned
        // first. It later reaches RenderDispatchModule and RenderingModule as overlayForDispatch.
        this.overlayProvider = Providers.scoped(new OverlayModule(this.adapterProvider, overlayNetwork, httpModule, overlayHttp, cookieSource, sessionKeyModule, this.overlayStateProvider, adapterHandler, overlayWebView));
        // componentInstance wraps this component while its constructor is still running. Fields
        // assigned after this point, such as urlProvider, rendererMapProvider and
        // signalsCacheProvider, still hold null now, so modules given componentInstance should not
        // read them before construction ends.
        InstanceFactory componentInstance = InstanceFactory.create(this);
        NativeModule nativeModule = new NativeModule(cookieSource, componentInstance);
        Provider adRequestMetrics = applicationModule.metricsProvider;
        VideoModule videoModule = new VideoModule(adRequest, adRequestMetrics);
        Provider rendererPairSource = applicationModule.rendererPairProvider;
        // sessionForRenderers, rendererPairSource and componentInstance recur across most of the
        // six renderer modules that make up the map below.
        ProviderPair rtbRenderer = new ProviderPair(session, rendererPairSource, nativeModule, videoModule, 1);
        NetworkModule keyNetwork = applicationModule.networkModule;
        KeyModule keyModule = new KeyModule(cookieSource, keyNetwork, componentInstance);
        Provider audioSource = applicationModule.audioSourceProvider;
        Provider sessionForRenderers;
        AudioModule thirdPartyRenderer = new AudioModule(sessionForRenderers = session, rendererPairSource, audioSource, keyModule);
        ContextModule screenContext = applicationModule.contextModule;
        Provider screenExecutor = applicationModule.backgroundExecutorProvider;
        Provider overlay = this.overlayProvider;
        // screenProvider must precede UrlModule, which takes it through the field.
        this.screenProvider = Providers.scoped(new ScreenModule(screenContext, screenExecutor, this.bannerSettingsProvider, 0));
        GestureModule gestureModule = applicationModule.gestureModule;
        LinkProvider gestureLink = new LinkProvider(gestureModule, 4);
        Provider urlWebView = applicationModule.webViewSourceProvider;
        GeoModule geoModule = applicationModule.geoModule;
        Provider bannerSettings = this.bannerSettingsProvider;
        Provider urlRenderer = this.rendererProvider;
        Provider urlSource = applicationModule.urlSourceProvider;
        Provider timestamp = this.timestampProvider;
        Provider urlExtra = applicationModule.urlExtraProvider;
        Provider adapter = this.adapterProvider;
        Provider urlConfig = applicationModule.configSourceProvider;
        Provider urlCookie;
        // urlCookie is assigned inline. urlProvider must exist before GlobalModule, which takes it
        // on the next statements.
        this.urlProvider = Providers.scoped(new UrlModule(urlCookie = cookieSource, urlWebView, this.screenProvider, keyNetwork, geoModule, urlRenderer, gestureLink, urlSource, urlExtra, urlConfig));
        StoreHolder globalStore = this.storeHolder;
        Provider global = applicationModule.globalProvider;
        Provider loaderForGlobal = this.loaderProvider;
        GlobalModule firstPartyRenderer = new GlobalModule(urlCookie, keyNetwork, globalStore, global, componentInstance, this.urlProvider, urlSource, loaderForGlobal, urlConfig);
        SdkModule sdkModule = new SdkModule(sdk);
        NamedModule namedModule = new NamedModule(componentInstance);
        HostModule customRenderer = new HostModule(sessionForRenderers, rendererPairSource, sdkModule, namedModule);
        Provider customTabsTracker = applicationModule.trackerProvider;
        ZoneModule customTabsRenderer = new ZoneModule(urlCookie, global, componentInstance, customTabsTracker, urlConfig, 0);
        UserKeyModule userKeyModule = new UserKeyModule(networkConfig);
        KitModule kitModule = new KitModule(sdk);
        JoinModule joinModule = new JoinModule(holder);
        InstanceFactory recursiveInstances = applicationModule.appInstanceFactory;
        MultiProviderModule recursiveRenderer = new MultiProviderModule(recursiveInstances, userKeyModule, kitModule, joinModule, adapter, timestamp, 1);
        // Six renderer entries, each keyed by a name string; the map is wrapped once and shared
        // through rendererMapProvider.
        MapBuilder rendererMapBuilder = MapFactory.builder(6);
        rendererMapBuilder.put("RtbRendererInterstitial", rtbRenderer);
        rendererMapBuilder.put("ThirdPartyRenderer", thirdPartyRenderer);
        rendererMapBuilder.put("FirstPartyRenderer", firstPartyRenderer);
        rendererMapBuilder.put("CustomRenderer", customRenderer);
        rendererMapBuilder.put("CustomTabsRenderer", customTabsRenderer);
        rendererMapBuilder.put("RecursiveRenderer", recursiveRenderer);
        MapFactory rendererMap = rendererMapBuilder.build();
        this.rendererMapProvider = Providers.scoped(new SimpleProvider(1, rendererMap));
        Provider dispatchExecutor = applicationModule.backgroundExecutorProvider;
        Provider overlayForDispatch;
        Provider adapterForDispatch;
        // adapterForDispatch and overlayForDispatch are assigned inline and passed on to
        // RenderingModule as well.
        RenderDispatchModule renderDispatchModule = new RenderDispatchModule(dispatchExecutor, this.rendererMapProvider, adapterForDispatch = adapter, overlayForDispatch = overlay);
        ContextModule renderingContext = applicationModule.contextModule;
        Provider renderingLoader = applicationModule.loaderSourceProvider;
        Provider loaderForRendering = this.loaderProvider;
        // RenderingModule takes twelve inputs, including rendererCacheP and the dispatch module.
        // It links the renderer cache into the signals cache that consumes it.
        RenderingModule renderingModule = new RenderingModule(renderingContext, sessionForRenderers, adapterForDispatch, rendererCacheP, overlayForDispatch, renderingLoader, this.rendererMapProvider, dispatchExecutor, timestamp, bannerSettings, renderDispatchModule, loaderForRendering);
        Provider webViewForListener;
        // webViewForListener is assigned inline and reused by the indexed provider that opens the
        // handler set list.
        CallbackProvider webViewListener = new CallbackProvider(webViewForListener = webView, 3, 0);
        Provider configForListener = this.configProvider;
        this.rendererListenerProvider = Providers.scoped(new ListProvider(configForListener, 9, null));
        ProviderListBuilder listBuilder7 = ProviderList.builder(2, 0);
        listBuilder7.addProvider(webViewListener);
        listBuilder7.addProvider(this.rendererListenerProvider);
        ProviderList providerList7 = listBuilder7.build();
        // A two-entry set, of the web view listener and the renderer listener; it reaches the
        // signals cache as rendererSet.
        this.rendererSetProvider = Providers.scoped(new SetProvider(providerList7, 6));
        // emptyInstance is created with an explicit null and passed unchanged to the signals cache
        // factory.
        InstanceFactory emptyInstance = InstanceFactory.createNullable(null);
        ContextModule networkAdapterContext = applicationModule.contextModule;
        LocalModule localModule = new LocalModule(networkAdapterContext);
        HostConfig hostConfig = applicationModule.hostConfig;
        PolicyModule policyModule = new PolicyModule(hostConfig);
        AppDataConfig appDataConfig = applicationModule.appDataConfig;
        Provider pageGroup = applicationModule.pageGroupProvider;
        Provider pageGroupBanner = applicationModule.bannerSourceProvider;
        // pageGroupModule is shared by CombinedModule and NetworkRetryModule. Both end up in the
        // signals cache, the second through NetworkAdapterModule.
        PageGroupModule pageGroupModule = new PageGroupModule(networkAdapterContext, appDataConfig, policyModule, pageGroup, pageGroupBanner);
        CombinedModule combinedModule = new CombinedModule(localModule, pageGroupModule);
        RequestRetryModule requestRetryModule = new RequestRetryModule(cookieSource);
        NetworkRetryModule networkRetryModule = new NetworkRetryModule(requestRetryModule, pageGroupModule);
        StoreHolder networkStore = this.storeHolder;
        Provider networkExecutor = applicationModule.backgroundExecutorProvider;
        NetworkAdapterModule networkAdapterModule = new NetworkAdapterModule(networkAdapterContext, networkStore, networkRetryModule, networkExecutor, collector, bannerSettings);
        // The adapter map holds a single entry under the key Network; QueueModule pairs it with
        // the handler set below.
        ProviderMapBuilder adapterMapBuilder = ProviderMap.builder();
        adapterMapBuilder.put("Network", networkAdapterModule);
        ProviderMap adapterMap = adapterMapBuilder.build();
        IndexedProvider webViewIndexed = new IndexedProvider(webViewForListener, 3, 0);
        Provider configForNetwork = this.configProvider;
        this.networkListenerProvider = Providers.scoped(new KeyedFactory(configForNetwork, 9, null));
        ContextModule kitContext = applicationModule.contextModule;
        StoreHolder kitStore = this.storeHolder;
        NetworkModule kitNetwork = applicationModule.networkModule;
        ConfigModule kitConfig = applicationModule.configModule;
        Provider kitMetricsWriter = applicationModule.metricsWriterProvider;
        Provider kitBanner = applicationModule.bannerSourceProvider;
        this.adsKitProvider = Providers.scoped(new AdsKitModule(kitContext, kitStore, kitNetwork, kitConfig, kitMetricsWriter, kitBanner));
        this.adsKitWrapperProvider = Providers.scoped(new ProviderFactory(this.adsKitProvider, 3));
        Provider keyedSource = applicationModule.keyedSourceProvider;
        this.keyedProvider = Providers.scoped(new KeyedFactory(keyedSource, 5, 0));
        Provider fetchForSet = this.fetchProvider;
        this.fetchSetProvider = Providers.scoped(new SetProvider(fetchForSet, 9, 0));
        Provider pageForListener = this.pageProvider;
        ListenerProvider pageListener = new ListenerProvider(pageForListener);
        ProviderHolder scopeHolder = new ProviderHolder(11, holder);
        Provider bannerForLink = this.bannerProvider;
        Provider rendererSet = this.rendererSetProvider;
        SimpleProvider bannerLink = new SimpleProvider(bannerForLink, 10);
        Provider zoneScript = applicationModule.scriptProvider;
        NetworkZoneModule networkZoneModule = new NetworkZoneModule(kitContext, zoneScript);
        this.networkZoneProvider = Providers.scoped(new LinkProvider(networkZoneModule, 7, 0));
        Provider valueConfig = applicationModule.configSourceProvider;
        this.valueModuleProvider = Providers.scoped(new ValueModule(kitContext, valueConfig, 2));
        this.valueHolderProvider = Providers.scoped(new ProviderHolder(6, this.valueModuleProvider));
        // Eight plain providers and two collection providers. Together they make the handler set
        // passed to QueueModule.
        ProviderListBuilder listBuilder8 = ProviderList.builder(8, 2);
        listBuilder8.addProvider(webViewIndexed);
        listBuilder8.addProvider(this.networkListenerProvider);
        listBuilder8.addProvider(this.adsKitWrapperProvider);
        listBuilder8.addProvider(this.keyedProvider);
        listBuilder8.addProvider(this.fetchSetProvider);
        listBuilder8.addCollectionProvider(pageListener);
        listBuilder8.addCollectionProvider(scopeHolder);
        listBuilder8.addProvider(bannerLink);
        listBuilder8.addProvider(this.networkZoneProvider);
        listBuilder8.addProvider(this.valueHolderProvider);
        ProviderList providerList8 = listBuilder8.build();
        HandlerSet handlerSet = new HandlerSet(providerList8);
        QueueModule queueModule = new QueueModule(adapterMap, handlerSet);
        StoreHolder signalsStore = this.storeHolder;
        // signalsCacheProvider combines eleven inputs, from the loader, session, handler maps,
        // rendering, renderer set, network, permission and queue branches plus the timestamp.
        // signalsCache() returns what it gives.
        this.signalsCacheProvider = Providers.scoped(new SignalsCacheFactory(loaderModule, signalsStore, sessionForRenderers, handlerMaps, renderingModule, rendererSet, emptyInstance, combinedModule, permissionModule, queueModule, timestamp));
        // From here on the constructor only fills the remaining public fields. Among them only
        // sharedHelperProvider is read again, by sharedSetFactory, and none of them feeds either
        // cache.
        Provider pageForFactories = this.pageProvider;
        this.pageHolderFactory = new ProviderHolder(pageForFactories);
        this.unitFactory = new UnitFactory(1, 0);
        Provider webViewForFactories;
        // webViewForFactories is assigned inline and reused by the linked, wrapped and link
        // providers below.
        this.webViewListenerFactory = new ListenerProvider(webViewForFactories = webView, 0);
        this.pageWrapperFactory = new ProviderFactory2(pageForFactories);
        this.boundFactory = new BoundFactory(2, holder);
        this.sharedHelperProvider = Providers.scoped(Helpers.SHARED_PROVIDER);
        this.sharedSetFactory = new SetProvider(this.sharedHelperProvider, 8);
        this.queryModule = new QueryModule(networkConfig);
        this.webViewLinkedFactory = new LinkedProvider(webViewForFactories, 1);
        Provider configForFactories = this.configProvider;
        this.configPageProvider = Providers.scoped(new PageHelper(configForFactories, 0));
        this.pageIndexedProvider = new IndexedProvider(pageForFactories, 6, null);
        this.argFactory = new ArgFactory(3, holder);
        this.scopeValueFactory = new ValueFactory(8, holder);
        this.webViewWrappedFactory = new WrappedProvider(webViewForFactories, 1);
        this.configCallbackProvider = Providers.scoped(new CallbackProvider(configForFactories, 5, null));
        this.pageLinkProvider = new LinkProvider(pageForFactories);
        this.scopeWrapper = new ProviderWrapper(4, holder);
        this.secondUnitFactory = new UnitFactory(2, 0);
        this.debugModule = new DebugModule(1, 0);
        this.scopeListenerFactory = new ListenerProvider(6, holder);
        this.webViewLinkProvider = Providers.scoped(new LinkProvider(webViewForFactories, null));
        this.bridgePageProvider = Providers.scoped(new PageHelper(4, bridge));
        this.configObserverProvider = Providers.scoped(new ObserverProvider(configForFactories, 5, 0));
        Provider fetchForSimple = this.fetchProvider;
        this.fetchSimpleProvider = Providers.scoped(new SimpleProvider(fetchForSimple, 9));
        // The setUtils constructor argument is used only here.
        this.scopedPageProvider = new ScopedProvider(setUtils, pageForFactories);
        this.contentFactory = new ContentFactory(2, holder);
        this.dataFactory = new DataFactory(1, holder);
        // valueModuleProvider now has two consumers: valueHolderProvider in the handler set and
        // this provider.
        this.valueFactoryProvider = Providers.scoped(new ValueFactory(7, this.valueModuleProvider));
        // report is the local alias of reportProvider taken earlier, so this listener shares the
        // token and report chain that ends in the renderer cache.
        this.reportListenerProvider = Providers.scoped(new ListenerProvider(report, 5, 0));
        LinkedProvider pageLink = new LinkedProvider(pageForFactories);
        WrappedProvider scopeWrapped = new WrappedProvider(10, holder);
        // No plain entries and two collection entries: the page link and the scope wrapper.
        ProviderListBuilder listBuilder9 = ProviderList.builder(0, 2);
        listBuilder9.addCollectionProvider(pageLink);
        listBuilder9.addCollectionProvider(scopeWrapped);
        ProviderList providerList9 = listBuilder9.build();
        this.pageSetProvider = Providers.scoped(new LinkProvider(providerList9, 5));
        this.scopeIndexedProvider = new IndexedProvider(9, holder);
        this.emptyModule = new EmptyModule();
        this.zoneFactory = new ZoneFactory(1, holder);
        SimpleProvider scopeSimple = new SimpleProvider(13, holder);
        // A single collection entry built from the scope holder.
        ProviderListBuilder listBuilder10 = ProviderList.builder(0, 1);
        listBuilder10.addCollectionProvider(scopeSimple);
        ProviderList providerList10 = listBuilder10.build();
        this.scopeSetProvider = Providers.scoped(new ListProvider(providerList10, 6));
        this.diagnosticsFactory = new DiagnosticsFactory(2, 0);
        this.paramFactory = new ParamFactory(2, 0);
    }

    /**
     * Each call asks signalsCacheProvider for its value and casts it. The cast is checked at run
     * time, so a provider that yields another type would throw ClassCastException here.
     */
    @Override
    public final SignalsCache signalsCache() {
        return (SignalsCache) signalsCacheProvider.get();
    }

    /**
     * Reads through rendererCacheProvider, the end of the token and report chain. Like
     * signalsCache, it casts the provider's result.
     */
    @Override
    public final RendererCache rendererCache() {
        return (RendererCache) rendererCacheProvider.get();
    }

    /**
     * Builds a new AdComponent2 on every call. The child receives the application module and this
     * component through self, plus the two per-call web view arguments.
     */
    @Override
    public final AdComponent2 createAdComponent(WebViewParams webViewParams, WebViewOptions webViewOptions) {
        return new AdComponent2(appModule, self, webViewParams, webViewOptions);
    }
}
