/*
 * Lays out the tasting-note section of a review screen as a centered vertical stack: a heading
 * with an optional marker and a notice line, then two caller-supplied composable slots, then a
 * button for a more detailed note. The composable holds no state of its own. The caller owns the
 * expansion flag and passes it in as isExpanded, and onExpandClick is the only way the button
 * reports back. A preview function wires the slots to sample data, keeping four integer values in
 * remembered state and handing each one to its consumer together with a setter lambda.
 */
package app.review.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.theme.body1_400
import app.ui.theme.body2_400
import app.ui.theme.gray400
import app.ui.theme.gray500
import app.ui.theme.gray900
import app.ui.theme.orange500
import app.ui.theme.title1_500
import app.ui.theme.title1_600
import app.ui.theme.white

/**
 * Renders the two slots in the order they are given, with the note form above the taste component,
 * so swapping the arguments changes their order on screen.
 */
@Composable
fun TastingNoteComponent(
    reviewTastingNoteComponent: @Composable () -> Unit,
    reviewWineTasteComponent: @Composable () -> Unit,
    isExpanded: Boolean,
    onExpandClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied first and then extended with full width and padding, so any
    // size or padding it sets combines with these rather than being replaced.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp
            ),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 테이스팅 노트 리뷰
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(
                4.dp
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The heading and its optional marker sit in one row so the marker text follows the
            // heading on the same line, aligned by their top edges.
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "테이스팅 노트 리뷰",
                    style = title1_600,
                    color = gray900
                )

                Text(
                    text = " (선택)",
                    style = body1_400,
                    color = gray500
                )
            }

            Text(
                text = "리뷰에 노출 되며 내 리뷰에서 다시 볼 수 있어요.",
                style = body2_400,
                color = orange500
            )
        }

        // 테이스팅 노트 리뷰 입력 폼
        reviewTastingNoteComponent()

        //와인 맛 1,2,3
        reviewWineTasteComponent()

        // The button is shown only while collapsed. The click just calls onExpandClick, so the
        // button stays visible until the caller changes the flag it passes as isExpanded.
        if (!isExpanded) {
            // 더 자세한 테이스팅 노트로 기록하기
            Surface(
                shape = RoundedCornerShape(6.dp),
                color = white,
                border = BorderStroke(1.dp, gray400),
                modifier = Modifier.clickable(onClick = { onExpandClick() })
            ) {

                Text(
                    text = "더 자세한 테이스팅 노트로 기록하기",
                    color = gray500,
                    style = title1_500,
                    modifier = Modifier.padding(
                        top = 10.dp,
                        bottom = 10.dp,
                        start = 20.dp,
                        end = 20.dp,
                    )
                )
            }
        }
    }
}

/**
 * Uses sample data with isExpanded set to false so the expand button appears; the click handler is
 * empty, so clicking it in the preview changes nothing.
 */
@Preview
@Composable
fun TastingNoteComponentPreview() {
    // 각 BasicComponent의 값 상태를 Remember로 관리
    var basicValue1 by remember { mutableStateOf(0) }
    // Each Pair below pairs the value read during this composition with a setter. Calling the
    // setter writes state, which recomposes the preview and rebuilds the list with the new value;
    // for example, setting 2 makes the next list hold 2 for that entry.
    var basicValue2 by remember { mutableStateOf(0) }
    var basicValue3 by remember { mutableStateOf(0) }
    var basicValue4 by remember { mutableStateOf(0) }


    // 각 기본 테이스팅 컴포넌트 정의
    val basicComponents = listOf(
        Triple(
            "깊은 향", // 컴포넌트 이름
            listOf("토스트", "연기", "버터"), // 상세 항목 리스트
            Pair(basicValue1, { newValue: Int -> basicValue1 = newValue }) // 값 상태 및 변경 함수
        ),
        Triple(
            "달콤함",
            listOf("탄산", "자갈", "꿀"),
            Pair(basicValue2, { newValue: Int -> basicValue2 = newValue })
        ),
        Triple(
            "타닌",
            listOf("낮음", "보통", "높음"),
            Pair(basicValue3, { newValue: Int -> basicValue3 = newValue })
        ),
        Triple(
            "산도",
            listOf("낮음", "보통", "강함"),
            Pair(basicValue4, { newValue: Int -> basicValue4 = newValue })
        )
    )

    // 프리뷰 함수 호출
    TastingNoteComponent(
        reviewTastingNoteComponent = {
            ReviewTastingNoteInputFormComponent(
                basicComponents = basicComponents
            )
        },
        reviewWineTasteComponent = {
            ReviewTasteComponent(
                wineTastes = listOf(
                    WineTaste(
                        id = 1,
                        name = "향",
                        description = "와인의 첫 향을 이야기해주세요."
                    ),
                    WineTaste(
                        id = 2,
                        name = "특징",
                        description = "타닌감이 있고 과일향이 나요."
                    ),
                    WineTaste(
                        id = 3,
                        name = "여운",
                        description = "마신 후 기분이 좋아요."
                    )
                )
            )
        },
        isExpanded = false,
        onExpandClick = { /* 확장 로직 */ }
    )
}
