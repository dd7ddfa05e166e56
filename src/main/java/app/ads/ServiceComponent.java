/*
 * Builds the request-scoped object graph. The constructor turns the app component, the ad
 * component, the request and the bundle holder into a chain of bindings, and each binding is built
 * only from values assigned before it. Many bindings are grouped through ProviderList, which pairs
 * a list of single providers with a list of sources; these groups feed wider bindings such as
 * headers, interceptors, bundleCache, runnerFactory and poller. Shared locals such as one
 * ContextHolder and one TokenSource make every consumer read the same request and bundle. The
 * getters cast binding values, and createWorkflow and createBridge assemble new composite objects
 * on each call.
 */
package app.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import core.ArgProvider;
import core.BindProvider;
import core.BoundProvider;
import core.CombinedProvider;
import core.ListProvider;
import core.RequestContext;
import core.ScopedProvider;
import packages.HtmlFormatter;
import app.ads.ej2;
import app.ads.lj2;
import inject.SetBuilder;
import shared.WrapProvider;

public final class ServiceComponent extends BaseComponent {
    /**
     * The four constructor arguments are kept because createBridge reads request, bundle and
     * parent-component state long after construction.
     */
    public final AppComponent2 appComponent;
    public final AdComponent dependencies;
    public final RequestContext requestHolder;
    public final BundleHolder bundleHolder;
    /**
     * Each lj2 field is assigned once in the constructor from ej2.b. The getters cast the result
     * of its e(), and a field's name does not always match what it yields: interceptors is
     * returned as RendererState and sinkFactory as PollerState2.
     */
    public final lj2 signals;
    public final lj2 signalsValue;
    public final lj2 timeSource;
    public final lj2 contextList;
    public final lj2 client;
    public final lj2 handler;
    public final lj2 clientArgs;
    public final lj2 session;
    public final lj2 sessionSignals;
    public final lj2 headers;
    public final lj2 formatter;
    public final lj2 formatterRef;
    public final lj2 filter;
    public final lj2 noop;
    public final lj2 payload;
    public final lj2 moduleSource;
    public final lj2 sessionBuilder;
    public final lj2 cache;
    public final lj2 events;
    public final lj2 eventCounter;
    public final lj2 formatterWrapper;
    public final lj2 formatterArgs;
    public final lj2 cookieJar;
    public final lj2 authenticator;
    public final lj2 sessionStore;
    public final lj2 throttler;
    public final lj2 interceptors;
    public final lj2 configLoader;
    public final lj2 parserFactory;
    public final lj2 bundleCache;
    public final lj2 idProvider;
    public final lj2 metricsReporter;
    public final lj2 deviceStore;
    public final lj2 deviceCounter;
    public final lj2 runnerFactory;
    public final lj2 headerProvider;
    public final lj2 locale;
    public final lj2 sensorHub;
    public final lj2 settingsStore;
    public final lj2 reportFactory;
    public final lj2 poller;
    public final lj2 resolver;
    public final lj2 throttleGate;
    public final lj2 pingSender;
    public final lj2 reporter;
    public final lj2 flagStore;
    public final lj2 versionLookup;
    public final lj2 eventQueue;
    public final lj2 textFormatter;
    public final lj2 renderer;
    public final lj2 clockProvider;
    public final lj2 wrapper;
    public final lj2 mapper;
    public final lj2 flowCounter;
    public final lj2 collector;
    public final lj2 envProvider;
    public final lj2 sinkFactory;
    public final lj2 encoder;
    public final lj2 decoder;
    public final lj2 store;
    public final lj2 observer;
    public final lj2 verifier;
    public final lj2 runnerBinding;
    public final lj2 payloadBuilder;

