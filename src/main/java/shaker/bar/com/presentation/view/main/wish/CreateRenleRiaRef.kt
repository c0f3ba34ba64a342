/*
 * Adapts the view model's createRenleRia call into a function that takes a string and passes the
 * message on unchanged.
 */
package shaker.bar.com.presentation.view.main.wish

private class CreateRenleRiaRef(private val viewModel: MainWishViewModel) : (String) -> Unit {
    override fun invoke(message: String) {
        viewModel.createRenleRia(message)
    }
}
