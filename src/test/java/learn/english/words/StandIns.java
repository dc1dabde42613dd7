package learn.english.words;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.BindException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.sql.DBManager;
import learn.english.words.utils.PrefHelper;
import okhttp3.OkHttpClient;
import unnamed.HttpClientFactory;
import unnamed.SettingsStore;
import learn.english.words.view.BarrageView;
import stubs.StubServer;

/**
 * Starts the stand-in servers of stubs/ once for the test JVM (surefire's argLine leads the app's hosts to them), and
 * gives each test a fresh start of the app: the app's process-wide singletons would otherwise keep the last test's
 * preferences and database.
 */
public final class StandIns {
    private static StubServer servers;

    public static synchronized void start() throws IOException {
        if (servers != null) {
            return;
        }
        try {
            servers = StubServer.start(Paths.get("stubs/data"), 18080, 443,
                    Paths.get("target/stubs-tls/server.p12"), "changeit".toCharArray());
        } catch (BindException alreadyRunning) {
            // another test sandbox of this JVM started them
        }
    }

    public static void freshProcess() throws ReflectiveOperationException {
        // The last test's app may still wait for answers: they are dropped, as a process's calls die with it.
        Field field = HttpClientFactory.class.getDeclaredField("client");
        field.setAccessible(true);
        OkHttpClient client = (OkHttpClient) field.get(null);
        if (client != null) {
            client.dispatcher().cancelAll();
            long end = System.nanoTime() + 5_000_000_000L;
            while (client.dispatcher().runningCallsCount() > 0 && System.nanoTime() < end) {
                Thread.yield();
            }
            try {
                ShadowLooper.idleMainLooper();
            } catch (RuntimeException lastProcess) {
                // an answer for the last test's screens
            }
        }
        // The last test's app threads end before its singletons go (for at most 5 s), so none of them makes a
        // singleton again on the last test's files.
        long until = System.nanoTime() + 5_000_000_000L;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().matches("Thread-\\d+") && thread != Thread.currentThread()) {
                try {
                    thread.join(Math.max(1, (until - System.nanoTime()) / 1_000_000));
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
        clear(PrefHelper.class, "sHelper");
        // WorkManager is started once per process by the startup provider the manifest declares.
        WorkManagerImpl.setDelegate(null);
        WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        clear(DataBaseSingleton.class, "instance");
        clear(DBManager.class, "instance");
        clear(SettingsStore.class, "instance");
        // the last test's screens are never destroyed: a new process has a bus of its own
        clear(EventBus.class, "defaultInstance");
        BarrageView.messages.clear();
    }

    /** Runs the main looper until {@code done} holds, for at most 60 s of real time (network answers come from threads). */
    public static void waitFor(BooleanSupplier done) {
        long end = System.nanoTime() + 60_000_000_000L;
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    private static void clear(Class<?> owner, String name) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
