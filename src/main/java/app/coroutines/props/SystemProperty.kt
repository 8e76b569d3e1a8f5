/*
 * Reads a JVM system property, returning null when it is unset or a security manager denies the
 * read.
 */
package app.coroutines.props

object SystemProperty {

    init {
        Runtime.getRuntime().availableProcessors()
    }

    @JvmStatic
    fun getSystemProperty(
            propertyName: String): String? {
        var value: String? = null
        try {
            value = System.getProperty(propertyName)
        } catch (e: SecurityException) {

        }
        return value
    }

}
