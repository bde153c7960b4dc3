// Emulator stand-in.
package com.eu.habbo.habbohotel.gameclients;

import com.eu.habbo.habbohotel.users.*;

public class GameClient
{
    private final Habbo habbo;

    public GameClient(Habbo habbo)
    {
        this.habbo = habbo;
    }

    public Habbo getHabbo()
    {
        return habbo;
    }

    /**
     * Prints the composer as text, where the emulator sends a network packet.
     */
    public void sendResponse(Object composer)
    {
        System.out.println(habbo.getHabboInfo().getUsername() + " <- " + composer);
    }
}
