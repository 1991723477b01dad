/*
 * Starts the MIDlet from a JAD copy whose MIDlet-Version reads null, expecting UNKNOWN; Host.start
 * reuses a running MIDlet, so this holds only as the JVM's first start.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

public class UnknownVersionTest {
	@Test
	public void versionNullReadsUnknown() throws Exception {
		File jad = File.createTempFile("null", ".jad");
		jad.deleteOnExit();
		String text = new String(Files.readAllBytes(Paths.get(System.getProperty("jad"))), "UTF-8");
		Files.write(jad.toPath(), text.replace("MIDlet-Version: 1.0.0", "MIDlet-Version: null").getBytes("UTF-8"));
		Host.start(jad.getPath());
		assertEquals("UNKNOWN", MainMIDlet.appVersion);
	}
}
