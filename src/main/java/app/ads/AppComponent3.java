/*
 * Builds, in its constructor, a graph of providers for this component: each factory takes
 * providers from AppComponent2, from the parent AdRendererComponent, or from earlier statements of
 * the same constructor. Many of them are gathered into SetProvider groups that mix the parent's
 * entries and sets with providers built here. The constructor assigns every final field once, so
 * its statement order is the dependency order. After that, the getters and create methods only
 * call get() on stored, parent and module providers and cast and package the results.
 * createChildRoot also builds listener and handler sets whose members are wrapped with a
 * dispatcher.
 */
package app.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

// Wires the providers of this component together and builds the objects it hands out.
public final class AppComponent3 extends AbstractComponent {

  /**
   * Source of the module-level values the constructor reads (contextModule, networkModule,
   * coreProvider, flags, timeSource and others); createChildRoot also reads its
   * webSettingsProvider and configHolderProvider.
   */
  public final AppComponent2 moduleConfig;

  /**
   * Its entries and sets are merged into most of the local SetProvider groups, and createChildRoot
   * and both create methods read its options and providers directly.
   */
  public final AdRendererComponent parentComponent;

  /**
   * Passed to ContextHolder and the app modules in the constructor; createChildRoot reuses it for
   * its label, its childFactory() and fresh AppInfo and ContextInfo values.
   */
  public final p4.AppContext appContext;

  /**
   * createChildRoot reads its store and userStore and calls its collect(); the constructor hands
   * it to ServiceWrapper, BridgeWrapper, AuthSetFactory, BridgeFactory and ShortcutEntryFactory.
   */
  public final SystemBridge systemBridge;

  /**
   * Only its versionCode is read, in createChildRoot.
   */
  public final AppSettings settings;

  public final Provider pathProvider;

  public final Provider pathCache;

  public final Provider typefaceProvider;

  /**
   * Provider built from the ContextHolder made at the start of the constructor; inside the
   * constructor the bare name contextHolder means that local object, not this field.
   */
  public final Provider contextHolder;

  public final Provider resourceProvider;

  public final Provider stateProvider;

  public final Provider loaderProvider;

  public final Provider repositoryProvider;

  public final Provider controllerProvider;

  /**
   * Read by getNavigator and createChildRoot; prefsProvider is also built from it.
   */
  public final Provider actionsProvider;

  public final Provider fontMetrics;

  public final Provider textureProvider;

  public final Provider renderer;

  public final Provider animationProvider;

  public final Provider drawerProvider;

  public final Provider toolbarProvider;

  public final Provider presenterProvider;

  public final Provider cacheProvider;

  public final Provider networkProvider;

  public final Provider listProvider;

  public final Provider sessionProvider;

  public final Provider userProvider;

  public final Provider gestureProvider;

  public final Provider historyProvider;

  public final Provider storageProvider;

  public final Provider syncProvider;

  public final Provider interceptorsProvider;

  public final Provider authProvider;

  public final Provider dialogProvider;

  public final Provider scannerProvider;

  public final Provider notifierProvider;

  public final Provider widgetProvider;

  public final Provider iconProvider;

  public final Provider colorProvider;

  public final Provider pagerProvider;

  public final Provider mediaProvider;

  public final Provider shareProvider;

  public final Provider launcherProvider;

  public final Provider reportProvider;

  public final Provider trackerProvider;

  public final Provider routerProvider;

  public final Provider overlayProvider;

  public final Provider helperProvider;

  public final Provider tabsProvider;

  public final Provider printerProvider;

  public final Provider exporterProvider;

  public final Provider importerProvider;

  public final Provider filterProvider;

  public final Provider sheetProvider;

  public final Provider pageProvider;

  public final Provider cursorProvider;

  public final Provider dividerProvider;

  public final Provider ruleProvider;

  public final Provider tokenProvider;

  public final Provider hintProvider;

  public final Provider shortcutProvider;

  public final Provider aggregateProvider;

  public final Provider prefsProvider;

  public final Provider bannerProvider;

  /**
   * Built last, from tabsProvider and bannerProvider; getTransport returns its value.
   */
  public final Provider countdownProvider;

