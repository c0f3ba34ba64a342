/*
 * Gives typed reads and writes over a DataStore of preferences. Each getter returns a cold flow:
 * every collector subscribes to the DataStore's data on its own and maps each snapshot to one
 * key's value or the default. Each setter runs one DataStore edit that logs the key and writes it.
 * Collectors of that key's flow then receive the new snapshot.
 */
package app.prefs

import javax.inject.Inject
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class PreferenceStore @Inject constructor(
  private val dataStore: DataStore<Preferences>
) {
  /**
   * Nothing is read here. The DataStore is only subscribed to when the returned flow is collected.
   */
  fun getBooleanOrDefault(key: Preferences.Key<Boolean>, defaultValue: Boolean): Flow<Boolean> = BooleanFlow(dataStore.data, key, defaultValue)
  fun getIntOrDefault(key: Preferences.Key<Int>, defaultValue: Int): Flow<Int> = IntFlow(dataStore.data, key, defaultValue)
  fun getLongOrDefault(key: Preferences.Key<Long>, defaultValue: Long): Flow<Long> = LongFlow(dataStore.data, key, defaultValue)
  fun getStringOrDefault(key: Preferences.Key<String>, defaultValue: String): Flow<String> = StringFlow(dataStore.data, key, defaultValue)

  /**
   * Suspends until the edit completes. The log line runs inside the edit block, before the new
   * value is written.
   */
  suspend fun setBoolean(key: Preferences.Key<Boolean>, value: Boolean) {
    dataStore.edit {
      Timber.Forest.d("SET > ${key.name} : $value")
      it[key] = value
    }
  }

  suspend fun setInt(key: Preferences.Key<Int>, value: Int) {
    dataStore.edit {
      Timber.Forest.d("SET > ${key.name} : $value")
      it[key] = value
    }
  }

  suspend fun setLong(key: Preferences.Key<Long>, value: Long) {
    dataStore.edit {
      Timber.Forest.d("SET > ${key.name} : $value")
      it[key] = value
    }
  }

  suspend fun setString(key: Preferences.Key<String>, value: String) {
    dataStore.edit() {
      Timber.Forest.d("SET > ${key.name} : $value")
      it[key] = value
    }
  }

  // Each flow maps stored preferences to the key's value, or the default when the key is unset.
  private class StringFlow (
    private val upstream: Flow<Preferences>,
    private val key: Preferences.Key<String>,
    private val defaultValue: String
  ) : Flow<String> {
    /**
     * Emits for every snapshot upstream sends, including changes to other keys, so a collector can
     * get the same value repeatedly. The log reads the raw entry, so it shows null for an unset
     * key.
     */
    override suspend fun collect(collector: FlowCollector<String>) = upstream.collect {
      Timber.Forest.d("GET > ${key.name} : ${it[key]}")
      val value = it[key] ?: defaultValue
      collector.emit(value)
    }
  }

  private class IntFlow (
    private val upstream: Flow<Preferences>,
    private val key: Preferences.Key<Int>,
    private val defaultValue: Int
  ) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) = upstream.collect {
      Timber.Forest.d("GET > ${key.name} : ${it[key]}")
      val value = it[key] ?: defaultValue
      collector.emit(value)
    }
  }

  private class LongFlow (
    private val upstream: Flow<Preferences>,
    private val key: Preferences.Key<Long>,
    private val defaultValue: Long
  ) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) = upstream.collect {
      Timber.Forest.d("GET > ${key.name} : ${it[key]}")
      val value = it[key] ?: defaultValue
      collector.emit(value)
    }
  }

  private class BooleanFlow (
    private val upstream: Flow<Preferences>,
    private val key: Preferences.Key<Boolean>,
    private val defaultValue: Boolean
  ) : Flow<Boolean> {
    /**
     * Only a missing key falls back to the default. A stored false is emitted as false even when
     * defaultValue is true.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) = upstream.collect {
      Timber.Forest.d("GET > ${key.name} : ${it[key]}")
      val value = it[key] ?: defaultValue
      collector.emit(value)
    }
  }
}
