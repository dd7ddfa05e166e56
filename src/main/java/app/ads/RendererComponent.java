/*
 * Assembles an ad-request object graph in layers. initialize first builds the request-scoped base
 * providers: request module, bridge, consent, web view, signal loader, stage hooks, queue and
 * response pipeline, plus the listenerSet. The constructor then layers flag setters, a set of
 * signal sources, the request builder and response loader, the event emitter, renderer maps, cache
 * and network loaders, and finally adLoadingProvider on top of them. Each provider is constructed
 * from providers assigned earlier, and the main chain ends in adLoadingProvider and
 * eventEmitterProvider, which adLoadingTask() and eventEmitter() read. appModule must be stored
 * before initialize runs, and initialize must finish before the constructor body reads its fields.
 */
package app.ads;

import androidx.activity.x_2;
import app.bridge.BridgeFactory;
import app.collect.SetBuilder;
import app.configs.StageConfigs;
import app.defaults.Defaults;
import app.flags.StageHooks;
import app.loaders.Loaders;
import app.shared.AdModuleConfig;
import app.shared.BindingFactory;
import app.shared.CounterFactory;
import app.shared.FirstPartyRendererFactory;
import app.shared.LayoutFactory;
import app.shared.ModuleFactory;
import app.shared.OptOutFactory;
import app.shared.RendererInputFactory;
import app.shared.TrackingFactory;
import app.shared.WrappedFactory;
import app.shared.ZoneFactory;
import app.values.StaticProviders;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Per-request component that wires the signal, renderer and loader providers.
 */
public final class RendererComponent extends AbstractRendererComponent {
	/**
	 * These fields, through listenerSet, are not final because initialize assigns them rather than
	 * the constructor, and Java lets a final field be assigned only in a constructor or
	 * initializer. The constructor calls initialize before it reads any of them. A field still
	 * unset would read as null, so code that moves their use ahead of that call would pass nulls
	 * into the factories.
	 */
	public RequestModuleProvider requestModuleProvider;
	public Provider bridgeProvider;
	public Provider consentProvider;
	public Provider webViewProvider;
	public RequestConfigurationFactory requestConfigurationFactory;
	public DeviceInfoFactory deviceInfoFactory;
	public Provider requestIdProvider;
	public Provider signalLoaderProvider;
	public Provider signalsStageProvider;
	public Provider rendererStageProvider;
	public Provider stageMapProvider;
	public Provider stageMonitorProvider;
	public Provider stageDispatchProvider;
	public Provider queueProvider;
	public CookieFactory queueListenerFactory;
	public Provider responseSourceProvider;
	public ResponseParserFactory responseParserFactory;
	public Provider responsePipelineProvider;
	public ProviderSet listenerSet;
	/**
	 * A field initializer runs before the constructor body, so self already refers to this object
	 * when the renderer section wraps it in an InstanceProvider and when displayComponent or
	 * modalComponent hand it to child components.
	 */
	public final RendererComponent self = this;
	/**
	 * The final fields from here on are each assigned exactly once in the constructor. Several are
	 * built from the non-final fields above, so they hold the provider objects that initialize
	 * stored at construction time.
	 */
	public final ApplicationModule appModule;
	public final ConfigModule configModule;
	public final Provider signalSourceProvider;
	public final Provider requestContextProvider;
	public final Provider contentUrlOptOutProvider;
	public final Provider privacyConsentProvider;
	public final TopicsApiFactory topicsApiFactory;
	public final FlagSetterRegistry flagSetterRegistry;
	public final Provider requestInfoProvider;
	public final Provider preloaderProvider;
	public final Provider appInfoProvider;
	public final ListenerFactory appInfoListenerFactory;
	public final Provider adUnitProvider;
	public final Provider adUnitListenerProvider;
	public final Provider moduleValueProvider;
	public final Provider requestStateProvider;
	public final Provider requestStateListenerProvider;
	public final DispatchFactory queueDispatchFactory;
	public final OptOutFactory eventOptOutFactory;
	public final Provider impressionProvider;
	public final ClickFactory impressionClickFactory;
	public final Provider pingProvider;
	public final ConfigModuleProvider configModuleProvider;
	public final Provider appMonitorProvider;
	public final Provider timedMonitorProvider;
	public final Provider reportingProvider;
	public final Provider inspectorProvider;
	public final Provider stateReportingProvider;
	public final Provider reportingNotifierProvider;
	public final Provider notifierSetProvider;
	public final Provider responseLoaderProvider;
	public final Provider responseMeasurementProvider;
	public final Provider eventEmitterProvider;
	public final Provider activityStateProvider;
	public final Provider preloadManagerProvider;
	public final Provider gestureProvider;
	public final Provider visibilityProvider;
	public final Provider webRequestStateProvider;
	public final Provider webViewLoaderProvider;
	public final Provider rendererStateProvider;
	public final Provider webViewStateProvider;
	public final Provider rendererSelectorProvider;
	public final Provider rendererRegistryProvider;
	public final Provider adUnitNotifierProvider;
	public final Provider monitorSetProvider;
	public final Provider adUnitBridgeProvider;
	public final Provider adapterManagerProvider;
	public final Provider adapterListenerProvider;
	public final Provider bridgedSettingsProvider;
	public final Provider requestStateWatcherProvider;
	public final Provider networkStateProvider;
	public final Provider contextQueueProvider;
	public final Provider queueSessionProvider;
	public final Provider adLoadingProvider;
	public final SessionFactory queueSessionFactory;
	public final ExecutorFactory primaryExecutorFactory;
	public final LoaderFactory monitorLoaderFactory;
	public final ClickFactory queueClickFactory;
	public final BindingFactory eventBindingFactory;
	public final RequestOptionsFactory requestOptionsFactory;
	public final MeasurementFactory monitorMeasurementFactory;
	public final Provider adUnitCookieProvider;
	public final LayoutFactory queueLayoutFactory;
	public final EventListenerFactory eventListenerFactory;
	public final BrowserFactory monitorBrowserFactory;
	public final Provider adUnitOptOutProvider;
	public final ConsentFactory queueConsentFactory;
	public final ModuleFactory eventModuleFactory;
	public final DispatchFactory eventDispatchFactory;
	public final ExecutorFactory secondaryExecutorFactory;
	public final ViewFactory viewFactory;
	public final LoaderFactory eventLoaderFactory;
	public final Provider monitorLayoutProvider;
	public final Provider reportingOptOutProvider;
	public final Provider adUnitGestureProvider;
	public final Provider requestStateInspectorProvider;
	public final TrackingFactory trackingFactory;
	public final CounterFactory eventCounterFactory;
	public final DataFactory eventDataFactory;
	public final Provider contextQueueDispatchProvider;
	public final Provider responseLoaderWrapperProvider;
	public final Provider layoutSetProvider;
	public final ConsentFactory eventConsentFactory;
	public final LifecycleFactory lifecycleFactory;
	public final ZoneFactory eventZoneFactory;
	public final EventKeyFactory eventKeyFactory;
	public final ListenerFactory eventCallbackFactory;
	public final ListenerFactory impressionListenerFactory;
	public final DefaultsFactory defaultsFactory;
	public final Provider eventNotifierProvider;