  /**
   * Stores the five arguments and builds every provider field. A statement may only read providers
   * assigned above it, so any reordering must keep each factory after all the providers it takes.
   * The trailing integers differ between uses of the same factory class, so keep each one paired
   * with its arguments when moving a line.
   */
  public AppComponent3(
      AppComponent2 moduleConfigArg,
      AdRendererComponent parentComponentArg,
      p4.AppContext appContextArg,
      SystemBridge systemBridgeArg,
      AppSettings appSettingsArg) {
    this.moduleConfig = moduleConfigArg;
    this.parentComponent = parentComponentArg;
    this.appContext = appContextArg;
    this.systemBridge = systemBridgeArg;
    this.settings = appSettingsArg;
    // This local shadows the contextHolder field for the rest of the constructor. Most factories
    // get this object; ResourceFactory, the controller PathFactory, historyProvider and
    // dividerProvider get the provider field instead, through this.contextHolder or
    // contextHolderRef.
    ContextHolder contextHolder = new ContextHolder(appContextArg);
    // The parent's contextProvider under a local name; it feeds pathProvider here and is read
    // again as contextSource and contextSource2 further down.
    Provider webViewFactory = parentComponentArg.contextProvider;
    DataSource environment = moduleConfigArg.environment;
    this.pathProvider = Providers.create(new PathFactory(webViewFactory, contextHolder, 1));
    // pathCache wraps pathProvider, so pathProvider must exist first; pathCache then joins the
    // action set, and pathProvider, as pathProviderRef, feeds trackerProvider.
    pathCache = Providers.create(new PathCacheFactory(this.pathProvider));
    Provider typefaceSource = moduleConfigArg.typefaceSource;
    this.typefaceProvider = Providers.create(new p4.TypefaceFactory(typefaceSource, 1));
    this.contextHolder = Providers.create(new HolderFactory(contextHolder, 1));
    NetworkModule networkModule = moduleConfigArg.networkModule;
    // The same configValue is passed to ResourceFactory here and to NetworkFactory.
    ConfigValue configValue = NoopProvider.configValue;
    resourceProvider =
        Providers.create(new ResourceFactory(networkModule, this.contextHolder, configValue, 0));
    ContextModule contextModule = moduleConfigArg.contextModule;
    stateProvider = Providers.create(new StateFactory(contextModule, resourceProvider, 0));
    this.loaderProvider =
        Providers.create(new p4.LoaderFactory(resourceProvider, this.typefaceProvider, 2, 0));
    Provider coreProvider = moduleConfigArg.coreProvider;
    Provider helperSource = moduleConfigArg.helperSource;
    // The repository alias keeps this provider for AggregateFactory at the end; historyProvider
    // and dividerProvider read the same field as repositoryRef.
    Provider repository;
    this.repositoryProvider =
        repository =
            Providers.create(
                new RepositoryFactory(
                    this.typefaceProvider,
                    stateProvider,
                    coreProvider,
                    this.loaderProvider,
                    helperSource));
    GlobalRef presetsModule = Globals.presets;
    // Uses the same PathFactory class as pathProvider, but with the repository provider and the
    // context provider field as inputs.
    controllerProvider =
        Providers.create(new PathFactory(this.repositoryProvider, this.contextHolder));
    int setCount = SetProvider.capacityHint;
    // The capacities match what is added: individualProviders gets one entry (pathCache) and
    // collectionProviders gets three (the parent's two action sets and controllerProvider). The
    // adds to the two lists interleave, but each list keeps its own add order.
    List individualProviders = new ArrayList<>(1);
    List collectionProviders = new ArrayList<>(3);
    collectionProviders.add(parentComponentArg.primaryActionSets);
    collectionProviders.add(parentComponentArg.secondaryActionSets);
    individualProviders.add(pathCache);
    collectionProviders.add(controllerProvider);
    SetProvider setProvider = new SetProvider(individualProviders, collectionProviders);
    this.actionsProvider = Providers.create(new ActionsFactory(4, setProvider));
    this.fontMetrics = Providers.create(packages.HtmlFormatter.instance);
    Provider coreProvider2 = moduleConfigArg.coreProvider;
    this.textureProvider =
        Providers.create(new TextureFactory(this.fontMetrics, coreProvider2, 1));
    // Both modules wrap appContextArg; appInfo goes to PresenterFactory and NetworkFactory,
    // appHelper only to ToolbarFactory.
    AppInfoModule appInfo = new AppInfoModule(appContextArg);
    AppHelperModule appHelper = new AppHelperModule(appContextArg);
    // Reads the same moduleConfig field as contextModule; it feeds the renderer, drawer, presenter
    // and network factories.
    ContextModule contextModule1 = moduleConfigArg.contextModule;
    renderer = Providers.create(new RendererFactory(contextModule1, 10));
    Provider animation;
    // Like drawer below, the animation alias is kept for AggregateFactory.
    this.animationProvider = animation = Providers.create(NoopProvider.animationFactory);
    HooksSource hooks = moduleConfigArg.hooks;
    Provider drawerSource = moduleConfigArg.drawerSource;
    Provider flags = moduleConfigArg.flags;
    Provider drawer;
    drawerProvider =
        drawer =
            Providers.create(
                new DrawerFactory(
                    contextModule1,
                    hooks,
                    renderer,
                    this.animationProvider,
                    presetsModule,
                    drawerSource,
                    flags,
                    0));
    Provider timeSource = moduleConfigArg.timeSource;
    Provider stateSource = moduleConfigArg.stateSource;
    Provider parentFlags = parentComponentArg.flagsProvider;
    // Local aliases of fields built above; texture, metrics, actions and repositoryRef are used by
    // later factories and sets.
    Provider texture = this.textureProvider;
    Provider metrics = this.fontMetrics;
    Provider actions = this.actionsProvider;
    Provider repositoryRef = this.repositoryProvider;
    // ToolbarFactory takes drawerProvider, so the drawer must be built first; PresenterFactory in
    // turn takes toolbarProvider.
    toolbarProvider =
        Providers.create(
            new ToolbarFactory(
                timeSource, stateSource, contextHolder, appHelper, drawerProvider, parentFlags));
    p4.ServiceWrapper serviceWrapper = new p4.ServiceWrapper(2, systemBridgeArg);
    // bridgeWrapper is shared by PresenterFactory, StorageFactory and SyncFactory.
    BridgeWrapper bridgeWrapper = new BridgeWrapper(systemBridgeArg);
    Provider viewSource = parentComponentArg.viewSource;
    Provider optionsSource = moduleConfigArg.optionsSource;
    Provider windowSource = parentComponentArg.windowSource;
    TokenSource paramsSource = parentComponentArg.tokens;
    Provider contextHolderRef = this.contextHolder;
    Provider pathProviderRef = this.pathProvider;
    presenterProvider =
        Providers.create(
            new PresenterFactory(
                contextModule1,
                coreProvider2,
                flags,
                appInfo,
                contextHolder,
                viewSource,
                toolbarProvider,
                serviceWrapper,
                bridgeWrapper,
                optionsSource,
                windowSource,
                parentFlags,
                paramsSource));
    // vcWrap and xcWrap are not stored in fields; they exist only as entries of the scanner set
    // built further down.
    ActionsFactory vcWrap = new ActionsFactory(presenterProvider, 2, 0);
    CacheSource cacheSource = moduleConfigArg.cacheSource;
    this.cacheProvider = Providers.create(new CacheFactory(contextHolder, cacheSource, 0));
    CacheEntryFactory xcWrap = new CacheEntryFactory(this.cacheProvider, 2, 0);
    Provider mediaSource = moduleConfigArg.mediaSource;
    Provider webSettings = moduleConfigArg.webSettingsProvider;
    Provider queueSource = moduleConfigArg.queueSource;
    this.networkProvider =
        Providers.create(
            new NetworkFactory(
                contextModule1,
                mediaSource,
                webSettings,
                appInfo,
                contextHolder,
                queueSource,
                configValue));
    listProvider = Providers.create(new ListFactory(this.networkProvider, 4));
    sessionProvider = Providers.create(new SessionFactory(metrics, coreProvider2, 1));
    userProvider = Providers.create(new p4.LoaderFactory(metrics, coreProvider2, 5));
    // One entry each: userProvider as the single provider and the parent's gestureSets as the
    // collection.
    List individualProviders2 = new ArrayList<>(1);
    List collectionProviders2 = new ArrayList<>(1);
    collectionProviders2.add(parentComponentArg.gestureSets);
    individualProviders2.add(userProvider);
    SetProvider setProvider1 = new SetProvider(individualProviders2, collectionProviders2);
    gestureProvider = Providers.create(new GestureFactory(setProvider1, contextHolder, 1));
    // continuable and main are wrapper factories that go into the interceptor set, not into
    // fields.
    HolderFactory continuable = new HolderFactory(gestureProvider, 3, null);
    CacheEntryFactory main = new CacheEntryFactory(presenterProvider, 1, 0);
    // Takes repositoryRef and contextHolderRef, the provider field rather than the local
    // ContextHolder; it joins the interceptor set as a collection provider.
    historyProvider = Providers.create(new CacheFactory(repositoryRef, contextHolderRef));
    Provider v1 = presenterProvider;
    ContextModule contextModule2 = moduleConfigArg.contextModule;
    NetworkModule networkModule2 = moduleConfigArg.networkModule;
    Provider webSettings2 = moduleConfigArg.webSettingsProvider;
    Provider network = this.networkProvider;
    Provider history = historyProvider;
    storageProvider =
        Providers.create(
            new StorageFactory(
                contextModule2, networkModule2, contextHolder, bridgeWrapper, webSettings2));
    // SyncFactory takes storageProvider, so storage is built first; syncProvider is later wrapped
    // by syncWrap, syncEntry and syncTabsEntry.
    syncProvider =
        Providers.create(
            new SyncFactory(
                contextModule2, bridgeWrapper, contextHolder, networkModule2, storageProvider));
    CacheEntryFactory syncWrap = new CacheEntryFactory(syncProvider, 0);
    // Seven entries go into individualProviders3 (the parent's two interceptors, listProvider,
    // sessionProvider, continuable, main, syncWrap) and three into collectionProviders3 (the
    // parent's two interceptor sets and history), matching the capacities 7 and 3.
    List individualProviders3 = new ArrayList<>(7);
    List collectionProviders3 = new ArrayList<>(3);
    individualProviders3.add(parentComponentArg.primaryInterceptors);
    individualProviders3.add(parentComponentArg.secondaryInterceptors);
    collectionProviders3.add(parentComponentArg.primaryInterceptorSets);
    collectionProviders3.add(parentComponentArg.secondaryInterceptorSets);
    individualProviders3.add(listProvider);
    individualProviders3.add(sessionProvider);
    individualProviders3.add(continuable);
    individualProviders3.add(main);
    collectionProviders3.add(history);
    individualProviders3.add(syncWrap);
    SetProvider setProvider3 = new SetProvider(individualProviders3, collectionProviders3);
    // Returned by getInterceptors and passed to both create methods; authProvider below depends on
    // it.
    interceptorsProvider = Providers.create(new HolderFactory(setProvider3, 5));
    AppExtraModule appExtra = new AppExtraModule(appContextArg);
    Provider flags2 = moduleConfigArg.flags;
    authProvider =
        Providers.create(
            new p4.AuthFactory(interceptorsProvider, contextHolder, flags2, appExtra));
    // threads combines systemBridgeArg with authProvider and joins the scanner set as a collection
    // provider.
    AuthSetFactory threads = new AuthSetFactory(systemBridgeArg, authProvider, 1);
    ContextModule contextModule4 = moduleConfigArg.contextModule;
    EventSource events = parentComponentArg.events;
    EventFactory eventFactory = new EventFactory(contextModule4, events);
    BridgeFactory bridgeFactory = new BridgeFactory(systemBridgeArg);
    Provider executorSource = moduleConfigArg.executorSource;
    ListSource listSource1 = c3.ListViewHelper.listSource;
    dialogProvider =
        Providers.create(
            new DialogFactory(
                eventFactory, contextModule4, executorSource, bridgeFactory, listSource1));
    ListFactory dialogWrap = new ListFactory(dialogProvider, 5, null);
    // Five single entries (the parent's scannerEntry, texture, vcWrap, xcWrap, dialogWrap) and
    // three collections (the parent's two scanner sets and threads).
    List individualProviders4 = new ArrayList<>(5);
    List collectionProviders4 = new ArrayList<>(3);
    individualProviders4.add(parentComponentArg.scannerEntry);
    collectionProviders4.add(parentComponentArg.primaryScannerSets);
    collectionProviders4.add(parentComponentArg.secondaryScannerSets);
    individualProviders4.add(texture);
    individualProviders4.add(vcWrap);
    individualProviders4.add(xcWrap);
    collectionProviders4.add(threads);
    individualProviders4.add(dialogWrap);
    SetProvider setProvider4 = new SetProvider(individualProviders4, collectionProviders4);
    Provider scanner;
    // The scanner alias is used by AggregateFactory, and overlayProvider is built from the same
    // provider.
    scannerProvider = scanner = Providers.create(new ScannerFactory(3, setProvider4));
    notifierProvider = Providers.create(new p4.TypefaceFactory(network, 3, 0));
    Provider coreProvider3 = moduleConfigArg.coreProvider;
    widgetProvider = Providers.create(new WidgetFactory(metrics, coreProvider3, 1));
    Provider importSource = moduleConfigArg.importSource;
    EventSource events2 = parentComponentArg.events;
    iconProvider = Providers.create(new p4.LoaderFactory(importSource, events2, 4));
    colorProvider = Providers.create(new ColorFactory(iconProvider, 1, 0));
    // cast wraps presenterProvider (v1) and joins the pager set.
    RendererFactory cast = new RendererFactory(v1, 3, 0);
    // Five single entries (the parent's two pager entries, notifierProvider, widgetProvider, cast)
    // and three collections (the parent's two pager sets and colorProvider).
    List individualProviders5 = new ArrayList<>(5);
    Provider auth = authProvider;
    List collectionProviders5 = new ArrayList<>(3);
    individualProviders5.add(parentComponentArg.primaryPagerEntries);
    individualProviders5.add(parentComponentArg.secondaryPagerEntries);
    collectionProviders5.add(parentComponentArg.primaryPagerSets);
    collectionProviders5.add(parentComponentArg.secondaryPagerSets);
    individualProviders5.add(notifierProvider);
    individualProviders5.add(widgetProvider);
    collectionProviders5.add(colorProvider);
    individualProviders5.add(cast);
    SetProvider setProvider5 = new SetProvider(individualProviders5, collectionProviders5);
    Provider pager;
    pagerProvider = pager = Providers.create(new PagerFactory(4, setProvider5));
    // presenterEntry and the parent's mediaSets form the set behind mediaProvider, which
    // createChildRoot reads.
    MediaEntryFactory presenterEntry = new MediaEntryFactory(v1, 0);
    List individualProviders6 = new ArrayList<>(1);
    List collectionProviders6 = new ArrayList<>(1);
    collectionProviders6.add(parentComponentArg.mediaSets);
    individualProviders6.add(presenterEntry);
    SetProvider setProvider6 = new SetProvider(individualProviders6, collectionProviders6);
    mediaProvider = Providers.create(new ScannerFactory(4, setProvider6));
    Provider timeSource2 = moduleConfigArg.timeSource;
    shareProvider = Providers.create(new TextureFactory(contextHolder, timeSource2, 2));
    i4.ShareEntryFactory shareEntry = new i4.ShareEntryFactory(shareProvider, 4, null);
    List individualProviders7 = new ArrayList<>(1);
    new ArrayList<>(1).add(parentComponentArg.shareSets);
    individualProviders7.add(shareEntry);
    int setCount1 = SetProvider.capacityHint;
    Provider coreProvider4 = moduleConfigArg.coreProvider;
    // launcherProvider and the parent's reportSets form the report set.
    launcherProvider = Providers.create(new LauncherFactory(metrics, coreProvider4, 2));
    List individualProviders8 = new ArrayList<>(1);
    List collectionProviders7 = new ArrayList<>(1);
    collectionProviders7.add(parentComponentArg.reportSets);
    individualProviders8.add(launcherProvider);
    SetProvider setProvider7 = new SetProvider(individualProviders8, collectionProviders7);
    Provider report;
    reportProvider = report = Providers.create(new p4.ReportFactory(6, setProvider7));
    // Built from pathProviderRef; it is one of the router set's single entries.
    trackerProvider = Providers.create(new p4.ReportFactory(pathProviderRef));
    PresenterEntryFactory presenterWrap = new PresenterEntryFactory(v1, 1, 0);
    PresenterEntryFactory syncEntry = new PresenterEntryFactory(syncProvider, 3);
    Provider contextSource = parentComponentArg.contextProvider;
    NetworkModule networkModule3 = moduleConfigArg.networkModule;
    EventSource events3 = parentComponentArg.events;
    ContextEntryFactory contextEntry =
        new ContextEntryFactory(contextSource, networkModule3, contextHolder, events3);
    // The arguments 9 and 4 equal the calls below: nine addProvider calls (five parent entries,
    // trackerProvider, presenterWrap, syncEntry, contextEntry) and four addCollectionProvider
    // calls (the parent's router sets).
    p3.SetBuilder setBuilder = new p3.SetBuilder(9, 4);
    setBuilder.addProvider(parentComponentArg.firstRouterEntry);
    setBuilder.addCollectionProvider(parentComponentArg.firstRouterSet);
    setBuilder.addProvider(parentComponentArg.secondRouterEntry);
    setBuilder.addProvider(parentComponentArg.thirdRouterEntry);
    setBuilder.addCollectionProvider(parentComponentArg.secondRouterSet);
    setBuilder.addCollectionProvider(parentComponentArg.thirdRouterSet);
    setBuilder.addCollectionProvider(parentComponentArg.fourthRouterSet);
    setBuilder.addProvider(parentComponentArg.fourthRouterEntry);
    setBuilder.addProvider(parentComponentArg.fifthRouterEntry);
    setBuilder.addProvider(trackerProvider);
    setBuilder.addProvider(presenterWrap);
    setBuilder.addProvider(syncEntry);
    setBuilder.addProvider(contextEntry);
    SetProvider routerSet = setBuilder.build();
    // Read by createChildRoot and by both create methods.
    routerProvider = Providers.create(new RouterFactory(routerSet, 4));
    // Built from scannerProvider; overlayEntry wraps it for the tabs set.
    overlayProvider = Providers.create(new p4.ReportFactory(3, scannerProvider));
    MediaEntryFactory overlayEntry = new MediaEntryFactory(overlayProvider, 3, 0);
    Provider coreProvider5 = moduleConfigArg.coreProvider;
    helperProvider = Providers.create(new HelperFactory(metrics, coreProvider5, 1));
    MediaEntryFactory syncTabsEntry = new MediaEntryFactory(syncProvider, 4, 0);
    // Three single entries (overlayEntry, helperProvider, syncTabsEntry) and one collection, the
    // parent's tabsSets.
    List individualProviders9 = new ArrayList<>(3);
    List collectionProviders8 = new ArrayList<>(1);
    collectionProviders8.add(parentComponentArg.tabsSets);
    individualProviders9.add(overlayEntry);
    individualProviders9.add(helperProvider);
    individualProviders9.add(syncTabsEntry);
    SetProvider setProvider8 = new SetProvider(individualProviders9, collectionProviders8);
    Provider tabs;
    tabsProvider = tabs = Providers.create(new TabsFactory(2, setProvider8));
    // The printer set has only the parent's printerSets; Collections.emptyList() is immutable, so
    // adding to it would throw UnsupportedOperationException.
    List individualProviders10 = Collections.emptyList();
    List collectionProviders9 = new ArrayList<>(1);
    collectionProviders9.add(parentComponentArg.printerSets);
    SetProvider setProvider9 = new SetProvider(individualProviders10, collectionProviders9);
    printerProvider = Providers.create(new PrinterFactory(setProvider9));
    exporterProvider = Providers.create(new ScannerFactory(network, 2, 0));
    // safety wraps authProvider and is the only collection beside exporterProvider in the importer
    // set.
    ActionsFactory safety = new ActionsFactory(auth, 5);
    List individualProviders11 = new ArrayList<>(1);
    List collectionProviders10 = new ArrayList<>(1);
    individualProviders11.add(exporterProvider);
    collectionProviders10.add(safety);
    SetProvider setProvider10 = new SetProvider(individualProviders11, collectionProviders10);
    importerProvider = Providers.create(new ColorFactory(2, setProvider10));
    Provider coreProvider6 = moduleConfigArg.coreProvider;
    filterProvider = Providers.create(new FilterFactory(metrics, coreProvider6, 0));
    PagerFactory sanitization = new PagerFactory(v1, 2);
    HolderFactory authEntry = new HolderFactory(auth, 7, 0);
    ContextModule contextModule7 = moduleConfigArg.contextModule;
    Provider parentFlags2 = parentComponentArg.flagsProvider;
    sheetProvider = Providers.create(new p4.LoaderFactory(contextModule7, parentFlags2, 9));
    SheetEntryFactory sheetEntry = new SheetEntryFactory(sheetProvider);
    // Single entries filterProvider, sanitization and sheetEntry; collections the parent's
    // filterSets and authEntry.
    List individualProviders12 = new ArrayList<>(3);
    List collectionProviders11 = new ArrayList<>(2);
    collectionProviders11.add(parentComponentArg.filterSets);
    individualProviders12.add(filterProvider);
    individualProviders12.add(sanitization);
    collectionProviders11.add(authEntry);
    individualProviders12.add(sheetEntry);
    SetProvider setProvider11 = new SetProvider(individualProviders12, collectionProviders11);
    // filterSet and the page-only setProvider12 both feed CursorFactory.
    FilterSetFactory filterSet = new FilterSetFactory(setProvider11);
    pageProvider = Providers.create(new RendererFactory(network, 4, 0));
    List individualProviders13 = new ArrayList<>(1);
    // The page set has pageProvider as its only entry and no collections.
    List collectionProviders12 = Collections.emptyList();
    individualProviders13.add(pageProvider);
    SetProvider setProvider12 = new SetProvider(individualProviders13, collectionProviders12);
    Provider flags3 = moduleConfigArg.flags;
    cursorProvider =
        Providers.create(new CursorFactory(filterSet, setProvider12, flags3, 1));
    dividerProvider = Providers.create(new LauncherFactory(repositoryRef, contextHolderRef));
    ScannerFactory authWrap = new ScannerFactory(auth, 5);
    // The rule set has no single entries and three collections: the parent's ruleSets,
    // dividerProvider and authWrap.
    List individualProviders14 = Collections.emptyList();
    List collectionProviders13 = new ArrayList<>(3);
    collectionProviders13.add(parentComponentArg.ruleSets);
    collectionProviders13.add(dividerProvider);
    collectionProviders13.add(authWrap);
    SetProvider setProvider13 = new SetProvider(individualProviders14, collectionProviders13);
    Provider contextSource2 = parentComponentArg.contextProvider;
    Provider rule;
    this.ruleProvider =
        rule = Providers.create(new RuleFactory(contextSource2, setProvider13, contextHolder, 1));
    NetworkModule networkModule4 = moduleConfigArg.networkModule;
    Provider token;
    tokenProvider =
        token = Providers.create(new TokenFactory(contextSource2, networkModule4, contextHolder));
    Provider hint;
    // hintProvider takes tokenProvider, so the token must be built first; the rule, token and hint
    // aliases are kept for AggregateFactory.
    this.hintProvider =
        hint = Providers.create(new LauncherFactory(contextSource2, tokenProvider, 1, 0));
    Provider coreProvider7 = moduleConfigArg.coreProvider;
    ShortcutEntryFactory shortcutEntry =
        new ShortcutEntryFactory(systemBridgeArg, coreProvider7, 2);
    List individualProviders15 = new ArrayList<>(1);
    List collectionProviders14 = new ArrayList<>(1);
    collectionProviders14.add(parentComponentArg.shortcutSets);
    individualProviders15.add(shortcutEntry);
    SetProvider setProvider14 = new SetProvider(individualProviders15, collectionProviders14);
    Provider shortcut;
    // shortcutEntry and the parent's shortcutSets form this set.
    shortcutProvider = shortcut = Providers.create(new PresenterEntryFactory(2, setProvider14));
    Provider aggregateSource = parentComponentArg.aggregateSource;
    Provider linkState = parentComponentArg.linkStateProvider;
    Provider coreProvider8 = moduleConfigArg.coreProvider;
    Provider optionsSource2 = moduleConfigArg.optionsSource;
    Provider queueSource2 = moduleConfigArg.queueSource;
    Provider timeSource3 = moduleConfigArg.timeSource;
    Provider webSettings3 = moduleConfigArg.webSettingsProvider;
    // AggregateFactory takes eighteen values, most of them aliases captured above, so it must stay
    // after every provider it lists; getCacheStore returns its value.
    aggregateProvider =
        Providers.create(
            new AggregateFactory(
                pager,
                scanner,
                aggregateSource,
                tabs,
                linkState,
                coreProvider8,
                rule,
                repository,
                hint,
                token,
                optionsSource2,
                shortcut,
                queueSource2,
                timeSource3,
                webSettings3,
                report,
                drawer,
                animation));
    // Built from actions, the actionsProvider alias; prefsEntry joins the banner set as its only
    // collection, beside sheetWrap.
    prefsProvider = Providers.create(new PresenterEntryFactory(4, actions));
    PathCacheFactory prefsEntry = new PathCacheFactory(1, prefsProvider);
    RendererFactory sheetWrap = new RendererFactory(sheetProvider, 7, null);
    List individualProviders16 = new ArrayList<>(1);
    List collectionProviders15 = new ArrayList<>(1);
    collectionProviders15.add(prefsEntry);
    individualProviders16.add(sheetWrap);
    SetProvider setProvider15 = new SetProvider(individualProviders16, collectionProviders15);
    bannerProvider = Providers.create(new TabsFactory(3, setProvider15));
    // Comes last because it needs tabsProvider and bannerProvider, which themselves depend on most
    // of the graph.
    countdownProvider = Providers.create(new TextureFactory(tabsProvider, bannerProvider, 3));
  }