    public ServiceComponent(AppComponent2 appComponent, AdComponent dependencies, RequestContext requestHolder, BundleHolder bundleHolder) {
        this.appComponent = appComponent;
        this.dependencies = dependencies;
        this.requestHolder = requestHolder;
        this.bundleHolder = bundleHolder;
        
        // This single ContextHolder over the request goes to signals, contextList, moduleSource,
        // sessionBuilder, cache, events, cookieJar, sessionStore, throttler, configLoader, locale,
        // envProvider, decoder and store, so all of them see the same request.
        ContextHolder contextHolder = new ContextHolder(requestHolder);
        
        // There are two signal bindings. This one comes from the ad component's context provider;
        // sessionSignals is built further down from session and contextList. Both end up in the
        // headers group.
        this.signals = ej2.b(new SignalsFactory(dependencies.contextProvider, contextHolder, 1));
        this.signalsValue = ej2.b(new ValueWrapper(this.signals));
        this.timeSource = ej2.b(new ScopedProvider(appComponent.clock, 1));
        this.contextList = ej2.b(new ListWrapper(contextHolder, 1));
        
        // client, handler and clientArgs are assigned first because session takes them as inputs.
        // session in turn feeds sessionSignals, authenticator, pingSender, encoder and
        // runnerBinding.
        this.client = ej2.b(new ClientFactory(appComponent.clientConfig, this.contextList, dependencies.scopeRef, 0));
        this.handler = ej2.b(new HandlerFactory(appComponent.contextSource, this.client, 0));
        this.clientArgs = ej2.b(new ArgProvider(this.client, this.timeSource, 2, 0));
        
        this.session = ej2.b(new SessionFactory(this.timeSource, this.handler, appComponent.executor, this.clientArgs, appComponent.handlerSource));
        // The defaults are read once here and are passed only to the payload binding below.
        GlobalDefaults defaults = GlobalConfig.defaults;
        
        this.sessionSignals = ej2.b(new SignalsFactory(this.session, this.contextList));
        
        // One TokenSource over the bundle holder is shared by the token chain just below,
        // sessionBuilder, sessionStore and throttler.
        TokenSource tokenSource = new TokenSource(bundleHolder);
        TokenHolder tokenHolder = new TokenHolder(tokenSource);
        // chainedTokenHolder is not put through ej2.b; it goes into the headers group directly as
        // a local.
        ChainedProvider chainedTokenHolder = new ChainedProvider(tokenHolder, 7, 0);
        
        int sizeHint = ProviderList.defaultCapacity;
        // The capacities match the contents: two providers (signalsValue, chainedTokenHolder) and
        // three sources (adHeaders, appHeaders, sessionSignals). The adds are interleaved, but
        // each list keeps its own insertion order.
        List providers = new ArrayList<>(2);
        List secondList = new ArrayList<>(3);
        
        secondList.add(dependencies.adHeaders);
        secondList.add(dependencies.appHeaders);
        
        providers.add(this.signalsValue);
        secondList.add(this.sessionSignals);
        providers.add(chainedTokenHolder);
        
        ProviderList builder = new ProviderList(providers, secondList);
        
        // headers combines those five entries; getHeaderSet, createBridge and mapper read it.
        this.headers = ej2.b(new SetWrapper(4, builder));
        
        // formatter is the base of formatterRef, formatterWrapper, formatterArgs, metricsReporter,
        // sensorHub, throttleGate and textFormatter, and each of those also gets the app executor.
        // createBridge reads formatter itself as NetworkState.
        this.formatter = ej2.b(HtmlFormatter.factory);
        this.formatterRef = ej2.b(new ProviderWithRef(this.formatter, appComponent.executor, 1));
        
        // Each of these wraps the same request. dispatchHolder is given to both sessionBuilder and
        // events, and cachePolicy only to moduleSource.
        DispatchHolder dispatchHolder = new DispatchHolder(requestHolder);
        CachePolicy cachePolicy = new CachePolicy(requestHolder);
        
        this.filter = ej2.b(new FilterProvider(appComponent.contextSource, 10));
        this.noop = ej2.b(NoopProvider.instance);
        // filter and noop have to be assigned before payload. payload and noop are passed to
        // runnerBinding again at the end.
        this.payload = ej2.b(new PayloadProvider(appComponent.contextSource, appComponent.requestQueue, this.filter, this.noop, defaults, appComponent.networkSource, appComponent.flags, 0));
        
        this.moduleSource = ej2.b(new ModuleProvider(appComponent.timer, appComponent.scheduler, contextHolder, cachePolicy, this.payload, dependencies.scope));
        
        BindProvider bindProvider = new BindProvider(2, bundleHolder);
        
        // sessionBuilder takes thirteen positional inputs. Its value is reused through
        // sessionWrapper, sessionRef, filterProvider, zeroWrapper, yieldWrapper and sessionChain,
        // so it must be assigned before all of them.
        this.sessionBuilder = ej2.b(new SessionBuilder(
            appComponent.contextSource, 
            appComponent.executor, 
            appComponent.flags, 
            dispatchHolder, 
            contextHolder, 
            dependencies.requestConfig, 
            this.moduleSource, 
            bindProvider, 
            tokenSource, 
            appComponent.appMonitor, 
            dependencies.responseConfig, 
            dependencies.scope, 
            dependencies.tokenConfig
        ));
        SetWrapper sessionWrapper = new SetWrapper(this.sessionBuilder, 2, 0);
        
        this.cache = ej2.b(new CacheProvider(contextHolder, appComponent.cacheConfig, 0));
        ScopedRef cacheRef = new ScopedRef(this.cache, 2, 0);
        this.events = ej2.b(new EventProvider(appComponent.contextSource, appComponent.metrics, appComponent.hostInfo, dispatchHolder, contextHolder, appComponent.queue, dependencies.scopeRef));
        // eventCounter joins the interceptors group. events itself also feeds idProvider,
        // versionLookup and clockProvider.
        this.eventCounter = ej2.b(new CounterProvider(this.events, 4));
        
        this.formatterWrapper = ej2.b(new WrapperProvider(this.formatter, appComponent.executor, 1));
        this.formatterArgs = ej2.b(new ArgProvider(this.formatter, appComponent.executor, 5));
        
        // One provider (formatterArgs) and one source (compositeSources) form the input list of
        // cookieJar.
        List singleProviders = new ArrayList<>(1);
        List singleSources = new ArrayList<>(1);
        
        singleSources.add(dependencies.compositeSources);
        singleProviders.add(this.formatterArgs);
        ProviderList providerList = new ProviderList(singleProviders, singleSources);
        
        this.cookieJar = ej2.b(new CompositeProvider(providerList, contextHolder, 1));
        
        // lazy and sessionRef are used only as entries of the interceptors group below.
        ListWrapper lazy = new ListWrapper(this.cookieJar, 3, null);
        ScopedRef sessionRef = new ScopedRef(this.sessionBuilder, 1, 0);
        
        // This binding shares the CacheProvider class with cache, but it is built from session and
        // contextList through a different constructor.
        this.authenticator = ej2.b(new CacheProvider(this.session, this.contextList));
        
        // sessionStore has to be assigned before throttler, which takes it as its last input.
        this.sessionStore = ej2.b(new DelegateProvider(appComponent.contextSource, appComponent.clientConfig, contextHolder, tokenSource, appComponent.hostInfo));
        this.throttler = ej2.b(new Collector(appComponent.contextSource, tokenSource, contextHolder, appComponent.clientConfig, this.sessionStore));
        
        ScopedRef collectorRef = new ScopedRef(this.throttler, 0);
        
        // Seven providers and three sources, matching the capacities. The providers are the
        // request and response interceptors, eventCounter, formatterWrapper, lazy, sessionRef and
        // collectorRef; the sources are the two interceptor sources and authenticator.
        List multiProviders = new ArrayList<>(7);
        List multiSources = new ArrayList<>(3);
        
        multiProviders.add(dependencies.requestInterceptor);
        multiProviders.add(dependencies.responseInterceptor);
        multiSources.add(dependencies.requestInterceptors);
        multiSources.add(dependencies.responseInterceptors);
        multiProviders.add(this.eventCounter);
        multiProviders.add(this.formatterWrapper);
        multiProviders.add(lazy);
        multiProviders.add(sessionRef);
        multiSources.add(this.authenticator);
        multiProviders.add(collectorRef);
        
        ProviderList builder2 = new ProviderList(multiProviders, multiSources);
        // interceptors is read as RendererState by getRenderer and createWorkflow, passed to
        // payloadBuilder, and used as the first input of configLoader.
        this.interceptors = ej2.b(new ListWrapper(builder2, 5));
        
        DispatchHolder2 dispatchHolder2 = new DispatchHolder2(requestHolder);
        // configLoader is reused by sourceProvider, configWrapper, configList and
        // configListProvider. In createBridge its state selects which of the bundle holder's
        // listeners are used.
        this.configLoader = ej2.b(new CombinedProvider(this.interceptors, contextHolder, appComponent.flags, dispatchHolder2));
        
        SourceProvider sourceProvider = new SourceProvider(bundleHolder, this.configLoader, 1);
        StorageProvider storageProvider = new StorageProvider(appComponent.contextSource, dependencies.adStorage);
        ConfigProvider configProvider = new ConfigProvider(bundleHolder);
        
        // parserFactory is read as ParserState in createBridge and is wrapped by counterProvider
        // for the bundle group.
        this.parserFactory = ej2.b(new AdRequestFactory(storageProvider, appComponent.contextSource, appComponent.diskStorage, configProvider, dependencies.loader));
        
        CounterProvider counterProvider = new CounterProvider(this.parserFactory, 5, null);
        
        // Six providers and three sources, matching the capacities. The providers are
        // cachedBundle, bundleDefaults, formatterRef, sessionWrapper, cacheRef and
        // counterProvider; the sources are cachedBundles, pendingBundles and sourceProvider.
        List largeProviders = new ArrayList<>(6);
        List largeSources = new ArrayList<>(3);
        
        largeProviders.add(dependencies.cachedBundle);
        largeSources.add(dependencies.cachedBundles);
        largeSources.add(dependencies.pendingBundles);
        largeProviders.add(dependencies.bundleDefaults);
        largeProviders.add(this.formatterRef);
        largeProviders.add(sessionWrapper);
        largeProviders.add(cacheRef);
        largeSources.add(sourceProvider);
        largeProviders.add(counterProvider);
        
        ProviderList builder3 = new ProviderList(largeProviders, largeSources);
        // bundleCache is read by resolver, envProvider, runnerBinding, payloadBuilder,
        // createWorkflow and getBundleCache.
        this.bundleCache = ej2.b(new ImmutableListProvider(3, builder3));
        
        this.idProvider = ej2.b(new ScopedProvider(this.events, 3, 0));
        this.metricsReporter = ej2.b(new EnvProvider(this.formatter, appComponent.executor, 1));
        
        // deviceStore pairs the app identity with ad storage, and deviceCounter wraps it as a
        // source of the tracker group.
        this.deviceStore = ej2.b(new ArgProvider(appComponent.identity, dependencies.adStorage, 4));
        this.deviceCounter = ej2.b(new DelegatingProvider(this.deviceStore, 1, 0));
        
        FilterProvider filterProvider = new FilterProvider(this.sessionBuilder, 3, 0);
        
        // Five providers and three sources: trackerStart, trackerStop, idProvider, metricsReporter
        // and filterProvider as providers; trackerEvents, trackerErrors and deviceCounter as
        // sources.
        List midProviders = new ArrayList<>(5);
        List midSources = new ArrayList<>(3);
        
        midProviders.add(dependencies.trackerStart);
        midProviders.add(dependencies.trackerStop);
        midSources.add(dependencies.trackerEvents);
        midSources.add(dependencies.trackerErrors);
        midProviders.add(this.idProvider);
        midProviders.add(this.metricsReporter);
        midSources.add(this.deviceCounter);
        midProviders.add(filterProvider);
        
        ProviderList builder4 = new ProviderList(midProviders, midSources);
        // getTracker, createWorkflow, runnerBinding and payloadBuilder all read runnerFactory.
        this.runnerFactory = ej2.b(new ChainedProvider(4, builder4));
        
        ZeroWrapper zeroWrapper = new ZeroWrapper(this.sessionBuilder, 0);
        
        List smallProviders = new ArrayList<>(1);
        List smallSources = new ArrayList<>(1);
        
        smallSources.add(dependencies.headerListeners);
        smallProviders.add(zeroWrapper);
        
        ProviderList builder5 = new ProviderList(smallProviders, smallSources);
        // headerProvider combines zeroWrapper over sessionBuilder with the headerListeners source;
        // createBridge reads it as HeaderInfo.
        this.headerProvider = ej2.b(new ImmutableListProvider(4, builder5));
        
        this.locale = ej2.b(new ProviderWithRef(contextHolder, appComponent.timer, 2));
        WrapProvider wrapProvider = new WrapProvider(this.locale, 4, null);
        
        List emptyProviders = new ArrayList<>(1);
        new ArrayList<>(1).add(dependencies.wrapListeners);
        emptyProviders.add(wrapProvider);
        
        int maxCap = ProviderList.defaultCapacity;
        // sensorHub is the one provider of the settings group, alongside the one source
        // settingsListeners.
        this.sensorHub = ej2.b(new ReporterProvider(this.formatter, appComponent.executor, 2));
        
        List reporterProviders = new ArrayList<>(1);
        List reporterSources = new ArrayList<>(1);
        
        reporterSources.add(dependencies.settingsListeners);
        reporterProviders.add(this.sensorHub);
        
        ProviderList builder6 = new ProviderList(reporterProviders, reporterSources);
        // settingsStore is read as SignalsState in createWorkflow and is also passed to
        // runnerBinding and payloadBuilder.
        this.settingsStore = ej2.b(new ListProvider(6, builder6));
        
        // reportFactory is built from signals and becomes one entry of the poller set.
        this.reportFactory = ej2.b(new ListProvider(this.signals));
        
        YieldWrapper yieldWrapper = new YieldWrapper(this.sessionBuilder, 1, 0);
        YieldWrapper yieldWrapper2 = new YieldWrapper(this.throttler, 3);
        
        QueryProvider queryProvider = new QueryProvider(dependencies.contextProvider, appComponent.clientConfig, contextHolder, dependencies.adStorage);
        
        // The size arguments (9, 4) match the calls below: nine single add calls and four addAll
        // calls.
        SetBuilder setBuilder = new SetBuilder(9, 4);
        
        setBuilder.add(dependencies.pollStart);
        setBuilder.addAll(dependencies.pollEvents);
        setBuilder.add(dependencies.pollStop);
        setBuilder.add(dependencies.pollError);
        setBuilder.addAll(dependencies.pollHandlers);
        setBuilder.addAll(dependencies.pollObservers);
        setBuilder.addAll(dependencies.pollCallbacks);
        setBuilder.add(dependencies.pollResume);
        setBuilder.add(dependencies.pollPause);
        setBuilder.add(this.reportFactory);
        setBuilder.add(yieldWrapper);
        setBuilder.add(yieldWrapper2);
        setBuilder.add(queryProvider);
        
        ProviderList finalList = setBuilder.build();
        // poller is read as PollerState by createWorkflow and createBridge and is passed to
        // payloadBuilder. getPoller does not use this field.
        this.poller = ej2.b(new FlagProvider(finalList, 4));
        
        // resolver is built on bundleCache. resolverWrapper goes into the reporter group, and
        // createBridge reads resolver as ResolverState.
        this.resolver = ej2.b(new ListProvider(3, this.bundleCache));
        ZeroWrapper resolverWrapper = new ZeroWrapper(this.resolver, 3, 0);
        
        this.throttleGate = ej2.b(new SinkProvider(this.formatter, appComponent.executor, 1));
        this.pingSender = ej2.b(new PingProvider(this.session, this.contextList));
        
        ZeroWrapper throttlerWrapper = new ZeroWrapper(this.throttler, 4, 0);
        
        // Three providers and two sources, matching the capacities: resolverWrapper, throttleGate
        // and throttlerWrapper as providers; reporterListeners and pingSender as sources.
        List externalProviders = new ArrayList<>(3);
        List externalSources = new ArrayList<>(2);
        
        externalSources.add(dependencies.reporterListeners);
        externalProviders.add(resolverWrapper);
        externalProviders.add(this.throttleGate);
        externalSources.add(this.pingSender);
        externalProviders.add(throttlerWrapper);
        
        ProviderList builder7 = new ProviderList(externalProviders, externalSources);
        // reporter is shared by collector, runnerBinding, payloadBuilder, getReporter and
        // createWorkflow.
        this.reporter = ej2.b(new ServiceFactory(2, builder7));
        
        // The flag group has no providers and one source. Collections.emptyList() is immutable and
        // shared, so entries cannot be added to it.
        List flagProviders = Collections.emptyList();
        List flagSources = new ArrayList<>(1);
        flagSources.add(dependencies.flagListeners);
        ProviderList flagList = new ProviderList(flagProviders, flagSources);
        this.flagStore = ej2.b(new EmptyListProvider(flagList));
        
        // versionLookup, built on events, is the one provider of the eventQueue group, and
        // configWrapper is its one source.
        this.versionLookup = ej2.b(new ImmutableListProvider(this.events, 2, 0));
        SetWrapper configWrapper = new SetWrapper(this.configLoader, 5);
        
        List queueProviders = new ArrayList<>(1);
        List queueSources = new ArrayList<>(1);
        queueProviders.add(this.versionLookup);
        queueSources.add(configWrapper);
        ProviderList queueList = new ProviderList(queueProviders, queueSources);
        this.eventQueue = ej2.b(new DelegatingProvider(2, queueList));
        
        this.textFormatter = ej2.b(new FlowProvider(this.formatter, appComponent.executor, 0));
        ChainedProvider sessionChain = new ChainedProvider(this.sessionBuilder, 2);
        ListWrapper configList = new ListWrapper(this.configLoader, 7, 0);
        // renderer is assigned here because eventRouter, filterProvider2 and createBridge need it.
        this.renderer = ej2.b(new ArgProvider(appComponent.contextSource, dependencies.scope, 9));
        EventRouterProvider eventRouter = new EventRouterProvider(this.renderer);
        
        // Three providers (textFormatter, sessionChain, eventRouter) and two sources
        // (registryListeners, configList) form the session registry.
        List flowProviders = new ArrayList<>(3);
        List flowSources = new ArrayList<>(2);
        
        flowSources.add(dependencies.registryListeners);
        flowProviders.add(this.textFormatter);
        flowProviders.add(sessionChain);
        flowSources.add(configList);
        flowProviders.add(eventRouter);
        
        ProviderList builder8 = new ProviderList(flowProviders, flowSources);
        SessionRegistry sessionRegistry = new SessionRegistry(builder8);
        
        this.clockProvider = ej2.b(new FilterProvider(this.events, 4, 0));
        
        List singleProvider = new ArrayList<>(1);
        List emptySources = Collections.emptyList();
        singleProvider.add(this.clockProvider);
        ProviderList clockList = new ProviderList(singleProvider, emptySources);
        
        // wrapper combines the session registry with the clock group and the app flags.
        // createWorkflow and createBridge read it as SessionRegistryState.
        this.wrapper = ej2.b(new ResolverProvider(sessionRegistry, clockList, appComponent.flags, 1));
        
        // mapper reads headers a second time. valueWrapper over mapper is the only source of the
        // flowCounter group, and filterProvider2 is its only provider.
        this.mapper = ej2.b(new YieldWrapper(4, this.headers));
        ValueWrapper valueWrapper = new ValueWrapper(1, this.mapper);
        FilterProvider filterProvider2 = new FilterProvider(this.renderer, 7, null);
        
        List finalProviders = new ArrayList<>(1);
        List finalSources = new ArrayList<>(1);
        
        finalSources.add(valueWrapper);
        finalProviders.add(filterProvider2);
        
        ProviderList builder9 = new ProviderList(finalProviders, finalSources);
        
        this.flowCounter = ej2.b(new ServiceFactory(3, builder9));
        
        // collector pairs reporter with flowCounter and is the value getTransport returns.
        this.collector = ej2.b(new ProviderWithRef(this.reporter, this.flowCounter, 3));
        
        // envProvider feeds a group with one provider and no sources. That group becomes
        // sinkFactory, which getPoller returns as PollerState2.
        this.envProvider = ej2.b(new BoundProvider(this.bundleCache, contextHolder, 1));
        
        ServiceFactory envFactory = new ServiceFactory(this.envProvider, 5);
        List envProviders = new ArrayList<>(1);
        List envSources = Collections.emptyList();
        envProviders.add(envFactory);
        ProviderList envList = new ProviderList(envProviders, envSources);
        
        this.sinkFactory = ej2.b(new ScopedRef(4, envList));
        this.encoder = ej2.b(new ReporterProvider(this.session, this.contextList));
        ImmutableListProvider configListProvider = new ImmutableListProvider(this.configLoader, 5);
        
        List reporterList = Collections.emptyList();
        // No providers and three sources (clientListeners, encoder, configListProvider); the
        // decoder binding receives this group.
        List reporterSources2 = new ArrayList<>(3);
        reporterSources2.add(dependencies.clientListeners);
        reporterSources2.add(this.encoder);
        reporterSources2.add(configListProvider);
        
        ProviderList builder10 = new ProviderList(reporterList, reporterSources2);
        
        this.decoder = ej2.b(new ClientProvider(dependencies.contextProvider, builder10, contextHolder, 1));
        
        // store has to precede observer, which wraps it. Both are also passed to runnerBinding.
        this.store = ej2.b(new StoreProvider(dependencies.contextProvider, appComponent.clientConfig, contextHolder));
        this.observer = ej2.b(new ReporterProvider(dependencies.contextProvider, this.store, 1, 0));
        
        EncoderProvider encoderProvider = new EncoderProvider(bundleHolder, appComponent.executor, 2);
        
        List encoderList = new ArrayList<>(1);
        List encoderSources = new ArrayList<>(1);
        
        encoderSources.add(dependencies.verifierListeners);
        encoderList.add(encoderProvider);
        
        ProviderList builder11 = new ProviderList(encoderList, encoderSources);
        
        // verifier wraps a group made of encoderProvider over the bundle holder and the
        // verifierListeners source.
        this.verifier = ej2.b(new YieldWrapper(2, builder11));
        // runnerBinding takes eighteen positional inputs, and many of them are lj2 fields. Two
        // swapped arguments of the same type would still compile, so the order needs care.
        // getHandler returns its value.
        this.runnerBinding = ej2.b(new RunnerProvider(this.runnerFactory, this.bundleCache, dependencies.layout, this.reporter, dependencies.timing, appComponent.executor, this.decoder, this.session, this.observer, this.store, appComponent.appMonitor, this.verifier, appComponent.queue, appComponent.timer, appComponent.hostInfo, this.settingsStore, this.payload, this.noop));
        
        // createWorkflow builds a WorkflowState by hand from these same eleven inputs in this
        // order. A change to one list is not reflected in the other.
        this.payloadBuilder = ej2.b(new PayloadBuilderProvider(this.runnerFactory, this.settingsStore, this.interceptors, this.bundleCache, this.poller, this.wrapper, dependencies.timing, this.flagStore, this.reporter, this.sinkFactory, this.eventQueue));
    }

