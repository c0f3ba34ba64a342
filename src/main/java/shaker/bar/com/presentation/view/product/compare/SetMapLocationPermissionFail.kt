/*
 * Fragment extension that only logs a location permission failure as an error.
 */
package shaker.bar.com.presentation.view.product.compare

import android.util.Log

fun SellerOfProductMapFragment.setMapLocationPermissionFail() {
    Log.e("Test", "locationPermissionFail")
}
