/*
 * Routes a view click to a handler chosen by a kind code, passing along an object and a position
 * that are fixed when the listener is built.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters;

import android.view.View;

import webinar.UsersResults.Adapter_UsersResults;
import webinar.adapter.WebinarSuggestionAdapter;
import webinar.adapter.WebinarTicketAdapter;

public final class IndexedClickListener implements View.OnClickListener {
    public final Object target;
    public final int position;
    public final int kind;

    public IndexedClickListener(Object target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Case 0 serves the address list's edit icon, and kinds 12 and 15 go to their own
        // adapters. Every other kind falls to the ticket adapter, so target must match the type
        // its kind expects or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                ((Adapter_Address_List) target).onEditClick(position, v);
                break;
            /* webinar Start*/
            case 12:
                Adapter_UsersResults.onItemClick((Adapter_UsersResults) target, position, v);
                break;

            case 15:
                WebinarSuggestionAdapter.onItemClick((WebinarSuggestionAdapter) target, position, v);
                break;
            /* webinar End*/
            default:
                WebinarTicketAdapter.onItemClick((WebinarTicketAdapter) target, position, v);
                break;

        }
    }
}
