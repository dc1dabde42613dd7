package learn.english.words.activity;

import unnamed.LoadError;
import unnamed.LoadListener;
import unnamed.GifDrawableType;

/**
 * Sets loopCount to 1 once the GIF loads, so it plays once. Failures are ignored.
 */
public final class WordCallbackAdapter implements LoadListener {
    @Override
    public final void onFailed(LoadError loadError) {
    }

    @Override
    public final void onLoaded(Object obj) {
        ((GifDrawableType) obj).loopCount = 1;
    }
}
