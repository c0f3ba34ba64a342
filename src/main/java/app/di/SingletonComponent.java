package app.di;

import app.di.receiver.ProductSearchWidgetReceiverInjector;

import java.util.Set;

import shaker.bar.com.App;
import shaker.bar.com.broadcast.ProductSearchWidgetReceiver;

/**
 * Application-wide root component.
 */
public abstract class SingletonComponent implements Pb.a_2.a_3,
        Tb.h_2,
        Tb.k_2.a_2,
        Wb.a_2,
        AppInjector,
        ProductSearchWidgetReceiverInjector
{
    @Override
    public abstract Set getDisableFragmentGetContextFix();

    /**
     * Both service and retained components start here. The retained one leads on to the activity,
     * fragment, view and view model components.
     */
    @Override
    public abstract Rb.d_2 serviceComponentBuilder();

    @Override
    public abstract Rb.b_2 retainedComponentBuilder();

    @Override
    public abstract void injectApp(App app);

    @Override
    public abstract void injectProductSearchWidgetReceiver(ProductSearchWidgetReceiver receiver);
}
