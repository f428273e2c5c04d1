/*
 * Each client tick, checks which living entity the crosshair is on and counts how long the player
 * keeps looking at the same one. When the count reaches a threshold based on the mob's max health,
 * the mob is recorded through WikiWatchTracker with the current dimension and biome, and a
 * WikiToast is shown. Static fields carry this progress between ticks. The overlay handler reads
 * them to draw a progress bar during analysis. The same tick also opens the encyclopedia for each
 * press of KeyInit's key.
 */
package com.example.wikitoast;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.apache.commons.lang3.text.WordUtils;

@Mod.EventBusSubscriber(modid = "wikitoast", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class WikiLookHandler {

    /**
     * Targets are compared by entity id, so moving to another mob of the same type restarts the
     * count.
     */
    private static LivingEntity currentTarget = null;
    private static int lookingTicks = 0;
    private static int requiredTicks = 0;
    private static String currentMobName = "";

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase is handled, so the work runs once per tick.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        // Without a player or world, progress is cleared.
        if (mc.f_91074_ == null || mc.f_91073_ == null) {
            resetTracking();
            return;
        }
        while (KeyInit.OPEN_ENCYCLOPEDIA.m_90859_()) mc.m_91152_(new WikiEncyclopediaScreen());

        HitResult hitResult = mc.f_91077_;
        if (hitResult != null && hitResult.m_6662_() == HitResult.Type.ENTITY) {
            Entity targetEntity = ((EntityHitResult) hitResult).m_82443_();

            if (targetEntity instanceof LivingEntity living) {
                String mobName = living.m_6095_().m_20676_().getString();

                // Ha már rajta van a listán, ne skenneljük be újra!
                if (WikiWatchTracker.isDiscovered(mobName)) {
                    resetTracking();
                    return;
                }

                // On a new target this tick only sets up the threshold; counting starts on the
                // next tick.
                if (currentTarget == null || currentTarget.m_19879_() != living.m_19879_()) {
                    currentTarget = living;
                    currentMobName = mobName;
                    lookingTicks = 0;

                    float maxHp = living.m_21233_();
                    // Example: max health 20 gives 3.88 + 20 / 9 ≈ 6.10 s, which becomes 122
                    // ticks.
                    float requiredSeconds = 3.88f + (maxHp / 9.0f);
                    if (requiredSeconds < 2.0f) requiredSeconds = 2.0f;
                    requiredTicks = (int) (requiredSeconds * 20);
                } else {
                    lookingTicks++;
                    if (lookingTicks >= requiredTicks) {
                        // The dimension's id path is uppercased. The biome is taken at the
                        // player's position, not the mob's, and "dark_forest" becomes "Dark
                        // Forest".
                        String dim = mc.f_91073_.m_46472_().m_135782_().m_135815_().toUpperCase();
                        String biomeRaw = mc.f_91073_.m_204166_(mc.f_91074_.m_20183_()).m_203543_()
                                .map(key -> key.m_135782_().m_135815_()).orElse("unknown");
                        String biome = WordUtils.capitalize(biomeRaw.replace("_", " "));

                        boolean success = WikiWatchTracker.discoverMob(currentMobName, dim, biome);
                        // showDiscoveryToast reads currentTarget, so it must run before
                        // resetTracking clears it.
                        if (success) showDiscoveryToast();
                        resetTracking();
                    }
                }
                return;
            }
        }
        // Looking at a block, at nothing, or at a non-living entity clears progress.
        resetTracking();
    }

    private static void resetTracking() {
        currentTarget = null;
        lookingTicks = 0;
        requiredTicks = 0;
        currentMobName = "";
    }

    @SubscribeEvent
    public static void onRenderOverlay(RenderGuiOverlayEvent.Post event) {
        // Ha van cél élőlény és requiredTicks is > 0, akkor renderelje
        if (currentTarget != null && requiredTicks > 0) {
            Minecraft mc = Minecraft.m_91087_();
            GuiGraphics guiGraphics = event.getGuiGraphics();
            
            int screenWidth = event.getWindow().m_85445_();
            int screenHeight = event.getWindow().m_85446_();
            
            int barWidth = 140;
            int barHeight = 8;
            int startX = (screenWidth - barWidth) / 2;
            // A hotbar fölött
            int startY = screenHeight - 65; 

            // Example: 61 of 122 ticks gives 0.5, a 70 px fill and "50%".
            float progress = (float) lookingTicks / requiredTicks;
            int progressWidth = (int) (progress * barWidth);
            int percentage = (int) (progress * 100.0f);

            // Fekete kontúr a sáv mögött
            guiGraphics.m_280509_(startX - 1, startY - 1, startX + barWidth + 1, startY + barHeight + 1, 0xFF000000);
            guiGraphics.m_280509_(startX, startY, startX + barWidth, startY + barHeight, 0xFF444444); // Sötétszürke hátsó
            guiGraphics.m_280509_(startX, startY, startX + progressWidth, startY + barHeight, 0xFF00AAFF); // VILÁGOSKÉK fill

            String text = "Analyzing " + currentMobName + "... " + percentage + "%";
            guiGraphics.m_280137_(mc.f_91062_, text, screenWidth / 2, startY - 12, 0x00FFCC);
        }
    }

    private static void showDiscoveryToast() {
        Minecraft mc = Minecraft.m_91087_();
        // The toast is added only when the client's toast component exists.
        if (mc.m_91300_() != null) {
            // Shown as the mod's WikiToast for the type of the mob that was just analysed.
            mc.m_91300_().m_94922_(new WikiToast(currentTarget.m_6095_()));
        }
    }
}
