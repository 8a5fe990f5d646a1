/*
 * Registers Epic Fight support for Recruits entities on both sides. When Epic Fight fires its
 * patch-registry event, each of twelve Recruits entity types is mapped to a factory that yields a
 * new RecruitEntityPatch. During common setup it queues work that gives those same types Epic
 * Fight's standard biped armature. The client renderers in CompatClientEvents cover the same type
 * list, so a new type must be added in all three places to be patched, skinned and rendered.
 */
package com.example.efrecruits.compat;

import com.example.efrecruits.EFRecruitsCompat;
import com.talhanation.recruits.init.ModEntityTypes;

import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

import yesman.epicfight.api.forgeevent.EntityPatchRegistryEvent;
import yesman.epicfight.gameasset.Armatures;

@Mod.EventBusSubscriber(modid = EFRecruitsCompat.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class CompatEvents {

    @SubscribeEvent
    public static void registerPatchedEntities(EntityPatchRegistryEvent e) {
        // The raw Map lets the cast Function<Entity, Supplier> values go in without generic
        // checks; each factory ignores its entity argument and returns a constructor reference, so
        // every entity gets its own new patch instance.
        Map entry = e.getTypeEntry();

        // On redirige nos "Recruits" vers notre classe RecruitEntityPatch
        entry.put(ModEntityTypes.RECRUIT.get(),            (Function<Entity, Supplier>) in -> RecruitEntityPatch::new);
        // put replaces any entry already registered for the key, so this mapping wins over an
        // earlier one for the same type.
        entry.put(ModEntityTypes.RECRUIT_SHIELDMAN.get(),  (Function<Entity, Supplier>) in -> RecruitEntityPatch::new);
        entry.put(ModEntityTypes.BOWMAN.get(),             (Function<Entity, Supplier>) in -> RecruitEntityPatch::new);
        entry.put(ModEntityTypes.CROSSBOWMAN.get(),        (Function<Entity, Supplier>) in -> RecruitEntityPatch::new);
        entry.put(ModEntityTypes.NOMAD.get(),              (Function<Entity, Supplier>) in -> RecruitEntityPatch::new);
        entry.put(ModEntityTypes.HORSEMAN.get(),           (Function<Entity, Supplier>) in -> RecruitEntityPatch::new);
        entry.put(ModEntityTypes.MESSENGER.get(),          (Function<Entity, Supplier>) in -> RecruitEntityPatch::new);
        entry.put(ModEntityTypes.SCOUT.get(),              (Function<Entity, Supplier>) in -> RecruitEntityPatch::new);
        entry.put(ModEntityTypes.PATROL_LEADER.get(),      (Function<Entity, Supplier>) in -> RecruitEntityPatch::new);
        entry.put(ModEntityTypes.CAPTAIN.get(),            (Function<Entity, Supplier>) in -> RecruitEntityPatch::new);
        entry.put(ModEntityTypes.VILLAGER_NOBLE.get(),     (Function<Entity, Supplier>) in -> RecruitEntityPatch::new);
        entry.put(ModEntityTypes.SIEGE_ENGINEER.get(),     (Function<Entity, Supplier>) in -> RecruitEntityPatch::new);
    }

    @SubscribeEvent
    public static void commonSetup(FMLCommonSetupEvent e) {
        // enqueueWork defers registerArmatures to the main thread after parallel setup, instead of
        // calling it on the event's worker thread.
        e.enqueueWork(CompatEvents::registerArmatures);
    }

    /**
     * The biped armature pairs with the Meshes.BIPED mesh that RecruitEntityPatchRenderer draws,
     * so the skeleton and mesh joints line up for every listed type.
     */
    private static void registerArmatures() {
        // Assigne l'armature BIPED standard d'Epic Fight a toutes les entites de Villager Recruits
        Armatures.registerEntityTypeArmature(ModEntityTypes.RECRUIT.get(),           Armatures.BIPED);
        Armatures.registerEntityTypeArmature(ModEntityTypes.RECRUIT_SHIELDMAN.get(), Armatures.BIPED);
        Armatures.registerEntityTypeArmature(ModEntityTypes.BOWMAN.get(),            Armatures.BIPED);
        Armatures.registerEntityTypeArmature(ModEntityTypes.CROSSBOWMAN.get(),       Armatures.BIPED);
        Armatures.registerEntityTypeArmature(ModEntityTypes.NOMAD.get(),             Armatures.BIPED);
        Armatures.registerEntityTypeArmature(ModEntityTypes.HORSEMAN.get(),          Armatures.BIPED);
        Armatures.registerEntityTypeArmature(ModEntityTypes.MESSENGER.get(),         Armatures.BIPED);
        Armatures.registerEntityTypeArmature(ModEntityTypes.SCOUT.get(),             Armatures.BIPED);
        Armatures.registerEntityTypeArmature(ModEntityTypes.PATROL_LEADER.get(),     Armatures.BIPED);
        Armatures.registerEntityTypeArmature(ModEntityTypes.CAPTAIN.get(),           Armatures.BIPED);
        Armatures.registerEntityTypeArmature(ModEntityTypes.VILLAGER_NOBLE.get(),    Armatures.BIPED);
        Armatures.registerEntityTypeArmature(ModEntityTypes.SIEGE_ENGINEER.get(),    Armatures.BIPED);
    }
}
