package com.soldanex.subtlelabs.doodhvale;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import com.soldanex.subtlelabs.doodhvale.mmp.MmpManager;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/**
 * The app's own Application under Robolectric, with the host's part that Robolectric leaves out:
 * the device has an id, its VM names itself Dalvik (Retrofit then hands answers to the main
 * thread), and Android creates the manifest's content providers (the Facebook SDK starts in one)
 * before Application.onCreate.
 */
public class HostApplication extends MmpManager {

    public static final String DEVICE_ID = "a1b2c3d4e5f60708";

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate() {
        System.setProperty("java.vm.name", "Dalvik");
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
        // a new process: FileProvider's static cache must not keep the roots of an earlier run's files directory
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS);
            for (ProviderInfo provider : info.providers) {
                Robolectric.buildContentProvider((Class) Class.forName(provider.name)).create(provider);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
