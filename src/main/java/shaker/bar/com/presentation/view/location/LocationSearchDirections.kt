/*
 * Builds the action from the search screen to the radius edit screen, using the same action id and
 * "location" key as LocationRadiusDirections, through a companion factory over a private data
 * class.
 */
package shaker.bar.com.presentation.view.location

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import shaker.bar.com.R
import shaker.bar.com.domain.model.location.Location

public abstract class LocationSearchDirections private constructor() {
    private data class ActionToLocationRadiusEditFragment(
        public val location: Location,
    ) : NavDirections {
        public override val actionId: Int = R.id.action_to_locationRadiusEditFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // The branch depends only on the Location class, so it never varies between calls;
                // a Parcelable Location is stored with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(Location::class.java)) {
                    result.putParcelable("location", this.location as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Location::class.java)) {
                    result.putSerializable("location", this.location as Serializable)
                } else {
                    // Raised on every arguments read if Location is neither Parcelable nor
                    // Serializable.
                    throw UnsupportedOperationException(Location::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    public companion object {
        public fun actionToLocationRadiusEditFragment(location: Location): NavDirections =
            ActionToLocationRadiusEditFragment(location)
    }
}
