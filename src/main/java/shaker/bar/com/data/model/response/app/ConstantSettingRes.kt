/*
 * Decodes a settings payload and maps it to the domain ConstantSetting.
 */
package shaker.bar.com.data.model.response.app

import domain.ConstantSetting
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConstantSettingRes(
	@SerialName("card_interest_free_url")
	val cardInterestFreeUrl: String = ""
) {
	/**
	 * A missing card_interest_free_url key decodes as an empty string, which is passed on
	 * unchanged.
	 */
	fun mapToDomain(): ConstantSetting = ConstantSetting(
		cardInterestFreeUrl = cardInterestFreeUrl
	)
	
}
