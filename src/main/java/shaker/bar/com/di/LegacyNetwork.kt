package shaker.bar.com.di

import javax.inject.Qualifier

/** Marks the Retrofit and OkHttpClient of this (older) network module, apart from app.di2's. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class LegacyNetwork
