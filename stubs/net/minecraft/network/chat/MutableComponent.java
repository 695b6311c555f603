// Stand-in for Minecraft's MutableComponent: literal, or translated through en_us lang files.
package net.minecraft.network.chat;

import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.util.*;

public class MutableComponent implements Component {
    private static final Map<String, String> LANGUAGE = new HashMap<>();
    private final String text;
    private final String key;
    MutableComponent(String text, String key) { this.text = text; this.key = key; }
    public String getString() {
        if (key == null)
            return text;
        // A key with no dot throws here, unlike Minecraft, which shows the key.
        var lang = LANGUAGE.containsKey(key) ? null : MutableComponent.class.getResourceAsStream("/assets/" + key.split("\\.")[1] + "/lang/en_us.json");
        if (lang != null)
            JsonParser.parseReader(new InputStreamReader(lang)).getAsJsonObject().entrySet().forEach(entry -> LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
        return LANGUAGE.getOrDefault(key, key);
    }
}
