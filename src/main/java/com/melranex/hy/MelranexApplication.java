package com.melranex.hy;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.lzy.okgo.OkGo;

/**
 * The app's Application: keeps the application Context for code that has none at hand, and sets up
 * the libraries the app uses (utilcode and OkGo) before any screen starts.
 */
public class MelranexApplication extends Application {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Utils.init(this);
        OkGo.getInstance().init(this);
    }
}
