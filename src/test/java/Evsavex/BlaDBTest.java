/*
 * Checks that values set on one instance are read back by a fresh instance with the same name and
 * folder, that unset keys give null, and that another name keeps a separate file.
 */
package Evsavex;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BlaDBTest {

	@TempDir
	File folder;
	
	@Test
	void valuesAreKeptInTheFileForTheNextInstance(){
		BlaDB first = new BlaDB("MeineDaten", folder + "/plugins/JnR");
		first.setValue("one", 1);
		first.setValue("two", "zwei");
		
		BlaDB second = new BlaDB("MeineDaten", folder + "/plugins/JnR");
		assertEquals(1, second.getValue("one"));
		assertEquals("zwei", second.getValue("two"));
		assertNull(second.getValue("three"));
		assertNull(new BlaDB("AndereDaten", folder + "/plugins/JnR").getValue("one"));
	}
}
