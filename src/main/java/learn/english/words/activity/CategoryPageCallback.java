/*
 * Holds a CategoryPagerAdapter reference that is handed to each library page as it becomes
 * primary.
 */
package learn.english.words.activity;

public final class CategoryPageCallback
{
    public final CategoryPagerAdapter pagerAdapter;

    public CategoryPageCallback(final CategoryPagerAdapter adapter)
    {
        pagerAdapter = adapter;
    }
}
