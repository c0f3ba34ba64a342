package app.binding

import android.app.Activity
import android.widget.Toast

class BackPressExitHandler(private val activity: Activity) {

    /**
     * Because this starts at 0, the first press only shows the toast.
     */
    private var lastBackPressTime: Long = 0
    private var toast: Toast? = null

    /**
     * A second press within 2000 ms of the last recorded press finishes the activity. A later
     * press restarts the window.
     */
    fun onBackPressed() {
        // 뒤로가기 버튼을 한 번 눌렀을 때
        if (System.currentTimeMillis() > lastBackPressTime + 2000) {
            lastBackPressTime = System.currentTimeMillis()
            showExitToast()
        } else {
            // 뒤로가기 버튼을 두 번 눌렀을 때 (2초 내)
            if (System.currentTimeMillis() <= lastBackPressTime + 2000) {
                toast?.cancel()  // 토스트가 떠 있으면 취소
                activity.finish() // 액티비티 종료
            }
        }
    }

    private fun showExitToast() {
        toast = Toast.makeText(activity, "어플을 종료하시려면 뒤로가기를\n한 번 더 눌러주세요.", Toast.LENGTH_SHORT)
        toast?.show()
    }
}
