package app.account

import api.ApiService
import coupon.ApplicableCoupon
import account.dto.FindId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import shaker.bar.com.data.model.response.account.FindIdRes
import shaker.bar.com.data.model.response.account.UserRes
import shaker.bar.com.data.model.response.coupon.ApplicableCouponRes
import shaker.bar.com.data.model.response.coupon.CouponRes
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper
import shaker.bar.com.domain.model.coupon.Coupon
import shaker.bar.com.domain.model.user.User
import app.ui.state.UiState

/**
 * Each public call returns a flow that emits exactly one API response, converted to a UiState, and
 * then completes.
 */
class AccountRepository(private val api: ApiService) {

    fun getApplicableCartCoupon(couponIds: List<Int?>): Flow<UiState<ApplicableCoupon>> =
        ApplicableCouponResultFlow(
            flow<ApiResponse<ApplicableCouponRes>> {
                // The flow builder is cold, so no request is made when this function is called;
                // every collection sends a new request.
                ApplicableCartCouponFetcher(this@AccountRepository, couponIds)(this)
            }
        )

    fun patchNightAdvertise(userId: Int, isNightAdvertise: Boolean): Flow<UiState<User>> =
        UserProfileResultFlow(
            flow<ApiResponse<UserRes>> {
                NightAdvertisePatcher(this@AccountRepository, userId, isNightAdvertise)(this)
            }
        )

    class NightAdvertisePatcher(
        private val repository: AccountRepository,
        private val userId: Int,
        private val isNightAdvertise: Boolean,
    ) {
        suspend operator fun invoke(collector: FlowCollector<ApiResponse<UserRes>>) {
            // Only the night-advertise flag is sent inside the "profile" object.
            val body = JSONObject()
            val profile = JSONObject()
            // With isNightAdvertise = true the body is {"profile": {"is_night_advertise": true}}.
            profile.put("is_night_advertise", isNightAdvertise)
            body.put("profile", profile)
            val requestBody = body.toString()
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            // The collector receives the response only after the request returns, and that single
            // value is all this flow emits.
            collector.emit(repository.api.patchAccountsUser(requestBody, userId))
        }
    }

    fun patchProfilePrivacy(
        userId: Int,
        isAdvertise: Boolean,
        isOptionalPrivacyAgreed: Boolean,
        isNightAdvertise: Boolean,
    ): Flow<UiState<User>> =
        UserResultFlow(
            flow<ApiResponse<UserRes>> {
                ProfilePrivacyPatcher(
                    this@AccountRepository,
                    userId,
                    isAdvertise,
                    isOptionalPrivacyAgreed,
                    isNightAdvertise,
                )(this)
            }
        )

    class ProfilePrivacyPatcher(
        private val repository: AccountRepository,
        private val userId: Int,
        private val isAdvertise: Boolean,
        private val isOptionalPrivacyAgreed: Boolean,
        private val isNightAdvertise: Boolean,
    ) {
        suspend operator fun invoke(collector: FlowCollector<ApiResponse<UserRes>>) {
            val body = JSONObject()
            val profile = JSONObject()
            profile.put("is_optional_privacy_agreed", isOptionalPrivacyAgreed)
            profile.put("is_advertise", isAdvertise)
            // All three flags are always sent together, giving {"profile":
            // {"is_optional_privacy_agreed": …, "is_advertise": …, "is_night_advertise": …}}.
            profile.put("is_night_advertise", isNightAdvertise)
            body.put("profile", profile)
            val requestBody = body.toString()
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            collector.emit(repository.api.patchAccountsUser(requestBody, userId))
        }
    }

    object FindIdMapper : (FindIdRes) -> FindId {
        override fun invoke(res: FindIdRes): FindId = res.mapToDomain()
    }

    class UserProfileResultFlow(private val upstream: Flow<ApiResponse<UserRes>>) :
        Flow<UiState<User>> {
        override suspend fun collect(collector: FlowCollector<UiState<User>>) =
            upstream.collect(UserProfileResultCollector(collector))

        class UserProfileResultCollector(private val collector: FlowCollector<UiState<User>>) :
            FlowCollector<ApiResponse<UserRes>> {
            // Every upstream response is converted as it arrives, so the downstream gets the same
            // number of values in the same order.
            override suspend fun emit(value: ApiResponse<UserRes>) =
                collector.emit(value.toResultWrapper(mapper = UserProfileMapper))
        }
    }


    object UserProfileMapper : (UserRes) -> User {
        override fun invoke(userRes: UserRes) = userRes.mapToDomain()
    }

    class CouponListResultFlow(private val upstream: Flow<ApiResponse<List<CouponRes>>>) :
        Flow<UiState<List<Coupon>>> {
        override suspend fun collect(collector: FlowCollector<UiState<List<Coupon>>>) =
            upstream.collect(CouponListResultCollector(collector))

        class CouponListResultCollector(private val collector: FlowCollector<UiState<List<Coupon>>>) :
            FlowCollector<ApiResponse<List<CouponRes>>> {
            override suspend fun emit(value: ApiResponse<List<CouponRes>>) =
                collector.emit(value.toResultWrapper(mapper = CouponListMapper))
        }
    }

    /**
     * Elements are mapped one by one in order, so an empty response list maps to an empty list.
     */
    object CouponListMapper : (List<CouponRes>) -> List<Coupon> {
        override fun invoke(res: List<CouponRes>) = res.map { it.mapToDomain() }
    }

    class ApplicableCartCouponFetcher(
        private val repository: AccountRepository,
        private val couponIds: List<Int?>,
    ) {
        suspend operator fun invoke(collector: FlowCollector<ApiResponse<ApplicableCouponRes>>) {
            // An empty id list is sent as no parameter at all.
            val joinedIds = if (couponIds.isEmpty()) null else couponIds.joinToString(",")
            collector.emit(repository.api.getApplicableCartCoupon(joinedIds))
        }
    }

    class ApplicableCouponResultFlow(private val upstream: Flow<ApiResponse<ApplicableCouponRes>>) :
        Flow<UiState<ApplicableCoupon>> {
        /**
         * Collection is delegated to the upstream flow, so cancelling the downstream collector
         * also cancels the request.
         */
        override suspend fun collect(collector: FlowCollector<UiState<ApplicableCoupon>>) =
            upstream.collect(
                collector = ApplicableCouponResultCollector(collector)
            )

        class ApplicableCouponResultCollector(
            private val collector: FlowCollector<UiState<ApplicableCoupon>>,
        ) :
            FlowCollector<ApiResponse<ApplicableCouponRes>> {
            override suspend fun emit(value: ApiResponse<ApplicableCouponRes>) =
                collector.emit(value.toResultWrapper(mapper = ApplicableCouponMapper))
        }
    }

    object ApplicableCouponMapper : (ApplicableCouponRes) -> ApplicableCoupon {
        override fun invoke(res: ApplicableCouponRes) = res.mapToDomain()
    }

    object UserResMapper : (UserRes) -> User {
        override fun invoke(userRes: UserRes) = userRes.mapToDomain()
    }

    class UserResultFlow(private val upstream: Flow<ApiResponse<UserRes>>) :
        Flow<UiState<User>> {
        override suspend fun collect(collector: FlowCollector<UiState<User>>) =
            upstream.collect(collector = UserResultCollector(collector))

        class UserResultCollector(private val collector: FlowCollector<UiState<User>>) :
            FlowCollector<ApiResponse<UserRes>> {
            override suspend fun emit(value: ApiResponse<UserRes>) =
                collector.emit(value.toResultWrapper(mapper = UserResMapper))
        }
    }

}
