/*
 * Event object that pairs an EventType with an optional payload of any type. The type tells
 * receivers which event arrived. The data stays null when either of the first two constructors
 * builds the event.
 */
package com.lanreno.common.eventbus

class MessageEvent<T> {

    private var eventType: EventType? = null

    private var data: T? = null

    constructor() {}

    constructor(eventType: EventType?) {
        this.eventType = eventType
    }

    constructor(eventType: EventType?, data: T) {
        this.eventType = eventType
        this.data = data
    }

    fun getEventType(): EventType? {
        return eventType
    }

    fun setEventType(eventType: EventType?) {
        this.eventType = eventType
    }

    fun getData(): T? {
        return data
    }

    fun setData(data: T) {
        this.data = data
    }

}
