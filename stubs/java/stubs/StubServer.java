/*
 * Stand-in for every server the app learn.english.words talks to, none of which can be reached
 * here: the word-book back end on the many placeholder hosts ending in /wordapp/ (book lists,
 * textbook library, word detail, word extras, affixes, online word lists, book packages), the
 * version check on https://api.example/app/, the engword?product=quote|mind configs on
 * https://api.example/api/ and https://words-backend.example/api/, the common phrases on
 * https://content.example/wordapp/, the AI article (engword?product=article, streamed) on
 * https://words-backend.example/api/, pictures and covers on https://cdn.example/wordapp/, the word
 * audio of http://dict.youdao.com/dictvoice, the feedback endpoints on https://feedback.example/,
 * the login of https://api.service.example/wordapp/ (accounts of stubs/data/accounts.tsv),
 * the fixed addresses http://203.0.113.10/2020textbook/, http://203.0.113.10:8003/wordapp/,
 * http://203.0.113.1:8003/wordapp/ and the PC side of the Wi-Fi import (http://<ip>:4040).
 *
 * It serves plain HTTP, also as an HTTP proxy (absolute-URI requests, so http.proxyHost/Port of the
 * app's JVM send every http URL here), and HTTPS with a keytool certificate for the named hosts
 * (jdk.net.hosts.file maps them to 127.0.0.1). Every answer is computed from the files in
 * stubs/data. See stubs/README.md.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer implements AutoCloseable {
    static final String CDN = "https://cdn.example/wordapp/";
    static final int PAGE_SIZE = 10;
    static final String[] QUOTE_CATEGORIES = {"Change", "Happiness", "Hope", "Leadership", "Learning",
            "Life", "Love", "Short", "Success", "Work"};

    private final Path data;
    private final Map<String, String[]> words = new LinkedHashMap<>();
    private final Map<String, Integer> ids = new HashMap<>();
    private final Map<String, String[]> affixes = new LinkedHashMap<>();
    private final Map<String, String> versions = new HashMap<>();
    private final List<String[]> quotes = new ArrayList<>();
    private final List<String[]> minds = new ArrayList<>();
    private final List<Map<String, Object>> feedback = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, byte[]> fileCache = new ConcurrentHashMap<>();
    private final Map<String, String> accounts = new LinkedHashMap<>();
    private Map<String, Object> books;
    private Map<String, Object> phrases;

    private HttpServer http;
    private HttpsServer https;
    private HttpServer pc;
    private ExecutorService pool;

    private StubServer(Path data) throws IOException {
        this.data = data;
        load();
    }

    /**
     * Starts the stand-in. httpPort serves plain HTTP and the proxy (0 picks a free port);
     * httpsPort (normally 443) serves TLS with the PKCS12 key store, skipped when keyStore is null.
     */
    public static StubServer start(Path dataDir, int httpPort, int httpsPort, Path keyStore, char[] password)
            throws IOException {
        StubServer s = new StubServer(dataDir);
        s.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 50);
        s.http.createContext("/", s::handle);
        s.http.setExecutor(s.pool);
        s.http.start();
        if (keyStore != null) {
            try {
                KeyStore ks = KeyStore.getInstance("PKCS12");
                try (InputStream in = new FileInputStream(keyStore.toFile())) {
                    ks.load(in, password);
                }
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(ks, password);
                SSLContext ctx = SSLContext.getInstance("TLS");
                ctx.init(kmf.getKeyManagers(), null, null);
                s.https = HttpsServer.create(new InetSocketAddress("127.0.0.1", httpsPort), 50);
                s.https.setHttpsConfigurator(new HttpsConfigurator(ctx));
                s.https.createContext("/", s::handle);
                s.https.setExecutor(s.pool);
                s.https.start();
            } catch (IOException e) {
                s.close();
                throw e;
            } catch (Exception e) {
                s.close();
                throw new IOException(e);
            }
        }
        // The PC side of the Wi-Fi import listens on this machine's port 4040, as the PC's export server does:
        // the app asks http://<scanned address>:4040 (path-less, which the proxy above cannot route).
        try {
            s.pc = HttpServer.create(new InetSocketAddress("127.0.0.1", 4040), 50);
            s.pc.createContext("/", s::handle);
            s.pc.setExecutor(s.pool);
            s.pc.start();
        } catch (IOException e) {
            System.err.println("stub: no PC side on port 4040: " + e);
        }
        return s;
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public int httpsPort() {
        return https == null ? -1 : https.getAddress().getPort();
    }

    @Override
    public void close() {
        if (http != null) {
            http.stop(0);
        }
        if (https != null) {
            https.stop(0);
        }
        if (pc != null) {
            pc.stop(0);
        }
        if (pool != null) {
            pool.shutdownNow();
        }
    }

    /** java stubs.StubServer [--data DIR] [--http PORT] [--https PORT] [--keystore FILE] [--storepass PASS] */
    public static void main(String[] args) throws IOException {
        Map<String, String> o = new HashMap<>();
        for (int k = 0; k + 1 < args.length; k += 2) {
            o.put(args[k], args[k + 1]);
        }
        String ks = o.get("--keystore");
        StubServer s = start(Paths.get(o.getOrDefault("--data", "stubs/data")),
                Integer.parseInt(o.getOrDefault("--http", "18080")),
                Integer.parseInt(o.getOrDefault("--https", "443")),
                ks == null ? null : Paths.get(ks), o.getOrDefault("--storepass", "changeit").toCharArray());
        System.out.println("stub server: http/proxy 127.0.0.1:" + s.httpPort() + ", https 127.0.0.1:" + s.httpsPort());
    }

    // ---------------------------------------------------------------- data

    private List<String[]> tsv(String name) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(data.resolve(name), StandardCharsets.UTF_8)) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                rows.add(line.split("\t", -1));
            }
        }
        return rows;
    }

    @SuppressWarnings("unchecked")
    private void load() throws IOException {
        int id = 1001;
        for (String[] r : tsv("words.tsv")) {
            words.put(r[0], r);
            ids.put(r[0], id++);
        }
        for (String[] r : tsv("affixes.tsv")) {
            affixes.put(r[0], r);
        }
        for (String[] r : tsv("versions.tsv")) {
            versions.put(r[0], r[1]);
        }
        quotes.addAll(tsv("quotes.tsv"));
        for (String[] r : tsv("accounts.tsv")) {
            accounts.put(r[0], r[1]);
        }
        minds.addAll(tsv("mind.tsv"));
        for (String[] r : tsv("feedback.tsv")) {
            feedback.add(Json.obj("uid", r[0], "type", "server", "time", Long.parseLong(r[1]), "content", r[2]));
        }
        books = (Map<String, Object>) Json.parse(Files.readString(data.resolve("books.json")));
        phrases = (Map<String, Object>) Json.parse(Files.readString(data.resolve("phrases.json")));
    }

    private static boolean zh(String lang) {
        return lang != null && lang.toLowerCase().startsWith("zh");
    }

    /** The text for lang from a map keyed by language code: exact, Chinese, else English. */
    @SuppressWarnings("unchecked")
    private static String pick(Object tr, String lang) {
        Map<String, Object> m = (Map<String, Object>) tr;
        if (lang != null && m.containsKey(lang)) {
            return (String) m.get(lang);
        }
        return (String) m.get(zh(lang) ? "zh-CN" : "en");
    }

    private static List<String> list(String csv) {
        List<String> l = new ArrayList<>();
        for (String s : csv.split(",")) {
            if (!s.trim().isEmpty()) {
                l.add(s.trim());
            }
        }
        return l;
    }

    private static List<Object> trans(String en, String zh) {
        List<Object> l = new ArrayList<>();
        l.add(Json.obj("country_code", "en", "tran", en));
        l.add(Json.obj("country_code", "zh-CN", "tran", zh));
        return l;
    }

    private static String norm(String affix) {
        return affix == null ? "" : affix.trim().toLowerCase().replace("-", "");
    }

    private String[] affix(String name) {
        for (String[] a : affixes.values()) {
            if (norm(a[0]).equals(norm(name))) {
                return a;
            }
        }
        return null;
    }

    private List<String> wordsWithAffix(String affix) {
        List<String> l = new ArrayList<>();
        for (String[] w : words.values()) {
            for (String a : list(w[8])) {
                if (norm(a).equals(norm(affix))) {
                    l.add(w[0]);
                }
            }
        }
        return l;
    }

    private String[] word(String w) {
        return w == null ? null : words.get(w.trim().toLowerCase());
    }

    private String[] wordById(String id) {
        for (Map.Entry<String, Integer> e : ids.entrySet()) {
            if (String.valueOf(e.getValue()).equals(id == null ? "" : id.trim())) {
                return words.get(e.getKey());
            }
        }
        return null;
    }

    private String tran(String[] w, String lang) {
        return zh(lang) ? w[5] : w[3] + " " + w[4];
    }

    /**
     * A word as the app stores it (WordLocalBean): translations in English and Chinese, the
     * sentence, affixes with the other words sharing them, derived words and the picture. lang
     * chooses the language of tran, meaning and the affix word lists (null: Chinese).
     */
    private Map<String, Object> wordJson(String[] w, String lang) {
        String l = lang == null ? "zh-CN" : lang;
        Map<String, Object> m = Json.obj("id", ids.get(w[0]), "word", w[0], "tran", tran(w, l),
                "multi_tran", trans(w[3] + "\n1. " + w[4], w[3] + " " + w[5]),
                "usphone", w[1], "ukphone", w[2],
                "image", CDN + "uploads/engword_image/" + w[12] + ".png", "image_oss", w[12] + ".png",
                "definition", w[4], "sentence", List.of(w[6]), "sentence_multi_tran", trans(w[6], w[7]),
                "sentence_ky", List.of(), "phrase", List.of(), "exchange", List.of());
        List<String> affixList = list(w[8]);
        String[] keys = {"", "2", "3"};
        for (int k = 0; k < 3; k++) {
            String[] a = k < affixList.size() ? affix(affixList.get(k)) : null;
            List<Object> wl = new ArrayList<>();
            if (a != null) {
                for (String other : wordsWithAffix(a[0])) {
                    if (!other.equals(w[0])) {
                        String[] o = words.get(other);
                        wl.add(Json.obj("structure", o[9], "translation", tran(o, l), "word", other));
                    }
                }
            }
            m.put("affix" + keys[k], a == null ? "" : a[0]);
            m.put("affix_wordlist" + keys[k], wl);
            m.put("meaning" + keys[k], a == null ? "" : (zh(l) ? a[3] : a[2]));
            m.put("meaning" + keys[k] + "_multi_tran", a == null ? List.of() : trans(a[2], a[3]));
        }
        m.put("affix_list", affixList);
        m.put("derive_wordlist", list(w[10]));
        m.put("syllable", w[13]);
        m.put("syllabify", w[13].replace("·", "-"));
        // Phonics: the word's syllables ("ap·ple:ap  ple"), the first one as the combination, and
        // for each syllable the other words that hold it ("ap:apple,apply").
        String[] syllables = w[13].split("·");
        m.put("syllable_meaning", w[13] + ":" + String.join("  ", syllables));
        m.put("synonym", list(w[11]));
        List<String> similar = new ArrayList<>();
        for (String other : words.keySet()) {
            if (!other.equals(w[0]) && other.regionMatches(0, w[0], 0, 2)) {
                similar.add(other);
            }
        }
        m.put("similar", similar);
        m.put("collins", "");
        m.put("combination", syllables[0]);
        List<String> examples = new ArrayList<>();
        for (String syllable : syllables) {
            List<String> holding = new ArrayList<>();
            for (String other : words.keySet()) {
                if (other.contains(syllable)) {
                    holding.add(other);
                }
            }
            examples.add(syllable + ":" + String.join(",", holding));
        }
        m.put("example_list", String.join("\n", examples));
        m.put("structure", w[9]);
        m.put("explain", affixList.isEmpty() ? "" : w[9] + " = " + w[4]);
        return m;
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> bookList(String key) {
        return (List<Map<String, Object>>) books.get(key);
    }

    /** An online book or a textbook by id, or null. */
    private Map<String, Object> book(String id) {
        for (String key : new String[]{"books", "textbooks"}) {
            for (Map<String, Object> b : bookList(key)) {
                if (b.get("book_id").equals(id)) {
                    return b;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private List<String[]> bookWords(Map<String, Object> b) {
        List<String[]> l = new ArrayList<>();
        for (Object w : (List<Object>) b.get("words")) {
            l.add(words.get((String) w));
        }
        return l;
    }

    private String version(String name) {
        return versions.getOrDefault(name, "1");
    }

    // ---------------------------------------------------------------- answers

    private static Map<String, Object> ok(Object data) {
        return Json.obj("code", 0, "msg", "ok", "data", data);
    }

    private static Map<String, Object> fail(String msg) {
        return Json.obj("code", 404, "msg", msg, "data", null);
    }

    /** v2/engword-book (and the old v1/engword-book): online books, grouped by category. */
    private Object bookListAnswer(String lang) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> b : bookList("books")) {
            String id = (String) b.get("book_id");
            l.add(Json.obj("book_id", id, "category", pick(b.get("category"), lang), "name", pick(b.get("name"), lang),
                    "preview", CDN + "bookimg/" + id + ".png", "url", CDN + "book/" + id + ".zip",
                    "version", version(id), "word_num", bookWords(b).size()));
        }
        l.sort((a, b) -> ((String) a.get("category")).compareTo((String) b.get("category")));
        return ok(l);
    }

    /** v1/engword-book-cn: the textbooks of one category. */
    private Object libraryAnswer(String category) {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> b : bookList("textbooks")) {
            if (String.valueOf(b.get("category")).equals(category)) {
                String id = (String) b.get("book_id");
                l.add(Json.obj("book_id", id, "grade", b.get("grade"), "grade_code", b.get("grade_code"),
                        "name", b.get("name"), "oss", CDN + "book/" + id + ".zip", "preview", CDN + "bookimg/" + id + ".png",
                        "publisher", b.get("publisher"), "shortname", b.get("shortname"), "version", version(id),
                        "volume", b.get("volume"), "word_num", bookWords(b).size()));
            }
        }
        return ok(l);
    }

    /** v1/engword/wordlist-by-book: one page of a book's words. */
    private Object onlineListAnswer(String bookId, String lang, String pageText) {
        Map<String, Object> b = book(bookId);
        if (b == null) {
            return fail("no book " + bookId);
        }
        List<String[]> all = bookWords(b);
        int page = Math.max(1, pageText == null || pageText.isEmpty() ? 1 : Integer.parseInt(pageText.trim()));
        List<Object> l = new ArrayList<>();
        for (int k = (page - 1) * PAGE_SIZE; k < Math.min(all.size(), page * PAGE_SIZE); k++) {
            String[] w = all.get(k);
            l.add(Json.obj("id", ids.get(w[0]), "word", w[0], "tran", tran(w, lang), "usphone", w[1],
                    "ukphone", w[2], "image", CDN + "uploads/engword_image/" + w[12] + ".png"));
        }
        return ok(Json.obj("total", all.size(), "page", page, "page_size", PAGE_SIZE,
                "last_page", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE, "data", l));
    }

    /** v1/word-extra: the cognate, derive and phonics part of a word in lang. */
    private Object extraAnswer(String word, String lang) {
        String[] w = word(word);
        if (w == null) {
            return fail("no word " + word);
        }
        Map<String, Object> full = wordJson(w, lang);
        Map<String, Object> d = new LinkedHashMap<>();
        for (String k : new String[]{"id", "word", "affix", "affix2", "affix3", "affix_list", "affix_wordlist",
                "affix_wordlist2", "affix_wordlist3", "derive_wordlist", "combination", "example_list", "exchange",
                "explain", "sentence_ky", "definition", "meaning", "meaning2", "meaning3", "meaning_multi_tran",
                "meaning2_multi_tran", "meaning3_multi_tran", "phrase", "similar", "structure", "syllable",
                "syllable_meaning", "synonym"}) {
            d.put(k, full.get(k));
        }
        return ok(d);
    }

    /** v1/engword-new-wordbean/affix-by-word: the first affix of a word. */
    private Object affixByWordAnswer(String word) {
        String[] w = word(word);
        List<String> al = w == null ? List.of() : list(w[8]);
        String[] a = al.isEmpty() ? null : affix(al.get(0));
        if (a == null) {
            return fail("no affix for " + word);
        }
        return ok(Json.obj("word", w[0], "affix", a[0], "meaning", a[2], "meaning_multi_tran", trans(a[2], a[3])));
    }

    /** v1/engword-new-wordbean/wordlist-by-affix: words built on an affix (WordListBean and RootWordListBean fields). */
    private Object wordsByAffixAnswer(String affix) {
        String[] a = affix(affix);
        List<Object> l = new ArrayList<>();
        if (a != null) {
            for (String name : wordsWithAffix(a[0])) {
                String[] w = words.get(name);
                l.add(Json.obj("id", ids.get(name), "word", name, "tran", w[5], "multi_tran", trans(w[3] + " " + w[4], w[3] + " " + w[5]),
                        "affix_list", list(w[8]), "structure", w[9], "explain", w[9] + " = " + w[4],
                        "explain_multi_tran", trans(w[9] + " = " + w[4], w[9] + " = " + w[5]),
                        "meaning", a[2], "meaning_multi_tran", trans(a[2], a[3])));
            }
        }
        return ok(l);
    }

    /** Roots, prefixes and suffixes used by a book's words (ALL_AFFIX or no book: all) as WordRootBean. */
    private Object affixListAnswer(String bookId) {
        Map<String, Object> b = book(bookId == null ? "" : bookId.replace("_VB", ""));
        List<Object> root = new ArrayList<>();
        List<Object> prefix = new ArrayList<>();
        List<Object> suffix = new ArrayList<>();
        for (String[] a : affixes.values()) {
            int n = 0;
            for (String name : wordsWithAffix(a[0])) {
                if (b == null || ((List<?>) b.get("words")).contains(name)) {
                    n++;
                }
            }
            if (n > 0) {
                Map<String, Object> e = Json.obj("affix", a[0], "meaning", a[2], "meaning_multi_tran", trans(a[2], a[3]), "word_num", n);
                (a[1].equals("prefix") ? prefix : a[1].equals("suffix") ? suffix : root).add(e);
            }
        }
        return ok(Json.obj("word_root", root, "prefix", prefix, "suffix", suffix));
    }

    /** Guessed search route: words starting with the query. */
    private Object searchAnswer(String q, String lang) {
        List<Object> l = new ArrayList<>();
        String p = q == null ? "" : q.trim().toLowerCase();
        for (String[] w : words.values()) {
            if (!p.isEmpty() && w[0].startsWith(p)) {
                l.add(Json.obj("id", ids.get(w[0]), "word", w[0], "tran", tran(w, lang == null ? "zh-CN" : lang)));
            }
        }
        return ok(l);
    }

    /** v1/word-app-version: the app version and each book's version. */
    private Object versionAnswer() {
        List<Object> l = new ArrayList<>();
        for (String key : new String[]{"books", "textbooks"}) {
            for (Map<String, Object> b : bookList(key)) {
                l.add(Json.obj("book_id", b.get("book_id"), "version", version((String) b.get("book_id"))));
            }
        }
        return ok(Json.obj("app_version", version("app"), "wordbook_version", l));
    }

    @SuppressWarnings("unchecked")
    private Object phraseAnswer(String hl) {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> s : (List<Map<String, Object>>) phrases.get("sections")) {
            List<Object> ps = new ArrayList<>();
            for (Map<String, Object> p : (List<Map<String, Object>>) s.get("phrases")) {
                ps.add(Json.obj("phrase", p.get("phrase"), "tran", pick(p.get("tran"), hl)));
            }
            l.add(Json.obj("name", s.get("name"), "tran", pick(s.get("tran"), hl),
                    "previewUrl", CDN + "uploads/phrase/" + s.get("preview") + ".png", "commonPhrase", ps));
        }
        return ok(l);
    }

    private Object engwordAnswer(String product) {
        if ("quote".equals(product)) {
            return Json.obj("version", Integer.parseInt(version("quote")),
                    "quote_cfg", CDN + "quote/quotes-" + version("quote") + ".zip",
                    "category_cfg", CDN + "quote/category-" + version("quote_category") + ".json",
                    "category_version", Integer.parseInt(version("quote_category")));
        }
        if ("mind".equals(product)) {
            List<Object> l = new ArrayList<>();
            for (String[] m : minds) {
                l.add(Json.obj("name", m[0], "url", CDN + "mind/" + m[0] + ".png", "multiTran", trans(m[2], m[3]),
                        "wordNum", Integer.parseInt(m[1])));
            }
            Map<String, Object> r = ok(l);
            r.put("version", Integer.parseInt(version("mind")));
            return r;
        }
        return fail("unknown product " + product);
    }

    /**
     * engword?product=article (POST words=a,b,c&lang=...&stream=true): the AI article for the asked
     * words, in Markdown: "# title", paragraphs built from each word's example sentence and meaning
     * (three words a paragraph), then for a Chinese lang a "---" line and the translation. Null
     * when no word is asked for.
     */
    private String articleText(String wordList, String lang) {
        List<String> asked = list(wordList == null ? "" : wordList);
        if (asked.isEmpty()) {
            return null;
        }
        StringBuilder en = new StringBuilder("# A Story of ");
        StringBuilder zhText = new StringBuilder("# 关于");
        for (int k = 0; k < Math.min(2, asked.size()); k++) {
            String name = asked.get(k);
            en.append(k > 0 ? " and " : "").append(Character.toUpperCase(name.charAt(0))).append(name.substring(1));
            zhText.append(k > 0 ? "和" : "").append(name);
        }
        en.append(asked.size() > 2 ? " and More" : "").append("\n\n");
        zhText.append("的故事\n\n");
        for (int k = 0; k < asked.size(); k++) {
            String[] w = word(asked.get(k));
            if (w != null) {
                en.append(w[6]).append(" **").append(w[0]).append("** means ").append(w[4]).append(".");
                zhText.append(w[7]).append("“").append(w[0]).append("”的意思是").append(w[5]).append("。");
            } else {
                en.append("The word **").append(asked.get(k)).append("** is on today's list.");
                zhText.append("“").append(asked.get(k)).append("”在今天的单词表里。");
            }
            boolean paragraphEnd = k % 3 == 2 || k == asked.size() - 1;
            en.append(paragraphEnd ? "\n\n" : " ");
            zhText.append(paragraphEnd ? "\n\n" : "");
        }
        if (zh(lang)) {
            en.append("---\n\n").append(zhText.substring(zhText.indexOf("\n\n") + 2));
        }
        return en.toString().trim() + "\n";
    }

    /**
     * The article as a chat-completion style stream: a reasoning chunk, then the text a few words a
     * chunk ("data: {response, p, choices[{index, delta{content, reasoning_content}}]}"), then
     * "data: [DONE]".
     */
    private static byte[] articleStream(String text, String wordList) {
        StringBuilder b = new StringBuilder();
        List<String> pieces = new ArrayList<>();
        pieces.add(null);
        StringBuilder piece = new StringBuilder();
        int spaces = 0;
        for (int k = 0; k < text.length(); k++) {
            char c = text.charAt(k);
            piece.append(c);
            if (Character.isWhitespace(c) && ++spaces == 4) {
                pieces.add(piece.toString());
                piece.setLength(0);
                spaces = 0;
            }
        }
        if (piece.length() > 0) {
            pieces.add(piece.toString());
        }
        for (int k = 0; k < pieces.size(); k++) {
            String content = pieces.get(k) == null ? "" : pieces.get(k);
            String reasoning = pieces.get(k) == null ? "Writing a short article that uses: " + wordList : "";
            Map<String, Object> delta = Json.obj("content", content, "reasoning_content", reasoning);
            b.append("data: ").append(Json.write(Json.obj("response", "", "p", "abcdefghijklmnop".substring(0, k % 16),
                    "choices", List.of(Json.obj("index", 0, "delta", delta))))).append("\n\n");
        }
        b.append("data: [DONE]\n\n");
        return b.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * The quote package. The app stores size() - 1 quotes of each category per round and draws ids 0-989,
     * so each category's rows of quotes.tsv are repeated in turn until it has 100: 990 quotes are stored.
     */
    private byte[] quotePackage() throws IOException {
        Map<String, Object> byCat = new LinkedHashMap<>();
        for (String c : QUOTE_CATEGORIES) {
            List<Object> l = new ArrayList<>();
            for (String[] q : quotes) {
                if (q[0].equals(c)) {
                    l.add(Json.obj("author", q[1], "quote", q[2]));
                }
            }
            for (int i = 0; l.size() < 100; i++) {
                l.add(l.get(i));
            }
            byCat.put(c, l);
        }
        Map<String, byte[]> e = new LinkedHashMap<>();
        e.put("quotes.txt", Json.write(Json.obj("version", Integer.parseInt(version("quote")), "data", byCat))
                .getBytes(StandardCharsets.UTF_8));
        return Media.zip(e);
    }

    private byte[] bookPackage(String id) throws IOException {
        Map<String, Object> b = book(id);
        if (b == null) {
            return null;
        }
        List<Map<String, Object>> l = new ArrayList<>();
        for (String[] w : bookWords(b)) {
            l.add(wordJson(w, null));
        }
        return Media.wordPackage(l);
    }

    private byte[] ankiPackage(String id) throws IOException {
        Map<String, Object> b = book(id);
        if (b == null) {
            b = bookList("books").get(0);
        }
        List<Map<String, Object>> l = new ArrayList<>();
        for (String[] w : bookWords(b)) {
            l.add(wordJson(w, null));
        }
        String name = b.get("name") instanceof Map ? pick(b.get("name"), "en") : (String) b.get("name");
        return Media.apkg(1700000000000L + Math.abs(((String) b.get("book_id")).hashCode() % 100000), name, l);
    }

    /** feedback.php: stores the message and an acknowledging reply for that user, naming the app version it came from. */
    private Object postFeedback(Map<String, String> form) {
        @SuppressWarnings("unchecked")
        Map<String, Object> m = (Map<String, Object>) Json.parse(form.getOrDefault("data", "{}"));
        String uid = String.valueOf(m.get("uid"));
        long now = System.currentTimeMillis();
        feedback.add(Json.obj("uid", uid, "type", "client", "time", now, "content", String.valueOf(m.get("content"))));
        feedback.add(Json.obj("uid", uid, "type", "server", "time", now + 1,
                "content", "Thank you for your " + m.getOrDefault("feedback_type", "message") + ": \"" + m.get("content") + "\" (version "
                + m.get("product_version") + ", " + m.get("product_version_code") + ")"));
        return Json.obj("code", 0, "msg", "ok");
    }

    /** feedback_reply.php: the replies for that user newer than the time sent, as one JSON line. */
    private Object feedbackReplies(Map<String, String> form) {
        @SuppressWarnings("unchecked")
        Map<String, Object> m = (Map<String, Object>) Json.parse(form.getOrDefault("data", "{}"));
        String uid = String.valueOf(m.get("uid"));
        long since = m.get("time") instanceof Number ? ((Number) m.get("time")).longValue() : 0L;
        List<Object> l = new ArrayList<>();
        synchronized (feedback) {
            for (Map<String, Object> f : feedback) {
                if ("server".equals(f.get("type")) && (f.get("uid").equals("*") || f.get("uid").equals(uid))
                        && ((Number) f.get("time")).longValue() > since) {
                    l.add(f);
                }
            }
        }
        return l;
    }

    // ---------------------------------------------------------------- HTTP

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String p : raw.split("&")) {
                int eq = p.indexOf('=');
                if (eq > 0) {
                    q.put(URLDecoder.decode(p.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(p.substring(eq + 1), StandardCharsets.UTF_8));
                } else if (!p.isEmpty()) {
                    q.put(URLDecoder.decode(p, StandardCharsets.UTF_8), "");
                }
            }
        }
        return q;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            // Proxy requests arrive with an absolute URI that names the target host. This stub
            // answers every such request itself from stubs/data and never forwards it to that
            // host, as an ordinary HTTP proxy would. Only requests with a path-only URI fall back
            // to the Host header.
            String host = uri.getHost() != null ? uri.getHost() + (uri.getPort() > 0 ? ":" + uri.getPort() : "")
                    : String.valueOf(ex.getRequestHeaders().getFirst("Host"));
            String path = uri.getRawPath() == null ? "/" : uri.getRawPath();
            Map<String, String> q = query(uri.getRawQuery());
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (ex.getRequestMethod().equals("POST")) {
                q.putAll(query(body));
            }
            System.err.println("stub: " + ex.getRequestMethod() + " " + host + path + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery()));
            answer(ex, host, path, q);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json", Json.write(fail("stub error: " + e)).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void json(HttpExchange ex, Object v) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", Json.write(v).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        if (b.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(b);
            }
        }
    }

    private byte[] cached(String key, IOSupplier s) throws IOException {
        byte[] b = fileCache.get(key);
        if (b == null) {
            b = s.get();
            if (b != null) {
                fileCache.put(key, b);
            }
        }
        return b;
    }

    private interface IOSupplier {
        byte[] get() throws IOException;
    }

    private void answer(HttpExchange ex, String host, String path, Map<String, String> q) throws IOException {
        String file = path.substring(path.lastIndexOf('/') + 1);
        String stem = file.contains(".") ? file.substring(0, file.lastIndexOf('.')) : file;
        if (host.endsWith(":4040")) {
            String id = q.getOrDefault("book", path.length() > 1 ? stem : "");
            send(ex, 200, "application/octet-stream", cached("apkg/" + id, () -> ankiPackage(id)));
            return;
        }
        if (path.endsWith("/dictvoice")) {
            String w = q.get("audio");
            if (w == null || w.isEmpty()) {
                send(ex, 400, "text/plain", "audio missing".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "audio/wav", Media.wav(w, q.getOrDefault("type", "0")));
            }
            return;
        }
        if (path.endsWith("/feedback.php")) {
            json(ex, postFeedback(q));
            return;
        }
        if (path.endsWith("/feedback_reply.php")) {
            json(ex, feedbackReplies(q));
            return;
        }
        if (path.endsWith(".png") || path.endsWith(".jpg")) {
            send(ex, 200, "image/png", cached("png/" + stem, () -> Media.png(stem)));
            return;
        }
        if (path.contains("/book/") && path.endsWith(".zip")) {
            byte[] b = cached("book/" + stem, () -> bookPackage(stem));
            if (b == null) {
                json404(ex, "no book " + stem);
            } else {
                send(ex, 200, "application/zip", b);
            }
            return;
        }
        if (path.contains("/quote/") && path.endsWith(".zip")) {
            send(ex, 200, "application/zip", cached("quote", this::quotePackage));
            return;
        }
        if (path.contains("/quote/") && path.endsWith(".json")) {
            List<Object> l = new ArrayList<>();
            for (String c : QUOTE_CATEGORIES) {
                l.add(Json.obj("name", c));
            }
            json(ex, Json.obj("version", Integer.parseInt(version("quote_category")), "data", l));
            return;
        }
        // Routes: .../index.php?r=ROUTE or the old form .../ROUTE, after /wordapp/, /app/, /api/ or /2020textbook/.
        String route = path.replaceFirst("^/(wordapp|app|api|2020textbook)/", "");
        if (route.equals("index.php")) {
            route = q.getOrDefault("r", "");
        }
        if (route.equals("engword") && "article".equals(q.get("product"))) {
            String text = articleText(q.get("words"), q.get("lang"));
            if (text == null) {
                send(ex, 400, "application/json", Json.write(fail("words missing")).getBytes(StandardCharsets.UTF_8));
            } else {
                // The whole event stream is built in memory and sent at once with a fixed
                // Content-Length. A client therefore receives every "data:" chunk together, rather
                // than one at a time over the life of the response as from a live streaming
                // server.
                send(ex, 200, "text/event-stream; charset=utf-8", articleStream(text, q.get("words")));
            }
            return;
        }
        if (route.equals("v1/user/login")) {
            login(ex, q.get("account"), q.get("password"));
            return;
        }
        Object r = route(route, q);
        if (r instanceof Map && String.valueOf(((Map<?, ?>) r).get("msg")).startsWith("unknown")) {
            json404(ex, (String) ((Map<?, ?>) r).get("msg"));
        } else {
            json(ex, r);
        }
    }

    /**
     * v1/user/login (form account, password = Base64 of the RSA block of the password): an account on
     * the list gets its nickname and a session cookie (the app keeps it as login_cookie); others get
     * 401. The password can't be decrypted here (no private key): it must only be an RSA block.
     */
    private void login(HttpExchange ex, String account, String password) throws IOException {
        byte[] block;
        try {
            block = Base64.getMimeDecoder().decode(password == null ? "" : password);
        } catch (IllegalArgumentException e) {
            block = new byte[0];
        }
        if (account == null || !accounts.containsKey(account) || block.length < 64) {
            send(ex, 401, "application/json", Json.write(Json.obj("code", 401,
                    "msg", block.length < 64 ? "password missing" : "unknown account " + account, "data", null))
                    .getBytes(StandardCharsets.UTF_8));
            return;
        }
        ex.getResponseHeaders().add("Set-Cookie", "wordapp_session=" + account + "-" + UUID.randomUUID() + "; Path=/");
        json(ex, ok(Json.obj("account", account, "nickname", accounts.get(account))));
    }

    private void json404(HttpExchange ex, String msg) throws IOException {
        send(ex, 404, "application/json", Json.write(fail(msg)).getBytes(StandardCharsets.UTF_8));
    }

    private Object route(String route, Map<String, String> q) {
        String lang = q.get("lang");
        switch (route) {
            case "v2/engword-book":
            case "v1/engword-book":
                return bookListAnswer(lang);
            case "v1/engword-book-cn/category-cn": {
                return ok(books.get("categories"));
            }
            case "v1/engword-book-cn":
                return libraryAnswer(q.getOrDefault("category", ""));
            case "v1/dict/detail": {
                String[] w = wordById(q.get("id"));
                return w == null ? fail("no word id " + q.get("id")) : ok(wordJson(w, lang));
            }
            case "v1/dict/detail-by-word": {
                String[] w = word(q.get("word"));
                return w == null ? fail("no word " + q.get("word")) : ok(wordJson(w, lang));
            }
            case "v1/word-extra":
                return extraAnswer(q.get("word"), lang);
            case "v1/engword-new-wordbean/affix-by-word":
                return affixByWordAnswer(q.get("word"));
            case "v1/engword-new-wordbean/wordlist-by-affix":
                return wordsByAffixAnswer(q.get("affix"));
            case "v1/engword-new-wordbean/affix-list":
                return affixListAnswer(q.get("book_id"));
            case "v1/dict/search":
                return searchAnswer(q.getOrDefault("word", q.get("keyword")), lang);
            case "v1/engword/wordlist-by-book":
                return onlineListAnswer(q.get("book_id"), lang, q.get("page"));
            case "v1/word-app-version":
            case "v1/word-app-version-cn":
                return versionAnswer();
            case "v1/engword-common-phrase-category":
                return phraseAnswer(q.getOrDefault("hl", "en"));
            case "v1/word-feedback":
                return Json.obj("code", 0, "msg", "ok");
            case "engword":
                return engwordAnswer(q.get("product"));
            default:
                return fail("unknown route " + route);
        }
    }
}
