/*
 * Service that answers each remote list adapter request with a WordListRemoteViewsFactory built
 * from itself, the application context and the request intent.
 */
package learn.english.words.widget;

import android.content.Intent;
import android.widget.RemoteViewsService;

import unnamed.WordListRemoteViewsFactory;

public class WordListService extends RemoteViewsService {

    public WordListService() {
    }

    @Override
    public final RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new WordListRemoteViewsFactory(this, getApplicationContext(), intent);
    }

}
