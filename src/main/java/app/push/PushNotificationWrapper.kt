/*
 * Wraps an IPushNotification so it can be passed on as a PushNotificationProvider.
 */
package app.push

import tech.jalsano.push.interfaces.IPushNotification

class PushNotificationWrapper(override val notification: IPushNotification) : PushNotificationProvider