    @Override
    public final HandlerState getHandler() {
        // The handler state comes from runnerBinding, the last and widest binding in the graph.
        return (HandlerState) this.runnerBinding.e();
    }

    public final PayloadBuilderState getPayloadBuilder() {
        return (PayloadBuilderState) this.payloadBuilder.e();
    }

    @Override
    public final PollerState2 getPoller() {
        // This interface's poller state comes from sinkFactory, not from the poller field, which
        // is read as PollerState elsewhere.
        return (PollerState2) this.sinkFactory.e();
    }

    public final SessionStoreState getSessionStore() {
        return (SessionStoreState) this.sessionStore.e();
    }

    public final HeaderSet getHeaderSet() {
        return (HeaderSet) this.headers.e();
    }

    @Override
    public final TrackerState getTracker() {
        return (TrackerState) this.runnerFactory.e();
    }

    @Override
    public final TransportState getTransport() {
        // The transport is the collector binding, which pairs reporter with flowCounter.
        return (TransportState) this.collector.e();
    }

    @Override
    public final RendererState getRenderer() {
        // The renderer state comes from interceptors, not from the renderer field; createBridge
        // reads that field as RenderState.
        return (RendererState) this.interceptors.e();
    }

    public final ReporterState getReporter() {
        return (ReporterState) this.reporter.e();
    }

