/*
 * Base for SDK actions: each subclass names its type, carries a payload that holds a context, and
 * extends execute.
 */
package tech.jalsano.command.models

import tech.jalsano.utils.Logger
import tech.jalsano.utils.TimeUtils

abstract class Command : Comparable<Command> {

    abstract val commandType: CommandType
    protected abstract val payload: ContextHolder

    private val timestamp: Long = TimeUtils.getTimestampMicros()

    open fun execute() {

        Logger.v("Executing command: $commandType")
    }

    /**
     * Orders by creation timestamp in microseconds, so commands built earlier sort first.
     */
    override fun compareTo(other: Command): Int {
        return timestamp.compareTo(other.timestamp)
    }
}
