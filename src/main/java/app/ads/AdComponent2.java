/*
 * Wires the object graph for an ad request. The constructor builds dozens of factories from the
 * application module, the data component, the view module and the signals module, wraps most of
 * them with Providers.cached, and stores them in final fields. The getters hand out what those
 * providers return, cast to registry types. Construction order follows dependencies: each factory
 * takes providers built on earlier lines, ending with compositeProvider, which takes eighteen of
 * them. Grouped inputs are passed as a ProviderList made of two lists, which the local names call
 * providers and collections. getSession and the two signals-session builders read many of these
 * providers at once to assemble larger objects.
 */
package app.ads;

import android.content.Context;

import builders.ProviderListBuilder;

import modules.AdRequestFactory;
import modules.IndexedFactory;
import modules.SetFactory;
import modules.SignalsFactory;
import modules.SwitchFactory;
import modules.ViewModule;

import packages.HtmlFormatter;

import signals.SignalsDefaults;

import wrappers.UrlBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Implements SessionHolder. Each overridden method reads one or more of the provider fields below
 * when it is called, not while the component is being built.
 */
public final class AdComponent2 extends SessionHolder {
    /**
     * The four constructor arguments are kept so that getSession can read view, data, signals and
     * application values on each call, not only while wiring.
     */
    public final ApplicationModule appContext;
    public final AdComponent3 dataComponent;
    public final ViewModule viewModule;
    public final SignalsModule signalsModule;
    /**
     * Each Provider field is assigned exactly once, in the constructor. Java's definite-assignment
     * rules reject reading a final field through this before it is assigned, so moving a line
     * above the providers it uses will not compile.
     */
    public final Provider contextProvider;
    public final Provider contextHolderProvider;
    public final Provider clockProvider;
    public final Provider storageProvider;
    public final Provider handlerProvider;
    public final Provider networkProvider;
    public final Provider fetchProvider;
    public final Provider contextSourceProvider;
    public final Provider collectorProvider;
    public final Provider dispatcherProvider;
    public final Provider sessionProvider;
    public final Provider noopProvider;
    public final Provider cacheProvider;
    public final Provider formatterProvider;
    public final Provider rendererProvider;
    public final Provider settingsProvider;
    public final Provider storage;
    public final Provider loggerProvider;
    public final Provider requestProvider;
    public final Provider responseProvider;
    public final Provider signalsBinder;
    public final Provider rendererBinder;
    public final Provider pageProvider;
    public final Provider bannerProvider;
    public final Provider loaderProvider;
    public final Provider signalsCollector;
    public final Provider rendererFactory;
    public final Provider adRequestProvider;
    public final Provider signalsStorage;
    public final Provider configProvider;
    public final Provider wrapperProvider;
    public final Provider timerProvider;
    public final Provider eventProvider;
    public final Provider timerFactory;
    public final Provider loaderFactory;
    public final Provider tokenProvider;
    public final Provider urlProvider;
    public final Provider hookProvider;
    public final Provider keyProvider;
    public final Provider sinkProvider;
    public final Provider contextSignals;
    public final Provider hashProvider;
    public final Provider encoderProvider;
    public final Provider clientProvider;
    public final Provider decoderProvider;
    public final Provider cookieProvider;
    public final Provider versionProvider;
    public final Provider tokenFactory;
    public final Provider pageHelperProvider;
    public final Provider cacheFactory;
    public final Provider adCacheProvider;
    public final Provider encoderFactory;
    public final Provider requestFactory;
    public final Provider identityProvider;
    public final Provider stateProvider;
    public final Provider cacheFileProvider;
    public final Provider timeoutProvider;
    public final Provider userAgentProvider;
    public final Provider storeProvider;
    public final Provider registryProvider;
    public final Provider signalsBuilderProvider;
    public final Provider compositeProvider;

