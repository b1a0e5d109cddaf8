/*
 * The three stages a Resource can be in: waiting, finished with a result, or finished with an
 * error.
 */
package app.request;

public enum ResourceStatus {
    LOADING,
    SUCCEED,
    FAILED,
}
