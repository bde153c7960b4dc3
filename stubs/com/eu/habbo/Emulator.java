// Emulator stand-in.
package com.eu.habbo;

import com.eu.habbo.core.*;
import com.eu.habbo.database.*;
import com.eu.habbo.habbohotel.*;
import com.eu.habbo.habbohotel.commands.*;
import com.eu.habbo.habbohotel.users.*;
import com.eu.habbo.plugin.*;
import com.eu.habbo.plugin.events.emulator.*;
import com.eu.habbo.threading.*;

import java.io.*;

public final class Emulator
{
    public static boolean isReady;
    private static Database database;
    private static TextsManager texts;
    private static GameEnvironment gameEnvironment;
    private static ThreadPooling threading;
    private static PluginManager pluginManager;

    public static void load() throws Exception
    {
        isReady = false;
        database = new Database();
        texts = new TextsManager();
        gameEnvironment = new GameEnvironment();
        threading = new ThreadPooling();
        pluginManager = new PluginManager();
    }

    public static void chat(String line) throws Exception
    {
        String[] parts = line.split(" ", 2);
        Habbo habbo = gameEnvironment.getHabboManager().getHabbo(parts[0]);
        if (habbo != null && parts.length == 2) {
            habbo.getRoomUnit().setInRoom(true);
            CommandHandler.handleCommand(habbo.getClient(), parts[1]);
        }
    }

    public static void main(String[] args) throws Exception
    {
        load();
        pluginManager.loadPlugins(new File("plugins"));
        isReady = true;
        pluginManager.fireEvent(new EmulatorLoadedEvent());
        BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            chat(line);
        }
        pluginManager.disable();
        threading.shutDown();
    }

    /**
     * This stub builds a new Logging on every call, while the emulator hands out one shared
     * instance.
     */
    public static Logging getLogging()
    {
        return new Logging();
    }

    public static Database getDatabase()
    {
        return database;
    }

    public static TextsManager getTexts()
    {
        return texts;
    }

    public static GameEnvironment getGameEnvironment()
    {
        return gameEnvironment;
    }

    public static ThreadPooling getThreading()
    {
        return threading;
    }

    public static PluginManager getPluginManager()
    {
        return pluginManager;
    }
}
