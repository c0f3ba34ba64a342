/*
 * Declares the fragment-level Hilt component, which ActivityComponent.fragmentComponentBuilder
 * creates once FragmentComponentBuilder has received the Fragment. Because each one is built from
 * an activity component, a fragment's injected members can use singleton, retained, activity and
 * fragment-scoped bindings, and activity-scoped objects are shared among all fragments of one
 * activity. Its members-injection methods fill fragments and dialogs, while
 * getHiltInternalFactoryFactory serves Hilt's view model factory at fragment level. Child view
 * components for views inside a fragment are built from here.
 */
package app.di;

import androidx.fragment.app.Fragment;

import app.di.search.SearchSellerFragmentInjector;
import app.cart.CartFragment;
import cart.CartFragmentInjector;
import app.productlist.CuBarFragment;
import cubar.CuBarFragmentInjector;
import app.hilt.CuMapFragment;
import app.hilt.CuMapFragmentInjector;
import telvatro.TelvaTroShopNoticeDialog;
import telvatro.TelvaTroShopNoticeDialogInjector;
import location.LocationDummyFragmentInjector;
import location.LocationGuideFragmentInjector;
import location.LocationListFragmentInjector;
import location.LocationRadiusEditFragmentInjector;
import location.LocationSearchFragmentInjector;
import mainhome.MainHomeFragmentInjector;
import mainseller.MainSellerFragmentInjector;
import mycoupon.MyCouponFragment;
import mycoupon.MyCouponFragmentInjector;
import mypage.MainMypageFragmentInjector;
import productcategory.ProductCategoryFragment;
import productcategory.ProductCategoryFragmentInjector;
import productlist.ProductListFragmentInjector;
import wish.MainWishFragmentInjector;

import shaker.bar.com.presentation.dialog.UpdateDialog;
import shaker.bar.com.presentation.dialog.UpdateDialogInjector;
import shaker.bar.com.presentation.view.location.LocationDummyFragment;
import shaker.bar.com.presentation.view.location.LocationGuideFragment;
import shaker.bar.com.presentation.view.location.LocationListFragment;
import shaker.bar.com.presentation.view.location.LocationRadiusEditFragment;
import shaker.bar.com.presentation.view.location.LocationSearchFragment;
import shaker.bar.com.presentation.view.main.home.MainHomeFragment;
import shaker.bar.com.presentation.view.main.home.tab.HomeTabFragment;
import shaker.bar.com.presentation.view.main.home.tab.HomeTabFragmentInjector;
import shaker.bar.com.presentation.view.main.home.tab.ProductSectionTabFragment;
import shaker.bar.com.presentation.view.main.home.tab.ProductSectionTabFragmentInjector;
import shaker.bar.com.presentation.view.main.home.tab.WebViewTabFragment;
import shaker.bar.com.presentation.view.main.home.tab.WebViewTabFragmentInjector;
import shaker.bar.com.presentation.view.main.mypage.MainMypageFragment;
import shaker.bar.com.presentation.view.main.seller.MainSellerFragment;
import shaker.bar.com.presentation.view.main.wish.MainWishFragment;
import shaker.bar.com.presentation.view.search.product.SearchProductFragment;
import shaker.bar.com.presentation.view.search.seller.SearchSellerFragment;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Fragment-level component; declares the member injector of every fragment and dialog.
 */
