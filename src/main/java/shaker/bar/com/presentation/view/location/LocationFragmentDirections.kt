/*
 * Builds the navigation request that carries a Location to the location search screen: callers get
 * a NavDirections from the companion factory, and navigation reads its action id and argument
 * Bundle.
 */
package shaker.bar.com.presentation.view.location

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import shaker.bar.com.R
import shaker.bar.com.domain.model.location.Location

/**
 * A generated class object to help implement directions objects used in [LocationFragment]
 */
abstract class LocationFragmentDirections private constructor() {

    private data class ActionToLocationSearchFragment(
        val location: Location
    ) : NavDirections {

        override val actionId: Int = R.id.action_to_locationSearchFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // Parcelable is checked first, so a Location implementing both interfaces is
                // stored as Parcelable under "location"; one implementing neither makes reading
                // arguments throw.
                if (Parcelable::class.java.isAssignableFrom(Location::class.java)) {
                    result.putParcelable("location", this.location as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Location::class.java)) {
                    result.putSerializable("location", this.location as Serializable)
                } else {
                    throw UnsupportedOperationException(Location::class.java.name +
                            " must implement Parcelable or Serializable or must be an"
                            + " Enum.")
                }
                // Each read of arguments builds a new Bundle.
                return result
            }
    }

    companion object {

        /**
         * Callers see only the NavDirections interface.
         */
        fun actionToLocationSearchFragment(location: Location): NavDirections =
                ActionToLocationSearchFragment(location)
    }
}
