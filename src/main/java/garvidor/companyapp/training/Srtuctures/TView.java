package garvidor.companyapp.training.Srtuctures;

/**
 * Callbacks of one request: wait indicator, network failure, a successful body and a server error
 * body.
 */
public interface TView<T> {

    void showWait();

    void removeWait();

    void onFailure(String message);

    /**
     * Gets the body of a 200 response, after removeWait.
     */
    void Response(T response);

    /**
     * Gets body() of a response that is neither 200 nor 401; for codes outside 200–299 Retrofit's
     * body() is null.
     */
    void onServerFailure(T response);
}