  /**
   * Assembles a ChildRoot from a QueueSource of app info, actions, routers, settings, a
   * ValueHolder, metrics, listeners and media; a PageGroup of handlers wrapped with a dispatcher;
   * and values read straight from the parent, module, settings and systemBridge. Each call runs
   * get() again on every provider it reads.
   */
  @Override
  public final ChildRoot createChildRoot() {
    AppInfo appInfo = AppInfoModule.provide(this.appContext);
    // ContextHolder.provide runs twice on the same appContext; this result goes into QueueSource,
    // while contextInfo2 goes into the ValueHolder.
    ContextInfo contextInfo = ContextHolder.provide(this.appContext);
    ActionSet actionSet = (ActionSet) this.actionsProvider.get();
    RouterSet routerSet = (RouterSet) routerProvider.get();
    Setting settingsValue = this.parentComponent.options.defaultSetting;
    p4.AppContext context = this.appContext;
    ContextInfo contextInfo2 = ContextHolder.provide(context);
    // The context's label is cast to String and becomes ValueHolder's second argument.
    String defaultKey = (String) context.label;
    TextSource sourceProvider = (TextSource) this.parentComponent.textSourceProvider.get();
    ChildFactory factory = this.appContext.childFactory();
    String platformProvider = (String) this.parentComponent.platformProvider.get();
    ValueHolder valueHolder =
        new ValueHolder(contextInfo2, defaultKey, sourceProvider, factory, platformProvider);
    FontMetricsSource metrics = (FontMetricsSource) this.fontMetrics.get();
    AdRendererComponent parent = this.parentComponent;
    int baseSize = FrozenSet.baseSize;
    // The listener set holds the parent's base listeners, followed by the widget listener wrapped
    // to dispatch on Dispatchers.MAIN.
    FrozenSetBuilder listenerBuilder = new FrozenSetBuilder(2);
    listenerBuilder.addAll(parent.options.baseListeners);
    WidgetListener widgetListener =
        (WidgetListener) this.parentComponent.widgetListenerProvider.get();
    Dispatcher dispatcher = Dispatchers.MAIN;
    androidx.activity.y_2.x(dispatcher);
    listenerBuilder.add(new DispatchingWrapper(widgetListener, dispatcher));
    FrozenSet listeners = listenerBuilder.build();
    ListenerGroup listenerGroup = new ListenerGroup(listeners);
    MediaSet mediaSet = (MediaSet) mediaProvider.get();
    QueueSource sessionStore =
        new QueueSource(
            appInfo,
            contextInfo,
            actionSet,
            routerSet,
            settingsValue,
            valueHolder,
            metrics,
            listenerGroup,
            mediaSet);
    Context context2 = (Context) this.parentComponent.contextProvider.get();
    AppSettings appSettings = this.settings;
    BridgeStore bridgeStore = this.systemBridge.store;
    int versionCode = appSettings.versionCode;
    WebSettingsSource webSettingsSource =
        (WebSettingsSource) moduleConfig.webSettingsProvider.get();
    AppInfo appInfo2 = AppInfoModule.provide(this.appContext);
    // Pairs the module's web settings with a newly provided AppInfo, separate from the appInfo in
    // the QueueSource.
    WebSettingsHolder webSettings = new WebSettingsHolder(webSettingsSource, appInfo2);
    UserStore userStore = this.systemBridge.userStore;
    // The handler set starts with whatever systemBridge.collect returns for the auth entries, then
    // adds the dialog and sheet handlers, both wrapped for Dispatchers.SECONDARY rather than MAIN.
    FrozenSetBuilder tabsBuilder = new FrozenSetBuilder(3);
    AuthEntries authEntries = (AuthEntries) authProvider.get();
    Set old = this.systemBridge.collect(authEntries);
    androidx.activity.y_2.x(old);
    tabsBuilder.addAll(old);
    DialogHandler dialogHandler = (DialogHandler) dialogProvider.get();
    Dispatcher dispatcher2 = Dispatchers.SECONDARY;
    tabsBuilder.add(new DispatchingWrapper(dialogHandler, dispatcher2));
    SheetHandler sheetHandler = (SheetHandler) sheetProvider.get();
    tabsBuilder.add(new DispatchingWrapper(sheetHandler, dispatcher2));
    FrozenSet handlers = tabsBuilder.build();
    PageGroup pageStore = new PageGroup(handlers);
    CursorSet cursorSet = (CursorSet) cursorProvider.get();
    // Only the source field of the ConfigHolder is passed on.
    ConfigSource configSource =
        ((ConfigHolder) moduleConfig.configHolderProvider.get()).source;
    return new ChildRoot(
        sessionStore,
        context2,
        bridgeStore,
        versionCode,
        webSettings,
        userStore,
        pageStore,
        cursorSet,
        configSource);
  }

