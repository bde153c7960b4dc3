// Emulator stand-in.
package com.eu.habbo.messages.outgoing.inventory;

/**
 * Plain text here, not an emulator message composer.
 */
public class InventoryRefreshComposer
{
    @Override
    public String toString()
    {
        return "InventoryRefreshComposer";
    }
}
