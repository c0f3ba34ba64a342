/*
 * Inflates the selected-marker layout with no parent and looks up its views by id when
 * constructed.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import shaker.bar.com.R

/** Views of R.layout.marker_selected, drawn into a map marker's icon. */
class MarkerSelectedBinding private constructor(val root: View) {
    /**
     * The ids and view types match MarkerBinding, so code can fill either one the same way; a
     * missing id throws at inflate because of !!.
     */
    val layoutMarker: LinearLayout = root.findViewById<LinearLayout>(R.id.layoutMarker)!!
    val ivServiceMarker: ImageView = root.findViewById<ImageView>(R.id.ivServiceMarker)!!
    val tvPrice: TextView = root.findViewById<TextView>(R.id.tvPrice)!!
    val tvUnit: TextView = root.findViewById<TextView>(R.id.tvUnit)!!
    val icPolygon: ImageView = root.findViewById<ImageView>(R.id.icPolygon)!!

    companion object {
        fun inflate(inflater: LayoutInflater): MarkerSelectedBinding = MarkerSelectedBinding(inflater.inflate(R.layout.marker_selected, null, false))
    }
}
