// Stand-in for the Bukkit API so that the plug-in runs here: the listeners' event handlers, called in priority order.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	private record Handler(Listener listener, Method method, int priority) {
	}

	private final List<Handler> handlers = new ArrayList<>();

	public void registerEvents(Listener listener, Plugin plugin) {
		Set<Method> methods = new LinkedHashSet<>(List.of(listener.getClass().getMethods()));
		methods.addAll(List.of(listener.getClass().getDeclaredMethods()));
		for (Method method : methods) {
			EventHandler annotation = method.getAnnotation(EventHandler.class);
			if (annotation == null || method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) continue;
			method.setAccessible(true);
			handlers.add(new Handler(listener, method, annotation.priority().ordinal()));
		}
	}

	public void unregisterEvents(Listener listener) {
		handlers.removeIf(handler -> handler.listener == listener);
	}

	public void callEvent(Event event) {
		List<Handler> called = new ArrayList<>(handlers);
		called.sort(Comparator.comparingInt(Handler::priority));
		for (Handler handler : called) {
			// The ignoreCancelled flag of @EventHandler is never read, so handlers also run on
			// cancelled events, unlike in Bukkit.
			if (!handler.method.getParameterTypes()[0].isInstance(event)) continue;
			try {
				handler.method.invoke(handler.listener, event);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}
}
