/*
 * Exercises the wikitoast mod end to end through ExampleHost. Before every test, setup builds a
 * fresh host, registers the key mappings and enters a dark forest overworld with an emptied save.
 * Each test then drives ticks, key presses, clicks and wheel scrolls, and reads back what the stub
 * GuiGraphics recorded as one text line per draw call. The discovery records sit in static
 * WikiWatchTracker state that lives on from test to test in the same JVM, which is why setup loads
 * an empty save and then deletes the save and backup files. Timing checks count host ticks of 50
 * ms, and layout checks compare exact coordinates from the host's 427 by 240 GUI.
 */
package com.example.wikitoast;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import host.ExampleHost;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.LevelEvent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/**
 * Each test loads the mod through the example host and plays the host's events. Surefire runs
 * them in target/, so the save files land in target/config.
 */
class WikiToastTest {
    /**
     * Relative paths, so they resolve against the working directory; the tests expect the mod to
     * write its save and backup exactly here.
     */
    private static final Path SAVE = Path.of("config/wikitoast_discovered.json");
    private static final Path BACKUP = Path.of("config/wikitoast_discovered_backup.json");
    /**
     * Replaced before every test; the Minecraft stub's constructor makes the newest client the one
     * Minecraft.m_91087_ returns, so the mod always sees this host's client.
     */
    private ExampleHost host;

    @BeforeEach
    void start() throws Exception {
        host = new ExampleHost();
        // With no player yet, this tick drops any analysis that another test left.
        host.tick();
        // Must come before any H press, because Minecraft.pressKey only counts presses on mappings
        // that this event put into keyMappings.
        host.modBus.post(new RegisterKeyMappingsEvent());
        Files.createDirectories(SAVE.getParent());
        Files.writeString(SAVE, "{\"discoveredMobs\": []}");
        // Loading an empty save empties the records.
        host.enterWorld("overworld", "dark_forest");
        // Removing the file after the load means each test starts with no save, so only a write
        // made during the test can create one (job1 relies on this after its Save event).
        Files.delete(SAVE);
        // The backup goes too, so the backup test sees only what its own two discoveries produced.
        Files.deleteIfExists(BACKUP);
    }

    /**
     * Unlike host.lookAt, which makes a new entity on each call, this keeps the crosshair on the
     * given entity, so successive calls keep adding to the same analysis.
     */
    private void aim(Entity entity, int ticks) {
        host.mc.f_91077_ = new EntityHitResult(entity);
        for (int i = 0; i < ticks; i++) host.tick();
    }

    /**
     * Joins the recorded lines so a single contains call can match one; nothing drawn gives the
     * empty string.
     */
    private String overlay() { return String.join("\n", host.drawOverlay()); }

    private String screen() { return String.join("\n", host.drawScreen()); }

    /**
     * Any open screen is cleared first, because pressKey ignores keys while a screen is up; the
     * press only adds a pending click, and the mod opens the screen on the following tick.
     */
    private Screen openEncyclopedia() {
        host.mc.f_91080_ = null;
        host.mc.pressKey(GLFW.GLFW_KEY_H);
        host.tick();
        return host.mc.f_91080_;
    }

    /**
     * Clicks one pixel inside the top-left corner, which Button.click accepts because its bounds
     * are x inclusive and x + width exclusive; orElseThrow fails the test if no button has this
     * label.
     */
    private static void click(Screen screen, String label) {
        Button button = screen.widgets().stream().filter(b -> b.message.getString().equals(label)).findFirst().orElseThrow();
        screen.click(button.x + 1, button.y + 1);
    }

