/*
 * Holds a name and an action, reachable only from this package.
 */
package com.ellavik.myplex.eventlogger.model;

public class LogEvent {
    String name;
    String action;
}
