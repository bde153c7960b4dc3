// Emulator stand-in.
package com.eu.habbo.habbohotel.items;

import com.eu.habbo.*;
import com.eu.habbo.habbohotel.users.*;

import java.util.*;

public class ItemManager
{
    private final Map<Integer, Item> items = new HashMap<>();

    public ItemManager()
    {
        for (Map<String, Object> row : Emulator.getDatabase().query("SELECT * FROM items_base")) {
            items.put((Integer) row.get("id"), new Item((Integer) row.get("id"), (String) row.get("item_name")));
        }
    }

    public Item getItem(int id)
    {
        return items.get(id);
    }

    public HabboItem createItem(int userId, Item item, int limitedStack, int limitedSells, String extraData)
    {
        return new HabboItem((Integer) Emulator.getDatabase().query("INSERT INTO items (user_id, item_id, extra_data) VALUES (?, ?, ?) RETURNING id", userId, item.getId(), extraData).get(0).get("id"), item);
    }
}
