// Emulator stand-in.
package com.eu.habbo.habbohotel.users;

import com.eu.habbo.habbohotel.items.*;
import gnu.trove.map.hash.*;

import java.util.*;

public class ItemsComponent extends TIntObjectHashMap<HabboItem>
{
    public Collection<HabboItem> getItemsAsValueCollection()
    {
        return valueCollection();
    }

    public HabboItem getAndRemoveHabboItem(Item item)
    {
        for (HabboItem habboItem : valueCollection()) {
            if (habboItem.getBaseItem() == item) {
                return remove(habboItem.getId());
            }
        }
        return null;
    }
}
