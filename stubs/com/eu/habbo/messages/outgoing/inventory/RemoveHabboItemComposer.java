// Emulator stand-in.
package com.eu.habbo.messages.outgoing.inventory;

/**
 * This stub only keeps the item id for toString, while the emulator's composer builds an outgoing
 * client packet.
 */
public class RemoveHabboItemComposer
{
    private final int itemId;

    public RemoveHabboItemComposer(int itemId)
    {
        this.itemId = itemId;
    }

    @Override
    public String toString()
    {
        return "RemoveHabboItemComposer " + itemId;
    }
}
