/*
 * Mixed app-level calls, each a suspend function returning a Flow of Resource: reads of app
 * version, constant settings, feature flags, test group and server status, and posts for auth
 * numbers, reports and order logs.
 */
package tl

import app.model.FeatureFlag
import app.version.AppVersion
import auth.Auth
import domain.ConstantSetting
import domain.ServerStatus
import kotlinx.coroutines.flow.Flow
import qk.Resource

interface EtcRepository {
    suspend fun checkBenepiaAuth(benepiaToken: String): Flow<Resource<Unit>>

    suspend fun fetchAppVersion(): Flow<Resource<AppVersion>>

    suspend fun fetchConstantSetting(): Flow<Resource<ConstantSetting>>

    suspend fun getFeatureFlags(): Flow<Resource<List<FeatureFlag>>>

    /**
     * The test group comes back as a plain String for the given testId.
     */
    suspend fun getTestGroup(testId: Int): Flow<Resource<String>>

    suspend fun saveAuthNumberRequest(phone: String): Flow<Resource<Auth>>

    suspend fun saveBrazeOrderLogging(itemId: Int, sellerId: Int): Flow<Resource<Unit>>

    suspend fun saveCustomerReport(content: String): Flow<Resource<Unit>>

    suspend fun serverStatus(): Flow<Resource<ServerStatus>>
}
