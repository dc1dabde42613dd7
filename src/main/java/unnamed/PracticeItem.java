package unnamed;

/**
 * One row of the practice screen. A negative data marks a section header with an icon; 0 to 8 is
 * the exercise type that OnlyExercisesActivity runs.
 */
public final class PracticeItem {
    public final int data;
    public final int iconRes;
    public final String title;
    public final String subtitle;

    /** A section header with its icon. */
    public PracticeItem(int data, int iconRes, String title) {
        this.data = data;
        this.iconRes = iconRes;
        this.title = title;
        this.subtitle = null;
    }

    /** An exercise type with its name and kind of exercise. */
    public PracticeItem(int data, String title, String subtitle) {
        this.data = data;
        this.iconRes = 0;
        this.title = title;
        this.subtitle = subtitle;
    }
}
