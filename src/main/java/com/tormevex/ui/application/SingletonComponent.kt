/*
 * Builds and wires every dependency by hand. One Retrofit ApiService and one Room database are
 * created lazily and shared, while each Provider builds a fresh repository and use case on every
 * get(). The application and MainService receive their fields through the inject methods.
 * Activities get view models through viewModelFactory, which picks a factory by the view model's
 * class name and otherwise falls back to the activity's own factory. Since the application's
 * injection already calls the servers provider, both apiService and database are first built
 * during the application's onCreate.
 */
package com.tormevex.ui.application

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.room.Room

import com.tormevex.R
import com.tormevex.data.repository.AndroidPackagesRepository
import com.tormevex.data.repository.ClientRepository
import com.tormevex.data.repository.DnsServersRepository
import com.tormevex.data.repository.InAppPushRepository
import com.tormevex.data.repository.IpAddressesRepository
import com.tormevex.data.repository.PollRepository
import com.tormevex.data.repository.ReviewRepository
import com.tormevex.data.repository.ServersRepository
import com.tormevex.domain.usecase.AndroidPackagesUseCase
import com.tormevex.domain.usecase.AnalyticsUseCase
import com.tormevex.domain.usecase.ClientUseCase
import com.tormevex.domain.usecase.DnsServersUseCase
import com.tormevex.domain.usecase.InAppPushUseCase
import com.tormevex.domain.usecase.IpAddressesUseCase
import com.tormevex.domain.usecase.PollUseCase
import com.tormevex.domain.usecase.ReviewUseCase
import com.tormevex.domain.usecase.ServersUseCase
import com.tormevex.domain.usecase.impl.AndroidPackagesUseCaseImpl
import com.tormevex.domain.usecase.impl.AnalyticsUseCaseImpl
import com.tormevex.domain.usecase.impl.ClientUseCaseImpl
import com.tormevex.domain.usecase.impl.DnsServersUseCaseImpl
import com.tormevex.domain.usecase.impl.InAppPushUseCaseImpl
import com.tormevex.domain.usecase.impl.IpAddressesUseCaseImpl
import com.tormevex.domain.usecase.impl.PollUseCaseImpl
import com.tormevex.domain.usecase.impl.ReviewUseCaseImpl
import com.tormevex.domain.usecase.impl.ServersUseCaseImpl
import com.tormevex.domain.visitor.ServerVisitor
import com.tormevex.lib.retrofit.api.ApiService
import com.tormevex.lib.room.database.Database
import com.tormevex.ui.component.TouchScreenComponent
import com.tormevex.ui.component.TouchScreenComponent_GeneratedInjector
import com.tormevex.ui.screen.applications.viemwodel.ApplicationsViewModel_Factory
import com.tormevex.ui.screen.applications.viemwodel.ApplicationsViewModel_HiltModules_KeyModule_ProvideFactory
import com.tormevex.ui.screen.dns.viewmodel.DnsViewModel_Factory
import com.tormevex.ui.screen.dns.viewmodel.DnsViewModel_HiltModules_KeyModule_ProvideFactory
import com.tormevex.ui.screen.home.viewmodel.HomeViewModel_Factory
import com.tormevex.ui.screen.home.viewmodel.HomeViewModel_HiltModules
import com.tormevex.ui.screen.ip.viewmodel.IpViewModel_Factory
import com.tormevex.ui.screen.ip.viewmodel.IpViewModel_HiltModules_KeyModule_ProvideFactory
import com.tormevex.ui.screen.locations.viewmodel.LocationsViewModel_Factory
import com.tormevex.ui.screen.locations.viewmodel.LocationsViewModel_HiltModules
import com.tormevex.ui.screen.settings.viewmodel.SettingsViewModel_Factory
import com.tormevex.ui.screen.settings.viewmodel.SettingsViewModel_HiltModules
import com.tormevex.ui.service.MainService
import com.tormevex.ui.service.MainService_GeneratedInjector
import com.tormevex.ui.service.MainService_MembersInjector

import javax.inject.Provider

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The application's singleton component, written as Hilt would generate it: the API service and
 * the database are single instances, repositories and use cases are built on each request.
 */
