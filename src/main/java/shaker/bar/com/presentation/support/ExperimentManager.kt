/*
 * Keeps experiment groups in a process-wide map: init stores the use case and fetches, update
 * refetches, and getGroup reads the map without suspending or calling the use case.
 */
package shaker.bar.com.presentation.support

import analytics.TestGroupUseCase

// 실험관련
// 1. ABTest 진행 가능
// 2. 그룹을 받지 못하면 기본 그룹 "A"를 사용한다.
object ExperimentManager {

    const val KEY_MAIN_HOME_SERVICE_SHORT_CUT = 1

    private var groupUseCase: TestGroupUseCase? = null

    private val groups = mutableMapOf<Int, String>()

    fun getGroup(key: Int) = groups[key] ?: "A"

    suspend fun init(getExperimentGroupUseCase: TestGroupUseCase) {
        groupUseCase = getExperimentGroupUseCase
        update()
    }

    suspend fun update() {
        groups[KEY_MAIN_HOME_SERVICE_SHORT_CUT] = groupUseCase?.invoke(KEY_MAIN_HOME_SERVICE_SHORT_CUT) ?: "A"
    }
}
