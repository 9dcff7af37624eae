/*
 * Something that can be started and stopped and asked whether it is active.
 */
package app.selection2;

public interface Controllable {
    boolean isActive();

    void start();

    void stop();
}
