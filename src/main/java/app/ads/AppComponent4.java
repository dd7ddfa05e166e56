/*
 * Builds a component's whole object graph of providers in one pass and then serves parts of it on
 * request. initDependencies first fills the base fields: client token, web view, fetch queue,
 * timer, cast, index and the signal/renderer pipeline. The constructor then chains those fields
 * into merged sets, a 41-entry signal list, settings and renderer maps, and adapter and handler
 * lists. Two chains end in the objects callers fetch. The route and manifest providers feed the
 * service list behind serviceRegistryProvider. The data collector, settings maps, banner loader,
 * request composer and adapter queue feed requestHandlerProvider. Most steps read fields or locals
 * set by earlier steps, so construction order is what holds the graph together.
 */
package app.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import builders.ProviderListBuilder;
import content.ContentSettings;
import defaults.DefaultProviders;
import factories.MapProvider;
import formats.AdFormat;
import sizes.AdSize;
import wiring.AdapterProvider;
import wiring.BoxProvider;
import wiring.ComponentRequest;
import wiring.CountProvider;
import wiring.FactoryProvider;
import wiring.FieldProvider;
import wiring.IntProvider;
import wiring.LazyProvider;
import wiring.ListProvider;
import wiring.StateProvider;
import wiring.SwitchProvider;

/**
 * Overrides three ComponentBase methods: createRootComponent, getRequestHandler and
 * getServiceRegistry. Every field is assigned before the constructor returns, so those methods
 * only read fields that construction has already set.
 */
public final class AppComponent4 extends ComponentBase {
    /**
     * Every non-final field from here through rendererProvider is assigned inside initDependencies
     * rather than the constructor body, which is why none of them can be final. The constructor
     * reads several of them, such as webViewProvider, baseProviders, timerProvider,
     * clientTokenProvider and adapterProvider, right after that call.
     */
    public Provider signalRendererProvider;
    public ProviderList baseProviders;
    public Provider wrappedContextProvider;
    public ValueProvider contextValueProvider;
    public QuerySource querySource;
    public Provider staticOptionsProvider;
    public Provider javascriptProvider;
    public InstanceProvider configStoreInstance;
    public Provider castProvider;
    public Provider extensionProvider;
    public ClientTokenProvider clientTokenProvider;
    public Provider enabledProvider;
    public Provider webViewProvider;
    public Provider adapterProvider;
    public Provider fetchQueueProvider;
    public Provider valueProvider;
    public Provider timerProvider;
    public CounterProvider counterProvider;
    public IntProvider holderIntProvider;
    public Provider indexProvider;
    public ExchangeProvider exchangeProvider;
    public Provider signalsProvider;
    public Provider rendererProvider;
    /**
     * Passed to each RootComponent built by createRootComponent, so every root shares this one
     * provider graph instead of getting its own copy.
     */
    public final AppComponent4 self = this;
    /**
     * The four constructor arguments kept as fields. contextComponent supplies most of the
     * upstream providers and sources read during construction.
     */
    public final ContextComponent contextComponent;
    public final Holder holder;
    public final ClientSource clientSource;
    public final SharedSource sharedSource;
    /**
     * Each final provider field below is assigned once in the constructor body, in the order the
     * graph needs. Many of them are passed into providers built later, so moving an assignment
     * below its first use would hand an unset field to that provider.
     */
    public final Provider multiSourceProvider;
    public final Provider counterSourceProvider;
    public final Provider staticProvider;
    public final Provider optionalHistoryProvider;
    public final Provider mergedSetProvider;
    public final Provider clientSwitchProvider;
    public final Provider policyProvider;
    public final Provider featureSourceProvider;
    public final Provider scopedFeatureProvider;
    public final Provider registryProvider;
    public final Provider jobProvider;
    public final Provider mapProvider;
    public final Provider observerRegistryProvider;
    public final Provider nestedObserverProvider;
    public final Provider exchangeSetProvider;
    public final Provider routeProvider;
    public final Provider manifestProvider;
    public final Provider serviceRegistryProvider;
    public final Provider contentUrlSettingProvider;
    public final Provider privacyConsentProvider;
    public final Provider threadProvider;
    public final Provider signalLoaderProvider;
    public final Provider supportProvider;
    public final Provider outputProvider;
    public final Provider fetchProvider;
    public final ExecutorNode executorNode;
    public final Provider renderCoordinatorProvider;
    public final Provider lazyProvider;
    public final Provider countProvider;
    public final Provider rendererMapProvider;
    public final Provider nestedCastProvider;
    public final Provider topicsSetProvider;
    public final Provider castMapProvider;
    public final Provider accountProvider;
    public final Provider accountValueProvider;
    public final Provider gestureMapProvider;
    public final Provider fetchTopicsProvider;
    public final Provider networkZoneProvider;
    public final Provider timerHandlerProvider;
    public final Provider deferredTimerProvider;
    public final Provider adapterExecutorProvider;
    public final Provider requestHandlerProvider;
    /**
     * These final fields are built near the end of the constructor from timerProvider, holder,
     * scopedFeatureProvider, castProvider and sharedSource. They are not read again in this class,
     * but they are public and reachable through self.
     */
    public final DeferredProvider deferredTimeProvider;
    public final UsageEntry primaryUsageEntry;
    public final LinkProvider linkProvider;
    public final ExchangeProvider timeExchangeProvider;
    public final CountProvider holderCountProvider;
    public final QueryKeyProvider queryKeyProvider;
    public final ManifestProvider featureManifestProvider;
    public final Provider castCookieProvider;
    public final ListProvider timeListProvider;
    public final ExtensionProvider holderExtensionProvider;
    public final OptionalProvider featureOptionalProvider;
    public final Provider castIntProvider;
    public final EnabledProvider timeEnabledProvider;
    public final AdapterProvider holderAdapterProvider;
    public final CounterProvider holderCounterProvider;
    /**
     * Non-final, yet like the final fields above they are assigned only in the closing steps of
     * the constructor, after requestHandlerProvider exists.
     */
    public UsageEntry secondaryUsageEntry;
    public RecordProvider recordProvider;
    public LinkProvider holderLinkProvider;
    public Provider featureListProvider;
    public Provider observerIntProvider;
    public Provider castInspectorProvider;
    public Provider fetchJobProvider;
    public Provider timerCounterProvider;
    public Provider routeLinkProvider;
    public ExchangeProvider holderExchangeProvider;
    public OptionalProvider timeOptionalProvider;
    public ManifestProvider holderManifestProvider;
    public Provider optionalListProvider;
    public EnabledProvider holderEnabledProvider;
    public ListenerNode listenerNode;
    public BoxProvider holderBoxProvider;
    public SharedHandlerProvider sharedHandlerProvider;
    public FieldProvider setUtilsFieldProvider;
    public StateProvider holderStateProvider;
    public DisplayProvider holderDisplayProvider;
    public HolderKeyProvider holderKeyProvider;
    public ValueProvider holderValueProvider;
    public ValueProvider indexValueProvider;
    public SharedJobProvider sharedJobProvider;
    /**
     * Assigned last: nestedJobSetProvider wraps a one-entry collection list holding a JobFactory
     * over holder.
     */
    public final Provider nestedJobSetProvider;
    public final DiagnosticsEntry diagnosticsEntry;
    public final YieldHolder yieldHolder;

