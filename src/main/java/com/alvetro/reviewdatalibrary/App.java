/*
 * Application subclass whose only startup work is initialising xUtils with the application before
 * any activity starts.
 */
package com.alvetro.reviewdatalibrary;

import android.app.Application;

import org.xutils.x;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // xUtils refuses every x.http() and x.image() call until it is initialised.
        x.Ext.init(this);
    }
}
