// Stand-in for Minecraft's MutableText (intermediary class_5250): a literal or a translatable key with args.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class class_5250 implements class_2561 {
    private static final Map<String, JsonObject> LANGUAGES = new HashMap<>();
    private final String literal;
    private final String key;
    private final Object[] args;
    private class_2583 style = class_2583.field_24360;

    class_5250(String literal, String key, Object... args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public class_5250 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    public class_5250 method_27692(class_124 formatting) {
        return method_10862(style.method_36139(formatting.color));
    }

    /** The given style's set parts replace this text's own. */
    public class_5250 method_27696(class_2583 override) {
        return method_10862(new class_2583(override.color() != null ? override.color() : style.color(),
                override.bold() != null ? override.bold() : style.bold()));
    }

    @Override
    public class_2583 method_10866() {
        return style;
    }

    @Override
    public String method_10851() {
        if (key == null) return literal;
        // The key's second dot-separated part picks which namespace's en_us.json to read, and a
        // key with no dot throws; Minecraft looks every key up in one loaded language table.
        JsonObject language = LANGUAGES.computeIfAbsent(key.split("\\.")[1], class_5250::load);
        String format = language.has(key) ? language.get(key).getAsString() : key;
        return String.format(format, Arrays.stream(args).map(a -> a instanceof class_2561 t ? t.method_10851() : a).toArray());
    }

    /** The namespace's assets/<namespace>/lang/en_us.json from the classpath, or nothing. */
    private static JsonObject load(String namespace) {
        InputStream in = class_5250.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
        if (in == null) return new JsonObject();
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
