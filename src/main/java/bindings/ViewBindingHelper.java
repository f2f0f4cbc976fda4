/*
 * Holds the security report's views for the screen code. Every view arrives through the
 * constructor under its layout-id name, and fourteen more fields point at the same objects under
 * the names the report binders read. Because an alias and its layout-id field refer to one view,
 * text set through either name appears on the same TextView. The four cards and three modal
 * layouts have no alias, and nothing here checks for null.
 */
package bindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * View binding of the security report: the score, the counters and the cards that open the
 * report lists. Fields are named after the layout ids.
 */
public final class ViewBindingHelper {
    public final FrameLayout root;
    public final TextView deletEvent;
    public final TextView duplicated;
    public final TextView events;
    public final CardView folderCard;
    public final TextView folders;
    public final CardView missUrlCard;
    public final TextView missingUrls;
    public final TextView missusername;
    public final LinearLayout modal1;
    public final TextView modal1Text;
    public final LinearLayout modal2;
    public final TextView modal2Text;
    public final LinearLayout modal3;
    public final TextView modal3Text;
    public final TextView no;
    public final ImageView passwordSvg;
    public final TextView reusedPasswords;
    public final TextView savedAccounts;
    public final CardView savedaccount;
    public final CardView userCard;
    public final TextView uusername;

    // The same views under the names SecurityReportBinder and ScoreDisplayUpdater read.
    public final TextView duplicatedPasswordsText;
    public final TextView eventsText;
    public final TextView foldersText;
    public final TextView tagsText;
    public final TextView customIconsText;
    public final TextView accountsText;
    public final TextView uniqueUsernamesText;
    public final TextView missingUsernamesText;
    public final TextView missingPasswordsText;
    public final TextView missingUrlsText;
    public final TextView percentText;
    public final TextView countText;
    public final ImageView scoreIcon;
    public final TextView scoreDescription;

    /**
     * Takes the 22 views in the order the layout-id fields are declared. Swapping two arguments of
     * the same type still compiles but binds the wrong view, and the aliases below carry that
     * mistake with them.
     */
    public ViewBindingHelper(FrameLayout root, TextView deletEvent, TextView duplicated, TextView events,
            CardView folderCard, TextView folders, CardView missUrlCard, TextView missingUrls,
            TextView missusername, LinearLayout modal1, TextView modal1Text, LinearLayout modal2,
            TextView modal2Text, LinearLayout modal3, TextView modal3Text, TextView no, ImageView passwordSvg,
            TextView reusedPasswords, TextView savedAccounts, CardView savedaccount, CardView userCard,
            TextView uusername) {
        this.root = root;
        this.deletEvent = deletEvent;
        this.duplicated = duplicated;
        this.events = events;
        this.folderCard = folderCard;
        this.folders = folders;
        this.missUrlCard = missUrlCard;
        this.missingUrls = missingUrls;
        this.missusername = missusername;
        this.modal1 = modal1;
        this.modal1Text = modal1Text;
        this.modal2 = modal2;
        this.modal2Text = modal2Text;
        this.modal3 = modal3;
        this.modal3Text = modal3Text;
        this.no = no;
        this.passwordSvg = passwordSvg;
        this.reusedPasswords = reusedPasswords;
        this.savedAccounts = savedAccounts;
        this.savedaccount = savedaccount;
        this.userCard = userCard;
        this.uusername = uusername;
        // The aliases are assigned straight from the parameters, so each pair is one view whatever
        // the order of these lines. For example, missingPasswordsText and no both hold the view
        // passed as the sixteenth argument.
        this.duplicatedPasswordsText = duplicated;
        this.eventsText = events;
        this.foldersText = folders;
        this.accountsText = savedAccounts;
        this.uniqueUsernamesText = uusername;
        this.missingUsernamesText = missusername;
        this.missingUrlsText = missingUrls;
        this.missingPasswordsText = no;
        // scoreIcon is the only alias that is an ImageView; it is the same object as passwordSvg.
        this.scoreIcon = passwordSvg;
        // Each clickable card shows the count of the list it opens (modal3: the weak passwords);
        // the score's percent and description sit beside its icon.
        this.countText = modal3Text;
        this.percentText = modal1Text;
        this.scoreDescription = modal2Text;
        this.tagsText = reusedPasswords;
        this.customIconsText = deletEvent;
    }
}
