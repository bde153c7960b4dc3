// Emulator stand-in.
package com.eu.habbo.threading.runnables;

import com.eu.habbo.*;
import com.eu.habbo.habbohotel.users.*;
import gnu.trove.map.hash.*;

public class QueryDeleteHabboItems implements Runnable
{
    private final TIntObjectHashMap<HabboItem> items;

    public QueryDeleteHabboItems(TIntObjectHashMap<HabboItem> items)
    {
        this.items = items;
    }

    @Override
    public void run()
    {
        for (int id : items.keys()) {
            Emulator.getDatabase().query("DELETE FROM items WHERE id = ?", id);
        }
    }
}
