// Emulator stand-in.
package com.eu.habbo.habbohotel.rooms;

public class RoomUnit
{
    private boolean inRoom;

    public boolean isInRoom()
    {
        return inRoom;
    }

    public void setInRoom(boolean inRoom)
    {
        this.inRoom = inRoom;
    }
}
