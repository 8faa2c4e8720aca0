/*
 * An empty class with no fields or methods, so any meaning lies in its type alone.
 */
package com.alvetro.reviewdatalibrary.event_bus_message;

public class SchoolChangedMessage {
}