    public AdComponent2(ApplicationModule appContext, AdComponent3 dataComponent, ViewModule viewModule,
            SignalsModule signalsModule) {
        this.appContext = appContext;
        this.dataComponent = dataComponent;
        this.viewModule = viewModule;
        this.signalsModule = signalsModule;

        // One ContextHolder instance is shared by the storage, settings, logger, request, page,
        // loader, ad request, URL, screen signals, user agent and store factories. All of them
        // read the view module through this same object, and it is not wrapped in
        // Providers.cached.
        ContextHolder contextHolder = new ContextHolder(viewModule);
        // This data-component source is reused later by the user agent, store and registry
        // providers.
        Provider contextSource = dataComponent.contextSource;
        // contextProvider feeds contextHolderProvider on the next line and contextSignals much
        // further down.
        this.contextProvider = Providers.cached(new PairedFactory(contextSource, contextHolder, 1));
        this.contextHolderProvider = Providers.cached(new ContextInfoFactory(this.contextProvider));
        this.clockProvider = Providers.cached(new IndexedFactory(appContext.clockSource, 1));
        this.storageProvider = Providers.cached(new SelectingFactory(contextHolder, 1));
        // The same binding is passed again to RequestSourceFactory, so the handler and request
        // providers share it.
        StaticBinding defaultBinding = androidx.activity.x_2.q;
        this.handlerProvider = Providers.cached(
                new NetworkFactory(appContext.networkModule, this.storageProvider, defaultBinding, 0));
        ContextModule contextModule = appContext.contextModule;
        this.networkProvider = Providers.cached(new ContextSourceFactory(contextModule, this.handlerProvider, 0));
        this.fetchProvider = Providers.cached(new SwitchFactory(this.handlerProvider, this.clockProvider, 2, 0));
        // contextSourceProvider joins clock, network and fetch with the executor and handler
        // sources. collectorProvider, bannerProvider, decoderProvider and timeoutProvider each
        // pair it with storageProvider, and compositeProvider takes it on its own.
        this.contextSourceProvider = Providers.cached(new CollectorFactory(
                this.clockProvider,
                this.networkProvider,
                appContext.executorSource,
                this.fetchProvider,
                appContext.handlerSource));
        // First used by rendererProvider's SessionFactory.
        StaticBinding fallbackBinding = Bindings.FALLBACK;
        this.collectorProvider = Providers.cached(new PairedFactory(this.contextSourceProvider, this.storageProvider));

        // The same signalsSetFactory instance is shared by the signals collector factory, storage,
        // loaderProvider and signalsCollector.
        SignalsSetFactory signalsSetFactory = new SignalsSetFactory(signalsModule);
        SignalsCollectorFactory signalsCollectorFactory = new SignalsCollectorFactory(signalsSetFactory);
        // signalsBinding is not cached; its only use is as a provider in the settings list.
        BindingFactory signalsBinding = new BindingFactory(signalsCollectorFactory, 7, 0);

        int capacityHint = ProviderList.CAPACITY_HINT;
        // The list capacities equal what is added. Here that is two providers
        // (contextHolderProvider and signalsBinding) and three collections (the two data-component
        // settings sources plus collectorProvider). Every ArrayList built below follows the same
        // rule.
        List settingsProviders = new ArrayList<>(2);
        List settingsCollections = new ArrayList<>(3);
        settingsCollections.add(dataComponent.settingsHandlers);
        settingsCollections.add(dataComponent.settingsCallbacks);
        settingsProviders.add(this.contextHolderProvider);
        settingsCollections.add(this.collectorProvider);
        settingsProviders.add(signalsBinding);
        ProviderList settingsList = new ProviderList(settingsProviders, settingsCollections);
        // dispatcherProvider is read by getSettings and by getSession as the SettingsRegistry. It
        // also reaches getTransport indirectly, through identityProvider and stateProvider.
        this.dispatcherProvider = Providers.cached(new SetBackedFactory(4, settingsList));

        // sessionProvider holds HtmlFormatter.FACTORY, and getSession casts its value to
        // FormatRegistry. Seven factories below pair it with the executor source: noop, signals
        // binder, renderer binder, timer, key, client and cache.
        this.sessionProvider = Providers.cached(HtmlFormatter.FACTORY);
        this.noopProvider = Providers.cached(new FetchFactory(this.sessionProvider, appContext.executorSource, 1));

        AdFormatHolder adFormatHolder = new AdFormatHolder(viewModule);
        ViewStateHolder viewStateHolder = new ViewStateHolder(viewModule);
        this.cacheProvider = Providers.cached(new IndexedCacheFactory(contextModule, 10));
        // formatterProvider is used by rendererProvider and again by compositeProvider.
        this.formatterProvider = Providers.cached(NoopProvider.INSTANCE);
        // rendererProvider takes the cache and formatter providers built just above, and in turn
        // feeds settingsProvider and compositeProvider.
        this.rendererProvider = Providers.cached(new SessionFactory(
                contextModule,
                appContext.activityTracker,
                this.cacheProvider,
                this.formatterProvider,
                fallbackBinding,
                appContext.settingsSource,
                appContext.prefsSource,
                0));
        this.settingsProvider = Providers.cached(new SettingsFactory(
                appContext.storageSource,
                appContext.configSource,
                contextHolder,
                viewStateHolder,
                this.rendererProvider,
                dataComponent.sessionSource));

        SignalsFactory signalsFactory = new SignalsFactory(2, signalsModule);
        // storage takes thirteen inputs, including settingsProvider, so it must come after that
        // provider. It is then wrapped six times, by storageSetBinding, storageLogger,
        // storageCache, storageToken, storageSignalsBinding and storageBindingFactory. Each
        // wrapper goes into a different list: config, loader, collector, token, hash and cache.
        this.storage = Providers.cached(new StorageFactory(
                contextModule,
                appContext.executorSource,
                appContext.prefsSource,
                adFormatHolder,
                contextHolder,
                dataComponent.webViewSource,
                this.settingsProvider,
                signalsFactory,
                signalsSetFactory,
                appContext.reporterSource,
                dataComponent.viewStateSource,
                dataComponent.sessionSource,
                dataComponent.screenInfo));
        // Goes into the config list, alongside loggerBinding from the next step.
        SetBackedFactory storageSetBinding = new SetBackedFactory(this.storage, 2, 0);

        this.loggerProvider = Providers.cached(new LoggerFactory(contextHolder, appContext.flagsModule, 0));
        LoggerBindingFactory loggerBinding = new LoggerBindingFactory(this.loggerProvider, 2, 0);

        this.requestProvider = Providers.cached(new RequestSourceFactory(
                contextModule,
                appContext.sdkVersionSource,
                appContext.userAgentSource,
                adFormatHolder,
                contextHolder,
                appContext.loggerSource,
                defaultBinding));
        // responseProvider builds on requestProvider and is added to the loader list.
        this.responseProvider = Providers.cached(new ResponseFactory(this.requestProvider, 4));
        this.signalsBinder = Providers.cached(
                new SignalsBinderFactory(this.sessionProvider, appContext.executorSource, 1));
        this.rendererBinder = Providers.cached(new SwitchFactory(this.sessionProvider, appContext.executorSource, 5));

        // The page list holds one provider, rendererBinder, and one collection, the data
        // component's page callbacks. pageBinding then wraps the resulting pageProvider for the
        // loader list.
        List pageProviders = new ArrayList<>(1);
        List pageCollections = new ArrayList<>(1);
        pageCollections.add(dataComponent.pageCallbacks);
        pageProviders.add(this.rendererBinder);
        ProviderList pageList = new ProviderList(pageProviders, pageCollections);
        this.pageProvider = Providers.cached(new PageFactory(pageList, contextHolder, 1));
        SelectingFactory pageBinding = new SelectingFactory(this.pageProvider, 3, null);
        LoggerBindingFactory storageLogger = new LoggerBindingFactory(this.storage, 1, 0);

        this.bannerProvider = Providers.cached(new LoggerFactory(this.contextSourceProvider, this.storageProvider));
        // loaderProvider must exist before signalsCollector, which takes it as its last argument.
        // getSignalsListener also returns its value.
        this.loaderProvider = Providers.cached(new AdLoaderFactory(
                contextModule,
                appContext.networkModule,
                contextHolder,
                signalsSetFactory,
                appContext.userAgentSource));
        this.signalsCollector = Providers.cached(new SignalsCollectorBuilder(
                contextModule,
                signalsSetFactory,
                contextHolder,
                appContext.networkModule,
                this.loaderProvider));
        // signalsCollector is wrapped three ways: collectorBinding for the loader list,
        // collectorSignals for the hash builder and collectorToken for the cookie list.
        LoggerBindingFactory collectorBinding = new LoggerBindingFactory(this.signalsCollector, 0);

        // The loader list holds seven providers and three collections. rendererFactory, built from
        // it, is what createLoader and both signals sessions return, and adRequestProvider is
        // built on top of it.
        List loaderProviders = new ArrayList<>(7);
        List loaderCollections = new ArrayList<>(3);
        loaderProviders.add(dataComponent.loaderHandlers);
        loaderProviders.add(dataComponent.loaderListeners);
        loaderCollections.add(dataComponent.loaderCallbacks);
        loaderCollections.add(dataComponent.loaderObservers);
        loaderProviders.add(this.responseProvider);
        loaderProviders.add(this.signalsBinder);
        loaderProviders.add(pageBinding);
        loaderProviders.add(storageLogger);
        loaderCollections.add(this.bannerProvider);
        loaderProviders.add(collectorBinding);
        ProviderList loaderList = new ProviderList(loaderProviders, loaderCollections);
        this.rendererFactory = Providers.cached(new SelectingFactory(loaderList, 5));

        AdRequestHolder adRequestHolder = new AdRequestHolder(viewModule);
        // adRequestProvider depends on rendererFactory, and it feeds adRequestHook (config list),
        // adRequestBinding (page helper list), adRequestSelector (cache list) and adRequestConfig
        // (user agent list). getSession also reads it to choose the signal set. Every provider
        // downstream of those lists therefore depends on the loader list too.
        this.adRequestProvider = Providers.cached(
                new AdRequestFactory(this.rendererFactory, contextHolder, appContext.prefsSource, adRequestHolder));
        SignalsHookFactory adRequestHook = new SignalsHookFactory(signalsModule, this.adRequestProvider, 1);

        StorageSignalsFactory storageSignals = new StorageSignalsFactory(contextModule, dataComponent.adUnitModule);
        SignalsPolicyFactory signalsPolicy = new SignalsPolicyFactory(signalsModule);
        StorageBinding storageBinding = SignalsDefaults.STORAGE_BINDING;
        // getSession reads signalsStorage as the SignalsStore. Its wrapper, signalsStorageBinding,
        // is the last provider in the config list.
        this.signalsStorage = Providers.cached(new SignalsStorageFactory(
                storageSignals, contextModule, appContext.signalsSource, signalsPolicy, storageBinding));
        ResponseFactory signalsStorageBinding = new ResponseFactory(this.signalsStorage, 5, null);

        List configProviders = new ArrayList<>(6);
        List configCollections = new ArrayList<>(3);
        configProviders.add(dataComponent.configHandlers);
        configCollections.add(dataComponent.configCallbacks);
        configCollections.add(dataComponent.configObservers);
        configProviders.add(dataComponent.configListeners);
        configProviders.add(this.noopProvider);
        configProviders.add(storageSetBinding);
        configProviders.add(loggerBinding);
        configCollections.add(adRequestHook);
        configProviders.add(signalsStorageBinding);
        ProviderList configList = new ProviderList(configProviders, configCollections);
        // The config list holds six providers and three collections. configProvider is used by
        // encoderProvider, compositeProvider and both signals sessions.
        this.configProvider = Providers.cached(new ConfigFactory(3, configList));

        this.wrapperProvider = Providers.cached(new IndexedFactory(this.requestProvider, 3, 0));
        this.timerProvider = Providers.cached(
                new TimerSourceFactory(this.sessionProvider, appContext.executorSource, 1));
        // eventProvider is wrapped by timerFactory, which is added to the collector list as a
        // collection.
        this.eventProvider = Providers.cached(new SwitchFactory(appContext.idsSource, dataComponent.adUnitModule, 4));
        this.timerFactory = Providers.cached(new TimerBindingFactory(this.eventProvider, 1, 0));
        IndexedCacheFactory storageCache = new IndexedCacheFactory(this.storage, 3, 0);

        List collectorProviders = new ArrayList<>(5);
        List collectorCollections = new ArrayList<>(3);
        collectorProviders.add(dataComponent.collectorHandlers);
        collectorProviders.add(dataComponent.collectorListeners);
        collectorCollections.add(dataComponent.collectorCallbacks);
        collectorCollections.add(dataComponent.collectorObservers);
        collectorProviders.add(this.wrapperProvider);
        collectorProviders.add(this.timerProvider);
        collectorCollections.add(this.timerFactory);
        collectorProviders.add(storageCache);
        ProviderList collectorList = new ProviderList(collectorProviders, collectorCollections);
        // loaderFactory is built from the collector list. It is returned by createCollector, is
        // the first argument of compositeProvider, and is read by both signals sessions.
        this.loaderFactory = Providers.cached(new BindingFactory(4, collectorList));

        TokenBindingFactory storageToken = new TokenBindingFactory(this.storage, 0);
        List tokenProviders = new ArrayList<>(1);
        List tokenCollections = new ArrayList<>(1);
        tokenCollections.add(dataComponent.tokenCallbacks);
        tokenProviders.add(storageToken);
        ProviderList tokenList = new ProviderList(tokenProviders, tokenCollections);
        // getSession reads tokenProvider's value as the TokenRegistry.
        this.tokenProvider = Providers.cached(new ConfigFactory(4, tokenList));

        this.urlProvider = Providers.cached(new FetchFactory(contextHolder, appContext.storageSource, 2));
        UrlBinding urlBinding = new UrlBinding(this.urlProvider, 4, null);
        List hookProviders = new ArrayList<>(1);
        List hookCollections = new ArrayList<>(1);
        hookCollections.add(dataComponent.hookCallbacks);
        hookProviders.add(urlBinding);
        ProviderList hookList = new ProviderList(hookProviders, hookCollections);
        // hookProvider wraps urlProvider, via urlBinding, together with the data component's hook
        // callbacks; createRenderer returns its value.
        this.hookProvider = Providers.cached(new HookFactory(hookList, 3));

        this.keyProvider = Providers.cached(new KeyFactory(this.sessionProvider, appContext.executorSource, 2));
        List sinkProviders = new ArrayList<>(1);
        List sinkCollections = new ArrayList<>(1);
        sinkCollections.add(dataComponent.sinkCallbacks);
        sinkProviders.add(this.keyProvider);
        ProviderList sinkList = new ProviderList(sinkProviders, sinkCollections);
        // sinkProvider is used by compositeProvider and both signals sessions.
        this.sinkProvider = Providers.cached(new SetFactory(6, sinkList));

        this.contextSignals = Providers.cached(new SetFactory(this.contextProvider));
        ContextSignalsFactory storageSignalsBinding = new ContextSignalsFactory(this.storage, 1, 0);
        ContextSignalsFactory collectorSignals = new ContextSignalsFactory(this.signalsCollector, 3);
        ScreenSignalsFactory screenSignals = new ScreenSignalsFactory(
                dataComponent.contextSource, appContext.networkModule, contextHolder, dataComponent.adUnitModule);
        // The builder arguments 9 and 4 equal the counts of add and addAll calls that follow. The
        // hash list holds nine data-component sources plus four signal factories built here:
        // contextSignals, storage signals, collector signals and screen signals.
        ProviderListBuilder hashBuilder = new ProviderListBuilder(9, 4);
        hashBuilder.add(dataComponent.hashHandlers);
        hashBuilder.addAll(dataComponent.hashCallbacks);
        hashBuilder.add(dataComponent.hashListeners);
        hashBuilder.add(dataComponent.hashReceivers);
        hashBuilder.addAll(dataComponent.hashObservers);
        hashBuilder.addAll(dataComponent.hashMonitors);
        hashBuilder.addAll(dataComponent.hashSubscribers);
        hashBuilder.add(dataComponent.hashConsumers);
        hashBuilder.add(dataComponent.hashWatchers);
        hashBuilder.add(this.contextSignals);
        hashBuilder.add(storageSignalsBinding);
        hashBuilder.add(collectorSignals);
        hashBuilder.add(screenSignals);
        ProviderList hashList = hashBuilder.build();
        this.hashProvider = Providers.cached(new HashFactory(hashList, 4));

        // encoderProvider builds on configProvider. getSession casts its value to EncoderRegistry,
        // and encoderBinding carries it into the cookie list.
        this.encoderProvider = Providers.cached(new SetFactory(3, this.configProvider));
        TokenBindingFactory encoderBinding = new TokenBindingFactory(this.encoderProvider, 3, 0);
        this.clientProvider = Providers.cached(new ClientFactory(this.sessionProvider, appContext.executorSource, 1));
        this.decoderProvider = Providers.cached(new DecoderFactory(this.contextSourceProvider, this.storageProvider));
        TokenBindingFactory collectorToken = new TokenBindingFactory(this.signalsCollector, 4, 0);

        List cookieProviders = new ArrayList<>(3);
        List cookieCollections = new ArrayList<>(2);
        cookieCollections.add(dataComponent.cookieCallbacks);
        cookieProviders.add(encoderBinding);
        cookieProviders.add(this.clientProvider);
        cookieCollections.add(this.decoderProvider);
        cookieProviders.add(collectorToken);
        ProviderList cookieList = new ProviderList(cookieProviders, cookieCollections);
        // cookieProvider is returned by getAdCache and read by both signals sessions. It also
        // feeds cacheFileProvider and compositeProvider.
        this.cookieProvider = Providers.cached(new CookieFactory(2, cookieList));

        // The version list has no providers and one collection, the data component's version
        // callbacks.
        List versionProviders = Collections.emptyList();
        List versionCollections = new ArrayList<>(1);
        versionCollections.add(dataComponent.versionCallbacks);
        ProviderList versionList = new ProviderList(versionProviders, versionCollections);
        this.versionProvider = Providers.cached(new VersionFactory(versionList));

        this.tokenFactory = Providers.cached(new ConfigFactory(this.requestProvider, 2, 0));
        SetBackedFactory adRequestBinding = new SetBackedFactory(this.adRequestProvider, 5);
        List pageHelperProviders = new ArrayList<>(1);
        List pageHelperCollections = new ArrayList<>(1);
        pageHelperProviders.add(this.tokenFactory);
        pageHelperCollections.add(adRequestBinding);
        ProviderList pageHelperList = new ProviderList(pageHelperProviders, pageHelperCollections);
        // The page helper list pairs tokenFactory, built on requestProvider, with adRequestBinding
        // as its single collection.
        this.pageHelperProvider = Providers.cached(new TimerBindingFactory(2, pageHelperList));

        this.cacheFactory = Providers.cached(
                new CacheSourceFactory(this.sessionProvider, appContext.executorSource, 0));
        BindingFactory storageBindingFactory = new BindingFactory(this.storage, 2);
        SelectingFactory adRequestSelector = new SelectingFactory(this.adRequestProvider, 7, 0);
        // adCacheProvider must be built before adCacheHook on the next line and adCacheBinding
        // further down. getSession also reads it as the CacheMonitor.
        this.adCacheProvider = Providers.cached(new SwitchFactory(contextModule, dataComponent.sessionSource, 9));
        HookFactory adCacheHook = new HookFactory(this.adCacheProvider);
        List cacheProviders = new ArrayList<>(3);
        List cacheCollections = new ArrayList<>(2);
        cacheCollections.add(dataComponent.cacheCallbacks);
        cacheProviders.add(this.cacheFactory);
        cacheProviders.add(storageBindingFactory);
        cacheCollections.add(adRequestSelector);
        cacheProviders.add(adCacheHook);
        ProviderList cacheList = new ProviderList(cacheProviders, cacheCollections);
        // cacheListFactory is not cached and has no field; it is reached only through
        // requestFactory.
        CacheListFactory cacheListFactory = new CacheListFactory(cacheList);

        this.encoderFactory = Providers.cached(new IndexedCacheFactory(this.requestProvider, 4, 0));
        List encoderProviders = new ArrayList<>(1);
        // The encoder list is the reverse of the version list: one provider and no collections.
        List encoderCollections = Collections.emptyList();
        encoderProviders.add(this.encoderFactory);
        ProviderList encoderList = new ProviderList(encoderProviders, encoderCollections);
        // getSession and both signals sessions read requestFactory's value as the RequestRegistry.
        this.requestFactory = Providers.cached(
                new RequestBuilderFactory(cacheListFactory, encoderList, appContext.prefsSource, 1));

        // identityProvider builds on dispatcherProvider. stateProvider then combines it with
        // adCacheProvider, and cacheFileProvider combines cookieProvider with stateProvider;
        // getTransport returns the result.
        this.identityProvider = Providers.cached(new ContextSignalsFactory(4, this.dispatcherProvider));
        ContextInfoFactory identityBinding = new ContextInfoFactory(1, this.identityProvider);
        IndexedCacheFactory adCacheBinding = new IndexedCacheFactory(this.adCacheProvider, 7, null);
        List stateProviders = new ArrayList<>(1);
        List stateCollections = new ArrayList<>(1);
        stateCollections.add(identityBinding);
        stateProviders.add(adCacheBinding);
        ProviderList stateList = new ProviderList(stateProviders, stateCollections);
        this.stateProvider = Providers.cached(new CookieFactory(3, stateList));
        this.cacheFileProvider = Providers.cached(new FetchFactory(this.cookieProvider, this.stateProvider, 3));

        this.timeoutProvider = Providers.cached(new KeyFactory(this.contextSourceProvider, this.storageProvider));
        ConfigFactory adRequestConfig = new ConfigFactory(this.adRequestProvider, 5);
        List userAgentProviders = Collections.emptyList();
        List userAgentCollections = new ArrayList<>(3);
        userAgentCollections.add(dataComponent.userAgentCallbacks);
        userAgentCollections.add(this.timeoutProvider);
        userAgentCollections.add(adRequestConfig);
        // The user agent list has no providers and three collections: the data-component
        // callbacks, timeoutProvider and adRequestConfig.
        ProviderList userAgentList = new ProviderList(userAgentProviders, userAgentCollections);
        this.userAgentProvider = Providers.cached(new UserAgentFactory(contextSource, userAgentList, contextHolder, 1));
        // storeProvider must come before registryProvider, which takes it as an input. Both are
        // later passed to compositeProvider.
        this.storeProvider = Providers.cached(new StoreFactory(contextSource, appContext.networkModule, contextHolder));
        this.registryProvider = Providers.cached(new KeyFactory(contextSource, this.storeProvider, 1, 0));

        SignalsBuilderFactory signalsBuilderFactory =
                new SignalsBuilderFactory(signalsModule, appContext.executorSource, 2);
        List signalsBuilderProviders = new ArrayList<>(1);
        List signalsBuilderCollections = new ArrayList<>(1);
        signalsBuilderCollections.add(dataComponent.signalsBuilderCallbacks);
        signalsBuilderProviders.add(signalsBuilderFactory);
        ProviderList signalsBuilderList = new ProviderList(signalsBuilderProviders, signalsBuilderCollections);
        this.signalsBuilderProvider = Providers.cached(new ContextSignalsFactory(2, signalsBuilderList));

        // compositeProvider comes last because its eighteen arguments include providers from
        // nearly every earlier group; getStorage returns its value.
        this.compositeProvider = Providers.cached(new CompositeFactory(
                this.loaderFactory,
                this.configProvider,
                dataComponent.adEventSource,
                this.cookieProvider,
                dataComponent.renderStateSource,
                appContext.executorSource,
                this.userAgentProvider,
                this.contextSourceProvider,
                this.registryProvider,
                this.storeProvider,
                appContext.reporterSource,
                this.signalsBuilderProvider,
                appContext.loggerSource,
                appContext.storageSource,
                appContext.userAgentSource,
                this.sinkProvider,
                this.rendererProvider,
                this.formatterProvider));
    }