  @Override
  public final InterceptorSet getInterceptors() {
    return (InterceptorSet) interceptorsProvider.get();
  }

  /**
   * Returns the last provider the constructor built, cast to Transport.
   */
  @Override
  public final Transport getTransport() {
    return (Transport) countdownProvider.get();
  }

  public final ActionSet getNavigator() {
    return (ActionSet) actionsProvider.get();
  }

  /**
   * Returns the value of the AggregateFactory provider, which pulls in most of the constructor's
   * aliases.
   */
  public final AggregateState getCacheStore() {
    return (AggregateState) aggregateProvider.get();
  }

  /**
   * Returns the value of storageProvider, the same provider that syncProvider is built on.
   */
  public final StorageState getRenderState() {
    return (StorageState) storageProvider.get();
  }

  /**
   * Passes the same ten values, in the same order, as createSummaryModel; keep the two in step if
   * the argument list changes.
   */
  public final DetailsModel createDetailsModel() {
    BaseProvider pagerRef = pagerProvider;
    return new DetailsModel(
        (PagerState) pagerRef.get(),
        (ReportState) reportProvider.get(),
        (InterceptorSet) interceptorsProvider.get(),
        (ScannerState) scannerProvider.get(),
        (RouterSet) routerProvider.get(),
        (LinkState) parentComponent.linkStateProvider.get(),
        (TabsState) tabsProvider.get(),
        (PrinterState) printerProvider.get(),
        (ImporterState) importerProvider.get(),
        (CursorSet) cursorProvider.get());
  }

  public final SummaryModel createSummaryModel() {
    BaseProvider pagerRef = pagerProvider;
    return new SummaryModel(
        (PagerState) pagerRef.get(),
        (ReportState) reportProvider.get(),
        (InterceptorSet) interceptorsProvider.get(),
        (ScannerState) scannerProvider.get(),
        (RouterSet) routerProvider.get(),
        (LinkState) parentComponent.linkStateProvider.get(),
        (TabsState) tabsProvider.get(),
        (PrinterState) printerProvider.get(),
        (ImporterState) importerProvider.get(),
        (CursorSet) cursorProvider.get());
  }
}
