// Stand-in for Couchbase Lite 3.1 (com.couchbase.lite), which no registry serves: log levels, from
// the most to the least verbose.
package com.couchbase.lite;

public enum LogLevel {
    DEBUG, VERBOSE, INFO, WARNING, ERROR, NONE
}