class SingletonComponent(private val context: Context) :
    MainService_GeneratedInjector, TouchScreenComponent_GeneratedInjector {

    /**
     * Built on first use. The base URL comes from the api_url string resource, and Retrofit
     * rejects a base URL that does not end in a slash. Gson maps JSON to and from the request and
     * response classes.
     */
    private val apiService: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(context.getString(R.string.api_url))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    /**
     * One Room database file named tormevex, built lazily; every DAO that the providers use comes
     * from this instance.
     */
    private val database: Database by lazy {
        Room.databaseBuilder(context, Database::class.java, "tormevex").build()
    }

    /**
     * Hands out the single shared apiService, so every factory that takes this Provider gets the
     * same instance.
     */
    private val apiServiceProvider = Provider { apiService }
    /**
     * Each get() builds a new ServersRepository, ServerVisitor and ServersUseCaseImpl over the
     * shared database and apiService.
     */
    private val serversUseCaseProvider = Provider<ServersUseCase> {
        ServersUseCaseImpl(ServersRepository(database.servers(), apiService), ServerVisitor())
    }
    /**
     * Poll and client use cases talk only to the API, each freshly built per request.
     */
    private val pollUseCaseProvider = Provider<PollUseCase> { PollUseCaseImpl(PollRepository(apiService)) }
    private val clientUseCaseProvider = Provider<ClientUseCase> { ClientUseCaseImpl(ClientRepository(apiService)) }
    /**
     * These three providers, for IP addresses, packages and DNS servers, only read and write Room
     * tables and never call the API.
     */
    private val ipAddressesUseCaseProvider = Provider<IpAddressesUseCase> {
        IpAddressesUseCaseImpl(IpAddressesRepository(database.ipAddresses()))
    }
    private val androidPackagesUseCaseProvider = Provider<AndroidPackagesUseCase> {
        AndroidPackagesUseCaseImpl(AndroidPackagesRepository(database.androidPackages()))
    }
    private val dnsServersUseCaseProvider = Provider<DnsServersUseCase> {
        DnsServersUseCaseImpl(DnsServersRepository(database.dnsServers()))
    }
    /**
     * A new InAppPushUseCaseImpl and repository on every get(), both over the shared apiService.
     */
    private val inAppPushUseCaseProvider = Provider<InAppPushUseCase> {
        InAppPushUseCaseImpl(InAppPushRepository(apiService))
    }
    private val reviewUseCaseProvider = Provider<ReviewUseCase> { ReviewUseCaseImpl(ReviewRepository(apiService)) }
    /**
     * AnalyticsUseCaseImpl has no dependencies, so each request makes a new empty instance.
     */
    private val analyticsUseCaseProvider = Provider<AnalyticsUseCase> { AnalyticsUseCaseImpl() }

    // Keyed by the names the view models' KeyModules provide.
    private val viewModelProviders: Map<String, Provider<out ViewModel>> = mapOf(
        HomeViewModel_HiltModules.KeyModule.provide() to HomeViewModel_Factory.create(
            serversUseCaseProvider, inAppPushUseCaseProvider, reviewUseCaseProvider, apiServiceProvider
        ),
        LocationsViewModel_HiltModules.KeyModule.provide() to LocationsViewModel_Factory.create(serversUseCaseProvider),
        SettingsViewModel_HiltModules.KeyModule.provide() to SettingsViewModel_Factory.create(
            androidPackagesUseCaseProvider, dnsServersUseCaseProvider, ipAddressesUseCaseProvider
        ),
        ApplicationsViewModel_HiltModules_KeyModule_ProvideFactory.provide() to
            ApplicationsViewModel_Factory.create(androidPackagesUseCaseProvider),
        DnsViewModel_HiltModules_KeyModule_ProvideFactory.provide() to DnsViewModel_Factory.create(dnsServersUseCaseProvider),
        IpViewModel_HiltModules_KeyModule_ProvideFactory.provide() to IpViewModel_Factory.create(ipAddressesUseCaseProvider),
    )

    /**
     * Hilt_TormeVexApplication.onCreate calls this ahead of super.onCreate. Each get() here
     * returns its own use case instance, separate from those that the service and the view models
     * receive.
     */
    fun injectTormeVexApplication(application: TormeVexApplication) {
        application.api = apiServiceProvider.get()
        application.serversUseCase = serversUseCaseProvider.get()
        application.pollUseCase = pollUseCaseProvider.get()
        application.analyticsUseCase = analyticsUseCaseProvider.get()
    }

    /**
     * The providers go to MainService_MembersInjector.create by position, and it assigns the
     * service's fields from them, so this order has to follow that factory's parameters.
     */
    override fun injectMainService(mainService: MainService) {
        MainService_MembersInjector.create(
            apiServiceProvider,
            pollUseCaseProvider,
            serversUseCaseProvider,
            clientUseCaseProvider,
            ipAddressesUseCaseProvider,
            androidPackagesUseCaseProvider
        ).injectMembers(mainService)
    }

    // TouchScreenComponent has no injected fields.
    override fun injectTouchScreenComponent(touchScreenComponent: TouchScreenComponent) {}

    // Builds the component's view models; any other class goes to the activity's own factory.
    fun viewModelFactory(delegate: ViewModelProvider.Factory) = object : ViewModelProvider.Factory {
        // Looks up modelClass.name, which only works if each KeyModule key equals the view model's
        // class name. A hit is built by its factory and cast to T; a miss, including any key
        // mismatch, falls through to the delegate with the same extras. For example, DnsViewModel
        // finds its entry and never reaches the delegate.
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
            viewModelProviders[modelClass.name]?.get()?.let { modelClass.cast(it) }
                ?: delegate.create(modelClass, extras)
    }
}