    /**
     * Builds a new Session on each call from three parts. The first is a SessionConfig of format,
     * request info, settings, hashes, targeting, ad unit info, formats, event listeners and
     * tokens. The second is a set of signal listeners. The third is transport, encoders, event
     * bus, requests and stats. Every get() here runs at call time.
     */
    @Override
    public final Session getSession() {
        AdFormat adFormat = AdFormatHolder.formatOf(this.viewModule);
        RequestInfo requestInfo = ContextHolder.requestInfo(this.viewModule);
        SettingsRegistry settings = (SettingsRegistry) dispatcherProvider.get();
        HashRegistry hashes = (HashRegistry) hashProvider.get();
        Targeting targeting = this.dataComponent.requestConfig.targeting;
        ViewModule viewModule = this.viewModule;
        // This repeats the call from above on the same view module. The earlier value goes to
        // SessionConfig; this one goes to AdUnitInfo.
        RequestInfo unitRequestInfo = ContextHolder.requestInfo(viewModule);
        String adUnitId = (String) viewModule.adUnitId;
        MediationConfig mediationConfig = (MediationConfig) this.dataComponent.mediationSource.get();
        RequestParams requestParams = this.viewModule.requestParams();
        String adUnitKey = (String) this.dataComponent.adUnitIdSource.get();
        AdUnitInfo adUnitInfo = new AdUnitInfo(unitRequestInfo, adUnitId, mediationConfig, requestParams, adUnitKey);
        FormatRegistry formats = (FormatRegistry) this.sessionProvider.get();
        AdComponent3 d = this.dataComponent;
        int sizeHint = ListenerSet.SIZE_HINT;
        // The argument 2 matches the two calls made on this builder: the request config's extra
        // listeners, then the event monitor bound to the DEFAULT dispatcher.
        ListenerSetBuilder listenersBuilder = new ListenerSetBuilder(2);
        listenersBuilder.addAll(d.requestConfig.extraListeners);
        EventMonitor eventMonitor = (EventMonitor) this.dataComponent.eventMonitorSource.get();
        Dispatcher defaultDispatcher = Dispatchers.DEFAULT;
        androidx.activity.y_2.x(defaultDispatcher);
        listenersBuilder.add(new ListenerBinding(eventMonitor, defaultDispatcher));
        ListenerSet listeners = listenersBuilder.build();
        EventListeners eventListeners = new EventListeners(listeners);
        TokenRegistry tokens = (TokenRegistry) tokenProvider.get();
        SessionConfig sessionConfig = new SessionConfig(adFormat, requestInfo, settings, hashes, targeting,
                adUnitInfo, formats, eventListeners, tokens);
        Context context = (Context) this.dataComponent.contextSource.get();
        SignalsConfig signalsConfig = this.signalsModule.signalsConfig;
        // The argument 3 matches the three calls made on this builder. The first is the signal set
        // chosen for the current ad request, then the signals store and the ad cache monitor, both
        // bound to the SIGNALS dispatcher.
        ListenerSetBuilder signalsBuilder = new ListenerSetBuilder(3);
        AdRequestState adRequest = (AdRequestState) adRequestProvider.get();
        Set signalSet = this.signalsModule.signalsFor(adRequest);
        androidx.activity.y_2.x(signalSet);
        signalsBuilder.addAll(signalSet);
        SignalsStore signalsStore = (SignalsStore) signalsStorage.get();
        Dispatcher signalsDispatcher = Dispatchers.SIGNALS;
        signalsBuilder.add(new ListenerBinding(signalsStore, signalsDispatcher));
        CacheMonitor cacheMonitor = (CacheMonitor) adCacheProvider.get();
        signalsBuilder.add(new ListenerBinding(cacheMonitor, signalsDispatcher));
        ListenerSet signals = signalsBuilder.build();
        SignalListeners signalListeners = new SignalListeners(signals);
        SignalsTransport transport = this.signalsModule.transport;
        EncoderRegistry encoders = (EncoderRegistry) encoderProvider.get();
        EventBus eventBus = (EventBus) this.appContext.eventBusProvider.get();
        RequestRegistry requests = (RequestRegistry) requestFactory.get();
        Stats stats = ((StatsHolder) this.appContext.statsProvider.get()).stats;
        return new Session(sessionConfig, context, signalsConfig, signalListeners, transport, encoders, eventBus,
                requests, stats);
    }

