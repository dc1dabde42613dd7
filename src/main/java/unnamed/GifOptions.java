package unnamed;

/**
 * Option keys for GIF decoding. Defaults are BitmapFormat.DEFAULT and disableAnimation false.
 */
public abstract class GifOptions {
    public static final Option decodeFormat = Option.a("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", BitmapFormat.DEFAULT);
    public static final Option disableAnimation = Option.a("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", Boolean.FALSE);

}
