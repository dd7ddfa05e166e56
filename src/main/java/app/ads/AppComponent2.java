/*
 * Builds a fixed graph of providers once, in the constructor, and exposes some of their results
 * through overriding accessor methods. Each provider is built from modules, static factory
 * constants and providers assigned on earlier lines, so the order of assignments follows the order
 * of dependencies. Most provider fields are wrapped with Providers.cached; indexedProvider instead
 * uses SingleProviders.cached, and componentProvider wraps this component itself. Accessors either
 * cast a provider's result to the declared return type or build a new helper object that is handed
 * this component. The outer component and the setup config are the only constructor inputs.
 */
package app.ads;

import widget.ListViewHelper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class AppComponent2 extends AppComponent {
    /**
     * Refers to the same object as this, exposed as a public final field.
     */
    public final AppComponent2 self = this;
    /**
     * Source for the context, network, app-data and device-data modules and for three providers
     * built directly on it.
     */
    public final OuterComponent outerComponent;
    public final Provider executorProvider;
    public final Provider listViewProvider;
    public final Provider scheduledExecutorProvider;
    public final Provider timeProvider;
    public final Provider clockProvider;
    /**
     * One shared module instance, passed to most of the factories in the constructor, so they all
     * read the same context.
     */
    public final ContextModule contextModule;
    public final Provider corePrimaryProvider;
    public final Provider resourceProvider;
    public final NetworkModule networkModule;
    public final Provider executorSwitchProvider;
    public final Provider emptyStateProvider;
    public final Provider bufferProvider;
    public final Provider outerSwitchProvider;
    public final Provider indexedProvider;
    public final Provider composedProvider;
    public final Provider pairProvider;
    public final Provider setElementProvider;
    public final Provider indexedSourceProvider;
    public final Provider networkStateProvider;
    public final Provider workerProvider;
    public final Provider constantZeroProvider;
    public final Provider constantFourProvider;
    public final Provider contextNetworkProvider;
    public final Provider clientSwitchProvider;
    public final Provider contextSwitchProvider;
    public final Provider linkedProvider;
    public final Provider moduleProvider;
    public final ContextBinding contextBinding;
    public final Provider aggregateProvider;
    public final Provider quadProvider;
    public final Provider webSettingsProvider;
    public final Provider compositeProvider;
    public final Provider composedNetworkProvider;
    public final Provider callbackProvider;
    public final Provider callbackSwitchProvider;
    /**
     * Supplies this component itself; the constructor hands it to clientProvider and
     * componentBinding.
     */
    public final InstanceProvider componentProvider;
    public final Provider outerFactoryProvider;
    public final Provider wrappingProvider;
    public final SetupFactory setupFactory;
    public final Provider linkProvider;
    public final Provider registryInputProvider;
    public final Provider nestedLinkProvider;
    public final Provider registryProvider;
    public final Provider queueProvider;
    public final Provider joinProvider;
    public final Provider controllerProvider;
    public final Provider eventHubProvider;
    public final Provider fetchProvider;
    public final Provider contextNetworkBindingProvider;
    public final Provider clientProvider;
    public final Provider linkResultProvider;
    public final Provider baseServiceProvider;
    public final Provider contextIndexedProvider;
    public final Provider counterProvider;
    public final CounterBinding counterBinding;
    public final Provider clockWrappingProvider;
    public final CounterView counterView;
    public final Provider secondaryIndexedProvider;
    public final Provider contextFetchProvider;
    public final Provider statusProvider;
    public final Provider setupDefaultProvider;
    public final PairedSource pairedSource;
    public final Provider pairedProvider;
    public final Provider coreSecondaryProvider;
    public final InfoSource infoSource;
    public final Provider infoProvider;
    public final ContextInfoSource contextInfoSource;
    public final Provider contextInfoProvider;
    public final EnvironmentSource environmentSource;
    public final Provider environmentProvider;
    public final Provider optionsProvider;
    public final ServiceFactory2 serviceFactory;
    public final Provider clockFetchProvider;
    public final Provider clockedProvider;
    public final CounterSource counterSource;
    public final Provider countingProvider;
    public final DisplaySource displaySource;
    public final Provider displayProvider;
    public final NetworkSource networkSource;
    public final Provider networkFactoryProvider;
    public final Provider flagProvider;
    public final FlagSource flagSource;
    public final Provider flagSourceProvider;
    public final Provider singletonProvider;
    public final Provider outerBindingProvider;
    public final Provider packageProvider;
    public final SessionProvider sessionProvider;
    public final Provider listViewSecondaryProvider;
    public final Provider baseSecondaryProvider;
    public final Provider resourceBindingProvider;
    public final ComponentBinding componentBinding;
    public final ContextAppBinding contextAppBinding;
    public final Provider standaloneProvider;
    public final EmptyBinding emptyBinding;
    public final Provider contextSourceProvider;
    public final ScheduledBinding scheduledBinding;
    public final Provider coreTertiaryProvider;
    public final Provider staticProvider;
    public final Provider contextNamedProvider;
    public final Provider namedProvider;
    public final Provider extraProvider;
    public final Provider contextClientSwitchProvider;
    public final Provider sessionFactoryProvider;
    public final Provider contextIndexedSourceProvider;

    /**
     * Each field is assigned exactly once, and each factory receives only values assigned above
     * it. Reading a blank final field by its simple name before its assignment is a compile error,
     * so moving a line above one of its dependencies is rejected rather than passing null.
     */
    public AppComponent2(OuterComponent outerComponent, setup.SetupConfig config) {
        this.outerComponent = outerComponent;
        this.executorProvider = Providers.cached(common.ExecutorFactories.EXECUTOR);
        this.listViewProvider = Providers.cached(ListViewHelper.PRIMARY);
        // scheduledExecutor() and scheduledTimer() both read this provider. ExecutorSwitchFactory
        // is used again for executorSwitchProvider and callbackSwitchProvider, with different
        // arguments.
        this.scheduledExecutorProvider = Providers.cached(new ExecutorSwitchFactory(9, listViewProvider));
        this.timeProvider = Providers.cached(time.TimeFactories.DEFAULT);
        this.clockProvider = Providers.cached(new ClockFactory(0));
        this.contextModule = new ContextModule(outerComponent);
        // Kept as a local rather than a field: it feeds resourceProvider and is also passed
        // directly into CompositeFactory.
        ContextResourceFactory contextResourceFactory = new ContextResourceFactory(contextModule);
        this.corePrimaryProvider = Providers.cached(core.CoreFactories.PRIMARY);
        this.resourceProvider = Providers.cached(new ResourceFactory(contextResourceFactory, corePrimaryProvider, 3));
        this.networkModule = new NetworkModule(outerComponent);
        this.executorSwitchProvider = Providers.cached(new ExecutorSwitchFactory(resourceProvider, 0, 0));
        // The same DefaultsFactory value is shared by quadProvider, environmentProvider,
        // optionsProvider and displayProvider.
        DefaultsFactory defaultsFactory = Defaults.FACTORY;
        this.emptyStateProvider = Providers.cached(new EmptyStateFactory());
        // Local module, used only by WorkerFactory and ModuleFactory.
        AppDataModule appDataModule = new AppDataModule(outerComponent);
        this.bufferProvider = Providers.cached(new BufferFactory());
        this.outerSwitchProvider = Providers.cached(new ModuleSwitchFactory(11, outerComponent));
        // The only field built with SingleProviders.cached. The composed, registry and queue
        // providers all depend on it.
        this.indexedProvider = SingleProviders.cached(new inject.IndexedFactory(outerSwitchProvider, 2));
        request.RequestFactory requestFactory = new request.RequestFactory(contextModule, networkModule);
        request.RequestDefaults requestDefaults = request.RequestDefaultsHolder.INSTANCE;
        // composedProvider feeds pairProvider, webSettingsProvider, fetchProvider,
        // taskQueueFactory, clientProvider and linkResultProvider, so it has to be assigned before
        // all of them.
        this.composedProvider = Providers.cached(new ComposedFactory(indexedProvider, requestFactory, requestDefaults, contextModule));
        this.pairProvider = Providers.cached(new PairFactory(bufferProvider, composedProvider, 1));
        this.setElementProvider = Providers.cached(common.SharedFactories.SET_ELEMENT);
        this.indexedSourceProvider = Providers.cached(new IndexedSourceFactory(setElementProvider, 0, 0));
        int initialSize = ProviderList.INITIAL_SIZE;
        // The ProviderList gets an empty first list and a second list holding exactly one entry,
        // indexedSourceProvider; the ArrayList is sized to that single element.
        List readValues = Collections.emptyList();
        List apps = new ArrayList<>(1);
        apps.add(indexedSourceProvider);
        ProviderList providerList = new ProviderList(readValues, apps);
        // setConsumerFactory is passed only into WorkerFactory.
        SetConsumerFactory setConsumerFactory = new SetConsumerFactory(providerList);
        // networkStateProvider is read by the worker, quad, composite, registry, contextAppBinding
        // and contextSource providers, and it is the value returned by networkState().
        this.networkStateProvider = Providers.cached(new TripleFactory(contextModule, networkModule, corePrimaryProvider));
        // Every one of the nine inputs is assigned above this line. linkedProvider and
        // compositeProvider both take workerProvider as an input.
        this.workerProvider = Providers.cached(new WorkerFactory(executorProvider, contextModule, appDataModule, resourceProvider, scheduledExecutorProvider, pairProvider, networkModule, setConsumerFactory, networkStateProvider));
        this.constantZeroProvider = Providers.cached(new ConstantFactory(0, 0));
        this.constantFourProvider = Providers.cached(new ConstantFactory(4, 0));
        this.contextNetworkProvider = Providers.cached(new ContextNetworkFactory(contextModule, networkModule, 3));
        this.clientSwitchProvider = Providers.cached(new client.ClientSwitchFactory(8, contextModule));
        this.contextSwitchProvider = Providers.cached(new ModuleSwitchFactory(8, contextModule));
        this.linkedProvider = Providers.cached(new LinkedFactory(workerProvider, corePrimaryProvider, 2));
        this.moduleProvider = Providers.cached(new ModuleFactory(contextModule, appDataModule, contextNetworkProvider));
        this.contextBinding = new ContextBinding(contextModule);
        // Gathers eight inputs, including two switch providers built from contextModule with
        // different selectors. aggregate() returns its value.
        this.aggregateProvider = Providers.cached(new AggregateFactory(contextNetworkProvider, clientSwitchProvider, contextSwitchProvider, contextModule, networkModule, linkedProvider, moduleProvider, contextBinding));
        DeviceDataModule deviceDataModule = new DeviceDataModule(outerComponent);
        this.quadProvider = Providers.cached(new QuadFactory(contextModule, networkStateProvider, networkModule, defaultsFactory, 1));
        // webSettingsProvider is returned by webSettings() and is passed to the callback, queue,
        // controller, registry-related and most of the source-backed providers below, so it must
        // stay above them.
        this.webSettingsProvider = Providers.cached(new OptionalFactory(composedProvider, 6, null));
        // Takes fourteen inputs, including the local contextResourceFactory and deviceDataModule,
        // which are not stored as fields.
        this.compositeProvider = Providers.cached(new CompositeFactory(contextModule, networkModule, resourceProvider, executorSwitchProvider, emptyStateProvider, workerProvider, constantZeroProvider, constantFourProvider, aggregateProvider, deviceDataModule, networkStateProvider, contextResourceFactory, quadProvider, webSettingsProvider));
        this.composedNetworkProvider = Providers.cached(new ComposedFactory(contextModule, networkModule, scheduledExecutorProvider, clockProvider));
        // An uncached local, used only to build callbackProvider.
        HandlerFactory handlerFactory = new HandlerFactory(webSettingsProvider, contextModule);
        this.callbackProvider = Providers.cached(new client.CallbackFactory(composedNetworkProvider, handlerFactory, contextModule, clockProvider, 3));
        this.callbackSwitchProvider = Providers.cached(new ExecutorSwitchFactory(10, callbackProvider));
        // Hands out this component before the constructor has finished. Fields assigned below are
        // still null at this point, so here the provider is only stored and passed on.
        this.componentProvider = InstanceProvider.of(this);
        this.outerFactoryProvider = Providers.cached(new client.OuterFactory(1, outerComponent));
        this.wrappingProvider = Providers.cached(new WrappingFactory(outerFactoryProvider, 0));
        // config is used only here; setupFactory in turn goes only into ControllerFactory.
        this.setupFactory = new SetupFactory(config);
        this.linkProvider = Providers.cached(new client.LinkFactory(contextModule, 8, 0));
        this.registryInputProvider = Providers.cached(common.SharedFactories.REGISTRY_INPUT);
        // There are three LinkFactory providers: linkProvider over contextModule, this one layered
        // over linkProvider, and linkResultProvider over composedProvider.
        this.nestedLinkProvider = Providers.cached(new client.LinkFactory(linkProvider, 9));
        this.registryProvider = Providers.cached(new RegistryFactory(contextModule, registryInputProvider, indexedProvider, nestedLinkProvider, networkStateProvider));
        this.queueProvider = Providers.cached(new QueueFactory(contextModule, linkProvider, indexedProvider, webSettingsProvider, 2));
        this.joinProvider = Providers.cached(new JoinFactory(12, wrappingProvider));
        // Takes ten inputs. eventHubProvider is built from it, so eventHub() depends on the whole
        // controller chain.
        this.controllerProvider = Providers.cached(new ControllerFactory(contextModule, executorProvider, wrappingProvider, networkModule, setupFactory, linkProvider, registryProvider, webSettingsProvider, queueProvider, joinProvider));
        this.eventHubProvider = Providers.cached(new EventFactory(controllerProvider, 0));
        this.fetchProvider = Providers.cached(new client.FetchFactory(contextModule, composedProvider, 0, 0));
        this.contextNetworkBindingProvider = Providers.cached(new client.ContextNetworkBinding(contextModule, networkModule));
        // An uncached local, used only to build clientProvider.
        TaskQueueFactory taskQueueFactory = new TaskQueueFactory(scheduledExecutorProvider, fetchProvider, contextNetworkBindingProvider, composedProvider);
        // Takes twelve inputs. Through componentProvider, the object it builds can reach back to
        // this component.
        this.clientProvider = Providers.cached(new client.ClientFactory(componentProvider, contextModule, wrappingProvider, eventHubProvider, scheduledExecutorProvider, composedProvider, registryProvider, networkModule, taskQueueFactory, joinProvider, fetchProvider, contextNetworkBindingProvider));
        this.linkResultProvider = Providers.cached(new client.LinkFactory(composedProvider, 0));
        this.baseServiceProvider = Providers.cached(base.BaseFactories.PRIMARY);
        this.contextIndexedProvider = Providers.cached(new inject.IndexedFactory(contextModule, 0));
        // counterProvider is shared by counterBinding, counterView and counterSource, so all three
        // draw on one underlying factory.
        this.counterProvider = Providers.cached(new CounterFactory(0));
        this.counterBinding = new CounterBinding(counterProvider);
        this.clockWrappingProvider = Providers.cached(new WrappingFactory(10, clockProvider));
        this.counterView = new CounterView(counterProvider);
        // Same IndexedFactory class as contextIndexedProvider, but with 1 instead of 0. It feeds
        // contextFetchProvider and pairedSource.
        this.secondaryIndexedProvider = Providers.cached(new inject.IndexedFactory(contextModule, 1));
        this.contextFetchProvider = Providers.cached(new client.FetchFactory(contextModule, secondaryIndexedProvider, 1));
        StatusSource statusSource = new StatusSource(contextModule);
        // From here on, most source-backed providers pair a source with clockProvider and
        // webSettingsProvider; both of those are assigned earlier.
        this.statusProvider = Providers.cached(new StatusFactory(statusSource, clockProvider, webSettingsProvider, 3));
        // Wraps the static SetupConfig.DEFAULT, not the constructor's config argument, which
        // reaches only setupFactory.
        this.setupDefaultProvider = Providers.cached(setup.SetupConfig.DEFAULT);
        this.pairedSource = new PairedSource(secondaryIndexedProvider, contextFetchProvider, contextModule);
        this.pairedProvider = Providers.cached(new TripleFactory(pairedSource, clockProvider, webSettingsProvider));
        this.coreSecondaryProvider = Providers.cached(core.CoreFactories.SECONDARY);
        this.infoSource = new InfoSource(contextModule);
        this.infoProvider = Providers.cached(new InfoFactory(infoSource, clockProvider, webSettingsProvider));
        this.contextInfoSource = new ContextInfoSource(contextModule, networkModule, contextBinding);
        this.contextInfoProvider = Providers.cached(new ContextInfoFactory(contextInfoSource, clockProvider, webSettingsProvider));
        this.environmentSource = new EnvironmentSource(contextModule);
        this.environmentProvider = Providers.cached(new EnvironmentFactory(environmentSource, clockProvider, defaultsFactory, webSettingsProvider, 3));
        OptionsSource optionsSource = new OptionsSource(contextModule);
        this.optionsProvider = Providers.cached(new QuadFactory(optionsSource, clockProvider, defaultsFactory, webSettingsProvider, 2));
        this.serviceFactory = new ServiceFactory2(3, 0);
        this.clockFetchProvider = Providers.cached(new client.FetchFactory(clockProvider, webSettingsProvider));
        this.clockedProvider = Providers.cached(new ClockedFactory(clockProvider, webSettingsProvider, 3));
        this.counterSource = new CounterSource(counterProvider);
        this.countingProvider = Providers.cached(new CountingFactory(counterSource, clockProvider, webSettingsProvider));
        this.displaySource = new DisplaySource(contextModule);
        this.displayProvider = Providers.cached(new DisplayFactory(displaySource, clockProvider, defaultsFactory, webSettingsProvider, 1));
        this.networkSource = new NetworkSource(networkModule);
        this.networkFactoryProvider = Providers.cached(new client.NetworkFactory(networkSource, clockProvider, webSettingsProvider, 4, 0));
        this.flagProvider = Providers.cached(new FlagFactory(1, 0));
        this.flagSource = new FlagSource(contextModule, flagProvider);
        this.flagSourceProvider = Providers.cached(new client.SourceFactory(flagSource, clockProvider, webSettingsProvider));
        this.singletonProvider = Providers.cached(Singletons.INSTANCE);
        this.outerBindingProvider = Providers.cached(new OuterBinding(0, outerComponent));
        PackageSource packageSource = new PackageSource(contextModule);
        this.packageProvider = Providers.cached(new PackageFactory(packageSource, clockProvider, webSettingsProvider));
        // Not wrapped with Providers.cached. SessionProvider.get builds a new Session on every
        // call.
        this.sessionProvider = new SessionProvider(contextModule);
        this.listViewSecondaryProvider = Providers.cached(ListViewHelper.SECONDARY);
        this.baseSecondaryProvider = Providers.cached(base.BaseFactories.SECONDARY);
        new FlagFactory(2, 0);
        this.resourceBindingProvider = Providers.cached(new ResourceBinding(resourceProvider, 0));
        this.componentBinding = new ComponentBinding(componentProvider);
        this.contextAppBinding = new ContextAppBinding(contextModule, networkStateProvider);
        this.standaloneProvider = Providers.cached(common.SharedFactories.STANDALONE);
        this.emptyBinding = new EmptyBinding(0, 0);
        this.contextSourceProvider = Providers.cached(new client.SourceFactory(contextModule, networkModule, networkStateProvider));
        new EmptyMarker();
        this.scheduledBinding = new ScheduledBinding(scheduledExecutorProvider, clockProvider);
        this.coreTertiaryProvider = Providers.cached(core.CoreFactories.TERTIARY);
        this.staticProvider = Providers.cached(StaticFactories.INSTANCE);
        this.contextNamedProvider = Providers.cached(new NamedFactory(contextModule, 0));
        this.namedProvider = Providers.cached(new NamedFactory(webSettingsProvider, 8));
        this.extraProvider = Providers.cached(extra.ExtraFactories.INSTANCE);
        this.contextClientSwitchProvider = Providers.cached(new client.ClientSwitchFactory(0, contextModule));
        // Combines contextModule, outerBindingProvider, contextFetchProvider,
        // contextClientSwitchProvider and scheduledExecutorProvider, all of which are assigned
        // earlier.
        this.sessionFactoryProvider = Providers.cached(new client.SessionFactory(contextModule, outerBindingProvider, contextFetchProvider, contextClientSwitchProvider, scheduledExecutorProvider, 0));
        this.contextIndexedSourceProvider = Providers.cached(new IndexedSourceFactory(10, contextModule));
    }

    @Override
    public final Executor executor() {
        // The provider returns Object, so if it yields anything that is not an Executor, this cast
        // throws ClassCastException.
        return (Executor) this.executorProvider.get();
    }

    @Override
    public final ScheduledExecutorService scheduledExecutor() {
        return (ScheduledExecutorService) this.scheduledExecutorProvider.get();
    }

    @Override
    public final core.CoreFactories coreFactories() {
        // Returns a new instance on every call, whereas corePrimaryProvider, coreSecondaryProvider
        // and coreTertiaryProvider wrap static CoreFactories constants.
        return new core.CoreFactories();
    }

    @Override
    public final RequestBuilder requestBuilder() {
        // Like the other builder accessors, this creates a new builder per call and gives it this
        // component.
        return new RequestBuilder(this);
    }

    @Override
    public final ResponseBuilder responseBuilder() {
        return new ResponseBuilder(this);
    }

    @Override
    public final ScheduledTimer scheduledTimer() {
        // Pairs the scheduler with the clock from clockProvider, which timeProvider does not
        // supply. A new ScheduledTimer is built on each call.
        ScheduledExecutorService scheduler = (ScheduledExecutorService) this.scheduledExecutorProvider.get();
        time.Clock settings = (time.Clock) this.clockProvider.get();
        return new ScheduledTimer(scheduler, settings);
    }

    @Override
    public final LoaderBuilder loaderBuilder() {
        return new LoaderBuilder(this);
    }

    @Override
    public final ContentBuilder contentBuilder() {
        return new ContentBuilder(this);
    }

    @Override
    public final EventBuilder eventBuilder() {
        return new EventBuilder(this);
    }

    @Override
    public final WebSettings2 webSettings() {
        return (WebSettings2) this.webSettingsProvider.get();
    }

    @Override
    public final Aggregate aggregate() {
        return (Aggregate) this.aggregateProvider.get();
    }

    @Override
    public final client.Link link() {
        // Returns the value of linkResultProvider, the LinkFactory over composedProvider, not
        // linkProvider or nestedLinkProvider.
        return (client.Link) this.linkResultProvider.get();
    }

    @Override
    public final loader.ComponentLoader componentLoader() {
        return new loader.ComponentLoader(this);
    }

    @Override
    public final WrapperBuilder wrapperBuilder(Wrapper wrapper) {
        // The only accessor that takes an argument; the wrapper goes to the new builder together
        // with this component.
        return new WrapperBuilder(this, wrapper);
    }

    @Override
    public final BaseService baseService() {
        return (BaseService) this.baseServiceProvider.get();
    }

    @Override
    public final EventHub eventHub() {
        return (EventHub) this.eventHubProvider.get();
    }

    @Override
    public final NetworkState networkState() {
        return (NetworkState) this.networkStateProvider.get();
    }

    public final TaskBuilder taskBuilder() {
        return new TaskBuilder(this);
    }

    public final SignalBuilder signalBuilder() {
        return new SignalBuilder(this);
    }
}
