/*
 * Declares a modifier local holding a nullable receive-content configuration, which is read from a
 * scope only while its node is attached.
 */
package app.fenletec

import androidx.compose.ui.modifier.modifierLocalOf
import J0.j_2

internal val modifierLocalReceiveContent = modifierLocalOf<ReceiveContentConfiguration?> { null }

internal fun getReceiveContentConfiguration(scope: j_2) =
    if (scope.node.isAttached) scope.getCurrent(modifierLocalReceiveContent) else null
