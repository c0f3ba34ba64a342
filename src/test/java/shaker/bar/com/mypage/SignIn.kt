package shaker.bar.com.mypage

import shaker.bar.com.run.Phone

/** Opens a link while the app runs (launcher → main screen first), as a link tapped in a push or a web page. */
fun openLink(link: String): Phone =
    Phone().start().until { top?.javaClass?.simpleName in setOf("MainActivity", "LoginPlatformActivity") }.start(link)
