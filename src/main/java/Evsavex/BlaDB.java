/*
 * Keeps key-to-object values in a HashMap and mirrors it to one file by Java serialization: the
 * constructor reads the file when it exists, and each setValue rewrites the whole map.
 */
package Evsavex;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

/*
 * Data store: the values of one name, kept in the file <name>.db in a folder.
 */
public class BlaDB {

	private File file;
	private HashMap<String, Object> values = new HashMap<String, Object>();
	
	
	@SuppressWarnings("unchecked")
	public BlaDB(String name, String folder){
		file = new File(folder, name + ".db");
		
		if(file.exists()){
			try(ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))){
				// If the read fails, the map stays empty, so the next setValue replaces the file's
				// old content.
				values = (HashMap<String, Object>) in.readObject();
			} catch (IOException | ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
	}
	
	
	public Object getValue(String key){
		return values.get(key);
	}
	
	
	public void setValue(String key, Object value){
		values.put(key, value);
		file.getParentFile().mkdirs();
		
		try(ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))){
			out.writeObject(values);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
