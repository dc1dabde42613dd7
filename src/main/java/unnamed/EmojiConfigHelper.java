/*
 * Holds a Context and offers context-based helpers: a background initializer, a builder for a
 * CategoryGate component, a screen-size bucket and the action bar height. buildComponent,
 * getScreenSizeBucket and getActionBarHeight read context, so it must first be set through the
 * two-argument constructor or createWithContext.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;

import androidx.appcompat.R;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class EmojiConfigHelper implements Initializer {

    public Context context;

    public EmojiConfigHelper(Context context, boolean flag) {
        this.context = context;
    }

    public EmojiConfigHelper() {
    }

    public static EmojiConfigHelper createWithContext(Context context) {
        EmojiConfigHelper helper = new EmojiConfigHelper();
        helper.context = context;
        return helper;
    }

    @Override
    public void initialize(IntStream stream) {
        // Work runs on a pool capped at one thread, named through NamedThreadFactory. With zero
        // core threads and an unbounded queue, one worker starts when a task arrives and ends
        // after 15 seconds idle, so no thread stays alive while idle.
        NamedThreadFactory s = new NamedThreadFactory("EmojiCompatInitializer");
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1,
                15L,
                TimeUnit.SECONDS,
                new LinkedBlockingDeque<>(),
                s
        );
        threadPoolExecutor.allowCoreThreadTimeOut(true);

        // The runnable receives this helper, the stream and the executor itself.
        threadPoolExecutor.execute(new InitRunnable(this, stream, threadPoolExecutor, 1));
    }

  public CategoryGate buildComponent() {
    // Building without a context fails at once with IllegalStateException, before any provider is
    // created.
    if (context == null) {
      throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
    }
    // Wires the component's providers, caching the shared ones.
    CategoryGate component = new CategoryGate();
    component.executorProvider = ProviderCache.of(ExecutorModule.EXECUTOR_FACTORY);
    // The context is wrapped once, and this same RuntimeArgument feeds every factory below.
    RuntimeArgument contextArgument = new RuntimeArgument(context);
    component.contextArgument = contextArgument;
    ArgumentWrapper wrapper = new ArgumentWrapper(contextArgument, 27);
    component.registryProvider = ProviderCache.of(new PairedFactory(22, contextArgument, wrapper));
    RuntimeArgument argument = component.contextArgument;
    component.schemaFactory = new ContextFactory(argument, 1);
    ValueProvider dbProvider = ProviderCache.of(new ContextFactory(argument, 0));
    ContextFactory schemaFactory = component.schemaFactory;
    // Each factory takes providers built on the lines above it, so this order must hold.
    // storeProvider is passed into several slots of the scheduler, uploader and initializer
    // factories, so they all receive the same provider instance.
    ValueProvider storeProvider = ProviderCache.of(new LinkedFactory(5, schemaFactory, dbProvider));
    component.storeProvider = storeProvider;
    ConstantFactory constantFactory = new ConstantFactory(9);
    RuntimeArgument argument1 = component.contextArgument;
    TripleFactory schedulerFactory = new TripleFactory(argument1, storeProvider, constantFactory, 7);
    ValueProvider executorProvider = component.executorProvider;
    ValueProvider registryProvider = component.registryProvider;
    SchedulerFactory scheduler = new SchedulerFactory(executorProvider, registryProvider, schedulerFactory,
        storeProvider, storeProvider);
    UploaderFactory uploader = new UploaderFactory();
    uploader.context = argument1;
    uploader.registry = registryProvider;
    uploader.store = storeProvider;
    uploader.scheduler = schedulerFactory;
    uploader.executor = executorProvider;
    uploader.guard = storeProvider;
    uploader.clock = storeProvider;
    InitializerFactory initializer = new InitializerFactory(executorProvider, storeProvider, schedulerFactory,
        storeProvider, 16);
    // The scheduler, uploader and initializer factories meet in the runtime provider, which is the
    // last field set.
    component.runtimeProvider = ProviderCache.of(new TripleFactory(scheduler, uploader, initializer, 11));
    return component;
  }

    /**
     * Returns bucket 5, 4, 3 or 2 from the configuration's dp sizes, testing the largest first.
     * Example: 411 by 731 dp with smallest width 411 fails the 600 and 500 tests and, being at
     * least 360, gives 3. A 540-wide screen whose smallest width is not over 600 gives 4, and a
     * 320-wide screen gives 2.
     */
    public int getScreenSizeBucket() {
        Configuration configuration = context.getResources().getConfiguration();
        int width = configuration.screenWidthDp;
        int height = configuration.screenHeightDp;
        if (configuration.smallestScreenWidthDp > 600 || width > 600 || (
                width > 960 && height > 720) || (width > 720 && height > 960)) {
            return 5;
        } else {
            if (width >= 500 || (width > 640 && height > 480) || (width > 480 && height > 640)) {
                return 4;
            } else {
                return width >= 360 ? 3 : 2;
            }
        }
    }

    public int getActionBarHeight() {
        Context context = this.context;
        // Reads the height attribute of the theme's actionBarStyle, falling back to 0 when it is
        // absent.
        TypedArray a = context.obtainStyledAttributes(null, R.styleable.ActionBar, R.attr.actionBarStyle, 0);
        int height = a.getLayoutDimension(R.styleable.ActionBar_height, 0);
        Resources resources = context.getResources();
        // When tabs are not embedded, the height is capped at the stacked action bar's maximum
        // height.
        if (!(context.getResources().getBoolean(R.bool.abc_action_bar_embed_tabs))) {
            height = Math.min(height,
                    resources.getDimensionPixelSize(R.dimen.abc_action_bar_stacked_max_height));
        }
        // The TypedArray is recycled once its values have been read, as the platform requires.
        a.recycle();
        return height;
    }
}
