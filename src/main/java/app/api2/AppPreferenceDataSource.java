/*
 * Declares stored preferences that are read and written through suspend calls. Getters resolve
 * directly to a String, Long or Boolean rather than a stream, and setters resolve to Unit. Each
 * isShow... reader has a setShow... writer that takes no value, so the value written is fixed by
 * the implementation. fetchSwitchType is the one non-suspending member: it returns a Flow of
 * SwitchType, and setSwitchType writes that value.
 */
package app.api2;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import shaker.bar.com.presentation.support.constant.SwitchType;

import org.jetbrains.annotations.NotNull;

public interface AppPreferenceDataSource {
    Object getLastSentAdId(@NotNull Continuation<? super String> continuation);

    Object getObleRiaPopupDismissDate(@NotNull Continuation<? super String> continuation);

    /**
     * The date is read back as a Long, but saveReviewExpandableTooltipLastShowDate takes no
     * argument, so the implementation chooses the stored value.
     */
    Object getReviewExpandableLastShowDate(@NotNull Continuation<? super Long> continuation);

    Object getSellerOfProductCompareSorting(@NotNull Continuation<? super String> continuation);

    Object getWishListSortId(@NotNull Continuation<? super String> continuation);

    @NotNull
    Flow<SwitchType> fetchSwitchType();

    Object saveLastSentAdId(@NotNull String adId, @NotNull Continuation<? super Unit> continuation);

    Object saveReviewExpandableTooltipLastShowDate(@NotNull Continuation<? super Unit> continuation);

    /**
     * The dismiss date is passed as a String, so its format is whatever the caller supplies.
     */
    Object setObleRiaPopupDismissDate(@NotNull String date, @NotNull Continuation<? super Unit> continuation);

    /**
     * No getter for the event popup id is declared in this interface.
     */
    Object setEventPopupId(int id, @NotNull Continuation<? super Unit> continuation);

    Object setSellerOfProductCompareSorting(@NotNull String sorting, @NotNull Continuation<? super Unit> continuation);

    Object setWishListSortId(@NotNull String sortId, @NotNull Continuation<? super Unit> continuation);

    Object isFirstAppOpen(@NotNull Continuation<? super Boolean> continuation);

    Object setFirstAppOpen(@NotNull Continuation<? super Unit> continuation);

    Object isShowCuCoachMark(@NotNull Continuation<? super Boolean> continuation);

    Object isShowFolderTooltip(@NotNull Continuation<? super Boolean> continuation);

    Object isShowLocationGuidePopup(@NotNull Continuation<? super Boolean> continuation);

    Object isShowLocationPopup(@NotNull Continuation<? super Boolean> continuation);

    Object isShowNotificationGuideBottomSheet(@NotNull Continuation<? super Boolean> continuation);

    Object isShowPickupGuideBottomSheet(@NotNull Continuation<? super Boolean> continuation);

    Object isShowSwitchTooltip(@NotNull Continuation<? super Boolean> continuation);

    /**
     * Writer for isShowCuCoachMark; its name differs from the other setShow... writers, but it
     * likewise takes no value.
     */
    Object setShowCuCoachMarkValue(@NotNull Continuation<? super Unit> continuation);

    Object setShowFolderTooltip(@NotNull Continuation<? super Unit> continuation);

    Object setShowLocationGuidePopup(@NotNull Continuation<? super Unit> continuation);

    Object setShowLocationPopup(@NotNull Continuation<? super Unit> continuation);

    Object setShowNotificationGuideBottomSheet(@NotNull Continuation<? super Unit> continuation);

    Object setShowPickupGuideBottomSheet(@NotNull Continuation<? super Unit> continuation);

    Object setShowSwitchTooltip(@NotNull Continuation<? super Unit> continuation);

    Object setSwitchType(@NotNull SwitchType switchType, @NotNull Continuation<? super Unit> continuation);
}
