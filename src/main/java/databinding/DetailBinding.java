/*
 * Holds the detail screen's views as final fields, each set once in the constructor, and exposes
 * several of them a second time under other names. An alias field holds the very same object as
 * its source, so a change made through one name shows through the other: text, visibility or a
 * click listener.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the item detail screen: ad container, field texts, copy / open / show buttons
 * and the item icon.
 */
public final class DetailBinding {
    public final ConstraintLayout root;
    public final FrameLayout adContainer;
    public final CardView cardView;
    /** Copy note. */
    public final ImageView imageView1;
    /** Copy password. */
    public final ImageView imageView2;
    /** Copy URL. */
    public final ImageView imageView3;
    /** Copy username. */
    public final ImageView imageView4;
    public final TextView createdText;
    public final TextView expiresText;
    /** The item icon. */
    public final ImageView imageView;
    public final TextView modifiedText;
    public final TextView noteText;
    /** Opens the URL. */
    public final ImageView imageView6;
    public final TextView passwordText;
    /** Shows / hides the password. */
    public final ImageView imageView7;
    public final TextView tagsText;
    public final TextView urlText;
    public final TextView usernameText;

    // The same views under the names other callers read.
    public final FrameLayout adViewContainer;
    /**
     * progressLayout is the ad container again, not a separate progress view, so showing or hiding
     * it shows or hides the ad container.
     */
    public final FrameLayout progressLayout;
    public final ImageView openUrlButton;
    /**
     * visibilityButton and the toggleIcon below are both the show / hide password icon, so a click
     * listener set through one replaces a listener set through the other.
     */
    public final ImageView visibilityButton;
    public final ImageView toggleIcon;
    public final TextView passwordView;
    /**
     * summary is the tags text, so any text written to it replaces the tags shown.
     */
    public final TextView summary;

    /**
     * Takes eighteen views in field order. The alias fields get no arguments of their own and are
     * filled from these views at the end.
     */
    public DetailBinding(ConstraintLayout root, FrameLayout adContainer, CardView cardView, ImageView imageView1,
            ImageView imageView2, ImageView imageView3, ImageView imageView4, TextView createdText,
            TextView expiresText, ImageView imageView, TextView modifiedText, TextView noteText,
            ImageView imageView6, TextView passwordText, ImageView imageView7, TextView tagsText,
            TextView urlText, TextView usernameText) {
        this.root = root;
        this.adContainer = adContainer;
        this.cardView = cardView;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.createdText = createdText;
        this.expiresText = expiresText;
        this.imageView = imageView;
        this.modifiedText = modifiedText;
        this.noteText = noteText;
        this.imageView6 = imageView6;
        this.passwordText = passwordText;
        this.imageView7 = imageView7;
        this.tagsText = tagsText;
        this.urlText = urlText;
        this.usernameText = usernameText;
        this.adViewContainer = adContainer;
        this.progressLayout = adContainer;
        this.openUrlButton = imageView6;
        this.visibilityButton = imageView7;
        this.toggleIcon = imageView7;
        this.passwordView = passwordText;
        this.summary = tagsText;
    }
}