    /**
     * Returns the value of loaderFactory, the provider built from the collector list.
     */
    @Override
    public final CollectorRegistry createCollector() {
        return (CollectorRegistry) loaderFactory.get();
    }

    /**
     * Returns the value of rendererFactory, the provider built from the loader list.
     */
    @Override
    public final LoaderRegistry createLoader() {
        return (LoaderRegistry) rendererFactory.get();
    }

    /**
     * Returns the value of hookProvider, the provider built from the hook list.
     */
    @Override
    public final HookRegistry createRenderer() {
        return (HookRegistry) hookProvider.get();
    }

    /**
     * Returns the value of cacheFileProvider, which combines cookieProvider with stateProvider.
     */
    @Override
    public final TransportRegistry getTransport() {
        return (TransportRegistry) cacheFileProvider.get();
    }

    /**
     * Returns the value of cookieProvider, the same provider the signals sessions pass as
     * AdCacheRegistry.
     */
    public final AdCacheRegistry getAdCache() {
        return (AdCacheRegistry) cookieProvider.get();
    }

    /**
     * Reads the same provider that getSession uses for its SettingsRegistry.
     */
    public final SettingsRegistry getSettings() {
        return (SettingsRegistry) dispatcherProvider.get();
    }

    /**
     * Returns the value of compositeProvider, the last provider wired in the constructor.
     */
    public final CompositeRegistry getStorage() {
        return (CompositeRegistry) compositeProvider.get();
    }

