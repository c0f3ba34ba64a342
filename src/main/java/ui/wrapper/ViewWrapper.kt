/*
 * Open base class that holds an Android View for subclasses.
 */
package ui.wrapper

import android.view.View

open class ViewWrapper(val view: View)
