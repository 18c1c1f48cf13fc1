/* Stand-in (stubs/) for the Bukkit server API: keeps the plug-in's listeners and hands them the server's events. */
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {

	private final List<Listener> listeners = new ArrayList<Listener>();
	
	public void registerEvents(Listener listener, Plugin plugin){
		listeners.add(listener);
	}
	
	/* Gives the event to each @EventHandler method whose parameter takes it. */
	public void callEvent(Object event){
		// A handler's exception is thrown on here; Bukkit logs it.
		for(Listener listener : listeners){
			for(Method method : listener.getClass().getMethods()){
				if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)){
					try{
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						throw new IllegalStateException(e);
					}
				}
			}
		}
	}
}
