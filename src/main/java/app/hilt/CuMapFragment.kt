package app.hilt

import androidx.fragment.app.Fragment

/** Map tab of the CU screen (CuActivity); the CU map itself is shown by CuMapActivity. */
class CuMapFragment : Fragment()
