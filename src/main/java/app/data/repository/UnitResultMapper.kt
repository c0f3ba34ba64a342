/*
 * Maps a Unit body to Unit, for responses carrying no data.
 */
package app.data.repository

internal object UnitResultMapper : (Unit) -> Unit {

    override operator fun invoke(it: Unit) {
        /* NO OP */
    }
}
