/*
 * Base application that creates the app's Hilt singleton component lazily through an
 * ApplicationComponentManager. It injects the App subclass once, at the start of onCreate, so
 * injected fields are set before any startup code in the superclass runs.
 */
package core

import android.app.Application
import app.di.AppInjector
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder
import shaker.bar.com.App
import shaker.bar.com.DaggerApp_HiltComponents_SingletonC

/**
 * Builds the app's Hilt singleton component and injects the application before its onCreate runs.
 */
abstract class BaseApplication : Application(), GeneratedComponentManagerHolder {
    /**
     * Guards against injecting a second time if injectApp is reached again.
     */
    private var injected = false

    /**
     * The builder runs on the first generatedComponent call. ApplicationContextModule gives the
     * component this application as its context.
     */
    private val componentManager = ApplicationComponentManager {
        DaggerApp_HiltComponents_SingletonC.builder()
            .applicationContextModule(ApplicationContextModule(this))
            .build()
    }

    override fun componentManager(): ApplicationComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Injection has to come before super.onCreate so that injected fields are ready when startup
     * code runs.
     */
    override fun onCreate() {
        injectApp()
        super.onCreate()
    }

    private fun injectApp() {
        if (!injected) {
            injected = true
            (generatedComponent() as AppInjector).injectApp(this as App)
        }
    }
}
