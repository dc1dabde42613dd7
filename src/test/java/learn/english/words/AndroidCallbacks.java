package learn.english.words;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric calls this before it creates the app. Retrofit picks its platform once, from java.vm.name: on a phone
 * ("Dalvik") it hands callbacks to the main thread. The host's JVM has another name, so Retrofit's platform is chosen
 * here as a phone's would be, before the app's first Retrofit call.
 */
public final class AndroidCallbacks implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AndroidCallbacks.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }
}
