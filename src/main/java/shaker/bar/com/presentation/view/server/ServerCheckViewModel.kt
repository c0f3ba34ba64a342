/*
 * Checks the server status once, when the view model is created, and exposes the result as a
 * shared flow for ServerCheckActivity. A successful response does nothing. An error response's
 * JSON is parsed into a Maintenance with a title, content and a list of sections. If parsing
 * throws, a fixed default notice with code 0 and no sections is emitted instead.
 */
package shaker.bar.com.presentation.view.server

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import androidx.lifecycle.viewModelScope
import app.api2.AppConfigApi
import app.domain.model.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import maintenance.Maintenance
import app.util.getInt
import app.util.getJsonArrayOrDefault
import app.util.getString
import app.util.getStringOrNull
import app.util.onErrorJson

@HiltViewModel
class ServerCheckViewModel @Inject constructor(private val etcRepository: AppConfigApi) : BaseViewModel() {
    /**
     * MutableSharedFlow() has no replay or buffer, so a value emitted while nobody is collecting
     * is dropped rather than delivered later.
     */
    private val resultFlow = MutableSharedFlow<Maintenance>()
    val maintenance = resultFlow.asSharedFlow()

    init {
        // Starting the request in init ties it to the view model's lifetime, so configuration
        // changes do not repeat it.
        checkServerStatus()
    }

    private fun checkServerStatus() {
        viewModelScope.launch {
            // Only the error response carries the maintenance notice
            etcRepository.checkServerStatus().success {

            }.onErrorJson {
                // emit suspends until current collectors accept the value.
                resultFlow.emit(parseStatus(it.jsonString))
            }.collect()
        }
    }

    private fun parseStatus(jsonString: String): Maintenance {
        // Any exception from these steps falls through to defaultStatus. For example, jsonObject
        // throws when the body is valid JSON but not an object.
        try {
            val json = Json.parseToJsonElement(jsonString).jsonObject
            val code = json.getInt("code")
            val title = json.getString("title")
            val content = json.getString("content")

            // A section whose sub_content is missing or null gets an empty string, while title and
            // content go through getString.
            val sections = json.getJsonArrayOrDefault("sections").map { jsonElement ->
                Maintenance.Section(
                    title = jsonElement.jsonObject.getString("title"),
                    content = jsonElement.jsonObject.getString("content"),
                    subContent = jsonElement.jsonObject.getStringOrNull("sub_content") ?: "",
                )
            }

            return Maintenance(
                code = code,
                title = title,
                content = content,
                sections = sections,
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return defaultStatus()
        }
    }

    /**
     * Used only as the fallback when parseStatus throws; the text is fixed and not taken from the
     * response.
     */
    private fun defaultStatus() = Maintenance(
        code = 0,
        title = "시스템 점검 안내",
        content = "안녕하세요 예시마켓입니다.\n\n불편을 드려 정말 죄송합니다.\n현재 원활한 이용을 위하여 점검을 진행하고 있습니다.\n\n최대한 빠르게 진행 중이니\n조금만 기다려주시면 감사드리겠습니다.",
        sections = emptyList()
    )
}