    /**
     * Gathers ten provider values in a fixed order. buildSignalsV2Session passes the same ten in
     * the same order and differs only in the class it constructs, so editing one argument list
     * without the other makes the two sessions diverge.
     */
    public final SignalsSession buildSignalsSession() {
        BaseProvider collectors = loaderFactory;
        return new SignalsSession((CollectorRegistry) collectors.get(), (SinkRegistry) sinkProvider.get(),
                (LoaderRegistry) rendererFactory.get(), (ConfigRegistry) configProvider.get(),
                (HashRegistry) hashProvider.get(), (RenderState) dataComponent.renderStateSource.get(),
                (AdCacheRegistry) cookieProvider.get(), (VersionRegistry) versionProvider.get(),
                (PageHelperRegistry) pageHelperProvider.get(), (RequestRegistry) requestFactory.get());
    }

    /**
     * Takes the same inputs in the same order as buildSignalsSession, but constructs a
     * SignalsV2Session.
     */
    public final SignalsV2Session buildSignalsV2Session() {
        BaseProvider collectors = loaderFactory;
        return new SignalsV2Session((CollectorRegistry) collectors.get(), (SinkRegistry) sinkProvider.get(),
                (LoaderRegistry) rendererFactory.get(), (ConfigRegistry) configProvider.get(),
                (HashRegistry) hashProvider.get(), (RenderState) dataComponent.renderStateSource.get(),
                (AdCacheRegistry) cookieProvider.get(), (VersionRegistry) versionProvider.get(),
                (PageHelperRegistry) pageHelperProvider.get(), (RequestRegistry) requestFactory.get());
    }

    /**
     * Returns the value of loaderProvider, the same AdLoaderFactory output that signalsCollector
     * is built on.
     */
    public final SignalsListener getSignalsListener() {
        return (SignalsListener) loaderProvider.get();
    }
}
