package unnamed;

/**
 * Receives one answer, such as whether the asked permissions were granted.
 */
public interface ResultCallback<T> {
    void onResult(T result);
}
