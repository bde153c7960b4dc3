// Emulator stand-in.
package com.eu.habbo.habbohotel.users;

import com.eu.habbo.*;
import com.eu.habbo.habbohotel.items.*;

import java.util.*;

public class HabboManager
{
    private final Map<String, Habbo> habbos = new HashMap<>();

    public HabboManager(ItemManager itemManager)
    {
        for (Map<String, Object> row : Emulator.getDatabase().query("SELECT * FROM users")) {
            Habbo habbo = new Habbo(new HabboInfo((Integer) row.get("id"), (String) row.get("username"), (Integer) row.get("rank")));
            for (Map<String, Object> item : Emulator.getDatabase().query("SELECT id, item_id FROM items WHERE user_id = ?", row.get("id"))) {
                habbo.addFurniture(new HabboItem((Integer) item.get("id"), itemManager.getItem((Integer) item.get("item_id"))));
            }
            habbos.put(habbo.getHabboInfo().getUsername(), habbo);
        }
    }

    public Habbo getHabbo(String username)
    {
        return habbos.get(username);
    }
}
