/*
 * Callback that turns a finished task into a value and may throw.
 */
package app.tasks;

public interface Continuation {

    Object apply2(Task task) throws Exception;
}
