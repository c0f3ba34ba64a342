package app.di.receiver;

import shaker.bar.com.broadcast.ProductSearchWidgetReceiver;

/**
 * The component returned by generatedComponent is cast to this type, so it must implement it.
 */
public interface ProductSearchWidgetReceiverInjector {
  void injectProductSearchWidgetReceiver(ProductSearchWidgetReceiver productSearchWidgetReceiver);
}
