/*
 * Chat command that gives copies of an item to a user, or takes copies from their inventory when
 * the amount is negative. `handle` reads the username from `params[1]`, the item id from
 * `params[2]` and an optional amount from `params[3]`, which defaults to 1. It looks up the user
 * and the item, then either creates and adds new items, or checks the count with
 * `hasFurnitureInInventory`, removes items, updates the target's client and queues their deletion.
 * Every failure whispers an alert to the sender, and `handle` returns true on all paths.
 */
package com.pridaza.giveitem.commands;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.commands.Command;
import com.eu.habbo.habbohotel.gameclients.GameClient;
import com.eu.habbo.habbohotel.items.Item;
import com.eu.habbo.habbohotel.rooms.RoomChatMessageBubbles;
import com.eu.habbo.habbohotel.users.Habbo;
import com.eu.habbo.habbohotel.users.HabboItem;
import com.eu.habbo.messages.outgoing.inventory.InventoryRefreshComposer;
import com.eu.habbo.messages.outgoing.inventory.RemoveHabboItemComposer;
import com.eu.habbo.threading.runnables.QueryDeleteHabboItems;

import gnu.trove.map.hash.TIntObjectHashMap;
import gnu.trove.procedure.TObjectProcedure;

import java.util.HashMap;

public class GiveItemCommand extends Command
{

    public GiveItemCommand(String permission, String[] keys)
    {
        super(permission, keys);
    }

    @Override
    public boolean handle(final GameClient gameClient, String[] params) throws Exception
    {

        int amount = 1;
        // The amount is parsed only when there are exactly four entries, so a fifth or later entry
        // leaves it at 1.
        if (params.length == 4) {
            try {
                amount = Integer.parseInt(params[3]);
            } catch (Exception ex) {
                gameClient.getHabbo().whisper(Emulator.getTexts().getValue("item.cmd_giveitem.parameters"), RoomChatMessageBubbles.ALERT);
                return true;
            }
        }
        // With fewer than three entries the user or the item id is missing, so the sender gets the
        // parameters text.
        if (params.length >= 3) {

            int itemId = -1;

            try {
                itemId = Integer.parseInt(params[2]);
            } catch (Exception ex) {
                gameClient.getHabbo().whisper(Emulator.getTexts().getValue("item.cmd_giveitem.parameters"), RoomChatMessageBubbles.ALERT);
                return true;
            }

            Habbo habbo = Emulator.getGameEnvironment().getHabboManager().getHabbo(params[1]);

            // A null lookup is reported with the `not_found` text, naming the username as typed.
            if (habbo == null) {
                gameClient.getHabbo().whisper(Emulator.getTexts().getValue("item.cmd_giveitem.not_found").replace("%user%", params[1]), RoomChatMessageBubbles.ALERT);

                return true;
            }

            Item item = Emulator.getGameEnvironment().getItemManager().getItem(itemId);

            if (item == null) {
                gameClient.getHabbo().whisper(Emulator.getTexts().getValue("item.cmd_giveitem.item_id").replace("%item%", itemId + ""), RoomChatMessageBubbles.ALERT);
                return true;
            }

            // An amount of 0 matches neither branch: nothing changes, no message is sent and true
            // is returned.
            if (amount > 0) {

                // Each pass creates a separate item owned by the target, so an amount of 3 adds
                // three distinct items to their inventory.
                for (int i = 0; i < amount; i++) {
                    HabboItem habboItem =  Emulator.getGameEnvironment().getItemManager().createItem(habbo.getHabboInfo().getId(), item, 0, 0, "");
                    habbo.addFurniture(habboItem);
                }

                gameClient.getHabbo().whisper(Emulator.getTexts().getValue("item.cmd_giveitem.success").replace("%user%", habbo.getHabboInfo().getUsername()).replace("%amount%", amount + "").replace("%item%", item.getFullName()));

                // A target standing in a room gets a whisper; anyone else gets an alert.
                if (habbo.getRoomUnit() != null && habbo.getRoomUnit().isInRoom()) {
                    habbo.whisper(Emulator.getTexts().getValue("item.cmd_giveitem.received").replace("%amount%", amount + "").replace("%item%", item.getFullName()));
                } else {
                    habbo.alert(Emulator.getTexts().getValue("item.cmd_giveitem.received").replace("%amount%", amount + "").replace("%item%", item.getFullName()));
                }

            } else if (amount < 0) {
                // A negative amount takes that many items away from the user

                if (!(hasFurnitureInInventory(gameClient.getHabbo(), habbo, item, Math.abs(amount)))) {
                    // `hasFurnitureInInventory` has already whispered the shortfall to the sender,
                    // so this only stops.
                    return true;
                }

                // Keyed by item id, so each removed item is held once; the same map drives the
                // client updates and the deletion query.
                final TIntObjectHashMap<HabboItem> toRemove = new TIntObjectHashMap<HabboItem>();

                for (int i = 0; i < Math.abs(amount); i++) {
                    // Each call removes one matching item from the inventory component; a null
                    // result is skipped and adds nothing to the map.
                    HabboItem habboInvItem = habbo.getInventory().getItemsComponent().getAndRemoveHabboItem(item);
                    if (habboInvItem != null) {
                        toRemove.put(habboInvItem.getId(), habboInvItem);
                    }
                }

                toRemove.forEachValue(new TObjectProcedure<HabboItem>() {
                    @Override
                    public boolean execute(HabboItem object) {
                        // Tells the target's client to drop each removed item by its gift-adjusted
                        // id, followed by a full inventory refresh.
                        habbo.getClient().sendResponse(new RemoveHabboItemComposer(object.getGiftAdjustedId()));
                        return true;
                    }
                });

                habbo.getClient().sendResponse(new InventoryRefreshComposer());

                // Deletion is handed to the emulator's threading, so it runs apart from this
                // command after the client has been updated.
                Emulator.getThreading().run(new QueryDeleteHabboItems(toRemove));

                gameClient.getHabbo().whisper(Emulator.getTexts().getValue("item.cmd_giveitem.take.success").replace("%user%", habbo.getHabboInfo().getUsername()).replace("%amount%", Math.abs(amount) + "").replace("%item%", item.getFullName()));

                if (habbo.getRoomUnit() != null && habbo.getRoomUnit().isInRoom()) {
                    habbo.whisper(Emulator.getTexts().getValue("item.cmd_giveitem.taken").replace("%amount%", Math.abs(amount) + "").replace("%item%", item.getFullName()));
                } else {
                    habbo.alert(Emulator.getTexts().getValue("item.cmd_giveitem.taken").replace("%amount%", Math.abs(amount) + "").replace("%item%", item.getFullName()));
                }
            }

            return true;
        } else {
            gameClient.getHabbo().whisper(Emulator.getTexts().getValue("item.cmd_giveitem.parameters"), RoomChatMessageBubbles.ALERT);
        }
        return true;
    }

