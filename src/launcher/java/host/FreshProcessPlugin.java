package host;

import com.velravik.sdk.Velravik;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * The host starts the plug-in in a new process each time, so its SDK is installed once per process. Robolectric
 * keeps one class loader for many runs: before it creates the Application again, this closes the SDK that the
 * last run installed, as the end of that process would. Registered in src/test/resources/META-INF/services.
 */
public class FreshProcessPlugin implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        if (Velravik.get().isInstalled()) {
            Velravik.get().destroy();
        }
    }
}
