/*
 * Builds the app's object graph with Dagger and hands it to the Android screens. The builder needs
 * an AhaApplication and a Context, and it creates a NetworkModule. From that module, initialize
 * wires a chain of cached providers (executor, auth interceptor, HTTP client, converter, Retrofit,
 * AhaAPI) into one AppRepository. That repository feeds four ViewModel factories, which are
 * gathered into a map behind a single cached ViewModelFactory. Injecting the AhaApplication gives
 * it two dispatching injectors: one keyed by 31 activity classes and one keyed by 18 fragment
 * classes. Each screen injection then goes through a fresh per-class builder and subcomponent,
 * which places the shared ViewModelFactory into the screen, and for fragments also the
 * application.
 */
package com.qualelor.shop.di.component;

import android.app.Activity;
import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.qualelor.shop.base.BaseActivity_MembersInjector;
import com.qualelor.shop.base.BaseFragment_MembersInjector;
import com.qualelor.shop.di.factory.ViewModelFactory;
import com.qualelor.shop.di.factory.ViewModelFactory_Factory;
import com.qualelor.shop.di.module.ActivityBuilderModule_ContributeCategoryListActivity$CategoryListActivitySubcomponent;
import com.qualelor.shop.di.module.ActivityBuilderModule_ContributeChangePhoneActivity$ChangePhoneActivitySubcomponent;
import com.qualelor.shop.di.module.ActivityBuilderModule_ContributeCreateActivity$CreateProductActivitySubcomponent;
import com.qualelor.shop.di.module.ActivityBuilderModule_ContributeCreateCategoryActivity$CreateCategoryActivitySubcomponent;
import com.qualelor.shop.di.module.ActivityBuilderModule_ContributeCreateMenuActivity$CreateMenuActivitySubcomponent;
import com.qualelor.shop.di.module.ActivityBuilderModule_ContributeCreateModifierActivity$CreateModifierActivitySubcomponent;
import com.qualelor.shop.di.module.ActivityBuilderModule_ContributeEditEmailActivity$EditEmailActivitySubcomponent;
import com.qualelor.shop.di.module.ActivityBuilderModule_ContributeEditGenderActivity$EditGenderActivitySubcomponent;
import com.qualelor.shop.di.module.ActivityBuilderModule_ContributeEditNameActivity$EditNameActivitySubcomponent;
import com.qualelor.shop.di.module.ActivityBuilderModule_ContributeEditPasswordActivity$EditPasswordActivitySubcomponent;
import com.qualelor.shop.di.module.ActivityBuilderModule_ContributeFaqActivity$FaqActivitySubcomponent;
import com.qualelor.shop.di.module.ActivityBuilderModule_ContributeForgetPasswordActivity$ForgetPasswordActivitySubcomponent;
import com.qualelor.shop.di.module.ActivityBuilderModule_ContributeLogInActivity$LogInActivitySubcomponent;
import com.qualelor.shop.di.module.ActivityBuilderModule_ContributeMainActivity$MainActivitySubcomponent;
import com.qualelor.shop.di.module.ActivityBuilderModule_ContributeMenuAvailabilityActivity$MenuAvailabilityActivitySubcomponent;
import com.qualelor.shop.di.module.ActivityBuilderModule_ContributeMenuListActivity$MenuListActivitySubcomponent;
import com.qualelor.shop.di.module.ActivityBuilderModule_ContributeModifierListActivity$ModifierListActivitySubcomponent;
import com.qualelor.shop.di.module.ActivityBuilderModule_ContributeOrderDetailActivity$OrderDetailActivitySubcomponent;
import com.qualelor.shop.di.module.ActivityBuilderModule_ContributeOrderDetailHistoryActivity$OrderDetailHistoryActivitySubcomponent;
import com.qualelor.shop.di.module.ActivityBuilderModule_ContributePauseNewOrderActivity$PauseNewOrderActivitySubcomponent;
import com.qualelor.shop.di.module.ActivityBuilderModule_ContributePickupDetailActivity$PickupDetailActivitySubcomponent;
import com.qualelor.shop.di.module.ActivityBuilderModule_ContributePreparingDetailActivity$PreparingDetailActivitySubcomponent;
import com.qualelor.shop.di.module.ActivityBuilderModule_ContributeProblemActivity$ProblemActivitySubcomponent;
import com.qualelor.shop.di.module.ActivityBuilderModule_ContributeProblemDetailActivity$ProblemDetailActivitySubcomponent;
import com.qualelor.shop.di.module.ActivityBuilderModule_ContributeProblemPrepareActivity$ProblemPrepareActivitySubcomponent;
import com.qualelor.shop.di.module.ActivityBuilderModule_ContributeProblemPrepareDetailActivity$ProblemPrepareDetailActivitySubcomponent;
import com.qualelor.shop.di.module.ActivityBuilderModule_ContributeProductListActivity$ProductListActivitySubcomponent;
import com.qualelor.shop.di.module.ActivityBuilderModule_ContributeSearchLocationActivity$SearchLocationActivitySubcomponent;
import com.qualelor.shop.di.module.ActivityBuilderModule_ContributeSplashScreenActivity$SplashScreenActivitySubcomponent;
import com.qualelor.shop.di.module.ActivityBuilderModule_ContributeUpdateLocationActivity$UpdateLocationActivitySubcomponent;
import com.qualelor.shop.di.module.ActivityBuilderModule_ContributeWebViewActivity$WebViewActivitySubcomponent;
import com.qualelor.shop.di.module.FragmentBuilderModule_ContributeFragmentCancelOrder$FragmentCancelOrderSubcomponent;
import com.qualelor.shop.di.module.FragmentBuilderModule_ContributeFragmentCancelOrderPrepare$FragmentCancelOrderPrepareSubcomponent;
import com.qualelor.shop.di.module.FragmentBuilderModule_ContributeFragmentContactTheCustomer$FragmentContactTheCustomerSubcomponent;
import com.qualelor.shop.di.module.FragmentBuilderModule_ContributeFragmentContactTheCustomerPrepare$FragmentContactTheCustomerPrepareSubcomponent;
import com.qualelor.shop.di.module.FragmentBuilderModule_ContributeFragmentDelayOrder$FragmentDelayOrderSubcomponent;
import com.qualelor.shop.di.module.FragmentBuilderModule_ContributeFragmentDelayOrderPrepare$FragmentDelayOrderPrepareSubcomponent;
import com.qualelor.shop.di.module.FragmentBuilderModule_ContributeFragmentOrder$FragmentOrderSubcomponent;
import com.qualelor.shop.di.module.FragmentBuilderModule_ContributeFragmentOrderDetail$FragmentOrderDetailSubcomponent;
import com.qualelor.shop.di.module.FragmentBuilderModule_ContributeFragmentOrderDetailHistory$FragmentOrderDetailHistorySubcomponent;
import com.qualelor.shop.di.module.FragmentBuilderModule_ContributeFragmentOrderHistory$FragmentOrderHistorySubcomponent;
import com.qualelor.shop.di.module.FragmentBuilderModule_ContributeFragmentOrderV2$FragmentOrderV2Subcomponent;
import com.qualelor.shop.di.module.FragmentBuilderModule_ContributeFragmentPickup$FragmentPickupSubcomponent;
import com.qualelor.shop.di.module.FragmentBuilderModule_ContributeFragmentPickupDetail$FragmentPickupDetailSubcomponent;
import com.qualelor.shop.di.module.FragmentBuilderModule_ContributeFragmentPreparing$FragmentPreparingSubcomponent;
import com.qualelor.shop.di.module.FragmentBuilderModule_ContributeFragmentPreparingDetail$FragmentPreparingDetailSubcomponent;
import com.qualelor.shop.di.module.FragmentBuilderModule_ContributeFragmentProblem$FragmentProblemSubcomponent;
import com.qualelor.shop.di.module.FragmentBuilderModule_ContributeFragmentProblemPrepare$FragmentProblemPrepareSubcomponent;
import com.qualelor.shop.di.module.FragmentBuilderModule_ContributeFragmentSetting$FragmentSettingSubcomponent;
import com.qualelor.shop.di.module.NetworkModule;
import com.qualelor.shop.di.module.NetworkModule_ProvideApiInterface$app_proReleaseFactory;
import com.qualelor.shop.di.module.NetworkModule_ProvideAppExecutor$app_proReleaseFactory;
import com.qualelor.shop.di.module.NetworkModule_ProvideAuth$app_proReleaseFactory;
import com.qualelor.shop.di.module.NetworkModule_ProvideClient$app_proReleaseFactory;
import com.qualelor.shop.di.module.NetworkModule_ProvideConvertor$app_proReleaseFactory;
import com.qualelor.shop.di.module.NetworkModule_ProvideRetrofit$app_proReleaseFactory;
import com.qualelor.shop.main.activities.AhaApplication;
import com.qualelor.shop.main.activities.AhaApplication_MembersInjector;
import com.qualelor.shop.main.activities.MainActivity;
import com.qualelor.shop.network.AhaAPI;
import com.qualelor.shop.network.AuthInterceptor;
import com.qualelor.shop.repository.AppRepository;
import com.qualelor.shop.repository.AppRepository_Factory;
import com.qualelor.shop.ui.order.activity.MenuAvailabilityActivity;
import com.qualelor.shop.ui.order.activity.OrderDetailActivity;
import com.qualelor.shop.ui.order.activity.PauseNewOrderActivity;
import com.qualelor.shop.ui.order.activity.ProblemActivity;
import com.qualelor.shop.ui.order.activity.ProblemDetailActivity;
import com.qualelor.shop.ui.order.fragment.FragmentCancelOrder;
import com.qualelor.shop.ui.order.fragment.FragmentContactTheCustomer;
import com.qualelor.shop.ui.order.fragment.FragmentDelayOrder;
import com.qualelor.shop.ui.order.fragment.FragmentOrder;
import com.qualelor.shop.ui.order.fragment.FragmentOrderDetail;
import com.qualelor.shop.ui.order.fragment.FragmentOrderV2;
import com.qualelor.shop.ui.order.fragment.FragmentProblem;
import com.qualelor.shop.ui.orderhistory.activity.OrderDetailHistoryActivity;
import com.qualelor.shop.ui.orderhistory.fragment.FragmentOrderDetailHistory;
import com.qualelor.shop.ui.orderhistory.fragment.FragmentOrderHistory;
import com.qualelor.shop.ui.other.activity.FaqActivity;
import com.qualelor.shop.ui.other.activity.SearchLocationActivity;
import com.qualelor.shop.ui.other.activity.UpdateLocationActivity;
import com.qualelor.shop.ui.other.activity.WebViewActivity;
import com.qualelor.shop.ui.other.fragment.FragmentSetting;
import com.qualelor.shop.ui.pickup.activity.PickupDetailActivity;
import com.qualelor.shop.ui.pickup.fragment.FragmentPickup;
import com.qualelor.shop.ui.pickup.fragment.FragmentPickupDetail;
import com.qualelor.shop.ui.preparing.activity.PreparingDetailActivity;
import com.qualelor.shop.ui.preparing.activity.ProblemPrepareActivity;
import com.qualelor.shop.ui.preparing.activity.ProblemPrepareDetailActivity;
import com.qualelor.shop.ui.preparing.fragment.FragmentCancelOrderPrepare;
import com.qualelor.shop.ui.preparing.fragment.FragmentContactTheCustomerPrepare;
import com.qualelor.shop.ui.preparing.fragment.FragmentDelayOrderPrepare;
import com.qualelor.shop.ui.preparing.fragment.FragmentPreparing;
import com.qualelor.shop.ui.preparing.fragment.FragmentPreparingDetail;
import com.qualelor.shop.ui.preparing.fragment.FragmentProblemPrepare;
import com.qualelor.shop.ui.product.activitites.CategoryListActivity;
import com.qualelor.shop.ui.product.activitites.CreateCategoryActivity;
import com.qualelor.shop.ui.product.activitites.CreateMenuActivity;
import com.qualelor.shop.ui.product.activitites.CreateModifierActivity;
import com.qualelor.shop.ui.product.activitites.CreateProductActivity;
import com.qualelor.shop.ui.product.activitites.MenuListActivity;
import com.qualelor.shop.ui.product.activitites.ModifierListActivity;
import com.qualelor.shop.ui.product.activitites.ProductListActivity;
import com.qualelor.shop.ui.splashscreen.SplashScreenActivity;
import com.qualelor.shop.ui.user.ChangePhoneActivity;
import com.qualelor.shop.ui.user.EditEmailActivity;
import com.qualelor.shop.ui.user.EditGenderActivity;
import com.qualelor.shop.ui.user.EditNameActivity;
import com.qualelor.shop.ui.user.EditPasswordActivity;
import com.qualelor.shop.ui.user.ForgetPasswordActivity;
import com.qualelor.shop.ui.user.LogInActivity;
import com.qualelor.shop.utils.executor.AppExecutor;
import com.qualelor.shop.viewmodel.AuthViewModel;
import com.qualelor.shop.viewmodel.AuthViewModel_Factory;
import com.qualelor.shop.viewmodel.ListingViewModel;
import com.qualelor.shop.viewmodel.ListingViewModel_Factory;
import com.qualelor.shop.viewmodel.MainViewModel;
import com.qualelor.shop.viewmodel.MainViewModel_Factory;
import com.qualelor.shop.viewmodel.ProductViewModel;
import com.qualelor.shop.viewmodel.ProductViewModel_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * These suppressions cover the raw Provider casts in the map builders below. Under Java's
 * invariant generics a Provider<MainViewModel> is not a Provider<ViewModel>, and a subcomponent
 * builder provider is not typed as a Provider of AndroidInjector.Factory. So each map entry is
 * cast to the raw Provider type before it is put.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // There is one provider field per activity class, and each get() returns a new subcomponent
  // builder. The fields are assigned in initialize and read only when the activity map is
  // assembled in getMapOfClassOfAndProviderOfFactoryOf. They must therefore be set before the
  // AhaApplication is injected.
  private Provider<ActivityBuilderModule_ContributeMainActivity$MainActivitySubcomponent.Builder>
      mainActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ContributeLogInActivity$LogInActivitySubcomponent.Builder>
      logInActivitySubcomponentBuilderProvider;

  // Follows the same pattern as the main activity field. The field's type names the module
  // contribution, and the object it yields is always an OrderDetailActivitySubcomponentBuilder
  // created in initialize.
  private Provider<
          ActivityBuilderModule_ContributeOrderDetailActivity$OrderDetailActivitySubcomponent.Builder>
      orderDetailActivitySubcomponentBuilderProvider;

  private Provider<
          ActivityBuilderModule_ContributeProblemActivity$ProblemActivitySubcomponent.Builder>
      problemActivitySubcomponentBuilderProvider;

  private Provider<
          ActivityBuilderModule_ContributeProblemDetailActivity$ProblemDetailActivitySubcomponent
              .Builder>
      problemDetailActivitySubcomponentBuilderProvider;

  private Provider<
          ActivityBuilderModule_ContributeOrderDetailHistoryActivity$OrderDetailHistoryActivitySubcomponent.Builder>
      orderDetailHistoryActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ContributeFaqActivity$FaqActivitySubcomponent.Builder>
      faqActivitySubcomponentBuilderProvider;

  private Provider<
          ActivityBuilderModule_ContributePauseNewOrderActivity$PauseNewOrderActivitySubcomponent
              .Builder>
      pauseNewOrderActivitySubcomponentBuilderProvider;

  private Provider<
          ActivityBuilderModule_ContributeMenuAvailabilityActivity$MenuAvailabilityActivitySubcomponent
              .Builder>
      menuAvailabilityActivitySubcomponentBuilderProvider;

  private Provider<
          ActivityBuilderModule_ContributeSplashScreenActivity$SplashScreenActivitySubcomponent
              .Builder>
      splashScreenActivitySubcomponentBuilderProvider;

  // The contribution method name (ContributeCreateActivity) differs from the activity it serves.
  // The map below still keys this provider by CreateProductActivity.class, so the map key and not
  // the method name decides which screen it injects.
  private Provider<ActivityBuilderModule_ContributeCreateActivity$CreateProductActivitySubcomponent.Builder>
      createProductActivitySubcomponentBuilderProvider;

  private Provider<
          ActivityBuilderModule_ContributeForgetPasswordActivity$ForgetPasswordActivitySubcomponent
              .Builder>
      forgetPasswordActivitySubcomponentBuilderProvider;

  private Provider<
          ActivityBuilderModule_ContributeEditNameActivity$EditNameActivitySubcomponent.Builder>
      editNameActivitySubcomponentBuilderProvider;

  private Provider<
          ActivityBuilderModule_ContributeEditGenderActivity$EditGenderActivitySubcomponent.Builder>
      editGenderActivitySubcomponentBuilderProvider;

  private Provider<
          ActivityBuilderModule_ContributeEditEmailActivity$EditEmailActivitySubcomponent.Builder>
      editEmailActivitySubcomponentBuilderProvider;

  private Provider<
          ActivityBuilderModule_ContributeEditPasswordActivity$EditPasswordActivitySubcomponent
              .Builder>
      editPasswordActivitySubcomponentBuilderProvider;

  private Provider<
          ActivityBuilderModule_ContributeMenuListActivity$MenuListActivitySubcomponent.Builder>
      menuListActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ContributeCategoryListActivity$CategoryListActivitySubcomponent.Builder>
      categoryListActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ContributeProductListActivity$ProductListActivitySubcomponent.Builder>
      productListActivitySubcomponentBuilderProvider;

  private Provider<
          ActivityBuilderModule_ContributeCreateMenuActivity$CreateMenuActivitySubcomponent.Builder>
      createMenuActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ContributeCreateCategoryActivity$CreateCategoryActivitySubcomponent.Builder>
      createCategoryActivitySubcomponentBuilderProvider;

  private Provider<
          ActivityBuilderModule_ContributeModifierListActivity$ModifierListActivitySubcomponent
              .Builder>
      modifierListActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ContributeCreateModifierActivity$CreateModifierActivitySubcomponent.Builder>
      createModifierActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ContributePreparingDetailActivity$PreparingDetailActivitySubcomponent.Builder>
      preparingDetailActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ContributeProblemPrepareActivity$ProblemPrepareActivitySubcomponent.Builder>
      problemPrepareActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ContributeProblemPrepareDetailActivity$ProblemPrepareDetailActivitySubcomponent.Builder>
      problemPrepareDetailActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ContributePickupDetailActivity$PickupDetailActivitySubcomponent.Builder>
      pickupDetailActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ContributeChangePhoneActivity$ChangePhoneActivitySubcomponent.Builder>
      changePhoneActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ContributeWebViewActivity$WebViewActivitySubcomponent.Builder>
      webViewActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ContributeUpdateLocationActivity$UpdateLocationActivitySubcomponent.Builder>
      updateLocationActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ContributeSearchLocationActivity$SearchLocationActivitySubcomponent.Builder>
      searchLocationActivitySubcomponentBuilderProvider;

  // There is one provider field per fragment class, and each yields a new builder on every get().
  // They are read only by getMapOfClassOfAndProviderOfFactoryOf2 when the fragment map is
  // assembled. The fragment type is the support-library Fragment, matching the map key type.
  private Provider<FragmentBuilderModule_ContributeFragmentOrder$FragmentOrderSubcomponent.Builder>
      fragmentOrderSubcomponentBuilderProvider;

  private Provider<FragmentBuilderModule_ContributeFragmentOrderV2$FragmentOrderV2Subcomponent.Builder>
      fragmentOrderV2SubcomponentBuilderProvider;

  private Provider<
          FragmentBuilderModule_ContributeFragmentOrderDetail$FragmentOrderDetailSubcomponent
              .Builder>
      fragmentOrderDetailSubcomponentBuilderProvider;

  private Provider<FragmentBuilderModule_ContributeFragmentProblem$FragmentProblemSubcomponent.Builder>
      fragmentProblemSubcomponentBuilderProvider;

  private Provider<
          FragmentBuilderModule_ContributeFragmentCancelOrder$FragmentCancelOrderSubcomponent
              .Builder>
      fragmentCancelOrderSubcomponentBuilderProvider;

  private Provider<
          FragmentBuilderModule_ContributeFragmentContactTheCustomer$FragmentContactTheCustomerSubcomponent.Builder>
      fragmentContactTheCustomerSubcomponentBuilderProvider;

  private Provider<
          FragmentBuilderModule_ContributeFragmentDelayOrder$FragmentDelayOrderSubcomponent.Builder>
      fragmentDelayOrderSubcomponentBuilderProvider;

  private Provider<
          FragmentBuilderModule_ContributeFragmentOrderHistory$FragmentOrderHistorySubcomponent
              .Builder>
      fragmentOrderHistorySubcomponentBuilderProvider;

  private Provider<FragmentBuilderModule_ContributeFragmentOrderDetailHistory$FragmentOrderDetailHistorySubcomponent.Builder>
      fragmentOrderDetailHistorySubcomponentBuilderProvider;

  private Provider<
          FragmentBuilderModule_ContributeFragmentPreparing$FragmentPreparingSubcomponent.Builder>
      fragmentPreparingSubcomponentBuilderProvider;

  private Provider<
          FragmentBuilderModule_ContributeFragmentPickup$FragmentPickupSubcomponent.Builder>
      fragmentPickupSubcomponentBuilderProvider;

  private Provider<
          FragmentBuilderModule_ContributeFragmentSetting$FragmentSettingSubcomponent.Builder>
      fragmentSettingSubcomponentBuilderProvider;

  private Provider<FragmentBuilderModule_ContributeFragmentPreparingDetail$FragmentPreparingDetailSubcomponent.Builder>
      fragmentPreparingDetailSubcomponentBuilderProvider;

  private Provider<FragmentBuilderModule_ContributeFragmentPickupDetail$FragmentPickupDetailSubcomponent.Builder>
      fragmentPickupDetailSubcomponentBuilderProvider;

  private Provider<FragmentBuilderModule_ContributeFragmentProblemPrepare$FragmentProblemPrepareSubcomponent.Builder>
      fragmentProblemPrepareSubcomponentBuilderProvider;

  private Provider<FragmentBuilderModule_ContributeFragmentCancelOrderPrepare$FragmentCancelOrderPrepareSubcomponent.Builder>
      fragmentCancelOrderPrepareSubcomponentBuilderProvider;

  private Provider<
          FragmentBuilderModule_ContributeFragmentContactTheCustomerPrepare$FragmentContactTheCustomerPrepareSubcomponent.Builder>
      fragmentContactTheCustomerPrepareSubcomponentBuilderProvider;

  private Provider<FragmentBuilderModule_ContributeFragmentDelayOrderPrepare$FragmentDelayOrderPrepareSubcomponent.Builder>
      fragmentDelayOrderPrepareSubcomponentBuilderProvider;

  // Scoped network provider. After initialize it holds a DoubleCheck wrapper, so the first get()
  // runs the NetworkModule method and every later call returns that same AppExecutor for the life
  // of this component.
  private Provider<AppExecutor> provideAppExecutor$app_proReleaseProvider;

  // Cached AuthInterceptor. The client provider below receives this field, so the interceptor is
  // created once and reused by the one cached OkHttpClient.
  private Provider<AuthInterceptor> provideAuth$app_proReleaseProvider;

  // Cached OkHttpClient. Its factory reads provideAuth$app_proReleaseProvider, so that field must
  // be assigned first in initialize.
  private Provider<OkHttpClient> provideClient$app_proReleaseProvider;

  private Provider<Converter.Factory> provideConvertor$app_proReleaseProvider;

  // Cached Retrofit, built from the cached client and converter. It is created only when AhaAPI is
  // first needed.
  private Provider<Retrofit> provideRetrofit$app_proReleaseProvider;

  // Cached AhaAPI from the module, derived from the cached Retrofit. AppRepository is its only
  // consumer in this component.
  private Provider<AhaAPI> provideApiInterface$app_proReleaseProvider;

  // A single AppRepository shared by all four ViewModel factories. It is cached like the network
  // providers, so every ViewModel created through this component works against the same repository
  // instance.
  private Provider<AppRepository> appRepositoryProvider;

  // The four ViewModel factories are typed as their concrete factory classes rather than as
  // Provider, and none is wrapped in DoubleCheck. Nothing here caches what they return, so each
  // request goes straight to that factory's own get().
  private MainViewModel_Factory mainViewModelProvider;

  private AuthViewModel_Factory authViewModelProvider;

  private ProductViewModel_Factory productViewModelProvider;

  private ListingViewModel_Factory listingViewModelProvider;

  // Provider of a map from ViewModel class to that class's provider. The map values stay
  // providers, so assembling the map constructs no ViewModel and does not touch the repository or
  // the network chain.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  // The one ViewModelFactory placed into every activity and fragment this component injects.
  // DoubleCheck makes the first get() create it and every later get() return that same instance.
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  // Copied from the builder at the end of initialize and later placed into each fragment.
  // Builder.build refuses a null application, so this field is non-null once construction
  // finishes.
  private AhaApplication application;

  // Reachable only through Builder.build, which has already checked application and context and
  // supplied a NetworkModule. So initialize can read the builder's fields without its own null
  // checks.
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  // Entry point for creating the component. Callers must set both application and context on the
  // returned builder before build, or build throws IllegalStateException.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Assigns every provider field, in dependency order. Apart from provider wrappers, nothing is
  // constructed here: the NetworkModule methods, the repository and the ViewModelFactory run
  // later, on the first get() that reaches them.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Anonymous provider that creates a new builder on every get(). A builder holds a single
    // seedInstance, so a fresh one per injection keeps two MainActivity instances from sharing or
    // overwriting each other's seed.
    this.mainActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilderModule_ContributeMainActivity$MainActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilderModule_ContributeMainActivity$MainActivitySubcomponent.Builder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };
    // Provider for the LogInActivity builder. Like the others it keeps no state, so calling get()
    // repeatedly only allocates new LogInActivitySubcomponentBuilder objects.
    this.logInActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilderModule_ContributeLogInActivity$LogInActivitySubcomponent
            .Builder>() {
          @Override
          public ActivityBuilderModule_ContributeLogInActivity$LogInActivitySubcomponent.Builder
              get() {
            return new LogInActivitySubcomponentBuilder();
          }
        };
    // Yields a fresh OrderDetailActivitySubcomponentBuilder per call. The activity map stores this
    // provider itself, so builders are made at injection time, not when the map is assembled.
    this.orderDetailActivitySubcomponentBuilderProvider =
        new Provider<
            ActivityBuilderModule_ContributeOrderDetailActivity$OrderDetailActivitySubcomponent
                .Builder>() {
          @Override
          public
              ActivityBuilderModule_ContributeOrderDetailActivity$OrderDetailActivitySubcomponent
                      .Builder
                  get() {
            return new OrderDetailActivitySubcomponentBuilder();
          }
        };
    // Provider for ProblemActivity builders, registered under ProblemActivity.class in the
    // activity map.
    this.problemActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilderModule_ContributeProblemActivity$ProblemActivitySubcomponent
            .Builder>() {
          @Override
          public ActivityBuilderModule_ContributeProblemActivity$ProblemActivitySubcomponent
                  .Builder
              get() {
            return new ProblemActivitySubcomponentBuilder();
          }
        };
    // Provider for ProblemDetailActivity builders. Each get() is independent of earlier calls.
    this.problemDetailActivitySubcomponentBuilderProvider =
        new Provider<
            ActivityBuilderModule_ContributeProblemDetailActivity$ProblemDetailActivitySubcomponent
                .Builder>() {
          @Override
          public
              ActivityBuilderModule_ContributeProblemDetailActivity$ProblemDetailActivitySubcomponent
                      .Builder
                  get() {
            return new ProblemDetailActivitySubcomponentBuilder();
          }
        };
    // Provider for OrderDetailHistoryActivity builders, keyed in the activity map by
    // OrderDetailHistoryActivity.class.
    this.orderDetailHistoryActivitySubcomponentBuilderProvider =
        new Provider<
            ActivityBuilderModule_ContributeOrderDetailHistoryActivity$OrderDetailHistoryActivitySubcomponent.Builder>() {
          @Override
          public
              ActivityBuilderModule_ContributeOrderDetailHistoryActivity$OrderDetailHistoryActivitySubcomponent.Builder
                  get() {
            return new OrderDetailHistoryActivitySubcomponentBuilder();
          }
        };
    // Provider for FaqActivity builders. No network or repository state is touched when it runs.
    this.faqActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilderModule_ContributeFaqActivity$FaqActivitySubcomponent
            .Builder>() {
          @Override
          public ActivityBuilderModule_ContributeFaqActivity$FaqActivitySubcomponent.Builder get() {
            return new FaqActivitySubcomponentBuilder();
          }
        };
    // Provider for PauseNewOrderActivity builders, used only through the activity map.
    this.pauseNewOrderActivitySubcomponentBuilderProvider =
        new Provider<
            ActivityBuilderModule_ContributePauseNewOrderActivity$PauseNewOrderActivitySubcomponent
                .Builder>() {
          @Override
          public
              ActivityBuilderModule_ContributePauseNewOrderActivity$PauseNewOrderActivitySubcomponent
                      .Builder
                  get() {
            return new PauseNewOrderActivitySubcomponentBuilder();
          }
        };
    // Provider for MenuAvailabilityActivity builders. A new builder is returned on every call.
    this.menuAvailabilityActivitySubcomponentBuilderProvider =
        new Provider<
            ActivityBuilderModule_ContributeMenuAvailabilityActivity$MenuAvailabilityActivitySubcomponent.Builder>() {
          @Override
          public
              ActivityBuilderModule_ContributeMenuAvailabilityActivity$MenuAvailabilityActivitySubcomponent.Builder
                  get() {
            return new MenuAvailabilityActivitySubcomponentBuilder();
          }
        };
    // Provider for SplashScreenActivity builders, stored under SplashScreenActivity.class in the
    // activity map.
    this.splashScreenActivitySubcomponentBuilderProvider =
        new Provider<
            ActivityBuilderModule_ContributeSplashScreenActivity$SplashScreenActivitySubcomponent
                .Builder>() {
          @Override
          public
              ActivityBuilderModule_ContributeSplashScreenActivity$SplashScreenActivitySubcomponent
                      .Builder
                  get() {
            return new SplashScreenActivitySubcomponentBuilder();
          }
        };
    // Hands out CreateProductActivitySubcomponentBuilder even though the contribution type says
    // CreateActivity. The map entry under CreateProductActivity.class is what links the two.
    this.createProductActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilderModule_ContributeCreateActivity$CreateProductActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilderModule_ContributeCreateActivity$CreateProductActivitySubcomponent.Builder
              get() {
            return new CreateProductActivitySubcomponentBuilder();
          }
        };
    // Provider for ForgetPasswordActivity builders, one new builder per request.
    this.forgetPasswordActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilderModule_ContributeForgetPasswordActivity$ForgetPasswordActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilderModule_ContributeForgetPasswordActivity$ForgetPasswordActivitySubcomponent.Builder
              get() {
            return new ForgetPasswordActivitySubcomponentBuilder();
          }
        };
    // Provider for EditNameActivity builders. This and the next three cover the profile edit
    // screens, each with its own map key.
    this.editNameActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilderModule_ContributeEditNameActivity$EditNameActivitySubcomponent
            .Builder>() {
          @Override
          public ActivityBuilderModule_ContributeEditNameActivity$EditNameActivitySubcomponent
                  .Builder
              get() {
            return new EditNameActivitySubcomponentBuilder();
          }
        };
    // Provider for EditGenderActivity builders.
    this.editGenderActivitySubcomponentBuilderProvider =
        new Provider<
            ActivityBuilderModule_ContributeEditGenderActivity$EditGenderActivitySubcomponent
                .Builder>() {
          @Override
          public
              ActivityBuilderModule_ContributeEditGenderActivity$EditGenderActivitySubcomponent
                      .Builder
                  get() {
            return new EditGenderActivitySubcomponentBuilder();
          }
        };
    // Provider for EditEmailActivity builders.
    this.editEmailActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilderModule_ContributeEditEmailActivity$EditEmailActivitySubcomponent
            .Builder>() {
          @Override
          public ActivityBuilderModule_ContributeEditEmailActivity$EditEmailActivitySubcomponent
                  .Builder
              get() {
            return new EditEmailActivitySubcomponentBuilder();
          }
        };
    // Provider for EditPasswordActivity builders.
    this.editPasswordActivitySubcomponentBuilderProvider =
        new Provider<
            ActivityBuilderModule_ContributeEditPasswordActivity$EditPasswordActivitySubcomponent
                .Builder>() {
          @Override
          public
              ActivityBuilderModule_ContributeEditPasswordActivity$EditPasswordActivitySubcomponent
                      .Builder
                  get() {
            return new EditPasswordActivitySubcomponentBuilder();
          }
        };
    // Provider for MenuListActivity builders. This and the following providers cover the product,
    // menu, category and modifier screens.
    this.menuListActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilderModule_ContributeMenuListActivity$MenuListActivitySubcomponent
            .Builder>() {
          @Override
          public ActivityBuilderModule_ContributeMenuListActivity$MenuListActivitySubcomponent
                  .Builder
              get() {
            return new MenuListActivitySubcomponentBuilder();
          }
        };
    // Provider for CategoryListActivity builders.
    this.categoryListActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilderModule_ContributeCategoryListActivity$CategoryListActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilderModule_ContributeCategoryListActivity$CategoryListActivitySubcomponent.Builder
              get() {
            return new CategoryListActivitySubcomponentBuilder();
          }
        };
    // Provider for ProductListActivity builders.
    this.productListActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilderModule_ContributeProductListActivity$ProductListActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilderModule_ContributeProductListActivity$ProductListActivitySubcomponent.Builder
              get() {
            return new ProductListActivitySubcomponentBuilder();
          }
        };
    // Provider for CreateMenuActivity builders.
    this.createMenuActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilderModule_ContributeCreateMenuActivity$CreateMenuActivitySubcomponent
            .Builder>() {
          @Override
          public ActivityBuilderModule_ContributeCreateMenuActivity$CreateMenuActivitySubcomponent
                  .Builder
              get() {
            return new CreateMenuActivitySubcomponentBuilder();
          }
        };
    // Provider for CreateCategoryActivity builders.
    this.createCategoryActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilderModule_ContributeCreateCategoryActivity$CreateCategoryActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilderModule_ContributeCreateCategoryActivity$CreateCategoryActivitySubcomponent.Builder
              get() {
            return new CreateCategoryActivitySubcomponentBuilder();
          }
        };
    // Provider for ModifierListActivity builders.
    this.modifierListActivitySubcomponentBuilderProvider =
        new Provider<
            ActivityBuilderModule_ContributeModifierListActivity$ModifierListActivitySubcomponent.Builder>() {
          @Override
          public
              ActivityBuilderModule_ContributeModifierListActivity$ModifierListActivitySubcomponent.Builder
                  get() {
            return new ModifierListActivitySubcomponentBuilder();
          }
        };
    // Provider for CreateModifierActivity builders.
    this.createModifierActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilderModule_ContributeCreateModifierActivity$CreateModifierActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilderModule_ContributeCreateModifierActivity$CreateModifierActivitySubcomponent.Builder
              get() {
            return new CreateModifierActivitySubcomponentBuilder();
          }
        };
    // Provider for PreparingDetailActivity builders. This and the next two are keyed by activity
    // classes from the preparing package.
    this.preparingDetailActivitySubcomponentBuilderProvider =
        new Provider<
            ActivityBuilderModule_ContributePreparingDetailActivity$PreparingDetailActivitySubcomponent.Builder>() {
          @Override
          public
              ActivityBuilderModule_ContributePreparingDetailActivity$PreparingDetailActivitySubcomponent.Builder
                  get() {
            return new PreparingDetailActivitySubcomponentBuilder();
          }
        };
    // Provider for ProblemPrepareActivity builders.
    this.problemPrepareActivitySubcomponentBuilderProvider =
        new Provider<
            ActivityBuilderModule_ContributeProblemPrepareActivity$ProblemPrepareActivitySubcomponent.Builder>() {
          @Override
          public
              ActivityBuilderModule_ContributeProblemPrepareActivity$ProblemPrepareActivitySubcomponent.Builder
                  get() {
            return new ProblemPrepareActivitySubcomponentBuilder();
          }
        };
    // Provider for ProblemPrepareDetailActivity builders.
    this.problemPrepareDetailActivitySubcomponentBuilderProvider =
        new Provider<
            ActivityBuilderModule_ContributeProblemPrepareDetailActivity$ProblemPrepareDetailActivitySubcomponent.Builder>() {
          @Override
          public
              ActivityBuilderModule_ContributeProblemPrepareDetailActivity$ProblemPrepareDetailActivitySubcomponent.Builder
                  get() {
            return new ProblemPrepareDetailActivitySubcomponentBuilder();
          }
        };
    // Provider for PickupDetailActivity builders.
    this.pickupDetailActivitySubcomponentBuilderProvider =
        new Provider<
            ActivityBuilderModule_ContributePickupDetailActivity$PickupDetailActivitySubcomponent.Builder>() {
          @Override
          public
              ActivityBuilderModule_ContributePickupDetailActivity$PickupDetailActivitySubcomponent.Builder
                  get() {
            return new PickupDetailActivitySubcomponentBuilder();
          }
        };
    // Provider for ChangePhoneActivity builders.
    this.changePhoneActivitySubcomponentBuilderProvider =
        new Provider<
            ActivityBuilderModule_ContributeChangePhoneActivity$ChangePhoneActivitySubcomponent.Builder>() {
          @Override
          public
              ActivityBuilderModule_ContributeChangePhoneActivity$ChangePhoneActivitySubcomponent.Builder
                  get() {
            return new ChangePhoneActivitySubcomponentBuilder();
          }
        };
    // Provider for WebViewActivity builders.
    this.webViewActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilderModule_ContributeWebViewActivity$WebViewActivitySubcomponent
            .Builder>() {
          @Override
          public ActivityBuilderModule_ContributeWebViewActivity$WebViewActivitySubcomponent
                  .Builder
              get() {
            return new WebViewActivitySubcomponentBuilder();
          }
        };
    // Provider for UpdateLocationActivity builders.
    this.updateLocationActivitySubcomponentBuilderProvider =
        new Provider<
            ActivityBuilderModule_ContributeUpdateLocationActivity$UpdateLocationActivitySubcomponent.Builder>() {
          @Override
          public
              ActivityBuilderModule_ContributeUpdateLocationActivity$UpdateLocationActivitySubcomponent.Builder
                  get() {
            return new UpdateLocationActivitySubcomponentBuilder();
          }
        };
    // Provider for SearchLocationActivity builders. It is the last of the 31 activity providers,
    // matching the 31 entries put into the activity map.
    this.searchLocationActivitySubcomponentBuilderProvider =
        new Provider<
            ActivityBuilderModule_ContributeSearchLocationActivity$SearchLocationActivitySubcomponent.Builder>() {
          @Override
          public
              ActivityBuilderModule_ContributeSearchLocationActivity$SearchLocationActivitySubcomponent.Builder
                  get() {
            return new SearchLocationActivitySubcomponentBuilder();
          }
        };
    // The fragment providers start here and follow the same pattern: a new builder per get(). The
    // builders they return lead to subcomponents that inject the application as well as the
    // ViewModelFactory.
    this.fragmentOrderSubcomponentBuilderProvider =
        new Provider<FragmentBuilderModule_ContributeFragmentOrder$FragmentOrderSubcomponent
            .Builder>() {
          @Override
          public FragmentBuilderModule_ContributeFragmentOrder$FragmentOrderSubcomponent.Builder
              get() {
            return new FragmentOrderSubcomponentBuilder();
          }
        };
    // Provider for FragmentOrderV2 builders. It sits beside the FragmentOrder provider with a
    // separate map key, so the two fragment classes are injected independently.
    this.fragmentOrderV2SubcomponentBuilderProvider =
        new Provider<
            FragmentBuilderModule_ContributeFragmentOrderV2$FragmentOrderV2Subcomponent.Builder>() {
          @Override
          public
              FragmentBuilderModule_ContributeFragmentOrderV2$FragmentOrderV2Subcomponent.Builder
                  get() {
            return new FragmentOrderV2SubcomponentBuilder();
          }
        };
    // Provider for FragmentOrderDetail builders.
    this.fragmentOrderDetailSubcomponentBuilderProvider =
        new Provider<
            FragmentBuilderModule_ContributeFragmentOrderDetail$FragmentOrderDetailSubcomponent
                .Builder>() {
          @Override
          public
              FragmentBuilderModule_ContributeFragmentOrderDetail$FragmentOrderDetailSubcomponent
                      .Builder
                  get() {
            return new FragmentOrderDetailSubcomponentBuilder();
          }
        };
    // Provider for FragmentProblem builders.
    this.fragmentProblemSubcomponentBuilderProvider =
        new Provider<FragmentBuilderModule_ContributeFragmentProblem$FragmentProblemSubcomponent
            .Builder>() {
          @Override
          public FragmentBuilderModule_ContributeFragmentProblem$FragmentProblemSubcomponent
                  .Builder
              get() {
            return new FragmentProblemSubcomponentBuilder();
          }
        };
    // Provider for FragmentCancelOrder builders. Its preparing counterpart,
    // FragmentCancelOrderPrepare, has a separate provider below.
    this.fragmentCancelOrderSubcomponentBuilderProvider =
        new Provider<
            FragmentBuilderModule_ContributeFragmentCancelOrder$FragmentCancelOrderSubcomponent
                .Builder>() {
          @Override
          public
              FragmentBuilderModule_ContributeFragmentCancelOrder$FragmentCancelOrderSubcomponent
                      .Builder
                  get() {
            return new FragmentCancelOrderSubcomponentBuilder();
          }
        };
    // Provider for FragmentContactTheCustomer builders.
    this.fragmentContactTheCustomerSubcomponentBuilderProvider =
        new Provider<
            FragmentBuilderModule_ContributeFragmentContactTheCustomer$FragmentContactTheCustomerSubcomponent.Builder>() {
          @Override
          public
              FragmentBuilderModule_ContributeFragmentContactTheCustomer$FragmentContactTheCustomerSubcomponent.Builder
                  get() {
            return new FragmentContactTheCustomerSubcomponentBuilder();
          }
        };
    // Provider for FragmentDelayOrder builders.
    this.fragmentDelayOrderSubcomponentBuilderProvider =
        new Provider<
            FragmentBuilderModule_ContributeFragmentDelayOrder$FragmentDelayOrderSubcomponent
                .Builder>() {
          @Override
          public
              FragmentBuilderModule_ContributeFragmentDelayOrder$FragmentDelayOrderSubcomponent
                      .Builder
                  get() {
            return new FragmentDelayOrderSubcomponentBuilder();
          }
        };
    // Provider for FragmentOrderHistory builders.
    this.fragmentOrderHistorySubcomponentBuilderProvider =
        new Provider<
            FragmentBuilderModule_ContributeFragmentOrderHistory$FragmentOrderHistorySubcomponent
                .Builder>() {
          @Override
          public
              FragmentBuilderModule_ContributeFragmentOrderHistory$FragmentOrderHistorySubcomponent
                      .Builder
                  get() {
            return new FragmentOrderHistorySubcomponentBuilder();
          }
        };
    // Provider for FragmentOrderDetailHistory builders.
    this.fragmentOrderDetailHistorySubcomponentBuilderProvider =
        new Provider<
            FragmentBuilderModule_ContributeFragmentOrderDetailHistory$FragmentOrderDetailHistorySubcomponent.Builder>() {
          @Override
          public
              FragmentBuilderModule_ContributeFragmentOrderDetailHistory$FragmentOrderDetailHistorySubcomponent.Builder
                  get() {
            return new FragmentOrderDetailHistorySubcomponentBuilder();
          }
        };
    // Provider for FragmentPreparing builders.
    this.fragmentPreparingSubcomponentBuilderProvider =
        new Provider<FragmentBuilderModule_ContributeFragmentPreparing$FragmentPreparingSubcomponent.Builder>() {
          @Override
          public FragmentBuilderModule_ContributeFragmentPreparing$FragmentPreparingSubcomponent.Builder
              get() {
            return new FragmentPreparingSubcomponentBuilder();
          }
        };
    // Provider for FragmentPickup builders.
    this.fragmentPickupSubcomponentBuilderProvider =
        new Provider<FragmentBuilderModule_ContributeFragmentPickup$FragmentPickupSubcomponent
            .Builder>() {
          @Override
          public FragmentBuilderModule_ContributeFragmentPickup$FragmentPickupSubcomponent.Builder
              get() {
            return new FragmentPickupSubcomponentBuilder();
          }
        };
    // Provider for FragmentSetting builders.
    this.fragmentSettingSubcomponentBuilderProvider =
        new Provider<FragmentBuilderModule_ContributeFragmentSetting$FragmentSettingSubcomponent
            .Builder>() {
          @Override
          public FragmentBuilderModule_ContributeFragmentSetting$FragmentSettingSubcomponent
                  .Builder
              get() {
            return new FragmentSettingSubcomponentBuilder();
          }
        };
    // Provider for FragmentPreparingDetail builders.
    this.fragmentPreparingDetailSubcomponentBuilderProvider =
        new Provider<FragmentBuilderModule_ContributeFragmentPreparingDetail$FragmentPreparingDetailSubcomponent.Builder>() {
          @Override
          public FragmentBuilderModule_ContributeFragmentPreparingDetail$FragmentPreparingDetailSubcomponent.Builder
              get() {
            return new FragmentPreparingDetailSubcomponentBuilder();
          }
        };
    // Provider for FragmentPickupDetail builders.
    this.fragmentPickupDetailSubcomponentBuilderProvider =
        new Provider<FragmentBuilderModule_ContributeFragmentPickupDetail$FragmentPickupDetailSubcomponent.Builder>() {
          @Override
          public FragmentBuilderModule_ContributeFragmentPickupDetail$FragmentPickupDetailSubcomponent.Builder
              get() {
            return new FragmentPickupDetailSubcomponentBuilder();
          }
        };
    // Provider for FragmentProblemPrepare builders.
    this.fragmentProblemPrepareSubcomponentBuilderProvider =
        new Provider<FragmentBuilderModule_ContributeFragmentProblemPrepare$FragmentProblemPrepareSubcomponent.Builder>() {
          @Override
          public FragmentBuilderModule_ContributeFragmentProblemPrepare$FragmentProblemPrepareSubcomponent.Builder
              get() {
            return new FragmentProblemPrepareSubcomponentBuilder();
          }
        };
    // Provider for FragmentCancelOrderPrepare builders.
    this.fragmentCancelOrderPrepareSubcomponentBuilderProvider =
        new Provider<FragmentBuilderModule_ContributeFragmentCancelOrderPrepare$FragmentCancelOrderPrepareSubcomponent.Builder>() {
          @Override
          public FragmentBuilderModule_ContributeFragmentCancelOrderPrepare$FragmentCancelOrderPrepareSubcomponent.Builder
              get() {
            return new FragmentCancelOrderPrepareSubcomponentBuilder();
          }
        };
    // Provider for FragmentContactTheCustomerPrepare builders.
    this.fragmentContactTheCustomerPrepareSubcomponentBuilderProvider =
        new Provider<FragmentBuilderModule_ContributeFragmentContactTheCustomerPrepare$FragmentContactTheCustomerPrepareSubcomponent.Builder>() {
          @Override
          public FragmentBuilderModule_ContributeFragmentContactTheCustomerPrepare$FragmentContactTheCustomerPrepareSubcomponent.Builder
              get() {
            return new FragmentContactTheCustomerPrepareSubcomponentBuilder();
          }
        };
    // Provider for FragmentDelayOrderPrepare builders. It is the last of the 18 fragment
    // providers, matching the fragment map's 18 entries.
    this.fragmentDelayOrderPrepareSubcomponentBuilderProvider =
        new Provider<FragmentBuilderModule_ContributeFragmentDelayOrderPrepare$FragmentDelayOrderPrepareSubcomponent.Builder>() {
          @Override
          public FragmentBuilderModule_ContributeFragmentDelayOrderPrepare$FragmentDelayOrderPrepareSubcomponent.Builder
              get() {
            return new FragmentDelayOrderPrepareSubcomponentBuilder();
          }
        };
    // Cached AppExecutor from the module. It depends on no other binding, but AppRepository reads
    // this field below, so this assignment must precede appRepositoryProvider. Otherwise a null
    // provider would be passed into AppRepository_Factory.create.
    this.provideAppExecutor$app_proReleaseProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideAppExecutor$app_proReleaseFactory.create(builder.networkModule));
    // Assigned before the client because NetworkModule_ProvideClient receives this field as an
    // argument. Swapping the two statements would hand the client factory a null provider.
    this.provideAuth$app_proReleaseProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideAuth$app_proReleaseFactory.create(builder.networkModule));
    // OkHttpClient factory built from the module and the cached interceptor provider. The outer
    // DoubleCheck makes the client itself a single shared instance as well.
    this.provideClient$app_proReleaseProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideClient$app_proReleaseFactory.create(
                builder.networkModule, provideAuth$app_proReleaseProvider));
    // Cached Converter.Factory. Like the executor it needs only the module, but it must exist
    // before the Retrofit provider, which takes it.
    this.provideConvertor$app_proReleaseProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideConvertor$app_proReleaseFactory.create(builder.networkModule));
    // Takes both the client and converter providers, which is why those two fields are assigned
    // above. The first get() here pulls the client, which in turn pulls the interceptor.
    this.provideRetrofit$app_proReleaseProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRetrofit$app_proReleaseFactory.create(
                builder.networkModule,
                provideClient$app_proReleaseProvider,
                provideConvertor$app_proReleaseProvider));
    // Cached AhaAPI, built from the cached Retrofit. Only after this line is there a complete
    // chain for the repository to use.
    this.provideApiInterface$app_proReleaseProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideApiInterface$app_proReleaseFactory.create(
                builder.networkModule, provideRetrofit$app_proReleaseProvider));
    // Trace of the first get(): AppRepository asks for the executor and AhaAPI; AhaAPI pulls
    // Retrofit; Retrofit pulls the OkHttpClient and converter; the client pulls the
    // AuthInterceptor. Each of those six objects is made once, and the repository is reused
    // afterwards.
    this.appRepositoryProvider =
        DoubleCheck.provider(
            AppRepository_Factory.create(
                provideAppExecutor$app_proReleaseProvider,
                provideApiInterface$app_proReleaseProvider));
    // All four ViewModel factories receive the same cached repository provider. ViewModels of
    // different kinds therefore share one AppRepository and, through it, one network stack.
    this.mainViewModelProvider = MainViewModel_Factory.create(appRepositoryProvider);
    this.authViewModelProvider = AuthViewModel_Factory.create(appRepositoryProvider);
    this.productViewModelProvider = ProductViewModel_Factory.create(appRepositoryProvider);
    this.listingViewModelProvider = ListingViewModel_Factory.create(appRepositoryProvider);
    // builder(4) sizes the map for exactly the four puts that follow. A ViewModel class has a
    // provider in this map only if it is put here, so adding one means creating its factory above
    // and adding a put.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(4)
            .put(MainViewModel.class, (Provider) mainViewModelProvider)
            .put(AuthViewModel.class, (Provider) authViewModelProvider)
            .put(ProductViewModel.class, (Provider) productViewModelProvider)
            .put(ListingViewModel.class, (Provider) listingViewModelProvider)
            .build();
    // Wrapped in DoubleCheck, so ViewModelFactory_Factory is asked for a factory only once. The
    // map provider is passed in, not a map, so the map is produced when that factory is built.
    this.viewModelFactoryProvider =
        DoubleCheck.provider(
            ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    // Assigned last because no provider above depends on it. It is used only when a fragment
    // subcomponent injects.
    this.application = builder.application;
  }

  // The component's only member-injection method. Activities and fragments are reached indirectly,
  // through the dispatching injectors this call places into the application.
  @Override
  public void inject(AhaApplication application) {
    injectAhaApplication(application);
  }

  // Assembles a new map on every call, sized for its 31 entries. Each entry maps an activity class
  // to the provider field that yields that class's subcomponent builder. Keys are exact classes,
  // so an activity absent from this list gets no entry even if a related class is listed.
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    return MapBuilder
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            newMapBuilder(31)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
        .put(LogInActivity.class, (Provider) logInActivitySubcomponentBuilderProvider)
        .put(OrderDetailActivity.class, (Provider) orderDetailActivitySubcomponentBuilderProvider)
        .put(ProblemActivity.class, (Provider) problemActivitySubcomponentBuilderProvider)
        .put(ProblemDetailActivity.class, (Provider) problemDetailActivitySubcomponentBuilderProvider)
        .put(OrderDetailHistoryActivity.class, (Provider) orderDetailHistoryActivitySubcomponentBuilderProvider)
        .put(FaqActivity.class, (Provider) faqActivitySubcomponentBuilderProvider)
        .put(PauseNewOrderActivity.class, (Provider) pauseNewOrderActivitySubcomponentBuilderProvider)
        .put(MenuAvailabilityActivity.class, (Provider) menuAvailabilityActivitySubcomponentBuilderProvider)
        .put(SplashScreenActivity.class, (Provider) splashScreenActivitySubcomponentBuilderProvider)
        .put(CreateProductActivity.class, (Provider) createProductActivitySubcomponentBuilderProvider)
        .put(ForgetPasswordActivity.class, (Provider) forgetPasswordActivitySubcomponentBuilderProvider)
        .put(EditNameActivity.class, (Provider) editNameActivitySubcomponentBuilderProvider)
        .put(EditGenderActivity.class, (Provider) editGenderActivitySubcomponentBuilderProvider)
        .put(EditEmailActivity.class, (Provider) editEmailActivitySubcomponentBuilderProvider)
        .put(EditPasswordActivity.class, (Provider) editPasswordActivitySubcomponentBuilderProvider)
        .put(MenuListActivity.class, (Provider) menuListActivitySubcomponentBuilderProvider)
        .put(CategoryListActivity.class, (Provider) categoryListActivitySubcomponentBuilderProvider)
        .put(ProductListActivity.class, (Provider) productListActivitySubcomponentBuilderProvider)
        .put(CreateMenuActivity.class, (Provider) createMenuActivitySubcomponentBuilderProvider)
        .put(CreateCategoryActivity.class, (Provider) createCategoryActivitySubcomponentBuilderProvider)
        .put(ModifierListActivity.class, (Provider) modifierListActivitySubcomponentBuilderProvider)
        .put(CreateModifierActivity.class, (Provider) createModifierActivitySubcomponentBuilderProvider)
        .put(PreparingDetailActivity.class, (Provider) preparingDetailActivitySubcomponentBuilderProvider)
        .put(ProblemPrepareActivity.class, (Provider) problemPrepareActivitySubcomponentBuilderProvider)
        .put(ProblemPrepareDetailActivity.class, (Provider) problemPrepareDetailActivitySubcomponentBuilderProvider)
        .put(PickupDetailActivity.class, (Provider) pickupDetailActivitySubcomponentBuilderProvider)
        .put(ChangePhoneActivity.class, (Provider) changePhoneActivitySubcomponentBuilderProvider)
        .put(WebViewActivity.class, (Provider) webViewActivitySubcomponentBuilderProvider)
        .put(UpdateLocationActivity.class, (Provider) updateLocationActivitySubcomponentBuilderProvider)
        .put(SearchLocationActivity.class, (Provider) searchLocationActivitySubcomponentBuilderProvider)
        .build();
  }

  // Wraps the activity map in a DispatchingAndroidInjector. Given an activity, dagger.android
  // finds the entry for its class, gets a new builder, seeds it with the activity, builds the
  // subcomponent and calls its inject method.
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.<Activity>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
  }

  // Fragment counterpart of the activity map, with 18 entries keyed by support-library Fragment
  // classes. The trailing 2 in the name only separates it from the activity version.
  private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
      getMapOfClassOfAndProviderOfFactoryOf2() {
    return MapBuilder
        .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
            newMapBuilder(18)
        .put(FragmentOrder.class, (Provider) fragmentOrderSubcomponentBuilderProvider)
        .put(FragmentOrderV2.class, (Provider) fragmentOrderV2SubcomponentBuilderProvider)
        .put(FragmentOrderDetail.class, (Provider) fragmentOrderDetailSubcomponentBuilderProvider)
        .put(FragmentProblem.class, (Provider) fragmentProblemSubcomponentBuilderProvider)
        .put(FragmentCancelOrder.class, (Provider) fragmentCancelOrderSubcomponentBuilderProvider)
        .put(FragmentContactTheCustomer.class, (Provider) fragmentContactTheCustomerSubcomponentBuilderProvider)
        .put(FragmentDelayOrder.class, (Provider) fragmentDelayOrderSubcomponentBuilderProvider)
        .put(FragmentOrderHistory.class, (Provider) fragmentOrderHistorySubcomponentBuilderProvider)
        .put(FragmentOrderDetailHistory.class, (Provider) fragmentOrderDetailHistorySubcomponentBuilderProvider)
        .put(FragmentPreparing.class, (Provider) fragmentPreparingSubcomponentBuilderProvider)
        .put(FragmentPickup.class, (Provider) fragmentPickupSubcomponentBuilderProvider)
        .put(FragmentSetting.class, (Provider) fragmentSettingSubcomponentBuilderProvider)
        .put(FragmentPreparingDetail.class, (Provider) fragmentPreparingDetailSubcomponentBuilderProvider)
        .put(FragmentPickupDetail.class, (Provider) fragmentPickupDetailSubcomponentBuilderProvider)
        .put(FragmentProblemPrepare.class, (Provider) fragmentProblemPrepareSubcomponentBuilderProvider)
        .put(FragmentCancelOrderPrepare.class, (Provider) fragmentCancelOrderPrepareSubcomponentBuilderProvider)
        .put(FragmentContactTheCustomerPrepare.class, (Provider) fragmentContactTheCustomerPrepareSubcomponentBuilderProvider)
        .put(FragmentDelayOrderPrepare.class, (Provider) fragmentDelayOrderPrepareSubcomponentBuilderProvider)
        .build();
  }

  // Wraps the fragment map in its own DispatchingAndroidInjector. Fragments thus resolve against a
  // table separate from the activities.
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf2());
  }

  // Sets both dispatching injectors on the application. Each call builds new maps and injector
  // objects, but they all read the same provider fields, so every screen still ends up with the
  // single cached ViewModelFactory.
  private AhaApplication injectAhaApplication(AhaApplication instance) {
    // The activity injector, holding the 31 activity entries.
    AhaApplication_MembersInjector.injectDispatchingActivityInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    // The fragment injector, holding the 18 fragment entries. The two setter calls do not depend
    // on each other.
    AhaApplication_MembersInjector.injectFragmentInjector(
        instance, getDispatchingAndroidInjectorOfFragment());
    return instance;
  }

  // Builder for one MainActivity injection. seedInstance records the activity and build turns it
  // into a subcomponent; under dagger.android these run back to back inside the dispatching
  // injector.
  private final class MainActivitySubcomponentBuilder
      extends ActivityBuilderModule_ContributeMainActivity$MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributeMainActivity$MainActivitySubcomponent build() {
      // Guards against build running before seedInstance. The exception message is the activity's
      // canonical name followed by "must be set".
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      // The impl receives this builder but copies nothing from it. Everything it injects comes
      // from the enclosing component's fields.
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity instance) {
      // Preconditions.checkNotNull throws NullPointerException on null. A stored seed is therefore
      // never null, and the check in build can see null only when seedInstance was never called.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Stateless subcomponent: all its work happens in inject, which reads viewModelFactoryProvider
  // from the enclosing DaggerAppComponent.
  private final class MainActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeMainActivity$MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(MainActivity instance) {
      injectMainActivity(instance);
    }

    /**
     * Activities receive only the ViewModelFactory, unlike fragments, which also get the
     * application. The get() here is what first creates that factory, if no earlier injection did.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      BaseActivity_MembersInjector.injectMViewModelFactory(
          instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builder for LogInActivity injections. It is created fresh by
  // logInActivitySubcomponentBuilderProvider each time the dispatching injector handles a
  // LogInActivity.
  private final class LogInActivitySubcomponentBuilder
      extends ActivityBuilderModule_ContributeLogInActivity$LogInActivitySubcomponent.Builder {
    private LogInActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributeLogInActivity$LogInActivitySubcomponent build() {
      // Fails with IllegalStateException when no LogInActivity was seeded.
      if (seedInstance == null) {
        throw new IllegalStateException(LogInActivity.class.getCanonicalName() + " must be set");
      }
      return new LogInActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LogInActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Subcomponent for LogInActivity. It holds no fields, so a new one per injection costs only an
  // allocation.
  private final class LogInActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeLogInActivity$LogInActivitySubcomponent {
    private LogInActivitySubcomponentImpl(LogInActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(LogInActivity instance) {
      injectLogInActivity(instance);
    }

    /**
     * Sets mViewModelFactory on the login screen from the shared cached provider.
     */
    private LogInActivity injectLogInActivity(LogInActivity instance) {
      BaseActivity_MembersInjector.injectMViewModelFactory(
          instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builder for OrderDetailActivity. It is seeded with the activity, then built into
  // OrderDetailActivitySubcomponentImpl.
  private final class OrderDetailActivitySubcomponentBuilder
      extends ActivityBuilderModule_ContributeOrderDetailActivity$OrderDetailActivitySubcomponent
          .Builder {
    private OrderDetailActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributeOrderDetailActivity$OrderDetailActivitySubcomponent
        build() {
      // Null seed means seedInstance was skipped, and build stops here instead of producing a
      // subcomponent.
      if (seedInstance == null) {
        throw new IllegalStateException(OrderDetailActivity.class.getCanonicalName()
            + " must be set");
      }
      return new OrderDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OrderDetailActivity instance) {
      // Rejects a null OrderDetailActivity immediately with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class OrderDetailActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeOrderDetailActivity$OrderDetailActivitySubcomponent {
    private OrderDetailActivitySubcomponentImpl(OrderDetailActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(OrderDetailActivity instance) {
      injectOrderDetailActivity(instance);
    }

    /**
     * Injects the same ViewModelFactory instance as every other screen, because
     * viewModelFactoryProvider is a DoubleCheck.
     */
    private OrderDetailActivity injectOrderDetailActivity(OrderDetailActivity instance) {
      BaseActivity_MembersInjector.injectMViewModelFactory(
          instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builder for ProblemActivity injections.
  private final class ProblemActivitySubcomponentBuilder
      extends ActivityBuilderModule_ContributeProblemActivity$ProblemActivitySubcomponent.Builder {
    private ProblemActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributeProblemActivity$ProblemActivitySubcomponent build() {
      // build requires a prior seedInstance call with a non-null ProblemActivity.
      if (seedInstance == null) {
        throw new IllegalStateException(ProblemActivity.class.getCanonicalName() + " must be set");
      }
      return new ProblemActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ProblemActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class ProblemActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeProblemActivity$ProblemActivitySubcomponent {
    private ProblemActivitySubcomponentImpl(ProblemActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(ProblemActivity instance) {
      injectProblemActivity(instance);
    }

    /**
     * ProblemActivity gets only the ViewModelFactory. Anything it needs from the repository
     * reaches it through ViewModels made by that factory.
     */
    private ProblemActivity injectProblemActivity(ProblemActivity instance) {
      BaseActivity_MembersInjector.injectMViewModelFactory(
          instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builder for ProblemDetailActivity injections.
  private final class ProblemDetailActivitySubcomponentBuilder
      extends ActivityBuilderModule_ContributeProblemDetailActivity$ProblemDetailActivitySubcomponent
          .Builder {
    private ProblemDetailActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributeProblemDetailActivity$ProblemDetailActivitySubcomponent
        build() {
      // Thrown when build is reached without a seeded ProblemDetailActivity.
      if (seedInstance == null) {
        throw new IllegalStateException(ProblemDetailActivity.class.getCanonicalName()
            + " must be set");
      }
      return new ProblemDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ProblemDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class ProblemDetailActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeProblemDetailActivity$ProblemDetailActivitySubcomponent {
    private ProblemDetailActivitySubcomponentImpl(ProblemDetailActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(ProblemDetailActivity instance) {
      injectProblemDetailActivity(instance);
    }

    /**
     * Sets the shared factory on ProblemDetailActivity through BaseActivity_MembersInjector, the
     * same setter used for every activity here.
     */
    private ProblemDetailActivity injectProblemDetailActivity(ProblemDetailActivity instance) {
      BaseActivity_MembersInjector.injectMViewModelFactory(
          instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builder for OrderDetailHistoryActivity injections.
  private final class OrderDetailHistoryActivitySubcomponentBuilder
      extends ActivityBuilderModule_ContributeOrderDetailHistoryActivity$OrderDetailHistoryActivitySubcomponent.Builder {
    private OrderDetailHistoryActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributeOrderDetailHistoryActivity$OrderDetailHistoryActivitySubcomponent build() {
      // Guards build against an unseeded builder.
      if (seedInstance == null) {
        throw new IllegalStateException(OrderDetailHistoryActivity.class.getCanonicalName()
            + " must be set");
      }
      return new OrderDetailHistoryActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OrderDetailHistoryActivity instance) {
      // Null is refused here, before it could reach build.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class OrderDetailHistoryActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeOrderDetailHistoryActivity$OrderDetailHistoryActivitySubcomponent {
    private OrderDetailHistoryActivitySubcomponentImpl(
        OrderDetailHistoryActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(OrderDetailHistoryActivity instance) {
      injectOrderDetailHistoryActivity(instance);
    }

    /**
     * Injects the shared ViewModelFactory into the order-history detail activity.
     */
    private OrderDetailHistoryActivity injectOrderDetailHistoryActivity(
        OrderDetailHistoryActivity instance) {
      BaseActivity_MembersInjector.injectMViewModelFactory(
          instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builder for FaqActivity injections.
  private final class FaqActivitySubcomponentBuilder
      extends ActivityBuilderModule_ContributeFaqActivity$FaqActivitySubcomponent.Builder {
    private FaqActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributeFaqActivity$FaqActivitySubcomponent build() {
      // Same seed rule as the other builders: without seedInstance, build throws.
      if (seedInstance == null) {
        throw new IllegalStateException(FaqActivity.class.getCanonicalName() + " must be set");
      }
      return new FaqActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FaqActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class FaqActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeFaqActivity$FaqActivitySubcomponent {
    private FaqActivitySubcomponentImpl(FaqActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(FaqActivity instance) {
      injectFaqActivity(instance);
    }

    /**
     * FaqActivity is injected like every other activity, with just the cached ViewModelFactory.
     */
    private FaqActivity injectFaqActivity(FaqActivity instance) {
      BaseActivity_MembersInjector.injectMViewModelFactory(
          instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builder for PauseNewOrderActivity injections.
  private final class PauseNewOrderActivitySubcomponentBuilder
      extends ActivityBuilderModule_ContributePauseNewOrderActivity$PauseNewOrderActivitySubcomponent
          .Builder {
    private PauseNewOrderActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributePauseNewOrderActivity$PauseNewOrderActivitySubcomponent
        build() {
      // Throws IllegalStateException when PauseNewOrderActivity was never seeded.
      if (seedInstance == null) {
        throw new IllegalStateException(PauseNewOrderActivity.class.getCanonicalName()
            + " must be set");
      }
      return new PauseNewOrderActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PauseNewOrderActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class PauseNewOrderActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributePauseNewOrderActivity$PauseNewOrderActivitySubcomponent {
    private PauseNewOrderActivitySubcomponentImpl(
        PauseNewOrderActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(PauseNewOrderActivity instance) {
      injectPauseNewOrderActivity(instance);
    }

    /**
     * Hands PauseNewOrderActivity the one ViewModelFactory shared across the component.
     */
    private PauseNewOrderActivity injectPauseNewOrderActivity(PauseNewOrderActivity instance) {
      BaseActivity_MembersInjector.injectMViewModelFactory(
          instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builder for MenuAvailabilityActivity injections.
  private final class MenuAvailabilityActivitySubcomponentBuilder
      extends ActivityBuilderModule_ContributeMenuAvailabilityActivity$MenuAvailabilityActivitySubcomponent.Builder {
    private MenuAvailabilityActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributeMenuAvailabilityActivity$MenuAvailabilityActivitySubcomponent build() {
      // build refuses to continue without a seeded MenuAvailabilityActivity.
      if (seedInstance == null) {
        throw new IllegalStateException(MenuAvailabilityActivity.class.getCanonicalName()
            + " must be set");
      }
      return new MenuAvailabilityActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MenuAvailabilityActivity instance) {
      // checkNotNull makes a null activity fail here rather than in build.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class MenuAvailabilityActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeMenuAvailabilityActivity$MenuAvailabilityActivitySubcomponent {
    private MenuAvailabilityActivitySubcomponentImpl(
        MenuAvailabilityActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(MenuAvailabilityActivity instance) {
      injectMenuAvailabilityActivity(instance);
    }

    /**
     * Sets mViewModelFactory on MenuAvailabilityActivity.
     */
    private MenuAvailabilityActivity injectMenuAvailabilityActivity(
        MenuAvailabilityActivity instance) {
      BaseActivity_MembersInjector.injectMViewModelFactory(
          instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builder for SplashScreenActivity. Worked trace: the activity injector gets a
  // SplashScreenActivity, finds splashScreenActivitySubcomponentBuilderProvider, gets this
  // builder, seeds it, builds SplashScreenActivitySubcomponentImpl and calls inject.
  private final class SplashScreenActivitySubcomponentBuilder
      extends ActivityBuilderModule_ContributeSplashScreenActivity$SplashScreenActivitySubcomponent
          .Builder {
    private SplashScreenActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributeSplashScreenActivity$SplashScreenActivitySubcomponent
        build() {
      // Guards build against a missing SplashScreenActivity seed.
      if (seedInstance == null) {
        throw new IllegalStateException(SplashScreenActivity.class.getCanonicalName()
            + " must be set");
      }
      return new SplashScreenActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashScreenActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class SplashScreenActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeSplashScreenActivity$SplashScreenActivitySubcomponent {
    private SplashScreenActivitySubcomponentImpl(SplashScreenActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(SplashScreenActivity instance) {
      injectSplashScreenActivity(instance);
    }

    /**
     * If the splash screen is the first screen injected, this get() is where the cached
     * ViewModelFactory is created.
     */
    private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
      BaseActivity_MembersInjector.injectMViewModelFactory(
          instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builder for CreateProductActivity. Its type comes from the CreateActivity contribution, but it
  // seeds and builds for CreateProductActivity.
  private final class CreateProductActivitySubcomponentBuilder
      extends ActivityBuilderModule_ContributeCreateActivity$CreateProductActivitySubcomponent.Builder {
    private CreateProductActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributeCreateActivity$CreateProductActivitySubcomponent build() {
      // Throws when no CreateProductActivity was seeded.
      if (seedInstance == null) {
        throw new IllegalStateException(CreateProductActivity.class.getCanonicalName()
            + " must be set");
      }
      return new CreateProductActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CreateProductActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class CreateProductActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeCreateActivity$CreateProductActivitySubcomponent {
    private CreateProductActivitySubcomponentImpl(
        CreateProductActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(CreateProductActivity instance) {
      injectCreateProductActivity(instance);
    }

    /**
     * Injects the shared ViewModelFactory into CreateProductActivity.
     */
    private CreateProductActivity injectCreateProductActivity(CreateProductActivity instance) {
      BaseActivity_MembersInjector.injectMViewModelFactory(
          instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builder for ForgetPasswordActivity injections.
  private final class ForgetPasswordActivitySubcomponentBuilder
      extends ActivityBuilderModule_ContributeForgetPasswordActivity$ForgetPasswordActivitySubcomponent.Builder {
    private ForgetPasswordActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributeForgetPasswordActivity$ForgetPasswordActivitySubcomponent build() {
      // build requires a non-null seed set earlier through seedInstance.
      if (seedInstance == null) {
        throw new IllegalStateException(ForgetPasswordActivity.class.getCanonicalName()
            + " must be set");
      }
      return new ForgetPasswordActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ForgetPasswordActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class ForgetPasswordActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeForgetPasswordActivity$ForgetPasswordActivitySubcomponent {
    private ForgetPasswordActivitySubcomponentImpl(
        ForgetPasswordActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(ForgetPasswordActivity instance) {
      injectForgetPasswordActivity(instance);
    }

    /**
     * ForgetPasswordActivity receives the cached ViewModelFactory and nothing else.
     */
    private ForgetPasswordActivity injectForgetPasswordActivity(ForgetPasswordActivity instance) {
      BaseActivity_MembersInjector.injectMViewModelFactory(
          instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builder for EditNameActivity injections.
  private final class EditNameActivitySubcomponentBuilder
      extends ActivityBuilderModule_ContributeEditNameActivity$EditNameActivitySubcomponent
          .Builder {
    private EditNameActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributeEditNameActivity$EditNameActivitySubcomponent build() {
      // Stops build when EditNameActivity was not seeded.
      if (seedInstance == null) {
        throw new IllegalStateException(EditNameActivity.class.getCanonicalName() + " must be set");
      }
      return new EditNameActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EditNameActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class EditNameActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeEditNameActivity$EditNameActivitySubcomponent {
    private EditNameActivitySubcomponentImpl(EditNameActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(EditNameActivity instance) {
      injectEditNameActivity(instance);
    }

    /**
     * Sets the shared factory on EditNameActivity.
     */
    private EditNameActivity injectEditNameActivity(EditNameActivity instance) {
      BaseActivity_MembersInjector.injectMViewModelFactory(
          instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builder for EditGenderActivity injections.
  private final class EditGenderActivitySubcomponentBuilder
      extends ActivityBuilderModule_ContributeEditGenderActivity$EditGenderActivitySubcomponent
          .Builder {
    private EditGenderActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributeEditGenderActivity$EditGenderActivitySubcomponent
        build() {
      // Same guard: an unseeded builder cannot build.
      if (seedInstance == null) {
        throw new IllegalStateException(EditGenderActivity.class.getCanonicalName()
            + " must be set");
      }
      return new EditGenderActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EditGenderActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class EditGenderActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeEditGenderActivity$EditGenderActivitySubcomponent {
    private EditGenderActivitySubcomponentImpl(EditGenderActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(EditGenderActivity instance) {
      injectEditGenderActivity(instance);
    }

    /**
     * Sets the shared factory on EditGenderActivity.
     */
    private EditGenderActivity injectEditGenderActivity(EditGenderActivity instance) {
      BaseActivity_MembersInjector.injectMViewModelFactory(
          instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builder for EditEmailActivity injections.
  private final class EditEmailActivitySubcomponentBuilder
      extends ActivityBuilderModule_ContributeEditEmailActivity$EditEmailActivitySubcomponent.Builder {
    private EditEmailActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributeEditEmailActivity$EditEmailActivitySubcomponent build() {
      // Throws IllegalStateException naming EditEmailActivity when unseeded.
      if (seedInstance == null) {
        throw new IllegalStateException(EditEmailActivity.class.getCanonicalName() + " must be set");
      }
      return new EditEmailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EditEmailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class EditEmailActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeEditEmailActivity$EditEmailActivitySubcomponent {
    private EditEmailActivitySubcomponentImpl(EditEmailActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(EditEmailActivity instance) {
      injectEditEmailActivity(instance);
    }

    /**
     * Sets the shared factory on EditEmailActivity.
     */
    private EditEmailActivity injectEditEmailActivity(EditEmailActivity instance) {
      BaseActivity_MembersInjector.injectMViewModelFactory(
          instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builder for EditPasswordActivity injections.
  private final class EditPasswordActivitySubcomponentBuilder
      extends ActivityBuilderModule_ContributeEditPasswordActivity$EditPasswordActivitySubcomponent.Builder {
    private EditPasswordActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributeEditPasswordActivity$EditPasswordActivitySubcomponent build() {
      // build requires seedInstance to have been called first.
      if (seedInstance == null) {
        throw new IllegalStateException(EditPasswordActivity.class.getCanonicalName()
            + " must be set");
      }
      return new EditPasswordActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EditPasswordActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class EditPasswordActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeEditPasswordActivity$EditPasswordActivitySubcomponent {
    private EditPasswordActivitySubcomponentImpl(EditPasswordActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(EditPasswordActivity instance) {
      injectEditPasswordActivity(instance);
    }

    /**
     * Sets the shared factory on EditPasswordActivity.
     */
    private EditPasswordActivity injectEditPasswordActivity(EditPasswordActivity instance) {
      BaseActivity_MembersInjector.injectMViewModelFactory(
          instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builder for MenuListActivity injections.
  private final class MenuListActivitySubcomponentBuilder
      extends ActivityBuilderModule_ContributeMenuListActivity$MenuListActivitySubcomponent
          .Builder {
    private MenuListActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributeMenuListActivity$MenuListActivitySubcomponent build() {
      // Refuses to build without a MenuListActivity seed.
      if (seedInstance == null) {
        throw new IllegalStateException(MenuListActivity.class.getCanonicalName() + " must be set");
      }
      return new MenuListActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MenuListActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class MenuListActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeMenuListActivity$MenuListActivitySubcomponent {
    private MenuListActivitySubcomponentImpl(MenuListActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(MenuListActivity instance) {
      injectMenuListActivity(instance);
    }

    /**
     * MenuListActivity gets the cached ViewModelFactory.
     */
    private MenuListActivity injectMenuListActivity(MenuListActivity instance) {
      BaseActivity_MembersInjector.injectMViewModelFactory(
          instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builder for CategoryListActivity injections.
  private final class CategoryListActivitySubcomponentBuilder
      extends ActivityBuilderModule_ContributeCategoryListActivity$CategoryListActivitySubcomponent.Builder {
    private CategoryListActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributeCategoryListActivity$CategoryListActivitySubcomponent build() {
      // Guards build against a missing seed.
      if (seedInstance == null) {
        throw new IllegalStateException(CategoryListActivity.class.getCanonicalName()
            + " must be set");
      }
      return new CategoryListActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CategoryListActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class CategoryListActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeCategoryListActivity$CategoryListActivitySubcomponent {
    private CategoryListActivitySubcomponentImpl(
        CategoryListActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(CategoryListActivity instance) {
      injectCategoryListActivity(instance);
    }

    /**
     * CategoryListActivity gets the cached ViewModelFactory.
     */
    private CategoryListActivity injectCategoryListActivity(CategoryListActivity instance) {
      BaseActivity_MembersInjector.injectMViewModelFactory(
          instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builder for ProductListActivity injections.
  private final class ProductListActivitySubcomponentBuilder
      extends ActivityBuilderModule_ContributeProductListActivity$ProductListActivitySubcomponent.Builder {
    private ProductListActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributeProductListActivity$ProductListActivitySubcomponent build() {
      // Throws when ProductListActivity was not seeded.
      if (seedInstance == null) {
        throw new IllegalStateException(ProductListActivity.class.getCanonicalName()
            + " must be set");
      }
      return new ProductListActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ProductListActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class ProductListActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeProductListActivity$ProductListActivitySubcomponent {
    private ProductListActivitySubcomponentImpl(
        ProductListActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(ProductListActivity instance) {
      injectProductListActivity(instance);
    }

    /**
     * ProductListActivity gets the cached ViewModelFactory.
     */
    private ProductListActivity injectProductListActivity(ProductListActivity instance) {
      BaseActivity_MembersInjector.injectMViewModelFactory(
          instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builder for CreateMenuActivity injections.
  private final class CreateMenuActivitySubcomponentBuilder
      extends ActivityBuilderModule_ContributeCreateMenuActivity$CreateMenuActivitySubcomponent
          .Builder {
    private CreateMenuActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributeCreateMenuActivity$CreateMenuActivitySubcomponent
        build() {
      // build needs a seeded CreateMenuActivity.
      if (seedInstance == null) {
        throw new IllegalStateException(CreateMenuActivity.class.getCanonicalName()
            + " must be set");
      }
      return new CreateMenuActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CreateMenuActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class CreateMenuActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeCreateMenuActivity$CreateMenuActivitySubcomponent {
    private CreateMenuActivitySubcomponentImpl(CreateMenuActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(CreateMenuActivity instance) {
      injectCreateMenuActivity(instance);
    }

    /**
     * CreateMenuActivity gets the cached ViewModelFactory.
     */
    private CreateMenuActivity injectCreateMenuActivity(CreateMenuActivity instance) {
      BaseActivity_MembersInjector.injectMViewModelFactory(
          instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builder for CreateCategoryActivity injections.
  private final class CreateCategoryActivitySubcomponentBuilder
      extends ActivityBuilderModule_ContributeCreateCategoryActivity$CreateCategoryActivitySubcomponent.Builder {
    private CreateCategoryActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributeCreateCategoryActivity$CreateCategoryActivitySubcomponent build() {
      // Throws IllegalStateException when unseeded.
      if (seedInstance == null) {
        throw new IllegalStateException(CreateCategoryActivity.class.getCanonicalName()
            + " must be set");
      }
      return new CreateCategoryActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CreateCategoryActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class CreateCategoryActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeCreateCategoryActivity$CreateCategoryActivitySubcomponent {
    private CreateCategoryActivitySubcomponentImpl(
        CreateCategoryActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(CreateCategoryActivity instance) {
      injectCreateCategoryActivity(instance);
    }

    /**
     * CreateCategoryActivity gets the cached ViewModelFactory.
     */
    private CreateCategoryActivity injectCreateCategoryActivity(CreateCategoryActivity instance) {
      BaseActivity_MembersInjector.injectMViewModelFactory(
          instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builder for ModifierListActivity injections.
  private final class ModifierListActivitySubcomponentBuilder
      extends ActivityBuilderModule_ContributeModifierListActivity$ModifierListActivitySubcomponent.Builder {
    private ModifierListActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributeModifierListActivity$ModifierListActivitySubcomponent build() {
      // Stops build without a ModifierListActivity seed.
      if (seedInstance == null) {
        throw new IllegalStateException(ModifierListActivity.class.getCanonicalName()
            + " must be set");
      }
      return new ModifierListActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ModifierListActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class ModifierListActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeModifierListActivity$ModifierListActivitySubcomponent {
    private ModifierListActivitySubcomponentImpl(
        ModifierListActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(ModifierListActivity instance) {
      injectModifierListActivity(instance);
    }

    /**
     * ModifierListActivity gets the cached ViewModelFactory.
     */
    private ModifierListActivity injectModifierListActivity(ModifierListActivity instance) {
      BaseActivity_MembersInjector.injectMViewModelFactory(
          instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builder for CreateModifierActivity injections.
  private final class CreateModifierActivitySubcomponentBuilder
      extends ActivityBuilderModule_ContributeCreateModifierActivity$CreateModifierActivitySubcomponent.Builder {
    private CreateModifierActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributeCreateModifierActivity$CreateModifierActivitySubcomponent build() {
      // build needs seedInstance called first with a non-null activity.
      if (seedInstance == null) {
        throw new IllegalStateException(CreateModifierActivity.class.getCanonicalName()
            + " must be set");
      }
      return new CreateModifierActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CreateModifierActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class CreateModifierActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeCreateModifierActivity$CreateModifierActivitySubcomponent {
    private CreateModifierActivitySubcomponentImpl(
        CreateModifierActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(CreateModifierActivity instance) {
      injectCreateModifierActivity(instance);
    }

    /**
     * CreateModifierActivity gets the cached ViewModelFactory.
     */
    private CreateModifierActivity injectCreateModifierActivity(CreateModifierActivity instance) {
      BaseActivity_MembersInjector.injectMViewModelFactory(
          instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builder for PreparingDetailActivity injections.
  private final class PreparingDetailActivitySubcomponentBuilder
      extends ActivityBuilderModule_ContributePreparingDetailActivity$PreparingDetailActivitySubcomponent.Builder {
    private PreparingDetailActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributePreparingDetailActivity$PreparingDetailActivitySubcomponent build() {
      // Throws when PreparingDetailActivity was never seeded.
      if (seedInstance == null) {
        throw new IllegalStateException(PreparingDetailActivity.class.getCanonicalName()
            + " must be set");
      }
      return new PreparingDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PreparingDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class PreparingDetailActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributePreparingDetailActivity$PreparingDetailActivitySubcomponent {
    private PreparingDetailActivitySubcomponentImpl(
        PreparingDetailActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(PreparingDetailActivity instance) {
      injectPreparingDetailActivity(instance);
    }

    /**
     * Injects the shared ViewModelFactory into PreparingDetailActivity.
     */
    private PreparingDetailActivity injectPreparingDetailActivity(PreparingDetailActivity instance) {
      BaseActivity_MembersInjector.injectMViewModelFactory(
          instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builder for ProblemPrepareActivity injections.
  private final class ProblemPrepareActivitySubcomponentBuilder
      extends ActivityBuilderModule_ContributeProblemPrepareActivity$ProblemPrepareActivitySubcomponent.Builder {
    private ProblemPrepareActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributeProblemPrepareActivity$ProblemPrepareActivitySubcomponent build() {
      // Guards build against a missing ProblemPrepareActivity seed.
      if (seedInstance == null) {
        throw new IllegalStateException(ProblemPrepareActivity.class.getCanonicalName()
            + " must be set");
      }
      return new ProblemPrepareActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ProblemPrepareActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class ProblemPrepareActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeProblemPrepareActivity$ProblemPrepareActivitySubcomponent {
    private ProblemPrepareActivitySubcomponentImpl(
        ProblemPrepareActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(ProblemPrepareActivity instance) {
      injectProblemPrepareActivity(instance);
    }

    /**
     * Injects the shared ViewModelFactory into ProblemPrepareActivity.
     */
    private ProblemPrepareActivity injectProblemPrepareActivity(ProblemPrepareActivity instance) {
      BaseActivity_MembersInjector.injectMViewModelFactory(
          instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builder for ProblemPrepareDetailActivity injections.
  private final class ProblemPrepareDetailActivitySubcomponentBuilder
      extends ActivityBuilderModule_ContributeProblemPrepareDetailActivity$ProblemPrepareDetailActivitySubcomponent.Builder {
    private ProblemPrepareDetailActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributeProblemPrepareDetailActivity$ProblemPrepareDetailActivitySubcomponent build() {
      // Throws IllegalStateException naming ProblemPrepareDetailActivity when unseeded.
      if (seedInstance == null) {
        throw new IllegalStateException(ProblemPrepareDetailActivity.class.getCanonicalName()
            + " must be set");
      }
      return new ProblemPrepareDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ProblemPrepareDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class ProblemPrepareDetailActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeProblemPrepareDetailActivity$ProblemPrepareDetailActivitySubcomponent {
    private ProblemPrepareDetailActivitySubcomponentImpl(
        ProblemPrepareDetailActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(ProblemPrepareDetailActivity instance) {
      injectProblemPrepareDetailActivity(instance);
    }

    /**
     * Injects the shared ViewModelFactory into ProblemPrepareDetailActivity.
     */
    private ProblemPrepareDetailActivity injectProblemPrepareDetailActivity(
        ProblemPrepareDetailActivity instance) {
      BaseActivity_MembersInjector.injectMViewModelFactory(
          instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builder for PickupDetailActivity injections.
  private final class PickupDetailActivitySubcomponentBuilder
      extends ActivityBuilderModule_ContributePickupDetailActivity$PickupDetailActivitySubcomponent.Builder {
    private PickupDetailActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributePickupDetailActivity$PickupDetailActivitySubcomponent build() {
      // build requires a seeded PickupDetailActivity.
      if (seedInstance == null) {
        throw new IllegalStateException(PickupDetailActivity.class.getCanonicalName()
            + " must be set");
      }
      return new PickupDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PickupDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class PickupDetailActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributePickupDetailActivity$PickupDetailActivitySubcomponent {
    private PickupDetailActivitySubcomponentImpl(
        PickupDetailActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(PickupDetailActivity instance) {
      injectPickupDetailActivity(instance);
    }

    /**
     * Injects the shared ViewModelFactory into PickupDetailActivity.
     */
    private PickupDetailActivity injectPickupDetailActivity(PickupDetailActivity instance) {
      BaseActivity_MembersInjector.injectMViewModelFactory(
          instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builder for ChangePhoneActivity injections.
  private final class ChangePhoneActivitySubcomponentBuilder
      extends ActivityBuilderModule_ContributeChangePhoneActivity$ChangePhoneActivitySubcomponent.Builder {
    private ChangePhoneActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributeChangePhoneActivity$ChangePhoneActivitySubcomponent build() {
      // Throws when ChangePhoneActivity was not seeded.
      if (seedInstance == null) {
        throw new IllegalStateException(ChangePhoneActivity.class.getCanonicalName()
            + " must be set");
      }
      return new ChangePhoneActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChangePhoneActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class ChangePhoneActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeChangePhoneActivity$ChangePhoneActivitySubcomponent {
    private ChangePhoneActivitySubcomponentImpl(
        ChangePhoneActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(ChangePhoneActivity instance) {
      injectChangePhoneActivity(instance);
    }

    /**
     * Injects the shared ViewModelFactory into ChangePhoneActivity.
     */
    private ChangePhoneActivity injectChangePhoneActivity(ChangePhoneActivity instance) {
      BaseActivity_MembersInjector.injectMViewModelFactory(
          instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builder for WebViewActivity injections.
  private final class WebViewActivitySubcomponentBuilder
      extends ActivityBuilderModule_ContributeWebViewActivity$WebViewActivitySubcomponent.Builder {
    private WebViewActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributeWebViewActivity$WebViewActivitySubcomponent build() {
      // Refuses to build without a WebViewActivity seed.
      if (seedInstance == null) {
        throw new IllegalStateException(WebViewActivity.class.getCanonicalName() + " must be set");
      }
      return new WebViewActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WebViewActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class WebViewActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeWebViewActivity$WebViewActivitySubcomponent {
    private WebViewActivitySubcomponentImpl(WebViewActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(WebViewActivity instance) {
      injectWebViewActivity(instance);
    }

    /**
     * WebViewActivity is injected like the others, with only the ViewModelFactory.
     */
    private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
      BaseActivity_MembersInjector.injectMViewModelFactory(
          instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builder for UpdateLocationActivity injections.
  private final class UpdateLocationActivitySubcomponentBuilder
      extends ActivityBuilderModule_ContributeUpdateLocationActivity$UpdateLocationActivitySubcomponent.Builder {
    private UpdateLocationActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributeUpdateLocationActivity$UpdateLocationActivitySubcomponent build() {
      // Guards build against an unseeded builder.
      if (seedInstance == null) {
        throw new IllegalStateException(UpdateLocationActivity.class.getCanonicalName()
            + " must be set");
      }
      return new UpdateLocationActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UpdateLocationActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class UpdateLocationActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeUpdateLocationActivity$UpdateLocationActivitySubcomponent {
    private UpdateLocationActivitySubcomponentImpl(
        UpdateLocationActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(UpdateLocationActivity instance) {
      injectUpdateLocationActivity(instance);
    }

    /**
     * Injects the shared ViewModelFactory into UpdateLocationActivity.
     */
    private UpdateLocationActivity injectUpdateLocationActivity(UpdateLocationActivity instance) {
      BaseActivity_MembersInjector.injectMViewModelFactory(
          instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builder for SearchLocationActivity, the last of the 31 activity builders.
  private final class SearchLocationActivitySubcomponentBuilder
      extends ActivityBuilderModule_ContributeSearchLocationActivity$SearchLocationActivitySubcomponent.Builder {
    private SearchLocationActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributeSearchLocationActivity$SearchLocationActivitySubcomponent build() {
      // Throws when SearchLocationActivity was not seeded.
      if (seedInstance == null) {
        throw new IllegalStateException(SearchLocationActivity.class.getCanonicalName()
            + " must be set");
      }
      return new SearchLocationActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SearchLocationActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class SearchLocationActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeSearchLocationActivity$SearchLocationActivitySubcomponent {
    private SearchLocationActivitySubcomponentImpl(
        SearchLocationActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(SearchLocationActivity instance) {
      injectSearchLocationActivity(instance);
    }

    /**
     * Injects the shared ViewModelFactory into SearchLocationActivity.
     */
    private SearchLocationActivity injectSearchLocationActivity(SearchLocationActivity instance) {
      BaseActivity_MembersInjector.injectMViewModelFactory(
          instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  // First fragment builder. Like the activity builders it holds one seed and must be seeded before
  // build, but it is reached through the fragment injector instead.
  private final class FragmentOrderSubcomponentBuilder
      extends FragmentBuilderModule_ContributeFragmentOrder$FragmentOrderSubcomponent.Builder {
    private FragmentOrder seedInstance;

    @Override
    public FragmentBuilderModule_ContributeFragmentOrder$FragmentOrderSubcomponent build() {
      // Throws IllegalStateException naming FragmentOrder when build runs unseeded.
      if (seedInstance == null) {
        throw new IllegalStateException(FragmentOrder.class.getCanonicalName() + " must be set");
      }
      return new FragmentOrderSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FragmentOrder instance) {
      // A null fragment fails here with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Stateless subcomponent for FragmentOrder. It reads both viewModelFactoryProvider and
  // application from the enclosing component.
  private final class FragmentOrderSubcomponentImpl
      implements FragmentBuilderModule_ContributeFragmentOrder$FragmentOrderSubcomponent {
    private FragmentOrderSubcomponentImpl(FragmentOrderSubcomponentBuilder builder) {}

    @Override
    public void inject(FragmentOrder instance) {
      injectFragmentOrder(instance);
    }

    /**
     * Fragments receive two members through BaseFragment_MembersInjector: the cached
     * ViewModelFactory first, then the application.
     */
    private FragmentOrder injectFragmentOrder(FragmentOrder instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance, viewModelFactoryProvider.get());
      // Passes the component's application field, which Builder.build guaranteed to be non-null.
      BaseFragment_MembersInjector.injectApp(instance, application);
      return instance;
    }
  }

  // Builder for FragmentOrderV2 injections.
  private final class FragmentOrderV2SubcomponentBuilder
      extends FragmentBuilderModule_ContributeFragmentOrderV2$FragmentOrderV2Subcomponent.Builder {
    private FragmentOrderV2 seedInstance;

    @Override
    public FragmentBuilderModule_ContributeFragmentOrderV2$FragmentOrderV2Subcomponent build() {
      // Guards build against a missing FragmentOrderV2 seed.
      if (seedInstance == null) {
        throw new IllegalStateException(FragmentOrderV2.class.getCanonicalName() + " must be set");
      }
      return new FragmentOrderV2SubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FragmentOrderV2 instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class FragmentOrderV2SubcomponentImpl
      implements FragmentBuilderModule_ContributeFragmentOrderV2$FragmentOrderV2Subcomponent {
    private FragmentOrderV2SubcomponentImpl(FragmentOrderV2SubcomponentBuilder builder) {}

    @Override
    public void inject(FragmentOrderV2 instance) {
      injectFragmentOrderV2(instance);
    }

    /**
     * Same two injections as FragmentOrder: the shared factory, then the application.
     */
    private FragmentOrderV2 injectFragmentOrderV2(FragmentOrderV2 instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectApp(instance, application);
      return instance;
    }
  }

  // Builder for FragmentOrderDetail injections.
  private final class FragmentOrderDetailSubcomponentBuilder
      extends FragmentBuilderModule_ContributeFragmentOrderDetail$FragmentOrderDetailSubcomponent.Builder {
    private FragmentOrderDetail seedInstance;

    @Override
    public FragmentBuilderModule_ContributeFragmentOrderDetail$FragmentOrderDetailSubcomponent build() {
      // build needs a seeded FragmentOrderDetail.
      if (seedInstance == null) {
        throw new IllegalStateException(FragmentOrderDetail.class.getCanonicalName()
            + " must be set");
      }
      return new FragmentOrderDetailSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FragmentOrderDetail instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class FragmentOrderDetailSubcomponentImpl
      implements FragmentBuilderModule_ContributeFragmentOrderDetail$FragmentOrderDetailSubcomponent {
    private FragmentOrderDetailSubcomponentImpl(
        FragmentOrderDetailSubcomponentBuilder builder) {}

    @Override
    public void inject(FragmentOrderDetail instance) {
      injectFragmentOrderDetail(instance);
    }

    /**
     * Injects the ViewModelFactory and the application into FragmentOrderDetail.
     */
    private FragmentOrderDetail injectFragmentOrderDetail(FragmentOrderDetail instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectApp(instance, application);
      return instance;
    }
  }

  // Builder for FragmentProblem injections.
  private final class FragmentProblemSubcomponentBuilder
      extends FragmentBuilderModule_ContributeFragmentProblem$FragmentProblemSubcomponent.Builder {
    private FragmentProblem seedInstance;

    @Override
    public FragmentBuilderModule_ContributeFragmentProblem$FragmentProblemSubcomponent build() {
      // Throws when FragmentProblem was never seeded.
      if (seedInstance == null) {
        throw new IllegalStateException(FragmentProblem.class.getCanonicalName() + " must be set");
      }
      return new FragmentProblemSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FragmentProblem instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class FragmentProblemSubcomponentImpl
      implements FragmentBuilderModule_ContributeFragmentProblem$FragmentProblemSubcomponent {
    private FragmentProblemSubcomponentImpl(FragmentProblemSubcomponentBuilder builder) {}

    @Override
    public void inject(FragmentProblem instance) {
      injectFragmentProblem(instance);
    }

    /**
     * Injects the ViewModelFactory and the application into FragmentProblem.
     */
    private FragmentProblem injectFragmentProblem(FragmentProblem instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectApp(instance, application);
      return instance;
    }
  }

  // Builder for FragmentCancelOrder injections.
  private final class FragmentCancelOrderSubcomponentBuilder
      extends FragmentBuilderModule_ContributeFragmentCancelOrder$FragmentCancelOrderSubcomponent
          .Builder {
    private FragmentCancelOrder seedInstance;

    @Override
    public FragmentBuilderModule_ContributeFragmentCancelOrder$FragmentCancelOrderSubcomponent
        build() {
      // Refuses to build without a FragmentCancelOrder seed.
      if (seedInstance == null) {
        throw new IllegalStateException(FragmentCancelOrder.class.getCanonicalName()
            + " must be set");
      }
      return new FragmentCancelOrderSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FragmentCancelOrder instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class FragmentCancelOrderSubcomponentImpl
      implements FragmentBuilderModule_ContributeFragmentCancelOrder$FragmentCancelOrderSubcomponent {
    private FragmentCancelOrderSubcomponentImpl(
        FragmentCancelOrderSubcomponentBuilder builder) {}

    @Override
    public void inject(FragmentCancelOrder instance) {
      injectFragmentCancelOrder(instance);
    }

    /**
     * Injects the ViewModelFactory and the application into FragmentCancelOrder.
     */
    private FragmentCancelOrder injectFragmentCancelOrder(FragmentCancelOrder instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectApp(instance, application);
      return instance;
    }
  }

  // Builder for FragmentContactTheCustomer injections.
  private final class FragmentContactTheCustomerSubcomponentBuilder
      extends FragmentBuilderModule_ContributeFragmentContactTheCustomer$FragmentContactTheCustomerSubcomponent.Builder {
    private FragmentContactTheCustomer seedInstance;

    @Override
    public FragmentBuilderModule_ContributeFragmentContactTheCustomer$FragmentContactTheCustomerSubcomponent build() {
      // Guards build against an unseeded builder.
      if (seedInstance == null) {
        throw new IllegalStateException(FragmentContactTheCustomer.class.getCanonicalName()
            + " must be set");
      }
      return new FragmentContactTheCustomerSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FragmentContactTheCustomer instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class FragmentContactTheCustomerSubcomponentImpl
      implements FragmentBuilderModule_ContributeFragmentContactTheCustomer$FragmentContactTheCustomerSubcomponent {
    private FragmentContactTheCustomerSubcomponentImpl(
        FragmentContactTheCustomerSubcomponentBuilder builder) {}

    @Override
    public void inject(FragmentContactTheCustomer instance) {
      injectFragmentContactTheCustomer(instance);
    }

    /**
     * Injects the ViewModelFactory and the application into FragmentContactTheCustomer.
     */
    private FragmentContactTheCustomer injectFragmentContactTheCustomer(
        FragmentContactTheCustomer instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectApp(instance, application);
      return instance;
    }
  }

  // Builder for FragmentDelayOrder injections.
  private final class FragmentDelayOrderSubcomponentBuilder
      extends FragmentBuilderModule_ContributeFragmentDelayOrder$FragmentDelayOrderSubcomponent
          .Builder {
    private FragmentDelayOrder seedInstance;

    @Override
    public FragmentBuilderModule_ContributeFragmentDelayOrder$FragmentDelayOrderSubcomponent
        build() {
      // Throws IllegalStateException naming FragmentDelayOrder when unseeded.
      if (seedInstance == null) {
        throw new IllegalStateException(FragmentDelayOrder.class.getCanonicalName()
            + " must be set");
      }
      return new FragmentDelayOrderSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FragmentDelayOrder instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class FragmentDelayOrderSubcomponentImpl
      implements FragmentBuilderModule_ContributeFragmentDelayOrder$FragmentDelayOrderSubcomponent {
    private FragmentDelayOrderSubcomponentImpl(
        FragmentDelayOrderSubcomponentBuilder builder) {}

    @Override
    public void inject(FragmentDelayOrder instance) {
      injectFragmentDelayOrder(instance);
    }

    /**
     * Injects the ViewModelFactory and the application into FragmentDelayOrder.
     */
    private FragmentDelayOrder injectFragmentDelayOrder(FragmentDelayOrder instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectApp(instance, application);
      return instance;
    }
  }

  // Builder for FragmentOrderHistory injections.
  private final class FragmentOrderHistorySubcomponentBuilder
      extends FragmentBuilderModule_ContributeFragmentOrderHistory$FragmentOrderHistorySubcomponent.Builder {
    private FragmentOrderHistory seedInstance;

    @Override
    public FragmentBuilderModule_ContributeFragmentOrderHistory$FragmentOrderHistorySubcomponent build() {
      // build needs a seeded FragmentOrderHistory.
      if (seedInstance == null) {
        throw new IllegalStateException(FragmentOrderHistory.class.getCanonicalName()
            + " must be set");
      }
      return new FragmentOrderHistorySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FragmentOrderHistory instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class FragmentOrderHistorySubcomponentImpl
      implements FragmentBuilderModule_ContributeFragmentOrderHistory$FragmentOrderHistorySubcomponent {
    private FragmentOrderHistorySubcomponentImpl(
        FragmentOrderHistorySubcomponentBuilder builder) {}

    @Override
    public void inject(FragmentOrderHistory instance) {
      injectFragmentOrderHistory(instance);
    }

    /**
     * Injects the ViewModelFactory and the application into FragmentOrderHistory.
     */
    private FragmentOrderHistory injectFragmentOrderHistory(FragmentOrderHistory instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectApp(instance, application);
      return instance;
    }
  }

  // Builder for FragmentOrderDetailHistory injections.
  private final class FragmentOrderDetailHistorySubcomponentBuilder
      extends FragmentBuilderModule_ContributeFragmentOrderDetailHistory$FragmentOrderDetailHistorySubcomponent.Builder {
    private FragmentOrderDetailHistory seedInstance;

    @Override
    public FragmentBuilderModule_ContributeFragmentOrderDetailHistory$FragmentOrderDetailHistorySubcomponent build() {
      // Throws when FragmentOrderDetailHistory was not seeded.
      if (seedInstance == null) {
        throw new IllegalStateException(FragmentOrderDetailHistory.class.getCanonicalName()
            + " must be set");
      }
      return new FragmentOrderDetailHistorySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FragmentOrderDetailHistory instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class FragmentOrderDetailHistorySubcomponentImpl
      implements FragmentBuilderModule_ContributeFragmentOrderDetailHistory$FragmentOrderDetailHistorySubcomponent {
    private FragmentOrderDetailHistorySubcomponentImpl(
        FragmentOrderDetailHistorySubcomponentBuilder builder) {}

    @Override
    public void inject(FragmentOrderDetailHistory instance) {
      injectFragmentOrderDetailHistory(instance);
    }

    /**
     * Injects the ViewModelFactory and the application into FragmentOrderDetailHistory.
     */
    private FragmentOrderDetailHistory injectFragmentOrderDetailHistory(
        FragmentOrderDetailHistory instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectApp(instance, application);
      return instance;
    }
  }

  // Builder for FragmentPreparing injections.
  private final class FragmentPreparingSubcomponentBuilder
      extends FragmentBuilderModule_ContributeFragmentPreparing$FragmentPreparingSubcomponent.Builder {
    private FragmentPreparing seedInstance;

    @Override
    public FragmentBuilderModule_ContributeFragmentPreparing$FragmentPreparingSubcomponent build() {
      // Refuses to build without a FragmentPreparing seed.
      if (seedInstance == null) {
        throw new IllegalStateException(FragmentPreparing.class.getCanonicalName() + " must be set");
      }
      return new FragmentPreparingSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FragmentPreparing instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class FragmentPreparingSubcomponentImpl
      implements FragmentBuilderModule_ContributeFragmentPreparing$FragmentPreparingSubcomponent {
    private FragmentPreparingSubcomponentImpl(
        FragmentPreparingSubcomponentBuilder builder) {}

    @Override
    public void inject(FragmentPreparing instance) {
      injectFragmentPreparing(instance);
    }

    /**
     * Injects the ViewModelFactory and the application into FragmentPreparing.
     */
    private FragmentPreparing injectFragmentPreparing(FragmentPreparing instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectApp(instance, application);
      return instance;
    }
  }

  // Builder for FragmentPickup injections.
  private final class FragmentPickupSubcomponentBuilder
      extends FragmentBuilderModule_ContributeFragmentPickup$FragmentPickupSubcomponent.Builder {
    private FragmentPickup seedInstance;

    @Override
    public FragmentBuilderModule_ContributeFragmentPickup$FragmentPickupSubcomponent build() {
      // Guards build against a missing FragmentPickup seed.
      if (seedInstance == null) {
        throw new IllegalStateException(FragmentPickup.class.getCanonicalName() + " must be set");
      }
      return new FragmentPickupSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FragmentPickup instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class FragmentPickupSubcomponentImpl
      implements FragmentBuilderModule_ContributeFragmentPickup$FragmentPickupSubcomponent {
    private FragmentPickupSubcomponentImpl(FragmentPickupSubcomponentBuilder builder) {}

    @Override
    public void inject(FragmentPickup instance) {
      injectFragmentPickup(instance);
    }

    /**
     * Injects the ViewModelFactory and the application into FragmentPickup.
     */
    private FragmentPickup injectFragmentPickup(FragmentPickup instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectApp(instance, application);
      return instance;
    }
  }

  // Builder for FragmentSetting injections.
  private final class FragmentSettingSubcomponentBuilder
      extends FragmentBuilderModule_ContributeFragmentSetting$FragmentSettingSubcomponent.Builder {
    private FragmentSetting seedInstance;

    @Override
    public FragmentBuilderModule_ContributeFragmentSetting$FragmentSettingSubcomponent build() {
      // Throws IllegalStateException naming FragmentSetting when unseeded.
      if (seedInstance == null) {
        throw new IllegalStateException(FragmentSetting.class.getCanonicalName() + " must be set");
      }
      return new FragmentSettingSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FragmentSetting instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class FragmentSettingSubcomponentImpl
      implements FragmentBuilderModule_ContributeFragmentSetting$FragmentSettingSubcomponent {
    private FragmentSettingSubcomponentImpl(FragmentSettingSubcomponentBuilder builder) {}

    @Override
    public void inject(FragmentSetting instance) {
      injectFragmentSetting(instance);
    }

    /**
     * Injects the ViewModelFactory and the application into FragmentSetting.
     */
    private FragmentSetting injectFragmentSetting(FragmentSetting instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectApp(instance, application);
      return instance;
    }
  }

  // Builder for FragmentPreparingDetail injections.
  private final class FragmentPreparingDetailSubcomponentBuilder
      extends FragmentBuilderModule_ContributeFragmentPreparingDetail$FragmentPreparingDetailSubcomponent.Builder {
    private FragmentPreparingDetail seedInstance;

    @Override
    public FragmentBuilderModule_ContributeFragmentPreparingDetail$FragmentPreparingDetailSubcomponent build() {
      // build needs a seeded FragmentPreparingDetail.
      if (seedInstance == null) {
        throw new IllegalStateException(FragmentPreparingDetail.class.getCanonicalName()
            + " must be set");
      }
      return new FragmentPreparingDetailSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FragmentPreparingDetail instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class FragmentPreparingDetailSubcomponentImpl
      implements FragmentBuilderModule_ContributeFragmentPreparingDetail$FragmentPreparingDetailSubcomponent {
    private FragmentPreparingDetailSubcomponentImpl(
        FragmentPreparingDetailSubcomponentBuilder builder) {}

    @Override
    public void inject(FragmentPreparingDetail instance) {
      injectFragmentPreparingDetail(instance);
    }

    /**
     * Injects the ViewModelFactory and the application into FragmentPreparingDetail.
     */
    private FragmentPreparingDetail injectFragmentPreparingDetail(
        FragmentPreparingDetail instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectApp(instance, application);
      return instance;
    }
  }

  // Builder for FragmentPickupDetail injections.
  private final class FragmentPickupDetailSubcomponentBuilder
      extends FragmentBuilderModule_ContributeFragmentPickupDetail$FragmentPickupDetailSubcomponent.Builder {
    private FragmentPickupDetail seedInstance;

    @Override
    public FragmentBuilderModule_ContributeFragmentPickupDetail$FragmentPickupDetailSubcomponent build() {
      // Throws when FragmentPickupDetail was not seeded.
      if (seedInstance == null) {
        throw new IllegalStateException(FragmentPickupDetail.class.getCanonicalName()
            + " must be set");
      }
      return new FragmentPickupDetailSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FragmentPickupDetail instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class FragmentPickupDetailSubcomponentImpl
      implements FragmentBuilderModule_ContributeFragmentPickupDetail$FragmentPickupDetailSubcomponent {
    private FragmentPickupDetailSubcomponentImpl(
        FragmentPickupDetailSubcomponentBuilder builder) {}

    @Override
    public void inject(FragmentPickupDetail instance) {
      injectFragmentPickupDetail(instance);
    }

    /**
     * Injects the ViewModelFactory and the application into FragmentPickupDetail.
     */
    private FragmentPickupDetail injectFragmentPickupDetail(FragmentPickupDetail instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectApp(instance, application);
      return instance;
    }
  }

  // Builder for FragmentProblemPrepare injections.
  private final class FragmentProblemPrepareSubcomponentBuilder
      extends FragmentBuilderModule_ContributeFragmentProblemPrepare$FragmentProblemPrepareSubcomponent.Builder {
    private FragmentProblemPrepare seedInstance;

    @Override
    public FragmentBuilderModule_ContributeFragmentProblemPrepare$FragmentProblemPrepareSubcomponent build() {
      // Refuses to build without a FragmentProblemPrepare seed.
      if (seedInstance == null) {
        throw new IllegalStateException(FragmentProblemPrepare.class.getCanonicalName()
            + " must be set");
      }
      return new FragmentProblemPrepareSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FragmentProblemPrepare instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class FragmentProblemPrepareSubcomponentImpl
      implements FragmentBuilderModule_ContributeFragmentProblemPrepare$FragmentProblemPrepareSubcomponent {
    private FragmentProblemPrepareSubcomponentImpl(
        FragmentProblemPrepareSubcomponentBuilder builder) {}

    @Override
    public void inject(FragmentProblemPrepare instance) {
      injectFragmentProblemPrepare(instance);
    }

    /**
     * Injects the ViewModelFactory and the application into FragmentProblemPrepare.
     */
    private FragmentProblemPrepare injectFragmentProblemPrepare(
        FragmentProblemPrepare instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectApp(instance, application);
      return instance;
    }
  }

  // Builder for FragmentCancelOrderPrepare injections.
  private final class FragmentCancelOrderPrepareSubcomponentBuilder
      extends FragmentBuilderModule_ContributeFragmentCancelOrderPrepare$FragmentCancelOrderPrepareSubcomponent.Builder {
    private FragmentCancelOrderPrepare seedInstance;

    @Override
    public FragmentBuilderModule_ContributeFragmentCancelOrderPrepare$FragmentCancelOrderPrepareSubcomponent build() {
      // Guards build against an unseeded builder.
      if (seedInstance == null) {
        throw new IllegalStateException(FragmentCancelOrderPrepare.class.getCanonicalName()
            + " must be set");
      }
      return new FragmentCancelOrderPrepareSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FragmentCancelOrderPrepare instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class FragmentCancelOrderPrepareSubcomponentImpl
      implements FragmentBuilderModule_ContributeFragmentCancelOrderPrepare$FragmentCancelOrderPrepareSubcomponent {
    private FragmentCancelOrderPrepareSubcomponentImpl(
        FragmentCancelOrderPrepareSubcomponentBuilder builder) {}

    @Override
    public void inject(FragmentCancelOrderPrepare instance) {
      injectFragmentCancelOrderPrepare(instance);
    }

    /**
     * Injects the ViewModelFactory and the application into FragmentCancelOrderPrepare.
     */
    private FragmentCancelOrderPrepare injectFragmentCancelOrderPrepare(
        FragmentCancelOrderPrepare instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectApp(instance, application);
      return instance;
    }
  }

  // Builder for FragmentContactTheCustomerPrepare injections.
  private final class FragmentContactTheCustomerPrepareSubcomponentBuilder
      extends FragmentBuilderModule_ContributeFragmentContactTheCustomerPrepare$FragmentContactTheCustomerPrepareSubcomponent.Builder {
    private FragmentContactTheCustomerPrepare seedInstance;

    @Override
    public FragmentBuilderModule_ContributeFragmentContactTheCustomerPrepare$FragmentContactTheCustomerPrepareSubcomponent build() {
      // Throws IllegalStateException naming FragmentContactTheCustomerPrepare when unseeded.
      if (seedInstance == null) {
        throw new IllegalStateException(FragmentContactTheCustomerPrepare.class.getCanonicalName()
            + " must be set");
      }
      return new FragmentContactTheCustomerPrepareSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FragmentContactTheCustomerPrepare instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class FragmentContactTheCustomerPrepareSubcomponentImpl
      implements FragmentBuilderModule_ContributeFragmentContactTheCustomerPrepare$FragmentContactTheCustomerPrepareSubcomponent {
    private FragmentContactTheCustomerPrepareSubcomponentImpl(
        FragmentContactTheCustomerPrepareSubcomponentBuilder builder) {}

    @Override
    public void inject(FragmentContactTheCustomerPrepare instance) {
      injectFragmentContactTheCustomerPrepare(instance);
    }

    /**
     * Injects the ViewModelFactory and the application into FragmentContactTheCustomerPrepare.
     */
    private FragmentContactTheCustomerPrepare injectFragmentContactTheCustomerPrepare(
        FragmentContactTheCustomerPrepare instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectApp(instance, application);
      return instance;
    }
  }

  // Builder for FragmentDelayOrderPrepare, the last of the 18 fragment builders.
  private final class FragmentDelayOrderPrepareSubcomponentBuilder
      extends FragmentBuilderModule_ContributeFragmentDelayOrderPrepare$FragmentDelayOrderPrepareSubcomponent.Builder {
    private FragmentDelayOrderPrepare seedInstance;

    @Override
    public FragmentBuilderModule_ContributeFragmentDelayOrderPrepare$FragmentDelayOrderPrepareSubcomponent build() {
      // build needs a seeded FragmentDelayOrderPrepare.
      if (seedInstance == null) {
        throw new IllegalStateException(FragmentDelayOrderPrepare.class.getCanonicalName()
            + " must be set");
      }
      return new FragmentDelayOrderPrepareSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FragmentDelayOrderPrepare instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class FragmentDelayOrderPrepareSubcomponentImpl
      implements FragmentBuilderModule_ContributeFragmentDelayOrderPrepare$FragmentDelayOrderPrepareSubcomponent {
    private FragmentDelayOrderPrepareSubcomponentImpl(
        FragmentDelayOrderPrepareSubcomponentBuilder builder) {}

    @Override
    public void inject(FragmentDelayOrderPrepare instance) {
      injectFragmentDelayOrderPrepare(instance);
    }

    /**
     * Injects the ViewModelFactory and the application into FragmentDelayOrderPrepare, as for
     * every fragment here.
     */
    private FragmentDelayOrderPrepare injectFragmentDelayOrderPrepare(
        FragmentDelayOrderPrepare instance) {
      BaseFragment_MembersInjector.injectMViewModelFactory(
          instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectApp(instance, application);
      return instance;
    }
  }

  // Collects the inputs the component needs, then checks them in build. Setters return this so
  // calls can be chained before build.
  private static final class Builder implements AppComponent.Builder {
    /**
     * Has no setter on this builder, so build always fills it with a new NetworkModule.
     */
    private NetworkModule networkModule;

    /**
     * Required by build. The same object becomes the component's application field and is later
     * injected into fragments.
     */
    private AhaApplication application;

    /**
     * Required by build, which throws if it was never set.
     */
    private Context context;

    @Override
    public Builder application(AhaApplication application) {
      // A null application fails here with NullPointerException, so build's own null check only
      // catches a setter that was never called.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder context(Context context) {
      // Null is rejected immediately, in the same way as for application.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public AppComponent build() {
      // The default module is created here, before the required-input checks, so initialize always
      // finds a module to pass to every NetworkModule factory.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // Missing application stops construction with IllegalStateException, whose message is the
      // AhaApplication canonical name followed by "must be set".
      if (application == null) {
        throw new IllegalStateException(AhaApplication.class.getCanonicalName() + " must be set");
      }
      // Missing context stops construction the same way, naming the Context class.
      if (context == null) {
        throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
      }
      // Reached only when both inputs are present. The constructor runs initialize, which wires
      // the providers but builds none of the network objects yet.
      return new DaggerAppComponent(this);
    }
  }
}
