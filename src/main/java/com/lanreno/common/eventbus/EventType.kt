/*
 * Kinds of events carried by MessageEvent, which let receivers tell them apart.
 */
package com.lanreno.common.eventbus

enum class EventType {
    X5WebviewLoaded,
    GET_MONITOR_LIST
}
