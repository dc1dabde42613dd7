package learn.english.words;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "learn.words.learn.english";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "googleplay";
    public static final int VERSION_CODE = 14;
    public static final String VERSION_NAME = "2.2";
    public static final boolean LOG_DEBUG = false;
}
