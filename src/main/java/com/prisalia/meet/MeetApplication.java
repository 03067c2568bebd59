package com.prisalia.meet;

import android.app.Application;

import com.orhanobut.hawk.Hawk;

/**
 * Readies Hawk, where LoginActivity keeps the token that the upload screens read.
 */
public class MeetApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Hawk.init(this).build();
    }
}
