package unnamed;

/**
 * Marks a listener that MainScrollView accepts for the slide-down gesture; the scroll view casts it
 * back to SpeedDialClickListener to reach the home fragment.
 */
public interface SlideDownListener {
}