    /**
     * Counts the target's inventory by base item id and checks it against `amount`. For example,
     * three items of base 12 and one of base 40 give {12:3, 40:1}; asking for 4 of base 12 finds 3
     * < 4, whispers `%count%` as 3 and returns false. A base id that is absent is reported with a
     * count of 0.
     */
    private boolean hasFurnitureInInventory(Habbo sender, Habbo habbo, Item item, Integer amount)
    {
        HashMap<Integer, Integer> habboBaseItems = new HashMap<Integer, Integer>();

        for (HabboItem habboItem : habbo.getInventory().getItemsComponent().getItemsAsValueCollection())
        {
            if (habboBaseItems.containsKey(habboItem.getBaseItem().getId()))
            {
                habboBaseItems.put(habboItem.getBaseItem().getId(), habboBaseItems.get(habboItem.getBaseItem().getId()) + 1);
            }
            else
            {
                habboBaseItems.put(habboItem.getBaseItem().getId(), 1);
            }
        }

        if (habboBaseItems.containsKey(item.getId()))
        {
            if (habboBaseItems.get(item.getId()) < amount) {
                sender.whisper(Emulator.getTexts().getValue("item.cmd_giveitem.amount").replace("%user%", habbo.getHabboInfo().getUsername()).replace("%total%", amount + "").replace("%count%", habboBaseItems.get(item.getId()) + "").replace("%item%", item.getFullName()));
                return false;
            }
        }
        else
        {
            sender.whisper(Emulator.getTexts().getValue("item.cmd_giveitem.amount").replace("%user%", habbo.getHabboInfo().getUsername()).replace("%total%", amount + "").replace("%count%", 0 + "").replace("%item%", item.getFullName()));
            return false;
        }

        return true;
    }
}
