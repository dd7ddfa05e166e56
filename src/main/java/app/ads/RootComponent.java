/*
 * Builds the object graph for one Host from two app components and an AppContext, then hands out
 * the assembled objects. The constructor creates every provider in dependency order and keeps the
 * top-level ones in final fields, most wrapped with Providers.memoize; helper factories that only
 * feed other factories stay local. Listener groups become ProviderSet instances made from a list
 * of single-element providers and a list of collection providers. The build and get methods read
 * these fields to produce a Controller, listener registries and screen, detail, summary and page
 * models. Each build method that needs a registry calls buildRegistry again.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import collect.ProviderSetBuilder;
import common.RelayFactory;
import core.AppContext;
import core.BindingFactory;
import core.ConfigFactory;
import core.ModuleFactory;
import core.SetupFactory;
import defaults.SharedFactories;
import settings.ClientInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Overrides buildController and getFeatureController from BaseComponent; the other public methods
 * are declared here.
 */
public final class RootComponent extends BaseComponent {
    public final AppComponent2 config;
    public final AppComponent4 scope;
    public final Host host;
    public final AppContext appContext;
    public final Provider contextTargetProvider;
    public final Provider targetAdapterProvider;
    public final Provider configProvider;
    public final Provider targetProvider;
    public final Provider rendererProvider;
    public final Provider handlerProvider;
    public final Provider moduleProvider;
    public final Provider cacheEntryProvider;
    public final Provider cacheTargetProvider;
    public final Provider stateHolderProvider;
    public final Provider displayInfoProvider;
    public final Provider displayInfoListenerProvider;
    public final Provider resolverProvider;
    public final Provider registryProvider;
    public final Provider signalProvider;
    public final Provider reportProvider;
    public final Provider viewEventListenerProvider;
    public final Provider policyProvider;
    public final Provider detailStateProvider;
    public final Provider sessionProvider;
    public final Provider sessionConfigProvider;
    public final Provider displayCacheProvider;
    public final Provider regionModuleProvider;
    public final Provider triggerProvider;
    public final Provider pageStateProvider;
    public final Provider pageModelProvider;
    public final Provider bindingListenerProvider;
    public final Provider sessionImpressionProvider;
    public final Provider clickProvider;
    public final Provider displayModuleProvider;
    public final Provider dispatchProvider;
    public final Provider cachePolicyProvider;
    public final Provider featureControllerProvider;
    public final Provider timeoutMonitorProvider;
    public final Provider targetInfoProvider;
    public final Provider notifierProvider;
    public final Provider monitorProvider;
    public final Provider searchResultsProvider;
    public final Provider displayHandlerProvider;
    public final Provider relayProvider;
    public final Provider eventControllerProvider;
    public final Provider defaultListenerProvider;
    public final Provider setupProvider;
    public final Provider gestureProvider;
    public final Provider filterStateProvider;
    public final Provider sortStateProvider;
    public final Provider sessionCallbackProvider;
    public final Provider immutableSetWrapperProvider;
    public final Provider metricsProvider;
    public final Provider sessionResolverProvider;
    public final Provider summaryStateProvider;
    /**
     * Unbound when created, because the presenter chain that needs it is built before the overlay
     * factory it delegates to; the constructor binds it once, near its end.
     */
    public final DeferredProvider overlayProvider;
    public final Provider executionProvider;
    public final Provider cacheMonitorProvider;
    public final Provider stateSourceProvider;
    public final Provider signalSourceProvider;
    public final Provider signalMonitorProvider;
    public final Provider responseProvider;
    public final Provider rootStateProvider;

