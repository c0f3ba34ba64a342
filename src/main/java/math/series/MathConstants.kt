/*
 * Precomputes ln 2 and bounds derived from double epsilon.
 */
package math.series

import kotlin.math.ln
import kotlin.math.sqrt
import kotlin.math.ulp

private object MathConstants {
    @JvmField
    val LN2 = ln(2.0)

    @JvmField
    val epsilon = 1.0.ulp
    @JvmField
    val taylor_2_bound = sqrt(epsilon)
    @JvmField
    val taylor_n_bound = sqrt(taylor_2_bound)
    @JvmField
    val upper_taylor_2_bound = 1 / taylor_2_bound
    @JvmField
    val upper_taylor_n_bound = 1 / taylor_n_bound
}
