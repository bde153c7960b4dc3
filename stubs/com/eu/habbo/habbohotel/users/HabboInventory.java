// Emulator stand-in.
package com.eu.habbo.habbohotel.users;

public class HabboInventory
{
    private final ItemsComponent itemsComponent = new ItemsComponent();

    public ItemsComponent getItemsComponent()
    {
        return itemsComponent;
    }
}
