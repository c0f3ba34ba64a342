// Stand-in for the Jalsano SDK's storage keys, written from the app's calls.
package storage

object StorageKeys {
    const val USER_ID = "external_user_id"
}