public abstract class FragmentComponent implements dagger.hilt.android.components.FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent,
        UpdateDialogInjector,
        TelvaTroShopNoticeDialogInjector,
        CartFragmentInjector,
        MyCouponFragmentInjector,
        CuBarFragmentInjector,
        CuMapFragmentInjector,
        LocationDummyFragmentInjector,
        LocationGuideFragmentInjector,
        LocationListFragmentInjector,
        LocationRadiusEditFragmentInjector,
        LocationSearchFragmentInjector,
        MainHomeFragmentInjector,
        HomeTabFragmentInjector,
        ProductSectionTabFragmentInjector,
        WebViewTabFragmentInjector,
        MainMypageFragmentInjector,
        MainSellerFragmentInjector,
        MainWishFragmentInjector,
        ProductCategoryFragmentInjector,
        ProductListFragmentInjector,
        SearchSellerFragmentInjector
{

    /**
     * ViewWithFragmentComponentBuilder is the supertype of ViewWithFragmentComponent.ViewWithFragmentComponentBuilder. Views
     * inside a fragment therefore get their component from the fragment, not from
     * ActivityComponent.viewComponentBuilder.
     */
    @Override
    public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

    /**
     * Reached through ActivityComponent.fragmentComponentBuilder, which returns dagger.hilt.android.internal.builders.FragmentComponentBuilder. Nested
     * without a modifier, so it is visible only within app.di.
     */
    interface FragmentComponentBuilder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {

        /**
         * Binds the fragment the component serves; it has to be set before build, and the chained
         * return type is the library builder.
         */
        @Override
        dagger.hilt.android.internal.builders.FragmentComponentBuilder fragment(Fragment fragment);

        /**
         * Narrowed to the Hilt FragmentComponent type that FragmentComponent implements; each
         * build gives a separate component, so fragment-scoped objects are not shared between two
         * builds.
         */
        @Override
        dagger.hilt.android.components.FragmentComponent build();
    }

    /**
     * Same return type as ActivityComponent.getHiltInternalFactoryFactory, so changing DefaultViewModelFactories.InternalFactoryFactory
     * affects both components.
     */
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    @Override
    public abstract void injectCartFragment(CartFragment fragment);

    /**
     * Only CuBarFragment's declared and inherited members are injected; subclass members are not.
     */
    @Override
    public abstract void injectCuBarFragment(CuBarFragment fragment);

    /**
     * Activity-scoped objects injected here are the same ones the host activity received.
     */
    @Override
    public abstract void injectCuMapFragment(CuMapFragment fragment);

    /**
     * Injected from the fragment component, so the dialog's members may use fragment and
     * activity-scoped bindings.
     */
    @Override
    public abstract void injectTelvaTroShopNoticeDialog(TelvaTroShopNoticeDialog dialog);

    /**
     * Fragment-scoped values here are distinct from those of other fragments, even in the same
     * activity.
     */
    @Override
    public abstract void injectHomeTabFragment(HomeTabFragment fragment);

    /**
     * Injected fields stay at defaults until this call runs.
     */
    @Override
    public abstract void injectLocationDummyFragment(LocationDummyFragment fragment);

    /**
     * Each binding required here must be reachable from this component or an ancestor, or the
     * build fails.
     */
    @Override
    public abstract void injectLocationGuideFragment(LocationGuideFragment fragment);

    @Override
    public abstract void injectLocationListFragment(LocationListFragment fragment);

    /**
     * A second call re-injects, so unscoped dependencies may be new objects.
     */
    @Override
    public abstract void injectLocationRadiusEditFragment(LocationRadiusEditFragment fragment);

    /**
     * The parameter type limits injection to LocationSearchFragment and its supertypes.
     */
    @Override
    public abstract void injectLocationSearchFragment(LocationSearchFragment fragment);

    /**
     * The home fragment shares activity-scoped instances with the tab fragments of the same
     * activity.
     */
    @Override
    public abstract void injectMainHomeFragment(MainHomeFragment fragment);

    /**
     * Sets the page's injected members; missing bindings are reported when Dagger builds the
     * graph.
     */
    @Override
    public abstract void injectMainMypageFragment(MainMypageFragment fragment);

    /**
     * Members may draw on singleton, retained, activity and fragment-scoped bindings.
     */
    @Override
    public abstract void injectMainSellerFragment(MainSellerFragment fragment);

    /**
     * Must run before the fragment reads its injected fields.
     */
    @Override
    public abstract void injectMainWishFragment(MainWishFragment fragment);

    /**
     * Fragment-scoped objects here live only as long as this fragment's component.
     */
    @Override
    public abstract void injectMyCouponFragment(MyCouponFragment fragment);

    /**
     * Renaming the fragment requires renaming this parameter and the declaring interface's
     * signature.
     */
    @Override
    public abstract void injectProductCategoryFragment(ProductCategoryFragment fragment);

    /**
     * Activity-scoped objects reached here are shared with sibling tab fragments.
     */
    @Override
    public abstract void injectProductSectionTabFragment(ProductSectionTabFragment fragment);

    /**
     * Only the declared type's members are injected; subclasses need their own method.
     */
    @Override
    public abstract void injectSearchProductFragment(SearchProductFragment fragment);

    /**
     * Dependencies must be provided by modules installed in this or an ancestor component.
     */
    @Override
    public abstract void injectSearchSellerFragment(SearchSellerFragment fragment);

    /**
     * Injecting the dialog here gives it access to the host activity's scoped bindings.
     */
    @Override
    public abstract void injectUpdateDialog(UpdateDialog dialog);

    /**
     * Views inside this tab get their component from this fragment's component.
     */
    @Override
    public abstract void injectWebViewTabFragment(WebViewTabFragment fragment);
}
