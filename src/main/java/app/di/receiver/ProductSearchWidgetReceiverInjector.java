/*
 * Hilt entry point in the singleton component that injects a ProductSearchWidgetReceiver;
 * InjectingWidgetReceiver casts its generated component to this type.
 */
package app.di.receiver;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import shaker.bar.com.broadcast.ProductSearchWidgetReceiver;

@EntryPoint
@InstallIn(SingletonComponent.class)
public interface ProductSearchWidgetReceiverInjector {
  void injectProductSearchWidgetReceiver(ProductSearchWidgetReceiver productSearchWidgetReceiver);
}
