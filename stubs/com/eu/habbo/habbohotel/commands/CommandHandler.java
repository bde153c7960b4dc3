// Emulator stand-in.
package com.eu.habbo.habbohotel.commands;

import com.eu.habbo.*;
import com.eu.habbo.habbohotel.gameclients.*;

import java.util.*;

public class CommandHandler
{
    private static final Map<String, Command> commands = new HashMap<>();

    public static void addCommand(Command command)
    {
        for (String key : command.keys) {
            commands.put(key, command);
        }
    }

    public static boolean handleCommand(GameClient gameClient, String chat) throws Exception
    {
        String[] params = chat.split(" ");
        Command command = chat.startsWith(":") ? commands.get(params[0].substring(1)) : null;
        return command != null && Emulator.getGameEnvironment().getPermissionsManager().hasPermission(gameClient.getHabbo(), command.permission) && command.handle(gameClient, params);
    }
}
