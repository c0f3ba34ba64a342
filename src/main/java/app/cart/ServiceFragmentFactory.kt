/*
 * Creates the cart fragment for each service type. With this factory, a fragment manager can
 * rebuild the seven known cart fragments by class name through their no-argument constructors.
 * Every other name goes to the default FragmentFactory. create picks the same fragments directly
 * from a ServiceType.
 */
package app.cart

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.view.cart.CartFragment

class ServiceFragmentFactory : FragmentFactory() {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        // Nested classes have a $ in their JVM names, for example CartFragment$PartnerCartFragment
        // after the package name, and each branch matches that exact string.
        return when (className) {
            CartFragment.PartnerCartFragment::class.java.name -> CartFragment.PartnerCartFragment()
            CartFragment.StoreCartFragment::class.java.name -> CartFragment.StoreCartFragment()
            CartFragment.ShipmentCartFragment::class.java.name -> CartFragment.ShipmentCartFragment()
            CartFragment.CuCartFragment::class.java.name -> CartFragment.CuCartFragment()
            CartFragment.TelvaTroCartFragment::class.java.name -> CartFragment.TelvaTroCartFragment()
            CartFragment.GlobalShipmentCartFragment::class.java.name -> CartFragment.GlobalShipmentCartFragment()
            CartFragment.CuBarCartFragment::class.java.name -> CartFragment.CuBarCartFragment()
            else -> super.instantiate(classLoader, className)
        }
    }

    fun create(serviceType: ServiceType) : Fragment =
        when (serviceType) {
            ServiceType.Partner -> CartFragment.PartnerCartFragment()
            ServiceType.Store -> CartFragment.StoreCartFragment()
            ServiceType.Shipment -> CartFragment.ShipmentCartFragment()
            ServiceType.CU -> CartFragment.CuCartFragment()
            ServiceType.CuBar -> CartFragment.CuBarCartFragment()
            ServiceType.TelvaTroShop -> CartFragment.TelvaTroCartFragment()
            ServiceType.GlobalShipment -> CartFragment.GlobalShipmentCartFragment()
        }
}
