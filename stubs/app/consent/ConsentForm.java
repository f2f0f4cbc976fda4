// Stand-in (stubs/): UMP's consent form (com.google.android.ump.ConsentForm) under the name the tree's
// ConsentManager holds it by. No members of its own: see forms.PrivacyForm.
package app.consent;

public interface ConsentForm extends forms.PrivacyForm {
}
