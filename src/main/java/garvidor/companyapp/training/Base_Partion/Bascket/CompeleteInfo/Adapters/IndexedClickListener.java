package garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters;

import android.view.View;

import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_Add_Hashtag;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_Category_Child;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_Forum_List;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_Froum_Single;
import garvidor.companyapp.training.Base_Partion.Main.adapter.AdapterPager_FreeFile;
import garvidor.companyapp.training.Base_Partion.Main.adapter.AdapterPager_Slider;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Ads;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Btn_Main;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Free_Files;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter.Adapter_Message;
import garvidor.companyapp.training.Base_Partion.Teachers.Adapters.Adapter_Teachers_list;

import webinar.UsersResults.Adapter_UsersResults;
import webinar.adapter.Adapter_CategoryWebinar;
import webinar.adapter.WebinarAdapter;
import webinar.adapter.WebinarSuggestionAdapter;
import webinar.adapter.WebinarTicketAdapter;

/**
 * One shared click listener for many adapters; kind picks the adapter method and target must be an
 * instance of the matching adapter class.
 */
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
        // A wrong target type for the given kind fails with ClassCastException at click time, not
        // at construction.
        switch (kind) {
            // Kind 0 is used by Adapter_Address_List for its edit icon.
            case 0:
                ((Adapter_Address_List) target).onEditClick(position, v);
                break;
            case 1:
                Adapter_Add_Hashtag.onItemClick((Adapter_Add_Hashtag) target, position, v);
                break;
            case 2:
                Adapter_Category_Child.onItemClick((Adapter_Category_Child) target, position, v);
                break;
            case 3:
                Adapter_Forum_List.onItemClick((Adapter_Forum_List) target, position, v);
                break;
            case 4:
                Adapter_Froum_Single.onItemClick((Adapter_Froum_Single) target, position, v);
                break;
            case 5:
                AdapterPager_FreeFile.onItemClick((AdapterPager_FreeFile) target, position, v);
                break;
            case 6:
                AdapterPager_Slider.onItemClick((AdapterPager_Slider) target, position, v);
                break;
            case 7:
                Adapter_Ads.onItemClick((Adapter_Ads) target, position, v);
                break;
            case 8:
                Adapter_Btn_Main.onItemClick((Adapter_Btn_Main) target, position, v);
                break;
            case 9:
                Adapter_Free_Files.onItemClick((Adapter_Free_Files) target, position, v);
                break;
            case 10:
                Adapter_Message.onItemClick((Adapter_Message) target, position, v);
                break;
            case 11:
                Adapter_Teachers_list.onItemClick((Adapter_Teachers_list) target, position, v);
                break;
            /* webinar Start*/
            case 12:
                Adapter_UsersResults.onItemClick((Adapter_UsersResults) target, position, v);
                break;

            case 13:
                Adapter_CategoryWebinar.onItemClick((Adapter_CategoryWebinar) target, position, v);
                break;
            case 14:
                WebinarAdapter.onItemClick((WebinarAdapter) target, position, v);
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
