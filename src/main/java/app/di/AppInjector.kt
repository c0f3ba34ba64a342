/*
 * A Hilt entry point on the singleton component, used to inject the App instance.
 */
package app.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import shaker.bar.com.App

@EntryPoint
@InstallIn(SingletonComponent::class)
interface AppInjector {
    fun injectApp(app: App)
}
