package shaker.bar.com.run

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (scripts/start.sh): starts the app as a phone would and acts on it.
 * Arguments (system property start.args, one a line): an optional as:<user>=<password> (that seeded user signed
 * in with a pickup area chosen, as a returning user), an optional evsano://link/..., then
 * tap:<id or text>, type:<id>=<text>, back, wait:<ms>. The screen is printed and saved after each step.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        var args = System.getProperty("start.args").orEmpty().lines().map { it.trim() }.filter { it.isNotEmpty() }
        args.firstOrNull()?.takeIf { it.startsWith("as:") }?.let {
            it.removePrefix("as:").split("=", limit = 2).let { (user, pwd) -> Shopper(user, pwd).signIn().withArea() }
            args = args.drop(1)
        }
        val link = args.firstOrNull()?.takeIf { it.contains("://") }
        val phone = Phone().start(link)
        show(phone, 0, "start ${link ?: "(launcher)"}")
        args.drop(if (link == null) 0 else 1).forEachIndexed { i, step ->
            when {
                step.startsWith("tap:") -> phone.tap(step.removePrefix("tap:"))
                step.startsWith("type:") -> step.removePrefix("type:").split("=", limit = 2).let { phone.type(it[0], it.getOrElse(1) { "" }) }
                step == "back" -> phone.back()
                step.startsWith("wait:") -> phone.settle(step.removePrefix("wait:").toLong())
                else -> error("unknown step '$step'")
            }
            show(phone, i + 1, step)
        }
    }

    private fun show(phone: Phone, n: Int, step: String) {
        println("-- step $n: $step")
        print(phone.screen())
        val png = File("target/screens/step-$n.png")
        println(if (phone.png(png)) "  (screen saved to $png)" else "  (no PNG: native graphics could not draw it)")
    }
}
