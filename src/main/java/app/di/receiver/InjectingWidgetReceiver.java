/*
 * Uses double-checked locking. The volatile flag lets later broadcasts skip the lock, and the
 * recheck inside synchronized lets only one thread inject a given instance.
 */
package app.di.receiver;

import dagger.hilt.internal.UnsafeCasts;

import androidx.glance.appwidget.GlanceAppWidgetReceiver;

import android.content.Context;
import android.content.Intent;

import shaker.bar.com.broadcast.ProductSearchWidgetReceiver;

/**
 * Injects the product search widget receiver's members once, before its first broadcast is handled.
 */
public abstract class InjectingWidgetReceiver extends GlanceAppWidgetReceiver {
  private volatile boolean injected = false;
  private final Object lock = new Object();

  protected void injectIfNeeded(Context context) {
    // Fast check, avoid synchronization if not needed
    if (!injected) {
      synchronized (lock) {
        if (!injected) {
          ((app.di.receiver.ProductSearchWidgetReceiverInjector)dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager.generatedComponent(context)).injectProductSearchWidgetReceiver(UnsafeCasts.<ProductSearchWidgetReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Injection must come before super.onReceive so fields are set before the broadcast is
    // handled.
    injectIfNeeded(context);
    super.onReceive(context, intent);
  }
}
