// Emulator stand-in.
package com.eu.habbo.habbohotel;

import com.eu.habbo.habbohotel.items.*;
import com.eu.habbo.habbohotel.permissions.*;
import com.eu.habbo.habbohotel.users.*;

public class GameEnvironment
{
    private final ItemManager itemManager = new ItemManager();
    private final PermissionsManager permissionsManager = new PermissionsManager();
    private final HabboManager habboManager = new HabboManager(itemManager);

    public ItemManager getItemManager()
    {
        return itemManager;
    }

    public PermissionsManager getPermissionsManager()
    {
        return permissionsManager;
    }

    public HabboManager getHabboManager()
    {
        return habboManager;
    }
}
