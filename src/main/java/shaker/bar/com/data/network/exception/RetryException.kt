/*
 * Carries a status code and a second numeric code as a Throwable; the default message embeds both
 * and notes a delay growing with attempt count.
 */
package shaker.bar.com.data.network.exception

class RetryException(val statusCode: Int, val code: Int,
                     override val message: String = "재시도 예외 클래스 [Exception > statusCode=${statusCode}, code=${code}]\n" +
                             "재시도 횟수(attemptCount)에 따라 delay 를 증가시킨다.\n" +
                             "attemptCount 1 > 0.5초\n" +
                             "attemptCount 2 > 1초\n" +
                             "attemptCount 3 > 2초\n"): Throwable(message)