    /**
     * Wires the graph from outside dependencies taken once. After storing four arguments it
     * delegates the base layer to initDependencies, then builds providers in dependency order.
     * configSource, setUtils, signalSource, settingsSource, executorHandle and featureSource are
     * never stored as fields. Each is wrapped into a provider and is reachable only through it.
     */
    public AppComponent4(ContextComponent contextComponent, ConfigSource configSource, SharedSource sharedSource, SetUtils setUtils, Holder holder, ClientSource clientSource, SignalSource signalSource, SettingsSource settingsSource, ExecutorHandle executorHandle, ConfigStore configStore, FeatureSource featureSource) {
        this.contextComponent = contextComponent;
        this.holder = holder;
        this.clientSource = clientSource;
        this.sharedSource = sharedSource;
        // Must run before any step below, because it assigns webViewProvider, baseProviders,
        // timerProvider, clientTokenProvider, adapterProvider and the other base fields read from
        // here on. Without it those reads would pass null into the providers built next.
        initDependencies(holder, clientSource, configStore);
        Provider webView = this.webViewProvider;
        ProviderList baseSet = baseProviders;
        Provider context = contextComponent.contextProvider;
        // Combines the web view, the two-entry base list from initDependencies and the context
        // provider. counterSourceProvider wraps this result, and that becomes one of the four
        // entries of firstSet.
        multiSourceProvider = Providers.of(new MultiSourceProvider(webView, baseSet, context, 3));
        // Read now but first used much later: VersionProvider receives it through the inline alias
        // eventSourceRef, and SessionProvider reuses that alias.
        EventSource eventSource = SharedValues.eventSource;
        counterSourceProvider = Providers.of(new CounterProvider(multiSourceProvider, 5, 0));
        Provider timer = this.timerProvider;
        // Wraps the timer provider set by initDependencies. It is added to firstSet as a
        // collection entry, not a plain one.
        CookieProvider timerCookie = new CookieProvider(timer);
        staticProvider = Providers.of(StaticProviders.INSTANCE);
        ContextSource contextSource = contextComponent.contextSource;
        ResourceProvider resourceProvider = new ResourceProvider(contextSource);
        Provider clock = contextComponent.clockProvider;
        // usageProvider is shared. It feeds AccessProvider and the history chain here, and
        // EnvelopeFactory receives the same instance when the route chain is built.
        UsageProvider usageProvider = new UsageProvider(resourceProvider, clock);
        HandlerProvider handlerSource = contextComponent.handlerSource;
        AccessProvider accessProvider = new AccessProvider(usageProvider, handlerSource);
        HistoryProvider historyProvider = new HistoryProvider(staticProvider, accessProvider);
        // optionalHistoryProvider layers history over staticProvider and the access chain. It is
        // the second plain entry of firstSet.
        optionalHistoryProvider = Providers.of(new OptionalProvider(historyProvider, 9, 0));
        // Builder sizes: individual providers first, then collection providers.
        ProviderListBuilder firstBuilder = ProviderList.builder(2, 2);
        // firstSet gets four entries: signalRendererProvider and timerCookie as collection
        // entries, and counterSourceProvider and optionalHistoryProvider as plain ones. That is
        // two of each kind, matching builder(2, 2).
        firstBuilder.addCollectionProvider(signalRendererProvider);
        firstBuilder.addProvider(counterSourceProvider);
        firstBuilder.addCollectionProvider(timerCookie);
        firstBuilder.addProvider(optionalHistoryProvider);
        ProviderList firstSet = firstBuilder.build();
        SetKeyProvider setKeyProvider = new SetKeyProvider(firstSet);
        Provider executor = contextComponent.executorProvider;
        // mergedSetProvider joins the executor with a keyed view of firstSet and is reused widely.
        // PolicyProvider, RequestComposer, the RTB, third-party and custom renderer factories,
        // BannerLoaderFactory and RequestHandlerFactory all receive it.
        mergedSetProvider = Providers.of(new MergeProvider(executor, setKeyProvider));
        ContextSource contextSource2 = contextComponent.contextSource;
        // One switch provider built from clientSource and the context source. Through the aliases
        // clientSwitch and clientSwitchRef it reaches DispatchProvider, cookies, output, variant,
        // render coordinator, lazy, mediation, index, custom renderer and ready providers.
        clientSwitchProvider = Providers.of(new SwitchProvider(clientSource, contextSource2));
        policyProvider = Providers.of(new PolicyProvider(mergedSetProvider, clientSwitchProvider));
        // A single ConfigWrapper over configSource is shared by ConfigFactory, VerifierProvider
        // and RecursiveRendererFactory, so all three see the same config source.
        ConfigWrapper configWrapper = new ConfigWrapper(configSource);
        ContextSource contextSource3 = contextComponent.contextSource;
        // policy and mergedSet are captured here and passed to RequestComposer much further down.
        Provider policy = policyProvider;
        ClientTokenProvider clientToken = this.clientTokenProvider;
        Provider mergedSet = mergedSetProvider;
        ConfigFactory configFactory = new ConfigFactory(contextSource3, clientToken, configWrapper);
        // From wrappedConfig through gestureProvider, each local becomes one entry of
        // signalBuilder. Most pair a source with the executor provider and an integer argument
        // before being added.
        WrapProvider wrappedConfig = new WrapProvider(configFactory, executor, 0);
        LookupProvider lookupProvider = new LookupProvider(clientToken);
        MergeProvider mergedLookup = new MergeProvider(lookupProvider, executor, 1);
        // A one-entry list holding the shared clock source. VerifierProvider and clockExtension,
        // which is itself a signal entry, both take this same list.
        ProviderListBuilder clockBuilder = ProviderList.builder(1, 0);
        ClockSource clockSource = SharedValues.clockSource;
        clockBuilder.addProvider(clockSource);
        ProviderList clockSet = clockBuilder.build();
        VerifierProvider verifierProvider = new VerifierProvider(configWrapper, clientSwitchProvider, clockSet);
        // Alias of staticProvider, handed later to EnvelopeFactory and NetworkAdapterFactory.
        Provider stat = staticProvider;
        // Reads the same contextComponent field as executor. The remaining signal entries use
        // executor2 or its inline alias executorRef.
        Provider executor2 = contextComponent.executorProvider;
        ResultProvider verifiedResult = new ResultProvider(verifierProvider, executor2, 0);
        Provider key = contextComponent.keyProvider;
        ClientTokenProvider clientToken2 = this.clientTokenProvider;
        ContextSource contextSource4 = contextComponent.contextSource;
        Provider database = contextComponent.databaseProvider;
        BundleProvider bundleProvider = new BundleProvider(key, clientToken2, contextSource4, database);
        SwitchProvider bundleSwitch = new SwitchProvider(bundleProvider, executor2, 3);
        TokenMapProvider tokenMapProvider = new TokenMapProvider(contextSource4);
        ScopeProvider tokenMapScope = new ScopeProvider(tokenMapProvider, executor2, 3);
        Provider preferences = contextComponent.preferencesProvider;
        Provider window = contextComponent.windowProvider;
        Provider logger = contextComponent.loggerProvider;
        CombinedProvider combinedProvider = new CombinedProvider(preferences, window, logger);
        ScopeProvider combinedScope = new ScopeProvider(combinedProvider, executor2, 2);
        JoinProvider joinProvider = new JoinProvider(contextSource4);
        CastProvider joinCast = new CastProvider(joinProvider, executor2, 4);
        Provider identity = contextComponent.identityProvider;
        Provider job = contextComponent.jobProvider;
        QueryProvider queryProvider = new QueryProvider(identity, job, contextSource4);
        Provider notification = contextComponent.notificationProvider;
        Provider output = contextComponent.outputProvider;
        Provider clientSwitch = clientSwitchProvider;
        LazyQueryProvider lazyQuery = new LazyQueryProvider(queryProvider, notification, output);
        IntentProvider intentProvider = new IntentProvider(contextSource4);
        Provider queue = contextComponent.queueProvider;
        Provider outputRef;
        Provider executorRef;
        // The inline assignments set outputRef and executorRef while intentQualifier is built.
        // jsonQualifier, keyProvider, catalogProvider and keyTransform read those locals
        // afterwards, so this line must stay ahead of them or the compiler rejects the unassigned
        // locals.
        QualifierProvider intentQualifier = new QualifierProvider(intentProvider, queue, outputRef = output, executorRef = executor2, 3);
        LocationSource locationSource = contextComponent.locationSource;
        WorkerSource workerSource = contextComponent.workerSource;
        JsonProvider jsonProvider = new JsonProvider(contextSource4, locationSource, workerSource);
        Provider session = contextComponent.sessionProvider;
        QualifierProvider jsonQualifier = new QualifierProvider(jsonProvider, session, outputRef, executorRef, 4);
        ResultProvider keyResult = new ResultProvider(key, executor2, 5);
        ViewProvider viewProvider = new ViewProvider(contextSource4);
        Provider upload = contextComponent.uploadProvider;
        GateProvider gateProvider = new GateProvider(viewProvider, upload, output, executor2);
        Provider video = contextComponent.videoProvider;
        MergeProvider videoMerge = new MergeProvider(video, executor2, 3);
        TaskEntry taskEntry = new TaskEntry(3, 0);
        Provider xml = contextComponent.xmlProvider;
        KeyProvider keyProvider = new KeyProvider(taskEntry, xml, outputRef, executorRef, 3);
        Provider storage = contextComponent.storageProvider;
        GroupProvider groupProvider = new GroupProvider(storage, contextSource4);
        WindowProvider windowProvider = new WindowProvider(groupProvider, executor2, 1);
        new YieldHolder(6, 0);
        OptionalProvider executorOptional = new OptionalProvider(executor2, 10);
        Provider yield = contextComponent.yieldProvider;
        GateChecker gateChecker = new GateChecker(yield);
        SwitchProvider gateSwitch = new SwitchProvider(gateChecker, executor2, 4);
        UrlProvider urlProvider = new UrlProvider(database);
        Provider analytics = contextComponent.analyticsProvider;
        CatalogProvider catalogProvider = new CatalogProvider(urlProvider, analytics, outputRef, executorRef, 1);
        ContextFactory contextFactory = new ContextFactory(contextSource4);
        MergeProvider contextMerge = new MergeProvider(contextFactory, executor2, 4);
        // featureSource enters the graph only here: it is wrapped as an instance, then as a
        // request provider, then as a result provider on the executor.
        InstanceProvider featureInstance = InstanceProvider.of(featureSource);
        RequestProvider requestProvider = new RequestProvider(featureInstance);
        ResultProvider requestResult = new ResultProvider(requestProvider, executor2, 4);
        Provider audio = contextComponent.audioProvider;
        AudioProvider audioProvider = new AudioProvider(audio, clientToken2, clockSource);
        FieldProvider audioField = new FieldProvider(audioProvider, executor2, 7);
        new RecordProvider(4, 0);
        DeferredProvider executorDeferred = new DeferredProvider(executor2, 7, 0);
        Provider inspector = contextComponent.inspectorProvider;
        BookProvider bookProvider = new BookProvider(inspector);
        TimerProvider bookTimer = new TimerProvider(bookProvider, executor2, 3);
        SubscriptionProvider subscriptionProvider = new SubscriptionProvider(clientToken2);
        RouteProvider subscriptionRoute = new RouteProvider(subscriptionProvider, executor2, 4);
        Provider cache = contextComponent.cacheProvider;
        // Read from the field set in initDependencies. XmlHolder, DispatchProvider and
        // enabledField all receive this same adapter provider.
        Provider adapter = this.adapterProvider;
        XmlHolder xmlHolder = new XmlHolder(clientToken2, cache, adapter);
        HashProvider xmlHash = new HashProvider(xmlHolder, executor2, 1);
        OptionProvider optionProvider = new OptionProvider(contextSource4);
        Provider consent = contextComponent.consentProvider;
        DbProvider dbProvider = new DbProvider(optionProvider, consent, output);
        ViewStateProvider viewStateProvider = new ViewStateProvider(contextSource4, clientToken2, locationSource);
        WebProvider webProvider = new WebProvider(viewStateProvider, executor2, 2);
        EventProvider eventProvider = new EventProvider(locationSource);
        Provider event = contextComponent.eventProvider;
        EventHolder eventHolder = new EventHolder(eventProvider, event, output, executor2);
        PathProvider pathProvider = new PathProvider(contextSource4);
        QuoteProvider pathQuote = new QuoteProvider(pathProvider, contextSource4, 3);
        Provider format = contextComponent.formatProvider;
        XmlSourceProvider xmlSourceProvider = new XmlSourceProvider(contextSource4, format);
        Provider host = contextComponent.hostProvider;
        KeyTransform keyTransform = new KeyTransform(xmlSourceProvider, host, outputRef, executorRef, 1);
        QueueProvider queueProvider = new QueueProvider(contextSource4);
        FormProvider queueForm = new FormProvider(queueProvider, executor2, 6);
        Provider context2 = contextComponent.contextProvider;
        FeatureDefaults featureDefaults = contextComponent.featureDefaults;
        // featureSourceProvider feeds scopedFeatureProvider. The scoped provider is then reused by
        // recordKeeper, aggregateProvider, featureCookie, featureEnabled, linkProvider,
        // featureManifestProvider, featureOptionalProvider and featureListProvider.
        featureSourceProvider = Providers.of(new MultiSourceProvider(context2, featureDefaults, clientToken2, 0));
        scopedFeatureProvider = Providers.of(new ScopeProvider(context2, featureSourceProvider, 0));
        // recordKeeper is shared by aggregateProvider in the signal list and by outputProvider.
        RecordKeeper recordKeeper = new RecordKeeper(scopedFeatureProvider);
        Provider client = contextComponent.clientProvider;
        Provider wrappedContext = this.wrappedContextProvider;
        Provider webView2 = this.webViewProvider;
        Provider idle = contextComponent.idleProvider;
        Provider journal = contextComponent.journalProvider;
        AggregateProvider aggregateProvider = new AggregateProvider(contextSource4, recordKeeper, client, scopedFeatureProvider, wrappedContext, clientToken2, webView2, idle, journal);
        FormProvider contextForm = new FormProvider(context2, clientToken2, 5);
        ExtensionProvider clockExtension = new ExtensionProvider(3, clockSet);
        PackageProvider packageProvider = new PackageProvider(clientSource);
        ValueProvider packageValue = new ValueProvider(12, packageProvider);
        InstanceProvider configInstance = this.configStoreInstance;
        ManifestProvider configManifest = new ManifestProvider(8, configInstance);
        WrapProvider featureWrap = new WrapProvider(clientToken2, featureDefaults);
        Provider observer = contextComponent.observerProvider;
        // registryProvider is built from the observer, context, client token and journal and feeds
        // VersionProvider. observerRegistryProvider is a separate RegistryProvider built from
        // different inputs.
        registryProvider = Providers.of(new RegistryProvider(observer, contextSource4, clientToken2, journal));
        EventSource eventSourceRef;
        Provider executorRef2;
        // The inline assignments create eventSourceRef and executorRef2. SessionProvider and
        // GestureProvider read both locals, and DispatchProvider reads executorRef2.
        VersionProvider versionProvider = new VersionProvider(registryProvider, eventSourceRef = eventSource, executorRef2 = executor2, 1);
        Provider preferencesRef;
        // preferencesRef is assigned inline here and read by DispatchProvider. jobProvider also
        // goes to DispatchProvider, and through job2 to ValidationProvider.
        jobProvider = Providers.of(new JobFactory(11, preferencesRef = preferences));
        Provider network = contextComponent.networkProvider;
        Provider time = contextComponent.timeProvider;
        Provider scopedFeature = scopedFeatureProvider;
        ClientTokenProvider clientTokenRef;
        // clientTokenRef is assigned inline while DispatchProvider is built. gestureProvider reads
        // it on the next line that uses it.
        DispatchProvider dispatchProvider = new DispatchProvider(executorRef2, clockSource, network, clientSwitch, clientTokenRef = clientToken2, jobProvider, preferencesRef, time, adapter);
        Provider enabled = this.enabledProvider;
        Provider job2 = jobProvider;
        FieldProvider enabledField = new FieldProvider(enabled, adapter, 8);
        SessionProvider sessionProvider;
        // sessionProvider and sessionRef point to the same SessionProvider; sessionRef is the one
        // added to the signal list.
        SessionProvider sessionRef = sessionProvider = new SessionProvider(contextSource4, database, executorRef2, eventSourceRef, 2);
        // networkState is shared by gestureProvider here and by the topicsProvider entry of the
        // settings map.
        NetworkStateProvider networkState = new NetworkStateProvider(contextSource4);
        HandlerProvider handlerSource2 = contextComponent.handlerSource;
        GestureProvider gestureProvider = new GestureProvider(handlerSource2, contextSource4, executorRef2, networkState, clientTokenRef, locationSource);
        // 43 adds follow, and only executorDeferred and pathQuote use addCollectionProvider. That
        // leaves 41 plain and 2 collection entries, matching builder(41, 2). Adding or removing an
        // entry means adjusting the matching count.
        ProviderListBuilder signalBuilder = ProviderList.builder(41, 2);
        signalBuilder.addProvider(wrappedConfig);
        signalBuilder.addProvider(mergedLookup);
        signalBuilder.addProvider(verifiedResult);
        signalBuilder.addProvider(bundleSwitch);
        signalBuilder.addProvider(tokenMapScope);
        signalBuilder.addProvider(combinedScope);
        signalBuilder.addProvider(joinCast);
        signalBuilder.addProvider(lazyQuery);
        signalBuilder.addProvider(intentQualifier);
        signalBuilder.addProvider(jsonQualifier);
        signalBuilder.addProvider(keyResult);
        signalBuilder.addProvider(gateProvider);
        signalBuilder.addProvider(videoMerge);
        signalBuilder.addProvider(keyProvider);
        signalBuilder.addProvider(windowProvider);
        signalBuilder.addProvider(executorOptional);
        signalBuilder.addProvider(gateSwitch);
        signalBuilder.addProvider(catalogProvider);
        signalBuilder.addProvider(contextMerge);
        signalBuilder.addProvider(requestResult);
        signalBuilder.addProvider(audioField);
        signalBuilder.addCollectionProvider(executorDeferred);
        signalBuilder.addProvider(bookTimer);
        signalBuilder.addProvider(subscriptionRoute);
        signalBuilder.addProvider(xmlHash);
        signalBuilder.addProvider(dbProvider);
        signalBuilder.addProvider(webProvider);
        signalBuilder.addProvider(eventHolder);
        signalBuilder.addCollectionProvider(pathQuote);
        signalBuilder.addProvider(keyTransform);
        signalBuilder.addProvider(queueForm);
        signalBuilder.addProvider(aggregateProvider);
        signalBuilder.addProvider(contextForm);
        signalBuilder.addProvider(clockExtension);
        signalBuilder.addProvider(packageValue);
        signalBuilder.addProvider(configManifest);
        signalBuilder.addProvider(featureWrap);
        signalBuilder.addProvider(versionProvider);
        // The only signal entry taken straight from contextComponent; every other entry is a local
        // built in this constructor.
        signalBuilder.addProvider(contextComponent.keepAliveProvider);
        signalBuilder.addProvider(dispatchProvider);
        signalBuilder.addProvider(enabledField);
        signalBuilder.addProvider(sessionRef);
        signalBuilder.addProvider(gestureProvider);
        // signalSet is consumed only by TaskDispatcher, which passes it into RequestComposer.
        ProviderList signalSet = signalBuilder.build();
        Provider version = contextComponent.versionProvider;
        // mapProvider wraps the version provider. TaskDispatcher, DataCollector, FetchQueue,
        // BannerLoaderFactory and NetworkAdapterFactory all receive this instance, directly or via
        // map and mapRef.
        mapProvider = Providers.of(new MapProvider(version, 10));
        ContextSource contextSource5 = contextComponent.contextSource;
        Provider handler = contextComponent.handlerProvider;
        TaskDispatcher taskDispatcher = new TaskDispatcher(contextSource5, signalSet, mapProvider, handler);
        Provider context3 = contextComponent.contextProvider;
        Provider idle2 = contextComponent.idleProvider;
        ClientTokenProvider clientToken3 = this.clientTokenProvider;
        Provider enabled2 = this.enabledProvider;
        // observerRegistryProvider is nested, placed in a one-entry collection list, and wrapped
        // as exchangeSetProvider for RequestComposer. The alias observerRegistry also feeds
        // observerIntProvider.
        observerRegistryProvider = Providers.of(new RegistryProvider(context3, idle2, clientToken3, enabled2));
        nestedObserverProvider = Providers.of(new NestedProvider(observerRegistryProvider, 4));
        ProviderListBuilder observerBuilder = ProviderList.builder(0, 1);
        observerBuilder.addCollectionProvider(nestedObserverProvider);
        ProviderList observerSet = observerBuilder.build();
        exchangeSetProvider = Providers.of(new ExchangeProvider(3, observerSet));
        LocationSource locationSource2 = contextComponent.locationSource;
        Provider identity2 = contextComponent.identityProvider;
        QuerySource query = this.querySource;
        Provider job3 = contextComponent.jobProvider;
        HandlerProvider handlerSource3 = contextComponent.handlerSource;
        Provider staticOptions = this.staticOptionsProvider;
        ClientTokenProvider clientToken4 = this.clientTokenProvider;
        Provider adapter2 = this.adapterProvider;
        // RequestComposer gathers twelve inputs, including mergedSet, policy, taskDispatcher and
        // exchangeSetProvider. EnvelopeFactory and RequestHandlerFactory receive this same
        // instance, so the route chain and the request handler compose through one object.
        RequestComposer requestComposer = new RequestComposer(mergedSet, locationSource2, identity2, query, job3, policy, handlerSource3, staticOptions, taskDispatcher, clientToken4, exchangeSetProvider, adapter2);
        ContextSource contextSource6 = contextComponent.contextSource;
        EnvelopeFactory envelopeFactory = new EnvelopeFactory(contextSource6, requestComposer, stat, usageProvider, handlerSource3);
        // The casts fix the static argument types Java uses to choose among RouteProvider
        // constructors. routeProvider then feeds manifestProvider and, through the alias route,
        // routeLinkProvider.
        routeProvider = Providers.of(new RouteProvider((Factory) envelopeFactory, (Provider) handlerSource3, 2));
        manifestProvider = Providers.of(new ManifestProvider(routeProvider));
        // Five plain and two collection entries, matching builder(5, 2). Six come from fields set
        // in initDependencies, and manifestProvider links the route chain into the service list.
        ProviderListBuilder serviceBuilder = ProviderList.builder(5, 2);
        serviceBuilder.addProvider(this.contextValueProvider);
        serviceBuilder.addProvider(this.extensionProvider);
        serviceBuilder.addProvider(this.valueProvider);
        serviceBuilder.addCollectionProvider(this.counterProvider);
        serviceBuilder.addCollectionProvider(this.holderIntProvider);
        serviceBuilder.addProvider(this.exchangeProvider);
        serviceBuilder.addProvider(manifestProvider);
        ProviderList serviceSet = serviceBuilder.build();
        // getServiceRegistry reads this provider, so every service lookup goes through serviceSet
        // and holder.
        serviceRegistryProvider = Providers.of(new ServiceRegistryFactory(holder, serviceSet, 0));
        InstanceProvider settingsInstance = contextComponent.settingsInstance;
        ContextSource contextSource7 = contextComponent.contextSource;
        LocationSource locationSource3 = contextComponent.locationSource;
        ClientTokenProvider clientToken5 = this.clientTokenProvider;
        Provider webView3 = this.webViewProvider;
        Provider executor3 = contextComponent.executorProvider;
        Provider route = routeProvider;
        Provider tracking = contextComponent.trackingProvider;
        // DataCollector takes nine inputs, including the shared clock source and mapProvider, and
        // is passed directly to RequestHandlerFactory.
        DataCollector dataCollector = new DataCollector(settingsInstance, contextSource7, locationSource3, clientToken5, clockSource, mapProvider, webView3, executor3, tracking);
        MeasurementSource measurementSource = contextComponent.measurementSource;
        EnabledProvider measurementEnabled = new EnabledProvider(1, measurementSource);
        Provider inspector2 = contextComponent.inspectorProvider;
        JobFactory inspectorJob = new JobFactory(0, inspector2);
        // A two-key map with string keys, combined with the nine-key settings map in
        // SettingsMapProvider.
        ProviderMapBuilder measurementMapBuilder = ProviderMap.builder(2);
        measurementMapBuilder.put("setAppMeasurementNPA", measurementEnabled);
        measurementMapBuilder.put("setInspectorServerData", inspectorJob);
        ProviderMap measurementMap = measurementMapBuilder.build();
        Provider clientSwitchRef;
        // clientSwitchRef is assigned inline here and read by many later providers, from
        // outputProvider to ReadyProvider.
        CookieProvider cookieProvider = new CookieProvider(clientSwitchRef = clientSwitch, 1);
        Provider yield2 = contextComponent.yieldProvider;
        OptionalProvider renderInBrowser = new OptionalProvider(0, yield2);
        HandlerProvider handlerSource4 = contextComponent.handlerSource;
        // Stored as a field and also put into the settings map under contentUrlOptedOutSetting, so
        // both paths share one provider.
        contentUrlSettingProvider = Providers.of(new CookieProvider(handlerSource4, 0));
        Provider observerRegistry = observerRegistryProvider;
        IntProvider contentVerticalSetting = new IntProvider(1, handlerSource4);
        ContextSource contextSource8 = contextComponent.contextSource;
        ManifestProvider consentConfig = new ManifestProvider(0, contextSource8);
        Provider inspector3 = contextComponent.inspectorProvider;
        Provider serviceRegistry = serviceRegistryProvider;
        InspectorProvider inspectorGesture = new InspectorProvider(inspector3, 1);
        IntProvider testMode = new IntProvider(2, inspector3);
        // Wrapped with SingleInstanceProviders.of instead of Providers.of, unlike the other field
        // providers.
        privacyConsentProvider = SingleInstanceProviders.of(DefaultProviders.PRIVACY_CONSENT);
        Provider map = mapProvider;
        TopicsProvider topicsProvider = new TopicsProvider(networkState, 0);
        // Nine puts follow, matching builder(9). Each key names the setting its provider serves.
        ProviderMapBuilder settingsMapBuilder = ProviderMap.builder(9);
        settingsMapBuilder.put("setCookie", cookieProvider);
        settingsMapBuilder.put("setRenderInBrowser", renderInBrowser);
        settingsMapBuilder.put("contentUrlOptedOutSetting", contentUrlSettingProvider);
        settingsMapBuilder.put("contentVerticalOptedOutSetting", contentVerticalSetting);
        settingsMapBuilder.put("setAppMeasurementConsentConfig", consentConfig);
        settingsMapBuilder.put("setInspectorGesture", inspectorGesture);
        settingsMapBuilder.put("setTestMode", testMode);
        settingsMapBuilder.put("setPrivacyPreservingApiConsent", privacyConsentProvider);
        settingsMapBuilder.put("invokeGetTopicsApiWithRecordObservation", topicsProvider);
        ProviderMap settingsMap = settingsMapBuilder.build();
        // Holds both string-keyed maps and is handed to RequestHandlerFactory.
        SettingsMapProvider settingsMapProvider = new SettingsMapProvider(measurementMap, settingsMap);
        Provider metrics = contextComponent.metricsProvider;
        Provider json = contextComponent.jsonProvider;
        Provider handler2 = contextComponent.handlerProvider;
        UpdateProvider updateProvider = new UpdateProvider(metrics, json, handler2);
        Provider enabled3 = this.enabledProvider;
        // threadProvider, through the alias thread, feeds SignalLoader, RecursiveRendererFactory,
        // BannerLoaderFactory and RequestHandlerFactory.
        threadProvider = Providers.of(new ThreadProvider(clientSource, enabled3, 1));
        Provider context4 = contextComponent.contextProvider;
        Provider tracking2 = contextComponent.trackingProvider;
        // signalLoaderProvider is reused by outputProvider, RecursiveRendererFactory,
        // DelegateRendererProvider and BannerLoaderFactory.
        signalLoaderProvider = Providers.of(new SignalLoader(signalSource, context4, updateProvider, threadProvider, tracking2));
        SourceKeyProvider sourceKeyProvider = new SourceKeyProvider(clientSource);
        supportProvider = Providers.of(androidx.activity.x_2.s);
        LocationSource locationSource4 = contextComponent.locationSource;
        Provider client2 = contextComponent.clientProvider;
        Provider observer2 = contextComponent.observerProvider;
        // outputProvider combines nine inputs. Through output2 and outputRef2 it reaches
        // DelegateRendererProvider and BannerLoaderFactory.
        outputProvider = Providers.of(new OutputProvider(signalLoaderProvider, locationSource4, recordKeeper, client2, clientSwitchRef, sourceKeyProvider, supportProvider, context4, observer2));
        // Wraps this component while the constructor is still running. VariantProvider,
        // MediationProvider, IndexProvider and CustomRendererFactory receive it, and any read
        // through it before construction ends sees fields assigned later, such as
        // requestHandlerProvider, still unset.
        InstanceProvider selfInstance = InstanceProvider.create(this);
        VariantProvider variantProvider = new VariantProvider(clientSwitchRef, selfInstance);
        Provider preferences2 = contextComponent.preferencesProvider;
        ValidationProvider validationProvider = new ValidationProvider(job2, preferences2);
        Provider node = contextComponent.nodeProvider;
        // The RTB renderer entry combines mergedSet, the node provider, variant and validation
        // providers.
        FactoryProvider rtbRenderer = new FactoryProvider(mergedSet, node, variantProvider, validationProvider, 1);
        ContextSource contextSource9 = contextComponent.contextSource;
        Provider executor4 = contextComponent.executorProvider;
        Provider mapRef;
        // A second FetchQueue built from different inputs than fetchQueueProvider in
        // initDependencies. The inline mapRef alias is reused by BannerLoaderFactory and
        // NetworkAdapterFactory.
        fetchProvider = Providers.of(new FetchQueue(contextSource9, executor4, mapRef = map, 0));
        // One ExecutorNode over executorHandle, shared by RenderCoordinator and
        // RecursiveRendererFactory.
        executorNode = new ExecutorNode(executorHandle);
        Provider observer3 = contextComponent.observerProvider;
        LocationSource locationSource5 = contextComponent.locationSource;
        GeneralSettings generalSettings = contextComponent.generalSettings;
        Provider output2 = outputProvider;
        Provider javascript = this.javascriptProvider;
        Provider user = contextComponent.userProvider;
        Provider viewability = contextComponent.viewabilityProvider;
        Provider thread = threadProvider;
        Provider handler3 = contextComponent.handlerProvider;
        renderCoordinatorProvider = Providers.of(new RenderCoordinator(clientSwitchRef, observer3, fetchProvider, locationSource5, generalSettings, javascript, executorNode, user, viewability, handler3));
        ClientTokenProvider clientToken6 = this.clientTokenProvider;
        lazyProvider = Providers.of(new LazyProvider(clientSwitchRef, locationSource5, clientToken6, 1));
        Provider application = contextComponent.applicationProvider;
        Provider webView4 = this.webViewProvider;
        MediationProvider mediationProvider = new MediationProvider(selfInstance, clientSwitchRef, application, renderCoordinatorProvider, clientToken6, lazyProvider, webView4);
        // The first-party renderer entry defers to MediationProvider, which draws on
        // renderCoordinatorProvider and lazyProvider.
        DeferredProvider firstPartyRenderer = new DeferredProvider(1, mediationProvider);
        UserKeyProvider userKeyProvider = new UserKeyProvider(clientSource);
        SettingsKeyProvider settingsKeyProvider = new SettingsKeyProvider(settingsSource);
        HolderProvider holderProvider = new HolderProvider(holder);
        SharedSourceProvider sharedSourceProvider = new SharedSourceProvider(sharedSource);
        // Must be assigned before RecursiveRendererFactory, which reads this.countProvider on the
        // following lines.
        this.countProvider = Providers.of(new CountProvider(1, executorHandle));
        InstanceProvider settingsInstance2 = contextComponent.settingsInstance;
        RecursiveRendererFactory recursiveRenderer = new RecursiveRendererFactory(settingsInstance2, userKeyProvider, settingsKeyProvider, holderProvider, sharedSourceProvider, executorNode, configWrapper, this.countProvider, signalLoaderProvider, thread);
        IndexProvider applicationIndex = new IndexProvider(clientSwitchRef, selfInstance, application, 1);
        Provider offline = contextComponent.offlineProvider;
        Provider mergedSetRef;
        Provider nodeRef;
        ThirdPartyRendererFactory thirdPartyRenderer = new ThirdPartyRendererFactory(mergedSetRef = mergedSet, nodeRef = node, offline, applicationIndex);
        // Combines the same recursiveRenderer and thirdPartyRenderer instances that are also
        // registered on their own in the renderer map.
        FieldProvider recursiveSwitcher = new FieldProvider(recursiveRenderer, thirdPartyRenderer);
        SettingsJoinProvider settingsJoin = new SettingsJoinProvider(settingsSource);
        CustomRendererFactory customRenderer = new CustomRendererFactory(clientSwitchRef, selfInstance, mergedSetRef, nodeRef, settingsJoin, 1);
        // Six puts follow, matching builder(6). Each string key selects one renderer factory.
        ProviderMapBuilder rendererMapBuilder = ProviderMap.builder(6);
        rendererMapBuilder.put("RtbRendererBanner", rtbRenderer);
        rendererMapBuilder.put("FirstPartyRendererBanner", firstPartyRenderer);
        rendererMapBuilder.put("RecursiveRendererSwitcher", recursiveSwitcher);
        rendererMapBuilder.put("ThirdPartyRendererBanner", thirdPartyRenderer);
        rendererMapBuilder.put("CustomRenderer", customRenderer);
        rendererMapBuilder.put("RecursiveRendererBanner", recursiveRenderer);
        ProviderMap rendererMap = rendererMapBuilder.build();
        // Assigned before DelegateRendererProvider and BannerLoaderFactory read
        // this.rendererMapProvider.
        this.rendererMapProvider = Providers.of(new JobFactory(1, rendererMap));
        Provider executor5 = contextComponent.executorProvider;
        Provider outputRef2;
        DelegateRendererProvider delegateRenderer = new DelegateRendererProvider(executor5, this.rendererMapProvider, signalLoaderProvider, outputRef2 = output2);
        ContextSource contextSource10 = contextComponent.contextSource;
        Provider tracking3 = contextComponent.trackingProvider;
        Provider webView5 = this.webViewProvider;
        // BannerLoaderFactory takes twelve inputs and is the only consumer of delegateRenderer. It
        // goes to RequestHandlerFactory.
        BannerLoaderFactory bannerLoader = new BannerLoaderFactory(contextSource10, mergedSetRef, signalLoaderProvider, serviceRegistry, outputRef2, tracking3, this.rendererMapProvider, executor5, thread, mapRef, delegateRenderer, webView5);
        Provider scopedFeatureRef;
        CookieProvider featureCookie = new CookieProvider(scopedFeatureRef = scopedFeature, 3, 0);
        Provider cast = this.castProvider;
        nestedCastProvider = Providers.of(new NestedProvider(cast, 9, null));
        ProviderListBuilder topicsBuilder = ProviderList.builder(2, 0);
        topicsBuilder.addProvider(featureCookie);
        topicsBuilder.addProvider(nestedCastProvider);
        ProviderList topicsSet = topicsBuilder.build();
        // Built from a two-entry list of featureCookie and nestedCastProvider, then read back as
        // topicsSet2 for RequestHandlerFactory.
        this.topicsSetProvider = Providers.of(new TopicsProvider(topicsSet, 6));
        InstanceProvider emptyInstance = InstanceProvider.of(null);
        ContextSource contextSource11 = contextComponent.contextSource;
        LoadZoneProvider loadZoneProvider = new LoadZoneProvider(contextSource11);
        HostDefaults hostDefaults = contextComponent.hostDefaults;
        PropertyProvider propertyProvider = new PropertyProvider(hostDefaults);
        AdapterDefaults adapterDefaults = contextComponent.adapterDefaults;
        Provider result = contextComponent.resultProvider;
        Provider version2 = contextComponent.versionProvider;
        ContextSource contextSourceRef;
        PageProvider pageProvider;
        // pageProvider is shared by ZoneProvider and NotifyProvider. The inline contextSourceRef
        // alias is reused by NetworkAdapterFactory.
        pageProvider = new PageProvider(contextSourceRef = contextSource11, adapterDefaults, propertyProvider, result, version2);
        ZoneProvider zoneProvider = new ZoneProvider(loadZoneProvider, pageProvider);
        ReadyProvider readyProvider = new ReadyProvider(clientSwitchRef);
        NotifyProvider notifyProvider = new NotifyProvider(readyProvider, pageProvider);
        ClientTokenProvider clientToken7 = this.clientTokenProvider;
        Provider executor6 = contextComponent.executorProvider;
        NetworkAdapterFactory networkAdapter = new NetworkAdapterFactory(contextSourceRef, clientToken7, notifyProvider, executor6, stat, mapRef);
        // A keyed map with the single key Network. AdapterQueueProvider pairs it with the handler
        // map built below.
        KeyedProviderMapBuilder adapterMapBuilder = KeyedProviderMap.builder();
        adapterMapBuilder.put("Network", networkAdapter);
        KeyedProviderMap adapterMap = adapterMapBuilder.build();
        EnabledProvider featureEnabled = new EnabledProvider(scopedFeatureRef, 3, 0);
        Provider cast2 = this.castProvider;
        this.castMapProvider = Providers.of(new MapProvider(cast2, 9, null));
        ContextSource contextSource12 = contextComponent.contextSource;
        ClientTokenProvider clientToken8 = this.clientTokenProvider;
        LocationSource locationSource6 = contextComponent.locationSource;
        HandlerProvider handlerSource5 = contextComponent.handlerSource;
        Provider window2 = contextComponent.windowProvider;
        Provider version3 = contextComponent.versionProvider;
        Provider topicsSet2 = this.topicsSetProvider;
        this.accountProvider = Providers.of(new AccountProvider(contextSource12, clientToken8, locationSource6, handlerSource5, window2, version3));
        this.accountValueProvider = Providers.of(new ValueProvider(this.accountProvider, 3));
        Provider gesture = contextComponent.gestureProvider;
        this.gestureMapProvider = Providers.of(new MapProvider(gesture, 5, 0));
        Provider fetchQueue = this.fetchQueueProvider;
        fetchTopicsProvider = Providers.of(new TopicsProvider(fetchQueue, 9, 0));
        Provider timer2 = this.timerProvider;
        LinkProvider timerLink = new LinkProvider(timer2);
        DeferredProvider holderDeferred = new DeferredProvider(11, holder);
        Provider index = this.indexProvider;
        JobFactory indexJob = new JobFactory(index, 10);
        Provider storage2 = contextComponent.storageProvider;
        NetworkZoneProvider networkZone = new NetworkZoneProvider(contextSource12, storage2);
        this.networkZoneProvider = Providers.of(new ListProvider(networkZone, 7, 0));
        Provider handler4 = contextComponent.handlerProvider;
        // timerHandlerProvider feeds both deferredTimerProvider here and timerCounterProvider near
        // the end.
        this.timerHandlerProvider = Providers.of(new TimerProvider(contextSource12, handler4, 2));
        deferredTimerProvider = Providers.of(new DeferredProvider(6, this.timerHandlerProvider));
        this.adapterExecutorProvider = Providers.of(new AdapterProvider(1, executorHandle));
        // Nine plain and two collection entries, timerLink and holderDeferred, matching builder(9,
        // 2).
        ProviderListBuilder handlerBuilder = ProviderList.builder(9, 2);
        handlerBuilder.addProvider(featureEnabled);
        handlerBuilder.addProvider(this.castMapProvider);
        handlerBuilder.addProvider(this.accountValueProvider);
        handlerBuilder.addProvider(this.gestureMapProvider);
        handlerBuilder.addProvider(fetchTopicsProvider);
        handlerBuilder.addCollectionProvider(timerLink);
        handlerBuilder.addCollectionProvider(holderDeferred);
        handlerBuilder.addProvider(indexJob);
        handlerBuilder.addProvider(this.networkZoneProvider);
        handlerBuilder.addProvider(deferredTimerProvider);
        handlerBuilder.addProvider(this.adapterExecutorProvider);
        ProviderList handlerSet = handlerBuilder.build();
        HandlerMapProvider handlerMapProvider = new HandlerMapProvider(handlerSet);
        AdapterQueueProvider adapterQueue = new AdapterQueueProvider(adapterMap, handlerMapProvider);
        ClientTokenProvider clientToken9 = this.clientTokenProvider;
        // The end of the request chain, which getRequestHandler reads. It takes eleven inputs,
        // among them dataCollector, settingsMapProvider, bannerLoader, requestComposer and
        // adapterQueue.
        requestHandlerProvider = Providers.of(new RequestHandlerFactory(dataCollector, clientToken9, mergedSetRef, settingsMapProvider, bannerLoader, topicsSet2, emptyInstance, zoneProvider, requestComposer, adapterQueue, thread));
        Provider timer3 = this.timerProvider;
        // From here on, every provider is stored in a field only. None of them feeds
        // requestHandlerProvider or serviceRegistryProvider, which are already built.
        this.deferredTimeProvider = new DeferredProvider(timer3);
        primaryUsageEntry = new UsageEntry(1, 0);
        Provider scopedFeatureRef2;
        // scopedFeatureRef2 is assigned inline and reused by featureManifestProvider,
        // featureOptionalProvider and featureListProvider.
        linkProvider = new LinkProvider(scopedFeatureRef2 = scopedFeature, 0);
        this.timeExchangeProvider = new ExchangeProvider(timer3);
        holderCountProvider = new CountProvider(2, holder);
        this.queryKeyProvider = new QueryKeyProvider(clientSource);
        this.featureManifestProvider = new ManifestProvider(scopedFeatureRef2, 1);
        Provider cast3 = this.castProvider;
        castCookieProvider = Providers.of(new CookieProvider(cast3, 5, null));
        timeListProvider = new ListProvider(timer3);
        holderExtensionProvider = new ExtensionProvider(4, holder);
        featureOptionalProvider = new OptionalProvider(scopedFeatureRef2, 1);
        castIntProvider = Providers.of(new IntProvider(cast3, 0));
        timeEnabledProvider = new EnabledProvider(timer3, 6, null);
        holderAdapterProvider = new AdapterProvider(3, holder);
        holderCounterProvider = new CounterProvider(8, holder);
        secondaryUsageEntry = new UsageEntry(2, 0);
        recordProvider = new RecordProvider(1, 0);
        holderLinkProvider = new LinkProvider(6, holder);
        featureListProvider = Providers.of(new ListProvider(scopedFeatureRef2, null));
        observerIntProvider = Providers.of(new IntProvider(4, observerRegistry));
        castInspectorProvider = Providers.of(new InspectorProvider(cast3, 5, 0));
        Provider fetchQueue2 = this.fetchQueueProvider;
        fetchJobProvider = Providers.of(new JobFactory(fetchQueue2, 9));
        timerCounterProvider = Providers.of(new CounterProvider(7, this.timerHandlerProvider));
        routeLinkProvider = Providers.of(new LinkProvider(route, 5, 0));
        holderExchangeProvider = new ExchangeProvider(11, holder);
        timeOptionalProvider = new OptionalProvider(timer3);
        holderManifestProvider = new ManifestProvider(10, holder);
        // Two collection entries, both from fields assigned just above, so those fields must be
        // set first.
        ProviderListBuilder optionalBuilder = ProviderList.builder(0, 2);
        optionalBuilder.addCollectionProvider(timeOptionalProvider);
        optionalBuilder.addCollectionProvider(holderManifestProvider);
        ProviderList optionalSet = optionalBuilder.build();
        optionalListProvider = Providers.of(new ListProvider(optionalSet, 5));
        holderEnabledProvider = new EnabledProvider(9, holder);
        listenerNode = new ListenerNode();
        holderBoxProvider = new BoxProvider(1, holder);
        sharedHandlerProvider = new SharedHandlerProvider(sharedSource);
        Provider timer4 = this.timerProvider;
        setUtilsFieldProvider = new FieldProvider(setUtils, timer4);
        holderStateProvider = new StateProvider(2, holder);
        this.holderDisplayProvider = new DisplayProvider(1, holder);
        holderKeyProvider = new HolderKeyProvider(holder);
        holderValueProvider = new ValueProvider(14, holder);
        Provider index2 = this.indexProvider;
        indexValueProvider = new ValueProvider(index2, 11, 0);
        sharedJobProvider = new SharedJobProvider(sharedSource);
        JobFactory holderJob = new JobFactory(13, holder);
        ProviderListBuilder jobBuilder = ProviderList.builder(0, 1);
        jobBuilder.addCollectionProvider(holderJob);
        ProviderList jobSet = jobBuilder.build();
        nestedJobSetProvider = Providers.of(new NestedProvider(jobSet, 6));
        diagnosticsEntry = new DiagnosticsEntry(2, 0);
        this.yieldHolder = new YieldHolder(2, 0);
    }

