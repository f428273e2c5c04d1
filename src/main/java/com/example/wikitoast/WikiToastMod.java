/*
 * Marks the entry class for mod id "wikitoast"; it declares no members.
 */
package com.example.wikitoast;

import net.minecraftforge.fml.common.Mod;

@Mod("wikitoast")
public class WikiToastMod {
}
