package app.dialogs

import app.dialogs.EventBus

object EventBusHolder {

    /**
     * The bus is built on first read of eventBus and reused after that.
     */
    private val eventBusLazy = lazy<EventBus> {
        EventBus
            .builder()
            .build()
    }

    internal val eventBus get() = eventBusLazy.value
}
