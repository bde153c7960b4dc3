// Emulator stand-in.
package com.eu.habbo.habbohotel.users;

import com.eu.habbo.habbohotel.items.*;

public class HabboItem
{
    private final int id;
    private final Item baseItem;

    public HabboItem(int id, Item baseItem)
    {
        this.id = id;
        this.baseItem = baseItem;
    }

    public int getId()
    {
        return id;
    }

    public Item getBaseItem()
    {
        return baseItem;
    }

    public int getGiftAdjustedId()
    {
        return id;
    }
}
