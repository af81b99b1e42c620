package com.soldanex.subtlelabs.doodhvale;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.soldanex.subtlelabs.doodhvale.mmp.MmpManager;

import org.robolectric.Robolectric;

/**
 * The app's own Application under Robolectric, with the host's part that Robolectric leaves out:
 * Android creates the manifest's content providers (the Facebook SDK starts in one) before
 * Application.onCreate.
 */
public class HostApplication extends MmpManager {

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate() {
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
