package com.nokia.mid.sound;

/**
 * Stand-in for the Nokia sound chip, which this machine lacks: it plays nothing.
 */
public class Sound {
	public void play(int loop) {
	}

	public void stop() {
	}
}
