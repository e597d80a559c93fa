package com.eltalia;

import android.app.Application;

/**
 * Stand-in for the ad and billing SDK's application class, which is not rebuilt here.
 */
public class McSdkApplication extends Application {
}
