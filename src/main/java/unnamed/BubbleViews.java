package unnamed;

import android.view.View;

/**
 * Views of a WordBubbleDialog (layout_wordbubble): the word, its phonetic and translation, the
 * row that reads it aloud (play, with the replay icon), the link to the full detail
 * (wordDetail), the My Library star (local), the content shown once loaded (detailLayout) and
 * the loading indicator (loadingPb).
 */
public final class BubbleViews {
    public View word;
    public View phonetic;
    public View translation;
    public View play;
    public View wordDetail;
    public View local;
    public View replay;
    public View detailLayout;
    public View loadingPb;
}
