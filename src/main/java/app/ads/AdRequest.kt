package app.ads

import ads.tracking.Gender
import app.ads.cache.CountryCodes

/**
 * A class for holding ad request information such as demographic information and targeting
 * information.
 *
 * <p>Ad requests are built using the {@link AdRequest.Builder} class.
 */
class AdRequest() {

    /**
     * The user's gender.
     */
    var gender: Int? = AdRequest.NEST_ADS_GENDER_UNKNOWN
        /**
         * Only the constructor below and the primary defaults set this; there is no public setter.
         */
        private set

    /**
     * The user's age.
     */
    var age: Int? = -1
        private set

    /**
     * A string uniquely identifying the user.
     */
    var publisherProvidedId: String? = null
        private set

    /**
     * Represents the three-letter ISO 3166-1 alpha-3 code of the user's current country.
     * By default, this is the country code determined by ObleRia.
     * If ObleRia has not been initialized, this is "UNKNOWN".
     * Examples (country -> country code): South Korea -> KOR, USA -> USA
     */
    var country: String? = if (ObleRia.isInitialized) CountryCodes.convertToThreeLetterCode(ObleRia.obleRiaUserField.country) else "UNKNOWN"
        private set

    /**
     * Represents the ISO 639-1 code of the user's current preferred language.
     * By default, this is the current language determined by ObleRia.
     * If ObleRia has not been initialized, this is "UNKNOWN".
     */
    var language: String? = if (ObleRia.isInitialized) ObleRia.obleRiaUserField.language else "UNKNOWN"
        private set

    /**
     * The HTTP timeout in milliseconds.
     */
    var httpTimeoutMillis: Int? = 1000
        private set

    /**
     * The custom targeting associated with this request.
     */
    var customTargeting: Map<String, String>? = null
        private set

    /**
     * Each key maps to the exact vararg array given to addAudienceParameters. It stays null for a
     * request made with the no-argument constructor.
     */
    var audienceParameters: Map<String, Array<out Any>>? = null
        private set

    /**
     * Converts Ad Request's gender API field to corresponding SDK request parameter.
     */
    private fun convertGender(apiField: Int?): Gender {
        // Any value other than the two known constants, including null and
        // NEST_ADS_GENDER_UNKNOWN, maps to Gender.UNKNOWN.
        return when (apiField) {
            AdRequest.NEST_ADS_GENDER_MALE -> Gender.MALE
            AdRequest.NEST_ADS_GENDER_FEMALE -> Gender.FEMALE
            else -> Gender.UNKNOWN
        }
    }

    /**
     * Converts Ad Request's gender API delivery to corresponding SDK request parameter.
     */
    internal fun genderToDelivery(): Gender {
        return convertGender(gender)
    }

    /**
     * Builder for [AdRequest].
     */
    class Builder() : AdRequestBuilder<Builder>() {
        /**
         * Both maps start empty, so a request from build() carries empty maps, never null.
         */
        private var customTargeting: MutableMap<String, String> = mutableMapOf()
        private var audienceParameters: MutableMap<String, Array<out Any>> = mutableMapOf()

        fun addCustomTargeting(key: String, value: String): Builder {
            // A later call with the same key replaces the earlier value, including one set by the
            // list overload.
            customTargeting[key] = value
            return self()
        }

        fun addCustomTargeting(key: String, values: List<String>): Builder {
            // Values are stored as one comma-joined string, e.g. ["a", "b"] becomes "a,b".
            customTargeting[key] = values.joinToString(",")
            return self()
        }

        fun addAudienceParameters(key: String, vararg values: Any): Builder {
            this.audienceParameters[key] = values
            return self()
        }

        /**
         * Returning the concrete type keeps chained calls inherited from AdRequestBuilder typed as
         * Builder.
         */
        override fun self(): Builder {
            return this
        }

        fun build(): AdRequest {
            // The argument order must match the secondary constructor, where publisherProvidedId
            // comes before age.
            return AdRequest(gender, publisherProvidedId, age, country, language, httpTimeoutMillis, customTargeting, audienceParameters)
        }
    }

    /**
     * The primary constructor runs first, so the ObleRia-based country and language defaults are
     * evaluated and then replaced by the given values.
     */
    constructor(gender: Int?, publisherProvidedId: String?, age: Int?, country: String?, language: String?, httpTimeoutMillis: Int?, customTargeting: Map<String, String>, audienceParameters: Map<String, Array<out Any>>) : this() {
        this.gender = gender
        this.publisherProvidedId = publisherProvidedId
        this.age = age
        this.country = country
        this.language = language
        this.httpTimeoutMillis = httpTimeoutMillis
        this.customTargeting = customTargeting
        this.audienceParameters = audienceParameters
    }

    companion object {

        /**
         * Represents gender of a user.
         */
        const val NEST_ADS_GENDER_UNKNOWN : Int = 0
        const val NEST_ADS_GENDER_MALE = 1
        const val NEST_ADS_GENDER_FEMALE = 2

        // Ad error codes
        const val ERROR_CODE_BAD_REQUEST = 4000
        const val ERROR_CODE_INVALID_REQUEST = 4001
        const val ERROR_CODE_INSUFFICIENT_ADS = 3001
        const val ERROR_CODE_INTERNAL_SERVER_ERROR = 5000
        const val ERROR_CODE_NO_ADS = 3000
        const val ERROR_CODE_NOT_INITIALIZED = 1000
        const val ERROR_CODE_TIME_OUT = 5001
        const val ERROR_CODE_NOT_CONNECTED_INTERNET = 5002
        const val ERROR_CODE_UNKNOWN = 9999
    }
}
