/*
 * Runs McSdkApplication's startup, then logs; its three public int fields start at zero.
 */
package com.minezo.sszcmn;

import com.eltalia.McSdkApplication;

public class MyApplication extends McSdkApplication {

    public int free;
    public int ggType;
    public int jifeitType;

	@Override
	public void onCreate() {
		super.onCreate();

		System.out.println("===appinit===");
	}

}