	/**
	 * Builds the graph in phases, each reading providers from earlier phases. The phases are flag
	 * setters, request-level providers, signal sources, request and response loading, event
	 * emitting, renderers, monitors, cache and network loaders, ad loading, then standalone
	 * factory fields. Statements can move only if every local and field they read is already
	 * assigned. A field read too early is null and would be captured as such by the factory
	 * receiving it.
	 */
	public RendererComponent(ApplicationModule appModule, ListenerModule listenerModule, ConfigModule configModule, TrackerModule trackerModule, EventModule eventModule, RequestModule requestModule, PreloadModule preloadModule, TargetingInfo targetingInfo, SignalOptions signalOptions) {
		// appModule is stored before initialize runs because initialize reads this.appModule at
		// its start. With the order swapped, reading networkExecutorProvider from a null module
		// would throw NullPointerException.
		this.appModule = appModule;
		this.configModule = configModule;
		// This call must come before the lines below, because they read consentProvider,
		// webViewProvider, signalLoaderProvider, queueProvider, requestModuleProvider,
		// listenerSet, bridgeProvider, responseSourceProvider, responseParserFactory,
		// deviceInfoFactory, requestIdProvider and requestConfigurationFactory, all of which only
		// initialize assigns.
		initialize(requestModule);
		// The listener set built at the end of initialize feeds SignalSetFactory. The resulting
		// signalSourceProvider is later shared by the ping provider, the request builder, both
		// third-party renderers, the ad loader and adLoadingProvider, so they all draw on one
		// cached wrapper.
		ProviderSet listeners = this.listenerSet;
		SignalSetFactory signalSet = new SignalSetFactory(listeners);
		ClockFactory clock = SharedFactories.clock;
		this.signalSourceProvider = Providers.cached(new SignalSourceFactory(appModule.executorProvider, signalSet));

		// Flag setters keyed by the name of the setter they back
		ConsentFactory measurementConsent = new ConsentFactory(1, appModule.measurementSettings);
		InspectorFactory inspectorServerData = new InspectorFactory(0, appModule.debugSettingsProvider);
		// ProviderMapBuilder receives the number of entries put into it: two here, nine for
		// secondFlags below. The two maps stay separate and reach FlagSetterRegistry as distinct
		// arguments.
		ProviderMapBuilder firstFlags = new ProviderMapBuilder(2);
		firstFlags.put("setAppMeasurementNPA", measurementConsent);
		firstFlags.put("setInspectorServerData", inspectorServerData);
		ProviderMap firstFlagMap = firstFlags.build();
		ContextModule context = appModule.contextModule;
		// requestContextProvider combines the request module with the application context. The
		// same object backs the cookie flag setter, the ping provider, the listener signal, the
		// preload manager, both renderer context factories, the web view loaders and the network
		// request factory.
		this.requestContextProvider = Providers.cached(new WrappedFactory(requestModule, context));
		CookieFactory cookie = new CookieFactory(this.requestContextProvider, 1);
		BrowserFactory renderInBrowser = new BrowserFactory(0, appModule.browserSettingsProvider);
		SettingsStore settingsStore = appModule.settingsStore;
		// contentUrlOptOutProvider is stored as a field and also put into secondFlags. The flag
		// registry and any other holder of the field therefore share one wrapper object built on
		// the settings store.
		this.contentUrlOptOutProvider = Providers.cached(new CookieFactory(settingsStore, 0));
		OptOutFactory contentVerticalOptOut = new OptOutFactory(1, settingsStore);
		MeasurementFactory measurementConsentConfig = new MeasurementFactory(0, context);
		Provider debugSettings = appModule.debugSettingsProvider;
		GestureFactory inspectorGesture = new GestureFactory(debugSettings, 1);
		OptOutFactory testMode = new OptOutFactory(2, debugSettings);
		// privacyConsentProvider is both a field and the value under
		// setPrivacyPreservingApiConsent, so the registry and the field refer to the same object.
		privacyConsentProvider = LazyProviders.of(StaticProviders.privacyConsent);
		Provider requestContext = this.requestContextProvider;
		// Kept as a field because the same TopicsApiFactory instance is used twice: by
		// TopicsFactory for the invokeGetTopicsApiWithRecordObservation flag, and later by
		// TopicsSignalSource among the signal sources.
		topicsApiFactory = new TopicsApiFactory(context);
		TopicsFactory topics = new TopicsFactory(topicsApiFactory, 0);
		ProviderMapBuilder secondFlags = new ProviderMapBuilder(9);
		secondFlags.put("setCookie", cookie);
		secondFlags.put("setRenderInBrowser", renderInBrowser);
		secondFlags.put("contentUrlOptedOutSetting", this.contentUrlOptOutProvider);
		secondFlags.put("contentVerticalOptedOutSetting", contentVerticalOptOut);
		secondFlags.put("setAppMeasurementConsentConfig", measurementConsentConfig);
		secondFlags.put("setInspectorGesture", inspectorGesture);
		secondFlags.put("setTestMode", testMode);
		secondFlags.put("setPrivacyPreservingApiConsent", privacyConsentProvider);
		secondFlags.put("invokeGetTopicsApiWithRecordObservation", topics);
		ProviderMap secondFlagMap = secondFlags.build();
		// The registry gets both maps, with the two-entry map first and the nine-entry map second.
		// It is used only once more, as an argument to AdLoadingFactory at the end of the
		// constructor.
		flagSetterRegistry = new FlagSetterRegistry(firstFlagMap, secondFlagMap);

		PreloadConfigFactory preloadConfig = new PreloadConfigFactory(appModule.preloadConfigProvider, appModule.clockProvider, appModule.eventLoggerProvider);
		// Reads consentProvider, which initialize set. requestInfoProvider is then shared by the
		// preloader, the recursive renderer, the ad loader and adLoadingProvider.
		requestInfoProvider = Providers.cached(new RequestInfoFactory(requestModule, this.consentProvider, 1));
		preloaderProvider = Providers.cached(new PreloaderFactory(preloadModule, appModule.applicationProvider, preloadConfig, requestInfoProvider, appModule.versionInfoProvider));
		appInfoProvider = Providers.cached(new AppInfoFactory(context, appModule.appInfo, 4));
		appInfoListenerFactory = new ListenerFactory(appInfoProvider, 13);
		// The targeting wrapper is created once and reused by adUnitProvider and by the targeting
		// signal. Both see the same TargetingInfo argument.
		InstanceProvider targeting = InstanceProvider.ofNullable(targetingInfo);
		// Depends on signalLoaderProvider from initialize. adUnitProvider is later the source for
		// the ad unit listener, notifier, bridge, cookie, opt-out and gesture providers.
		adUnitProvider = Providers.cached(new AdUnitFactory(this.signalLoaderProvider, targeting, 2));
		adUnitListenerProvider = Providers.cached(new EventListenerFactory(adUnitProvider, 0));
		moduleValueProvider = Providers.cached(new ModuleFactory(2, requestModule));
		// Built from webViewProvider (assigned in initialize) and moduleValueProvider (assigned
		// just above), so those two must exist first. Its result feeds the listener here and the
		// watcher and inspector providers later.
		requestStateProvider = Providers.cached(new RequestStateFactory(this.webViewProvider, appModule.requestCounterProvider, moduleValueProvider, 1));
		requestStateListenerProvider = Providers.cached(new ListenerFactory(requestStateProvider, 9, 0));
		// Wraps queueProvider from initialize. It is placed in the event emitter's collection list
		// rather than its individual list.
		queueDispatchFactory = new DispatchFactory(this.queueProvider);
		eventOptOutFactory = new OptOutFactory(9, eventModule);
		// A local alias for the requestModuleProvider that initialize created. Most signal
		// sources, the monitors and the web view state take this same object.
		RequestModuleProvider moduleProvider = this.requestModuleProvider;
		impressionProvider = Providers.cached(new ImpressionFactory(debugSettings, moduleProvider, this.consentProvider, 0));
		impressionClickFactory = new ClickFactory(impressionProvider, 9, 0);
		pingProvider = Providers.cached(new PingFactory(this.signalSourceProvider, requestContext));

		// Signal sources
		Provider deviceId = appModule.deviceIdProvider;
		// Most signal sources below are built in two steps. First a source object reads app
		// inputs, then a factory wraps it together with the shared executor. The wrapper, not the
		// bare source, is what goes into signalBuilder. Some sources take signalExecutorProvider
		// as well or instead and are added unwrapped.
		Provider executor = appModule.executorProvider;
		DeviceSignalSource deviceSignals = new DeviceSignalSource(deviceId, moduleProvider, context, appModule.advertisingIdProvider);
		WrappedFactory deviceSignal = new WrappedFactory(deviceSignals, executor, 3);
		ScreenSignalSource screenSignals = new ScreenSignalSource(context);
		TimedSignalFactory screenSignal = new TimedSignalFactory(screenSignals, executor, 3);
		NetworkSignalSource networkSignals = new NetworkSignalSource(appModule.networkProvider, appModule.connectivityProvider, appModule.networkTypeProvider);
		TimedSignalFactory networkSignal = new TimedSignalFactory(networkSignals, executor, 2);
		LocaleSignalSource localeSignals = new LocaleSignalSource(context);
		AdUnitFactory localeSignal = new AdUnitFactory(localeSignals, executor, 4);
		Provider signalExecutor = appModule.signalExecutorProvider;
		AttributionSignalSource attributionSignal = new AttributionSignalSource(appModule.attributionSettings, appModule.attributionProvider, signalExecutor);
		CachedSignalFactory identifierSignal = new CachedSignalFactory(appModule.identifierSettings, appModule.identifierProvider, signalExecutor, executor, 3);
		CachedSignalFactory storageSignal = new CachedSignalFactory(appModule.storageSettings, appModule.storageProvider, signalExecutor, executor, 4);
		SignalTimeoutFactory deviceIdSignal = new SignalTimeoutFactory(deviceId, executor, 5);
		AudioSignalSource audioSignal = new AudioSignalSource(appModule.audioSettings, appModule.audioProvider, signalExecutor, executor);
		SignalSourceFactory displayMetricsSignal = new SignalSourceFactory(appModule.displayMetricsProvider, executor, 3);
		ParallelSignalFactory cpuSignal = new ParallelSignalFactory(appModule.cpuSettings, appModule.cpuProvider, signalExecutor, executor, 3);
		BatterySignalSource batterySignals = new BatterySignalSource(appModule.batteryProvider, context);
		SignalWrapperFactory batterySignal = new SignalWrapperFactory(batterySignals, executor, 1);
		new NoOpSignal(6, 0);
		BrowserFactory executorSignal = new BrowserFactory(executor, 10);
		BrowserSignalSource browserSignals = new BrowserSignalSource(appModule.browserSettingsProvider);
		WrappedFactory browserSignal = new WrappedFactory(browserSignals, executor, 4);
		DelegatingSignalFactory memorySignal = new DelegatingSignalFactory(appModule.memorySettings, appModule.memoryProvider, signalExecutor, executor, 1);
		StorageSignalSource storageSignals = new StorageSignalSource(context);
		SignalSourceFactory storageStateSignal = new SignalSourceFactory(storageSignals, executor, 4);
		InstanceProvider options = InstanceProvider.ofNullable(signalOptions);
		OptionsSignalSource optionsSignals = new OptionsSignalSource(options);
		SignalTimeoutFactory optionsSignal = new SignalTimeoutFactory(optionsSignals, executor, 4);
		ExecutorFactory executorFactory = Defaults.executorFactory;
		ClientSignalSource clientSignals = new ClientSignalSource(appModule.clientInfoProvider, moduleProvider, executorFactory);
		TrackingFactory clientSignal = new TrackingFactory(clientSignals, executor, 7);
		new ViewFactory(4, 0);
		SessionFactory sessionSignal = new SessionFactory(executor, 7, 0);
		PermissionSignalSource permissionSignals = new PermissionSignalSource(debugSettings);
		QueueFactory permissionSignal = new QueueFactory(permissionSignals, executor, 3);
		RequestSignalSource requestSignals = new RequestSignalSource(moduleProvider);
		ScheduledFactory requestSignal = new ScheduledFactory(requestSignals, executor, 4);
		AdapterSignalSource adapterSignals = new AdapterSignalSource(moduleProvider, appModule.adapterProvider, moduleValueProvider);
		HandlerFactory adapterSignal = new HandlerFactory(adapterSignals, executor, 1);
		DisplaySignalSource displaySignal = new DisplaySignalSource(appModule.adapterSettings, appModule.displayProvider, signalExecutor);
		VersionSignalSource versionSignals = new VersionSignalSource(context, moduleProvider, appModule.timeSource);
		WrappedSignalFactory versionSignal = new WrappedSignalFactory(versionSignals, executor, 2);
		EnvironmentSignalSource environmentSignal = new EnvironmentSignalSource(appModule.environmentSettings, appModule.environmentProvider, signalExecutor, executor);
		PackageSignalSource packageSignals = new PackageSignalSource(context);
		PackageListFactory packageSignal = new PackageListFactory(packageSignals, context, 3);
		ContentSignalFactory contentSignal = new ContentSignalFactory(appModule.contentSettings, appModule.contentProvider, signalExecutor, executor, 1);
		ConnectivitySignalSource connectivitySignals = new ConnectivitySignalSource(context);
		FutureFactory connectivitySignal = new FutureFactory(connectivitySignals, executor, 6);
		Provider moduleValue = moduleValueProvider;
		SdkSignalFactory sdkSignal = new SdkSignalFactory(clock, moduleProvider, appModule.sdkVersionProvider, appModule.settingsStore, 4);
		// listenerSources holds one executor factory in its first list and one config loader in
		// its second. Both the listener signal and listenerSetSignal take this same set.
		ListenerModuleProvider listenerModuleProvider = new ListenerModuleProvider(listenerModule);
		// Kept as a field because the renderer registry later receives it, through the
		// configProvider alias, after the listener signal has used it here.
		configModuleProvider = new ConfigModuleProvider(configModule);
		LoaderFactory configLoader = new LoaderFactory(3, configModuleProvider);
		List executorFactories = new ArrayList<>(1);
		List configLoaders = new ArrayList<>(1);
		configLoaders.add(configLoader);
		executorFactories.add(executorFactory);
		ProviderSet listenerSources = new ProviderSet(executorFactories, configLoaders);
		ListenerSignalSource listenerSignal = new ListenerSignalSource(listenerModuleProvider, requestContext, listenerSources);
		Provider application = appModule.applicationProvider;
		AppInfoSource appInfo = appModule.appInfo;
		ConfigModuleProvider configProvider = configModuleProvider;
		// appMonitorProvider feeds timedMonitorProvider. The timed monitor is then reused by
		// MonitorProvider, the monitor cookie and consent factories, and several factory fields at
		// the end of the constructor.
		appMonitorProvider = Providers.cached(new MonitorFactory(application, appInfo, moduleProvider, 0));
		timedMonitorProvider = Providers.cached(new TimedSignalFactory(application, appMonitorProvider, 0));
		MonitorProvider monitor = new MonitorProvider(timedMonitorProvider);
		Provider appState = appModule.appStateProvider;
		AppStateSignalSource appStateSignal = new AppStateSignalSource(context, monitor, appModule.packageManagerProvider, timedMonitorProvider, appInfoProvider, moduleProvider, this.webViewProvider, appModule.activityTrackerProvider, appState);
		FutureFactory applicationSignal = new FutureFactory(application, moduleProvider, 5);
		EventListenerFactory listenerSetSignal = new EventListenerFactory(3, listenerSources);
		RequestOptionsProvider requestOptions = new RequestOptionsProvider(requestModule);
		ListenerFactory requestOptionsSignal = new ListenerFactory(12, requestOptions);
		MeasurementFactory targetingSignal = new MeasurementFactory(8, targeting);
		AppInfoFactory appInfoSignal = new AppInfoFactory(moduleProvider, appInfo);
		// This reportingProvider is distinct from stateReportingProvider below, which is built
		// from other inputs. This one feeds only the reporting signal.
		reportingProvider = Providers.cached(new ReportingFactory(appModule.reportLoggerProvider, context, moduleProvider, appState));
		VisibilityFactory reportingSignal = new VisibilityFactory(reportingProvider, clock, appModule.executorProvider, 1);
		Provider network = appModule.networkProvider;
		// inspectorProvider is built on the network provider and reused twice, by the device state
		// signal and, through the inspector alias, by RtbSignalFactory.
		inspectorProvider = Providers.cached(new InspectorFactory(11, network));
		DeviceStateSignalSource deviceStateSignal = new DeviceStateSignalSource(appModule.executorProvider, executorFactory, appModule.deviceStateProvider, requestContext, moduleProvider, inspectorProvider, network, appModule.powerProvider, moduleValue);
		TrackingFactory consentSignal = new TrackingFactory(this.consentProvider, moduleValue, 8);
		Provider inspector = inspectorProvider;
		SdkSignalFactory advertisingSignal = new SdkSignalFactory(context, appModule.advertisingIdProvider, appModule.executorProvider, clock, 2);
		TopicsSignalSource topicsSignal = new TopicsSignalSource(appModule.settingsStore, context, appModule.executorProvider, topicsApiFactory, moduleProvider, appModule.timeSource);
		// The two builder arguments equal the counts of calls that follow: 40 addProvider calls
		// and 2 addCollectionProvider calls (session and package signals). The other builders in
		// this class follow the same pattern, so the numbers should change with the list.
		SetBuilder signalBuilder = new SetBuilder(40, 2);
		signalBuilder.addProvider(deviceSignal);
		signalBuilder.addProvider(screenSignal);
		signalBuilder.addProvider(networkSignal);
		signalBuilder.addProvider(localeSignal);
		signalBuilder.addProvider(attributionSignal);
		signalBuilder.addProvider(identifierSignal);
		signalBuilder.addProvider(storageSignal);
		signalBuilder.addProvider(deviceIdSignal);
		signalBuilder.addProvider(audioSignal);
		signalBuilder.addProvider(displayMetricsSignal);
		signalBuilder.addProvider(cpuSignal);
		signalBuilder.addProvider(batterySignal);
		signalBuilder.addProvider(executorSignal);
		signalBuilder.addProvider(browserSignal);
		signalBuilder.addProvider(memorySignal);
		signalBuilder.addProvider(storageStateSignal);
		signalBuilder.addProvider(optionsSignal);
		signalBuilder.addProvider(clientSignal);
		signalBuilder.addCollectionProvider(sessionSignal);
		signalBuilder.addProvider(permissionSignal);
		signalBuilder.addProvider(requestSignal);
		signalBuilder.addProvider(adapterSignal);
		signalBuilder.addProvider(displaySignal);
		signalBuilder.addProvider(versionSignal);
		signalBuilder.addProvider(environmentSignal);
		signalBuilder.addCollectionProvider(packageSignal);
		signalBuilder.addProvider(contentSignal);
		signalBuilder.addProvider(connectivitySignal);
		signalBuilder.addProvider(sdkSignal);
		signalBuilder.addProvider(listenerSignal);
		signalBuilder.addProvider(appStateSignal);
		signalBuilder.addProvider(applicationSignal);
		signalBuilder.addProvider(listenerSetSignal);
		signalBuilder.addProvider(requestOptionsSignal);
		signalBuilder.addProvider(targetingSignal);
		signalBuilder.addProvider(appInfoSignal);
		signalBuilder.addProvider(reportingSignal);
		// Unlike the other entries, this signal provider comes straight from appModule and is not
		// built in this constructor.
		signalBuilder.addProvider(this.appModule.extraSignalProvider);
		signalBuilder.addProvider(deviceStateSignal);
		signalBuilder.addProvider(consentSignal);
		signalBuilder.addProvider(advertisingSignal);
		signalBuilder.addProvider(topicsSignal);
		// All 42 providers end up in this one set. SignalCollector combines it with the bridge
		// provider and event logger, and the collector is read only by the request builder, so
		// these signals reach a request only through RequestBuilderFactory.
		ProviderSet signalSources = signalBuilder.build();
		SignalCollector signalCollector = new SignalCollector(this.appModule.contextModule, signalSources, this.bridgeProvider, this.appModule.eventLoggerProvider);

		// Uses the application, activity tracker, request module and consent providers. It feeds
		// the reporting notifier here and reportingOptOutProvider near the end.
		stateReportingProvider = Providers.cached(new ReportingFactory(this.appModule.applicationProvider, this.appModule.activityTrackerProvider, this.requestModuleProvider, this.consentProvider));
		reportingNotifierProvider = Providers.cached(new NotifierFactory(stateReportingProvider, 4));
		List noNotifiers = Collections.emptyList();
		List notifiers = new ArrayList<>(1);
		notifiers.add(reportingNotifierProvider);
		// The first list is empty and the reporting notifier sits in the second. This follows the
		// order initialize uses: individual providers first, then collection providers.
		ProviderSet notifierSet = new ProviderSet(noNotifiers, notifiers);
		notifierSetProvider = Providers.cached(new ClickFactory(3, notifierSet));
		SettingsStore store = this.appModule.settingsStore;
		// Gathers the signal source, time, request parameters, device info, SDK version, ping,
		// settings store, request id, signal collector, request module, notifier set and module
		// value. The same builder instance goes to the response loader and to AdLoadingFactory.
		RequestBuilderFactory requestBuilder = new RequestBuilderFactory(this.signalSourceProvider, this.appModule.timeSource, this.appModule.requestParamsProvider, this.deviceInfoFactory, this.appModule.sdkVersionProvider, pingProvider, store, this.requestIdProvider, signalCollector, this.requestModuleProvider, notifierSetProvider, moduleValueProvider);
		ResponseLoaderFactory responseLoader = new ResponseLoaderFactory(this.appModule.contextModule, requestBuilder, this.responseSourceProvider, this.responseParserFactory, store);
		// The casts choose which ScheduledFactory constructor runs. The same class is built
		// differently for the request signal, with a source and the executor. Here the response
		// loader is paired with the settings store before being cached.
		responseLoaderProvider = Providers.cached(new ScheduledFactory((Factory) responseLoader, (Provider) store, 2));
		responseMeasurementProvider = Providers.cached(new MeasurementFactory(responseLoaderProvider));
		// The adds interleave, but each list keeps its own order. Five entries go to
		// emitterSources (app info, ad unit, request state, impression click, response
		// measurement) and two to emitterCollections (queue dispatch, event opt-out). This gives
		// the same 5/2 split as the capacities.
		List emitterSources = new ArrayList<>(5);
		List emitterCollections = new ArrayList<>(2);
		emitterSources.add(appInfoListenerFactory);
		emitterSources.add(adUnitListenerProvider);
		emitterSources.add(requestStateListenerProvider);
		emitterCollections.add(queueDispatchFactory);
		emitterCollections.add(eventOptOutFactory);
		emitterSources.add(impressionClickFactory);
		emitterSources.add(responseMeasurementProvider);
		ProviderSet emitterSet = new ProviderSet(emitterSources, emitterCollections);
		// eventEmitterProvider is both returned by eventEmitter() and handed to the ad loader, so
		// events from loading and from external callers pass through one emitter object.
		eventEmitterProvider = Providers.cached(new EventEmitterFactory(eventModule, emitterSet, 0));
		RequestSizeProvider requestSize = new RequestSizeProvider(requestModule);
		// Read only by the preload manager below.
		activityStateProvider = Providers.cached(x_2.s);
		Provider preloader = preloaderProvider;
		// The preload manager combines the preloader with time, monitor, package manager, request
		// context, request size, activity state, application and report logger. It is then shared
		// by PreloadRendererFactory and AdLoaderFactory.
		preloadManagerProvider = Providers.cached(new PreloadManagerFactory(preloader, this.appModule.timeSource, monitor, this.appModule.packageManagerProvider, this.requestContextProvider, requestSize, activityStateProvider, this.appModule.applicationProvider, this.appModule.reportLoggerProvider));

		// Renderers keyed by renderer name
		ConfigValueProvider configValue = new ConfigValueProvider(configModule);
		RequestTargetingProvider requestTargeting = new RequestTargetingProvider(requestModule);
		EventSinkProvider eventSink = new EventSinkProvider(eventModule);
		RecursiveRendererFactory recursiveRenderer = new RecursiveRendererFactory(this.appModule.configInstance, configValue, requestTargeting, eventSink, preloader, requestInfoProvider);
		ProviderMapBuilder recursiveRenderers = new ProviderMapBuilder(1);
		recursiveRenderers.put("RecursiveRendererNative", recursiveRenderer);
		ProviderMap recursiveRendererMap = recursiveRenderers.build();
		// Wraps this component so renderers can reach it. Construction is not finished at this
		// point: fields assigned later, such as webViewLoaderProvider, rendererRegistryProvider
		// and adLoadingProvider, are still null here.
		InstanceProvider component = InstanceProvider.of(self);
		RendererContextFactory rendererContext = new RendererContextFactory(this.requestContextProvider, component, this.appModule.uiExecutorProvider);
		ThirdPartyRendererFactory thirdPartyRenderer = new ThirdPartyRendererFactory(this.signalSourceProvider, this.appModule.rendererUrlProvider, this.appModule.rendererTimeoutProvider, rendererContext);
		RtbSignalFactory rtbSignal = new RtbSignalFactory(inspector, this.appModule.networkProvider);
		RendererInputFactory rendererInput = new RendererInputFactory(this.requestContextProvider, component, this.appModule.timeSource, 2);
		// This second ThirdPartyRendererFactory differs from the first in its last two arguments:
		// the RTB signal and renderer input replace the timeout and renderer context. The map keys
		// ThirdPartyRenderer and RtbRendererNative tell them apart.
		ThirdPartyRendererFactory rtbRenderer = new ThirdPartyRendererFactory(this.signalSourceProvider, this.appModule.rendererUrlProvider, rtbSignal, rendererInput);
		ProviderMapBuilder thirdPartyRenderers = new ProviderMapBuilder(2);
		thirdPartyRenderers.put("ThirdPartyRenderer", thirdPartyRenderer);
		thirdPartyRenderers.put("RtbRendererNative", rtbRenderer);
		ProviderMap thirdPartyRendererMap = thirdPartyRenderers.build();
		gestureProvider = LazyProviders.of(new GestureFactory(this.appModule.contextModule, 0));
		// The chained assignment makes the field and the local refer to one wrapper, which the
		// first-party loader later receives as visibility.
		Provider visibility = this.visibilityProvider = LazyProviders.of(new VisibilityFactory(gestureProvider, this.appModule.applicationProvider, clock, 0));
		Provider executorProvider = this.appModule.executorProvider;
		// Built from the bridge provider set in initialize. The web view loader below takes it, so
		// this line must precede that one.
		this.webRequestStateProvider = Providers.cached(new RequestStateFactory(this.appModule.contextModule, executorProvider, this.bridgeProvider, 0));
		LayoutFactory webViewLayout = new LayoutFactory(this.appModule.webViewSettings, 4);
		Provider reportLogger = this.appModule.reportLoggerProvider;
		TimeSource time = this.appModule.timeSource;
		WebViewPool pool = this.appModule.webViewPool;
		Provider signalLoader = this.signalLoaderProvider;
		Provider webViewCache = this.appModule.webViewCacheProvider;
		Provider eventEmitter = eventEmitterProvider;
		Provider webViewClient = this.appModule.webViewClientProvider;
		Provider preloadManager = preloadManagerProvider;
		Provider eventLogger = this.appModule.eventLoggerProvider;
		// webViewLoaderProvider must exist before WebViewStateFactory is built, because the state
		// factory receives the field directly. rendererStateProvider is also assigned first for
		// the same reason.
		Provider webViewLoader = webViewLoaderProvider = Providers.cached(new WebViewLoaderFactory(requestContext, reportLogger, this.webRequestStateProvider, time, pool, signalLoader, webViewLayout, webViewCache, webViewClient, eventLogger));
		Provider rendererState = this.rendererStateProvider = Providers.cached(StaticProviders.rendererState);
		Provider versionInfo = this.appModule.versionInfoProvider;
		Provider webViewVersion = this.appModule.webViewVersionProvider;
		Provider webViewState = this.webViewStateProvider = Providers.cached(new WebViewStateFactory(moduleProvider, this.appModule.uiExecutorProvider, webViewLoaderProvider, requestContext, eventLogger, versionInfo, webViewVersion, this.rendererStateProvider));
		// Receives both webViewState and webViewLoader. It also takes the same pool, cache, client
		// and logger as the web view loader, so first-party rendering shares those resources.
		FirstPartyLoaderFactory firstPartyLoader = new FirstPartyLoaderFactory(requestContext, visibility, reportLogger, time, pool, signalLoader, moduleProvider, webViewState, webViewLoader, executorProvider, eventLogger, versionInfo, webViewVersion, rendererState, webViewCache, webViewClient);
		FirstPartyLoaderWrapper firstPartyWrapper = new FirstPartyLoaderWrapper(firstPartyLoader);
		// The wrapper and the source are built on the same FirstPartyLoaderFactory instance, so
		// both refer to one loader.
		FirstPartyRendererSource firstPartySource = new FirstPartyRendererSource(firstPartyLoader, firstPartyWrapper);
		FirstPartyRendererFactory firstPartyRenderer = new FirstPartyRendererFactory(component, firstPartySource, this.appModule.firstPartyConfigProvider, this.rendererStateProvider, this.webViewProvider);
		ProviderMapBuilder firstPartyRenderers = new ProviderMapBuilder(1);
		firstPartyRenderers.put("FirstPartyRenderer", firstPartyRenderer);
		ProviderMap firstPartyRendererMap = firstPartyRenderers.build();
		this.rendererSelectorProvider = Providers.cached(new RendererSelectorFactory(this.appModule.configInstance, requestTargeting, eventSink, configValue, this.appModule.webViewSettings, preloader, 0));
		// The registry combines the three renderer maps (one recursive, two third-party, one
		// first-party entry) with the selector and the config module provider.
		// PreloadRendererFactory and AdLoaderFactory both read this same registry.
		this.rendererRegistryProvider = Providers.cached(new RendererRegistryFactory(recursiveRendererMap, thirdPartyRendererMap, firstPartyRendererMap, this.rendererSelectorProvider, configProvider));
		PreloadRendererFactory preloadRenderer = new PreloadRendererFactory(this.appModule.executorProvider, this.rendererRegistryProvider, preloader, preloadManager);
		// The ad loader is used only as an argument to AdLoadingFactory. It brings together
		// preloading, event emitting, the renderer registry, the bridge and the web view for that
		// final provider.
		AdLoaderFactory adLoader = new AdLoaderFactory(this.appModule.contextModule, this.signalSourceProvider, preloader, eventEmitter, preloadManager, this.appModule.versionInfoProvider, this.rendererRegistryProvider, this.appModule.executorProvider, requestInfoProvider, this.bridgeProvider, preloadRenderer, this.webViewProvider);

		CookieFactory monitorCookie = new CookieFactory(timedMonitorProvider, 3, 0);
		this.adUnitNotifierProvider = Providers.cached(new NotifierFactory(adUnitProvider, 9, null));
		List monitors = new ArrayList<>(2);
		List noMonitorCollections = Collections.emptyList();
		monitors.add(monitorCookie);
		monitors.add(this.adUnitNotifierProvider);
		// monitorCookie and the ad unit notifier go in the first list, with an empty second list.
		// The resulting monitorSetProvider reaches AdLoadingFactory through the monitorSetRef
		// alias.
		ProviderSet monitorSet = new ProviderSet(monitors, noMonitorCollections);
		this.monitorSetProvider = Providers.cached(new TopicsFactory(monitorSet, 6));
		// A wrapper around null, passed to AdLoadingFactory right after the monitor set.
		InstanceProvider noInstance = InstanceProvider.ofNullable(null);

		// Cache and network loaders
		ContextModule cacheContext = this.appModule.contextModule;
		CacheKeyFactory cacheKey = new CacheKeyFactory(cacheContext);
		CachePolicyFactory cachePolicy = new CachePolicyFactory(this.appModule.cacheSettings);
		// The cache loader is shared by two paths: the cached request goes straight into
		// AdLoadingFactory, while the network cache feeds the network loader that is registered in
		// the loader map.
		CacheLoaderFactory cacheLoader = new CacheLoaderFactory(cacheContext, this.appModule.cacheStore, cachePolicy, this.appModule.cacheKeyProvider, this.appModule.networkExecutorProvider);
		CachedRequestFactory cachedRequest = new CachedRequestFactory(cacheKey, cacheLoader);
		NetworkRequestFactory networkRequest = new NetworkRequestFactory(this.requestContextProvider);
		NetworkCacheFactory networkCache = new NetworkCacheFactory(networkRequest, cacheLoader);
		NetworkLoaderFactory networkLoader = new NetworkLoaderFactory(cacheContext, this.requestModuleProvider, networkCache, this.appModule.executorProvider, this.responseSourceProvider, this.bridgeProvider);
		// The loader map holds a single entry, keyed Network. LoaderSelectorFactory combines it
		// with the ad event listener set.
		MapProviderBuilder loaderBuilder = new MapProviderBuilder();
		loaderBuilder.put("Network", networkLoader);
		MapProviderFactory loaderMap = loaderBuilder.build();
		ConsentFactory monitorConsent = new ConsentFactory(timedMonitorProvider, 3, 0);
		this.adUnitBridgeProvider = Providers.cached(new BridgeFactory(adUnitProvider, 9, null));
		this.adapterManagerProvider = Providers.cached(new AdapterManagerFactory(cacheContext, this.requestModuleProvider, this.appModule.timeSource, this.appModule.settingsStore, this.appModule.connectivityProvider, this.appModule.networkExecutorProvider));
		this.adapterListenerProvider = Providers.cached(new ListenerFactory(this.adapterManagerProvider, 3));
		this.bridgedSettingsProvider = Providers.cached(new BridgeFactory(this.appModule.settingsProvider, 5, 0));
		this.requestStateWatcherProvider = Providers.cached(new TopicsFactory(requestStateProvider, 9, 0));
		LoaderFactory queueLoader = new LoaderFactory(this.queueProvider);
		SessionFactory eventSession = new SessionFactory(11, eventModule);
		InspectorFactory impressionInspector = new InspectorFactory(impressionProvider, 10);
		NetworkStateFactory networkState = new NetworkStateFactory(cacheContext, this.appModule.batteryProvider);
		Provider monitorSetRef = this.monitorSetProvider;
		this.networkStateProvider = Providers.cached(new LayoutFactory(networkState, 7, 0));
		this.contextQueueProvider = Providers.cached(new QueueFactory(cacheContext, this.appModule.eventLoggerProvider, 2));
		queueSessionProvider = Providers.cached(new SessionFactory(6, this.contextQueueProvider));
		// Eight single providers and two collection providers (the queue loader and event session)
		// are added, matching the builder arguments 8 and 2.
		SetBuilder listenerBuilder = ProviderSet.builder(8, 2);
		listenerBuilder.addProvider(monitorConsent);
		listenerBuilder.addProvider(this.adUnitBridgeProvider);
		listenerBuilder.addProvider(this.adapterListenerProvider);
		listenerBuilder.addProvider(this.bridgedSettingsProvider);
		listenerBuilder.addProvider(this.requestStateWatcherProvider);
		listenerBuilder.addCollectionProvider(queueLoader);
		listenerBuilder.addCollectionProvider(eventSession);
		listenerBuilder.addProvider(impressionInspector);
		listenerBuilder.addProvider(this.networkStateProvider);
		listenerBuilder.addProvider(queueSessionProvider);
		ProviderSet adListeners = listenerBuilder.build();
		EventListenerSetFactory eventListenerSet = new EventListenerSetFactory(adListeners);
		LoaderSelectorFactory loaderSelector = new LoaderSelectorFactory(loaderMap, eventListenerSet);
		// Final assembly, drawing on nearly every earlier phase: request configuration, module,
		// signals, flag registry, ad loader, monitors, cached request, request builder, loader
		// selector and request info. adLoadingTask() returns this provider's value.
		this.adLoadingProvider = Providers.cached(new AdLoadingFactory(this.requestConfigurationFactory, this.requestModuleProvider, this.signalSourceProvider, flagSetterRegistry, adLoader, monitorSetRef, noInstance, cachedRequest, requestBuilder, loaderSelector, requestInfoProvider));

		// The factory fields from here on are built after adLoadingProvider and
		// eventEmitterProvider, and no later line in the constructor reads them. Only the locals
		// used for layoutSetProvider and eventNotifierProvider are consumed here.
		Provider queue = this.queueProvider;
		this.queueSessionFactory = new SessionFactory(queue);
		this.primaryExecutorFactory = new ExecutorFactory(1, 0);
		Provider timedMonitor = timedMonitorProvider;
		this.monitorLoaderFactory = new LoaderFactory(timedMonitor, 0);
		this.queueClickFactory = new ClickFactory(queue);
		eventBindingFactory = new BindingFactory(2, eventModule);
		requestOptionsFactory = new RequestOptionsFactory(requestModule);
		monitorMeasurementFactory = new MeasurementFactory(timedMonitor, 1);
		Provider adUnit = adUnitProvider;
		adUnitCookieProvider = Providers.cached(new CookieFactory(adUnit, 5, null));
		queueLayoutFactory = new LayoutFactory(queue);
		eventListenerFactory = new EventListenerFactory(4, eventModule);
		monitorBrowserFactory = new BrowserFactory(timedMonitor, 1);
		adUnitOptOutProvider = Providers.cached(new OptOutFactory(adUnit, 0));
		queueConsentFactory = new ConsentFactory(queue, 6, null);
		eventModuleFactory = new ModuleFactory(3, eventModule);
		eventDispatchFactory = new DispatchFactory(8, eventModule);
		secondaryExecutorFactory = new ExecutorFactory(2, 0);
		viewFactory = new ViewFactory(1, 0);
		eventLoaderFactory = new LoaderFactory(6, eventModule);
		monitorLayoutProvider = Providers.cached(new LayoutFactory(timedMonitor, null));
		reportingOptOutProvider = Providers.cached(new OptOutFactory(4, stateReportingProvider));
		adUnitGestureProvider = Providers.cached(new GestureFactory(adUnit, 5, 0));
		requestStateInspectorProvider = Providers.cached(new InspectorFactory(requestStateProvider, 9));
		trackingFactory = new TrackingFactory(trackerModule, queue);
		eventCounterFactory = new CounterFactory(2, eventModule);
		eventDataFactory = new DataFactory(1, eventModule);
		contextQueueDispatchProvider = Providers.cached(new DispatchFactory(7, this.contextQueueProvider));
		responseLoaderWrapperProvider = Providers.cached(new LoaderFactory(responseLoaderProvider, 5, 0));
		BrowserFactory queueBrowser = new BrowserFactory(queue);
		MeasurementFactory eventMeasurement = new MeasurementFactory(10, eventModule);
		// Zero single providers and two collection providers: the queue browser and the event
		// measurement factory.
		SetBuilder layoutBuilder = ProviderSet.builder(0, 2);
		layoutBuilder.addCollectionProvider(queueBrowser);
		layoutBuilder.addCollectionProvider(eventMeasurement);
		ProviderSet layoutSet = layoutBuilder.build();
		layoutSetProvider = Providers.cached(new LayoutFactory(layoutSet, 5));
		eventConsentFactory = new ConsentFactory(9, eventModule);
		lifecycleFactory = new LifecycleFactory();
		this.eventZoneFactory = new ZoneFactory(1, eventModule);
		this.eventKeyFactory = new EventKeyFactory(eventModule);
		eventCallbackFactory = new ListenerFactory(14, eventModule);
		impressionListenerFactory = new ListenerFactory(impressionProvider, 11, 0);
		this.defaultsFactory = new DefaultsFactory(2, 0);
		InspectorFactory eventInspector = new InspectorFactory(13, eventModule);
		// Zero single providers and one collection provider, the event inspector.
		SetBuilder notifierBuilder = ProviderSet.builder(0, 1);
		notifierBuilder.addCollectionProvider(eventInspector);
		ProviderSet notifierCollection = notifierBuilder.build();
		eventNotifierProvider = Providers.cached(new NotifierFactory(notifierCollection, 6));
	}

