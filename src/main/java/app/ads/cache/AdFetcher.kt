/*
 * Performs one ad request over HTTP and turns its outcome into a NestAdResponseState.
 * getDataInfoTask builds the URL, fetches it within a timeout, parses a 200 body into an
 * ObleRiaResponse and sorts the result into success, insufficient ads or an error code. An
 * ActionLog row tracks the request: it is upserted when the flow starts and deleted once the fetch
 * finishes without throwing. Every failure ends in reportError, which either passes the error to
 * the global exception handler or deletes the log row.
 */
package app.ads.cache

import android.content.Context
import app.ads.AdRequest
import app.ads.ObleRia
import app.nest.ads.VastModelResponse
import ads.cache.ActionLog
import ads.cache.ActionLogDao
import ads.network.AdRequestUrlBuilder
import ads.network.HttpFetcher
import ads.network.RequestUrlBuilder as UrlBuilder
import app.ads.cache.JsonHolder.json
import ads.network.UrlConnectionFetcher
import com.obleria.sdk.model.error.ObleRiaAdError
import com.obleria.sdk.model.response.NestAdResponseState
import com.obleria.sdk.model.response.ObleRiaResponse
import com.obleria.sdk.room.ActionLogDatabase
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext
import exception.HttpErrorException
import exception.NestAdsException
import errors.ErrorCode

object AdFetcher {

    /**
     * Converts any exception into a NestAdsException using the context, then routes it through
     * reportError, so thrown failures and error codes share one reporting path.
     */
    internal fun handleException(
        e: Exception, actionLog: ActionLog, context: Context, actionLogDao: ActionLogDao?
    ): NestAdResponseState.Error {
        return reportError(e.toObleRiaException(context), actionLog, actionLogDao)
    }

    internal fun reportError(
        obleRiaException: NestAdsException, actionLog: ActionLog, actionLogDao: ActionLogDao?
    ): NestAdResponseState.Error {
        val errorCode = ErrorCode.of(obleRiaException.errorCode)
        // Reportable codes go to the global handler together with the log, and nothing is reported
        // when no handler is set. For other codes the logged request is deleted from the DAO
        // instead.
        if (errorCode.shouldReport()) {
            ObleRia.globalExceptionHandler?.caughtException(obleRiaException, actionLog)
        } else {
            actionLogDao?.deleteById(actionLog.id)
        }
        return NestAdResponseState.Error(obleRiaException.adError)
    }

