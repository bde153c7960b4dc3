// Emulator stand-in.
package com.eu.habbo.habbohotel.users;

import com.eu.habbo.habbohotel.gameclients.*;
import com.eu.habbo.habbohotel.rooms.*;

public class Habbo
{
    private final HabboInfo habboInfo;
    private final RoomUnit roomUnit = new RoomUnit();
    private final GameClient client = new GameClient(this);
    private final HabboInventory inventory = new HabboInventory();

    public Habbo(HabboInfo habboInfo)
    {
        this.habboInfo = habboInfo;
    }

    public HabboInfo getHabboInfo()
    {
        return habboInfo;
    }

    public RoomUnit getRoomUnit()
    {
        return roomUnit;
    }

    public GameClient getClient()
    {
        return client;
    }

    public HabboInventory getInventory()
    {
        return inventory;
    }

    public void addFurniture(HabboItem item)
    {
        inventory.getItemsComponent().put(item.getId(), item);
    }

    public void whisper(String message)
    {
        whisper(message, RoomChatMessageBubbles.NORMAL);
    }

    /**
     * Prints the whisper whatever the room state, where the emulator sends a whisper packet only
     * to a user in a room.
     */
    public void whisper(String message, RoomChatMessageBubbles bubble)
    {
        client.sendResponse("whisper " + bubble + ": " + message);
    }

    public void alert(String message)
    {
        client.sendResponse("alert: " + message);
    }
}