	/**
	 * Builds the base providers that the constructor later reads and ends by assembling
	 * listenerSet from them. It reads this.appModule, so it works only after that field is set.
	 * Calling it again replaces these fields, while providers built in the constructor keep the
	 * objects they captured the first time.
	 */
	public final void initialize(RequestModule requestModule) {
		this.requestModuleProvider = new RequestModuleProvider(requestModule);
		ApplicationModule appModule = this.appModule;
		Provider networkExecutor = appModule.networkExecutorProvider;
		// The bridge runs on the network executor. The same provider is later passed to the
		// request configuration, the web request state, the signal collector, the ad loader and
		// the network loader.
		this.bridgeProvider = Providers.cached(new BridgeFactory(networkExecutor, 10));
		RequestModuleProvider moduleProvider = this.requestModuleProvider;
		// The consent provider is assigned before the web view provider because WebViewFactory
		// takes it as an argument.
		Provider consent = this.consentProvider = Providers.cached(new ConsentFactory(7, moduleProvider));
		ExecutorFactory executorFactory = Defaults.executorFactory;
		Provider webViewFeatures = appModule.webViewFeaturesProvider;
		ContextModule context = appModule.contextModule;
		Provider requestCounter = appModule.requestCounterProvider;
		AppInfoSource appInfo = appModule.appInfo;
		Provider webView = this.webViewProvider = Providers.cached(new WebViewFactory(context, requestCounter, appInfo, moduleProvider, consent, executorFactory, webViewFeatures));
		Provider bridge = this.bridgeProvider;
		TimeSource timeSource = appModule.timeSource;
		// Combines config, context, time, request module, default executor factory, bridge, web
		// view, executor and version info. It becomes the first argument of AdLoadingFactory.
		this.requestConfigurationFactory = new RequestConfigurationFactory(appModule.configInstance, context, timeSource, moduleProvider, executorFactory, bridge, webView, appModule.executorProvider, appModule.versionInfoProvider);
		this.deviceInfoFactory = new DeviceInfoFactory(context);
		// The request id provider is shared by the signal loader here and by the request builder
		// in the constructor.
		Provider requestId = requestIdProvider = Providers.cached(DefaultProviders.requestId);
		this.signalLoaderProvider = Providers.cached(new SignalLoaderFactory(context, this.deviceInfoFactory, timeSource, Loaders.defaultSettings, requestId));
		this.signalsStageProvider = Providers.cached(StaticProviders.signalsStage);
		rendererStageProvider = Providers.cached(x_2.r);
		int mapMarker = ProviderMap.initMarker;
		// The stage map has two entries, keyed by Stage.SIGNALS and Stage.RENDERER.
		// SignalRendererMapFactory pairs it with the signal loader.
		ProviderMapBuilder stageBuilder = new ProviderMapBuilder(2);
		stageBuilder.put(Stage.SIGNALS, this.signalsStageProvider);
		stageBuilder.put(Stage.RENDERER, rendererStageProvider);
		ProviderMap stageMap = stageBuilder.build();
		SignalRendererMapFactory stageMapFactory = new SignalRendererMapFactory(this.signalLoaderProvider, stageMap);
		stageMapProvider = Providers.cached(new InspectorFactory(stageMapFactory, 8, 0));
		int setMarker = ProviderSet.initMarker;
		// The two stage hooks form the first list of the hook set, and the second list is empty.
		// MonitorFactory combines them with the web view and application providers.
		List stageHooks = new ArrayList<>(2);
		List noHookCollections = Collections.emptyList();
		stageHooks.add(StageHooks.signalsHook);
		stageHooks.add(StageConfigs.rendererHook);
		ProviderSet hookSet = new ProviderSet(stageHooks, noHookCollections);
		Provider stageMonitor = stageMonitorProvider = Providers.cached(new MonitorFactory(this.webViewProvider, hookSet, appModule.applicationProvider, 3));
		stageDispatchProvider = Providers.cached(new DispatchFactory(stageMonitor, 5, 0));
		Provider queue = queueProvider = Providers.cached(new QueueFactory(appModule.queueSettingsProvider, appModule.configInstance, 1));
		this.queueListenerFactory = new CookieFactory(queue);
		// The same responseSourceProvider feeds the response pipeline here and, in the
		// constructor, the response loader and the network loader.
		Provider responseSource = responseSourceProvider = Providers.cached(NullProvider.INSTANCE);
		ResponseReaderFactory responseReader = new ResponseReaderFactory(context);
		// The response chain runs reader, then parser (with the response timeout), then handler
		// (with the settings store), then pipeline (with the response source). The parser is also
		// kept as a field because the response loader in the constructor takes it directly.
		ResponseParserFactory responseParser = responseParserFactory = new ResponseParserFactory(responseReader, appModule.responseTimeoutProvider);
		ResponseHandlerFactory responseHandler = new ResponseHandlerFactory(responseParser, appModule.settingsStore);
		ResponsePipelineFactory responsePipeline = new ResponsePipelineFactory(responseSource, responseHandler);
		this.responsePipelineProvider = Providers.cached(new BrowserFactory(responsePipeline, 9, 0));
		// The stage dispatch and response pipeline providers go in the individual list, and the
		// stage map and queue listener in the collection list. This set is the first thing the
		// constructor reads after this method returns.
		List individualProviders = new ArrayList<>(2);
		List collectionProviders = new ArrayList<>(2);
		collectionProviders.add(stageMapProvider);
		individualProviders.add(stageDispatchProvider);
		collectionProviders.add(this.queueListenerFactory);
		individualProviders.add(this.responsePipelineProvider);
		this.listenerSet = new ProviderSet(individualProviders, collectionProviders);
	}

	@Override
	public final AdLoadingTask adLoadingTask() {
		// Casts whatever the provider returns. A value of another type would raise
		// ClassCastException here.
		return (AdLoadingTask) adLoadingProvider.get();
	}

	@Override
	public final AdEventEmitter eventEmitter() {
		// Reads the same eventEmitterProvider that the ad loader received, so callers and the
		// loading path share one emitter.
		return (AdEventEmitter) eventEmitterProvider.get();
	}

	@Override
	public final DisplayComponent displayComponent(AdModuleConfig config, ViewModule viewModule, DisplayModule displayModule) {
		// Creates a new DisplayComponent on every call, passing the shared appModule and this
		// component rather than building fresh parents.
		return new DisplayComponent(appModule, self, config, viewModule, displayModule);
	}

	@Override
	public final ModalComponent modalComponent(AdModuleConfig config, ViewModule viewModule, ModalModule modalModule) {
		// Like displayComponent, this builds a new child on each call, sharing appModule and this
		// component with it.
		return new ModalComponent(appModule, self, config, viewModule, modalModule);
	}
}
