/*
 * Client-only listener on the mod event bus that does two jobs. During common setup it switches
 * off the Recruits villager-look client option and saves the change. When Epic Fight fires its
 * patched-renderer registration event, it binds each of twelve Recruits entity types to a
 * RecruitEntityPatchRenderer.
 */
package com.example.efrecruits.compat;

import com.example.efrecruits.EFRecruitsCompat;
import com.talhanation.recruits.config.RecruitsClientConfig;
import com.talhanation.recruits.init.ModEntityTypes;

import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

import yesman.epicfight.api.client.forgeevent.PatchedRenderersEvent;

@Mod.EventBusSubscriber(modid = EFRecruitsCompat.MOD_ID,
        bus = Mod.EventBusSubscriber.Bus.MOD,
        value = Dist.CLIENT)
public class CompatClientEvents {

    @SubscribeEvent
    public static void forceHumanSkin(FMLCommonSetupEvent e) {
        // enqueueWork runs the lambda on the main thread after the parallel setup phase, not on
        // the worker thread that delivered the event.
        e.enqueueWork(() -> {
            if (RecruitsClientConfig.RecruitsLookLikeVillagers.get()) {
                EFRecruitsCompat.LOGGER.info(
                        "EpicFight Recruits Compat: desactivation de 'RecruitsLookLikeVillagers' "
                        +
                        "(le modele villageois de Recruits n'est pas compatible avec le squelette Epic Fight).");
                // set alone changes only the loaded value; save writes false back to the client
                // config file, so the option stays off on later launches.
                RecruitsClientConfig.RecruitsLookLikeVillagers.set(false);
                RecruitsClientConfig.RecruitsLookLikeVillagers.save();
            }
        });
    }

    @SubscribeEvent
    public static void registerPatchedEntityRenderers(PatchedRenderersEvent.Add e) {
        // These are the same twelve types that CompatEvents maps to RecruitEntityPatch and the
        // biped armature; a type left out here gets no patched renderer.
        register(e, ModEntityTypes.RECRUIT.get());
        register(e, ModEntityTypes.RECRUIT_SHIELDMAN.get());
        register(e, ModEntityTypes.BOWMAN.get());
        register(e, ModEntityTypes.CROSSBOWMAN.get());
        register(e, ModEntityTypes.NOMAD.get());
        register(e, ModEntityTypes.HORSEMAN.get());
        register(e, ModEntityTypes.MESSENGER.get());
        register(e, ModEntityTypes.SCOUT.get());
        register(e, ModEntityTypes.PATROL_LEADER.get());
        register(e, ModEntityTypes.CAPTAIN.get());
        register(e, ModEntityTypes.VILLAGER_NOBLE.get());
        register(e, ModEntityTypes.SIEGE_ENGINEER.get());
    }

    private static void register(PatchedRenderersEvent.Add e,
            EntityType<?> type) {
        // The factory takes the entity type and builds a renderer with the context captured from
        // this event.
        e.addPatchedEntityRenderer(type,
                t -> new RecruitEntityPatchRenderer(e.getContext(), t));
    }
}
