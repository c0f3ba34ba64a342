/*
 * Holds an account's profile fields, each defaulted so an empty instance can be built, plus a
 * location-status label computed from the global application context.
 */
package account.dto

import shaker.bar.com.presentation.support.extension.isAllowedGPSPermission
import shaker.bar.com.presentation.support.extension.isAllowedLocationPermission
import shaker.bar.com.App

data class UserProfile(
    val userId: Int = 0,
    val username: String = "",
    val phone: String = "",
    val name: String = "",
    val gender: String = "",
    var birth: String = "",
    val createdAt: String = "",
    val validatedAt: String = "",
    val isStaff: Boolean = false,
    val itemCategory: String = "전체",
    val lastPaymentAdminUrl: String = "",
    val referrer: String = "",
    val totalPaymentAmount: Int = 0,
    val isAdvertise: Boolean = false,
    val isNightAdvertise: Boolean = false,
    val isPush: Boolean = false,
) {
    /**
     * Checked on every call, not stored; both permission checks must pass for "허용", otherwise
     * "거부".
     */
    fun getLocationStatus() =
        if (App.globalApplicationContext.run { isAllowedLocationPermission() && isAllowedGPSPermission() }) "허용"
        else "거부"
}
