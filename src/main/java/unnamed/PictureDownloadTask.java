package unnamed;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

import learn.english.words.database.Quote;
import learn.english.words.database.QuoteDao;
import learn.english.words.receiver.UpdateQuoteWidgetReceiver;
import learn.english.words.widget.QuoteWidget;

/**
 * Background work for the quote widget and for word pictures. `type` picks the branch:
 * 0 QuoteWidget shows a random quote, 1 QuoteWidget toggles the favourite mark of the stored
 * quote, 2 UpdateQuoteWidgetReceiver shows a random quote, and the download forms (a url and a
 * target file) save a picture to that file.
 */
public final class PictureDownloadTask implements Runnable {
    public final int type;
    public final Object owner;
    public final Object source;
    public final Object target;
    public final int index;
    public final int[] ids;

    public PictureDownloadTask(Object owner, Object source, Object target, int index, int type) {
        this.owner = owner;
        this.source = source;
        this.target = target;
        this.index = index;
        this.type = type;
        this.ids = null;
    }

    /** Download form: saves the picture at url into file. */
    public PictureDownloadTask(Object owner, Object url, Object file, int type) {
        this(owner, url, file, -1, type);
    }

    /** Favourite toggle of quote quoteId, then an update of every widget in ids. */
    public PictureDownloadTask(Object owner, Object quoteDao, int quoteId, int[] ids) {
        this.owner = owner;
        this.source = quoteDao;
        this.target = null;
        this.index = quoteId;
        this.type = 1;
        this.ids = ids;
    }

    private static Message widgetMessage(int widgetId) {
        Message message = Message.obtain();
        Bundle bundle = new Bundle();
        bundle.putInt("widget_id", widgetId);
        message.setData(bundle);
        return message;
    }

    @Override
    public final void run() {
        if (target instanceof File) {
            download((String) source, (File) target);
            return;
        }
        switch (type) {
            case 0: {
                QuoteWidget widget = (QuoteWidget) owner;
                // nextInt(990) picks an id from 0 to 989 inclusive; the widget is updated even
                // when no quote is stored, and then shows no text.
                widget.quote = ((QuoteDao) source).getDataById(((Random) target).nextInt(990));
                if (widget.quote != null) {
                    widget.preferences.edit().putInt("quote_id", widget.quote.getId()).commit();
                }
                widget.handler.sendMessage(widgetMessage(index));
                return;
            }
            case 1: {
                QuoteWidget widget = (QuoteWidget) owner;
                QuoteDao quoteDao = (QuoteDao) source;
                Quote quote = quoteDao.getDataById(index);
                if (quote == null) {
                    return;
                }
                quote = new Quote(quote.getId(), quote.getContent(), quote.getAuthor(), quote.getType(),
                        !quote.getCollected());
                quoteDao.upData(quote);
                widget.quote = quote;
                for (int widgetId : ids) {
                    widget.handler.sendMessage(widgetMessage(widgetId));
                }
                return;
            }
            case 2: {
                UpdateQuoteWidgetReceiver receiver = (UpdateQuoteWidgetReceiver) owner;
                receiver.quote = ((QuoteDao) source).getDataById(((Random) target).nextInt(990));
                // The receiver's update needs a quote, so nothing is sent without one.
                if (receiver.quote != null) {
                    receiver.preferences.edit().putInt("quote_id", receiver.quote.getId()).commit();
                    receiver.handler.sendMessage(widgetMessage(index));
                }
                return;
            }
        }
    }

    private static void download(String url, File file) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            try (InputStream inputStream = connection.getInputStream()) {
                try (FileOutputStream stream = new FileOutputStream(file)) {
                    byte[] buffer = new byte[4096];
                    int read;
                    while ((read = inputStream.read(buffer)) != -1) {
                        stream.write(buffer, 0, read);
                    }
                } catch (IOException e) {
                    file.delete();
                    throw e;
                }
            }
        } catch (Exception e) {
            Log.d("PictureDownloadTask", "download failed: " + url, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
