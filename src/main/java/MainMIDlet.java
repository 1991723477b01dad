/*
 * Starts the game: the constructor publishes the instance, reads the version and shows a
 * PyramidCanvas, and destroyApp raises the flag that ends the sound thread.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public final class MainMIDlet extends MIDlet implements Theme {
	public static boolean destroyed = false;
    public static String appVersion;
    public static MainMIDlet instance;
    
    public MainMIDlet() {
        // Set before anything else, so code reached from the canvas can use it.
        instance = this;
        appVersion = getAppProperty("MIDlet-Version");
        if(appVersion.equals("null")) {
            appVersion = "UNKNOWN";
        }
        Display.getDisplay(this).setCurrent(new PyramidCanvas());
    }
    
    public final void startApp() {
    }
    
    public final void pauseApp() {
        notifyPaused();
    }
    
    public final void destroyApp(boolean unconditional) {
        destroyed = true;
        notifyDestroyed();
    }
    
    
    
}
