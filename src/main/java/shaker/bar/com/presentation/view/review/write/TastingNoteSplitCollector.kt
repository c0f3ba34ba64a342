package shaker.bar.com.presentation.view.review.write

import shaker.bar.com.domain.model.review.TastingNoteElement

/**
 * 시음 노트 분리 수신 함수
 * 
 * 시음 노트 요소를 수신하여 아로마, 테이스트, 피니시 키워드로 분리합니다.
 * 
 * **기능:**
 * - 시음 노트 요소 리스트 수신
 * - allTastingNotesKeywords 업데이트
 * - "Tasting Notes" 항목에서 아로마, 테이스트, 피니시 정보 추출
 * - 각 섹션의 키워드를 쉼표로 분리하여 리스트로 변환
 * - TastingNoteElement로 변환하여 각 추천 키워드 상태 업데이트
 * 
 * @param elements 시음 노트 요소 리스트
 */
internal suspend fun ReviewWriteViewModel.tastingNoteSplitCollector(elements: List<TastingNoteElement>) {
    // Copies the input so later changes to the caller's list don't show here.
    allTastingNotesKeywords.value = ArrayList(elements)
    reviewItemInformation.value.forEach { item ->
        if (item.title.contains("Tasting Notes")) {
            val aroma = item.info.find { it.label == "Aroma" }
            val taste = item.info.find { it.label == "Taste" }
            val finish = item.info.find { it.label == "Finish" }

            // Spaces are stripped before splitting, so "Oak, Plum" gives ["Oak","Plum"]; a missing
            // label passes null.
            val aromaList =
                toTastingNoteElements(
                    aroma?.value
                        ?.replace(" ", "")
                        ?.split(","),
                )
            val tasteList =
                toTastingNoteElements(
                    taste?.value
                        ?.replace(" ", "")
                        ?.split(","),
                )
            val finsList =
                toTastingNoteElements(
                    finish?.value
                        ?.replace(" ", "")
                        ?.split(","),
                )

            // Each section gets only its own keywords.
            _aromaRecommendationsKeywords.value = aromaList
            _tasteRecommendationsKeywords.value = tasteList
            _finishRecommendationsKeywords.value = finsList
        }
    }
}
