package app.ui.text;

import android.widget.TextView;

/**
 * Called with the href of a link tapped in a TextView.
 */
public interface UrlClickListener {
    void onLinkClick(TextView messageView, String href);
}