    /**
     * Reads its inputs only from config, scope, appContext and host, and assigns every final
     * field. Java rejects reading a final field, even as this.x, before it is assigned, so a step
     * can only move to after the steps whose fields it uses. Many locals below are plain aliases
     * of one value; knowing which names share an object matters before swapping any of them.
     */
    public RootComponent(AppComponent2 config, AppComponent4 scope, AppContext appContext, Host host) {
        this.config = config;
        this.scope = scope;
        this.host = host;
        this.appContext = appContext;
        // This single RequestTargetFactory serves the whole graph; sessionTargetFactory,
        // sharedTargetFactory and stateTargetFactory are later assigned this same instance.
        RequestTargetFactory targetFactory = new RequestTargetFactory(appContext);
        Provider contextSource = scope.contextProvider;
        ContextModule contextModule = config.contextModule;
        this.contextTargetProvider = Providers.memoize(new EventSourceFactory(contextSource, targetFactory, 1));
        targetAdapterProvider = Providers.memoize(new SourceAdapterFactory(this.contextTargetProvider));
        Provider configSource = config.configSource;
        configProvider = Providers.memoize(new ConfigFactory(configSource, 1));
        this.targetProvider = Providers.memoize(new TargetFactory(targetFactory, 1));
        StorageModule storageModule = config.storageModule;
        IdentityModule identity = SharedModules.identity;
        // identity comes from SharedModules and is reused by SessionFactory when the session
        // provider is built.
        this.rendererProvider = Providers.memoize(new RendererFactory(storageModule, this.targetProvider, identity, 0));
        ThreadingModule threadingModule = config.threadingModule;
        handlerProvider = Providers.memoize(new HandlerFactory(threadingModule, this.rendererProvider, 0));
        moduleProvider = Providers.memoize(new ModuleFactory(this.rendererProvider, configProvider, 2, 0));
        Provider executor = config.executorProvider;
        Provider handlerSource = config.handlerSource;
        // contextTarget is the same provider as contextTargetProvider; SetupFactory for the
        // default listener receives it.
        Provider contextTarget = this.contextTargetProvider;
        // The cache entry provider needs config, handler and module providers, so it comes after
        // all three; cacheEntry and cacheEntryRef below alias it.
        this.cacheEntryProvider = Providers.memoize(new LoaderFactory(configProvider, handlerProvider, executor, moduleProvider, handlerSource));
        FallbackModule fallback = SharedModules.fallback;
        // cacheTargetProvider goes into the state-holder group's collection list, not its
        // single-element list.
        cacheTargetProvider = Providers.memoize(new EventSourceFactory(this.cacheEntryProvider, this.targetProvider));
        HostViewFactory hostViewFactory = new HostViewFactory(host);
        ViewWrapperFactory viewWrapperFactory = new ViewWrapperFactory(hostViewFactory);
        // ListenerFactory wraps the host view chain; HostViewFactory, then ViewWrapperFactory,
        // then this listener, none of them memoize-wrapped.
        ListenerFactory wrappedViewListener = new ListenerFactory(viewWrapperFactory, 7, 0);
        int defaultSize = ProviderSet.defaultSize;
        // each set: providers of single elements first, providers of collections second
        List stateHolderProviders = new ArrayList<>(2);
        List stateHolderSetProviders = new ArrayList<>(3);
        stateHolderSetProviders.add(scope.stateHolderListenerSet);
        stateHolderSetProviders.add(scope.stateHolderExtraListenerSet);
        stateHolderProviders.add(targetAdapterProvider);
        stateHolderSetProviders.add(cacheTargetProvider);
        stateHolderProviders.add(wrappedViewListener);
        // Two single-element providers (target adapter and wrapped view listener) and three
        // collection providers (two scope sets and cacheTargetProvider).
        ProviderSet stateHolderSet = new ProviderSet(stateHolderProviders, stateHolderSetProviders);
        this.stateHolderProvider = Providers.memoize(new EmitterFactory(4, stateHolderSet));
        this.displayInfoProvider = Providers.memoize(SharedFactories.displayInfo);
        // executorSource is config.executorProvider; the same provider is read again under the
        // names displayExecutor, clickExecutor, monitorExecutor, gestureExecutor, metricsExecutor
        // and others below.
        Provider executorSource = config.executorProvider;
        this.displayInfoListenerProvider = Providers.memoize(new InfoFactory(this.displayInfoProvider, executorSource, 1));
        ParsedRequestFactory parsedRequestFactory = new ParsedRequestFactory(appContext);
        RequestDetailsFactory requestDetailsFactory = new RequestDetailsFactory(appContext);
        Provider cacheEntry = this.cacheEntryProvider;
        // threading, sessionThreading, containerThreading and executionThreading all read
        // config.threadingModule, so they are one module.
        ThreadingModule threading = config.threadingModule;
        Provider target = this.targetProvider;
        Provider stateHolder = this.stateHolderProvider;
        this.resolverProvider = Providers.memoize(new ResolverFactory(threading, 10));
        this.registryProvider = Providers.memoize(RegistryFactories.registry);
        SettingsModule settingsModule = config.settingsModule;
        Provider configSignals = config.signalSource;
        Provider displayInfo = this.displayInfoProvider;
        Provider clockSource = config.clockSource;
        Provider displayInfoListener = this.displayInfoListenerProvider;
        // SignalFactory needs the resolver and registry providers assigned just above, plus the
        // fallback module taken from SharedModules earlier.
        this.signalProvider = Providers.memoize(new SignalFactory(threading, settingsModule, this.resolverProvider, this.registryProvider, fallback, configSignals, clockSource, 0));
        Provider timingSource = config.timingSource;
        Provider reportSource = config.reportSource;
        Provider reportSink = scope.reportSink;
        Provider sink;
        // The inline sink = reportSink keeps scope.reportSink under a second name so
        // ViewEventFactory below receives the same provider.
        reportProvider = Providers.memoize(new ReportFactory(timingSource, reportSource, targetFactory, requestDetailsFactory, this.signalProvider, sink = reportSink));
        HostOptionsFactory hostOptionsFactory = new HostOptionsFactory(host);
        Provider viewEventSource = scope.viewEventSource;
        Provider viewSource = config.viewSource;
        Provider viewEventOptions = scope.viewEventOptions;
        Provider signal = this.signalProvider;
        ExtrasModule extrasModule = scope.extrasModule;
        HostOptionsFactory presenterHostOptions;
        ParsedRequestFactory sessionRequestFactory;
        RequestTargetFactory sessionTargetFactory;
        // The inline assignments alias parsedRequestFactory as sessionRequestFactory and
        // hostOptionsFactory as presenterHostOptions, which SessionFactory and PresenterFactory
        // receive later. viewEventListenerProvider is wrapped six times below without memoize, by
        // EmitterFactory, ResolverFactory, ObserverFactory, StateFactory, ListenerFactory and
        // ResponseFactory, each feeding a different listener group.
        this.viewEventListenerProvider = Providers.memoize(new ViewEventFactory(threading, executorSource, clockSource, sessionRequestFactory = parsedRequestFactory, sessionTargetFactory = targetFactory, viewEventSource, reportProvider, presenterHostOptions = hostOptionsFactory, hostViewFactory, viewSource, viewEventOptions, sink, extrasModule));
        EmitterFactory viewEventEmitter = new EmitterFactory(this.viewEventListenerProvider, 2, 0);
        PolicyModule policyModule = config.policyModule;
        policyProvider = Providers.memoize(new PolicyFactory(targetFactory, policyModule, 0));
        // Wraps policyProvider for the detail-state group; cachePolicyProvider below is a separate
        // PolicyFactory built from the cache entry and target providers.
        ObserverFactory policyObserver = new ObserverFactory(policyProvider, 2, 0);
        List detailStateProviders = new ArrayList<>(4);
        List detailStateSetProviders = new ArrayList<>(2);
        detailStateProviders.add(scope.detailListener);
        detailStateSetProviders.add(scope.detailListenerSet);
        detailStateSetProviders.add(scope.detailExtraListenerSet);
        detailStateProviders.add(displayInfoListener);
        detailStateProviders.add(viewEventEmitter);
        detailStateProviders.add(policyObserver);
        // Four single-element providers (scope detail listener, display info listener, view event
        // emitter, policy observer) and two scope collection providers.
        ProviderSet detailStateSet = new ProviderSet(detailStateProviders, detailStateSetProviders);
        this.detailStateProvider = Providers.memoize(new CallbackFactory(3, detailStateSet));
        ThreadingModule sessionThreading = config.threadingModule;
        Provider sessionSource = config.sessionSource;
        Provider layoutSource = config.layoutSource;
        Provider queueSource = config.queueSource;
        // The session provider reuses the threading module, both layout and queue sources from
        // config, and the shared request and target factories.
        this.sessionProvider = Providers.memoize(new SessionFactory(sessionThreading, sessionSource, layoutSource, sessionRequestFactory, sessionTargetFactory, queueSource, identity));
        sessionConfigProvider = Providers.memoize(new ConfigFactory(this.sessionProvider, 3, 0));
        Provider displayExecutor = config.executorProvider;
        Provider displayInfoSource;
        // displayInfoSource aliases displayInfoProvider; CacheFactory, ClickFactory,
        // ModuleFactory, MonitorFactory, HandlerFactory, GestureFactory, MetricsFactory and
        // AssemblerFactory all receive this one provider.
        displayCacheProvider = Providers.memoize(new CacheFactory(displayInfoSource = displayInfo, displayExecutor, 1));
        Provider regionSource = config.regionSource;
        RegionModule regionModule = scope.regionModule;
        Provider detailState = this.detailStateProvider;
        regionModuleProvider = Providers.memoize(new ModuleFactory(regionSource, regionModule, 4));
        // triggerProvider derives from the region module provider and is placed in the page-state
        // collection list.
        triggerProvider = Providers.memoize(new TriggerFactory(regionModuleProvider, 1, 0));
        ResolverFactory viewEventResolver = new ResolverFactory(this.viewEventListenerProvider, 3, 0);
        List pageStateProviders = new ArrayList<>(5);
        List pageStateSetProviders = new ArrayList<>(3);
        pageStateProviders.add(scope.pageListener);
        pageStateProviders.add(scope.pageExtraListener);
        pageStateSetProviders.add(scope.pageListenerSet);
        pageStateSetProviders.add(scope.pageExtraListenerSet);
        pageStateProviders.add(sessionConfigProvider);
        pageStateProviders.add(displayCacheProvider);
        pageStateSetProviders.add(triggerProvider);
        pageStateProviders.add(viewEventResolver);
        // Five single-element providers and three collection providers; each ArrayList capacity
        // above equals its add count.
        ProviderSet pageStateSet = new ProviderSet(pageStateProviders, pageStateSetProviders);
        pageStateProvider = Providers.memoize(new ListenerFactory(4, pageStateSet));
        ThreadingModule containerThreading = config.threadingModule;
        StorageModule containerStorageModule = config.storageModule;
        Provider containerLayoutSource = config.layoutSource;
        Provider viewEventListener = this.viewEventListenerProvider;
        Provider registry = this.registryProvider;
        StorageModule containerStorage;
        Provider containerLayout;
        HostViewFactory sharedHostView;
        // Inline assignments alias the storage module, host view factory and layout source so
        // BindingFactory and LayoutFactory receive the same objects.
        pageModelProvider = Providers.memoize(new PageModelFactory(containerThreading, containerStorage = containerStorageModule, targetFactory, sharedHostView = hostViewFactory, containerLayout = containerLayoutSource));
        Provider pageState = pageStateProvider;
        Provider session = this.sessionProvider;
        // The binding listener needs pageModelProvider, so the page model is created first; the
        // binding listener is later reused by bindingTarget, hostBindingCache and buildRegistry.
        bindingListenerProvider = Providers.memoize(new BindingFactory(containerThreading, sharedHostView, targetFactory, containerStorage, pageModelProvider, 1));
        TargetFactory bindingTarget = new TargetFactory(bindingListenerProvider, 2, 0);
        RequestTargetFactory sharedTargetFactory;
        // sharedTargetFactory becomes another name for the single target factory, used from here
        // to the end.
        LayoutFactory layoutFactory = new LayoutFactory(sharedHostView, containerLayout, sharedTargetFactory = targetFactory);
        ImpressionFactory layoutImpression = new ImpressionFactory(layoutFactory, 2, 0);
        sessionImpressionProvider = Providers.memoize(new ImpressionFactory(session, 4));
        Provider clickExecutor = config.executorProvider;
        clickProvider = Providers.memoize(new ClickFactory(displayInfoSource, clickExecutor, 1));
        displayModuleProvider = Providers.memoize(new ModuleFactory(displayInfoSource, clickExecutor, 5));
        List dispatchProviders = new ArrayList<>(1);
        List dispatchSetProviders = new ArrayList<>(1);
        dispatchSetProviders.add(scope.dispatchListenerSet);
        dispatchProviders.add(displayModuleProvider);
        ProviderSet dispatchSet = new ProviderSet(dispatchProviders, dispatchSetProviders);
        // The dispatch provider combines displayModuleProvider with the scope dispatch set; both
        // dispatchTarget and dispatchNotice below wrap it, so it feeds the feature and relay
        // groups.
        dispatchProvider = Providers.memoize(new DispatchFactory(dispatchSet, sharedTargetFactory, 1));
        TargetFactory dispatchTarget = new TargetFactory(dispatchProvider, 3, null);
        Provider bindingListener = bindingListenerProvider;
        Provider viewEvents;
        ObserverFactory viewEventObserver = new ObserverFactory(viewEvents = viewEventListener, 1, 0);
        cachePolicyProvider = Providers.memoize(new PolicyFactory(cacheEntry, target));
        // This group holds eight single-element providers and three collection providers, the
        // largest ProviderSet built directly here.
        List featureControllerProviders = new ArrayList<>(8);
        Provider dispatch = dispatchProvider;
        List featureControllerSetProviders = new ArrayList<>(3);
        featureControllerProviders.add(scope.featureListener);
        featureControllerProviders.add(scope.featureExtraListener);
        featureControllerSetProviders.add(scope.featureListenerSet);
        featureControllerSetProviders.add(scope.featureExtraListenerSet);
        featureControllerProviders.add(bindingTarget);
        featureControllerProviders.add(layoutImpression);
        featureControllerProviders.add(sessionImpressionProvider);
        featureControllerProviders.add(clickProvider);
        featureControllerProviders.add(dispatchTarget);
        featureControllerProviders.add(viewEventObserver);
        featureControllerSetProviders.add(cachePolicyProvider);
        ProviderSet featureControllerSet = new ProviderSet(featureControllerProviders, featureControllerSetProviders);
        // The feature controller is built from the whole feature set; eventControllerProvider and
        // getFeatureController both read it.
        featureControllerProvider = Providers.memoize(new TargetFactory(featureControllerSet, 5));
        StateFactory viewEventState = new StateFactory(viewEvents, 0);
        List timeoutMonitorProviders = new ArrayList<>(1);
        List timeoutMonitorSetProviders = new ArrayList<>(1);
        timeoutMonitorSetProviders.add(scope.timeoutListenerSet);
        timeoutMonitorProviders.add(viewEventState);
        ProviderSet timeoutMonitorSet = new ProviderSet(timeoutMonitorProviders, timeoutMonitorSetProviders);
        // The timeout monitor goes to AssemblerFactory below and is also read directly in
        // buildController.
        timeoutMonitorProvider = Providers.memoize(new CallbackFactory(4, timeoutMonitorSet));
        Provider targetTimingSource = config.timingSource;
        targetInfoProvider = Providers.memoize(new InfoFactory(sharedTargetFactory, targetTimingSource, 2));
        RelayFactory targetInfoRelay = new RelayFactory(targetInfoProvider, 4, null);
        List notifierProviders = new ArrayList<>(1);
        List notifierSetProviders = new ArrayList<>(1);
        notifierSetProviders.add(scope.notifierListenerSet);
        notifierProviders.add(targetInfoRelay);
        ProviderSet notifierSet = new ProviderSet(notifierProviders, notifierSetProviders);
        // The notifier feeds PresenterFactory and is read directly by buildController and
        // buildSummaryModel.
        notifierProvider = Providers.memoize(new NoticeFactory(notifierSet, 3));
        Provider monitorExecutor = config.executorProvider;
        monitorProvider = Providers.memoize(new MonitorFactory(displayInfoSource, monitorExecutor, 2));
        List searchResultsProviders = new ArrayList<>(1);
        List searchResultsSetProviders = new ArrayList<>(1);
        searchResultsSetProviders.add(scope.searchListenerSet);
        searchResultsProviders.add(monitorProvider);
        ProviderSet searchResultsSet = new ProviderSet(searchResultsProviders, searchResultsSetProviders);
        searchResultsProvider = Providers.memoize(new SetupFactory(6, searchResultsSet));
        Provider displayHandlerExecutor = config.executorProvider;
        displayHandlerProvider = Providers.memoize(new HandlerFactory(displayInfoSource, displayHandlerExecutor, 2));
        NoticeFactory dispatchNotice = new NoticeFactory(dispatch, 2, 0);
        List relayProviders = new ArrayList<>(2);
        List relaySetProviders = new ArrayList<>(1);
        relaySetProviders.add(scope.relayListenerSet);
        relayProviders.add(displayHandlerProvider);
        relayProviders.add(dispatchNotice);
        ProviderSet relaySet = new ProviderSet(relayProviders, relaySetProviders);
        // Relay group: the display handler and the dispatch notice as single elements plus the
        // scope relay set.
        relayProvider = Providers.memoize(new RelayFactory(relaySet, 6));
        // The event controller joins the target factory, feature controller and relay;
        // HostControllerFactory, eventControllerRelay and buildRegistry consume it.
        eventControllerProvider = Providers.memoize(new ControllerFactory(sharedTargetFactory, featureControllerProvider, relayProvider));
        defaultListenerProvider = Providers.memoize(new SetupFactory(contextTarget));
        // setupProvider is derived from the detail state provider and then wrapped by StateFactory
        // into the filter-state group.
        setupProvider = Providers.memoize(new SetupFactory(3, detailState));
        StateFactory setupState = new StateFactory(setupProvider, 3, 0);
        Provider gestureExecutor = config.executorProvider;
        gestureProvider = Providers.memoize(new GestureFactory(displayInfoSource, gestureExecutor, 1));
        List filterStateProviders = new ArrayList<>(2);
        List filterStateSetProviders = new ArrayList<>(1);
        filterStateSetProviders.add(scope.filterListenerSet);
        filterStateProviders.add(setupState);
        filterStateProviders.add(gestureProvider);
        ProviderSet filterStateSet = new ProviderSet(filterStateProviders, filterStateSetProviders);
        filterStateProvider = Providers.memoize(new ProgressFactory(2, filterStateSet));
        // Collections.emptyList is immutable, so a single-element provider can be added to this
        // group only after replacing it with an ArrayList.
        List sortStateProviders = Collections.emptyList();
        List sortStateSetProviders = new ArrayList<>(1);
        sortStateSetProviders.add(scope.sortListenerSet);
        ProviderSet sortStateSet = new ProviderSet(sortStateProviders, sortStateSetProviders);
        sortStateProvider = Providers.memoize(new CompletionFactory(sortStateSet));
        Provider sessionRef;
        // sessionRef aliases the session provider; the session resolver below uses it too.
        sessionCallbackProvider = Providers.memoize(new CallbackFactory(sessionRef = session, 2, 0));
        List badgeProviders = new ArrayList<>(1);
        // Immutable as well; the badge group has only the session callback as a single element.
        List badgeSetProviders = Collections.emptyList();
        badgeProviders.add(sessionCallbackProvider);
        ProviderSet badgeSet = new ProviderSet(badgeProviders, badgeSetProviders);
        immutableSetWrapperProvider = Providers.memoize(new TriggerFactory(2, badgeSet));
        Provider metricsExecutor = config.executorProvider;
        metricsProvider = Providers.memoize(new MetricsFactory(displayInfoSource, metricsExecutor, 0));
        ListenerFactory viewEventMetrics = new ListenerFactory(viewEvents, 2);
        List metricsProviders = new ArrayList<>(2);
        List metricsSetProviders = new ArrayList<>(1);
        metricsSetProviders.add(scope.metricsListenerSet);
        metricsProviders.add(metricsProvider);
        metricsProviders.add(viewEventMetrics);
        ProviderSet metricsSet = new ProviderSet(metricsProviders, metricsSetProviders);
        // Not memoize-wrapped; the metrics set is consumed only through SummaryFactory.
        MetricsSetFactory metricsSetFactory = new MetricsSetFactory(metricsSet);
        sessionResolverProvider = Providers.memoize(new ResolverFactory(sessionRef, 4, 0));
        List sessionResolverProviders = new ArrayList<>(1);
        List sessionResolverSetProviders = Collections.emptyList();
        sessionResolverProviders.add(sessionResolverProvider);
        ProviderSet sessionResolverSet = new ProviderSet(sessionResolverProviders, sessionResolverSetProviders);
        Provider summaryClock = config.clockSource;
        // The summary state combines the metrics set, a set holding only the session resolver, and
        // the config clock.
        summaryStateProvider = Providers.memoize(new SummaryFactory(metricsSetFactory, sessionResolverSet, summaryClock, 1));
        HostControllerFactory hostController = new HostControllerFactory(host, eventControllerProvider, 0);
        CacheFactory hostBindingCache = new CacheFactory(host, bindingListener);
        Provider presenterContext = scope.contextProvider;
        StorageModule presenterStorage = config.storageModule;
        RegionModule presenterRegion = scope.regionModule;
        Provider filterState = filterStateProvider;
        Provider eventController = eventControllerProvider;
        Provider searchResults = searchResultsProvider;
        Provider notifier = notifierProvider;
        BindingFactory hostBinding = new BindingFactory(host, presenterContext, presenterStorage, sharedTargetFactory, presenterRegion);
        ResponseFactory viewEventResponse = new ResponseFactory(viewEventListener, 1, 0);
        // The sizes equal the calls below: nine addProvider and five addCollectionProvider;
        // hostController is added as a collection provider.
        ProviderSetBuilder registrySetBuilder = new ProviderSetBuilder(9, 5);
        registrySetBuilder.addProvider(scope.adListener);
        registrySetBuilder.addCollectionProvider(scope.adListenerSet);
        registrySetBuilder.addProvider(scope.eventListener);
        registrySetBuilder.addProvider(scope.lifecycleListener);
        registrySetBuilder.addCollectionProvider(scope.loadListenerSet);
        registrySetBuilder.addCollectionProvider(scope.pluginListenerSet);
        registrySetBuilder.addCollectionProvider(scope.trackingListenerSet);
        registrySetBuilder.addProvider(scope.displayListener);
        registrySetBuilder.addProvider(scope.viewListener);
        registrySetBuilder.addCollectionProvider(hostController);
        registrySetBuilder.addProvider(hostBindingCache);
        registrySetBuilder.addProvider(hostBinding);
        registrySetBuilder.addProvider(defaultListenerProvider);
        registrySetBuilder.addProvider(viewEventResponse);
        ProviderSet registrySet = registrySetBuilder.build();
        // Pairs the host with the registry set; AssemblerFactory receives this dispatch factory.
        DispatchFactory hostDispatch = new DispatchFactory(host, registrySet);
        ContextNameFactory contextNameFactory = new ContextNameFactory(appContext);
        Provider serverConfig = scope.serverConfigProvider;
        Provider requestToken = scope.requestTokenProvider;
        // Request metadata comes from the target factory, the context name, scope server config,
        // request details and request token; buildController builds the same five inputs by hand
        // in this order.
        RequestMetadataFactory requestMetadataFactory = new RequestMetadataFactory(sharedTargetFactory, contextNameFactory, serverConfig, requestDetailsFactory, requestToken);
        List extrasProviders = new ArrayList<>(1);
        List extrasSetProviders = new ArrayList<>(1);
        extrasSetProviders.add(scope.extrasListenerSet);
        extrasProviders.add(scope.extrasListener);
        ProviderSet extrasSet = new ProviderSet(extrasProviders, extrasSetProviders);
        ExtrasSetFactory extrasSetFactory = new ExtrasSetFactory(extrasSet);
        PermissionModule permissionModule = scope.permissionModule;
        // The assembler takes nine inputs, including the state holder, host dispatch and timeout
        // monitor built above, so it can only be created after all of them.
        AssemblerFactory assemblerFactory = new AssemblerFactory(parsedRequestFactory, sharedTargetFactory, stateHolder, hostDispatch, permissionModule, requestMetadataFactory, displayInfoSource, extrasSetFactory, timeoutMonitorProvider);
        HostFrameFactory hostFrameFactory = new HostFrameFactory(host);
        HostBridgeFactory hostBridgeFactory = new HostBridgeFactory(host);
        // PresenterFactory takes overlayProvider, while OverlayFactory takes the presenter wrapper
        // built from that PresenterFactory; creating the deferred slot first and binding it after
        // OverlayFactory exists resolves this circular dependency.
        overlayProvider = new DeferredProvider();
        Provider overlayContext = scope.contextProvider;
        ScheduleModule scheduleModule = scope.scheduleModule;
        Provider presenterExecutor = config.executorProvider;
        PresenterFactory presenterFactory = new PresenterFactory(assemblerFactory, overlayContext, hostFrameFactory, presenterHostOptions, sharedHostView, hostBridgeFactory, scheduleModule, notifier, overlayProvider, presenterExecutor);
        PresenterWrapperFactory presenterWrapperFactory = new PresenterWrapperFactory(presenterFactory);
        OverlayModule overlayModule = scope.overlayModule;
        RegionModule overlayRegion = scope.regionModule;
        Provider overlayLayout = config.layoutSource;
        OverlayFactory overlayFactory = new OverlayFactory(overlayContext, overlayModule, overlayRegion, presenterWrapperFactory, overlayLayout, 1);
        // the deferred provider may only be bound once
        if (overlayProvider.delegate != null) {
            throw new IllegalStateException();
        }
        // buildController later wraps overlayProvider with Providers.lazy instead of calling get
        // here, so the delegate is only needed after construction.
        overlayProvider.delegate = overlayFactory;
        RelayFactory eventControllerRelay = new RelayFactory(eventController, 3, 0);
        ThreadingModule executionThreading = config.threadingModule;
        RegionModule executionRegion = scope.regionModule;
        ExecutionFactory executionFactory = new ExecutionFactory(executionThreading, executionRegion);
        executionProvider = Providers.memoize(new ResolverFactory(executionFactory, 2));
        // Not memoize-wrapped; it is the only single-element provider of the state-source group.
        ResolverFactory executionResolver = new ResolverFactory(executionProvider);
        Provider visibilityExecutor = config.executorProvider;
        VisibilityFactory visibilityFactory = new VisibilityFactory(sharedHostView, visibilityExecutor);
        VisibilityListenerFactory visibilityListenerFactory = new VisibilityListenerFactory(visibilityFactory, 2, 0);
        Provider cacheEntryRef;
        // cacheEntryRef gets one more alias of the cache entry provider, which CoordinatorFactory
        // receives later.
        this.cacheMonitorProvider = Providers.memoize(new MonitorFactory(cacheEntryRef = cacheEntry, target));
        List stateSourceProviders = new ArrayList<>(1);
        List stateSourceSetProviders = new ArrayList<>(4);
        stateSourceSetProviders.add(scope.stateSourceListenerSet);
        stateSourceSetProviders.add(eventControllerRelay);
        stateSourceProviders.add(executionResolver);
        stateSourceSetProviders.add(visibilityListenerFactory);
        stateSourceSetProviders.add(this.cacheMonitorProvider);
        // One single-element provider and four collection providers: the scope set, the event
        // controller relay, the visibility listener and the cache monitor.
        ProviderSet stateSourceSet = new ProviderSet(stateSourceProviders, stateSourceSetProviders);
        Provider stateContext = scope.contextProvider;
        RequestTargetFactory stateTargetFactory;
        Provider stateSource;
        // The chained assignment stores one provider in both the field and the local stateSource,
        // and stateTargetFactory is again the shared target factory.
        stateSourceProvider = stateSource = Providers.memoize(new StateMachineFactory(stateContext, stateSourceSet, stateTargetFactory = sharedTargetFactory, 1));
        StorageModule signalStorage = config.storageModule;
        Provider signalSource;
        this.signalSourceProvider = signalSource = Providers.memoize(new SignalSourceFactory(stateContext, signalStorage, stateTargetFactory));
        Provider signalMonitor;
        // The signal monitor depends on signalSourceProvider, so the signal source must be
        // assigned first.
        signalMonitorProvider = signalMonitor = Providers.memoize(new MonitorFactory(stateContext, this.signalSourceProvider, 1, 0));
        ReporterModule reporterModule = scope.reporterModule;
        EmitterFactory reporterEmitter = new EmitterFactory(reporterModule, 1);
        List responseProviders = new ArrayList<>(1);
        List responseSetProviders = new ArrayList<>(1);
        responseSetProviders.add(scope.responseListenerSet);
        responseProviders.add(reporterEmitter);
        ProviderSet responseSet = new ProviderSet(responseProviders, responseSetProviders);
        Provider response;
        // The response group has only the reporter emitter as single element plus the scope
        // response set.
        responseProvider = response = Providers.memoize(new ResponseFactory(2, responseSet));
        Provider coordinatorSource = scope.coordinatorSource;
        Provider themeState = scope.themeStateProvider;
        Provider coordinatorExecutor = config.executorProvider;
        Provider coordinatorView = config.viewSource;
        Provider coordinatorQueue = config.queueSource;
        Provider coordinatorTiming = config.timingSource;
        Provider coordinatorLayout = config.layoutSource;
        // CoordinatorFactory takes eighteen inputs spanning page, detail, filter, state, signal,
        // search and registry providers plus config sources, so it can only be built after all of
        // them, as the last step.
        rootStateProvider = Providers.memoize(new CoordinatorFactory(pageState, detailState, coordinatorSource, filterState, themeState, coordinatorExecutor, stateSource, cacheEntryRef, signalMonitor, signalSource, coordinatorView, response, coordinatorQueue, coordinatorTiming, coordinatorLayout, searchResults,
                signal, registry));
    }

