/*
 * Passes the empty activity layout to its Hilt base class and overrides the page type.
 */
package shaker.bar.com.presentation.view.location

import shaker.bar.com.R

class LocationDummyFragment : HiltLocationDummyFragment(R.layout.empty_activity_layout) {
    override val pageType: String = ""
}
