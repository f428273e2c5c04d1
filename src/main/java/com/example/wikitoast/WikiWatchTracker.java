/*
 * Keeps a record of discovered mob names in five static collections keyed by mob name, each
 * holding first-discovery time, dimension, biome or an encounter count. discoverMob updates these
 * collections, and the getters read them with fallback strings. saveToFile copies all five into a
 * SaveData object and writes it as JSON to a file under a config directory relative to the working
 * directory, after first copying the previous file to a backup. loadFromFile replaces the
 * collections from that file and falls back to the backup if reading throws. Forge event handlers
 * load on level load and save on level save and on player logout.
 */
package com.example.wikitoast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "wikitoast", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class WikiWatchTracker {

    /**
     * Mob names in order of first discovery. Membership in this list, not in the maps, decides
     * whether a mob counts as discovered.
     */
    public static final List<String> DISCOVERED_MOBS = new ArrayList<>();
    /**
     * LinkedHashMap keeps insertion order, so the saved JSON lists entries in the order they were
     * first put.
     */
    public static final Map<String, String> DISCOVERY_TIMESTAMPS = new LinkedHashMap<>();
    public static final Map<String, Integer> ENCOUNTER_COUNTS = new LinkedHashMap<>();

    public static final Map<String, String> DISCOVERY_DIMENSIONS = new LinkedHashMap<>();
    public static final Map<String, String> DISCOVERY_BIOMES = new LinkedHashMap<>();

    /**
     * Pretty printing keeps the save file readable. With HTML escaping off, characters such as <
     * or ' in mob names are written as they are rather than as unicode escapes.
     */
    private static final Gson GSON = new GsonBuilder()
            .setPrettyPrinting()
            .disableHtmlEscaping()
            .create();

    private static final String SAVE_FILE_NAME = "wikitoast_discovered.json";
    private static final String BACKUP_FILE_NAME = "wikitoast_discovered_backup.json";
    private static final DateTimeFormatter DATE_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /**
     * Creates config on demand. getBackupFile does not create it, so saveToFile calls this method
     * first.
     */
    private static File getSaveFile() {
        File configDir = new File("config");
        if (!configDir.exists()) configDir.mkdirs();
        return new File(configDir, SAVE_FILE_NAME);
    }

    private static File getBackupFile() {
        File configDir = new File("config");
        return new File(configDir, BACKUP_FILE_NAME);
    }

    /**
     * Counts every encounter, but only the first one for a name records details and writes the
     * file. For example, two calls with "Zombie" leave its count at 2: the first returns true and
     * saves, and the second returns false, so its increase stays in memory until the next save.
     * Null or blank names return false and change nothing.
     */
    public static boolean discoverMob(String mobName, String dimension, String biome) {
        if (mobName == null || mobName.isBlank()) return false;

        // Counted before the discovered check so that repeat sightings still raise the count.
        ENCOUNTER_COUNTS.merge(mobName, 1, Integer::sum);

        if (DISCOVERED_MOBS.contains(mobName)) {
            return false;
        }

        DISCOVERED_MOBS.add(mobName);
        // Local clock time at discovery, stored as a formatted string rather than as a date.
        DISCOVERY_TIMESTAMPS.put(mobName, LocalDateTime.now().format(DATE_FORMAT));
        DISCOVERY_DIMENSIONS.put(mobName, dimension);
        DISCOVERY_BIOMES.put(mobName, biome);
        ENCOUNTER_COUNTS.putIfAbsent(mobName, 1);

        saveToFile();
        return true;
    }

    public static boolean isDiscovered(String mobName) {
        return DISCOVERED_MOBS.contains(mobName);
    }

    public static int getEncounterCount(String mobName) {
        return ENCOUNTER_COUNTS.getOrDefault(mobName, 0);
    }

    public static String getDiscoveryTime(String mobName) {
        return DISCOVERY_TIMESTAMPS.getOrDefault(mobName, "Unknown");
    }

    public static String getDiscoveryDimension(String mobName) {
        return DISCOVERY_DIMENSIONS.getOrDefault(mobName, "Unknown Dimension");
    }

    public static String getDiscoveryBiome(String mobName) {
        return DISCOVERY_BIOMES.getOrDefault(mobName, "Unknown Biome");
    }

    /**
     * The current file is copied to the backup before FileWriter truncates it, so a failed write
     * can be undone by copying the backup back. A failed backup copy is only logged, and the write
     * still goes ahead.
     */
    public static void saveToFile() {
        File mainFile = getSaveFile();
        File backupFile = getBackupFile();

        if (mainFile.exists()) {
            try {
                Files.copy(mainFile.toPath(), backupFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                System.err.println("[WikiToast] Backup failed: " + e.getMessage());
            }
        }

        // The collections are copied into the snapshot. version is written as 3, but the loaders
        // never read it.
        SaveData saveData = new SaveData();
        saveData.version = 3;
        saveData.discoveredMobs = new ArrayList<>(DISCOVERED_MOBS);
        saveData.discoveryTimestamps = new LinkedHashMap<>(DISCOVERY_TIMESTAMPS);
        saveData.encounterCounts = new LinkedHashMap<>(ENCOUNTER_COUNTS);
        saveData.discoveryDimensions = new LinkedHashMap<>(DISCOVERY_DIMENSIONS);
        saveData.discoveryBiomes = new LinkedHashMap<>(DISCOVERY_BIOMES);

        try (FileWriter writer = new FileWriter(mainFile)) {
            GSON.toJson(saveData, writer);
        } catch (IOException e) {
            e.printStackTrace();
            // Overwrites the partly written main file with the backup taken above, if one exists.
            restoreBackup();
        }
    }

    /**
     * Does nothing when no save file exists. If the file parses to null or has no discoveredMobs
     * list, the data in memory is kept. Only an exception, such as an unreadable file or malformed
     * JSON, switches to the backup.
     */
    public static void loadFromFile() {
        File mainFile = getSaveFile();
        if (!mainFile.exists()) return;

        try (FileReader reader = new FileReader(mainFile)) {
            SaveData saveData = GSON.fromJson(reader, SaveData.class);
            if (saveData != null && saveData.discoveredMobs != null) {
                // Clearing first makes the file replace, rather than merge into, whatever is in
                // memory.
                DISCOVERED_MOBS.clear();
                DISCOVERY_TIMESTAMPS.clear();
                ENCOUNTER_COUNTS.clear();
                DISCOVERY_DIMENSIONS.clear();
                DISCOVERY_BIOMES.clear();

                DISCOVERED_MOBS.addAll(saveData.discoveredMobs);
                if (saveData.discoveryTimestamps != null) DISCOVERY_TIMESTAMPS.putAll(saveData.discoveryTimestamps);
                if (saveData.encounterCounts != null) ENCOUNTER_COUNTS.putAll(saveData.encounterCounts);
                if (saveData.discoveryDimensions != null) DISCOVERY_DIMENSIONS.putAll(saveData.discoveryDimensions);
                if (saveData.discoveryBiomes != null) DISCOVERY_BIOMES.putAll(saveData.discoveryBiomes);

                // Saves lacking per-mob details get legacy defaults
                for (String mob : DISCOVERED_MOBS) {
                    // putIfAbsent keeps any value the file did supply and fills in only the
                    // missing ones.
                    DISCOVERY_TIMESTAMPS.putIfAbsent(mob, "Unknown (Legacy)");
                    ENCOUNTER_COUNTS.putIfAbsent(mob, 1);
                    DISCOVERY_DIMENSIONS.putIfAbsent(mob, "Overworld (Legacy)");
                    DISCOVERY_BIOMES.putIfAbsent(mob, "Plains (Legacy)");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            loadFromBackup();
        }
    }

    /**
     * Performs the same replacement as loadFromFile but without the legacy fill-in, so mobs with
     * missing details fall back to the getters' own "Unknown" strings. A failure is only logged
     * and leaves memory as it was.
     */
    private static void loadFromBackup() {
        File backupFile = getBackupFile();
        if (!backupFile.exists()) return;

        try (FileReader reader = new FileReader(backupFile)) {
            SaveData saveData = GSON.fromJson(reader, SaveData.class);
            if (saveData != null && saveData.discoveredMobs != null) {
                DISCOVERED_MOBS.clear();
                DISCOVERY_TIMESTAMPS.clear();
                ENCOUNTER_COUNTS.clear();
                DISCOVERY_DIMENSIONS.clear();
                DISCOVERY_BIOMES.clear();

                DISCOVERED_MOBS.addAll(saveData.discoveredMobs);
                if (saveData.discoveryTimestamps != null) DISCOVERY_TIMESTAMPS.putAll(saveData.discoveryTimestamps);
                if (saveData.encounterCounts != null) ENCOUNTER_COUNTS.putAll(saveData.encounterCounts);
                if (saveData.discoveryDimensions != null) DISCOVERY_DIMENSIONS.putAll(saveData.discoveryDimensions);
                if (saveData.discoveryBiomes != null) DISCOVERY_BIOMES.putAll(saveData.discoveryBiomes);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Copies the backup over the main file. Without a backup, the main file stays as it was
     * written.
     */
    private static void restoreBackup() {
        File backupFile = getBackupFile();
        File mainFile = getSaveFile();
        if (backupFile.exists()) {
            try {
                Files.copy(backupFile.toPath(), mainFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @SubscribeEvent
    public static void onLevelLoad(LevelEvent.Load event) {
        // Loads only when m_5776_ returns true for the level.
        if (!event.getLevel().m_5776_()) return;
        loadFromFile();
    }

    @SubscribeEvent
    public static void onLevelSave(LevelEvent.Save event) {
        // The save event comes from the server's levels (the integrated server's in singleplayer).
        if (event.getLevel().m_5776_()) return;
        // Saves only for levels where m_5776_ returns false. This handler and the logout handler
        // also persist the encounter counts that discoverMob kept in memory.
        saveToFile();
    }

    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        // Saves on every player logout, whichever player it is.
        saveToFile();
    }

    /**
     * JSON shape of the save file. Gson maps field names to keys, and any key absent from the file
     * loads as null, which the loaders check for.
     */
    private static class SaveData {
        int version;
        List<String> discoveredMobs;
        Map<String, String> discoveryTimestamps;
        Map<String, Integer> encounterCounts;
        Map<String, String> discoveryDimensions;
        Map<String, String> discoveryBiomes;
    }
}
