package shaker.bar.com.presentation.view

import app.api2.UserApi
import android.net.Uri
import app.domain.model.BaseViewModel
import app.data.error.HomeSection
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import java.net.URLDecoder

class DeepLinkViewModel(private val accountRepository: UserApi) : BaseViewModel() {
    /**
     * replay = 1 keeps the last action, so a collector that subscribes after the emit still
     * receives the most recent link.
     */
    val collector = MutableSharedFlow<DeepLinkAction>(replay = 1)
    private val logger = collector.asSharedFlow()

    private suspend fun handleDiscountGroupLink(uri: Uri) {
        // A bare "%%" would make the link unparsable, so the first percent sign is escaped.
        val discountGroupId = (try {
            Uri.parse(uri.toString().replace("%%", "%25%"))
        } catch (e: Exception) { null })?.getQueryParameter("discount_group_id")?.let {
            (try { URLDecoder.decode(it, "UTF-8") } catch (e: Exception) { it }).toIntOrNull()
        } ?: 0
        val sellerId = (try {
            Uri.parse(uri.toString().replace("%%", "%25%"))
        } catch (e: Exception) { null })?.getQueryParameter("seller_id")?.let {
            (try { URLDecoder.decode(it, "UTF-8") } catch (e: Exception) { it }).toIntOrNull()
        } ?: 0
        val title = (try {
            Uri.parse(uri.toString().replace("%%", "%25%"))
        } catch (e: Exception) { null })?.getQueryParameter("title")?.let {
            // The second decode also turns "+" into a space. For example, "title=A%2BB" reads as
            // "A+B" and ends up as "A B".
            try { URLDecoder.decode(it, "UTF-8") } catch (e: Exception) { it }
        } ?: ""
        // Both ids must be positive. Otherwise Empty is emitted, so a collector always hears back
        // for this link type.
        if (discountGroupId > 0 && sellerId > 0) {
            collector.emit(
                DeepLinkAction.DiscountGroup(
                    discountGroupId = discountGroupId,
                    title = title,
                    sellerId = sellerId
                )
            )
        } else {
            collector.emit(DeepLinkAction.Empty)
        }
    }

    private suspend fun handleSubGroupLink(uri: Uri) {
        var groupId = (try {
            Uri.parse(uri.toString().replace("%%", "%25%"))
        } catch (e: Exception) { null })?.getQueryParameter("top_group_id")?.let {
            (try { URLDecoder.decode(it, "UTF-8") } catch (e: Exception) { it }).toIntOrNull()
        } ?: 0
        // The snake_case key is read first, and the camelCase key only when the first gives 0. A
        // negative value skips the fallback.
        if (groupId == 0) {
            groupId = (try {
                Uri.parse(uri.toString().replace("%%", "%25%"))
            } catch (e: Exception) { null })?.getQueryParameter("topGroupId")?.let {
                (try { URLDecoder.decode(it, "UTF-8") } catch (e: Exception) { it }).toIntOrNull()
            } ?: 0
        }
        var subGroupId = (try {
            Uri.parse(uri.toString().replace("%%", "%25%"))
        } catch (e: Exception) { null })?.getQueryParameter("group_id")?.let {
            (try { URLDecoder.decode(it, "UTF-8") } catch (e: Exception) { it }).toIntOrNull()
        } ?: 0
        if (subGroupId == 0) {
            subGroupId = (try {
                Uri.parse(uri.toString().replace("%%", "%25%"))
            } catch (e: Exception) { null })?.getQueryParameter("groupId")?.let {
                (try { URLDecoder.decode(it, "UTF-8") } catch (e: Exception) { it }).toIntOrNull()
            } ?: 0
        }
        val title = (try {
            Uri.parse(uri.toString().replace("%%", "%25%"))
        } catch (e: Exception) { null })?.getQueryParameter("title")?.let {
            try { URLDecoder.decode(it, "UTF-8") } catch (e: Exception) { it }
        } ?: ""

        var subTitle = (try {
            Uri.parse(uri.toString().replace("%%", "%25%"))
        } catch (e: Exception) { null })?.getQueryParameter("sub_title")?.let {
            try { URLDecoder.decode(it, "UTF-8") } catch (e: Exception) { it }
        } ?: ""
        // The camelCase key is used only when "sub_title" is missing or decodes to an empty
        // string.
        if (subTitle.isEmpty()) {
            subTitle = (try {
                Uri.parse(uri.toString().replace("%%", "%25%"))
            } catch (e: Exception) { null })?.getQueryParameter("subTitle")?.let {
                try { URLDecoder.decode(it, "UTF-8") } catch (e: Exception) { it }
            } ?: ""
        }

        // The top group wins when both ids are positive. When neither is, nothing is emitted for
        // this link.
        if (groupId > 0) {
            collector.emit(
                DeepLinkAction.TopGroup(
                    groupId = groupId,
                    title = title,
                    subTitle = subTitle
                )
            )
        } else if (subGroupId > 0) {
            collector.emit(
                DeepLinkAction.SubGroup(
                    groupId = subGroupId,
                    title = title,
                    subTitle = subTitle
                )
            )
        }
    }

    private suspend fun handleIdLink(uri: Uri) {
        val title = (try {
            Uri.parse(uri.toString().replace("%%", "%25%"))
        } catch (e: Exception) { null })?.getQueryParameter("title")?.let {
            try { URLDecoder.decode(it, "UTF-8") } catch (e: Exception) { it }
        } ?: ""
        var id = (try {
            Uri.parse(uri.toString().replace("%%", "%25%"))
        } catch (e: Exception) { null })?.getQueryParameter("id")?.let {
            try { URLDecoder.decode(it, "UTF-8") } catch (e: Exception) { it }
        } ?: ""
        if (id.isEmpty()) {
            id = (try {
                Uri.parse(uri.toString().replace("%%", "%25%"))
            } catch (e: Exception) { null })?.getQueryParameter("id")?.let {
                try { URLDecoder.decode(it, "UTF-8") } catch (e: Exception) { it }
            } ?: ""
        }
        // This is emitted even when id or title is empty. The tag reuses the title for both of its
        // fields.
        collector.emit(
            DeepLinkAction.IdLink(
                title = title,
                id = id,
                tag = HomeSection.TagSection(
                    title, "${title} 페이지"
                )
            )
        )
    }

}
