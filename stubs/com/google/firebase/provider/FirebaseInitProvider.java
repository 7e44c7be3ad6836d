// Stand-in for Firebase's auto-init ContentProvider (declared in the manifest as the Firebase AAR would): it starts the
// local measurement service stand-in, its analytics connector (EventListenerRegistry.instance, listeners registering
// through AppEventHub) and the session tracker, which AppEventHub tells of each activity resume; nothing leaves the machine.
package com.google.firebase.provider;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import app.analytics.AnalyticsService;
import app.analytics.m1_2;
import app.di.AppEventHub;
import app.measurement.EventListenerRegistry;
import com.google.android.gms.internal.measurement.j0_2;

/**
 * Unlike the Firebase provider, whose attachInfo throws IllegalStateException when the manifest
 * leaves its authority at the library default (no applicationId prefix), this stub adds no such
 * check, so that manifest error is not caught here.
 */
public class FirebaseInitProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        Context context = getContext().getApplicationContext();
        u2.k0_2 service = AnalyticsService.getInstance(context, null, null);
        EventListenerRegistry.instance = new EventListenerRegistry(new AppEventHub(new j0_2(service)));
        AppEventHub sessions = new AppEventHub(new m1_2(service));
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                public void onActivityResumed(Activity activity) {
                    sessions.onForegroundChanged(true, System.currentTimeMillis());
                }

                public void onActivityCreated(Activity activity, Bundle state) {}
                public void onActivityStarted(Activity activity) {}
                public void onActivityPaused(Activity activity) {}
                public void onActivityStopped(Activity activity) {}
                public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
                public void onActivityDestroyed(Activity activity) {}
            });
        }
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
