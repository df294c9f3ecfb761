/*
 * The constructor builds and shows the dialog, so creating the object is the whole call. The
 * confirming listener closes the dialog and runs remove, which sends the delete through Retrofit's
 * enqueue and updates the adapter in the callback. The position and adapter are captured at
 * construction, so the row index must still point at the same item when the answer arrives.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.wang.avi.AVLoadingIndicatorView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Network.ApiClient;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

/**
 * Asks for confirmation as soon as it is created. On yes it shows the row's loader, deletes the
 * item of the given type and id on the server and, when the server confirms, drops the row at
 * position from the adapter.
 */
public class Dialog_Remover {

    private final Context context;
    private final Adapter_Address_List adapter;
    private final int position;
    private final AVLoadingIndicatorView progress;
    private Dialog_Custom dialog;

    public Dialog_Remover(Context context, Adapter_Address_List adapter, int position, AVLoadingIndicatorView progress, String id, String type) {
        this.context = context;
        this.adapter = adapter;
        this.position = position;
        this.progress = progress;
        // Both listeners read the field dialog, which is assigned by the time either one runs on a
        // click. One dismisses and removes; the other only dismisses.
        dialog = new Dialog_Custom(context, view -> {
            dialog.dismiss();
            remove(id, type);
        }, view -> dialog.dismiss());
        dialog.setTitle("حذف");
        dialog.setMessag("آیا از حذف این مورد مطمئن هستید؟");
        dialog.setOkText("بله");
        dialog.show();
    }

    private void remove(String id, String type) {
        // The API base URL, token and user uuid are read from preferences at call time, so a
        // changed setting applies to the next delete.
        ClsSharedPreference sharedPreference = new ClsSharedPreference(context);
        RetrofitApiInterface api = ApiClient.getClient(sharedPreference.getApiUrl()).create(RetrofitApiInterface.class);
        // The row loader is shown before the request and hidden first in both callbacks, so a
        // success, a server error and a network error each clear it.
        progress.setVisibility(View.VISIBLE);
        api.removeItem(sharedPreference.get_api_token(), type, id, sharedPreference.get_uuid()).enqueue(new Callback<Ser_Status_Change>() {
            @Override
            public void onResponse(Call<Ser_Status_Change> call, Response<Ser_Status_Change> response) {
                progress.setVisibility(View.GONE);
                // Success needs code 200 and a true status. A 200 with status false, or any other
                // code, shows the server-failure toast and leaves the list as it is.
                if (response.code() == 200 && response.body().isStatus()) {
                    // Removes by index: with rows A, B, C and position 1, B is removed and C moves
                    // to index 1.
                    adapter.getData().remove(position);
                    // Nothing stays chosen unless the rebind finds the chosen address still listed.
                    adapter.selectedPos = -1;
                    adapter.lastChecked = null;
                    adapter.notifyDataSetChanged();
                } else
                    Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<Ser_Status_Change> call, Throwable t) {
                // Network and parsing errors end here and show a different message from server
                // refusals.
                progress.setVisibility(View.GONE);
                Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
