/*
 * Inflates a layout by its numeric id under the app theme in Robolectric. It then checks that the
 * root carries the binding tag built from the layout's entry name plus _0.
 */
package shaker.bar.com

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import shaker.bar.com.run.AppTestRunner

@RunWith(AppTestRunner::class)
class ResourcesTest {
    @Test
    fun layoutTheCodeNamesByNumberInflatesWithItsBindingTag() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        // ProductGroupBinding inflates layout 2131558468 by its number.
        val root = LayoutInflater.from(context).inflate(2131558468, null, false)
        assertNotNull(root)
        // Reading the name back from the id keeps it out of the expected tag as a hard-coded
        // string.
        assertEquals("layout/" + context.resources.getResourceEntryName(2131558468) + "_0", root.tag)
    }
}
