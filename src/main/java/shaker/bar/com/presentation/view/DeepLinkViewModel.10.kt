package shaker.bar.com.presentation.view

import app.domain.model.BaseViewModel

// The sealed hierarchy DeepLinkAction lists the destinations a deep link can resolve to,
// with their data and identity.
class DeepLinkViewModel : BaseViewModel() {
    /**
     * Sealed class that defines all possible deep link destinations.
     *
     * Each subclass represents a different type of action/navigation
     * that can be triggered from a deep link.
     */
    sealed class DeepLinkAction {
        /**
         * Represents an item-level deep link entry.
         */
        data class Item(
            val itemId: Int,
            val sellerId: Int?,
            val itemEntryPath: String
        ) : DeepLinkAction()

        /**
         * Represents an item-level deep link top.
         */
        data class ItemTop(
            val itemId: Int,
            val itemEntryPath: String,
            val serviceTypeIds: ArrayList<Int>
        ) : DeepLinkAction()

        /**
         * Navigate to Cu tab.
         */
        data object Cu : DeepLinkAction()

        /**
         * Navigate to Cu bar tab.
         */
        data object CuBar : DeepLinkAction()

        /**
         * Navigate to a specific Cu discount group page.
         */
        data class CuDiscountGroup(
            val discountGroupId: Int,
            val discountGroupTitle: String,
            val sellerId: Int,
        ) : DeepLinkAction()

        /**
         * Navigate to Duty-Free shop.
         */
        data object TelvaTroShop : DeepLinkAction()

        /**
         * Navigate to External Web page.
         */
        data class ExternalWeb(val url: String) : DeepLinkAction()

        /**
         * Navigate to Faq page.
         */
        data object Faq : DeepLinkAction()

        /**
         * Navigate to a full web page.
         */
        data class FullWeb(val url: String) : DeepLinkAction()

        /**
         * Navigate to Global Shipment page.
         */
        data object GlobalShipment : DeepLinkAction()

        /**
         * Navigate to the Improve page.
         */
        data object Improve : DeepLinkAction()

        /**
         * Navigate to Invitation page.
         */
        data object Invite : DeepLinkAction()

        /**
         * Navigate to an item sub group page.
         */
        data class ItemSubGroup(
            val groupId: Int,
            val title: String,
            val subTitle: String
        ) : DeepLinkAction()

        /**
         * Navigate to login.
         */
        data object Login : DeepLinkAction()

        /**
         * Navigate to main tab's page.
         * @param argTab the tab to open
         */
        data class MainTab(val argTab: String) : DeepLinkAction()

        /**
         * Navigate to an item top group page.
         */
        data class ItemTopGroup(
            val groupId: Int,
            val title: String,
            val subTitle: String
        ): DeepLinkAction()

        /**
         * Navigate to Error page.
         */
        data object Error : DeepLinkAction()

        /**
         * Clear the destinations on top and navigate to login.
         */
        data object LoginClearTop : DeepLinkAction()

        /**
         * Finish the activity.
         */
        data object Finish : DeepLinkAction()
    }

}
