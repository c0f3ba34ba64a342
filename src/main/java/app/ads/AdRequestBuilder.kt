package app.ads

import app.ads.cache.CountryCodes

/**
 * Builder for creating ad requests
 */
abstract class AdRequestBuilder<T : AdRequestBuilder<T>> {
    /**
     * Gets the publisher-provided ID
     */
    open var publisherProvidedId: String? = null
        /**
         * Writable only from subclasses; outside code changes values through the setters below.
         */
        protected set

    /**
     * Gets the gender targeting option
     */
    open var gender: Int? = GENDER_UNKNOWN
        protected set

    /**
     * Gets the age value
     */
    open var age: Int? = -1
        protected set

    /**
     * Gets the HTTP timeout in milliseconds
     */
    open var httpTimeoutMillis: Int? = 1000
        protected set

    /**
     * Gets the country code
     */
    open var country: String? = if (ObleRia.isInitialized)
        /**
         * Read once at construction: the device country as a three-letter code if ObleRia is
         * initialized, otherwise "UNKNOWN".
         */
        CountryCodes.convertToThreeLetterCode(ObleRia.obleRiaUserField.country)
    else "UNKNOWN"
        protected set

    /**
     * Gets the language code
     */
    open var language: String? = if (ObleRia.isInitialized)
        /**
         * Also fixed at construction; "UNKNOWN" until ObleRia is initialized.
         */
        ObleRia.obleRiaUserField.language
    else "UNKNOWN"
        protected set

    /**
     * Sets publisher-provided ID
     */
    fun setPublisherProvidedId(publisherProvidedId: String): T {
        this.publisherProvidedId = publisherProvidedId
        // Each setter returns self() so calls can be chained.
        return self()
    }

    /**
     * Sets gender targeting option
     */
    fun setGender(gender: Int): T {
        this.gender = gender
        return self()
    }

    /**
     * Sets age value
     */
    fun setAge(age: Int): T {
        this.age = age
        return self()
    }

    /**
     * Sets HTTP timeout
     */
    fun setHttpTimeoutMillis(timeout: Int): T {
        this.httpTimeoutMillis = timeout
        return self()
    }

    /**
     * Sets country code
     */
    fun setCountry(country: String): T {
        // Stored exactly as given; unlike the default, no three-letter conversion is applied.
        this.country = country
        return self()
    }

    /**
     * Sets language code
     */
    fun setLanguage(language: String): T {
        this.language = language
        return self()
    }

    /**
     * Returns this builder for method chaining
     */
    protected abstract fun self(): T

    companion object {
        /**
         * Gender: unknown or not specified
         */
        const val GENDER_UNKNOWN = 0

        /**
         * Gender: male
         */
        const val GENDER_MALE = 1

        /**
         * Gender: female
         */
        const val GENDER_FEMALE = 2
    }
}
