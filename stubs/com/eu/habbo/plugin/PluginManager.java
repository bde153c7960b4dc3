// Emulator stand-in.
package com.eu.habbo.plugin;

import com.eu.habbo.habbohotel.users.*;

import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.util.*;

public class PluginManager
{
    private final List<HabboPlugin> plugins = new ArrayList<>();
    private final Map<Method, EventListener> handlers = new LinkedHashMap<>();

    public void loadPlugins(File folder) throws Exception
    {
        for (File jar : folder.listFiles((dir, name) -> name.endsWith(".jar"))) {
            URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
            String json = new Scanner(loader.findResource("plugin.json").openStream()).useDelimiter("\\A").next();
            enable((HabboPlugin) loader.loadClass(json.replaceAll("(?s).*\"main\"\\s*:\\s*\"([^\"]+)\".*", "$1")).newInstance());
        }
    }

    public void enable(HabboPlugin plugin) throws Exception
    {
        plugins.add(plugin);
        plugin.onEnable();
    }

    public void disable() throws Exception
    {
        for (HabboPlugin plugin : plugins) {
            plugin.onDisable();
        }
    }

    /**
     * The plugin argument is ignored here, where the emulator keeps handlers grouped by their
     * plugin.
     */
    public void registerEvents(HabboPlugin plugin, EventListener listener)
    {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                handlers.put(method, listener);
            }
        }
    }

    public void fireEvent(Object event) throws Exception
    {
        for (Map.Entry<Method, EventListener> handler : handlers.entrySet()) {
            if (handler.getKey().getParameterTypes()[0].isInstance(event)) {
                handler.getKey().invoke(handler.getValue(), event);
            }
        }
    }

    public boolean hasPermission(Habbo habbo, String permission)
    {
        return plugins.stream().anyMatch(plugin -> plugin.hasPermission(habbo, permission));
    }
}
