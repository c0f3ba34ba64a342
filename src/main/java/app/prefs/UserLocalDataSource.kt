/*
 * Keeps the signed-in user's account and profile fields in a preference store and reads them back
 * one key at a time, each getter taking the first value of the store's flow with a fixed default.
 * createUser writes the identity and session keys and then calls updateUser, which writes the
 * profile keys, rebuilds the analytics profile through saveUserProfile and updates ZaiTracker. All
 * three sign-out paths share clearSession, which drops the analytics profile, logs out of the
 * social platform recorded at sign-in and resets the stored keys. Name, phone, birth and gender
 * are stored as received and decrypted with decryptCBC only by their own getters.
 */
package app.prefs

import account.dto.UserProfile
import analytics.TrackEventUseCase
import analytics2.ZaiTracker
import android.content.Context
import androidx.datastore.preferences.core.Preferences
import app.binding.BindingUpdater
import app.util.decryptCBC
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kakaologin.KakaoLoginManager
import kotlinx.coroutines.flow.first
import naverlogin.NaverLoginManager
import shaker.bar.com.domain.model.user.Profile
import shaker.bar.com.domain.model.user.User
import shaker.bar.com.presentation.view.main.MainActivity

/**
 * The context is used for the Kakao logout and for restarting MainActivity after a session is
 * cleared.
 */