    @Override
    public final Controller buildController() {
        // The static lookups are keyed by appContext and do not go through the provider fields.
        ParsedRequest parsedRequest = ParsedRequestFactory.requestFor(this.appContext);
        RequestTarget requestTarget = RequestTargetFactory.targetFor(this.appContext);
        StateHolder stateHolder = (StateHolder) stateHolderProvider.get();
        ListenerRegistry registry = buildRegistry();
        RequestOptions requestOptions = this.scope.scopeModule.requestOptions;
        AppContext context = this.appContext;
        RequestTarget metadataTarget = RequestTargetFactory.targetFor(context);
        String name = (String) context.name;
        ServerConfig serverConfig = (ServerConfig) this.scope.serverConfigProvider.get();
        RequestDetails details = this.appContext.details();
        String requestToken = (String) this.scope.requestTokenProvider.get();
        // RequestMetadata is built here directly from the values the constructor gives
        // RequestMetadataFactory as factories, in the same argument order.
        RequestMetadata metadata = new RequestMetadata(metadataTarget, name, serverConfig, details, requestToken);
        DisplayInfo displayInfo = (DisplayInfo) this.displayInfoProvider.get();
        AppComponent4 scope = this.scope;
        // Capacity 2 matches one addAll of the scope presenter listeners and one add of the status
        // listener pair.
        SetAccumulator listeners = new SetAccumulator(2);
        listeners.addAll(scope.scopeModule.presenterListeners);
        StatusListener statusListener = (StatusListener) this.scope.statusListenerProvider.get();
        ListenerExecutor standard = ListenerExecutors.standard;
        androidx.activity.y_2.x(standard);
        // The status listener runs on the standard executor; the emitter receives the frozen set
        // of both groups.
        listeners.add(new ListenerPair(statusListener, standard));
        FrozenSet listenerSet = listeners.build();
        StatusEmitter statusEmitter = new StatusEmitter(listenerSet);
        TimeoutMonitor timeoutMonitor = (TimeoutMonitor) timeoutMonitorProvider.get();
        PresenterContext presenterContext = new PresenterContext(parsedRequest, requestTarget, stateHolder, registry, requestOptions, metadata, displayInfo, statusEmitter, timeoutMonitor);
        Context androidContext = (Context) this.scope.contextProvider.get();
        Host currentHost = host;
        ViewTarget viewTarget = currentHost.viewTarget;
        androidx.activity.y_2.x(viewTarget);
        View view = currentHost.view;
        androidx.activity.y_2.x(view);
        DisplayCallback displayCallback = currentHost.displayCallback;
        HostListener hostListener = currentHost.hostListener;
        OverlaySettings overlaySettings = this.scope.overlay.settings;
        androidx.activity.y_2.x(overlaySettings);
        Notifier notifier = (Notifier) notifierProvider.get();
        // Wraps the deferred overlay provider bound in the constructor rather than fetching the
        // overlay now.
        LazyValue overlay = Providers.lazy(overlayProvider);
        Executor executor = (Executor) this.config.executorProvider.get();
        return new Controller(presenterContext, androidContext, viewTarget, view, displayCallback, hostListener, overlaySettings, notifier, overlay, executor);
    }

