/*
 * A Java single-method interface, so Kotlin code can supply it as a lambda.
 */
package unnamed;

/** Receives a loaded config. */
public interface ConfigCallback<T> {
    void onSuccess(T config);
}