class UserLocalDataSource(
    private val dataStoreManager: PreferenceStore,
    private val trackEventUseCase: TrackEventUseCase,
    private val context: Context,
) {

    /**
     * Each key is reset to the same default its getter falls back to, so after clearing, isLogIn
     * reads false, getUserId reads 0 and the string getters read "". isPushEnabled and
     * socialPlatform are not written here, so they keep their earlier values.
     */
    private suspend fun clearUserData() {

        dataStoreManager.setInt(UserPreferenceKeys.userId, 0)
        dataStoreManager.setString(UserPreferenceKeys.userLoginId, "")
        dataStoreManager.setBoolean(UserPreferenceKeys.isUserLoggedIn, false)
        dataStoreManager.setString(UserPreferenceKeys.sessionToken, "")
        dataStoreManager.setBoolean(UserPreferenceKeys.isStaff, false)
        dataStoreManager.setString(UserPreferenceKeys.realName, "")
        dataStoreManager.setBoolean(UserPreferenceKeys.isValidated, false)
        dataStoreManager.setBoolean(UserPreferenceKeys.isOptionalPrivacyAgreed, false)
        dataStoreManager.setBoolean(UserPreferenceKeys.isAdvertise, false)
        dataStoreManager.setBoolean(UserPreferenceKeys.isNightAdvertise, false)
        dataStoreManager.setString(UserPreferenceKeys.phone, "")
        dataStoreManager.setString(UserPreferenceKeys.userBirth, "")
        dataStoreManager.setString(UserPreferenceKeys.userGender, "")
        dataStoreManager.setBoolean(UserPreferenceKeys.isSocial, false)
        dataStoreManager.setString(UserPreferenceKeys.viral, "")
        dataStoreManager.setString(UserPreferenceKeys.avatar, "")
        dataStoreManager.setString(UserPreferenceKeys.lastPaymentAdminUrl, "")
        dataStoreManager.setString(UserPreferenceKeys.referrer, "")
        dataStoreManager.setInt(UserPreferenceKeys.totalPaymentAmount, 0)
        dataStoreManager.setString(UserPreferenceKeys.createdAt, "")
        dataStoreManager.setString(UserPreferenceKeys.validatedAt, "")
        dataStoreManager.setBoolean(UserPreferenceKeys.hasServiceProcessExperience, false)
        dataStoreManager.setString(UserPreferenceKeys.personalCustomsClearanceCode, "")
        dataStoreManager.setBoolean(UserPreferenceKeys.isUserLoggedIn, false)

        // This call runs only after every stored key has been reset.
        ZaiTracker.removeData()
    }


    /**
     * The value is stored and returned without decryption, and it is "" when updateUser has never
     * run.
     */
    suspend fun getCreatedAt(): String {
        return dataStoreManager.getStringOrDefault(
            UserPreferenceKeys.createdAt,
            ""
        ).first()
    }

    /**
     * The stored gender passes through decryptCBC, because updateUser saves the profile's gender
     * exactly as received.
     */
    suspend fun getGender(): String {
        return decryptCBC(
            dataStoreManager.getStringOrDefault(
                UserPreferenceKeys.userGender,
                ""
            ).first()
        )
    }


    /**
     * This getter is private and is read only by saveUserProfile and getUser.
     */
    private suspend fun getLastPaymentAdminUrl(): String {
        return dataStoreManager.getStringOrDefault(
            UserPreferenceKeys.lastPaymentAdminUrl,
            ""
        ).first()
    }

    private suspend fun getReferrer(): String {
        return dataStoreManager.getStringOrDefault(
            UserPreferenceKeys.referrer,
            ""
        ).first()
    }

    suspend fun getUserBirth(): String {
        return decryptCBC(
            dataStoreManager.getStringOrDefault(
                UserPreferenceKeys.userBirth,
                ""
            ).first()
        )
    }

    /**
     * Unlike the other flags, push defaults to true, so a user who never changed the setting
     * reports push as on. Only updatePushSetting writes this key.
     */
    private suspend fun isPushEnabled(): Boolean {
        return dataStoreManager.getBooleanOrDefault(
            UserPreferenceKeys.isPushEnabled,
            true
        ).first()
    }


    /**
     * logout, logoutAndLaunchLoginPage and withdraw all share this path. The analytics profile is
     * set to null first, then the social SDK session ends, and the local keys are cleared last.
     */
    private suspend fun clearSession() {
        trackEventUseCase.setUseProfile(null)
        logoutSocialPlatform()
        clearUserData()
    }

    /**
     * The platform string saved by createUser picks the SDK to log out of. Any other value,
     * including "", matches no branch and does nothing.
     */
    private suspend fun logoutSocialPlatform() {
        when (getLoginPlatform()) {
            "kakao" -> KakaoLoginManager(context).logout()
            "naver" -> NaverLoginManager.logout()
        }
    }

    /**
     * The analytics profile is rebuilt from the stored keys rather than from a passed-in User, so
     * callers must finish their writes before calling this.
     */
    private suspend fun saveUserProfile() {
        val switchType =
            dataStoreManager.getIntOrDefault(UserPreferenceKeys.SWITCH_TYPE, 0).first()

        // A missing key reads as 0, so both a missing key and any unknown number map to the first
        // label. For example, a stored 2 gives "와인" and a stored 5 gives "전체".
        val switchName = when (switchType) {
            0 -> "전체"
            1 -> "위스키"
            2 -> "와인"
            else -> "전체"
        }

        // Name, phone, gender and birth come from the decrypting getters, so this profile carries
        // plain values, unlike getUser.
        trackEventUseCase.setUseProfile(
            UserProfile(
                userId = getUserId(),
                username = getLoginId(),
                name = getRealName(),
                phone = getPhone(),
                gender = getGender(),
                birth = getUserBirth(),
                createdAt = getCreatedAt(),
                validatedAt = getValidatedAt(),
                isStaff = isUserStaff(),
                itemCategory = switchName,
                lastPaymentAdminUrl = getLastPaymentAdminUrl(),
                referrer = getReferrer(),
                totalPaymentAmount = getTotalPaymentAmount(),
                isAdvertise = isAdvertise(),
                isNightAdvertise = isNightAdvertise(),
                isPush = isPushEnabled(),
            )
        )
    }

    /**
     * The flag is set to true by createUser and to false by clearUserData.
     */
    suspend fun isLogIn(): Boolean {
        return dataStoreManager.getBooleanOrDefault(UserPreferenceKeys.isUserLoggedIn, false).first()
    }

    suspend fun getUserId(): Int {
        return dataStoreManager.getIntOrDefault(UserPreferenceKeys.userId, 0).first()
    }

    suspend fun getLoginId(): String {
        return dataStoreManager.getStringOrDefault(UserPreferenceKeys.userLoginId, "").first()
    }

    /**
     * The token reads as "" once the session has been cleared.
     */
    suspend fun getSessionToken(): String {
        return dataStoreManager.getStringOrDefault(UserPreferenceKeys.sessionToken, "").first()
    }

    suspend fun isUserStaff(): Boolean {
        return dataStoreManager.getBooleanOrDefault(UserPreferenceKeys.isStaff, false).first()
    }

    /**
     * updateUser stores originRealName, and this getter decrypts it.
     */
    suspend fun getRealName(): String {
        return decryptCBC(dataStoreManager.getStringOrDefault(UserPreferenceKeys.realName, "").first())
    }

    suspend fun isValidated(): Boolean {
        return dataStoreManager.getBooleanOrDefault(UserPreferenceKeys.isValidated, false).first()
    }

    suspend fun isOptionalPrivacyAgreed(): Boolean {
        return dataStoreManager.getBooleanOrDefault(UserPreferenceKeys.isOptionalPrivacyAgreed, false).first()
    }

    suspend fun isAdvertise(): Boolean {
        return dataStoreManager.getBooleanOrDefault(UserPreferenceKeys.isAdvertise, false).first()
    }

    suspend fun isNightAdvertise(): Boolean {
        return dataStoreManager.getBooleanOrDefault(UserPreferenceKeys.isNightAdvertise, false).first()
    }



    suspend fun getPhone(): String {
        return decryptCBC(dataStoreManager.getStringOrDefault(UserPreferenceKeys.phone, "").first())
    }

    suspend fun getServiceProcessExperience(): Boolean {
        return dataStoreManager.getBooleanOrDefault(UserPreferenceKeys.hasServiceProcessExperience, false).first()
    }

    /** The signed-in user as updateUser stored it; name, phone, birth and gender stay encrypted. */
    suspend fun getUser(): User {
        // The helper reads raw strings without decryptCBC, which is how getUser keeps those four
        // fields in their stored form.
        suspend fun string(key: Preferences.Key<String>) = dataStoreManager.getStringOrDefault(key, "").first()
        return User(
            id = getUserId(),
            loginId = getLoginId(),
            token = getSessionToken(),
            isStaff = isUserStaff(),
            profile = Profile(
                realName = string(UserPreferenceKeys.realName),
                isValidated = isValidated(),
                isOptionalPrivacyAgreed = isOptionalPrivacyAgreed(),
                isAdvertise = isAdvertise(),
                isNightAdvertise = isNightAdvertise(),
                hasServiceProcessExperience = getServiceProcessExperience(),
                phone = string(UserPreferenceKeys.phone),
                birthYear = string(UserPreferenceKeys.userBirth),
                gender = string(UserPreferenceKeys.userGender),
                isSocial = isSocial(),
                viral = getViral(),
                avatar = getAvatar(),
                lastPaymentAdminUrl = getLastPaymentAdminUrl(),
                referrer = getReferrer(),
                totalPaymentAmount = getTotalPaymentAmount(),
                personalCustomsClearanceCode = string(UserPreferenceKeys.personalCustomsClearanceCode),
                createdAt = getCreatedAt(),
                validatedAt = getValidatedAt(),
            )
        )
    }

    /**
     * The value is written as given, and the analytics profile is not rebuilt. Because getPhone
     * decrypts this key, the caller must pass the phone in the same encrypted form that updateUser
     * stores.
     */
    suspend fun updatePhone(phone: String) {
        dataStoreManager.setString(UserPreferenceKeys.phone, phone)
    }

    suspend fun isSocial(): Boolean {
        return dataStoreManager.getBooleanOrDefault(UserPreferenceKeys.isSocial, false).first()
    }

    suspend fun getViral(): String {
        return dataStoreManager.getStringOrDefault(UserPreferenceKeys.viral, "").first()
    }

    suspend fun getAvatar(): String {
        return dataStoreManager.getStringOrDefault(UserPreferenceKeys.avatar, "").first()
    }

    /**
     * Only createUser writes this key.
     */
    suspend fun getLoginPlatform(): String {
        return dataStoreManager.getStringOrDefault(UserPreferenceKeys.socialPlatform, "").first()
    }

    suspend fun getTotalPaymentAmount(): Int {
        return dataStoreManager.getIntOrDefault(UserPreferenceKeys.totalPaymentAmount, 0).first()
    }

    suspend fun getValidatedAt(): String {
        return dataStoreManager.getStringOrDefault(UserPreferenceKeys.validatedAt, "").first()
    }

    /**
     * The write happens before saveUserProfile so that the rebuilt analytics profile carries the
     * new push value.
     */
    suspend fun updatePushSetting(push: Boolean) {
        dataStoreManager.setBoolean(UserPreferenceKeys.isPushEnabled, push)
        saveUserProfile()
    }

    /**
     * Only profile keys are written here; the id, login id, token and staff flag come from
     * createUser. Nullable fields are stored as "", which the getters also return for missing
     * keys.
     */
    suspend fun updateUser(user: User) {
        // originRealName is stored under the realName key, and getRealName later decrypts it.
        dataStoreManager.setString(UserPreferenceKeys.realName, user.profile.originRealName ?: "")

        dataStoreManager.setBoolean(UserPreferenceKeys.isValidated, user.profile.isValidated)
        dataStoreManager.setBoolean(UserPreferenceKeys.isOptionalPrivacyAgreed, user.profile.isOptionalPrivacyAgreed)
        dataStoreManager.setBoolean(UserPreferenceKeys.isAdvertise, user.profile.isAdvertise)
        dataStoreManager.setBoolean(UserPreferenceKeys.isNightAdvertise, user.profile.isNightAdvertise)

        dataStoreManager.setBoolean(UserPreferenceKeys.hasServiceProcessExperience, user.profile.hasServiceProcessExperience)
        dataStoreManager.setString(UserPreferenceKeys.phone, user.profile.phone ?: "")
        dataStoreManager.setString(UserPreferenceKeys.userBirth, user.profile.birthYear ?: "")

        dataStoreManager.setString(UserPreferenceKeys.userGender, user.profile.gender ?: "")

        dataStoreManager.setBoolean(UserPreferenceKeys.isSocial, user.profile.isSocial)
        dataStoreManager.setString(UserPreferenceKeys.viral, user.profile.viral ?: "")
        dataStoreManager.setString(UserPreferenceKeys.avatar, user.profile.avatar ?: "")
        // These profile fields are written directly with no "" fallback.
        dataStoreManager.setString(
            UserPreferenceKeys.lastPaymentAdminUrl, user.profile.lastPaymentAdminUrl
        )
        dataStoreManager.setString(
            UserPreferenceKeys.referrer, user.profile.referrer
        )

        dataStoreManager.setInt(
            UserPreferenceKeys.totalPaymentAmount, user.profile.totalPaymentAmount
        )

        dataStoreManager.setString(
            UserPreferenceKeys.createdAt, user.profile.createdAt
        )

        dataStoreManager.setString(
            UserPreferenceKeys.validatedAt, user.profile.validatedAt
        )

        dataStoreManager.setString(
            UserPreferenceKeys.personalCustomsClearanceCode, user.profile.personalCustomsClearanceCode
        )

        // This call must come after every write above, because saveUserProfile reads its values
        // back from the store.
        saveUserProfile()

        // ZaiTracker gets the user id only after the store and the analytics profile are up to
        // date.
        ZaiTracker.updateData(user.id)
    }


    /**
     * Sign-in runs in this order: identity keys, then profile keys through updateUser, then the
     * binding refresh. The socialPlatform recorded here is what logoutSocialPlatform reads later.
     */
    suspend fun createUser(user: User, sessionToken: String, socialPlatform: String) {
        dataStoreManager.setInt(UserPreferenceKeys.userId, user.id)
        dataStoreManager.setString(UserPreferenceKeys.userLoginId, user.loginId)
        dataStoreManager.setString(UserPreferenceKeys.sessionToken, sessionToken)
        dataStoreManager.setBoolean(UserPreferenceKeys.isStaff, user.isStaff)
        dataStoreManager.setString(UserPreferenceKeys.socialPlatform, socialPlatform)
        // The logged-in flag is set before updateUser runs, so it is already true while the
        // profile is saved.
        dataStoreManager.setBoolean(UserPreferenceKeys.isUserLoggedIn, true)

        // Crash reports are keyed by the login id, not the numeric id.
        FirebaseCrashlytics.getInstance().setUserId(user.loginId)

        updateUser(user)

        // BindingUpdater.update runs last, after all keys and the analytics profile have been
        // written.
        BindingUpdater.update()
    }

    /**
     * This clears the session without changing the screen.
     */
    suspend fun logout() {
        clearSession()
    }

    /**
     * MainActivity restarts only after clearSession has finished, so the restarted screen reads
     * the cleared, logged-out state.
     */
    suspend fun logoutAndLaunchLoginPage() {
        clearSession()
        MainActivity.restartMain(context)
    }

    /**
     * Locally, this does the same as logoutAndLaunchLoginPage: it clears the session and restarts
     * MainActivity.
     */
    suspend fun withdraw() {
        clearSession()
        MainActivity.restartMain(context)
    }
}
