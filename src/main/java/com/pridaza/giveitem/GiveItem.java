/*
 * Sets up a chat command for giving and taking items once the emulator is ready. During setup it
 * widens the `value` column of `emulator_texts`, registers the command's texts and adds a
 * `cmd_giveitem` column to `permissions`. It then adds the command to the command handler.
 * `onEnable` registers the instance for events and runs setup at once if the emulator is already
 * ready; otherwise the static `onEmulatorLoaded` handler runs it later through `INSTANCE`.
 */
package com.pridaza.giveitem;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.commands.CommandHandler;
import com.eu.habbo.habbohotel.users.Habbo;
import com.eu.habbo.plugin.EventHandler;
import com.eu.habbo.plugin.EventListener;
import com.eu.habbo.plugin.HabboPlugin;
import com.eu.habbo.plugin.events.emulator.EmulatorLoadedEvent;
import com.pridaza.giveitem.commands.GiveItemCommand;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GiveItem extends HabboPlugin implements EventListener
{
    private static final Logger LOGGER = LoggerFactory.getLogger(GiveItem.class);
    /**
     * Set in `onEnable` and read by the static event handler, which has no instance of its own, so
     * it is null until `onEnable` has run.
     */
    public static GiveItem INSTANCE = null;

    @Override
    public void onEnable()
    {
        INSTANCE = this;
        Emulator.getPluginManager().registerEvents(this, this);

        // When the emulator has already finished loading, setup runs here directly instead of
        // waiting for `onEmulatorLoaded`.
        if (Emulator.isReady)
        {
            checkDatabase();
        }

        Emulator.getLogging().logStart("[GiveItem] Started Give Item Command Plugin!");
    }

    @Override
    public void onDisable()
    {
        Emulator.getLogging().logShutdownLine("[GiveItem] Stopped Give Item Command Plugin!");
    }

    @EventHandler
    public static void onEmulatorLoaded(EmulatorLoadedEvent event)
    {
        INSTANCE.checkDatabase();
    }

    /**
     * Returns false for every user and permission key.
     */
    @Override
    public boolean hasPermission(Habbo habbo, String s)
    {
        return false;
    }

    private void checkDatabase()
    {
        boolean reloadPermissions = false;

        // Any SQLException is swallowed, so a failed ALTER does not stop the text, permission and
        // command registration below.
        try(Connection connection = Emulator.getDatabase().getDataSource().getConnection())
        {
            try(Statement statement = connection.createStatement())
            {
                statement.execute("ALTER TABLE  `emulator_texts` CHANGE  `value`  `value` VARCHAR( 4096 ) CHARACTER SET latin1 COLLATE latin1_swedish_ci NOT NULL");
            }
        }
        catch(SQLException e){}

        Emulator.getTexts().register("commands.description.cmd_giveitem", ":giveitem <username> <item_id> <amount>");
        Emulator.getTexts().register("item.cmd_giveitem.keys", "giveitem");
        Emulator.getTexts().register("item.cmd_giveitem.success", "Succesfully given %amount% item(s) to %user%");
        Emulator.getTexts().register("item.cmd_giveitem.take.success", "Succesfully taken %amount% item(s) from %user%");
        Emulator.getTexts().register("item.cmd_giveitem.not_found", "%user% is offline or cannot be found");
        Emulator.getTexts().register("item.cmd_giveitem.item_id", "The item %item% could not be found");
        Emulator.getTexts().register("item.cmd_giveitem.parameters", "Please fill in the right parameters");

        Emulator.getTexts().register("item.cmd_giveitem.amount", "%user% only has %count% of %item%");
        Emulator.getTexts().register("item.cmd_giveitem.received", "You have received %amount% %item% from staff");
        Emulator.getTexts().register("item.cmd_giveitem.taken", "Staff has taken %amount% %item% from you");

        // The result is true only when this call actually added the column; a failed ALTER falls
        // back to the passed false, so permissions are reloaded only after a new column appears.
        reloadPermissions = registerPermission("cmd_giveitem", "'0', '1'", "0", reloadPermissions);
        if(reloadPermissions)
        {
            Emulator.getGameEnvironment().getPermissionsManager().reload();
        }

        // The keys text is split on ";" so several command words can share one entry; the
        // registered value "giveitem" yields a single key.
        CommandHandler.addCommand(new GiveItemCommand("cmd_giveitem", Emulator.getTexts().getValue("item.cmd_giveitem.keys").split(";")));
    }

    /**
     * `name`, `options` and `defaultValue` are pasted straight into the SQL text, so `options`
     * must already be a quoted list such as "'0', '1'". Returns true when the ALTER succeeds and
     * `defaultReturn` on any SQLException.
     */
    private boolean registerPermission(String name, String options, String defaultValue, boolean defaultReturn)
    {
        try(Connection connection = Emulator.getDatabase().getDataSource().getConnection())
        {
            try(PreparedStatement statement = connection.prepareStatement("ALTER TABLE  `permissions` ADD  `" + name + "` ENUM(  " + options + " ) NOT NULL DEFAULT  '" + defaultValue + "'"))
            {
                statement.execute();
                return true;
            }
        }
        catch(SQLException e)
        {
        }

        return defaultReturn;
    }

    public static void main(String[] args)
    {
        // Only prints a message; the plugin is meant to be loaded by the emulator.
        System.out.println("Don't run this seperately");
    }
}
