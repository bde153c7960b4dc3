/*
 * Tests the GiveItem plugin against an emulator backed by a MariaDB database, where outgoing
 * messages are printed as "user <- message" lines. reset() clears texts and items, drops the
 * cmd_giveitem column and narrows the text value column, then reloads; after that it points
 * standard output at a buffer. start() enables the plugin, fires the loaded event, grants the
 * command to rank 7 and reloads permissions. chat() runs commands and returns what they printed,
 * so each test sets up rows, calls start() and then calls chat().
 */
package com.pridaza.giveitem;

import com.eu.habbo.Emulator;
import com.eu.habbo.plugin.events.emulator.EmulatorLoadedEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static org.junit.jupiter.api.Assertions.assertEquals;

class GiveItemTest
{
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @BeforeEach
    void reset() throws Exception
    {
        // The first load opens the database for the cleanup queries below. The second load
        // rebuilds the cached texts, items, users and permissions from the cleaned tables, so
        // nothing carries over from an earlier test.
        Emulator.load();
        sql("DELETE FROM emulator_texts");
        sql("DELETE FROM items");
        sql("ALTER TABLE permissions DROP COLUMN IF EXISTS cmd_giveitem");
        sql("ALTER TABLE emulator_texts MODIFY `value` VARCHAR(512) NOT NULL");
        Emulator.load();
        System.setOut(new PrintStream(out, true));
    }

    private void start() throws Exception
    {
        Emulator.load();
        Emulator.getPluginManager().enable(new GiveItem());
        Emulator.isReady = true;
        Emulator.getPluginManager().fireEvent(new EmulatorLoadedEvent());
        // This must come after the event, because the plugin's setup adds the cmd_giveitem column;
        // reload() then refreshes the cached rank grants that hasPermission reads.
        sql("UPDATE permissions SET cmd_giveitem = '1' WHERE id = 7");
        Emulator.getGameEnvironment().getPermissionsManager().reload();
        out.reset();
    }

    private int sql(String sql)
    {
        return Emulator.getDatabase().query(sql).size();
    }

    private String chat(String lines) throws Exception
    {
        for (String line : lines.split("\n"))
        {
            Emulator.chat(line);
        }
        // Waits up to a minute for work on the thread pool, such as item deletes, so the database
        // is settled before it is checked; the pool accepts no new tasks afterwards.
        Emulator.getThreading().shutDown();
        // Item ids change from run to run, so for example "RemoveHabboItemComposer 17" becomes
        // "RemoveHabboItemComposer #".
        String sent = out.toString().trim().replaceAll("Composer \\d+", "Composer #");
        out.reset();
        return sent;
    }

    @Test
    void setUpRunsOnLoadedEvent() throws Exception
    {
        Emulator.getPluginManager().enable(new GiveItem());
        assertEquals("[GiveItem] Started Give Item Command Plugin!", out.toString().trim());
        assertEquals(0, sql("SELECT * FROM emulator_texts"));
        start();
        assertEquals(1, sql("SHOW COLUMNS FROM emulator_texts WHERE Type = 'varchar(4096)'"));
        assertEquals(10, sql("SELECT * FROM emulator_texts"));
        assertEquals(1, sql("SELECT * FROM permissions WHERE cmd_giveitem = '0'"));
        chat("admin :giveitem bob 1");
        assertEquals(1, sql("SELECT * FROM items"));
    }

    @Test
    void setUpRunsAtOnceWhenReady() throws Exception
    {
        Emulator.isReady = true;
        Emulator.getPluginManager().enable(new GiveItem());
        assertEquals(10, sql("SELECT * FROM emulator_texts"));
    }

    @Test
    void keysTextHoldsAliases() throws Exception
    {
        // Stored before start(), so the plugin's registration of this key keeps the row, and ";"
        // gives both the giveitem and gi keys.
        sql("INSERT INTO emulator_texts VALUES ('item.cmd_giveitem.keys', 'giveitem;gi')");
        start();
        chat("admin :gi bob 1");
        assertEquals(1, sql("SELECT * FROM items"));
    }

    @Test
    void onlyGrantedRankUsesCommand() throws Exception
    {
        start();
        assertEquals("", chat("bob :giveitem bob 1"));
    }

    @Test
    void giveTellsByAlertOrWhisper() throws Exception
    {
        start();
        // The count defaults to 1. Bob is not in a room at first, so he gets an alert; his chat
        // line puts him in one, so the second give comes as a whisper.
        assertEquals("admin <- whisper NORMAL: Succesfully given 3 item(s) to bob\nbob <- alert: You have received 3 throne from staff", chat("admin :giveitem bob 1 3"));
        assertEquals("bob <- whisper NORMAL: You have received 1 rubber duck from staff", chat("bob hi\nadmin :giveitem bob 2").split("\n")[1]);
        assertEquals(4, sql("SELECT * FROM items WHERE user_id = 2"));
    }

    @Test
    void takeRemovesItemsReadAtStart() throws Exception
    {
        sql("INSERT INTO items (user_id, item_id) VALUES (2, 1), (2, 1), (2, 1), (3, 1)");
        start();
        assertEquals("bob <- RemoveHabboItemComposer #\nbob <- RemoveHabboItemComposer #\nbob <- InventoryRefreshComposer\nadmin <- whisper NORMAL: Succesfully taken 2 item(s) from bob\nbob <- alert: Staff has taken 2 throne from you", chat("admin :giveitem bob 1 -2"));
        assertEquals(1, sql("SELECT * FROM items WHERE user_id = 2"));
    }

    @Test
    void takeMoreThanOwnedChangesNothing() throws Exception
    {
        sql("INSERT INTO items (user_id, item_id) VALUES (2, 1)");
        start();
        assertEquals("admin <- whisper NORMAL: bob only has 1 of throne\nadmin <- whisper NORMAL: bob only has 0 of rubber duck", chat("admin :giveitem bob 1 -2\nadmin :giveitem bob 2 -1"));
        assertEquals(1, sql("SELECT * FROM items"));
    }

    @Test
    void wrongInputIsWhispered() throws Exception
    {
        start();
        String parameters = "admin <- whisper ALERT: Please fill in the right parameters\n";
        // Six commands give five messages: a count of 0 prints nothing and, like the other five,
        // creates no item.
        assertEquals(parameters + parameters + parameters + "admin <- whisper ALERT: carl is offline or cannot be found\nadmin <- whisper ALERT: The item 99 could not be found", chat("admin :giveitem bob\nadmin :giveitem bob x\nadmin :giveitem bob 1 y\nadmin :giveitem carl 1\nadmin :giveitem bob 99\nadmin :giveitem bob 1 0"));
        assertEquals(0, sql("SELECT * FROM items"));
    }
}
