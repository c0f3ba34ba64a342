/*
 * Declares the application-wide Hilt component, the root from which retained-activity and service
 * components are built. App and the widget receiver get their injected members from it.
 */
package app.di;

import app.di.receiver.ProductSearchWidgetReceiverInjector;

import java.util.Set;

import shaker.bar.com.App;
import shaker.bar.com.broadcast.ProductSearchWidgetReceiver;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Application-wide root component.
 */
public abstract class SingletonComponent implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        GeneratedComponent,
        AppInjector,
        ProductSearchWidgetReceiverInjector
{
    /**
     * Raw Set read by Hilt's FragmentGetContextFix flag to decide whether that fix is turned off.
     */
    @Override
    public abstract Set getDisableFragmentGetContextFix();

    /**
     * Every service component starts here; ServiceComponent.ServiceComponentBuilder extends the
     * returned type.
     */
    @Override
    public abstract ServiceComponentBuilder serviceComponentBuilder();

    /**
     * Retained components built here in turn create every activity component.
     */
    @Override
    public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

    /**
     * Singleton-scoped objects injected into App are shared with all child components.
     */
    @Override
    public abstract void injectApp(App app);

    /**
     * The receiver can use only singleton-level bindings.
     */
    @Override
    public abstract void injectProductSearchWidgetReceiver(ProductSearchWidgetReceiver receiver);
}
