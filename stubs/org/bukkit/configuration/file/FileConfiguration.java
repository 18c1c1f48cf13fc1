/* Stand-in (stubs/) for the Bukkit server API: a plug-in's settings on dotted paths, kept as YAML. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private Map<String, Object> root = new LinkedHashMap<String, Object>();
	private String header;
	
	public class Options {
		public Options header(String text){
			header = text;
			return this;
		}
	}
	
	public Options options(){
		return new Options();
	}
	
	public Object get(String path){
		Object node = root;
		for(String key : path.split("\\.")){
			if(!(node instanceof Map)){
				return null;
			}
			node = ((Map<?, ?>) node).get(key);
		}
		return node;
	}
	
	@SuppressWarnings("unchecked")
	public void set(String path, Object value){
		String[] keys = path.split("\\.");
		Map<String, Object> node = root;
		for(int i = 0; i < keys.length - 1; i++){
			node = (Map<String, Object>) node.computeIfAbsent(keys[i], key -> new LinkedHashMap<String, Object>());
		}
		node.put(keys[keys.length - 1], value);
	}
	
	public int getInt(String path, int def){
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : def;
	}
	
	/**
	 * Unlike Bukkit, whose load and save declare checked exceptions, this stub wraps IO errors in
	 * UncheckedIOException.
	 */
	public void load(File file){
		try(FileReader reader = new FileReader(file)){
			Map<String, Object> loaded = new Yaml().load(reader);
			if(loaded != null){
				root = loaded;
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	
	/* Writes the header as comment lines, then the settings. */
	public void save(File file){
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try(Writer writer = new FileWriter(file)){
			if(header != null){
				writer.write("# " + header.replace("\n", "\n# ") + "\n");
			}
			new Yaml(options).dump(root, writer);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