    /**
     * Returns Success or InsufficientAds only when a 200 body parses and passes the count checks;
     * every other outcome returns an Error. A null DAO, such as when no database instance is
     * available, skips all logging.
     */
    internal suspend fun getDataInfoTask(
        context: Context,
        placementCode: String,
        adDeliveryCodeList: List<String>?,
        adRequest: AdRequest,
        adCount: Int = 1,
        httpFetcher: HttpFetcher = UrlConnectionFetcher(),
        actionLogDao: ActionLogDao? = ActionLogDatabase.getInstance(context)?.actionLogDao(),
        urlBuilder: UrlBuilder = AdRequestUrlBuilder()
    ): NestAdResponseState {
        return withContext(AppDispatchers.ioDisPatcher) {

            var resultOutput: NestAdResponseState? = null
            // Writes into the shared user field object, so these values remain set after this call
            // and are what the URL builder reads below.
            val obleRiaUserField = ObleRia.obleRiaUserField
            obleRiaUserField.gender = adRequest.genderToDelivery()
            obleRiaUserField.loginId = adRequest.publisherProvidedId
            obleRiaUserField.age = adRequest.age

            // Stays UNKNOWN if no branch sets it and no result is produced; it is read at the end
            // to build the error.
            var errorCode = ErrorCode.UNKNOWN
            var urlMessage: String? = null

            val url = urlBuilder.buildRequestUrl(
                placementCode,
                adDeliveryCodeList,
                adRequest,
                adCount,
                obleRiaUserField
            )

            // Starts with an empty response and a default id. onStart swaps in the id returned by
            // upsert, and the 200 branch fills adResponse.
            var actionLog = ActionLog(
                url = url,
                adResponse = "",
                placementCode = placementCode,
                timeout = adRequest.httpTimeoutMillis,
                requestUrl = url
            )

            try {
                // launchIn(this) starts a child in this withContext scope. withContext does not
                // return until that child finishes, and a failure in the child is rethrown here,
                // so it reaches the catch below. With httpTimeoutMillis null the timeout passed is
                // 1000 ms.
                withContext(AppDispatchers.ioDisPatcher) {
                    flow {
                        // open the connection and emit it
                        emit(httpFetcher.get(url, false))
                    }.takeUntilTimeout(adRequest.httpTimeoutMillis?.toLong() ?: 1000L)
                        .onStart {
                            // Runs before the fetch, so the request is logged even if the
                            // connection fails. The copy keeps the generated id for the later
                            // delete and for error reporting.
                            actionLogDao?.let { dao ->
                                dao.upsert(actionLog).let { actionLogId ->
                                    actionLog = actionLog.copy(id = actionLogId)
                                }
                            }
                        }
                        .catch { throwable ->
                            throw throwable
                        }
                        .onEach { urlConnection ->
                            try {
                                when (urlConnection.responseCode) {
                                    200 -> {
                                        val rawString: String =
                                            urlConnection.inputStream.bufferedReader().use {
                                                val builderFull = StringBuilder()
                                                // Every line gets a trailing newline, including the
                                                // last one, so a body "a\nb" is read back as
                                                // "a\nb\n".
                                                it.forEachLine { line -> builderFull.append(line + "\n") }
                                                builderFull.toString()
                                            }

                                        actionLogDao?.upsert(actionLog)
                                        actionLog = actionLog.copy(adResponse = rawString)
                                        urlMessage = rawString

                                        var obleRiaResponse = json.decodeFromString<ObleRiaResponse>(rawString)
                                        val creatives = obleRiaResponse.creatives
                                        if (!creatives.isNullOrEmpty()) {
                                            // A creative carrying a VAST string has it parsed into
                                            // a document and wrapped in VastModelResponse. If
                                            // there is no VAST, or parsing yields null, the
                                            // creative is kept unchanged.
                                            obleRiaResponse = obleRiaResponse.copy(creatives = creatives.map { creative ->
                                                creative.vast?.let { XmlUtils.stringToDocument(it) }
                                                    ?.let { document ->
                                                        creative.copy(
                                                            vastModelResponse = VastModelResponse(
                                                                document
                                                            )
                                                        )
                                                    } ?: creative
                                            })
                                        }
                                        val obleRiaResponseStatus = obleRiaResponse.status
                                        // A non-null status wins over the count checks: even a
                                        // response with enough creatives becomes an error, using
                                        // the code taken from status.
                                        when {
                                            obleRiaResponseStatus != null -> {
                                                errorCode = ErrorCode.of(obleRiaResponseStatus)
                                            }

                                            obleRiaResponse.isSuccess(adCount) -> {
                                                resultOutput =
                                                    NestAdResponseState.Success(
                                                        obleRiaResponse,
                                                        actionLog
                                                    )
                                            }

                                            // Checked only after isSuccess has failed for the same
                                            // adCount.
                                            obleRiaResponse.isInsufficientAds(adCount) -> {
                                                resultOutput =
                                                    NestAdResponseState.InsufficientAds(
                                                        obleRiaResponse,
                                                        actionLog
                                                    )
                                            }

                                            else -> {
                                                errorCode = ErrorCode.NO_ADS
                                            }
                                        }
                                    }

                                    400 -> {
                                        errorCode = ErrorCode.BAD_REQUEST
                                    }

                                    500 -> {
                                        errorCode = ErrorCode.INTERNAL_SERVER_ERROR
                                    }

                                    else -> {
                                        // Example: code 404 with message "Not Found" gives "Not
                                        // Found HTTP response code: 404", while a null or blank
                                        // message gives "HTTP response code: 404". The exception
                                        // ends up in handleException.
                                        val responseCode = urlConnection.responseCode
                                        val message = urlConnection.responseMessage
                                            ?.takeIf { it.isNotBlank() }
                                            ?.let { "$it HTTP response code: ${urlConnection.responseCode}" }
                                            ?: ("HTTP response code: ${urlConnection.responseCode}")

                                        throw HttpErrorException(responseCode, message)
                                    }
                                }
                            } finally {
                                // Runs for every response code, including the throwing branch, so
                                // the connection is released before any error propagates.
                                urlConnection.disconnect()
                            }
                        }.flowOn(AppDispatchers.ioDisPatcher)
                        .launchIn(this)
                }
            } catch (e: Exception) {
                // Uses the latest actionLog copy, so its id and any captured response reach
                // reportError.
                return@withContext handleException(e, actionLog, context, actionLogDao)
            }


            // Reached whenever the flow completed without throwing, whether or not a result was
            // produced. For codes that are not reported, reportError then deletes the same id a
            // second time.
            actionLogDao?.deleteById(actionLog.id)

            // A null resultOutput means an error code was set from status, NO_ADS, 400 or 500, or
            // was left UNKNOWN. That code and its message are wrapped into the returned Error.
            return@withContext resultOutput ?: reportError(
                NestAdsException(ObleRiaAdError(errorCode.code, errorCode.message)),
                actionLog,
                actionLogDao
            )

        }
    }

}
