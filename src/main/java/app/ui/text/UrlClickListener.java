package app.ui.text;

/**
 * Called with the href of a link tapped in a LinkView.
 */
public interface UrlClickListener {
    void onLinkClick(LinkView messageView, String href);
}
