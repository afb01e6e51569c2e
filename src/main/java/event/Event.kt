package event

/**
 * Wraps a value that is to be handled once, such as a navigation or a toast.
 */
class Event<out T>(private val content: T) {
    private var handled = false

    fun getContentIfNotHandled(): T? {
        if (handled) return null
        handled = true
        return content
    }
}
