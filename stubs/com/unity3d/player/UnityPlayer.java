package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for Unity's player, which is not rebuilt here: a message to a game object is logged
 * under the tag "Unity", so a run shows what Unity received.
 */
public class UnityPlayer {
	/**
	 * Only logs, unlike Unity, which calls the named method on the named game object.
	 */
	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i("Unity", gameObject + "." + method + "(" + message + ")");
	}
}
