/*
 * Runs app startup: calls super.onCreate first, then passes this Application and a new
 * StartupComponent to ComponentInitializer.initialize.
 */
package com.zenvavio.quickfin;

import unnamed.ComponentInitializer;
import unnamed.StartupComponent;

public class Application extends android.app.Application {

    @Override
    public void onCreate() {
        super.onCreate();

        ComponentInitializer.initialize(this, new StartupComponent());
    }
}
