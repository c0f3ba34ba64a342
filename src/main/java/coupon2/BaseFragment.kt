/*
 * Base fragment that inflates its layout through data binding and ties the binding to the
 * fragment's view lifecycle. Subclasses give the layout id and a title for their host.
 */
package coupon2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/** Fragment whose view is the data-bound layoutResId; title names it for its host. */
abstract class BaseFragment<T : ViewDataBinding>(private val layoutResId: Int) : Fragment() {

    lateinit var binding: T
        protected set

    abstract val title: String?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, layoutResId, container, false)
        // The view lifecycle owner lets LiveData-backed expressions stop updating once the
        // fragment's view is destroyed, even while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
