package com.nokia.mid.ui;

/**
 * Stand-in for the Nokia vibrator, which this machine lacks: it only reports the call.
 */
public class DeviceControl {
	public static void startVibra(int frequency, int duration) {
		System.out.println("startVibra(" + frequency + ", " + duration + ")");
	}
}
