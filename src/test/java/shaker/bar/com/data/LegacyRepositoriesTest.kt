/*
 * Exercises the older notice and feature-flag repositories and a use case against the backend
 * through a real Retrofit client. Each Flow's first emission is unwrapped as Resource.Success. The
 * notice test relies on call order: list, has-new flag, mark as read, then detail and flag again.
 */
package shaker.bar.com.data

import api.EtcService
import api.NoticeService
import app.di2.SerializationSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import qk.Resource
import retrofit2.Retrofit
import shaker.bar.com.data.network.ApiResponseCallAdapterFactory
import shaker.bar.com.data.network.backendUrl
import shaker.bar.com.data.repository.EtcRepositoryImpl
import shaker.bar.com.data.repository.NoticeRepositoryImpl
import shaker.bar.com.domain.usecase.GetFeatureFlagsMapUseCase
import shaker.bar.com.run.AppTestRunner

/** The older data layer (api.* services → repositories → use cases) against the backend stand-in. */
@RunWith(AppTestRunner::class)
class LegacyRepositoriesTest {
    // Built as shaker.bar.com.di.NetworkModule.provideRetrofit builds it; that module joins the build with the screens.
    private val retrofit = Retrofit.Builder()
        .addConverterFactory(SerializationSettings.converterFactory)
        .baseUrl(backendUrl("https://api.beverage-store.example/"))
        .addCallAdapterFactory(ApiResponseCallAdapterFactory(CoroutineScope(Dispatchers.IO)))
        .build()

    /**
     * The cast throws ClassCastException for any other Resource, so an error result fails the test
     * at the unwrap rather than at an assertion.
     */
    private fun <T> Resource<T>.data(): T = (this as Resource.Success).data

    /**
     * The body ends in an assertion returning Unit, so runBlocking yields Unit and JUnit sees a
     * void test method.
     */
    @Test
    fun readingANoticeClearsItsNewMark() = runBlocking {
        val notices = NoticeRepositoryImpl(retrofit.create(NoticeService::class.java))
        // first throws NoSuchElementException if no notice is new, so the data must hold at least
        // one.
        val newOne = notices.fetchNoticeList().first().data().first { it.isNew }
        assertTrue(notices.fetchNoticeHasNew().first().data().noticeHasNew)

        notices.updateReadNotice(newOne.id).first().data()

        assertFalse(notices.fetchNoticeDetail(newOne.id).first().data().isNew)
        // The flag clears after one read, so this passes only if that notice was the sole new one.
        assertFalse(notices.fetchNoticeHasNew().first().data().noticeHasNew)
    }

    @Test
    fun featureFlagsComeKeyedWithTheirState() = runBlocking {
        val flags = GetFeatureFlagsMapUseCase(EtcRepositoryImpl(retrofit.create(EtcService::class.java)))()
        assertTrue(flags.getValue(1).active)
        assertFalse(flags.getValue(3).active)
        assertEquals("cu_bar", flags.getValue(2).name)
    }

    @Test
    fun anUnknownNoticeIsAnError() = runBlocking {
        val detail = NoticeRepositoryImpl(retrofit.create(NoticeService::class.java)).fetchNoticeDetail(9999).first()
        assertTrue(detail is Resource.ApiError)
    }
}
