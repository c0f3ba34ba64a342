package app.ads.cache

import java.util.Locale

internal object CountryCodes {

    /**
     * For example, "DE" gives "DEU".
     */
    fun convertToThreeLetterCode(code: String): String {
        // Convert a two-letter country code to three-letter using Locale.
        // An invalid region makes Locale.Builder throw IllformedLocaleException.
        return Locale.Builder().setRegion(code).build().isO3Country
    }
}
