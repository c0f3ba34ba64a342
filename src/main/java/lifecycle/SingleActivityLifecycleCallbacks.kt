/*
 * Filters application-wide activity callbacks down to the one activity passed in, turning its
 * created and destroyed events into two argument-free hooks. Every other callback does nothing. ==
 * on Activity compares identity, so only that exact instance triggers the hooks; a recreated
 * activity does not.
 */
package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Lifecycle callbacks for one activity only: created and destroyed. */
abstract class SingleActivityLifecycleCallbacks(private val activity: Activity) : Application.ActivityLifecycleCallbacks {
    /**
     * The hooks receive no Bundle, so a subclass cannot read saved state through them.
     */
    abstract fun onActivityCreated()
    abstract fun onActivityDestroyed()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity == this.activity) onActivityCreated()
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity == this.activity) onActivityDestroyed()
    }

    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
}
