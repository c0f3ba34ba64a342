/*
 * Holds the SDK's global state in a companion object: a cache manager, a clamped font size level,
 * device info and an initialization flag. initialize sets up the cache manager, builds DeviceInfo,
 * reads the music stream volume, clears stored action logs on the IO dispatcher while blocking the
 * caller, and only then sets the flag. isInitialized needs all three of device info, flag and
 * cache manager success, so a failure partway leaves it false. Exceptions inside initialize go to
 * a GlobalExceptionHandler instead of reaching the caller.
 */
package app.ads

import android.content.Context
import android.media.AudioManager
import app.nest.ads.DeviceInfo
import com.obleria.sdk.model.error.ObleRiaAdError
import com.obleria.sdk.room.ActionLogDatabase
import app.ads.cache.CacheManager
import app.ads.cache.GlobalExceptionHandler
import errors.ErrorCode
import exception.NestAdsException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Entry point for ObleRia SDK.
 * General configurations for ad initialization are performed here.
 */
abstract class ObleRia {
    companion object {
        /**
         * Declared var, so the instance that initialize and isInitialized use can be reassigned
         * within the module.
         */
        internal var cacheManager: CacheManager = CacheManager

        /**
         * UI size level for text elements.
         * Values other than 1 or 2 fall back to 2.
         */
        internal var fontSizeUnit: Int = 2
            set(value) {
                // Example: setFontSizeUnit(3) stores 2, while setFontSizeUnit(1) stores 1.
                field = when (value) {
                    1, 2 -> value
                    else -> 2
                }
            }

        /**
         * Public entry point; it goes through the clamping setter above.
         */
        fun setFontSizeUnit(unit: Int) {
            fontSizeUnit = unit
        }

        /**
         * The lateinit check comes first so an unset obleRiaUserField reads as false instead of
         * throwing.
         */
        internal val isInitialized: Boolean
            get() = (::obleRiaUserField.isInitialized
                    && isInitializedFlag.get()
                    && cacheManager.initializationSuccessful.get())
        /**
         * Assigned only by initialize; its baseContext backs both exception handlers.
         */
        internal lateinit var obleRiaUserField: DeviceInfo
        /**
         * Music stream volume captured once during initialize.
         */
        private var systemVolume: Int = 0

        /**
         * Built on first use from obleRiaUserField, so it must not be read before that is
         * assigned; the catch in initialize checks this first.
         */
        private val defaultExceptionHandler by lazy {
            GlobalExceptionHandler(obleRiaUserField.baseContext)
        }
        @JvmName("obtainDefaultExceptionHandler")
        private fun getDefaultExceptionHandler(): GlobalExceptionHandler = defaultExceptionHandler

        /**
         * Set to true only after every step of initialize has succeeded.
         */
        private val isInitializedFlag = AtomicBoolean(false)

        /**
         * Gets global exception handler
         */
        internal val globalExceptionHandler: GlobalExceptionHandler? by lazy {
            // Evaluated once and cached, so a first read before initialization yields null on
            // every later read as well.
            if (isInitialized)
                GlobalExceptionHandler(obleRiaUserField.baseContext)
            else null
        }

        /**
         * Retrieves SDK version.
         */
        @JvmStatic
        fun getVersion(): RepurchasedProductUiModel {
            // Splits into three parts: "2.6.1" gives major 2, minor 6, buildNumber 1.
            val versionArray = "2.6.1".split(".")
            return RepurchasedProductUiModel(
                major = versionArray[0].toInt(),
                minor = versionArray[1].toInt(),
                buildNumber = versionArray[2].toInt()
            )
        }

        /**
         * Any failure while deleting is wrapped in a NestAdsException with the UNKNOWN code and
         * the exception's message, or the default message if it has none; a null database deletes
         * nothing.
         */
        private suspend fun clearActionLogs(context: Context) {
            withContext(Dispatchers.IO) {
                try {
                    val db = ActionLogDatabase.getInstance(context)
                    db?.actionLogDao()?.deleteAll()
                } catch (e: Exception) {
                    throw NestAdsException(
                        ObleRiaAdError(
                            ErrorCode.UNKNOWN.code,
                            e.message ?: ErrorCode.UNKNOWN.message
                        )
                    )
                }
            }
        }

        /**
         * Initializes ObleRia SDK.
         */
        @JvmStatic
        fun initialize(context: Context) {
            try {
                cacheManager.initialize(context)
                obleRiaUserField = DeviceInfo(context)
                val audioManager =
                    obleRiaUserField.baseContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                systemVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

                // Blocks the calling thread until the logs are cleared; a thrown NestAdsException
                // lands in the catch below and leaves the flag unset.
                runBlocking {
                    clearActionLogs(context)
                }
                isInitializedFlag.set(true)

            } catch (e: Exception) {
                // If the failure came before DeviceInfo was assigned, a handler is built from the
                // passed context instead of the lazy default.
                val handler = if (::obleRiaUserField.isInitialized) getDefaultExceptionHandler()
                else GlobalExceptionHandler(context)
                handler.caughtException(e, null)
            }
        }
    }
}
