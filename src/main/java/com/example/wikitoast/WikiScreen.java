/*
 * Shows a two-pane encyclopedia screen. The left pane is a scrollable column of buttons, one for
 * each name in WikiWatchTracker.DISCOVERED_MOBS. The right pane shows details for the name last
 * clicked: text looked up in the static WIKI_DATA map, plus a living entity from the entity-type
 * registry drawn as a model. m_7856_ places the panel and builds the buttons, the scroll handler
 * moves scrollOffset and rebuilds them, and each button's action stores the selected name and
 * refreshes the entity. The render method reads selectedMobName, dummyEntity and the discovered
 * list again on every frame, so these fields are the state shared between the handlers and the
 * drawing.
 */
package com.example.wikitoast;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public class WikiScreen extends Screen {
    /**
     * Texture drawn once per frame as the panel backdrop, from its top-left corner, at imageWidth
     * by imageHeight pixels.
     */
    private static final ResourceLocation BACKGROUND_TEXTURE = new ResourceLocation("wikitoast", "textures/gui/wiki_background.png");
    /**
     * Panel size in pixels; all other positions in this class are offsets from leftPos and topPos
     * inside this 276 by 192 area.
     */
    private final int imageWidth = 276;
    private final int imageHeight = 192;
    /**
     * Top-left corner of the panel, recomputed in m_7856_ and not set anywhere else, so every
     * button and label moves together with it.
     */
    private int leftPos;
    private int topPos;

    /**
     * Name of the mob whose details are shown; null means nothing has been chosen yet, and the
     * details pane then shows either a prompt or nothing at all.
     */
    private String selectedMobName = null;
    /**
     * Entity drawn as the model for the selected name; it stays null when no registry type matches
     * the name or when the match is not a LivingEntity, and only the model is skipped in that
     * case.
     */
    private LivingEntity dummyEntity = null;
    /**
     * Index in DISCOVERED_MOBS of the first name given a button. It is kept between 0 and size
     * minus MAX_VISIBLE_BUTTONS by the scroll handler, and it stays at 0 when the list has no more
     * than seven names.
     */
    private int scrollOffset = 0;
    /**
     * Seven rows at a 22 pixel step starting 35 pixels below the top fill the column down to
     * topPos + 185 (35 + 6 × 22 + 18), which is inside the 192 pixel panel.
     */
    private static final int MAX_VISIBLE_BUTTONS = 7;
    /**
     * Buttons added for the current page of names; they are kept so the next rebuild can remove
     * exactly these before adding new ones.
     */
    private final List<Button> activeButtons = new ArrayList<>();

    /**
     * Lookup table keyed by the exact name string shown in the list. The render method matches
     * names case-sensitively against these keys, so a discovered name spelled differently from its
     * key falls back to the "Unknown" entry. The map is public, static and mutable, and any later
     * put with an existing key replaces that entry.
     */
    public static final Map<String, MobWikiInfo> WIKI_DATA = new HashMap<>();
    
    // Pre-loaded data structure for Minecraft Mob Encyclopedia
    static {
        // ==================== HOSTILE MOBS ====================
        WIKI_DATA.put("Blaze", new MobWikiInfo("20 (10 Hearts)", "Hostile", "Blaze Rod (0-1)", "Found in Nether Fortresses. Shoots fireballs in bursts of three. Damaged by snowballs. Flies and catches fire before attacking. Essential for brewing and accessing the End."));
        // Each entry holds four display strings in constructor order: health, behavior, drops and
        // summary. They are shown verbatim, so text such as "0-2" or "8.5%" is never parsed as a
        // number.
        WIKI_DATA.put("Creeper", new MobWikiInfo("20 (10 Hearts)", "Hostile", "Gunpowder (0-2), Music Disc (if killed by Skeleton or Stray)", "Approaches players silently and explodes. Has a 1.5 second fuse time. Afraid of Cats and Ocelots. Becomes Charged Creeper when struck by lightning, dealing double explosion damage."));
        WIKI_DATA.put("Drowned", new MobWikiInfo("20 (10 Hearts)", "Hostile", "Rotten Flesh (0-2), Copper Ingot (11%), Trident (8.5% if held), Fishing Rod (3.75% if held)", "Underwater zombie variant. Spawns in ocean and river biomes or from Zombies that drown. Can throw Tridents if holding one. Attacks players, villagers, wandering traders, and baby turtles."));
        WIKI_DATA.put("Elder Guardian", new MobWikiInfo("80 (40 Hearts)", "Hostile", "Prismarine Shard (0-2), Wet Sponge (1), Tide Armor Trim, Raw Cod or Prismarine Crystals", "Mini-boss found in Ocean Monuments. Only 3 spawn per monument. Inflicts Mining Fatigue III on nearby players for 5 minutes. Larger and stronger than normal Guardians. Has a laser beam attack."));
        WIKI_DATA.put("Endermite", new MobWikiInfo("8 (4 Hearts)", "Hostile", "None (3 XP only)", "Small hostile mob. Has a 5% chance of spawning when a player uses an Ender Pearl. Despawns after 2 minutes unless named. Endermen are hostile towards Endermites. Useful for Enderman farms."));
        WIKI_DATA.put("Evoker", new MobWikiInfo("24 (12 Hearts)", "Hostile", "Totem of Undying (1), Emerald (0-1), Ominous Banner (Raid captain only)", "Illager spellcaster found in Woodland Mansions and Raids. Summons Vexes and Fangs from the ground. Can change the color of blue Sheep to red. Always drops a Totem of Undying on death."));
        WIKI_DATA.put("Ghast", new MobWikiInfo("10 (5 Hearts)", "Hostile", "Ghast Tear (0-1), Gunpowder (0-2)", "Large floating Nether mob. Shoots explosive fireballs that can be deflected back. Makes crying sounds. Requires 5x5x5 space to spawn. Fireballs can light Nether Portals."));
        WIKI_DATA.put("Guardian", new MobWikiInfo("30 (15 Hearts)", "Hostile", "Prismarine Shard (0-2), Raw Cod (0-1), Prismarine Crystals (rare)", "Aquatic hostile mob found in and around Ocean Monuments. Attacks with a laser beam that takes time to charge. Has spikes that deal thorns damage to melee attackers. Swims quickly."));
        WIKI_DATA.put("Hoglin", new MobWikiInfo("40 (20 Hearts)", "Hostile", "Raw Porkchop (2-4), Leather (0-1)", "Hostile beast found in Crimson Forest biomes. Can be bred using Crimson Fungi. Afraid of Warped Fungi, Nether Portals, and Respawn Anchors. Transforms into Zoglin in the Overworld. Babies are passive."));
        WIKI_DATA.put("Husk", new MobWikiInfo("20 (10 Hearts)", "Hostile", "Rotten Flesh (0-2), Iron Ingot (rare), Carrot (rare), Potato (rare)", "Desert zombie variant. Does not burn in sunlight. Inflicts Hunger effect on hit. Converts to regular Zombie if submerged in water. Spawns in Desert biomes."));
        WIKI_DATA.put("Magma Cube", new MobWikiInfo("16/4/1 (Size dependent)", "Hostile", "Magma Cream (0-1, large only)", "Nether slime variant. Splits into smaller cubes when killed. Immune to fire and fall damage. Jumps higher and farther than Slimes. Found in Nether Wastes and Basalt Deltas."));
        WIKI_DATA.put("Phantom", new MobWikiInfo("20 (10 Hearts)", "Hostile", "Phantom Membrane (0-1)", "Undead flying mob. Spawns when player has not slept for 3+ in-game days. Swoops down to attack. Burns in daylight. Afraid of Cats. Phantom Membranes are used to repair Elytra and brew Slow Falling potions."));
        WIKI_DATA.put("Piglin Brute", new MobWikiInfo("50 (25 Hearts)", "Hostile", "Golden Axe (8.5%, if held)", "Powerful Piglin found in Bastion Remnants. Always hostile towards players regardless of gold armor. Cannot be bartered with. Does not flee from Soul Fire. Does not zombify in the Overworld naturally (but will transform)."));
        WIKI_DATA.put("Pillager", new MobWikiInfo("24 (12 Hearts)", "Hostile", "Crossbow (8.5%), Arrow (0-2), Ominous Banner (Raid captain only), Emerald (Raids)", "Illager armed with a Crossbow. Found in Pillager Outposts and Raids. Killing a Raid Captain gives Bad Omen effect. Part of the Illager faction. Cannot use melee attacks."));
        WIKI_DATA.put("Ravager", new MobWikiInfo("100 (50 Hearts)", "Hostile", "Saddle (1)", "Large beast that only appears during Raids. Can break certain crops and leaves. Deals massive knockback. Can be ridden by Illagers during Raids. Roars after being stunned by a Shield."));
        WIKI_DATA.put("Shulker", new MobWikiInfo("30 (15 Hearts)", "Hostile", "Shulker Shell (0-1, 50% chance)", "Found in End Cities. Hides in a shell-like block. Shoots homing projectiles that inflict Levitation. High armor when shell is closed. Can teleport. Shulker Shells are used to craft Shulker Boxes."));
        WIKI_DATA.put("Silverfish", new MobWikiInfo("8 (4 Hearts)", "Hostile", "None (5 XP only)", "Small hostile mob hiding in Infested Stone blocks. Found in Strongholds, Mountains, and Igloo basements. Calls nearby Silverfish when attacked. Infested blocks break instantly."));
        WIKI_DATA.put("Skeleton", new MobWikiInfo("20 (10 Hearts)", "Hostile", "Bone (0-2), Arrow (0-2), Bow (8.5%, if held), Armor (8.5% each, if worn)", "Ranged undead mob that attacks with a bow. Burns in daylight unless wearing a helmet. Flees from Wolves. Accuracy increases with difficulty. Can pick up items. Strays are the frozen variant."));
        WIKI_DATA.put("Slime", new MobWikiInfo("16/4/1 (Size dependent)", "Hostile", "Slimeball (0-2, small only)", "Bouncing hostile mob. Splits into smaller Slimes when killed. Spawns in Swamp biomes at night and in Slime chunks below Y=40. Only small Slimes drop Slimeballs. Large ones deal more damage."));
        WIKI_DATA.put("Stray", new MobWikiInfo("20 (10 Hearts)", "Hostile", "Bone (0-2), Arrow (0-2), Arrow of Slowness (50%), Bow (8.5%, if held)", "Frozen Skeleton variant. Found in Snowy biomes. Shoots Arrows of Slowness. Burns in daylight. Otherwise behaves identically to Skeletons."));
        WIKI_DATA.put("Vex", new MobWikiInfo("14 (7 Hearts)", "Hostile", "None (3 XP only)", "Small flying mob summoned by Evokers. Passes through blocks. Holds an Iron Sword. Takes damage over time after 30-119 seconds. Attacks players, villagers, and wandering traders."));
        WIKI_DATA.put("Vindicator", new MobWikiInfo("24 (12 Hearts)", "Hostile", "Emerald (0-1), Iron Axe (8.5%, if held), Ominous Banner (Raid captain only)", "Melee Illager armed with an Iron Axe. Found in Woodland Mansions and Raids. Deals high damage. If named 'Johnny', attacks all nearby mobs except other Illagers and Ghasts."));
        WIKI_DATA.put("Warden", new MobWikiInfo("500 (250 Hearts)", "Hostile", "Sculk Catalyst (1)", "Extremely powerful mob found in Deep Dark biomes. Completely blind, detects players via vibrations and smell. Deals massive damage (30 on Hard). Has a ranged sonic boom attack that bypasses armor and shields. Does NOT despawn once angered."));
        WIKI_DATA.put("Witch", new MobWikiInfo("26 (13 Hearts)", "Hostile", "Glass Bottle (0-6), Glowstone Dust (0-6), Gunpowder (0-6), Redstone Dust (0-6), Spider Eye (0-6), Sugar (0-6), Stick (0-6)", "Throws harmful splash potions (Poison, Weakness, Harming, Slowness). Drinks healing, fire resistance, water breathing, and swiftness potions. Found in Witch Huts, Raids, and when Villagers are struck by lightning."));
        WIKI_DATA.put("Wither Skeleton", new MobWikiInfo("20 (10 Hearts)", "Hostile", "Coal (0-1), Bone (0-2), Wither Skeleton Skull (2.5%), Stone Sword (8.5%, if held)", "Found in Nether Fortresses. Inflicts Wither effect on hit for 10 seconds. 2.5 blocks tall, cannot fit through 2-block gaps. Wither Skeleton Skulls are needed to summon the Wither boss."));
        WIKI_DATA.put("Zoglin", new MobWikiInfo("40 (20 Hearts)", "Hostile", "Rotten Flesh (1-3)", "Zombified Hoglin. Created when a Hoglin enters the Overworld or End. Hostile to all mobs except Creepers and other Zoglins. Cannot be bred or fed. Undead mob."));
        WIKI_DATA.put("Zombie", new MobWikiInfo("20 (10 Hearts)", "Hostile", "Rotten Flesh (0-2), Iron Ingot (rare), Carrot (rare), Potato (rare), Armor/Weapons (8.5% each, if worn/held)", "Common undead mob. Burns in daylight. Attacks players, villagers, wandering traders, iron golems, and baby turtles. Can break wooden doors on Hard difficulty. Can pick up items. Baby Zombies are faster."));
        WIKI_DATA.put("Zombie Villager", new MobWikiInfo("20 (10 Hearts)", "Hostile", "Rotten Flesh (0-2), Iron Ingot (rare), Carrot (rare), Potato (rare)", "Zombie variant with a villager face. Can be cured using a Splash Potion of Weakness and a Golden Apple. Retains profession and trades after curing. 5% of Zombies spawn as Zombie Villagers."));
        
        // ==================== NEUTRAL MOBS ====================
        WIKI_DATA.put("Bee", new MobWikiInfo("10 (5 Hearts)", "Neutral", "None (1-3 XP only)", "Found near Bee Nests and Beehives. Pollinates flowers and crops, speeding growth. Stings once when provoked, inflicting Poison, then dies after 60 seconds. Breeds with any flower. Produces Honey and Honeycombs."));
        // Behavior strings may carry a qualifier in parentheses; the render method prints the
        // whole string after "Behavior: " on a single line, with no wrapping.
        WIKI_DATA.put("Cave Spider", new MobWikiInfo("12 (6 Hearts)", "Neutral (Hostile in Dark)", "String (0-2), Spider Eye (0-1)", "Smaller than regular Spiders. Found in Mineshafts with Cave Spider Spawners. Inflicts Poison on Normal and Hard difficulty. Can fit through 1x0.5 block gaps. Hostile in light level 0."));
        WIKI_DATA.put("Dolphin", new MobWikiInfo("10 (5 Hearts)", "Neutral", "Raw Cod (0-1)", "Found in non-frozen Ocean biomes. Grants Dolphin's Grace swimming speed boost to nearby players. Leads players to treasure if fed Raw Cod. Needs both air and water to survive. Plays with dropped items."));
        WIKI_DATA.put("Enderman", new MobWikiInfo("40 (20 Hearts)", "Neutral", "Ender Pearl (0-1)", "Tall mob that teleports. Becomes hostile when looked at directly or attacked. Picks up and places blocks. Damaged by water and rain. Found in all dimensions, common in the End. 3 blocks tall."));
        WIKI_DATA.put("Fox", new MobWikiInfo("10 (5 Hearts)", "Neutral (toward certain mobs)", "None (1-2 XP only, may drop held item)", "Found in Taiga, Snowy Taiga, and Old Growth Taiga biomes. Picks up items in its mouth. Attacks Chickens, Rabbits, Cod, Salmon, and baby Turtles. Breeds with Sweet Berries. Baby Foxes from bred parents trust the player."));
        WIKI_DATA.put("Goat", new MobWikiInfo("10 (5 Hearts)", "Neutral", "None (Goat Horn when ramming blocks, 1-3 XP)", "Found in Mountain biomes. Randomly rams nearby mobs and players. Can jump up to 10 blocks high. Screaming Goats (2% chance) ram more frequently. Drops Goat Horn when ramming a solid block. Can be milked."));
        WIKI_DATA.put("Iron Golem", new MobWikiInfo("100 (50 Hearts)", "Neutral", "Iron Ingot (3-5), Poppy (0-2)", "Built by players (4 Iron Blocks + Carved Pumpkin) or spawns naturally in Villages. Protects Villagers from hostile mobs. Deals massive damage and flings targets into the air. Does not take fall damage. Cracks when damaged."));
        WIKI_DATA.put("Llama", new MobWikiInfo("15-30 (Varies)", "Neutral", "Leather (0-2)", "Found in Savanna and Mountain biomes. Spits at threats. Can be tamed and equipped with Carpets and Chests. Forms caravans when a leashed Llama is led. Dislikes Wolves. Has 3-15 inventory slots."));
        WIKI_DATA.put("Panda", new MobWikiInfo("20 (10 Hearts)", "Neutral (Aggressive personality only)", "Bamboo (0-1)", "Found in Jungle biomes. Has 7 personality types: Normal, Lazy, Worried, Playful, Aggressive, Weak, and Brown. Breeds with Bamboo. Sneezes occasionally as babies. Aggressive Pandas attack when hit."));
        WIKI_DATA.put("Piglin", new MobWikiInfo("16 (8 Hearts)", "Neutral", "Crossbow (8.5% if held), Golden Sword (8.5% if held)", "Found in Nether Wastes and Crimson Forest. Hostile unless player wears Gold Armor. Can barter with Gold Ingots for various items. Hunts Hoglins. Transforms into Zombified Piglin in the Overworld or End."));
        WIKI_DATA.put("Polar Bear", new MobWikiInfo("30 (15 Hearts)", "Neutral", "Raw Cod (0-2)", "Found in Snowy biomes and Frozen Ocean. Adults are hostile when a cub is nearby. Otherwise neutral. Cannot be bred or tamed. Immune to Powder Snow freezing."));
        WIKI_DATA.put("Spider", new MobWikiInfo("16 (8 Hearts)", "Neutral (Hostile in Dark)", "String (0-2), Spider Eye (0-1)", "Can climb walls. 2 blocks wide, 1 block tall. Hostile only at light level 0 or below. Neutral in daylight. May spawn with status effects on Hard difficulty. Can spawn as a Spider Jockey (with Skeleton rider)."));
        WIKI_DATA.put("Trader Llama", new MobWikiInfo("15-30 (Varies)", "Neutral", "Leather (0-2)", "Accompanies Wandering Traders. Spits at players who attack the Wandering Trader. Wears unique blue and gold carpets. Behaves like normal Llamas but despawns with the trader. Can be leashed separately."));
        // Slash-separated alternatives stay in one string and are shown as written, since the hp
        // and behavior fields each take a single line.
        WIKI_DATA.put("Wolf", new MobWikiInfo("8 (4 Hearts, Wild) / 20 (10 Hearts, Tamed)", "Neutral (Wild) / Passive to Owner (Tamed)", "None (1-3 XP only)", "Found in Forest and Taiga biomes. Tamed with Bones. Hostile towards Skeletons and Rabbits. Tamed wolves attack targets their owner hits. Tail height indicates health. Shakes off water. Breeds with any Meat."));
        WIKI_DATA.put("Zombified Piglin", new MobWikiInfo("20 (10 Hearts)", "Neutral", "Rotten Flesh (0-1), Gold Nugget (0-1), Gold Ingot (2.5%), Golden Sword (8.5% if held)", "Found in Nether Wastes. Neutral unless provoked—when attacked, all nearby Zombified Piglins swarm. Immune to fire and lava. Created when Pigs are struck by lightning or Piglins enter the Overworld."));
        
        // ==================== PASSIVE MOBS ====================
        WIKI_DATA.put("Allay", new MobWikiInfo("20 (10 Hearts)", "Passive", "Drops held item on death", "Found in Pillager Outposts (caged) and Woodland Mansions. Collects dropped items matching what it holds and delivers them to the player or a Note Block. Dances near playing Jukeboxes. Duplicates when given an Amethyst Shard while dancing."));
        WIKI_DATA.put("Axolotl", new MobWikiInfo("14 (7 Hearts)", "Passive (to players)", "None (1-7 XP only)", "Aquatic mob found in Lush Caves. Attacks Drowned, Guardians, Elder Guardians, Squids, and Glow Squids. Plays dead to regenerate health. Five color variants (Lucy, Wild, Gold, Cyan, Blue - rare). Breeds with Tropical Fish Buckets."));
        WIKI_DATA.put("Bat", new MobWikiInfo("6 (3 Hearts)", "Passive", "None", "Small ambient mob found in caves below Y=63. Hangs upside down from ceilings when idle. Drops no items or XP. Purely decorative. Sleeps during daytime in lit areas."));
        WIKI_DATA.put("Camel", new MobWikiInfo("32 (16 Hearts)", "Passive", "None (1-3 XP only)", "Found in Desert Villages. Two players can ride simultaneously. Has a dash ability. Tall enough that most melee mobs cannot reach riders. Breeds with Cactus. Sits down when idle. Added in 1.20."));
        WIKI_DATA.put("Cat", new MobWikiInfo("10 (5 Hearts)", "Passive", "String (0-2)", "Found in Villages and Witch Huts. 11 skin variants. Tamed with Raw Cod or Raw Salmon. Scares away Creepers and Phantoms. Brings morning gifts to the player (String, Rabbit Hide, Feather, etc.). Breeds with Raw Cod or Salmon."));
        WIKI_DATA.put("Chicken", new MobWikiInfo("4 (2 Hearts)", "Passive", "Feather (0-2), Raw Chicken (1), Egg (every 5-10 minutes)", "Common passive mob. Lays Eggs periodically. Immune to fall damage (floats down using wings). Breeds with Wheat Seeds, Beetroot Seeds, Melon Seeds, or Pumpkin Seeds. Baby has 10% chance from thrown Egg."));
        WIKI_DATA.put("Cod", new MobWikiInfo("3 (1.5 Hearts)", "Passive", "Raw Cod (1), Bone Meal (5%)", "Common fish found in normal, lukewarm, and cold Ocean biomes, and Rivers. Swims in schools. Can be caught with a Fishing Rod or Water Bucket. Dies on land."));
        WIKI_DATA.put("Cow", new MobWikiInfo("10 (5 Hearts)", "Passive", "Leather (0-2), Raw Beef (1-3)", "Common passive mob found in grassy biomes. Can be milked with an empty Bucket. Breeds with Wheat. Follows players holding Wheat. Milk removes all status effects."));
        WIKI_DATA.put("Donkey", new MobWikiInfo("15-30 (Varies)", "Passive", "Leather (0-2)", "Found in Plains and Meadow biomes. Tamed by repeatedly riding until hearts appear. Can be equipped with a Chest for 15 inventory slots. Cannot wear Horse Armor. Can breed with Horse to create a Mule."));
        WIKI_DATA.put("Frog", new MobWikiInfo("10 (5 Hearts)", "Passive", "None (1-3 XP only)", "Found in Swamp and Mangrove Swamp biomes. Three variants based on temperature: Temperate (orange), Cold (green), Warm (white). Eats small Slimes and Magma Cubes. Produces Froglights from Magma Cubes. Breeds with Slimeballs; lays Frogspawn."));
        WIKI_DATA.put("Glow Squid", new MobWikiInfo("10 (5 Hearts)", "Passive", "Glow Ink Sac (1-3)", "Glowing squid variant found in underground water below Y=30. Does not actually produce light. Glow Ink Sacs are used on Signs for glowing text and to craft Glow Item Frames. Stops glowing briefly when damaged."));
        WIKI_DATA.put("Horse", new MobWikiInfo("15-30 (Varies)", "Passive", "Leather (0-2)", "Found in Plains and Savanna biomes. 35 appearance variants. Tamed by repeatedly riding. Can wear Horse Armor and Saddle. Varies in speed, jump height, and health. Breeds with Golden Apples or Golden Carrots."));
        WIKI_DATA.put("Mooshroom", new MobWikiInfo("10 (5 Hearts)", "Passive", "Leather (0-2), Raw Beef (1-3), Red Mushroom (5 when sheared, transforms to Cow)", "Found exclusively in Mushroom Fields biome. Red and Brown variants. Can be milked with a Bowl for Mushroom Stew. Brown Mooshrooms give Suspicious Stew if fed a Flower then milked with Bowl. Shearing converts to normal Cow."));
        WIKI_DATA.put("Mule", new MobWikiInfo("15-30 (Varies)", "Passive", "Leather (0-2)", "Bred from a Horse and Donkey. Cannot breed further. Can carry a Chest with 15 inventory slots. Tamed by repeatedly riding. Cannot wear Horse Armor. Combines traits of both parents."));
        WIKI_DATA.put("Ocelot", new MobWikiInfo("10 (5 Hearts)", "Passive", "None (1-3 XP only)", "Found in Jungle biomes. Can be gained trust (not tamed) by feeding Raw Cod or Raw Salmon. Scares away Creepers and Phantoms. Very skittish—runs from players unless they approach slowly with fish. Cannot be tamed as a pet."));
        WIKI_DATA.put("Parrot", new MobWikiInfo("6 (3 Hearts)", "Passive", "Feather (1-2)", "Found in Jungle biomes. 5 color variants (Red, Blue, Green, Cyan, Gray). Tamed with Seeds. Perches on player's shoulders. Imitates nearby mob sounds. Dances near playing Jukeboxes. Killed by feeding Cookies."));
        WIKI_DATA.put("Pig", new MobWikiInfo("10 (5 Hearts)", "Passive", "Raw Porkchop (1-3)", "Common passive mob. Can be ridden with a Saddle and controlled with a Carrot on a Stick. Breeds with Carrots, Potatoes, or Beetroots. Transforms into Zombified Piglin when struck by lightning."));
        WIKI_DATA.put("Pufferfish", new MobWikiInfo("3 (1.5 Hearts)", "Passive (Defensive)", "Pufferfish (1), Bone Meal (5%)", "Found in Warm Ocean biomes. Inflates when players approach, dealing Poison. Three inflation stages. Used in brewing Water Breathing potions. Can be caught with a Bucket. Gives Nausea and Hunger if eaten."));
        WIKI_DATA.put("Rabbit", new MobWikiInfo("3 (1.5 Hearts)", "Passive", "Rabbit Hide (0-1), Raw Rabbit (0-1), Rabbit's Foot (10% with Looting III)", "Small mob found in many biomes. 6 skin variants matching biome. Breeds with Carrots, Golden Carrots, or Dandelions. The Killer Bunny variant (only via commands) is hostile. Rabbit's Foot used in Leaping potions."));
        WIKI_DATA.put("Salmon", new MobWikiInfo("3 (1.5 Hearts)", "Passive", "Raw Salmon (1), Bone Meal (5%)", "Found in Rivers, Cold Ocean, and Frozen Ocean biomes. Swims upstream. Can be caught with a Fishing Rod or Bucket. Used to tame Cats. Three size variants (small, medium, large)."));
        WIKI_DATA.put("Sheep", new MobWikiInfo("8 (4 Hearts)", "Passive", "Wool (1, or 1-3 if sheared), Raw Mutton (1-2)", "Found in grassy biomes. Can be sheared for Wool. Eats Grass Blocks to regrow Wool. 16 color variants; most spawn white. Breeds with Wheat. If named 'jeb_', its wool cycles through all colors."));
        WIKI_DATA.put("Skeleton Horse", new MobWikiInfo("15 (7.5 Hearts)", "Passive (when tamed)", "Bone (0-2)", "Spawns from Skeleton Traps during thunderstorms (lightning strikes). Cannot be bred or fed. Always has max speed and jump. Does not need to be tamed after trap is triggered. Can be ridden underwater."));
        WIKI_DATA.put("Sniffer", new MobWikiInfo("14 (7 Hearts)", "Passive", "Moss Block (1)", "Ancient mob hatched from Sniffer Eggs found in Suspicious Sand of Warm Ocean Ruins. Sniffs the ground to dig up Torchflower Seeds and Pitcher Pods. Breeds with Torchflower Seeds. Largest passive mob. Added in 1.20."));
        WIKI_DATA.put("Snow Golem", new MobWikiInfo("4 (2 Hearts)", "Passive (to players)", "Snowball (0-15)", "Built by players (2 Snow Blocks + Carved Pumpkin). Leaves a snow trail. Throws Snowballs at hostile mobs (no damage except to Blazes). Damaged by rain and water. Melts in warm biomes. Pumpkin head can be sheared."));
        WIKI_DATA.put("Squid", new MobWikiInfo("10 (5 Hearts)", "Passive", "Ink Sac (1-3)", "Found in Rivers and Oceans. Squirts ink cloud when damaged. Passive and aimless. Ink Sacs used as black dye and for crafting. Suffocates on land. Has been in the game since early Beta."));
        WIKI_DATA.put("Strider", new MobWikiInfo("20 (10 Hearts)", "Passive", "String (2-5)", "Found walking on lava in the Nether. Can be saddled and ridden using a Warped Fungus on a Stick. Breeds with Warped Fungus. Shivers and turns purple when outside lava. Only safe way to traverse lava lakes."));
        WIKI_DATA.put("Tadpole", new MobWikiInfo("6 (3 Hearts)", "Passive", "None (1-3 XP only)", "Baby form of Frogs. Hatches from Frogspawn. Grows into a Frog whose variant depends on the biome temperature. Can be picked up with a Water Bucket. Axolotls attack Tadpoles. Fully aquatic."));
        WIKI_DATA.put("Tropical Fish", new MobWikiInfo("3 (1.5 Hearts)", "Passive", "Tropical Fish (1), Bone Meal (5%)", "Found in Warm Ocean, Lukewarm Ocean, and Mangrove Swamp biomes. Over 2,700 possible visual variants. Can be caught with a Bucket. Used to breed Axolotls (Bucket of Tropical Fish)."));
        WIKI_DATA.put("Turtle", new MobWikiInfo("30 (15 Hearts)", "Passive", "Seagrass (0-2), Bowl (1, baby only when killed—but normally: Scute when baby grows up)", "Found on Warm beaches. Lays eggs on its home beach. Baby Turtles drop Scute when growing up, used to craft Turtle Helmets. Eggs are trampled by Zombies, Husks, and Drowned. Breeds with Seagrass."));
        WIKI_DATA.put("Villager", new MobWikiInfo("20 (10 Hearts)", "Passive", "None (drops held items only)", "Found in Villages. 15 professions based on job site blocks. Trades items for Emeralds and vice versa. Can breed when given food. Sleeps in beds. Flees from hostile mobs. Gossip system affects Iron Golem spawning and trade prices."));
        WIKI_DATA.put("Wandering Trader", new MobWikiInfo("20 (10 Hearts)", "Passive", "None (drops held items only)", "Spawns randomly near the player with 2 Trader Llamas. Offers random trades for rare items (Saplings, Flowers, Dyes, etc.) for Emeralds. Disappears after 40-60 minutes. Drinks Invisibility potions at night."));
        
        // ==================== BOSSES ====================
        WIKI_DATA.put("Ender Dragon", new MobWikiInfo("200 (100 Hearts)", "Hostile (Boss)", "12,000 XP (first kill), 500 XP (subsequent), Dragon Egg (first kill only)", "Final boss of Minecraft. Found in The End. Healed by End Crystals on Obsidian Pillars. Destroy crystals first. Perches on the central fountain periodically. Immune to fire, lava, and most status effects. Defeating it opens the End Gateway."));
        WIKI_DATA.put("Wither", new MobWikiInfo("300 (150 Hearts) / 600 (300 Hearts, Bedrock)", "Hostile (Boss)", "Nether Star (1), 50 XP", "Summoned by placing 4 Soul Sand/Soil in a T-shape with 3 Wither Skeleton Skulls on top. Shoots explosive Wither Skulls. Destroys blocks. Gains Wither Armor at half health (Java). Drops Nether Star for crafting Beacons."));
    }

    /**
     * Plain holder for the four text fields of one wiki entry. The fields are final and
     * package-private, so they are read directly by the render method, and instances are built
     * only inside this package.
     */
    public static class MobWikiInfo {
        final String hp;
        final String behavior;
        final String drops;
        final String description;

        /**
         * Stores the four strings as given; no field is checked, so a null passed here would be
         * printed as "null" after its label.
         */
        MobWikiInfo(String hp, String behavior, String drops, String description) {
            this.hp = hp;
            this.behavior = behavior;
            this.drops = drops;
            this.description = description;
        }
    }

    /**
     * Passes a literal title component to the superclass; the panel itself draws its own headings
     * rather than relying on this title.
     */
    public WikiScreen() {
        super(Component.m_237113_("WikiCraft Encyclopedia"));
    }

    @Override
    protected void m_7856_() {
        // The superclass call runs before the layout, and the button rebuild below must come after
        // the next two lines because it positions buttons from leftPos and topPos.
        super.m_7856_();
        // Centres the panel by splitting the spare space evenly. For example, with f_96543_ at 480
        // the spare width is 480 - 276 = 204, giving leftPos = 102. Integer division drops an odd
        // pixel, and the result is negative when the space is smaller than the panel.
        this.leftPos = (this.f_96543_ - this.imageWidth) / 2;
        this.topPos = (this.f_96544_ - this.imageHeight) / 2;

        // Rebuilds from the stored scrollOffset, so the list keeps its scroll position each time
        // m_7856_ runs again.
        rebuildMobButtons();

        // The model entity is recreated from the kept name whenever m_7856_ runs, so a selection
        // made earlier gets its model back, provided f_91073_ is set at that moment.
        if (selectedMobName != null) {
            updateDummyEntity(selectedMobName);
        }
    }

    /**
     * Replaces the visible page of buttons with one built from scrollOffset. It is called from
     * m_7856_ and after every scroll step, so all button positions always match the current
     * offset.
     */
    private void rebuildMobButtons() {
        // Each old button is passed to m_169411_ before the list is cleared. Without this step,
        // buttons from the previous page would stay behind and pile up on top of the new ones.
        for (Button btn : activeButtons) {
            this.m_169411_(btn);
        }
        activeButtons.clear();

        int buttonY = this.topPos + 35;
        int count = 0;
        // Stops at whichever comes first, the end of the list or seven buttons. With 10 names and
        // scrollOffset 3, this loop builds buttons for indices 3 to 9; with an empty list it
        // builds none.
        for (int i = scrollOffset; i < WikiWatchTracker.DISCOVERED_MOBS.size() && count < MAX_VISIBLE_BUTTONS; i++, count++) {
            String mobName = WikiWatchTracker.DISCOVERED_MOBS.get(i);
            // The lambda captures this iteration's mobName, so each button selects its own name
            // when clicked, not the name of the last button built.
            Button btn = Button.m_253074_(Component.m_237113_(mobName), button -> {
                this.selectedMobName = mobName;
                updateDummyEntity(mobName);
            }).m_252987_(this.leftPos + 12, buttonY, 90, 18).m_253136_();
            // m_142416_ is given each new button, and the same button is also kept in
            // activeButtons so the next rebuild can pass it to m_169411_.
            this.m_142416_(btn);
            activeButtons.add(btn);
            // The 22 pixel step leaves a 4 pixel gap under each 18 pixel button.
            buttonY += 22;
        }
    }

    /**
     * Finds the first registry entity type whose m_20676_ text equals the name, ignoring case, and
     * keeps the entity that m_20615_ produces for mc.f_91073_ as the model. Matching ignores case,
     * so "creeper" and "Creeper" both match, unlike the case-sensitive WIKI_DATA lookup.
     */
    private void updateDummyEntity(String mobName) {
        Minecraft mc = Minecraft.m_91087_();
        // With no f_91073_ the method returns before any assignment, so the previous dummyEntity,
        // possibly one belonging to another name, stays in place.
        if (mc.f_91073_ == null) {
            return;
        }

        for (EntityType<?> type : BuiltInRegistries.f_256780_) {
            if (type.m_20676_().getString().equalsIgnoreCase(mobName)) {
                Entity entity = type.m_20615_(mc.f_91073_);
                // A match that is not a LivingEntity, or a null result, is skipped and the loop
                // keeps looking. This is because the model drawing call below takes a
                // LivingEntity.
                if (entity instanceof LivingEntity living) {
                    this.dummyEntity = living;
                    return;
                }
            }
        }
        // Reached only when the loop finds no living match; clearing the field here stops the
        // model of an earlier selection from being shown with the new name.
        this.dummyEntity = null;
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        if (mouseX >= this.leftPos + 12 && mouseX <= this.leftPos + 102) {
            if (delta < 0) {
                // Moves down only while a name remains past the last visible button. With 10
                // names, the offset can reach 3 but not 4, since 3 + 7 = 10 fails this test.
                if (scrollOffset + MAX_VISIBLE_BUTTONS < WikiWatchTracker.DISCOVERED_MOBS.size()) {
                    scrollOffset++;
                    rebuildMobButtons();
                    // True is returned only when the offset actually changed; at either end of the
                    // list, and for a delta of zero, the event falls through to the superclass.
                    return true;
                }
            } else if (delta > 0) {
                if (scrollOffset > 0) {
                    scrollOffset--;
                    rebuildMobButtons();
                    return true;
                }
            }
        }
        return super.m_6050_(mouseX, mouseY, delta);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);

        // Binds the same texture to slot 0 that the next line also passes by name to the blit
        // call.
        RenderSystem.setShaderTexture(0, BACKGROUND_TEXTURE);
        guiGraphics.m_280218_(BACKGROUND_TEXTURE, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight);

        guiGraphics.m_280614_(this.f_96547_, Component.m_237113_("DISCOVERED MOBS"), this.leftPos + 12, this.topPos + 15, 0xFFFFFF, true);
        // A one-pixel-high bar from y offset 26 to 27 under each heading; the left one spans the
        // button column width, and the right one spans 140 pixels.
        guiGraphics.m_280509_(this.leftPos + 12, this.topPos + 26, this.leftPos + 102, this.topPos + 27, 0xFF9966FF);

        guiGraphics.m_280614_(this.f_96547_, Component.m_237113_("MOB DETAILS"), this.leftPos + 120, this.topPos + 15, 0xFFFFFF, true);
        guiGraphics.m_280509_(this.leftPos + 120, this.topPos + 26, this.leftPos + 260, this.topPos + 27, 0xFF9966FF);

        // Show empty state message if no mobs discovered
        if (WikiWatchTracker.DISCOVERED_MOBS.isEmpty()) {
            guiGraphics.m_280614_(this.f_96547_, Component.m_237113_("No mobs discovered yet."), this.leftPos + 12, this.topPos + 40, 0x888888, false);
        }

        // Both fields used by this pane are already prepared by the click handler or by m_7856_,
        // so this pane does no lookups in the entity registry.
        if (this.selectedMobName != null) {
            int infoX = this.leftPos + 120;
            int infoY = this.topPos + 35;

            if (this.dummyEntity != null) {
                int modelX = this.leftPos + 225;
                int modelY = this.topPos + 95;
                int scale = 32;
                // Draws dummyEntity anchored at leftPos + 225, topPos + 95, at scale 32. The two
                // offset arguments are the cursor's distance from a point 45 pixels above that
                // anchor, so they are both zero when the mouse rests exactly on that point.
                InventoryScreen.m_274545_(guiGraphics, modelX, modelY, scale, modelX - mouseX, modelY - 45 - mouseY, this.dummyEntity);
            }

            // Names without a key fall back to a fresh "Unknown" entry built on every frame, so a
            // selected but unlisted mob still shows its name and its model.
            MobWikiInfo info = WIKI_DATA.getOrDefault(this.selectedMobName, new MobWikiInfo("Unknown", "Unknown", "Unknown", "No wiki data available."));

            guiGraphics.m_280614_(this.f_96547_, Component.m_237113_("Name: " + this.selectedMobName), infoX, infoY, 0xFFFF00, false);
            // Rows step down by 12 pixels, with larger gaps before the Drops and Summary headings.
            // The drops string is drawn on a single line at infoY + 48 with no width limit.
            guiGraphics.m_280614_(this.f_96547_, Component.m_237113_("HP: " + info.hp), infoX, infoY + 12, 0xFFFFFF, false);
            guiGraphics.m_280614_(this.f_96547_, Component.m_237113_("Behavior: " + info.behavior), infoX, infoY + 24, 0xFFFFFF, false);
            guiGraphics.m_280614_(this.f_96547_, Component.m_237113_("Drops:"), infoX, infoY + 38, 0xAAAAAA, false);
            guiGraphics.m_280614_(this.f_96547_, Component.m_237113_(info.drops), infoX, infoY + 48, 0xDDDDDD, false);

            guiGraphics.m_280614_(this.f_96547_, Component.m_237113_("Summary:"), infoX, infoY + 65, 0xAAAAAA, false);
            // The summary is the only field split to a width: each line that m_92923_ returns for
            // maxWidth 140 is drawn 10 pixels below the last. This line count is not capped
            // against the panel height.
            int maxWidth = 140;
            int descY = infoY + 75;
            for (FormattedCharSequence line : this.f_96547_.m_92923_(Component.m_237113_(info.description), maxWidth)) {
                guiGraphics.m_280649_(this.f_96547_, line, infoX, descY, 0xBBBBBB, false);
                descY += 10;
            }
        } else if (!WikiWatchTracker.DISCOVERED_MOBS.isEmpty()) {
            guiGraphics.m_280614_(this.f_96547_, Component.m_237113_("Select a mob from the left list"), this.leftPos + 120, this.topPos + 40, 0x555555, false);
            guiGraphics.m_280614_(this.f_96547_, Component.m_237113_("to load Wiki Profile."), this.leftPos + 120, this.topPos + 52, 0x555555, false);
        }

        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
