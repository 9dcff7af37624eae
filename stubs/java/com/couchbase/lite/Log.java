// Stand-in for Couchbase Lite 3.1 (com.couchbase.lite), which no registry serves: the library's
// log settings (Database.log).
package com.couchbase.lite;

public final class Log {
    private final ConsoleLogger console = new ConsoleLogger();

    Log() {
    }

    public ConsoleLogger getConsole() {
        return console;
    }
}