    /**
     * Builds the base layer and stores it in the non-final fields. Apart from contextComponent, it
     * only reads fields it has itself just assigned, so it must run after contextComponent is set,
     * as the constructor arranges.
     */
    public final void initDependencies(Holder holder, ClientSource clientSource, ConfigStore configStore) {
        ContextComponent component = this.contextComponent;
        ContextSource contextSource = component.contextSource;
        FeatureDefaults featureDefaults = component.featureDefaults;
        // The chained assignment stores the provider in the field and a local at once.
        // contextValueProvider on the next line needs it.
        Provider wrappedContext = wrappedContextProvider = Providers.of(new WrapProvider(contextSource, featureDefaults, 4));
        contextValueProvider = new ValueProvider(wrappedContext, 13);
        this.querySource = new QuerySource(contextSource);
        Provider staticOptions = this.staticOptionsProvider = Providers.of(OptionProviders.DEFAULT);
        QuerySource query = this.querySource;
        LocationSource locationSource = component.locationSource;
        BridgeInterface bridge = ContentSettings.INSTANCE;
        // Needs querySource and staticOptions, both assigned just above.
        this.javascriptProvider = Providers.of(new JavascriptProvider(contextSource, query, locationSource, bridge, staticOptions));
        InstanceProvider configInstance = configStoreInstance = InstanceProvider.of(configStore);
        Provider javascript = this.javascriptProvider;
        // castProvider combines the JavaScript provider with configStore wrapped as an instance.
        // extensionProvider wraps it, and the constructor reads it several more times.
        Provider cast = this.castProvider = Providers.of(new CastProvider(javascript, configInstance, 2));
        extensionProvider = Providers.of(new ExtensionProvider(cast, 0));
        // A single ClientTokenProvider over clientSource. enabledProvider, webViewProvider and
        // indexProvider take it here, and the constructor reads it again through
        // clientTokenProvider.
        ClientTokenProvider clientToken = new ClientTokenProvider(clientSource);
        clientTokenProvider = clientToken;
        Provider enabled = Providers.of(new EnabledProvider(7, clientToken));
        enabledProvider = enabled;
        ClockSource clockSource = SharedValues.clockSource;
        Provider nativeSource = component.nativeProvider;
        Provider request = component.requestProvider;
        // Needs enabled and clientToken from the previous steps.
        this.webViewProvider = Providers.of(new WebViewProvider(contextSource, request, featureDefaults, clientToken, enabled, clockSource, nativeSource));
        Provider adapter = adapterProvider = Providers.of(new AdapterProvider(2, clientSource));
        Provider webView = this.webViewProvider;
        // Needs webView and adapter, so both must be built first. valueProvider then wraps this
        // fetch queue.
        Provider fetchQueue = this.fetchQueueProvider = Providers.of(new FetchQueue(webView, request, adapter, 1));
        valueProvider = Providers.of(new ValueProvider(fetchQueue, 9, 0));
        Provider geo = component.geoProvider;
        InstanceProvider settingsInstance = component.settingsInstance;
        // timerProvider feeds counterProvider here. The constructor also reads it for timerCookie,
        // timerLink and several later fields.
        Provider timer = timerProvider = Providers.of(new TimerProvider(geo, settingsInstance, 1));
        counterProvider = new CounterProvider(timer);
        this.holderIntProvider = new IntProvider(9, holder);
        Provider inspector = component.inspectorProvider;
        // indexProvider feeds exchangeProvider here, and in the constructor indexJob and
        // indexValueProvider.
        Provider index = indexProvider = Providers.of(new IndexProvider(inspector, clientToken, enabled, 0));
        exchangeProvider = new ExchangeProvider(index, 9, 0);
        signalsProvider = Providers.of(DefaultProviders.SIGNALS);
        rendererProvider = Providers.of(androidx.activity.x_2.r);
        int mapSize = ProviderMap.SIZE_HINT;
        // A two-entry map keyed by RequestInfo.SIGNALS and RequestInfo.RENDERER. PipelineProvider
        // pairs it with the JavaScript provider, and signalRendererProvider wraps the pipeline for
        // firstSet.
        ProviderMapBuilder mapBuilder = new ProviderMapBuilder(2);
        mapBuilder.put(RequestInfo.SIGNALS, signalsProvider);
        mapBuilder.put(RequestInfo.RENDERER, rendererProvider);
        ProviderMap requestMap = mapBuilder.build();
        Provider javascript2 = this.javascriptProvider;
        PipelineProvider pipelineProvider = new PipelineProvider(javascript2, requestMap);
        signalRendererProvider = Providers.of(new JobFactory(pipelineProvider, 8, 0));
        int setSize = ProviderList.SIZE_HINT;
        // The base list is built with the ProviderList constructor rather than a builder. It holds
        // AdFormat.BANNER and AdSize.NATIVE as plain entries and an immutable empty list for the
        // collection entries.
        List providers = new ArrayList<>(2);
        List collectionProviders = Collections.emptyList();
        providers.add(AdFormat.BANNER);
        providers.add(AdSize.NATIVE);
        baseProviders = new ProviderList(providers, collectionProviders);
    }

    @Override
    public final RootComponent createRootComponent(ComponentRequest request, ComponentOptions options) {
        // Each call creates a new RootComponent, but every one shares contextComponent and this
        // component through self.
        return new RootComponent(contextComponent, self, request, options);
    }

    @Override
    public final RequestHandler getRequestHandler() {
        // Calls get on the provider built at the end of the constructor. The cast throws
        // ClassCastException if that provider yields anything other than a RequestHandler.
        return (RequestHandler) requestHandlerProvider.get();
    }

    @Override
    public final ServiceRegistry getServiceRegistry() {
        // Same pattern over serviceRegistryProvider, whose value comes from holder and the
        // seven-entry service list.
        return (ServiceRegistry) serviceRegistryProvider.get();
    }
}