    public final BundleCacheState getBundleCache() {
        return (BundleCacheState) this.bundleCache.e();
    }

    /**
     * Eleven bindings are resolved on every call and packed into a new WorkflowState. The argument
     * order matches payloadBuilder's inputs, and dependencies.timing is taken straight from the ad
     * component.
     */
    public final WorkflowState createWorkflow() {
        return new WorkflowState(
            (TrackerState) this.runnerFactory.e(), 
            (SignalsState) this.settingsStore.e(), 
            (RendererState) this.interceptors.e(), 
            (BundleCacheState) this.bundleCache.e(), 
            (PollerState) this.poller.e(), 
            (SessionRegistryState) this.wrapper.e(), 
            (TimingState) this.dependencies.timing.e(), 
            (FlagState) this.flagStore.e(), 
            (ReporterState) this.reporter.e(), 
            (PollerState2) this.sinkFactory.e(), 
            (QueueState) this.eventQueue.e()
        );
    }

    @Override
    public final Bridge createBridge() {
        // Assembles a RequestSnapshot, a ListenerRegistry and nine other values, then passes all
        // eleven positionally to Bridge. ContextHolder.get runs three times on the same request:
        // once for the snapshot, once for the token info and once for the bridge.
        ResourceInfo info = DispatchHolder.resolve(this.requestHolder);
        Settings settings = ContextHolder.get(this.requestHolder);
        HeaderSet headerSet = (HeaderSet) this.headers.e();
        PollerState pollerState = (PollerState) this.poller.e();
        BundleStore bundleStore = this.dependencies.parent.bundleStore;
        RequestContext request = this.requestHolder;
        // TokenInfo mixes request values (settings, the session id cast to String, the session
        // info) with the ad component's session and request-id bindings.
        TokenInfo tokenInfo = new TokenInfo(ContextHolder.get(request), (String) request.sessionId, (SessionState) this.dependencies.session.e(), this.requestHolder.getSessionInfo(), (String) this.dependencies.requestId.e());
        NetworkState networkState = (NetworkState) this.formatter.e();
        
        int cap = Constants.defaultSize;
        SetBuilder2 builder = new SetBuilder2(2);
        
        // The first listener set holds the parent component's base listeners plus a wrapper that
        // pairs the monitor state with the default dispatcher.
        builder.addAll(this.dependencies.parent.baseListeners);
        MonitorState monitorState = (MonitorState) this.dependencies.monitor.e();
        Dispatcher dispatcher = Dispatchers.DEFAULT;
        androidx.activity.y_2.x(dispatcher);
        ContextHolderWrapper wrapper = new ContextHolderWrapper(monitorState, dispatcher);
        builder.add(wrapper);
        Constants constants = builder.build();
        
        ListenerGroup listenerGroup = new ListenerGroup(constants);
        HeaderInfo headerInfo = (HeaderInfo) this.headerProvider.e();
        RequestSnapshot snapshot = new RequestSnapshot(
            info, 
            settings, 
            headerSet, 
            pollerState, 
            bundleStore, 
            tokenInfo, 
            networkState, 
            listenerGroup, 
            headerInfo
        );
        
        Context context = (Context) this.dependencies.contextProvider.e();
        DbHolder dbHolder = this.bundleHolder.database;
        OutputHolder outputHolder = this.bundleHolder.output;
        
        // The second set starts from the bundle holder's listeners for the current config state.
        // It then adds the parser and render states, each paired with the secondary dispatcher.
        SetBuilder2 builder2 = new SetBuilder2(3);
        ConfigState configState = (ConfigState) this.configLoader.e();
        Set listeners = this.bundleHolder.listenersFor(configState);
        androidx.activity.y_2.x(listeners);
        builder2.addAll(listeners);
        
        ParserState parserState = (ParserState) this.parserFactory.e();
        Dispatcher secondaryDispatcher = Dispatchers.SECONDARY;
        ContextHolderWrapper parserWrapper = new ContextHolderWrapper(parserState, secondaryDispatcher);
        builder2.add(parserWrapper);
        
        RenderState renderState = (RenderState) this.renderer.e();
        ContextHolderWrapper renderWrapper = new ContextHolderWrapper(renderState, secondaryDispatcher);
        builder2.add(renderWrapper);
        
        Constants builtConstants = builder2.build();
        ListenerRegistry listenerRegistry = new ListenerRegistry(builtConstants);
        
        // The remaining Bridge inputs are read from their bindings on each call; nothing is stored
        // on the component.
        SessionRegistryState registryState = (SessionRegistryState) this.wrapper.e();
        LayoutState layoutState = (LayoutState) this.dependencies.layout.e();
        ResolverState resolverState = (ResolverState) this.resolver.e();
        Settings bridgeSettings = ContextHolder.get(this.requestHolder);
        PlatformState platformState = (PlatformState) this.appComponent.platform.e();
        HistoryState historyState = (HistoryState) this.dependencies.history.e();
        
        return new Bridge(snapshot, context, dbHolder, outputHolder, listenerRegistry, registryState, layoutState, resolverState, bridgeSettings, platformState, historyState);
    }
}
