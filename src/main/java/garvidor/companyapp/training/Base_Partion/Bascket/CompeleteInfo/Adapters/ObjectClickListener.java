package garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters;

import android.app.Dialog;
import android.view.View;

import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_ForumTab;
import garvidor.companyapp.training.Base_Partion.Main.adapter.AdapterPager_FreeFile;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Free_Files;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss.Adapter.Adapter_DisscussTab;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter.Adapter_Answer;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Adapter.Adapter_ProfileTab;
import garvidor.companyapp.training.Base_Partion.Search.adapter.Adapter_SearchTab;
import garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_Train_tab;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Adapter.Adapter_ViewPagerUserFav;

import webinar.single.WebinarSingleActivity;

/**
 * Shared click listener that dispatches on kind to a static handler taking only the target and the
 * view, with no position.
 */
public final class ObjectClickListener implements View.OnClickListener {
    public final Object target;

    public ObjectClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final int kind;

    @Override
    public final void onClick(View v) {
        // target must match the type cast for its kind, or the click throws ClassCastException.
        switch (kind) {
            // Kind 0 comes from Adapter_SendType row clicks and expects its ItemViewHolder.
            case 0:
                Adapter_SendType.selectRadioOnClick(
                        (Adapter_SendType.ItemViewHolder) target, v);
                break;
            case 1:
                Adapter_ForumTab.ViewHolder.onItemClick((Adapter_ForumTab.ViewHolder) target, v);
                break;
            case 2:
                AdapterPager_FreeFile.onViewClick((AdapterPager_FreeFile) target, v);
                break;
            case 3:
                Adapter_Free_Files.onViewClick((Adapter_Free_Files) target, v);
                break;
            case 4:
                Adapter_DisscussTab.ViewHolder.onItemClick((Adapter_DisscussTab.ViewHolder) target, v);
                break;
            case 5:
                Adapter_Answer.onViewClick((Adapter_Answer) target, v);
                break;
            case 6:
                Adapter_ProfileTab.ViewHolder.onItemClick((Adapter_ProfileTab.ViewHolder) target, v);
                break;
            case 7:
                Adapter_SearchTab.ViewHolder.handleItemClick((Adapter_SearchTab.ViewHolder) target, v);
                break;
            case 8:
                Adapter_Train_tab.ViewHolder.onTabClicked((Adapter_Train_tab.ViewHolder) target, v);
                break;
            case 9:
                Adapter_ViewPagerUserFav.ViewHolder.onItemClick((Adapter_ViewPagerUserFav.ViewHolder) target, v);
                break;
            // webinar Start
            default:
                WebinarSingleActivity.dismissDialog((Dialog) target, v);
                break;

        }
    }
}
