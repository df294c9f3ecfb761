package garvidor.companyapp.training.Srtuctures;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;

/**
 * Callbacks of a screen whose session the server may end: the logout request and its outcomes.
 */
public interface UnauthorizedView {

    /**
     * Called when a request answers 401, instead of that request's own outcome callback.
     */
    void SetLogOut();

    void showWait_logout();

    void removeWait_logout();

    void onFailure_logout(String message);

    /**
     * For a non-2xx code the body handed here is null.
     */
    void onServerFailure_logout(Ser_Status_Change body);

    void Responce_logout(Ser_Status_Change body);
}
