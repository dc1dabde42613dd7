package unnamed;

import com.utils.privacy.LauncherLoadingTermsView;

/**
 * Receives the choices made on the first-run terms overlay.
 */
public interface TermsCallback {

    /** The user accepted the terms with the go button. */
    void onAccept(LauncherLoadingTermsView termsView);

    /** The user chose exit instead of accepting. */
    void onExit(LauncherLoadingTermsView termsView);

    /** A link in the detail text was tapped: 0 the terms of service, 1 the privacy policy. */
    void onLinkClicked(int link);
}
