/*
 * Shows the mobs stored in WikiWatchTracker.DISCOVERED_MOBS as a left-hand column of at most eight
 * buttons, with details for the selected mob to the right. Initialisation builds the buttons and
 * loads a model for the first mob. A button click sets the selected index and reloads the model.
 * The mouse wheel over the column moves the scroll offset and rebuilds the buttons. Each frame
 * reads wiki text from WikiScreen.WIKI_DATA and discovery stats from WikiWatchTracker, and turns
 * the model a little further.
 */
package com.example.wikitoast;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.StreamSupport;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;

public class WikiEncyclopediaScreen extends Screen {
    /**
     * Absolute index into DISCOVERED_MOBS, not a position within the visible buttons, because each
     * button captures its list index; starting at 0 shows the first mob.
     */
    private int selectedIndex = 0;
    /**
     * Stays null until a client world exists; it is replaced only by updateDummyEntity.
     */
    private LivingEntity dummyEntity = null;
    /**
     * Keeps growing every frame and is used as an angle in degrees.
     */
    private float entityRotation = 0;
    
    /**
     * Index of the first mob shown; the scroll handler keeps it between 0 and size minus eight.
     */
    private int scrollOffset = 0;
    private static final int MAX_VISIBLE_BUTTONS = 8;
    /**
     * Holds the buttons this class added, so a rebuild removes exactly those before adding the new
     * page.
     */
    private final List<Button> activeButtons = new ArrayList<>();

