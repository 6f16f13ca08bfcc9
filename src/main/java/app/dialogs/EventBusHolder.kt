/*
 * Lazily builds one EventBus with default builder settings and returns that same instance from all
 * three accessors.
 */
package app.dialogs

import org.greenrobot.eventbus.EventBus

object EventBusHolder {

    private val eventBusLazy = lazy<EventBus> {
        EventBus
            .builder()
            .build()
    }

    internal val eventBus get() = eventBusLazy.value

    internal val instance get() = eventBusLazy.value

    @JvmStatic
    fun getEventBus(): EventBus = eventBusLazy.value
}
