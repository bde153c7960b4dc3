// Emulator stand-in.
package com.eu.habbo.habbohotel.rooms;

/**
 * Only two bubble styles exist here; the emulator's enum has many more.
 */
public enum RoomChatMessageBubbles
{
    NORMAL,
    ALERT
}