    /**
     * Collects listener pairs, each listener paired with an executor, in a fixed order and lets
     * the host turn the frozen set into a registry. It reads its providers each time it is called,
     * and buildController, buildScreenModel and buildDetailModel all call it.
     */
    public final ListenerRegistry buildRegistry() {
        AppComponent4 scope = this.scope;
        int initialSize = FrozenSet.initialSize;
        // Capacity 14 equals the add and addAll calls below, nine single entries and five
        // collections, in the same slot order as registrySetBuilder in the constructor.
        SetAccumulator listeners = new SetAccumulator(14);
        listeners.add((ListenerPair) scope.adListener.get());
        listeners.addAll((Iterable) this.scope.adListenerSet.get());
        listeners.add((ListenerPair) this.scope.eventListener.get());
        listeners.add((ListenerPair) this.scope.lifecycleListener.get());
        PermissionTracker permissionTracker = (PermissionTracker) this.scope.permissionTrackerProvider.get();
        ListenerExecutor standard = ListenerExecutors.standard;
        androidx.activity.y_2.x(standard);
        // Listeners for the permission tracker are created here with the standard executor and
        // added as one collection.
        Set trackerListeners = TrackerListeners.create(permissionTracker, standard);
        androidx.activity.y_2.x(trackerListeners);
        listeners.addAll(trackerListeners);
        listeners.addAll(this.scope.scopeModule.registryListeners);
        ScopeModule scopeModule = this.scope.scopeModule;
        Set emptyListeners = Collections.emptySet();
        androidx.activity.y_2.x(emptyListeners);
        listeners.addAll(emptyListeners);
        listeners.add((ListenerPair) this.scope.displayListener.get());
        listeners.add((ListenerPair) this.scope.viewListener.get());
        EventController eventController = (EventController) eventControllerProvider.get();
        ListenerExecutor deferred;
        // The event controller is wrapped in a singleton set and runs on the deferred executor,
        // which is kept in a local and reused for ContextListener below.
        Set controllerListeners = Collections.singleton(new ListenerPair(eventController, deferred = ListenerExecutors.deferred));
        androidx.activity.y_2.x(controllerListeners);
        listeners.addAll(controllerListeners);
        BindingListener bindingListener = (BindingListener) bindingListenerProvider.get();
        // The binding listener is the only entry paired with the immediate executor.
        listeners.add(new ListenerPair(bindingListener, ListenerExecutors.immediate));
        Context context = (Context) this.scope.contextProvider.get();
        ClientInfo clientInfo = config.client.info;
        androidx.activity.y_2.x(clientInfo);
        AppComponent4 requestScope = this.scope;
        RequestTarget requestTarget = RequestTargetFactory.targetFor(this.appContext);
        RequestTiming timing = requestScope.request.timing;
        androidx.activity.y_2.x(timing);
        // ContextListener is built directly from the Android context, client info, request target
        // and request timing instead of coming from a provider.
        listeners.add(new ListenerPair(new ContextListener(context, clientInfo, requestTarget, timing), deferred));
        listeners.add((ListenerPair) defaultListenerProvider.get());
        ViewEventListener viewEventListener = (ViewEventListener) viewEventListenerProvider.get();
        // The view event listener runs on the standard executor, like the status and tracker
        // listeners.
        listeners.add(new ListenerPair(viewEventListener, standard));
        FrozenSet listenerSet = listeners.build();
        return host.createRegistry(listenerSet);
    }

