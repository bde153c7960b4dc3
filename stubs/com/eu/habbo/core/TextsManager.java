// Emulator stand-in.
package com.eu.habbo.core;

import com.eu.habbo.*;

import java.util.*;

public class TextsManager
{
    private final Map<String, String> texts = new HashMap<>();

    public TextsManager()
    {
        for (Map<String, Object> row : Emulator.getDatabase().query("SELECT * FROM emulator_texts")) {
            texts.put((String) row.get("key"), (String) row.get("value"));
        }
    }

    public void register(String key, String value)
    {
        if (!texts.containsKey(key)) {
            Emulator.getDatabase().query("INSERT INTO emulator_texts (`key`, `value`) VALUES (?, ?)", key, value);
            texts.put(key, value);
        }
    }

    public String getValue(String key)
    {
        return texts.get(key);
    }
}
