/*
 * Gives typed read and write access to a Preferences DataStore for String, Int, Boolean and Long
 * keys, logging every access. Setters suspend while one key is written in a transactional edit.
 * Getters map the store's data Flow and fall back to the caller's default when the key is absent.
 */
package shaker.bar.com.data.local

import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DataStoreManager(private val dataStore: DataStore<Preferences>) {


    /**
     * Logs the key and new value, then returns only after the edit is persisted.
     */
    suspend fun setString(key: Preferences.Key<String>, value: String) {
        dataStore.edit {
            Log.d("DataStoreManager", "SET > ${key.name} : ${value}")
            it[key] = value
        }
    }

    /**
     * Emits on every store change, including unrelated keys; a missing key with default "guest"
     * emits "guest".
     */
    fun getStringOrDefault(key: Preferences.Key<String>, defaultValue: String): Flow<String> {
        return dataStore.data.map {
            // Logs null when the key is absent, before the default applies.
            Log.d("DataStoreManager", "GET > ${key.name} : ${it[key]}")
            it[key] ?: defaultValue
        }
    }

    suspend fun setInt(key: Preferences.Key<Int>, value: Int) {
        dataStore.edit {
            Log.d("DataStoreManager", "SET > ${key.name} : ${value}")
            it[key] = value
        }
    }

    /**
     * A stored 0 is returned as is, not replaced by the default.
     */
    fun getIntOrDefault(key: Preferences.Key<Int>, defaultValue: Int): Flow<Int> {
        return dataStore.data.map {
            Log.d("DataStoreManager", "GET > ${key.name} : ${it[key]}")
            it[key] ?: defaultValue
        }
    }

    suspend fun setBoolean(key: Preferences.Key<Boolean>, value: Boolean) {
        dataStore.edit {
            Log.d("DataStoreManager", "SET > ${key.name} : ${value}")
            it[key] = value
        }
    }

    /**
     * A stored false is kept; only a missing key yields defaultValue.
     */
    fun getBooleanOrDefault(key: Preferences.Key<Boolean>, defaultValue: Boolean): Flow<Boolean> {
        return dataStore.data.map {
            Log.d("DataStoreManager", "GET > ${key.name} : ${it[key]}")
            it[key] ?: defaultValue
        }
    }

    suspend fun setLong(key: Preferences.Key<Long>, value: Long) {
        dataStore.edit {
            Log.d("DataStoreManager", "SET > ${key.name} : ${value}")
            it[key] = value
        }
    }

    /**
     * Same fallback rule: only absence, not zero, gives defaultValue.
     */
    fun getLongOrDefault(key: Preferences.Key<Long>, defaultValue: Long): Flow<Long> {
        return dataStore.data.map {
            Log.d("DataStoreManager", "GET > ${key.name} : ${it[key]}")
            it[key] ?: defaultValue
        }
    }

}