    @Override
    public final FeatureController getFeatureController() {
        return (FeatureController) featureControllerProvider.get();
    }

    public final StateHolder getStateHolder() {
        return (StateHolder) stateHolderProvider.get();
    }

    public final StateSource getStateSource() {
        return (StateSource) stateSourceProvider.get();
    }

    public final RootState getRootState() {
        return (RootState) rootStateProvider.get();
    }

    /**
     * Gathers ten parts from the provider fields and a registry from buildRegistry, so each call
     * builds a new listener set.
     */
    public final ScreenModel buildScreenModel() {
        PageState pageState = (PageState) pageStateProvider.get();
        SearchResults searchResults = (SearchResults) searchResultsProvider.get();
        FeatureController featureController = (FeatureController) featureControllerProvider.get();
        DetailState detailState = (DetailState) detailStateProvider.get();
        AppComponent4 scope = this.scope;
        ListenerRegistry registry = buildRegistry();
        ThemeState themeState = (ThemeState) scope.themeStateProvider.get();
        FilterState filterState = (FilterState) filterStateProvider.get();
        SortState sortState = (SortState) sortStateProvider.get();
        ImmutableSetWrapper setWrapper = (ImmutableSetWrapper) immutableSetWrapperProvider.get();
        SummaryState summaryState = (SummaryState) summaryStateProvider.get();
        return new ScreenModel(pageState, searchResults, featureController, detailState, registry, themeState, filterState, sortState, setWrapper, summaryState);
    }

