/*
 * Adapts ThreadLocalRandom to Kotlin's Random API by fetching the calling thread's generator on
 * every call, so one instance can serve many threads.
 */
package app.random

import java.util.concurrent.ThreadLocalRandom

import kotlin.random.AbstractPlatformRandom

public class JavaThreadLocalRandom : AbstractPlatformRandom() {

    /**
     * Looked up on each access rather than stored, because current() is bound to the calling
     * thread.
     */
    override val impl: java.util.Random get() = ThreadLocalRandom.current()

    override fun nextDouble(until: Double): Double = ThreadLocalRandom.current().nextDouble(until)

    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)

    override fun nextLong(until: Long): Long = ThreadLocalRandom.current().nextLong(until)

    override fun nextLong(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)

}
