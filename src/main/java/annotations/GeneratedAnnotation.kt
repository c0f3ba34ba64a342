package annotations

/** Marks members written by a code generator. */
@Retention(AnnotationRetention.BINARY)
annotation class GeneratedAnnotation