    /**
     * Takes the same ten arguments as buildScreenModel in the same order and differs only in the
     * type it constructs.
     */
    public final DetailModel buildDetailModel() {
        PageState pageState = (PageState) pageStateProvider.get();
        SearchResults searchResults = (SearchResults) searchResultsProvider.get();
        FeatureController featureController = (FeatureController) featureControllerProvider.get();
        DetailState detailState = (DetailState) detailStateProvider.get();
        AppComponent4 scope = this.scope;
        ListenerRegistry registry = buildRegistry();
        ThemeState themeState = (ThemeState) scope.themeStateProvider.get();
        FilterState filterState = (FilterState) filterStateProvider.get();
        SortState sortState = (SortState) sortStateProvider.get();
        ImmutableSetWrapper setWrapper = (ImmutableSetWrapper) immutableSetWrapperProvider.get();
        SummaryState summaryState = (SummaryState) summaryStateProvider.get();
        return new DetailModel(pageState, searchResults, featureController, detailState, registry, themeState, filterState, sortState, setWrapper, summaryState);
    }

    public final PageModel getPageModel() {
        return (PageModel) pageModelProvider.get();
    }

    /**
     * Unlike the screen and detail models it needs no registry, so it does not call buildRegistry.
     */
    public final SummaryModel buildSummaryModel() {
        PageState pageState = (PageState) pageStateProvider.get();
        FeatureController featureController = (FeatureController) featureControllerProvider.get();
        Notifier notifier = (Notifier) notifierProvider.get();
        StateSource stateSource = (StateSource) stateSourceProvider.get();
        CacheEntry cacheEntry = (CacheEntry) cacheEntryProvider.get();
        return new SummaryModel(pageState, featureController, notifier, stateSource, cacheEntry);
    }
}
