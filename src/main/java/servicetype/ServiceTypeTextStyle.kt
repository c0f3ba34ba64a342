package servicetype

/** Text size of a service-type badge: Body1 takes the 24 icons, Body2 the 18 ones. */
enum class ServiceTypeTextStyle {
    Body1,
    Body2
}
