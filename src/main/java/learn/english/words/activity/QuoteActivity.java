/*
 * Builds a tabbed quote browser with one QuoteListFragment per entry in QUOTE_CATEGORIES, shown in
 * a ViewPager linked to a TabLayout and opened on the second tab. onCreate then requests quote
 * data through a Retrofit service, and a TaggedDispatcher with tag 12 handles the reply.
 * saveQuotes replaces the stored quote table with the contents of a QuoteResult. The start of each
 * touch gesture is kept in touchX and touchY, and a Handler routes its messages to a
 * MessageDispatcher with tag 11. Static helpers copy streams, read UTF-8 text files, find the
 * first .txt file under a directory and extract a zip archive into its own folder.
 */
package learn.english.words.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import learn.english.words.R;
import learn.english.words.bean.QuoteResult;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.Quote;
import learn.english.words.database.QuoteDao;
import learn.english.words.internet.QuoteService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.MessageDispatcher;
import unnamed.NavigationClickListener;
import unnamed.QuoteListFragment;
import unnamed.QuotePagerAdapter;
import unnamed.TaggedDispatcher;
import unnamed.WordBubbleDialog;

public class QuoteActivity extends BaseActivity {
    /**
     * Array order fixes both the tab order and the category string stored with each quote. Index
     * 0, Favorite, has a tab, but saveQuotes never writes rows for it.
     */
    public static final String[] QUOTE_CATEGORIES = {"Favorite", "Change", "Happiness", "Hope", "Leadership",
            "Learning", "Life", "Love", "Short", "Success", "Work"};
    public final ArrayList fragments = new ArrayList<>();
    public ViewPager viewPager;
    public QuotePagerAdapter pagerAdapter;
    /**
     * Window-relative position of the latest ACTION_DOWN, overwritten at the start of each
     * gesture.
     */
    public float touchX;
    public float touchY;
    public WordBubbleDialog quoteListener;
    public int screenHeight = 0;
    /**
     * The field is initialised while the activity is constructed on the main thread, so this
     * Handler delivers its messages on the main looper.
     */
    public final Handler messageHandler = new Handler(new MessageDispatcher(QuoteActivity.this, 11));

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the down event is recorded. super is always called, so child views still receive
        // every event and the result is whatever normal dispatch returns.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchX = ev.getX();
            touchY = ev.getY();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_quote);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Full display height in pixels, from the resources' display metrics.
        screenHeight = displayMetrics.heightPixels;

        ImageView back = this.findViewById(R.id.back);
        back.setOnClickListener(new NavigationClickListener(QuoteActivity.this, 0));

        RelativeLayout search = this.findViewById(R.id.searchViewTop);
        search.setOnClickListener(new NavigationClickListener(QuoteActivity.this, 1));

        // Fragments are added in array order, so tab i shows QUOTE_CATEGORIES[i].
        QuoteListFragment favoriteFragment = new QuoteListFragment();
        favoriteFragment.category = QUOTE_CATEGORIES[0];
        fragments.add(favoriteFragment);

        QuoteListFragment changeFragment = new QuoteListFragment();
        changeFragment.category = QUOTE_CATEGORIES[1];
        fragments.add(changeFragment);

        QuoteListFragment happinessFragment = new QuoteListFragment();
        happinessFragment.category = QUOTE_CATEGORIES[2];
        fragments.add(happinessFragment);

        QuoteListFragment hopeFragment = new QuoteListFragment();
        hopeFragment.category = QUOTE_CATEGORIES[3];
        fragments.add(hopeFragment);

        QuoteListFragment leadershipFragment = new QuoteListFragment();
        leadershipFragment.category = QUOTE_CATEGORIES[4];
        fragments.add(leadershipFragment);

        QuoteListFragment learningFragment = new QuoteListFragment();
        learningFragment.category = QUOTE_CATEGORIES[5];
        fragments.add(learningFragment);

        QuoteListFragment lifeFragment = new QuoteListFragment();
        lifeFragment.category = QUOTE_CATEGORIES[6];
        fragments.add(lifeFragment);

        QuoteListFragment loveFragment = new QuoteListFragment();
        loveFragment.category = QUOTE_CATEGORIES[7];
        fragments.add(loveFragment);

        QuoteListFragment shortFragment = new QuoteListFragment();
        shortFragment.category = QUOTE_CATEGORIES[8];
        fragments.add(shortFragment);

        QuoteListFragment successFragment = new QuoteListFragment();
        successFragment.category = QUOTE_CATEGORIES[9];
        fragments.add(successFragment);

        QuoteListFragment workFragment = new QuoteListFragment();
        workFragment.category = QUOTE_CATEGORIES[10];
        fragments.add(workFragment);

        viewPager = this.findViewById(R.id.view_pager);
        pagerAdapter = new QuotePagerAdapter(getSupportFragmentManager(), 1);
        // The fragment list is attached before setAdapter, so it is in place when the pager first
        // queries the adapter.
        pagerAdapter.fragments = fragments;
        viewPager.setAdapter(pagerAdapter);

        TabLayout tabLayout = this.findViewById(R.id.tab_layout);
        // Tabs are created from the pager's adapter, giving one tab per page.
        tabLayout.setupWithViewPager(viewPager);
        // Opens on index 1, the Change tab, rather than on Favorite.
        viewPager.setCurrentItem(1);

        // Retrofit client that uses Gson to convert JSON replies into the service's result types.
        QuoteService quoteService = new Retrofit
                .Builder()
                .baseUrl("https://api.example/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(QuoteService.class);
        // enqueue is asynchronous, so onCreate returns before the reply arrives. On Android,
        // Retrofit delivers the callback on the main thread.
        quoteService.getData("quote").enqueue(new TaggedDispatcher(QuoteActivity.this, 12));
    }

    public static void copyStream(InputStream in, FileOutputStream out) {
        // Copies in 8192-byte chunks until read returns -1 at the end of the stream. The flush
        // pushes the last, partly filled buffer out to the file. Neither stream is closed here, so
        // the caller must close them, as unzipFile does with try-with-resources.
        byte[] buf = new byte[8192];
        int c;
        BufferedInputStream bis = new BufferedInputStream(in, 8192);
        BufferedOutputStream bos = new BufferedOutputStream(out, 8192);
        try {
            c = bis.read(buf, 0, 8192);
            while (c != -1) {
                bos.write(buf, 0, c);
                c = bis.read(buf, 0, 8192);
            }
            bos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String readTextFile(FileInputStream fis) {
        InputStreamReader is = null;
        try {
            is = new InputStreamReader(fis, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        BufferedReader reader = new BufferedReader(is);
        // A "\n" is appended after every line. A non-empty result therefore always ends in a
        // newline, "\r\n" endings become "\n", and an empty file yields "".
        StringBuffer sb = new StringBuffer("");
        String temp;
        try {
            while ((temp = reader.readLine()) != null) {
                sb.append(temp);
                sb.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    // Searches the directory tree for a .txt file; null if the path does not exist or cannot be listed
    public static String findTxtFile(String path) {
        // The search is depth first in listing order. The first file whose path ends in ".txt"
        // wins, otherwise the first match found inside a subdirectory. The suffix test is
        // case-sensitive, so ".TXT" does not match. An existing directory with no match returns
        // "". A path that is a regular file also returns null, because listFiles gives null for
        // it.
        String resultPath = "";
        File file = new File(path);
        if (file.exists()) {
            File[] files = file.listFiles();
            if (files == null) {
                return null;
            }
            for (File value : files) {
                if (value.isFile()) {
                    String filePath = value.getAbsolutePath();
                    String fileName = value.getName();
                    value.getName().substring(0, Math.max(0, fileName.length() - 4));
                    if (filePath.endsWith(".txt")) {
                        resultPath = filePath;
                        break;
                    }
                } else if (value.isDirectory()) {
                    String found = findTxtFile(value.getAbsolutePath());
                    // A null or "" result from a subdirectory both mean nothing was found there,
                    // so the loop moves on to the next entry.
                    if (found != null && !found.isEmpty()) {
                        resultPath = found;
                        break;
                    }
                }
            }
            return resultPath;
        }
        return null;
    }

    public static void unzipFile(File file) {
        try (ZipFile zipFile = new ZipFile(file)) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                // Each entry is extracted into the zip file's own directory, keeping the entry's
                // path name.
                File unzipFile = new File(file.getParentFile(), entry.getName());
                // Skip entries that would land outside the target directory
                String unzipFilePath = unzipFile.getCanonicalPath();
                String filePath = file.getParentFile().getCanonicalPath();
                // The separator is appended so that a sibling folder such as books2 cannot pass as
                // lying inside books. For example, with the parent at /a/books, an entry named
                // ../x.txt resolves to /a/x.txt and is skipped.
                if (!unzipFilePath.startsWith(filePath + File.separator)) {
                    continue;
                }
                // Any existing file at the target is deleted and recreated, so each entry is
                // written into an empty file.
                if (unzipFile.exists()) {
                    unzipFile.delete();
                }
                unzipFile.createNewFile();
                // try-with-resources closes both streams after copyStream returns, since
                // copyStream itself does not close them.
                try (InputStream in = zipFile.getInputStream(entry);
                     FileOutputStream out = new FileOutputStream(unzipFile)) {
                    copyStream(in, out);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void saveQuotes(QuoteResult quoteResult) {
        // Every existing quote is deleted before inserting, so the table ends up holding only this
        // result.
        QuoteDao quoteDao = DataBaseSingleton.getInstance(QuoteActivity.this).quoteDao();
        quoteDao.deleteAllData();
        // Running id for the inserted quotes. It starts at 0 and increases by one per insert
        // across all categories.
        int wordCount = 0;
        // The loop runs Work.size() times. A category with more entries than Work keeps only its
        // first Work.size() entries, and an empty Work list leaves the table empty. Rows are
        // interleaved by index. With Change 2, Happiness 1, Work 3 and the rest empty, index 0
        // inserts Change, Happiness and Work with ids 0, 1, 2. Index 1 inserts Change and Work
        // with ids 3, 4, and index 2 inserts Work with id 5.
        for (int index = 0; index < quoteResult.data.Work.size(); index++) {
            if (index < quoteResult.data.Change.size()) {
                // The final constructor argument is false for every quote inserted here.
                Quote quote = new Quote(
                        wordCount,
                        quoteResult.data.Change.get(index).getContent(),
                        quoteResult.data.Change.get(index).getAuthor(),
                        QUOTE_CATEGORIES[1],
                        false
                );
                quoteDao.insertData(quote);
                wordCount++;
            }
            if (index < quoteResult.data.Happiness.size()) {
                Quote quote = new Quote(
                        wordCount,
                        quoteResult.data.Happiness.get(index).getContent(),
                        quoteResult.data.Happiness.get(index).getAuthor(),
                        QUOTE_CATEGORIES[2],
                        false
                );
                quoteDao.insertData(quote);
                wordCount++;
            }
            if (index < quoteResult.data.Hope.size()) {
                Quote quote = new Quote(
                        wordCount,
                        quoteResult.data.Hope.get(index).getContent(),
                        quoteResult.data.Hope.get(index).getAuthor(),
                        QUOTE_CATEGORIES[3],
                        false
                );
                quoteDao.insertData(quote);
                wordCount++;
            }
            if (index < quoteResult.data.Leadership.size()) {
                Quote quote = new Quote(
                        wordCount,
                        quoteResult.data.Leadership.get(index).getContent(),
                        quoteResult.data.Leadership.get(index).getAuthor(),
                        QUOTE_CATEGORIES[4],
                        false
                );
                quoteDao.insertData(quote);
                wordCount++;
            }
            if (index < quoteResult.data.Learning.size()) {
                Quote quote = new Quote(
                        wordCount,
                        quoteResult.data.Learning.get(index).getContent(),
                        quoteResult.data.Learning.get(index).getAuthor(),
                        QUOTE_CATEGORIES[5],
                        false
                );
                quoteDao.insertData(quote);
                wordCount++;
            }
            if (index < quoteResult.data.Life.size()) {
                Quote quote = new Quote(
                        wordCount,
                        quoteResult.data.Life.get(index).getContent(),
                        quoteResult.data.Life.get(index).getAuthor(),
                        QUOTE_CATEGORIES[6],
                        false
                );
                quoteDao.insertData(quote);
                wordCount++;
            }
            if (index < quoteResult.data.Love.size()) {
                Quote quote = new Quote(
                        wordCount,
                        quoteResult.data.Love.get(index).getContent(),
                        quoteResult.data.Love.get(index).getAuthor(),
                        QUOTE_CATEGORIES[7],
                        false
                );
                quoteDao.insertData(quote);
                wordCount++;
            }
            if (index < quoteResult.data.Short.size()) {
                Quote quote = new Quote(
                        wordCount,
                        quoteResult.data.Short.get(index).getContent(),
                        quoteResult.data.Short.get(index).getAuthor(),
                        QUOTE_CATEGORIES[8],
                        false
                );
                quoteDao.insertData(quote);
                wordCount++;
            }
            if (index < quoteResult.data.Success.size()) {
                Quote quote = new Quote(
                        wordCount,
                        quoteResult.data.Success.get(index).getContent(),
                        quoteResult.data.Success.get(index).getAuthor(),
                        QUOTE_CATEGORIES[9],
                        false
                );
                quoteDao.insertData(quote);
                wordCount++;
            }
            // Always true inside this loop, since index stays below Work.size(). The check matches
            // the pattern of the other categories.
            if (index < quoteResult.data.Work.size()) {
                Quote quote = new Quote(
                        wordCount,
                        quoteResult.data.Work.get(index).getContent(),
                        quoteResult.data.Work.get(index).getAuthor(),
                        QUOTE_CATEGORIES[10],
                        false
                );
                quoteDao.insertData(quote);
                wordCount++;
            }
        }
    }
}
