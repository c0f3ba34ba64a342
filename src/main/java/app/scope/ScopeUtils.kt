/*
 * Merges collections while keeping insertion order, and gathers scopes other than null and
 * EmptyScope into a ScopeList.
 */
package app.scope

import app.util.ScopeList
import app.kindfilter.Scope

object ScopeUtils {
  fun <T> concat(
    collection1: Collection<T>?,
    collection: Collection<T>
  ): Collection<T>? =
    if (collection.isEmpty())
      collection1
    else
      collection1?.let {
        // A LinkedHashSet first argument is extended in place and returned, while other
        // collections are copied first.
        if (collection1 is java.util.LinkedHashSet<T>)
          // Add to the same collection.
          (collection1 as java.util.LinkedHashSet<T>).also { it.addAll(collection) }
        else
          LinkedHashSet<T>(it).also { it.addAll(collection) }
      } ?: collection

  fun listOfNonEmptyScopes(scopes: Iterable<Scope?>): ScopeList =
    ScopeList().also {
      for (scope in scopes) {
        if (scope != null && scope != Scope.EmptyScope)
          it.add(scope)
      }
    }
}