    /**
     * Reads from the test classpath as UTF-8; a missing resource leaves in null, so readAllBytes
     * throws a NullPointerException.
     */
    private static String resource(String name) throws IOException {
        try (InputStream in = WikiToastTest.class.getClassLoader().getResourceAsStream(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static JsonObject json(Path file) throws IOException { return JsonParser.parseString(Files.readString(file)).getAsJsonObject(); }

    /**
     * Records each name straight in the tracker with a fixed dimension and biome, skipping the
     * timed analysis.
     */
    private static void discover(String... names) {
        for (String name : names) WikiWatchTracker.discoverMob(name, "OVERWORLD", "Dark Forest");
    }

    @Test
    void job1HostLoadsTheModAndItsSubscribers() throws IOException {
        assertEquals(1, host.mods.size());
        assertInstanceOf(WikiToastMod.class, host.mods.get(0));
        assertTrue(host.mc.keyMappings.contains(KeyInit.OPEN_ENCYCLOPEDIA));
        // A single tick on a fresh target is already enough for the overlay to show the analysis.
        host.lookAt("zombie");
        host.tick();
        assertTrue(overlay().contains("Analyzing Zombie"));
        // A Save event for a new server-side level must write the save file that setup deleted.
        host.forgeBus.post(new LevelEvent.Save(new Level(false, "overworld", "plains")));
        assertTrue(Files.exists(SAVE));
        assertTrue(resource("META-INF/mods.toml").contains("modId=\"wikitoast\""));
        assertTrue(resource("pack.mcmeta").contains("\"pack_format\": 15"));
    }

    @Test
    void job2PressingHOpensTheEncyclopedia() throws IOException {
        assertInstanceOf(WikiEncyclopediaScreen.class, openEncyclopedia());
        JsonObject lang = JsonParser.parseString(resource("assets/wikitoast/lang/en_us.json")).getAsJsonObject();
        assertTrue(lang.has("key.wikitoast.open_encyclopedia"));
        assertTrue(lang.has("category.wikitoast.mod_menu"));
    }

    @Test
    void job3AMobIsAnalysedOnTheTickItsHealthGives() {
        host.lookAt("zombie");
        // 20 health: 3.88 s + 20 / 9 s = 122 ticks, counted from the tick after the first.
        for (int i = 0; i < 122; i++) host.tick();
        // Checking both sides of the boundary: the mob is not recorded after 122 ticks, and the
        // 123rd tick records it.
        assertFalse(WikiWatchTracker.isDiscovered("Zombie"));
        host.tick();
        assertTrue(WikiWatchTracker.isDiscovered("Zombie"));
        // Traced from setup's enterWorld: the dimension id overworld comes back as OVERWORLD and
        // the biome dark_forest as Dark Forest.
        assertEquals("OVERWORLD", WikiWatchTracker.getDiscoveryDimension("Zombie"));
        assertEquals("Dark Forest", WikiWatchTracker.getDiscoveryBiome("Zombie"));
    }

    @Test
    void analysisRestartsWhenTheTargetIsLostAndSkipsDiscoveredMobs() {
        Entity zombie = host.lookAt("zombie");
        LocalPlayer player = host.mc.f_91074_;
        List<Runnable> interruptions = List.of(
                () -> host.lookAt("zombie"),
                () -> host.lookAt("arrow"),
                () -> host.mc.f_91077_ = null,
                () -> host.mc.f_91074_ = null);
        // 61 ticks reach 49%. Each interruption (a fresh zombie, an arrow, no target, no player)
        // costs one tick. The same 61 ticks afterwards must land on exactly 49% again, so any
        // progress made before the interruption has to be thrown away.
        aim(zombie, 61);
        for (Runnable interruption : interruptions) {
            interruption.run();
            host.tick();
            // Restores the player after the last interruption cleared it, so the next aim runs
            // with a player again.
            host.mc.f_91074_ = player;
            aim(zombie, 61);
            assertTrue(overlay().contains("Analyzing Zombie... 49%"), overlay());
        }
        // 61 + 62 = 123 uninterrupted ticks on the same entity, the same count at which job3
        // records a zombie.
        aim(zombie, 62);
        assertTrue(WikiWatchTracker.isDiscovered("Zombie"));
        // A zombie that is already discovered gets no overlay even after 200 ticks and no extra
        // encounter, so the count stays at 1.
        host.lookAt("zombie");
        for (int i = 0; i < 200; i++) host.tick();
        assertEquals("", overlay());
        assertEquals(1, WikiWatchTracker.getEncounterCount("Zombie"));
    }

    @Test
    void job4OverlayDrawsTheBarOnlyWhileAnalysing() {
        assertEquals("", overlay());
        host.lookAt("zombie");
        for (int i = 0; i < 61; i++) host.tick();
        // The fill and text positions follow from the 427 by 240 window that the host hands the
        // client.
        assertTrue(overlay().contains("fill  (143,175)-(211,183)"), overlay());
        assertTrue(overlay().contains("text  (144,163) Analyzing Zombie... 49%"), overlay());
    }

    @Test
    void job5DiscoveryShowsWikiToastWithOneSoundForFiveSeconds() {
        host.lookAt("cave_spider");
        // Ticks until the toast appears, giving up after 200; get(0) then throws if none appeared.
        for (int i = 0; i < 200 && host.mc.m_91300_().toasts().isEmpty(); i++) host.tick();
        assertInstanceOf(WikiToast.class, host.mc.m_91300_().toasts().get(0));
        // This first render starts the toast's clock, since the ToastComponent stub stamps a
        // toast's first render time.
        String drawn = String.join("\n", host.drawToasts());
        assertTrue(drawn.contains("New Mob Identified!") && drawn.contains("Cave Spider Discovered"), drawn);
        // Each tick adds 50 ms, so after these 99 ticks the toast is 4950 ms old and still shows;
        // the next tick brings it to 5000 ms, where it must answer HIDE and be dropped.
        for (int i = 0; i < 99; i++) {
            host.tick();
            host.drawToasts();
        }
        assertEquals(1, host.mc.m_91300_().toasts().size());
        host.tick();
        host.drawToasts();
        assertTrue(host.mc.m_91300_().toasts().isEmpty());
        // Over the whole display exactly one sound was played, and it is this one.
        assertEquals(List.of(SoundEvents.f_12496_), host.mc.m_91106_().played);
    }

    @Test
    void job6RecordsAreSavedAndLoadedWithTheLevel() throws IOException {
        // The first discovery returns true and is written at once, since the save file is read
        // straight afterwards without any Save event.
        assertTrue(WikiWatchTracker.discoverMob("Pig", "OVERWORLD", "Plains"));
        assertTrue(WikiWatchTracker.getDiscoveryTime("Pig").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("Plains", json(SAVE).getAsJsonObject("discoveryBiomes").get("Pig").getAsString());
        // Second encounter, count 2.
        WikiWatchTracker.discoverMob("Pig", "OVERWORLD", "Plains");
        host.forgeBus.post(new PlayerEvent.PlayerLoggedOutEvent());
        WikiWatchTracker.discoverMob("Pig", "OVERWORLD", "Plains");
        // The reload must bring back a count of 2, so the encounter recorded after logout must not
        // survive it.
        host.forgeBus.post(new LevelEvent.Load(host.mc.f_91073_));
        assertEquals(2, WikiWatchTracker.getEncounterCount("Pig"));
        WikiWatchTracker.discoverMob("Pig", "OVERWORLD", "Plains");
        // Forge posts the save event for the server's levels only.
        host.forgeBus.post(new LevelEvent.Save(new Level(false, "overworld", "plains")));
        // The Save event writes the in-memory count, now 3 after the discovery on the line above.
        assertEquals(3, json(SAVE).getAsJsonObject("encounterCounts").get("Pig").getAsInt());
    }

    @Test
    void discoverMobRefusesBlankNamesAndCountsEncounters() {
        // A blank name is refused and leaves no record behind, so its encounter count reads 0.
        assertFalse(WikiWatchTracker.discoverMob(" ", "OVERWORLD", "Plains"));
        assertFalse(WikiWatchTracker.isDiscovered(" "));
        assertEquals(0, WikiWatchTracker.getEncounterCount(" "));
        assertTrue(WikiWatchTracker.discoverMob("Cow", "OVERWORLD", "Plains"));
        // Repeat discoveries return false but still count, so three calls give 3 encounters.
        assertFalse(WikiWatchTracker.discoverMob("Cow", "OVERWORLD", "Plains"));
        assertFalse(WikiWatchTracker.discoverMob("Cow", "OVERWORLD", "Plains"));
        assertEquals(3, WikiWatchTracker.getEncounterCount("Cow"));
    }

    @Test
    void savesKeepABackupAndLoadsFallBackOrFillDefaults() throws IOException {
        discover("Pig", "Cow");
        // After Cow is saved, the backup holds the state from before that save, which contains
        // only Pig.
        assertEquals("[\"Pig\"]", json(BACKUP).get("discoveredMobs").toString());

        // A save that cannot be parsed must make the load fall back to the backup.
        Files.writeString(SAVE, "{ not json");
        host.forgeBus.post(new LevelEvent.Load(host.mc.f_91073_));
        assertEquals(List.of("Pig"), WikiWatchTracker.DISCOVERED_MOBS);

        // A save holding only the discoveredMobs list must get the legacy defaults filled in for
        // time, count, dimension and biome.
        Files.writeString(SAVE, "{\"discoveredMobs\": [\"Bat\"]}");
        host.forgeBus.post(new LevelEvent.Load(host.mc.f_91073_));
        assertEquals("Unknown (Legacy)", WikiWatchTracker.getDiscoveryTime("Bat"));
        assertEquals(1, WikiWatchTracker.getEncounterCount("Bat"));
        assertEquals("Overworld (Legacy)", WikiWatchTracker.getDiscoveryDimension("Bat"));
        assertEquals("Plains (Legacy)", WikiWatchTracker.getDiscoveryBiome("Bat"));

        Level server = new Level(false, "overworld", "plains");
        Files.writeString(SAVE, "{\"discoveredMobs\": []}");
        // A Load event for a level other than the client's must leave the records alone, so Bat
        // stays even though the file is empty.
        host.forgeBus.post(new LevelEvent.Load(server));
        assertEquals(List.of("Bat"), WikiWatchTracker.DISCOVERED_MOBS);
    }

    @Test
    void job7EncyclopediaShowsTheSelectedMob() {
        openEncyclopedia();
        List<String> empty = host.drawScreen();
        // With no discoveries the screen draws exactly three lines, and the hint comes last.
        assertEquals(3, empty.size(), empty.toString());
        assertTrue(empty.get(2).endsWith("No mobs discovered yet! Look at them to analyze."), empty.toString());
        // Another mod's mob: its display name does not give its id.
        EntityType.register("othermod:frost_wraith", "Frost Wraith", 30, LivingEntity::new);
        discover("Zombie", "Cave Spider", "Frost Wraith");
        Screen screen = openEncyclopedia();
        // Zombie, the first discovery, is the entry selected when the screen opens.
        assertTrue(screen().contains("Mob Name: Zombie"), screen());
        // The drops wrap at 200 pixels, one line below the other.
        assertTrue(screen().contains("text  (185,73) (rare), Carrot (rare), Potato"), screen());
        click(screen, "Cave Spider");
        String drawn = screen();
        // 12 HP shows as 6 hearts, and the location prints as biome then dimension in brackets.
        for (String expected : List.of("Mob Name: Cave Spider", "HP: 12 (6 Hearts)", "Summary: ", "First Seen: ",
                "Encounters: 1 times", "Location: Dark Forest (OVERWORLD)", "model (367,160) size 40 Cave Spider")) {
            assertTrue(drawn.contains(expected), expected + " in\n" + drawn);
        }
        click(screen, "Frost Wraith");
        assertTrue(screen().contains("model (367,160) size 40 Frost Wraith"), screen());
    }

    @Test
    void encyclopediaScrollsWithinTheListAndFallsBackForUnknownMobs() {
        discover("zombie", "Skeleton", "Creeper", "Spider", "Cave Spider", "Enderman", "Pig", "Cow", "Armor Stand", "Bat");
        Screen screen = openEncyclopedia();
        // The first entry, lowercase zombie, still shows the Zombie's 20 HP and hostile type.
        assertTrue(screen().contains("HP: 20 (10 Hearts) | Type: Hostile"), screen());
        // A wheel step at x = 300 is outside the list and is refused.
        assertFalse(screen.m_6050_(300, 100, -1));
        // At x = 30, two steps down succeed and the third is refused at the end of the list;
        // Creeper, the third name, is now on top, so each step moves the list by one entry.
        assertTrue(screen.m_6050_(30, 100, -1) && screen.m_6050_(30, 100, -1));
        assertFalse(screen.m_6050_(30, 100, -1));
        assertEquals("Creeper", screen.widgets().get(0).message.getString());
        click(screen, "Armor Stand");
        assertTrue(screen().contains("HP: Unknown | Type: Unknown"), screen());
        assertTrue(screen().contains("No wiki data available."), screen());
        click(screen, "Bat");
        // For Bat the test expects the model to be drawn as Zombie.
        assertTrue(screen().contains("model (367,160) size 40 Zombie"), screen());
        // Two steps up return the list to its top, and a third is refused.
        assertTrue(screen.m_6050_(30, 100, 1) && screen.m_6050_(30, 100, 1));
        assertFalse(screen.m_6050_(30, 100, 1));
        assertEquals("zombie", screen.widgets().get(0).message.getString());
    }
}
