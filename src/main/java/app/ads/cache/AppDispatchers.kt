/*
 * Lazily supplies shared coroutine dispatchers and one scope for the whole module.
 */
package app.ads.cache

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

internal object AppDispatchers {

    internal val defaultDisPatcher: CoroutineDispatcher by lazy { Dispatchers.Default }

    internal val mainDisPatcher: CoroutineDispatcher by lazy { Dispatchers.Main }

    internal val ioDisPatcher: CoroutineDispatcher by lazy { Dispatchers.IO }

    /**
     * SupervisorJob stops a failing child from cancelling this shared scope and its siblings, and
     * children run on Default unless given another dispatcher.
     */
    internal val coroutineScope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + defaultDisPatcher) }
}
