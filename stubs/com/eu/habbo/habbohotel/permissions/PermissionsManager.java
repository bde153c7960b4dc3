// Emulator stand-in.
package com.eu.habbo.habbohotel.permissions;

import com.eu.habbo.*;
import com.eu.habbo.habbohotel.users.*;

import java.util.*;

public class PermissionsManager
{
    private final Map<Integer, Set<String>> ranks = new HashMap<>();

    public PermissionsManager()
    {
        reload();
    }

    public void reload()
    {
        ranks.clear();
        for (Map<String, Object> row : Emulator.getDatabase().query("SELECT * FROM permissions")) {
            Integer id = (Integer) row.get("id");
            row.values().removeIf(value -> !"1".equals(value));
            ranks.put(id, row.keySet());
        }
    }

    public boolean hasPermission(Habbo habbo, String permission)
    {
        return ranks.getOrDefault(habbo.getHabboInfo().getRank(), Collections.emptySet()).contains(permission) || Emulator.getPluginManager().hasPermission(habbo, permission);
    }
}
