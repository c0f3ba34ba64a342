/*
 * Returns the given list of strings unchanged, as a reusable function object.
 */
package shaker.bar.com.data.source

internal object AvatarUrlsIdentity : (List<String>) -> List<String> {
   override fun invoke(value: List<String>): List<String> = value
}
