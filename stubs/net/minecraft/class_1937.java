// Stand-in for Minecraft's World (intermediary class_1937): its entities, played sounds and time.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

public class class_1937 {
    public final boolean field_9236;
    private long time;
    private final List<class_1309> entities = new ArrayList<>();
    public final List<PlayedSound> playedSounds = new ArrayList<>();

    public record PlayedSound(class_3414 sound, class_2338 pos) {
    }

    public class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    public boolean method_8649(class_1309 entity) {
        return entities.add(entity);
    }

    public <T extends class_1309> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(e -> e.method_5829().method_994(box) && predicate.test(e)).toList();
    }

    /**
     * This only records the sound and its position, unlike Minecraft, which sends it to nearby
     * players; the excepted player, the category, the volume and the pitch are ignored.
     */
    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        playedSounds.add(new PlayedSound(sound, pos));
    }

    public long method_8510() {
        return time;
    }

    /** One world tick: time advances and each entity's hurt time runs down. */
    public void method_18765(BooleanSupplier shouldKeepTicking) {
        time++;
        for (class_1309 entity : entities) {
            if (entity.field_6008 > 0) entity.field_6008--;
        }
    }
}
