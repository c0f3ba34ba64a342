/*
 * Tracks an event by handing every payload field, in order, to the tracker's non-blocking log
 * call, after the base class logs the command type.
 */
package tech.jalsano.command.models

import tech.jalsano.utils.EventTracker

class TrackEventCommand(override val payload: TrackEventPayload) : Command() {

    override val commandType: CommandType
        get() = CommandType.TRACK_EVENT

    override fun execute() {

        super.execute()

        EventTracker.logEventNonBlocking(
            payload.context,
            payload.eventName,
            payload.eventParams,
            payload.segmentationEventParamKeys,
            payload.isInternalEvent,
        )
    }
}
