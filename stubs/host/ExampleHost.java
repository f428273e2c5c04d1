// Example host, not part of the mod: it plays the part of Forge and Minecraft (see README). It
// loads the mod as Forge does, then drives one client session and prints what the client shows.
// Arguments: <dimension> <biome> <entity id>...
package host;

import com.mojang.blaze3d.platform.Window;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

public class ExampleHost {
    /**
     * Every mod's MOD-bus subscribers share this single bus, whereas Forge gives each mod its own
     * mod event bus; only subscribers for the client side are registered.
     */
    public final EventBus modBus = new EventBus();
    public final EventBus forgeBus = new EventBus();
    public final List<Object> mods = new ArrayList<>();
    public final Minecraft mc = new Minecraft(new Window(427, 240));
    /**
     * Game time in milliseconds, 50 a tick.
     */
    private long gameMs = 0;

    /**
     * Loads the mods as Forge does: in each class folder that holds a META-INF/mods.toml, it
     * constructs every class marked @Mod, and registers that mod's @Mod.EventBusSubscriber classes
     * for the client on the bus that each names.
     */
    public ExampleHost() throws Exception {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        for (URL modsToml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            Path root = Path.of(modsToml.toURI()).getParent().getParent();
            List<Path> files;
            try (Stream<Path> walk = Files.walk(root)) { files = walk.filter(file -> file.toString().endsWith(".class")).toList(); }
            List<Class<?>> classes = new ArrayList<>();
            for (Path file : files) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
            }
            for (Class<?> modClass : classes) {
                Mod mod = modClass.getAnnotation(Mod.class);
                if (mod == null) continue;
                mods.add(modClass.getConstructor().newInstance());
                System.out.println("loaded mod " + mod.value() + ": " + modClass.getName());
                for (Class<?> subscriber : classes) {
                    Mod.EventBusSubscriber on = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
                    if (on == null || !on.modid().equals(mod.value()) || !Arrays.asList(on.value()).contains(Dist.CLIENT)) continue;
                    (on.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : forgeBus).register(subscriber);
                    System.out.println("registered " + subscriber.getSimpleName() + " on the " + on.bus() + " bus");
                }
            }
        }
    }

    public void tick() {
        forgeBus.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        forgeBus.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        gameMs += 50;
    }

    public void enterWorld(String dimension, String biome) {
        mc.f_91073_ = new ClientLevel(dimension, biome);
        mc.f_91074_ = new LocalPlayer(mc.f_91073_);
        forgeBus.post(new LevelEvent.Load(mc.f_91073_));
    }

    /**
     * Puts the crosshair on a new entity of the type with this id, or on nothing if there is no
     * such type, and returns the entity.
     */
    public Entity lookAt(String id) {
        // The crosshair target is set directly to a newly made entity, whereas the real client
        // finds it by ray-casting from the player.
        Entity entity = EntityType.m_20632_(id).map(type -> (Entity) type.m_20615_(mc.f_91073_)).orElse(null);
        mc.f_91077_ = entity == null ? null : new EntityHitResult(entity);
        return entity;
    }

    public List<String> drawOverlay() {
        GuiGraphics graphics = new GuiGraphics();
        forgeBus.post(new RenderGuiOverlayEvent.Post(graphics, mc.window));
        return graphics.drawn;
    }

    public List<String> drawScreen() {
        GuiGraphics graphics = new GuiGraphics();
        mc.f_91080_.m_88315_(graphics, 0, 0, 1.0F);
        return graphics.drawn;
    }

    public List<String> drawToasts() {
        GuiGraphics graphics = new GuiGraphics();
        // Toasts are timed by gameMs, which advances 50 ms only when tick runs, whereas
        // Minecraft's toast component times them by the wall clock.
        mc.m_91300_().render(graphics, gameMs);
        return graphics.drawn;
    }

    private static void print(String heading, List<String> drawn) {
        System.out.println(heading + (drawn.isEmpty() ? ": nothing drawn" : ":"));
        for (String line : drawn) System.out.println("    " + line);
    }

    /**
     * Ticks with the crosshair on the entity until a toast appears or 60 s pass, printing the
     * overlay once a second, then shows the toast until it hides.
     */
    private void look(String id) {
        Entity entity = lookAt(id);
        if (entity == null) {
            System.out.println("== " + id + ": no such entity type, skipped");
            return;
        }
        System.out.println("== looking at " + id + " (" + entity.m_6095_().m_20676_().getString() + ")");
        for (int tick = 1; tick <= 1200 && mc.m_91300_().toasts().isEmpty(); tick++) {
            tick();
            if (tick % 20 == 0) print("  " + tick / 20 + " s, overlay", drawOverlay());
        }
        if (mc.m_91300_().toasts().isEmpty()) {
            System.out.println("  no toast in 60 s");
            return;
        }
        long shownAt = gameMs;
        List<String> drawn = drawToasts();
        print("  toast at 0 s", drawn);
        while (!mc.m_91300_().toasts().isEmpty()) {
            tick();
            drawn = drawToasts();
            for (SoundEvent sound : mc.m_91106_().played) System.out.println("  sound " + sound.id() + " at " + (gameMs - shownAt) / 1000.0 + " s");
            mc.m_91106_().played.clear();
        }
        print("  toast at " + (gameMs - shownAt) / 1000.0 + " s, then hidden", drawn);
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.out.println("arguments: <dimension> <biome> <entity id>...");
            return;
        }
        ExampleHost host = new ExampleHost();
        host.modBus.post(new RegisterKeyMappingsEvent());
        host.enterWorld(args[0], args[1]);
        System.out.println("in " + args[0] + ", biome " + args[1]);
        for (String id : Arrays.copyOfRange(args, 2, args.length)) host.look(id);

        System.out.println("== pressing H");
        host.mc.pressKey(GLFW.GLFW_KEY_H);
        host.tick();
        Screen screen = host.mc.f_91080_;
        if (screen == null) {
            System.out.println("no screen opened");
        } else {
            print("screen " + screen.getClass().getSimpleName(), host.drawScreen());
            for (Button button : screen.widgets()) {
                screen.click(button.x + 1, button.y + 1);
                print("after a click on " + button.message.getString(), host.drawScreen());
            }
            if (!screen.widgets().isEmpty()) {
                Button first = screen.widgets().get(0);
                for (int delta : new int[] { -1, 1 }) {
                    screen.m_6050_(first.x + 1, first.y + 1, delta);
                    print("after the wheel " + (delta < 0 ? "down" : "up") + " over the list", host.drawScreen());
                }
            }
        }
        // As in singleplayer, the integrated server saves its level.
        host.forgeBus.post(new LevelEvent.Save(new Level(false, args[0], args[1])));
        // Posted without a player here, whereas Forge's logout event carries the player who left.
        host.forgeBus.post(new PlayerEvent.PlayerLoggedOutEvent());
        System.out.println("== saved and logged out");
    }
}
