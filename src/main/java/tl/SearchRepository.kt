package tl

import kotlinx.coroutines.flow.Flow

interface SearchRepository {
    suspend fun fetchSearchHistoryLocal(): Flow<String>

    suspend fun fetchSearchMapNowHistoryLocal(): Flow<String>

    suspend fun fetchSearchMapPickupHistoryLocal(): Flow<String>
}