    public WikiEncyclopediaScreen() { super(Component.m_237113_("WikiToast Encyclopedia")); }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        rebuildMobButtons();
        // The null check keeps a model loaded before a re-initialisation rather than resetting it
        // to the first mob.
        if (!WikiWatchTracker.DISCOVERED_MOBS.isEmpty() && dummyEntity == null) updateDummyEntity(WikiWatchTracker.DISCOVERED_MOBS.get(0));
    }

    /**
     * Builds one button per visible mob. For example, with 12 mobs and offset 3, items 3 to 10 get
     * buttons at y 40, 62, … 194.
     */
    private void rebuildMobButtons() {
        // Régi gombok lekapcsolása/eltávolítása
        for (Button btn : activeButtons) this.m_169411_(btn);
        activeButtons.clear();

        int buttonY = 40;
        int i = 0;

        // Kijelzünk csak akkorát, amennyit engedünk (MAX_VISIBLE_BUTTONS)
        for (int itemIdx = scrollOffset; itemIdx < WikiWatchTracker.DISCOVERED_MOBS.size() && i < MAX_VISIBLE_BUTTONS; itemIdx++, i++) {
            // The loop variable changes, so the click handler captures this copy of the index.
            final int index = itemIdx;
            String mobName = WikiWatchTracker.DISCOVERED_MOBS.get(itemIdx);

            Button btn = Button.m_253074_(Component.m_237113_(mobName), b -> {
                this.selectedIndex = index;
                updateDummyEntity(mobName);
            }).m_252987_(20, buttonY, 120, 20).m_253136_();

            this.m_142416_(btn);
            activeButtons.add(btn);
            // A 22 px step is the 20 px button height plus a 2 px gap.
            buttonY += 22;
        }
    }

    // Görgetés az egérgörgővel a bal margón
    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        // Ha a Mouse a bal menüre vagy közelébe mutat, akkor scrolláz:
        if (mouseX >= 20 && mouseX <= 140) {
            if (delta < 0) { // Lefelé görgetés
                // Scrolling down moves only while a mob remains past the last slot. With 10 mobs
                // the offset stops at 2, where slots cover items 2 to 9.
                if (scrollOffset + MAX_VISIBLE_BUTTONS < WikiWatchTracker.DISCOVERED_MOBS.size()) {
                    scrollOffset++;
                    rebuildMobButtons();
                    // Returning true consumes the wheel event; at either limit it falls through to
                    // the default handling.
                    return true;
                }
            } else if (delta > 0) { // Felfelé
                if (scrollOffset > 0) {
                    scrollOffset--;
                    rebuildMobButtons();
                    return true;
                }
            }
        }
        return super.m_6050_(mouseX, mouseY, delta);
    }

    private void updateDummyEntity(String mobName) {
        // Creating an entity needs the client's loaded level; without it the previous model is
        // kept.
        if (this.f_96541_ == null || this.f_96541_.f_91073_ == null) return;
        // The name is a type's display name, so the types are scanned for it, ignoring case. If
        // none matches, the lowercased name with spaces as underscores is tried as an id, e.g.
        // "Cave Spider" becomes "cave_spider".
        Optional<EntityType<?>> type = StreamSupport.stream(BuiltInRegistries.f_256780_.spliterator(), false)
                .filter(t -> t.m_20676_().getString().equalsIgnoreCase(mobName)).findFirst()
                .or(() -> EntityType.m_20632_(mobName.toLowerCase().replace(" ", "_")));
        if (type.isPresent()) {
            try {
                // Creation may yield nothing or a non-living entity. That case, like an exception,
                // falls through to the zombie below.
                if (type.get().m_20615_(this.f_96541_.f_91073_) instanceof LivingEntity living) {
                    dummyEntity = living;
                    return;
                }
            } catch (Exception e) { e.printStackTrace(); }
        }
        // Ensures some model is always drawn once a world is present.
        dummyEntity = new Zombie(EntityType.f_20501_, this.f_96541_.f_91073_); // Fallback
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // The dark translucent fill is drawn before the widgets so the buttons appear on top of
        // it.
        graphics.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0xD0101010);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        graphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 15, 0xFFFFFF);

        // With nothing discovered, only the hint is drawn and the detail panel is skipped.
        if (WikiWatchTracker.DISCOVERED_MOBS.isEmpty()) {
            graphics.m_280137_(this.f_96547_, "No mobs discovered yet! Look at them to analyze.", this.f_96543_ / 2, this.f_96544_ / 2, 0xAAAAAA);
            return;
        }

        int infoX = 150, infoY = 35;
        // The bounds check guards against an index that no longer fits the list.
        if (selectedIndex >= 0 && selectedIndex < WikiWatchTracker.DISCOVERED_MOBS.size()) {
            String currentMob = WikiWatchTracker.DISCOVERED_MOBS.get(selectedIndex);
            String hp = "Unknown", behavior = "Unknown", drops = "Unknown", description = "No wiki data available.";

            // Keys are compared ignoring case; with no match, the "Unknown" defaults are shown.
            for (String key : WikiScreen.WIKI_DATA.keySet()) {
                if (key.equalsIgnoreCase(currentMob)) {
                    WikiScreen.MobWikiInfo wikiInfo = WikiScreen.WIKI_DATA.get(key);
                    if (wikiInfo != null) { hp = wikiInfo.hp; behavior = wikiInfo.behavior; drops = wikiInfo.drops; description = wikiInfo.description; }
                    break;
                }
            }

            graphics.m_280056_(this.f_96547_, "Mob Name: " + currentMob, infoX, infoY, 0xFFCC00, false);
            graphics.m_280056_(this.f_96547_, "HP: " + hp + " | Type: " + behavior, infoX, infoY + 14, 0xFFFFFF, false);
            graphics.m_280056_(this.f_96547_, "Drops: ", infoX, infoY + 28, 0xAAAAAA, false);
            int dropY = infoY + 28;
            // Drops wrap at 200 px, starting on the label's row indented 35 px, with 10 px per
            // line. Two lines leave dropY at 35 + 28 + 20 = 83.
            for (FormattedCharSequence line : this.f_96547_.m_92923_(Component.m_237113_(drops), 200)) { graphics.m_280649_(this.f_96547_, line, infoX + 35, dropY, 0xAAAAAA, false); dropY += 10; }

            // Continuing that example, the summary label sits at 87 and its text starts at 97.
            int descY = dropY + 4;
            graphics.m_280056_(this.f_96547_, "Summary: ", infoX, descY, 0x55FFFF, false);
            descY += 10;
            // The summary wraps at 160 px, narrower than the drops.
            for (FormattedCharSequence line : this.f_96547_.m_92923_(Component.m_237113_(description), 160)) { graphics.m_280649_(this.f_96547_, line, infoX, descY, 0xDDDDDD, false); descY += 10; }

            descY += 5;
            graphics.m_280056_(this.f_96547_, "--- YOUR DISCOVERY STATS ---", infoX, descY, 0xFF99FF, false);
            descY += 14;
            graphics.m_280056_(this.f_96547_, "First Seen: " + WikiWatchTracker.getDiscoveryTime(currentMob), infoX, descY, 0xFFFFFF, false);
            graphics.m_280056_(this.f_96547_, "Encounters: " + WikiWatchTracker.getEncounterCount(currentMob) + " times", infoX, descY + 12, 0xFFFFFF, false);

            String loc = WikiWatchTracker.getDiscoveryBiome(currentMob) + " (" + WikiWatchTracker.getDiscoveryDimension(currentMob) + ")";
            graphics.m_280056_(this.f_96547_, "Location: " + loc, infoX, descY + 24, 0x55FF55, false);

            if (dummyEntity != null) {
                int modelX = f_96543_ - 60, modelY = f_96544_ / 2 + 40, modelSize = 40;
                // The angle grows by partialTick × 2 per frame, so the spin speed depends on frame
                // timing.
                entityRotation += partialTick * 2.0F;
                // Body, head and facing yaw all get the same angle so the whole model turns
                // together.
                dummyEntity.m_146922_(entityRotation); dummyEntity.m_5618_(entityRotation); dummyEntity.m_5616_(entityRotation);
                RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
                // The model is drawn at the right edge, size 40, and faces the mouse; an exception
                // here is ignored so the rest of the frame still shows.
                try { InventoryScreen.m_274545_(graphics, modelX, modelY, modelSize, modelX - mouseX, (modelY - 30) - mouseY, dummyEntity); } catch (Exception e) {}
            }
        }
    }

    @Override
    public boolean m_7043_() { return false; }
}
