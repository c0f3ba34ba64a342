/*
 * Shorter names for StateFlow and MutableStateFlow; they are aliases, not new types.
 */
package flow

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

typealias ValueFlow<T> = StateFlow<T>

typealias MutableValueFlow<T> = MutableStateFlow<T>
